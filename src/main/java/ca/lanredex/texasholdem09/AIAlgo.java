/*
 * Estimates, for each registered AI player, a hand-strength ratio and a heuristic equity per
 * betting round, and spreads the work over repeated OnTime calls. InitHand stores the five
 * community cards and the starting player. InitBettingRound then reveals three, four or five of
 * them as mRound goes 0, 1, 2. For each round, the kHVComputing phase scores every pair of unseen
 * cards against that board into mHVTable. The kHSComputing phase then visits each AI in turn from
 * the starting index, compares its own hand with every opponent pair read from the table, and
 * stores the results on the player; after the last AI of round 2 the state becomes kIdle.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.F32;
import ca.lanredex.flight.TimeControlled;

// This represents the AI algorithm
public class AIAlgo extends TimeControlled {

	/**
	 * Players whose metrics are computed; mFocusedAIindex and mFirstFocusedAIindex index into it,
	 * so dealerIndex given to InitHand must be a valid index here.
	 */
	public ca.lanredex.texasholdem09.PtrArray_PokerPlayerAI mRegisteredAIs;
	/**
	 * Player currently being measured in the kHSComputing phase; -1 before InitHand and after
	 * round 2 finishes.
	 */
	public short mFocusedAIindex;
	/**
	 * Index where each round's pass over the players starts; ShiftFocusedAI ends the round when
	 * the rotation returns here.
	 */
	public short mFirstFocusedAIindex;
	/**
	 * Counts of opponent hole-card pairs that the focused AI is ahead of, tied with and behind;
	 * zeroed by InitFocusedAI and turned into a ratio by ComputeMetricsForFocusedAI.
	 */
	public int mHSAheadForFocusedAI;
	public int mHSTiedForFocusedAI;
	public int mHSBehindForFocusedAI;
	/**
	 * Best hand value of the focused AI's hole cards plus the current board, compared with
	 * HV.Compare against table entries.
	 */
	public int mHandValueForFocusedAI;
	/**
	 * Number of entries of mBRCommCards in use, equal to mRound + 3 once a round is set up.
	 */
	public int mBRCommCardsCount;
	/**
	 * Cards not on the current round's board, so each pair of them is a possible holding for some
	 * player.
	 */
	public ca.lanredex.flight.Array_byte mBRPossibleCards;
	/**
	 * mBRPossibleCards without the focused AI's two hole cards; these are the opponent pairs
	 * enumerated in kHSComputing.
	 */
	public ca.lanredex.flight.Array_byte mPossibleCardsForFocusedAI;
	/**
	 * One of kHVComputing, kHSComputing or kIdle; selects what OnTime does.
	 */
	public byte mState;
	/**
	 * 0, 1 or 2, meaning three, four or five community cards revealed; -1 until InitHand.
	 */
	public byte mRound;
	/**
	 * Highest HV hand type found among all pairs scored during round 2; reset to 0 for each hand.
	 */
	public byte mRiverHighestPossibleHandType;

	/**
	 * Hole-card groups returned by GetHoleCategory, strongest first; GetValueForHoleCategory maps
	 * a lower index to a higher value.
	 */
	public static final byte group1a = 0;

	public static final byte group1b = 1;

	public static final byte group2a = 2;

	public static final byte group2b = 3;

	public static final byte group3a = 4;

	public static final byte group3b = 5;

	public static final byte group4a = 6;

	public static final byte group4b = 7;

	public static final byte group5a = 8;

	public static final byte group5b = 9;

	public static final byte group6a = 10;

	public static final byte group6b = 11;

	public static final byte group7a = 12;

	public static final byte group7b = 13;

	public static final byte group8a = 14;

	public static final byte group8b = 15;

	public static final byte group9 = 16;

	/**
	 * Number of groups, used as the divisor in GetValueForHoleCategory.
	 */
	public static final byte count = 17;

	/**
	 * Values for mState: filling mHVTable, counting strength for one AI, or nothing to do.
	 */
	public static final byte kHVComputing = 0;

	public static final byte kHSComputing = 1;

	public static final byte kIdle = 2;

	public AIAlgo() {
		// the duration of time to compute the metrics. If a value of 0 is used
		// then computation
		// is done in one single shot (no new metrics will be shown until
		// computation has finished)
		// the duration of time to compute the metrics is 100ms by default

		mComputingSliceTimeMs = 100;
		// -1 marks that no hand has started yet; InitHand sets real values.
		mFocusedAIindex = -1;
		mFirstFocusedAIindex = -1;
		mState = kIdle;
		mRound = -1;
		mRiverHighestPossibleHandType = 0;

		mRegisteredAIs = new ca.lanredex.texasholdem09.PtrArray_PokerPlayerAI();
		mBRPossibleCards = new ca.lanredex.flight.Array_byte();
		mPossibleCardsForFocusedAI = new ca.lanredex.flight.Array_byte();
		mHC = new HandCalculator();
		// effectively what we pass to HandCalculator
		mBRCommCards = new byte[5];

		// Holds all five community cards of the hand; mBRCommCards receives only those revealed in
		// the current round.
		mAllCommCards = new byte[5];

		StaticCard.Clear(mBRCommCards, 5);
		StaticCard.Clear(mAllCommCards, 5);
	}

	/**
	 * Releases the card buffers; InitHand or InitBettingRound after this would dereference null.
	 */
	public void destruct() {
		mBRCommCards = null;
		mAllCommCards = null;
	}
	
	/**
	 * Registers the AI players; must happen before InitHand, which iterates this list.
	 */
	public void Init(ca.lanredex.texasholdem09.PtrArray_PokerPlayerAI players) {
		mRegisteredAIs.Assign(players);
	}
	
	/**
	 * Starts a hand; commCards must hold five cards, since the first mRound + 3 of them are read
	 * as the rounds advance.
	 */
	public void InitHand(byte[] commCards, int dealerIndex) {
		for (int i = 0; i < mRegisteredAIs.End(); ++i) {
			final ca.lanredex.texasholdem09.PokerPlayerAI player = mRegisteredAIs.GetAt(i);
			// Players whose GetState() is 0 are passed over in kHSComputing; the ready flags of
			// all three rounds are cleared so no round counts as ready until it is recomputed.
			player.SetComputeMetrics(player.GetState() != 0);
			player.SetMetricsReadyForComputingRound((byte) 0, false);
			player.SetMetricsReadyForComputingRound((byte) 1, false);
			player.SetMetricsReadyForComputingRound((byte) 2, false);
		}
		// deep copy
		StaticCard.Assign(commCards, mAllCommCards, 5);
		// The pass over players starts at dealerIndex and wraps back to it.
		mFirstFocusedAIindex = (short) dealerIndex;
		mFocusedAIindex = mFirstFocusedAIindex;
		mRound = 0;
		mRiverHighestPossibleHandType = 0;
		// Sets up round 0 and puts the state into kHVComputing, so the next OnTime calls begin
		// scoring.
		InitBettingRound();
	}

	public byte GetRiverHighestPossibleHandType() {
		return mRiverHighestPossibleHandType;
	}

	/**
	 * Returns 1 - category / count as a fixed-point number; e.g. group1a (0) gives 1, group3a (4)
	 * gives 1 - 4/17 ≈ 0.76, and group9 (16) gives about 0.06.
	 */
	public static F32 GetValueForHoleCategory(byte category) {
		F32 value = new F32();
		F32 e = new F32();

		value = F32.FromInt(category, 8); 
		e = F32.FromInt(ca.lanredex.texasholdem09.AIAlgo.count, 8);
		value = value.Div(e, 8);
		e = F32.FromInt(1, 8);
		value = e.Sub(value);

		return value;
	}

	// Card values range from 0 (two) to 12 (ace); the higher card is taken first.
	public static byte GetHoleCategory(byte[] cards) {
		byte result = -1;
		byte firstCard = cards[0];

		byte secondCard = cards[1];

		// Orders the two cards so firstCard is not below secondCard by CompareTo; each value test
		// below lists the higher value first, so it depends on this swap.
		if (ca.lanredex.texasholdem09.StaticCard.CompareTo(firstCard, secondCard) < 0) {
			byte tempCard = firstCard;
			firstCard = secondCard;
			secondCard = tempCard;
		}
		byte firstCardValue = ca.lanredex.texasholdem09.CardValue.GetValue(firstCard);
		byte secondCardValue = ca.lanredex.texasholdem09.CardValue.GetValue(secondCard);
		boolean sameSuit = ca.lanredex.texasholdem09.CardSuit.GetSuit(firstCard) == ca.lanredex.texasholdem09.CardSuit.GetSuit(secondCard);

		// Tests run top to bottom and the first match wins; e.g. suited K-Q (11, 10) matches
		// group2b, while offsuit K-Q fails the suited tests and lands in group4a.
		if ((firstCardValue == 12 && secondCardValue == 12) ||
		    (firstCardValue == 11 && secondCardValue == 11)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group1a;
		}
		else if ((firstCardValue == 10 && secondCardValue == 10) ||
				 (firstCardValue == 9 && secondCardValue == 9) ||
				 (firstCardValue == 12 && secondCardValue == 11 && sameSuit)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group1b;
		}
		else if ((firstCardValue == 8 && secondCardValue == 8) ||
				 (firstCardValue == 12 && secondCardValue == 10 && sameSuit)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group2a;
		}
		else if ((firstCardValue == 12 && secondCardValue == 9 && sameSuit) ||
				 (firstCardValue == 11 && secondCardValue == 10 && sameSuit) ||
				 (firstCardValue == 12 && secondCardValue == 11)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group2b;
		}
		else if ((firstCardValue == 7 && secondCardValue == 7) ||
				 (firstCardValue == 9 && secondCardValue == 8 && sameSuit) ||
				 (firstCardValue == 10 && secondCardValue == 9 && sameSuit)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group3a;
		}
		else if ((firstCardValue == 11 && secondCardValue == 9 && sameSuit) ||
				 (firstCardValue == 12 && secondCardValue == 8 && sameSuit) ||
				 (firstCardValue == 12 && secondCardValue == 10)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group3b;
		}
		else if ((firstCardValue == 8 && secondCardValue == 7 && sameSuit) ||
				 (firstCardValue == 11 && secondCardValue == 10) ||
				 (firstCardValue == 6 && secondCardValue == 6) ||
				 (firstCardValue == 10 && secondCardValue == 8 && sameSuit)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group4a;
		}
		else if ((firstCardValue == 7 && secondCardValue == 6 && sameSuit) ||
				 (firstCardValue == 9 && secondCardValue == 7 && sameSuit) ||
				 (firstCardValue == 12 && secondCardValue == 9) ||
				 (firstCardValue == 11 && secondCardValue == 8 && sameSuit)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group4b;
		}
		else if ((firstCardValue == 5 && secondCardValue == 5) ||
				 (firstCardValue == 6 && secondCardValue == 5 && sameSuit) ||
				 (firstCardValue == 10 && secondCardValue == 7 && sameSuit) ||
				 (firstCardValue == 8 && secondCardValue == 6 && sameSuit) ||
				 (firstCardValue == 11 && secondCardValue == 9)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group5a;
		}
		else if ((firstCardValue == 10 && secondCardValue == 9) ||
				 (firstCardValue == 9 && secondCardValue == 8) ||
				 (firstCardValue == 5 && secondCardValue == 4 && sameSuit) ||
				 (firstCardValue == 7 && secondCardValue == 5 && sameSuit) ||
				 (firstCardValue == 12 && sameSuit) ||
				 (firstCardValue == 4 && secondCardValue == 3 && sameSuit)) {
			// The bare suited-ace test catches every suited ace not matched above, such as A-2
			// suited (12, 0).
			result = ca.lanredex.texasholdem09.AIAlgo.group5b;
		}
		else if ((firstCardValue == 4 && secondCardValue == 4) ||
				 (firstCardValue == 12 && secondCardValue == 8) ||
				 (firstCardValue == 3 && secondCardValue == 3) ||
				 (firstCardValue == 6 && secondCardValue == 4 && sameSuit) ||
				 (firstCardValue == 11 && secondCardValue == 8)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group6a;
		}
		else if ((firstCardValue == 10 && secondCardValue == 8) ||
				 (firstCardValue == 3 && secondCardValue == 2 && sameSuit) ||
				 (firstCardValue == 11 && secondCardValue == 7 && sameSuit) ||
				 (firstCardValue == 9 && secondCardValue == 6 && sameSuit) ||
				 (firstCardValue == 5 && secondCardValue == 3 && sameSuit)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group6b;
		}
		else if ((firstCardValue == 2 && secondCardValue == 2) ||
				 (firstCardValue == 9 && secondCardValue == 7) ||
				 (firstCardValue == 4 && secondCardValue == 2 && sameSuit) ||
				 (firstCardValue == 8 && secondCardValue == 7) ||
				 (firstCardValue == 3 && secondCardValue == 1 && sameSuit) ||
				 (firstCardValue == 1 && secondCardValue == 1)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group7a;
		}
		else if ((firstCardValue == 7 && secondCardValue == 6) ||
				 (firstCardValue == 2 && secondCardValue == 1 && sameSuit) ||
				 (firstCardValue == 0 && secondCardValue == 0) ||
				 (firstCardValue == 11 && sameSuit) ||
				 (firstCardValue == 8 && secondCardValue == 5 && sameSuit) ||
				 (firstCardValue == 10 && secondCardValue == 6 && sameSuit)) {
			// Likewise any suited king not matched earlier falls into this group.
			result = ca.lanredex.texasholdem09.AIAlgo.group7b;
		}
		else if ((firstCardValue == 6 && secondCardValue == 5) ||
				 (firstCardValue == 12 && secondCardValue == 7) ||
				 (firstCardValue == 10 && secondCardValue == 7) ||
				 (firstCardValue == 5 && secondCardValue == 4) ||
				 (firstCardValue == 2 && secondCardValue == 0 && sameSuit) ||
				 (firstCardValue == 1 && secondCardValue == 0 && sameSuit) ||
				 (firstCardValue == 7 && secondCardValue == 4 && sameSuit)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group8a;
		}
		else if ((firstCardValue == 6 && secondCardValue == 3 && sameSuit) ||
				 (firstCardValue == 9 && secondCardValue == 6) ||
				 (firstCardValue == 9 && secondCardValue == 5 && sameSuit) ||
				 (firstCardValue == 4 && secondCardValue == 3) ||
				 (firstCardValue == 3 && secondCardValue == 2) ||
				 (firstCardValue == 5 && secondCardValue == 2 && sameSuit) ||
				 (firstCardValue == 11 && secondCardValue == 7) ||
				 (firstCardValue == 8 && secondCardValue == 6)) {
			result = ca.lanredex.texasholdem09.AIAlgo.group8b;
		}
		else {
			// Every combination not listed, such as offsuit A-2 (12, 0), ends in the weakest
			// group.
			result = ca.lanredex.texasholdem09.AIAlgo.group9;
		}

		return result;
	}

	/**
	 * Empties the AI list and calls the inherited unregistration from global time.
	 */
	public void UnloadResources() {
		mRegisteredAIs.Clear();
		UnRegisterInGlobalTime();
	}
		
	/**
	 * Runs one time slice of whichever phase mState names; work stops once the outer card loop
	 * exceeds mComputingSliceTimeMs, and the next call resumes from mFirstLoopIndexForFocusedAI.
	 */
	public void OnTime(int phaseTime, int elapsedTime) {
		// phaseTime and elapsedTime are not used here.
		final int startTimeMs = (int) ca.lanredex.flight.FlApplication.GetInstance().GetRealTime();
		switch (mState) {
			case kHVComputing: {

				// Reused two-card buffer passed to the calculator, which InitBettingRound set up
				// with the round's board.
				final byte[] doublet = new byte[2];
				final ca.lanredex.flight.Array_byte possibleCards = mBRPossibleCards;

				// Resumes at the outer index saved by the last slice; at round 0 with a 52-card
				// deck, 49 unseen cards give 49·48/2 = 1176 pairs in total.
				for (int index1 = mFirstLoopIndexForFocusedAI; index1 < possibleCards.End(); ++index1) {
					final byte card1 = possibleCards.GetAt(index1);
					doublet[0] = card1;
					for (int index2 = index1 + 1; index2 < possibleCards.End(); ++index2) {
						final byte card2 = possibleCards.GetAt(index2);

						doublet[1] = card2;
						int computedValue = mHC.GetBestHandValueForNewCards(doublet);

						final short uniqueIndex1 = ca.lanredex.texasholdem09.StaticCard.GetAsUniqueNumericValue(card1);

						final short uniqueIndex2 = ca.lanredex.texasholdem09.StaticCard.GetAsUniqueNumericValue(card2);
						// Both orders are stored, so a later lookup finds the value whichever card
						// comes first.
						mHVTable[uniqueIndex1][uniqueIndex2] = computedValue;
						mHVTable[uniqueIndex2][uniqueIndex1] = computedValue;

						// Only round 2 has the full five-card board, so only it updates the
						// highest possible hand type.
						if (mRound == 2) {
							final byte handType = HV.GetType(computedValue);
							if (handType > mRiverHighestPossibleHandType)
								mRiverHighestPossibleHandType = handType;
						}
					}

					// The time check comes after a whole inner loop, so resuming at index1 + 1
					// neither repeats nor skips a pair.
					final int elapsedSliceTime = (int) ca.lanredex.flight.FlApplication.GetInstance().GetRealTime() - startTimeMs;

					// A slice time of 0 disables the check, and the phase finishes in one call.
					if ((elapsedSliceTime > mComputingSliceTimeMs) && (mComputingSliceTimeMs != 0)) {
						mFirstLoopIndexForFocusedAI = (short) (index1 + 1);
						return;
					}
				}

				if (mRound == 2) {
				}

				// Table complete: set up the first AI of the pass and switch to counting.
				InitFocusedAI();
				mState = kHSComputing;
				break;
			}
			case kHSComputing: {	
				// Players switched off in InitHand are passed over; ShiftFocusedAI still ends the
				// round when the rotation wraps.
				if (!mRegisteredAIs.GetAt(mFocusedAIindex).GetComputeMetrics()) {
					ShiftFocusedAI();
					return;
				}

				// Each unordered pair of remaining cards is one opponent holding; with a 52-card
				// deck that is 47·46/2 = 1081 pairs at round 0 and 45·44/2 = 990 at round 2.
				for (int index1 = mFirstLoopIndexForFocusedAI; index1 < mPossibleCardsForFocusedAI.End(); ++index1) {
					final byte card1 = mPossibleCardsForFocusedAI.GetAt(index1);

					for (int index2 = index1 + 1; index2 < mPossibleCardsForFocusedAI.End(); ++index2) {
						final byte card2 = mPossibleCardsForFocusedAI.GetAt(index2);
						final short uniqueIndex1 = ca.lanredex.texasholdem09.StaticCard.GetAsUniqueNumericValue(card1);
						final short uniqueIndex2 = ca.lanredex.texasholdem09.StaticCard.GetAsUniqueNumericValue(card2);
						// Read from the table built for this round, so no hand evaluation happens
						// in this phase.
						final int aiHandValue = mHVTable[
								                         uniqueIndex1]
								                        [uniqueIndex2];

						// A positive result counts as ahead, a negative one as behind, and zero as
						// tied.
						final short comparisonResult = HV.Compare(mHandValueForFocusedAI, aiHandValue);
						if (comparisonResult > 0) {
							++mHSAheadForFocusedAI;
						} else if (comparisonResult < 0) {
							++mHSBehindForFocusedAI;
						} else {
							++mHSTiedForFocusedAI;
						}
					}

					// Same slice rule as the scoring phase; the counters live in fields, so a
					// resumed slice keeps adding to them.
					final int elapsedSliceTime = (int) ca.lanredex.flight.FlApplication.GetInstance().GetRealTime() - startTimeMs;
					if ((elapsedSliceTime > mComputingSliceTimeMs) && (mComputingSliceTimeMs != 0)) {
						mFirstLoopIndexForFocusedAI = (short) (index1 + 1);
						return;
					}
				}
				// All pairs counted: store the results, then move to the next AI or round.
				ComputeMetricsForFocusedAI();
				ShiftFocusedAI();
				break;
			}
			case kIdle: {
				break;
			}
		}
	}

	/**
	 * Prepares scoring for mRound (0 to 2): rebuilds the unseen-card list from a new deck, moves
	 * the first mRound + 3 community cards onto the board, and restarts the table phase at index
	 * 0.
	 */
	public void InitBettingRound() {
		ca.lanredex.texasholdem09.Deck deck = new ca.lanredex.texasholdem09.Deck();
		mBRPossibleCards.Assign(deck.GetCardArray());
		ca.lanredex.texasholdem09.StaticCard.Clear(mBRCommCards, 5);
		mBRCommCardsCount = 0;
		// mRound + 3 must not exceed 5, the size of both community card arrays.
		for (int index = 0; index < (mRound + 3); ++index) {
			final byte card = mAllCommCards[index];
			mBRPossibleCards.Remove(card);
			mBRCommCards[mBRCommCardsCount] = card;
			++mBRCommCardsCount;
		}

		mFirstLoopIndexForFocusedAI = 0;
		// The calculator is reset and given the new board, so each pair scored in OnTime is
		// evaluated against it.
		mHC.Clear();
		mHC.InitBestHandValueComputation(mBRCommCards, mBRCommCardsCount);

		mState = kHVComputing;
	}

	/**
	 * Prepares the focused AI: removes its hole cards from the opponent candidates, scores its own
	 * hand against the board, and zeroes the counters and the loop index.
	 */
	public void InitFocusedAI() {
		final ca.lanredex.texasholdem09.PokerPlayer aiPlayer = mRegisteredAIs.GetAt(mFocusedAIindex);
		byte[] holeCards = aiPlayer.GetNextHoleCards();

		mPossibleCardsForFocusedAI.Assign(mBRPossibleCards);

		mPossibleCardsForFocusedAI.Remove(holeCards[0]);
		mPossibleCardsForFocusedAI.Remove(holeCards[1]);

		// Re-initialised with the same board, so its own value is produced the same way as the
		// table values it is compared with.
		mHC.Clear();
		mHC.InitBestHandValueComputation(mBRCommCards, mBRCommCardsCount);
		mHandValueForFocusedAI = mHC.GetBestHandValueForNewCards(aiPlayer
				.GetNextHoleCards());

		mHSAheadForFocusedAI = 0;
		mHSTiedForFocusedAI = 0;
		mHSBehindForFocusedAI = 0;
		mFirstLoopIndexForFocusedAI = 0;
	}

	/**
	 * Hand strength is (ahead + tied) / (ahead + tied + behind); e.g. 900 ahead, 30 tied and 151
	 * behind give 930 / 1081 ≈ 0.86.
	 */
	public void ComputeMetricsForFocusedAI() {
		final ca.lanredex.texasholdem09.PokerPlayerAI aiPlayer = mRegisteredAIs.GetAt(mFocusedAIindex);

		F32 numerator = new F32();
		F32 denominator = new F32();
		F32 value = new F32();

		numerator = F32.FromInt(mHSAheadForFocusedAI, 8);
		value = F32.FromInt(mHSTiedForFocusedAI, 8);
		numerator = numerator.Add(value);
		// value is rebuilt here as the full denominator; the variable named denominator only
		// carries the behind count.
		value = F32.FromInt(mHSAheadForFocusedAI, 8);
		denominator = F32.FromInt(mHSBehindForFocusedAI, 8);
		value = value.Add(denominator);
		value = value.Add(F32.FromInt(mHSTiedForFocusedAI, 8));

		F32 ratio = numerator.Div(value, 8);

		aiPlayer.SetHSForComputingRound(ratio, mRound);

		// Heuristic equity is computed only for rounds 0 and 1; round 2 stores -1 instead.
		if (mRound < 2) {
			ComputeHPForFocusedAI();
		} else {
			aiPlayer.SetHPForComputingRound(F32.FromInt(-1,	8), mRound);
		}

		// Set last, so the round is flagged ready only after both values are stored.
		aiPlayer.SetMetricsReadyForComputingRound(mRound);
	}

	/**
	 * Advances to the next AI with wraparound; returning to the starting index ends the round,
	 * rounds 0 and 1 move on to the next board, and round 2 clears the focus and goes idle.
	 * Otherwise the new AI is set up for counting.
	 */
	public void ShiftFocusedAI() {
		mFocusedAIindex = (short) ((mFocusedAIindex + 1) % mRegisteredAIs
				.End());

		if (mFocusedAIindex == mFirstFocusedAIindex) {
			if (mRound < 2) {
				++mRound;
				// Returns to kHVComputing with one more community card; the focus stays on the
				// starting AI, which is set up once the table is built.
				InitBettingRound();
			} else {
				mFocusedAIindex = -1;
				mState = kIdle;
			}
		}

		else {
			InitFocusedAI();
			mState = AIAlgo.kHSComputing;
		}

	}

	/**
	 * Maps the hole cards and board to a heuristic category, looks up an equity percentage for it,
	 * applies board penalties, and stores the result as a fraction for the round.
	 */
	public void ComputeHPForFocusedAI() {
		final ca.lanredex.texasholdem09.PokerPlayerAI aiPlayer = mRegisteredAIs.GetAt(mFocusedAIindex);
		byte[] holeCards = aiPlayer.GetNextHoleCards();
		byte card1 = holeCards[0];
		byte card2 = holeCards[1];

		boolean bothCardsSameSuit = false;
		byte category;

		// bothCardsSameSuit is still false when passed here; the suit test on the next line only
		// drives the offsuit penalty below.
		category = HandCalculator.GetHPHeurCategory(card1, card2, mBRCommCards, bothCardsSameSuit, mBRCommCardsCount);
		bothCardsSameSuit = ca.lanredex.texasholdem09.CardSuit.GetSuit(card1) == ca.lanredex.texasholdem09.CardSuit.GetSuit(card2);

		F32 HPEquity = F32.Zero(8);

		// equity in percent per heuristic category, lower after the preflop round
		switch (category) {
		// Round 0 values apply with three community cards on the board, and the other values with
		// four.
		case 0:
			if (mRound == 0) {
				HPEquity = F32.FromInt(19, 8);
			}

			else {
				HPEquity = F32.FromInt(10, 8);
			}
			break;

		case 1:
			if (mRound == 0) {
				HPEquity = F32.FromInt(14, 8);

			}

			else {
				HPEquity = F32.FromInt(5, 8);
			}
			break;

		case 2:
			if (mRound == 0) {
				HPEquity = F32.FromInt(48, 8);
			}

			else {
				HPEquity = F32.FromInt(30, 8);
			}
			// much harder when board paired
			if (HandCalculator.IsBoardPaired(mBRCommCards, mBRCommCardsCount)) {
				HPEquity = HPEquity.Sub(F32.FromInt(5,
						8));
			}
			break;

		case 3:
			if (mRound == 0) {
				HPEquity = F32.FromInt(44, 8);
			}

			else {
				HPEquity = F32.FromInt(25, 8);
			}

			if (HandCalculator.IsBoardPaired(mBRCommCards, mBRCommCardsCount)) {
				HPEquity = HPEquity.Sub(F32.FromInt(5,
						8));
			}

			break;

		case 4: {
			// The penalty depends on how many board cards share a suit: at round 0 only exactly 3
			// counts, and at round 1 four cost 10 and three cost 5.
			int flushDrawLength = HandCalculator
					.GetMaxNbOfSameSuitCards(mBRCommCards, mBRCommCardsCount);

			if (mRound == 0) {
				HPEquity = F32.FromInt(45, 8);
				if (flushDrawLength == 3) {
					HPEquity = HPEquity.Sub(F32.FromInt(10, 8));

				}
			}

			else {
				HPEquity = F32.FromInt(25, 8);
				if (flushDrawLength == 4) {
					HPEquity = HPEquity
							.Sub(F32.FromInt(10, 8));
				} else if (flushDrawLength == 3) {
					HPEquity = HPEquity
							.Sub(F32.FromInt(5, 8));
				}
			}
		}
			break;

		case 5: {
			int flushDrawLength = HandCalculator
					.GetMaxNbOfSameSuitCards(mBRCommCards, mBRCommCardsCount);

			if (mRound == 0) {
				HPEquity = F32.FromInt(38, 8);
				if (flushDrawLength == 3) {
					HPEquity = HPEquity.Sub(F32.FromInt(8, 8));
				}
			}

			else {
				HPEquity = F32.FromInt(22, 8);

				// Here any length of 3 or more costs the same 5.
				if (flushDrawLength >= 3) {
					HPEquity = HPEquity.Sub(F32.FromInt(5, 8));
				}
			}
			break;
		}

		case 6:

			if (mRound == 0) {
				HPEquity = F32.FromInt(32, 8);

			}

			else {
				HPEquity = F32.FromInt(20, 8);
			}

			if (HandCalculator.GetMaxNbOfSameSuitCards(mBRCommCards,
					mBRCommCardsCount) >= 3) {
				HPEquity = HPEquity.Sub(F32.FromInt(5, 8));
			}

			break;

		case 7:

			if (mRound == 0) {
				HPEquity = F32.FromInt(26, 8);
			}

			else {
				HPEquity = F32.FromInt(15, 8);
			}

			if (HandCalculator.GetMaxNbOfSameSuitCards(mBRCommCards,
					mBRCommCardsCount) >= 3) {
				HPEquity = HPEquity.Sub(F32.FromInt(5, 8));
			}

			break;

		case 8:

			if (mRound == 0) {
				HPEquity = F32.FromInt(65, 8);
			}

			else {
				HPEquity = F32.FromInt(42, 8);
			}

			if (HandCalculator.IsBoardPaired(mBRCommCards, mBRCommCardsCount)) {
				HPEquity = HPEquity.Sub(F32.FromInt(5, 8));
			}

			break;

		case 9:

			if (mRound == 0) {
				HPEquity = F32.FromInt(58, 8);
			}

			else {
				HPEquity = F32.FromInt(36, 8);
			}

			break;

		case 10:

			if (mRound == 0) {
				HPEquity = F32.FromInt(56, 8);
			}

			else {
				HPEquity = F32.FromInt(36,
						8);
			}
			break;

		case 11:

			if (mRound == 0) {
				HPEquity = F32.FromInt(50, 8);
			}

			else {
				HPEquity = F32.FromInt(31, 8);
			}

			break;

		default:
			break;
		}

		// Categories 0 and 1 are exempt from the offsuit penalty; e.g. category 4 at round 1 with
		// four suited board cards gives 25 - 10 = 15, minus 5 for offsuit = 10, stored as 0.10.
		if ((category >= 2) && (!bothCardsSameSuit)) {
			HPEquity = HPEquity.Sub(F32.FromInt(5, 8));
		}

		// A category of -1 matches no case, so HPEquity stays zero and is stored without division.
		if (category != -1) {
			HPEquity = HPEquity.Div(100);
		}

		aiPlayer.SetHPForComputingRound(HPEquity, mRound);
	}

	/**
	 * Board for the current round; the first mBRCommCardsCount entries are used and the rest are
	 * cleared.
	 */
	public byte[] mBRCommCards;

	public byte[] mAllCommCards;

	/**
	 * Resume point of the outer loop in whichever phase is running; reset by InitBettingRound and
	 * InitFocusedAI.
	 */
	public short mFirstLoopIndexForFocusedAI;

	public short mSecondLoopIndexForFocusedAI;

	/**
	 * Maximum milliseconds of work per OnTime call before yielding; 0 means no limit.
	 */
	public int mComputingSliceTimeMs;

	/**
	 * Shared evaluator; InitBettingRound and InitFocusedAI each reset it with the current board.
	 */
	public HandCalculator mHC;

	/**
	 * Hand value of each two-card holding with the round's board, indexed by
	 * GetAsUniqueNumericValue of each card; entries involving a board card are neither written nor
	 * read in that round.
	 */
	public int[][] mHVTable = new int[52][52];

	/**
	 * Allocates an array and fills each slot with a new AIAlgo, since Java leaves object array
	 * slots null.
	 */
	public static AIAlgo[] InstArrayAIAlgo(int count) {
		AIAlgo[] result = new AIAlgo[count];
		for (int i = 0; i < count; i++) {
			result[i] = new AIAlgo();
		}
		return result;
	}

	/**
	 * The two- and three-dimensional versions build each row with the next smaller overload.
	 */
	public static AIAlgo[][] InstArrayAIAlgo(int count1, int count2) {
		AIAlgo[][] result = new AIAlgo[count1][];
		for (int i = 0; i < count1; i++) {
			result[i] = InstArrayAIAlgo(count2);
		}
		return result;
	}

	public static AIAlgo[][][] InstArrayAIAlgo(int count1, int count2, int count3) {
		AIAlgo[][][] result = new AIAlgo[count1][][];
		for (int i = 0; i < count1; i++) {
			result[i] = InstArrayAIAlgo(count2, count3);
		}
		return result;
	}
}
