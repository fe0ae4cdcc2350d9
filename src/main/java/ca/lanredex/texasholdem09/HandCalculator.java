package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Array_byte;
import ca.lanredex.flight.F32;

// Wrapper class designed to simplify the interface to many different calculation routines related to the game of poker.
// This class splits "hole" and "non-hole" cards. "Hole" cards are personal cards, whereas "non-hole" cards are shared with all players in the game.
public class HandCalculator
{
	// 14 arrays indexed by card value + 1; index 0 holds the aces again so they can also count as the lowest card
	public Array_byte[]						mCardArr;
	// Indices into mCardArr of the non-empty entries, from highest to lowest
	public byte[]	                    mIndexArr		= null;
	public int	                            mIndexArrCount;
	// One array per suit
	public Array_byte[]						mSuitArr;
	// One array per count of same-value cards (0: single, 1: pair, 2: three, 3: four), holding mCardArr indices
	public Array_byte[]						mSameArr;
	// Index 0 to (mStraightArrCount -1) contains the lowest mCardArr index of each five-card sequence found
	public byte[]	                    mStraightArr	= null;
	public int	                            mStraightArrCount;

	// Indicates the global dirty state.
	public	boolean						        mIsDirty;
	public byte                                mFlushSuit;

	// Cards making up the last evaluated hand
	public byte[]	                            mFinalHandCards = new byte[5];

	public static HandCalculator[]				InstArrayHandCalculator(int size)
    {
        HandCalculator[] instArray= new HandCalculator[size];
        for (int index = 0; index < instArray.length; index++)
        {
            // Every slot gets its own instance, so no state is shared between entries.
            instArray[index] = new HandCalculator();
        }
        return instArray;
    }
	static public HandCalculator[][]			InstArrayHandCalculator(int dim1, int dim2)
    {
        HandCalculator[][] instArray	= new HandCalculator[dim1][];
        for (int index = 0; index < instArray.length; index++)
        {
            instArray[index] = InstArrayHandCalculator(dim2);
        }
        return instArray;
    }
	static public HandCalculator[][][]			InstArrayHandCalculator(int dim2, int dim3, int dim4)
    {
        HandCalculator[][][] instArray	= new HandCalculator[dim2][][];
        for (int index = 0; index < instArray.length; index++)
        {
            instArray[index] = InstArrayHandCalculator(dim3, dim4);
        }
        return instArray;
    }

	// Heuristic categories returned by GetHPHeurCategory
	static public final byte         			none                    = -1;

    static public final byte                    twoOC                   = 0;
    static public final byte                    oneOC                   = 1;
    static public final byte                    flushDrawTwoOC          = 2;
    static public final byte                    flushDraw               = 3;
    static public final byte                    straightDrawTwoOutsTwoOC= 4;
    static public final byte                    straightDrawTwoOuts     = 5;
    static public final byte                    straightDrawOneOutTwoOC = 6;
    static public final byte                    straightDrawOneOut      = 7;
    static public final byte                    flushDrawStraightDrawTwoOutsTwoOC = 8;
    static public final byte                    flushDrawStraightDrawTwoOuts = 9;
    static public final byte                    flushDrawStraightDrawOneOutTwoOC = 10;
    static public final byte                    flushDrawStraightDrawOneOut = 11; 
	// Constructors
	public HandCalculator()
	{
        mCardArr			= Array_byte.InstArrayArray_byte(14);
        mIndexArr           = new byte[13];
        mSuitArr			= Array_byte.InstArrayArray_byte(4);
        mSameArr			= Array_byte.InstArrayArray_byte(4);
        mStraightArr        = new byte[13];
        
        // -1 marks slots no test has filled yet. Clear does not reset them, so they keep the last
        // evaluated hand.
        for (int i=0; i<5; ++i)     mFinalHandCards[i]       = -1;
	}

	/**
	 * After this, FillArrays and StraightTest would throw NullPointerException on the nulled
	 * arrays.
	 */
	public void                                 destruct()
    {
        mIndexArr			= null;
        mStraightArr        = null;
    }


