/*
 * A Controllable subclass whose destruct hook does nothing, plus static factories for one-, two-
 * and three-dimensional View arrays in which every element is a new View.
 */
package ca.lanredex.texasholdem09;

public class View extends Controllable
{
	/**
	 * Empty body: calling destruct on a View has no effect here.
	 */
	public void destruct()
	{
	}
	
	public static View[] InstArrayView(int pArraySize)
	{
		View[] tVec = new View[pArraySize];
		for(int i1 = 0; i1 < pArraySize; ++i1)
			tVec[i1] = new View();
		return tVec;
	}
	
	/**
	 * Rows are allocated one by one at equal length, so sizes 2 and 3 make six Views.
	 */
	public static View[][] InstArrayView(int pArraySize1, int pArraySize2)
	{
		View[][] tVec = new View[pArraySize1][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new View[pArraySize2];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
				tVec[i1][i2] = new View();
		}
		return tVec;
	}
	
	public static View[][][] InstArrayView(int pArraySize1, int pArraySize2, int pArraySize3)
	{
		View[][][] tVec = new View[pArraySize1][][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new View[pArraySize2][];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
			{
				tVec[i1][i2] = new View[pArraySize3];
				for(int i3 = 0; i3 < pArraySize3; ++i3)
					tVec[i1][i2][i3] = new View();
			}
		}
		return tVec;
	}
}
