/*
 * Chooses betting actions for a computer-controlled Texas hold'em player. A personality package
 * gives it a set of fixed-point tuning values. TakeDecision sends the preflop hand step to
 * TakePreflopDecision and three later hand steps to TakeFlopDecision. Those methods read the legal
 * options in mPossibleDecision, write the chosen action and chips into mAiPlayerDecision, and then
 * let SetDecisionAllInIfNeeded turn a call, bet or raise that uses up the whole stack into action
 * 5. Per-round hand strength (mHS), potential (mHP) and effective strength (mEHS) come from
 * outside through the setters. The DoI* helpers turn these into random yes/no choices by comparing
 * a value between 0 and 1000 against a scaled threshold.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.F32;
import ca.lanredex.flight.FlMath;

public class PokerPlayerAI extends PokerPlayer
{
    public static final byte typeNumber = -1;
    public static final byte typeID = 127;
    public static final boolean supportsDynamicSerialization = false;
    /**
     * The same object as the inherited mPlayerDecision; the constructor makes them alias, so every
     * decision written here is the base class's decision object.
     */
    public PlayerDecision mAiPlayerDecision;
    public Character mCharacter;
    /**
     * Hand strength per computing round, indexed 0 to 2. It starts at -1, meaning not yet
     * computed. TakeFlopDecision raises it in place to a power once per betting round.
     */
    public F32[] mHS;
    /**
     * Hand potential per computing round. A negative value means there is none, and the effective
     * strength then equals the plain strength.
     */
    public F32[] mHP;
    /**
     * Effective hand strength per computing round, HS + (1 - HS) * HP. TakeFlopDecision recomputes
     * it before each post-preflop decision, and the DoI* helpers read it.
     */
    public F32[] mEHS;
    public boolean[] mAreMetricsReady;
    public F32 mTightnessThresh1;
    public F32 mTightnessThresh2;
    public F32 mPreflopAggressivity;
    public F32 mFlopAggressivity;
    public F32 mCallSensitivity;
    public F32 mBetSensitivity;
    public F32 mRaiseSensitivity;
    public F32 mCheckRaiseSensitivity;
    public F32 mMinForBet;
    public F32 mMinForRaise;
    public F32 mMinForCall;
    public F32 mMinForCheckRaise;
    public F32 mMaxForBluff;
    public F32 mBluffTendency;
    public F32 mPreflopAllInTendency;
    public F32 mFlopAllInTendency;
    public F32 mPreflopBluffTendency;
    public F32 mPreflopSlowplayTendency;
    /**
     * Largest number of opponents still in the hand that DoIBluff accepts; with more, no bluff is
     * tried.
     */
    public int mMaxNbOfOpponentsToBluffAgainst;
    /**
     * Allows at most one bluff per betting round. Cleared by both reset methods.
     */
    public boolean mHasBluffedInBettingRound;
    /**
     * Set when the player checks now, planning to raise later in the same betting round. DoIRaise
     * returns true at once while it is set.
     */
    public boolean mCheckRaising;
    /**
     * Stays true for the rest of the hand after a check-raise is carried out. Only
     * ResetForNextHand clears it, so only one check-raise is started per hand.
     */
    public boolean mHasCheckRaised;
    public boolean mSlowPlaying;
    public boolean mComputeMetrics;
    /**
     * Guards the in-place power applied to mHS so it happens once per betting round, even if a
     * player acts several times in that round.
     */
    public boolean mHSWasModifiedDuringCurrentBettingRound;
    /**
     * Entry-point ids inside a personality package, one per tuning value read by LoadAIAttributes.
     */
    public static final byte tight1ID = 0;
    public static final byte tight2ID = 1;
    public static final byte pfAggID = 2;
    public static final byte fAggID = 3;
    public static final byte callID = 4;
    public static final byte betID = 5;
    public static final byte raiseID = 6;
    public static final byte checkRaiseID = 7;
    public static final byte minCallID = 8;
    public static final byte minCheckRaiseID = 9;
    public static final byte bluffID = 10;
    public static final byte maxBluffID = 11;
    public static final byte minBetID = 12;
    public static final byte minRaiseID = 13;
    public static final byte preflopAllInID = 14;
    public static final byte flopAllInID = 15;
    public static final byte preflopBluffID = 16;
    public static final byte preflopSlowplayID = 17;
    public static final byte maxNbOfOpponentsBluffID = 18;

    /**
     * The second argument is ignored. The object is simply cast, so a wrong type throws
     * ClassCastException.
     */
    public static PokerPlayerAI Cast(Object object, PokerPlayerAI result) {
        return (PokerPlayerAI) object;
    }

    /**
     * With dynamicOnly true the tuning values stay as freshly built F32 objects, and Load or
     * LoadAIAttributes must fill them later.
     */
    public PokerPlayerAI(Character character, boolean dynamicOnly) {
        mHS = F32.InstArrayF32(3);
        mHP = F32.InstArrayF32(3);
        mEHS = F32.InstArrayF32(3);
        mAreMetricsReady = new boolean[3];
        mCharacter = character;
        mComputeMetrics = true;
        mTightnessThresh1 = new F32();
        mTightnessThresh2 = new F32();
        mPreflopAggressivity = new F32();
        mFlopAggressivity = new F32();
        mCallSensitivity = new F32();
        mBetSensitivity = new F32();
        mRaiseSensitivity = new F32();
        mCheckRaiseSensitivity = new F32();
        mMinForBet = new F32();
        mMinForRaise = new F32();
        mMinForCall = new F32();
        mMinForCheckRaise = new F32();
        mMaxForBluff = new F32();
        mBluffTendency = new F32();
        mPreflopAllInTendency = new F32();
        mFlopAllInTendency = new F32();
        mPreflopBluffTendency = new F32();
        mPreflopSlowplayTendency = new F32();
        for (int i = 0; i < 3; i++)
        {
            // -1 marks a round whose metrics are not yet known. GetEHS and TakeFlopDecision test
            // these values with GreaterOrEqual(zero).
            mHS[i] = F32.FromInt(-1, 8);
            mHP[i] = F32.FromInt(-1, 8);
            mEHS[i] = F32.FromInt(-1, 8);
            mAreMetricsReady[i] = false;
        }

        mPlayerDecision = new PlayerDecision();

        // Must come after mPlayerDecision is created, or the AI would write its decision into a
        // different object from the one the base class reads.
        mAiPlayerDecision = mPlayerDecision;
        if (!(dynamicOnly))
        {
            LoadAIAttributes();
        }

    }

    public void destruct()
    {
    }

    public void UnloadResources()
    {
        // Drops the alias before the base class frees its resources; no decision method may run
        // after this.
        mAiPlayerDecision = null;
        super.UnloadResources();
    }

    /**
     * Reads every tuning value from the package matching the character's personality. The values
     * then replace any earlier ones, including those scaled by ApplyHeadsupModif.
     */
    public void LoadAIAttributes()
    {
        // No character, or a character without a personality, leaves all tuning values as they
        // were.
        if (GetPersonality() == -1)
        {
            return;
        }
        // Personality data packages start at package 9
        MetaPackage pkg = GameLibrary.GetPackage(9 + GetPersonality());
        // Each value is read raw with a precision of 0, not 8 like the constants used elsewhere.
        // The package data must already be in the fixed-point layout the decision code expects.
        ca.lanredex.flight.Package package_ = pkg.GetPackage();
        mTightnessThresh1 = F32.FromInt(package_.GetEntryPoint(tight1ID, (int[]) null), 0);
        mTightnessThresh2 = F32.FromInt(package_.GetEntryPoint(tight2ID, (int[]) null), 0);
        mPreflopAggressivity = F32.FromInt(package_.GetEntryPoint(pfAggID, (int[]) null), 0);
        mFlopAggressivity = F32.FromInt(package_.GetEntryPoint(fAggID, (int[]) null), 0);
        mCallSensitivity = F32.FromInt(package_.GetEntryPoint(callID, (int[]) null), 0);
        mBetSensitivity = F32.FromInt(package_.GetEntryPoint(betID, (int[]) null), 0);
        mRaiseSensitivity = F32.FromInt(package_.GetEntryPoint(raiseID, (int[]) null), 0);
        mCheckRaiseSensitivity = F32.FromInt(package_.GetEntryPoint(checkRaiseID, (int[]) null), 0);
        mMinForCall = F32.FromInt(package_.GetEntryPoint(minCallID, (int[]) null), 0);
        mMinForCheckRaise = F32.FromInt(package_.GetEntryPoint(minCheckRaiseID, (int[]) null), 0);
        mBluffTendency = F32.FromInt(package_.GetEntryPoint(bluffID, (int[]) null), 0);
        mMaxForBluff = F32.FromInt(package_.GetEntryPoint(maxBluffID, (int[]) null), 0);
        mMinForBet = F32.FromInt(package_.GetEntryPoint(minBetID, (int[]) null), 0);
        mMinForRaise = F32.FromInt(package_.GetEntryPoint(minRaiseID, (int[]) null), 0);
        mPreflopAllInTendency = F32.FromInt(package_.GetEntryPoint(preflopAllInID, (int[]) null), 0);
        mFlopAllInTendency = F32.FromInt(package_.GetEntryPoint(flopAllInID, (int[]) null), 0);
        mPreflopBluffTendency = F32.FromInt(package_.GetEntryPoint(preflopBluffID, (int[]) null), 0);
        mPreflopSlowplayTendency = F32.FromInt(package_.GetEntryPoint(preflopSlowplayID, (int[]) null), 0);
        // The opponent limit is a plain integer, so it is not wrapped in F32.
        mMaxNbOfOpponentsToBluffAgainst = package_.GetEntryPoint(maxNbOfOpponentsBluffID, (int[]) null);
        // The package is released once all entries are copied out; the F32 fields keep their own
        // values.
        GameLibrary.ReleasePackage(pkg);
    }

    /**
     * Swaps in a new character and reloads its personality values, for example when a seat is
     * given a new opponent.
     */
    public void LoadAIAttributes(Character character) {
        mCharacter = null;
        mCharacter = character;
        LoadAIAttributes();
    }

    /**
     * Unlike GetPersonality and GetPortrait, this has no null check, so it throws
     * NullPointerException if no character is set.
     */
    public boolean IsPlayerHero()
    {
        // Hero portraits come after the regular ones
        return mCharacter.GetPortrait() >= 18;
    }

    public int GetPersonality()
    {
        return (mCharacter == null) ? -1 : mCharacter.GetPersonality();
    }

    public int GetPortrait()
    {
        return (mCharacter == null) ? -1 : mCharacter.GetPortrait();
    }

    /**
     * Only base-class state is written; the tuning values are not saved because Load rebuilds them
     * from the personality package.
     */
    public void Save(FileSegmentStream os)
    {
        super.Save(os);
    }

    public void Load(FileSegmentStream is)
    {
        super.Load(is);
        // Must run after super.Load so the character, and with it the personality, is already
        // restored. Any heads-up scaling applied before saving is lost and must be applied again.
        LoadAIAttributes();
    }

    /**
     * round is a computing-round index from 0 to 2; any other value throws
     * ArrayIndexOutOfBoundsException. The F32 is stored by reference.
     */
    public void SetHSForComputingRound(F32 hS, byte round)
    {
        mHS[round] = hS;
    }

    public void SetHPForComputingRound(F32 hP, byte round)
    {
        mHP[round] = hP;
    }

    public F32 GetHSForComputingRound(byte round)
    {
        return mHS[round];
    }

    public F32 GetHPForComputingRound(byte round)
    {
        return mHP[round];
    }

    public F32 GetEHSForComputingRound(byte round)
    {
        return mEHS[round];
    }

    /**
     * Returns the current effective hand strength for display or other callers. A round of -1
     * means preflop, and the value then comes from the hole-card category alone.
     */
    public F32 GetEHS()
    {
        F32 result = new F32(F32.Zero(8));
        byte round = TexasGameManager.GetHandStepAsComputingRound(TexasGameManager.Get().GetTexasHandStep());
        if (round == -1)
        {
            result = AIAlgo.GetValueForHoleCategory(AIAlgo.GetHoleCategory(this.mHoleCards));
        }
        else
        {
            // If strength has not been computed yet (still -1), result stays at zero.
            if (mHS[round].GreaterOrEqual(F32.Zero(8)))
            {
                if (mHP[round].GreaterOrEqual(F32.Zero(8)))
                {
                    // Example: HS 0.6 and HP 0.2 give 0.6 + (1 - 0.6) * 0.2 = 0.68. Because
                    // TakeFlopDecision raises mHS in place, this uses the opponent-adjusted
                    // strength once that has run in the round.
                    result = mHS[round].Add(F32.FromInt(1, 8).Sub(mHS[round]).Mul(mHP[round], 8));
                }
                else
                {
                    result = mHS[round];
                }
            }
        }
        return result;
    }

    public void SetMetricsReadyForComputingRound(byte round, boolean isReady)
    {
        mAreMetricsReady[round] = isReady;
    }

    public boolean AreMetricsReadyForComputingRound(byte round)
    {
        return mAreMetricsReady[round];
    }

    public void TakeDecision(TexasGameManager gameMan)
    {
        // Hand step 3 is handled by the preflop logic, and steps 5, 7 and 9 by the post-flop
        // logic. Any other step leaves the decision object untouched.
        switch (gameMan.GetTexasHandStep())
        {
            case 3:
                TakePreflopDecision(gameMan);
                break;
            case 5:
            case 7:
            case 9:
                TakeFlopDecision(gameMan);
                break;
        }
    }

    /**
     * Decides whether to raise over a bet of originalBetValue into effectivePot. The player raises
     * more readily when the bet is small next to the pot and its effective strength is high.
     */
    public boolean DoIRaise(int originalBetValue, int effectivePot, byte round)
    {
        int threshold;
        if (mCheckRaising)
        {
            // An active check-raise plan forces a raise no matter the numbers.
            return true;
        }
        if (mEHS[round].LessThan(mMinForRaise))
        {
            return false;
        }
        F32 basicBetProportion = new F32();
        basicBetProportion = F32.FromInt(originalBetValue, 8).Div(effectivePot);
        // A bet that is a bigger share of the pot than the effective strength is never raised.
        if (basicBetProportion.GreaterThan(mEHS[round]))
        {
            return false;
        }
        // Example: a bet of 50 into a pot of 200 is 0.25. With EHS 0.5 the threshold is 0.25 / 0.5
        // * 1000 = 500.
        threshold = basicBetProportion.Div(mEHS[round], 8).Mul(1000).ToInt(8);
        F32 monteCarloThreshold = new F32();
        monteCarloThreshold = F32.FromInt(FlMath.Random((short)0, (short)1000), 8).Mul(mRaiseSensitivity, 8);
        // The random draw is scaled by mRaiseSensitivity and must exceed the threshold. In the
        // example, with a sensitivity of 1, a draw above 500 raises.
        if (monteCarloThreshold.ToInt(8) > threshold)
        {
            return true;
        }
        return false;
    }

    /**
     * Opens the betting with a chance of about EHS * mBetSensitivity. Example: EHS 0.7 and
     * sensitivity 0.5 give a threshold of 350, so draws up to 350 out of 1000 bet.
     */
    public boolean DoIBet(byte round)
    {
        if (mEHS[round].LessThan(mMinForBet))
        {
            return false;
        }
        int threshold;
        threshold = mEHS[round].Mul(mBetSensitivity, 8).Mul(1000).ToInt(8);
        if (FlMath.Random((short)0, (short)1000) <= threshold)
        {
            return true;
        }
        return false;
    }

    /**
     * Decides whether to call a bet of originalBetValue into effectivePot. A bet share below the
     * effective strength is always called; otherwise the call is random.
     */
    public boolean DoICall(int originalBetValue, int effectivePot, byte round)
    {
        int threshold;
        if (mEHS[round].LessThan(mMinForCall))
        {
            return false;
        }
        F32 basicBetProportion = new F32();
        basicBetProportion = F32.FromInt(originalBetValue, 8).Div(effectivePot);
        if (basicBetProportion.LessThan(mEHS[round]))
        {
            return true;
        }
        // Example: a bet of 100 into a pot of 200 is 0.5. With EHS 0.4 the threshold is 0.4 / 0.5
        // * 1000 = 800.
        threshold = mEHS[round].Div(basicBetProportion, 8).Mul(1000).ToInt(8);
        F32 monteCarloThreshold = new F32();
        monteCarloThreshold = F32.FromInt(FlMath.Random((short)0, (short)1000), 8).Mul(mCallSensitivity, 8);
        // Here the scaled draw must be at or below the threshold, the reverse of DoIRaise, so a
        // higher mCallSensitivity makes calls rarer.
        if (monteCarloThreshold.ToInt(8) <= threshold)
        {
            return true;
        }
        return false;
    }

    public boolean DoISlowPlayOrCheckRaise(byte round)
    {
        int threshold;
        // Never chosen in computing round 2, the last one, since no later betting round is left in
        // which to spring the trap.
        if (mEHS[round].LessThan(mMinForCheckRaise) || round == 2)
        {
            return false;
        }
        threshold = mEHS[round].Mul(mCheckRaiseSensitivity, 8).Mul(1000).ToInt(8);
        if (FlMath.Random((short)0, (short)1000) <= threshold)
        {
            return true;
        }
        return false;
    }

    /**
     * incompleteHandValue is the board-only value passed in by TakeFlopDecision. A higher board
     * value, times mBluffTendency, raises the bluff chance, but only when the player's own EHS is
     * at most mMaxForBluff.
     */
    public boolean DoIBluff(F32 incompleteHandValue, byte round, int nbOfOpponentsInTheHand)
    {
        int threshold;
        if (nbOfOpponentsInTheHand > mMaxNbOfOpponentsToBluffAgainst)
        {
            return false;
        }
        if (mEHS[round].GreaterThan(mMaxForBluff))
        {
            return false;
        }
        threshold = incompleteHandValue.Mul(mBluffTendency, 8).Mul(1000).ToInt(8);
        if (FlMath.Random((short)0, (short)1000) <= threshold)
        {
            return true;
        }
        return false;
    }

    /**
     * Example: value 0.9 and tendency 0.5 give a threshold of 450, so draws up to 450 go all in.
     * Both arguments must be fixed-point values at precision 8.
     */
    public boolean DoIGoAllIn(F32 value, F32 tendency)
    {
        int threshold = value.Mul(tendency, 8).Mul(1000).ToInt(8);
        return FlMath.Random((short)0, (short)1000) <= threshold;
    }

    public void SetComputeMetrics(boolean computeMetrics)
    {
        mComputeMetrics = computeMetrics;
    }

    public boolean GetComputeMetrics()
    {
        return mComputeMetrics;
    }

    /**
     * Multiplies the tightness thresholds and the minimum strengths for betting, calling, raising
     * and check-raising by fixed factors. Each call compounds on the current values, and only
     * LoadAIAttributes restores the originals.
     */
    public void ApplyHeadsupModif()
    {
        F32 tighnessDecrease = new F32(F32.FromInt(102, 0));
        F32 betIncrease = new F32(F32.FromInt(154, 0));
        mTightnessThresh1 = mTightnessThresh1.Mul(tighnessDecrease, 8);
        mTightnessThresh2 = mTightnessThresh2.Mul(tighnessDecrease, 8);
        mMinForBet = mMinForBet.Mul(betIncrease, 8);
        mMinForCall = mMinForCall.Mul(betIncrease, 8);
        mMinForRaise = mMinForRaise.Mul(betIncrease, 8);
        mMinForCheckRaise = mMinForCheckRaise.Mul(betIncrease, 8);
    }

    public void SetState(byte state)
    {
        // State -1 also frees the character's seat, which requires a non-null mCharacter.
        if (state == -1)
        {
            mCharacter.SetCurrentSeat(-1);
        }
        super.SetState(state);
    }

    /**
     * Rounds the amount down to a multiple of valueDivider, then clamps it to the max and then the
     * min, so the min wins if the two bounds cross. Example: 137 with divider 10, min 40 and max
     * 120 becomes 130 and then 120. A divider of 0 throws ArithmeticException.
     */
    public static int ValidateBetRaiseAmount(int chipAmount, int minBetValue, int maxBetValue, int valueDivider)
    {
        int result = chipAmount;
        result = result / valueDivider * valueDivider;
        if (result > maxBetValue)
        {
            result = maxBetValue;
        }
        if (result < minBetValue)
        {
            result = minBetValue;
        }
        return result;
    }

    /**
     * Every per-hand trap and bluff flag is cleared, including mHasCheckRaised, which survives
     * betting rounds.
     */
    public void ResetForNextHand()
    {
        super.ResetForNextHand();
        mHasBluffedInBettingRound = false;
        mHSWasModifiedDuringCurrentBettingRound = false;
        mCheckRaising = false;
        mHasCheckRaised = false;
        mSlowPlaying = false;
    }

    /**
     * Check-raise and slowplay plans are kept so they can carry over into the next betting round
     * within the same hand.
     */
    public void ResetForNextBettingRound()
    {
        super.ResetForNextBettingRound();
        mHasBluffedInBettingRound = false;
        mHSWasModifiedDuringCurrentBettingRound = false;
    }

    /**
     * The do-while runs exactly once, because mustDecide is set to false before the test.
     */
    public void TakePreflopDecision(TexasGameManager gameMan)
    {
        boolean mustDecide;
        short i;
        do
        {
            F32 basicIncompleteHandValue = new F32();
            basicIncompleteHandValue = AIAlgo.GetValueForHoleCategory(AIAlgo.GetHoleCategory(this.mHoleCards));
            PlayerDecision decision;
            decision = mAiPlayerDecision;
            int bigBlind = gameMan.GetBigBlindValue();
            int bigBlindX5 = bigBlind * 5;
            short r = 0;
            // Random offset of up to 0.1 in either direction on the hole cards value
            r = FlMath.Random((short)0, (short)2000);
            F32 incompleteHandValue = new F32();
            if (r < 1000)
            {
                incompleteHandValue = basicIncompleteHandValue.Sub(F32.FromInt(r, 8).Div(10000));
            }
            else
            {
                incompleteHandValue = basicIncompleteHandValue.Add(F32.FromInt(r - 1000, 8).Div(10000));
            }
            // The random offset can push a weak value below zero, so it is clamped before scaling.
            if (incompleteHandValue.LessThan(F32.Zero(8)))
            {
                incompleteHandValue = F32.Zero(8);
            }
            F32 humanPlayerModif = new F32();
            // The factor is 1 + bluff factor / 10. Example: a human bluff factor of 2 makes it
            // 1.2, so the AI values its hands higher against that player.
            humanPlayerModif = F32.FromInt(gameMan.GetHumanPlayer().GetBluffFactor(), 8).Div(10).Add(F32.One(8));
            incompleteHandValue = incompleteHandValue.Mul(humanPlayerModif, 8);
            // Capped at one so the threshold and bet-size maths below stays within the range from
            // 0 to 1.
            if (incompleteHandValue.GreaterThan(F32.One(8)))
            {
                incompleteHandValue = F32.One(8);
            }
            int youCallChipAmount = 0;
            int minRaiseTotalValue = 0;
            int maxRaiseTotalValue = 0;
            boolean callIsAvailable = false;
            boolean raiseIsAvailable = false;
            boolean checkIsAvailable = false;
            boolean foundDecision = false;
            // Slot 0 of mPossibleDecision is skipped. Of the raise entries, the first one seen is
            // taken as the minimum total and a later one as the maximum total.
            for (i = 1; i < 4; i++)
            {
                PlayerDecision possibleDecision = mPossibleDecision[i];
                byte decisionType = possibleDecision.GetPlayerAction();
                if (decisionType == 2)
                {
                    callIsAvailable = true;
                    youCallChipAmount = possibleDecision.GetChip();
                }
                else if (decisionType == 4)
                {
                    int tempValue = possibleDecision.GetChip();
                    if (raiseIsAvailable)
                    {
                        maxRaiseTotalValue = tempValue;
                    }
                    else
                    {
                        minRaiseTotalValue = tempValue;
                    }
                    raiseIsAvailable = true;
                }
                else if (decisionType == 1)
                {
                    checkIsAvailable = true;
                }
            }
            // A pair: both hole cards have the same value. Together with an ace (value 12 here)
            // and a category of 2 or below, these are treated as strong starting hands.
            boolean lowCard1ValueIsEqualToHighCard2Value = (CardValue.GetValue(this.mHoleCards[0]) == CardValue.GetValue(this.mHoleCards[1]));
            boolean oneOfTheCardsIsAce = ((CardValue.GetValue(this.mHoleCards[0]) == 12) || (CardValue.GetValue(this.mHoleCards[1]) == 12));
            // Short stack of at most five big blinds. The choice is all or nothing, never a sized
            // raise.
            if (GetChip() <= bigBlindX5)
            {
                if (AIAlgo.GetHoleCategory(this.mHoleCards) > 2 && !lowCard1ValueIsEqualToHighCard2Value && !oneOfTheCardsIsAce)
                {
                    // Blind players with weak cards go on cheaply when nobody has bet or raised
                    // and the value is not above mTightnessThresh2: the small blind completes with
                    // a call and the big blind checks. Otherwise they push with the largest raise
                    // or call.
                    if (gameMan.GetSmallBlindPlayer() == this || gameMan.GetBigBlindPlayer() == this)
                    {
                        if (!gameMan.WasABetOrRaise() && !incompleteHandValue.GreaterThan(mTightnessThresh2))
                        {
                            if (gameMan.GetSmallBlindPlayer() == this)
                            {
                                decision.SetPlayerAction((byte) 2);
                                decision.SetChip(youCallChipAmount);
                            }
                            else
                            {
                                decision.SetPlayerAction((byte) 1);
                            }
                        }
                        else
                        {
                            if (raiseIsAvailable)
                            {
                                decision.SetPlayerAction((byte) 4);
                                decision.SetChip(maxRaiseTotalValue);
                            }
                            else
                            {
                                decision.SetPlayerAction((byte) 2);
                                decision.SetChip(youCallChipAmount);
                            }
                        }
                    }
                    else
                    {
                        // A weak short stack outside the blinds takes action 0.
                        decision.SetPlayerAction((byte) 0);
                    }
                }
                else
                {
                    // Strong short-stack hands push with the largest raise, or call when raising
                    // is not allowed.
                    if (raiseIsAvailable)
                    {
                        decision.SetPlayerAction((byte) 4);
                        decision.SetChip(maxRaiseTotalValue);
                    }
                    else
                    {
                        decision.SetPlayerAction((byte) 2);
                        decision.SetChip(youCallChipAmount);
                    }
                }
                foundDecision = true;
            }
            if (!foundDecision)
            {
                boolean proceedToSlowPlay = false;
                boolean proceedToBluff = false;
                // Each tendency times 1000 becomes the chance out of 1000 used for the slowplay
                // and bluff rolls. Both are rolled before either is needed.
                int monteCarloThreshold = mPreflopSlowplayTendency.Mul(1000).ToInt(8);
                if (FlMath.Random((short)0, (short)1000) <= monteCarloThreshold)
                {
                    proceedToSlowPlay = true;
                }
                monteCarloThreshold = mPreflopBluffTendency.Mul(1000).ToInt(8);
                if (FlMath.Random((short)0, (short)1000) <= monteCarloThreshold)
                {
                    proceedToBluff = true;
                }
                // By operator precedence this reads (not slowplaying and category of 2 or below),
                // or pair, or ace. A pair or an ace can therefore go all in even when a slowplay
                // was rolled.
                if (!proceedToSlowPlay && AIAlgo.GetHoleCategory(this.mHoleCards) <= 2 || lowCard1ValueIsEqualToHighCard2Value || oneOfTheCardsIsAce)
                {
                    if (DoIGoAllIn(incompleteHandValue, mPreflopAllInTendency))
                    {
                        if (raiseIsAvailable)
                        {
                            decision.SetPlayerAction((byte) 4);
                            decision.SetChip(maxRaiseTotalValue);
                        }
                        else
                        {
                            decision.SetPlayerAction((byte) 2);
                            decision.SetChip(youCallChipAmount);
                        }
                        foundDecision = true;
                    }
                }
                if (!foundDecision)
                {
                    // Below the first tightness threshold: the unraised big blind checks for free.
                    // Otherwise a successful bluff roll calls up to five big blinds, and anything
                    // else takes action 0.
                    if (incompleteHandValue.LessThan(mTightnessThresh1))
                    {
                        if (gameMan.GetBigBlindPlayer() == this && !gameMan.WasABetOrRaise())
                        {
                            decision.SetPlayerAction((byte) 1);
                        }
                        else
                        {
                            if (proceedToBluff)
                            {
                                if (youCallChipAmount <= bigBlindX5)
                                {
                                    decision.SetPlayerAction((byte) 2);
                                    decision.SetChip(youCallChipAmount);
                                }
                                else
                                {
                                    decision.SetPlayerAction((byte) 0);
                                }
                            }
                            else
                            {
                                decision.SetPlayerAction((byte) 0);
                            }
                        }
                    }
                    else if (incompleteHandValue.LessThan(mTightnessThresh2))
                    {
                        if (checkIsAvailable)
                        {
                            decision.SetPlayerAction((byte) 1);
                        }
                        else
                        {
                            if (proceedToBluff)
                            {
                                if (youCallChipAmount <= bigBlindX5)
                                {
                                    decision.SetPlayerAction((byte) 2);
                                    decision.SetChip(youCallChipAmount);
                                }
                                else
                                {
                                    decision.SetPlayerAction((byte) 0);
                                }
                            }
                            else if (gameMan.WasABetOrRaise())
                            {
                                decision.SetPlayerAction((byte) 0);
                            }
                            else
                            {
                                decision.SetPlayerAction((byte) 2);
                                decision.SetChip(youCallChipAmount);
                            }
                        }
                    }
                    else
                    {
                        // Above the second threshold a target chip amount is built, capped at 30
                        // big blinds (bigBlindX5 * 6).
                        int maxBetValue = bigBlindX5 * 6;
                        F32 incompleteHandSubTresh = new F32();
                        F32 totalHandZone = new F32();
                        F32 normalizedIncompleteHandSubTresh = new F32();
                        F32 totalBetValue = new F32();
                        incompleteHandSubTresh = incompleteHandValue.Sub(mTightnessThresh2);
                        totalHandZone = F32.FromInt(1, 8).Sub(mTightnessThresh2);
                        // Rescales the value to the range from 0 to 1 above the second threshold.
                        // Example: mTightnessThresh2 0.5 and value 0.75 give 0.25 / 0.5 = 0.5.
                        normalizedIncompleteHandSubTresh = incompleteHandSubTresh.Div(totalHandZone, 8);
                        totalBetValue = normalizedIncompleteHandSubTresh;
                        // Fifth power of the normalized hand value
                        for (i = 0; i < 4; i++)
                        {
                            totalBetValue = totalBetValue.Mul(normalizedIncompleteHandSubTresh, 8);
                        }
                        // The target is n^5 * max / 2 + n * aggressivity * max + big blind.
                        // Example: big blind 20 (max 600), n 0.5 and aggressivity 0.5 give 9.375 +
                        // 150 + 20 = 179.375.
                        totalBetValue = totalBetValue.Mul(maxBetValue / 2);
                        totalBetValue = totalBetValue.Add(normalizedIncompleteHandSubTresh.Mul(mPreflopAggressivity, 8).Mul(maxBetValue));
                        totalBetValue = totalBetValue.Add(F32.FromInt(bigBlind, 8));
                        if (totalBetValue.GreaterThan(F32.FromInt(maxBetValue, 8)))
                        {
                            totalBetValue = F32.FromInt(maxBetValue, 8);
                        }
                        F32 youCallF32 = new F32();
                        if (checkIsAvailable)
                        {
                            // When checking is allowed there is no call amount, so the big blind
                            // stands in as the cost of entering.
                            youCallF32 = F32.FromInt(bigBlind, 8);
                        }
                        else
                        {
                            youCallF32 = F32.FromInt(youCallChipAmount, 8);
                        }
                        F32 maxRaiseF32 = new F32();
                        if (raiseIsAvailable)
                        {
                            // The extra chips needed for the smallest raise, after subtracting
                            // what is already in this round. -1 marks that no raise is offered,
                            // which sends any target to the call branch below.
                            maxRaiseF32 = F32.FromInt(minRaiseTotalValue - this.GetChipInvolvedInCurrentBetRound(), 8);
                        }
                        else
                        {
                            maxRaiseF32 = F32.FromInt(-1, 8);
                        }
                        // A target under half the call price gets action 0. A target between half
                        // and the full call price calls.
                        if (totalBetValue.LessThan(youCallF32))
                        {
                            if (totalBetValue.LessThan(youCallF32.Div(2)))
                            {
                                decision.SetPlayerAction((byte) 0);
                            }
                            else
                            {
                                decision.SetPlayerAction((byte) 2);
                                decision.SetChip(youCallChipAmount);
                            }
                        }
                        else if (totalBetValue.LessThan(maxRaiseF32))
                        {
                            F32 callRaiseAgressivityLimitThresh = new F32();
                            callRaiseAgressivityLimitThresh = maxRaiseF32.Sub(youCallF32);
                            callRaiseAgressivityLimitThresh = callRaiseAgressivityLimitThresh.Div(2);
                            // The midpoint between the call price and the minimum-raise increment.
                            // Example: a call of 20 and an increment of 60 give 40, so targets
                            // below 40 check or call and higher targets raise the minimum, unless
                            // slowplaying, which calls.
                            callRaiseAgressivityLimitThresh = callRaiseAgressivityLimitThresh.Add(youCallF32);
                            if (totalBetValue.LessThan(callRaiseAgressivityLimitThresh))
                            {
                                if (checkIsAvailable)
                                {
                                    decision.SetPlayerAction((byte) 1);
                                }
                                else
                                {
                                    decision.SetPlayerAction((byte) 2);
                                    decision.SetChip(youCallChipAmount);
                                }
                            }
                            else if (proceedToSlowPlay)
                            {
                                decision.SetPlayerAction((byte) 2);
                                decision.SetChip(youCallChipAmount);
                            }
                            else
                            {
                                decision.SetPlayerAction((byte) 4);
                                decision.SetChip(minRaiseTotalValue);
                            }
                        }
                        else
                        {
                            if (maxRaiseF32.Equals(F32.FromInt(-1, 8)))
                            {
                                decision.SetPlayerAction((byte) 2);
                                decision.SetChip(youCallChipAmount);
                            }
                            else
                            {
                                F32 raiseTotalValue = new F32();
                                if (proceedToSlowPlay)
                                {
                                    if (checkIsAvailable)
                                    {
                                        decision.SetPlayerAction((byte) 1);
                                    }
                                    else
                                    {
                                        decision.SetPlayerAction((byte) 2);
                                        decision.SetChip(youCallChipAmount);
                                    }
                                }
                                else
                                {
                                    decision.SetPlayerAction((byte) 4);
                                    // The target is an added amount, so chips already in this
                                    // round are added to compare it with raise totals. Example:
                                    // 179.375 plus 0 becomes 17.9375 tens, which rounds to 18, so
                                    // 180 if it lies within the bounds.
                                    raiseTotalValue = totalBetValue.Add(F32.FromInt(this.GetChipInvolvedInCurrentBetRound(), 8));
                                    if (raiseTotalValue.GreaterThan(F32.FromInt(maxRaiseTotalValue, 8)))
                                    {
                                        decision.SetChip(maxRaiseTotalValue);
                                    }
                                    else if (raiseTotalValue.LessThan(F32.FromInt(minRaiseTotalValue, 8)))
                                    {
                                        decision.SetChip(minRaiseTotalValue);
                                    }
                                    else
                                    {
                                        // Round the raise to a multiple of 10
                                        raiseTotalValue = (raiseTotalValue.Div(10)).Round(8);
                                        raiseTotalValue = raiseTotalValue.Mul(10);
                                        if (raiseTotalValue.GreaterThan(F32.FromInt(maxRaiseTotalValue, 8)))
                                        {
                                            decision.SetChip(maxRaiseTotalValue);
                                        }
                                        else if (raiseTotalValue.LessThan(F32.FromInt(minRaiseTotalValue, 8)))
                                        {
                                            decision.SetChip(minRaiseTotalValue);
                                        }
                                        else
                                        {
                                            decision.SetChip(raiseTotalValue.ToInt(8));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A safety net: a hand of category 2 or below never ends with action 0
                    // preflop; it calls or checks instead.
                    if (decision.GetPlayerAction() == 0)
                    {
                        if (AIAlgo.GetHoleCategory(this.mHoleCards) <= 2)
                        {
                            if (callIsAvailable)
                            {
                                decision.SetPlayerAction((byte) 2);
                                decision.SetChip(youCallChipAmount);
                            }
                            else if (checkIsAvailable)
                            {
                                decision.SetPlayerAction((byte) 1);
                            }
                        }
                    }
                }
            }
            mustDecide = false;
            // Runs after every path, so a call or raise that needs the whole stack becomes action
            // 5.
            SetDecisionAllInIfNeeded();
        }
        while (mustDecide);
    }

    /**
     * Post-preflop decision. The do-while runs exactly once. mEHS for the current round is
     * overwritten during the method and put back to its saved value at the end.
     */
    public void TakeFlopDecision(TexasGameManager gameMan)
    {
        boolean mustDecide;
        do
        {
            // This step must map to round 0, 1 or 2; TakeDecision only sends hand steps 5, 7 and 9
            // here.
            byte currentBettingRound = TexasGameManager.GetHandStepAsComputingRound(gameMan.GetTexasHandStep());
            PlayerDecision decision;
            decision = mAiPlayerDecision;
            int bigBlind = gameMan.GetBigBlindValue();
            int smallBlind = gameMan.GetSmallBlindValue();
            int bigBlindX5 = bigBlind * 5;
            boolean isAllIn = false;
            boolean isShortStack = false;
            boolean checkIsAvailable = false;
            boolean callIsAvailable = false;
            boolean raiseIsAvailable = false;
            int minClicOnRaiseWidgetValue = 0;
            int maxClicOnRaiseWidgetValue = 0;
            boolean hasBetOrRaised = false;
            if (!mHSWasModifiedDuringCurrentBettingRound)
            {
                // Raise the hand strength to the power of the number of opponents
                F32 savedHS = mHS[currentBettingRound];
                // The loop runs (players in hand - 2) times, so HS becomes HS to the power
                // (players - 1). Example: 4 players and HS 0.8 give 0.8^3 = 0.512. With two
                // players the loop does not run.
                for (int i = 0; i < gameMan.GetNbOfPlayersInTheHand() - 2; i++)
                {
                    mHS[currentBettingRound] = mHS[currentBettingRound].Mul(savedHS, 8);
                }
                mHSWasModifiedDuringCurrentBettingRound = true;
            }
            if (mHP[currentBettingRound].GreaterOrEqual(F32.Zero(8)))
            {
                // Same effective-strength formula as GetEHS, applied to the opponent-adjusted HS.
                mEHS[currentBettingRound] = mHS[currentBettingRound].Add(F32.FromInt(1, 8).Sub(mHS[currentBettingRound]).Mul(mHP[currentBettingRound], 8));
            }
            else
            {
                mEHS[currentBettingRound] = mHS[currentBettingRound];
            }
            int youNeedToCallValue = 0;
            for (int i = 1; i < 4; i++)
            {
                PlayerDecision possibleDecision = mPossibleDecision[i];
                byte decisionType = possibleDecision.GetPlayerAction();
                if (decisionType == 2)
                {
                    callIsAvailable = true;
                    youNeedToCallValue = possibleDecision.GetChip();
                }
                else if (decisionType == 3 || decisionType == 4)
                {
                    raiseIsAvailable = true;
                    int decisionChipValue = possibleDecision.GetChip();
                    if (hasBetOrRaised)
                    {
                        maxClicOnRaiseWidgetValue = decisionChipValue;
                    }
                    else
                    {
                        minClicOnRaiseWidgetValue = decisionChipValue;
                    }
                    hasBetOrRaised = true;
                }
                else if (decisionType == 1)
                {
                    checkIsAvailable = true;
                }
            }
            if (GetChip() <= bigBlindX5)
            {
                isShortStack = true;
            }
            TexasPokerTable pokerTable = (TexasPokerTable)gameMan.GetPokerTable();
            boolean proceedToBluff = false;
            int monteCarloThreshold = 0;
            F32 savedEHS = new F32();
            // Saved so the 0.8 strength forced during a bluff lasts for this decision only; it is
            // put back before returning.
            savedEHS = mEHS[currentBettingRound];
            F32 tempHS = new F32();
            // The value of the community cards alone, with no hole cards, drives both the bluff
            // chance and the bluff all-in chance.
            tempHS = HandCalculator.GetIncompleteHandValue(pokerTable.GetCommunityCards(), pokerTable.GetCommunityCardsCount());
            if (DoIBluff(tempHS, currentBettingRound, (int)(gameMan.GetNbOfPlayersInTheHand() - 1))
                && !mHasBluffedInBettingRound && !isShortStack)
            {
                proceedToBluff = true;
                mHasBluffedInBettingRound = true;
                // Play the bluff as if holding a strong hand
                mEHS[currentBettingRound] = F32.FromInt(800, 8);
                mEHS[currentBettingRound] = mEHS[currentBettingRound].Div(1000);
                monteCarloThreshold = tempHS.Mul(mFlopAllInTendency, 8).Mul(1000).ToInt(8);
                if (FlMath.Random((short)0, (short)1000) <= monteCarloThreshold)
                {
                    isAllIn = true;
                }
            }
            else if (!mHasCheckRaised && !mCheckRaising && !mSlowPlaying)
            {
                if (DoISlowPlayOrCheckRaise(currentBettingRound))
                {
                    if (gameMan.WasABetOrRaise())
                    {
                        mSlowPlaying = true;
                    }
                    else
                    {
                        if (FlMath.Random((short)0, (short)1000) < 500)
                        {
                            mCheckRaising = true;
                        }
                        else
                        {
                            mSlowPlaying = true;
                        }
                    }
                }
            }
            if (mCheckRaising)
            {
                // Both plans lapse once the effective strength falls below mMinForCheckRaise or
                // the last computing round (2) is reached.
                mCheckRaising = (mEHS[currentBettingRound].GreaterOrEqual(mMinForCheckRaise)) && (currentBettingRound < 2);
            }
            if (mSlowPlaying)
            {
                mSlowPlaying = (mEHS[currentBettingRound].GreaterOrEqual(mMinForCheckRaise)) && (currentBettingRound < 2);
            }
            int effectivePot = pokerTable.GetEffectivePotOfPlayer(this);
            if (gameMan.WasABetOrRaise())
            {
                if (raiseIsAvailable && !mSlowPlaying)
                {
                    // Having already put chips into this round blocks any further raise, so at
                    // most one raise per betting round comes from this path. Otherwise a raise
                    // needs DoIRaise, or an active bluff.
                    if (!(DoIRaise(youNeedToCallValue, effectivePot, currentBettingRound) || proceedToBluff)
                        || this.GetChipInvolvedInCurrentBetRound() != 0)
                    {
                        // Short stacks never call here. They get action 0 unless they raised in
                        // the else branch.
                        if (DoICall(youNeedToCallValue, effectivePot, currentBettingRound) && !isShortStack)
                        {
                            decision.SetPlayerAction((byte) 2);
                            decision.SetChip(youNeedToCallValue);
                        }
                        else
                        {
                            decision.SetPlayerAction((byte) 0);
                        }
                    }
                    else
                    {
                        // Carrying out a check-raise moves it into mHasCheckRaised, so it cannot
                        // start again this hand.
                        if (mCheckRaising)
                        {
                            mCheckRaising = false;
                            mHasCheckRaised = true;
                        }
                        decision.SetPlayerAction((byte) 4);
                        if (isAllIn || isShortStack || DoIGoAllIn(mEHS[currentBettingRound], mFlopAllInTendency))
                        {
                            decision.SetChip(maxClicOnRaiseWidgetValue);
                        }
                        else
                        {
                            F32 aggressivityNormalized = mFlopAggressivity;
                            aggressivityNormalized = aggressivityNormalized.Mul(2);
                            // Raise size is pot * EHS * (2 * flop aggressivity) plus chips already
                            // in. Example: pot 400, EHS 0.6 and aggressivity 0.5 give 400 * 0.6 *
                            // 1 = 240.
                            int raiseAmount = (F32.FromInt(effectivePot, 8).Mul(mEHS[currentBettingRound], 8).Mul(aggressivityNormalized, 8).ToInt(8)) + GetChipInvolvedInCurrentBetRound();
                            if (raiseAmount < minClicOnRaiseWidgetValue)
                            {
                                raiseAmount = minClicOnRaiseWidgetValue;
                            }
                            else if (raiseAmount > maxClicOnRaiseWidgetValue)
                            {
                                raiseAmount = maxClicOnRaiseWidgetValue;
                            }
                            else
                            {
                                // Only amounts already within bounds are rounded down to a
                                // multiple of the small blind; amounts outside are clamped without
                                // rounding.
                                raiseAmount = ValidateBetRaiseAmount(raiseAmount, minClicOnRaiseWidgetValue, maxClicOnRaiseWidgetValue, smallBlind);
                            }
                            decision.SetChip(raiseAmount);
                        }
                    }
                    // Cleared on every raise-available path, so a check-raise plan ends once the
                    // player has faced a bet.
                    mCheckRaising = false;
                }
                else
                {
                    // By precedence this reads: a normal stack calls when DoICall agrees; a short
                    // stack calls only when DoICall agrees and the call is its whole stack; and a
                    // slowplay always calls.
                    if (!isShortStack && DoICall(youNeedToCallValue, effectivePot, currentBettingRound)
                        || isShortStack && DoICall(youNeedToCallValue, effectivePot, currentBettingRound)
                        && youNeedToCallValue == GetChip() || mSlowPlaying)
                    {
                        decision.SetPlayerAction((byte) 2);
                        decision.SetChip(youNeedToCallValue);
                    }
                    else
                    {
                        decision.SetPlayerAction((byte) 0);
                    }
                }
            }
            else
            {
                if (mCheckRaising)
                {
                    // Checks, leaving a bet open for the later raise that DoIRaise forces.
                    decision.SetPlayerAction((byte) 1);
                }
                else if (mSlowPlaying)
                {
                    decision.SetPlayerAction((byte) 3);
                    F32 temp = new F32();
                    // A slowplay bets 15% of the pot. Example: pot 300 gives 45, which becomes 40
                    // when the small blind is 10 and 45 lies within the widget bounds.
                    temp = F32.FromInt(15, 8).Div(100);
                    int betValue = (F32.FromInt(effectivePot, 8).Mul(temp, 8).ToInt(8));
                    if (betValue < minClicOnRaiseWidgetValue)
                    {
                        betValue = minClicOnRaiseWidgetValue;
                    }
                    else if (betValue > maxClicOnRaiseWidgetValue)
                    {
                        betValue = maxClicOnRaiseWidgetValue;
                    }
                    else
                    {
                        betValue = ValidateBetRaiseAmount(betValue, minClicOnRaiseWidgetValue, maxClicOnRaiseWidgetValue, smallBlind);
                    }
                    decision.SetChip(betValue);
                }
                else if (DoIBet(currentBettingRound) || proceedToBluff)
                {
                    decision.SetPlayerAction((byte) 3);
                    if (isAllIn || DoIGoAllIn(mEHS[currentBettingRound], mFlopAllInTendency) || isShortStack)
                    {
                        decision.SetChip(maxClicOnRaiseWidgetValue);
                    }
                    else
                    {
                        // Unlike the raise size, this bet is pot * EHS * aggressivity with no
                        // doubling.
                        int possibleAmountToRaise = (F32.FromInt(effectivePot, 8).Mul(mEHS[currentBettingRound], 8).Mul(mFlopAggressivity, 8).ToInt(8));
                        if (possibleAmountToRaise < minClicOnRaiseWidgetValue)
                        {
                            possibleAmountToRaise = minClicOnRaiseWidgetValue;
                        }
                        else if (possibleAmountToRaise > maxClicOnRaiseWidgetValue)
                        {
                            possibleAmountToRaise = maxClicOnRaiseWidgetValue;
                        }
                        else
                        {
                            possibleAmountToRaise = ValidateBetRaiseAmount(possibleAmountToRaise, minClicOnRaiseWidgetValue, maxClicOnRaiseWidgetValue, smallBlind);
                        }
                        decision.SetChip(possibleAmountToRaise);
                    }
                }
                else
                {
                    short r = FlMath.Random((short)0, (short)1000);
                    // The close-hand player takes a small stab about 40% of the time, betting a
                    // fifth of the pot: a pot of 500 gives 100, then clamped and rounded by the
                    // small blind.
                    if (gameMan.GetCloseHandPlayer() == this && r < 400)
                    {
                        // Small bet of a fifth of the pot
                        int amountToRaise = effectivePot;
                        amountToRaise = amountToRaise * 200 / 1000;
                        amountToRaise = ValidateBetRaiseAmount(amountToRaise, minClicOnRaiseWidgetValue, maxClicOnRaiseWidgetValue, smallBlind);
                        decision.SetChip(amountToRaise);
                        decision.SetPlayerAction((byte) 3);
                    }
                    else
                    {
                        decision.SetPlayerAction((byte) 1);
                    }
                }
            }
            // Puts back the EHS saved before any bluff override.
            mEHS[currentBettingRound] = savedEHS;
            mustDecide = false;
            SetDecisionAllInIfNeeded();
        }
        while (mustDecide);
    }

    /**
     * Converts a call, bet or raise that empties the stack into action 5. Raise chips are totals
     * for the round, so the chips already committed are taken off first. Example: 300 chips, 50
     * already in, raise total 350 gives 350 - 50 = 300 and a remainder of 0, so the action becomes
     * 5.
     */
    public void SetDecisionAllInIfNeeded()
    {
        PlayerDecision decision = mAiPlayerDecision;
        byte decisionType = decision.GetPlayerAction();
        if (decisionType == 2 || decisionType == 3 || decisionType == 4)
        {
            int decisionChipValue = decision.GetChip();
            int chipsToSubstract = (decisionType == 4) ? mChipInvolvedInCurrentBetRound : 0;
            decisionChipValue -= chipsToSubstract;
            int newPot = mChips - decisionChipValue;
            if (newPot + mChipInvolvedInCurrentBetRound == 0 || newPot == 0)
            {
                decision.SetPlayerAction((byte) 5);
            }
        }
    }

    /**
     * Loads personality tuning at once.
     */
    public PokerPlayerAI(Character character) {
        this(character, false);
    }

    /**
     * Marks the round ready; round must be 0, 1 or 2.
     */
    public void SetMetricsReadyForComputingRound(byte round)
    {
        SetMetricsReadyForComputingRound(round, true);
    }

}
