/*
 * Runs a Texas hold'em table scene. Load fetches the game manager, table, game and sound package,
 * and creates the card, player-viewport and pot managers. GetEntryPoints then hands those managers
 * the small-card bitmaps, and Initialize sets the game up once per scene object. OnTime advances
 * the PokerGame only while mGameSceneState is kReady. Adding a popup sets kIdle, and hiding the
 * last popup or regaining focus sets kReady, so popups hold the game loop. Popup objects are
 * created lazily, reused across ids, and released in Unload along with the managers and the sound
 * package.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.FlString;

// List of States allowed in GameScene

public class GameScene extends BaseScene
{

    /**
     * These scene states gate OnTime: the first blocks all ticking, only kReady lets the game
     * advance, and kIdle holds the game while a popup is being handled.
     */
    public static final byte kInitializingFirstGame = 0;
    public static final byte kReady = 1;
    public static final byte kIdle = 2;

    public PokerGame mPokerGame;
    /**
     * This stays at kInitializingFirstGame until AddPopup, OnPopupHidden or ReceiveFocus calls
     * SetState, so OnTime does nothing before then.
     */
    public byte mGameSceneState = kInitializingFirstGame;
    public TexasGameManager mTexasManager;
    public TexasPokerTable mPokerTable;
    public CommunityCardManager mCommunityCardManager;
    public PlayerViewportManager mPlayerViewportManager;
    public PotManager mPotManager;

    public FlBitmapMap mSmallCardSuits;
    public FlBitmapMap mSmallCardRedValues;
    public FlBitmapMap mSmallCardBlackValues;

    /**
     * StartGame sets this to true when it reopens a popup on attach.
     */
    public boolean mSkipOpeningPopupAnim;
    public PlayerActionPopup mPlayerActionPopup;
    public GameInfoPopup mGameInfoPopup;
    public AIDialoguePopup mAIDialoguePopup;
    public InGameStatisticsPopup mInGameStatisticsPopup;
    public AdvisorPopup mAdvisorPopup;
    /**
     * This flag guards the one-time PokerGame.Initialize call. Once it is cleared, GetEntryPoints
     * refreshes the managers instead.
     */
    public boolean mNewGame = true;
    public MetaPackage mGameSoundsPackage;
    public GameScene(int sceneId, int choreographyId)
    {
        super(sceneId, choreographyId);
    
        mType = 0x4;
        
        SetCursor( new Cursor() );
    }

    public void destruct() { }


    // ==============================================================================
    // Scene
    public void Load()
    {
        super.Load();

        GameApp gameApp = GameApp.Get();
        
        mTexasManager = TexasGameManager.Get();
        // The table is cast to TexasPokerTable, so the manager must hold that subtype or the cast
        // throws ClassCastException.
        mPokerTable = (TexasPokerTable) mTexasManager.GetPokerTable();
               
        mPokerGame = gameApp.GetGameFactory().GetGame();	

        mGameSoundsPackage = GameLibrary.GetPackage(196614);
        // The sound package is registered with the media player here and detached again in Unload
        // before the package is released.
        GameApp.Get().GetMediaPlayer().SetGameSoundsPackage(mGameSoundsPackage);
        
        // Instanciate views
        mCommunityCardManager = new CommunityCardManager();
        mPlayerViewportManager = new PlayerViewportManager();	
        mPotManager = new PotManager();

        //load
        mPlayerViewportManager.LoadResources();
        mCommunityCardManager.Load();
        mPotManager.LoadResources();
    }


    // ==============================================================================
    // Scene
    public boolean IsLoaded()
    {
        // Loading counts as finished only once both the base scene and the separately requested
        // sound package are loaded.
        return(super.IsLoaded() && GameLibrary.IsPackageLoaded(mGameSoundsPackage) );
    }


    // ==============================================================================
    // Scene
    public void GetEntryPoints()
    {
        super.GetEntryPoints();

        // mTexasManager is set in Load, which must have run before this.
        mTexasManager.GetEntryPoints();

        // The three maps come from entry points 126, 128 and 127 of the scene package, and the
        // card and viewport managers share them.
        mSmallCardSuits = FlBitmapMap.Cast( mPackage.GetEntryPoint(126), null );
        mSmallCardBlackValues = FlBitmapMap.Cast( mPackage.GetEntryPoint(128), null );
        mSmallCardRedValues = FlBitmapMap.Cast( mPackage.GetEntryPoint(127), null );

        // This needs the managers created in Load; if either is still null, this call throws
        // NullPointerException.
        SetCardsDefaultBitmapMap();

        if(!mNewGame)
        {
            // Refresh in case of an interruption.
            RefreshManagers();
        }
    }


    // ==============================================================================
    // Scene
    public void Initialize()
    {
        // Any pause set by OnCommand's -20 command is cleared below. OnTime returns early while
        // the game reports paused, so a leftover pause would freeze the scene.
        super.Initialize();

        // Make sure the pause state is reset.
        mPokerGame.SetGamePaused(false);

        // States are loaded on every Initialize and unloaded in Unload.
        mPokerGame.LoadStates();
        
        // Only the first Initialize of this scene object sets up the game, and later calls reuse
        // its existing state.
        if(mNewGame)
        {
            mNewGame = false;			
            mPokerGame.Initialize(this);
        }

        // The player name is applied again on every Initialize, not only the first.
        FlString playerName = FlString.Cast( mPackage.GetEntryPoint(3), null );
        mPokerGame.SetPlayerName( playerName );
        
        mPlayerViewportManager.InitializeAllInfoScreens( mPokerGame );
    }


    // ==============================================================================
    // Component
    public void Unload()
    {
        //------- Game Sound FX
        MediaPlayer mediaPlayer = GameApp.Get().GetMediaPlayer();
        // All playback stops, and the media player drops its reference, before the sound package
        // is released.
        mediaPlayer.StopVibration();
        mediaPlayer.StopMusic();
        mediaPlayer.StopSoundFx();
        mediaPlayer.SetGameSoundsPackage(null);
        
        if ( mGameSoundsPackage != null )
        {
            GameLibrary.ReleasePackage(mGameSoundsPackage);
            mGameSoundsPackage = null;
        }
        //------------------------------------------
        
        if( mPokerGame != null )
        {
            // Game states are unloaded even if the scene package never loaded.
            mPokerGame.UnloadStates();
            mPokerGame = null;
        }

        if( mPackage != null )
        {
            // Views, managers and popups are torn down only when the package is loaded or still
            // loading; otherwise these fields are left as they are.
            if ( mPackage.IsLoaded() || mPackage.IsLoading() )
            {
                if( mViewport != null )
                {
                    mViewport.SetViewport(null);
                }

                if( mCommunityCardManager != null )
                {
                    mCommunityCardManager.Unload();
                    mCommunityCardManager = null;
                }
        
                if(mPotManager != null)
                {
                    mPotManager.UnloadResources();
                    mPotManager = null;				
                }

                ReleaseGamePopup();
        
                if( mPlayerViewportManager != null )
                {
                    mPlayerViewportManager.UnloadResources();
                    mPlayerViewportManager = null;
                }
                
                mViewport = null;
                
                mSmallCardSuits = null;
                mSmallCardRedValues = null;
                mSmallCardBlackValues = null;

                GameApp.Get().GetCheatContainer().GetCheat(16).Deactivate();
            }

        }

        // The game manager is unloaded whatever the package state, and the base Unload runs last.
        if( mTexasManager != null )
        {
            mTexasManager.Unload();
            mTexasManager = null;
        }
            
        super.Unload();
    }
    

    // ==============================================================================
    // Scene
    public void OnSceneAttached()
    {
        super.OnSceneAttached();
        GameApp.Get().GetHourglass().SetTopLeft((short) 79, (short) 95);

        // StartGame reopens the popup recorded in mCurrentPopupId, or opens the player action
        // popup if the game is waiting for input.
        StartGame();
    }


    // ==============================================================================
    // Scene
    public void Suspend()
    {
        if (GetTransitionState() == 7)
        {
        }
    }


    // ==============================================================================
    // Scene
    public void CreateView()
    {
        mView = new GameRenderer();
    }


    // ==============================================================================
    // Scene
    public boolean OnMsg(Component pSrc, int message, int param)
    {
        // Message -125 reaches the player action popup only while popup 10 is current. The base
        // handler still runs afterwards in every case, and its result is returned.
        if(message == -125 && mPlayerActionPopup != null && mCurrentPopupId == 10 )
        {
            mPlayerActionPopup.OnMsg(pSrc, message, param);
        }

        return super.OnMsg(pSrc, message, param);
    }


    // ==============================================================================
    // Scene
    public void OnTime(int elapsedTime, int proratedTime)
    {
        // While the first game is initializing or the game is paused, nothing ticks, not even the
        // base scene.
        if( mGameSceneState == kInitializingFirstGame || mPokerGame.IsGamePaused() )
        {
            return;
        }

        // The base scene still ticks when the game is waiting for input or skipping; only the
        // game's own OnTime is held back.
        super.OnTime(elapsedTime, proratedTime);

        if( WaitingForUserInput() )
        {
            return; //Do not run the game.
        }

        // In skip mode the frame goes to OnSkip instead of the normal game tick.
        if(mPokerGame.IsInSkipMode())
        {
            OnSkip();
            return;
        }

        // kIdle, set whenever a popup is added, stops the game tick here.
        if( mGameSceneState == kReady )
        {
            mPokerGame.OnTime(elapsedTime, proratedTime);	
        }
    }


    // ==============================================================================
    // Scene
    public boolean OnKeyUp(int keyCode)
    {
        // Key releases go straight to the game and bypass the base scene.
        return mPokerGame.OnKeyUp(keyCode);
    }


    // ==============================================================================
    // Scene
    public boolean SaveFiles(int modelId)
    {
        return super.SaveFiles(modelId);
    }


    // ==============================================================================
    // Scene
    public void SerializeObjects()
    {
    }


    // ==============================================================================
    // Scene
    public boolean OnCommand(int command)
    {
        // Command -20 pauses the game before the base handler sees it, and Initialize clears that
        // pause again.
        if(command == -20)
        {
            mPokerGame.SetGamePaused(true);
            mPokerGame.OnPause();
        }

        boolean bIsCommandHandled = super.OnCommand(command);

        // Let the player action popup handle commands while it is shown.
        if (mPlayerActionPopup != null && mPlayerActionPopup.IsShown())
        {
            // The popup's answer replaces the base result, so a command the base handled can still
            // be reported as unhandled here.
            bIsCommandHandled = mPlayerActionPopup.OnCommand(command);
        }

        return bIsCommandHandled;
    }


    // ==============================================================================
    // Scene
    public void AddPopup(Popup pPopup, boolean bIsRealPopup)
    {
        // Entering kIdle first means OnTime stops advancing the game for as long as the popup is
        // being handled.
        SetState(GameScene.kIdle);
        super.AddPopup(pPopup, bIsRealPopup);
    }


    // ==============================================================================
    // Scene
    public void HandlePopup(byte popupType)
    {
        // Each popup class is built once and then reused, and ids that share a class only get
        // SetId. For example, HandlePopup(7) followed by HandlePopup(9) shows the same
        // AIDialoguePopup with id 9. Ids not listed here show nothing and leave the state
        // unchanged.
        switch(popupType)
        {
            case 6:
            {
                if(mAdvisorPopup == null)
                {
                    mAdvisorPopup = new AdvisorPopup(this, mSelectSoftKey, mClearSoftKey, (byte) 6);
                }

                AddPopup(mAdvisorPopup, true);
            }
            break;

            case 7:
            case 8:
            case 9:
            {
                if(mAIDialoguePopup == null)
                {
                    mAIDialoguePopup = new AIDialoguePopup(this, mSelectSoftKey, mClearSoftKey, popupType);
                }
                else
                {
                    mAIDialoguePopup.SetId(popupType);		
                }

                AddPopup(mAIDialoguePopup, true);
            }
            break;

            case 10:
            {
                if(mPlayerActionPopup == null)
                {
                    mPlayerActionPopup = new PlayerActionPopup(this, mSelectSoftKey, mClearSoftKey, mCursor);
                }

                AddPopup(mPlayerActionPopup, true);
            }
            break;

            // These seven ids share one GameInfoPopup, whose id is switched on each call.
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 18:
            case 19:
            {
                if(mGameInfoPopup == null)
                {
                    mGameInfoPopup = new GameInfoPopup(this, mSelectSoftKey, mClearSoftKey, popupType);
                }
                else
                {
                    mGameInfoPopup.SetId(popupType);
                }

                AddPopup(mGameInfoPopup, true);
            }
            break;

            case 15:
            {
                if( mInGameStatisticsPopup == null )
                {
                    mInGameStatisticsPopup = new InGameStatisticsPopup(this, mSelectSoftKey, mClearSoftKey);
                }

                AddPopup(mInGameStatisticsPopup, true);
            }
            break;

            default:
            {
                break;
            }
        }
    }


    // ==============================================================================
    // Scene
    public void OnPopupHidden()
    {
        // The id is copied before the base call, so the switch acts on the popup being hidden
        // whatever mCurrentPopupId holds afterwards.
        byte currentPopupId = mCurrentPopupId;

        super.OnPopupHidden();

        switch(currentPopupId)
        {
            case 6:
            {
                // Notifies the player action popup that the advisor was hidden.
                mPlayerActionPopup.OnHideAdvisor();
            }
            break;

            // Only ids 7 and 8 notify the game here, and id 9 falls through to default.
            case 7:
            case 8:
            {
                mPokerGame.OnHideAIDialoguePopUp();
            }
            break;

            case 10:
            {
                mPokerGame.OnHidePlayerActionPopUp();
            }
            break;

            case 19:
            {
                // Hiding popup 19 clears the buttons at the dealer, small blind and big blind
                // seats.
                PokerTable table = mTexasManager.GetPokerTable();
                PokerPlayer dealer = mTexasManager.GetDealerPlayer();
                PokerPlayer sb = mTexasManager.GetSmallBlindPlayer();
                PokerPlayer bb = mTexasManager.GetBigBlindPlayer();

                mPlayerViewportManager.HideButton(table.GetSeatOfPlayer(dealer));
                mPlayerViewportManager.HideButton(table.GetSeatOfPlayer(sb));
                mPlayerViewportManager.HideButton(table.GetSeatOfPlayer(bb));
            }
            break;

            default:
                break;
        }

        // The game resumes only when no other popup is still being handled.
        if( !IsHandlingPopup() )
        {
            SetState(GameScene.kReady);
        }
    }


    // ==============================================================================
    // Scene
    public void OnPopupShown()
    {
        // Ids 7 and 8 assume the active player is a PokerPlayerAI, and any other type makes the
        // cast throw. That player's thinking string is hidden before the base class shows the
        // popup.
        if( mCurrentPopupId == 7 || mCurrentPopupId == 8 )
        { 
            PokerPlayerAI player = (PokerPlayerAI) mTexasManager.GetActivePlayer();
            byte seat = mPokerGame.GetTexasPokerTable().GetSeatOfPlayer(player);

            mPlayerViewportManager.HideThinkingString(seat);
        }

        super.OnPopupShown();
    }


    // ==============================================================================
    // Scene
    public void ReceiveFocus()
    {
        // Focus is taken only if no current popup holds it. In that case the view registers for
        // global time again, and the game resumes unless a popup is still being handled.
        if( mCurrentPopup == null || !mCurrentPopup.HasFocus() )
        {
            super.ReceiveFocus();
            mView.RegisterInGlobalTime();

            if( !IsHandlingPopup() )
            {
                SetState(GameScene.kReady);
            }
        }
    }


    // ==============================================================================
    // GameScene
    public void ReleaseGamePopup()
    {
        // Each popup is unloaded only if it is neither current nor queued, so a popup in use is
        // not unloaded. All five fields are then cleared at the end either way.
        if( mCurrentPopup != mAdvisorPopup && !IsPopupAdded(mAdvisorPopup) )
        {
            if(mAdvisorPopup != null)
            {
                mAdvisorPopup.Unload();
            }

            mAdvisorPopup = null;
        }
        if(mCurrentPopup != mPlayerActionPopup && !IsPopupAdded(mPlayerActionPopup) )
        {
            if(mPlayerActionPopup != null)
            {
                mPlayerActionPopup.Unload();
            }

            mPlayerActionPopup = null;
        }

        if( mCurrentPopup != mGameInfoPopup && !IsPopupAdded(mGameInfoPopup) )
        {
            if(mGameInfoPopup != null)
            {
                mGameInfoPopup.Unload();
            }

            mGameInfoPopup = null;
        }

        if( mCurrentPopup != mAIDialoguePopup && !IsPopupAdded(mAIDialoguePopup) )
        {
            if(mAIDialoguePopup != null)
            {
                mAIDialoguePopup.Unload();
            }

            mAIDialoguePopup = null;
        }

        if( mCurrentPopup != mInGameStatisticsPopup && !IsPopupAdded(mInGameStatisticsPopup) )
        {
            if(mInGameStatisticsPopup != null)
            {
                mInGameStatisticsPopup.Unload();
            }

            mInGameStatisticsPopup = null;
        }

        mAdvisorPopup = null;
        mGameInfoPopup = null;
        mAIDialoguePopup = null;
        mPlayerActionPopup = null;
        mInGameStatisticsPopup = null;
    }


    public boolean CanShowPlayerActionInfo()
    {
        // This is true only while the action popup exists and is shown and the active player is
        // human.
        return(mPlayerActionPopup != null && mPlayerActionPopup.IsShown() && (mTexasManager.GetActivePlayer()).IsPlayerHuman() ) ;
    }


    public void UpdateSoftKey()
    {
        UpdateAcceptSoftKey();
        UpdateDeclineSoftKeyCaption();
    }

    public void UpdateAcceptSoftKey()
    {
        // Caption index 0 sets the select key's command to 0, and any other index sets it to 25.
        // The caption text itself is looked up by index in SetSoftkeyCaption.
        int	captionIndex = mPokerGame.GetAcceptSoftkeyCaption();
        if( captionIndex == 0)
        {
            mSelectSoftKey.SetCommand(0);
        }
        else
        {
            mSelectSoftKey.SetCommand(25);
        }

        SetSoftkeyCaption(captionIndex, 13);
    }

    public void UpdateDeclineSoftKeyCaption()
    {
        // Unlike the accept key, only the caption changes here, and the clear key's command is
        // left as it is.
        int	captionIndex = mPokerGame.GetDeclineSoftkeyCaption();
        SetSoftkeyCaption(captionIndex, 14);
    }

    public void DisableDeclineSoftKey()
    {
        // Both the command and the caption index are set to 0.
        mClearSoftKey.SetCommand(0);
        SetSoftkeyCaption(0, 14 );
    }

    public void OnSkip()
    {
        mPokerGame.OnSkip();
    }

    public boolean WaitingForUserInput()
    {
        return mPokerGame.IsWaitingForUserInput();
    }

    // ==============================================================================
    // GameScene
    public void SetSoftkeyCaption(int captionIndex, int softkeyId)
    {
        // The caption package is requested and released on every call.
        MetaPackage metaPackage = GameLibrary.GetPackage(1638450);

        // Captions are entry points counted from 51, so caption index 2, for example, reads entry
        // point 53.
        FlString caption = FlString.Cast(metaPackage.GetPackage().GetEntryPoint(51 + captionIndex), null);

        GameLibrary.ReleasePackage(metaPackage);

        // 13 is the select softkey, anything else the clear softkey
        if(softkeyId == 13)
        {
            mSelectSoftKey.SetCaption(caption);
        }
        else
        {
            mClearSoftKey.SetCaption(caption);
        }
    }


    public CommunityCardManager GetCommunityCardManager(){return mCommunityCardManager;}

    public PlayerActionPopup GetPlayerActionPopup(){return mPlayerActionPopup;}


    public PlayerViewportManager GetPlayerViewportManager(){return mPlayerViewportManager;}

    public PotManager GetPotManager(){return mPotManager;}

    public InGameStatisticsPopup GetInGameStatisticsPopup(){return mInGameStatisticsPopup;}


    /**
     * The state is set with no checks, and any byte is accepted.
     */
    public void SetState(byte state) {mGameSceneState = state;}

    // ==============================================================================
    // GameScene
    public void RefreshManagers()
    {
        // GetEntryPoints calls this when the game was already initialized.
        mCommunityCardManager.Refresh();
        mPlayerViewportManager.Refresh();
        mPotManager.Refresh();
    }


    // ==============================================================================
    // GameScene
    public void SetCardsDefaultBitmapMap()
    {
        // Both managers get the same three maps fetched in GetEntryPoints.
        mCommunityCardManager.SetSharedCardsBitmap(mSmallCardSuits, mSmallCardBlackValues, mSmallCardRedValues);
        mPlayerViewportManager.SetCardsBitmap(mSmallCardSuits, mSmallCardBlackValues, mSmallCardRedValues);
    }


    // ==============================================================================
    // GameScene
    public void StartGame()
    {
        // A value of -1 means no popup was current; otherwise that popup is shown again with its
        // opening animation skipped. With no popup, a game waiting for input gets the player
        // action popup, id 10. If neither case holds, nothing opens, and OnTime runs the game once
        // the state is kReady.
        if(mCurrentPopupId != -1)
        {
            mSkipOpeningPopupAnim = true;
            HandlePopup(mCurrentPopupId);
        }
        else if(WaitingForUserInput())
        {
            mSkipOpeningPopupAnim = true;
            HandlePopup((byte) 10);
        }	
    }

    /**
     * This is true only in kReady, the one state in which OnTime ticks the game.
     */
    public boolean IsReady() {return mGameSceneState == kReady;}
}
