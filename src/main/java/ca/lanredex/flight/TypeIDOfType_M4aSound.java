/*
 * Declares two byte type-id constants and three overloaded factories that build arrays of one, two
 * or three dimensions. The factories fill every slot with a distinct new instance rather than
 * leaving nulls. The class keeps no instance state of its own.
 */
package ca.lanredex.flight;

public class TypeIDOfType_M4aSound
{

	// Instance creation
	public static TypeIDOfType_M4aSound[] InstArrayTypeIDOfType_M4aSound(final int count)
	{
		TypeIDOfType_M4aSound[] pElements = new TypeIDOfType_M4aSound[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_M4aSound();
		}
		return pElements;
	}
	
	public static TypeIDOfType_M4aSound[][] InstArrayTypeIDOfType_M4aSound(final int count1, final int count2)
	{
		TypeIDOfType_M4aSound[][] pElements = new TypeIDOfType_M4aSound[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_M4aSound[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_M4aSound();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_M4aSound[][][] InstArrayTypeIDOfType_M4aSound(final int count1, final int count2, final int count3)
	{
		// With count1 = 2, count2 = 3 and count3 = 4, the nested loops create 2 x 3 x 4 = 24
		// separate objects. Each innermost row is allocated just before it is filled.
		TypeIDOfType_M4aSound[][][] pElements = new TypeIDOfType_M4aSound[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_M4aSound[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_M4aSound[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_M4aSound();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both constants carry 104. Being compile-time constants, they are inlined wherever they are
	 * read.
	 */
	public static final byte		m4aSoundTypeId = 104;
	public static final byte		m4aSoundTypeIdAlt = 104;
}
