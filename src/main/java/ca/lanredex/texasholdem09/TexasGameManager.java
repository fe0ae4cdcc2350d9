/*
 * Runs a Texas hold'em hand as a state machine over mHandStep. InitializeGame picks a random
 * dealer seat, and InitializeHand resets the round figures and places the button and blinds.
 * MakePlayersPostBlinds forces the blinds, and the Deal methods add community cards and open each
 * betting round. Every player decision goes through ExecuteActivePlayerDecision, which moves chips
 * into the table's pots and tracks the call amount, the minimum raise and side pots. Within this
 * class, only ResolveNewEvent marks a round finished, and it hands over to
 * UpdateHandStepAfterEvent to advance the step or end the hand.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlMath;
import ca.lanredex.flight.FlString;

/**
 * Extends PokerGameManager and reads and writes its fields (mPokerTable, mActivePlayer,
 * mChipToCall, mMinChipToRaiseTo, mChipToCallLastTrueRaise, mCloseHandPlayer and others) directly.
 */
public class TexasGameManager extends PokerGameManager
{
    /**
     * Hand steps in the order a hand passes through them. The Deal methods jump from a deal step
     * straight to the matching bet step, while UpdateHandStepAfterEvent sets the deal steps
     * between rounds.
     */
    public static final byte startHand     = 0;
    public static final byte betBlind      = 1;
    public static final byte dealPreflop   = 2;
    public static final byte betPreflop    = 3;
    public static final byte dealFlop      = 4;
    public static final byte betFlop       = 5;
    public static final byte dealTurn      = 6;
    public static final byte betTurn       = 7;
    public static final byte dealRiver     = 8;
    public static final byte betRiver      = 9;
    public static final byte showdown      = 10;
    /**
     * Reached when only one player has not folded; pots are resolved without valuing any hand.
     */
    public static final byte winWithoutShowdown = 11;
    public static final byte handConcluded = 12;
    /**
     * Count of the steps above, one more than handConcluded.
     */
    public static final byte texasHandStepCount = 13;
    
    /**
     * Seats and refills computer players through FillTable and RefillTable, and is saved and
     * loaded together with the table.
     */
    public CharacterManager mCharacterManager;      //Owned
    /**
     * Set by InitializeHand once the table reports heads-up changes applied, and cleared only by
     * InitializeGame or Load, so it stays on for the rest of a game.
     */
    public boolean          mInHeadsupMode;
    /**
     * Source of the blind values, initial stack, minimum bet and hand counter.
     */
    public TexasRules       mTexasRules;            //Owned
    /**
     * Current hand step, saved and restored as a raw byte.
     */
    public byte             mHandStep;
    /**
     * Chosen by DetermineSpecialPlayers each hand; Save stores them as seat indices, which Load
     * maps back to players once the table is loaded.
     */
    public PokerPlayer      mSmallBlindPlayer;
    public PokerPlayer      mBigBlindPlayer;
    
    /**
     * Texts for action codes 0 to 7, indexed by action; null until GetEntryPoints runs, and null
     * again after Unload.
     */
    public FlString[]       mPossiblePlayerActionsStrings;    //NotOwned
    
    /**
     * Starts at startHand with a fresh rules object, a TexasPokerTable held in the inherited
     * mPokerTable, and a new character manager.
     */
    public TexasGameManager()
    {
        super();
        mPossiblePlayerActionsStrings = null;
        
        mTexasRules   = new TexasRules();
        mHandStep     = startHand;
        mPokerTable   = new TexasPokerTable();
        mCharacterManager = new CharacterManager();
    }
 
    public void destruct()
    {
    }

    /**
     * Returns the instance kept by the game factory rather than creating one.
     */
    public static TexasGameManager Get()
    {
        return GameApp.Get().GetGameFactory().GetTexasManager();
    }
    
    /**
     * Drops the action strings, the blind players, the table and the character manager. Afterwards
     * mPokerTable and mCharacterManager are null, so methods that use them must not run until they
     * are set again.
     */
    public void ReleaseResources()
    {
        super.ReleaseResources();
        
        //*** Release what was loaded at startup ***
        Unload();
        
        //*** Release dynamically loaded data ***
        mSmallBlindPlayer = null;
        mBigBlindPlayer   = null;
        
        // The table's resources are unloaded before its reference is dropped.
        if (mPokerTable != null) {
            mPokerTable.UnloadResources();
            mPokerTable = null;
            mPokerTable = null;
        }
        
        if (mCharacterManager != null) mCharacterManager = null;
    }
    
    public void GetEntryPoints()
    {
        // Loads a string package by id, copies the action entries out of it, then hands the
        // package back.
        MetaPackage stringPackage = GameLibrary.GetPackage(1081377);
        ca.lanredex.flight.Package pkg = stringPackage.GetPackage();
        
        // One entry per action code handled in ExecuteActivePlayerDecision, from 0 (fold) through
        // 7 (big blind).
        final int playerActionCount = 8;
        
        mPossiblePlayerActionsStrings = new FlString[playerActionCount];
        for (int i = 0; i < playerActionCount; ++i) {
            FlString dummy = mPossiblePlayerActionsStrings[i];
            // Action strings are stored consecutively starting at entry point 33
            mPossiblePlayerActionsStrings[i] = FlString.Cast(pkg.GetEntryPoint(33 + i), null);
        }
        
        GameLibrary.ReleasePackage(stringPackage);
    }
    
