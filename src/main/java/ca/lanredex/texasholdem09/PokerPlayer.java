/*
 * Keeps one seat's poker state: chip stack, chips put in this betting round and won this hand, a
 * state code, current and next hole cards, a best-hand value, the chosen decision with four
 * candidate decisions, and a running bluff score. Removing chips down to zero marks the player
 * allIn, and a later deposit restores inPlay. ResetForNextHand derives inPlay or isOut from the
 * stack. SetDecision records the choice, runs CheckBluff and raises the ready flag that
 * ExecuteDecision lowers. Save and Load mirror each other field for field.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.F32;
import ca.lanredex.flight.FlString;

public abstract class PokerPlayer 
{
	public static PokerPlayer Cast(Object aChild, PokerPlayer aParent)
	{
		return (PokerPlayer)aChild;
	}
	
	public PlayerDecision[]	mPossibleDecision;
	public byte[]			mHoleCards = null;
	public byte[]			mNextHoleCards = null;
	public boolean			mAreCardsShown;
	public PlayerDecision	mPlayerDecision;
	public boolean			mActionReady;
	public int				mChipInvolvedInCurrentBetRound;
	public int				mTotalChipWonInCurrentHand;
	public int					mChips;
	public byte				mPlayerState = -1;
	public int					mHandValue;
	public FlString 			mName;     
	public int					mBluffFactor;
	public int					mLastBluffFactorIncrease;
	
	// PlayerState
    public static final byte	undefined = -1;
    public static final byte	isOut = 0;
    public static final byte	inPlay = 1;
    public static final byte	fold = 2;
    public static final byte	mucked = 3;
    public static final byte	allIn = 4;
    public static final byte	showCards = 5;
    
    public static final boolean	supportsDynamicSerialization = false;
    public static final byte typeNumber = -1;
    public static final byte typeID = 127;
    
    /**
     * Both card arrays hold two cards and start cleared, and each of the four possible-decision
     * slots gets its own PlayerDecision. mPlayerDecision is not created here and must be assigned
     * before SetDecision, ResetForNextBettingRound or Save use it.
     */
    public PokerPlayer()
    {
    	mHoleCards = new byte[2]; 
		mNextHoleCards = new byte[2]; 
		StaticCard.Clear(mNextHoleCards, 2);
		StaticCard.Clear(mHoleCards,2);
		mPossibleDecision = new PlayerDecision[4];
		for(int i = 0; i < mPossibleDecision.length; ++i)
		{
			mPossibleDecision[i] = null;
		}
		for(int i = 0; i < 4; i++)
		{
			mPossibleDecision[i] = new PlayerDecision();
		}
    }
    
    public void destruct()
    {
    	for(int i = 0; i < 4; i++)
    	{
    		mPossibleDecision[i] = null;
    	}
    	
    	mPossibleDecision = null;
    	mHoleCards = null;
    	mNextHoleCards = null;
    }
    
	public void UnloadResources()
	{
		mPlayerDecision = null;
	}
	
	public void ExecuteDecision()
	{
		mActionReady = false;
	}

	public boolean IsDecisionAvailable()
	{
		return mActionReady;
	}

	/**
	 * Copies the action and chip into the existing mPlayerDecision rather than keeping the
	 * caller's object.
	 */
	public void SetDecision(PlayerDecision iPlayerDecision)
	{
		mPlayerDecision.SetChip(iPlayerDecision.GetChip());
		mPlayerDecision.SetPlayerAction(iPlayerDecision.GetPlayerAction());
		CheckBluff(mPlayerDecision);
		mActionReady = true;
	}

	public PlayerDecision GetDecision()
	{
		return mPlayerDecision;
	}

	public boolean IsGoingAllIn()
	{
		return (mPlayerDecision.GetPlayerAction() == 5) ? true : false;
	}

	/**
	 * Goes through SetChip, so a subclass override sees the change. An allIn player whose stack
	 * becomes positive again returns to inPlay.
	 */
	public void AddChip(int aAmount)
	{
		SetChip(mChips + aAmount);
		if (mPlayerState == allIn && mChips > 0)
		{
			mPlayerState = inPlay;
		}
	}

	public void AddChipWon(int aAmount)
	{
		mTotalChipWonInCurrentHand += aAmount;
	}
	
	/**
	 * The amount is counted toward this round before the stack drops. A stack of exactly zero
	 * afterwards marks the player allIn; for example, 200 chips followed by RemoveChip(200) gives
	 * allIn.
	 */
	public void RemoveChip(int aAmount) 
	{
		mChipInvolvedInCurrentBetRound += aAmount;
		SetChip(mChips - aAmount);
		
		if (mChips == 0)
		{
			mPlayerState = allIn;
		}
	}

	public void SetChip(int anAmount)
	{
		mChips = anAmount;
	}
	public int GetChip()
	{
		return mChips;
	}

	public int GetChipWon()
	{
		return mTotalChipWonInCurrentHand;
	}
	
	public int GetChipInvolvedInCurrentBetRound()
	{
		return mChipInvolvedInCurrentBetRound;
	}
	
	public void SetChipInvolvedInCurrentBetRound( int anAmount )
	{
		mChipInvolvedInCurrentBetRound = anAmount;
	}

	public byte GetState() 
	{
		return mPlayerState;
	}
	public void SetState(byte iNewState)
	{
		mPlayerState = iNewState;
	}
	/**
	 * The state is derived from the stack: positive means inPlay, zero or less means isOut.
	 * ResetForNextBettingRound runs before that and also resets the decision.
	 */
	public void ResetForNextHand()
	{
		/*hand var*/
	    mTotalChipWonInCurrentHand = 0;  
	    mChipInvolvedInCurrentBetRound = 0;
	    ResetForNextBettingRound();
	    /*hand transient var*/
	    mActionReady = false;
	    mAreCardsShown = false;
	    
	    if (mChips > 0)
	    {
	    	SetState(inPlay);
	    }
	    else
	    {
	    	SetState(isOut);
	    }
	}
	
	public void ResetForNextBettingRound()
	{
		mChipInvolvedInCurrentBetRound = 0;
		mPlayerDecision.Reset();
	}
	
	public boolean IsPlayerHuman()
	{
		return false;
	}
	
	public boolean IsPlayerHero()
	{
		return false;
	}
	
	public abstract F32 GetEHS();

    /**
     * Hole cards and the hand value are written as longs, and the ready flag as a single byte of 1
     * or 0. Load reads the same sequence and narrows each value back.
     */
    public void Save(FileSegmentStream iFileSegmentStream)
	{
		//  save player private data
		iFileSegmentStream.WriteLong( mChips );
		iFileSegmentStream.WriteByte( mPlayerState );
		iFileSegmentStream.WriteLong( mHandValue );
		iFileSegmentStream.WriteLong( mTotalChipWonInCurrentHand );
		iFileSegmentStream.WriteLong( mChipInvolvedInCurrentBetRound );
		iFileSegmentStream.WriteLong( mHoleCards[ 0 ] );
		iFileSegmentStream.WriteLong( mHoleCards[ 1 ] );
		iFileSegmentStream.WriteLong( mNextHoleCards[ 0 ] );
		iFileSegmentStream.WriteLong( mNextHoleCards[ 1 ] );

		for ( int i = 0; i < 4; ++i )
		{
			iFileSegmentStream.WriteByte(mPossibleDecision[i].GetPlayerAction());
			iFileSegmentStream.WriteLong(mPossibleDecision[i].GetChip());
		}
	
		iFileSegmentStream.WriteByte(mPlayerDecision.GetPlayerAction());
		iFileSegmentStream.WriteLong(mPlayerDecision.GetChip());
	
		byte actionReady = (byte)(mActionReady?1:0);
		iFileSegmentStream.WriteByte(actionReady);
		iFileSegmentStream.WriteBoolean(mAreCardsShown);
	}

	
	public void Load(FileSegmentStream iFileSegmentStream)
	{
		// load player private data
		mChips = (int) iFileSegmentStream.ReadLong(  );
		mPlayerState = (byte) iFileSegmentStream.ReadByte(  );
		mHandValue = (int) iFileSegmentStream.ReadLong(  );
		mTotalChipWonInCurrentHand = (int) iFileSegmentStream.ReadLong(  );
		mChipInvolvedInCurrentBetRound = (int) iFileSegmentStream.ReadLong(  );
		mHoleCards[ 0 ] = (byte) iFileSegmentStream.ReadLong(  );
		mHoleCards[ 1 ] = (byte) iFileSegmentStream.ReadLong(  );
		mNextHoleCards[ 0 ] = (byte) iFileSegmentStream.ReadLong(  );
		mNextHoleCards[ 1 ] = (byte) iFileSegmentStream.ReadLong(  );

		for ( int i = 0; i < 4; ++i )
		{
			mPossibleDecision[i].SetPlayerAction((byte)iFileSegmentStream.ReadByte());
			mPossibleDecision[i].SetChip((int) iFileSegmentStream.ReadLong(  ));
		}
	
		mPlayerDecision.SetPlayerAction((byte)iFileSegmentStream.ReadByte());
		mPlayerDecision.SetChip((int) iFileSegmentStream.ReadLong(  ));
	
		byte actionReady = (byte)iFileSegmentStream.ReadByte();
		// Any nonzero byte loads as true.
		mActionReady = (actionReady == 0?false:true);
		mAreCardsShown = iFileSegmentStream.ReadBoolean();
	}


	/**
	 * Marks all four candidate decisions empty with an action of -1 and a chip amount of -1.
	 */
	public void ClearPossibleDecisionArray()
	{
		for(int i = 0; i < 4; i++)
		{
			mPossibleDecision[i].SetPlayerAction((byte)-1);
			mPossibleDecision[i].SetChip(-1);		
		}
	}

	public boolean IsPlayerOutOfTheGame()
	{
		return (GetState() == PokerPlayer.isOut);
	}

	/**
	 * Players who have shown or mucked still count as in the hand; folded, isOut and undefined
	 * players do not.
	 */
	public boolean IsPlayerInTheHand()
	{
		byte playerState = GetState();
	
		return ( (playerState == PokerPlayer.allIn) || (playerState == PokerPlayer.inPlay) 
		      || (playerState == PokerPlayer.showCards) || (playerState == PokerPlayer.mucked));
	}

	public byte[] GetHoleCards(){return mHoleCards;}
	public void SetHoleCards(byte[] pCardsToAssign)
	{
		StaticCard.Assign(pCardsToAssign, mHoleCards, 2);
	}
	public void AddNextCard(byte iCardToAdd,int iCardPosition)
	{
		mNextHoleCards[iCardPosition] = iCardToAdd;
	}

	public int GetHandValue()
	{
		return mHandValue;
	}

	/**
	 * myCards must hold at least five community cards. They go first and the two current hole
	 * cards follow, and the best value over those seven cards is stored.
	 */
	public void SetHandValue(byte myCards[])
	{
		HandCalculator pDummyCalculator;
		byte[] FiveBestCards = new byte[7];
		
		// 5 community cards followed by the 2 hole cards
		StaticCard.Assign(myCards, FiveBestCards,5);
		FiveBestCards[5] = mHoleCards[0];
		FiveBestCards[6] = mHoleCards[1];
		pDummyCalculator = new HandCalculator();
		mHandValue =  pDummyCalculator.GetBestHandValue(FiveBestCards, 7);
		pDummyCalculator = null;
	}
	
	public PlayerDecision[] GetPossibleDecision()
	{
		return mPossibleDecision;
	}
	
	public int GetBluffFactor()
	{
		return mBluffFactor;
	}
	
	public byte[] GetNextHoleCards()
	{
		return mNextHoleCards;
	}
	
	public void SwitchNextHoleCardToCurrent()
	{
		StaticCard.Clear(mHoleCards, 2);
		SetHoleCards(mNextHoleCards);
	}

	public void SetCardsShown()
	{
		mAreCardsShown = true;
	}

	public boolean AreCardsShown()
	{
		return mAreCardsShown;
	}
	
	public void SetName(FlString iName)
	{
		mName = iName;
	}
	
	public FlString GetName()
	{
		return mName;
	}
    
    /**
     * Applies the increase chosen on the previous decision and floors the score at 0. It then
     * picks the next increase: for action 3 or 4, it is 6 when the chip amount equals the whole
     * stack, 4 when it exceeds 30 big blinds, and otherwise unchanged; any other action sets -2.
     * For example, a score of 1 with a pending -2 becomes -1 and is floored to 0.
     */
    public void CheckBluff( PlayerDecision lPlayerDecision )
    {
		mBluffFactor += mLastBluffFactorIncrease;

		if ( mBluffFactor < 0 )
			mBluffFactor = 0;

		if ( ( lPlayerDecision.GetPlayerAction() == 3 ) || ( lPlayerDecision.GetPlayerAction() == 4 ) )
		{
	        if ( lPlayerDecision.GetChip() == mChips )
	            mLastBluffFactorIncrease = 6;
	        else if ( lPlayerDecision.GetChip() > TexasGameManager.Get().GetBigBlindValue() * 30 )
			    mLastBluffFactorIncrease = 4;
		}
		else
			mLastBluffFactorIncrease = -2;
	}
}
