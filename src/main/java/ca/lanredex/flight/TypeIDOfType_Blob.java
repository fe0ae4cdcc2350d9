/*
 * Holds equal typeId and typeIdAlias codes and builds arrays of stateless instances in one to
 * three dimensions by nesting the one-dimensional factory.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Blob 
{
	public static final byte typeId =              (byte)41;
	public static final byte typeIdAlias =         (byte)41;
	
	public static TypeIDOfType_Blob[] InstArrayTypeIDOfType_Blob(final int ArraySize)
	{
		TypeIDOfType_Blob[] newArray = new TypeIDOfType_Blob[ArraySize];
		// A negative ArraySize fails at the allocation above with NegativeArraySizeException
		// before any instance is made.
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_Blob();
		return newArray;
	}
	
	public static TypeIDOfType_Blob[][] InstArrayTypeIDOfType_Blob(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_Blob[][] newArray = new TypeIDOfType_Blob[ArraySizeX][];
		// Each row is a separate array, so 2 by 3 makes 6 distinct objects.
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_Blob.InstArrayTypeIDOfType_Blob(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_Blob[][][] InstArrayTypeIDOfType_Blob(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_Blob[][][] newArray = new TypeIDOfType_Blob[ArraySizeX][][];
		for (int i=0; i<ArraySizeX; i++)
		{
			newArray[i] = TypeIDOfType_Blob.InstArrayTypeIDOfType_Blob(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
