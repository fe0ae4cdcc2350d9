package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

// ----------------------------------------------------------
// InGameStatisticsPopup
// public class InGameStatisticsPopup extends Popup
// ----------------------------------------------------------
public class InGameStatisticsPopup extends Popup
{	
    public void destruct()
    {
    }

    /**
     * Whether the popup is kept in memory is decided by IsKeepGameScenePopupInMemory.
     */
    public InGameStatisticsPopup( BaseScene pOwningScene, Softkey popLeft, Softkey popRight )
    {
        super( pOwningScene,
        	   popLeft,
        	   popRight,
			   (byte)15,
			   IsKeepGameScenePopupInMemory() );
    }

    // ----------------------------------------------------------
    // Load
    // public void Load()
    // ----------------------------------------------------------
    public void Load()
    {
        super.Load();

        // The content package is fetched only once; later loads reuse it.
        if ( mContentMetaPackage==null)
        {
            mContentMetaPackage = GameLibrary.GetPackage(1474605);
        }
    }

    // ----------------------------------------------------------
    // InitializeSpecificPopup
    // public void InitializeSpecificPopup()
    // ----------------------------------------------------------
    public void InitializeSpecificPopup()
    {
        super.InitializeSpecificPopup();

        Scroller theScroller = Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(5), null);

        // -- Fill the scroller elements
        mLastNumberOfComponentsAllocated = 9;
        // -- Clean before creating new ones
        CleanStatisticComponents();
        // The array length must equal mLastNumberOfComponentsAllocated, because cleaning and the
        // scroller layout both use that count.
        mComponentList = new StatisticComponent[9];
        for ( int i = 0 ; i < mComponentList.length ; i++ )
        {
            mComponentList[i] = null;
        }
        // The scroller is filled before InitializeScroller sizes it from the row count.
        CareerStatisticsMenu.UpdateStatisticsPage(9, 6, 0, mContentMetaPackage.GetPackage(), theScroller, mComponentList, false);

        InitializeScroller( theScroller );
    }

    // ----------------------------------------------------------
    // OnMsg
    // public boolean OnMsg( Component pComp, int msg, int param )
    // ----------------------------------------------------------
    public boolean OnMsg( Component pComp, int msg, int param )
    {
        Scroller theScroller = Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(5), null);
        // Every message goes to the scroller's default handling and its result is returned
        // unchanged.
        boolean keepHandling = theScroller.OnDefaultMsg( pComp, msg, param );

        return keepHandling;
    }

    // ----------------------------------------------------------
    // TakeFocus
    // public void TakeFocus()
    // ----------------------------------------------------------
    public void TakeFocus()
    {
        Scroller theScroller = Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(5), null);
        theScroller.TakeFocus();
    }

	 // ----------------------------------------------------------
	 // Unload
	 // public void Unload()
	 // ----------------------------------------------------------
	 public void Unload()
	 {
         // Statistic components are released before the base popup unloads.
         CleanStatisticComponents();
         super.Unload();
	 }

	
    // ----------------------------------------------------------
    // InitializeScroller
    // public void InitializeScroller( Scroller pScroller )
    // ----------------------------------------------------------
    public void InitializeScroller( Scroller pScroller )
    {
        // Child 0 holds the rows and child 1 the toolbar.
        Viewport pContent_ = (Viewport)pScroller.GetChild(0);
        short contentViewportHeight = pContent_.GetRectHeight();
        Viewport pToolbar_ = (Viewport)pScroller.GetChild(1);
        short toolbarHeight = pToolbar_.GetRectHeight();

        // Height of one statistic row in pixels
        int lineHeight = 14;
        
        // Number of rows that fit in the content viewport
        int nbRowsThatFitInMaxViewportHeight = contentViewportHeight / lineHeight;
        // At 14 pixels a row, 9 rows need 126 pixels. In a 100-pixel viewport 7 rows fit, so the
        // rows are cut to 98 pixels and the toolbar is pinned to the scroller bottom.
        int nbRowsNeededToDisplayStats = mLastNumberOfComponentsAllocated;
        // If there is more total stats that we can fit in the statistics scroller
        if (nbRowsNeededToDisplayStats > nbRowsThatFitInMaxViewportHeight)
        {
            // Do not allow it to have more rows than displayable rows.
            contentViewportHeight = (short)(nbRowsThatFitInMaxViewportHeight * lineHeight);
            
            // The toolbar cannot go outside the popup background!
            pToolbar_.SetTopLeft(pToolbar_.GetRectLeft(), (short)(pScroller.GetRectHeight() - toolbarHeight));

        }
        else
        {
            // Remove the vertical room for empty rows, then center the message and the scroller in the popup
            Text pPopupMessage_ = Text.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(15), null);
            contentViewportHeight = (short)(nbRowsNeededToDisplayStats * lineHeight);
        
            // messageHeight + spacing + rows height
            int totalContentHeight = pPopupMessage_.GetRectHeight() + 2 + contentViewportHeight;
            int upperMargin = 3; // there is a margin on the upper part of the popup bg

            // Centers the message plus rows in a 169-pixel area below the 3-pixel margin. A
            // 20-pixel message and 9 rows total 148, so the top is 3 + 21 / 2 = 13.
            short popupMessageTop = (short)(upperMargin + (169 - (short)(totalContentHeight))/2);

            short scrollerTop = (short)(popupMessageTop + pPopupMessage_.GetRectHeight() + 2); //since there are still 2 pixels available between the message string and the scroller at this moment
            pPopupMessage_.SetTopLeft( pPopupMessage_.GetRectLeft(), popupMessageTop ); 
            pScroller.SetTopLeft( pScroller.GetRectLeft(), scrollerTop );
            // The scroller shrinks to the rows plus the toolbar, e.g. 126 + toolbar height.
            pScroller.SetSize( pScroller.GetRectWidth(), (short)(contentViewportHeight + toolbarHeight) );
            // The toolbar is pinned to the bottom of the resized scroller.
            pToolbar_.SetTopLeft(pToolbar_.GetRectLeft(), (short)(pScroller.GetRectHeight() - toolbarHeight));
            }
        // In both branches the content height is a whole number of rows.
        pContent_.SetSize( pContent_.GetRectWidth(), contentViewportHeight);
        pScroller.UpdateScroller();
    }
        
    // ----------------------------------------------------------
    // CleanStatisticComponents
    // public void CleanStatisticComponents()
    // ----------------------------------------------------------
    public void CleanStatisticComponents()
    {
        // The null check lets this run from both InitializeSpecificPopup and Unload while
        // releasing the list only once.
        if (mComponentList != null)
        {
            CareerStatisticsMenu.CleanStatisticComponents(mComponentList, mLastNumberOfComponentsAllocated);
            mComponentList = null; 
        }
    }

    public StatisticComponent[] mComponentList = null;
    /**
     * Set only in InitializeSpecificPopup; also the count used when releasing the list.
     */
    public int mLastNumberOfComponentsAllocated;
}
