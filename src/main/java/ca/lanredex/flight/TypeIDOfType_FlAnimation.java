/*
 * Keeps two equal byte type codes and builds arrays of this stateless class in one, two or three
 * dimensions, the larger shapes assembled from repeated one-dimensional builds.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlAnimation 
{
	public static final byte typeId =              (byte)106;
	public static final byte typeIdAlias =         (byte)106;
	
	public static TypeIDOfType_FlAnimation[] InstArrayTypeIDOfType_FlAnimation(final int ArraySize)
	{
		TypeIDOfType_FlAnimation[] newArray = new TypeIDOfType_FlAnimation[ArraySize];
		// Index i runs from 0 to ArraySize minus 1, giving each slot a new object.
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_FlAnimation();
		return newArray;
	}
	
	public static TypeIDOfType_FlAnimation[][] InstArrayTypeIDOfType_FlAnimation(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_FlAnimation[][] newArray = new TypeIDOfType_FlAnimation[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_FlAnimation.InstArrayTypeIDOfType_FlAnimation(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_FlAnimation[][][] InstArrayTypeIDOfType_FlAnimation(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_FlAnimation[][][] newArray = new TypeIDOfType_FlAnimation[ArraySizeX][][];
		// The outer array holds null slabs until each is replaced by a full 2D block.
		for (int i=0; i<ArraySizeX; i++)
		{
			newArray[i] = TypeIDOfType_FlAnimation.InstArrayTypeIDOfType_FlAnimation(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
