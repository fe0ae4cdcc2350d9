/*
 * Saves and restores user settings through a FileSegmentStream in one fixed field order. Sound and
 * vibration state live in the app's MediaPlayer, and only the tutorial flag is kept on this
 * object. Write and Read must list fields in the same order and widths, since the stream carries
 * no field names. Read applies only sound on/off, vibration and the tutorial flag; the other
 * values it reads just move the stream past their bytes.
 */
package ca.lanredex.texasholdem09;

public class Settings {

    public void destruct() {
    }

    public void Read(FileSegmentStream ipInputStream) {
        // Read stored settings
        if (ipInputStream.HasValidData()) {
            // Audio settings
            boolean bSoundEnabled = ipInputStream.ReadBoolean();
            // Each value is read even when it is not applied, so the position reaches the next
            // field; dropping one read would shift every later read.
            @SuppressWarnings("unused")
            short soundVolume = ipInputStream.ReadShort();

            boolean soundFxEnabled = ipInputStream.ReadByte() > 0;
            @SuppressWarnings("unused")
            boolean unused;
            unused = ipInputStream.ReadBoolean();
            @SuppressWarnings("unused")
            short soundFxVolume = ipInputStream.ReadShort();
            @SuppressWarnings("unused")
            short musicVolume = ipInputStream.ReadShort();
            boolean bVibrationEnabled = ipInputStream.ReadBoolean();

            // Game settings
            @SuppressWarnings("unused")
            long difficultyLevel = ipInputStream.ReadLong();
            @SuppressWarnings("unused")
            long soundinterface = ipInputStream.ReadLong();
            @SuppressWarnings("unused")
            long soundType = ipInputStream.ReadLong();
            mTutorialEnabled = ipInputStream.ReadBoolean();

            // The decoded sound and vibration flags go to the MediaPlayer only after the whole
            // record has been read.
            MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
            pMediaPlayer.SetSoundEnabled_(bSoundEnabled);
            pMediaPlayer.SetVibrationEnabled_(bVibrationEnabled);
        }
    }

    public void Write(FileSegmentStream ioOutputStream) {
        boolean soundEnabledVibrationEnabled;
        int mtCounter = 0;

        // Audio settings
        MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
        boolean bSoundEnabledVibrationEnabled = pMediaPlayer.IsSoundEnabled_();
        short soundVolume = pMediaPlayer.GetSoundVolume_();

        // The layout written, matching Read, is: boolean sound on, short sound volume, byte 0,
        // boolean false, two shorts of 0, boolean vibration, longs 1, 1 and 0, then boolean
        // tutorial.
        ioOutputStream.WriteBoolean(bSoundEnabledVibrationEnabled);
        ioOutputStream.WriteShort(soundVolume);

        byte soundFxEnabled = 0;

        // Despite the local's name, this holds only the vibration flag, which is written as the
        // seventh field.
        soundEnabledVibrationEnabled = pMediaPlayer.IsVibrationEnabled_();

        ioOutputStream.WriteByte(soundFxEnabled);
        // mtCounter stays 0, so this writes false and the next two shorts write 0.
        ioOutputStream.WriteBoolean(mtCounter > 0);
        ioOutputStream.WriteShort((short) mtCounter);
        ioOutputStream.WriteShort((short) mtCounter);
        ioOutputStream.WriteBoolean(soundEnabledVibrationEnabled);

        // Game settings
        int difficultyLevel = 1;
        int soundinterface = 1;
        int soundType = 0;

        // The fixed values 1, 1 and 0 are written for the three game settings, whatever was read.
        ioOutputStream.WriteLong(difficultyLevel);
        ioOutputStream.WriteLong(soundinterface);
        ioOutputStream.WriteLong(soundType);
        ioOutputStream.WriteBoolean(mTutorialEnabled);


        // Marks the record valid only after every field is written; Read checks this flag before
        // applying anything.
        ioOutputStream.SetValidDataFlag(true);
    }

    // Audio settings
    public void SetSoundEnabled(boolean iEnabled) {
        MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
        pMediaPlayer.SetSoundEnabled_(iEnabled);
    }

    public boolean IsSoundEnabled() {
        MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
        return pMediaPlayer.IsSoundEnabled_();
    }

    public void SetSoundVolume(short iLevel) {
        MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
        pMediaPlayer.SetSoundVolume_(iLevel);
    }

    public short GetSoundVolume() {
        MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
        return pMediaPlayer.GetSoundVolume_();
    }

    public void SetMusicMode(int iMode) {
    }

    public int GetMusicMode() {
        return 0;
    }

    public void SetMusicVolume(short iLevel) {
    }

    public short GetMusicVolume() {
        return 0;
    }

    public void SetSoundFxEnabled(boolean iEnabled) {
    }

    public boolean IsSoundFxEnabled() {
        return false;
    }

    public void SetSoundFxVolume(short iLevel) {
    }

    public short GetSoundFxVolume() {
        return 0;
    }

    // Vibration settings
    public void SetVibrationEnabled(boolean iEnabled) {
        MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
        pMediaPlayer.SetVibrationEnabled_(iEnabled);
    }

    public boolean IsVibrationEnabled() {
        MediaPlayer pMediaPlayer = GameApp.Get().GetMediaPlayer();
        return pMediaPlayer.IsVibrationEnabled_();
    }

    // Game settings
    public void SetTutorialEnabled(boolean iEnabled) {
        // Stored only on this object; it reaches storage at the next Write.
        mTutorialEnabled = iEnabled;
    }

    public boolean IsTutorialEnabled() {
        return mTutorialEnabled;
    }

    // Localisation
    public void SetApplicationLanguage(short iLanguage) {
    }

    public short GetApplicationLanguage() {
        return 1;
    }

    public void SetUserSelectedLanguage(short iLanguage) {
    }

    public short GetUserSelectedLanguage() {
        return 1;
    }

    // Data members
    public boolean mTutorialEnabled = true;


    /**
     * Fills the array with new Settings objects, each starting with the tutorial enabled.
     */
    public static Settings[] InstArraySettings(int count) {
        Settings[] arr = new Settings[count];
        for (int i = 0; i < count; i++) {
            arr[i] = new Settings();
        }

        return arr;
    }

    public static Settings[][] InstArraySettings(int count1, int count2) {
        Settings[][] arr = new Settings[count1][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySettings(count2);
        }

        return arr;
    }

    public static Settings[][][] InstArraySettings(int count1, int count2, int count3) {
        Settings[][][] arr = new Settings[count1][][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySettings(count2, count3);
        }

        return arr;
    }
}
