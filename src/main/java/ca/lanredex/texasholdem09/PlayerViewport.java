/*
 * Drives one seat's display at the table: the chip stack text, two card viewports, a shared
 * face-down card component, and one sprite that shows either the dealer or a blind button.
 * InitializeMembers must run before the other methods, because it creates the card viewports and
 * reads five components from the cards package in a fixed order. UpdatePlayerState translates deal
 * states into card visibility through SetHoleCardsState. The flags mIsDealer, mIsOut and mIsAllIn
 * record state between calls; PrepareForNewDeal clears the dealer and all-in flags but leaves
 * mIsOut, which only NewPlayerOnTable clears.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.IndexedSprite;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

//  -------------------------------------------------------------------------
//      A class for each player on the Table.
//  -------------------------------------------------------------------------

public class PlayerViewport extends Viewport
{
	//	---
	//	constants
	//	---
	
	//  -------------------------------------------------------------------------
    //      Cards state
    //  -------------------------------------------------------------------------
	public static final byte faceUp = 0;
	public static final byte faceDown = 1;
	public static final byte hidden = 2;
	/**
	 * These two states touch only the face-down component and not the card viewports;
	 * firstCardFaceDown shows the first back and hides the second, and secondCardFaceDown then
	 * reveals the second.
	 */
	public static final byte firstCardFaceDown = 3;
	public static final byte secondCardFaceDown = 4;

	//  -------------------------------------------------------------------------
    //      Player Deal States used by UpdatePlayerState()
    //  -------------------------------------------------------------------------
    public static final byte holeCardsFaceUp = 0x0;
    /**
     * These deal states are a separate set from the card states above; UpdatePlayerState maps them
     * to card states, and holeCardsMucked and newBettingTurn fall to its default branch and change
     * nothing.
     */
    public static final byte holeCardsFaceDown = 0x1;
    public static final byte holeCardsMucked = 0x2;
    public static final byte playerOut = 0x3;
    public static final byte holeCardsHidden = 0x4;
    public static final byte newGame = 0x5;   // Reset for new game
    public static final byte newBettingTurn = 0x6;  // Fresh new turn.

	 //    ---------------------------------------------------------------------
	//      members
	//    ---------------------------------------------------------------------
	
    public Viewport mPlayerViewport;
	/**
	 * Seat index used to find the seated player on the poker table when the cards are turned face
	 * up.
	 */
	public byte mPlayerSeat;
	public Text mMoneyText;
	public Viewport mCardsViewport;
	public Component mFaceDownCardsComponent;
	public CardViewport mLeftCardViewport;
	public CardViewport mRightCardViewport;
	/**
	 * Holds the last card state passed to SetHoleCardsState, such as faceUp or hidden, not a deal
	 * state.
	 */
	public byte mHoleCardsState;
	/**
	 * One sprite serves all three buttons: frame 0 is the dealer icon, frame 1 the big blind and
	 * frame 2 the small blind.
	 */
	public IndexedSprite mDealerButtonSprite;
	/**
	 * While set, SetBlindButton leaves the sprite alone so the dealer icon is not replaced by a
	 * blind frame.
	 */
	public boolean mIsDealer;
	public boolean mIsOut;
	public boolean mIsAllIn;
	public int mPackageID;
	
	//  ---------------------------------------------------------------------
    //      Constructor - inits a PlayerViewport object
    //  ---------------------------------------------------------------------
    public PlayerViewport(byte mPlayerSeat) 
    {
    	// Only the seat is stored here; all display components stay null until InitializeMembers
    	// runs.
    	this.mPlayerSeat = mPlayerSeat;
    	mPackageID = 55;
    }

    public void destruct() {}
    
    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void Initialize()
    {
    	
    }
    
    //  ---------------------------------------------------------------------
    //      Initialize all members then prepare player for dealing.
    //  ---------------------------------------------------------------------
    public void InitializeMembers(int firstPlayerCardsBitmapEntryPoint, int PlayerCardsStringFirstEntryPoint)
    {
        int currentEntryPoint = 0;
        
        // The package is released at the end of this method, after the needed components have been
        // cast from it and stored.
        MetaPackage playersCardsPackage = GameLibrary.GetPackage(1081377);
        ca.lanredex.flight.Package theCardsPackage = playersCardsPackage.GetPackage();

        // Card viewports are created only when missing, so calling this method again keeps the
        // existing ones.
        if (mLeftCardViewport == null)
        {
            mLeftCardViewport = new CardViewport(theCardsPackage, PlayerCardsStringFirstEntryPoint);
            
        }
        if (mRightCardViewport == null) 
        {
            // The right card's string entry points start 4 after the left card's: with a first
            // entry of 30, the left card uses 30 and the right card uses 34.
            mRightCardViewport = new CardViewport(theCardsPackage,  (PlayerCardsStringFirstEntryPoint + 4));
        }
        
        Text moneyText = null;
        
        // Five consecutive entry points are read in this order, so their layout in the package
        // must match: with a first entry of 10, the sprite is 10, the money text 11, the cards
        // viewport 12, the face-down component 13 and the player viewport 14.
        currentEntryPoint = firstPlayerCardsBitmapEntryPoint;
        mDealerButtonSprite = IndexedSprite.Cast(theCardsPackage.GetEntryPoint(currentEntryPoint++), null);
        moneyText = Text.Cast(theCardsPackage.GetEntryPoint(currentEntryPoint++), null);        
        mCardsViewport = Viewport.Cast(theCardsPackage.GetEntryPoint(currentEntryPoint++), null);
        mFaceDownCardsComponent = Component.Cast(theCardsPackage.GetEntryPoint(currentEntryPoint++), null);
        mPlayerViewport = Viewport.Cast(theCardsPackage.GetEntryPoint(currentEntryPoint++), null);
        
        mMoneyText = moneyText;
        // PrepareForNewDeal hides the button sprite, so it must run after the sprite has been cast
        // above.
        PrepareForNewDeal();
        
        GameLibrary.ReleasePackage(playersCardsPackage);
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void UnloadResources()
    {
        // The card viewports are set to null here, and InitializeMembers rebuilds them because it
        // creates them only when null.
        mMoneyText = null;
        mLeftCardViewport = null;
        mRightCardViewport = null;
    }


    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void OnMoneyWon( PokerPlayer player)
    {
    }

    //  ---------------------------------------------------------------------
    //  Shows the dealer icon
    //  ---------------------------------------------------------------------
    public void SetAsDealer()
    {
        mIsDealer = true;
        // Frame 0 is the dealer icon; setting mIsDealer first keeps later blind calls from
        // overwriting it.
        mDealerButtonSprite.SetCurrentFrame( 0);
        SetButtonVisible( true);
    }

    public void SetButtonVisible( boolean visible)
    {
        mDealerButtonSprite.SetVisible(visible);
    }

    //  ---------------------------------------------------------------------
    //  Shows the blind button matching the blind action.
    //  ---------------------------------------------------------------------
    public void DetermineBlindButton(byte action)
    {
        // Any action other than smallBlind, even one that is not a blind, falls through to the big
        // blind frame.
        switch( action )
        {
        case PlayerDecision.smallBlind:
            SetBlindButton( false);
            break;
        case PlayerDecision.bigBlind:
        default:
            SetBlindButton( true);
            break;
        }
    }

    //  ---------------------------------------------------------------------
    // Little button is used for both small and big blind.
    //  ---------------------------------------------------------------------
    public void SetBlindButton( boolean isBigBlind)
    {
        // A dealer seat keeps frame 0, so the blind frame is shown only on seats that are not the
        // dealer.
        if ( !mIsDealer)
        {
            mDealerButtonSprite.SetCurrentFrame( isBigBlind ? 1 : 2);
            SetButtonVisible( true);
        }
    }
    
    //  ---------------------------------------------------------------------
    //  Set both cards for this viewport.
    //  ---------------------------------------------------------------------
    public void SetCards( byte card1, byte card2)
    {
        mLeftCardViewport.SetCard( card1);
        mRightCardViewport.SetCard( card2);
    }
    
    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------    
    public void SetPlayerAction( byte playerState, PlayerDecision decision )
    {
        // The all-in flag is only ever set here; PrepareForNewDeal clears it again.
        if ( playerState == PokerPlayer.allIn )
        {
            mIsAllIn = true;
        }

        byte decisionAction = decision.GetPlayerAction();
        // Only the blind actions change this viewport; other decisions leave the display as it is.
        if ( decisionAction == PlayerDecision.smallBlind 
             || decisionAction == PlayerDecision.bigBlind )
        {
            DetermineBlindButton( decisionAction);
        }
        
    } 
    
    //-------------------------------------------------------------------------
    //  Sets the visibility state of the player's hole cards.
    //-------------------------------------------------------------------------
    public void SetHoleCardsState(byte state)
    {
        mHoleCardsState = state;
        switch(state)
        {
        case holeCardsFaceUp:
            // Face-up cards replace the backs, so the shared face-down component is hidden.
            mFaceDownCardsComponent.SetVisible(false);

            mLeftCardViewport.ShowFaceUpCard(true);
            mRightCardViewport.ShowFaceUpCard(true);
			break;
        		            
        case holeCardsFaceDown:
        	// An eliminated player gets no card backs, but the card viewports still switch away
        	// from the face-up side.
        	if ( !mIsOut )
            {                
                mFaceDownCardsComponent.SetVisible(true);
                ((Viewport)(mFaceDownCardsComponent)).GetChild(0).SetVisible(true);
                ((Viewport)(mFaceDownCardsComponent)).GetChild(1).SetVisible(true);
            }

            mLeftCardViewport.ShowFaceUpCard(false);
			mRightCardViewport.ShowFaceUpCard(false);
			break;
        
        case hidden:
            mFaceDownCardsComponent.SetVisible(false);

            mLeftCardViewport.ShowFaceUpCard(false);
            mRightCardViewport.ShowFaceUpCard(false);
            break;
            
		case firstCardFaceDown:
            mFaceDownCardsComponent.SetVisible(true);
            ((Viewport)(mFaceDownCardsComponent)).GetChild(0).SetVisible(true);
            ((Viewport)(mFaceDownCardsComponent)).GetChild(1).SetVisible(false);
            break;	
            
		// This case does not make the face-down component itself visible; it relies on an earlier
		// firstCardFaceDown having done so.
		case secondCardFaceDown:
            ((Viewport)(mFaceDownCardsComponent)).GetChild(1).SetVisible(true);
            break;						
           
        default:
            break;
        }
    }


    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public byte GetHoleCardsState()
    {
        return mHoleCardsState;    
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void SetCardsBitmap( FlBitmapMap facesBitmapMap, FlBitmapMap suitsBitmapMap, FlBitmapMap numbersBitmapMap)
    {
        SetLeftCardBitmap(facesBitmapMap,suitsBitmapMap,numbersBitmapMap);

        SetRightCardBitmap(facesBitmapMap,suitsBitmapMap,numbersBitmapMap);
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void SetLeftCardBitmap( FlBitmapMap facesBitmapMap, FlBitmapMap suitsBitmapMap, FlBitmapMap numbersBitmapMap)
    {
        mLeftCardViewport.SetBitmap(facesBitmapMap,suitsBitmapMap,numbersBitmapMap);
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void SetRightCardBitmap(FlBitmapMap facesBitmapMap, FlBitmapMap suitsBitmapMap, FlBitmapMap numbersBitmapMap)
    {
        mRightCardViewport.SetBitmap(facesBitmapMap,suitsBitmapMap,numbersBitmapMap);
    } 

    //  ---------------------------------------------------------------------
    //  Updates the player's state in the current deal. Players can be
    //      dealt cards (face-down), then fold them in (mucked, back into deck),
    //      or be shown cards (face-up), or have the cards hidden outside of the
    //      viewport.
    //  ---------------------------------------------------------------------
    public void UpdatePlayerState( byte state, boolean muteCardSound)
    {
        PokerTable pokerTable = null;
        PokerPlayer seatedPlayer = null;

        switch (state)
        {
        case holeCardsFaceUp:            
            // Requires a player seated at mPlayerSeat, since the cards are marked as shown on that
            // player before they are drawn face up.
            pokerTable = TexasGameManager.Get().GetPokerTable();
            seatedPlayer = pokerTable.GetPlayerSeatedAt(mPlayerSeat);
		    seatedPlayer.SetCardsShown();
			
            SetHoleCardsState(faceUp);
            
            // Only the face-up transition plays a sound, and muteCardSound lets the caller
            // suppress it.
            if (!muteCardSound)
            {
                GameApp.Get().GetMediaPlayer().PlayGameSceneSoundFX(7);
            }
            break;		

        case holeCardsFaceDown:
            SetHoleCardsState(faceDown);
            break;

        case playerOut:
            // Hides the card backs and marks the seat as out, which then blocks backs in later
            // face-down states.
            RemovePlayerFromTable(); 
            break;

        case holeCardsHidden:
            SetHoleCardsState(hidden);
            break;

        case newGame:
            // A new game only resets the dealer and all-in flags and hides the button; card
            // visibility and mIsOut are left unchanged.
            PrepareForNewDeal();
            break;

        default:
            break;
        }
    }

    //  ---------------------------------------------------------------------
    //  Resets the player to the newly seated state.
    //  ---------------------------------------------------------------------
    public void NewPlayerOnTable()
    {
        mIsOut = false; 
        // mIsOut is cleared first so that later face-down states show the backs again for this
        // seat.
        UpdatePlayerState(newGame,false);
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void SetStackText( int chipCount)
    {
        // The stack text shows the raw chip count, for example 1500.
        mMoneyText.SetCaption( new FlString( chipCount ));
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public boolean IsOut()
    {
        return mIsOut;
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public boolean IsAllIn()
    {
        return mIsAllIn;
    }    
    
    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void ResetCardsViewport()
    {
        // Resetting only makes the cards viewport visible again; cards and states are untouched.
        SetCardsViewportVisible(true);
    }

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void SetCardsViewportVisible(boolean visible)
    {
        mCardsViewport.SetVisible(visible);
    }
    
    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public Text GetMoneyText()
    {
        return mMoneyText;    
    } 

    //  ---------------------------------------------------------------------
    //  
    //  ---------------------------------------------------------------------
    public void PrepareForNewDeal()
    {
        // The button is hidden together with the flags, so a seat starts each deal with no dealer
        // or blind icon until one is set again.
        mIsAllIn = false;
        mIsDealer = false;
        SetButtonVisible(false);
    }

    //  ---------------------------------------------------------------------
	//	Player is eliminated
    //  ---------------------------------------------------------------------
    public void RemovePlayerFromTable()
    {
        // Only the backs are hidden; the card viewports keep whatever face state they had.
        mFaceDownCardsComponent.SetVisible(false);
        mIsOut = true;                
    }

}
