/*
 * Creates, saves, resumes and releases the single current poker game, which is a PokerGame paired
 * with a TexasGameManager. Both the new-game path and the resume path go through CreateGame, which
 * first releases any earlier pair. A saved game sits in the file segment whose id comes from
 * GameSettings: a mode byte, then a round byte, then the manager's data, then the game's data.
 * ResumeSavedGame reads these back in the same order.
 */
package ca.lanredex.texasholdem09;

public class GameFactory
{
    public PokerGame mGame;

    public TexasGameManager mTexasManager;

    public GameSettings mSettings;

    public boolean mIsPokerGameValid;

    public GameFactory(GameSettings settings)
    {
        mSettings = settings;
    }

    public void destruct()
    {
        ReleaseGame();
    }

    /**
     * Clears the career in-game stack, builds the pair, seats the AI players and then initializes
     * the manager. Finally it marks the input segment as holding valid data.
     */
    public void CreateNewGame()
    {
        GameApp.Get().GetCareerState().ResetInGameStack();
        CreateGame();
        ChooseAIInGame();
        mTexasManager.InitializeGame();
        GameApp.Get().GetFileManager().GetInputSegmentStream(mSettings.GetSerializedGameObjectId())
                .SetValidDataFlag(true);
    }

    /**
     * Reads the mode and round bytes into the settings before the game objects are built. The
     * reads must stay in the same order as the writes in SaveCurrentGame. Because the values are
     * written as single bytes, only values that fit in a byte are restored exactly.
     */
    public void ResumeSavedGame()
    {
        FileManager currFileManager = GameApp.Get().GetFileManager();
        FileSegmentStream currSegment = currFileManager.GetInputSegmentStream(mSettings
                .GetSerializedGameObjectId());

        mSettings.SetCurrentGameMode(currSegment.ReadByte());
        mSettings.SetTournamentRound(currSegment.ReadByte());

        CreateGame();
        mTexasManager.InitializeGame();
        mTexasManager.Load(currSegment);
        mGame.Read(currSegment);
    }

    /**
     * The segment is flagged valid only after all four parts are written. The factory's own
     * validity flag is then cleared.
     */
    public void SaveCurrentGame()
    {
        GameApp.Get().GetFileManager().WriteObject(4);

        FileSegmentStream currSegment = GameApp.Get().GetFileManager().GetOutputSegmentStream(
                mSettings.GetSerializedGameObjectId());

        currSegment.WriteByte((byte) mSettings.GetCurrentGameMode());
        currSegment.WriteByte((byte) mSettings.GetTournamentRound());

        mTexasManager.Save(currSegment);
        mGame.Write(currSegment);

        currSegment.SetValidDataFlag(true);

        SetIsPokerGameValid(false);
    }

    /**
     * Clears the valid flag on both the input and output streams for the slot, and marks the
     * output stream modified even though no data was written to it.
     */
    public void DeleteSavedGame()
    {
        FileManager currFileManager = GameApp.Get().GetFileManager();

        int gameNumber = mSettings.GetSerializedGameObjectId();

        currFileManager.GetInputSegmentStream(gameNumber).SetValidDataFlag(false);
        currFileManager.GetOutputSegmentStream(gameNumber).SetValidDataFlag(false);
        currFileManager.GetOutputSegmentStream(gameNumber).ForceModifiedFlag();
    }

    /**
     * Both null checks let this run when there is no game or when it runs twice in a row. In that
     * case it only clears the validity flag.
     */
    public void ReleaseGame()
    {
        SetIsPokerGameValid(false);

        if (mGame != null)
        {
            mGame.ReleaseGame();
            mGame = null;
        }

        if (mTexasManager != null)
        {
            mTexasManager.ReleaseResources();
            mTexasManager = null;
        }
    }

    public void SetIsPokerGameValid(boolean value)
    {
        mIsPokerGameValid = value;
    }

    public boolean IsPokerGameValid()
    {
        return mIsPokerGameValid;
    }

    public PokerGame GetGame()
    {
        return mGame;
    }

    public TexasGameManager GetTexasManager()
    {
        return mTexasManager;
    }

    public void CreateGame()
    {
        ReleaseGame();

        mGame = new PokerGame();

        mTexasManager = new TexasGameManager();

        // Reset the rules in the manager to user settings
        mTexasManager.ResetRules();
        mTexasManager.CreateHumanPlayer(PokerTable.GetSeatOfHumanPlayer());
        mGame.CreateStatesAndProcesses();

    }

    public void ChooseAIInGame()
    {
        mTexasManager.FillTable();
    }

}
