/*
 * A SelectorMenu with a selection bar, a horizontal selector and no bank roll.
 */
package ca.lanredex.texasholdem09;

public class EnableSoundMenu extends SelectorMenu
{
	public EnableSoundMenu( int defaulSelectionIndex, int animationSpeedFactor )
	{
		super( defaulSelectionIndex, animationSpeedFactor );
		SetSelectionBar( new SelectionBar() );
	}

	public void destruct(){
	}
	
	public boolean OnCommand ( int commandId )
	{
		boolean handled = super.OnCommand( commandId );
		// For -54 or -55, the base also receives -90 after the first call, and that second result
		// replaces the first.
		if( ( commandId == -54 ) || ( commandId == -55 ) )
		{
			handled = super.OnCommand( -90 );
		}
		return handled;
	}

	public void Initialize()
	{
		super.Initialize();
		HorizontalSelector.Initialize( mSelector, mFocusedSelectionIndex );
	}

	public void CreateBankRoll()
	{
		mBankRoll = null;
	}
}
