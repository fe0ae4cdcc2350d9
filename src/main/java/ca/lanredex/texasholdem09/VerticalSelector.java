package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Viewport;

public class VerticalSelector
{
	//selector child 0 must be the scroller viewport
	//child 1 must be the viewport containing two selections, the first one being the previous arrow and the second one the next arrow
	//the selections must be in order in the selector itself
	//returns the number of visible items
	public static int Initialize(Selector pSelector, int pSpacing, int pCultureFlag)
	{
		// Hardcoded flag to control the orientation of the scroller buttons:
		// if set the arrows go at the bottom, otherwise they are on the right side
		int kDefaultRightToLeftScroller = 1;
		
		//get the kid components
		int visibleItems = pSelector.GetNumSelections();
		Viewport scrollerViewport = (Viewport)pSelector.GetChild(0);
		Viewport arrowsViewport = (Viewport) pSelector.GetChild(1);
		Selection prevArrow = (Selection) arrowsViewport.GetChild(0);
		Selection nextArrow = (Selection) arrowsViewport.GetChild(1);
		
		int requestedWidth = pSelector.GetRectWidth();
		int requestedHeight = pSelector.GetRectHeight();
		
		// pSelector needs at least one selection, because item height is read from selection 0.
		int arrowsWidth = prevArrow.GetRectWidth(); //assuming that both arrows widths are equal
		int arrowsHeight = prevArrow.GetRectHeight();
		
		int scrollableWidth = requestedWidth;
		int scrollableHeight = requestedHeight;
		
		int arrowsViewportHeight = arrowsViewport.GetRectHeight();
		
		pSelector.SetNextArrow(nextArrow);
		pSelector.SetPreviousArrow(prevArrow);
		pSelector.SetScrollerViewport(scrollerViewport);
		
		int nbSelections = pSelector.GetNumSelections();
		int spacingVers = pSpacing;
		int compHeight = pSelector.GetSelectionAt(0).GetRectHeight();
		// n items take n heights plus n - 1 gaps. For example, 5 items of 30 with spacing 4 need
		// 166, which overflows a height of 160.
		if (nbSelections * compHeight + (nbSelections - 1) * spacingVers > scrollableHeight)
		{
			int itemHeight = compHeight + spacingVers;
			visibleItems = scrollableHeight / itemHeight;
			if (kDefaultRightToLeftScroller != 0)
			{
				//leave room for the arrows at the bottom
				visibleItems = (scrollableHeight - arrowsViewportHeight) / itemHeight;
				// Snapped to whole items so no partial item shows. In the example that is 102,
				// while the arrows sit at 120.
				scrollableHeight = itemHeight * visibleItems;
				arrowsViewport.SetTopLeft(arrowsViewport.GetRectLeft(), (short)(requestedHeight - arrowsViewportHeight));
			}
			else
			{
				//arrows stacked on the right side
				scrollableHeight = itemHeight * visibleItems;
				arrowsViewport.SetTopLeft((short)(requestedWidth - arrowsWidth), (short) 0);
				arrowsViewport.SetSize((short)arrowsWidth, (short)scrollableHeight);
				prevArrow.SetTopLeft((short)0, (short)0);
				nextArrow.SetTopLeft((short)0, (short)(scrollableHeight - arrowsHeight));
			}
		}
		
		scrollerViewport.SetSize((short)scrollableWidth, (short)scrollableHeight);
		
		//iterate through the selections to place the items
		int yPos = 0;
		int xPos = 0;
		for (int i = 0; i < nbSelections; i++)
		{
			Component currentComponent = pSelector.GetSelectionAt(i);
			currentComponent.SetTopLeft((short) xPos, (short) yPos);
			// Each selection moves into the scroller viewport, from y = 0 at a pitch of item
			// height plus spacing.
			currentComponent.SetViewport(scrollerViewport);
			
			yPos += compHeight + spacingVers;
		}
		// Reset only after the viewport size and item positions are final.
		pSelector.ResetScroller();
		
		//select the requested item if necessary
		if( pCultureFlag != -1 )
		{
			pSelector.SetSingleSelection( pCultureFlag, false);
		}
		
		return visibleItems;
	}
	
	//same as above without an initial selection
	static public int Initialize(Selector pSelector, int pSpacing)
	{
		return Initialize(pSelector, pSpacing, -1);
	}

	public static VerticalSelector[] InstArrayVerticalSelector(int pArraySize)
	{
		VerticalSelector[] tVec = new VerticalSelector[pArraySize];
		for(int i1 = 0; i1 < pArraySize; ++i1)
			tVec[i1] = new VerticalSelector();
		return tVec;
	}
	
	public static VerticalSelector[][] InstArrayVerticalSelector(int pArraySize1, int pArraySize2)
	{
		VerticalSelector[][] tVec = new VerticalSelector[pArraySize1][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new VerticalSelector[pArraySize2];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
				tVec[i1][i2] = new VerticalSelector();
		}
		return tVec;
	}
	
	public static VerticalSelector[][][] InstArrayVerticalSelector(int pArraySize1, int pArraySize2, int pArraySize3)
	{
		VerticalSelector[][][] tVec = new VerticalSelector[pArraySize1][][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new VerticalSelector[pArraySize2][];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
			{
				tVec[i1][i2] = new VerticalSelector[pArraySize3];
				for(int i3 = 0; i3 < pArraySize3; ++i3)
					tVec[i1][i2][i3] = new VerticalSelector();
			}
		}
		return tVec;
	}
}
