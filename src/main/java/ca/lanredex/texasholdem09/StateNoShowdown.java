/*
 * Pays the pot when a hand ends without a showdown. A fresh entry looks up the winners of pot 0
 * and keeps only the first. If that winner is not the human, their info screen is shown and mAIWon
 * is set. The pot is then paid, and the win animation stage is queued. ManageState plays the
 * animation, clears the pot display, and finally requests state 9, the ID StateEndingTurn returns.
 * The stage, the AI flag and the winner's seat are saved, so a restored game resumes at the same
 * stage.
 */
package ca.lanredex.texasholdem09;

public class StateNoShowdown extends PokerState
{
	/*virtual*/ public void destruct()
	{
	}

	/*virtual*/ public byte GetID()
	{
		return 6;
	}

	/*virtual*/ public void OnEntry()
	{
		mPokerGame.SetSkipToEnd(false);
	
		PokerTable table = mPokerGame.GetTexasPokerTable();
		PlayerViewportManager pvManager = mGameScene.GetPlayerViewportManager();
	
		if (mStateStage == kUndefined)
		{
			// Get the winning player
			PtrArray_PokerPlayer potWinners = new PtrArray_PokerPlayer();
			// Only index 0 of the winner list is used. The whole list is still passed to the
			// payout below.
			table.GetPotWinners(potWinners, 0);
			mWinningPlayer =  potWinners.GetAt(0);
			
			byte seat = table.GetSeatOfPlayer( mWinningPlayer );
	
			// Is this the human winning, or an AI?
			if ( seat != PokerTable.GetSeatOfHumanPlayer() )
			{
			   pvManager.ToggleInfoScreen( seat, true, mWinningPlayer.GetChip(), true);
			   // mAIWon is only ever set to true here. When set, it adds 250 ms before the
			   // animation and 500 ms after it.
			   mAIWon = true;
			}
			
	        //PAY THE WINNER(s)
			table.PayPotWinners( potWinners,  table.GetPotsNbr() - 1 );
			// The list is cleared after paying. The single winner stays available in
			// mWinningPlayer.
			potWinners.Clear();	
			
			// Let the player read who won the chips
			SetStage( kStartPayingPotWinnerAnim, mAIWon ? 250 : 0);
	
		}
	}
	/*virtual*/ public void OnExit()
	{
		// Hide the showdown amounts for players
		mGameScene.GetPlayerViewportManager().ToggleInfoScreensOutIfNeeded();

		SetStage(kUndefined);
	}
	/*virtual*/ public void OnSkip()
	{
		// OnSkip stops once the leaving stage is reached, without running it. The state switch
		// itself therefore happens on a later OnTime call.
		while (mStateStage != kLeavingNoShowdown)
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
	
	public StateNoShowdown ( PokerGame pokerGame )
	{
		super( pokerGame );
		mStateStage = kUndefined;
	}
	
	public void Read(FileSegmentStream stream)
	{
		PokerTable table = mTexasManager.GetPokerTable();
	
		mStateStage = stream.ReadByte();
		mAIWon = stream.ReadBoolean();
		// The winner is stored as a seat byte, not an object. Read must keep the same order as
		// Write: stage, AI flag, seat.
		mWinningPlayer = table.GetPlayerSeatedAt(stream.ReadByte());
	}
	public void Write(FileSegmentStream stream)
	{
		PokerTable table = mTexasManager.GetPokerTable();
	
		stream.WriteByte(mStateStage);
		stream.WriteBoolean(mAIWon);
		stream.WriteByte( table.GetSeatOfPlayer(mWinningPlayer) );
	}
	public void SetStage(byte newStage, int waitTime)
	{
		mStateStage = newStage;
		SetWaitingTime(waitTime);
	}
	public void SetStage(byte newStage)
	{
		SetStage(newStage, (int)-1);
	}
	
	/*private*/ public void ManageState()
	{
		switch (mStateStage)
		{
			case kStartPayingPotWinnerAnim:
			{
				// Only one player. No comparison of hands needed
				PokerTable table = mPokerGame.GetTexasPokerTable();
	
				PlayerViewportManager pvManager = mGameScene.GetPlayerViewportManager();
	
				// Start win anim
				pvManager.WonPot( table.GetSeatOfPlayer(mWinningPlayer), mWinningPlayer );
	
				// The 500 ms wait, applied only when an AI won, holds the animation on screen
				// before leaving.
				int delayBeforeGoingToTheNextState = mAIWon ? 500 : 0;
	
				// Update the pot display
				mGameScene.GetPotManager().SetPot( 0 );
	
				SetStage( kLeavingNoShowdown, delayBeforeGoingToTheNextState );
				break;
			}
			case kLeavingNoShowdown:
				// State 9 is the ID that StateEndingTurn returns.
				SetNextState((byte)9);
				break;
			default:
				break;
		}
	}

	/*private*/ public byte mStateStage;
	/*private*/ public PokerPlayer mWinningPlayer;
	/*private*/ public boolean mAIWon;

	/*private*/ public static final byte kUndefined                    = -1;
	/*private*/ public static final byte kStartPayingPotWinnerAnim     = 0;
	/*private*/ public static final byte kLeavingNoShowdown            = 1;
}
