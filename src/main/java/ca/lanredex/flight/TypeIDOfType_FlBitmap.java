/*
 * Provides equal typeId and typeIdAlias byte codes and factories returning one-, two- and
 * three-dimensional arrays in which every element is a distinct new instance, each rank built from
 * the rank below.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlBitmap 
{
	public static final byte typeId =              (byte)21;
	public static final byte typeIdAlias =         (byte)21;
	
	public static TypeIDOfType_FlBitmap[] InstArrayTypeIDOfType_FlBitmap(final int ArraySize)
	{
		TypeIDOfType_FlBitmap[] newArray = new TypeIDOfType_FlBitmap[ArraySize];
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_FlBitmap();
		return newArray;
	}
	
	public static TypeIDOfType_FlBitmap[][] InstArrayTypeIDOfType_FlBitmap(final int ArraySizeX, final int ArraySizeY)
	{
		// An ArraySizeX of 2 with an ArraySizeY of 0 returns two empty rows.
		TypeIDOfType_FlBitmap[][] newArray = new TypeIDOfType_FlBitmap[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_FlBitmap.InstArrayTypeIDOfType_FlBitmap(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_FlBitmap[][][] InstArrayTypeIDOfType_FlBitmap(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_FlBitmap[][][] newArray = new TypeIDOfType_FlBitmap[ArraySizeX][][];
		for (int i=0; i<ArraySizeX; i++)
		{
			// Work and memory grow with the product of all three sizes.
			newArray[i] = TypeIDOfType_FlBitmap.InstArrayTypeIDOfType_FlBitmap(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
