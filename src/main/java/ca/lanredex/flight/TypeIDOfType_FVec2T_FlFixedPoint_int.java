/*
 * Exposes equal typeId and typeIdAlias codes and factory methods that allocate one-, two- and
 * three-dimensional arrays of this class with no null elements, the higher ranks composed from the
 * one-dimensional factory.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FVec2T_FlFixedPoint_int 
{
	public static final byte typeId =              (byte)42;
	public static final byte typeIdAlias =         (byte)42;
	
	public static TypeIDOfType_FVec2T_FlFixedPoint_int[] InstArrayTypeIDOfType_FVec2T_FlFixedPoint_int(final int ArraySize)
	{
		TypeIDOfType_FVec2T_FlFixedPoint_int[] newArray = new TypeIDOfType_FVec2T_FlFixedPoint_int[ArraySize];
		// Each iteration calls the implicit no-argument constructor, since the class declares no
		// constructor of its own.
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_FVec2T_FlFixedPoint_int();
		return newArray;
	}
	
	public static TypeIDOfType_FVec2T_FlFixedPoint_int[][] InstArrayTypeIDOfType_FVec2T_FlFixedPoint_int(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_FVec2T_FlFixedPoint_int[][] newArray = new TypeIDOfType_FVec2T_FlFixedPoint_int[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_FVec2T_FlFixedPoint_int.InstArrayTypeIDOfType_FVec2T_FlFixedPoint_int(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_FVec2T_FlFixedPoint_int[][][] InstArrayTypeIDOfType_FVec2T_FlFixedPoint_int(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_FVec2T_FlFixedPoint_int[][][] newArray = new TypeIDOfType_FVec2T_FlFixedPoint_int[ArraySizeX][][];
		for (int i=0; i<ArraySizeX; i++)
		{
			// For sizes 3, 1 and 2 this produces 3 slabs, each with one row of 2 objects, 6 in
			// all.
			newArray[i] = TypeIDOfType_FVec2T_FlFixedPoint_int.InstArrayTypeIDOfType_FVec2T_FlFixedPoint_int(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
