/*
 * Holds the menu, common and game sound packages that callers set, and turns a sound id into a
 * Sound. It picks the package from the id's range in SoundId and takes the entry at the index from
 * SoundId.GetPackageEntryPointIndex. An id that is neither a game sound nor a common sound falls
 * through to the menu package, and that includes out-of-range ids.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Sound;

public class SoundResourcesHandler
{
	public MetaPackage mMenuSoundsPackage;
		
	public MetaPackage mCommonSoundsPackage;
	
	public MetaPackage mGameSoundsPackage;

    public void destruct()
    {
    }
    
	/**
	 * Example: idStackCounterBig (3) fails the game test, passes the common test, and reads entry
	 * 1 of the common package. An id of 30 fails both tests, so it takes the menu package with
	 * index -1. The chosen package field must have been set, or the GetPackage call throws.
	 */
	public Sound GetSound(int soundId)
	{
        ca.lanredex.flight.Package p = null;
        int indexInPackage = SoundId.GetPackageEntryPointIndex(soundId);
        // The game range is tested first, but the ranges do not overlap, so the order of the two
        // tests does not change the result.
        if (IsAGameSound(soundId))		
    	{
            p = mGameSoundsPackage.GetPackage();
        }
        else if (IsACommonSound(soundId))
        {
            p = mCommonSoundsPackage.GetPackage();
        }
        else
        {
            p = mMenuSoundsPackage.GetPackage();
        }
        
        return Sound.Cast(p.GetEntryPoint(indexInPackage), null);
    }
    
    /**
     * Only the reference is stored; nothing is loaded or released here.
     */
    public void SetMenuSoundsPackage(MetaPackage metaPackage)
    {
        mMenuSoundsPackage = metaPackage;
    }
    
    public void SetCommonSoundsPackage(MetaPackage metaPackage)
    {
        mCommonSoundsPackage = metaPackage;
    }
    
	public void SetGameSoundsPackage(MetaPackage metaPackage)
	{
		mGameSoundsPackage = metaPackage;
    }
    
    /**
     * The lower bound is inclusive and the upper bound exclusive, so only ids 0 and 1 pass; the
     * two tests below follow the same pattern for 2 to 5 and 6 to 24.
     */
    public static boolean IsAMenuSound(int _SoundId)
    {
        return (_SoundId >= SoundId.firstMenuSound) && (_SoundId < SoundId.firstCommonSound);
    }
    
    public static boolean IsACommonSound(int _SoundId)
    {
        return (_SoundId >= SoundId.firstCommonSound) && (_SoundId < SoundId.firstGameSound);
    }
    
	public  static boolean IsAGameSound(int _SoundId)
	{
        return (_SoundId >= SoundId.firstGameSound) && (_SoundId < SoundId.idCount);
    }
    
    /**
     * Builds an array of fresh handlers whose three package fields start null, so each needs its
     * setters called before GetSound is used.
     */
    public static SoundResourcesHandler [] InstArraySoundResourcesHandler(int size0)
    {
        SoundResourcesHandler[] result = new SoundResourcesHandler[size0];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SoundResourcesHandler();
        }
        return result;
    }
    
    public static SoundResourcesHandler [][]InstArraySoundResourcesHandler(int size0, int size1)
    {
        SoundResourcesHandler[][] result = new SoundResourcesHandler[size0][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SoundResourcesHandler[size1];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new SoundResourcesHandler();
            }
        }
        return result;
    }
    
    public static SoundResourcesHandler [][][]InstArraySoundResourcesHandler(int size0, int size1, int size2)
    {
        SoundResourcesHandler[][][] result = new SoundResourcesHandler[size0][][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SoundResourcesHandler[size1][];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new SoundResourcesHandler[size2];
                for(int i2 = 0; i2 < size2; ++ i2)
                {
                    result[i0][i1][i2] = new SoundResourcesHandler();
                }
            }
        }
        return result;
    }

}