    public void Unload()
    {
        mPossiblePlayerActionsStrings = null;
    }
    
    /**
     * Reinitializes the rules with no arguments, unlike Load, which passes in a saved hand
     * counter.
     */
    public void ResetRules()
    {
        mTexasRules.Initialize();
    }
    
/**
 * Maps a post-flop betting step to a round index: betFlop gives 0, betTurn 1 and betRiver 2. Every
 * other step, betPreflop included, gives -1.
 */
public static byte GetHandStepAsComputingRound(byte handStep)
{
    switch(handStep)
    {
        case betFlop:
        return 0;

        case betTurn:
        return 1;

        case betRiver:
        return 2;

        default:
        return -1; // not a post flop betting round
    }
}
    
    public byte GetTexasHandStep()
    {
        return mHandStep;
    }
    
    /**
     * Sends both blinds through the normal decision path, so chips, pots and the call amount
     * change as they would for any other action. Preflop betting is opened afterwards only if
     * someone can still act.
     */
    public void MakePlayersPostBlinds()
    {
        mHandStep = betBlind;
        
        //
        //  Post Small Blind
        //
        PlayerDecision decision = new PlayerDecision();
        decision.SetPlayerAction((byte)6);
        // A short stack posts everything it has: with a small blind of 50 and a stack of 30, the
        // decision carries 30.
        if (mSmallBlindPlayer.GetChip() < mTexasRules.GetSmallBlindValue()) {
            decision.SetChip(mSmallBlindPlayer.GetChip());
        }
        else {
            decision.SetChip(mTexasRules.GetSmallBlindValue());
        }
        mSmallBlindPlayer.SetDecision(decision);
        
        // The active player is set first, because ExecuteActivePlayerDecision works only on
        // mActivePlayer.
        SetActivePlayer(mSmallBlindPlayer);
        // Action 6 is kept out of the tests against mCloseHandPlayer and IsBetRoundNeeded, so the
        // small blind alone does not close the round through those tests.
        ExecuteActivePlayerDecision();
        
        //
        //  Post Big Blind
        //
        decision.SetPlayerAction((byte)7);
        if (mBigBlindPlayer.GetChip() < mTexasRules.GetBigBlindValue()) {
            decision.SetChip(mBigBlindPlayer.GetChip());
        }
        else {
            decision.SetChip(mTexasRules.GetBigBlindValue());
        }
        mBigBlindPlayer.SetDecision(decision);
        
        SetActivePlayer(mBigBlindPlayer);
        // Executing action 7 also fixes the round's call and minimum raise to the rule value, even
        // when the big blind was posted short.
        ExecuteActivePlayerDecision();
            
        // When betting is still needed, the step switches to betPreflop and the round is set up.
        // If setup shows that no one can act after all, the round resolves at once.
        if (IsBetRoundNeeded()) {
            mHandStep = betPreflop;
            InitializeBetRound();
            if (!IsBetRoundNeeded()) {
                ResolveNewEvent();
            }        
        }
        
    }
    
