/*
 * Sound and vibration front end for the game, built on one channel sound player (channel 0) and
 * the shared vibration manager. Music and sound effects both go through PlaySound on that single
 * player, so starting any sound replaces whatever was loaded. PlaySound resolves the id through
 * the sound resources handler, whose menu, common and game packages are set through this class. It
 * then sets looping and plays, but only while mSoundEnabled is true. The overloads without a
 * looping or effect flag chain down with false for both.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.SoundManager;
import ca.lanredex.flight.SoundPlayer;
import ca.lanredex.flight.VibrationManager;

public class MediaPlayer
{
    //constructor
    public MediaPlayer()
    {
        // GetLatestSoundId returns 25 until the first successful PlaySound overwrites it.
        mLatestSoundId = 25;
        ReadDeviceSoundProfile();
        mSoundResourcesHandler = new SoundResourcesHandler();
        // Music and effects share this one player, so starting either one replaces the sound
        // currently loaded.
        mSoundPlayer = SoundManager.Get().GetChannelSoundPlayer(0);
        mSoundEnabled = true;

        VibrationManager.Get().SetEnabled(true);
    }

    //destructor
    public void destruct()
    {
        // StopSound only touches mSoundPlayer, so the handler can be dropped first; the player is
        // nulled last, and no method may be called after destruct.
        mSoundResourcesHandler = null;
        StopSound();
        mSoundPlayer = null;
    }

    public void PlayMusic(int soundId, boolean isLooping, boolean isSoundFx)
    {
        PlaySound(soundId, isLooping, isSoundFx);
    }

    public void StopMusic(boolean isSoundFx)
    {
        StopSound();
    }

    // Sound effects of the game scene are not played while the game is skipping.
    public void PlayGameSceneSoundFX(int soundId, boolean isLooping, boolean isSoundFx)
    {
        final GameApp thisGameApp = GameApp.Get();

        // Checked on each call through the current game, so effects requested while the game skips
        // are dropped rather than queued.
        if (thisGameApp.GetGameFactory().GetGame().IsInSkipMode() == false)
        {
            PlaySoundFx(soundId, isLooping, isSoundFx);
        }
    }

    public void PlaySoundFx(int soundId, boolean isLooping, boolean isSoundFx)
    {
        // The previous sound is stopped and detached before the new one is set, so an effect cuts
        // off any music or effect already playing.
        StopSound();
        PlaySound(soundId, isLooping, isSoundFx);
    }

    public void StopSoundFx(boolean isSoundFx)
    {
        mSoundPlayer.Stop();
        mSoundPlayer.SetSound(null);
    }

    public void StartVibration(int timeout)
    {
        // The constructor enables vibration, so this only stays silent after
        // SetVibrationEnabled_(false).
        if (IsVibrationEnabled_() == true)
        {
            VibrationManager.Get().Start(timeout);
        }
    }

    public void StopVibration()
    {
        VibrationManager.Get().Stop();
    }

    public void SetMenuSoundsPackage(MetaPackage meta)
    {
        mSoundResourcesHandler.SetMenuSoundsPackage(meta);
    }

    public void SetCommonSoundsPackage(MetaPackage meta)
    {
        mSoundResourcesHandler.SetCommonSoundsPackage(meta);
    }

    public void SetGameSoundsPackage(MetaPackage meta)
    {
        mSoundResourcesHandler.SetGameSoundsPackage(meta);
    }

    public void Terminate()
    {
        StopVibration();
        StopSound();
    }

    public void ReadDeviceSoundProfile()
    {
    }

    public boolean IsDeviceSoundProfileMuted()
    {
        return false;
    }

    public int GetLatestSoundId()
    {
        return mLatestSoundId;
    }
    
    public void PlaySound(int soundId, boolean isLooping, boolean isSoundFx)
    {        
        // With sound disabled nothing is loaded or played, and mLatestSoundId keeps its previous
        // value.
        if (mSoundEnabled == true)
        {            
            mSoundPlayer.SetSound(mSoundResourcesHandler.GetSound(soundId));
            mSoundPlayer.SetLooping(isLooping);
            mSoundPlayer.Play();

            // The id is recorded only after Play is issued, so it tracks the last sound requested
            // while enabled.
            mLatestSoundId = soundId;
        }
    }

    public void StopSound()
    {        
        mSoundPlayer.Stop();            
        mSoundPlayer.SetSound(null);
    }

    public void SetSoundEnabled_(boolean bFlag)
    {
        mSoundEnabled = bFlag;
        // Disabling stops playback but leaves the sound attached; enabling again does not resume
        // it, and only a new PlaySound does.
        if (bFlag == false)
        {
            mSoundPlayer.Stop();
        }
    }

    public boolean IsSoundEnabled_()
    {
        return mSoundEnabled;
    }

    public void SetSoundVolume_(short iVolume)
    {
        mSoundPlayer.SetVolume(iVolume);
    }

    public short GetSoundVolume_()
    {
        return mSoundPlayer.GetVolume();
    }

    public void SetVibrationEnabled_(boolean bFlag)
    {
        VibrationManager.Get().SetEnabled(bFlag);
    }

    public boolean IsVibrationEnabled_()
    {
        return VibrationManager.Get().IsEnabled();
    }

    /**
     * Each short overload fills in false for the missing looping and effect arguments, so these
     * calls play once.
     */
    public void PlayMusic(int soundId)
    {
        PlayMusic(soundId, false);
    }

    public void PlayMusic(int soundId, boolean isLooping)
    {
        PlayMusic(soundId, isLooping, false);
    }

    public void StopMusic()
    {
        StopMusic(false);
    }

    public void PlayGameSceneSoundFX(int soundId)
    {
        PlayGameSceneSoundFX(soundId, false);
    }

    public void PlayGameSceneSoundFX(int soundId, boolean isLooping)
    {
        PlayGameSceneSoundFX(soundId, isLooping, false);
    }

    public void PlaySoundFx(int soundId)
    {
        PlaySoundFx(soundId, false);
    }

    public void PlaySoundFx(int soundId, boolean isLooping)
    {
        PlaySoundFx(soundId, isLooping, false);
    }

    public void StopSoundFx()
    {
        StopSoundFx(false);
    }

    /**
     * Each element runs the full constructor, so each one fetches the channel 0 player, builds its
     * own resources handler and re-enables vibration.
     */
    public static MediaPlayer[] InstArrayMediaPlayer(int a)
    {
        MediaPlayer[] tab = new MediaPlayer[a];
        for (int i = 0; i < a; i++)
        {
            tab[i] = new MediaPlayer();
        }
        return tab;
    }

    public static MediaPlayer[][] InstArrayMediaPlayer(int a, int b)
    {
        MediaPlayer[][] tab = new MediaPlayer[a][];
        for (int j = 0; j < a; j++)
        {
            tab[j] = new MediaPlayer[b];
            for (int i = 0; i < b; i++)
            {
                tab[j][i] = new MediaPlayer();
            }
        }
        return tab;
    }

    public static MediaPlayer[][][] InstArrayMediaPlayer(int a, int b, int c)
    {
        MediaPlayer[][][] tab = new MediaPlayer[a][][];
        for (int k = 0; k < a; k++)
        {
            tab[k] = new MediaPlayer[b][];
            for (int j = 0; j < b; j++)
            {
                tab[k][j] = new MediaPlayer[c];
                for (int i = 0; i < c; i++)
                {
                    tab[k][j][i] = new MediaPlayer();
                }
            }
        }
        return tab;
    }
    
    // resources handler
    public SoundResourcesHandler mSoundResourcesHandler;

    // sound player from FLIGHT
    public SoundPlayer mSoundPlayer;

    /**
     * Gates PlaySound only; stop, volume and vibration calls work whatever its value.
     */
    public boolean mSoundEnabled;

    // holds the last soundId that was launched
    public int mLatestSoundId;
}
