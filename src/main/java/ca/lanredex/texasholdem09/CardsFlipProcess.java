/*
 * Reveals or mucks players' hole cards at a showdown, one seat per RunProcess call, with a 1000 ms
 * wait set between seats. The first call counts the players to process; each later call walks
 * clockwise from the last player to bet or raise, or from the dealer's left when there is none. It
 * stops on the next seat still involved and either reveals, mucks or simply counts it. When the
 * count reaches the target, mIsProcessComplete ends the process and every flag is reset for the
 * next showdown. In skip mode all qualifying seats are settled in a single pass instead.
 */
package ca.lanredex.texasholdem09;

public class CardsFlipProcess extends StageProcess
{

	public static final byte kUndefined = -1; // 0xFF
	public static final byte kFlippingPlayerCards = 0; // 0x00

	public void destruct()
	{
	}

	public CardsFlipProcess(PokerGame pokerGame)
	{
		super(pokerGame);
		mProcessStep = kUndefined;
		mNbCardsProcessedCnt = 0;
		mIsFirstPlayerToFlip = true;
		mCurrentProcessedSeat = kUndefined;
	}

	public boolean RunProcess()
	{
		// With cheat 15 active the process reports completion at once, without touching any cards
		// or counters.
		if (GameApp.Get().GetCheatContainer().GetCheat(15).IsActivated())
		{
			return true;
		}

		if (mPokerGame.IsInSkipMode())
		{
			SkipProcess();
		}
		else
		{
			switch (mProcessStep)
			{
				case kUndefined:
				{
					DetermineNbOfPlayersInCurrentPot();
					SetStep(kFlippingPlayerCards);
					break;
				}

				case kFlippingPlayerCards:
				{
					FlipNextPairOfCardsIfNeeded();
					break;
				}
			}
		}

		// Counters are reset before returning true so the next showdown starts again from
		// kUndefined.
		if (mIsProcessComplete)
		{
			ResetCardsFlipFlags();
			return true;
		}

		return false;
	}

	public void OnPairOfCardsFlipped()
	{
		if (!mPokerGame.IsInSkipMode())
		{
			mNbCardsProcessedCnt++;
			// mCurrentProcessedSeat has already been moved to a valid seat by
			// FlipNextPairOfCardsIfNeeded before this is called.
			mGameScene.GetPlayerViewportManager().RevealHoleCards((byte) mCurrentProcessedSeat);
			DetermineIfDoneFlippingCards();
		}
	}

	public void SetStep(byte step, int aiTimeWaitMs)
	{
		mPokerGame.SetWaitingTime(aiTimeWaitMs);
		mProcessStep = step;
	}

	public void SkipProcess()
	{
		PlayerViewportManager playerViewportManager = mGameScene.GetPlayerViewportManager();
		PokerTable texasTable = mTexasManager.GetPokerTable();
		int seat;
		int nbOfStartingAIPlayers = texasTable.GetNbOfStartingAIPlayers();
		PokerPlayer seatedPlayer = null;
		boolean everyoneAllIn = mTexasManager.IsEveryoneInTheHandAllInExceptMaxOne();
		// Only seats below GetNbOfStartingAIPlayers are visited here.
		for (seat = 0; seat < nbOfStartingAIPlayers; seat++)
		{
			if (everyoneAllIn || texasTable.IsPlayerInvolvedInCurrentPot((byte) seat))
			{
				seatedPlayer = texasTable.GetPlayerSeatedAt((byte) seat);
				if (seatedPlayer.IsPlayerInTheHand())
				{
					// A player in state 3 whose cards are not shown is mucked; every other player
					// still in the hand is revealed.
					if (seatedPlayer.GetState() == 3 && !seatedPlayer.AreCardsShown())
					{
						playerViewportManager.MuckCards((byte) seat);
					}
					else
					{
						playerViewportManager.RevealHoleCards((byte) seat);
					}
				}
			}
		}

		mIsProcessComplete = true;
	}

	public void DetermineNbOfPlayersInCurrentPot()
	{
		PokerTable pokerTable = mTexasManager.GetPokerTable();
		// This test must match the one used in the seat walk, or the processed count could never
		// equal the target.
		if (mTexasManager.IsEveryoneInTheHandAllInExceptMaxOne())
		{
			mNbOfPlayersInCurrentPot = pokerTable.GetNbOfPlayersInTheHand();
		}
		else
		{
			mNbOfPlayersInCurrentPot = pokerTable.GetNbOfPlayersInCurrentPot();
		}
	}

