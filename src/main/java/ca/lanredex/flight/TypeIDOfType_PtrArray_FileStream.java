/*
 * Provides two byte type-id constants and three overloaded factories returning arrays of one, two
 * or three dimensions. Each array slot receives its own new object, so callers get no null
 * entries. The class has no state of its own beyond these constants.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FileStream
{

	// Instance creation
	public static TypeIDOfType_PtrArray_FileStream[] InstArrayTypeIDOfType_PtrArray_FileStream(final int count)
	{
		TypeIDOfType_PtrArray_FileStream[] pElements = new TypeIDOfType_PtrArray_FileStream[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_PtrArray_FileStream();
		}
		return pElements;
	}
	
	public static TypeIDOfType_PtrArray_FileStream[][] InstArrayTypeIDOfType_PtrArray_FileStream(final int count1, final int count2)
	{
		// The outer array begins with null rows. Each row is then replaced by a count2-long array
		// whose slots are filled in order, giving count1 x count2 distinct objects.
		TypeIDOfType_PtrArray_FileStream[][] pElements = new TypeIDOfType_PtrArray_FileStream[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_PtrArray_FileStream[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_PtrArray_FileStream();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_PtrArray_FileStream[][][] InstArrayTypeIDOfType_PtrArray_FileStream(final int count1, final int count2, final int count3)
	{
		// Sizes are applied one level at a time, so 1, 1, 1 yields a single object wrapped in two
		// enclosing arrays. A zero count at any level yields empty arrays at that level.
		TypeIDOfType_PtrArray_FileStream[][][] pElements = new TypeIDOfType_PtrArray_FileStream[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_PtrArray_FileStream[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_PtrArray_FileStream[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_PtrArray_FileStream();
				}
			}
		}
		return pElements;
	}

	/**
	 * These ids differ: the primary is -1 and the alternate is 127. As static final byte constants
	 * they are inlined where read, so edits need callers rebuilt.
	 */
	public static final byte		ptrArrayFileStreamTypeId = -1;
	public static final byte		ptrArrayFileStreamTypeIdAlt = 127;
}
