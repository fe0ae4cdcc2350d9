/*
 * Drives the seat display of a computer-controlled player. Initialize picks a starting package
 * entry and an action-text margin by seat, then hands them to InitializeMembers. InitializeMembers
 * reads the info screen and action text from consecutive entries and passes the next index on to
 * the base class. InitializeInfoScreen fills the name, stack and background once per occupant,
 * guarded by a flag that NewPlayerOnTable sets again. Decisions, state changes, new deals and wins
 * then update the action text, the base money text and the info screen's bottom text.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlColor;
import ca.lanredex.flight.FlFont;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Shape;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class AIPlayerViewport extends PlayerViewport
{

	public Viewport mInfoScreen;
	public Text mInfoScreenBottomText;
	public Text mPlayerActionText;
	/**
	 * Records the last ToggleInfoScreen request and is read back by IsInfoScreenShown.
	 */
	public boolean mInfoScreenShown;
	/**
	 * True from construction and after NewPlayerOnTable; cleared only once InitializeInfoScreen
	 * has filled the screen.
	 */
	public boolean mNeedToInitializeInfoScreen;

	public AIPlayerViewport( byte playerSeat )
	{
		super( playerSeat );
		mNeedToInitializeInfoScreen = true;
	}

	public void destruct()
	{
	}

	public void Initialize()
	{
		int nEntryPointStart = 0;
		int nActionYMargin = -1;
		// Each of seats 0 to 3 owns a block of entries starting at its index, and its action
		// margin is a seat base plus 40; for example, seat 1 gives 52 + 40 = 92. Any other seat
		// keeps entry 0 and margin -1.
		switch ( mPlayerSeat )
		{
			case 0:
			nEntryPointStart = 148;
			nActionYMargin = 76 + 40;
			break;

			case 1:
			nEntryPointStart = 134;
			nActionYMargin = 52 + 40;
			break;

			case 3:
			nEntryPointStart = 155;
			nActionYMargin = 68 + 40;
			break;

			case 2:
			nEntryPointStart = 141;
			nActionYMargin = 60 + 40;
			break;

			default:
			break;
		}

		//	Components initialization shared for all players.
		InitializeMembers( nEntryPointStart, nActionYMargin );

		//	Show the viewport.
		mPlayerViewport.SetVisible( true );
		super.Initialize();
	}
	/**
	 * Reads entries in order: the info screen at the start index, the action text at the next one,
	 * and the base class continues after that. For seat 0 these are 148, 149, then 150.
	 */
	public void InitializeMembers( int nInitialOffset, int nActionYMargin )
	{
		MetaPackage playerMetaPackage = GameLibrary.GetPackage( 1081377 );
		ca.lanredex.flight.Package thePackage = playerMetaPackage.GetPackage();

		Viewport oTempViewport = null;
		Text oText = null;
		int nEntryIndex = nInitialOffset;

		oTempViewport = mInfoScreen;
		mInfoScreen = ca.lanredex.flight.Viewport.Cast( thePackage.GetEntryPoint( nEntryIndex++ ), null );

		oText = mPlayerActionText;
		mPlayerActionText = ca.lanredex.flight.Text.Cast( thePackage.GetEntryPoint( nEntryIndex++ ), null );

		oText = null;

		// Child 3 of the info screen is the bottom text, which shows either the stack amount or a
		// flag string.
		mInfoScreenBottomText = ( Text ) mInfoScreen.GetChild( 3 );
		// Moves the screen to x 0 while keeping its top, then keeps it hidden until
		// ToggleInfoScreen shows it.
		mInfoScreen.SetTopLeft( (short)0, mInfoScreen.GetRectTop() );
		mInfoScreen.SetVisible( false ); // hide it by default
		GameLibrary.ReleasePackage( playerMetaPackage );
		super.InitializeMembers( nEntryIndex, nActionYMargin );
	}
	public void UnloadResources()
	{
		if ( mPlayerActionText != null )
		{
			mPlayerActionText = null;
		}
		if ( mInfoScreenBottomText != null )
		{
			mInfoScreenBottomText = null;
		}
		if ( mInfoScreen != null )
		{
			mInfoScreen = null;
		}
		super.UnloadResources();
	}
	public void NewPlayerOnTable()
	{
		//	A new player sat down; the info screen needs to be initialized again.
		mNeedToInitializeInfoScreen = true;
		super.NewPlayerOnTable();
	}
	/**
	 * When showing, a non-null flag string wins over the money amount, and the hint font is
	 * applied in both cases. Hiding leaves the caption unchanged.
	 */
	public void ToggleInfoScreen( boolean shown, int nMoney, FlString oFlagString, FlFont hintFont )
	{
		if ( shown )
		{
			if ( oFlagString != null )
			{
				mInfoScreenBottomText.SetCaption( oFlagString );
			}
			else
			{
				UpdateStackAmount( nMoney );
			}
			mInfoScreenShown = true;

			mInfoScreenBottomText.SetFont( hintFont );
			mInfoScreen.SetVisible( true );
		}
		else
		{
			mInfoScreenShown = false;
			mInfoScreen.SetVisible( false );
		}
	}
	public boolean IsInfoScreenShown()
	{
		return mInfoScreenShown;
	}
	public void InitializeInfoScreen( PokerGame theGame )
	{
		if ( mNeedToInitializeInfoScreen )
		{

			// setup the player name.
			MetaPackage PLAYER_META_PACKAGE = GameLibrary.GetPackage( 1540143 );
			ca.lanredex.flight.Package theHudPackage = PLAYER_META_PACKAGE.GetPackage();
			// The name string's entry index is the portrait of the player at this seat, which is
			// cast to PokerPlayerAI. The same string is stored in the game and copied into child
			// 2.
			ca.lanredex.flight.FlString AIMapName = ca.lanredex.flight.FlString.Cast( theHudPackage.GetEntryPoint( 0 + ((PokerPlayerAI)theGame.GetTexasPokerTable().GetPlayerSeatedAt( mPlayerSeat )).GetPortrait() ), null );
			theGame.SetAIPlayerName( mPlayerSeat, AIMapName );

			Text oText = null;
			oText = ( Text ) mInfoScreen.GetChild( 2 );
			oText.SetCaption( new FlString( AIMapName ) );

			// get the player informations.
			PokerPlayer theHumanPlayer = theGame.GetTexasPokerTable().GetPlayerSeatedAt( mPlayerSeat );

			// configure the screen with the money he started.
			UpdateStackAmount( theHumanPlayer.GetChip() );

			// set the background color
			SetInfoScreenBackground( theHumanPlayer.IsPlayerHero() );
			// Cleared only after every field is filled, so later calls do nothing until
			// NewPlayerOnTable sets the flag again.
			mNeedToInitializeInfoScreen = false;
			GameLibrary.ReleasePackage( PLAYER_META_PACKAGE );
		}
	}
	public void UpdateStackAmount( int sum )
	{
		FlString strMoney = new FlString();
		strMoney.AddAssign( new FlString( sum ) );
		mInfoScreenBottomText.SetCaption( strMoney );
	}
	public void HideThinkingString()
	{
		FlString emptyString = new FlString();
		mInfoScreenBottomText.SetCaption( emptyString );
	}
	public void HideStack()
	{
		FlString emptyString = new FlString();
		mMoneyText.SetCaption( emptyString );
	}
	public void HideActionText()
	{
		FlString emptyString = new FlString();
		mPlayerActionText.SetCaption( emptyString );
	}
	public void OnMoneyWon( PokerPlayer thePlayer )
	{
		// Show the updated chip count of the player in the info screen.
		HideActionText();
		HideStack();
		// The chip count goes to the info screen bottom text; mMoneyText was emptied just before.
		mInfoScreenBottomText.SetCaption( new FlString( thePlayer.GetChip() ) );
	}
	/**
	 * The money text is cleared first; SetActionString refills it only for actions 3 and 4.
	 */
	public void SetPlayerAction( byte playerAction, PlayerDecision lastDecision )
	{
		HideStack();
		super.SetPlayerAction( playerAction, lastDecision );
		SetActionString( lastDecision );
	}
	/**
	 * State 2 mucks the hand and state 6 clears both texts before the base class handles the
	 * state.
	 */
	public void UpdatePlayerState( byte newState, boolean newFocusValue )
	{
		if ( newState == 2 )
		{
			MuckHand();
		}
		else if ( newState == 6 )
		{
			HideActionText();
			HideStack();
		}
		super.UpdatePlayerState( newState, newFocusValue );
	}
	public Text GetMoneyText()
	{
		// The AI player shows its money in the info screen.
		return mInfoScreenBottomText;
	}
	public void PrepareForNewDeal()
	{
		HideActionText();
		HideStack();
		super.PrepareForNewDeal();
	}
	public void RemovePlayerFromTable()
	{
		HideActionText();
		HideStack();
		super.RemovePlayerFromTable();
	}
	/**
	 * Recolors the shape at child 1 of the info screen with HUD color entry 163 for the hero and
	 * 162 otherwise.
	 */
	public void SetInfoScreenBackground( boolean isHeroPlayer )
	{
		//	Load resources from package.
		MetaPackage hudMetaPackage = GameLibrary.GetPackage( 1081377 );
		ca.lanredex.flight.Package hudPackage = hudMetaPackage.GetPackage();

		int nArtBackgroundImageIdx = -1;

		ca.lanredex.flight.FlColor oArtBackgroundColor = null;
		Shape oBackGroundShape = null;

		oBackGroundShape = ( Shape ) mInfoScreen.GetChild( 1 );

		nArtBackgroundImageIdx = ( isHeroPlayer ) ? 163 : 162;
		oArtBackgroundColor = ca.lanredex.flight.FlColor.Cast( hudPackage.GetEntryPoint( nArtBackgroundImageIdx ), null );
		oBackGroundShape.SetColor( oArtBackgroundColor );

		//	Unload package.
		GameLibrary.ReleasePackage( hudMetaPackage );
	}
	/**
	 * All-in overrides any action with action string 5, and actions 6 and 7 otherwise leave the
	 * string empty. The chip amount check is separate from the all-in check. So an all-in decision
	 * with action 4 shows action string 5 together with the chip amount.
	 */
	public void SetActionString( PlayerDecision lastDecision )
	{

		FlString oActionString = new FlString();
		byte nPlayerAction = lastDecision.GetPlayerAction();

		//	Check last action.
		TexasGameManager theGameManager = TexasGameManager.Get();

		//	If the player is all in, override any action.
		if ( IsAllIn() )
		{
			oActionString.Assign( theGameManager.GetActionString( (byte)5 ) );
		}
		else if ( nPlayerAction != 6 && nPlayerAction != 7 )
		{
			oActionString.Assign( theGameManager.GetActionString( nPlayerAction ) );
		}
		if ( lastDecision.GetPlayerAction() == 4 || lastDecision.GetPlayerAction() == 3 )
		{
			//	Display the chip amount of the decision.
			FlString strMoney = new FlString();
			strMoney.AddAssign( new FlString( lastDecision.GetChip() ) );
			mMoneyText.SetCaption( strMoney );
		}
		mPlayerActionText.SetCaption( oActionString );
	}
	/**
	 * Sets the hole cards to state 1, clears the money text and shows HUD string entry 31 as the
	 * action.
	 */
	public void MuckHand()
	{
		SetHoleCardsState( (byte)1 );
		HideStack();
		//	Display the muck text.
		MetaPackage hudMetaPackage = GameLibrary.GetPackage( 1081377 );
		ca.lanredex.flight.Package hudPackage = hudMetaPackage.GetPackage();
		FlString oLoseString = null;
		oLoseString = FlString.Cast( hudPackage.GetEntryPoint( 31 ), null );
		mPlayerActionText.SetCaption( oLoseString );
		GameLibrary.ReleasePackage( hudMetaPackage );
	}
}
