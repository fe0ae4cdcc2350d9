package ca.lanredex.texasholdem09;

/**
 * Showdown (ID 7). Pots are paid one at a time from the last index down. Each goes through reveal,
 * show or muck, card flip, winner popup, payout and animation, then returns to kDetermineNbOfPots.
 * The loop ends only when GetPotsNbr() is 0, and then state 8 follows.
 */
public class StateShowdown extends PokerState
{
    /*virtual*/ public void destruct()
    {
        mPotWinners.Clear();
    }

    /*virtual*/ public byte GetID()
    {
        return 7;
    }

    /*virtual*/ public void OnEntry()
    {
		mPokerGame.SetSkipToEnd(false);
		
		mGameScene.UpdateSoftKey();

		// Recomputed on every entry, because kProcessCardsFlip skips flipping when it is true.
		mAreInPlayCardsAllShown = mPokerGame.GetTexasPokerTable().AreInPlayCardsAllShown();
		
		if (mStateStage == kUndefined)
		{
			// Set the reminder popup for the in-play cards flip is only if cards are
			// not already flipped over
			if ( !mAreInPlayCardsAllShown )
			{
	 	       HandlePopup( (byte)19 );
			}
	
			// Start with the pots
			SetStage(kDetermineNbOfPots);

			GameApp.Get().GetStatistics().OnShowdown();
		}
		else
		{
			// A restored showdown is fast-forwarded in skip mode. A pending payout is then settled
			// without info screens or animations.
			mPokerGame.SetIsInSkipMode( true );
			OnSkip();
			// Recomputed because the skip above can pass through kShowingWinningHand.
			mAreInPlayCardsAllShown = mPokerGame.GetTexasPokerTable().AreInPlayCardsAllShown();
		}
    }

    /*virtual*/
    public void OnExit()
    {
        SetStage(kUndefined);
    }

    /*virtual*/
    public void OnSkip()
    {
		HidePopup();
		
		// A pending payout is done first. Without this, the loop below would stop at once on
		// kPayingPotWinners without paying.
		if ( mStateStage == kPayingPotWinners )
		{
			ManageState();
		}
		
		// One skip pays the current pot, then runs the next pot up to its winner display, or stops
		// at kLeavingShowdown.
		while (mStateStage != kLeavingShowdown && mStateStage != kPayingPotWinners && mStateStage != kShowingWinningHand)
		{
			ManageState();
		}

        super.OnSkip();
    }

    /*virtual*/ public void OnTime(int dTimeInMs, int skipTimeInMs)
    {
        ManageState();
        super.OnTime(dTimeInMs, skipTimeInMs);
    }

    public StateShowdown(PokerGame pokerGame)
    {
        super( pokerGame );
        mStateStage = kUndefined;
    }

    public void Read(FileSegmentStream stream)
    {
        PokerTable table = mTexasManager.GetPokerTable();

        // Layout: stage byte, winner count, then one byte per starting seat. Winner seats come
        // first and zero padding fills the rest.
        mStateStage = stream.ReadByte();

        // Read in how many we won
        byte uNbOfPotWinners = stream.ReadByte();

        // Read the seats of the current pot winners
        byte uSeatOfPlayer = 0;
        for (byte i = 0; i < uNbOfPotWinners; ++i)
        {
        	 uSeatOfPlayer = stream.ReadByte();
             mPotWinners.Insert(
             table.GetPlayerSeatedAt(uSeatOfPlayer));
        }

        // Skip over the unused seat entries
        int playerIndex;
        int uNbOfStartingPlayers = (int)table.GetNbOfStartingPlayers();
        
        // The padding is skipped so the record size matches Write. For example, 6 starting seats
        // with 2 winners gives 8 bytes.
        for (playerIndex = uNbOfPotWinners; playerIndex < uNbOfStartingPlayers; ++playerIndex)
        {
            stream.ReadByte();
        }
    }
    public void Write(FileSegmentStream stream)
    {
        PokerTable table = mTexasManager.GetPokerTable();

        // Get the current number of pot winners
        byte uNbOfPotWinners = (byte) mPotWinners.End();

        // Store the state and winner number
        stream.WriteByte(mStateStage);
        stream.WriteByte(uNbOfPotWinners);

        // Write the seats of the current pot winners
        byte uSeatOfPlayer = 0;
        for (byte i = 0; i < uNbOfPotWinners; ++i)
        {
            uSeatOfPlayer = table.GetSeatOfPlayer( mPotWinners.GetAt(i) );
            stream.WriteByte(uSeatOfPlayer);
        }

        // Write out invalid seat entries so we can skip over them
        int playerIndex;
        int uNbOfStartingPlayers = (int)table.GetNbOfStartingPlayers();
        // Padding up to the starting seat count keeps the record a fixed size whatever the number
        // of winners.
        for (playerIndex = uNbOfPotWinners; playerIndex < uNbOfStartingPlayers; ++playerIndex)
        {
            stream.WriteByte((byte)0);
        }
    }



