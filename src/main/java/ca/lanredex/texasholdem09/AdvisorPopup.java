/*
 * Shows one of two layouts from the same content package, depending on popup id. Id 6 builds
 * advice from the active human player's suggested decision and hand strength; any other id shows a
 * scrolling help text. Load fetches the package, and InitializeSpecificPopup, Shown, TakeFocus and
 * the soft key getters all read entries from it, so Load must run first. Id 1 also relabels the
 * select soft key and gives focus to the scroller.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class AdvisorPopup extends Popup
{

	public AdvisorPopup( BaseScene parentScene, Softkey selectSoftKey, Softkey clearSoftKey, byte popupId )
	{
		// The popup is kept in memory only for the advisor id, and only when the game scene
		// setting allows it.
		super( parentScene, selectSoftKey, clearSoftKey, popupId, ( ( popupId == 6 ) && ( Popup.IsKeepGameScenePopupInMemory() ) ) );
	}

	public void Load()
	{
		super.Load();
		// The null check keeps a package fetched by an earlier Load instead of fetching it again.
		if ( mContentMetaPackage == null )
		{
			mContentMetaPackage = GameLibrary.GetPackage( 1245222 );
		}
	}

	public void InitializeSpecificPopup()
	{
		ca.lanredex.flight.Package aPackage = mContentMetaPackage.GetPackage();

		boolean bIsAdvisor = ( mId == 6 );
		ca.lanredex.flight.Viewport oTemp = null;
		oTemp = ca.lanredex.flight.Viewport.Cast( aPackage.GetEntryPoint( 7 ), null );
		oTemp.SetVisible( bIsAdvisor );
		ca.lanredex.flight.Viewport oInstViewport = ca.lanredex.flight.Viewport.Cast( aPackage.GetEntryPoint( 10 ), null );
		oInstViewport.SetVisible( !bIsAdvisor );

		if ( bIsAdvisor )
		{
			TexasGameManager theGameManager = TexasGameManager.Get();
			PokerPlayerHuman theHeroPlayer = ( PokerPlayerHuman )theGameManager.GetActivePlayer();
			PlayerDecision oPlayerDecision = theHeroPlayer.GetAdvisorDecision();

			ca.lanredex.flight.Text oText = null;

			oText = null;
			oText = ca.lanredex.flight.Text.Cast( aPackage.GetEntryPoint( 5 ), null );

			//	Check the EHS of the hero and display the appropriate title.
			int nEHS = theHeroPlayer.GetEHS().Mul( 100 ).ToInt( 8 );

			int nTextEntry = 18;
			if ( nEHS >= 40 && nEHS < 80 )
			{
				nTextEntry = 19;
			}
			else if ( nEHS >= 80 )
			{
				nTextEntry = 20;
			}
			ca.lanredex.flight.FlString oTitleText = ca.lanredex.flight.FlString.Cast( aPackage.GetEntryPoint( nTextEntry ), null );
			oText.SetCaption( oTitleText );

			ca.lanredex.flight.FlString oRecommandationText = null;
			oText = null;
			oText = ca.lanredex.flight.Text.Cast( aPackage.GetEntryPoint( 6 ), null );

			// The recommendation is entry 11 plus the action code, so action 3 reads entry 14.
			oRecommandationText = ca.lanredex.flight.FlString.Cast( aPackage.GetEntryPoint( 11 + oPlayerDecision.GetPlayerAction() ), null );

			ca.lanredex.flight.FlString oAdvisorText = new FlString();

			// Below 40, entry 17 is prefixed for any action other than 0 and 1.
			if ( nEHS < 40 )
			{
				if ( oPlayerDecision.GetPlayerAction() != 0 && oPlayerDecision.GetPlayerAction() != 1 )
				{
					oAdvisorText.AddAssign( ca.lanredex.flight.FlString.Cast( aPackage.GetEntryPoint( 17 ), null ) );
				}
			}

			oAdvisorText.AddAssign( oRecommandationText );
			// Actions 2, 3 and 4 append a space and the decision's chip amount.
			if ( oPlayerDecision.GetPlayerAction() == 4 || oPlayerDecision.GetPlayerAction() == 3 || oPlayerDecision.GetPlayerAction() == 2 )
			{
				oAdvisorText.AddAssign( ca.lanredex.flight.StringUtils.CreateString( " " ) );
				oAdvisorText.AddAssign( new ca.lanredex.flight.FlString( oPlayerDecision.GetChip() ) );
			}

			oText.SetCaption( oAdvisorText );

			// align in the middle
			int nHeight = oText.GetRectTop() + oText.GetRectHeight();
			oTemp.SetSize( oTemp.GetRectWidth(), (short)nHeight );
			oTemp.SetTopLeft( oTemp.GetRectLeft(), (short)( ( mContentViewport.GetRectHeight() - nHeight ) / 2 ) );
		}
		else
		{
			// help instruction
			Scroller theScroller = null;
			theScroller = Scroller.Cast( aPackage.GetEntryPoint( 9 ), null );
			//	Fill the text.
			ca.lanredex.flight.FlString oText = null;
			oText = ca.lanredex.flight.FlString.Cast( aPackage.GetEntryPoint( 21 ), null );

			VerticalTextScroller.Initialize( theScroller, oText );

			Viewport oSliderViewport = ( Viewport )theScroller.GetChild( 1 );
			// With the slider child hidden, the edit viewport and scroller shrink to the text
			// height. The slider is pinned to the bottom, and the instruction viewport is centered
			// vertically.
			if ( !oSliderViewport.IsVisible() )
			{
				Viewport oEditKnowledgeViewport = ( Viewport )theScroller.GetChild( 0 );

				// resize the scroller to suit the text size.
				short nTextHeight = ( ( Text )theScroller.GetElementAt( 0 ) ).GetRectHeight();
				oEditKnowledgeViewport.SetSize( oEditKnowledgeViewport.GetRectWidth(), nTextHeight );
				oSliderViewport.SetTopLeft( oSliderViewport.GetRectLeft(), (short)( oEditKnowledgeViewport.GetRectHeight() - oSliderViewport.GetRectHeight() ) );
				theScroller.SetSize( theScroller.GetRectWidth(), nTextHeight );
				oInstViewport.SetSize( theScroller.GetRectWidth(), (short)( theScroller.GetRectTop() + theScroller.GetRectHeight() ) );
				oInstViewport.SetTopLeft( oInstViewport.GetRectLeft(), (short)( ( mContentViewport.GetRectHeight() - oInstViewport.GetRectHeight() ) / 2 ) );
			}

			theScroller = null;
		}
	}
	public void Shown()
	{
		// Change the caption of the select soft key.
		super.Shown();
		// For id 1, the select key caption is replaced with entry 1 after the base class has shown
		// the popup.
		if ( mId == 1 )
		{
			ca.lanredex.flight.Package aPackage = mContentMetaPackage.GetPackage();
			ca.lanredex.flight.FlString OK = ca.lanredex.flight.FlString.Cast( aPackage.GetEntryPoint( 1 ), null );
			mSelectSoftKey.SetCaption( OK );
			OK = null;
		}
	}
	/**
	 * Returns the scroller at entry 9 whatever the id, including the advisor layout where it is
	 * hidden.
	 */
	public Scroller GetPenMoveVScrollingComponent()
	{
		ca.lanredex.flight.Package aPackage = mContentMetaPackage.GetPackage();
		Scroller theScroller = null;
		theScroller = Scroller.Cast( aPackage.GetEntryPoint( 9 ), null );
		return theScroller;
	}
	public void TakeFocus()
	{
		if ( mId == 1 )
		{
			ca.lanredex.flight.Package aPackage = mContentMetaPackage.GetPackage();
			Scroller PenMoveVScrollingComponent_NULL = null;
			PenMoveVScrollingComponent_NULL = Scroller.Cast( aPackage.GetEntryPoint( 9 ), null );
			PenMoveVScrollingComponent_NULL.TakeFocus();
		}
		else
		{
			super.TakeFocus();
		}
	}
	/**
	 * Every id reports 15.
	 */
	public int GetAttributes()
	{
		return 15;
	}
	/**
	 * The advisor id uses select command -68; other ids use 22.
	 */
	public int GetSelectSoftKeyCommand()
	{
		return ( mId == 6 ) ? -68 : 22;
	}
	/**
	 * The advisor id uses clear command -20; other ids use 0.
	 */
	public int GetClearSoftKeyCommand()
	{
		return ( mId == 6 ) ? -20 : 0;
	}
	/**
	 * The clear key label is entry 8 for the advisor and entry 3 otherwise.
	 */
	public ca.lanredex.flight.FlString GetClearSoftKeyString()
	{
		int nTextEntry = 3;
		nTextEntry = ( mId == 6 ) ? 8 : 3;
		ca.lanredex.flight.Package dialogPackage = mContentMetaPackage.GetPackage();
		return ca.lanredex.flight.FlString.Cast( dialogPackage.GetEntryPoint( nTextEntry ), null );
	}

	public void destruct()
	{
	}
}
