/*
 * Base class for one phase of a poker hand's state machine: each subclass reports its code through
 * GetID, and the game drives it through OnEntry, OnTime, the input callbacks and OnExit. A state
 * asks for a transition by storing a code with SetNextState. On a later OnTime tick,
 * ReadyForNextState sees a valid code, PokerGame changes state, and the request is reset to
 * kStateInvalid. Skip mode lives in PokerGame: a key release turns it on, OnSkip turns it off and
 * zeroes the waiting time, and HandlePopup does nothing while it is on.
 */
package ca.lanredex.texasholdem09;

public abstract class PokerState {

    public static final byte kStateInvalid = -1;
    public static final byte kStateIntroduction = 0;
    public static final byte kStateWaitingForInitialize = 1;
    public static final byte kStateWaitingForDeal = 2;
    public static final byte kStateDealingCards = 3;
    public static final byte kStateBetting = 4;
    public static final byte kStateDealingSharedCards = 5;
    public static final byte kStateNoShowdown = 6;
    public static final byte kStateShowdown = 7;
    public static final byte kStateEliminatingPlayer = 8;
    public static final byte kStateEndingTurn = 9;
    public static final byte kStateGameOver = 10;

    public PokerGame mPokerGame;
    /**
     * Pending transition request; kStateInvalid means no request is pending.
     */
    public byte mNextState;

    public GameScene mGameScene;
    public TexasGameManager mTexasManager;

    public PokerState(PokerGame pokerGame) {
        mPokerGame = pokerGame;
        mNextState = kStateInvalid;
        mTexasManager = TexasGameManager.Get();
    }

    public void destruct() {
    }

    public abstract byte GetID();

    public int GetAcceptSoftkeyCaption() {
        return 2;
    }

    public int GetDeclineSoftkeyCaption() {
        return 3;
    }

    public void Load() {
    }

    public void Unload() {
    }

    public void OnEntry() {
        if (mPokerGame.IsSkippingToEnd()) {
            // Skip mode is only entered when cheat 13 is not active
            if (!GameApp.Get().GetCheatContainer().GetCheat(13).IsActivated()) {
                mPokerGame.SetIsInSkipMode(true);
            }
        }
    }

    public void OnExit() {
    }

    public boolean OnCommand(int id) {
        return false;
    }

    public boolean OnKeyUp(int keyCode) {
        // Any key release while not skipping turns skip mode on; the result is true only when the
        // mode actually changed.
        boolean mustInvalidate = false;

        if (!mPokerGame.IsInSkipMode()) {
            mPokerGame.SetIsInSkipMode(true);
            mustInvalidate = true;
        }

        return mustInvalidate;
    }

    public boolean OnKeyDownOrRepeat(int keyCode) {
        return false;
    }

    public void OnPause() {
    }

    public void OnSkip() {
        SetWaitingTime(0);
        mPokerGame.SetIsInSkipMode(false);
    }

    public void OnTime(int timeElapsed, int timeSinceMechCore) {
        if (ReadyForNextState()) {
            mPokerGame.ChangeState(mNextState);
            // Clearing after the change stops the same request from firing again on the next tick.
            mNextState = kStateInvalid;
        }
    }

    public boolean IsWaitingForUserInput() {
        return false;
    }

    public boolean ReadyForNextState() {
        return mNextState != kStateInvalid;
    }

    public byte GetNextState() {
        return mNextState;
    }

    public void SetNextState(byte stateId) {
        // MUST NOT Change to another state if the game is over
        if (mNextState != kStateGameOver) {
            mNextState = stateId;
        }
    }

    public void GoToNextGameState() {
    }

    public void Read(FileSegmentStream stream) {
    }

    public void Write(FileSegmentStream stream) {
    }

    public void SetGameScene(GameScene gameScene) {
        mGameScene = gameScene;
    }

    public void SetWaitingTime(int time) {
        mPokerGame.SetWaitingTime(time);
    }

    public void HidePopup() {
        // Hiding is asked for only when a popup is showing, so calling this with none open does
        // nothing.
        if ((mGameScene.GetCurrentPopup() != null)) {
            mGameScene.HidePopup();
        }
    }

    public void HandlePopup(byte command) {
        if (!mPokerGame.IsInSkipMode()) {
            mGameScene.HandlePopup(command);
        }
    }

    public void UpdateHumanPlayerStackUI() {
        // mGameScene starts null and is set only by SetGameScene, so that call must come before
        // this method or the popup helpers are used.
        PlayerViewportManager playerViewportMgr = mGameScene.GetPlayerViewportManager();
        PokerTable pokerTable = mPokerGame.GetTexasPokerTable();
        playerViewportMgr.GetHumanPlayerViewport().SetStackText(pokerTable.GetHumanPlayer().GetChip());
    }
}
