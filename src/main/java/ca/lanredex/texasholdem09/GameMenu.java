package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlFont;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Text;

/**
 * Game Menu Scene
 * 
 */
public class GameMenu extends SelectorMenu {

    /**
     * Nothing to do.
     */
    public static final byte popUpStateNone = (byte) 0xFF;

    /**
     * Handling Intro Tutorials.
     */
    public static final byte handleIntroTutorials = 0x00;
    /**
     * Handling Last Game Result.
     */
    public static final byte handleLastGameResult = 0x01;
    /**
     * Handling Bankruptcy.
     */
    public static final byte handleBankruptcy = 0x02;
    /**
     * Handling Chip Gain.
     */
    public static final byte handleChipGain = 0x03;
    /**
     * Handling Game Milestones overview.
     */
    public static final byte handleMilestones = 0x04;
    /**
     * Handling Unlocked Casinos overview.
     */
    public static final byte handleUnlockedCasinos = 0x05;
    /**
     * Handling Tournament Tutorials.
     */
    public static final byte handleTournamentTutorials = 0x06;
    /**
     * Handling The various Game Challenges that can be presented.
     */
    public static final byte handleGameChallenges = 0x07;
    /**
     * Loading the ending Pop up.
     */
    public static final byte loadPopUpEnding = 0x08;

    /**
     * There is no PopUp
     */
    public static final byte popupNone = (byte) 0xFF;
    /**
     * These ids are written as bytes through GameMenuSettings and passed back to ShowPopup by
     * ResumePopUp. Changing a value changes what a saved id reopens.
     */
    public static final byte tutorialCareerGamePopup = 0x00;
    public static final byte tutorialAdvisorPopup = 0x01;
    public static final byte tournamentEliminationPopup = 0x02;
    public static final byte abandonPopup = 0x03;
    public static final byte tournamentFinalRoundEliminationPopup = 0x04;
    public static final byte tournamentVictoryPopup = 0x05;
    public static final byte bankruptcyPopup = 0x06;
    public static final byte firstCasinoUnlockedPopup = 0x07;
    /**
     * This has the same value 0x07 as firstCasinoUnlockedPopup, so a switch can list only one of
     * the two. ShowPopup lists firstCasinoUnlockedPopup.
     */
    public static final byte jimmysDiveUnlockedPopup = 0x07;
    public static final byte elGranTacoUnlockedPopup = 0x08;
    public static final byte klondikeUnlockedPopup = 0x09;
    /**
     * 0x08 to 0x0B are reached from HandleUnlockedCasinos as 7 plus casino 1 to 4, so they must
     * stay consecutive.
     */
    public static final byte sphinxUnlockedPopup = 0xA;
    public static final byte neptuneUnlockedPopup = 0xB;
    public static final byte tutorialTournamentPopup = 0xC;
    public static final byte headsUpChallengePopup = 0xD;
    public static final byte proGameChallengePopup = 0xE;

    public Text mLocationInfoText;
    // Flag used to know if it is an intro or if it is return from another
    // scene.
    public boolean mIsIntro = true;
    public CareerState mCareerState;
    public GameSettings mGameSettings;
    /**
     * This is the scene's copy of the pop up step. SetPopupState keeps it equal to the saved value
     * in GameMenuSettings.
     */
    public byte mPopUpState;
    /**
     * stores the currently opened Popup
     */
    public byte mCurrentGameMenuPopupId;

    /**
     * Constructs the Object.
     * 
     * @param wid
     *            the scene's width
     * @param hgt
     *            the scene's height
     */
    public GameMenu(final int wid, final int hgt) {
        super(wid, hgt);
        mCareerState = GameApp.Get().GetCareerState();
        mGameSettings = GameApp.Get().GetGameSettings();
        mPopUpState = popUpStateNone;
        mCurrentGameMenuPopupId = popupNone;
    }

    /**
     * Destructs the Object.
     */
    public void destruct() {
    }

    /**
     * {@inheritDoc}
     */
    public void GetEntryPoints() {
        super.GetEntryPoints();

        // The location info text is hidden while a pop up shows and shown again when it hides.
        mLocationInfoText = Text.Cast(mPackage.GetEntryPoint(7), null);
    }