    /**
     * Applies the active player's stored decision. For bets, raises and blinds the decision chip
     * is the total the player puts in this round, while for a call it is the amount to add. The
     * method updates the call, raise and side-pot state, moves the chips, then either closes the
     * round or passes the turn on.
     */
    public void ExecuteActivePlayerDecision()
    {
        byte action         = mActivePlayer.GetDecision().GetPlayerAction();
        int chipAmountToAdd = 0;
        boolean bIsCall     = false;
        int soundFx         = 25; // no sound
        
        switch(action)
        {
            case 0: // fold
            soundFx = 16;
            // State 2 is what a fold sets; SetPlayerHandValues and the AI-metrics check below both
            // test for it.
            mActivePlayer.SetState((byte)2);
            if (mActivePlayer.IsPlayerHuman()) {
                GameApp.Get().GetStatistics().OnFold();
            }
            break;
            
            case 1: // check
            soundFx = 15;
            break;
            
            // Codes 3 to 5 share one path. Only an amount above the current call counts as a real
            // bet or raise; anything else is handled as a call.
            case 3: // bet / raise
            case 4:
            case 5:
            if (mChipToCall < mActivePlayer.GetDecision().GetChip())
            {
                //Checking who's the player involve in this bet round...
                //--------------------------------------------------------
                
                mCloseHandPlayer = GetRightActivePlayer();        
                
                //*** STEP #1 - Initialise variables ***
                int maxChipToRaiseTo;
                // A complete raise clears mCannotReRaisePlayer, lifts mMinChipToRaiseTo when the
                // new figure is not lower, and moves mChipToCallLastTrueRaise to the new call. An
                // incomplete raise leaves both limits alone and, if no one is marked yet, marks
                // the previous bettor in mCannotReRaisePlayer.
                int minRaiseIncMinusOne;
                // Both values are measured from mChipToCallLastTrueRaise, the call amount set by
                // the last complete raise; comparing them separates a full raise from a short one.
                int raiseIncMinusOne;
                
                //*** STEP #2 - Update min ***
                maxChipToRaiseTo = (2 * mActivePlayer.GetDecision().GetChip()) - mChipToCall;
               
                //*** STEP #3 - Determine if we have an incomplete raise or a complete raise ***
                // Half of the last full raise increment, rounded up
                minRaiseIncMinusOne = (mMinChipToRaiseTo + 1 - mChipToCallLastTrueRaise) / 2;
                // Big blind 100 preflop: call 100, minimum raise-to 200, last true raise 100.
                // Raising to 300 gives a next minimum of 2*300-100 = 500, a threshold of
                // (200+1-100)/2 = 50 and an increment of 200, so the raise is complete. A raise
                // from 300 to 350 against a minimum of 500 gives a threshold of (500+1-300)/2 =
                // 100 and an increment of 50, so it is incomplete.
                raiseIncMinusOne = mActivePlayer.GetDecision().GetChip() - mChipToCallLastTrueRaise;
               
                //*** STEP #4 - Update mChipToCall ***
                mChipToCall = mActivePlayer.GetDecision().GetChip();
               
                //*** Close side pot if necessary ***
                if (mPotentialSidePotPlayer != null)
                {
                    // A side-pot player is pending from earlier in the round, and this raise goes
                    // past that player. The current pot closes with that player as its last
                    // bettor, and further chips go to the next pot.
                    SetLastPlayerToBetOrRaiseForCurrentPot(mPotentialSidePotPlayer);
                    mPotentialSidePotPlayer = null;
                    mPokerTable.IncrementCurrentPotIdx();
                }
                
                //*** STEP #5 - Check if we have an incomplete raise ***
                if( raiseIncMinusOne >= minRaiseIncMinusOne )
                {
                    //*** Clear flags that prevent re-raising ***
                    mCannotReRaisePlayer = null;
                    
                    //*** STEP #6 - Compare current min with value substracted from total bet amount minus call amount ***
                    if( maxChipToRaiseTo >= mMinChipToRaiseTo )
                    {
                        //*** Update min to raise to, frozen by 'mChipToCallLastTrueRaise' ***
                        mMinChipToRaiseTo = maxChipToRaiseTo;
                    }
                    
                    //*** Memorize amount raised ***
                    mChipToCallLastTrueRaise = mChipToCall;
                }
                else if (mCannotReRaisePlayer == null)
                {
                    //*** Incomplete raise: remember the last player to bet or raise,
                    //*** that player may not be allowed to re-raise
                    mCannotReRaisePlayer = GetLastPlayerToBetOrRaiseForCurrentPot();
                }
                
                //*** Set last player to raise or bet only if it was a bet or a raise ***
                SetLastPlayerToBetOrRaiseForCurrentPot(mActivePlayer);
            }
            else
            {
                //The amount does not exceed the call, it is treated as a call
                bIsCall = true;
            }
            // fall through to put the chips in the pot
            
            case 2: // call
            // Calls and blinds share the chip-moving code with the bets and raises that fall
            // through from above.
            case 6: // small blind
            case 7: // big blind
            soundFx = 17;
            // Raises and blinds carry the round total, so chips already in this round are taken
            // off: raising to 300 after posting a 100 big blind adds 200. A call, or a bet that
            // only matched the call, adds its chip value unchanged.
            chipAmountToAdd = mActivePlayer.GetDecision().GetChip();
            if (action != 2 && !bIsCall)
            {
                chipAmountToAdd -= mActivePlayer.GetChipInvolvedInCurrentBetRound();
            }
            // The table records the chips against the player's seat, and the player's stack drops
            // by the same amount.
            mPokerTable.AddToPot(mPokerTable.GetSeatOfPlayer(mActivePlayer), chipAmountToAdd);
            mActivePlayer.RemoveChip(chipAmountToAdd);
            
            // When the player ends up in state 4, the last bettor is kept as the pending side-pot
            // player. After a call or a blind, the pot index moves on at once and the last bettor
            // is restored. After a real raise, the active player is already the last bettor, so
            // the pot stays open until a later raise closes it above.
            if (mActivePlayer.GetState() == 4)
            {
                mPotentialSidePotPlayer = GetLastPlayerToBetOrRaiseForCurrentPot();
                if (action == 2 || bIsCall || action == 7 || action == 6)
                {
                    mPokerTable.IncrementCurrentPotIdx();
                    SetLastPlayerToBetOrRaiseForCurrentPot(mPotentialSidePotPlayer);
                    mPotentialSidePotPlayer = null;
                }
            }
            
            // The round's figures are then fixed from the rule value: with a big blind of 100, the
            // call is 100 and the minimum raise-to is 200, whatever the player actually posted.
            if (action == 7)
            {
                mChipToCall = mTexasRules.GetBigBlindValue();
                mChipToCallLastTrueRaise = mChipToCall;
                mMinChipToRaiseTo = mChipToCall * 2;
            }
            break;
            
            default:
            break;
        }
        
        // Actions with no case of their own keep the default and play nothing.
        if (25 != soundFx) {
            // Now Actually Play the Sound
            GameApp.Get().GetMediaPlayer().PlayGameSceneSoundFX(soundFx);
        }

        //AI players that can no longer act stop computing their metrics
        if(!mActivePlayer.IsPlayerHuman() 
                && (mActivePlayer.GetState() == 2
                    || mActivePlayer.GetState() == 4))
        {
            ((PokerPlayerAI)mActivePlayer).SetComputeMetrics(false);
        }
        
        //Check if last to play was just close the round
        if ((mActivePlayer == mCloseHandPlayer) 
            && ((action == 2)
                    || bIsCall
                    || (action == 1)
                    || (action == 0)))
        {
            // The closing player has checked, called or folded, so no one is left to answer a bet.
            // ResolveNewEvent sets mBetRoundIsFinish, which makes both checks below skip.
            ResolveNewEvent();
        }
        
        //Check if we need to play another player
        if (!mBetRoundIsFinish)
        {
            // If there is no other active player to the left, no one can respond, so the round
            // ends.
            if (!UpdateNextActivePlayer())
            {
                ResolveNewEvent();
            }
        }
        
        //Special case when we try to close, but we should give a chance to the other player (ex: Blind bet)
        if ((action != 6)
            && !mBetRoundIsFinish
            && !IsBetRoundNeeded())
        {
            // Even when someone is due to move, the round ends once IsBetRoundNeeded says no more
            // betting is possible. Action 6 is kept out of this test.
            ResolveNewEvent();
        }
    }
    