	public void FlipNextPairOfCardsIfNeeded()
	{
		PlayerViewportManager playerViewportManager = mGameScene.GetPlayerViewportManager();
		PokerTable pokerTable = mPokerGame.GetTexasPokerTable();
		PokerPlayer seatedPlayer = null;
		byte seatOfLastPlayerToBetOrRaise = pokerTable.GetSeatOfPlayer(mTexasManager.GetLastPlayerToBetOrRaiseForCurrentPot());
		int seat = kUndefined;
		byte playerState;
		byte seatOfHumanPlayer = PokerTable.GetSeatOfHumanPlayer();
		// On the first seat of a showdown only, pick the starting point.
		if (mIsFirstPlayerToFlip && true)
		{
			mCurrentProcessedSeat = seatOfLastPlayerToBetOrRaise;
			if (mCurrentProcessedSeat == kUndefined)
			{
				mCurrentProcessedSeat = pokerTable.GetSeatOfPlayer(pokerTable.GetLeftPlayer(mTexasManager.GetDealerPlayer()));
			}

			// Stepping back one lets the loop's increment land on the starting seat itself: last
			// raiser at seat 2 gives 1, then 2 is checked first.
			mCurrentProcessedSeat -= 1;
			mIsFirstPlayerToFlip = false;
		}

		boolean isPlayerInvolveInPot;
		boolean everyoneAllIn = mTexasManager.IsEveryoneInTheHandAllInExceptMaxOne();
		// At least one seat must qualify, otherwise this walk never stops.
		do
		{
			mCurrentProcessedSeat++;
			// Seats run from 0 to the human's seat and wrap: with the human at 5, seat 5 is
			// followed by 0.
			if (mCurrentProcessedSeat > seatOfHumanPlayer)
			{
				mCurrentProcessedSeat = 0;
			}

			seatedPlayer = pokerTable.GetPlayerSeatedAt((byte) mCurrentProcessedSeat);
			if (everyoneAllIn)
			{
				isPlayerInvolveInPot = seatedPlayer.IsPlayerInTheHand();
			}
			else
			{
				isPlayerInvolveInPot = pokerTable.IsPlayerInvolvedInCurrentPot((byte) mCurrentProcessedSeat) && seatedPlayer.IsPlayerInTheHand();
			}
		}
		while (!isPlayerInvolveInPot);
		playerState = seatedPlayer.GetState();
		// A computer player with hidden cards is revealed if it was the last to bet or raise, or
		// if its state is not 3; OnPairOfCardsFlipped then counts it.
		if (!seatedPlayer.IsPlayerHuman() && !seatedPlayer.AreCardsShown() && (seatOfLastPlayerToBetOrRaise == (byte) mCurrentProcessedSeat || playerState != 3))
		{
			OnPairOfCardsFlipped();
		}
		else
		{
			// Otherwise a hidden computer hand is mucked, while the human or already shown cards
			// are only counted.
			if (!seatedPlayer.IsPlayerHuman() && !seatedPlayer.AreCardsShown())
			{
				playerViewportManager.MuckCards((byte) mCurrentProcessedSeat);
			}

			mNbCardsProcessedCnt++;
			DetermineIfDoneFlippingCards();
		}
	}

	public void DetermineIfDoneFlippingCards()
	{
		// Example: with 3 players in the pot, the third processed seat sets completion; earlier
		// seats schedule the next flip after 1000 ms.
		if (mNbCardsProcessedCnt == mNbOfPlayersInCurrentPot)
		{
			mIsProcessComplete = true;
		}
		else
		{
			SetStep(kFlippingPlayerCards, 1000);
		}
	}

	public void ResetCardsFlipFlags()
	{
		mIsFirstPlayerToFlip = true;
		mCurrentProcessedSeat = kUndefined;
		mNbCardsProcessedCnt = 0;
		mProcessStep = kUndefined;
		mNbOfPlayersInCurrentPot = 0;
		mIsProcessComplete = false;
	}

	public void SetStep(byte step)
	{
		// Passes -1 as the wait time, unlike the 1000 ms used between flips.
		this.SetStep(step, -1);
	}

	/**
	 * kUndefined until the first RunProcess call has counted the players, then
	 * kFlippingPlayerCards.
	 */
	public byte mProcessStep;
	public int mNbOfPlayersInCurrentPot;
	public boolean mIsFirstPlayerToFlip;
	/**
	 * Seat index being processed, or kUndefined before the first flip of a showdown.
	 */
	public int mCurrentProcessedSeat;
	public int mNbCardsProcessedCnt;
}
