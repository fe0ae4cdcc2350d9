/*
 * Wraps one encoded sound (a Blob plus a media type string) and the MMAPI Player built from it.
 * CreatePlayer turns the blob bytes into a realized player, and Prefetch asks the sound manager's
 * implementor for a prefetch slot, which may evict another sound, before prefetching. Deallocate
 * and Close give that slot back. Every player state change and slot bookkeeping step holds the
 * SoundManager.Get() monitor, so channel players and the manager see the player and the slot table
 * change together.
 */
package ca.lanredex.flight;

import java.io.ByteArrayInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class MMAPISoundImp
{
	// Constants
	public static final byte 	setMediaTimeDefective = 0;
	public static final byte 	deallocateDefective = 1;
	
    // Construction/destruction
	public MMAPISoundImp()
	{
		mDataBlob = new Blob();
	}
	
	public void					destruct()
								{
									mDataBlob = null;
								}
	
	// Operations
	public void					OnSerialize(Package p)
	                            {
	                            	// The blob's own OnSerialize result replaces the field, so the
	                            	// instance it returns is the one CreatePlayer later reads.
	                            	mDataBlob = mDataBlob.OnSerialize(p);
	                            }	
	
	public void					SetSoundFormat(String soundFormat) { mSoundFormat = soundFormat; }
	public String				GetSoundFormat() { return mSoundFormat; }
	
	public void					Prefetch()
								{
									if(mPlayer == null)
									{
										if(!CreatePlayer())
										{
											return;
										}
									}
									
									SoundManager manager = SoundManager.Get();
									
									// Stays true for the first slot request so a free slot can be
									// taken without eviction; after any failure it turns false,
									// which makes DeallocateOldestPrefetchedSound skip free slots
									// and free an occupied one before the retry.
									boolean canDeallocate = true;
									
									boolean done = false;
									
									while(!done)
									{
										try
										{
											synchronized(manager)
											{	
												int index;
												// The loop ends once the player reports PREFETCHED
												// or the manager returns -1 (no slot could be
												// granted); the short-circuit means a player that is
												// already prefetched requests no slot.
												if(mPlayer.getState() == Player.PREFETCHED
												  || ((index = manager.mImplementor.DeallocateOldestPrefetchedSound(canDeallocate, mSoundFormat)) == -1))
												{
													done = true;
												} else {
													mPlayer.prefetch();
													
													// The slot is recorded only after prefetch()
													// returns, so a throwing prefetch leaves it
													// unclaimed and the catch retries.
													manager.mImplementor.RegisterAsPrefetchedSound(this, index);
												}
											}
										} 
										catch(Throwable ignored)
										{
											canDeallocate = false;
										} 
									} // while(!done)
								}
	
	// J2ME specific
	public void					Deallocate() 
								{
									try
									{
										// serialize request with player close calls
										synchronized(SoundManager.Get())
										{									
											SoundManager.Get().mImplementor.UnRegisterAsPrefetchedSound(this);									
											// Deallocating returns the player to REALIZED, so the
											// slot is released and the next Prefetch must request
											// one again.
											mPlayer.deallocate();
										}
									}
							        catch(Throwable ignored) {}
								}
	
	public void					Close()
								{
									if(mPlayer == null)
									{
										return;
									}

									synchronized(SoundManager.Get())
									{
										// Unregistering first frees the slot even when close()
										// throws, since that exception is caught and the field is
										// cleared regardless.
										SoundManager.Get().mImplementor.UnRegisterAsPrefetchedSound(this);
										
										try
                                        {
                                        	mPlayer.close();
                                        } catch(Exception e)
                                        {}
										mPlayer = null;
									}

									Runtime.getRuntime().gc();
								}
								
	public int					GetPlayerState()
								{
									// 0 equals Player.CLOSED, so a sound without a player reads as
									// closed and is neither prefetched nor started by a channel.
									int state = 0;
									synchronized(SoundManager.Get())
									{
										if(mPlayer != null)
										{
											state = mPlayer.getState();
										}
									}
									
									return state;
								}
								
	public void					ResetSoundPlayer()
								{
									// Holding the lock across both calls keeps other threads from
									// seeing a null player between close and re-creation; the
									// monitor is reentrant, so the nested locks do not block.
									synchronized(SoundManager.Get())
									{
										Close();
										CreatePlayer();
									}
								}

	public boolean				CreatePlayer()
								{
									try
									{
										synchronized(SoundManager.Get())
										{										
											mPlayer = Manager.createPlayer(new ByteArrayInputStream(mDataBlob.GetData()),
																		   mSoundFormat);
									
											mPlayer.realize();										
										}
									}
									catch(Throwable ignored)
									{
										// A player that failed during realize() is closed and the
										// field cleared, so the return value reports the failure.
										if(mPlayer != null)
										{
											mPlayer.close();
										}
										mPlayer = null;
									}

									return mPlayer != null;
								}
	
	public void                 SetDataBlob(Blob blob) { mDataBlob = blob; }
	public Blob                 GetDataBlob() { return mDataBlob; }
	
	// Public access
	public boolean				EvaluateSoundFormatSpec(byte aSpecVersion)
								{
									// Versions 0 and 1 both return true whatever the format, and
									// any other version returns false.
									if(aSpecVersion == 1)
									{
										if(GetSoundFormat().equals("audio/x-wav")) {}
										if(GetSoundFormat().equals("audio/midi")) {}
										if(GetSoundFormat().equals("audio/amr")) {}
										return true;
										
									} else if(aSpecVersion == 0)
									{
										if(GetSoundFormat().equals("audio/x-wav")) {}
										if(GetSoundFormat().equals("audio/midi")) {}
										if(GetSoundFormat().equals("audio/amr")) {}
										return true;
									}
									
									return false;
								}
	
	public Player				GetPlayer() { return mPlayer; }
	
	public static MMAPISoundImp[] InstArrayMMAPISoundImp( int d0 ) { MMAPISoundImp[] obj = new MMAPISoundImp[d0];for ( int x = 0; x < d0; x++ ) { obj[x] = new MMAPISoundImp(); } return obj; }

	public static MMAPISoundImp[][] InstArrayMMAPISoundImp( int d0, int d1 ) { MMAPISoundImp[][] obj = new MMAPISoundImp[d0][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMMAPISoundImp( d1 );	return obj; }

	public static MMAPISoundImp[][][] InstArrayMMAPISoundImp( int d0, int d1, int d2 ) { MMAPISoundImp[][][] obj = new MMAPISoundImp[d0][][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMMAPISoundImp( d1, d2 );	return obj; }
	
	// Data
	
	// Low level data
    
	Player                      mPlayer;
	public Blob                 mDataBlob;
    public String				mSoundFormat = new String();
}