    public void DealCardsToAllPlayers()
    {
        // Seats 0 to the starting-player count minus one are visited. Each player still in the
        // hand has their prepared next hole cards made current.
        int nbOfStartingPlayers = mPokerTable.GetNbOfStartingPlayers();
        
        for(byte i = 0; i < nbOfStartingPlayers; i++)
        {
            PokerPlayer player = mPokerTable.GetPlayerSeatedAt(i);
            if (player.IsPlayerInTheHand())
            {
                player.SwitchNextHoleCardToCurrent();
            }            
        }
        GameApp.Get().GetStatistics().OnHandDealt();
    }
    
    public void DetermineSpecialPlayers()
    {
        // Moves the button one active player left, then takes the next two active players as small
        // and big blind. Each step sets the active player first because GetLeftActivePlayer
        // searches from it, so the active player is left changed when this returns.
        PokerPlayer previousBigBlind = mBigBlindPlayer;
        PokerPlayer key;
        
        //Find the dealer button (if first hand, it should already be selected)
        key = mDealerButtonPlayer;
        
        SetActivePlayer(key);
        mDealerButtonPlayer = GetLeftActivePlayer();
        
        //Find the small blind
        key = mDealerButtonPlayer;
        
        SetActivePlayer(key);
        mSmallBlindPlayer = GetLeftActivePlayer();
        
        //Find the big blind
        key = mSmallBlindPlayer;
        
        SetActivePlayer(key);
        
        mBigBlindPlayer = GetLeftActivePlayer();
        
        //Check if we have only two players
        if (mDealerButtonPlayer == mBigBlindPlayer)
        {
            // With two players the big blind would land back on the button. Instead the button
            // posts the small blind and the other player posts the big blind.
            mActivePlayer = mDealerButtonPlayer;
            mBigBlindPlayer = GetLeftActivePlayer();
            mSmallBlindPlayer = mDealerButtonPlayer;
        }
        
        //Avoid the same player posting the big blind twice in a row
        if (previousBigBlind == mBigBlindPlayer)
        {
            // Starts again from the small blind and takes the next active player to its left as
            // the big blind.
            mBigBlindPlayer = mDealerButtonPlayer;
            mBigBlindPlayer = mSmallBlindPlayer;
            mActivePlayer = mBigBlindPlayer;
            mBigBlindPlayer = GetLeftActivePlayer();
        }
    }
    
    /**
     * Clears the table, leaves heads-up mode and picks a random button seat.
     * DetermineSpecialPlayers, run from InitializeHand, moves the button one active player left
     * before the hand is played.
     */
    public void InitializeGame()
    {
        super.InitializeGame();
        
        //Clear table pot and cards
        mPokerTable.CloseTable();

        mInHeadsupMode = false;
        mHandStep = startHand;
        mPokerTable.ResetNextData();
            
        //The dealer button is randomly set
        byte dealer = (byte)FlMath.Random((short)0,
                                    (short)(mPokerTable.GetNbOfStartingPlayers() - 1));
        // The random value is drawn over seat indices 0 to the starting-player count minus one.
        mDealerButtonPlayer = mPokerTable.GetPlayerSeatedAt(dealer);
        
        // Reset players
        mPokerTable.ResetForNextHand();
    }
    
    /**
     * Resets the round figures and the eliminated list, then places the button and blinds.
     * Heads-up mode is switched on once the table reports it applied its heads-up changes. Nothing
     * here switches it off, so the table is asked only until that first happens.
     */
    public void InitializeHand()
    {
        super.InitializeHand();

        mHandStep = startHand;
        mEliminatedPlayerArray.Clear();

        mMinChipToRaiseTo           = 0;
        mChipToCall                 = 0;
        mChipToCallLastTrueRaise    = 0;
        mBetRoundIsFinish           = false;
        
        DetermineSpecialPlayers();

        if (!mInHeadsupMode)
        {
            mInHeadsupMode = mPokerTable.ApplyHeadsupModifIfNeeded();
        }
    }
    