    /**
     * {@inheritDoc}
     */
    public void Initialize() {
        super.Initialize();

        mIsIntro = true;
        // Both values are restored from GameMenuSettings, so a sequence cut short by leaving the
        // scene resumes at the same step and pop up.
        mPopUpState = GameApp.Get().GetGameMenuSettings().GetPopUpState();
        mCurrentGameMenuPopupId = GameApp.Get().GetGameMenuSettings()
                .GetCurrentPopUpId();

        // Without a focused location yet, start on the default casino.
        int index = (mFocusedSelectionIndex == 0)
                ? FindDefaultCasino() : mFocusedSelectionIndex;
        // The selector is set before Update, which reads mFocusedSelectionIndex back from it. A
        // focused index of 0 also reruns the default search.
        HorizontalSelector.Initialize(mSelector, index);

        // This runs before Update so that any resumed or next pop up is chosen first. The texts
        // and soft keys are then refreshed for the selection.
        ResumePopUp();

        Update();

        SetLockGrid();
    }

    /**
     * {@inheritDoc}
     */
    public void ReceiveFocus() {
        mView.RegisterInGlobalTime();

        super.ReceiveFocus();
    }

    /**
     * {@inheritDoc}
     */
    public void Unload() {
        super.Unload();
    }

    /**
     * {@inheritDoc}
     */
    public boolean OnCommand(int commandId) {
        boolean consumed = false;
        if (!consumed) {
            consumed = true;
            switch (commandId) {
                case 5:
                case 6:
                case 7:
                    // With a pop up open these commands go to HidePopup instead of running
                    // straight away.
                    HidePopupIfNeededAndExecute(commandId);
                    break;
                case 15:
                    CreateHeadsUpGame();
                    break;
                case 17:
                    mCareerState.SetHeadsUpHeroCharacterPortrait(-1);
                    break;
                case 19:
                    CreateProGame();
                    break;
                case 21:
                    mCareerState.ProGameChallengeDeclined();
                    break;
                case 22:
                    // The message pop ups in ShowPopup use command 22. Hiding with 23 sends the
                    // sequence back into HandlePopUps for its next step.
                    HidePopup(23);
                    break;
                case 23:
                    HandlePopUps();
                    break;
                case 24:
                    HidePopup();
                    break;
                default:
                    consumed = false;
                    break;
            }

        }

        // Commands not listed here fall through to SelectorMenu.
        return consumed || super.OnCommand(commandId);
    }

