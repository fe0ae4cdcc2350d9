/*
 * Pairs two equal byte type codes with factories that return arrays of newly created instances,
 * the 3D form delegating each slab to the 2D form, which delegates each row to the 1D form.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Component 
{
	public static final byte typeId =              (byte)67;
	public static final byte typeIdAlias =         (byte)67;
	
	public static TypeIDOfType_Component[] InstArrayTypeIDOfType_Component(final int ArraySize)
	{
		TypeIDOfType_Component[] newArray = new TypeIDOfType_Component[ArraySize];
		for (int i=0; i<ArraySize; i++)
			newArray[i] = new TypeIDOfType_Component();
		return newArray;
	}
	
	public static TypeIDOfType_Component[][] InstArrayTypeIDOfType_Component(final int ArraySizeX, final int ArraySizeY)
	{
		TypeIDOfType_Component[][] newArray = new TypeIDOfType_Component[ArraySizeX][];
		for (int row=0; row<ArraySizeX; row++)
		{
			// Rows share nothing, so replacing an element in one row leaves the other rows
			// untouched.
			newArray[row] = TypeIDOfType_Component.InstArrayTypeIDOfType_Component(ArraySizeY);;
		}
		return newArray;
	}	
	public static TypeIDOfType_Component[][][] InstArrayTypeIDOfType_Component(final int ArraySizeX, final int ArraySizeY, final int ArraySizeZ)
	{
		TypeIDOfType_Component[][][] newArray = new TypeIDOfType_Component[ArraySizeX][][];
		// With ArraySizeX of 0 the loop never runs, so ArraySizeY and ArraySizeZ go unchecked.
		for (int i=0; i<ArraySizeX; i++)
		{
			newArray[i] = TypeIDOfType_Component.InstArrayTypeIDOfType_Component(ArraySizeY, ArraySizeZ);
		}
		return newArray;
	}

}
