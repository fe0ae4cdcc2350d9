/*
 * Loads and releases two groups of shared packages through GameLibrary, one for the whole app and
 * one for menus, and keeps each group in a fixed-size slot array. Each load method fills slots
 * from index 0 only while slot 0 is empty, and hands one of the packages to the media player as a
 * sound package. The matching unload stops music and effects, detaches that sound package, then
 * releases and clears every filled slot. The loaded checks report true only once slot 0 is filled
 * and every filled slot reports it is loaded.
 */
package ca.lanredex.texasholdem09;

public class SharedResourcesHandler
{
	/**
	 * App-wide slots with capacity 8, though LoadAppSharedPackages fills only indices 0 and 1;
	 * empty slots stay null and the release and check loops skip them.
	 */
	public MetaPackage mAppSharedPackages[];
		
	/**
	 * Menu slots with capacity 4, all of which LoadMenuSharedPackages fills.
	 */
	public MetaPackage mMenuSharedPackages[];
		
	public SharedResourcesHandler()
	{
        mAppSharedPackages	= new MetaPackage[ 8 ];
        mMenuSharedPackages	= new MetaPackage[ 4 ];
    }
    
    public void destruct()
    {
        // Every other method indexes these arrays directly, so none of them may be called after
        // this.
        mAppSharedPackages = null;
        mMenuSharedPackages = null;
    }
    
	public void LoadAppSharedPackages()
	{
        // Slot 0 serves as the loaded flag, so a repeat call while the group is held fetches
        // nothing again; slot 0 becomes empty only after UnloadAppSharedPackages.
        if (mAppSharedPackages[0] == null)
        {
            int i = 0;
            mAppSharedPackages[i++] = GameLibrary.GetPackage(720918);
            MetaPackage mMetaPackage = GameLibrary.GetPackage(163845);
            // The same package object goes to the media player and into slot 1, so the unload
            // method must detach it from the player as well as release it.
            GameApp.Get().GetMediaPlayer().SetCommonSoundsPackage(mMetaPackage);
            mAppSharedPackages[i++] = mMetaPackage;
        }
    }

	public void UnloadAppSharedPackages()
	{
        MediaPlayer mMediaPlayer = GameApp.Get().GetMediaPlayer();
        // Playback is stopped and the sound package detached before the release below, so the
        // player is no longer pointed at a package that is being released.
        mMediaPlayer.StopMusic();
        mMediaPlayer.StopSoundFx();
        mMediaPlayer.SetCommonSoundsPackage(null);
        // The full capacity is passed and the unused null slots are skipped.
        UnloadSharedPackages(mAppSharedPackages, 8);
    }
    
	public boolean AreAppSharedPackagesLoaded()
	{
        return AreSharedPackagesLoaded(mAppSharedPackages, 8);
    }

	public void LoadMenuSharedPackages()
	{
        // As with the app group, slot 0 doubles as the loaded flag.
        if (mMenuSharedPackages[0] == null)
        {
            int i = 0;
            mMenuSharedPackages[i++] = GameLibrary.GetPackage(98307);
            mMenuSharedPackages[i++] = GameLibrary.GetPackage(1605681);
            mMenuSharedPackages[i++] = GameLibrary.GetPackage(32769);
            MetaPackage mMetaPackage = GameLibrary.GetPackage(131076);
            GameApp.Get().GetMediaPlayer().SetMenuSoundsPackage(mMetaPackage);
            mMenuSharedPackages[i++] = mMetaPackage;
        }
    }

	public void UnloadMenuSharedPackages()
	{
        MediaPlayer mMediaPlayer = GameApp.Get().GetMediaPlayer();
        mMediaPlayer.StopMusic();
        mMediaPlayer.StopSoundFx();
        mMediaPlayer.SetMenuSoundsPackage(null);
        UnloadSharedPackages(mMenuSharedPackages, 4);
    }
    
	public boolean AreMenuSharedPackageLoaded()
	{
        return AreSharedPackagesLoaded(mMenuSharedPackages, 4);
    }
    
    /**
     * Releases each non-null slot among the first metaPackageCount and sets it to null, so a
     * second call does nothing and the load methods can fill the group again afterwards.
     */
    public void UnloadSharedPackages(MetaPackage[] apMetaPackage, int metaPackageCount)
    {
        for (int i = 0; i < metaPackageCount; i++)
        {
            if (apMetaPackage[i] != null)
            {
                GameLibrary.ReleasePackage(apMetaPackage[i]);
                apMetaPackage[i] = null;
            }
        }
    }
    
    public boolean AreSharedPackagesLoaded(MetaPackage[] apMetaPackage, int metaPackageCount)
    {
        // An empty group, with slot 0 null, reports false.
        boolean isFirstLoaded = (apMetaPackage[0] != null) ? true : false;
        boolean isAllLoaded = true;
        if (isFirstLoaded)
        {
            for (int i = 0; i < metaPackageCount; i++)
            {
                // Null slots are skipped rather than counted as unloaded: after
                // LoadAppSharedPackages, slots 2 to 7 are null and only slots 0 and 1 decide the
                // result, which is false if either one's IsLoaded returns false.
                if (apMetaPackage[i] != null && !apMetaPackage[i].IsLoaded())
                {
                    isAllLoaded = false;
                }
            }
        }
        
        return isFirstLoaded && isAllLoaded;
    }
    
    /**
     * Builds an array of fresh handlers, each with its own empty slot arrays; the 2D and 3D
     * overloads below nest the same loop.
     */
    public static SharedResourcesHandler [] InstArraySharedResourcesHandler(int size0)
    {
        SharedResourcesHandler[] result = new SharedResourcesHandler[size0];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SharedResourcesHandler();
        }
        return result;
    }
    
    public static SharedResourcesHandler [][]InstArraySharedResourcesHandler(int size0, int size1)
    {
        SharedResourcesHandler[][] result = new SharedResourcesHandler[size0][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SharedResourcesHandler[size1];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new SharedResourcesHandler();
            }
        }
        return result;
    }
    
    public static SharedResourcesHandler [][][]InstArraySharedResourcesHandler(int size0, int size1, int size2)
    {
        SharedResourcesHandler[][][] result = new SharedResourcesHandler[size0][][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SharedResourcesHandler[size1][];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new SharedResourcesHandler[size2];
                for(int i2 = 0; i2 < size2; ++ i2)
                {
                    result[i0][i1][i2] = new SharedResourcesHandler();
                }
            }
        }
        return result;
    }
}
