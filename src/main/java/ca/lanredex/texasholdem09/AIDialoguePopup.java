/*
 * Shows a timed speech bubble over an AI seat in one of three forms chosen by popup id: 8 runs
 * InitSmallDecision, 7 runs InitBigDecision and 9 runs InitAIOut. InitializeSpecificPopup
 * dispatches to the matching Init method. That method takes the bubble viewport, text and captions
 * from the content package fetched by LoadMetaPackage and from a second HUD package. It then
 * places the bubble and a shared tail sprite according to the player's seat. Shown makes the tail
 * visible, while Hide hides it and unloads the linked text and viewport.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Sprite;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class AIDialoguePopup extends TimedPopup
{

	// linked members
	public Text mPlayerActionText; //	The action text displayed in the bubble.

	//	Pointer on locally loaded component
	public Viewport mBigAIDialogueTextContentViewport; //	Text container of the big bubble.

	public AIDialoguePopup( BaseScene parentScene, Softkey selectSoftKey, Softkey clearSoftKey, byte popupId )
	{
		super( parentScene, selectSoftKey, clearSoftKey, popupId );
	}

	public void destruct()
	{
	}

	/**
	 * Clears the caption and detaches the bubble components before the base class unloads the
	 * popup.
	 */
	public void Unload()
	{
		UnloadAIDialoguePopup();
		super.Unload();
	}

	/**
	 * Only the three bubble ids touch the tail sprite; any other id goes straight to the base
	 * hide.
	 */
	public void Hide()
	{
		//	Hide the tail of the bubble.
		if ( mId == 8 || mId == 7 || mId == 9 )
		{
			SetAIDialogueTail( false );
			UnloadAIDialoguePopup();
		}
		super.Hide();
	}

	public void Shown()
	{
		if ( mId == 8 || mId == 7 || mId == 9 )
		{
			SetAIDialogueTail( true );
		}
		super.Shown();
	}

	/**
	 * Bubble ids report 16 instead of the base attributes.
	 */
	public int GetAttributes()
	{
		if ( mId == 8 || mId == 7 || mId == 9 )
			return 16;
		return super.GetAttributes();
	}

	public void LoadMetaPackage()
	{
		// Every Init path reads its entries through mContentMetaPackage, so this must run before
		// InitializeSpecificPopup.
		mContentMetaPackage = GameLibrary.GetPackage( 1441836 );
	}

	public void InitializeSpecificPopup()
	{
		// Ids other than 7, 8 and 9 load no bubble content.
		switch ( mId )
		{
			case 8:
			InitSmallDecision();
			break;

			case 7:
			InitBigDecision();
			break;

			case 9:
			InitAIOut();
			break;

			default:
			break;
		}
	}

	/**
	 * The null checks let this run more than once, since both Hide and Unload call it.
	 */
	public void UnloadAIDialoguePopup()
	{
		if ( mPlayerActionText != null )
		{
			FlString emptyStr = new FlString();
			mPlayerActionText.SetCaption( emptyStr );
			mPlayerActionText = null;
		}
		if ( mBigAIDialogueTextContentViewport != null )
		{
			mBigAIDialogueTextContentViewport.SetViewport( null );
			mBigAIDialogueTextContentViewport = null;
		}
	}

	public void InitSmallDecision()
	{
		GameApp theApp = GameApp.Get();
		SetAutoHideTime( 1500 );
		// Entries 0, 5 and 6 of the content package give the small bubble, its action text and its
		// chip text.
		InitAIDialogue( 0, 5, 6 );
		//	Position bubble above corresponding player.
		byte nPlayerSeat = mTexasGameManager.GetPokerTable().GetSeatOfPlayer( mTexasGameManager.GetActivePlayer() );
		byte nPositionOnScreen = 0;
		// In heads-up mode the seat is shifted by two before the layout rules apply. For example,
		// seat 0 becomes 2 and gets the 95 margin, while seat 1 becomes 3 and gets 51.
		if ( theApp.GetGameSettings().IsCurrentModeHeadsUp() )
		{
			nPlayerSeat += 2;
		}
		// Seats 1 and 2 get top 95, any other seat gets 51.
		int nTopMargin = ( nPlayerSeat == 1 || nPlayerSeat == 2 ) ? 95 : 51;
		mContentViewport.SetTopLeft( mContentViewport.GetRectLeft(), (short)nTopMargin );
		PositionAIDialogueTail( nPlayerSeat );
	}

	public void InitBigDecision()
	{
		ca.lanredex.flight.Package theHudPackage = mContentMetaPackage.GetPackage();
		MetaPackage hudMetaPackage = GameLibrary.GetPackage( 1081377 );
		ca.lanredex.flight.Viewport oTextContentViewport = null;
		ca.lanredex.flight.Viewport oTempViewport = null;
		// Entry 9 is parented to entry 8, so the big text content sits inside that container.
		oTextContentViewport = ca.lanredex.flight.Viewport.Cast( theHudPackage.GetEntryPoint( 8 ), null );
		oTempViewport = mBigAIDialogueTextContentViewport;
		mBigAIDialogueTextContentViewport = ca.lanredex.flight.Viewport.Cast( theHudPackage.GetEntryPoint( 9 ), null );
		mBigAIDialogueTextContentViewport.SetViewport( oTextContentViewport );
		SetAutoHideTime( 1958 );
		GameLibrary.ReleasePackage( hudMetaPackage );
		// Entries 7, 10 and 12 select the big bubble, its action text and its chip text.
		InitAIDialogue( 7, 10, 12 );
		//	Position bubble above corresponding player.
		byte nPlayerSeat = mTexasGameManager.GetPokerTable().GetSeatOfPlayer( mTexasGameManager.GetActivePlayer() );
		// Here the heads-up shift happens inside PositionBigAIDialogue, which uses 39 instead of
		// 51 for seats other than 1 and 2.
		PositionBigAIDialogue( nPlayerSeat );
		//	Vibrate when the big bubble appears.
		GameApp.Get().GetMediaPlayer().StartVibration( 175 );
	}

	public void InitAIOut()
	{
		GameApp.Get().GetGameFactory().GetGame();
		//	Set the time the popup will be visible.
		SetAutoHideTime( 1500 );
		//	Load the popup content.
		ca.lanredex.flight.Package theHudPackage = mContentMetaPackage.GetPackage();
		ca.lanredex.flight.Viewport oTempViewport = null;
		oTempViewport = mContentViewport;
		// The bubble comes from entry 7 and its text from entry 13, with a fixed caption from
		// entry 14 instead of a decision string.
		mContentViewport = ca.lanredex.flight.Viewport.Cast( theHudPackage.GetEntryPoint( 7 ), null );
		ca.lanredex.flight.Viewport oTextContentViewport = ca.lanredex.flight.Viewport.Cast( theHudPackage.GetEntryPoint( 8 ), null );
		oTempViewport = null;
		ca.lanredex.flight.Text oTempText = mPlayerActionText;
		mPlayerActionText = ca.lanredex.flight.Text.Cast( theHudPackage.GetEntryPoint( 13 ), null );
		mPlayerActionText.SetViewport( oTextContentViewport );
		// Uses the seat of the eliminated player, not the active one.
		byte nPlayerSeat = mTexasGameManager.GetPokerTable().GetSeatOfPlayer( mTexasGameManager.GetEliminatedPlayer() );
		oTempText = null;
		//	Fill the text.
		ca.lanredex.flight.FlString oCaption = ca.lanredex.flight.FlString.Cast( theHudPackage.GetEntryPoint( 14 ), null );
		mPlayerActionText.SetCaption( oCaption );
		PositionBigAIDialogue( nPlayerSeat );
		//	CENTER THE TEXT.
		CenterAIDialogueText( oTextContentViewport );
	}

	/**
	 * Fills a bubble from the active player's last decision. The action caption is HUD entry 33
	 * plus the action code, so action 2 reads entry 35. For any action other than 0 and 1, the
	 * chip text at the caller's index is also set to the decision's chip amount. The HUD package
	 * is released only after all its strings have been assigned.
	 */
	public void InitAIDialogue( int nContentEntryIndex, int nTextEntryIndex, int nChipTextEntryIndex )
	{
		ca.lanredex.flight.Package theHudPackage = mContentMetaPackage.GetPackage();
		MetaPackage hudMetaPackage = GameLibrary.GetPackage( 1081377 );
		ca.lanredex.flight.Package hudPackage = hudMetaPackage.GetPackage();
		//	Fill the text with the appropriate action the player took.
		//	Retrieve the active player decision.
		PlayerDecision lastDecision = mTexasGameManager.GetActivePlayer().GetDecision();

		byte nLastActionSequence = -1;
		ca.lanredex.flight.Viewport oTempViewport = null;
		oTempViewport = mContentViewport;
		// Replaces mContentViewport with the caller's entry, so the positioning that follows moves
		// this bubble.
		mContentViewport = ca.lanredex.flight.Viewport.Cast( theHudPackage.GetEntryPoint( nContentEntryIndex ), null );
		ca.lanredex.flight.Text oTempText = mPlayerActionText;
		mPlayerActionText = ca.lanredex.flight.Text.Cast( theHudPackage.GetEntryPoint( nTextEntryIndex ), null );
		byte nPlayerAction = lastDecision.GetPlayerAction();
		//	Get the string of the action.
		ca.lanredex.flight.FlString oStringToDisplay = null;
		oStringToDisplay = ca.lanredex.flight.FlString.Cast( hudPackage.GetEntryPoint( 33 + nPlayerAction ), null );
		mPlayerActionText.SetCaption( oStringToDisplay );
		//	Actions other than 0 and 1 also display the chip amount of the decision.
		if ( nPlayerAction != 0 && nPlayerAction != 1 )
		{
			oTempText = null;
			ca.lanredex.flight.Text oText = ca.lanredex.flight.Text.Cast( theHudPackage.GetEntryPoint( nChipTextEntryIndex ), null );
			oText.SetCaption( new ca.lanredex.flight.FlString( lastDecision.GetChip() ) );
		}
		GameLibrary.ReleasePackage( hudMetaPackage );
	}
	/**
	 * Same layout rule as the small bubble, except seats other than 1 and 2 get top 39; the
	 * shifted seat is passed on to the tail.
	 */
	public void PositionBigAIDialogue( byte nPlayerSeat )
	{
		byte nPositionOnScreen = 0;

		GameApp theApp = GameApp.Get();
		//	Position bubble above corresponding player.
		if ( theApp.GetGameSettings().IsCurrentModeHeadsUp() )
		{
			nPlayerSeat += 2;
		}
		int nTopMargin = ( nPlayerSeat == 1 || nPlayerSeat == 2 ) ? 95 : 39;
		mContentViewport.SetTopLeft( mContentViewport.GetRectLeft(), (short)nTopMargin );
		PositionAIDialogueTail( nPlayerSeat );
	}
	/**
	 * Flips and places the shared tail sprite for seats 0 to 3. Seats 2 and 3 mirror it
	 * horizontally and seats 1 and 2 mirror it vertically. Seats 1 and 2 get top 89, seats 0 and 3
	 * get 95, and any other value keeps 0. For example, seat 2 is flipped both ways at top 89,
	 * while seat 0 is unflipped at top 95.
	 */
	public void PositionAIDialogueTail( byte nPlayerSeat )
	{
		boolean isTailFlippedTopDown = false;
		boolean isTailFlippedLeftRight = false;
		short TAIL_TOP_MARGIN = 0;

		MetaPackage tempMetaPackage = GameLibrary.GetPackage( 1081377 );
		ca.lanredex.flight.Package tempPackage = tempMetaPackage.GetPackage();

		Sprite theSprite = null;
		theSprite = ca.lanredex.flight.Sprite.Cast( tempPackage.GetEntryPoint( 168 /*AI_DLOG_TAIL*/ ), null );
		// actually place the floating tail.
		isTailFlippedLeftRight = ( nPlayerSeat == 2 || nPlayerSeat == 3 );
		isTailFlippedTopDown = ( nPlayerSeat == 2 || nPlayerSeat == 1 );
		TAIL_TOP_MARGIN = (short)( ( nPlayerSeat == 2 || nPlayerSeat == 1 ) ? 89 : 0 );
		if ( nPlayerSeat == 0 || nPlayerSeat == 3 )
		{
			TAIL_TOP_MARGIN = 95;
		}
		theSprite.SetFlipX( isTailFlippedLeftRight );
		theSprite.SetFlipY( isTailFlippedTopDown );
		theSprite.SetTopLeft( theSprite.GetRectLeft(), TAIL_TOP_MARGIN );
		GameLibrary.ReleasePackage( tempMetaPackage );
	}
	/**
	 * When showing, the popup adopts the tail's parent viewport and brings the tail to the front
	 * of its siblings. Hiding only makes the tail invisible.
	 */
	public void SetAIDialogueTail( boolean shown )
	{
		Component theTail = null;

		MetaPackage tempMetaPackage = GameLibrary.GetPackage( 1081377 );
		ca.lanredex.flight.Package tempPackage = tempMetaPackage.GetPackage();

		theTail = ca.lanredex.flight.Sprite.Cast( tempPackage.GetEntryPoint( 168 /*AI_DLOG_TAIL*/ ), null );
		if ( shown )
		{
			SetViewport( theTail.GetViewport() );
			theTail.BringToFront();
		}
		theTail.SetVisible( shown );

		GameLibrary.ReleasePackage( tempMetaPackage );
	}
	/**
	 * Each margin is half the leftover space. For example, a 100 by 40 container and a 60 by 20
	 * text place the text at 20, 10. A text larger than the container gets negative margins.
	 */
	public void CenterAIDialogueText( Viewport textContentViewport )
	{
		short textXMargin = (short)( ( textContentViewport.GetRectWidth() - mPlayerActionText.GetRectWidth() ) / 2 );
		short textYMargin = (short)( ( textContentViewport.GetRectHeight() - mPlayerActionText.GetRectHeight() ) / 2 );
		mPlayerActionText.SetTopLeft( textXMargin, textYMargin );
	}
}