    /**
     * Rebuilds the eliminated list in seat order, adding each player with a stack of 0 and a state
     * other than 0. GetEliminatedPlayer therefore returns the highest such seat first.
     */
    public void FlagEliminatedPlayers()
    {
        mEliminatedPlayerArray.Clear();
        int nbOfStartingPlayers = mPokerTable.GetNbOfStartingPlayers();

        for(short i = 0; i < nbOfStartingPlayers; i++)
        {
            PokerPlayer player = mPokerTable.GetPlayerSeatedAt((byte)i);
            if (player.GetChip() == 0)
            {
                if (player.GetState() != 0) 
                {
                    mEliminatedPlayerArray.Insert(player);
                }
            }                               
        }
    }
    
    /**
     * Notifies the rules and statistics, resets the players for the next hand and marks the hand
     * as concluded.
     */
    public void FinalizeHand()
    {
        mTexasRules.OnHandCompleted();
        GameApp.Get().GetStatistics().OnHandCompleted();

        // cleaning players for next repeating hand
        mPokerTable.ResetForNextHand();
        mHandStep = handConcluded;
        
    }
    
    /**
     * Sets up a betting round. Preflop, the big blind is owed, twice that is the minimum raise-to,
     * the first player left of the big blind acts and the player to that one's right closes. Post
     * flop, nothing is owed, the table resets for the round and the first active player left of
     * the button acts.
     */
    public void InitializeBetRound()
    {
        mMinChipToRaiseTo           = 0;
        mChipToCall                 = 0;
        mChipToCallLastTrueRaise    = 0;
        mBetRoundIsFinish           = false;
        
        // No one has bet yet in the new round, and no one is barred from re-raising.
        SetLastPlayerToBetOrRaiseForCurrentPot(null);
        mCannotReRaisePlayer = null;
        
        if (betPreflop == mHandStep)
        {
            mMinChipToRaiseTo = (mTexasRules.GetBigBlindValue() * 2);
            mChipToCall = mTexasRules.GetBigBlindValue();
            
            // GetLeftActivePlayer searches from the active player, so the big blind is made active
            // first.
            SetActivePlayer(mBigBlindPlayer);                                    
            
            //The left guy to the big blind will start
            SetActivePlayer(GetLeftActivePlayer());          
            
            //The player we must wait to have a betting round over is set
            mCloseHandPlayer = GetRightActivePlayer();   
        }
        else //Post Flop
        {
            //Inform the pot manager that it should expect a new betting round
            mPokerTable.ResetForNextBettingRound();
        
            //the left guy to the dealer will start
            SetActivePlayer(mPokerTable.GetLeftPlayer(mDealerButtonPlayer)); 
            // The closing player is found from the seat left of the button, before the active
            // player is moved back to the button.
            mCloseHandPlayer = GetRightActivePlayer();
            
            SetActivePlayer(mDealerButtonPlayer);
            
            // Moves from the button to the first active player on its left and fills that player's
            // options. If there is no such player, the round resolves at once.
            if (!UpdateNextActivePlayer())
            {
                ResolveNewEvent();
            }           
        }    
    }
    
    /**
     * Each Deal method adds the community cards for its street, enters the matching bet step and
     * starts the round, resolving it immediately when nobody can bet.
     */
    public void DealTurn()
    {
        mPokerTable.AddCard();
        
        mHandStep = betTurn;        
        InitializeBetRound();
        
        if (!IsBetRoundNeeded())
        {
            ResolveNewEvent();
        }
    }
    
    public void DealFlop()
    {
        // The flop is three cards added one at a time; the statistics are told of it before
        // betting starts.
        for(int i = 0; i < 3; i++)
        {
            mPokerTable.AddCard();
        }
        
        GameApp.Get().GetStatistics().OnFlop();
        mHandStep = betFlop;
        InitializeBetRound();
        
        if (!IsBetRoundNeeded())
        {
            ResolveNewEvent();
        }        
    }
    
    public void DealRiver()
    {
        mPokerTable.AddCard();
        
        GameApp.Get().GetStatistics().OnRiver();
        mHandStep = betRiver;
        InitializeBetRound();
        
        if (!IsBetRoundNeeded())
        {
            ResolveNewEvent();
        }        
    }
    
    /**
     * Every round closes here: the round is marked finished, the table runs
     * CheckForExcedentMoneyInPot, and then the hand step advances. The mBetRoundIsFinish checks in
     * ExecuteActivePlayerDecision stop a second call within the same decision.
     */
    public void ResolveNewEvent()
    {
        mBetRoundIsFinish = true;
        mPokerTable.CheckForExcedentMoneyInPot();
        UpdateHandStepAfterEvent();
    }

    /**
     * Returns false and leaves the turn where it is when the next active player to the left is the
     * same player. Otherwise it passes the turn there and builds that player's options.
     */
    public boolean UpdateNextActivePlayer()
    {
        PokerPlayer key = GetLeftActivePlayer();

        if(mActivePlayer != key)
            {
            SetActivePlayer(key);
        DetermineActivePlayerPossibleActions();
            return true;
        }
        else
        {
            return false;
            }
        }
    
