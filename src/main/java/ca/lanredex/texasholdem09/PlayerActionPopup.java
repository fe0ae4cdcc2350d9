/*
 * Presents the active player's betting options (call or check, raise or bet with an adjustable
 * amount, all-in and fold) and turns the chosen one into that player's decision.
 * InitializeSpecificPopup reads the possible decisions from the game manager, fills the cached
 * decision objects and texts, and sets disable flags that ShowComponents turns into enabled
 * states. While a raise/bet arrow is held, OnMsg, OnTime and OnKeyHolding form a repeat loop that
 * moves mRaiseTo by growing multiples of the small blind. OnCommand copies the selected option
 * into a new decision for the active player and notifies the parent scene. Shown and Hide start
 * and stop the cursor animation and the global timing.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlFont;
import ca.lanredex.flight.FlMath;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Text;

public class PlayerActionPopup extends Popup
{
    // delay before the held key action is repeated
    private static final int K_TIME_BEFORE_REPEAT_ACTION_MS = 250;

    // Max number of consecutive same key pressed action beside blind increase
    private static final int K_MAX_REPEAT_ACTION_COUNT = 20;

    // number of successive key pressed of the same direction to actually
    // start increasing value after one key pressed.
    private static final int K_REPEAT_ACTION_COUNT_BEFORE_INCREASE = 3;

    /** Keys for player options - equivalent to actions */
    public static final byte callCheckSelection = 0;
    /**
     * These option indexes follow the order of the selections in mPlayerActionSelector; OnCommand,
     * Shown, OnKeyHolding and SelectAdvisorDecision read or set the selector's single selection
     * with them.
     */
    public static final byte raiseBetSelection = 1;
    public static final byte allInSelection = 2;
    public static final byte foldSelection = 3;
    public static final byte menuSelectionCount = 4;

    /** static accessors to fds text entry points */
    public static final byte callCheckCaptionText = 0;
    /**
     * Indexes into mPlayerActionTexts, which GetEntryPoints fills from consecutive package entry
     * points starting at 21, so callCheckCaptionText comes from entry 21 and allInValueText from
     * entry 25.
     */
    public static final byte callCheckValueText = 1;
    public static final byte raiseBetCaptionText = 2;
    public static final byte raiseBetValueText = 3;
    public static final byte allInValueText = 4;    
    public static final byte actionTextCount = 5;

    /**
     * Cursor supplied by the owner; Shown makes it visible and animates it, and Hide hides it and
     * stops the animation.
     */
    public Cursor mCursor;

    public Text[] mPlayerActionTexts;    

    /** number of time key pressed/Hold fire events */
    public int mKeyRepeatedCount;
    /**
     * Milliseconds left before the next repeat step. It is -1 until the first Shown, and 0 means a
     * held arrow is due for another step on the next OnTime.
     */
    public int mKeyHeldTimer;
    /**
     * 0 when no arrow is held, 3 for the left arrow (amount goes down), 4 for the right arrow
     * (amount goes up).
     */
    public int mKeyHeld;

    public PlayerDecision mFoldDecision;
    public PlayerDecision mCallDecision;
    // min is either bet or raise according to game state
    public PlayerDecision mMinRaiseOrBet;
    /**
     * Upper bound for mRaiseTo. OnCommand overwrites its chip with mRaiseTo before submitting it,
     * so InitializeSpecificPopup must refill it before each use.
     */
    public PlayerDecision mMaxRaiseOrBet;
    // allIn is also used by Call and bet when player is bankrupted
    public PlayerDecision mAllInDecision;
    /**
     * Step unit for the raise amount, half the big blind by integer division: a big blind of 25
     * gives 12.
     */
    public int mSmallBlindValue;

    // amount player wants to raise to/bet
    // initialized to the minimum raise/bet value
    public int mRaiseTo;

    /**
     * Set by InitializeSpecificPopup and applied by ShowComponents to the matching selections and
     * value texts.
     */
    public boolean mCallDisabled;
    public boolean mRaiseDisabled;
    public boolean mAllInDisabled;
    /**
     * Set by OnHideAdvisor and consumed once by the next Shown, which then selects the advisor's
     * suggestion instead of the default option.
     */
    public boolean mIsBackFromAdvisor;

    // cached selectors
    public Selector mPlayerActionSelector;    
    /**
     * OnMsg compares incoming components with these two selections by reference to decide which
     * arrow was pressed.
     */
    public Selection mRaiseBetLeftArrowSelection;
    public Selection mRaiseBetRightArrowSelection;

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public PlayerActionPopup(BaseScene owner, Softkey leftSK, Softkey rightSK, Cursor cursor)
    {
        super(owner, leftSK, rightSK, (byte) 10, Popup.IsKeepGameScenePopupInMemory());
        mIsBackFromAdvisor = false;
        mCursor = cursor;
        mPlayerActionTexts = null;
        mKeyRepeatedCount = 0;
        // A negative timer makes OnTime forward ticks to the parent until Shown arms the timer at
        // 0.
        mKeyHeldTimer = -1;
        mKeyHeld = 0;
        // These objects are created once and refilled with Assign, so their references stay the
        // same across hands.
        mMinRaiseOrBet = new PlayerDecision();
        mMaxRaiseOrBet = new PlayerDecision();
        mCallDecision = new PlayerDecision();
        mFoldDecision = new PlayerDecision();
        mAllInDecision = new PlayerDecision();
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void     destruct()
    {
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void Load()
    {
        super.Load();
        // The content package is fetched only the first time, so repeated loads keep the package
        // already held.
        if ( mContentMetaPackage == null )
        {
            mContentMetaPackage = GameLibrary.GetPackage( 1376298 );    
        }
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void GetEntryPoints()
    {
        super.GetEntryPoints();

        ca.lanredex.flight.Package thisPackage = mContentMetaPackage.GetPackage();
        // The two arrow selections are cached here because OnMsg and InitializeSpecificPopup use
        // them directly.
        mRaiseBetLeftArrowSelection = Selection.Cast( thisPackage.GetEntryPoint( 6), null);
        mRaiseBetRightArrowSelection = Selection.Cast( thisPackage.GetEntryPoint( 7), null);        

        mPlayerActionTexts = new Text[ actionTextCount];

        for ( int i = 0; i < actionTextCount; i++)
        {
            // Entry i maps to text index i; the order must match the text index constants above.
            mPlayerActionTexts[i] = Text.Cast( thisPackage.GetEntryPoint( 21 + i ), null);
        }

        mPlayerActionSelector = Selector.Cast( thisPackage.GetEntryPoint( 5), null);

        // The raise/bet row holds its own selector as child 1, reset here to its first entry.
        Selection rbSelection = mPlayerActionSelector.GetSelectionAt( raiseBetSelection);
        Selector rbSelector = (Selector)rbSelection.GetChild(1);
        rbSelector.SetSingleSelection(0);
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void InitializeSpecificPopup()
    {
        ca.lanredex.flight.Package thisPackage = mContentMetaPackage.GetPackage();
        TexasGameManager manager = TexasGameManager.Get();
        PokerPlayer human = manager.GetActivePlayer();
        // The code relies on this order: index 0 fold, 1 call or check, 2 minimum raise or bet, 3
        // maximum raise or bet.
        PlayerDecision[] decisions = manager.GetActivePlayer().GetPossibleDecision();
        mSmallBlindValue = manager.GetBigBlindValue() / 2;

        // All three flags are cleared on every initialization so that no state carries over from
        // the previous hand.
        mCallDisabled = mRaiseDisabled = mAllInDisabled = false;

        mFoldDecision.Assign(decisions[0]);
        mCallDecision.Assign(decisions[1]);

        FlString callString = null;

        if (mCallDecision.GetPlayerAction() == PlayerDecision.call)
        {
            // A delta of zero means calling takes the whole stack, so the call is offered only
            // through the all-in option: for example, 300 chips facing a call of 300.
            int delta = human.GetChip() - mCallDecision.GetChip();
            if (delta == 0)
            {
                mCallDisabled = true;
                mRaiseDisabled = true;
                // Call All-In
                mAllInDecision.Assign(mCallDecision);
            }
            else
            {
                // Call
                callString = new FlString(mCallDecision.GetChip());
                mPlayerActionTexts[callCheckValueText].SetCaption(callString);
                mPlayerActionTexts[callCheckValueText].SetVisible(true);
            }
            // The caption is replaced by the call label from entry 15 after the number was placed
            // in the value text, so the numeric string lives only in the value text.
            callString = FlString.Cast(thisPackage.GetEntryPoint(15), null);
        }
        else
        {
            // Check - no value to show
            callString = FlString.Cast(thisPackage.GetEntryPoint(14), null);
            // A check costs nothing, so the value text is hidden and only the check label from
            // entry 14 is shown.
            mPlayerActionTexts[callCheckValueText].SetVisible(false);
        }

        mPlayerActionTexts[callCheckCaptionText].SetCaption(callString);

        int numberOfDecisions = 0;

        // Counts how many of the first four decisions carry an action; 4 means a raise or bet
        // range exists, 2 means only fold and call or check.
        for (int i = 0; i < 4; ++i)
        {
            if (decisions[i].GetPlayerAction() != PlayerDecision.noAction)
            {
                ++numberOfDecisions;
            }
        }

        FlString raiseBetString;

        if (numberOfDecisions == 4)
        {
            PlayerDecision minDecision = decisions[2];
            PlayerDecision maxDecision = decisions[3];

            // Equal minimum and maximum leave no range to choose from, so raising is disabled and
            // the all-in option carries that single amount.
            if (minDecision.GetChip() == maxDecision.GetChip())
            {
                //raise or bet all-in
                mAllInDecision.Assign(minDecision);
                mRaiseDisabled = true;
                mMinRaiseOrBet.Assign(minDecision);
                mMaxRaiseOrBet.Assign(minDecision);
                mRaiseTo = mMinRaiseOrBet.GetChip();
            }
            else
            {
                if (minDecision.GetPlayerAction() == PlayerDecision.bet)
                {
                    //Bet
                    raiseBetString = FlString.Cast(thisPackage.GetEntryPoint(16), null);
                }
                else
                {
                    //Raise
                    raiseBetString = FlString.Cast(thisPackage.GetEntryPoint(17), null);
                }

                mMinRaiseOrBet.Assign(minDecision);
                mMaxRaiseOrBet.Assign(maxDecision);
                // In case a raise of All In is done
                mAllInDecision.Assign(mMaxRaiseOrBet);

                mRaiseTo = mMinRaiseOrBet.GetChip();

                mPlayerActionTexts[raiseBetCaptionText].SetCaption(raiseBetString);
                mPlayerActionTexts[raiseBetValueText].SetCaption(new FlString(mRaiseTo));
            }
        }
        else if(numberOfDecisions == 2 && human.GetChip() - mCallDecision.GetChip() != 0)
        {
            mRaiseDisabled = true;
            mAllInDisabled = true;
        }
        else
        {
            // Remaining cases leave no raise range; all-in falls back to the call decision so a
            // player who cannot cover more still has an all-in choice.
            mRaiseDisabled = true;
            // Call in case we have no more chips
            mAllInDecision.Assign(mCallDecision);
        }

        // In the case where all-in is disabled this caption may hold a stale amount, but
        // ShowComponents hides it.
        mPlayerActionTexts[allInValueText].SetCaption(new FlString(mAllInDecision.GetChip()));

        if (!mRaiseDisabled)
        {
            // get the font to compute text with
            FlString newValue = new FlString(mMaxRaiseOrBet.GetChip());
            // The menu font is used only to measure digit width for placing the left arrow.
            MetaPackage menuFontMetaPackage = GameLibrary.GetPackage( 1769526);
            ca.lanredex.flight.Package menuFontPackage = menuFontMetaPackage.GetPackage();
            FlFont menuFont = FlFont.Cast( menuFontPackage.GetEntryPoint( 1), null);
            GameLibrary.ReleasePackage(menuFontMetaPackage);

            // move arrow according to text width
            int leftMargin = 64;
            // The arrow moves left by one digit width per digit of the maximum amount: with a
            // digit width of 6 and a maximum of 1500, arrowPos is 64 - 6 * 4 = 40.
            short arrowPos = (short) (leftMargin - menuFont.GetCharWidth( (byte) 52, false, false) * newValue.GetLength());

            mRaiseBetLeftArrowSelection.SetTopLeft( arrowPos, mRaiseBetLeftArrowSelection.GetRectTop());
        }
    }

    //  ---------------------------------------------------------------------
    //  Applies the selected option as the active player's decision.
    //  ---------------------------------------------------------------------
    public boolean OnCommand(int command)
    {
        boolean handled = true;
        // Only command -93 is handled; returning false lets the caller route other commands
        // elsewhere.
        if (command == -93)
        {
            PlayerDecision decision = new PlayerDecision();
            switch (mPlayerActionSelector.GetSingleSelection())
            {
            case callCheckSelection:
                decision.Assign(mCallDecision);
                break;
            case raiseBetSelection:
                // The chosen amount is written into the maximum decision so the submitted action
                // keeps the bet or raise type from InitializeSpecificPopup.
                mMaxRaiseOrBet.SetChip(mRaiseTo);
                decision.Assign(mMaxRaiseOrBet);
                break;
            case allInSelection:
                decision.Assign(mAllInDecision);
                break;
            case foldSelection:
                decision.Assign(mFoldDecision);
                break;
            default:
                break;
            }
            TexasGameManager.Get().GetActivePlayer().SetDecision(decision);
            // The decision is stored on the active player before the parent scene is notified, so
            // the scene can read it when it handles -68.
            mParentScene.OnCommand(-68);
        }
        else
        {
            handled = false;
        }
        return handled;
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void Unload()
    {
        // Dropping the text array means GetEntryPoints must run again before the texts are used.
        if (mPlayerActionTexts != null)
        {
            mPlayerActionTexts = null;
        }
        super.Unload();
    }
    
    
    //	---------------------------------------------------------------------
    //	
    //	---------------------------------------------------------------------
    public void Hide()
    {
        // Undoes what Shown set up: the cursor is hidden and the popup leaves global timing.
        mCursor.SetVisible( false );
        mCursor.StopAnim();
        UnRegisterInGlobalTime();
        super.Hide();
    }

    //	---------------------------------------------------------------------
    //	
    //	---------------------------------------------------------------------
    public void Shown()
    {
        super.Shown();
        int selected = 0;
        if ( mIsBackFromAdvisor )
        {
            // SelectAdvisorDecision sets the selector itself, so only the default path below calls
            // SetSingleSelection.
            selected = SelectAdvisorDecision();
            mIsBackFromAdvisor = false;
        }
        else
        {
            if ( mCallDisabled )
            {
                // When call is disabled the popup opens on the all-in option, index 2, instead of
                // call or check.
                selected = 2;
            }
            mPlayerActionSelector.SetSingleSelection( selected, true );
        }
        // The parent scene is told which selection is active, using the index chosen above.
        SubtypeHandler.OnSubtype( mParentScene, mPlayerActionSelector.GetSelectionAt( selected), -127, 1 );

        // Start the refresh timer for button held.
        mKeyHeldTimer = 0;
        // Arming the timer at 0 means a held arrow repeats on the next tick; registration makes
        // OnTime run until Hide unregisters it.
        RegisterInGlobalTime();

        mCursor.SetVisible( true );
        mCursor.StartAnim();
    }

    //  ---------------------------------------------------------------------
    //
    //  ---------------------------------------------------------------------
    public void OnMsg( Component component, int doOrCancelMsg, int eventType )
    {
        // Event type 1 is a press and 0 a release; other types are ignored.
        if ( eventType == 1 )
        {
            // key pressed
            // should activate the timer to detect long pressed key.
            if ( component == mRaiseBetLeftArrowSelection )
            {
                // activate timer
                mKeyHeld = 3;
            }
            else if ( component == mRaiseBetRightArrowSelection )
            {
                // activate timer
                mKeyHeld = 4;
            }
            else
            {
                // not a key we are interested in
                return;
            }
            // A press changes the amount once immediately; later steps come from OnTime once the
            // repeat timer reaches zero.
            OnKeyHolding();
        }
        else if ( eventType == 0 )
        {
            // key release
            // reset the repeat count
            mKeyRepeatedCount = 0;
            // Any release, from any component, stops the repeat and restarts the step growth from
            // the base step.
            mKeyHeld = 0;
        }
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void OnHideAdvisor()
    {
        mIsBackFromAdvisor = true;
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void TakeFocus()
    {
        mPlayerActionSelector.TakeFocus();
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public Scroller GetPenMoveVScrollingComponent()
    {
        return mPlayerActionSelector;
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public int GetAttributes()
    {
        return 15;
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void ShowComponents()
    {
        mPlayerActionSelector.GetSelectionAt( callCheckSelection).SetEnabledState(!mCallDisabled);        
        if (mCallDisabled)
        {
            mPlayerActionTexts[callCheckValueText].SetVisible(false);
        }

        mPlayerActionSelector.GetSelectionAt( raiseBetSelection).SetEnabledState(!mRaiseDisabled);
        mPlayerActionTexts[raiseBetValueText].SetVisible( !mRaiseDisabled);

        mPlayerActionSelector.GetSelectionAt( allInSelection).SetEnabledState(!mAllInDisabled);
        mPlayerActionTexts[allInValueText].SetVisible(!mAllInDisabled);

        super.ShowComponents();
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void OnTime( int timeSinceLastAnimFrame, int timeToSynch )
    {
        // Three states: a negative timer forwards to the parent, a positive one counts down to
        // zero, and zero triggers a repeat when an arrow is held.
        if ( mKeyHeldTimer < 0 )
        {
            // player is not holding the key just send parent msg
            super.OnTime( timeSinceLastAnimFrame, timeToSynch );
        }
        else if ( mKeyHeldTimer > 0 )
        {
            // lower counter until next action
            mKeyHeldTimer = FlMath.Maximum( mKeyHeldTimer - timeToSynch, 0 );
        }
        else
        {
            // With the timer at zero and no arrow held, each tick does nothing until the next
            // press.
            if ( mKeyHeld != 0 )
            {
                // key still down trigger new action.
                OnKeyHolding();
            }
        }
    }
    
    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void ChangeRaiseOrBetAmount( int amount )
    {
        // Positive steps are capped at the maximum and wrap to the minimum once the maximum is
        // reached: with min 40 and max 500, 490 + 20 gives 500, and a further + 20 gives 40.
        if(amount > 0)
        {
            if(mRaiseTo < mMaxRaiseOrBet.GetChip())
            {
                mRaiseTo += amount;

                if(mRaiseTo > mMaxRaiseOrBet.GetChip() )
                {
                    // Cap at max
                    mRaiseTo = mMaxRaiseOrBet.GetChip();
                }
            }
            else
            {
                // Cycling. set to min one
                mRaiseTo = mMinRaiseOrBet.GetChip();
            }
        }
        else
        {
            // Negative steps are capped at the minimum and wrap to the maximum once the minimum is
            // reached: with min 40 and max 500, 50 - 20 gives 40, and a further - 20 gives 500.
            if( mRaiseTo > mMinRaiseOrBet.GetChip() )
            {
                mRaiseTo += amount;
                if(mRaiseTo < mMinRaiseOrBet.GetChip() )
                {
                    // Cap at min
                    mRaiseTo = mMinRaiseOrBet.GetChip();
                }
            }
            else
            {
                // Cycling. set to max one
                mRaiseTo = mMaxRaiseOrBet.GetChip();
            }
        }

        // The displayed value is refreshed after every change, including wraps.
        mPlayerActionTexts[raiseBetValueText].SetCaption( new FlString(mRaiseTo) );
    }
    
    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void OnKeyHolding()
    {
        // do nothing when not on raise/bet value
        if ( mPlayerActionSelector.GetSingleSelection() == raiseBetSelection )
        {
            // increment repeat count
            mKeyRepeatedCount = FlMath.Minimum( ++mKeyRepeatedCount, K_MAX_REPEAT_ACTION_COUNT);

            // compute the difference needed to adjust amount
            int delta = mSmallBlindValue + mSmallBlindValue * FlMath.Maximum( 0, mKeyRepeatedCount - K_REPEAT_ACTION_COUNT_BEFORE_INCREASE);

            // negative value for the left arrow
            if ( mKeyHeld == 3 )
            {
                // Worked step with a small blind of 10: repeat counts 1 to 3 give 10, count 4
                // gives 10 + 10 * 1 = 20, and the cap of 20 gives 10 + 10 * 17 = 180; the left
                // arrow negates it.
                delta *= -1;
            }

            // actually modify value.
            ChangeRaiseOrBetAmount( delta);

            // rearm the timer
            mKeyHeldTimer = K_TIME_BEFORE_REPEAT_ACTION_MS;
        }
    }

    //  ---------------------------------------------------------------------
    //
    //  ---------------------------------------------------------------------
    public int SelectAdvisorDecision()
    {
        // Requires the active player to be a PokerPlayerHuman, or the cast throws.
        PlayerDecision advisorDecision = ((PokerPlayerHuman)TexasGameManager.Get().GetActivePlayer()).GetAdvisorDecision();
        // Any action not matched below leaves the selection on fold.
        int decision = foldSelection;

        switch( advisorDecision.GetPlayerAction() )
        {
        case PlayerDecision.call:
        case PlayerDecision.check:
            decision = callCheckSelection;
            break;
        case PlayerDecision.allIn:
            decision = allInSelection;
            break;
        case PlayerDecision.bet:
        case PlayerDecision.raise:
            decision = raiseBetSelection;
            // The advisor's amount is copied into mRaiseTo as is, and the value text is refreshed
            // to match.
            mRaiseTo = advisorDecision.GetChip();
            mPlayerActionTexts[raiseBetValueText].SetCaption( new FlString(mRaiseTo) );
            break;
        case PlayerDecision.fold:
            decision = foldSelection;
            break;
        default:
            break;
        }
        // The selection is applied here, so Shown only needs the returned index for the parent
        // notification.
        mPlayerActionSelector.SetSingleSelection( decision, true );
        return decision;
    }
}
