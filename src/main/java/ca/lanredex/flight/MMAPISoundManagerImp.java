/*
 * Keeps a small table of prefetched sounds, each slot stamped with an age from an ever-increasing
 * counter, so a lower stamp means an older prefetch. MMAPISoundImp.Prefetch calls
 * DeallocateOldestPrefetchedSound to get a slot and then RegisterAsPrefetchedSound to claim it.
 * The slot is either free or freed by evicting a sound. Deallocate and Close call
 * UnRegisterAsPrefetchedSound. The table size comes from GetMaxPrefetchedSound, and the mute flag
 * lives on the SoundManager singleton.
 */
package ca.lanredex.flight;

public class MMAPISoundManagerImp
{
    // Construction/destruction
	
	public void					destruct() {}
	
	// Operations
	public void					RegisterAsPrefetchedSound(MMAPISoundImp  aSoundImp,
													      int aIndex)
								{		
									synchronized(this)
									{
										mPrefetchedSounds[aIndex] = aSoundImp;
										// The post-increment gives each registration a larger
										// stamp than all earlier ones, e.g. three registrations in
										// a row get 0, 1 and 2, which is the order eviction
										// follows.
										mPrefetchedSoundsAge[aIndex] = mLastPrefetchedSoundAge++;
									}
								}
	
	public void					UnRegisterAsPrefetchedSound(MMAPISoundImp aSoundImp)
								{
									synchronized(this)
									{
										for(int i=0; i<mMaxPrefetchedSounds; i++)
										{
											if(mPrefetchedSounds[i] == aSoundImp)
											{
												// Only the first matching slot is cleared; its stale
												// age is then ignored, because every age comparison
												// below also requires a non-null slot.
												mPrefetchedSounds[i] = null;
												break;
											}
										}
									}
								}
	
	public int					DeallocateOldestPrefetchedSound(boolean deallocate,
															    String targetFormat)
								{
									// -1 in oldestInd is the "nothing to evict" result, and the
									// MAX_VALUE ages lose to any real stamp.
									int oldestInd = -1,
                                        oldestAge = Integer.MAX_VALUE,
                                        maxIndForThisSoundFormat = -1,
									    lwstAgeFormat = Integer.MAX_VALUE;

									boolean maxTypeReached = false;
									MMAPISoundImp[] fileSounds = mPrefetchedSounds;

									short count = 0;

									synchronized(SoundManager.Get())
									{
										for(int i=0; i<mMaxPrefetchedSounds; i++)
										{
											// empty slots left
											if(fileSounds[i] == null)
											{
												// With deallocate true, a free slot is handed out at
												// once unless earlier slots already filled the
												// per-format limit; with deallocate false, free
												// slots are skipped so an occupied one gets evicted.
												if(deallocate && !maxTypeReached)
												{
													// use this slot. Nothing more to do.
													return i;
												}
											} else
											{
												if(fileSounds[i].GetSoundFormat() == targetFormat)
												{
													// count the prefetched sounds of this format
													count++;
												}
											}
											
											// The limits for midi, wav and amr come from
											// SpecConstants; any other format never sets
											// maxTypeReached and only uses the oldest-overall
											// rule.
											if(targetFormat.equals("audio/midi"))
											{
												if(count == SpecConstants.GetMaxPrefetchedSoundsShortMid())
												{
													maxTypeReached = true;
												}
											} else if(targetFormat.equals("audio/x-wav"))
											{
												if(count == SpecConstants.GetMaxPrefetchedSoundsShortWav())
												{
													maxTypeReached = true;
											    }
											} else if(targetFormat.equals("audio/amr"))
											{
												if(count == SpecConstants.GetMaxPrefetchedSoundsShortAmr())
												{
													maxTypeReached = true;
												}
											}
		
											// remember the oldest sound of this format, used once
											// the max instances for this sound type are reached
											if(fileSounds[i] != null && fileSounds[i].GetSoundFormat() == targetFormat &&
											   mPrefetchedSoundsAge[i] < lwstAgeFormat)
											{
												maxIndForThisSoundFormat = i;
												lwstAgeFormat = mPrefetchedSoundsAge[i];
											}
											
											// store lower age found
											if(mPrefetchedSoundsAge[i] < oldestAge && !maxTypeReached && fileSounds[i] != null)
											{
												oldestAge = mPrefetchedSoundsAge[i];
												oldestInd = i;
											}
										}

										if(maxTypeReached)
										{
											oldestInd = maxIndForThisSoundFormat;
										}

										if(oldestInd != -1)
										{
											MMAPISoundImp sound = fileSounds[oldestInd];
											// a sound still held by a channel is only deallocated, others are closed
											boolean canDeallocate = false;

											// The loop covers channel 0 alone, so a victim bound
											// to any other channel is closed rather than
											// deallocated.
											for(int i=0; i<1; i++)
											{
												if(SoundManager.Get().mChannels[i].GetSound().mImplementor == sound)
												{
													canDeallocate = true;
													break;
												}
											}

											if(canDeallocate)
											{
												sound.Deallocate();
											} else
											{
												sound.Close();
											}
										}
										// Example with one slot: with deallocate true and the slot
										// free, 0 is returned at once. If the slot holds a wav
										// sound while a midi sound asks and the midi limit is not
										// reached, the wav sound is evicted and 0 is returned.
										// With deallocate false and the slot free, -1 is returned.
										return oldestInd;
									}  // synchronized(SoundManager.Get())
								} // int DeallocateOldestPrefetchedSound(boolean deallocate, String targetFormat)

