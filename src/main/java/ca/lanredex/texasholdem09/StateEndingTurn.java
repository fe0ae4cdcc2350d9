/*
 * Closes out a finished hand and picks the state that follows it. A fresh entry finalizes the
 * hand. If the table must be refilled while the human is still in the game, it also advances the
 * tournament round, resets the rules, refills the seats and shows a popup. It then parks in
 * kLeavingEndingTurnState. The next OnTime call in that stage chooses the next state, and two
 * cheats can override that choice. The stage survives a save through Read and Write, and OnExit
 * puts it back to kUndefined for the next hand.
 */
package ca.lanredex.texasholdem09;

public class StateEndingTurn extends PokerState
{
	/*virtual*/ public void destruct()
	{
	}

	/*virtual*/ public byte GetID()
	{
		return 9;
	}
	/*virtual*/ public void OnEntry()
	{
		// A stage restored from a save is not kUndefined, so the hand is not finalized a second
		// time.
		if (mStateStage == kUndefined)
		{
			mTexasManager.FinalizeHand();

		
			// When the human is out, no refill happens, so OnTime can route to state 10.
			if ( mTexasManager.MustRefillTable() && !mTexasManager.GetHumanPlayer().IsPlayerOutOfTheGame() ) 
			{
				GameApp.Get().GetGameSettings().NextTournamentRound();
				mTexasManager.ResetRules();
				mTexasManager.RefillTable ( mGameScene.GetPlayerViewportManager() );
				HandlePopup ( (byte) 13 );
			}
	
			SetStage ( kLeavingEndingTurnState );
		}
	}
	/*virtual*/ public void OnExit()
	{
		SetStage(kUndefined);
	}
	/*virtual*/ public void OnTime(int dTimeInMs, int skipTimeInMs)
	{
		switch (mStateStage)
		{
			case kLeavingEndingTurnState:
			{
				// State 1 is the ID that StateWaitingForInitialize returns, so play continues with
				// a new hand; otherwise the game goes to ID 10, which StateGameOver returns.
				if ( !mTexasManager.IsGameFinished() && mTexasManager.GetPokerTable().GetHumanPlayer().IsPlayerInTheHand() )
				{
					SetNextState ( (byte) 1 );
				}
				else
				{
					SetNextState ( (byte) 10 );
				}
		
				//*** DEV ***//
				// Give all the chips on the table to the human player
				Cheat iCheat = GameApp.Get().GetCheatContainer().GetCheat( 17 );
				if ( iCheat.IsActivated() )
				{
					if ( !GameApp.Get().GetGameSettings().IsCurrentModeTournament() )
					{
						TexasPokerTable table = mPokerGame.GetTexasPokerTable();
						int uNbOfStartingPlayers = table.GetNbOfStartingPlayers();
						int totalChips = 0;
						// The human's own chips are summed too. For example, seats holding 100,
						// 200 and 300 leave the human with 600 and everyone else with 0.
						for ( int seat = 0; seat < uNbOfStartingPlayers; ++seat )
						{
							PokerPlayer player = table.GetPlayerSeatedAt( (byte) seat);
							totalChips += (int) player.GetChip();
							player.RemoveChip ( player.GetChip() );
						}
						PokerPlayer humanPlayer = table.GetHumanPlayer(); 
						humanPlayer.SetChip( totalChips );
	
						table.ResetForNextHand();
						SetNextState ( (byte) 10 );
						// Deactivating makes each cheat act on one hand only.
						iCheat.Deactivate();
					}
				}
			
				// Automatically set the player's chips to 0
				iCheat = GameApp.Get().GetCheatContainer().GetCheat( 4 );
				// This runs after the first cheat, so if both are active the human still ends with
				// 0 chips.
				if ( iCheat.IsActivated() )
				{
					TexasPokerTable table = mPokerGame.GetTexasPokerTable();
					PokerPlayer humanPlayer = table.GetHumanPlayer(); 
					humanPlayer.SetChip( 0 );
	
					table.ResetForNextHand();
					SetNextState ( (byte) 10 );
					iCheat.Deactivate();
				}
				break;
			}
		}
		super.OnTime(dTimeInMs, skipTimeInMs);
	}
	/*virtual*/ public void OnSkip()
	{
		mGameScene.HidePopup();
		super.OnSkip();
	}
	
	public StateEndingTurn ( PokerGame pokerGame )
	{
		super( pokerGame );
		mStateStage = kUndefined;
	}
	
	public void Read(FileSegmentStream stream)
	{
		// A single byte is the whole save record, read in the same order Write emits it.
		mStateStage = stream.ReadByte();
	}
	public void Write(FileSegmentStream stream)
	{
		stream.WriteByte(mStateStage);
	}
	public void SetStage(byte newStage, int waitTime)
	{
		mStateStage = newStage;
		SetWaitingTime(waitTime);
	}
	public void SetStage(byte newStage)
	{
		// Every stage change through this overload passes a waiting time of -1.
		SetStage(newStage, (int)-1);
	}
	
	public static final byte kUndefined                 = -1;
	public static final byte kLeavingEndingTurnState    = 0;
	
	public byte mStateStage;
}
