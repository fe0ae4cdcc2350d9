package ca.lanredex.texasholdem09;

/**
 * Deals two hole cards per player on screen, one card per timed step. Dealing starts left of the
 * dealer, and each step waits 203 before the next one.
 */
public class StateDealingCards extends PokerState 
{

// The stage enumeration sequence
public static final byte kUndefined = (byte)-1;
public static final byte kLeavingStateDealingCards = (byte)0;


	public byte mStateStage = kUndefined;
	// Current player in deal process
	public PokerPlayer mCurrentPlayer;
	/**
	 * Counts completed passes around the table, from 0 to 2. It goes up when the dealer's seat is
	 * dealt, so the dealer gets the last card of each pass.
	 */
	public int mIterationAroundTable;

public StateDealingCards(PokerGame pokerGame)
{
	super(pokerGame);

}

public void destruct()
{
}

public byte GetID()
{
	return 3;
}

public void OnEntry()
{
	mGameScene.UpdateSoftKey();

	// On a fresh entry the cards are dealt in the game model all at once. DealACard only changes
	// the viewports' hole card state.
	if(mStateStage == kUndefined)
	{
		mTexasManager.DealCardsToAllPlayers();
	
		// Dealing starts from the dealer
		mCurrentPlayer = mTexasManager.GetDealerPlayer();
		mIterationAroundTable = 0;
	}
}

public void OnExit()
{
	// Set the stage again to undefined for processing from state chart
	SetStage(kUndefined);

	PlayerViewportManager viewportManager = mGameScene.GetPlayerViewportManager();
	int nbOfStartingPlayers = mPokerGame.GetNbOfStartingPlayers();

	// Assumes seats 0 to nbOfStartingPlayers - 1 all hold players, each with at least two hole
	// cards.
	for(byte playerIdx = 0; playerIdx < nbOfStartingPlayers; playerIdx++)
	{
		// Set the cards to the viewports
		byte[] holeCards = mPokerGame.GetTexasPokerTable().GetPlayerSeatedAt(playerIdx).GetHoleCards();
		PlayerViewport playerViewport = viewportManager.GetPlayerViewportSeatedAt(playerIdx);

		playerViewport.SetCards(holeCards[0], holeCards[1]);
	}

	boolean isRevealCardsCheatActivated = GameApp.Get().GetCheatContainer().GetCheat(15).IsActivated();
	if(isRevealCardsCheatActivated)
	{
		// Update the state of every player still in the hand
		PokerTable table = mPokerGame.GetTexasPokerTable();
		for(int handPlayerIdx = 0; handPlayerIdx < nbOfStartingPlayers; handPlayerIdx++)
		{
			byte pokerPlayerIdx = (byte)handPlayerIdx;
			if( table.GetPlayerSeatedAt(pokerPlayerIdx).IsPlayerInTheHand() )
			{
				viewportManager.GetPlayerViewportSeatedAt(pokerPlayerIdx).UpdatePlayerState((byte)0, false);
			}
		}
	}
	else
	{
		// Only update the human player's viewport
		byte humanPlayerSeat = PokerTable.GetSeatOfHumanPlayer();
		viewportManager.GetPlayerViewportSeatedAt(humanPlayerSeat).UpdatePlayerState((byte)0, false);
	}
}

public void Read(FileSegmentStream inputStream)
{
	mStateStage = inputStream.ReadByte();
}

public void Write(FileSegmentStream outputStream)
{
	outputStream.WriteByte(mStateStage);
}

public void OnSkip()
{
	// Each call advances by one seat. After the dealer's seat has been dealt twice, one more call
	// sets the leaving stage.
	while(mStateStage != kLeavingStateDealingCards)
	{
		DealACard();
	}

	super.OnSkip();
}

public void OnTime(int in_currentTime, int in_elapsedTimeInMilli)
{
	// ManageState runs in the same tick, so the leaving stage moves to state 4 right away.
	DealACard();

	ManageState();

	super.OnTime(in_currentTime, in_elapsedTimeInMilli);
}

public void ManageState()
{
	switch(mStateStage)
	{
		case kLeavingStateDealingCards:
			SetNextState((byte)4);
			break;
	}
}

public void SetStage(byte in_newStage, int in_time)
{
	mStateStage = in_newStage;
	SetWaitingTime(in_time);
}

public void DealACard()
{
	PlayerViewportManager viewportManager = mGameScene.GetPlayerViewportManager();
	PokerTable table = mPokerGame.GetTexasPokerTable();
	byte dealerPlayerSeat;

	// Stays -1 for players out of the game, so a skipped seat never counts as the dealer's seat.
	dealerPlayerSeat = (byte)-1;
	byte dealerPlayerIndex = table.GetSeatOfPlayer(mTexasManager.GetDealerPlayer());

	if(mStateStage == kUndefined)
	{
		// Two passes give two cards each. Example: 4 players in the game take 8 dealing calls, and
		// a 9th call leaves the state.
		if(mIterationAroundTable < 2)
		{
			// Get the player that is more to the left 
			mCurrentPlayer = table.GetLeftPlayer(mCurrentPlayer);
	            
			// jump the players that are out of the game
			if(mCurrentPlayer.IsPlayerOutOfTheGame() == false)
			{ 
				dealerPlayerSeat = table.GetSeatOfPlayer(mCurrentPlayer);
				PlayerViewport playerViewport = viewportManager.GetPlayerViewportSeatedAt(dealerPlayerSeat);
                
				// Perform the hole card deal for the player
				if(mIterationAroundTable == 0)
				{
					playerViewport.SetHoleCardsState((byte)3);
				}
				else
				{
					playerViewport.SetHoleCardsState((byte)4);
				}

				int nextCardDealTime = 203;
				SetWaitingTime(nextCardDealTime);
			}

			if(dealerPlayerSeat == dealerPlayerIndex)
			{
			   //This is the Dealer Seat -> Increment the Iteration Around table
			   mIterationAroundTable++;
			}
		}
		else
		{
			 // All cards dealt. Jump out of the state
			 SetStage(kLeavingStateDealingCards);
		}
	}
}

public void SetStage(byte in_newStage)
{
	SetStage(in_newStage,-1);
}
}
