/*
 * Tracks the human player's poker statistics at two levels: career counters saved and loaded
 * through a FileSegmentStream, and per-game counters kept in separate arrays for practice and
 * regular play. Game-flow handlers (game start, hand dealt, flop, river, fold, showdown, hand end,
 * game end) change entries by index constant. Every write first checks IsPractice: career values
 * stay frozen during practice, and in-game increments go to the practice array. GetCareerStat and
 * GetInGameStat return raw counters, or a computed percentage or average for indices that
 * RequiresPct flags. Read fills arrays that ResetAll allocated in the constructor.
 */
package ca.lanredex.texasholdem09;

public class Statistics {

    // ------------------------------------------------------------------------
    //  Public constants
    // ------------------------------------------------------------------------ 

    public static final byte careerStatPlayStyleFirst = 0;
    public static final byte careerStatHandsDealt = 0;
    public static final byte careerStatHandsFolded = 1;
    public static final byte careerStatFlopSeen = 2;
    public static final byte careerStatRiverSeen = 3;
    public static final byte careerStatShowdowns = 4;
    public static final byte careerStatAmbitionLevel = 5;
    public static final byte careerStatHandsFirst = 6;
    public static final byte careerStatThreeOfAKind = 6;
    public static final byte careerStatStraight = 7;
    public static final byte careerStatFlush = 8;
    public static final byte careerStatFullHouse = 9;
    public static final byte careerStatFourOfAKind = 10;
    public static final byte careerStatStraightFlush = 11;
    public static final byte careerStatRoyalFlush = 12;
    public static final byte careerStatMoneyFirst = 13;
    public static final byte careerStatPotsWon = 13;
    public static final byte careerStatAveragePot = 14;
    public static final byte careerStatBiggestPot = 15;
    public static final byte careerStatTotalEarnings = 16;
    public static final byte careerStatROI = 17;
    public static final byte careerStatTournamentsFirst = 18;
    public static final byte careerStatTournamentsWon = 18;
    public static final byte careerStatTournamentsInTheMoney = 19;
    public static final byte careerStatExtraFirst = 20;
    public static final byte careerStatNbrGames = 20;
    public static final byte careerStatNbrTournaments = 21;
    public static final byte careerStatTotalBuyInInvestments = 22;
    public static final byte careerStatTotalPotsWon = 23;
    /**
     * Size of mCareerStats and the number of longs Read and Write move for career stats; it must
     * stay one past the highest career index.
     */
    public static final byte careerStatsCount = 24;

    /* Statistics are grouped in 4 categories:
     *    - PlayStyle
     *    - Hands
     *    - Money
     *    - Tournaments
     * The extra stats (from careerStatExtraFirst on) belong to none of them and are not counted below.
     */
    public static final byte careerStatsPlayStyleCount = 6;
    public static final byte careerStatsHandsCount = 7;
    public static final byte careerStatsMoneyCount = 5;
    public static final byte careerStatsTournamentsCount = 2;

    /**
     * In-game indices form their own space, separate from the career indices, and are used for
     * both mInGameStats and mInGamePracticeStats.
     */
    public static final byte inGameStatHandsDealt = 0;
    public static final byte inGameStatTotalFlopSeen = 1;
    public static final byte inGameStatFlopSeenInBigBlind = 2;
    public static final byte inGameStatFlopSeenInSmallBlind = 3;
    public static final byte inGameStatFlopSeenOther = 4;
    public static final byte inGameStatHandsFolded = 5;
    public static final byte inGameStatRiverSeen = 6;
    public static final byte inGameStatPotsWon = 7;
    public static final byte inGameStatPotsWonAtShowdown = 8;
    /**
     * Size of both in-game arrays and the number of in-game longs that Read and Write move.
     */
    public static final byte inGameStatsCount = 9;

    // ------------------------------------------------------------------------
    //  Attributes
    // ------------------------------------------------------------------------    
    public boolean[] mCareerMilestones = null;
    public boolean[] mInGameMilestones = null;

