/*
 * Deals the community cards for the current hand step, then asks for next state 4, the ID
 * StateBetting reports. OnEntry turns an undefined stage into the dealing stage and runs
 * ManageState at once, so the deal happens during entry; ManageDealingCommunityCards deals the
 * cards, copies them into the community card display and plays a sound. OnExit resets the stage to
 * undefined so the next entry deals again, and Read and Write save only the stage byte.
 */
package ca.lanredex.texasholdem09;

public class StateDealingSharedCards extends PokerState 
{
/** @name Stage Constants */
//@{
	/// Undefined
	public static final byte kUndefined = (byte)-1;

	/// The dealing of the community cards
	public static final byte kDealingSharedCards = (byte)0;

	/// Leaving the state
	public static final byte kLeavingStateDealingSharedCards = (byte)1;
//@}

//---------------------------------------------------------------

/// The current sub-state of the hand
	public byte mStateStage = kUndefined;

public StateDealingSharedCards(PokerGame in_pokerGame)
{
	super(in_pokerGame);
}

public void destruct()
{
}


public byte GetID()
{
	return 5;
}

public int GetAcceptSoftkeyCaption()
{
	return 0;
}


public void OnEntry()
{
	// A stage restored by Read is kept; if it is already the leaving stage, ManageState deals
	// nothing a second time.
	if(mStateStage == kUndefined)
	{
		SetStage(kDealingSharedCards);
	}

	mGameScene.UpdateSoftKey();

	ManageState();

	super.OnEntry();
}

public void OnExit()
{
	// Set the stage again to undefined for processing from state chart
	SetStage(kUndefined);
}

public void Read(FileSegmentStream inputStream)
{
	mStateStage = inputStream.ReadByte();
}

public void Write(FileSegmentStream outputStream)
{
	outputStream.WriteByte(mStateStage);
}

public void ManageState()
{
	 ManageDealingCommunityCards();
}

public void ManageDealingCommunityCards()
{
	// Update the button positions on the screen
	byte handStep = mTexasManager.GetTexasHandStep();
	int soundToPlay = 25;
	boolean isEveryoneExceptMaxOneALLIN = mTexasManager.IsEveryoneInTheHandAllInExceptMaxOne();
	// Blind buttons are hidden at the flop step or once at most one player in the hand is not all
	// in; a blind seat equal to the dealer seat is skipped, so the dealer button stays unless the
	// all-in case applies.
	if(isEveryoneExceptMaxOneALLIN || handStep == 4)
	{
		// Hide the blind buttons
        PlayerViewportManager viewportManager = mGameScene.GetPlayerViewportManager();
		PokerTable table = mPokerGame.GetTexasPokerTable();

        byte dealerSeat = table.GetSeatOfPlayer(mTexasManager.GetDealerPlayer());
		byte smallBlindSeat = table.GetSeatOfPlayer(mTexasManager.GetSmallBlindPlayer());
		byte bigBlindSeat = table.GetSeatOfPlayer(mTexasManager.GetBigBlindPlayer());
            
		if(dealerSeat != smallBlindSeat)
		{
			viewportManager.HideButton(smallBlindSeat);
		}
		if(dealerSeat != bigBlindSeat)
		{
			viewportManager.HideButton(bigBlindSeat);
		}

		if(isEveryoneExceptMaxOneALLIN)
		{
			// Hide the dealer button too
			viewportManager.HideButton(dealerSeat);
		}
	}

	switch(mStateStage)
	{
		// Deal the community cards of the current hand step
		case kDealingSharedCards:
		{
			int minCardIndex, maxCardIndex;
			minCardIndex = maxCardIndex = 0;

			CommunityCardManager communityManager = mGameScene.GetCommunityCardManager();
			// Hand steps 4, 6 and 8 deal flop, turn and river; any other step leaves both indices
			// at 0 and the sound at 25, so no card is refreshed and no sound plays.
			switch(handStep)
			{
				case 4:
				{
					soundToPlay = 8;
					mTexasManager.DealFlop();
					communityManager.ShowCommunityCards((byte)2);
					minCardIndex = 1;
					maxCardIndex = 3;
				}
				break;

				case 6:
				{
					soundToPlay = 6;
					mTexasManager.DealTurn();
					communityManager.ShowCommunityCards((byte)3);
					minCardIndex = 4;
					maxCardIndex = 4;
				}
				break;

				case 8:
				{
					soundToPlay = 6;
					mTexasManager.DealRiver();
					communityManager.ShowCommunityCards((byte)4);
					minCardIndex = 5;
					maxCardIndex = 5;
				}
				break;
			}

			byte[] communityCards = mPokerGame.GetTexasPokerTable().GetCommunityCards();

			//Refresh the value of the cards
			for(int idx=minCardIndex-1; idx<maxCardIndex; idx++)
			{
				// Indices are 1-based, so the flop (1 to 3) refreshes slots 0 to 2, the turn slot
				// 3 and the river slot 4.
				communityManager.SetSharedCard((byte)idx, communityCards[idx]);
			}
            
			SetStage(kLeavingStateDealingSharedCards);
			SetNextState((byte)4);
        }
		break;
    }

	// 25 means no sound to play
	if(25 != soundToPlay)
	{
		GameApp.Get().GetMediaPlayer().PlayGameSceneSoundFX(soundToPlay);
	}
}

public void SetStage(byte in_newStage, int in_time)
{
	mStateStage = in_newStage;
	SetWaitingTime(in_time);
}

public void SetStage(byte in_newStage)
{
	SetStage(in_newStage,-1);
}
}
