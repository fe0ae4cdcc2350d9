/*
 * Defines two byte type-id constants and factory methods for one-, two- and three-dimensional
 * arrays. Each of these arrays has every slot filled with its own new instance. There are no
 * instance fields, so the objects are empty.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Node
{

	// Instance creation
	public static TypeIDOfType_Node[] InstArrayTypeIDOfType_Node(final int count)
	{
		TypeIDOfType_Node[] pElements = new TypeIDOfType_Node[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_Node();
		}
		return pElements;
	}
	
	public static TypeIDOfType_Node[][] InstArrayTypeIDOfType_Node(final int count1, final int count2)
	{
		// The outer array starts with null rows. The loop then replaces each row with a filled
		// array of count2, so no null remains when it returns.
		TypeIDOfType_Node[][] pElements = new TypeIDOfType_Node[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Node[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Node();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_Node[][][] InstArrayTypeIDOfType_Node(final int count1, final int count2, final int count3)
	{
		TypeIDOfType_Node[][][] pElements = new TypeIDOfType_Node[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_Node[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_Node[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_Node();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both constants are 22 and get inlined at compile time.
	 */
	public static final byte		nodeTypeId = 22;
	public static final byte		nodeTypeIdAlt = 22;
}