    public int[] mCareerStats = null;
    public int[] mInGameStats = null;
    /**
     * Filled only while GameSettings reports practice mode; Read and Write never touch it, so it
     * is not saved.
     */
    public int[] mInGamePracticeStats = null;
    /**
     * Counts regular standard-game wins in a row. HandleStandardGameFinished updates it, and it is
     * saved after the in-game stats.
     */
    public int mNbConsecutiveRegularGameWon;

    /**
     * Ctor
     */
    public Statistics() {
        // Starting from null lets ResetAll allocate every array fresh, zero-filled.
        mCareerStats = mInGameStats = mInGamePracticeStats = null;
        ResetAll();
    }

    /**
     * Drops all three stat arrays, so any later getter, increment or Write on this instance throws
     * NullPointerException.
     */
    public void destruct() {
        mCareerStats = null;
        mInGameStats = null;
        mInGamePracticeStats = null;
    }

    /**
     * Clears only the in-game array of the current mode; career stats and the other mode's array
     * keep their values.
     */
    public void Reset() {
        if (IsPractice()) {
            ResetInGamePracticeStats();
        } else {
            ResetInGameStats();
        }
    }

    /**
     * Nothing changes when the stream reports no valid data, so the constructor's zeroed values
     * remain. The read order must match Write: career stats, then in-game stats, then the
     * consecutive-win counter. Negative stored values are clamped to zero.
     */
    public void Read(FileSegmentStream stream) {
        if (stream.HasValidData()) {
            for (int i = 0, n = 0; i < careerStatsCount; ++i) {
                n = stream.ReadLong();
                mCareerStats[i] = (n > 0) ? (n) : (0);
            }

            for (int i = 0, n = 0; i < inGameStatsCount; ++i) {
                n = stream.ReadLong();
                mInGameStats[i] = (n > 0) ? (n) : (0);
            }

            int n2 = stream.ReadLong();
            mNbConsecutiveRegularGameWon = (n2 > 0) ? (n2) : (0);
        }
    }

    /**
     * Writes in the same order Read expects, then marks the stream's data valid so a later Read
     * accepts it.
     */
    public void Write(FileSegmentStream stream) {
        for (int i = 0; i < careerStatsCount; ++i) {
            stream.WriteLong(mCareerStats[i]);
        }

        for (int i = 0; i < inGameStatsCount; ++i) {
            stream.WriteLong(mInGameStats[i]);
        }

        stream.WriteLong(mNbConsecutiveRegularGameWon);

        stream.SetValidDataFlag(true);
    }

    /**
     * For percentage-type indices the stored raw counter is not returned. ROI, for example, comes
     * back as 100 * earnings / total buy-ins.
     */
    public int GetCareerStat(byte stat) {
        if (RequiresPct(stat, true)) {
            return GetCareerPctStat(stat);
        }

        return mCareerStats[stat];
    }

    /**
     * Percentage checks come before the practice branch, and GetInGamePctStat picks the practice
     * or regular array on its own.
     */
    public int GetInGameStat(byte stat) {
        if (RequiresPct(stat, false)) {
            return GetInGamePctStat(stat);
        }

        if (IsPractice()) {
            return mInGamePracticeStats[stat];
        }

        return mInGameStats[stat];
    }

    // ------------------------------------------------------------------------
    //  Event handlers
    // ------------------------------------------------------------------------

    public void OnGameStart() {
        GameApp gameApp = GameApp.Get();
        GameSettings gameSettings = gameApp.GetGameSettings();
        CareerState careerState = gameApp.GetCareerState();

        boolean currentModeIsTournament = gameSettings.IsCurrentModeTournament();
        int buyInCost = gameSettings.GetBuyInCost();
        int bankRoll = careerState.GetBankRoll();

        IncrementCareerStat(careerStatNbrGames);
        IncrementCareerStat(careerStatTotalBuyInInvestments, buyInCost);
        // Adds this game's buy-in as a percent of bankroll; GetCareerPctStat later divides the sum
        // by the number of games. Example: buy-in 200 against bankroll 1000 adds 20, and a second
        // game adding 40 gives an ambition level of 30. A bankroll of zero throws
        // ArithmeticException here, even in practice.
        IncrementCareerStat(careerStatAmbitionLevel, (100 * buyInCost) / bankRoll);
        if (currentModeIsTournament) {
            IncrementCareerStat(careerStatNbrTournaments);
        }
    }