	// Methods
	public void InitBestHandValueComputation( byte[] hCard, int hCardsCount )
	{
		for(short index=0; index<hCardsCount; index++)
		{
			byte card	= hCard[index];
			byte value	= CardValue.GetValue(card);

			// Values 0 to 12 land at indices 1 to 13. An ace (value 12) also goes to index 0, so
			// A-2-3-4-5 forms the run of indices 0 to 4.
			mCardArr[value+1].Insert(card);

			if (value == 12)	// ace
			{
				mCardArr[0].Insert(card);
			}
		}
		mIsDirty	= true;
	}

	// Given hole cards, returns the hand value for those cards.
	// You must have prepared this HandCalculator instance with InitBestHandValueComputation before calling me.
	// You can make many calls to this method with the same HandCalculator instance, as long as you don't corrupt the internal
	// data arrays. If you do, then you must call Clear and then repeat the preparation procedure.
	public int GetBestHandValueForNewCards( byte[] hCardAddedArr )
	{
		// Exactly two cards are read from hCardAddedArr, whatever its length. RemoveNewCards then
		// takes them back out, while the cards from InitBestHandValueComputation stay in mCardArr.
		FillArrays(hCardAddedArr, 2);
		int tmp = HandTest();
		RemoveNewCards(hCardAddedArr, 2);
		return tmp;
	}

	public void Clear()
	{
		if (mIsDirty == false)
		{
			return;
		}

		for (short i = 0; i < 14; i++)
		{
			if (i < 4)
			{
				mSuitArr[i].Clear();
				mSameArr[i].Clear();
			}
			mCardArr[i].Clear();
		}

		mIndexArrCount		= 0;
		mStraightArrCount	= 0;

		mIsDirty = false;
	}

	public int GetBestHandValue( byte[] hCard, int hCardsCount )
	{
		FillArrays(hCard, hCardsCount);
		// FillArrays does not set the flag, and Clear returns early without it, so this line is
		// what makes the Clear below empty the arrays.
		mIsDirty = true;
		int tmp = HandTest();
		Clear();
		return tmp;
	}

	static public F32                           GetIncompleteHandValue( byte[] hCard, int hCardsCount )
	{
		new F32( F32.Zero(8) );

		Array_byte[] mCardArr  =  Array_byte.InstArrayArray_byte(14);
		int[] cardAccountPerSuit = new int[4];
		int[] cardAccountPerRank = new int[4];
		boolean AflowFlushCard = false;

		for(int i=0; i<4; i++)
		{
			cardAccountPerSuit[i] = 0;
			cardAccountPerRank[i] = 0;
		}

		for(int index=0; index<hCardsCount; index++)
		{
			byte card	= hCard[index];
			byte value	= CardValue.GetValue(card);

			mCardArr[value+1].Insert(card);

			if (value == 12)	// ace
			{
				// Set by any ace held, not only one in a flush.
				AflowFlushCard = true;
				mCardArr[0].Insert(card);
			}
		}

		for(int i=13; i>=0; i--)
		{
			int duplicateCard = mCardArr[i].End();

			// i>0 skips index 0, so an ace is counted once in the rank and suit totals.
			// cardAccountPerRank[n] counts values held n+1 times.
			if(duplicateCard >0 && i>0)
			{

				if(duplicateCard ==4)
				{
					cardAccountPerRank[3]++;
				}
				else if(duplicateCard ==3)
				{
					cardAccountPerRank[2]++;
				}
				else if(duplicateCard ==2)
				{
					cardAccountPerRank[1]++;
				}
				else if(duplicateCard ==1)
				{
					cardAccountPerRank[0]++;
				}

				for(int x=0; x< duplicateCard; x++)
				{
					cardAccountPerSuit[CardSuit.GetSuit(mCardArr[i].GetAt(x))]++;
				}
			}
		}

		// check straight: most ranks present within any window of six consecutive indices
		//
		int straightHandValue = 0;
		// Nine windows of six indices, starting at 0 through 8, cover indices 0 to 13, and index 0
		// lets the ace count low. Holding 5,6,7,8 gives 4 in one window.
		for(int j=0; j<9; j++)
		{
			int nbOfCardPerStraight = 0;
			for(int i=j; i<j+6; i++)
			{
				if (mCardArr[i].End() > 0)
				{
					nbOfCardPerStraight++;
				}
			}
			if (nbOfCardPerStraight>straightHandValue)
			{
				straightHandValue	= nbOfCardPerStraight;
			}
		}

		// check flush (max of same suit)
		//
		int flushHandValue		= 1;
		int setOrFullHand		= 1;

		for(int i=0; i<4; i++)
		{
			if (cardAccountPerSuit[i] > flushHandValue)
			{
				flushHandValue = cardAccountPerSuit[i];
			}
			if (cardAccountPerRank[i] > 0)
			{
				// The loop goes up, so this ends at the largest group size present: one pair among
				// singles gives 2. Only 3 and 2 earn a bonus below.
				setOrFullHand = i+1;
			}
		}

		// calculate the incomplete hand
		//
		F32 incomplete	= F32.FromInt(26, 0);

		if      (straightHandValue == 4)			// Open-ended straight
		{
			incomplete	= incomplete.Add(F32.FromInt(128, 0));
		}
		else if (straightHandValue == 3)			// Gutshot
		{
			incomplete	= incomplete.Add(F32.FromInt(26, 0));
		}

		if      (flushHandValue == 4)				// Flush 4cards
		{
			incomplete	= incomplete.Add(F32.FromInt(154, 0));
		}
		else if (flushHandValue == 3)				// Flush 3cards
		{
			incomplete	= incomplete.Add(F32.FromInt(38, 0));
		}

		if      (setOrFullHand == 3)				// 3 of a kind
		{
			incomplete	= incomplete.Add(F32.FromInt(90, 0));
		}
		else if (setOrFullHand == 2)				// Pair
		{
			incomplete	= incomplete.Add(F32.FromInt(51, 0));
		}
		if (AflowFlushCard)							// Holding an ace
		{
			incomplete	= incomplete.Add(F32.FromInt(102, 0));
		}
		return incomplete;
	}

