/*
 * Supplies identical typeId and typeIdAlias byte codes plus factories that build fully populated
 * arrays in one, two or three dimensions, with every row the same length, by layering calls to the
 * single-dimension factory.
 */
package ca.lanredex.flight;

public class TypeIDOfType_CompositingMode 
{
	public static final byte typeId =              (byte)49;
	public static final byte typeIdAlias =         (byte)49;
	
	public static TypeIDOfType_CompositingMode[] InstArrayTypeIDOfType_CompositingMode(final int ArraySize)
	{
		TypeIDOfType_CompositingMode[] newArray = new TypeIDOfType_CompositingMode[ArraySize];
		// The loop replaces the default nulls left by array creation with distinct instances.
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_CompositingMode();
		return newArray;
	}
	
	public static TypeIDOfType_CompositingMode[][] InstArrayTypeIDOfType_CompositingMode(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_CompositingMode[][] newArray = new TypeIDOfType_CompositingMode[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_CompositingMode.InstArrayTypeIDOfType_CompositingMode(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_CompositingMode[][][] InstArrayTypeIDOfType_CompositingMode(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_CompositingMode[][][] newArray = new TypeIDOfType_CompositingMode[ArraySizeX][][];
		// Every slab repeats the 2D build, so sizes 2, 3 and 4 produce 24 instances across 2 slabs
		// of 3 rows.
		for (int i=0; i<ArraySizeX; i++)
		{
			newArray[i] = TypeIDOfType_CompositingMode.InstArrayTypeIDOfType_CompositingMode(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
