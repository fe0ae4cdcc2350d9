package ca.lanredex.texasholdem09;

/**
 * GameMenuSettings class.
 * 
 */
public class GameMenuSettings {
    // Current step of the game menu pop up sequence
    public byte mPopUpState;
    // Id of the currently shown Popup
    public byte mCurrentPopUpId;

    /**
     * Constructor.
     */
    public GameMenuSettings() {
        Reset();
    }

    /**
     * Destructor.
     */
    public void destruct() {
    }

    /**
     * Restores the initial pop up state and clears the current pop up.
     */
    public void Reset() {
        // 0x00 is handleIntroTutorials, so after a reset the game menu sequence starts again from
        // the tutorials.
        mPopUpState = 0x00;
        // popupNone means ResumePopUp reopens nothing.
        mCurrentPopUpId = GameMenu.popupNone;
    }

    /**
     * Reads the settings from the stream if it holds valid data.
     */
    public void Read(FileSegmentStream stream) {
        // Without valid data, the values set by the constructor's Reset are kept.
        if (stream.HasValidData()) {
            // The read order must match the write order: state, then pop up id.
            mPopUpState = stream.ReadByte();
            mCurrentPopUpId = stream.ReadByte();
        }
    }

    /**
     * Writes the settings to the stream and marks its data valid.
     */
    public void Write(FileSegmentStream stream) {
        stream.WriteByte(mPopUpState);
        stream.WriteByte(mCurrentPopUpId);
        // The flag is set only after both bytes are written, and Read checks it before reading
        // them back.
        stream.SetValidDataFlag(true);
    }

    /**
     * @return the current pop up state.
     */
    public byte GetPopUpState() {
        return mPopUpState;
    }

    /**
     * @return the Id of the currently shown Popup.
     */
    public byte GetCurrentPopUpId() {
        return mCurrentPopUpId;
    }

    /**
     * @param state
     *            the pop up state.
     */
    public void SetPopUpState(final byte state) {
        mPopUpState = state;
    }

    /**
     * @param id
     *            The Id of the PopUp that will be shown.
     */
    public void SetPopUpId(final byte id) {
        mCurrentPopUpId = id;
    }

    /**
     * Creates an array filled with new instances.
     * 
     * @param size
     *            the size of the array to create.
     * @return the array.
     */
    public static GameMenuSettings[] InstArrayGameMenuSettings(int size) {
        GameMenuSettings[] array = new GameMenuSettings[size];
        // Every slot gets its own new instance, each starting from Reset. A size of 0 gives an
        // empty array.
        for (int i = 0; size > i; ++i) {
            array[i] = new GameMenuSettings();
        }
        return array;
    }

    /**
     * Creates a two dimensional array filled with new instances.
     * 
     * @param size0
     *            the first dimension.
     * @param size1
     *            the second dimension.
     * @return the array.
     */
    public static GameMenuSettings[][] InstArrayGameMenuSettings(int size0,
            int size1) {
        GameMenuSettings[][] array = new GameMenuSettings[size0][];
        for (int i = 0; i < size0; ++i) {
            // Each row is a separate array of new instances, so no row is shared.
            array[i] = InstArrayGameMenuSettings(size1);
        }
        return array;
    }

    /**
     * Creates a three dimensional array filled with new instances.
     * 
     * @param size0
     *            the first dimension.
     * @param size1
     *            the second dimension.
     * @param size2
     *            the third dimension.
     * @return the array.
     */
    public static GameMenuSettings[][][] InstArrayGameMenuSettings(int size0,
            int size1, int size2) {
        GameMenuSettings[][][] array = new GameMenuSettings[size0][][];
        for (int i = 0; i < size0; ++i) {
            array[i] = InstArrayGameMenuSettings(size1, size2);
        }
        return array;
    }
}