    public void OnHandDealt() {
        IncrementInGameStat(inGameStatHandsDealt);
        IncrementCareerStat(careerStatHandsDealt);
    }

    /**
     * Counts a flop only when the human player is still in the hand, and splits it by seat: big
     * blind first, then small blind, otherwise other.
     */
    public void OnFlop() {
        if (IsHumanPlayerInTheHand()) {
            GameApp gameApp = GameApp.Get();
            TexasGameManager gameManager = TexasGameManager.Get();
            PokerPlayer humanPlayer = gameApp.GetGameFactory().GetGame().GetTexasPokerTable().GetHumanPlayer();

            IncrementCareerStat(careerStatFlopSeen);
            IncrementInGameStat(inGameStatTotalFlopSeen);

            if (gameManager.GetBigBlindPlayer() == humanPlayer) {
                IncrementInGameStat(inGameStatFlopSeenInBigBlind);
            } else if (gameManager.GetSmallBlindPlayer() == humanPlayer) {
                IncrementInGameStat(inGameStatFlopSeenInSmallBlind);
            } else {
                IncrementInGameStat(inGameStatFlopSeenOther);
            }
        }
    }

    public void OnRiver() {
        if (IsHumanPlayerInTheHand()) {
            IncrementInGameStat(inGameStatRiverSeen);
            IncrementCareerStat(careerStatRiverSeen);
        }
    }

    /**
     * No in-hand check is made here, unlike flop, river and showdown.
     */
    public void OnFold() {
        IncrementInGameStat(inGameStatHandsFolded);
        IncrementCareerStat(careerStatHandsFolded);
    }

    public void OnShowdown() {
        // Only made hands from three of a kind upward have career counters; lower hand types fall
        // to the default and change nothing.
        if (IsHumanPlayerInTheHand()) {
            IncrementCareerStat(careerStatShowdowns);

            // Hand types: 3 three of a kind, 4 straight, 5 flush, 6 full house, 7 four of a kind, 8 straight flush, 9 royal flush
            switch (HV.GetType(GameApp.Get().GetGameFactory().GetGame().GetTexasPokerTable().GetHumanPlayer().GetHandValue())) {
                case 3:
                    IncrementCareerStat(careerStatThreeOfAKind);
                    break;
                case 4:
                    IncrementCareerStat(careerStatStraight);
                    break;
                case 5:
                    IncrementCareerStat(careerStatFlush);
                    break;
                case 6:
                    IncrementCareerStat(careerStatFullHouse);
                    break;
                case 7:
                    IncrementCareerStat(careerStatFourOfAKind);
                    break;
                case 8:
                    IncrementCareerStat(careerStatStraightFlush);
                    break;
                case 9:
                    IncrementCareerStat(careerStatRoyalFlush);
                    break;
                default:
                    break;
            }
        }
    }

