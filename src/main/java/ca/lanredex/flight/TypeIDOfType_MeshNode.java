/*
 * Provides two byte type-id constants plus factories returning one-, two- or three-dimensional
 * arrays. The factories populate every position with its own new object, so callers receive no
 * null entries. The class itself has no fields or behaviour beyond these.
 */
package ca.lanredex.flight;

public class TypeIDOfType_MeshNode
{

	// Instance creation
	public static TypeIDOfType_MeshNode[] InstArrayTypeIDOfType_MeshNode(final int count)
	{
		TypeIDOfType_MeshNode[] pElements = new TypeIDOfType_MeshNode[count];
		for (int i = 0; i < count; ++i)
		{
			pElements[i] = new TypeIDOfType_MeshNode();
		}
		return pElements;
	}
	
	public static TypeIDOfType_MeshNode[][] InstArrayTypeIDOfType_MeshNode(final int count1, final int count2)
	{
		TypeIDOfType_MeshNode[][] pElements = new TypeIDOfType_MeshNode[count1][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MeshNode[count2];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MeshNode();
			}
		}
		return pElements;
	}
	
	public static TypeIDOfType_MeshNode[][][] InstArrayTypeIDOfType_MeshNode(final int count1, final int count2, final int count3)
	{
		// Building level by level means a zero in any count leaves that level empty. For example,
		// count2 = 0 gives count1 empty middle arrays and constructs no objects.
		TypeIDOfType_MeshNode[][][] pElements = new TypeIDOfType_MeshNode[count1][][];
		for (int i = 0; i < count1; ++i)
		{
			pElements[i] = new TypeIDOfType_MeshNode[count2][];
			for (int j = 0; j < count2; ++j)
			{
				pElements[i][j] = new TypeIDOfType_MeshNode[count3];
				for (int k = 0; k < count3; ++k)
				{
					pElements[i][j][k] = new TypeIDOfType_MeshNode();
				}
			}
		}
		return pElements;
	}

	/**
	 * Both ids are 25. Their values are fixed at compile time in any caller that uses them.
	 */
	public static final byte		meshNodeTypeId = 25;
	public static final byte		meshNodeTypeIdAlt = 25;
}
