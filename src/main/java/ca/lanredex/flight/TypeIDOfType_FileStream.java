/*
 * Declares a typeId and a differing typeIdAlias, the same pair as Array_short, and factories that
 * fill arrays of one to three dimensions with fresh instances by nesting the one-dimensional
 * builder.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FileStream 
{
	public static final byte typeId =              (byte)-1;
	public static final byte typeIdAlias =         (byte)127;
	
	public static TypeIDOfType_FileStream[] InstArrayTypeIDOfType_FileStream(final int ArraySize)
	{
		TypeIDOfType_FileStream[] newArray = new TypeIDOfType_FileStream[ArraySize];
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_FileStream();
		return newArray;
	}
	
	public static TypeIDOfType_FileStream[][] InstArrayTypeIDOfType_FileStream(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_FileStream[][] newArray = new TypeIDOfType_FileStream[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			// Every row is built independently and has length ArraySizeY.
			newArray[row] = TypeIDOfType_FileStream.InstArrayTypeIDOfType_FileStream(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_FileStream[][][] InstArrayTypeIDOfType_FileStream(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_FileStream[][][] newArray = new TypeIDOfType_FileStream[ArraySizeX][][];
		for (int i=0; i<ArraySizeX; i++)
		{
			// A negative inner size throws only once this loop first runs, so an ArraySizeX of 0
			// hides it.
			newArray[i] = TypeIDOfType_FileStream.InstArrayTypeIDOfType_FileStream(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
