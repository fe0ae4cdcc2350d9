/*
 * Drives the betting flow of a hand over a PokerTable: which player acts, who bet or raised last
 * in each pot, and the order in which players show or muck at showdown. Subclasses supply dealing,
 * bet-round setup, decision execution and the advance to the next active player. The shared
 * helpers here walk seats leftward from the dealer button or the active player and check each
 * player's state through the table. InitializeGame must run before InitializeHand, Load, Save or
 * any per-pot bettor lookup, because it allocates the per-pot array. Save and Load handle the same
 * fixed sequence of fields and store each player as a seat byte.
 */
package ca.lanredex.texasholdem09;

public abstract class PokerGameManager
{
	public boolean                 	mBetRoundIsFinish;
	public PokerTable                	mPokerTable;
	public PokerPlayer              	mActivePlayer;
	public PokerPlayer              	mLastActivePlayer;
	public int                     	mChipToCall;
	public int                     	mCurrentWinningHV;
	public PtrArray_PokerPlayer 		mEliminatedPlayerArray = new PtrArray_PokerPlayer();
	/**
	 * Indexed by pot index and sized to the number of starting players; a null slot means nobody
	 * has bet or raised in that pot yet.
	 */
	public PokerPlayer[]       		mLastPlayerToBetOrRaise = null; // one record for each pot
	public PokerPlayer             		mCloseHandPlayer;
	public PokerPlayer             	mPotentialSidePotPlayer;
	public int                     	mMinChipToRaiseTo;
	public PokerPlayer                	mCannotReRaisePlayer;
	public int                     	mChipToCallLastTrueRaise;
	public PokerPlayer                	mDealerButtonPlayer;
	
	
	public void destruct()
	{
		
	}

