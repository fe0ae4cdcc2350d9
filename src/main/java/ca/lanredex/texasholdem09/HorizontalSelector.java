/*
 * Lays out a Selector as a horizontal strip that shows one option at a time between a previous and
 * a next arrow. Initialize reads the geometry of the first selection and the previous arrow, sizes
 * a viewport to exactly one selection, centres it in the selector and puts the arrows flush
 * against its sides. Each selection is then placed side by side in that viewport, with its text
 * centred vertically, before the scroller is reset and the default selection applied. The
 * InstArray helpers build arrays pre-filled with new instances.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

// ----------------------------------------------------------
// HorizontalSelector
// public class HorizontalSelector
// ----------------------------------------------------------
public class HorizontalSelector
{
    /**
     * Expects the selector's child 0 to be a Viewport for the options, child 1 a Viewport holding
     * the previous and next Selection buttons, and at least one selection; every selection is
     * assumed to share the first one's size, and a wrong child type fails on the casts.
     */
    static public void Initialize( Selector theSelector, int DefaultSelection )
    {
        Viewport selectorViewport = (Viewport)theSelector.GetChild((short)0);
        Viewport arrowsViewport = (Viewport)theSelector.GetChild((short)1);

        Selection firstSelection = theSelector.GetSelectionAt(0);
        
        Selection prevButton = (Selection)arrowsViewport.GetChild((short)0);
        Selection nextButton = (Selection)arrowsViewport.GetChild((short)1);
        
        short theSelectorWidth = theSelector.GetRectWidth();
        short theSelectorHeight = theSelector.GetRectHeight();
        short theSelectionWidth = firstSelection.GetRectWidth();
        short theSelectionHeight = firstSelection.GetRectHeight();
        short theSelectionTop = firstSelection.GetRectTop();
        short theButtonWidth = prevButton.GetRectWidth();
        short theButtonHeight = prevButton.GetRectHeight();
        // Centres the arrows on the selection: top 4, selection height 20 and button height 10
        // give 4 + (20 - 10) / 2 = 9; odd differences truncate.
        short theButtonTop = (short)( theSelectionTop + ( theSelectionHeight - theButtonHeight ) / 2 );
        int xPos = 0;
        
        // -- Init Position and dimensions of the scroller and its viewport
        xPos = ( theSelectorWidth - theSelectionWidth ) / 2;
        // xPos here is the centring offset: a 176-wide selector and a 100-wide selection give (176
        // - 100) / 2 = 38.
        selectorViewport.SetTopLeft( (short)xPos, (short)0 );
        selectorViewport.SetSize( theSelectionWidth , theSelectionHeight );
        
        // -- Link the arrows to the scroller
        theSelector.SetNextArrow( nextButton );
        theSelector.SetPreviousArrow( prevButton );
        theSelector.SetScrollerViewport( selectorViewport );
        // -- Init Position and dimensions of the viewport that holds the arrows
        arrowsViewport.SetSize( theSelectorWidth , theSelectorHeight );
        arrowsViewport.SetTopLeft( (short)0, (short)0 );
        // -- Init size and position of the arrows buttons.
        prevButton.SetTopLeft( (short)(xPos - theButtonWidth), theButtonTop );
        nextButton.SetTopLeft( (short)(xPos + theSelectionWidth) , theButtonTop );
        // -- Initialize each selection of that list
        xPos = 0;
        int selectionCount = theSelector.GetNumSelections();
        for ( int selIt = 0 ; selIt < selectionCount ; selIt++ )
        {
            Selection pCurrentSelection = theSelector.GetSelectionAt( selIt );
            // -- Init the viewport of the selection
            pCurrentSelection.SetViewport( selectorViewport ); 
            // -- Init position of the selection
            pCurrentSelection.SetTopLeft( (short)xPos, theSelectionTop );
            // Center the text vertically in the selection
            if ( pCurrentSelection.GetChild((short)0) instanceof Text )
            {
                Text currentText = (Text)pCurrentSelection.GetChild((short)0);
                // HACK! The first call initializes the text geometry.
                currentText.GetRectHeight();
                short currentTextHeight = currentText.GetRectHeight();
                currentText.SetTopLeft( currentText.GetRectLeft(), (short)( ( theSelectionHeight - currentTextHeight ) / 2 ) );
            }
            // Advancing by one selection width places option n at x = n times the width inside the
            // one-selection-wide viewport.
            xPos += theSelectionWidth;
        }
        
        // The scroller is reset only after every selection has its viewport and position, and the
        // default selection is applied after that.
        theSelector.ResetScroller();
        // Select the default selection
        theSelector.SetSingleSelection(DefaultSelection, false);
    }

    
    /**
     * Returns an array whose slots hold fresh instances rather than null; size 0 gives an empty
     * array and a negative size throws NegativeArraySizeException.
     */
    public static HorizontalSelector[] InstArrayHorizontalSelector(int size)
	{
		HorizontalSelector[] temp = new HorizontalSelector[size];
		for(int i = 0; i < size; i++)
			temp[i] = new HorizontalSelector();
		return temp;
	}

	
	/**
	 * Two-level form: size0 separate rows, each holding size1 new instances.
	 */
	public static HorizontalSelector[][] InstArrayHorizontalSelector(int size0, int size1)
	{
		HorizontalSelector[][] temp = new HorizontalSelector[size0][];
		for(int i = 0; i < size0; i++)
		{
			temp[i] = new HorizontalSelector[size1];
			for(int j = 0; j < size1; j++)
			{
				temp[i][j] = new HorizontalSelector();
			}
		}
		return temp;
	}

	
	public static HorizontalSelector[][][] InstArrayHorizontalSelector(int size0, int size1, int size2)
	{
		HorizontalSelector[][][] temp = new HorizontalSelector[size0][][];
		for(int i = 0; i < size0; i++)
		{
			temp[i] = new HorizontalSelector[size1][];
			for(int j = 0; j < size1; j++)
			{
				temp[i][j] = new HorizontalSelector[size2];
				for(int k = 0; k < size2; k++)
				{
					temp[i][j][k] = new HorizontalSelector();
				}
			}
		}
		return temp;
	}
}
