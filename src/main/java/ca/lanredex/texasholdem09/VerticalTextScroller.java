package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class VerticalTextScroller
{
	//child 0 must be the scroller viewport
	//child 1 must be the viewport containing two selections, the first one being the previous arrow and the second one the next arrow
	//the scroller must only contain one text
	//with pCanResize set, the scroller shrinks to the text height when no scrolling is needed
	public static void Initialize(Scroller pScroller, FlString pText)
	{
		Initialize(pScroller, pText, false);
	}
	/**
	 * The scroller's element 0 is cast to Text, so it must be the single text.
	 */
	public static void Initialize(Scroller pScroller, FlString pText, boolean pCanResize)
	{
		// Hardcoded flag: if set the arrows go at the bottom, otherwise they are on the right side
		int kDefaultBottomScroller = 1;
		
		//get the kid components
		Viewport scrollerViewport = (Viewport)pScroller.GetChild(0);
		Viewport arrowsViewport = (Viewport)pScroller.GetChild(1);
		Selection prevArrow = (Selection)arrowsViewport.GetChild(0);
		Selection nextArrow = (Selection)arrowsViewport.GetChild(1);
		
		int requestedWidth = pScroller.GetRectWidth();
		int requestedHeight = pScroller.GetRectHeight();
		
		int arrowsWidth = prevArrow.GetRectWidth();
		int arrowsHeight = prevArrow.GetRectHeight();
		
		int scrollableWidth = requestedWidth;
		int scrollableHeight = requestedHeight;
		
		int arrowsViewportHeight = arrowsViewport.GetRectHeight();
		
		pScroller.SetNextArrow(nextArrow);
		pScroller.SetPreviousArrow(prevArrow);
		pScroller.SetScrollerViewport(scrollerViewport);
		
		Text text = (Text) pScroller.GetElementAt(0);
		
		//setup the text
		text.SetViewport(scrollerViewport);
		// The text first takes the whole requested area, and the line count below is read after
		// this sizing.
		text.SetSize((short) requestedWidth, (short) requestedHeight);
		text.SetCaption(pText);
		
		int lineHeight = text.GetLineHeight();
		// Counts whole lines only, and lineHeight must not be 0. For example, 100 / 12 gives 8
		// lines.
		int compVisibleItems = scrollableHeight / lineHeight;
		int nbLines = text.GetNbLines();
	
		if (nbLines > compVisibleItems)
		{
			if (kDefaultBottomScroller != 0)
			{
				//leave room for the arrows at the bottom
				scrollableHeight = lineHeight * ((scrollableHeight - arrowsViewportHeight) / lineHeight);
				arrowsViewport.SetTopLeft(arrowsViewport.GetRectLeft(), (short) (requestedHeight - arrowsViewportHeight));
			}
			else
			{
				//arrows stacked on the right side
				scrollableHeight = lineHeight * compVisibleItems;
				// The text gives up the arrow column so it does not run under the arrows.
				scrollableWidth -= arrowsWidth;
				arrowsViewport.SetTopLeft((short) (requestedWidth - arrowsWidth), (short) 0);
				arrowsViewport.SetSize((short) arrowsWidth, (short) scrollableHeight);
				prevArrow.SetTopLeft((short) 0, (short) 0);
				nextArrow.SetTopLeft((short) 0, (short) (scrollableHeight - arrowsHeight));
				text.SetSize((short) scrollableWidth, (short) scrollableHeight);
			}
			// Arrows show only when the text is longer than the visible lines.
			arrowsViewport.SetVisible(true);
		}
		else
		{
			if( pCanResize == true)
			{
				// Shrinks the scroller to the text, so 3 lines of 12 give 36.
				scrollableHeight = lineHeight * nbLines;
				arrowsViewport.SetTopLeft( arrowsViewport.GetRectLeft(),(short) (scrollableHeight - arrowsViewportHeight));
				pScroller.SetSize(pScroller.GetRectWidth(), (short)scrollableHeight);
			}
			// Arrows are hidden whenever the text fits, whether resized or not.
			arrowsViewport.SetVisible(false);
		}
		
		scrollerViewport.SetSize((short) scrollableWidth, (short) scrollableHeight);
		pScroller.ResetScroller();
	}

	public static VerticalTextScroller[] InstArrayVerticalTextScroller(int pArraySize)
	{
		VerticalTextScroller[] tVec = new VerticalTextScroller[pArraySize];
		for(int i1 = 0; i1 < pArraySize; ++i1)
			tVec[i1] = new VerticalTextScroller();
		return tVec;
	}
	
	public static VerticalTextScroller[][] InstArrayVerticalTextScroller(int pArraySize1, int pArraySize2)
	{
		VerticalTextScroller[][] tVec = new VerticalTextScroller[pArraySize1][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new VerticalTextScroller[pArraySize2];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
				tVec[i1][i2] = new VerticalTextScroller();
		}
		return tVec;
	}
	
	public static VerticalTextScroller[][][] InstArrayVerticalTextScroller(int pArraySize1, int pArraySize2, int pArraySize3)
	{
		VerticalTextScroller[][][] tVec = new VerticalTextScroller[pArraySize1][][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new VerticalTextScroller[pArraySize2][];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
			{
				tVec[i1][i2] = new VerticalTextScroller[pArraySize3];
				for(int i3 = 0; i3 < pArraySize3; ++i3)
					tVec[i1][i2][i3] = new VerticalTextScroller();
			}
		}
		return tVec;
	}
}
