package ca.lanredex.texasholdem09;

/**
 * Handles eliminated players one at a time from the manager's stack, showing a popup for each.
 * When the stack is empty it moves to state 9.
 */
public class StateEliminatingPlayer extends PokerState 
{
/** @name Stage Constants */
//@{
	/// Undefined
	public static final byte kUndefined = (byte)-1;

	/// Get pointer to player to eliminate and move in correct sub-state
	public static final byte kDeterminePlayerToEliminate = (byte)0;

	/// Eliminating the human player
	public static final byte kEliminatingHumanPlayer = (byte)1;

	/// Eliminating an AI player
	public static final byte kEliminatingAIPlayer = (byte)2;

	/// Eliminating a player 
	public static final byte kEliminatePlayer = (byte)3;

	/// Leave the state
	public static final byte kLeavingEliminationState = (byte)4;
//@}

//---------------------------------------------------------------

	/// The current sub-state of the elimination
	public byte mStateStage = kUndefined;

public StateEliminatingPlayer(PokerGame in_pokerGame)
{
	super(in_pokerGame);
}

public void destruct()
{
}

public byte GetID()
{
	return 8;
}




public int GetAcceptSoftkeyCaption()
{
	// Caption 2 in tournament mode, 0 in every other mode.
	int softSoftkeyTextID = 2;
	if(!GameApp.Get().GetGameSettings().IsCurrentModeTournament())
	{
		softSoftkeyTextID = 0;
	}
	return softSoftkeyTextID;
}


public void OnEntry()
{
	mGameScene.UpdateSoftKey();

	if(mStateStage == kUndefined)
	{
		// Players are flagged only on a fresh entry. A resumed entry keeps the saved stage and the
		// existing stack.
		mTexasManager.FlagEliminatedPlayers();

		SetStage(kDeterminePlayerToEliminate);
	}
}

public void OnExit()
{
	// reset of state back to undefined
	SetStage(kUndefined);
}

public void OnTime(int in_currentTime, int in_elapsedTimeInMilli)
{

	ManageState();

	super.OnTime(in_currentTime, in_elapsedTimeInMilli);
}

public void OnSkip()
{
	mGameScene.GetPlayerViewportManager().ToggleInfoScreensOutIfNeeded();

	// Hide the popup if it should be skipped
	HidePopup();

	// Run the state processing until the next player or the end is reached
	while( (mStateStage != kDeterminePlayerToEliminate) && (mStateStage != kLeavingEliminationState) )
	{
		ManageState();
	}

	super.OnSkip();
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
	PlayerViewportManager viewportManager = mGameScene.GetPlayerViewportManager();
	PokerTable table = mPokerGame.GetTexasPokerTable();

	PokerPlayer elimPlayer;
	switch(mStateStage)
	{
		case kDeterminePlayerToEliminate:
		{
			elimPlayer = null;

			// Get the eliminated player from the stack			
			elimPlayer = mTexasManager.GetEliminatedPlayer();
			// null means the stack of eliminated players is empty.
			if(elimPlayer == null)
			{
				SetStage(kLeavingEliminationState);
			}
			else if(elimPlayer.IsPlayerHuman())
			{
				 SetStage(kEliminatingHumanPlayer);
			}
			else
			{
				 byte playerSeat = table.GetSeatOfPlayer(elimPlayer);

				 // Show the info screen of the eliminated AI player
				 viewportManager.ToggleInfoScreen(playerSeat, true, 0);

				 SetStage(kEliminatingAIPlayer);
			}
        }
	    break;

		case kEliminatingHumanPlayer:
	        // Update the softkeys
			mGameScene.UpdateSoftKey();

			// Set to the correct popup to show for a human player
			HandlePopup((byte)18);
			SetStage(kEliminatePlayer);
        break;

		case kEliminatingAIPlayer:
			// Set to the correct popup to show for an AI player
			HandlePopup((byte)9);

			SetStage(kEliminatePlayer);
	    break;

		case kEliminatePlayer:
	        // Reads the top of the stack again. It is the same non-null player found in
	        // kDeterminePlayerToEliminate, because the pop below comes after.
	        elimPlayer = mTexasManager.GetEliminatedPlayer();
			if( elimPlayer.IsPlayerHuman() == false)
			{
				byte playerSeat = table.GetSeatOfPlayer(elimPlayer);

				// Hide the cards
				viewportManager.SetPlayerCardVisible(false,playerSeat,false);

				// Hide the AI player's info screen
				viewportManager.ToggleInfoScreen(playerSeat, false);
			}

			// Reset the state of the eliminated player
			elimPlayer.SetState((byte)0);

			// Take last eliminated player back from stack
			mTexasManager.PopEliminatedPlayer();

			SetStage(kDeterminePlayerToEliminate);
	    break;

		// Return to normal play
		case kLeavingEliminationState:
	      	// Wait until the last info screens are out
			if(viewportManager.IsInfoScreenAnimationCompleted())
			{
				SetNextState((byte)9);
			}
	    break;

		default:
			break;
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
