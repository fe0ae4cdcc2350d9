/*
 * Builds and drives one on-screen viewport per starting seat at a poker table, with one human
 * viewport and AI viewports for the other seats. LoadResources must run first: it sizes the
 * viewport array from the table's starting player count and reads a shared thinking string and two
 * fonts from a resource package. Most other methods index that array by seat and forward to a
 * viewport, casting to the AI type when they need info screens, action text or stack display.
 * Refresh reads the game state, the hand step and each player and pushes the matching card state,
 * dealer and blind buttons and decisions to every viewport.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.FlFont;
import ca.lanredex.flight.FlString;

public class PlayerViewportManager {
	
	/**
	 * Indexed by seat number, and null until LoadResources runs and again after UnloadResources.
	 */
	public PlayerViewport [] mPlayerViewport = null;
	/**
	 * Stays -1 until LoadResources runs, so the seat loops run zero times before then and
	 * GetNbOfStartingAIPlayers returns -2.
	 */
	public int mNbOfStartingPlayers = -1;
	public FlString mThinkingString;
	public FlFont mRedFont;
	public FlFont mBottomFont;

	// Finalizes the class.
	public void destruct()
	{

	}

	/**
	 * @category		Game
	 * @description 	Loads the UI data of the class.
	 */
	public void LoadResources() 
	{	
		
		// Load this package.
		MetaPackage metaPackage;

		// The package is held only for this method: the string and both fonts are read from it
		// before ReleasePackage.
		metaPackage = GameLibrary.GetPackage(1081377);
		ca.lanredex.flight.Package flPackagePokerPlayer = metaPackage.GetPackage();

		byte seatHuman = PokerTable.GetSeatOfHumanPlayer();
		mNbOfStartingPlayers = TexasGameManager.Get().GetPokerTable().GetNbOfStartingPlayers();

		// One slot per starting player, so a seat number works directly as an index for the rest
		// of the class.
		mPlayerViewport = new PlayerViewport[mNbOfStartingPlayers];
		boolean isHeadsUp = GameApp.Get().GetGameSettings().IsCurrentModeHeadsUp();
		
		for(int i=0; i<mNbOfStartingPlayers; i++)
		{
			if(i==seatHuman)
			{
				mPlayerViewport[i] = new HumanPlayerViewport(seatHuman);
			}
			else
			{
				// In heads-up mode every AI viewport gets seat value 2, not its own index; with
				// the human at seat 0, slot 1 is built as AIPlayerViewport(2).
				if(isHeadsUp)
				{
					mPlayerViewport[i] = new AIPlayerViewport((byte)2);
				}
				else
				{
					mPlayerViewport[i] = new AIPlayerViewport((byte)i);
				}
			}
			
			// Initialize runs right after each viewport is built, before the next seat is created.
			mPlayerViewport[i].Initialize();
		}
		
		// Initialize FlStrings
		mThinkingString = FlString.Cast(flPackagePokerPlayer.GetEntryPoint(32), null);
		
		// Initialize fonts.
		mRedFont = FlFont.Cast(flPackagePokerPlayer.GetEntryPoint(170), null);
		mBottomFont = FlFont.Cast(flPackagePokerPlayer.GetEntryPoint(169), null);

		// Release this package.
		GameLibrary.ReleasePackage(metaPackage);
	}
	
	public void UnloadResources()
	{
		// Nulls each slot and then the array itself, so later seat lookups have nothing to read
		// until LoadResources runs again.
		for(int i=0; i<mNbOfStartingPlayers; i++)
		{
			if(mPlayerViewport[i] != null)
			{
				mPlayerViewport[i].UnloadResources();
				mPlayerViewport[i] = null;
			}
		}
		
		mPlayerViewport = null;
	}

	public HumanPlayerViewport GetHumanPlayerViewport()
	{
		// The cast holds because LoadResources placed the only HumanPlayerViewport at this seat.
		return (HumanPlayerViewport)(mPlayerViewport[PokerTable.GetSeatOfHumanPlayer()]);
	}
	
	/**
	 * Walks indices 0 to count-2 and casts each to AIPlayerViewport, so this only works when the
	 * human seat is the last index.
	 */
	public void InitializeAllInfoScreens(PokerGame flPokerGame)
	{
		int nbOfStartingAIPlayers = GetNbOfStartingAIPlayers();
		
		for(int i = 0 ; i < nbOfStartingAIPlayers ; i++)
		{
			((AIPlayerViewport)mPlayerViewport[i]).InitializeInfoScreen(flPokerGame);
		}
	}
	
	/**
	 * Skips exceptionSeatOfPlayer and any player out of the game. When defaultValue is below 0,
	 * each seat shows its own chip count: with -1 and a player holding 500 chips, SetupInfoScreen
	 * gets 500.
	 */
	public void ToggleInfoScreens(boolean show, byte exceptionSeatOfPlayer, int defaultValue)
	{
		PokerTable table = GameApp.Get().GetGameFactory().GetGame().GetTexasPokerTable();
		PokerPlayer player = null;
		int value = -1;

		int nbOfStartingAIPlayers = GetNbOfStartingAIPlayers();
		for(byte i = 0 ; i < nbOfStartingAIPlayers ; i ++)
		{
			if(i != exceptionSeatOfPlayer)
			{
				player = table.GetPlayerSeatedAt(i);
				
				boolean isPlayerInTheHand = player.IsPlayerOutOfTheGame()==false;
	
				if(isPlayerInTheHand)
				{
					value = defaultValue >= 0 ? defaultValue:player.GetChip();
					
					SetupInfoScreen(i, show, value, false);
				}
			}
		}
	}

	/**
	 * Passing -1 excludes no seat, because the loop index starts at 0.
	 */
	public void ToggleInfoScreens(boolean show)
	{
		ToggleInfoScreens(show, (byte)-1);
	}

	public void ToggleInfoScreens(boolean show, byte exceptionSeatOfPlayer)
	{
		ToggleInfoScreens(show, exceptionSeatOfPlayer, -1);
	}

	public void ToggleInfoScreen(byte seatOfPlayer, boolean show)
	{
		ToggleInfoScreen(seatOfPlayer, show, -1);
	}

	public void ToggleInfoScreen(byte seatOfPlayer, boolean show, int defaultValue)
	{
		ToggleInfoScreen(seatOfPlayer, show, defaultValue, false);
	}	

	public void ToggleInfoScreen(byte seatOfPlayer, boolean show, int defaultValue, boolean redValue)
	{
		SetupInfoScreen(seatOfPlayer, show, defaultValue, redValue);
	}

	public void SetupInfoScreen(byte seatOfPlayer, boolean show)
	{
		SetupInfoScreen(seatOfPlayer, show, -1);
	}

	public void SetupInfoScreen(byte seatOfPlayer, boolean show, int defaultValue)
	{
		SetupInfoScreen(seatOfPlayer, show, defaultValue, false);
	}

	/**
	 * Hiding always sends a null animation and the bottom font. Showing picks the thinking string
	 * only when defaultValue is below 0, and the red font only when redValue is set.
	 */
	public void SetupInfoScreen(byte seatOfPlayer, boolean show, int defaultValue, boolean redValue)
	{
		FlString animationString = null;
		FlFont textField = mBottomFont;
		
		if(show)
		{
			if(defaultValue < 0)
			{
				animationString = mThinkingString;
			}
			
			if(redValue)
			{
				textField = mRedFont;
			}
		}

		((AIPlayerViewport)mPlayerViewport[seatOfPlayer]).ToggleInfoScreen(show, defaultValue, animationString, textField);
	}

	/**
	 * Hides only the AI info screens that are shown, so screens that are already hidden get no
	 * extra call.
	 */
	public void ToggleInfoScreensOutIfNeeded()
	{
		int nbAIPlayers = GetNbOfStartingAIPlayers();

		for (byte i = 0 ; i < nbAIPlayers ; i++) 
		{
			AIPlayerViewport viewport = (AIPlayerViewport)(mPlayerViewport[i]);
			if(viewport.IsInfoScreenShown())
			{
				SetupInfoScreen(i, false);
			}
		}
	}
	
	/**
	 * Returns as soon as it finds one shown AI info screen, and false when there are no AI seats.
	 */
	public boolean IsThereInfoScreenShown()
	{
		int nbAIPlayers = GetNbOfStartingAIPlayers();

		for (byte i = 0 ; i < nbAIPlayers ; i++) 
		{
			if(IsInfoScreenShownAt(i))
			{
				return true;
			}
		}
		
		return false;
	}

	public boolean IsInfoScreenShownAt(byte seat)
	{
		return ((AIPlayerViewport)(mPlayerViewport[seat])).IsInfoScreenShown();
	}

	public boolean IsInfoScreenAnimationCompleted()
	{
		return true;
	}

	public void HideThinkingString(byte seat)
	{
		((AIPlayerViewport)(mPlayerViewport[seat])).HideThinkingString();
	}

	/**
	 * @category  Game
	 * @description Sets a the memory card bitmap map in the player viewport array
	 * @param holeCardsBitmapRight a right memory card bitmap map 
	 * @param holeCardsBitmapLeft a left memory card bitmap map 
	 * @param holeCardsStacked animated stacked memory card bitmap map 
	 * @return               Nothing.
	 */
	public void SetCardsBitmap(FlBitmapMap holeCardsBitmapRight, FlBitmapMap holeCardsBitmapLeft, FlBitmapMap holeCardsStacked) 
	{
		// Passes the same three bitmap maps to every seat, human included.
		for(int i=0; i<mNbOfStartingPlayers; i++)
		{
			mPlayerViewport[i].SetCardsBitmap(holeCardsBitmapRight, holeCardsBitmapLeft, holeCardsStacked);
		}
	}

	public void WonPot(byte seat, PokerPlayer player) 
	{
		PlayerViewport viewport = GetPlayerViewportSeatedAt(seat);
		viewport.OnMoneyWon(player);
	}

	public PlayerViewport GetPlayerViewportSeatedAt(byte seat)
	{
		return mPlayerViewport[seat];
	}

	public void SetDealerButtonOnTable(byte seatOfDealer) 
	{
		GetPlayerViewportSeatedAt(seatOfDealer).SetAsDealer();
	}

	public void HideButton(byte seat) 
	{
		GetPlayerViewportSeatedAt(seat).SetButtonVisible(false);
	}

	/**
	 * Forwards with fullVisible false. In that case a visible card with bOppositeIfHuman set
	 * causes no state change.
	 */
	public void SetPlayerCardVisible(boolean visible, byte seatOfPlayer, boolean bOppositeIfHuman)
	{
		SetPlayerCardVisible(visible, seatOfPlayer, bOppositeIfHuman, false);
	}

	public void SetPlayerCardVisible(boolean visible, byte seatOfPlayer, boolean bOppositeIfHuman, boolean fullVisible)
	{
		// Only the pair visible and bOppositeIfHuman skips state 4. In that pair, state 0 is set
		// only when fullVisible is also true; every other mix, including any call with visible
		// false, sets state 4.
		if(bOppositeIfHuman && visible)
		{
			if(fullVisible)
			{
				GetPlayerViewportSeatedAt(seatOfPlayer).UpdatePlayerState((byte)0, false);
			}
		}
		else
		{
			GetPlayerViewportSeatedAt(seatOfPlayer).UpdatePlayerState((byte)4, false);
		}
	}

	public void SetAllPlayersState(byte state)
	{
		for(int i = 0; i<mNbOfStartingPlayers; i++)
		{
			GetPlayerViewportSeatedAt((byte)i).UpdatePlayerState(state, false);
		}
	}

	public void SetPlayerAction(byte seat, byte animState, PlayerDecision pd)
	{
		GetPlayerViewportSeatedAt(seat).SetPlayerAction(animState, pd);
	}


	/**** *********************************************************************/
	/* public void HideAIPlayersDecision()
	/* descriptions : Hide decision for all AI players.
	/*****************************************************************************/
	public void HideAIPlayersDecision()
	{
		// The AI count comes from the poker table here, not from GetNbOfStartingAIPlayers.
		TexasGameManager texasGameManager = TexasGameManager.Get();
		PokerTable table = texasGameManager.GetPokerTable();

		int nbOfStartingAIPlayers = table.GetNbOfStartingAIPlayers();

		for (byte i = 0 ; i < nbOfStartingAIPlayers ; i++) 
		{
			HidePlayerDecision(i);
		}
	}

	public void MuckCards(byte seat)
	{
		GetPlayerViewportSeatedAt(seat).UpdatePlayerState((byte)2, false);
	}

	public void RevealHoleCards(byte seat)
	{
		GetPlayerViewportSeatedAt(seat).UpdatePlayerState((byte)0, false);
	}

	public void Refresh()
	{
		byte [] cards;
		byte currentStateID = GameApp.Get().GetGameFactory().GetGame().GetCurrentStateID();

		TexasGameManager manager = TexasGameManager.Get();
		PokerTable table = manager.GetPokerTable();
		PokerPlayer activePlayer = null;
		PokerPlayer rightPlayer = null;

		// States 0, 1, 2 and 10 only reset every player viewport to idle.
		if(currentStateID != 2 && currentStateID != 1 &&
				currentStateID != 0 && currentStateID != 10)
		{
			// Update players stack amount to be displayed.
			GetHumanPlayerViewport().SetStackText(table.GetHumanPlayer().GetChip());

			// Update dealer button position.
			byte handStep = manager.GetTexasHandStep();

			// Buttons and decisions are updated only for hand steps below 10; the per-seat card
			// states below are set in either case.
			if(handStep < 10)
			{
				// The dealer button is left where it is while IsEveryoneInTheHandAllInExceptMaxOne
				// returns true.
				if(!manager.IsEveryoneInTheHandAllInExceptMaxOne())
				{
					SetDealerButtonOnTable(table.GetSeatOfPlayer(manager.GetDealerPlayer()));
				}

				// Update Blind button.
				if(handStep>=0 && handStep<4)
				{
					PokerPlayer smallBlindPlayer = manager.GetSmallBlindPlayer();
					PokerPlayer bigBlindPlayer = manager.GetBigBlindPlayer();

					GetPlayerViewportSeatedAt(table.GetSeatOfPlayer(smallBlindPlayer)).SetBlindButton(false);
					GetPlayerViewportSeatedAt(table.GetSeatOfPlayer(bigBlindPlayer)).SetBlindButton(true);
				}

				// Update players first decision in text box.
				rightPlayer = table.GetRightPlayer(manager.GetLastPlayerToBetOrRaiseForCurrentPot());
				activePlayer = manager.GetActivePlayer();

				// The do-while runs its body at least once. If the active player already equals
				// the stop player, it goes all the way round the table before stopping there.
				do
				{
					byte seat = table.GetSeatOfPlayer(activePlayer);
					PlayerDecision decision = activePlayer.GetDecision();

					// A player action of -1 means no decision to show, so that seat's text is left
					// as it is.
					if (decision.GetPlayerAction() != -1)
					{
						SetPlayerAction(seat, activePlayer.GetState(), decision);
					}

					activePlayer = table.GetRightPlayer(activePlayer);
				}
				while (activePlayer != rightPlayer);
			}

			for(int i=0; i<mNbOfStartingPlayers; i++)
			{
				// Set players state.
				byte seatOfPlayer = (byte)i;
				PlayerViewport playerViewport = GetPlayerViewportSeatedAt(seatOfPlayer);
				PokerPlayer currentPlayer = table.GetPlayerSeatedAt(seatOfPlayer); 

				if(currentPlayer.IsPlayerInTheHand())
				{
					cards = currentPlayer.GetHoleCards();

					// Reads hole cards at indices 0 and 1, so every player in the hand needs at
					// least two.
					playerViewport.SetCards(cards[0], cards[1]);

					if (currentPlayer.AreCardsShown())
					{
						playerViewport.UpdatePlayerState((byte)0, true);
					}
					else
					{
						// A non-human player in state 3 whose cards are not shown gets MuckCards,
						// which passes false as the second flag, while the other branches pass
						// true.
						if(!currentPlayer.IsPlayerHuman() && currentPlayer.GetState()==3)
						{
							MuckCards(seatOfPlayer);
						}
						else
						{
							playerViewport.UpdatePlayerState((byte)1, true);
						}
					}
				}
				else
				{
					GetPlayerViewportSeatedAt(seatOfPlayer).UpdatePlayerState((byte)4, true);
				}
			}
		}
		else
		{
			for(int i=0; i<mNbOfStartingPlayers; i++)
			{
				// Set players state.
				byte seatOfPlayer = (byte)i;
				PokerPlayer currentPlayer = table.GetPlayerSeatedAt(seatOfPlayer);
				PlayerViewport playerViewport = GetPlayerViewportSeatedAt(seatOfPlayer);

				// Every seat is set to state 4 here. Only states 1 and 2 go on to place the dealer
				// button.
				playerViewport.UpdatePlayerState((byte)4, true);
			}

			if(currentStateID == 1 ||
					currentStateID == 2)
			{
				// Update dealer button position.
				SetDealerButtonOnTable(table.GetSeatOfPlayer(manager.GetDealerPlayer()));
			}
		}
	}

	public void SetStateShowdownCards(byte state)
	{
		for(int i=0; i<mNbOfStartingPlayers; i++)
		{
			GetPlayerViewportSeatedAt((byte)i).SetHoleCardsState(state);
		}
	}


	/**
	 * Hides only the card viewport of the given seat and leaves the rest of that viewport as it
	 * is.
	 */
	public void SetCardsOutAt(byte seatOfPlayer) 
	{
		mPlayerViewport[seatOfPlayer].SetCardsViewportVisible(false);
	}
	
	public void ResetCardsViewport(byte seatOfPlayer) 
	{
		mPlayerViewport[seatOfPlayer].ResetCardsViewport();
	}
	
	public int GetNbOfStartingAIPlayers()
	{
		// One seat is taken to be human. With 6 starting players this gives 5, and before loading
		// it gives -2.
		return mNbOfStartingPlayers -1;
	}
	
	/**
	 * The casts require the seat to hold an AI viewport, so the human seat must not be passed.
	 */
	public void HidePlayerDecision(byte seat)
	{
		((AIPlayerViewport)(GetPlayerViewportSeatedAt(seat))).HideActionText();
		((AIPlayerViewport)(GetPlayerViewportSeatedAt(seat))).HideStack();
	}
	
	//========== Construction ============
		public static PlayerViewportManager[] InstArrayPlayerViewportManager(int count) {
			// Every slot holds a new, unloaded manager, and a count of 0 gives an empty array.
			PlayerViewportManager managers[] = new PlayerViewportManager[count];
			for (int i=0; i<count; i++) {
				managers[i] = new PlayerViewportManager();
			}
			return managers;
		}

		public static PlayerViewportManager[][] InstArrayPlayerViewportManager(int count, int innerCount) {
			// Each inner array is built by the one-dimensional overload, so every level is filled
			// rather than left null.
			PlayerViewportManager managers[][] = new PlayerViewportManager[count][];
			for (int i=0; i<count; i++) {
				managers[i]= InstArrayPlayerViewportManager(innerCount);
			}
			return managers;
		}

		/**
		 * Nests the two-dimensional overload once for each outer index.
		 */
		public static PlayerViewportManager[][][] InstArrayPlayerViewportManager(int count, int innerCount, int innermostCount) {
			PlayerViewportManager managers[][][] = new PlayerViewportManager[count][][];
			for (int i=0; i<count; i++) {
				managers[i]= InstArrayPlayerViewportManager(innerCount,innermostCount);
			}
			return managers;
		}
		
		
}
