/*
 * Base for menus showing one vertically scrolling text chosen by a horizontal selector. Subclasses
 * supply BuildString for a page index, and the text is rebuilt whenever the horizontal selection
 * changes. mCurrentSelectionIdx remembers the last page built, so repeated focus messages for the
 * same page do not rebuild the text.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;

public abstract class MultiTextMenu extends ScrollerMenu {
	//>>> Attributes
	public Selector mHorizontalSelector;
	public int mCurrentSelectionIdx;
	
	//>>> Operations
	public MultiTextMenu(int in_id, int in_packId)
	{
		super(in_id, in_packId);
	}
	
	public void destruct() {}
	
	/*override*/ public void GetEntryPoints()
	{
		super.GetEntryPoints();
		
		Selector temp = mHorizontalSelector;
		mHorizontalSelector = Selector.Cast(mPackage.GetEntryPoint(-1), null);
	}
	
	/*override*/ public void ReceiveFocus() {
		super.ReceiveFocus();
		// Focus goes to the horizontal selector so left and right input changes the page.
		mHorizontalSelector.TakeFocus();
	}
	
	/*override*/ public void Initialize()
	{
		super.Initialize();
		
		HorizontalSelector.Initialize(mHorizontalSelector, mCurrentSelectionIdx);
		
		SetContentText();
	}
	
	/*override*/ public boolean OnMsg(Component obj, int msg, int param)
	{
		mScroller.OnDefaultMsg(obj, msg, param);
		
		// looking for horizontal scroller selection change msg (left and right are pressed)
		if (msg == -127)
		{
			if (obj instanceof Selection)
			{
                Component parentViewport = obj.GetViewport();
                if (parentViewport != null)
                {
                    // Only selections whose viewport lies inside the horizontal selector count.
                    if (parentViewport.GetViewport() == mHorizontalSelector)
                    {
                        if (mCurrentSelectionIdx != mHorizontalSelector.GetSingleSelection())
                        {
                            // SetContentText reads the selector's current index itself, so
                            // building before updating mCurrentSelectionIdx still gives the new
                            // page's text.
                            SetContentText();
                            mCurrentSelectionIdx = mHorizontalSelector.GetSingleSelection();
                        }
                    }
                }
			}
			
		}
		// The scroller has already seen the message, and the base handler's result is returned
		// unchanged.
		return super.OnMsg(obj, msg, param);
	}
	
	public Scroller GetPenMoveHScrollingComponent()
	{
		return mHorizontalSelector;
	}
	
	//>>> Specific operations
	public void SetContentText() {
		VerticalTextScroller.Initialize(mScroller, BuildString(mHorizontalSelector.GetSingleSelection()));
	}
	
	public abstract FlString BuildString(int idx);

}
