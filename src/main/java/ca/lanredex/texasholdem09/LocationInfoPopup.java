package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

// ----------------------------------------------------------
// LocationInfoPopup
// public class LocationInfoPopup extends Popup
// ----------------------------------------------------------
public class LocationInfoPopup extends Popup
{	
    public void destruct()
    {
    }


    /**
     * The location id decides the texts and softkeys. The tournament flag decides which rows are
     * shown.
     */
    public LocationInfoPopup( BaseScene p_owningScene, Softkey popLeft, Softkey popRight, int locationID, boolean isTournament  )
    {
        super( p_owningScene,
        	   popLeft,
        	   popRight,
			   (byte)3 );

        mLocationId = locationID;
        mIsTournament = isTournament;
    }

    // ----------------------------------------------------------
    // Load
    // public void Load()
    // ----------------------------------------------------------
    public void Load()
    {
        super.Load();

        // The content package is fetched only once; later loads reuse it.
        if (mContentMetaPackage == null)
        {
            mContentMetaPackage = GameLibrary.GetPackage(1310760);
        }
    }

    // ----------------------------------------------------------
    // OnMsg
    // public boolean OnMsg( Component p_component, int msg, int param )
    // ----------------------------------------------------------
    public boolean OnMsg( Component p_component, int msg, int param )
    {
        // mScroller is set in GetEntryPoints, which must run before any message arrives.
        return mScroller.OnDefaultMsg( p_component, msg, param );
    }

    // ----------------------------------------------------------
    // InitializeSpecificPopup
    // public void InitializeSpecificPopup()
    // ----------------------------------------------------------
    public void InitializeSpecificPopup()
    {
        // Depends on GetEntryPoints, because mScroller is used right below.
        mLocationInfoPackage = mContentMetaPackage.GetPackage();

        mScrollingViewport = (Viewport)mScroller.GetChild((short)0);
        
        // -- Get the list of component to scroll
        mLocationInfoTextNb = 0;
        // The maximum must match the rows added below. A tournament adds 9 of its own plus the 4
        // basic rows, giving 13. A ring game adds only the 4 basic rows.
        if ( mIsTournament )
        {
            mScroller.SetMaxNumElements(13);
        }
        else
        {
            mScroller.SetMaxNumElements(4);
        }

        // Ring and Tournament have the same base members
        if (mIsTournament)
        {
            // Tournament rows are added first, so they come before the basic rows in the scroller.
            DisplayTournamentLocationInfo();
        }
        DisplayBasicLocationInfo();
        
        // Layout runs last because it needs the final row count.
        InitializeScroller();
    }

