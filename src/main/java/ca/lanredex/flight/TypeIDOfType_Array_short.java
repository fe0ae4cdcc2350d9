/*
 * Defines two byte type codes and factories that fill one-, two- and three-dimensional arrays with
 * fresh stateless instances, each rank built by calling the rank below once per outer slot.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Array_short 
{
	public static final byte typeId =              (byte)-1;
	/**
	 * Unlike the equal pair in the Blob class, the alias here differs from typeId.
	 */
	public static final byte typeIdAlias =         (byte)127;
	
	public static TypeIDOfType_Array_short[] InstArrayTypeIDOfType_Array_short(final int ArraySize)
	{
		TypeIDOfType_Array_short[] newArray = new TypeIDOfType_Array_short[ArraySize];
		// Every slot gets its own object, so no element is null, and a size of 0 returns an empty
		// array.
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_Array_short();
		return newArray;
	}
	
	public static TypeIDOfType_Array_short[][] InstArrayTypeIDOfType_Array_short(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_Array_short[][] newArray = new TypeIDOfType_Array_short[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_Array_short.InstArrayTypeIDOfType_Array_short(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_Array_short[][][] InstArrayTypeIDOfType_Array_short(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_Array_short[][][] newArray = new TypeIDOfType_Array_short[ArraySizeX][][];
		for (int i=0; i<ArraySizeX; i++)
		{
			newArray[i] = TypeIDOfType_Array_short.InstArrayTypeIDOfType_Array_short(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