	public static byte GetHPHeurCategory(byte hCard0, byte hCard1, final byte[] hBoardUnorderedArr, boolean addOutsOnRiverAndComplteHand, final int hBoardSize)
	{
		// Room for up to five board cards followed by the two hole cards. CardUnorderedArr_t ends
		// as the number of cards used.
		byte[] hCardUnorderedArr = new byte[7];

		StaticCard.Assign(hBoardUnorderedArr,hCardUnorderedArr,hBoardSize);

		int CardUnorderedArr_t = hBoardSize;

		hCardUnorderedArr[CardUnorderedArr_t]	= hCard0;
		CardUnorderedArr_t		    += 1;
		hCardUnorderedArr[CardUnorderedArr_t]	= hCard1;
		CardUnorderedArr_t		    += 1;
        int current_hand_value =  new HandCalculator().GetBestHandValue(hCardUnorderedArr, CardUnorderedArr_t);

		int		        overCards           = 0;
		boolean	        straightDraw        = false;
		int		        straightOuts        = 0;
		boolean	        flushDraw           = false;
		boolean	        bothCardsInStraight = false;
		boolean	        card0InFlush        = false;
		boolean	        card1InFlush        = false;

		boolean checkOverCards = true;
		boolean checkStraight  = true;
		boolean checkFlush     = true;

		// A made flush or better needs no draw; a made straight only looks for a flush draw
		if (HV.GetType(current_hand_value) >= 5)
		{
			checkOverCards = false;
			checkStraight  = false;
			checkFlush     = false;
		}
		else if (HV.GetType(current_hand_value) == 4)
		{
			checkOverCards = false;
			checkStraight  = false;
		}

		// Overcards: hole cards ranked above every board card
		if (checkOverCards)
		{
			boolean card0Over = true;
			boolean card1Over = true;
			// A tie with a board card means not over. With an empty board both hole cards are
			// over.
			for (int i = 0; i < hBoardSize; i++)
			{
				byte boardCard = hBoardUnorderedArr[i];
				if (CardValue.GetValue(hCard0) <= CardValue.GetValue(boardCard))
				{
					card0Over = false;
				}
				if (CardValue.GetValue(hCard1) <= CardValue.GetValue(boardCard))
				{
					card1Over = false;
				}
			}
			if (card0Over && card1Over)
			{
				overCards = 2;
			}
			else if (card0Over || card1Over)
			{
				overCards = 1;
			}
		}

		Array_byte[] cardsByRank = Array_byte.InstArrayArray_byte(14);
		Array_byte[] cardsBySuit = Array_byte.InstArrayArray_byte(4);

		// The rank and suit tables are only filled when a draw will be looked for.
		if (checkStraight || checkFlush)
		{
			for( int i = 0; i < CardUnorderedArr_t; i++ )
			{
				byte card           = hCardUnorderedArr[ i ];
				byte value          = CardValue.GetValue( card );

				cardsByRank[value+1].Insert(card);
				if (value == 12)	// ace
				{
					cardsByRank[0].Insert(card);
				}
				cardsBySuit[CardSuit.GetSuit(card)].Insert(card);
			}
		}

		// Straight draw: try every rank as the next card and count those completing a straight that uses a hole card
		if (checkStraight)
		{
			Array_byte straightCards = new Array_byte();
			// Each rank is added once as a test card, and the ranks are scanned low to high for
			// the first run of five. The test card is removed again before the next rank.
			for (int rank = 0; rank < 13; rank++)
			{
				byte testCard = StaticCard.Set((byte) 0, (byte) rank, (byte) 2);
				cardsByRank[rank+1].Insert(testCard);
				if (rank == 12)
				{
					cardsByRank[0].Insert(testCard);
				}

				int seq = 1;
				// -2 means index 0 can never continue an earlier run.
				int lastIndex = -2;
				for (int k = 0; k < 14 && seq < 5; k++)
				{
					if (cardsByRank[k].End() > 0)
					{
						if (k == lastIndex + 1)
						{
							seq++;
						}
						else
						{
							seq = 1;
							// straightCards then holds the real cards of the current run only,
							// never the test card.
							straightCards.Clear();
						}
						lastIndex = k;
						for (int c = 0; c < cardsByRank[k].End(); c++)
						{
							byte card = cardsByRank[k].GetAt(c);
							if (card != testCard)
							{
								straightCards.Insert(card);
							}
						}
					}
				}

				cardsByRank[rank+1].Remove(testCard);
				if (rank == 12)
				{
					cardsByRank[0].Remove(testCard);
				}

				if (seq == 5)
				{
					if (straightOuts == 0)
					{
						bothCardsInStraight = false;
					}
					// Only the first two completing ranks are counted, so straightOuts stays
					// within 0 to 2.
					if (straightOuts == 0 || straightOuts == 1)
					{
						boolean hasCard0 = straightCards.Find(hCard0) != -1;
						boolean hasCard1 = straightCards.Find(hCard1) != -1;
						boolean counted = false;
						if (straightOuts == 1 && bothCardsInStraight && hasCard0 && hasCard1 || hasCard0 && hasCard1)
						{
							straightOuts++;
							bothCardsInStraight = true;
							counted = true;
						}
						else if (hasCard0 || hasCard1)
						{
							straightOuts++;
							bothCardsInStraight = false;
							counted = true;
						}

						// An out does not count when the hole card it relies on is paired
						if (counted)
						{
							byte value0 = CardValue.GetValue(hCard0);
							byte value1 = CardValue.GetValue(hCard1);
							// With both hole cards in the run, the out is removed for a pocket
							// pair also matched on the board, or for two hole ranks that are both
							// paired. A plain pocket pair, or only one paired hole rank, keeps it
							// as a one-card out.
							if (bothCardsInStraight)
							{
								if (value0 == value1 && cardsByRank[value0+1].End() > 2)
								{
									straightOuts--;
								}
								else if (value0 == value1)
								{
									bothCardsInStraight = false;
								}
								else if (cardsByRank[value0+1].End() > 1 && cardsByRank[value1+1].End() > 1)
								{
									straightOuts--;
								}
								else if (cardsByRank[value0+1].End() > 1 || cardsByRank[value1+1].End() > 1)
								{
									bothCardsInStraight = false;
								}
							}
							else if (hasCard0)
							{
								if (cardsByRank[value0+1].End() > 1)
								{
									straightOuts--;
								}
							}
							else if (hasCard1 && cardsByRank[value1+1].End() > 1)
							{
								straightOuts--;
							}
						}
					}
					straightCards.Clear();
				}
			}
			if (straightOuts >= 1)
			{
				straightDraw = true;
			}
		}

		// Flush draw: four cards of a suit including at least one hole card
		if (checkFlush)
		{
			for (int suit = 0; suit < 4; suit++)
			{
				// Exactly four of a suit. Five would be a made flush, which is already excluded
				// above.
				if (cardsBySuit[suit].End() == 4)
				{
					flushDraw = true;
					for (int c = 0; c < 4; c++)
					{
						byte card = cardsBySuit[suit].GetAt(c);
						if (hCard0 == card)
						{
							card0InFlush = true;
						}
						if (hCard1 == card)
						{
							card1InFlush = true;
						}
					}
				}
			}
			// Four of a suit that are all board cards do not count as a draw.
			if (!card0InFlush && !card1InFlush)
			{
				flushDraw = false;
			}
		}

		// A straight draw outranks a flush draw alone and overcards. The two-overcard variants
		// need both hole cards above the board.
		if (straightDraw)
		{
			if (flushDraw)
			{
				if (straightOuts == 2)
				{
					if (overCards == 2)
					{
						return flushDrawStraightDrawTwoOutsTwoOC;
					}
					return flushDrawStraightDrawTwoOuts;
				}
				if (overCards == 2)
				{
					return flushDrawStraightDrawOneOutTwoOC;
				}
				return flushDrawStraightDrawOneOut;
			}
			if (straightOuts == 2)
			{
				if (overCards == 2)
				{
					return straightDrawTwoOutsTwoOC;
				}
				return straightDrawTwoOuts;
			}
			if (overCards == 2)
			{
				return straightDrawOneOutTwoOC;
			}
			return straightDrawOneOut;
		}
		if (flushDraw)
		{
			if (overCards == 2)
			{
				return flushDrawTwoOC;
			}
			return HandCalculator.flushDraw;
		}
		if (overCards == 2)
		{
			return twoOC;
		}
		if (overCards == 1)
		{
			return oneOC;
		}
		return none;
	}

