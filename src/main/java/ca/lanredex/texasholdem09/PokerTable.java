/*
 * Holds the seated players and the chip accounting for one hand. Bets add to each seat's running
 * total in mPlayersPotContribution. ResolvePotsDistribution then splits those totals into a main
 * pot and side pots, stored as rows of mPotsDistribution and capped at the distinct all-in
 * amounts. Payout works from the highest pot index down: GetPotWinners picks the best hands among
 * a pot's contributors, and PayPotWinners shares the chips and decrements the pot count and
 * current index. In heads-up mode the arrays have two slots, and MapSeatToSeatIdx folds every
 * non-human seat onto index 0.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlMath;

public abstract class PokerTable {

    public final static byte undefinedSeat = -1;
    public final static byte firstSeat = 0;
    public final static byte bottomLeft = 0;
    public final static byte topLeft = 1;
    public final static byte topRight = 2;
    public final static byte bottomRight = 3;
    // *** IMPORTANT ***
    // User ALWAYS get bottom seat (userSeat)
    public final static byte bottom = 4;
    /**
     * Full-ring table size; in heads-up mode only two slots are allocated, so seat constants above
     * 1 are reached only through MapSeatToSeatIdx.
     */
    public final static byte seatCount = 5;

    public final static byte userSeat = bottom;

    public PokerPlayer[] mPlayers = null;
    /**
     * Indexed [pot][seat]: the part of that seat's contribution that lies in that pot. There are
     * as many rows as starting players, which bounds the number of pots.
     */
    public int[][] mPotsDistribution = null;
    /**
     * Total chips each seat has put in during the current hand, before any split into pots.
     */
    public int[] mPlayersPotContribution = null;
    /**
     * Count of pots after ResolvePotsDistribution; -1 until the first resolution.
     */
    public int mPotNbr = -1;
    public int mCurrentPotIdx;
    public int mNbOfStartingPlayers = -1;

    /**
     * Portrait of the hero character seated at the table, or -1 when none has been seated.
     */
    public int mHeroCharacterAtTable = -1;

    public PokerTable() {
        if (GameApp.Get().GetGameSettings().IsCurrentModeHeadsUp()) {
            mNbOfStartingPlayers = 2;
        }
        else {
            mNbOfStartingPlayers = seatCount;
        }

        mPlayers = new PokerPlayer[mNbOfStartingPlayers];
        for (int i = 0; i < mNbOfStartingPlayers; ++i) {
            mPlayers[i] = null;
        }

        mPotsDistribution = new int[mNbOfStartingPlayers][mNbOfStartingPlayers];
        mPlayersPotContribution = new int[mNbOfStartingPlayers];
    }

    public void destruct() {
    }

    /**
     * After this, every array is null, so the table cannot be used again without being rebuilt.
     */
    public void UnloadResources() {
        for (int i = 0; i < mNbOfStartingPlayers; ++i) {
            if (mPlayers[i] != null) {
                mPlayers[i].UnloadResources();
                mPlayers[i] = null;
                mPlayers[i] = null;
            }

            if (mPotsDistribution[i] != null) {
                mPotsDistribution[i] = null;
            }
        }
        mPlayers = null;
        mPotsDistribution = null;
        mPlayersPotContribution = null;
    }

    public abstract boolean ApplyHeadsupModifIfNeeded();

    public abstract void ResetNextData();

    public abstract void AddCard();

    public abstract byte[] GetCommunityCards();

    /**
     * Steps one slot down and wraps from 0 to the last slot, e.g. with five slots, slot 0 gives
     * slot 4. A player who is not seated gets seat -1, which becomes -2 and wraps to the last
     * slot.
     */
    public PokerPlayer GetRightPlayer(PokerPlayer pokerPlayer) {
        int seat = GetSeatOfPlayer(pokerPlayer);
        --seat;
        if (seat < 0) {
            seat = mNbOfStartingPlayers - 1;
        }
        return mPlayers[seat];
    }

    /**
     * Steps one slot up and wraps past the end to 0; a player who is not seated gets -1 and
     * therefore slot 0.
     */
    public PokerPlayer GetLeftPlayer(PokerPlayer pokerPlayer) {
        int seat = GetSeatOfPlayer(pokerPlayer);
        ++seat;
        if (seat >= mNbOfStartingPlayers) {
            seat = 0;
        }
        return mPlayers[seat];
    }

    /**
     * The seat is used as a raw index with no heads-up mapping, unlike AddAIPlayer. Any current
     * occupant is unloaded and replaced.
     */
    public void AddHumanPlayer(byte seat, int chip) {
        byte localSeat = seat;

        if (mPlayers[localSeat] != null) {
            mPlayers[localSeat].UnloadResources();
            mPlayers[localSeat] = null;
        }

        mPlayers[localSeat] = new PokerPlayerHuman();
        mPlayers[localSeat].SetChip(chip);
    }

    public void AddAIPlayer(byte seat, int chip, Character character, boolean isTournamentPlayer) {
        // In heads-up mode every non-human seat maps to index 0, so a second AI added there
        // replaces the first.
        int mappedSeat = MapSeatToSeatIdx(seat);

        if (mPlayers[mappedSeat] != null) {
            mPlayers[mappedSeat].UnloadResources();
            mPlayers[mappedSeat] = null;
        }

        mPlayers[mappedSeat] = new PokerPlayerAI(character, isTournamentPlayer);
        mPlayers[mappedSeat].SetChip(chip);

        if (mPlayers[mappedSeat].IsPlayerHero()) {
            SetHeroCharacterAtTable((PokerPlayerAI) mPlayers[mappedSeat]);
        }
    }

    public void AddAIPlayer(byte seat, int chip, Character character) {
        AddAIPlayer(seat, chip, character, false);
    }

    public int GetPot(int potIdx) {
        int pot = 0;

        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            pot += mPotsDistribution[potIdx][i];
        }

        return pot;
    }

    /**
     * Sums the per-seat totals instead of the pot rows, so it is correct even before
     * ResolvePotsDistribution has run.
     */
    public int GetPot() // Get TOTAL of ALL pots
    {
        int total = 0;
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            total += mPlayersPotContribution[i];
        }

        return total;
    }

    /**
     * Caps every seat's contribution at this player's contribution plus remaining chips, which is
     * the most each seat can lose to this player. Example: the player put in 100 and holds 50, so
     * the cap is 150; contributions of 100, 300 and 40 give 100 + 150 + 40 = 290. The player must
     * be seated, since seat -1 would be out of range.
     */
    public int GetEffectivePotOfPlayer(PokerPlayer pokerPlayer) {
        int total = 0;
        byte seat = GetSeatOfPlayer(pokerPlayer);
        int maxPot = mPlayersPotContribution[seat] + pokerPlayer.GetChip();
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            if (mPlayersPotContribution[i] > maxPot) {
                total += maxPot;
            }
            else {
                total += mPlayersPotContribution[i];
            }
        }
        return total;
    }

    /**
     * Writes the players, then for each seat its share of every pot followed by its contribution,
     * then the pot count, current pot index and hero as one byte. Load must read in exactly this
     * order. Every slot must hold a player, which CloseTable ensures.
     */
    public void Save(FileSegmentStream stream) {
        for (int i = 0; i < mNbOfStartingPlayers; ++i) {
            mPlayers[i].Save(stream);
        }

        for (int i = 0; i < mNbOfStartingPlayers; ++i) {
            for (int j = 0; j < mNbOfStartingPlayers; ++j) {
                stream.WriteLong(mPotsDistribution[j][i]);
            }
            
            stream.WriteLong(mPlayersPotContribution[i]);
        }

        stream.WriteLong(mPotNbr);
        stream.WriteLong(mCurrentPotIdx);
        stream.WriteByte((byte) (mHeroCharacterAtTable));
    }

    public void Load(FileSegmentStream stream) {
        for (int i = 0; i < mNbOfStartingPlayers; ++i) {
            mPlayers[i].Load(stream);
        }

        // Mirrors Save: seat-major order with the pot index in the inner loop.
        for (int i = 0; i < mNbOfStartingPlayers; ++i) {
            for (int j = 0; j < mNbOfStartingPlayers; ++j) {
                mPotsDistribution[j][i] = stream.ReadLong();
            }
            
            mPlayersPotContribution[i] = stream.ReadLong();
        }

        mPotNbr = stream.ReadLong();
        mCurrentPotIdx = stream.ReadLong();
        mHeroCharacterAtTable = stream.ReadByte();
    }

    public void CheckForExcedentMoneyInPot() {
        // If only 1 player contributed to the pot's distribution, we need to repay his
        // excedent.  This only applied when:
        // - All other players are all-in;
        // - All other players performed an all-in but the one repaid is in wait of betting;
        if (GetNumberPlayersInState((byte) 1) <= 1) {
            // Set when one player is waiting (state 1) and nobody is all-in (state 4), or when
            // nobody is waiting and exactly one player is all-in.
            boolean singleContender = false;

            if (GetNumberPlayersInState((byte) 1) == 1) {
                if (GetNumberPlayersInState((byte) 4) == 0) {
                    singleContender = true;
                }
            }
            else if (GetNumberPlayersInState((byte) 4) == 1) {
                singleContender = true;
            }

            // Starts past the last slot and is set only when a seat matches the top contribution.
            int index = mNbOfStartingPlayers;
            int secondMaxBetValue = -1;
            int maxBetValue = -1;
            int secondAllInBet = -1;
            int allInBet = -1;
            int waiterBet = -1;
            int excedentMoney = 0;

            // Larger pot
            for (int i = 0; i < mNbOfStartingPlayers; i++) {
                // The >= test pushes an equal value into second place, so a tie for the top makes
                // maxBetValue equal secondMaxBetValue and no refund happens.
                if (mPlayersPotContribution[i] >= maxBetValue) {
                    secondMaxBetValue = maxBetValue;
                    maxBetValue = mPlayersPotContribution[i];
                }
                else if (mPlayersPotContribution[i] >= secondMaxBetValue) {
                    secondMaxBetValue = mPlayersPotContribution[i];
                }

                // Being all-in
                if ((mPlayers[i].GetState() == 4)
                        && (mPlayersPotContribution[i] >= allInBet)) {
                    // Tracks the two highest contributions among state-4 players in the same way
                    // as for all players.
                    secondAllInBet = allInBet;
                    allInBet = mPlayersPotContribution[i];
                }
                else if ((mPlayers[i].GetState() == 4)
                        && (mPlayersPotContribution[i] >= secondAllInBet)) {
                    secondAllInBet = mPlayersPotContribution[i];
                }

                // Waiting to play
                if (mPlayers[i].GetState() == 1) {
                    // If several players are in state 1, the last one scanned wins.
                    waiterBet = mPlayersPotContribution[i];
                }
            }

            if (maxBetValue > secondMaxBetValue) {
                int maxBetLimit = 0;

                // The limit is the second-highest contribution for a single contender, the
                // second-highest all-in when the top contributor is all-in, or the highest all-in
                // when the top contributor is waiting.
                if (singleContender) {
                    maxBetLimit = secondMaxBetValue;
                }
                else if (allInBet == maxBetValue) {
                    // Re: all-in bet
                    maxBetLimit = secondAllInBet;
                }
                else if (waiterBet == maxBetValue) {
                    // Re: wait & call
                    maxBetLimit = allInBet;
                }

                // Example: a waiter put in 500 and all-ins put in 200 and 100. The waiter is top,
                // so the limit is 200; 300 is taken off the 500 and returned to that waiter.
                for (byte i = 0; i < mNbOfStartingPlayers; i++) {
                    // If more than, or= a bet then will be repaid
                    if (mPlayersPotContribution[i] == maxBetValue) {
                        index = i;
                        mPlayersPotContribution[index] -= maxBetValue - maxBetLimit;
                        excedentMoney += maxBetValue - maxBetLimit;
                    }
                    else if (mPlayersPotContribution[i] > maxBetLimit) {
                        // If more than, or= a bet then will be repaid
                        excedentMoney += mPlayersPotContribution[i] - maxBetLimit;
                        mPlayersPotContribution[i] -= mPlayersPotContribution[i] - maxBetLimit;
                    }
                }
                // Everything above the limit is credited to the top contributor found in the loop.
                mPlayers[index].AddChip(excedentMoney);
            }
        }
    }

    public int GetNumberPlayersInState(byte state) {
        int nb = 0;
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            if (mPlayers[i].GetState() == state) {
                nb++;
            }
        }
        return nb;
    }

    public int GetNbOfPlayersInTheHand() {
        int nb = 0;
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            if (mPlayers[i].IsPlayerInTheHand()) {
                nb++;
            }
        }
        return nb;
    }

    public void ResetPots() {
        mCurrentPotIdx = 0;
        ResetPotsDistribution();
        ResetPlayersPotContribution();
    }

    public void ResetForNextHand() {
        ResetPots();

        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            mPlayers[i].ResetForNextHand();
        }
    }

    public void ResetForNextBettingRound() {
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            mPlayers[i].ResetForNextBettingRound();
        }
    }

    /**
     * Starts with one pot holding every contribution. When players are all-in, it cuts that pot at
     * each distinct all-in amount, moving the excess up into the next row.
     */
    public void ResolvePotsDistribution() {
        int potContributionsFilteredArray[];
        int potContributionsSortedArray[];

        int allInNb = GetNumberPlayersInState((byte) 4);
        PokerPlayer pokerPlayer = null;

        // Default behavior is that each player has a distribution equals to its pot contribution
        // for the first round which can be overloaded by others upcoming rounds if some AI players
        // are ALL-IN.
        ResetPotsDistribution();
        // Row 0 is overwritten; rows above it were zeroed, and TrimPot fills them from below.
        for (int j = 0; j < mNbOfStartingPlayers; j++) {
            mPotsDistribution[0][j] = mPlayersPotContribution[j];
        }

        // No all-in players
        if (allInNb == 0) {
            mPotNbr = 1;
            return;
        }

        // Save contributions from all-in players. Put them in an array.
        potContributionsFilteredArray = null;
        potContributionsFilteredArray = new int[mNbOfStartingPlayers];

        int uniqueContributionCount = 0;
        for (byte i = 0; i < mNbOfStartingPlayers; i++) {
            pokerPlayer = GetPlayerSeatedAt(i);

            // Only save contributions from all-in players since waiters are in the process of RE
            // CALL.
            if (pokerPlayer.GetState() == 4) {
                potContributionsFilteredArray[uniqueContributionCount] = mPlayersPotContribution[i];
                uniqueContributionCount++;
            }
        }

        // Sort the filtered contributions array
        Utilities.BubbleSort(potContributionsFilteredArray, allInNb);

        int index = 0;
        // Remove duplicate values from potContributionsFilteredArray
        for (int i = 0; i < allInNb; i++) {
            // Keeps a value only when it differs from the last kept one, which works because equal
            // values are adjacent after sorting.
            if (i == 0 || potContributionsFilteredArray[index - 1] != potContributionsFilteredArray[i]) {
                potContributionsFilteredArray[index] = potContributionsFilteredArray[i];
                index++;
            }
        }

        uniqueContributionCount = index;

        Utilities.BubbleSort(potContributionsFilteredArray, uniqueContributionCount);

        // Now sort the array containing contributions of all players
        potContributionsSortedArray = null;
        potContributionsSortedArray = new int[mNbOfStartingPlayers];

        for (int j = 0; j < mNbOfStartingPlayers; j++) {
            potContributionsSortedArray[j] = mPlayersPotContribution[j];
        }

        Utilities.BubbleSort(potContributionsSortedArray, mNbOfStartingPlayers);

        int maxContribution = potContributionsSortedArray[0];

        // One pot per distinct all-in level, plus one more when someone put in more than the
        // largest all-in. This never exceeds the seat count, so the rows are enough.
        mPotNbr = uniqueContributionCount;
        if (maxContribution > potContributionsFilteredArray[0]) {
            mPotNbr++;
        }

        // Example: all-ins of 100 and 300, with two others at 500 each, give levels 300 and 100
        // and three pots. Cap 100 makes pot 0 hold 400; cap 300-100=200 makes pot 1 hold 600; pot
        // 2 gets the remaining 400.
        for (int i = 0; i < (mPotNbr - 1); i++) {
            index = uniqueContributionCount - (i + 1);

            // First pot is smallest bet
            int potCap = potContributionsFilteredArray[index];

            if (i != 0) {
                // Re-Adjust pot value
                potCap = potContributionsFilteredArray[index] - potContributionsFilteredArray[index + 1];
            }

            TrimPot(i, potCap);
        }
    }

    public int ComputeUserPosition() {
        // Starts at the number of opponents in a full ring and drops by one for each knocked-out
        // player in the first GetNbOfStartingAIPlayers slots. For example, two of four AIs out
        // gives 2.
        int nb = 4;
        int startingNb = GetNbOfStartingAIPlayers();

        for (int i = 0; i < startingNb; i++) {
            if (mPlayers[i].IsPlayerOutOfTheGame()) {
                nb--;
            }
        }

        return nb;
    }

    /**
     * Counts only players still in the hand, so this is also true when nobody is in the hand.
     */
    public boolean AreInPlayCardsAllShown() {
        int inPlayCount = 0;
        int cardShownCount = 0;

        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            if (mPlayers[i].IsPlayerInTheHand()) {
                inPlayCount++;

                if (mPlayers[i].AreCardsShown()) {
                    cardShownCount++;
                }
            }
        }

        return (inPlayCount == cardShownCount);
    }

    public static byte GetSeatOfHumanPlayer() {
        /* Human player always have index 4 */
        int seat = 4;

        if (GameApp.Get().GetGameSettings().IsCurrentModeHeadsUp()) {
            /* Human player always have index 1 in headsup */
            seat = 1;
        }

        return (byte) seat;
    }

    /**
     * Compares by reference and returns -1 for null or for a player who is not seated.
     */
    public byte GetSeatOfPlayer(PokerPlayer pokerPlayer) {
        if (pokerPlayer != null) {
            for (int i = 0; i < mNbOfStartingPlayers; i++) {
                if (pokerPlayer == mPlayers[i]) {
                    return (byte) i;
                }
            }
        }

        return undefinedSeat;
    }

    public PokerPlayer GetPlayerSeatedAt(byte seat) {
        int mappedSeat = MapSeatToSeatIdx(seat);
        if (mappedSeat == undefinedSeat) {
            return null;
        }
        return mPlayers[mappedSeat];
    }

    public PokerPlayer GetHumanPlayer() {
        return GetPlayerSeatedAt(GetSeatOfHumanPlayer());
    }

    public int GetPotsNbr() {
        return mPotNbr;
    }

    public int GetNbOfPlayersInCurrentPot() {
        return GetNbOfPlayersInPot(mPotNbr - 1);
    }

    public boolean IsPlayerInvolvedInCurrentPot(byte seat) {
        return IsPlayerInvolvedInPot(mPotNbr - 1, seat);
    }

    public void IncrementCurrentPotIdx() {
        mCurrentPotIdx++;
    }

    public int GetCurrentPotIdx() {
        return mCurrentPotIdx;
    }

    /**
     * Collects the seats with a positive share in the pot, skipping any player in state 2.
     */
    public void GetPlayersInPot(PtrArray_PokerPlayer pPlayers, int potIdx) {
        byte iseat = undefinedSeat;

        pPlayers.Clear();
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            iseat = (byte) i;
            if (IsPlayerInvolvedInPot(potIdx, iseat)) {
                if (mPlayers[iseat].GetState() != 2) {
                    pPlayers.Insert(mPlayers[iseat]);
                }
            }
        }
    }

    /**
     * Assumes the pot has at least one contender, since GetAt(0) is read unchecked. A compare
     * result of 0 adds a tied winner; a negative result starts a new winner list with that
     * contender's hand as the best; a positive result leaves the list as it is.
     */
    public void GetPotWinners(PtrArray_PokerPlayer pWinners, int potIdx) {
        int handValue;
        short val;
        int winnersNb = 0;

        pWinners.Clear();

        PtrArray_PokerPlayer potContenders = null;
        potContenders = new PtrArray_PokerPlayer();

        GetPlayersInPot(potContenders, potIdx);

        handValue = potContenders.GetAt(0).GetHandValue();
        pWinners.InsertAt(potContenders.GetAt(0), 0);
        winnersNb = 1;

        int index;
        for (index = 1; index < potContenders.End(); index++) {
            val = HV.Compare(handValue, potContenders.GetAt(index).GetHandValue());

            if (val == 0) {
                pWinners.InsertAt(potContenders.GetAt(index), winnersNb);
                winnersNb++;
            }
            else if (val < 0) {
                pWinners.Clear();
                pWinners.InsertAt(potContenders.GetAt(index), 0);
                winnersNb = 1;
                handValue = potContenders.GetAt(index).GetHandValue();
            }
        }

        potContenders.Clear();
    }

    /**
     * potWinners must not be empty, since its size is the divisor. Odd chips go one each to the
     * first winners: a pot of 101 among three pays 34, 34 and 33.
     */
    public void PayPotWinners(PtrArray_PokerPlayer potWinners, int potIdx) {
        int modulo;
        int winnings = GetPot(potIdx) / potWinners.End();

        modulo = GetPot(potIdx) - (winnings * potWinners.End());

        for (int i = 0; i < potWinners.End(); i++) {
            int playerShare = 0;

            if (modulo > 0) {
                playerShare = 1;
                modulo -= 1;
            }

            potWinners.GetAt(i).AddChip(winnings + playerShare);
            potWinners.GetAt(i).AddChipWon(winnings + playerShare);
        }

        // Both counters drop by one, so GetNbOfPlayersInCurrentPot and
        // IsPlayerInvolvedInCurrentPot then look at the pot below.
        mPotNbr--;
        mCurrentPotIdx--;
    }

    /**
     * Indexes by raw slot, with no heads-up seat mapping.
     */
    public void AddToPot(int no, int bet) {
        mPlayersPotContribution[no] += bet;
    }

    /**
     * Each seat share above the cap is cut to the cap, and the excess overwrites that seat's entry
     * in the next row. Example: cap 100 and a share of 300 leave 100 here and put 200 in the next
     * row. Shares at or below the cap are left alone.
     */
    public void TrimPot(int potNo, int cap) {
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            if ((mPotsDistribution[potNo][i] - cap) > 0) {
                mPotsDistribution[potNo + 1][i] = mPotsDistribution[potNo][i] - cap;
                mPotsDistribution[potNo][i] = cap;
            }
        }
    }

    public int GetMaxValueInPot(int potNo) {
        int max = 0;

        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            if (max < mPotsDistribution[potNo][i]) {
                max = mPotsDistribution[potNo][i];
            }
        }

        return max;
    }

    public int GetPotContributionFrom(byte iseat) {
        return mPlayersPotContribution[iseat];
    }

    public int GetMaxPotContribution() {
        int maxContrib = mPlayersPotContribution[0];

        for (byte j = 0; j < mNbOfStartingPlayers; j++) {
            if (mPlayersPotContribution[j] > maxContrib) {
                maxContrib = mPlayersPotContribution[j];
            }
        }
        return maxContrib;
    }

    /**
     * Zeroes every pot row for every seat, not just the rows in use.
     */
    public void ResetPotsDistribution() {
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            for (int j = 0; j < mNbOfStartingPlayers; j++) {
                mPotsDistribution[j][i] = 0;
            }
        }
    }

    public void ResetPlayersPotContribution() {
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            mPlayersPotContribution[i] = 0;
        }
    }

    public void GetNotOutAiPlayers(PtrArray_PokerPlayerAI pToFill) {
        // Clear target array

        pToFill.Clear();

        // Collect every player that is not out of the game
        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            if (mPlayers[(byte) i].GetState() != 0) // OUT OF THE GAME
            {
                pToFill.Insert((PokerPlayerAI) mPlayers[(byte) i]);
            }
        }
    }

    /**
     * Save, Load and the counting loops read every slot, so each empty seat is filled with a
     * placeholder AI that has no chips and is set to state 0.
     */
    public void CloseTable() {
        // Fill empty seats with out-of-the-game players holding no money
        for (int j = 0; j < mNbOfStartingPlayers; j++) {
            if (mPlayers[j] == null) {
                AddAIPlayer((byte) j, 0, new Character(-1, -1), true);
                mPlayers[j].SetState((byte) 0);
            }
        }
    }

    public int GetNbOfStartingAIPlayers() {
        // Assumes exactly one human at the table.
        return mNbOfStartingPlayers - 1;
    }

    public int GetNbOfStartingPlayers() {
        return mNbOfStartingPlayers;
    }

    public int GetNbOfPlayersInPot(int potIdx) {
        byte iseat = 0;
        int nbOfPlayersInPot = 0;

        for (int i = 0; i < mNbOfStartingPlayers; i++) {
            iseat = (byte) i;
            if (IsPlayerInvolvedInPot(potIdx, iseat)) {
                if (mPlayers[iseat].GetState() != 2) {
                    nbOfPlayersInPot++;
                }
            }
        }

        return nbOfPlayersInPot;
    }

    public boolean IsPlayerInvolvedInPot(int potIdx, byte iseat) {
        return (mPotsDistribution[potIdx][iseat] > 0);
    }

    public int GetHeroCharacterAtTable() {
        return mHeroCharacterAtTable;
    }

    public void SetHeroCharacterAtTable(PokerPlayerAI pokerPlayer) {
        boolean mustUpdateHeroPortrait = true;

        int newHero = pokerPlayer.GetPortrait();

        // When a hero is already seated, randomly decide whether the new one replaces it
        if (mHeroCharacterAtTable != -1) {
            mustUpdateHeroPortrait = FlMath.Random((short) 0, (short) 1) == 1;
        }

        if (mustUpdateHeroPortrait) {
            mHeroCharacterAtTable = newHero;
        }
    }

    /**
     * Leaves the seat unchanged in full-ring mode, for the undefined seat and for the human seat.
     * In heads-up mode any other seat maps to index 0; for example, seat 3 maps to 0.
     */
    public int MapSeatToSeatIdx(byte seat) {
        byte mappedSeat = seat;
        if ((seat != undefinedSeat) && GameApp.Get().GetGameSettings().IsCurrentModeHeadsUp()
                && (seat != GetSeatOfHumanPlayer())) {
            // Mapping mechanism: In HU, AI is ALWAYS found at Heads-Up AI Idx.  If the table is set in
            // HU mode, then we remap every operation on THIS seat (like add player, etc.) to this
            // index.
            mappedSeat = 0;
        }

        return mappedSeat;
    }
}
