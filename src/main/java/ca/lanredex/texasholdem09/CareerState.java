/*
 * Tracks a player's career between games: the bank roll and its peak, the last game's outcome,
 * which casinos are unlocked, the next scheduled tournament and whether a pro-game challenge is
 * pending. OnVictory, OnElimination and OnAbandonGame pay out chips through IncreaseBankRoll,
 * record a result code where one applies, apply the bankruptcy floor, and then may reroll the next
 * tournament and the pro-game challenge. Read and Write handle every field in one fixed order, so
 * the two must change together. The value 6 in mInGameRank and mNextTournament, and -1 in the
 * stack and previous bank roll, mark "nothing recorded".
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlMath;

public class CareerState {
    /**
     * Bank-roll level codes returned by GetBankRollLevel. startingBankRollLevel (-1) is what it
     * returns below 750 chips, and bankRollLevelCount sizes mUnlockedCasinos.
     */
    public static final int startingBankRollLevel = -1;
    public static final int minBankRollLevel = 0;
    public static final int lowerMidBankRollLevel = 1;
    public static final int middleBankRollLevel = 2;
    public static final int upperMidBankRollLevel = 3;
    public static final int maxBankRollLevel = 4;
    public static final int bankRollLevelCount = 5;
    /**
     * Codes stored in mLastGameResult. The three bankruptcy variants are written only by
     * HandleBankruptcy, which maps the result set just before it to one of them.
     */
    public static final int undefinedGameResult = 0;
    public static final int firstGameResult = 1;
    public static final int tournamentVictory = 1;
    public static final int tournamentFinalRoundElimination = 2;
    public static final int tournamentElimination = 3;
    public static final int abandonGame = 4;
    public static final int gameLostCausingBankruptcy = 5;
    public static final int tournamentLostCausingBankruptcy = 6;
    public static final int abandonGameCausingBankruptcy = 7;
    public static final int gameResultCount = 8;

    //Variables
    public int mBankRoll;
    /**
     * Highest bank roll reached, which selects the bankruptcy floor in GetBankruptcyBankRoll.
     * Apart from Read, only IncreaseBankRoll changes it, and only upward.
     */
    public int mMaxBankRoll;
    /**
     * -1 means no previous value, and ResetPreviousBankRoll restores that marker.
     */
    public int mPreviousBankRoll;
    public int mLatestChipsIncome;
    /**
     * Chips held in the current standard game, or -1 when none is recorded. OnAbandonGame pays it
     * back only when it is above -1.
     */
    public int mInGameStack;
    /**
     * Finishing position used to look up a tournament prize. 6 means there is no prize-bearing
     * rank, and OnAbandonGame then pays nothing.
     */
    public int mInGameRank;
    /**
     * Location of the scheduled tournament, or 6 when none is scheduled. UpdateNextTournament both
     * clears it and picks it.
     */
    public int mNextTournament;
    /**
     * Indexed by location and sized by bankRollLevelCount. The constructor unlocks only index
     * minBankRollLevel.
     */
    public boolean[] mUnlockedCasinos = null;
    public int mLastGameResult;
    public int mHeadsUpHeroCharacterPortrait;
    /**
     * Threshold compared with a FlMath.Random(0, 99) draw in UpdateNextProGame. It starts at 25
     * and drops to 5 after a pro-game win.
     */
    public int mProGameChallengeProbability;
    public boolean mIsChallengedToProGame;
    /**
     * Set by IncreaseBankRoll on the raise that first lifts the peak to 750 or more.
     * UpdateNextTournament consumes it to force location 0 as the next tournament.
     */
    public boolean mHackFirstTimeMinBankRollLevel;

    //Methods
    public CareerState() {
        this.mBankRoll = 500;
        this.mMaxBankRoll = this.mBankRoll;
        this.mPreviousBankRoll = -1;
        this.mInGameStack = -1;
        this.mInGameRank = 6;
        this.mNextTournament = 6;
        this.mLastGameResult = undefinedGameResult;
        this.mHeadsUpHeroCharacterPortrait = -1;
        this.mProGameChallengeProbability = 25;
        this.mUnlockedCasinos = new boolean[bankRollLevelCount];

        for (int i = 0; i < bankRollLevelCount; ++i)
            this.mUnlockedCasinos[i] = (i == minBankRollLevel);
    }

    /**
     * Read, Write and the casino queries all index mUnlockedCasinos, so none of them may run after
     * this.
     */
    public void destruct() {
        this.mUnlockedCasinos = null;
    }

    /**
     * Restores fields in exactly the order Write stores them. When the stream has no valid data,
     * the constructor defaults stay, so a fresh career starts at 500 chips.
     */
    public void Read(FileSegmentStream stream) {
        if (stream.HasValidData()) {
            this.mBankRoll = stream.ReadLong();
            this.mMaxBankRoll = stream.ReadLong();
            this.mPreviousBankRoll = stream.ReadLong();
            this.mLatestChipsIncome = stream.ReadLong();
            this.mInGameStack = stream.ReadLong();
            this.mInGameRank = stream.ReadByte();
            this.mNextTournament = stream.ReadByte();
            this.mLastGameResult = stream.ReadByte();
            this.mHeadsUpHeroCharacterPortrait = stream.ReadByte();
            this.mProGameChallengeProbability = stream.ReadLong();
            this.mIsChallengedToProGame = stream.ReadBoolean();
            this.mHackFirstTimeMinBankRollLevel = stream.ReadBoolean();
            for (int i = 0; i < bankRollLevelCount; ++i)
                this.mUnlockedCasinos[i] = stream.ReadBoolean();
        }
    }

    /**
     * Ints go out as longs, but the rank, tournament, result and portrait are cast to single
     * bytes, so those four must fit a byte to survive a reload. The segment is marked valid only
     * after every field is written.
     */
    public void Write(FileSegmentStream stream) {
        stream.WriteLong(this.mBankRoll);
        stream.WriteLong(this.mMaxBankRoll);
        stream.WriteLong(this.mPreviousBankRoll);
        stream.WriteLong(this.mLatestChipsIncome);
        stream.WriteLong(this.mInGameStack);
        stream.WriteByte((byte)this.mInGameRank);
        stream.WriteByte((byte)this.mNextTournament);
        stream.WriteByte((byte)this.mLastGameResult);
        stream.WriteByte((byte)this.mHeadsUpHeroCharacterPortrait);
        stream.WriteLong(this.mProGameChallengeProbability);
        stream.WriteBoolean(this.mIsChallengedToProGame);
        stream.WriteBoolean(this.mHackFirstTimeMinBankRollLevel);
        for (int i = 0; i < bankRollLevelCount; ++i)
            stream.WriteBoolean(this.mUnlockedCasinos[i]);

        stream.SetValidDataFlag(true);
    }

    public int GetBankRoll() { return this.mBankRoll; }
    /**
     * Stores the pre-change bank roll and the income, adds the income, caps the total, and raises
     * the peak if it is exceeded.
     */
    public void IncreaseBankRoll(int chipsIncome) {
        this.mPreviousBankRoll = this.mBankRoll;
        this.mLatestChipsIncome = chipsIncome;
        this.mBankRoll += chipsIncome;

        // Example: 99999000 plus 5000 gives 100004000, which is cut back to 99999999.
        if (this.mBankRoll > 99999999)
        {
            this.mBankRoll = 99999999;
        }

        if (this.mBankRoll > this.mMaxBankRoll)
        {
            // The flag is recomputed on every new peak, so it is true only when this raise crosses
            // 750 from below. A peak moving from 600 to 900 sets it; a later peak of 1000 clears
            // it again if UpdateNextTournament has not consumed it yet.
            this.mHackFirstTimeMinBankRollLevel = ((this.mBankRoll >= 750) && (this.mMaxBankRoll < 750));
            this.mMaxBankRoll = this.mBankRoll;
        }
    }
    /**
     * No cap, floor or peak update happens here. The bankruptcy floor is applied only by
     * HandleBankruptcy.
     */
    public void DecreaseBankRoll(int amount) {
        this.mBankRoll -= amount;
        this.mPreviousBankRoll = this.mBankRoll;
        this.mLatestChipsIncome = 0;
    }
    public int GetMaxBankRoll() { return this.mMaxBankRoll; }
    public void ResetPreviousBankRoll() { this.mPreviousBankRoll = -1; }
    public int GetPreviousBankRoll() { return this.mPreviousBankRoll; }
    /**
     * Maps the bank roll to a level by fixed bands: 750-4999 is 0, 5000-24999 is 1, 25000-99999 is
     * 2, 100000-349999 is 3, and 350000 and up is 4. Below 750 it returns -1. Example: 30000 gives
     * middleBankRollLevel.
     */
    public int GetBankRollLevel() {
        int bankRollLevel = -1;
        if ((this.mBankRoll >= 750) && (this.mBankRoll < 5000))
        {
            bankRollLevel = minBankRollLevel;
        }
        else if ((this.mBankRoll >= 5000) && (this.mBankRoll < 25000))
        {
            bankRollLevel = lowerMidBankRollLevel;
        }
        else if ((this.mBankRoll >= 25000) && (this.mBankRoll < 100000))
        {
            bankRollLevel = middleBankRollLevel;
        }
        else if ((this.mBankRoll >= 100000) && (this.mBankRoll < 350000))
        {
            bankRollLevel = upperMidBankRollLevel;
        }
        else if (this.mBankRoll >= 350000)
        {
            bankRollLevel = maxBankRollLevel;
        }

        return bankRollLevel;
    }
    public int GetInGameRank() { return this.mInGameRank; }
    public int GetInGameStack() { return this.mInGameStack; }
    public void SetInGameStack(int inGameStack) { this.mInGameStack = inGameStack; }
    public void ResetInGameStack() { this.mInGameStack = -1; }
    public int GetLatestChipsIncome() { return this.mLatestChipsIncome; }
    /**
     * Returns the income and clears it, so a second call reads 0.
     */
    public int ResetLatestChipsIncome() { int latestChipsIncome = this.mLatestChipsIncome; this.mLatestChipsIncome = 0; return latestChipsIncome; }
    public int GetNextTournament() { return this.mNextTournament; }
    public boolean IsNextTournament(int location) { return location == this.GetNextTournament(); }
    public void ResetNextTournament() { this.mNextTournament = 6; }
    /**
     * Compares the bank roll with the location's buy-in cost from GameSettings.
     * IsCasinoNewlyUnlocked applies the same test.
     */
    public boolean IsLocationAvailable(int location) { return this.mBankRoll >= GameSettings.GetBuyInCostStatic(location, 1); }
    public boolean IsCasinoUnlocked(int location) { return this.mUnlockedCasinos[location]; }
    /**
     * Has a side effect: the first call after the bank roll reaches the buy-in marks the casino
     * unlocked and returns true, and every later call returns false.
     */
    public boolean IsCasinoNewlyUnlocked(int location) {
        boolean casinoNewlyUnlocked = false;
        if (!this.mUnlockedCasinos[location] && (this.mBankRoll >= GameSettings.GetBuyInCostStatic(location, 1)))
        {
            this.mUnlockedCasinos[location] = true;
            casinoNewlyUnlocked = true;
        }

        return casinoNewlyUnlocked;
    }
    public boolean IsLastGameResult(int gameResult) { return this.mLastGameResult == gameResult; }
    public int GetLastGameResult() { return this.mLastGameResult; }
    public void ResetLastGameResult() { this.mLastGameResult = undefinedGameResult; }

    /**
     * Lifts a bank roll below the floor up to it and records the whole floor as the latest income.
     * It then rewrites the last result: a tournament elimination or an abandon becomes its
     * bankruptcy variant, and anything else becomes gameLostCausingBankruptcy. Example: with a
     * peak of 150000 and a bank roll of 20000, the floor is 50000, so the bank roll becomes 50000.
     */
    public void HandleBankruptcy() {
        if (this.mBankRoll < this.GetBankruptcyBankRoll())
        {
            this.mBankRoll = this.GetBankruptcyBankRoll();
            this.mLatestChipsIncome = this.mBankRoll;
            if (this.IsLastGameResult(tournamentElimination))
            {
                this.mLastGameResult = tournamentLostCausingBankruptcy;
            }
            else if (this.IsLastGameResult(abandonGame))
            {
                this.mLastGameResult = abandonGameCausingBankruptcy;
            }
            else
            {
                this.mLastGameResult = gameLostCausingBankruptcy;
            }
        }
    }

    /**
     * Pays back what the abandoned game was worth, either a tournament prize for a recorded rank
     * or the standard-mode stack, before marking the result as an abandon.
     */
    public void OnAbandonGame() {
        GameApp gameApp = GameApp.Get();
        GameSettings gameSettings = gameApp.GetGameSettings();
        if (gameSettings.IsCurrentModeTournament())
        {
            if (this.mInGameRank != 6)
            {
                this.IncreaseBankRoll(GameSettings.GetTournamentPrize(gameSettings.GetLocation(), this.mInGameRank));
            }
        }
        else if (gameSettings.IsCurrentModeStandard() && (this.mInGameStack > -1))
        {
            this.IncreaseBankRoll(this.mInGameStack);
        }

        this.mLastGameResult = abandonGame;
        // Must run after mLastGameResult is set to abandonGame, so that a bust is recorded as
        // abandonGameCausingBankruptcy.
        this.HandleBankruptcy();
        Statistics stats = gameApp.GetStatistics();
        // The next tournament and pro challenge are rerolled only when in-game statistic 0 exceeds
        // 5. Otherwise any pending pro challenge is dropped.
        if (stats.GetInGameStat((byte) 0) > 5)
        {
            this.UpdateNextSetOfGames();
        }
        else
        {
            this.mIsChallengedToProGame = false;
        }

        // Clears the stack and rank so these values do not carry into the next game.
        this.ResetInGameStack();
        this.mInGameRank = 6;
    }

    /**
     * In the tournament's third round, the user's table position becomes the rank and is paid its
     * prize; earlier rounds pay nothing. Outside tournaments the last result is left unchanged,
     * and HandleBankruptcy may still replace it.
     */
    public void OnElimination() {
        GameApp gameApp = GameApp.Get();
        GameSettings gameSettings = gameApp.GetGameSettings();
        if (gameSettings.IsCurrentModeTournament())
        {
            if (gameSettings.GetTournamentRound() == 3)
            {
                PokerGame game = gameApp.GetGameFactory().GetGame();
                TexasPokerTable pokerTable = game.GetTexasPokerTable();
                this.mInGameRank = pokerTable.ComputeUserPosition();
                this.IncreaseBankRoll(GameSettings.GetTournamentPrize(gameSettings.GetLocation(), this.mInGameRank));
                this.mLastGameResult = tournamentFinalRoundElimination;
            }
            else
            {
                this.mLastGameResult = tournamentElimination;
            }
        }

        this.ResetInGameStack();
        this.HandleBankruptcy();
        this.UpdateNextSetOfGames();
    }

    /**
     * Records the rank that a later OnAbandonGame would pay. Only a save in the third tournament
     * round keeps a real position; every other case stores 6. A tournament's stack is cleared,
     * while a standard game's stack stays for the payout on abandon.
     */
    public void OnSaveCurrentGame() {
        GameApp gameApp = GameApp.Get();
        if (gameApp.GetGameSettings().IsCurrentModeTournament())
        {
            this.mInGameRank = 6;
            if (gameApp.GetGameSettings().GetTournamentRound() == 3)
            {
                this.mInGameRank = TexasGameManager.Get().GetPokerTable().ComputeUserPosition();
            }

            this.ResetInGameStack();
        }
        else
        {
            this.mInGameRank = 6;
        }
    }

    /**
     * A pro-game win pays 1000000 chips and lowers the future pro-challenge threshold. A
     * tournament win pays the prize for rank 0, and any other mode pays back the in-game stack.
     */
    public void OnVictory(int characterPortrait) {
        GameApp gameApp = GameApp.Get();
        GameSettings gameSettings = gameApp.GetGameSettings();
        if (gameSettings.IsCurrentModeProGame())
        {
            this.IncreaseBankRoll(1000000);
            gameApp.GetCareerState().ChangeProGameChallengeProbability();
        }
        else if (gameSettings.IsCurrentModeTournament())
        {
            this.mInGameRank = 0;
            this.IncreaseBankRoll(GameSettings.GetTournamentPrize(gameSettings.GetLocation(), this.mInGameRank));
            this.mLastGameResult = tournamentVictory;
        }
        else
        {
            this.IncreaseBankRoll(this.mInGameStack);
        }

        // IsChallengedToHeadsUpGame requires a stored portrait other than -1, so this is what
        // enables that challenge. Heads-up, pro and practice games record no portrait.
        if (!gameSettings.IsCurrentModeHeadsUp() && !gameSettings.IsCurrentModeProGame() && !gameSettings.IsPractice())
        {
            this.SetHeadsUpHeroCharacterPortrait(characterPortrait);
        }

        UpdateNextSetOfGames();
    }

    public void ResetGameMenuGameMode() {
        GameSettings gameSettings = GameApp.Get().GetGameSettings();
        if (!gameSettings.IsPractice())
        {
            gameSettings.SetGameMenuGameMode(5);
        }
    }

    public void SetHeadsUpHeroCharacterPortrait(int characterPortrait) {
        this.mHeadsUpHeroCharacterPortrait = characterPortrait;
    }

    public int GetHeadsUpHeroCharacterPortrait() {
        return this.mHeadsUpHeroCharacterPortrait;
    }

    /**
     * True when a portrait is stored and the bank roll covers the current location's buy-in,
     * queried with 0 as the second argument.
     */
    public boolean IsChallengedToHeadsUpGame() {
        GameSettings gameSettings = GameApp.Get().GetGameSettings();
        if ((this.GetHeadsUpHeroCharacterPortrait() != -1) && (this.GetBankRoll() >= GameSettings.GetBuyInCostStatic(gameSettings.GetLocation(), 0)))
        {
            return true;
        }

        return false;
    }

    public void ProGameChallengeDeclined() { this.mIsChallengedToProGame = false; }

    public void ChangeProGameChallengeProbability() { this.mProGameChallengeProbability = 5; }

    public boolean IsChallengedToProGame() { return this.mIsChallengedToProGame; }

    public void UpdateNextSetOfGames() {
        this.UpdateNextTournament();
        this.UpdateNextProGame();
    }

    /**
     * A challenge is drawn only when location 4 is affordable. It is set when FlMath.Random(0, 99)
     * falls below mProGameChallengeProbability, so a lower value makes challenges rarer.
     */
    public void UpdateNextProGame() {
        if (this.IsLocationAvailable(4))
        {
            this.mIsChallengedToProGame = FlMath.Random(0, 99) < this.mProGameChallengeProbability;
        }
        else
        {
            this.mIsChallengedToProGame = false;
        }
    }

    public void UpdateNextTournament() {
        // A scheduled tournament the bank roll can no longer cover is reset to 6 before a new one
        // is considered.
        if ((this.mNextTournament != 6) && (this.mBankRoll < GameSettings.GetBuyInCostStatic(this.mNextTournament, 2)))
        {
            this.mNextTournament = 6;
        }

        // A new tournament is picked only when none is scheduled and location 0 is affordable.
        if ((this.mNextTournament == 6) && (this.mBankRoll >= GameSettings.GetBuyInCostStatic(0, 2)))
        {
            if (this.mHackFirstTimeMinBankRollLevel)
            {
                this.mNextTournament = 0;
                this.mHackFirstTimeMinBankRollLevel = false;
            }
            else
            {
                // pick a tournament by weighted chance for the current bank roll level
                int randomValue = FlMath.Random((short)1, (short)100);
                // Each location takes a band as wide as its chance, with bands starting at 1; the
                // first band containing the draw wins and ends the loop. Example: chances 40, 30,
                // 20 and 10 give bands 1-40, 41-70, 71-90 and 91-100, so a draw of 55 picks
                // location 1. If the draw lies beyond the sum of the chances, nothing is picked
                // and 6 stays.
                int currentLowerBound = 1;
                int currentIndex;
                for (currentIndex = 0; (currentIndex < 5) && (this.mNextTournament == 6); ++currentIndex)
                {
                    int lastLowerBound = currentLowerBound;
                    currentLowerBound += GameSettings.GetTournamentOccurenceChance(currentIndex, this.GetBankRollLevel());
                    if (randomValue >= lastLowerBound && randomValue < currentLowerBound)
                    {
                        this.mNextTournament = currentIndex;
                    }
                }
            }
        }
    }

    /**
     * The floor grows with the peak: below 10000 it is 500, from 10000 it is 5000, from 100000 it
     * is 50000, and from 1000000 it is 500000. Example: a peak of 250000 gives 50000.
     */
    public int GetBankruptcyBankRoll() {
        int bankruptcyBankRoll = 500;

        if (this.mMaxBankRoll >= 1000000)
        {
            bankruptcyBankRoll = 500000;
        }
        else if (this.mMaxBankRoll >= 100000)
        {
            bankruptcyBankRoll = 50000;
        }
        else if (this.mMaxBankRoll >= 10000)
        {
            bankruptcyBankRoll = 5000;
        }
        else if (this.mMaxBankRoll >= 1000)
        {
            bankruptcyBankRoll = 500;
        }

        return bankruptcyBankRoll;
    }

    /**
     * Builds an array whose every slot holds a new default CareerState rather than null. The
     * overloads below do the same for two and three dimensions.
     */
    public static CareerState[] InstArrayCareerState(int length) {
        CareerState[] array = new CareerState[length];
        for (int i = 0; i < length; i++) {
            array[i] = new CareerState();
        }
        return array;
    }

    public static CareerState[][] InstArrayCareerState(int length1, int length2) {
        CareerState[][] array = new CareerState[length1][];
        for (int i = 0; i < length1; i++) {
            array[i] = new CareerState[length2];
            for (int j = 0; j < length2; j++) {
                array[i][j] = new CareerState();
            }
        }
        return array;
    }

    public static CareerState[][][] InstArrayCareerState(int length1, int length2, int length3) {
        CareerState[][][] array = new CareerState[length1][][];
        for (int i = 0; i < length1; i++) {
            array[i] = new CareerState[length2][];
            for (int j = 0; j < length2; j++) {
                array[i][j] = new CareerState[length3];
                for (int k = 0; k < length3; k++) {
                    array[i][j][k] = new CareerState();
                }
            }
        }
        return array;
    }
}