    // ----------------------------------------------------------
    // GetEntryPoints
    // public void GetEntryPoints()
    // ----------------------------------------------------------
    public void GetEntryPoints()
    {
        super.GetEntryPoints();

        // The scroller is looked up here, so this has to run before InitializeSpecificPopup.
        mScroller = Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(6), null);
    }

    // ----------------------------------------------------------
    // TakeFocus
    // public void TakeFocus()
    // ----------------------------------------------------------
    public void TakeFocus()
    {
        // Focus goes to the scrolling viewport, not the scroller itself.
        mScrollingViewport.TakeFocus();
    }

    // ----------------------------------------------------------
    // Show
    // public void Show()
    // ----------------------------------------------------------
    public void Show()
    {
        super.Show();

        // Updated after the base Show so the scroller is refreshed once the popup is shown.
        mScroller.UpdateScroller();
    }

    // ----------------------------------------------------------
    // GetSelectSoftKeyString
    // public FlString GetSelectSoftKeyString()
    // ----------------------------------------------------------
    public FlString GetSelectSoftKeyString()
    {
        // Check level availability
        if (GameApp.Get().GetCareerState().IsLocationAvailable(mLocationId))
        {
            // The four softkey getters all switch on location availability. A locked location gets
            // the texts from entries 2 and 1 and the commands 24 and 0.
            return super.GetSelectSoftKeyString();
        }
        else
        {
            MetaPackage softkeyTextPackage;
            softkeyTextPackage = GameLibrary.GetPackage(1572912);

            FlString offlineString = FlString.Cast(softkeyTextPackage.GetPackage().GetEntryPoint(2), null);
            // The string is read before the package is released and returned after.
            GameLibrary.ReleasePackage(softkeyTextPackage);
            return offlineString;
        }
    }

    // ----------------------------------------------------------
    // GetClearSoftKeyString
    // public FlString GetClearSoftKeyString()
    // ----------------------------------------------------------
    public FlString GetClearSoftKeyString()
    {
        // Check level availability
        if (GameApp.Get().GetCareerState().IsLocationAvailable(mLocationId))
            return super.GetClearSoftKeyString();
        
        // its the back softkey
        
        MetaPackage softkeyTextPackage;
        softkeyTextPackage = GameLibrary.GetPackage(1572912);

        FlString backString = FlString.Cast(softkeyTextPackage.GetPackage().GetEntryPoint(1), null);
        
        GameLibrary.ReleasePackage(softkeyTextPackage);
        
        return backString;
    }

    // ----------------------------------------------------------
    // GetSelectSoftKeyCommand
    // public int GetSelectSoftKeyCommand()
    // ----------------------------------------------------------
    public int GetSelectSoftKeyCommand()
    {
        // Check level availability
        if (GameApp.Get().GetCareerState().IsLocationAvailable(mLocationId))
        {
            return super.GetSelectSoftKeyCommand();
        }
        else
        {
            // Used for a locked location in place of the base select command.
            return 24;
        }
    }

    // ----------------------------------------------------------
    // GetClearSoftKeyCommand
    // public int GetClearSoftKeyCommand()
    // ----------------------------------------------------------
    public int GetClearSoftKeyCommand()
    {
        // Check level availability
        if (GameApp.Get().GetCareerState().IsLocationAvailable(mLocationId))
        {
            return super.GetClearSoftKeyCommand();
        }
        else
        {
            // Used for a locked location in place of the base clear command.
            return 0;
        }
    }

    // ----------------------------------------------------------
    // InitializeScroller
    // public void InitializeScroller()
    // ----------------------------------------------------------
    public void InitializeScroller()
    {
        // mScrollingViewport holds the rows; child 1 of the scroller is the scroll bar.
        short scrollerBgHeight = mScrollingViewport.GetRectHeight();

        Viewport pScroller_ = (Viewport)mScroller.GetChild((short)1);
        short scrollerHeight = pScroller_.GetRectHeight();
        
        // Initialize the scroller size and its background size
        int heightOfTextComponent_ = 29;
        
        // The height of the rows is 29 pixels, which gives the number of displayable rows.
        
        int nbRowsThatFitInMaxViewportHeight = scrollerBgHeight / heightOfTextComponent_;
        int nbRowsNeededToDisplayStats;
        if ( mIsTournament )
        {
            // Must equal the AddItemToScroller calls: 13 for a tournament, 4 for a ring game.
            nbRowsNeededToDisplayStats = 13;
        }
        else
        {
            nbRowsNeededToDisplayStats = 4;
        }

        // If there is more total stats that we can fit in the statistics scroller
        if (nbRowsNeededToDisplayStats > nbRowsThatFitInMaxViewportHeight)
        {
            // Do not allow it to have more rows than our displayable rows.
            scrollerBgHeight = (short)(nbRowsThatFitInMaxViewportHeight * heightOfTextComponent_);
            // The toolbar cannot go outside the popup background!
            pScroller_.SetTopLeft(pScroller_.GetRectLeft(), (short)(mScroller.GetRectHeight() - scrollerHeight));

        }
        else
        {
            Component pScrollerBg_ = mScroller.GetViewport();
            Component pScrollerBgParent_ = pScrollerBg_.GetViewport();

            // There is less total stats than we can display within our displayable room in pixels, so cut the space taken by rows and put 
            // the scrollBar close to the last row
            scrollerBgHeight = (short)(nbRowsNeededToDisplayStats * heightOfTextComponent_);

            pScroller_.SetTopLeft( pScroller_.GetRectLeft(), (short)(scrollerBgHeight - scrollerHeight) );
            mScroller.SetSize( mScroller.GetRectWidth(), scrollerBgHeight );
            // The background height adds the scroller's top offset so it reaches down to the
            // scroller's bottom.
            pScrollerBg_.SetSize( mScroller.GetRectWidth(), (short)(scrollerBgHeight + mScroller.GetRectTop()) );
            
            // Recenter the smaller scrollerBg in its parent viewport

            int xOffsetTemp = (pScrollerBgParent_.GetRectWidth() - pScrollerBg_.GetRectWidth()) / 2;
            // Centers the background: a 176-wide parent and a 160-wide background give an x offset
            // of 8.
            int yOffsetTemp = (pScrollerBgParent_.GetRectHeight() -  pScrollerBg_.GetRectHeight()) / 2;
            
            pScrollerBg_.SetTopLeft((short)xOffsetTemp, (short)yOffsetTemp);
        }
        
        // Set scrollerBg size
        mScrollingViewport.SetSize( mScrollingViewport.GetRectWidth() , scrollerBgHeight );
        // The starting scroll offset is a whole number of rows: 0 for a tournament, 9 rows (261
        // pixels) otherwise.
        mScroller.SetScrollingPosition((short)(heightOfTextComponent_ * (mIsTournament ? 0 : 9)));
    }
   
    
    public void DisplayBasicLocationInfo()
    {
        // Display the level name.
        SetText(7, GameSettings.GetLocationName(mLocationId));        
        // Each row has two entry points: a text filled by SetText and a row viewport added to the
        // scroller.
        AddItemToScroller(19);
        
        // -- Setup the Buy in cost text
        FlString BuyInText = StringUtils.CreateStringPtr("");
        // The last argument is 1 in the basic rows and 2 in the tournament rows.
        FlString BuyInCost = new FlString( GameSettings.GetBuyInCostStatic( mLocationId, 1 ));
        BuyInText.AddAssign(BuyInCost);
        // Set the text: BUY IN COST
        SetText(8, BuyInText);
        AddItemToScroller(20);
        
        // -- Set the blind amount text
        FlString BlindText = StringUtils.CreateStringPtr("");
        FlString SmallBlindCost = new FlString( GameSettings.GetSmallBlindCostStatic( mLocationId, 0 , 1));        
        BlindText.AddAssign(SmallBlindCost);
        // Blinds read as small, then " / ", then big, e.g. "10 / 20".
        BlindText.AddAssign(StringUtils.CreateString(" / "));
        FlString BigBlindCost = new FlString( GameSettings.GetBigBlindCostStatic( mLocationId, 0 , 1));
        BlindText.AddAssign(BigBlindCost);
                
        // Set the text: BLINDS
        SetText(9, BlindText);
        AddItemToScroller(21);
        
        // -- Set the stack amount text
        FlString ChipsText = FlString.Cast(mLocationInfoPackage.GetEntryPoint(32), null);
        FlString StackText = StringUtils.CreateStringPtr("");
        // The starting stack is fixed at 10 here (5 for tournaments), followed by a space and the
        // label from entry 32.
        FlString RingGameStartingChips = new FlString(10);
        StackText.AddAssign(RingGameStartingChips);
        StackText.AddAssign(StringUtils.CreateString(" "));
        StackText.AddAssign(ChipsText);
        
        // Set the text: STACK
        SetText(10, StackText);
        AddItemToScroller(22);    
    }
    
    public void DisplayTournamentLocationInfo()
    {
        // -- Add the location name entry
        AddItemToScroller(23);
        
        // -- Setup the Buy in cost text
        FlString BuyInText = StringUtils.CreateStringPtr("");
        // Same layout as the basic rows, with 2 as the last cost argument.
        FlString BuyInCost = new FlString( GameSettings.GetBuyInCostStatic( mLocationId, 2 ));
        BuyInText.AddAssign(BuyInCost);
        // Set the text: BUY IN COST
        SetText(11, BuyInText);
        AddItemToScroller(24);
        
        // -- Set the blind amount text
        FlString BlindText = StringUtils.CreateStringPtr("");
        FlString SmallBlindCost = new FlString( GameSettings.GetSmallBlindCostStatic(  mLocationId, 0 , 2));
        BlindText.AddAssign(SmallBlindCost);
        BlindText.AddAssign(StringUtils.CreateString(" / "));
        FlString BigBlindCost = new FlString( GameSettings.GetBigBlindCostStatic( mLocationId, 0 , 2));
        BlindText.AddAssign(BigBlindCost);
        // Set the text: BLINDS
        SetText(12, BlindText);
        AddItemToScroller(25);
        
        // -- Set the stack amount text
        FlString ChipsText = FlString.Cast(mLocationInfoPackage.GetEntryPoint(32), null);
        FlString StackText = StringUtils.CreateStringPtr("");
        FlString TournamentStartingChips = new FlString(5);
        StackText.AddAssign(TournamentStartingChips);
        StackText.AddAssign(StringUtils.CreateString(" "));
        StackText.AddAssign(ChipsText);
        // Set the text: STACK
        SetText(13, StackText);
        AddItemToScroller(26);
        
        // -- Set the 1st money amount prize text
        FlString PrizeText1 = StringUtils.CreateStringPtr("");
        // Ranks 1 to 5 use prize indices 0 to 4 and texts 14 to 18.
        FlString PrizeAmount1 = new FlString( GameSettings.GetTournamentPrize(mLocationId, 0));
        PrizeText1.AddAssign(PrizeAmount1);
        // Set the Amount text at the 1st rank
        SetText(14, PrizeText1);
        AddItemToScroller(27);
        
        // -- Set the 2nd money amount prize text
        FlString PrizeText2 = StringUtils.CreateStringPtr("");
        FlString PrizeAmount2 = new FlString( GameSettings.GetTournamentPrize(mLocationId, 1));
        PrizeText2.AddAssign(PrizeAmount2);
        
        // Set the Amount text at the 2nd rank
        SetText(15, PrizeText2);
        AddItemToScroller(28);
        
        // -- Set the 3rd money amount prize text
        FlString PrizeText3 = StringUtils.CreateStringPtr("");
        FlString PrizeAmount3 = new FlString( GameSettings.GetTournamentPrize(mLocationId, 2));
        PrizeText3.AddAssign(PrizeAmount3);
        
        // Set the Amount text at the 3rd rank
        SetText(16, PrizeText3);
        AddItemToScroller(29);
        
        // -- Set the 4th money amount prize text
        FlString PrizeText4 = StringUtils.CreateStringPtr("");
        FlString PrizeAmount4 = new FlString( GameSettings.GetTournamentPrize(mLocationId, 3));
        PrizeText4.AddAssign(PrizeAmount4);
        
        // Set the Amount text at the 4th rank
        SetText(17, PrizeText4);
        AddItemToScroller(30);
        
        // -- Set the 5th money amount prize text
        FlString PrizeText5 = StringUtils.CreateStringPtr("");
        FlString PrizeAmount5 = new FlString( GameSettings.GetTournamentPrize(mLocationId, 4));
        PrizeText5.AddAssign(PrizeAmount5);
        
        // Set the Amount text at the 5th rank
        SetText(18, PrizeText5);
        AddItemToScroller(31);       
    }
    
    public void SetText(int textEntry, FlString str)
    {
        // Needs mLocationInfoPackage, which is set in InitializeSpecificPopup.
        Text pText_ = Text.Cast(mLocationInfoPackage.GetEntryPoint(textEntry), null);
	    pText_.SetCaption( str );
    }

    public void AddItemToScroller(int txt)
    {
        Viewport pEntry_ = Viewport.Cast(mLocationInfoPackage.GetEntryPoint(txt), null);
        // Attaching the row to the scrolling viewport makes it move with the scroll.
        pEntry_.SetViewport( mScrollingViewport );
    
        // The count grows one row at a time and the new row takes the last slot, so the fifth call
        // sets a count of 5 and fills index 4. It must stay within the maximum set in
        // InitializeSpecificPopup.
        mLocationInfoTextNb++;
        mScroller.SetNumElements( mLocationInfoTextNb );
        mScroller.SetElementAt( mLocationInfoTextNb - 1, pEntry_);
    }
    
    public int mLocationId;
    public boolean mIsTournament;
    public ca.lanredex.flight.Package mLocationInfoPackage;
    public Viewport mScrollingViewport;
    /**
     * Reset to 0 in InitializeSpecificPopup before the rows are added again.
     */
    public int mLocationInfoTextNb;
    public Scroller mScroller;
}
