package ca.lanredex.texasholdem09;

/**
 * Last state of a game (ID 10). It records the result, shows the game-over popup, then resets the
 * mode, deletes the saved game and stats, and leaves the scene.
 */
public class StateGameOver extends PokerState
{
    public StateGameOver(PokerGame pokerGame) 
    {
        super(pokerGame);
        mStateStage = kUndefined;
    }    
    
    /*virtual*/ public void destruct()
    {
    }

    /*virtual*/  public byte GetID()
    {
        return 10;
    }

    /*virtual*/ public void OnEntry()
    {
    	// The soft keys are set on every entry, a restored one included, before the stage is
    	// checked.
    	mGameScene.UpdateAcceptSoftKey();
    	mGameScene.DisableDeclineSoftKey();

        if (mStateStage == kUndefined)
        {
    	   SetStage(kCompletingGame);
        }
    }
    
    /*virtual*/ public void OnSkip()
    {
    	HidePopup();
    	super.OnSkip();
    }
    
    /*virtual*/ public void OnTime(int dTimeInMs, int skipTimeInMs)
    {            
        ManageState();
        super.OnTime(dTimeInMs, skipTimeInMs);
    }

    public void Read(FileSegmentStream stream)
    {
        mStateStage = stream.ReadByte();
        // mUserWon is saved because kShowGameOverPopup depends on it. kCompletingGame, which
        // computes it, is not run again once a restore lands past it.
        mUserWon = stream.ReadBoolean();
    }
    public void Write(FileSegmentStream stream)
    {
        stream.WriteByte(mStateStage);
        stream.WriteBoolean(mUserWon);
    } 

    /*private*/ public void ManageState()
    {
    	GameApp app = GameApp.Get();
        GameSettings gameSettings = app.GetGameSettings();
        
        switch (mStateStage)
        { 
        
        case kCompletingGame:
            
            // True means that the user has not let go
            // of his chips in this game
            mUserWon = ( mPokerGame.GetTexasPokerTable().GetHumanPlayer().GetChip() > 0 );
    
            // Update career stats
            if ( !gameSettings.IsPractice() )
            {
                if ( mUserWon ) 
                {
                    // Player won the game, let the career state know
                    // which hero character is at his table
                    int heroCharacterAtTable = mPokerGame.GetTexasPokerTable().GetHeroCharacterAtTable();
                    app.GetCareerState().OnVictory( heroCharacterAtTable );
                } 
                else 
                {
                    app.GetCareerState().OnElimination();
                }            
    
                // Counted once per completed non-practice game, whether won or lost.
                app.GetStatistics().OnGameCompleted();
            }
    
            // Move on to the game over popup
            SetStage(kShowGameOverPopup);            
        
            break;
    

        case kShowGameOverPopup:
        {
            int disappearTime = 2000;
            if ( mUserWon ) 
            {
                // Player won the tournament, let him click ok to go to the next state
                HandlePopup( (byte) 16 );
                // A win waits with -1, the same value the one-argument SetStage passes, instead of
                // the 2000 ms timer a loss gets.
                disappearTime = -1;
            } 

            // If they lost, they'll move on to the next state after 2 seconds automatically
            SetStage(kLeavingGameScene, disappearTime);

            break;
        }


        // This cleanup runs once. The stage then moves to kReadyForGameSceneUnload, which the
        // switch ignores, so later ticks do nothing.
        case kLeavingGameScene:

            // Reset the currently selected game mode
            app.GetCareerState().ResetGameMenuGameMode();

            // Delete the saved game
            app.GetGameFactory().DeleteSavedGame();

            // Delete the stats for the game
            app.GetStatistics().Reset();

            // Go to the menu that makes sense based on the game mode the player selected
            if ( gameSettings.IsPractice() )
            {
                // Practice and non-practice games leave through different scene commands.
                mGameScene.OnCommand( -86 );
            }
            else
            {
                mGameScene.OnCommand( -88 );
            }

            SetStage( kReadyForGameSceneUnload );
            break;

        default:
            break;
        }
    }

    public void SetStage(byte newStage, int waitTime)
    {
        mStateStage = newStage;
        SetWaitingTime(waitTime);
    }
    public void SetStage(byte newStage)
    {
        SetStage(newStage, (int)-1);
    }

    /*private*/ public boolean mUserWon;
    public byte mStateStage;
    
    /*private*/ public static final byte kUndefined                  = -1;

    /*private*/ public static final byte kCompletingGame             = 0;
    /*private*/ public static final byte kShowGameOverPopup          = 1;
    /*private*/ public static final byte kLeavingGameScene           = 2;
    /*private*/ public static final byte kReadyForGameSceneUnload    = 3;
}
