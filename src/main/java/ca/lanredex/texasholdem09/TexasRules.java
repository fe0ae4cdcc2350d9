/*
 * Works out chip amounts from the GameSettings captured at construction: the starting stack for
 * each mode, the small and big blind for the current blind level, and the minimum bet.
 * OnHandCompleted counts hands and raises the blind level once every period that the game mode
 * sets, up to a count per mode and, in tournaments, up to the round's cap; it writes each new
 * level back to the settings. For tournament rounds after the first,
 * DetermineInitialTournamentStack splits a fixed round total across three refills, keeping the
 * chips handed out and the refill count between calls. Initialize loads the hand counter and the
 * saved blind level, and until it runs the level is 0.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlMath;

public class TexasRules
{
	public TexasRules() {
		mCurrentBlindIdx = 0;
		// Settings are read once here, and every later rule reads through this reference.
		mGameSettings = GameApp.Get().GetGameSettings();
	}

	public void destruct() {
	}

	public void Initialize(int startingHandCounter) {
		mHandCounter = startingHandCounter;
		mCurrentBlindIdx = mGameSettings.GetBlind();
	}

	public int GetInitialStack() {
		int stack = -1;
		
		final GameSettings gameSettings = mGameSettings;
		// Tournament is tested first, then practice, heads-up and pro. Any other mode falls
		// through to the buy-in cost with argument 1, so the -1 starting value is always replaced.
		if (gameSettings.IsCurrentModeTournament())
			stack = DetermineInitialTournamentStack();
		else if (gameSettings.IsPractice())
			stack = 1000;
		else if (gameSettings.IsCurrentModeHeadsUp())
			stack = GameSettings.GetBuyInCostStatic(gameSettings.GetLocation(), 0);
		else if (gameSettings.IsCurrentModeProGame())
			stack = 1000;
		else
			stack = GameSettings.GetBuyInCostStatic(gameSettings.GetLocation(), 1);
	
		return stack;
	}

	public int GetSmallBlindValue() {
		final GameSettings gameSettings = mGameSettings;

		final int MaxBlindIdx = gameSettings.IsCurrentModeTournament() ? 7 : 4;
		final int DefaultBlindIdx = gameSettings.IsCurrentModeTournament() ? 5 : 3;
	
		// A level at or above the maximum falls back to a middle level, not the top. Outside
		// tournaments, level 4 uses index 3 and level 2 stays 2. In tournaments, level 7 uses
		// index 5.
		final int blindIdx = (mCurrentBlindIdx < MaxBlindIdx) ? mCurrentBlindIdx : DefaultBlindIdx;
		
		return gameSettings.GetSmallBlindCost(gameSettings.GetLocation(), blindIdx);
	}

	public int GetBigBlindValue() {
		final GameSettings gameSettings = mGameSettings;

		final int MaxBlindIdx = gameSettings.IsCurrentModeTournament() ? 7 : 4;
		final int DefaultBlindIdx = gameSettings.IsCurrentModeTournament() ? 5 : 3;
	
		// Uses the same clamping as the small blind, so both blinds always come from one index.
		final int blindIdx = (mCurrentBlindIdx < MaxBlindIdx) ? mCurrentBlindIdx : DefaultBlindIdx;
		
		return gameSettings.GetBigBlindCost(gameSettings.GetLocation(), blindIdx);
	}

	public int GetMinimumBet(int capacity) {
		final int bigBlind = GetBigBlindValue();
		// Caps the big blind at capacity. With a big blind of 200 and a capacity of 150, the
		// minimum is 150.
		return ((bigBlind > capacity) ? capacity : bigBlind);
	}

	public int GetHandCounter() {
		return mHandCounter;
	}

	public void OnHandCompleted() {
		++mHandCounter;
		
		final GameSettings gameSettings = mGameSettings;
		final int frequency = GameSettings.GetBlindIncreasePeriod(gameSettings.GetCurrentGameMode());
		final int NbBlind = GameSettings.GetBlindIncreaseCount(gameSettings.GetCurrentGameMode());
		
		// The blind level rises only on hands that are a multiple of the period, while it is below
		// the mode's count and not capped. With a period of 10, hands 10 and 20 raise it. The
		// period is a modulo divisor, so it must not be zero.
		if ((mHandCounter % frequency == 0) && mCurrentBlindIdx < NbBlind && !IsBlindCapped()) {
			++mCurrentBlindIdx;
			mBlindsJustGotIncremented = true;
			gameSettings.SetBlind(mCurrentBlindIdx);
		} else {
			// The flag is set again on every call, so it is true only right after the hand that
			// raised the level.
			mBlindsJustGotIncremented = false;
		}
	}

	public boolean BlindsJustGotIncremented() {
		return mBlindsJustGotIncremented;
	}

	public int DetermineInitialTournamentStack() {
		int stack = -1;
		
		final GameSettings gameSettings = mGameSettings;
		int currentRound = gameSettings.GetTournamentRound();

		if (currentRound == 1)
			stack = 1000;
		else {
			int refillTotal = 5000;
			int refillAmmount = 1000;
			// Round 3 uses 10000 in steps of 2000. Every other round after the first uses 5000 in
			// steps of 1000.
			if (currentRound == 3) {
				refillTotal = 10000;
				refillAmmount = 2000;
			}

			// the last refill of the round hands out whatever is left of the round's total
			if (mNbOfTimesStacksRefilledThisRound == 2) {
				// The third refill (counter at 2) hands out the remainder and then resets both
				// counters for the next round.
				stack = refillTotal - mChipsDistributedSoFarThisRound;
				
				mChipsDistributedSoFarThisRound = 0;
				mNbOfTimesStacksRefilledThisRound = 0;
			}
			else {
				// Example for round 2 on the first refill: the leftover is 5000, 3 × 1000 = 3000
				// is held back, 2000 can drift, driftMax is 4, and the stack is 1000 plus
				// FlMath.Random(0, 4) steps of 500.
				final int roundLeftOvers = refillTotal - mChipsDistributedSoFarThisRound;
				final int reservedForRemainingNbRefills = (3 - mNbOfTimesStacksRefilledThisRound) * refillAmmount;	
				final int leftOverAllocatedForThisOpponent = roundLeftOvers - reservedForRemainingNbRefills;
				final int driftMax = leftOverAllocatedForThisOpponent / 500;
				stack = refillAmmount + FlMath.Random(0, driftMax) * 500;
				
				// These totals last across calls and are used by the next refill's calculation.
				mChipsDistributedSoFarThisRound += stack;
				++mNbOfTimesStacksRefilledThisRound;
			}
		}
		
		return stack;
	}

	public boolean IsBlindCapped() {
		boolean result = false;
		
		final GameSettings gameSettings = mGameSettings;
		if (gameSettings.IsCurrentModeTournament())
			result = mCurrentBlindIdx >= gameSettings.GetTournamentRoundBlindCap();
		
		return result;
	}

	public void Initialize() {
		// Starts counting hands from 0.
		Initialize(0);
	}

	/**
	 * mChipsDistributedSoFarThisRound and mNbOfTimesStacksRefilledThisRound are not reset by
	 * Initialize; only the third tournament refill sets them back to zero.
	 */
	public int mHandCounter;	public int mCurrentBlindIdx;	public boolean mBlindsJustGotIncremented;	public GameSettings mGameSettings;	public int mChipsDistributedSoFarThisRound;	public int mNbOfTimesStacksRefilledThisRound;

	//Array for type TexasRules declared in class TexasRules
	public static TexasRules[] InstArrayTexasRules(int count) {
		TexasRules[] newArray = new TexasRules[count];

		for (int i = 0; i < count; ++i) {
			newArray[i] = new TexasRules();
		}
		
		return newArray;
	}
	
	//2D-array for type TexasRules declared in class TexasRules
	public static TexasRules[][] InstArrayTexasRules(int count1, int count2) {
		TexasRules[][] newArray = new TexasRules[count1][];
		
		for (int i = 0; i < count1; ++i) {
			newArray[i] = new TexasRules[count2];
			for (int j = 0; j < count2; ++j) {
				newArray[i][j] = new TexasRules();
			}
		}
		return newArray;
	}

	//3D-array for type TexasRules declared in class TexasRules
	public static TexasRules[][][] InstArrayTexasRules(int count1, int count2, int count3) {
		TexasRules[][][] newArray = new TexasRules[count1][][];
		
		for(int i = 0; i < count1; ++i) {
			newArray[i] = new TexasRules[count2][];
			for(int j = 0; j < count2; ++j) {
				newArray[i][j] = new TexasRules[count3];
				for(int k = 0; k < count3; ++k) {
					newArray[i][j][k] = new TexasRules();
				}
			}
		}
		return newArray;
	}
}