	public static boolean                       IsBoardPaired( byte[] hBoard, int hBoardSize )
	{
		int[] flopCardPiecesArr = new int[13];

		for(int i=0; i< 13; i++)		flopCardPiecesArr[i] = 0;

		for(int i=0; i< hBoardSize; i++)
		{
			byte value = CardValue.GetValue(hBoard[i]);
			flopCardPiecesArr[value]++;
			// Returns at the first repeated value. An empty board gives false.
			if (flopCardPiecesArr[value] > 1)
			{
				return true;
			}
		}
		return false;
	}

	static public int							GetMaxNbOfSameSuitCards( byte[] hCardsArr, int hCardsCount )
	{
		int[] suitCountTab = new int[4];
		int mcsc = 0;

		for(int i = 0; i < 4; i++)		suitCountTab[i] = 0;  

		for(int i=0; i<hCardsCount; i++)
		{
			suitCountTab[CardSuit.GetSuit(hCardsArr[i])]++;
		}

		for(int j=0; j<4; j++)
		{
			if (suitCountTab[j] > mcsc)		mcsc = suitCountTab[j];
		}
		// 0 when hCardsCount is 0.
		return mcsc;
	}

	

	// Tests the hand types from best to worst, using the arrays filled by FillArrays.
	public int	HandTest()
	{
		// The straight is tested first because the straight flush test needs its result.
		int straight = StraightTest();
		int ret = straight;
		if (ret != 0)
		{
			ret = StraightFlushTest();
		}
		// Four of a kind, full house and flush all rank above a straight, so they are tried before
		// the straight found above is returned.
		if (ret == 0)
		{
			ret = FourOfAKindTest();
			if (ret == 0)
			{
				ret = FullHouseTest();
				if (ret == 0)
				{
					ret = FlushTest();
					if (ret == 0)
					{
						// Without a straight, go on with the lower hands; otherwise the straight is the best hand.
						if (straight == 0)
						{
							ret = ThreeOfAKindTest();
							if (ret == 0)
							{
								ret = DoublePairTest();
								if (ret == 0)
								{
									ret = PairTest();
									if (ret == 0)
									{
										ret = HighCardTest();
									}
								}
							}
						}
						else
						{
							ret = straight;
						}
					}
				}
			}
		}

		return ret;
	}

