/*
 * Offers two byte type-id constants along with factories for one-, two- and three-dimensional
 * arrays. These arrays have every element set to a distinct new instance. Since the class declares
 * no instance fields, the created objects hold no data, and the constants are what the class
 * contributes.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_Component
{

	// Instance creation
	public static TypeIDOfType_PtrArray_Component[] InstArrayTypeIDOfType_PtrArray_Component(final int count)
	{
		// Zero produces an empty array without constructing anything. A negative count fails at
		// allocation with NegativeArraySizeException.
		TypeIDOfType_PtrArray_Component[] pElements = new TypeIDOfType_PtrArray_Component[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_PtrArray_Component();
		}
		return pElements;
	}
	
	public static TypeIDOfType_PtrArray_Component[][] InstArrayTypeIDOfType_PtrArray_Component(final int count1, final int count2)
	{
		TypeIDOfType_PtrArray_Component[][] pElements = new TypeIDOfType_PtrArray_Component[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_PtrArray_Component[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_PtrArray_Component();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_PtrArray_Component[][][] InstArrayTypeIDOfType_PtrArray_Component(final int count1, final int count2, final int count3)
	{
		// Nested loops create count1 x count2 x count3 objects, so 2, 3 and 4 give 24. Each
		// innermost row is allocated immediately before it is filled.
		TypeIDOfType_PtrArray_Component[][][] pElements = new TypeIDOfType_PtrArray_Component[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_PtrArray_Component[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_PtrArray_Component[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_PtrArray_Component();
				}
			}
		}
		return pElements;
	}

	/**
	 * The primary id is -1 and the alternate is 127, so the two are not interchangeable. Both are
	 * compile-time constants copied into callers.
	 */
	public static final byte		ptrArrayComponentTypeId = -1;
	public static final byte		ptrArrayComponentTypeIdAlt = 127;
}
