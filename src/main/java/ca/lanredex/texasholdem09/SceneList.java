package ca.lanredex.texasholdem09;

/**
 * List of scenes.
 * 
 * This is mostly used by SceneStack.
 * 
 * @see SceneStack
 */
public class SceneList
{

	public SceneList()
	{
	}

	public static SceneList[] InstArraySceneList(int n)
	{
		SceneList rArray[] = new SceneList[n];
		for(int i=0; i<n; i++)
			rArray[i] = new SceneList();
		return rArray;
	}

	public static SceneList[][] InstArraySceneList(int n0, int n1)
	{
		SceneList ppArray[][] = new SceneList[n0][];
		for(int i=0; i<n0; i++)
		{
			ppArray[i] = new SceneList[n1];
			for(int j=0; j<n1; j++)
				ppArray[i][j] = new SceneList();
		}
		return ppArray;
	}

	public static SceneList[][][] InstArraySceneList(int n0, int n1, int n2)
	{
		SceneList pppArray[][][] = new SceneList[n0][n1][];
		for(int i=0; i<n0; i++)
			for(int j=0; j<n1; j++)
			{
				pppArray[i][j] = new SceneList[n2];
				for(int k=0; k<n2; k++)
					pppArray[i][j][k] = new SceneList();
			}
		return pppArray;
	}

	/**
	 * destructor
	 */
	public void destruct()
	{
	}

	/**
	 * IsEmpty
	 * @return true if this list has no scenes.
	 */
	public boolean IsEmpty()
	{
		// Emptiness is judged by the end links, not by mCount.
		return ((mFirst == null) && (mLast == null));
	}

	/**
	 * AddLast
	 * Appends a scene to the end of the list.
	 */
	public void AddLast(BaseScene inScene)
	{
		// Scenes are linked through their own mPrevScene and mNextScene fields, so a scene can be
		// in only one list at a time. The list holds one reference per entry, released in
		// RemoveLast. A null scene throws before the list changes.
		inScene.AddRef();
		
		if (mFirst == null)
		{
			mFirst = inScene;
			mLast = inScene;
		}
		else
		{
			mLast.mNextScene = inScene;
			inScene.mPrevScene = mLast;
			mLast = inScene;
		}
		mCount++;
	}

	/**
	 * GetLast
	 */
	public BaseScene GetLast()
	{
		return mLast;
	}

	/**
	 * RemoveLast
	 */
	public void RemoveLast()
	{
		// On an empty list this does nothing.
		BaseScene lastScene = mLast;
		if (lastScene != null)
		{
			if (lastScene == mFirst)
			{
				mLast = null;
				mFirst = null;
			}
			else
			{
				mLast = lastScene.mPrevScene;
				lastScene.mPrevScene = null;
				mLast.mNextScene = null;
			}
			lastScene.RemoveRef();
			mCount--;
		}
	}

	/**
	 * Find
	 * Returns the scene whose Id matches the given one.
	 */
	public BaseScene Find(int inSceneId)
	{
		// Searches from the front and returns the first match, or null.
		BaseScene scene = mFirst;
		while (scene != null && scene.GetId() != inSceneId)
		{
			scene = scene.mNextScene;
		}
		return scene;
	}

	/**
	 * InsertAfter
	 * Inserts the scene after the given prev scene.
	 * Note that the prev scene must already belong to this list.
	 */
	public void InsertAfter(BaseScene inPrevScene, BaseScene inNewScene)
	{
		// inPrevScene.mNextScene must be read before it is overwritten. mFirst is never updated
		// here, so this cannot insert at the front.
		inNewScene.mPrevScene = inPrevScene;
		inNewScene.mNextScene = inPrevScene.mNextScene;
		inPrevScene.mNextScene = inNewScene;
		if (inNewScene.mNextScene != null)
		{
			inNewScene.mNextScene.mPrevScene = inNewScene;
		}
		if (inPrevScene == mLast)
		{
			mLast = inNewScene;
		}
		inNewScene.AddRef();
		mCount++;
	}

	/**
	 * GetCount
	 * Returns the count of scenes in this list.
	 */
	public int GetCount()
	{
		return mCount;
	}

	public BaseScene mFirst;
	public BaseScene mLast;
	public int mCount;

}