    /**
     * Acts only during the betting steps and showdown. With two or more players not folded, the
     * step advances: preflop to dealFlop, flop to dealTurn, turn to dealRiver, and river to
     * showdown. betBlind moves to dealFlop only when the round is finished. With one player left,
     * the hand ends as winWithoutShowdown and the pots are resolved.
     */
    public void UpdateHandStepAfterEvent()
    {
        if ((mHandStep == betPreflop) || (mHandStep == betBlind)
                || (mHandStep == betFlop) || (mHandStep == betTurn)
                || (mHandStep == betRiver) || (mHandStep == showdown))
        {
            if (!IsThereOnlyOnePlayerNotFolded())
            {
                switch(mHandStep)
                {
                    case betPreflop :
                    mHandStep = dealFlop;
                    break;
                    case betFlop:
                    mHandStep = dealTurn;            
                    break;
                    case betRiver:
                    // At the river the pots are settled and every remaining hand is valued, then
                    // the first hand to show becomes the current winning value.
                    mPokerTable.ResetNextData();
                    mHandStep = showdown;            
                    mPokerTable.ResolvePotsDistribution();
                    SetPlayerHandValues();
                    mCurrentWinningHV = GetNextPlayerToShow().GetHandValue();
                    break;
                    case betTurn:
                    mHandStep = dealRiver;            
                    break;
                    case betBlind:
                    if (mBetRoundIsFinish)
                    {
                        mHandStep = dealFlop;            
                    }
                    else
                    {
                       mHandStep = betPreflop;
                    }
                    break;
                    case showdown:
                    SetPlayerHandValues();
                    break;

                    default:
                    break;
                }                       
            }
            else
            {
                mPokerTable.ResetNextData();
                mHandStep = winWithoutShowdown;            
                mPokerTable.ResolvePotsDistribution();         
            }
        }
    }
    
    public int GetBigBlindValue()
    {
        return (mTexasRules.GetBigBlindValue());
    }
    
    public int GetSmallBlindValue()
    {
        return (mTexasRules.GetSmallBlindValue());
    }
    
    public boolean MustRefillTable()
    {
        // True only in tournament mode, before tournament round 3, when more than two players are
        // in state 0.
        return ((GameApp.Get().GetGameSettings().IsCurrentModeTournament()) &&
                (GameApp.Get().GetGameSettings().GetTournamentRound() < 3) &&
                (mPokerTable.GetNumberPlayersInState((byte)0) > 2));
    }
    
    public void RefillTable(PlayerViewportManager vpMan)
    {
        mCharacterManager.RefillTable(mPokerTable, vpMan);    
    }
    
    public void FillTable()
    {
        mCharacterManager.FillTable(mPokerTable);        
    }
    
    public void CreateHumanPlayer(byte seatNumber)
    {
        int chip;
        
        //If the career game is in progress, use the actual available chips
        chip = GameApp.Get().GetCareerState().GetInGameStack();
        
        if (chip > -1)
        {
            mPokerTable.AddHumanPlayer(seatNumber, chip);
        }
        else
        {
            //no current available chips
            chip = mTexasRules.GetInitialStack();
            mPokerTable.AddHumanPlayer(seatNumber, chip);
        }
    }
    
    public PokerPlayer GetBigBlindPlayer()
    {
        return mBigBlindPlayer;
    }
    
    public PokerPlayer GetSmallBlindPlayer()
    {
        return mSmallBlindPlayer;
    }
    
    public void PopEliminatedPlayer()
    {
        // The eliminated list works as a stack: this removes the entry GetEliminatedPlayer
        // returns, and does nothing when the list is empty.
        if (mEliminatedPlayerArray.End() != 0)
        {
            mEliminatedPlayerArray.RemoveAt(mEliminatedPlayerArray.End() - 1);
        }
    }
    
    public PokerPlayer GetEliminatedPlayer()
    {
        // Returns the most recently listed eliminated player, or null when none is listed.
        if (mEliminatedPlayerArray.End() == 0)
        {
            return null;
        }
        else
        {
            return mEliminatedPlayerArray.GetAt(mEliminatedPlayerArray.End() - 1);
        }
    }    
    
    public PokerPlayer GetHumanPlayer()
    {
        return mPokerTable.GetHumanPlayer();
    }
    
    /**
     * Reads in the same order Save writes: table, characters (which need the loaded table), base
     * state, hand counter, heads-up flag, hand step, then the two blind seats.
     */
    public void Load(FileSegmentStream stream)
    {
        mPokerTable.Load(stream);
        mCharacterManager.Load(stream, mPokerTable);
        super.Load(stream);
        // The rules are rebuilt from the saved hand counter rather than reset.
        mTexasRules.Initialize(stream.ReadLong());
        // Any nonzero byte reads as heads-up on.
        mInHeadsupMode = (stream.ReadByte() == 0) ? false : true;
        mHandStep = stream.ReadByte();
        // Blind players are looked up by seat in the table loaded above.
        mSmallBlindPlayer = mPokerTable.GetPlayerSeatedAt((byte)stream.ReadByte());
        mBigBlindPlayer = mPokerTable.GetPlayerSeatedAt((byte)stream.ReadByte());
    }
    
    public void Save(FileSegmentStream stream)
    {
        
        // The write order here must match the read order in Load field for field.
        mPokerTable.Save(stream);
        mCharacterManager.Save(stream);
        super.Save(stream);
        stream.WriteLong(mTexasRules.GetHandCounter());       
        stream.WriteByte((byte)((mInHeadsupMode) ? 1 : 0));
        stream.WriteByte((byte)mHandStep);
        // Each seat index is cast to a single byte.
        stream.WriteByte((byte)mPokerTable.GetSeatOfPlayer(mSmallBlindPlayer));
        stream.WriteByte((byte)mPokerTable.GetSeatOfPlayer(mBigBlindPlayer));
        
    }
    
