package ca.lanredex.flight;

/**
 * The SoundPlayer class plays sounds on an embedded device. It enables 
 * high-level device-independent interaction with sound players on the platform. The
 * SoundPlayer class encapsulates the activity of any playing {@link Sound Sound} object. 
 * <p>
 * 
 * To play a sound the SoundPlayer is retrieved from the SoundManager, which then
 * forwards the play request to the native SoundPlayer.
 * <p>
 * 
 * Different player actions can be performed on a SoundPlayer. It can be started,
 * stopped, paused, resumed, reset, and one can know the playing state of any SoundPlayer
 * as well. 
 * <p>
 * 
 * Volume of the player is in the range of 0 (lowest volume) and 255 (highest volume).
 * The SoundPlayer also supports mute and unmute.
 * <p>
 * 
 * It is also possible to retrieve and set the current sound and looping of the 
 * SoundPlayer.
 * <p> 
 *  
 * @see SoundManager
 * @see Sound
 */
public class SoundPlayer
{

/**
 * All player state lives in the implementor; each method only delegates.
 */
public MMAPISoundPlayerImp mImplementor;

/*
 * Create a new empty SoundPlayer with no sound set.
 */
public SoundPlayer()
{
	// Starts with no sound set.
	mImplementor = new MMAPISoundPlayerImp();
}

/**
 * The Constructor
 *  
 * @param sound A reference to the Sound object to be played.
 */
public SoundPlayer(Sound sound)
{
	mImplementor = new MMAPISoundPlayerImp();
	SetSound(sound);
}

/** 
 * Plugs in the underlying Sound object that this SoundPlayer will play.
 *  
 * @param sound A reference to the Sound object to be played.
 */
public void SetSound(Sound sound)
{
	mImplementor.SetSound(sound);
}

/**
 * Causes a sound player to start playing an audio sound.
 */
public void Play()
{
	// SoundManager also calls this to resume paused players.
	mImplementor.Play();
}

/**
 * Pauses the player.
 */
public void Pause()
{	
	mImplementor.Pause();
}

/**
 * Stops the sound player.
 */
public void Stop()
{
	mImplementor.Stop();
}

/**
 * Returns whether the sound player is in a paused state.
 * 
 * @return Return true if the player is paused, else return false.
 */
public boolean IsPaused()
{
	return mImplementor.IsPaused();
}

/**
 * Returns whether the sound player is in a playing state.
 * 
 * @return Return true if the player is playing, else return false.
 */
public boolean IsPlaying()
{
	return mImplementor.IsPlaying();
}

/**
 * Set the volume for the sound player.
 * 
 * @param volume The new volume between 0 (lowest volume) and 255 (highest volume).
 */
public void SetVolume(short volume)
{
	// Passed on without clamping, unlike SoundManager.SetMasterVolume.
	mImplementor.SetVolume(volume);
}

/**
 * Gets the current volume of the sound Player.
 * 
 * @return The current volume ranging between 0 (lowest volume) and 255 (highest volume).
 */
public short GetVolume()
{
	return mImplementor.GetVolume();
}

/**
 * Set if the playing sound should be looped.
 * 
 * @param looping If true, the sound player is set to loop upon reaching the end of 
 * the associated sound. 
 */
public void SetLooping(boolean looping)
{
	mImplementor.SetLooping(looping);
}

/**
 * Returns whether the playing sound would be looped.
 * 
 * @return Returns true if the sound is configured to play in a loop. Else returns false. 
 */
public boolean IsLooping()
{
	return mImplementor.IsLooping();
}

/**
 * Sets whether the sound player should be silenced or not.
 * 
 * @param mute Sound is muted if true, else unmuted. 
 */
public void SetMuted(boolean mute)
{
	// Per-player mute, separate from SoundManager.SetMuted.
	mImplementor.SetMuted(mute);
}

/**
 * Returns whether the sound is currently muted.
 * 
 * @return Returns true if the sound is muted. Else returns false. 
 */
public boolean IsMuted()
{
	return mImplementor.IsMuted();
}

/*
 * Applies the master volume scaling to current volume level.
 *
 */
public void SetNativeVolume()
{
	// SoundManager.SetMasterVolume calls this on each channel after the master volume changes.
	mImplementor.SetNativeVolume();
}

/*
 * Resets the sound player.
 * 
 * @param keepPosition Whether the current playing position is kept.
 */
public void Reset(boolean keepPosition)
{ 
	// keepPosition decides whether the playing position is kept.
	mImplementor.Reset(keepPosition);
}

/**
 * Gets the Sound this player is playing.
 * 
 * @return Returns the Sound this SoundPlayer is handling.
 */
public Sound GetSound()
{
	return mImplementor.GetSound();
}

/**
 * Each element is built with the empty constructor; SoundManager uses size 1.
 */
public static SoundPlayer[] InstArraySoundPlayer(int size) { SoundPlayer[] __arr = new SoundPlayer[size]; for (int __i = 0; __i < size; ++__i) { __arr[__i] = new SoundPlayer(); } return __arr; }
public static SoundPlayer[][] InstArraySoundPlayer(int size0, int size1) { SoundPlayer[][] __arr = new SoundPlayer[size0][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySoundPlayer(size1); } return __arr; }
public static SoundPlayer[][][] InstArraySoundPlayer(int size0, int size1, int size2) { SoundPlayer[][][] __arr = new SoundPlayer[size0][][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySoundPlayer(size1, size2); } return __arr; }
}
