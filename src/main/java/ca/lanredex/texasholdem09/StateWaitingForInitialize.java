package ca.lanredex.texasholdem09;

/**
 * Hand setup (ID 1). It starts a new hand on a fresh entry, then redraws the pot, the seats, the
 * cards and the dealer button on every entry.
 */
public class StateWaitingForInitialize extends PokerState
{
	/*virtual*/ public void destruct()
	{
	}

	/*virtual*/ public byte GetID()
	{
		return 1;
	}
	/*virtual*/ public void OnEntry()
	{
		PlayerViewportManager pvManager = mGameScene.GetPlayerViewportManager();
		
		// InitializeHand runs only on a fresh entry. A restored entry only redraws from the loaded
		// table.
		if (mStateStage == kUndefined)
		{
	       // Start a new hand
	       mTexasManager.InitializeHand();
		}

		// This needs to be launched when the game is resumed or when it is a new hand 
		// To setup the pot to 0 because it might be filed from the last hand
		mGameScene.GetPotManager().Refresh();

		// Set all players out of the game
		pvManager.SetAllPlayersState((byte)4);
	       
		// Reset the community cards
		mGameScene.GetCommunityCardManager().ShowCommunityCards((byte)0);
	       
		// Reset softkey
		mGameScene.UpdateSoftKey();    

		// Put players in play and set them without bet only if they are in the game and there are the ones left
		// Wait in all other case
		int numPlayers = mPokerGame.GetNbOfStartingPlayers();
		 
		// Only players in state 0 are shown ready with no cards. Every other seat has its cards
		// cleared.
		for (int playerIndex = 0; playerIndex < numPlayers ; ++playerIndex)
		{
			PokerPlayer currentPlayer = mPokerGame.GetTexasPokerTable().GetPlayerSeatedAt((byte)playerIndex);
	  	 	
			// Is the player still in the hand or free to compete
			if ( currentPlayer.GetState() == 0)
			{
				// Normal player, no cards
				pvManager.GetPlayerViewportSeatedAt( (byte)playerIndex ).UpdatePlayerState( (byte)3, false );
			}
			else
			{
				// Player is not in the hand, reset his cards
				pvManager.GetPlayerViewportSeatedAt( (byte)playerIndex ).UpdatePlayerState( (byte)5, false );
				pvManager.ResetCardsViewport( (byte)playerIndex );        
			}
		}


		// Placed after InitializeHand, which runs first on a fresh entry.
		pvManager.SetDealerButtonOnTable(mPokerGame.GetTexasPokerTable().GetSeatOfPlayer(mTexasManager.GetDealerPlayer()) );

		// Now the round is set up, refresh mid screen
		UpdateHumanPlayerStackUI();  

		// The move to state 2 is requested only on a fresh entry. A restored entry, whose stage is
		// kDoneInitializing, only redraws.
		if (mStateStage == kUndefined)
		{
			pvManager.InitializeAllInfoScreens(mPokerGame);
			  
			SetNextState( (byte)2 );
			
			// Initialization is done
			SetStage( kDoneInitializing );
		}

	}
	/*virtual*/ public void OnExit()
	{
		// Resetting to kUndefined makes the next entry start a new hand.
		SetStage(kUndefined);
	}


	public StateWaitingForInitialize ( PokerGame pokerGame )
	{
		super( pokerGame );
		mStateStage = kUndefined;
	}
	public void Read(FileSegmentStream stream)
	{
		mStateStage = stream.ReadByte();
	}
	public void Write(FileSegmentStream  stream)
	{
		stream.WriteByte(mStateStage);
	}

	/*private*/ public byte GetStage()
	{
		return mStateStage;
	}

	/*private*/ public void SetStage(byte newStage, int waitTime)
	{
		mStateStage = newStage;
		SetWaitingTime(waitTime);
	}
	/*private*/ public void SetStage(byte newStage)
	{
		SetStage(newStage, -1);
	}
	
	/*private*/ public static final byte kUndefined     = -1;
	/*private*/ public static final byte kDoneInitializing   = 0;
	 
	/*private*/ public byte mStateStage;
}