    public boolean BlindsJustGotIncremented()
    {
        return mTexasRules.BlindsJustGotIncremented();
    }
    
    public int GetInitialStack()
    {
        return mTexasRules.GetInitialStack();
    }
    
    public Character GetHumanAdvisorCharacter()
    {
        return mCharacterManager.GetHumanAdvisor();
    }
    
    /**
     * Expects GetEntryPoints to have loaded the strings and action to be between 0 and 7; any
     * other value falls outside the array.
     */
    public FlString GetActionString(byte action)
    {
        return mPossiblePlayerActionsStrings[action];
    }
    
    //*
    // * Fill the possible decision array of the active player for the current betting round.
    // 
    public void DetermineActivePlayerPossibleActions()
    {
            // Only betting steps get options, and slot 0 is always fold. With nothing to call, the
            // options are check, a minimum bet from the rules, and a bet of the whole stack.
            // Otherwise the player gets a call of the owed amount capped by the stack (or a check,
            // for a preflop big blind already matching), then up to two raises.
            int currentChip;
            boolean bEnableRaise;
            
            if ((mHandStep == betBlind) || (mHandStep == betPreflop) ||
                    (mHandStep == betFlop) ||  (mHandStep == betTurn) ||
                    (mHandStep == betRiver))
            {
                PlayerDecision possibleDecision[] = mActivePlayer.GetPossibleDecision();
                mActivePlayer.ClearPossibleDecisionArray();
                int decisionIndex = 0;
                                    currentChip = mActivePlayer.GetChip();

                // fold
                possibleDecision[decisionIndex].SetPlayerAction((byte)0);
                ++decisionIndex;
                
                //The player can check
                if (mChipToCall == 0)
                {
                    // check
                    possibleDecision[decisionIndex].SetPlayerAction((byte)1);
                    possibleDecision[decisionIndex].SetChip(0);

                    ++decisionIndex;
                    // minimum bet
                    possibleDecision[decisionIndex].SetPlayerAction((byte)3);
                    
                    // The rules pick the minimum bet from the player's stack.
                    possibleDecision[decisionIndex].SetChip(mTexasRules.GetMinimumBet(currentChip));

                    ++decisionIndex;
                    // bet all the chips
                    possibleDecision[decisionIndex].SetPlayerAction((byte)3);
                    
                    possibleDecision[decisionIndex].SetChip(currentChip);
                    ++decisionIndex;
                }
                else
                {
                    //*** Fix to limit bb preflop option to be a check ***
                    if (mHandStep == betPreflop)
                    {
                        if (mActivePlayer == mBigBlindPlayer)
                        {
                            // A big blind who owes nothing more gets a check in place of a call.
                            if (mChipToCall == mBigBlindPlayer.GetChipInvolvedInCurrentBetRound())
                            {                    
                                possibleDecision[decisionIndex].SetPlayerAction((byte)1);
                                
                                ++decisionIndex;
                            }
                            else
                            {
                                possibleDecision[decisionIndex].SetPlayerAction((byte)2);
                                
                                // The call is whatever is still owed, capped at the stack: owing
                                // 250 with 180 chips offers a call of 180.
                                possibleDecision[decisionIndex].SetChip(((mChipToCall - mActivePlayer.GetChipInvolvedInCurrentBetRound()) > currentChip ? currentChip : (mChipToCall - mActivePlayer.GetChipInvolvedInCurrentBetRound())));
                                ++decisionIndex;
                            }
                        }
                        else
                        {
                            possibleDecision[decisionIndex].SetPlayerAction((byte)2);
                            
                            possibleDecision[decisionIndex].SetChip(((mChipToCall - mActivePlayer.GetChipInvolvedInCurrentBetRound()) > currentChip ? currentChip : (mChipToCall - mActivePlayer.GetChipInvolvedInCurrentBetRound())));
                            ++decisionIndex;
                        }
                    }
                    else
                    {
                        possibleDecision[decisionIndex].SetPlayerAction((byte)2);
                        
                        possibleDecision[decisionIndex].SetChip(((mChipToCall - mActivePlayer.GetChipInvolvedInCurrentBetRound()) > currentChip ? currentChip : (mChipToCall - mActivePlayer.GetChipInvolvedInCurrentBetRound())));
                        ++decisionIndex;
                    }
                    
                    //Can raise
                    if (((mActivePlayer.GetChip() + mActivePlayer.GetChipInvolvedInCurrentBetRound()) > (mChipToCall)) && (mPokerTable.GetNumberPlayersInState((byte)1) > 1))
                    {
                        //We wouldn't have the money to call otherwise!
                        bEnableRaise = true;
                        //*** Check cannot re-raise flag ***
                        if((mCannotReRaisePlayer != null))
                        {
                            //Get cannot re-raise player seat
                            int cannotReRaisePlayerSeat = mPokerTable.GetSeatOfPlayer(mCannotReRaisePlayer);
                     
                            //Get last player to bet or raise player
                            int lastPlayerToBetOrRaiseSeat = mPokerTable.GetSeatOfPlayer(GetLastPlayerToBetOrRaiseForCurrentPot());
                     
                            //Get active player seat!
                            int activePlayerSeat = mPokerTable.GetSeatOfPlayer(mActivePlayer);
                     
                            //Loop through state array
                            int nbPlayerMinusOne = mPokerTable.GetNbOfStartingPlayers();
                     
                                //Initialize seat index
                                int seatIndex = activePlayerSeat;
                                // Walks the seats clockwise from the active player. Reaching the
                                // last bettor's seat before the marked seat turns raising off;
                                // reaching the marked seat first leaves it on. With 6 seats,
                                // active seat 1, marked seat 4 and the last bettor at seat 2, the
                                // walk stops at 2 and raising is off. With the last bettor at seat
                                // 5, it stops at 4 and raising stays on.
                                int j = 0;
                                
                                //Loop through all player state array
                                for(j = 0; j < nbPlayerMinusOne; ++j)
                                {
                                    //Special case that can happen in rare occasions  ... Active player is cannot re-raise player!
                                    if( activePlayerSeat == cannotReRaisePlayerSeat  )
                                    {
                                        // The active player is the one marked as unable to
                                        // re-raise.
                                        bEnableRaise = false;
                                        break;
                                    }
                                    
                                    
                                    //Increment seat index
                                    seatIndex = (seatIndex + 1) % nbPlayerMinusOne;
                     
                                    //Check if we have reach the end - which means think that player cannot raise...
                                    if(seatIndex == lastPlayerToBetOrRaiseSeat)
                                    {
                                        bEnableRaise = false;
                                        break;
                                    }
                                    
                                    //Case when raise is allowed
                                    if(seatIndex == cannotReRaisePlayerSeat)
                                    {
                                        break;
                                    }
                                }
                            }
                            
                            //Raise is allowed! Generate minimum raise and all in raise options
                            if(bEnableRaise)
                            {
                                // Reached only when the stack plus chips already in the round
                                // exceed the call and more than one player is in state 1. Both
                                // options are raise-to totals: the minimum raise-to capped by
                                // stack plus chips in, then everything. With 800 chips, 100 in, a
                                // call of 300 and a minimum of 500, the options are 500 and 900.
                                possibleDecision[decisionIndex].SetPlayerAction((byte)4);
                                int maxValue = mMinChipToRaiseTo;
                                if (maxValue > (currentChip + mActivePlayer.GetChipInvolvedInCurrentBetRound())) {
                                    maxValue = currentChip + mActivePlayer.GetChipInvolvedInCurrentBetRound();                    
                                }
                                possibleDecision[decisionIndex].SetChip(maxValue);

                                ++decisionIndex;
                                int allInChip = currentChip + mActivePlayer.GetChipInvolvedInCurrentBetRound();
                                possibleDecision[decisionIndex].SetPlayerAction((byte)4);
                                
                                possibleDecision[decisionIndex].SetChip(allInChip);
                            }
                    }    
                }
            }
        }

