package ca.lanredex.texasholdem09;

/**
 * Betting round state. Each call to ManageState handles one sub-stage in mStateStage. OnSkip runs
 * stages back to back until a stage that waits on the human. The stage and both decision-size
 * flags are saved by Write.
 */
public class StateBetting extends PokerState 
{
/** @name Stage Constants */
//@{
	/** Undefined */
	public static final byte kUndefined = (byte)-1;

	/** Determine the betting round's player */
	public static final byte kDetermineBettingPlayer = 0;

	/** Determine the AI player's decision */
	public static final byte kDetermineAIDecision = 1;

	/** Waiting for the AI player's decision (normally, delays for it) */
	public static final byte kWaitingForAIDecision = 2;

	/** Waiting for human to take action (wait for the action button's popup) */
	public static final byte kShowPlayerActionPopup = 3;

	/** Waiting for the human's input on the action popup */
	public static final byte kWaitingForUserInput = 4;

	/** The active player's decision is taken and must be executed */
	public static final byte kPlayerDecisionDone = 5;

	/** Showing the showdown popup */
	public static final byte kShowingShowdownPopup = 6;

	/** Flipping the hole cards */
	public static final byte kProcessCardsFlip = 7;

	/** Waiting for the Advisor Popup to close */
	public static final byte kWaitingForAdvisorPopup = 8;

	/** Waiting for the Stats Popup */
	public static final byte kWaitingForStatsPopup = 9;

	/** Waiting for the Info Screens */
	public static final byte kWaitingForInfoScreen = 10;

	/** Leaving the betting round */
	public static final byte kLeavingStateBetting = 11;
//@}

//--------------------------------------------------------------------------

	/// The current sub-state of the betting round
	public byte mStateStage = kUndefined;

	/// The player who is determining its decision
	public PokerPlayer mActivePlayer;

	/// Indicate if the bet round is finished
	public boolean mIsBettingRoundFinished;

	/// Size of the active AI player's decision
	public boolean mIsBigDecision;
	/**
	 * Set together with mIsBigDecision when the AI decides, and saved with it. A restored
	 * kWaitingForAIDecision therefore shows the same popup size.
	 */
	public boolean mIsMediumDecision;

