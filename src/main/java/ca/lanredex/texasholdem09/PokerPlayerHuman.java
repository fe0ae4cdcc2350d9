/*
 * A human-controlled player built on the AI player with the manager's human advisor character. The
 * human's own choice lives in mHumanDecision, which GetDecision returns, while the inherited
 * mPlayerDecision is exposed as the advisor's suggestion. Every SetChip also updates the career
 * stack unless the game is in practice mode. Save and Load both put the human decision ahead of
 * the inherited record.
 */
package ca.lanredex.texasholdem09;

public class PokerPlayerHuman  extends PokerPlayerAI
{
	public PlayerDecision  mHumanDecision = new PlayerDecision();
	  
  
	public PokerPlayerHuman()
	{
		super(TexasGameManager.Get().GetHumanAdvisorCharacter());
	}

	public void destruct()
	{

	
	}

	public boolean IsPlayerHuman()
	{
		return true;
	}

	public void UnloadResources()
	{
		mHumanDecision = null;
		super.UnloadResources();
	}

	/**
	 * Stores the human choice in mHumanDecision and leaves the advisor's mPlayerDecision
	 * untouched, while still feeding the bluff score.
	 */
	public void SetDecision(PlayerDecision iPlayerDecision)
	{
		mHumanDecision.SetChip(iPlayerDecision.GetChip());
		mHumanDecision.SetPlayerAction(iPlayerDecision.GetPlayerAction());
		CheckBluff(mHumanDecision);
		mActionReady = true;
	}

	public void ResetForNextBettingRound()
	{
		super.ResetForNextBettingRound();
		mHumanDecision.SetPlayerAction((byte)-1);
	}

	/**
	 * The base Load assigns mChips directly, so restoring a saved game does not pass through this
	 * career update.
	 */
	public void SetChip(int anAmount)
	{
		super.SetChip(anAmount);
		//-- Update the career stack, except in practice mode
		GameApp lApp = GameApp.Get();
		
		if (!lApp.GetGameSettings().IsPractice())
		{
			lApp.GetCareerState().SetInGameStack(anAmount);
		}
	}
	
	public PlayerDecision GetDecision()
	{
		return mHumanDecision;
	}

	public void Save(FileSegmentStream iFileSegmentStream)
	{
		iFileSegmentStream.WriteByte(mHumanDecision.GetPlayerAction());
		iFileSegmentStream.WriteLong(mHumanDecision.GetChip());
		super.Save(iFileSegmentStream);
	}

	public void Load(FileSegmentStream iFileSegmentStream)
	{
		mHumanDecision.SetPlayerAction((byte)iFileSegmentStream.ReadByte());
		mHumanDecision.SetChip((int) iFileSegmentStream.ReadLong(  ));
		super.Load(iFileSegmentStream);
	}

	
	public PlayerDecision GetAdvisorDecision()
	{
		return mPlayerDecision;
	}	

	/**
	 * Each element is a newly constructed player with its own decisions. The 2D and 3D versions
	 * fill every row the same way.
	 */
	public static PokerPlayerHuman[]     InstArrayPokerPlayerHuman  ( int  aSize )
	{
		PokerPlayerHuman[ ] lArray = new PokerPlayerHuman[ aSize ];

	for ( int i = 0; i < aSize; ++i )
	{
		lArray[ i ] = new PokerPlayerHuman();
	}

	return lArray;
	}

	public static PokerPlayerHuman[ ][ ]  InstArrayPokerPlayerHuman  ( int  aSize0, int  aSize1 )
	{
		PokerPlayerHuman[ ][ ] lArray = new PokerPlayerHuman[ aSize0 ][ ];

	for ( int i = 0; i < aSize0; ++i )
	{
		lArray[ i ] = InstArrayPokerPlayerHuman(  aSize1 );
	}

	return lArray;
	}

	public static PokerPlayerHuman[ ][ ][ ] InstArrayPokerPlayerHuman  ( int aSize0, int aSize1, int  aSize2 )
	{
		PokerPlayerHuman[ ][ ][ ] lArray = new PokerPlayerHuman[ aSize0 ][ ][ ];

	for ( int i = 0; i < aSize0; ++i )
	{
		lArray[ i ] = InstArrayPokerPlayerHuman( aSize1, aSize2 );
	}

	return lArray;
	}
}
