/*
 * Shows the career bankroll in a viewport loaded from one package. The calls must come in order:
 * Load fetches the package, GetEntryPoints reads the viewport and text entries, and Init attaches
 * the viewport to a parent and writes the starting amount. Unload detaches the viewport and
 * releases the package. The starting amount is the previous bankroll when one is recorded, and
 * StartAnimation replaces the caption with the current bankroll whenever the shown text differs.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.TimeControlled;
import ca.lanredex.flight.Viewport;

public class BankRoll extends TimeControlled
{

	// DATA
	//-------------
	public MetaPackage mPackage;
	public Text mAmount;
	public Viewport mComponentViewport;
	// pointers on locally loaded component.
	public Viewport mBankRollTextViewport,
			mBankrollBackgroundViewport;

	public void Load()
	{
		// Pre Load the resources.
		mPackage = GameLibrary.GetPackage( 622611 );
	}
	public void GetEntryPoints()
	{
		Viewport oTemp = null;
		Text oText = null;

		oTemp = mComponentViewport;
		// Entries 0, 1 and 3 are the component, text and background viewports, and entry 2 is the
		// amount text.
		oTemp = ca.lanredex.flight.Viewport.Cast( mPackage.GetPackage().GetEntryPoint( 0 ), null );
		mComponentViewport = oTemp;
		oTemp = null;

		oText = Text.Cast( mPackage.GetPackage().GetEntryPoint( 2 ), null );

		oTemp = mBankRollTextViewport;
		oTemp = ca.lanredex.flight.Viewport.Cast( mPackage.GetPackage().GetEntryPoint( 1 ), null );
		mBankRollTextViewport = oTemp;
		oTemp = null;

		oTemp = mBankrollBackgroundViewport;
		oTemp = ca.lanredex.flight.Viewport.Cast( mPackage.GetPackage().GetEntryPoint( 3 ), null );
		mBankrollBackgroundViewport = oTemp;
		oTemp = null;
		mAmount = oText;
	}
	public void Init( Viewport oParentViewport )
	{
		// GetEntryPoints must have run, since both the viewport and mAmount come from it.
		mComponentViewport.SetViewport( oParentViewport );
		SetAmountText();
	}

	public void Unload()
	{
		mAmount = null;

		if ( mComponentViewport != null )
		{
			mComponentViewport.SetViewport( null );
			mComponentViewport = null;
		}
		GameLibrary.ReleasePackage( mPackage );
	}
	public void StartAnimation( boolean bForceShowPrevious )
	{
		if ( !( IsBankRollUpToDate( bForceShowPrevious ) ) )
		{
			mAmount.SetCaption( new FlString( GameApp.Get().GetCareerState().GetBankRoll() ) );
		}
	}

	public void SetBankRollVisibility( boolean isVisible )
	{
		mComponentViewport.SetVisible( isVisible );
	}
	/**
	 * Compares the caption, parsed as a long, with either GetBankroll or the current bankroll. The
	 * subtraction is done in long because the int operand is promoted.
	 */
	public boolean IsBankRollUpToDate( boolean bForceShowPrevious )
	{
		int nBankRoll;
		nBankRoll = ( bForceShowPrevious ) ? GetBankroll() : GameApp.Get().GetCareerState().GetBankRoll();
		long nDifference = nBankRoll - mAmount.GetCaption().ToLong();
		return ( nDifference == 0 );
	}
	public void SetAmountText()
	{
		mAmount.SetCaption( new FlString( GetBankroll() ) );
	}
	/**
	 * -1 means no previous bankroll is recorded, so the current one is used. For example, previous
	 * -1 and current 5000 give 5000, while previous 4000 gives 4000.
	 */
	public int GetBankroll()
	{
		int nPreviousBankroll;
		CareerState theCareerState = GameApp.Get().GetCareerState();
		nPreviousBankroll = theCareerState.GetPreviousBankRoll();
		if ( -1 == nPreviousBankroll )
		{
			return theCareerState.GetBankRoll();
		}
		else
		{
			return nPreviousBankroll;
		}
	}
	public void StartAnimation()
	{
		StartAnimation( false );
	}
	public boolean IsBankRollUpToDate()
	{
		return IsBankRollUpToDate( false );
	}
	/**
	 * Builds an array with a new instance in every slot; a zero length gives an empty array.
	 */
	public static BankRoll[] InstArrayBankRoll( int length )
	{
		BankRoll[] ret = new BankRoll[ length ];
		for ( int i = 0; i < length; ++i )
		{
			ret[ i ] = new BankRoll();
		}
		return ret;
	}
	/**
	 * Same as above for two dimensions, with each row allocated separately.
	 */
	public static BankRoll[][] InstArrayBankRoll( int length, int length2 )
	{
		BankRoll[][] ret = new BankRoll[ length ][];
		for ( int i = 0; i < length; ++i )
		{
			ret[ i ] = new BankRoll[ length2 ];
			for ( int i2 = 0; i2 < length2; ++i2 )
			{
				ret[ i ][ i2 ] = new BankRoll();
			}
		}
		return ret;
	}
	public static BankRoll[][][] InstArrayBankRoll( int length, int length2, int length3 )
	{
		BankRoll[][][] ret = new BankRoll[ length ][][];
		for ( int i = 0; i < length; ++i )
		{
			ret[ i ] = new BankRoll[ length2 ][];
			for ( int i2 = 0; i2 < length2; ++i2 )
			{
				ret[ i ][ i2 ] = new BankRoll[ length3 ];
				for ( int i3 = 0; i3 < length3; ++i3 )
				{
					ret[ i ][ i2 ][ i3 ] = new BankRoll();
				}
			}
		}
		return ret;
	}
	public void destruct()
	{
	}
}
