package ca.lanredex.texasholdem09;

//  -------------------------------------------------------------------------
//      Class deriving from SelectorMenu for specific options in the Pause
//      Menu.
//  -------------------------------------------------------------------------

public class PauseMenu extends SelectorMenu
{
	//  ---------------------------------------------------------------------
    //      Constructor - inits a PauseMenu object
    //  ---------------------------------------------------------------------
	public PauseMenu(int xPos, int yPos) 
	{ 
		super(xPos, yPos); 
		// The OR adds one type bit and keeps every flag the SelectorMenu constructor already set.
		mType |= 0x20;
		SetCursor(new Cursor());
		SetSelectionBar(new SelectionBar());
	}

	public void destruct() {};
	
	//  ---------------------------------------------------------------------
    //      Initialize the menu, hide the bank roll and set up the selector.
    //  ---------------------------------------------------------------------
	public void		Initialize() 
	{		
		// The base initialization runs first. The bank roll is hidden after it, so the base step
		// cannot override that.
		super.Initialize();
		mBankRoll.SetBankRollVisibility(false);
		// The count of visible rows comes from laying out mSelector starting at index 0.
		mNbVisibleElements = VerticalSelector.Initialize(mSelector, 0);
	}
	
	//  ---------------------------------------------------------------------
    //      Unload all resources used by this group and its components.
    //  ---------------------------------------------------------------------
	public void		Unload()
	{
		super.Unload();	
	}
}
