/*
 * Supplies two byte type-id constants and factory methods that return one-, two- or
 * three-dimensional arrays. Each element of these arrays is its own freshly constructed object.
 * Because the class has no fields, the instances differ only by identity.
 */
package ca.lanredex.flight;

public class TypeIDOfType_MP3Sound
{

	// Instance creation
	public static TypeIDOfType_MP3Sound[] InstArrayTypeIDOfType_MP3Sound(final int count)
	{
		// For a count of 0 the loop never runs and an empty array is returned. A negative count
		// fails at the allocation, before any object is made.
		TypeIDOfType_MP3Sound[] pElements = new TypeIDOfType_MP3Sound[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_MP3Sound();
		}
		return pElements;
	}
	
	public static TypeIDOfType_MP3Sound[][] InstArrayTypeIDOfType_MP3Sound(final int count1, final int count2)
	{
		TypeIDOfType_MP3Sound[][] pElements = new TypeIDOfType_MP3Sound[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MP3Sound[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MP3Sound();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_MP3Sound[][][] InstArrayTypeIDOfType_MP3Sound(final int count1, final int count2, final int count3)
	{
		TypeIDOfType_MP3Sound[][][] pElements = new TypeIDOfType_MP3Sound[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MP3Sound[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MP3Sound[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_MP3Sound();
				}
			}
		}
		return pElements;
	}

        /**
         * Both ids are 64. Callers compiled against them hold a copied value, so an edit here
         * reaches them only after recompiling.
         */
        public static final byte		mp3SoundTypeId = 64;
        public static final byte		mp3SoundTypeIdAlt = 64;
}