    /**
     * Values the hand of each player whose state is neither 2 nor 0 against the community cards.
     */
    public void SetPlayerHandValues()
    {
        int nbOfStartingPlayers = mPokerTable.GetNbOfStartingPlayers();
        
        for(int i = 0; i < nbOfStartingPlayers; i++)
        {
            if ((mPokerTable.GetPlayerSeatedAt((byte)i).GetState() != 2)
                && (mPokerTable.GetPlayerSeatedAt((byte)i).GetState() != 0))
            {
                mPokerTable.GetPlayerSeatedAt((byte)i).SetHandValue(mPokerTable.GetCommunityCards());
            }
        }    
    }
    
    
    /**
     * Builds an array where each element is a separate new manager that runs the full constructor;
     * a size of 0 gives an empty array.
     */
    public static TexasGameManager[] InstArrayTexasGameManager( int size )
    {
        TexasGameManager[] array = new TexasGameManager[size];
        
        for( int i = 0; i < size; i++ )
            array[i] = new TexasGameManager();
            
        return array;
    }
    
    
    /**
     * Same as above for two dimensions; every row gets its own array of new managers.
     */
    public static TexasGameManager[][] InstArrayTexasGameManager( int size1, int size2 )
    {
        TexasGameManager[][] array = new TexasGameManager[size1][];
        
        for( int i = 0; i < size1; i++ )
        {
            array[i] = new TexasGameManager[size2];
        
            for( int j = 0; j < size2; j++ )
                array[i][j] = new TexasGameManager();
        }
        return array;
    }
    
    
    /**
     * Same again for three dimensions, creating size1*size2*size3 separate managers.
     */
    public static TexasGameManager[][][] InstArrayTexasGameManager( int size1, int size2, int size3 )
    {
        TexasGameManager[][][] array = new TexasGameManager[size1][][];
        
        for( int i = 0; i < size1; i++ )
        {
            array[i] = new TexasGameManager[size2][];
        
            for( int j = 0; j < size2; j++ )
            {
                array[i][j] = new TexasGameManager[size3];
            
                for( int k = 0; k < size3; k++ )
                    array[i][j][k] = new TexasGameManager();
            }
        }
        return array;
    }
    
}