    /**
     * {@inheritDoc}
     */
    public void OnTime(int timeId, int timeStamp) {
        super.OnTime(timeId, timeStamp);
        if ((mCurrentPopup != null) && mCurrentPopup.IsLoaded()) {
            // A pop up in state 4 that has lost focus takes it back on each tick.
            if (mCurrentPopup.GetState() == 4
                    && !mCurrentPopup.HasFocus()) {
                mCurrentPopup.TakeFocus();
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public boolean OnMsg(Component poSender, int msgCode, int msgData) {
        boolean consumed = false;
        if (poSender == mSelector) {
            if (msgCode == -111) {
                if (msgData == 1) {
                    // This refreshes only when the selection really moved, so repeated selection
                    // messages for the same index cost nothing.
                    if (mFocusedSelectionIndex != mSelector
                            .GetSingleSelection()) {
                        consumed = true;

                        Update();
                    }
                }
            }
        }
        return consumed || super.OnMsg(poSender, msgCode, msgData);
    }

    /**
     * {@inheritDoc}
     */
    public boolean OnKeyUp(int keyCode) {
        boolean consumed = false;
        if (!consumed) {
            if (keyCode == 16) {
                // The location info key works only once every pop up step is done. Earlier steps
                // may still own the screen.
                if (mPopUpState == loadPopUpEnding) {
                    ShowLocationInfoPopup();
                    consumed = true;
                }
            }
        }

        return consumed || super.OnKeyUp(keyCode);
    }

    /**
     * {@inheritDoc}
     */
    public boolean OnKeyDownOrRepeat(int keyCode) {
        boolean consumed = false;
        switch (keyCode) {
        default:
            break;
        }

        return consumed || super.OnKeyDownOrRepeat(keyCode);
    }

    /**
     * {@inheritDoc}
     */
    public void OnPopupShown() {
        SetLocationInfoVisible(false);
        super.OnPopupShown();
    }

    /**
     * {@inheritDoc}
     */
    public void OnPopupHidden() {
        // The challenge prompts do not use command 23, so the sequence is resumed here. By then
        // the state is loadPopUpEnding, so this call ends the sequence.
        if ((mCurrentGameMenuPopupId == proGameChallengePopup)
                || (mCurrentGameMenuPopupId == headsUpChallengePopup)) {
            HandlePopUps();
        }

        // The id is cleared after HandlePopUps. A resumed scene then reopens nothing that has
        // already been closed.
        SetCurrentGameMenuPopupId(popupNone);
        SetLocationInfoVisible(true);

        super.OnPopupHidden();
    }

    /**
     * Prompts for a tournament if one is available at the focused location,
     * otherwise starts a regular game.
     */
    public void SetTournamentPromptIfAvailable() {
        int location = mFocusedSelectionIndex;

        // This acts only at loadPopUpEnding, so pressing select during the pop up sequence starts
        // no game. Command 7 is the one that leads to CreateStandardGame.
        if (mCareerState.IsLocationAvailable(location)
                && mPopUpState == loadPopUpEnding) {
            if (IsTournamentAvailable()) {
                AddPromptPopup(6, 7, 12, true, 19);
            } else {
                // Proceed to regular game
                OnCommand(7);
            }
        }
    }

    /**
     * @return true if the focused location holds the next tournament and the
     *         player has enough chips for its buy in.
     */
    public boolean IsTournamentAvailable() {
        int location = mFocusedSelectionIndex;
        // Buy in mode 2 is the mode CreateTournamentGame sets.
        return (mCareerState.IsNextTournament(location) && (mCareerState
                .GetBankRoll() >= GameSettings.GetBuyInCostStatic(location,
                2)));
    }

    /**
     * @return create a abandon game string.
     */
    public FlString CreateAbandonString() {
        int entryPoint;

        if (mGameSettings.IsGameMenuModeTournament()) {
            entryPoint = 15;
        } else {
            entryPoint = 14;
        }

        // Entry 15 is used for tournament mode and 14 otherwise.
        return CreateChipsString(entryPoint);
    }

    /**
     * @return create a game string that includes the chips.
     */
    public FlString CreateChipsString(final int entryPointNumber) {
        FlString chipsStringTag = new FlString(StringUtils
                .CreateString("[CHIPS]"));
        FlString message = FlString.Cast(
                mPackage.GetEntryPoint(entryPointNumber), null);
        message = new FlString(message);
        // This reads the chip income when the pop up is built. HandlePopUps resets that income
        // only after the last game result pop up is created.
        Utilities.StringReplacer(message, chipsStringTag, new FlString(
                mCareerState.GetLatestChipsIncome()));

        return message;
    }

    /**
     * @return create a Heads up game string.
     */
    public FlString CreateHeadsUpString() {
        // The portrait minus 18 picks the opponent name. For example, portrait 19 gives 1 and so
        // entry 9.
        int casinoCharacterId = mCareerState.GetHeadsUpHeroCharacterPortrait()
                - 18;
        FlString opponent = FlString
                .Cast(
                        mPackage
                                .GetEntryPoint(8
                                        + casinoCharacterId), null);
        FlString msg = FlString.Cast(mPackage
                .GetEntryPoint(13), null);
        msg = new FlString(msg);
        Utilities.StringReplacer(msg, new FlString(StringUtils
                .CreateString("[OPPONENT]")), opponent);
        // The buy in uses the stored game location, not the focused one.
        Utilities.StringReplacer(msg, new FlString(StringUtils
                .CreateString("[CHIPS]")),
                new FlString(GameSettings.GetBuyInCostStatic(mGameSettings
                        .GetLocation(), 0)));

        return msg;
    }

    /**
     * @return create a Pro game string.
     */
    public FlString CreateProGameString() {
        return FlString.Cast(mPackage
                .GetEntryPoint(12), null);
    }

    /**
     * @return create a winning tournament string.
     */
    public FlString CreateTournamentVictoryString() {
        return CreateChipsString(16);
    }

    /**
     * @return create a eliminated final round tournament string.
     */
    public FlString CreateTournamentFinalRoundEliminationString() {
        return CreateChipsString(17);
    }

    /**
     * @return create a eliminated tournament string.
     */
    public FlString CreateTournamentEliminationString() {
        FlString message = FlString.Cast(mPackage
                .GetEntryPoint(18),
                null);
        message = new FlString(message);

        return message;
    }

    /**
     * @return create a "newly unlock new casino" string.
     */
    public FlString CreateNewlyUnlockedCasinoString() {
        FlString message = FlString.Cast(mPackage
                        .GetEntryPoint(22), null);
        message = new FlString(message);

        return message;
    }

    /**
     * @return create a bankruptcy string.
     */
    public FlString CreateBankruptcyString() {
        FlString message = FlString.Cast(mPackage
                .GetEntryPoint(23), null);
        message = new FlString(message);

        return message;
    }

    /**
     * Sets up the next game, pays its buy in and starts it.
     */
    public void CreateGame() {
        // The mode must already be set by the caller. SetGameSettings checks it for the pro and
        // tournament cases.
        SetGameSettings();
        GameApp.Get().GetStatistics().OnGameStart();

        // This runs after SetGameSettings, so the buy in is taken with the location and mode just
        // set.
        mCareerState.DecreaseBankRoll(mGameSettings.GetBuyInCost());

        if (mGameSettings.IsGameMenuModeTournament()) {
            mCareerState
                    .ResetNextTournament();
        }
        OnCommand(-74);

    }

    public void CreateHeadsUpGame() {
        mGameSettings.SetGameMenuGameMode(0);

        CreateGame();
    }

    public void CreateProGame() {
        mGameSettings.SetGameMenuGameMode(3);

        CreateGame();
    }

    public void CreateStandardGame() {
        mGameSettings.SetGameMenuGameMode(1);

        CreateGame();
    }

    public void CreateTournamentGame() {
        mGameSettings
                .SetGameMenuGameMode(2);

        CreateGame();
    }

    /**
     * @return the last played casino, or the closest lower one the player can
     *         afford.
     */
    public int FindDefaultCasino() {
        // This starts from the stored location and walks down until the standard buy in is
        // affordable. For example, from 3, if 3 and 2 are too dear but 1 is not, it returns 1. It
        // never goes below 0, even if 0 is unaffordable.
        int casinoId = mGameSettings.GetLocation();

        // while the player cannot afford the casino.
        while ((casinoId > 0)
                && (mCareerState.GetBankRoll() < GameSettings
                        .GetBuyInCostStatic(casinoId, 1))) {
            --casinoId;
        }

        return casinoId;
    }

    /**
     * Handle all the PopUps sequentially.
     */
    public void HandlePopUps() {
        // Each step's test runs whenever mPopUpState matches it. One call therefore runs several
        // steps in order when they show nothing, and stops at the first step that opens a pop up.
        boolean showNextPromptPopUp = false;

        // While a tutorial shows, the state stays at handleIntroTutorials. None of the later steps
        // match, and the next call checks the tutorials again.
        if ((mPopUpState == handleIntroTutorials)
                && HandleIntroTutorials()) {
            SetPopupState(handleLastGameResult);
        }
        if (mPopUpState == handleLastGameResult) {
            showNextPromptPopUp = HandleLastGameResult();
            // The state moves on before the return, so the call after this pop up closes starts at
            // bankruptcy rather than showing the result again.
            SetPopupState(handleBankruptcy);
            if (!showNextPromptPopUp) {
                return;
            }
        }
        if (mPopUpState == handleBankruptcy) {
            // Reset the Chips from the last Game (Tournament or PlayGame).
            mCareerState.ResetLatestChipsIncome();
            showNextPromptPopUp = HandleBankruptcy();
            SetPopupState(handleChipGain);
            if (!showNextPromptPopUp) {
                return;
            }

        }
        if (mPopUpState == handleChipGain) {
            if (HandleChipGain()) {
                SetPopupState(handleMilestones);
            } else {
                // The else branch keeps the step and leaves the select soft key at command 0.
                mSelectSoftKey.SetCommand(0);
            }
        }
        if (mPopUpState == handleMilestones) {
            // From this step on, select sends command 5.
            mSelectSoftKey.SetCommand(5);

            if (HandleMilestones()) {
                SetPopupState(handleUnlockedCasinos);
            }
        }
        if (mPopUpState == handleUnlockedCasinos) {
            // While a newly unlocked casino shows, the state stays here, so later passes check the
            // casinos again.
            if (HandleUnlockedCasinos()) {
                SetPopupState(handleTournamentTutorials);
            }
        }
        if (mPopUpState == handleTournamentTutorials) {
            if (HandleTournamentTutorial()) {
                SetPopupState(handleGameChallenges);
            }
        }
        if (mPopUpState == handleGameChallenges) {
            // If the HandleGameChallenge did something and show a prompt pop up
            // we do return
            showNextPromptPopUp = HandleGameChallenges();
            // The state is set before the return, so the next call, from OnPopupHidden for a
            // challenge, goes straight to the ending.
            SetPopupState(loadPopUpEnding);
            if (!showNextPromptPopUp) {
                return;
            }
        }
        if (mPopUpState == loadPopUpEnding) {
            // mPopUpState itself stays at loadPopUpEnding for this scene. The saved settings are
            // reset by OnHandlePopUpsDone, so the next Initialize starts from the tutorials.
            mCareerState.ResetLastGameResult();

            OnHandlePopUpsDone();
        }

    }

    /**
     * @return true if the behavior need to go to the next state and false if we
     *         stay in the same state.
     */
    public boolean HandleIntroTutorials() {
        boolean goNextMode = true;
        TutorialManager tutorialManager = GameApp.Get().GetTutorialManager();
        // Tutorial 1 takes priority over tutorial 2. Only one shows per call.
        if (tutorialManager.HandleTutorial((byte) 1, this,
                22)) {
            // Only the id is recorded here, so ResumePopUp can reopen this tutorial with ShowPopup
            // after the scene returns.
            SetCurrentGameMenuPopupId(tutorialCareerGamePopup);
            goNextMode = false;
        } else if (tutorialManager.HandleTutorial((byte) 2,
                this, 22)) {
            SetCurrentGameMenuPopupId(tutorialAdvisorPopup);
            goNextMode = false;
        }

        return goNextMode;
    }

    /**
     * @return true if no pop up was shown for the last game result.
     */
    public boolean HandleLastGameResult() {
        boolean hasShow = false;

        // Result 6 shows the elimination pop up here and the bankruptcy pop up on the next pass.
        // Result 7 updates the stats here and is also a bankruptcy.
        switch (mCareerState.GetLastGameResult()) {
        case 1:
            ShowPopup(tournamentVictoryPopup);
            hasShow = true;
            break;
        case 2:
            ShowPopup(tournamentFinalRoundEliminationPopup);
            hasShow = true;
            break;
        case 3:
        case 6:
            ShowPopup(tournamentEliminationPopup);
            hasShow = true;
            break;
        case 4:
            // An abandon with no chip income shows nothing, but the stats are still updated.
            if (mCareerState.GetLatestChipsIncome() > 0) {
                ShowPopup(abandonPopup);
                hasShow = true;
            }

            UpdateStats();

            break;
        case 7:
            UpdateStats();
            break;
        default:
            break;
        }

        return !hasShow;
    }

    public void UpdateStats() {
        GameApp.Get().GetStatistics().OnGameAbandoned();
        mCareerState
                .ResetGameMenuGameMode();
    }

    /**
     * @return false if the bankruptcy pop up was shown, true otherwise.
     */
    public boolean HandleBankruptcy() {
        boolean goNextMode = true;

        switch (mCareerState.GetLastGameResult()) {
        case 5:
        case 6:
        case 7:
            ShowPopup(bankruptcyPopup);
            goNextMode = false;
            break;
        default:
            break;
        }

        return goNextMode;
    }

    /**
     * @return always true.
     */
    public boolean HandleChipGain() {
        boolean goNextMode = true;

        if (!mBankRoll.IsBankRollUpToDate()) {
            mBankRoll.StartAnimation();
            mCareerState.ResetPreviousBankRoll();
        }

        return goNextMode;
    }

    /**
     * @return always true.
     */
    public boolean HandleMilestones() {
        return true;
    }

    /**
     * @return true if the player has not yet unlock a new casino, false if he
     *         has.
     */
    public boolean HandleUnlockedCasinos() {
        boolean goNextMode = true;
        // Only casinos 1 to 4 are checked, and only the first newly unlocked one is shown per
        // call. For example, casino 2 shows pop up 9, which NewLocationPopup receives as 2.
        for (int loop = 1; loop < 5; ++loop) {
            if (mCareerState.IsCasinoNewlyUnlocked(loop)) {
                ShowPopup((byte) (loop + firstCasinoUnlockedPopup));

                goNextMode = false;

                break;
            }
        }

        return goNextMode;
    }

    /**
     * @return false if the tournament tutorial was shown, true otherwise.
     */
    public boolean HandleTournamentTutorial() {
        boolean goNextMode = true;
        // No tournament tutorial is offered while GetNextTournament() is 6.
        if ((mCareerState.GetNextTournament() != 6)
                && GameApp.Get().GetTutorialManager().HandleTutorial(
                        (byte) 0, this,
                        22)) {
            SetCurrentGameMenuPopupId(tutorialTournamentPopup);
            goNextMode = false;
        }

        return goNextMode;
    }

    /**
     * @return true if no Game Challenge was shown, false if one is displayed.
     */
    public boolean HandleGameChallenges() {
        boolean goNextMode = true;

        // A heads up challenge takes priority over a pro game challenge.
        if (mCareerState.IsChallengedToHeadsUpGame()) {
            ShowPopup(headsUpChallengePopup);
            goNextMode = false;
        } else if (mCareerState
                .IsChallengedToProGame()) {
            ShowPopup(proGameChallengePopup);
            goNextMode = false;
        }

        return goNextMode;
    }

    /**
     * Set the Buy Ins Text.
     */
    public void SetBuyInText() {
        int location = mFocusedSelectionIndex;

        FlString buyInsString = FlString.Cast(mPackage
                .GetEntryPoint(5), null);
        buyInsString = new FlString(buyInsString);
        buyInsString.AddAssign(StringUtils.CreateString(" : "));
        buyInsString
                .AddAssign(new FlString(GameSettings.GetBuyInCostStatic(
                        location, 1)));

        Text availabilityText = Text.Cast(mPackage
                .GetEntryPoint(4), null);
        availabilityText.SetCaption(buyInsString);

        // Pick the text font according to the location's availability
        FlFont flFont = null;
        MetaPackage metaPkg = GameLibrary.GetPackage(1769526);
        ca.lanredex.flight.Package pkg = metaPkg.GetPackage();

        if (mCareerState.IsLocationAvailable(location)) {
            flFont = FlFont.Cast(pkg
                    .GetEntryPoint(4), null);

            // With a tourney available, the text goes to the top, leaving room below for the
            // tournament availability line.
            if (IsTournamentAvailable()) {
                // Set's the text on top of the view port if a tourney is
                // available
                availabilityText.SetTopLeft(availabilityText.GetRectLeft(),
                        (short) 0);
            } else {
                // Centers text on view port
                availabilityText.SetTopLeft(availabilityText.GetRectLeft(),
                        (short) (availabilityText.GetViewport().GetRectHeight()
                                / 2 - availabilityText.GetRectHeight() / 2));
            }
        } else {
            flFont = FlFont.Cast(pkg
                    .GetEntryPoint(2), null);
            // Set the text on top of the view port if the location is
            // unavailable.
            availabilityText.SetTopLeft(availabilityText.GetRectLeft(),
                    (short) 0);
        }
        availabilityText.SetFont(flFont);

        // The package is released after SetFont, which is the last use of pkg.
        GameLibrary.ReleasePackage(metaPkg);
    }

    /**
     * Set the Availability text.
     */
    public void SetAvailabilityText() {
        int location = mFocusedSelectionIndex;

        FlString availabilityTextString;
        if (mCareerState.IsLocationAvailable(location)) {
            if (IsTournamentAvailable()) {
                availabilityTextString = FlString.Cast(mPackage
                        .GetEntryPoint(19),
                        null);
                availabilityTextString = new FlString(availabilityTextString);
                availabilityTextString.AddAssign(StringUtils.CreateString(" : "));

                // Setting the availability text string.
                availabilityTextString
                        .AddAssign(new FlString(GameSettings
                                .GetBuyInCostStatic(location,
                                        2)));
            } else {
                availabilityTextString = FlString.Cast(mPackage
                        .GetEntryPoint(25), null);
                availabilityTextString = new FlString(availabilityTextString);
            }
        } else {
            // An unavailable location reads entry 21 if the casino is unlocked and entry 20 if it
            // is still locked.
            if (mCareerState.IsCasinoUnlocked(location)) {
                availabilityTextString = FlString
                        .Cast(
                                mPackage
                                        .GetEntryPoint(21),
                                null);
            } else {
                availabilityTextString = FlString
                        .Cast(
                                mPackage
                                        .GetEntryPoint(20),
                                null);
            }
            availabilityTextString = new FlString(availabilityTextString);
        }

        Text availabilityText = Text.Cast(mPackage
                .GetEntryPoint(6), null);
        availabilityText.SetCaption(availabilityTextString);
    }

    /**
     * Set the Game Settings for the next game.
     */
    public void SetGameSettings() {
        int component = mFocusedSelectionIndex;

        if (mGameSettings.IsGameMenuModeProGame()) {
            // A pro game always uses location 4, whichever casino is focused.
            component = 4;
        }

        mGameSettings.SetLocation(component);
        // The difficulty takes the same index as the location.
        mGameSettings.SetDifficulty(component);
        // Tournaments start at round 1, and every other mode uses 0.
        mGameSettings.SetTournamentRound(mGameSettings
                .IsGameMenuModeTournament() ? 1 : 0);
        mGameSettings.SetBlind(0);
    }

    /**
     * Update all the menu
     */
    public void Update() {
        // The focused index is taken from the selector first, so the texts and soft keys below all
        // describe the same location.
        mFocusedSelectionIndex = mSelector.GetSingleSelection();

        UpdateIcons(true);
        SetBuyInText();
        SetAvailabilityText();
        UpdateSoftKeys();
    }

    /**
     * Update the Icons that represent the various information about the
     * currently focused location.
     * 
     * @param animate
     *            true if the Icons update need to be animated or not.
     */
    public void UpdateIcons(boolean animate) {
    }

    /**
     * set the SoftKey Text according to the Focused Casino.
     */
    public void UpdateSoftKeys() {
        FlString sentenceString;
        int sentenceCommand;

        if (mCareerState.IsLocationAvailable(mFocusedSelectionIndex)) {
            sentenceString = FlString.Cast(mPackage
                    .GetEntryPoint(24), null);
            sentenceCommand = 5;
        }
        else {
            sentenceString = FlString.Cast(mPackage
                    .GetEntryPoint(25), null);
            // At an unavailable location, select is given command 0 with the entry 25 caption.
            sentenceCommand = 0;
        }
        sentenceString = new FlString(sentenceString);
        mSelectSoftKey.SetCaption(sentenceString);
        mSelectSoftKey.SetCommand(sentenceCommand);
    }

    /**
     * Locks the location grid.
     */
    public void SetLockGrid() {
    }

    /**
     * Start the "lock" scrolling animation.
     * 
     * @param goLeft
     *            flag that inform if we want to scroll left or not.
     */
    public void StartCasinoScrollingAnimation(boolean goLeft) {
    }

    /**
     * Stop the currently playing "lock" scrolling animation.
     */
    public void StopCasinoScrollingAnimation() {
    }

    /**
     * Start the Sprite Switch (main casino background) animation.
     */
    public void StartSwitchCasinoSprite() {
    }

    /**
     * Finalize the animation after the Sprite Switch animation ended.
     */
    public void FinalizeSwitchCasinoSprite() {
    }

    /**
     * @return true if the currently focused component is ready to switch to
     *         another casino Sprite.
     */
    public boolean IsCasinoSpriteSwitchReady() {
        return true;
    }

    /**
     * Resets the saved pop up settings once all the pop ups are handled.
     */
    public void OnHandlePopUpsDone() {
        GameApp.Get().GetGameMenuSettings().Reset();
    }

    /**
     * Hide the DialogOverlay if needed and Execute the desired command. If not,
     * the command is just executed.
     * 
     * @param commandID
     *            the command to execute.
     */
    public void HidePopupIfNeededAndExecute(final int commandID) {
        // Just execute the command if there are no message shown
        if (mCurrentPopup == null) {
            // Command 5 may still turn into a tournament prompt or a standard game, depending on
            // the focused location.
            switch (commandID) {
            case 5:
                SetTournamentPromptIfAvailable();
                break;
            case 6:
                CreateTournamentGame();
                break;
            case 7:
                CreateStandardGame();
                break;
            default:
                break;
            }
        } else {
            HidePopup(commandID);
        }
    }

    /**
     * set if the bottom-left Casino Location Info Text is visible or not.
     * 
     * @param visible
     *            set's the bottom-left Casino Location Info visible if set to
     *            true (invisible otherwise)
     */
    public void SetLocationInfoVisible(boolean visible) {
        mLocationInfoText.SetVisible(visible);
    }

    /**
     * Creates and show the Advanced Casino Info Popup.
     */
    public void ShowLocationInfoPopup() {
        if (mCurrentPopup == null) {
            LocationInfoPopup dialogAdvancedCasinoInfo = new LocationInfoPopup(
                    this, mSelectSoftKey, mClearSoftKey, mFocusedSelectionIndex,
                    mCareerState
                            .IsNextTournament(mFocusedSelectionIndex));
            AddPopup(dialogAdvancedCasinoInfo, true);
        } else // close it upon subsequent user press
        if (mCurrentPopup.GetId() == 3) {
            HidePopup();
        }
    }

    /**
     * Shows the pop up with the given id.
     * 
     * @return false if a tutorial pop up was skipped because tutorials are
     *         disabled, true otherwise.
     */
    public boolean ShowPopup(final byte currentGameMenuPopupId) {
        boolean hasShown = true;
        // The id is saved before the pop up is built. If the scene is left, ResumePopUp then
        // reopens the same one.
        SetCurrentGameMenuPopupId(currentGameMenuPopupId);

        switch (mCurrentGameMenuPopupId) {
        case tutorialCareerGamePopup:
            // Tutorials that are turned off return false, so ResumePopUp goes on with the sequence
            // instead of waiting.
            if (GameApp.Get().GetSettings().IsTutorialEnabled()) {
                AddPopup(new TutorialPopup(this, mSelectSoftKey, mClearSoftKey,
                        (byte) 1,
                        22), false);
            } else {
                hasShown = false;
            }
            break;
        case tutorialAdvisorPopup:
            if (GameApp.Get().GetSettings().IsTutorialEnabled()) {
                AddPopup(new AdvisorPopup(this, mSelectSoftKey, mClearSoftKey,
                        (byte) 1), false);
            } else {
                hasShown = false;
            }
            break;
        case tournamentEliminationPopup:
            AddMessagePopup(CreateTournamentEliminationString(),
                    22);
            break;
        case abandonPopup:
            AddMessagePopup(CreateAbandonString(), 22);
            break;
        case tournamentFinalRoundEliminationPopup:
            AddMessagePopup(CreateTournamentFinalRoundEliminationString(),
                    22);
            break;
        case tournamentVictoryPopup:
            AddMessagePopup(CreateTournamentVictoryString(),
                    22);
            break;
        case bankruptcyPopup:
            AddMessagePopup(CreateBankruptcyString(), 22);
            break;
        case firstCasinoUnlockedPopup:
        case elGranTacoUnlockedPopup:
        case klondikeUnlockedPopup:
        case sphinxUnlockedPopup:
        case neptuneUnlockedPopup:
            AddPopup(new NewLocationPopup(this, mSelectSoftKey, mClearSoftKey,
                    mCurrentGameMenuPopupId
                            - firstCasinoUnlockedPopup), false);
            break;
        case tutorialTournamentPopup:
            if (GameApp.Get().GetSettings().IsTutorialEnabled()) {
                AddPopup(new TutorialPopup(this, mSelectSoftKey, mClearSoftKey,
                        (byte) 0, 22),
                        false);
            } else {
                hasShown = false;
            }
            break;
        case headsUpChallengePopup:
            AddPromptPopup(14,
                    16,
                    CreateHeadsUpString(), false);
            break;
        case proGameChallengePopup:
            AddPromptPopup(18,
                    20,
                    CreateProGameString(), false);
            break;
        case popupNone:
        default:
            break;
        }

        return hasShown;
    }

    /**
     * @param popUpState
     *            the pop up state.
     */
    public void SetPopupState(final byte popUpState) {
        mPopUpState = popUpState;
        // The scene field and the saved settings are written together, so a resumed scene sees the
        // same step.
        GameApp.Get().GetGameMenuSettings().SetPopUpState(
                mPopUpState);
    }

    /**
     * @param dialogId
     *            the dialog id.
     */
    public void SetCurrentGameMenuPopupId(final byte dialogId) {
        mCurrentGameMenuPopupId = dialogId;
        GameApp.Get().GetGameMenuSettings().SetPopUpId(
                mCurrentGameMenuPopupId);
    }

    /**
     * Resume the current pop up if there was one showed before.
     */
    public void ResumePopUp() {
        boolean proceedToNextPopUp = true;

        if (mCurrentGameMenuPopupId != popupNone) {
            // A pop up that really showed waits for its own close. A skipped tutorial, or no saved
            // pop up, lets the sequence carry on.
            if (ShowPopup(mCurrentGameMenuPopupId)) {
                proceedToNextPopUp = false;
            }
        }

        if (proceedToNextPopUp) {
            HandlePopUps();
        }
    }
}