    /*private*/ public void ManageState()
    {
        if (ManageShowdown())
        {
            // Proceed
            SetNextState((byte)8);
        }
    }
    /*private*/ public boolean ManageShowdown()
    {
        boolean showdownDone = false;

        PlayerViewportManager pvManager = mGameScene.GetPlayerViewportManager();
        PokerTable table = mPokerGame.GetTexasPokerTable();
        
        int uNbOfStartingPlayers = (int)table.GetNbOfStartingPlayers();
        int playerIndex;

        switch (mStateStage)
        {
        case kDetermineNbOfPots:
            // Reset once per pot, so the AI delays below refer to the current pot only.
            mAIWon = false;
            pvManager.HideAIPlayersDecision();  // In case players are moving at the moment
            // Toggle the info screens out when we don't need to see them anymore
            pvManager.ToggleInfoScreensOutIfNeeded();

            // Is there a showdown (is there at least one pot)
            if (table.GetPotsNbr() > 0)
            {
                // Waits 600 ms before revealing the next pot, or 1000 ms before leaving once none
                // are left.
                SetStage(kRevealPot, 600);
            }
            else
            {
                // No pot left to pay out
                SetStage(kLeavingShowdown, 1000);
                mGameScene.UpdateSoftKey();
            }

            break;

        case kRevealPot:
        {
            // Display the last pot
            PotManager potManager = mGameScene.GetPotManager();
            // The last index is handled first. With 2 pots, pot 1 is paid before pot 0.
            potManager.SetPot( table.GetPot( table.GetPotsNbr() - 1 ) );
            SetStage(kDetermineShowOrMuck);
            break;
        }

        case kDetermineShowOrMuck:
        {
            // Show the muck or reveal cards to the winner 
            for (playerIndex = 0; playerIndex < uNbOfStartingPlayers; ++playerIndex)
            {
                // Called once per starting seat, so every seat is given its turn to show or muck.
                mTexasManager.UpdateNextPlayerToShow();      
            }

            SetStage(kProcessCardsFlip);
            break;
        }

        case kProcessCardsFlip:
            if (!mAreInPlayCardsAllShown)
            {
            	// While the flip is unfinished, the stage stays here and is retried on the next
            	// tick.
            	if (!mPokerGame.ProcessCardsFlip())
            	{
            		// Not ready to do the winner
            		break;
            	}
            }
            SetStage(kShowingWinningHand);
            break;
            
        case kShowingWinningHand:
            mAreInPlayCardsAllShown = mPokerGame.GetTexasPokerTable().AreInPlayCardsAllShown();
            // if a pot is still left, get its winners
            table.GetPotWinners( mPotWinners, table.GetPotsNbr() - 1);
            
            // Show the popup notifying which pot is next to be paid out
            HandlePopup( (byte)12 );
            
            SetStage(kPayingPotWinners);
            break;
            
        case kPayingPotWinners:
        {
            // Get if there is a skip enabled
            boolean skipEnabled = mPokerGame.IsInSkipMode();
            int delayBeforeGoingToTahNextState = 0;

            if (!skipEnabled)
            {
                PokerPlayer potWinner = null;
                int uNbOfWinners = -1;
                byte seat;
                byte humanSeat = PokerTable.GetSeatOfHumanPlayer();

                // Let the player see each pot winner's pot
            	for (uNbOfWinners = 0; uNbOfWinners < mPotWinners.End(); ++uNbOfWinners)
                {
                	potWinner = mPotWinners.GetAt(uNbOfWinners);
                    seat = table.GetSeatOfPlayer(potWinner);
                  
                    // An AI player won the pot
                    if (seat != humanSeat)
                    {
                        // Show the winner's info screen
                        pvManager.SetupInfoScreen( seat, true, potWinner.GetChip(), true );

                        // mAIWon stays set until the next kDetermineNbOfPots, so
                        // kStartPayingPotWinnerAnim also sees it.
                        mAIWon = true;
                    }
                }

                table.PayPotWinners( mPotWinners, table.GetPotsNbr() - 1 );

                // Play the win animation for each pot winner
                for (uNbOfWinners = 0; uNbOfWinners < mPotWinners.End(); ++uNbOfWinners) 
                {            	
                	potWinner = mPotWinners.GetAt(uNbOfWinners);
                    seat = table.GetSeatOfPlayer(potWinner);
                    pvManager.WonPot( seat, potWinner );
                }

                // One of the AI won the last pot, that's why we say delay to 250ms
                delayBeforeGoingToTahNextState = mAIWon ? 250 : 0;

            }
            else
            {
            	// Pay it without fanfare
                table.PayPotWinners( mPotWinners, table.GetPotsNbr() - 1 );
            }

            SetStage(kStartPayingPotWinnerAnim, delayBeforeGoingToTahNextState);
            // Cleared so the next pot's winners start from an empty list, and a save made now
            // records zero winners.
            mPotWinners.Clear();
            break;
        }

        case kStartPayingPotWinnerAnim:
        {
            int delayBeforeGoingToTahNextState = mAIWon ? 500 : 0;

            // Update the pot display
            mGameScene.GetPotManager().SetPot( 0 );
            
            // Loops back to check whether another pot remains.
            SetStage(kDetermineNbOfPots, delayBeforeGoingToTahNextState);

            break;
        }

        case kLeavingShowdown:
            // We are ready to move to the next state
            showdownDone = true;
            break;

        default:
            break;
        }

        return showdownDone;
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


    /*private*/ public byte mStateStage;
    /*private*/ public PtrArray_PokerPlayer mPotWinners = new PtrArray_PokerPlayer();
    /*private*/ public boolean mAIWon;
    
    /*private*/ public static final byte kUndefined                  = -1;
    
    /*private*/ public static final byte kDetermineNbOfPots      	= 0;
    /*private*/ public static final byte kRevealPot                  = 1;
    /*private*/ public static final byte kDetermineShowOrMuck        = 2;
    /*private*/ public static final byte kProcessCardsFlip           = 3;
    /*private*/ public static final byte kShowingWinningHand         = 4;
    /*private*/ public static final byte kPayingPotWinners           = 5;
    /*private*/ public static final byte kStartPayingPotWinnerAnim   = 6;
    /*private*/ public static final byte kLeavingShowdown            = 7;

    /*private*/ public boolean mAreInPlayCardsAllShown;
} // class StateShowdown