	// Adds the cards to mCardArr, then records the non-empty entries from highest to lowest in mIndexArr,
	// groups them in mSameArr by number of same-value cards and sorts the cards by suit into mSuitArr.
	public void FillArrays( byte[] hCard, int hCardsCount )
	{
		// Appends after mIndexArrCount, so the derived arrays must be empty first (a new instance,
		// Clear or RemoveNewCards). A second call without that duplicates entries.
		for(byte index=0; index<(byte)hCardsCount; index++)
		{
			byte card	= hCard[index];
			byte value	= CardValue.GetValue(card);
			mCardArr[value+1].Insert(card);

			if (value == 12)	// ace
			{
				mCardArr[0].Insert(card);
			}
		}


		// Walks from the highest index down, so mIndexArr, every mSameArr list and every mSuitArr
		// list end up sorted highest first. The tests rely on the first entries being the best.
		for(byte index=13; index>=0; index--)
		{
			byte duplicateCard = (byte)mCardArr[index].End();

			if (duplicateCard > 0)
			{
				mIndexArr[mIndexArrCount] = index;
				mIndexArrCount++;

				// Index 0 only repeats the aces. It stays in mIndexArr for the low straight but is
				// skipped here so aces are not counted twice in groups or suits.
				if (index > 0)
				{
					// duplicateCard is 1 to 4, so single values go to mSameArr[0] and four of a
					// kind to mSameArr[3].
					mSameArr[duplicateCard-1].Insert(index);

					for(short cardInd=0; cardInd < duplicateCard; cardInd++)
					{
						byte card	= mCardArr[index].GetAt(cardInd);
						byte suit	= CardSuit.GetSuit(card);
						mSuitArr[suit].Insert(card);
					}
				}
			}
		}
	}

