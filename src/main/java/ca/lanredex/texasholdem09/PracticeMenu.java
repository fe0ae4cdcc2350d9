/*
 * Menu where the player picks level, game type and blind level for a practice game. GetEntryPoints
 * looks up three selectors, and Initialize sets them up and fills the blind captions. Changing the
 * game type refreshes those captions through OnMsg, and command -77 copies the choices into
 * GameSettings before -74 is forwarded.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Text;

public class PracticeMenu extends SelectorMenu {
	public Selector mLevelSelector;

	public Selector mGameTypeSelector;

	public Selector mBlindsSelector;

	public PracticeMenu(final int backgroundXOffset,
			final int backgroundYOffset) {
		super(backgroundXOffset, backgroundYOffset);
		SetCursor(new Cursor());
		SetSelectionBar(new SelectionBar());
	}

	public void destruct() {
	}

	public void GetEntryPoints() {
		super.GetEntryPoints();
		mLevelSelector = Selector.Cast(mPackage.GetEntryPoint(6), null);
		mGameTypeSelector = Selector.Cast(mPackage.GetEntryPoint(7), null);
		mBlindsSelector = Selector.Cast(mPackage.GetEntryPoint(8), null);
	}

	public void Unload() {
		mLevelSelector = null;
		mGameTypeSelector = null;
		mBlindsSelector = null;
		super.Unload();
	}

	public void Initialize() {
		super.Initialize();
		// The bank roll is hidden on this menu.
		mBankRoll.SetBankRollVisibility(false);

		HorizontalSelector.Initialize(mLevelSelector, 0);
		HorizontalSelector.Initialize(mGameTypeSelector, 1);
		HorizontalSelector.Initialize(mBlindsSelector, 0);

		// The count returned by the vertical selector setup is kept as the number of visible menu
		// rows.
		mNbVisibleElements = VerticalSelector.Initialize(mSelector, 0);
		UpdateBlindSelection();
		GameApp.Get().GetTutorialManager()
				.HandleTutorial((byte) 4, this);
	}


	public boolean OnCommand(final int command) {
		// Store the chosen settings before forwarding the accept command
		boolean bHasProcessed = false;
		// The settings are written before -74 is dispatched, and that dispatch goes back through
		// this method, which hands it to the superclass because it is not -77.
		if (command == -77) {
			SetGameSettings();
			OnCommand(-74);
			bHasProcessed = true;
		}
		if (!bHasProcessed) {
			bHasProcessed = super.OnCommand(command);
		}
		return bHasProcessed;
	}

	/**
	 * Only -111 from the game type selector is handled here; any other message, including -111
	 * from other components, goes to the superclass.
	 */
	public boolean OnMsg(final Component comp, final int param1, final int param2) {
		boolean bReturnValue = false;
		if ((param1 == -111)
				&& (comp == mGameTypeSelector)) {
			UpdateBlindSelection();
			bReturnValue = true;
		}
		if (!bReturnValue) {
			bReturnValue = super.OnMsg(comp, param1, param2);
		}
		return bReturnValue;
	}

	/**
	 * Returns the selector that the current row forwards focus to, or null when the row keeps
	 * focus itself; a forwarded component is assumed to be a Selector.
	 */
	public Scroller GetPenMoveHScrollingComponent() {
		final Selection selection = mSelector.GetSelectionAt(mSelector
				.GetSingleSelection());
		Selector hScroller = null;

		if (selection.ForwardFocus() != selection) {
			hScroller = (Selector) selection.ForwardFocus();
		}
		return hScroller;
	}

	/**
	 * Returns the highest unlocked location among 0, 2 and 4, or 6 if none of them is unlocked.
	 * For example, with 0 to 3 unlocked the loop ends on 2.
	 */
	public int GetBestUnlockedLocation() {
		int bestUnlockedLocation = 6;

		for (int i = 0; i < 5; ++i) {
			if (GameApp.Get().GetCareerState().IsCasinoUnlocked(i)) {
				// Locations 1 and 3 are never used for practice games
				if ((i != 1)
						&& (i != 3)) {
					bestUnlockedLocation = i;
				}
			}
		}

		return bestUnlockedLocation;
	}

	/**
	 * Level selections 0, 1 and 2 map to difficulties 0, 2 and 4; any other selection leaves 6.
	 */
	public int GetDifficulty() {
		int iGameDifficulty = 6;
		switch (mLevelSelector.GetSingleSelection()) {
		case 0:
			iGameDifficulty = 0;
			break;
		case 1:
			iGameDifficulty = 2;
			break;
		case 2:
			iGameDifficulty = 4;
			break;
		default:
			break;
		}
		return iGameDifficulty;
	}

	public void SetGameSettings() {
		final GameSettings gameSettings = GameApp.Get().GetGameSettings();
		gameSettings.SetCurrentGameMode(mGameTypeSelector
				.GetSingleSelection());
		// The tournament round is 1 for tournament mode and 0 for every other mode.
		gameSettings.SetTournamentRound(gameSettings
				.IsCurrentModeTournament() ? 1 : 0);

		gameSettings.SetLocation(GetBestUnlockedLocation());
		gameSettings.SetDifficulty(GetDifficulty());
		gameSettings.SetBlind(mBlindsSelector.GetSingleSelection());
	}

	/**
	 * In game mode 2 the selection at entry 4 is disabled and the blind level is reset to 0. Each
	 * blind row's caption becomes "small/big" for the best unlocked location and the chosen mode.
	 */
	public void UpdateBlindSelection() {
		final int currentGameMode, numBlindsLevel, location;
		Selection mGameTypeItem1;
		currentGameMode = mGameTypeSelector.GetSingleSelection();
		mGameTypeItem1 = Selection.Cast(mPackage.GetEntryPoint(4), null);
		mGameTypeItem1.SetEnabledState(currentGameMode != 2);
		if (currentGameMode == 2) {
			mBlindsSelector.SetSingleSelection(0);
			mBlindsSelector.UpdateScroller();
		}
		numBlindsLevel = mBlindsSelector.GetNumSelections();
		location = GetBestUnlockedLocation();
		final FlString slash = new FlString(
				StringUtils.CreateString("/"));
		for (int i = 0; i < numBlindsLevel; ++i) {
			final Text blindText = (Text) (mBlindsSelector.GetSelectionAt(i))
					.GetChild(0);
			final FlString smallBlindCost = new FlString(GameSettings.GetSmallBlindCostStatic(
					location, i, currentGameMode, true));
			final FlString bigBlindCost = new FlString(GameSettings.GetBigBlindCostStatic(
					location, i, currentGameMode, true));
			// AddAssign appends in place, so the small blind string collects the slash and then
			// the big blind cost.
			smallBlindCost.AddAssign(slash);
			smallBlindCost.AddAssign(bigBlindCost);
			blindText.SetCaption(smallBlindCost);
		}
	}

}
