/*
 * Exposes two byte type-id constants and three factories returning arrays of one, two or three
 * dimensions. In these arrays every element is a fresh object rather than null. The class stores
 * no instance data.
 */
package ca.lanredex.flight;

public class TypeIDOfType_MmfSound
{

	// Instance creation
	public static TypeIDOfType_MmfSound[] InstArrayTypeIDOfType_MmfSound(final int count)
	{
		// A zero count yields an empty array. A negative count throws NegativeArraySizeException
		// before the loop starts.
		TypeIDOfType_MmfSound[] pElements = new TypeIDOfType_MmfSound[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_MmfSound();
		}
		return pElements;
	}
	
	public static TypeIDOfType_MmfSound[][] InstArrayTypeIDOfType_MmfSound(final int count1, final int count2)
	{
		TypeIDOfType_MmfSound[][] pElements = new TypeIDOfType_MmfSound[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MmfSound[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MmfSound();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_MmfSound[][][] InstArrayTypeIDOfType_MmfSound(final int count1, final int count2, final int count3)
	{
		TypeIDOfType_MmfSound[][][] pElements = new TypeIDOfType_MmfSound[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MmfSound[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MmfSound[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_MmfSound();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both ids are 62. Being compile-time constants, they are copied into callers.
	 */
	public static final byte		mmfSoundTypeId = 62;
	public static final byte		mmfSoundTypeIdAlt = 62;
}
