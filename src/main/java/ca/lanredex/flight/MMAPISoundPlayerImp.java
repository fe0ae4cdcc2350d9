/*
 * Drives one channel's playback of a Sound through the MMAPISoundImp it carries. SetSound binds
 * the sound and makes sure it has a player, Play prefetches and starts it, and Pause, Stop and
 * Reset move it back. Looping, muting, pause state and volume are kept in fields and re-applied
 * whenever the player is rebuilt, because a new Player object does not carry them over. Nearly
 * every read and write holds the SoundManager.Get() monitor, the same lock the sound and the slot
 * table use, so state checks and player calls happen together.
 */
package ca.lanredex.flight;

import javax.microedition.media.Controllable;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MMAPISoundPlayerImp
{
	// Operations
	public void				Play()
							{
								MMAPISoundImp sound = mSoundImp;
								// A realized player needs a prefetch slot before it can start; any
								// other state skips this and the check below decides.
								if(sound.GetPlayerState() == Player.REALIZED)
								{
									sound.Prefetch();
								}
								
								try 
								{
									synchronized(SoundManager.Get())
									{																		
										// Nothing starts unless the player reached PREFETCHED and
										// neither this channel nor the global mute is set; a
										// player that got no slot stays REALIZED and is silently
										// skipped.
										if(sound.GetPlayerState() == Player.PREFETCHED 
										   && !mIsMuted && !SoundManager.Get().IsMuted()) 
										{
											SetNativeVolume();
											if(mIsPaused)
											{
												mIsPaused = false;
											}							                                
											sound.GetPlayer().start();
										} 
									}
								} catch(Throwable exc)
								{						
									// mPlayAgain is reset only by SetSound, so the 20 recursive
									// retries are shared by every Play on the current sound, not
									// granted per call.
									if(mPlayAgain < 20)
									{
										mPlayAgain++;
										Play();
									}
								}
							}

	public void				Pause()
							{
								try 
								{
									synchronized(SoundManager.Get())
									{
										// Only a STARTED player is paused; stop() keeps the media
										// position, so a later Play resumes from there.
										if(!IsPlaying()) return;
										
										mSoundImp.GetPlayer().stop();
										mIsPaused = true;
									}
								} 
								catch(Throwable ignored) {}
							}

	public void				Stop()
							{
								MMAPISoundImp sound = mSoundImp;
								if(sound == null || sound.GetPlayer() == null)
								{
									return;
								}
								
								// When the first check holds, a player that is neither playing nor
								// paused is left alone.
								if(sound.EvaluateSoundFormatSpec(MMAPISoundImp.setMediaTimeDefective))
								{
									synchronized(SoundManager.Get())
									{										
										// Return if neither playing nor paused
										if(!IsPlaying() && !IsPaused())
										{
											return;
										}
										
										if(sound.EvaluateSoundFormatSpec(MMAPISoundImp.deallocateDefective))
										{
											// Reset closes and rebuilds the player, which rewinds
											// it to the start and frees its prefetch slot; the
											// other path only deallocates and clears the pause
											// flag.
											Reset(true);
										} else 
										{										
											sound.Deallocate();
											mIsPaused = false;
										}
									}
								} else 
								{
									// Here a stop is a pause followed by a rewind to 0, with the
									// pause flag cleared so the sound no longer counts as paused.
									Pause();
									
									try
									{								
										synchronized(SoundManager.Get())
										{
											mIsPaused = false;
											sound.GetPlayer().setMediaTime(0);
										}
									}
									catch(Throwable ignored) {}
								}
							}
				        
	public boolean			IsPaused()
							{
								boolean wasPaused = false;
									
								synchronized(SoundManager.Get())
								{
									wasPaused = mIsPaused;
								}
								
								return wasPaused;
							}

	public boolean			IsPlaying()
							{
								MMAPISoundImp sound = mSoundImp;
								if (sound == null || sound.GetPlayer() == null)
								{
									return false;
								}

								synchronized(SoundManager.Get())
								{
									// Only STARTED counts as playing; a prefetched or paused
									// player returns false.
									if (sound != null && sound.GetPlayerState() == Player.STARTED)
									{
										return true;
									} else
									{
										return false;
									}
								}
							}

	public void				SetVolume(short volume)
							{
								mVolume = volume;
								SetNativeVolume();
							}
							
	public short			GetVolume()
							{
								short m_volume = 255;
								
								synchronized(SoundManager.Get())
								{
									m_volume = mVolume;
								}
								
								return m_volume;
							}
							
	public void				SetNativeVolume()
							{	
								try 
								{
									synchronized(SoundManager.Get())
									{
										if (mSoundImp != null)
										{
											// The control is looked up by name each time; a player
											// without one leaves the volume unchanged, and a
											// missing player ends in the caught exception.
											VolumeControl volume = (VolumeControl) ((Controllable)mSoundImp.GetPlayer()).getControl("VolumeControl");
		
											if (volume != null)
											{
												// mVolume, 255 by default, is mapped by
												// CalculateNativePlayerVolume to the level
												// VolumeControl takes.
												volume.setLevel(SoundManager.Get().CalculateNativePlayerVolume(mVolume));
											}
										}
									}
	                            } catch(Exception ignored) {/* no vol. ctrl. */}
							}
	
	
	public void				SetLooping(boolean flag)
							{								
								synchronized(SoundManager.Get())
								{
									// The flag is stored before the player is touched, so Reset
									// and SetSound re-apply it even when setLoopCount fails.
									mIsLooping = flag;
								
                                    if (mSoundImp != null && mSoundImp.GetPlayer() != null){
										try 
                                        {
                                            // A loop count of -1 repeats forever and 1 plays once;
                                            // MMAPI rejects setLoopCount on a started player, and
                                            // that exception is swallowed.
                                            mSoundImp.GetPlayer().setLoopCount(mIsLooping ? -1 : 1);
                                        } catch(Exception ignored) { }
                                    }
                                }								
							
                            }

	public boolean 			IsLooping()
							{
								boolean looping = false;

								synchronized(SoundManager.Get())
								{
									looping = mIsLooping;
								}
								
								return looping;
							}

	public void				SetMuted(boolean mute)
							{
								synchronized(SoundManager.Get())
								{
									mIsMuted = mute;

									// Muting stops the channel; unmuting does not resume it.
									if(mIsMuted)
									{
										Stop();
									}
								}
							}
								
	public boolean			IsMuted()
							{
								boolean muted = false;

								synchronized(SoundManager.Get())
								{
									muted = mIsMuted;
								}

								return muted;
							}

	public void				Reset(boolean pause)
							{
								synchronized(SoundManager.Get())
								{
								
									// Needs a bound sound; with pause false the pause flag
									// survives the rebuild.
									if(pause) mIsPaused = false;
	
									MMAPISoundImp sound = mSoundImp;
	
									sound.ResetSoundPlayer();
									SetNativeVolume();
									// Volume and looping are applied again because the recreated
									// player starts without them.
									SetLooping(mIsLooping);
								}
							}
	
	public void				SetSound(Sound sound)
							{
								synchronized(SoundManager.Get())
								{
									MMAPISoundImp implementor;
									
									if(mSoundImp != null)
									{
										// if stop is not called in a paused state,
										// the pause flag isn't reset
										if(IsPlaying() || (IsPaused() && !FrameworkGlobals.GetInstance().application.GetIsSuspended()))
										{
											// stop current sound before we open new one
											Stop();
										}
										
										// Re-binding the same sound while its player still exists
										// changes nothing beyond the possible stop above.
										if(mSound == sound && mSoundImp.GetPlayer() != null)
										{
											return;
										}
										
										// A prefetched player stays open so it keeps its manager
										// slot until evicted there; any other player of the old
										// sound is closed.
										if(mSoundImp.GetPlayerState() != Player.PREFETCHED && mSoundImp.GetPlayer() != null)
										{
											mSoundImp.Close();
										}
									}
									mSound = sound;
									
									// A new binding gets a fresh budget of Play retries.
									mPlayAgain = 0;
									
									if(mSound != null)
									{
										implementor = mSound.mImplementor;
										mSoundImp = implementor;
										
										if(implementor.GetPlayer() == null)
										{
											// If creation fails the player stays null; Play then
											// reads state 0 and starts nothing.
											implementor.CreatePlayer();
										}
										
										SetLooping(mIsLooping);
									} else 
									{
										// A null sound detaches the channel, after which IsPlaying
										// returns false and Stop returns at once.
										mSoundImp = null;
									}
								} // synchronized(SoundManager.Get())
							} // SetSound(Sound sound)
						
	public Sound			GetSound() { return mSound; }

	public static MMAPISoundPlayerImp[] InstArrayMMAPISoundPlayerImp( int d0 ) { MMAPISoundPlayerImp[] obj = new MMAPISoundPlayerImp[d0];for ( int x = 0; x < d0; x++ ) { obj[x] = new MMAPISoundPlayerImp(); } return obj; }

	public static MMAPISoundPlayerImp[][] InstArrayMMAPISoundPlayerImp( int d0, int d1 ) { MMAPISoundPlayerImp[][] obj = new MMAPISoundPlayerImp[d0][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMMAPISoundPlayerImp( d1 );	return obj; }

	public static MMAPISoundPlayerImp[][][] InstArrayMMAPISoundPlayerImp( int d0, int d1, int d2 ) { MMAPISoundPlayerImp[][][] obj = new MMAPISoundPlayerImp[d0][][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMMAPISoundPlayerImp( d1, d2 );	return obj; }
	
	// Data
    
	// High level data
	// the sound this channel player will play
	public MMAPISoundImp		mSoundImp;
	public Sound                mSound;
	// J2ME specific variables
	public int   				mPlayAgain;

	public boolean				mIsLooping;
	public boolean              mIsMuted;
	public boolean              mIsPaused;
	public short			    mVolume = 255;
			
	public MMAPISoundPlayerImp()
	{
		mPlayAgain = 0;
		mIsLooping = false;
		mIsMuted = false;
		mIsPaused = false;
		mVolume = 255;
	}
}
