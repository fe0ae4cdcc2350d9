/*
 * Holds two byte type-id constants and three overloaded factories for arrays of one, two or three
 * dimensions. Each slot in these arrays is filled with a separate new instance. No instance state
 * exists, so the objects carry nothing beyond their identity.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Material
{

	// Instance creation
	public static TypeIDOfType_Material[] InstArrayTypeIDOfType_Material(final int count)
	{
		TypeIDOfType_Material[] pElements = new TypeIDOfType_Material[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_Material();
		}
		return pElements;
	}
	
	public static TypeIDOfType_Material[][] InstArrayTypeIDOfType_Material(final int count1, final int count2)
	{
		// Only the outer dimension is sized here, and each inner row of count2 is allocated and
		// filled inside the loop. A 3 by 2 call thus yields 3 rows holding 2 distinct objects
		// each.
		TypeIDOfType_Material[][] pElements = new TypeIDOfType_Material[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Material[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Material();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_Material[][][] InstArrayTypeIDOfType_Material(final int count1, final int count2, final int count3)
	{
		TypeIDOfType_Material[][][] pElements = new TypeIDOfType_Material[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Material[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Material[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_Material();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both constants are 45 and are inlined into code that reads them.
	 */
	public static final byte		materialTypeId = 45;
	public static final byte		materialTypeIdAlt = 45;
}