	/// Flag to check if the player is ready to continue processing the round
	public boolean mAreMetricsReadyForComputingRound;

//---------------------------------------------------------------

public StateBetting(PokerGame pokerGame)
{
	super(pokerGame);
}

public void destruct()
{
}

public byte GetID()
{
	return 4;
}

/* virtual */ public int GetAcceptSoftkeyCaption()
{
	int softkeyCaption = 8;

	switch(mStateStage)
	{
		case kWaitingForInfoScreen:
			softkeyCaption = 5;
			break;

		default: 
			softkeyCaption = super.GetAcceptSoftkeyCaption();
	}

	return softkeyCaption;
}

/* virtual */ public int GetDeclineSoftkeyCaption()
{
	int softkeyCaption = 8;

	switch(mStateStage)
	{
		case kWaitingForInfoScreen:
			softkeyCaption = 3;
			break;

		default: 
			softkeyCaption = super.GetDeclineSoftkeyCaption();
	}

	return softkeyCaption;
}

public boolean IsWaitingForUserInput()
{
	return (mStateStage == kWaitingForUserInput);
}

/* virtual */ public void OnEntry()
{
	// kUndefined means a fresh round, because OnExit always resets it. Any other stage is a
	// resumed round, for example one loaded by Read, and it keeps its stage.
	if (mStateStage == kUndefined)
	{
		if(mTexasManager.IsBetRoundNeeded())
		{
			SetStage(kDetermineBettingPlayer);
		}
		else
		{
			SetStage(kLeavingStateBetting);
		}
	}
	else if(IsCurrentStageSkippable())
	{
		mPokerGame.SetIsInSkipMode(true);
		OnSkip();
	}

	mGameScene.UpdateSoftKey();

	super.OnEntry();
}

/* virtual */ public void OnExit()
{
	// The stage must go back to undefined and the finished flag must be cleared. Otherwise the
	// next round would resume here and ManageState would ignore it.
	mGameScene.GetPlayerViewportManager().SetAllPlayersState((byte)6);

	// Set the stage to undefined for next time
	SetStage(kUndefined);

	mIsBettingRoundFinished = false;
}

/// Key press processing
/* virtual */ public boolean OnKeyUp(int in_keyCode) 
{
	boolean hasHandledKeyPress = false;

	// no action can be taken while the player decision screen is opened
	if((mStateStage != kWaitingForUserInput) && (mStateStage != kShowPlayerActionPopup))
	{
		hasHandledKeyPress = super.OnKeyUp(in_keyCode);
	}

	return hasHandledKeyPress;
}

/* virtual */ public void OnSkip()
{
	// Don't hide the input dialog
	if(mStateStage != kWaitingForUserInput)
	{
		HidePopup();
	}

	// With the human out of the hand and cheat 13 off, the whole round runs at once. Stages that
	// wait on metrics still progress because ManageStateSkipping ticks the AI algorithm.
	if((mPokerGame.GetTexasPokerTable().GetHumanPlayer().IsPlayerInTheHand() == false) && 
		GameApp.Get().GetCheatContainer().GetCheat(13).IsActivated() == false )
	{
		// Process the whole betting round
		while(mStateStage != kLeavingStateBetting)
		{
			ManageStateSkipping();
		}
		// The loop stops as soon as the stage becomes kLeavingStateBetting, before that stage is
		// processed. ManageState therefore never sets the finished flag here, and the next state
		// has to be chosen explicitly.
		DetermineNextState();
	}
	else
	{
		// Run the state processing until a popup is reached
		if(mStateStage == kDetermineAIDecision)
		{
			ManageState();
		}

		// Stops at the two human-input stages or at kLeavingStateBetting.
		while(IsCurrentStageSkippable())
		{
			ManageStateSkipping();
		}

		if(mStateStage == kLeavingStateBetting)
		{
			DetermineNextState();
		}
	}

	super.OnSkip();
}

/// Scheduling from OnTime, OnSkip, and some specific cases from OnExit
/* virtual */ public void OnTime(int in_currentTime, int in_elapsedTimeInFrames)
{
	ManageState();

	super.OnTime(in_currentTime, in_elapsedTimeInFrames);
}

public boolean IsCurrentStageSkippable()
{
	// Skippable means the stage needs no human input and does not end the round.
	return (mStateStage != kLeavingStateBetting) && 
			(mStateStage != kWaitingForUserInput) &&
			(mStateStage != kShowPlayerActionPopup);
}



public void OnHidePlayerActionPopUp()
{
	// Only an action other than -1 moves on to executing the decision. Otherwise the stage is left
	// unchanged.
	PlayerDecision playerDecision = mTexasManager.GetActivePlayer().GetDecision();
	byte playerAction = playerDecision.GetPlayerAction();
	if(playerAction != -1)
	{
		SetStage(kPlayerDecisionDone);
	}
}

public void OnHideAIDialoguePopUp()
{
	PlayerViewportManager viewportManager = mGameScene.GetPlayerViewportManager();

	// Hide the info screen of the active AI player
	PokerPlayerAI aiPlayer = (PokerPlayerAI)mTexasManager.GetActivePlayer();
	viewportManager.ToggleInfoScreen
	( mPokerGame.GetTexasPokerTable().GetSeatOfPlayer(aiPlayer), false );
}

public void OnHideAdvisor()
{
}



public void SetCardsOut()
{
	byte playerSeat = mPokerGame.GetTexasPokerTable().GetSeatOfPlayer(mActivePlayer);
	mGameScene.GetPlayerViewportManager().SetCardsOutAt(playerSeat);
}



public boolean IsStageShowPlayerActionPopup()
{
	return mStateStage == kShowPlayerActionPopup;
}

public void SetWaitingForInfoScreenStage()
{
	SetStage(kWaitingForInfoScreen, 500);
}

public void SetWaitingForStatsPopupStage()
{
	SetStage(kWaitingForStatsPopup);
}

public void SetWaitingForAdvisorPopupStage()
{
	SetStage(kWaitingForAdvisorPopup);
}





/* virtual */ public void Read(FileSegmentStream io_stream)
{
	// The read order must match Write: stage byte, big flag, medium flag. mActivePlayer is not
	// saved, because ManageBettingRound reloads it on every call.
	mStateStage = io_stream.ReadByte();
	mIsBigDecision = io_stream.ReadBoolean();
	mIsMediumDecision = io_stream.ReadBoolean();
}

/* virtual */ public void Write(FileSegmentStream io_stream)
{
	io_stream.WriteByte(mStateStage);
	io_stream.WriteBoolean(mIsBigDecision);
	io_stream.WriteBoolean(mIsMediumDecision);
}

//---------------------------------------------------------------

/// Allows the jobs to be processed
public void ManageStateSkipping()
{
	ManageState();

	// While metrics are missing, this ticks the AI algorithm once per call. The skip loops can
	// then get past the stages that wait on metrics.
	if( ((mStateStage == kDetermineAIDecision) || (mStateStage == kDetermineBettingPlayer))
		&& (mAreMetricsReadyForComputingRound == false) )
	{
		mPokerGame.GetAIAlgorithm().OnTime(0, 0);
	}
}

public void ManageState()
{
	// Once the round is finished, nothing runs again until OnExit. DetermineNextState is therefore
	// called only once per round from here.
	if(mIsBettingRoundFinished == false)
	{
		ManageBettingRound();

		if(mIsBettingRoundFinished)
		{
			// Prepare the next state
			DetermineNextState();
		}
	}
}

public void ManageBettingRound()
{
	// Refreshed on every call, so SetCardsOut and the stages below always use the current active
	// player.
	mActivePlayer = mTexasManager.GetActivePlayer();
	PokerPlayer playerInAction = mActivePlayer;
	PlayerViewportManager viewportManager = mGameScene.GetPlayerViewportManager();
	PokerTable pokerTable = mPokerGame.GetTexasPokerTable();

	switch(mStateStage)
    {
		// we start by deciding who is playing
		case kDetermineBettingPlayer:
    	{
			mGameScene.UpdateSoftKey();

            // Test if the betting round is finished
            if (mTexasManager.IsBetRoundFinished())
            {
                // if every one in the hand is all in, then we switch automatically
                // to the Showdown state
                if(mTexasManager.IsEveryoneInTheHandAllInExceptMaxOne() == true)
				{
					SetStage(kShowingShowdownPopup);
				}
				else
				{
					// Done with the betting round
					SetStage(kLeavingStateBetting);
				}
            }
            else
            {
				// if it's a human playing now
				if(playerInAction.IsPlayerHuman() || GameApp.Get().GetCheatContainer().GetCheat(13).IsActivated())
				{
					// check if the metrics were computed, if not we must re-run the metric
					byte currentStep = mTexasManager.GetTexasHandStep();
					// At hand step 3 the decision is taken without a metrics check. Otherwise the
					// stage stays unchanged and the next call tries again.
					if( (currentStep == 3) ||
						((PokerPlayerAI)playerInAction).AreMetricsReadyForComputingRound(TexasGameManager.GetHandStepAsComputingRound(currentStep)))
					{
						mAreMetricsReadyForComputingRound = true;
						((PokerPlayerAI)playerInAction).TakeDecision(mTexasManager);
						SetStage(kShowPlayerActionPopup);
					}
					else
					{
						// wait until the metrics are ready before continuing
						mAreMetricsReadyForComputingRound = false;
					}
				}
				// if it's an AI player playing
				else
				{
					SetStage(kDetermineAIDecision);
				}
            } 
        }
        break;

        // the AI player takes its decision
        case kDetermineAIDecision:
        {
            PokerPlayerAI aiPlayer = (PokerPlayerAI)playerInAction;

			// before anything, we ensure that the AI has
            // metrics to process
            byte currentHandStep = mTexasManager.GetTexasHandStep();
            if( (currentHandStep == 3) ||
                aiPlayer.AreMetricsReadyForComputingRound(TexasGameManager.GetHandStepAsComputingRound(mTexasManager.GetTexasHandStep())))
            {
                mAreMetricsReadyForComputingRound = true;
				aiPlayer.TakeDecision(mTexasManager);

				// Calculate the size of the decision BEFORE we transition again
				mIsBigDecision = mPokerGame.IsBigDecision(aiPlayer);
				mIsMediumDecision = mPokerGame.IsMediumDecision(aiPlayer);
				// Big and medium decisions get a waiting time of 1000 before kWaitingForAIDecision
				// runs. Outside skip mode the player's info screen also opens. Small decisions go
				// straight on.
				if ( mIsBigDecision || mIsMediumDecision )
				{
					if ( !mPokerGame.IsInSkipMode() )
					{
						// Show the user who is currently active to be able to see who is making the decision
						viewportManager.ToggleInfoScreen(pokerTable.GetSeatOfPlayer(aiPlayer),true);
					}
					SetStage(kWaitingForAIDecision, 1000);
				}
				else
				{
					SetStage(kWaitingForAIDecision);
				}
			}
			else
			{
				// wait until the metrics are ready before continuing
				mAreMetricsReadyForComputingRound = false;
			}
        }
        break;

        case kWaitingForAIDecision:
	        // In skip mode no decision popup is shown, and any info screen opened in
	        // kDetermineAIDecision is closed. The cast assumes the active seat holds an AI
	        // viewport.
	        if(mPokerGame.IsInSkipMode())
			{
				byte activePlayerSeat = pokerTable.GetSeatOfPlayer(playerInAction);
				AIPlayerViewport aiViewport = (AIPlayerViewport)viewportManager.GetPlayerViewportSeatedAt(activePlayerSeat);
				if(aiViewport.IsInfoScreenShown())
				{
					// Hide the info screen of the active player
					viewportManager.ToggleInfoScreen(activePlayerSeat,false);
				}
			}
			else
			{
				// Show the decision of the player according to its size
				if(mIsBigDecision)
				{
					HandlePopup((byte)7);
				}
				else if(mIsMediumDecision)
				{
					HandlePopup((byte)8);
				}
			}
			SetStage(kPlayerDecisionDone);
			break;

        case kShowPlayerActionPopup:
        {
			// This stage repeats on each call until no info screen is shown.
			if (viewportManager.IsThereInfoScreenShown() == false)
			{
				// reset human player's decision
				playerInAction.SetDecision(new PlayerDecision());

				// Wait for the human to take a decision
				SetStage(kWaitingForUserInput);

				// Show the action button
				HandlePopup((byte)10);
			}
        }
        break;

		// The user/AI has taken its decision
		case kPlayerDecisionDone:
		{
			// Tell the GameManager to take that decision now

			mTexasManager.ExecuteActivePlayerDecision();


			// Execute the action on the UI
		   UpdateBetRoundAction(playerInAction);

			// AI actions delay the next player by 1000. A human action passes -1, the same value
			// as the one-argument SetStage.
			int playerActionTime = -1;
			if ( playerInAction.IsPlayerHuman() == false )
			{
				playerActionTime = 1000;
			}

			// State 2 counts as folded. Both branches schedule the same next stage; a fold only
			// adds SetCardsOut.
			boolean hasPlayerFolded = playerInAction.GetState() == 2;
	        if(hasPlayerFolded)
			{
				SetCardsOut();

				//Schedule the next player decision
				SetStage(kDetermineBettingPlayer, playerActionTime);
			}
			else
			{
				//Schedule the next player decision
				SetStage(kDetermineBettingPlayer, playerActionTime);
			}
        }
        break;

		case kShowingShowdownPopup:
        	HandlePopup((byte)19);
	        SetStage(kProcessCardsFlip);
	        break;

		case kProcessCardsFlip:
		{
			// Called again on each pass until ProcessCardsFlip reports that the hole cards are
			// flipped.
			boolean hasFlippedHoleCards = mPokerGame.ProcessCardsFlip();
			if(hasFlippedHoleCards)
			{
				SetStage(kLeavingStateBetting);
			}
		}
        break;

		case kWaitingForAdvisorPopup:
		{
			HandlePopup((byte)6);

			SetStage(kShowPlayerActionPopup);
		}
		break;

		case kWaitingForStatsPopup:
		{
			HandlePopup((byte)15);

			SetStage(kShowPlayerActionPopup);
		}
		break;

		case kWaitingForInfoScreen:
		{
			if(mPokerGame.IsInSkipMode() == false)
			{
				// Show the info screens
				viewportManager.ToggleInfoScreens(true);

				// Update the softkeys
				mGameScene.UpdateSoftKey();
			}

			SetStage(kShowPlayerActionPopup);
		}
		break;

		case kLeavingStateBetting:
        {
            // ManageState sees this flag right after and picks the next state.
            mIsBettingRoundFinished = true;
        }
        break;

		default:
        {
        }
    }
}

public void DetermineNextState()
{
	boolean hasSetNextState = false;
	// Hand steps 10 and 11 go to states 7 and 6 and reset the AI algorithm data. Every other step
	// goes to state 5 without a reset.
	if(mTexasManager.GetTexasHandStep() == 10)
	{
		// Return to game state that controls the flip process
		SetNextState((byte)7);
		hasSetNextState = true;
	}
	else if(mTexasManager.GetTexasHandStep() == 11)
	{
		// Return to game state that controls the pot process
		SetNextState((byte)6);
		hasSetNextState = true;
	}

	if(hasSetNextState)
	{
		// Reset the data that the AI algorithm used
		mPokerGame.ResetDataForAIAlgorithm();
	}
	else
	{
		 // Return to game state that controls the community card deal
		SetNextState((byte)5);
	}
}

public void UpdateBetRoundAction( PokerPlayer activePlayer )
{
	PokerTable pokerTable = mPokerGame.GetTexasPokerTable();
	byte seatOfPlayer = pokerTable.GetSeatOfPlayer(activePlayer);
	PlayerViewportManager viewportManager = mGameScene.GetPlayerViewportManager();
	PlayerDecision lastActiondecision = activePlayer.GetDecision();
	byte action = activePlayer.GetDecision().GetPlayerAction();

	UpdateHumanPlayerStackUI();            

	// these actions hide the decisions previously shown for the AI players
	if( (action == 3) || 
		(action == 4) || 
		(action == 5) )
	{
		viewportManager.HideAIPlayersDecision();
	}

	viewportManager.SetPlayerAction(seatOfPlayer, activePlayer.GetState(), lastActiondecision);

	// The pot display is refreshed after every executed action.
	mGameScene.GetPotManager().SetPot(pokerTable.GetPot());
}

/**
 * The one-argument overload passes -1 as the waiting time.
 */
public void SetStage(byte in_stage, int in_waitingTime)
{
	mStateStage = in_stage;
	SetWaitingTime(in_waitingTime);
}

public void SetStage(byte in_stage)
{
	SetStage(in_stage, -1);
}

}
