/*
 * Stores two equal byte type codes and offers factories that return arrays filled with new
 * instances of this field-less class, nesting the 1D factory for the 2D and 3D shapes.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Controller 
{
	public static final byte typeId =              (byte)87;
	public static final byte typeIdAlias =         (byte)87;
	
	public static TypeIDOfType_Controller[] InstArrayTypeIDOfType_Controller(final int ArraySize)
	{
		TypeIDOfType_Controller[] newArray = new TypeIDOfType_Controller[ArraySize];
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_Controller();
		return newArray;
	}
	
	public static TypeIDOfType_Controller[][] InstArrayTypeIDOfType_Controller(final int ArraySizeX, final int ArraySizeY)
	{
		// Only the outer dimension is allocated here, and the inner rows stay null until the loop
		// fills them.
		TypeIDOfType_Controller[][] newArray = new TypeIDOfType_Controller[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			newArray[row] = TypeIDOfType_Controller.InstArrayTypeIDOfType_Controller(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_Controller[][][] InstArrayTypeIDOfType_Controller(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_Controller[][][] newArray = new TypeIDOfType_Controller[ArraySizeX][][];
		for (int i=0; i<ArraySizeX; i++)
		{
			// Each call returns a fresh 2D block, so slabs never alias one another.
			newArray[i] = TypeIDOfType_Controller.InstArrayTypeIDOfType_Controller(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
