package ca.lanredex.texasholdem09;

/**
 * Stack of scenes.
 * This is implemented as a special SceneList.
 * 
 * @see SceneList
 */
public class SceneStack
{

	public SceneStack()
	{
		mList = new SceneList();
	}

	public static SceneStack[] InstArraySceneStack(int n)
	{
		SceneStack rArray[] = new SceneStack[n];
		for(int i=0; i<n; i++)
			rArray[i] = new SceneStack();
		return rArray;
	}

	public static SceneStack[][] InstArraySceneStack(int n0, int n1)
	{
		SceneStack ppArray[][] = new SceneStack[n0][];
		for(int i=0; i<n0; i++)
		{
			ppArray[i] = new SceneStack[n1];
			for(int j=0; j<n1; j++)
				ppArray[i][j] = new SceneStack();
		}
		return ppArray;
	}

	public static SceneStack[][][] InstArraySceneStack(int n0, int n1, int n2)
	{
		SceneStack pppArray[][][] = new SceneStack[n0][n1][];
		for(int i=0; i<n0; i++)
			for(int j=0; j<n1; j++)
			{
				pppArray[i][j] = new SceneStack[n2];
				for(int k=0; k<n2; k++)
					pppArray[i][j][k] = new SceneStack();
			}
		return pppArray;
	}

	/**
	 * destructor
	 */
	public void destruct()
	{
		// After this, every other method throws NullPointerException.
		mList = null;
	}
	
	/**
	 * GetTop
	 * @return the scene on the top of the stack.
	 */
	public BaseScene GetTop()
	{
		// Null when the stack is empty.
		return mList.GetLast();
	}

	/**
	 * Push
	 * Pushes a scene on top of the stack.
	 */
	public void Push(BaseScene inScene)
	{
		mList.AddLast(inScene);
	}

	/**
	 * Pop
	 * Pops the scene on the top of the stack.
	 */
	public void Pop()
	{
		mList.RemoveLast();
	}

	/**
	 * PopTo
	 * Pops the top scene, then keeps popping until the scene with the
	 * specified id is on top (that scene stays) or the stack is empty.
	 */
	public void PopTo(int inEndSceneId)
	{
		// Always removes at least one scene, even if the top already has inEndSceneId. Stops once
		// the stack is empty.
		do
		{
			mList.RemoveLast();
		} while(GetTop() != null && GetTop().GetId() != inEndSceneId);
	}

	/**
	 * PopAll
	 * Pops all scenes from the current scene to the beginning.
	 */
	public void PopAll()
	{
		// Empties the stack, since no scene should carry idUndefined.
		PopTo(SceneId.idUndefined);
	}

	/**
	 * IsEmpty
	 * @return true if there are no more scenes on the stack.
	 */
	public boolean IsEmpty()
	{
		return mList.IsEmpty();
	}

	/**
	 * GetCount
	 * Returns the count of scenes in the stack.
	 */
	public int GetCount()
	{
		return mList.GetCount();
	}

	public SceneList mList;

}