	// Removes the new cards from mCardArr etc.
	public void RemoveNewCards( byte[] hHoleCards, int hHoleCardsCount )
	{
		// Only the counters and the derived arrays are reset. mCardArr keeps every card except the
		// ones removed below, and mIsDirty stays as it is.
		mIndexArrCount  = 0;
		mStraightArrCount = 0;

		for(int i = 0; i < 4; i++)
		{
			mSameArr[i].Clear();
			mSuitArr[i].Clear();
		}
	
		for(int index=0; index<hHoleCardsCount; index++)
		{
			byte card   = hHoleCards[index];
			byte value  = CardValue.GetValue(card);
			mCardArr[value+1].Remove(card);

			if (value == 12)	// ace
			{
				mCardArr[0].Remove(card);
			}
		}
	}

	public int StraightFlushTest()
	{
		// FlushTest also sets mFlushSuit, which the loop below compares against. mStraightArr must
		// already be filled by StraightTest.
		if (FlushTest() != 0)
		{
			for(short str=0; str<mStraightArrCount; str++)
			{
				short index = (short)mStraightArr[str];
		
				boolean isFlush = true;

				// Each of the five ranks needs at least one card of the flush suit. The inner loop
				// stops at the first match, and a rank without one ends the check for this
				// straight.
				for(short sRnk=0; sRnk<5 && isFlush == true; sRnk++)
				{
					short pos = (short)mCardArr[index+sRnk].End();
					for(short rnk=0; rnk<pos; rnk++)
					{
						isFlush = (CardSuit.GetSuit(mCardArr[index+sRnk].GetAt(rnk)) == mFlushSuit);
						if (isFlush == true)
						{
							break;
						}
					}
				}
				if (isFlush == true)
				{
					// 9 when the straight flush ends with an ace, 8 otherwise
					int value;
					if (CardValue.GetValue(mCardArr[index+4].GetAt(0)) == 12)
					{
						value = 9;
					}
					else
					{
						value = 8;
					}
					return HV.InsertCardWithoutSuit(mCardArr[index+4].GetAt(0), 0, value);	// Stops here because we found the best possible hand
				}
			}
		}
		return 0;
	}

