/*
 * Static helpers for UI and text: climbing a component's viewport chain to the application,
 * inserting into or removing from a selector while keeping its entries contiguous and evenly
 * spaced, centring, FlString edits, a descending sort and a clamp. Each selector edit rewrites
 * slot order and every moved entry's y position, then refreshes the scroller.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlColor;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Shape;
import ca.lanredex.flight.Viewport;

public class Utilities
{
	/**
	 * Climbs GetViewport links; true once the climb reaches GameApp.Get(), at once if the
	 * component is that object, and false when a link is null.
	 */
	public static boolean IsAttachedToApplication(Component pComponent)
	{
		boolean appFound = true;
		Component tRef = pComponent;
		while (tRef != (Component)GameApp.Get())
		{
			tRef = tRef.GetViewport();
			if (tRef == null)
			{
				appFound = false;
				break;
			}
		}	
		return appFound;
	}
	
	//returns the digit of a numeric key, -1 for any other key
	public static int GetKeyValue(int pKey)
	{
		// Key codes 17 to 26 map onto 0 to 9, so key 20 gives 3.
		if ((pKey >= 17) && (pKey <= 26))
		{
			return (pKey - 17);
		}
		return -1;
	}

	//used by RemoveSelectionByCommand below
	public static int GetSelectionIndexFromCommmand(Selector pSelector, int pCommand)
	{
		int lengthList = pSelector.GetNumSelections();
		// Linear scan from index 0: with duplicate commands the first match wins, and an empty
		// selector gives -1.
		for (int i = 0; i < lengthList; i++)
		{
			Selection selec = pSelector.GetSelectionAt(i);
			if (selec.GetCommand() == pCommand)
				return i;
		}
		return -1;
	}
	
	public static void AddSelection(Selector pSelector, Selection pSelection, int pDestinationIndex)
	{
		pSelection.SetVisible(true);
		int elemCount = pSelector.GetNumSelections();
		// The count grows before the shift so slot elemCount can be written; the new selection's
		// height serves as the spacing for every row.
		pSelector.SetNumElements( elemCount + 1 );
		short spacing = (short) pSelection.GetRectHeight();
		// Shifts from the end back to the destination: with 3 entries and destination 1, slot 3
		// takes slot 2, slot 2 takes slot 1, then the new one lands at y = spacing. The
		// destination must lie between 0 and the old count.
		for (int currentIndex = elemCount; currentIndex > pDestinationIndex; currentIndex--)
		{
			pSelector.SetElementAt(currentIndex, pSelector.GetElementAt(currentIndex - 1));
			pSelector.GetElementAt(currentIndex).SetTopLeft((short) 0, (short) (currentIndex * spacing));
		}
		pSelector.SetElementAt(pDestinationIndex, pSelection);
		pSelection.SetTopLeft((short) 0, (short) (pDestinationIndex * spacing));
		pSelector.UpdateScroller();		
	}
	
	public static void RemoveSelectionByCommand(Selector pSelector, int pCommand)
	{
		int selIndex = Utilities.GetSelectionIndexFromCommmand(pSelector, pCommand);
		// An unknown command leaves the selector untouched; only the first matching entry is
		// removed.
		if (selIndex >= 0)
			Utilities.RemoveSelection(pSelector, selIndex);
	}
	
	public static void RemoveSelection(Selector pSelector, int pIndexToRemove)
	{
		//removing index!!
		pSelector.GetElementAt( pIndexToRemove ).SetVisible(false);
		int elemCount = pSelector.GetNumSelections();
		// The height is read before the loop overwrites this slot. Removing index 1 of 4 moves 2
		// to 1 and 3 to 2, then the count drops to 3.
		short spacing = pSelector.GetElementAt( pIndexToRemove ).GetRectHeight();
		for (int currentIndex = pIndexToRemove; currentIndex < elemCount - 1; currentIndex++)
		{
			pSelector.SetElementAt(currentIndex, pSelector.GetElementAt(currentIndex + 1));
			pSelector.GetElementAt(currentIndex).SetTopLeft((short) 0, (short) (currentIndex * spacing));
		}
		pSelector.SetNumElements(elemCount - 1);
		pSelector.UpdateScroller();
	}
	
	public static void CenterComponent(Component pComponent)
	{
		Component viewport = pComponent.GetViewport();
		short shapeWidth = pComponent.GetRectWidth();
		short shapeHeight = pComponent.GetRectHeight();
		short viewportWidth = viewport.GetRectWidth();
		short viewportHeight = viewport.GetRectHeight();
		// Integer halves: a 101-wide component in a 240-wide viewport gets left 120 - 50 = 70. The
		// component needs a viewport.
		pComponent.SetTopLeft((short)((viewportWidth / 2) - (shapeWidth / 2)), (short)((viewportHeight / 2) - (shapeHeight / 2)));
	}
	
	public static FlString TrimString(FlString pString)
	{
		// An all-space string ends empty: the left loop stops at length 0 and the right loop
		// starts at -1, re-reading the length after each removal.
		FlString result = new FlString(pString);
		
		//trim both left and right side, space only (no tab)
		//left trim
		while(result.GetLength() > 0 && result.GetCharAt(0) == ' ')
			result.RemoveCharAt(0);
		//right trim
		for(int i = result.GetLength() - 1; i >= 0 && result.GetCharAt(i) == ' '; i = result.GetLength() - 1)
			result.RemoveCharAt(i);
			
		return result;
	}

	public static void ToUpper(FlString pString)
	{
		int stringLength = pString.GetLength();
		for(int i = 0; i < stringLength; i++)
		{
			//ASCII convert lowercase char to uppercase
			byte temp = pString.GetCharAt(i);
			if(temp >= (byte)'a' && temp <= (byte)'z')
			{
				// ASCII lowercase sits 32 above uppercase, so 'a' (97) becomes 'A' (65); the
				// length read once stays valid because replacement keeps it.
				temp -= 32;
				pString.ReplaceCharAt(i, temp);
			}
		}
	}
	
	public static void BubbleSort(int[] pIntArray, int pArraySizeToSort)
	{
		for(int passCount = 1; passCount < pArraySizeToSort; passCount++)
		{
			//don't need to browse the entire array each time
			for(int i = 0; i < pArraySizeToSort - passCount; i++)
			{
				// Swapping whenever left <= right sinks the smallest toward the end, so the sorted
				// prefix is descending: [1,3,2] becomes [3,1,2], then [3,2,1].
				if(pIntArray[i] <= pIntArray[i + 1])
				{
					//swap with temp
					int temp = pIntArray[i];
					pIntArray[i] = pIntArray[i + 1];
					pIntArray[i + 1] = temp;
				}
			}
		}
	}
	
	public static boolean StringReplacer(FlString pMainString, FlString pCriteria, FlString pReplaceWithString)
	{
   		boolean ret = true;
		
        // Only the first occurrence is replaced, spanning the criteria's length; on -1 the string
        // is left alone and false is returned.
        int index = pMainString.FindSubstring(pCriteria);
        if (index == -1)
        	ret = false;
        else
        	pMainString.ReplaceStringAt(index, pReplaceWithString, pCriteria.GetLength());
		
		return ret;
	}
	
	public static int ValidateLongValue(int pValue)
	{
		// Clamps to plus or minus 2,140,000,000, just inside the int range, so 2147483647 comes
		// back as 2140000000.
		if (pValue >= 2140000000)
			return 2140000000;
		else if (pValue <= -2140000000)
			return -2140000000;
		return pValue;
	}
	
	public static Shape CreateShape(FlColor pAColor, Viewport pViewport)
	{
		Shape shape = new Shape( pViewport );
		shape.SetSolid(true);
		shape.SetColor(pAColor);
		return shape;
	}

	public static Utilities[] InstArrayUtilities(int pArraySize)
	{
		Utilities[] tVec = new Utilities[pArraySize];
		for(int i1 = 0; i1 < pArraySize; ++i1)
			tVec[i1] = new Utilities();
		return tVec;
	}
	
	public static Utilities[][] InstArrayUtilities(int pArraySize1, int pArraySize2)
	{
		Utilities[][] tVec = new Utilities[pArraySize1][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new Utilities[pArraySize2];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
				tVec[i1][i2] = new Utilities();
		}
		return tVec;
	}
	
	public static Utilities[][][] InstArrayUtilities(int pArraySize1, int pArraySize2, int pArraySize3)
	{
		Utilities[][][] tVec = new Utilities[pArraySize1][][];
		for(int i1 = 0; i1 < pArraySize1; ++i1)
		{
			tVec[i1] = new Utilities[pArraySize2][];
			for(int i2 = 0; i2 < pArraySize2; ++i2)
			{
				tVec[i1][i2] = new Utilities[pArraySize3];
				for(int i3 = 0; i3 < pArraySize3; ++i3)
					tVec[i1][i2][i3] = new Utilities();
			}
		}
		return tVec;
	}
}
