/*
 * Holds one game's setup choices (mode, practice flag, opponent count, location, difficulty, blind
 * level and tournament round) and derives costs, prizes, chances and names from a shared setup
 * package. A new object starts from Reset defaults. Its state is saved and restored as eight
 * single bytes through a FileSegmentStream. The location accessors choose between two stored
 * locations using the practice flag. When a static helper needs a stored value, it fetches package
 * 557073 from GameLibrary, reads one entry whose index is computed from its arguments, and
 * releases the package before returning. The instance cost methods pass the current mode to those
 * helpers.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;

public class GameSettings {
    public void destruct() {

    }

    public GameSettings() {
        Reset();
    }

    /**
     * Restores defaults: both modes become undefinedMode (5, outside the four real modes),
     * practice is off, there are four opponents, location 0 is used for regular and practice play,
     * the AI is easy, the blind is the lowest, and the round is 0.
     */
    public void Reset() {
        mCurrentGameMode = undefinedMode;
        mGameMenuGameMode = undefinedMode;
        mIsPractice = false;
        mNbOfOpponents = 4;
        mLocation = jimmysDive;
        mPracticeLocation = jimmysDive;
        mDifficulty = aiLevelEasy;
        mBlind = blind1;
        mTournamentRound = firstPlace;
    }

    /**
     * Reads the eight bytes in the same order Write emits them. If the stream has no valid data,
     * every field keeps its current value. The practice flag is not stored, so it is left
     * untouched.
     */
    public void Read(FileSegmentStream inStream) {
        if (inStream.HasValidData()) {
            mCurrentGameMode = inStream.ReadByte();
            mGameMenuGameMode = inStream.ReadByte();
            mNbOfOpponents = inStream.ReadByte();
            mLocation = inStream.ReadByte();
            mPracticeLocation = inStream.ReadByte();
            mDifficulty = inStream.ReadByte();
            mBlind = inStream.ReadByte();
            mTournamentRound = inStream.ReadByte();
        }
    }

    /**
     * Each value is cast to byte, which keeps only its low 8 bits, so stored values must fit in a
     * byte. The valid-data flag is set last, which lets Read accept the segment.
     */
    public void Write(FileSegmentStream inStream) {
        inStream.WriteByte((byte) mCurrentGameMode);
        inStream.WriteByte((byte) mGameMenuGameMode);
        inStream.WriteByte((byte) mNbOfOpponents);
        inStream.WriteByte((byte) mLocation);
        inStream.WriteByte((byte) mPracticeLocation);
        inStream.WriteByte((byte) mDifficulty);
        inStream.WriteByte((byte) mBlind);
        inStream.WriteByte((byte) mTournamentRound);
        inStream.SetValidDataFlag(true);
    }

    /**
     * Yields 2 for a regular game and 3 in practice mode.
     */
    public int GetSerializedGameObjectId() {
        int result = 2;

        if (IsPractice() != false) {
            result++;
        }

        return result;
    }

    public int GetCurrentGameMode() {
        return mCurrentGameMode;
    }

    public void SetCurrentGameMode(int inGameMode) {
        mCurrentGameMode = inGameMode;
    }

    public boolean IsCurrentModeHeadsUp() {
        return (mCurrentGameMode == headsUpMode);
    }

    public boolean IsCurrentModeProGame() {
        return (mCurrentGameMode == proGameMode);
    }

    public boolean IsCurrentModeStandard() {
        return (mCurrentGameMode == standardMode);
    }

    public boolean IsCurrentModeTournament() {
        return (mCurrentGameMode == tournamentMode);
    }

    public int GetGameMenuGameMode() {
        return mGameMenuGameMode;
    }

    /**
     * Setting the menu mode also overwrites the current mode, while SetCurrentGameMode changes
     * only the current one. Call this first if the current mode must later differ from the menu
     * choice.
     */
    public void SetGameMenuGameMode(int inGameMenuGameMode) {
        mGameMenuGameMode = inGameMenuGameMode;

        SetCurrentGameMode(mGameMenuGameMode);
    }

    public boolean IsGameMenuModeHeadsUp() {
        return (mGameMenuGameMode == headsUpMode);
    }

    public boolean IsGameMenuModeProGame() {
        return (mGameMenuGameMode == proGameMode);
    }

    public boolean IsGameMenuModeTournament() {
        return (mGameMenuGameMode == tournamentMode);
    }

    public void SetIsPractice(boolean inIsPractice) {
        mIsPractice = inIsPractice;
    }

    public boolean IsPractice() {
        return mIsPractice;
    }

    public void SetNbOfOpponents(int inNbOfOpponents) {
        mNbOfOpponents = inNbOfOpponents;
    }

    public int GetNbOfOpponents() {
        return mNbOfOpponents;
    }

    /**
     * Writes to the practice or the regular location depending on the practice flag at call time,
     * so SetIsPractice must be called first. The other location keeps its value.
     */
    public void SetLocation(int inLocation) {
        if (IsPractice() != false) {
            mPracticeLocation = inLocation;
        } else {
            mLocation = inLocation;
        }
    }

    /**
     * Reads the same slot that SetLocation would write under the current practice flag.
     */
    public int GetLocation() {
        if (IsPractice() != false) {
            return mPracticeLocation;
        } else {
            return mLocation;
        }
    }

    public void SetDifficulty(int inDifficulty) {
        mDifficulty = inDifficulty;
    }

    public int GetDifficulty() {
        return mDifficulty;
    }

    public void SetBlind(int inBlind) {
        mBlind = inBlind;
    }

    public int GetBlind() {
        return mBlind;
    }

    public void NextTournamentRound() {
        mTournamentRound++;
    }

    public int GetTournamentRound() {
        return mTournamentRound;
    }

    public void SetTournamentRound(int tournamentRound) {
        mTournamentRound = tournamentRound;
    }

    /**
     * Maps rounds 1, 2 and 3 to blind caps 3, 5 and 6 (the same values as blind4, blind6 and
     * blind7). Any other round, including the default round 0, falls back to cap 3.
     */
    public int GetTournamentRoundBlindCap() {
        int result = tournamentRoundBlindCap1;

        int round = mTournamentRound;
        if (round == 1) {
            result = tournamentRoundBlindCap1;
        } else if (round == 2) {
            result = tournamentRoundBlindCap2;
        } else if (round == 3) {
            result = tournamentRoundBlindCap3;
        }

        return result;
    }

    /**
     * Passes mLocation even while practice is on, so the practice location does not affect this
     * value.
     */
    public int GetBuyInCost() {
        return GetBuyInCostStatic(mLocation, GetCurrentGameMode());
    }

    /**
     * The location and blind are used as given; the mode and practice flag come from this object.
     */
    public int GetBigBlindCost(int inLocation, int inBlind) {
        return GetBigBlindCostStatic(inLocation, inBlind, GetCurrentGameMode(), mIsPractice);
    }

    public int GetSmallBlindCost(int inLocation, int inBlind) {
        return GetSmallBlindCostStatic(inLocation, inBlind, GetCurrentGameMode(), mIsPractice);
    }

    /**
     * Pro games return 0 without fetching the package. Other modes read the entry at the location
     * index, shifted by 25 for tournaments, so a tournament at location 2 reads entry 27. Heads-up
     * multiplies the value it reads by 5.
     */
    public static int GetBuyInCostStatic(int inLocation, int inGameMode) {
        int result = 0;

        if (inGameMode != proGameMode) {
            MetaPackage SetupPkgPtr = GameLibrary.GetPackage(557073);
            int BuyInItemOffset = 0;

            if (inGameMode == tournamentMode) {
                BuyInItemOffset = 25;
            }

            result = SetupPkgPtr.GetPackage().GetEntryPoint(BuyInItemOffset + inLocation, (int[]) null);

            // Released right after the single read, so the GetPackage call above is matched by one
            // ReleasePackage.
            GameLibrary.ReleasePackage(SetupPkgPtr);

            if (inGameMode == headsUpMode) {
                result *= 5;
            }
        }

        return result;
    }

    /**
     * Prize entries start at 30, with five per location indexed by round: location 1, round 2
     * reads entry 30 + 5 + 2 = 37.
     */
    public static int GetTournamentPrize(int inLocation, int inTournamentRound) {
        MetaPackage SetupPkgPtr = GameLibrary.GetPackage(557073);

        int TournamentPrizeOffset = 30 + inLocation * 5 + inTournamentRound;

        int result = SetupPkgPtr.GetPackage().GetEntryPoint(TournamentPrizeOffset, (int[]) null);

        GameLibrary.ReleasePackage(SetupPkgPtr);

        return result;
    }

    /**
     * A place of -1 returns 0 without fetching the package. Otherwise entries start at 55, with
     * five per round indexed by place: round 1, place 4 reads entry 64.
     */
    public static int GetTournamentOccurenceChance(int inTournamentRound, int inPlace) {
        int result = 0;

        if (inPlace != -1) {
            MetaPackage SetupPkgPtr = GameLibrary.GetPackage(557073);

            int TournamentChanceOffset = 55 + inTournamentRound * 5 + inPlace;

            result = SetupPkgPtr.GetPackage().GetEntryPoint(TournamentChanceOffset, (int[]) null);

            GameLibrary.ReleasePackage(SetupPkgPtr);
        }

        return result;
    }

    /**
     * Practice outside tournaments reads entry 92 + blind, whatever the location or mode.
     * Otherwise heads-up and standard read 5 + location*4 + blind (four blinds per location), so
     * location 2 at blind 3 reads entry 16, and heads-up multiplies that by 5. Tournament and pro
     * share entries 80 + blind. Any other mode, such as undefinedMode, leaves the result at 0.
     */
    public static int GetBigBlindCostStatic(int inLocation, int inBlind, int inGameMode, boolean bIsPractice) {
        int result = 0;
        MetaPackage SetupPkgPtr = GameLibrary.GetPackage(557073);

        if (bIsPractice != false && inGameMode != tournamentMode) {
            result = SetupPkgPtr.GetPackage().GetEntryPoint(92 + inBlind, (int[]) null);
        } else {
            switch (inGameMode) {
                case headsUpMode:
                case standardMode: {
                    result = SetupPkgPtr.GetPackage().GetEntryPoint(
                            5 + inLocation * 4 + inBlind, (int[]) null);

                    if (inGameMode == headsUpMode) {
                        result *= 5;
                    }
                    break;
                }
                case tournamentMode:
                case proGameMode: {
                    result = SetupPkgPtr.GetPackage().GetEntryPoint(80 + inBlind, (int[]) null);
                    break;
                }
            }
        }

        GameLibrary.ReleasePackage(SetupPkgPtr);
        return result;
    }

    /**
     * Integer half of the big blind, so an odd big blind rounds down: 25 gives 12.
     */
    public static int GetSmallBlindCostStatic(int inLocation, int inBlind, int inGameMode, boolean bIsPractice) {
        return (GetBigBlindCostStatic(inLocation, inBlind, inGameMode, bIsPractice) / 2);
    }

    /**
     * Standard mode gets 10, the other three real modes get 5, and an unknown mode gets 0.
     */
    public static int GetBlindIncreasePeriod(int inGameMode) {
        int result = 0;

        switch (inGameMode) {
            case headsUpMode: {
                result = 5;
                break;
            }
            case standardMode: {
                result = 10;
                break;
            }
            case tournamentMode:
            case proGameMode: {
                result = 5;
                break;
            }
        }
        return result;
    }

    /**
     * Heads-up and standard get blindIncreaseCount (3); tournament and pro get three more (6),
     * matching tournament blind indices 0 to 6. Unknown modes get 0.
     */
    public static int GetBlindIncreaseCount(int inGameMode) {
        int result = 0;

        switch (inGameMode) {
            case headsUpMode:
            case standardMode: {
                result = blindIncreaseCount;
                break;
            }
            case tournamentMode:
            case proGameMode: {
                result = tournamentBlindIncreaseCount;
                break;
            }
        }
        return result;
    }

    /**
     * Names start at entry 87, one per location. The entry is cast to FlString and the package is
     * released before the string is returned.
     */
    public static FlString GetLocationName(int inLocation) {
        MetaPackage SetupPkgPtr = GameLibrary.GetPackage(557073);
        FlString result = FlString.Cast(SetupPkgPtr.GetPackage().GetEntryPoint(87 + inLocation), null);
        GameLibrary.ReleasePackage(SetupPkgPtr);

        return result;
    }

    /**
     * These overloads pass false for the practice flag.
     */
    public static int GetBigBlindCostStatic(int inLocation, int inBlind, int inGameMode) {
        return GetBigBlindCostStatic(inLocation, inBlind, inGameMode, false);
    }

    public static int GetSmallBlindCostStatic(int inLocation, int inBlind, int inGameMode) {
        return GetSmallBlindCostStatic(inLocation, inBlind, inGameMode, false);
    }

    /**
     * Read and Write serialize these fields in the order listed, except mIsPractice.
     */
    public int mCurrentGameMode;
    public int mGameMenuGameMode;
    public boolean mIsPractice;
    public int mNbOfOpponents;
    /**
     * mLocation serves regular play and mPracticeLocation serves practice; SetLocation and
     * GetLocation pick one by mIsPractice.
     */
    public int mLocation;
    public int mPracticeLocation;
    public int mDifficulty;
    public int mBlind;
    public int mTournamentRound;

    /**
     * Modes 0 to 3 double as switch labels; undefinedMode is 4 + 1 = 5.
     */
    public static final int headsUpMode = 0;
    public static final int standardMode = 1;
    public static final int tournamentMode = 2;
    public static final int proGameMode = 3;
    public static final int gameModeCount = 4;
    public static final int undefinedMode = gameModeCount + standardMode;

    public static final int aiLevelEasy = 0;
    public static final int aiLevelMedium = 1;
    public static final int aiLevelHard = 2;
    public static final int aiLevelCount = 3;

    /**
     * Regular blind indices run 0 to 3 (blindCount 4). Tournaments extend them to index 6, so
     * tournamentBlindCount is 4 + 3 = 7. The round caps share their values with blind4, blind6 and
     * blind7.
     */
    public static final int blind1 = 0;
    public static final int blind2 = 1;
    public static final int blind3 = 2;
    public static final int tournamentRoundBlindCap1 = 3;
    public static final int blind4 = tournamentRoundBlindCap1;
    public static final int blindCount = 4;
    public static final int blind5 = blindCount;
    public static final int tournamentRoundBlindCap2 = 5;
    public static final int blind6 = tournamentRoundBlindCap2;
    public static final int tournamentRoundBlindCap3 = 6;
    public static final int blind7 = tournamentRoundBlindCap3;
    public static final int tournamentBlindCount = blindCount + tournamentRoundBlindCap1;
    public static final int blindIncreaseCount = 3;
    public static final int tournamentBlindIncreaseCount = blindIncreaseCount + tournamentRoundBlindCap1;

    /**
     * Each later location adds standardMode (1) to the one before: elGranTaco is 1 and neptune is
     * 4, so casinoCount is 5 and undefinedLocation is 6.
     */
    public static final int jimmysDive = 0;
    public static final int firstLockedCasino = standardMode;
    public static final int elGranTaco = firstLockedCasino;
    public static final int klondike = elGranTaco + standardMode;
    public static final int sphinx = klondike + standardMode;
    public static final int neptune = sphinx + standardMode;
    public static final int casinoCount = neptune + standardMode;
    public static final int undefinedLocation = casinoCount + standardMode;

    /**
     * Places 0 to 4 step by standardMode (1), so rankCount is 5 and noRank is 6.
     * firstInTheMoneyPlace equals fifthPlace at 4.
     */
    public static final int firstPlace = 0;
    public static final int secondPlace = firstPlace + standardMode;
    public static final int thirdPlace = secondPlace + standardMode;
    public static final int fourthPlace = thirdPlace + standardMode;
    public static final int fifthPlace = fourthPlace + standardMode;
    public static final int firstInTheMoneyPlace = 4;
    public static final int rankCount = fifthPlace + standardMode;
    public static final int noRank = rankCount + standardMode;

    /**
     * Builds d0 distinct objects, each freshly Reset. The two- and three-dimensional overloads
     * allocate each row separately and fill every slot the same way.
     */
    public static GameSettings[] InstArrayGameSettings(int d0) {
        GameSettings[] array = new GameSettings[d0];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new GameSettings();
        }
        return array;
    }

    public static GameSettings[][] InstArrayGameSettings(int d0, int d1) {
        GameSettings[][] array = new GameSettings[d0][];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new GameSettings[d1];
            for (int i1 = 0; i1 < d1; i1++) {
                array[i0][i1] = new GameSettings();
            }
        }

        return array;
    }

    public static GameSettings[][][] InstArrayGameSettings(int d0, int d1, int d2) {
        GameSettings[][][] array = new GameSettings[d0][][];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new GameSettings[d1][];
            for (int i1 = 0; i1 < d1; i1++) {
                array[i0][i1] = new GameSettings[d2];
                for (int i2 = 0; i2 < d2; i2++) {
                    array[i0][i1][i2] = new GameSettings();
                }
            }
        }

        return array;
    }
}