    public void OnHandCompleted() {
        PokerPlayer humanPlayer = GameApp.Get().GetGameFactory().GetGame().GetTexasPokerTable().GetHumanPlayer();

        // A hand counts as won whenever the human player collected any chips, including a share of
        // a split pot.
        if (humanPlayer.GetChipWon() > 0) {
            int amountWon = humanPlayer.GetChipWon();

            // If finished in the showdown
            if (TexasGameManager.Get().GetTexasHandStep() == 10) {
                IncrementInGameStat(inGameStatPotsWonAtShowdown);
            }

            IncrementInGameStat(inGameStatPotsWon);
            IncrementCareerStat(careerStatPotsWon);
            IncrementCareerStat(careerStatTotalPotsWon, amountWon);

            // BiggestPot is not a percentage stat, so GetCareerStat returns its raw value for this
            // comparison.
            if (GetCareerStat(careerStatBiggestPot) < amountWon) {
                SetCareerStat(careerStatBiggestPot, amountWon);
            }

            // Skipped in practice because the increments above do nothing there, and PotsWon could
            // still be zero for the division. In regular play it was just incremented, so it is at
            // least 1. Example: 900 chips over 4 pots stores 225, using integer division.
            if (!IsPractice()) {
                SetCareerStat(careerStatAveragePot, GetCareerStat(careerStatTotalPotsWon) / GetCareerStat(careerStatPotsWon));
            }
        }
    }

    /**
     * Completed and abandoned games get identical bookkeeping.
     */
    public void OnGameCompleted() {
        OnGameFinished();
    }

    public void OnGameAbandoned() {
        OnGameFinished();
    }

    // ------------------------------------------------------------------------
    //  Helpers
    // ------------------------------------------------------------------------    

    public static boolean RequiresPct(int stat, boolean isCareerStat) {
        if (isCareerStat) {
            return ((((byte) stat) == careerStatHandsFolded)
                    || (((byte) stat) == careerStatFlopSeen)
                    || (((byte) stat) == careerStatRiverSeen)
                    || (((byte) stat) == careerStatShowdowns)
                    || (((byte) stat) == careerStatAmbitionLevel)
                    || (((byte) stat) == careerStatROI)
                    || (((byte) stat) == careerStatTournamentsInTheMoney));
        } else {
            return ((((byte) stat) == inGameStatHandsFolded)
                    || (((byte) stat) == inGameStatTotalFlopSeen)
                    || (((byte) stat) == inGameStatFlopSeenInBigBlind)
                    || (((byte) stat) == inGameStatFlopSeenInSmallBlind)
                    || (((byte) stat) == inGameStatFlopSeenOther)
                    || (((byte) stat) == inGameStatPotsWon)
                    || (((byte) stat) == inGameStatRiverSeen)
                    || (((byte) stat) == inGameStatPotsWonAtShowdown));
        }
    }

    /**
     * Practice games leave the career stats and the in-game stack untouched.
     */
    public void OnGameFinished() {
        if (IsPractice()) {
            return;
        }

        GameApp gameApp = GameApp.Get();
        GameSettings gameSettings = gameApp.GetGameSettings();
        CareerState careerState = gameApp.GetCareerState();

        int amountWon = 0;
        // Read before ResetInGameStack below, which otherwise would lose the final stack.
        int currentStack = careerState.GetInGameStack();

        // Game modes: 0 heads-up, 1 standard, 2 tournament, 3 pro challenge
        switch (gameSettings.GetCurrentGameMode()) {
            case 0:
                amountWon = HandleHeadsUpFinished(currentStack);
                break;
            case 1:
                amountWon = HandleStandardGameFinished(currentStack);
                break;
            case 2:
                amountWon = HandleTournamentFinished();
                break;
            case 3:
                amountWon = HandleProGameFinished(currentStack);
                break;
            default:
                break;
        }

        // Net earnings are the amount won minus the buy-in and may be negative, as in a win of 150
        // on a 200 buy-in. Games with nothing won add nothing, not minus the buy-in.
        if (amountWon > 0) {
            IncrementCareerStat(careerStatTotalEarnings, amountWon - gameSettings.GetBuyInCost());
        }

        careerState.ResetInGameStack();

        // Stores raw total earnings in the ROI slot; GetCareerPctStat turns that into a percentage
        // of total buy-ins on read. Example: earnings 500 over investments 2000 reads as 25.
        SetCareerStat(careerStatROI, GetCareerStat(careerStatTotalEarnings));
    }

