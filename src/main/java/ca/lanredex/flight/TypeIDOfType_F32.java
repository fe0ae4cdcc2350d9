/*
 * Defines equal typeId and typeIdAlias byte codes and factories that build populated arrays of
 * this class in up to three dimensions, each rank nesting the one below.
 */
package ca.lanredex.flight;

public class TypeIDOfType_F32 
{
	public static final byte typeId =              (byte)14;
	public static final byte typeIdAlias =         (byte)14;
	
	public static TypeIDOfType_F32[] InstArrayTypeIDOfType_F32(final int ArraySize)
	{
		TypeIDOfType_F32[] newArray = new TypeIDOfType_F32[ArraySize];
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_F32();
		return newArray;
	}
	
	public static TypeIDOfType_F32[][] InstArrayTypeIDOfType_F32(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_F32[][] newArray = new TypeIDOfType_F32[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_F32.InstArrayTypeIDOfType_F32(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_F32[][][] InstArrayTypeIDOfType_F32(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		// A 1 by 1 by 1 call yields one instance inside three nested arrays.
		TypeIDOfType_F32[][][] newArray = new TypeIDOfType_F32[ArraySizeX][][];
		for (int i=0; i<ArraySizeX; i++)
		{
			newArray[i] = TypeIDOfType_F32.InstArrayTypeIDOfType_F32(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
