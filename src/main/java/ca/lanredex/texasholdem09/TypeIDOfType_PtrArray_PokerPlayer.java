/*
 * Two byte constants and static factories that build one-, two- and three-dimensional arrays of
 * this class, with every slot given its own new instance so no element starts as null.
 */
package ca.lanredex.texasholdem09;

public class TypeIDOfType_PtrArray_PokerPlayer
{
	/**
	 * -1 sits below any array index, while 127 equals Byte.MAX_VALUE, the top of the byte range.
	 */
	public static final byte INVALID_INDEX = -1;
	public static final byte MAX_INDEX = 127;
	
	public static TypeIDOfType_PtrArray_PokerPlayer[] InstArrayTypeIDOfType_PtrArray_PokerPlayer(int pArraySize)
	{
		TypeIDOfType_PtrArray_PokerPlayer[] tVec = new TypeIDOfType_PtrArray_PokerPlayer[pArraySize];
		for(int i1 = 0; i1 < pArraySize; ++i1)
			tVec[i1] = new TypeIDOfType_PtrArray_PokerPlayer();
		return tVec;
	}
	
	/**
	 * Each row is allocated separately with the same length, so sizes 2 and 3 make six distinct
	 * instances; a zero size gives empty arrays, a negative one throws NegativeArraySizeException.
	 */
	public static TypeIDOfType_PtrArray_PokerPlayer[][] InstArrayTypeIDOfType_PtrArray_PokerPlayer(int pArraySize1, int pArraySize2)
	{
		TypeIDOfType_PtrArray_PokerPlayer[][] tVec = new TypeIDOfType_PtrArray_PokerPlayer[pArraySize1][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new TypeIDOfType_PtrArray_PokerPlayer[pArraySize2];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
				tVec[i1][i2] = new TypeIDOfType_PtrArray_PokerPlayer();
		}
		return tVec;
	}
	
	public static TypeIDOfType_PtrArray_PokerPlayer[][][] InstArrayTypeIDOfType_PtrArray_PokerPlayer(int pArraySize1, int pArraySize2, int pArraySize3)
	{
		TypeIDOfType_PtrArray_PokerPlayer[][][] tVec = new TypeIDOfType_PtrArray_PokerPlayer[pArraySize1][][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new TypeIDOfType_PtrArray_PokerPlayer[pArraySize2][];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
			{
				tVec[i1][i2] = new TypeIDOfType_PtrArray_PokerPlayer[pArraySize3];
				for(int i3 = 0; i3 < pArraySize3; ++i3)
					tVec[i1][i2][i3] = new TypeIDOfType_PtrArray_PokerPlayer();
			}
		}
		return tVec;
	}
}