	/**
	 * Reads fields in exactly the order Save writes them. Players are resolved from seat numbers
	 * through mPokerTable, so the table's seats must already be filled, and InitializeGame must
	 * already have allocated mLastPlayerToBetOrRaise.
	 */
	public void Load(FileSegmentStream iFileSegmentStream)
	{
		mBetRoundIsFinish = iFileSegmentStream.ReadBoolean();
		mChipToCall = iFileSegmentStream.ReadLong();
		mActivePlayer = mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte());
		mLastActivePlayer = mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte());
		mCloseHandPlayer = mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte());
		mCannotReRaisePlayer = mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte());
		mDealerButtonPlayer = mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte());
		mChipToCallLastTrueRaise = iFileSegmentStream.ReadLong();
		mCurrentWinningHV = iFileSegmentStream.ReadLong();
		mMinChipToRaiseTo = iFileSegmentStream.ReadLong();
		byte lEliminatePlayerNumber = iFileSegmentStream.ReadByte();
		// Cleared first so that loading over a running game replaces the eliminated list instead
		// of appending to it.
		mEliminatedPlayerArray.Clear();
		
		for ( int i = 0; i < lEliminatePlayerNumber; ++i )
		{
			mEliminatedPlayerArray.Insert(mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte()));
		}
		// The eliminated block always spans one byte per starting seat. The bytes after the real
		// entries are padding and are consumed here so that the bettor records that follow line
		// up.
		int lNbOfSeat = mPokerTable.GetNbOfStartingPlayers();
		for ( int i = lEliminatePlayerNumber; i < lNbOfSeat; i++ )
		{
			iFileSegmentStream.ReadByte();	// skip each empty player
		}
		for ( int i = 0; i < lNbOfSeat; i++ )
		{
			mLastPlayerToBetOrRaise[i] = mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte());
		}
		
		mPotentialSidePotPlayer = mPokerTable.GetPlayerSeatedAt(iFileSegmentStream.ReadByte());
	}

	public void Save(FileSegmentStream iFileSegmentStream)
	{
		iFileSegmentStream.WriteBoolean(mBetRoundIsFinish);
		iFileSegmentStream.WriteLong(mChipToCall);
		iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mActivePlayer));
		iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mLastActivePlayer));
		iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mCloseHandPlayer));
		iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mCannotReRaisePlayer));
		iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mDealerButtonPlayer));
		iFileSegmentStream.WriteLong(mChipToCallLastTrueRaise);
		iFileSegmentStream.WriteLong(mCurrentWinningHV);
		iFileSegmentStream.WriteLong(mMinChipToRaiseTo);
		int lEliminatePlayerNumber = mEliminatedPlayerArray.End();
		iFileSegmentStream.WriteByte((byte)lEliminatePlayerNumber);
		
		for ( int i = 0; i < lEliminatePlayerNumber; ++i )
		{		
			iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mEliminatedPlayerArray.GetAt(i)));
		}
		
		int lNbOfSeat = mPokerTable.GetNbOfStartingPlayers();
		// Pads the eliminated block to one byte per starting seat so Load can skip a known amount.
		// For example, 6 seats with 2 eliminated gives 2 seat bytes plus 4 zero bytes.
		for (int i = lEliminatePlayerNumber; i < lNbOfSeat; i++)
		{
			iFileSegmentStream.WriteByte((byte)0);	// skip each empty player
		}
		
		for ( int i = 0; i < lNbOfSeat; i++ )
		{
			iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mLastPlayerToBetOrRaise[i]));
		}
		
		iFileSegmentStream.WriteByte(mPokerTable.GetSeatOfPlayer(mPotentialSidePotPlayer));
	}

	public void InitializeGame()
	{
		mLastPlayerToBetOrRaise = new PokerPlayer[mPokerTable.GetNbOfStartingPlayers()];
	}

	/**
	 * Forgets every pot's last bettor or raiser and the side-pot candidate so nothing carries over
	 * from the previous hand.
	 */
	public void InitializeHand()
	{
		for (int idx = 0; idx < mPokerTable.GetNbOfStartingPlayers(); ++idx)
		{
			mLastPlayerToBetOrRaise[idx] = null;
		}
		mPotentialSidePotPlayer = null;
	}

	public abstract void DealCardsToAllPlayers();

	public abstract void InitializeBetRound();

	public abstract void FinalizeHand();

	public boolean IsBetRoundNeeded()
	{
	  	//if there is more than one player in play, return true (bet round needed)
		if(mPokerTable.GetNumberPlayersInState(PokerPlayer.inPlay) > 1)
		{
			return true;
		}
		//if there is only one player in play, a bet round is needed only if he has not matched the max pot contribution
		else
		{
			// Reached when at most one player is inPlay. For example, an inPlay player who put in
			// 100 while an all-in opponent put in 300 still has to act, so this returns true. If
			// no seat is inPlay, the loop finds nothing and the method returns false.
			int numberOfPlayers = mPokerTable.GetNbOfStartingPlayers();
			
			for(short i=0; i < numberOfPlayers; ++i)
			{
				if(mPokerTable.GetPlayerSeatedAt((byte)i).GetState() == PokerPlayer.inPlay)
				{
					return (mPokerTable.GetPotContributionFrom((byte)i) < mPokerTable.GetMaxPotContribution());
				}
			}
		}
		return false;
	}

	/**
	 * Counts players who are not out and stops at the second one. With one or none left the game
	 * is over; for example, 6 seats with 5 out returns true.
	 */
	public boolean IsGameFinished()
	{
		int nPlayerInPlay = 0;
		int numberOfPlayers = mPokerTable.GetNbOfStartingPlayers();
		
		for (short i = 0; i < numberOfPlayers; ++i)
		{
			if (mPokerTable.GetPlayerSeatedAt((byte)i).IsPlayerOutOfTheGame())
			{
				continue;
			}
			++nPlayerInPlay;
			
			if (nPlayerInPlay > 1)
			{
			return false;
			}
		}
		return true;
	}

	public boolean IsThereOnlyOnePlayerNotFolded()
	{
		int NumberOfPlayerOut = mPokerTable.GetNumberPlayersInState(PokerPlayer.isOut);
		int NumberOfPlayerFold = mPokerTable.GetNumberPlayersInState(PokerPlayer.fold);
		// Subtracts out and folded players from the starting count. For example, 6 seats with 1
		// out and 4 folded leaves exactly 1, so this returns true.
		return ((mPokerTable.GetNbOfStartingPlayers() - NumberOfPlayerOut - NumberOfPlayerFold) == 1);
	}

	public abstract void ExecuteActivePlayerDecision();

	public abstract void DetermineActivePlayerPossibleActions();

	public PokerTable GetPokerTable()
	{
		return mPokerTable;
	}
	
	public boolean IsBetRoundFinished()
	{
		return mBetRoundIsFinish;
	}
	
	public boolean IsActivePlayerHuman()
	{
		return mActivePlayer.IsPlayerHuman();
	}

	public PokerPlayer GetActivePlayer()
	{
		return mActivePlayer;
	}

	public PokerPlayer GetLastActivePlayer()
	{
		return mLastActivePlayer;
	}

	public int GetNbOfPlayersInTheHand()
	{
		return mPokerTable.GetNbOfPlayersInTheHand();
	}

	public int GetInTournamentPlayerCount()
	{
		return (mPokerTable.GetNbOfStartingPlayers() - mPokerTable.GetNumberPlayersInState(PokerPlayer.isOut));
	}
	
	/**
	 * Walks left from the active player to the next inPlay player. After a full lap with no other
	 * inPlay player, it returns the active player itself, whatever that player's state.
	 */
	public PokerPlayer GetLeftActivePlayer()
	{
		PokerPlayer lStartPlayer = mPokerTable.GetLeftPlayer(mActivePlayer);
		
		while(lStartPlayer.GetState() != PokerPlayer.inPlay)
		{
			lStartPlayer = mPokerTable.GetLeftPlayer(lStartPlayer);
			if ( lStartPlayer == mActivePlayer)
				break;
		}
		
		return lStartPlayer;
	}
	public PokerPlayer GetRightActivePlayer()
	{
		PokerPlayer lStartPlayer = mPokerTable.GetRightPlayer(mActivePlayer);
		
		while(lStartPlayer.GetState() != PokerPlayer.inPlay)
		{
			lStartPlayer = mPokerTable.GetRightPlayer(lStartPlayer);
			if ( lStartPlayer == mActivePlayer)
				break;
		}
		
		return lStartPlayer;
	}
	
	public PokerPlayer GetDealerPlayer()
	{
		return mDealerButtonPlayer;
	}	

	/**
	 * Starts at the current pot's last bettor or raiser, or at the first seat left of the button
	 * if there was none. It then walks left for at most one lap, looking in the last pot
	 * (GetPotsNbr() - 1) for a player who has neither mucked nor shown. Returns null when everyone
	 * there has acted.
	 */
	public PokerPlayer GetNextPlayerToShow()
	{
		PokerPlayer pNextPlayerToShow = GetLastPlayerToBetOrRaiseForCurrentPot();
		if (pNextPlayerToShow == null)
		{
			pNextPlayerToShow = mPokerTable.GetLeftPlayer(mDealerButtonPlayer);
		}
		
		boolean bFoundPlayerInPot = false;

		PtrArray_PokerPlayer foundPlayers = new PtrArray_PokerPlayer();

		int curPotIdx = mPokerTable.GetPotsNbr() - 1;
		mPokerTable.GetPlayersInPot(foundPlayers, curPotIdx);

		for (int i = 0; i < mPokerTable.GetNbOfStartingPlayers(); ++i)
		{
			if (foundPlayers.Find(pNextPlayerToShow) >= 0)
			{
				// this player is in the current pot, let's determine if he already showed his cards or not
				if (pNextPlayerToShow.GetState() != PokerPlayer.mucked && pNextPlayerToShow.GetState() != PokerPlayer.showCards)
				{
					bFoundPlayerInPot = true;
					break;
				}
			}
			
			pNextPlayerToShow = mPokerTable.GetLeftPlayer(pNextPlayerToShow);
		}

		if (!bFoundPlayerInPot)
		{
			pNextPlayerToShow = null;
		}

		foundPlayers.Clear();

		return pNextPlayerToShow;
	}
	
	public PokerPlayer GetLastPlayerToBetOrRaiseForCurrentPot()
	{
		return mLastPlayerToBetOrRaise[mPokerTable.GetCurrentPotIdx()];
	}
	
	public void SetLastPlayerToBetOrRaiseForCurrentPot(PokerPlayer apPlayer)
	{
		mLastPlayerToBetOrRaise[mPokerTable.GetCurrentPotIdx()] = apPlayer;
	}

    public abstract void ResolveNewEvent();

	public abstract boolean UpdateNextActivePlayer();

    /**
     * When HV.Compare of the current winning value against this player's value is positive, the
     * player mucks. Otherwise, ties included, the player shows and their value becomes the one to
     * beat. Returns null and changes nothing when no one is left to show.
     */
    public PokerPlayer  UpdateNextPlayerToShow()
    {
		PokerPlayer pNextPlayerToShow = GetNextPlayerToShow();
		if (pNextPlayerToShow != null)
		{
			// update the winning hand value
			int newWonHandValue = pNextPlayerToShow.GetHandValue();
			int diff = HV.Compare(mCurrentWinningHV, newWonHandValue);
	        
	        if (diff > 0)
	        {
	            pNextPlayerToShow.SetState(PokerPlayer.mucked);
	        }
	        else
	        {
	            pNextPlayerToShow.SetState(PokerPlayer.showCards);
	            mCurrentWinningHV = pNextPlayerToShow.GetHandValue();
	        }
        }
		return pNextPlayerToShow;
    }

    public boolean WasABetOrRaise()
    {
    	return GetLastPlayerToBetOrRaiseForCurrentPot() != null;
    }
    
    /**
     * Keeps the previous active player in mLastActivePlayer so GetLastActivePlayer can report who
     * acted before.
     */
    public void SetActivePlayer(PokerPlayer val)
    {
    	mLastActivePlayer = mActivePlayer;
    	mActivePlayer = val;
    }
    
    public PokerPlayer GetCloseHandPlayer()
    {
    	return mCloseHandPlayer;
    }
    
    /**
     * Returns the seat of the (aCardIdx + 1)-th player left of the button, counting only inPlay or
     * allIn players. For example, aCardIdx 0 gives the first such player and 1 gives the second.
     */
    public byte GetLeftToDealerPlayerSeatWhoReceiveCard( int aCardIdx )
    {
		PokerPlayer lLeftLeftPlayerToButton = mDealerButtonPlayer;

		for ( int i = 0; i < ( aCardIdx + 1 ); ++i )
		{
			lLeftLeftPlayerToButton = mPokerTable.GetLeftPlayer( lLeftLeftPlayerToButton );
			while (lLeftLeftPlayerToButton.GetState() != PokerPlayer.inPlay && lLeftLeftPlayerToButton.GetState() != PokerPlayer.allIn)
			{
				lLeftLeftPlayerToButton = mPokerTable.GetLeftPlayer( lLeftLeftPlayerToButton );
			}
		}
		
		return mPokerTable.GetSeatOfPlayer(lLeftLeftPlayerToButton);
    }
    
    /**
     * Moves two players left of the button, skipping only isOut players, so folded players still
     * count. It then returns that player's position in aPlayerArray; the player must be a
     * PokerPlayerAI for the cast.
     */
    public int GetLeftPlayerToDealerIndex( PtrArray_PokerPlayerAI aPlayerArray )
    {
    	int lIndex = -1;
		PokerPlayer lLeftLeftPlayerToButton = mDealerButtonPlayer;

		for ( int i = 0; i < 2; ++i )
		{	
			lLeftLeftPlayerToButton = mPokerTable.GetLeftPlayer( lLeftLeftPlayerToButton );
			while (lLeftLeftPlayerToButton.GetState() == PokerPlayer.isOut)
			{
				lLeftLeftPlayerToButton = mPokerTable.GetLeftPlayer( lLeftLeftPlayerToButton );
			}
		}
		lIndex = aPlayerArray.Find((PokerPlayerAI)lLeftLeftPlayerToButton);
		return lIndex;
    }

	public int GetWinningHandValue()
	{
	    return mCurrentWinningHV;
	}

	/**
	 * True when at least one player is all-in and at most one player in the hand is not. For
	 * example, 4 in the hand with 3 all-in gives 4 - 3 = 1, so true; with no one all-in the result
	 * is false.
	 */
	public boolean IsEveryoneInTheHandAllInExceptMaxOne()
	{
	    int nPlayerAllInInHand = mPokerTable.GetNumberPlayersInState(PokerPlayer.allIn);
	    int nPlayerInTheHand = GetNbOfPlayersInTheHand();
    
		return ( ( nPlayerAllInInHand >= 1 ) && ( nPlayerInTheHand - nPlayerAllInInHand <= 1 ) );
	}
	
	/**
	 * After this the per-pot array is gone, so InitializeGame must run again before any hand, Save
	 * or Load.
	 */
	public void ReleaseResources()
	{
		mLastPlayerToBetOrRaise = null;
		mEliminatedPlayerArray.Clear();
	}
}
