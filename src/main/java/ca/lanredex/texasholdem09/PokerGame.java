/*
 * Runs a Texas hold'em match as a state machine with one object per game phase. mCurrentGameState
 * points at the active phase, and ChangeState swaps it by byte ID, calling OnExit on the old phase
 * and OnEntry on the new one. Setup runs in order: CreateStatesAndProcesses builds the phases, an
 * optional Read restores saved IDs, and Initialize wires in the scene, table and AI, then enters
 * the introduction or the restored phase. Key presses, timer ticks and skip requests go to the
 * active phase, and OnKeyUp itself handles info screens and popups during betting. Thresholds
 * derived from the buy-in sort player decisions by size.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;

public class PokerGame {
    /**
     * Every event handler dispatches to this, so it stays non-null from CreateStatesAndProcesses
     * until ReleaseStatesAndProcesses.
     */
    public PokerState mCurrentGameState;

    /**
     * Each phase field is filled by CreateStatesAndProcesses, and ChangeState maps IDs 0 to 10
     * onto them in the order they are declared here, starting with this one as 0.
     */
    public StateIntroduction mStateIntroduction;

    public StateWaitingForInitialize mStateWaitingForInitialize;

    public StateWaitingForDeal mStateWaitingForDeal;

    public StateDealingCards mStateDealingCards;

    public StateBetting mStateBetting;

    public StateDealingSharedCards mStateDealingSharedCards;

    public StateNoShowdown mStateNoShowdown;

    public StateShowdown mStateShowdown;

    public StateEliminatingPlayer mStateEliminatingPlayer;

    public StateEndingTurn mStateEndingTurn;

    public StateGameOver mStateGameOver;

    public CardsFlipProcess mCardsFlipProcess;

    /**
     * While positive, OnTime counts this down instead of ticking the active phase; SetWaitingTime
     * sets it.
     */
    public int mWaitingTimerMs;

    public GameScene mGameScene;

    public TexasGameManager mTexasManager;

    public TexasPokerTable mPokerTable;

    public AIAlgo mAiAlgo;

    /**
     * Initial stack taken from the manager; it stays -1 until Initialize runs.
     */
    public int mBuyInAmount = -1;

    /**
     * The thresholds below scale the buy-in and are compared against a chip count times 100. With
     * a buy-in of 1000, all-in, call and raise become 25000, bet becomes 10000 and fold becomes
     * 2000.
     */
    public int mFactoredAllInAmount = -1;

    public int mFactoredCallAmount = -1;

    public int mFactoredRaiseAmount = -1;

    public int mFactoredBetAmount = -1;

    public int mFactoredFoldAmount = -1;

    public boolean mGameIsPaused;

    /**
     * OnPause sets this for the length of one OnSkip call, and while it is set OnKeyUp ignores
     * every key.
     */
    public boolean mInSkipMode;

    /**
     * Saved and restored by Write and Read, and set by SetIsInSkipMode only under the conditions
     * checked there.
     */
    public boolean mSkipToEnd;

    /**
     * Phase ID restored by Read. The default 0 makes Initialize enter the introduction directly
     * instead of calling ChangeState.
     */
    public byte mLoadedGameStateID = 0;

    /**
     * Pending next-phase ID restored by Read; Initialize passes it to the entered phase whether or
     * not a game was loaded.
     */
    public byte mLoadedNextGameStateID = -1;

    public void destruct() {}

    /**
     * Requires CreateStatesAndProcesses first, because every phase field is dereferenced here, and
     * requires Read first when restoring a saved game.
     */
    public void Initialize(GameScene myGameScene) {
        mAiAlgo = new AIAlgo();
        mGameScene = myGameScene;
        mStateIntroduction.SetGameScene(mGameScene);
        mStateWaitingForInitialize.SetGameScene(mGameScene);
        mStateWaitingForDeal.SetGameScene(mGameScene);
        mStateDealingCards.SetGameScene(mGameScene);
        mStateBetting.SetGameScene(mGameScene);
        mStateDealingSharedCards.SetGameScene(mGameScene);
        mStateNoShowdown.SetGameScene(mGameScene);
        mStateShowdown.SetGameScene(mGameScene);
        mStateEliminatingPlayer.SetGameScene(mGameScene);
        mStateEndingTurn.SetGameScene(mGameScene);
        mStateGameOver.SetGameScene(mGameScene);
        mCardsFlipProcess.SetGameScene(mGameScene);
        mTexasManager = TexasGameManager.Get();
        // The table must be fetched before InitAIAlgo, which reads players and community cards
        // from it.
        mPokerTable = (TexasPokerTable) mTexasManager.GetPokerTable();
        InitAIAlgo();
        // The buy-in is read before any threshold is derived from it; every threshold stays -1
        // until this point.
        mBuyInAmount = mTexasManager.GetInitialStack();
        mFactoredAllInAmount = 25 * mBuyInAmount;
        mFactoredCallAmount = 25 * mBuyInAmount;
        mFactoredRaiseAmount = 25 * mBuyInAmount;
        mFactoredBetAmount = 10 * mBuyInAmount;
        mFactoredFoldAmount = 2 * mBuyInAmount;
        // A fresh game enters the introduction with no OnExit, because there is no earlier phase.
        // A loaded game goes through ChangeState, which exits the introduction set by
        // CreateStatesAndProcesses, enters the saved phase, and then refreshes the scene managers.
        if (mLoadedGameStateID == 0) {
            mCurrentGameState = mStateIntroduction;
            mCurrentGameState.OnEntry();
        } else {
            ChangeState(mLoadedGameStateID);
            mGameScene.RefreshManagers();
        }
        mCurrentGameState.SetNextState(mLoadedNextGameStateID);
        // Marks the game as usable in the factory only after every piece above is wired.
        GameApp.Get().GetGameFactory().SetIsPokerGameValid(true);
    }

    /**
     * Loads the eleven phases; the card flip process is not part of this list or of UnloadStates.
     */
    public void LoadStates() {
        mStateIntroduction.Load();
        mStateWaitingForInitialize.Load();
        mStateWaitingForDeal.Load();
        mStateDealingCards.Load();
        mStateBetting.Load();
        mStateDealingSharedCards.Load();
        mStateNoShowdown.Load();
        mStateShowdown.Load();
        mStateEliminatingPlayer.Load();
        mStateEndingTurn.Load();
        mStateGameOver.Load();
    }

    public void UnloadStates() {
        mStateIntroduction.Unload();
        mStateWaitingForInitialize.Unload();
        mStateWaitingForDeal.Unload();
        mStateDealingCards.Unload();
        mStateBetting.Unload();
        mStateDealingSharedCards.Unload();
        mStateNoShowdown.Unload();
        mStateShowdown.Unload();
        mStateEliminatingPlayer.Unload();
        mStateEndingTurn.Unload();
        mStateGameOver.Unload();
    }

    /**
     * The AI gets its players and a starting hand only when at least two AI players are not out.
     * It is registered with global time in every case.
     */
    public void InitAIAlgo() {
        PtrArray_PokerPlayerAI notOutAiPlayers = new PtrArray_PokerPlayerAI();
        mPokerTable.GetNotOutAiPlayers(notOutAiPlayers);
        if (notOutAiPlayers.End() >= 2) {
            mAiAlgo.Init(notOutAiPlayers);
            // The dealer distance and the upcoming community cards seed the AI's hand.
            int dealerToLeftDistance = mTexasManager.GetLeftPlayerToDealerIndex(notOutAiPlayers);
            mAiAlgo.InitHand(mPokerTable.GetNextCommunityCards(), dealerToLeftDistance);
        }
        notOutAiPlayers.Clear();
        mAiAlgo.RegisterInGlobalTime();
    }

    /**
     * The null check makes a second call skip the AI unload. Once the phases are dropped, no
     * handler that delegates to them can run.
     */
    public void ReleaseGame() {
        if (mAiAlgo != null) {
            mAiAlgo.UnloadResources();
            mAiAlgo = null;
        }
        ReleaseStatesAndProcesses();
    }

    /**
     * The field order must match Write exactly: skip flag, current ID, next ID, then the eleven
     * phases in the same sequence.
     */
    public void Read(FileSegmentStream stream) {
        mSkipToEnd = stream.ReadBoolean();
        mLoadedGameStateID = stream.ReadByte();
        mLoadedNextGameStateID = stream.ReadByte();
        mStateIntroduction.Read(stream);
        mStateWaitingForInitialize.Read(stream);
        mStateWaitingForDeal.Read(stream);
        mStateDealingCards.Read(stream);
        mStateBetting.Read(stream);
        mStateDealingSharedCards.Read(stream);
        mStateNoShowdown.Read(stream);
        mStateShowdown.Read(stream);
        mStateEliminatingPlayer.Read(stream);
        mStateEndingTurn.Read(stream);
        mStateGameOver.Read(stream);
    }

    public void Write(FileSegmentStream stream) {
        stream
            .WriteBoolean(mSkipToEnd);
        // Saves the active phase's ID and its pending next phase so that Initialize can re-enter
        // the same point.
        stream.WriteByte(mCurrentGameState.GetID());
        stream.WriteByte(mCurrentGameState.GetNextState());
        mStateIntroduction.Write(stream);
        mStateWaitingForInitialize.Write(stream);
        mStateWaitingForDeal.Write(stream);
        mStateDealingCards.Write(stream);
        mStateBetting.Write(stream);
        mStateDealingSharedCards.Write(stream);
        mStateNoShowdown.Write(stream);
        mStateShowdown.Write(stream);
        mStateEliminatingPlayer.Write(stream);
        mStateEndingTurn.Write(stream);
        mStateGameOver.Write(stream);
    }

    /**
     * Returns whether the key was consumed, and returns false at once in skip mode. The casts to
     * StateBetting below assume that betting is the active phase whenever action info can be
     * shown.
     */
    public boolean OnKeyUp(int keyCode) {
        boolean bKeyConsumed;
        if (IsInSkipMode()) {
            return false;
        }
        // During the player-action popup stage, key 5 first closes an open info screen; in every
        // other case the active phase handles it.
        if (keyCode == 5) {
            if (IsStageShowPlayerActionPopup()) {
                PlayerViewportManager pPlayerViewportManager = mGameScene.GetPlayerViewportManager();
                if (pPlayerViewportManager.IsThereInfoScreenShown()) {
                    ToggleOutInfoScreens();
                    bKeyConsumed = true;
                } else {
                    bKeyConsumed = mCurrentGameState.OnKeyUp(keyCode);
                }
            } else {
                bKeyConsumed = mCurrentGameState.OnKeyUp(keyCode);
            }
        } else if (keyCode == 6 && IsStageShowPlayerActionPopup()) {
            PlayerViewportManager pPlayerViewportManager2 = mGameScene.GetPlayerViewportManager();
            if (pPlayerViewportManager2.IsThereInfoScreenShown()) {
                mGameScene.OnCommand(-20);
                bKeyConsumed = true;
            } else {
                bKeyConsumed = false;
            }
        } else {
            byte advisorPopupID;
            byte currentPopupID = -1;
            Popup pCurrentPopup = mGameScene.GetCurrentPopup();
            // The remaining keys are considered only when action info can be shown or is already
            // shown.
            if (mGameScene.CanShowPlayerActionInfo() || ArePlayerActionInfoShown()) {
                // Key 16 hides an open popup and puts betting into its info-screen waiting stage;
                // with no popup open, it closes the info screens instead.
                if (keyCode == 16) {
                    if (pCurrentPopup != null) {
                        mGameScene.HidePopup();
                        StateBetting pBettingState = (StateBetting) mCurrentGameState;
                        pBettingState.SetWaitingForInfoScreenStage();
                    } else {
                        ToggleOutInfoScreens();
                    }
                    bKeyConsumed = true;
                } else if (keyCode == 15 || keyCode == 17) {
                    advisorPopupID = 6;
                    if (keyCode == 17) {
                        advisorPopupID = 6;
                    } else {
                        advisorPopupID = 15;
                    }
                    // Any open popup is hidden and its ID remembered. Pressing the key for the
                    // popup already shown only closes it: with popup 6 open, key 17 gives
                    // currentPopupID 6, which equals advisorPopupID. Key 15 in the same case hides
                    // popup 6 and then requests the stats stage.
                    if (pCurrentPopup != null) {
                        currentPopupID = pCurrentPopup.GetId();
                        mGameScene.HidePopup();
                    } else {
                        PlayerViewportManager pPlayerViewportManager3 = mGameScene.GetPlayerViewportManager();
                        if (pPlayerViewportManager3.IsThereInfoScreenShown()) {
                            ToggleOutInfoScreens();
                            bKeyConsumed = true;
                        }
                    }
                    if (currentPopupID != advisorPopupID) {
                        StateBetting pBettingState2 = (StateBetting) mCurrentGameState;
                        if (advisorPopupID == 15) {
                            pBettingState2.SetWaitingForStatsPopupStage();
                        } else {
                            pBettingState2.SetWaitingForAdvisorPopupStage();
                        }
                    }
                    bKeyConsumed = true;
                } else {
                    bKeyConsumed = false;
                }
            } else {
                bKeyConsumed = false;
            }
        }
        return bKeyConsumed;
    }

    /**
     * Forces skip mode on while the active phase handles OnSkip, then restores the earlier flag,
     * so the phase sees IsInSkipMode as true during that call only.
     */
    public void OnPause() {
        boolean bSkipWasActivated = IsInSkipMode();
        mInSkipMode = true;
        mCurrentGameState.OnSkip();
        mInSkipMode = bSkipWasActivated;
    }

    public void OnSkip() {
        mCurrentGameState.OnSkip();
    }

    /**
     * The tick that brings the timer to zero or below is still withheld. With a 100 ms wait and 60
     * ms ticks, the timer goes 100, 40, -20, and the phase runs on the third tick.
     */
    public void OnTime(int pfCurrentRunTimeS, int lTimeElapsedMs) {
        if (mWaitingTimerMs > 0) {
            mWaitingTimerMs -= lTimeElapsedMs;

        } else {
            mCurrentGameState.OnTime(pfCurrentRunTimeS, lTimeElapsedMs);
        }
    }

    public void OnHidePlayerActionPopUp() {
        // Valid only while betting is active; any other phase makes this cast throw
        // ClassCastException.
        StateBetting pBettingState = (StateBetting) mCurrentGameState;
        pBettingState.OnHidePlayerActionPopUp();
    }

    public void OnHideAIDialoguePopUp() {
        StateBetting pBettingState = (StateBetting) mCurrentGameState;
        pBettingState.OnHideAIDialoguePopUp();
    }

    /**
     * Restores the default softkeys before hiding the info screens.
     */
    public void ToggleOutInfoScreens() {
        mGameScene.SetDefaultSoftkeys();
        PlayerViewportManager pPlayerViewportManager = mGameScene.GetPlayerViewportManager();
        pPlayerViewportManager.ToggleInfoScreens(false);
    }

    /**
     * OnExit always runs. An ID outside 0 to 10 leaves the same phase current, so that phase gets
     * OnExit and then OnEntry again. Write saves these IDs, so the mapping must stay stable.
     */
    public void ChangeState(byte lNewState) {
        mCurrentGameState.OnExit();
        switch (lNewState) {
            case 0:
                mCurrentGameState = mStateIntroduction;
                break;
            case 1:
                mCurrentGameState = mStateWaitingForInitialize;
                break;
            case 2:
                mCurrentGameState = mStateWaitingForDeal;
                break;
            case 3:
                mCurrentGameState = mStateDealingCards;
                break;
            case 4:
                mCurrentGameState = mStateBetting;
                break;
            case 5:
                mCurrentGameState = mStateDealingSharedCards;
                break;
            case 6:
                mCurrentGameState = mStateNoShowdown;
                break;
            case 7:
                mCurrentGameState = mStateShowdown;
                break;
            case 8:
                mCurrentGameState = mStateEliminatingPlayer;
                break;
            case 9:
                mCurrentGameState = mStateEndingTurn;
                break;
            case 10:
                mCurrentGameState = mStateGameOver;
                break;

        }
        mCurrentGameState.OnEntry();
    }

    public boolean IsGamePaused() {
        return mGameIsPaused;
    }

    public void SetGamePaused(boolean bValue) {
        mGameIsPaused = bValue;
    }

    public boolean IsInSkipMode() {
        return mInSkipMode;
    }

    /**
     * Turning skip on also sets skip-to-end, but only when the human is out of the hand, cheat 13
     * is not activated, and the active phase ID is 4 or 5. Turning skip off never clears
     * mSkipToEnd.
     */
    public void SetIsInSkipMode(boolean bValue) {
        mInSkipMode = bValue;
        if (bValue) {
            TexasPokerTable pPokerTable = GetTexasPokerTable();
            PokerPlayer pHumanPlayer = pPokerTable.GetHumanPlayer();
            if (!pHumanPlayer.IsPlayerInTheHand()) {
                CheatContainer pCheatContainer = GameApp.Get().GetCheatContainer();
                Cheat pHumanWiningCheat = pCheatContainer.GetCheat(13);
                if (!pHumanWiningCheat.IsActivated()) {
                    byte id = mCurrentGameState.GetID();
                    if (id == 4 || id == 5) {
                        SetSkipToEnd(true);
                    }
                }
            }
        }
    }

    public boolean IsSkippingToEnd() {
        return mSkipToEnd;
    }

    public void SetSkipToEnd(boolean bValue) {
        mSkipToEnd = bValue;
    }

    /**
     * lIndex is the seat number passed to the table.
     */
    public void SetAIPlayerName(byte lIndex, FlString myName) {
        mPokerTable.GetPlayerSeatedAt(lIndex).SetName(myName);
    }

    public FlString GetAIPlayerName(byte lIndex) {
        return mPokerTable.GetPlayerSeatedAt(lIndex).GetName();
    }

    public void SetPlayerName(FlString myName) {
        mPokerTable.GetHumanPlayer().SetName(myName);
    }

    public FlString GetPlayerName() {
        return mPokerTable.GetHumanPlayer().GetName();
    }

    public AIAlgo GetAIAlgorithm() {
        return mAiAlgo;
    }

    /**
     * Unlike InitAIAlgo, this has no two-player guard and does not register the AI with global
     * time.
     */
    public void ResetDataForAIAlgorithm() {
        AIAlgo pAIAlgo = GetAIAlgorithm();
        PtrArray_PokerPlayerAI notOutAIPlayers = new PtrArray_PokerPlayerAI();
        mPokerTable.GetNotOutAiPlayers(notOutAIPlayers);
        pAIAlgo.Init(notOutAIPlayers);
        int dealerToLeftDistance = mTexasManager.GetLeftPlayerToDealerIndex(notOutAIPlayers);
        pAIAlgo.InitHand(mPokerTable.GetNextCommunityCards(), dealerToLeftDistance);
        notOutAIPlayers.Clear();
    }

    public TexasPokerTable GetTexasPokerTable() {
        return mPokerTable;
    }

    public int GetNbOfStartingPlayers() {
        return mPokerTable.GetNbOfStartingPlayers();
    }

    public int GetNbOfStartingAIPlayers() {
        return mPokerTable.GetNbOfStartingAIPlayers();
    }

    public int GetBuyInAmount() {
        return mBuyInAmount;
    }

    /**
     * A decision counts as big only for an all-in with chip times 100 at or above the all-in
     * threshold. With a buy-in of 1000, an all-in of 250 gives 25000, which meets 25000.
     */
    public boolean IsBigDecision(PokerPlayer pPlayer) {
        if (pPlayer.IsGoingAllIn() && pPlayer.GetDecision().GetChip() * 100 >= mFactoredAllInAmount) {
            return true;
        }
        return false;
    }

    /**
     * Every all-in counts, whatever its size. Actions 2, 4 and 3 are compared with the call, raise
     * and bet thresholds, and raise needs strictly more. Action 0 compares the chips already put
     * in this round, not scaled by 100, against the fold threshold: with a buy-in of 1000, that
     * means more than 2000 chips.
     */
    public boolean IsMediumDecision(PokerPlayer pPlayer) {
        byte action = pPlayer.GetDecision().GetPlayerAction();
        int chip = pPlayer.GetDecision().GetChip();
        if (pPlayer.IsGoingAllIn() || (action == 2 && chip * 100 >= mFactoredCallAmount) || (action
                == 4 && chip * 100 > mFactoredRaiseAmount) || (action == 3 && chip * 100 >= mFactoredBetAmount) || (action
                == 0 && pPlayer
                .GetChipInvolvedInCurrentBetRound() > mFactoredFoldAmount)) {
            return true;
        }
        return false;
    }

    public int GetAcceptSoftkeyCaption() {
        return mCurrentGameState.GetAcceptSoftkeyCaption();
    }

    public int GetDeclineSoftkeyCaption() {
        return mCurrentGameState.GetDeclineSoftkeyCaption();
    }

    public boolean IsWaitingForUserInput() {
        return mCurrentGameState.IsWaitingForUserInput();
    }

    /**
     * ID 4 is the betting phase, so the cast only happens when that phase is active.
     */
    public boolean IsStageShowPlayerActionPopup() {
        if (mCurrentGameState.GetID() == 4) {
            StateBetting pBettingState = (StateBetting) mCurrentGameState;
            return pBettingState.IsStageShowPlayerActionPopup();
        }
        return false;
    }

    /**
     * True either when an info screen is open during the popup stage or when popup 15 or 6 is
     * current.
     */
    public boolean ArePlayerActionInfoShown() {
        PlayerViewportManager pPlayerViewportManager = mGameScene.GetPlayerViewportManager();
        Popup pCurrentPopup = mGameScene.GetCurrentPopup();
        boolean bArePlayerActionInfoShown = (pPlayerViewportManager.IsThereInfoScreenShown() && IsStageShowPlayerActionPopup())
                || (pCurrentPopup != null && (pCurrentPopup.GetId() == 15 || pCurrentPopup
                        .GetId() == 6));
        return bArePlayerActionInfoShown;
    }

    /**
     * A positive value pauses phase ticks; see OnTime.
     */
    public void SetWaitingTime(int lTimeToWait) {
        mWaitingTimerMs = lTimeToWait;
    }

    /**
     * Must run before Initialize, LoadStates or Read. Setting the introduction as current gives
     * ChangeState in Initialize a phase to exit.
     */
    public void CreateStatesAndProcesses() {
        mStateIntroduction = new StateIntroduction(this);
        mStateWaitingForInitialize = new StateWaitingForInitialize(this);
        mStateWaitingForDeal = new StateWaitingForDeal(this);
        mStateDealingCards = new StateDealingCards(this);
        mStateBetting = new StateBetting(this);
        mStateDealingSharedCards = new StateDealingSharedCards(this);
        mStateNoShowdown = new StateNoShowdown(this);
        mStateShowdown = new StateShowdown(this);
        mStateEliminatingPlayer = new StateEliminatingPlayer(this);
        mStateEndingTurn = new StateEndingTurn(this);
        mStateGameOver = new StateGameOver(this);
        mCurrentGameState = mStateIntroduction;
        mCardsFlipProcess = new CardsFlipProcess(this);
    }

    public byte GetCurrentStateID() {
        return mCurrentGameState.GetID();
    }

    /**
     * Returns what RunProcess reports for the current flip step.
     */
    public boolean ProcessCardsFlip() {
        return mCardsFlipProcess.RunProcess();
    }

    public void ResumeCardsFlip() {
        mCardsFlipProcess.ResumeProcess();
    }

    /**
     * After this call, every method that delegates to the current phase or the flip process throws
     * NullPointerException.
     */
    public void ReleaseStatesAndProcesses() {
        mCurrentGameState = null;
        if (mStateIntroduction != null) {
            mStateIntroduction = null;
        }
        if (mStateWaitingForInitialize != null) {
            mStateWaitingForInitialize = null;
        }
        if (mStateWaitingForDeal != null) {
            mStateWaitingForDeal = null;
        }
        if (mStateDealingCards != null) {
            mStateDealingCards = null;
        }
        if (mStateBetting != null) {
            mStateBetting = null;
        }
        if (mStateDealingSharedCards != null) {
            mStateDealingSharedCards = null;
        }
        if (mStateNoShowdown != null) {
            mStateNoShowdown = null;
        }
        if (mStateShowdown != null) {
            mStateShowdown = null;
        }
        if (mStateEliminatingPlayer != null) {
            mStateEliminatingPlayer = null;
        }
        if (mStateEndingTurn != null) {
            mStateEndingTurn = null;
        }
        if (mStateGameOver != null) {
            mStateGameOver = null;
        }
        if (mCardsFlipProcess != null) {
            mCardsFlipProcess = null;
        }
    }

    /**
     * Each slot gets a new, unconfigured game that still needs CreateStatesAndProcesses and
     * Initialize; a size of 0 yields an empty array.
     */
    public static PokerGame[] InstArrayPokerGame(int size) {
        PokerGame[] myArray_1dim = new PokerGame[size];
        for (int _i = 0; _i < size; _i++) {
            myArray_1dim[_i] = new PokerGame();
        }
        return myArray_1dim;
    }

    /**
     * Builds a rectangular array in which every element is a separate new game.
     */
    public static PokerGame[][] InstArrayPokerGame(int size, int size2) {
        PokerGame[][] myArray_2dim = new PokerGame[size][];
        for (int _i = 0; _i < size; _i++) {
            myArray_2dim[_i] = new PokerGame[size2];
            for (int _j = 0; _j < size2; _j++) {
                myArray_2dim[_i][_j] = new PokerGame();
            }
        }
        return myArray_2dim;
    }

    /**
     * Works like the two-dimensional version, with a third level of size3 new games in each inner
     * row.
     */
    public static PokerGame[][][] InstArrayPokerGame(int size, int size2, int size3) {
        PokerGame[][][] myArray_3dim = new PokerGame[size][][];
        for (int _i = 0; _i < size; _i++) {
            myArray_3dim[_i] = new PokerGame[size2][];
            for (int _j = 0; _j < size2; _j++) {
                myArray_3dim[_i][_j] = new PokerGame[size3];
                for (int _k = 0; _k < size3; _k++) {
                    myArray_3dim[_i][_j][_k] = new PokerGame();
                }
            }
        }
        return myArray_3dim;
    }
}