    /**
     * Allocates new zeroed arrays for all three stat sets but leaves mNbConsecutiveRegularGameWon
     * as it is.
     */
    public void ResetAll() {
        ResetCareerStats();

        ResetInGameStats();

        ResetInGamePracticeStats();
    }

    /**
     * Replaces the array rather than clearing it in place, so anyone holding the old public
     * reference keeps the old values.
     */
    public void ResetInGameStats() {
        mInGameStats = null;
        mInGameStats = new int[inGameStatsCount];

        for (int i = 0; i < inGameStatsCount; ++i) {
            mInGameStats[i] = 0;
        }
    }

    public void ResetInGamePracticeStats() {
        mInGamePracticeStats = null;
        mInGamePracticeStats = new int[inGameStatsCount];

        for (int i = 0; i < inGameStatsCount; ++i) {
            mInGamePracticeStats[i] = 0;
        }
    }

    public void ResetCareerStats() {
        mCareerStats = null;
        mCareerStats = new int[careerStatsCount];

        for (int i = 0; i < careerStatsCount; ++i) {
            mCareerStats[i] = 0;
        }
    }

    /**
     * Play-style ratios use hands dealt as the base, ROI uses total buy-ins, and tournaments in
     * the money uses tournament count. Ambition level is a plain average without the factor 100,
     * since each game already added a percent. Any zero base gives 0, so no division by zero
     * occurs. Example: 30 flops seen out of 120 hands dealt gives 25.
     */
    public int GetCareerPctStat(byte stat) {
        int result = 0;

        switch (stat) {
            case careerStatHandsFolded:
            case careerStatFlopSeen:
            case careerStatRiverSeen:
            case careerStatShowdowns:
                if (mCareerStats[careerStatHandsDealt] != 0) {
                    result = (100 * mCareerStats[stat]) / mCareerStats[careerStatHandsDealt];
                }
                break;
            case careerStatAmbitionLevel:
                if (mCareerStats[careerStatNbrGames] != 0) {
                    result = mCareerStats[stat] / mCareerStats[careerStatNbrGames];
                }
                break;
            case careerStatROI:
                if (mCareerStats[careerStatTotalBuyInInvestments] != 0) {
                    result = (100 * mCareerStats[stat]) / mCareerStats[careerStatTotalBuyInInvestments];
                }
                break;
            case careerStatTournamentsInTheMoney:
                if (mCareerStats[careerStatNbrTournaments] != 0) {
                    result = (100 * mCareerStats[stat]) / mCareerStats[careerStatNbrTournaments];
                }
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }

    // Calculate percentage in game
    public int GetInGamePctStat(byte stat) {
        if (IsPractice()) {
            return (mInGamePracticeStats[inGameStatHandsDealt] != 0) ? (100 * mInGamePracticeStats[stat]) / mInGamePracticeStats[inGameStatHandsDealt] : 0;
        } else {
            return (mInGameStats[inGameStatHandsDealt] != 0) ? (100 * mInGameStats[stat]) / mInGameStats[inGameStatHandsDealt] : 0;
        }
    }

    public boolean IsPractice() {
        return GameApp.Get().GetGameSettings().IsPractice();
    }

    /**
     * Reaches the table through TexasPokerTable.Get(), not through the GameApp chain the handlers
     * use.
     */
    public boolean IsHumanPlayerInTheHand() {
        return TexasPokerTable.Get().GetHumanPlayer().IsPlayerInTheHand();
    }

    /**
     * Ignored in practice, like every career write; the value passes through
     * Utilities.ValidateLongValue before it is stored.
     */
    public void SetCareerStat(byte stat, int value) {
        if (!IsPractice()) {
            mCareerStats[stat] = Utilities.ValidateLongValue(value);
        }
    }

    public void IncrementCareerStat(byte stat) {
        IncrementCareerStat(stat, 1);
    }

    public void IncrementCareerStat(byte stat, int differential) {
        if (!IsPractice()) {
            mCareerStats[stat] = Utilities.ValidateLongValue((mCareerStats[stat] + differential));
        }
    }

    public void IncrementInGameStat(byte stat) {
        IncrementInGameStat(stat, 1);
    }

    /**
     * Routes to the practice or regular array depending on the mode when called, so a game's
     * counts stay in one array only if the mode does not change mid-game.
     */
    public void IncrementInGameStat(byte stat, int differential) {
        if (IsPractice()) {
            mInGamePracticeStats[stat] = Utilities.ValidateLongValue((mInGamePracticeStats[stat] + differential));
        } else {
            mInGameStats[stat] = Utilities.ValidateLongValue((mInGameStats[stat] + differential));
        }
    }

    // Handle end of tournament, calculate amount won and return it.
    public int HandleTournamentFinished() {
        GameSettings gameSettings = GameApp.Get().GetGameSettings();
        CareerState careerState = GameApp.Get().GetCareerState();

        int amountWon = 0;
        // Ranks 0 through 4 count as in the money and look up a prize by location and rank. Rank 0
        // is also counted as a tournament win, so a winner raises both counters.
        if (careerState.GetInGameRank() <= 4) {
            IncrementCareerStat(careerStatTournamentsInTheMoney);
            amountWon = GameSettings.GetTournamentPrize(gameSettings.GetLocation(), careerState.GetInGameRank());
        }

        if (careerState.GetInGameRank() == 0) {
            IncrementCareerStat(careerStatTournamentsWon);
        }
        return amountWon;
    }

    // Handle end of headsup, calculate amount won and return it. 
    public int HandleHeadsUpFinished(int currentStack) {
        int amountWon = 0;
        if (currentStack > 0) {
            amountWon = currentStack;
        }
        return amountWon;
    }

    // Handle end of Standard Game, calculate amount won and return it.
    public int HandleStandardGameFinished(int currentStack) {
        int amountWon = 0;
        if (currentStack > 0) {
            amountWon = currentStack;
            // The streak counter goes back to 0 on its third straight win and on any loss.
            // Example: wins take it to 1, then 2, and the third win resets it to 0.
            ++mNbConsecutiveRegularGameWon;
            if (mNbConsecutiveRegularGameWon >= 3) {
                mNbConsecutiveRegularGameWon = 0;
            }
        } else {
            mNbConsecutiveRegularGameWon = 0;
        }
        return amountWon;
    }

    // Handle end of Pro Game, calculate amount won and return it.
    public int HandleProGameFinished(int currentStack) {
        final int PRO_PRIZE = 1000000;
        int amountWon = 0;
        if (currentStack > 0) {
            amountWon = PRO_PRIZE;
        }
        return amountWon;
    }

    /**
     * Each element is a separate new instance with its own zeroed arrays. A negative count throws
     * NegativeArraySizeException.
     */
    public static Statistics[] InstArrayStatistics(int count) {
        Statistics[] array = new Statistics[count];

        for (int i = 0; i < count; i++) {
            array[i] = new Statistics();
        }
        return array;
    }

    /**
     * Builds each row separately, so every element is a distinct Statistics instance.
     */
    public static Statistics[][] InstArrayStatistics(int dim1, int dim2) {
        Statistics[][] array = new Statistics[dim1][];

        for (int i = 0; i < dim1; i++) {
            array[i] = new Statistics[dim2];
            for (int j = 0; j < dim2; j++) {
                array[i][j] = new Statistics();
            }
        }
        return array;
    }

    /**
     * Same pattern extended to three levels, giving dim1 * dim2 * dim3 separate instances.
     */
    public static Statistics[][][] InstArrayStatistics(int dim1, int dim2, int dim3) {
        Statistics[][][] array = new Statistics[dim1][][];

        for (int i = 0; i < dim1; i++) {
            array[i] = new Statistics[dim2][];
            for (int j = 0; j < dim2; j++) {
                array[i][j] = new Statistics[dim3];
                for (int k = 0; k < dim3; k++) {
                    array[i][j][k] = new Statistics();
                }
            }
        }
        return array;
    }
}
