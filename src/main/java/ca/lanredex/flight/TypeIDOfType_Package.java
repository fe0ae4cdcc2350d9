/*
 * Declares two byte type-id constants and three factories returning arrays of one, two or three
 * dimensions. Every slot in these arrays holds a distinct new instance. The class keeps no
 * instance fields.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Package
{

	// Instance creation
	public static TypeIDOfType_Package[] InstArrayTypeIDOfType_Package(final int count)
	{
		// With count 0 nothing is constructed and an empty array comes back. A negative count
		// throws NegativeArraySizeException.
		TypeIDOfType_Package[] pElements = new TypeIDOfType_Package[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_Package();
		}
		return pElements;
	}
	
	public static TypeIDOfType_Package[][] InstArrayTypeIDOfType_Package(final int count1, final int count2)
	{
		TypeIDOfType_Package[][] pElements = new TypeIDOfType_Package[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Package[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Package();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_Package[][][] InstArrayTypeIDOfType_Package(final int count1, final int count2, final int count3)
	{
		TypeIDOfType_Package[][][] pElements = new TypeIDOfType_Package[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Package[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Package[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_Package();
				}
			}
		}
		return pElements;
	}

	/**
	 * Unlike several sibling classes whose two ids are equal, these two differ: the primary is -1
	 * and the alternate is 127.
	 */
	public static final byte		packageTypeId = -1;
	public static final byte		packageTypeIdAlt = 127;
}