	public int FourOfAKindTest()
	{
		if (mSameArr[3].End() == 0)
			return 0;

		short index = (short)mSameArr[3].GetAt(0);
		byte four = mCardArr[index].GetAt(0);
		byte value = CardValue.GetValue(four);

		mFinalHandCards[0] = four;
		for(short pos=1; pos<mCardArr[index].End(); pos++)
		{
			mFinalHandCards[pos] = mCardArr[index].GetAt(pos);
		}
		int four_value = HV.InsertCardWithoutSuit(four, 0, 7);
		// The kicker is the highest value other than the four, taken from mIndexArr, which is
		// sorted highest first.
		for(short idx=0; idx<mIndexArrCount; idx++)
		{
			byte cardIndex = mIndexArr[idx];
			byte card = mCardArr[cardIndex].GetAt(0);
		
			if (CardValue.GetValue(card) != value)
			{
				four_value = HV.InsertCardWithoutSuit(card, 1, four_value);
				mFinalHandCards[4] = card;
				break;
			}
		}
		
		return four_value;
	}

	public int FullHouseTest()
	{
		// The best three of a kind comes first; the second one, if any, or else the best pair completes the house.
		if ((mSameArr[2].End() > 0 && mSameArr[1].End() > 0) || (mSameArr[2].End() == 2))
		{
			short index = (short)mSameArr[2].GetAt(0);
			int three_value = HV.InsertCardWithoutSuit(mCardArr[index].GetAt(0), 0, 6);

			mFinalHandCards[0] = mCardArr[index].GetAt(0);
			mFinalHandCards[1] = mCardArr[index].GetAt(1);
			mFinalHandCards[2] = mCardArr[index].GetAt(2);

			// With two sets of three, the lower one supplies the pair through its first two cards.
			if (mSameArr[2].End() == 2)
			{
				index = (short)mSameArr[2].GetAt(1);
			}
			else
			{
				index = (short)mSameArr[1].GetAt(0);
			}

			byte two = mCardArr[index].GetAt(0);
			three_value = HV.InsertCardWithoutSuit(two, 1, three_value);
			mFinalHandCards[3] = two;
			mFinalHandCards[4] = mCardArr[index].GetAt(1);

			return three_value;	// Stops here because we found the best possible hand
		}
		return 0;
	}

	public int FlushTest()
	{
		for(short index=0; index<4; index++)
		{
			short suitCount = (short)mSuitArr[index].End();
			if (suitCount >= 5)
			{
				int value = 5;
				mFlushSuit = (byte)index;

				for(int pos=0; pos<5; pos++)
				{
					value = HV.InsertCardWithoutSuit(mSuitArr[mFlushSuit].GetAt(pos), pos, value);	// Cards are already sorted when inserted.
					mFinalHandCards[pos] = mSuitArr[mFlushSuit].GetAt(pos);
				}

				return value;	// Stops here because we found the best possible hand
			}
		}
		return 0;
	}

	public int StraightTest()
	{
		short i;
		short max = (short)mIndexArr[0];

		short seq = 1;
		short end = (short)mIndexArrCount;

		// Fewer than five distinct values cannot make a straight.
		if (end < 5)
			return 0;
		// mIndexArr is descending, so consecutive values differ by one. Each time the run reaches
		// five or more, the current index is recorded. For indices 13,12,11,10,9,8 it records 9
		// then 8, so mStraightArr[0] is the lowest index of the highest straight.
		for (i=1; i<end; ++i)
		{
			if (mIndexArr[i] == max - 1)
			{
				seq++;
				if (seq >= 5)
					mStraightArr[mStraightArrCount++] = mIndexArr[i];
			}
			else
			{
				seq = 1;
			}
			// Make sure it will be worth proceeding with whatever values remain, if any
			if (5 - seq > end-i-1)
				break;
			max = (short)mIndexArr[i];
		}

		if (mStraightArrCount > 0)
		{
			for (int indx=0; indx<5; indx++)
	        {
	        	mFinalHandCards[indx] = mCardArr[mStraightArr[0]+indx].GetAt(0);
	        }

			// The top card of the best straight sits four indices above its lowest one.
			int value = HV.InsertCardWithoutSuit(mCardArr[mStraightArr[0]+4].GetAt(0), 0, 4);
			return value;
		}
		return 0;
	}

