/*
 * Keeps a pair of byte type-id constants for this type and offers three overloaded factories that
 * return arrays of one, two or three dimensions. The class has no instance fields, so each array
 * slot simply receives its own new, empty object instead of null.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Line
{

	// Instance creation
	public static TypeIDOfType_Line[] InstArrayTypeIDOfType_Line(final int count)
	{
		TypeIDOfType_Line[] pElements = new TypeIDOfType_Line[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_Line();
		}
		return pElements;
	}
	
	public static TypeIDOfType_Line[][] InstArrayTypeIDOfType_Line(final int count1, final int count2)
	{
		// Rows are allocated one at a time so each can be filled with fresh objects. A count of
		// zero gives an empty array, and a negative count throws NegativeArraySizeException.
		TypeIDOfType_Line[][] pElements = new TypeIDOfType_Line[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Line[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Line();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_Line[][][] InstArrayTypeIDOfType_Line(final int count1, final int count2, final int count3)
	{
		TypeIDOfType_Line[][][] pElements = new TypeIDOfType_Line[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Line[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Line[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_Line();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both ids hold 74. As static final byte constants they are copied into calling code at
	 * compile time, so changing the value needs the callers rebuilt.
	 */
	public static final byte		lineTypeId = 74;
	public static final byte		lineTypeIdAlt = 74;
}
