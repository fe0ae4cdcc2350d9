/*
 * Contains two byte type-id constants and overloaded factories that build arrays of one, two or
 * three dimensions. The factories populate each entry with a separate new object. The class has no
 * state, so instances differ only in identity.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Node2D
{

	// Instance creation
	public static TypeIDOfType_Node2D[] InstArrayTypeIDOfType_Node2D(final int count)
	{
		TypeIDOfType_Node2D[] pElements = new TypeIDOfType_Node2D[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_Node2D();
		}
		return pElements;
	}
	
	public static TypeIDOfType_Node2D[][] InstArrayTypeIDOfType_Node2D(final int count1, final int count2)
	{
		TypeIDOfType_Node2D[][] pElements = new TypeIDOfType_Node2D[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Node2D[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Node2D();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_Node2D[][][] InstArrayTypeIDOfType_Node2D(final int count1, final int count2, final int count3)
	{
		// Allocation runs outer to inner: each middle array is made, then each of its rows, then
		// each object. Count values of 2, 2 and 2 therefore produce 8 objects.
		TypeIDOfType_Node2D[][][] pElements = new TypeIDOfType_Node2D[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Node2D[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Node2D[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_Node2D();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both ids hold 82. Callers keep a compile-time copy of the value.
	 */
	public static final byte		node2DTypeId = 82;
	public static final byte		node2DTypeIdAlt = 82;
}