	public void					SetMuted(boolean isMuted)
								{
									SoundManager.Get().mIsMuted = isMuted;

									// Muting stops every player, but clearing the flag restarts
									// nothing; sounds play again only on their next Play.
									if(isMuted)
									{
										SoundManager.Get().StopAllSoundPlayers();
									}
								}
								
	public boolean				IsMuted() { return SoundManager.Get().mIsMuted; }
	
	// Public access
	public static short			GetMaxPrefetchedSound()
								{    
									// A single slot means prefetching a sound evicts whichever
									// sound holds it, unless the slot is free.
									return 1;
                                }
	
	public static MMAPISoundManagerImp[] InstArrayMMAPISoundManagerImp( int d0 ) { MMAPISoundManagerImp[] obj = new MMAPISoundManagerImp[d0];for ( int x = 0; x < d0; x++ ) { obj[x] = new MMAPISoundManagerImp(); } return obj; }

	public static MMAPISoundManagerImp[][] InstArrayMMAPISoundManagerImp( int d0, int d1 ) { MMAPISoundManagerImp[][] obj = new MMAPISoundManagerImp[d0][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMMAPISoundManagerImp( d1 );	return obj; }

	public static MMAPISoundManagerImp[][][] InstArrayMMAPISoundManagerImp( int d0, int d1, int d2 ) { MMAPISoundManagerImp[][][] obj = new MMAPISoundManagerImp[d0][][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMMAPISoundManagerImp( d1, d2 );	return obj; }
	
	// Data
 
	// High level data
	// array of sounds that have already been prefetched
    public MMAPISoundImp[]		mPrefetchedSounds;
    // array of age of each sound from "mPrefetchedSounds" array
    public int[] 			    mPrefetchedSoundsAge;
    public int 				    mLastPrefetchedSoundAge;
    // maximum number of sounds that can be prefetched at once
    public static short         mMaxPrefetchedSounds = GetMaxPrefetchedSound();
	
	public MMAPISoundManagerImp()
	{
		// Both arrays take their length from the static limit read at class load, so every
		// instance has the same slot count.
		mPrefetchedSounds = new MMAPISoundImp [MMAPISoundManagerImp.mMaxPrefetchedSounds];
		mPrefetchedSoundsAge = new int [MMAPISoundManagerImp.mMaxPrefetchedSounds];
		mLastPrefetchedSoundAge = 0;
	}
}
