/*
 * Sets up, tears down and partly resets the app-wide subsystems (settings, media, save files,
 * scenes, popups, cheats, more-games) kept in one set of public fields. Initialize must run first,
 * because Reset and destruct call methods on fields that start out null. Inside Initialize some
 * steps depend on earlier ones: the factory and command handler are handed objects built before
 * them, and the cheats are added to a container created just above. destruct shuts down the scene
 * and media objects and then clears every field, so Initialize must run again before this instance
 * can be used.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlMoreGames;

public class GameAppImpl
{
    public FileManager              mFileManager;

    public GameSettings             mGameSettings;

    public GameMenuSettings         mGameMenuSettings;

    /**
     * Holds the same GameSettings object as mGameSettings, so when Reset changes the settings in
     * place the factory sees the change.
     */
    public GameFactory              mGameFactory;

    public GameLibrary              mGameLibrary;

    public Hourglass                mHourglass;

    public MediaPlayer              mMediaPlayer;

    public Settings                 mSettings;

    public CareerState              mCareerState;

    public Statistics               mStatistics;

    public TutorialManager          mTutorialManager;

    public SceneTransitionController mSceneTransitionController;

    public SceneStack               mSceneStack;

    // The popupManager is responsible for managing Popup scenes
    public PopupManager             mPopupManager;

    public CommandHandler           mCommandHandler;

    public CheatActivationController mCheatActivationController;

    public CheatContainer           mCheatContainer;

    public MoreGames15              mMoreGames15;

    public FlMoreGames              mFlMoreGamesInstance;

    public BootAppProcess           mBootProcess;

    /**
     * Builds every subsystem afresh. Running it a second time replaces all references, so any
     * object that kept an old one still holds the earlier instance.
     */
    public void Initialize()
    {
        // Settings, game state and factories
        mGameSettings = new GameSettings();
        mMediaPlayer = new MediaPlayer();
        mSettings = new Settings();
        mCareerState = new CareerState();
        mStatistics = new Statistics();
        // mGameSettings has to exist at this point because the factory stores the reference it is
        // given.
        mGameFactory = new GameFactory(mGameSettings);
        mGameLibrary = new GameLibrary();

        // Resource managers
        mHourglass = new Hourglass();
        mFileManager = new FileManager();

        // GameAppImpl Management
        mBootProcess = new BootAppProcess();

        // Scene Management
        mSceneTransitionController = new SceneTransitionController();
        mSceneStack = new SceneStack();
        mPopupManager = new PopupManager();

        // Handlers and menu settings
        mCommandHandler = new CommandHandler();
        mTutorialManager = new TutorialManager();
        mGameMenuSettings = new GameMenuSettings();

        // Comes after both the transition controller and the scene stack are built, because this
        // call receives them.
        mCommandHandler.Initialize(mSceneTransitionController, mSceneStack);

        // Cheats
        mCheatContainer = new CheatContainer();
        mCheatActivationController = new CheatActivationController();
        // Needs the container from two lines above, since every cheat is added to it.
        InitializeCheats();
        
        // More Games
        mFlMoreGamesInstance = new FlMoreGames();
        mMoreGames15 = new MoreGames15();
    }

    /**
     * First stops the running parts (media, scene stack, transitions, hourglass, cheat controller,
     * MoreGames15), then nulls every field. Any method that dereferences a field fails until
     * Initialize runs again.
     */
    public void destruct()
    {
        mMediaPlayer.Terminate();
        // Every scene is popped before the transition controller is terminated.
        mSceneStack.PopAll();
        mSceneTransitionController.Terminate();
        mHourglass.Unload();
        
        mCheatActivationController.Terminate();
        
        
        mMoreGames15.Unload();

        mSceneTransitionController = null;
        mBootProcess = null;
        mFileManager = null;
        mHourglass = null;
        mPopupManager = null;
        mGameFactory = null;
        mGameLibrary = null;
        mGameSettings = null;
        mStatistics = null;
        mCareerState = null;
        mSettings = null;
        mMediaPlayer = null;
        mTutorialManager = null;
        mGameMenuSettings = null;

        mSceneStack = null;
        mCommandHandler = null;
        
        mCheatActivationController = null;
        mCheatContainer = null;
        
        mFlMoreGamesInstance = null;
        mMoreGames15 = null;
    }

    // Reinitialize the saved data, settings and career state
    public void Reset()
    {
        mFileManager.ResetSegmentStream();
        mGameSettings.Reset();
        mGameMenuSettings.Reset();
        mCareerState = null;
        mCareerState = new CareerState();
        mStatistics = null;
        mStatistics = new Statistics();
        mTutorialManager = null;
        mTutorialManager = new TutorialManager();
    }

    /**
     * Registers eleven cheats in mCheatContainer. Each one gets its own four-entry sequence, an id
     * and a final integer through Initialize. Every cheat uses the shared seqLen of 4, and each
     * sequence array is a separate new array.
     */
    public void InitializeCheats()
    {
        // Each cheat is activated by its own key sequence
        int seq1[] = new int[4];
        seq1[0] = 25;
        seq1[1] = 24;
        seq1[2] = 25;
        seq1[3] = 21;
        int seqLen = 4;

        // The first four cheats, ids 6 to 9, all start with 25, 24, 25, differ only in the fourth
        // entry, and pass 1 as the final argument. The fifth, id 10, passes 0.
        Cheat currCheat = new MoreGames15Cheat();
        currCheat.Initialize(6, seq1, seqLen, 1);
        mCheatContainer.AddCheat(currCheat);

        int seq2[] = new int[4];
        seq2[0] = 25;
        seq2[1] = 24;
        seq2[2] = 25;
        seq2[3] = 22;
        currCheat = new MoreGames15Cheat();
        currCheat.Initialize(7, seq2, seqLen, 1);
        mCheatContainer.AddCheat(currCheat);

        int seq3[] = new int[4];
        seq3[0] = 25;
        seq3[1] = 24;
        seq3[2] = 25;
        seq3[3] = 23;
        currCheat = new MoreGames15Cheat();
        currCheat.Initialize(8, seq3, seqLen, 1);
        mCheatContainer.AddCheat(currCheat);

        int seq4[] = new int[4];
        seq4[0] = 25;
        seq4[1] = 24;
        seq4[2] = 25;
        seq4[3] = 24;
        currCheat = new MoreGames15Cheat();
        currCheat.Initialize(9, seq4, seqLen, 1);
        mCheatContainer.AddCheat(currCheat);

        int seq5[] = new int[4];
        seq5[0] = 25;
        seq5[1] = 24;
        seq5[2] = 26;
        seq5[3] = 19;
        currCheat = new MoreGames15Cheat();
        currCheat.Initialize(10, seq5, seqLen, 0);
        mCheatContainer.AddCheat(currCheat);

        int seq6[] = new int[4];
        seq6[0] = 25;
        seq6[1] = 25;
        seq6[2] = 25;
        seq6[3] = 26;
        // This is the only BankRollCheat and the only cheat given 8 as its final argument.
        currCheat = new BankRollCheat();
        currCheat.Initialize(14, seq6, seqLen, 8);
        mCheatContainer.AddCheat(currCheat);

        int seq7[] = new int[4];
        seq7[0] = 25;
        seq7[1] = 25;
        seq7[2] = 26;
        seq7[3] = 26;
        // The last five are plain Cheat objects with ids 15, 16, 17, 4 and 13, in that order, each
        // with final argument 0.
        currCheat = new Cheat();
        currCheat.Initialize(15, seq7, seqLen, 0);
        mCheatContainer.AddCheat(currCheat);

        int seq8[] = new int[4];
        seq8[0] = 25;
        seq8[1] = 26;
        seq8[2] = 26;
        seq8[3] = 25;
        currCheat = new Cheat();
        currCheat.Initialize(16, seq8, seqLen, 0);
        mCheatContainer.AddCheat(currCheat);

        int seq9[] = new int[4];
        seq9[0] = 24;
        seq9[1] = 24;
        seq9[2] = 24;
        seq9[3] = 24;
        currCheat = new Cheat();
        currCheat.Initialize(17, seq9, seqLen, 0);
        mCheatContainer.AddCheat(currCheat);

        int seq10[] = new int[4];
        seq10[0] = 24;
        seq10[1] = 24;
        seq10[2] = 24;
        seq10[3] = 25;
        currCheat = new Cheat();
        currCheat.Initialize(4, seq10, seqLen, 0);
        mCheatContainer.AddCheat(currCheat);

        int seq11[] = new int[4];
        seq11[0] = 25;
        seq11[1] = 26;
        seq11[2] = 26;
        seq11[3] = 26;
        currCheat = new Cheat();
        currCheat.Initialize(13, seq11, seqLen, 0);
        mCheatContainer.AddCheat(currCheat);
    }

    /**
     * Fills an array with new, uninitialized instances; Initialize is not called on them. A size
     * of 0 returns an empty array, and a negative size throws NegativeArraySizeException.
     */
    public static GameAppImpl[] InstArrayGameAppImpl(int sz)
    {
        GameAppImpl[] arr = new GameAppImpl[sz];

        for (int i = 0; i < sz; ++i)
        {
            arr[i] = new GameAppImpl();
        }

        return arr;
    }

    /**
     * Every inner row gets its own array. For example, (2, 3) gives two rows of three, which is
     * six instances in all.
     */
    public static GameAppImpl[][] InstArrayGameAppImpl(int sz1, int sz2)
    {
        GameAppImpl[][] arr = new GameAppImpl[sz1][];

        for (int i = 0; i < sz1; ++i)
        {
            arr[i] = new GameAppImpl[sz2];

            for (int j = 0; j < sz2; ++j)
            {
                arr[i][j] = new GameAppImpl();
            }
        }

        return arr;
    }

    public static GameAppImpl[][][] InstArrayGameAppImpl(int sz1, int sz2, int sz3)
    {
        GameAppImpl[][][] arr = new GameAppImpl[sz1][][];

        for (int i = 0; i < sz1; ++i)
        {
            arr[i] = new GameAppImpl[sz2][];

            for (int j = 0; j < sz2; ++j)
            {
                arr[i][j] = new GameAppImpl[sz3];

                for (int k = 0; k < sz3; ++k)
                {
                    arr[i][j][k] = new GameAppImpl();
                }
            }
        }

        return arr;
    }
}
