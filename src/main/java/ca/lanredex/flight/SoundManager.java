package ca.lanredex.flight;

/**
 * The SoundManager class is the main manager for the sound players
 * used in an application. 
 * <p>
 * 
 * It forwards mute control to the native sound implementation and
 * pauses, resumes and stops all of its SoundPlayers together.
 * <p>
 *
 * This class also controls the master volume. The master volume applies to every sound 
 * playing to moderate its volume level. Master volume can be changed by user input and is scaled 
 * up or down by SpecConstants.GetMasterVolumeScaleFactor().
 * 
 * @see SoundPlayer
 * @see Sound
 */
public class SoundManager 
{

public MMAPISoundManagerImp mImplementor;
	
public SoundPlayer[] mChannels = null;
//Volumes must be between 0 (lowest volume) and 255 (highest volume)
public short mMasterVolume = 255;
//derived from the master volume and SpecConstants.GetMasterVolumeScaleFactor()
public short mScaledMasterVolume;
public boolean mIsMuted;
public boolean mIsPauseSoundsOnInterrupt;

/**
 * Registers itself as the global instance before its channel exists. The scaled volume starts from
 * the default master volume of 255.
 */
public SoundManager()
{
	mImplementor = new MMAPISoundManagerImp();
	mScaledMasterVolume = CalculateScaledMasterVolume();
	
	FrameworkGlobals.GetInstance().soundManager = this;		
	// Exactly one channel; every loop below runs over index 0 only.
	mChannels = SoundPlayer.InstArraySoundPlayer(1);
}

/** 
* Gets the sound manager object.
* 
* @return A reference to the singleton SoundManager object
*/
public static SoundManager Get()
{
	// Lazily creates the instance; the constructor stores itself in the same global slot.
	if (FrameworkGlobals.GetInstance().soundManager == null)
		FrameworkGlobals.GetInstance().soundManager = new SoundManager();
	return FrameworkGlobals.GetInstance().soundManager;
}

//destructor
/*virtual*/ public void destruct()
{
	mChannels = null;
}

/*
 * Provides access to sound player objects.
 * @param channel: The channel index
 *
 * @return A reference to the SoundPlayer object. 
 */
public SoundPlayer GetChannelSoundPlayer(int channel)
{
    // Only channel 0 exists.
    return mChannels[channel];
}

/**
 * Sets whether the implementation is in mute mode.
 *
 * @param mute Sound is muted if true, else unmuted 
 */
public void SetMuted(boolean mute)
{
	mImplementor.SetMuted(mute);
}

/**
 * Returns whether the implementation is in mute mode.
 * 
 * @return Returns true if the implementation is in mute mode. Else returns false. 
 */
public boolean IsMuted()
{
	return mImplementor.IsMuted();	
}

/**
 * Set that sounds should be paused when interrupt has occurred.
 */
public void SetPauseSoundsOnInterrupt()
{
	mIsPauseSoundsOnInterrupt = true;
}

/**
 * Returns whether sounds should be paused when interrupt has occurred.
 * 
 * @return Returns true if sounds should be paused, else false otherwise.
 */
public boolean IsPauseSoundsOnInterrupt()
{
	return mIsPauseSoundsOnInterrupt;
}

/**
 * Pauses all sound players.
 */
public void PauseAllSoundPlayers()
{
	// Locks the global instance, which may differ from this object.
	synchronized(SoundManager.Get())
	{	
		for (int index = 0; index < 1; index++) 
		{
	        mChannels[index].Pause();
		}
	}
}

/**
 * Resumes all paused sound players.
 */
public void ResumeAllSoundPlayers()
{
	synchronized(SoundManager.Get())
	{	
		for (int index = 0; index < 1; index++) 
		{
			// Only paused players resume; stopped players stay stopped.
			if(mChannels[index].IsPaused())
			{
				mChannels[index].Play();
			}
		}
	}
}

/**
 * Stops all SoundPlayers.
 */
public void StopAllSoundPlayers()
{
	synchronized(SoundManager.Get())
	{	
		for (int index = 0; index < 1; index++) 
		{
	        mChannels[index].Stop();
		}
	}
}

/**
 * Set the master volume level.
 * 
 * @param volume The new volume level between 0 (lowest volume) and 255 (highest volume)
 */
public void SetMasterVolume(short volume)
{
	// Clamped to 0..255, and the clamped value is what the application is told.
	if(volume > 255)
	{
		volume = 255;
	}
	if(volume < 0)
	{
		volume = 0;
	}
	
	mMasterVolume = volume;
	mScaledMasterVolume = CalculateScaledMasterVolume();
	
	for (int index = 0; index < 1; index++) 
	{
        mChannels[index].SetNativeVolume();
	}
	// Needs the application to be set in FrameworkGlobals.
	FrameworkGlobals.GetInstance().application.OnMasterVolumeChange(volume);
}

/**
 * Returns the master volume level.
 *   
 * @return The master volume level between 0 (lowest volume) and 255 (highest volume)
 */
public short GetMasterVolume()
{
	return mMasterVolume;
}

public short GetScaledMasterVolume()
{
	return mScaledMasterVolume;
}

/*
 * Increments master volume by a pre-set step.
 * 
 */
public static void IncMasterVolume()
{
	SoundManager snd = FrameworkGlobals.GetInstance().soundManager;
	// Steps of 51 cover 0 to 255 in five presses; 255 + 51 = 306 is clamped back to 255. Acts on
	// the global manager.
	snd.SetMasterVolume((short)(snd.mMasterVolume + 51));
}

/*
 * Decrements master volume by a pre-set step.
 * 
 */
public static void DecMasterVolume()
{
	SoundManager snd = FrameworkGlobals.GetInstance().soundManager;
	snd.SetMasterVolume((short)(snd.mMasterVolume - 51));
}

public static int CalculateNativePlayerVolume(short volume, int maxVolume)
{
	// Worked example with scale factor 0: 255 × 100 × 255 = 6,502,500, and >> 16 gives 99, just
	// under maxVolume. A positive scale factor can exceed maxVolume.
	int temp = volume * maxVolume * FrameworkGlobals.GetInstance().soundManager.GetScaledMasterVolume();	
	return (temp >> 16); 	
}

public static int CalculateNativePlayerVolume(short volume)
{
	return CalculateNativePlayerVolume(volume, 100); 	
}

public short CalculateScaledMasterVolume()
{
	if(SpecConstants.GetMasterVolumeScaleFactor() > 0)
	{
		// The scale factor is a shift count: with +1, 255 becomes 510; with -1, 255 becomes 127.
		return (short) (mMasterVolume<<(short)SpecConstants.GetMasterVolumeScaleFactor());
	}
	else if(SpecConstants.GetMasterVolumeScaleFactor() < 0)
	{
		return (short) (mMasterVolume>>(short)-SpecConstants.GetMasterVolumeScaleFactor());		
	}
	else
	{
		return mMasterVolume;
	}
}

public static SoundManager[] InstArraySoundManager(int size) { SoundManager[] __arr = new SoundManager[size]; for (int __i = 0; __i < size; ++__i) { __arr[__i] = new SoundManager(); } return __arr; }
public static SoundManager[][] InstArraySoundManager(int size0, int size1) { SoundManager[][] __arr = new SoundManager[size0][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySoundManager(size1); } return __arr; }
public static SoundManager[][][] InstArraySoundManager(int size0, int size1, int size2) { SoundManager[][][] __arr = new SoundManager[size0][][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySoundManager(size1, size2); } return __arr; }
}
