package ca.lanredex.texasholdem09;

/**
 * Deal preparation (ID 2). It posts the blinds, announces a blind increase when there is one,
 * shows the blind players' actions, then goes to state 3.
 */
public class StateWaitingForDeal extends PokerState
{
	/*virtual*/ public void destruct()
	{
	}

	/*virtual*/ public byte GetID()
	{
		return 2;
	}
	/*virtual*/ public void OnEntry()
	{
		if (mStateStage == kUndefined)
		{
	        SetStage(kProcessAIIntroduction);
		}
		else
		{
			// On a restored stage, the next tick replays from kProcessAIIntroduction up to the
			// saved one.
			mNeedToResumeState = true;
		}
	}
	/*virtual*/ public void OnExit()
	{
		SetStage(kUndefined);
	}

	/*virtual*/ public void OnSkip()
	{
		HidePopup();
	    ManageState();
	    if (mPokerGame.IsGamePaused())
	    {
	        // If a skip left the game paused, the next tick replays up to the current stage.
	        mNeedToResumeState = true;
	    }

		super.OnSkip();
	}
	/*virtual*/ public void OnTime(int dTimeInMs, int skipTimeInMs)
	{
		if (mNeedToResumeState)
		{
			ResumeGame();
		}
		ManageState();
		super.OnTime(dTimeInMs, skipTimeInMs);
	}
	
	public StateWaitingForDeal ( PokerGame pokerGame )
	{
		super( pokerGame );
		mStateStage = kUndefined;
	}
	
	public void Read(FileSegmentStream stream)
	{
		mStateStage = stream.ReadByte();
	}
	public void Write(FileSegmentStream stream)
	{
		stream.WriteByte(mStateStage);
	}
	/*private*/ public void ManageState()
	{
		if (ManageNewHand())
		{
			SetNextState((byte)3);
		}
	}
	/*private*/ public boolean ManageNewHand()
	{
		boolean newHandDone = false;

		int delay = 0;
		PokerTable table = mPokerGame.GetTexasPokerTable();
       
		switch (mStateStage)
		{
		case kProcessAIIntroduction:
			SetStage(kPayBlinds);
			break;
		case kPayBlinds:
		{
			// The blinds are posted only once, and never again during a resume replay.
			if (!mNeedToResumeState)
			{
				mTexasManager.MakePlayersPostBlinds();
			}
			// Checked even during a replay, so the replay follows the same stage path and reaches
			// the saved stage.
			if (mTexasManager.BlindsJustGotIncremented())
			{
				// kShowBlindIncrease runs after a 2500 ms wait and then goes on to kShowBlinds.
				delay = 2500;
				SetStage(kShowBlindIncrease, delay);
			}
			else
			{
				SetStage(kShowBlinds);
			}
			break;
		}
		case kShowBlinds:
		{
			// Find out who the blind players are
			PlayerViewportManager pvManager = mGameScene.GetPlayerViewportManager();
			PokerPlayer smallBlindPlayer = mTexasManager.GetSmallBlindPlayer();
			PokerPlayer bigBlindPlayer = mTexasManager.GetBigBlindPlayer();
			byte seatOfSmallBlinds = table.GetSeatOfPlayer( smallBlindPlayer );
			
			// Send the player into the viewport (ie, show the correct status) and start normal betting animation
			pvManager.SetPlayerAction( table.GetSeatOfPlayer( bigBlindPlayer ),
			                            bigBlindPlayer.GetState(),
			                            bigBlindPlayer.GetDecision() );
			pvManager.SetPlayerAction(  seatOfSmallBlinds,
			                            smallBlindPlayer.GetState(),
			                            smallBlindPlayer.GetDecision() );

			// These values can now be shown in the stack
			if ( bigBlindPlayer.IsPlayerHuman() || smallBlindPlayer.IsPlayerHuman() )
			{
			    // The human stack display is refreshed only when the human posted one of the
			    // blinds.
			    UpdateHumanPlayerStackUI();
			}

			// Update the pot display
			mGameScene.GetPotManager().Refresh();

			SetStage( kLeavingState );
			break;
		}
		case kShowBlindIncrease:
			// During a replay the stage advances without showing the popup again.
			if ( !mNeedToResumeState )
			{
				// Display the blind increase message
				HandlePopup((byte)14);
			}
	
			SetStage(kShowBlinds);
			break;
		case kLeavingState:
		{
			// End new hand
			newHandDone = true;
			break;
		}
		default:
			break;
		}
		return newHandDone;
	}
	/*private*/ public void ResumeGame()
	{
		// This walks the stage chain from kProcessAIIntroduction until it reaches the saved stage.
		// mNeedToResumeState stays true throughout, so blinds and popups are not repeated.
		byte oldStage = mStateStage;
		SetStage(kProcessAIIntroduction);
		while (oldStage != mStateStage)
		{
			ManageState();
			super.OnSkip();
		}
		mNeedToResumeState = false;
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
	/*private*/ public boolean mNeedToResumeState;  // Set when the game is resumed: the stages are replayed up to the saved one
	                                     // without repeating their one-time actions.

	/*private*/ public static final byte kUndefined                 = -1;

	// ROUND ANNOUNCEMENT
	/*private*/ public static final byte kProcessAIIntroduction     = 0;
	/*private*/ public static final byte kPayBlinds                 = 1;
	/*private*/ public static final byte kShowBlinds                = 2;
	/*private*/ public static final byte kShowBlindIncrease         = 3;
	/*private*/ public static final byte kLeavingState              = 4;
} // class StateWaitingForDeal