	public int ThreeOfAKindTest()
	{
		byte card;
		if (mSameArr[2].End() == 0)
			return 0;

		short index = (short)mSameArr[2].GetAt(0);
		card = mCardArr[index].GetAt(0);

		for(int indx=0; indx<3; indx++)
		{
			mFinalHandCards[indx] = mCardArr[index].GetAt(indx);
		}
		int three_value = HV.InsertCardWithoutSuit(card, 0, 3);
		short pos = 0;
		// A full house was already ruled out, so every other value is a single. The first two
		// found are the highest kickers, at positions 1 and 2 and in slots 3 and 4.
		for(short i=0; i < mIndexArrCount; i++)
		{
			index = mIndexArr[i];
			byte card2 = mCardArr[index].GetAt(0);
			if (CardValue.GetValue(card2) != CardValue.GetValue(card))
			{
				// mCardArr[index] contains our next best remaining card
				mFinalHandCards[3+pos] = card2;
				three_value = HV.InsertCardWithoutSuit(card2, ++pos, three_value);	// Inserts the remaining kickers in their available places.
				if (pos == 2)
					return three_value;
			}
		}
		return three_value;
	}

	public int DoublePairTest()
	{
		short index;
		if (mSameArr[1].End() < 2)
			return 0;

		int two_value = 2;
		index = (short)mSameArr[1].GetAt(0);
		byte card = mCardArr[index].GetAt(0);
		mFinalHandCards[0] = mCardArr[index].GetAt(0);
		mFinalHandCards[1] = mCardArr[index].GetAt(1);
		index = (short)mSameArr[1].GetAt(1);
		byte card2 = mCardArr[index].GetAt(0);
		mFinalHandCards[2] = mCardArr[index].GetAt(0);
		mFinalHandCards[3] = mCardArr[index].GetAt(1);
		byte value = CardValue.GetValue(card);
		byte value2 = CardValue.GetValue(card2);
		two_value = HV.InsertCardWithoutSuit(card, 0, two_value);
		two_value = HV.InsertCardWithoutSuit(card2, 1, two_value);
		// A third pair can give the kicker, since mIndexArr holds every value present.
		for(short i=0; i < mIndexArrCount; i++)
		{
			index = mIndexArr[i];
			card = mCardArr[index].GetAt(0);
			if (CardValue.GetValue(card) != value && CardValue.GetValue(card) != value2)
			{
				mFinalHandCards[4] = card;
				two_value = HV.InsertCardWithoutSuit(mCardArr[index].GetAt(0), 2, two_value);
				break;	// This is our only kicker
			}
		}
		return two_value;
	}

	public int PairTest()
	{
		// Exactly one pair is required, since two or more go to DoublePairTest first. Needs at
		// least three single values for the kickers.
		if (mSameArr[1].End() != 1)
			return 0;

		byte pairIndex = mSameArr[1].GetAt(0);
		int one_value = HV.InsertCardWithoutSuit(mCardArr[pairIndex].GetAt(0), 0, 1);
		for(short pos=0; pos < 3; pos++)
		{
			byte index = mSameArr[0].GetAt(pos);

			mFinalHandCards[pos] = mCardArr[index].GetAt(0);
			one_value = HV.InsertCardWithoutSuit(mCardArr[index].GetAt(0), pos+1, one_value);
		}
		// Unlike the other tests, the pair goes last here, after the three kickers.
		mFinalHandCards[3] = mCardArr[pairIndex].GetAt(0);
		mFinalHandCards[4] = mCardArr[pairIndex].GetAt(1);
		return one_value;
	}

	// Last test, for a hand without any pair: simply returns the five (5) highest cards.
	public int HighCardTest()
	{
		int high_value = 0;
		for(short index=0; index < 5; index++)
		{
			// Needs five single values in mSameArr[0]. HandTest reaches here only with no pair,
			// straight or flush.
			high_value = HV.InsertCardWithoutSuit(mCardArr[mSameArr[0].GetAt(index)].GetAt(0), index, high_value);
			mFinalHandCards[index] = mCardArr[mSameArr[0].GetAt(index)].GetAt(0);
		}
		return high_value;
	}
    
}
