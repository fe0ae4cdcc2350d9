/*
 * Keeps a table of child components that are viewed through a separate viewport,
 * mScrollerViewport, and scrolls that viewport along one axis chosen by mIsVertical. Slots 0 to
 * mNumElements-1 of mElements hold the elements. The first and last visible elements that sit
 * inside the viewport mark the scrollable extent. ResetScroller moves the viewport to the start,
 * or centres it, then UpdateScroller shows or hides the optional next and previous Selection
 * arrows and sets whether they are enabled. OnDefaultMsg turns messages -121 to -119 into arrow
 * pushes or into OnScrollEvent calls, which step by a text line or by one element and then refresh
 * the arrows.
 */
package ca.lanredex.flight;

public class Scroller extends Viewport
{
	///////////////////  dynamic serializable object declarations  ///////////////////
	public static final byte	typeNumber					= (byte)	98; // 0x62
	public static final byte	typeID						= (byte)	98; // 0x62
	public static final boolean	supportsDynamicSerialization = true;

	///////////////////  constants  ///////////////////
	public static final byte	intermediateState	= (byte) 0;
	public static final byte	finalState			= (byte) 1;

	///////////////////  member variables  ///////////////////
	public Component[]	mElements;
	/**
	 * Holds only the count and is set apart from SetElementAt, so callers fill the slots and then
	 * set the count; lookups index every slot below it without a null check.
	 */
	public int			mNumElements;
	public int			mMaxNumElements;
	/**
	 * Every scrolling, sizing and arrow method dereferences this, so it must be set before
	 * ResetScroller or any scroll call.
	 */
	public Viewport		mScrollerViewport;
	/**
	 * Several methods test only mNextArrow for null and then use both arrows, so both are set or
	 * both are left null.
	 */
	public Selection		mNextArrow;
	public Selection		mPreviousArrow;
	/**
	 * True selects Y offsets and heights, false selects X offsets and widths; both constructors
	 * default it to true.
	 */
	public boolean		mIsVertical;
	/**
	 * When set, ResetScroller centres content that fits inside the viewport instead of aligning
	 * the viewport to the first element.
	 */
	public boolean		mIsViewportCentered;
	

	///////////////////  methods  ///////////////////
	/*
	 * Dynamic cast operator
	 */	
	public static Scroller		Cast(Object inTypedObj, Scroller inDummy)
	{
		// Unchecked cast: the dummy argument only picks the overload, and an object of another
		// type throws ClassCastException.
		return (Scroller) inTypedObj;
	}	
		
	public byte	GetTypeID ()
	{
		return typeID;
	}

	public static Class AsClass ()
	{
		return null;
	}

	/*
	 * constructor
	 */
	public Scroller()
	{
		// mElements stays null and mMaxNumElements stays zero until SetMaxNumElements or
		// OnSerialize allocates the table.
		mIsVertical = true;
	}

	public Scroller(int inMaxNumElements)
	{
		mMaxNumElements = inMaxNumElements;
		mIsVertical = true;
		// mMaxNumElements is assigned first because AllocComponentTable sizes the new array from
		// it.
		mElements = AllocComponentTable();
	}

	/*
	 * destructor
	 */
	public void destruct()
	{
		// Only the used slots are cleared before the whole array is dropped.
		int count = mNumElements;

		for (int i = 0; i < count; i++)
		{
			mElements[i] = null;
		}

		mElements = null;
	}

	/*
	 * public interface
	 */
	public void SetMaxNumElements(int inMaxNumElements)
	{
		// Must be assigned before the allocation, which reads this field.
		mMaxNumElements = inMaxNumElements;

		Component[] dst = AllocComponentTable();
		Component[] src = mElements;

		// Copies min(count, new max) slots; e.g. 5 used slots with a new max of 3 keeps slots 0 to
		// 2, and mNumElements is left unchanged.
		int count = (mMaxNumElements < mNumElements) ? mMaxNumElements : mNumElements;
		for ( int i = 0; i < count; i++)
		{
			dst[i] = src[i];
		}
		mElements = dst;
	}


	public void SetElementAt(int inIndex, Component inComponent)
	{
		mElements[inIndex] = inComponent;
	}

	
	public Component GetElementAt(int inIndex)
	{
		return mElements[inIndex];
	}

	
	public void SetNumElements(int inNumElements)
	{
		// Records the count only; it neither allocates nor compares against mMaxNumElements.
		mNumElements = inNumElements;
	}

	
	public int GetNumElements()
	{
		return mNumElements;
	}

	
	public void SetNextArrow(Selection inArrow)
	{
		mNextArrow = inArrow;
	}

	
	public Selection GetNextArrow()
	{
		return mNextArrow;
	}

	
	public void SetPreviousArrow(Selection inArrow)
	{
		mPreviousArrow = inArrow;
	}

	
	public Selection GetPreviousArrow()
	{
		return mPreviousArrow;
	}

	
	public void SetIsViewportCentered(boolean inIsCentered)
	{
		mIsViewportCentered = inIsCentered;
	}

	
	public void SetScrollerViewport(Viewport inViewport)
	{
		mScrollerViewport = inViewport;
	}

	
	public Viewport GetScrollerViewport()
	{
		return mScrollerViewport;
	}
	
	
	/**
	 * Divides the negated offset change that the first element needs by the overflow (total size
	 * minus viewport size), giving F32 values built with 16; e.g. a change of -50 with total 300
	 * and height 100 gives 50/200 = 0.25.
	 */
	public F32 GetScrollbarRatio()
	{
		short deltaY, deltaX;

		Component curComp = GetFirstElement();
		Vector2_short res = new Vector2_short();
		mScrollerViewport.GetRequiredOffsetChange( res, curComp, false );

		if ( mIsVertical )
		{
			deltaY = GetVerticalTotalScrollingSize();
			// Content that fits returns zero, which also keeps the divisor below positive.
			if ( mScrollerViewport.GetRectHeight() >= deltaY )
				return F32.Zero(16);

			F32 startPosY = new F32(-res.GetY(), 16);
			return startPosY.Div(new F32(deltaY - mScrollerViewport.GetRectHeight(), 16), 16);
		}
		else
		{
			deltaX = GetHorizontalTotalScrollingSize();
			if ( mScrollerViewport.GetRectWidth() >= deltaX )
				return F32.Zero(16);

			F32 startPosX = new F32(-res.GetX(), 16);
			return startPosX.Div(new F32(deltaX - mScrollerViewport.GetRectWidth(), 16), 16);
		}
	}
	
	public short GetVisibleWindowSize()
	{
		if ( mIsVertical )
			return mScrollerViewport.GetRectHeight();
		else
			return mScrollerViewport.GetRectWidth();
	}

	public short GetTotalScrollingSize()
	{
		return mIsVertical ? GetVerticalTotalScrollingSize() : GetHorizontalTotalScrollingSize();
	}

	/**
	 * Returns the same viewport offset on the active axis as GetScrollingPosition.
	 */
	public short GetFirstElemOffset()
	{
		if ( mIsVertical )
			return mScrollerViewport.GetOffsetY();
		else
			return mScrollerViewport.GetOffsetX();
	}

	public void SetVertical( boolean inVertical )
	{
		mIsVertical = inVertical;
	}

	public boolean IsVertical()
	{
		return mIsVertical;
	}

	public void OnSerialize(Package inPackage)
	{
		super.OnSerialize(inPackage);
		// The order of these calls is the stream layout: arrows, viewport, the two flags, the two
		// counts, then each element pointer; reading and writing must keep the same order.
		mNextArrow = Selection.Cast(inPackage.SerializePointer(Selection.typeID, true, false), null);
		mPreviousArrow = Selection.Cast(inPackage.SerializePointer(Selection.typeID, true, false), null);
		mScrollerViewport = Viewport.Cast(inPackage.SerializePointer((byte) 68, true, false), null);

		mIsVertical = inPackage.SerializeIntrinsic(mIsVertical);
		mIsViewportCentered = inPackage.SerializeIntrinsic(mIsViewportCentered);

		mNumElements = inPackage.SerializeIntrinsic(mNumElements);
		mMaxNumElements = inPackage.SerializeIntrinsic(mMaxNumElements);

		// The table is reallocated from the max serialized just above, so mNumElements must not
		// exceed it or the loop overruns.
		mElements = AllocComponentTable();
		int count = mNumElements;
		for (int i = 0; i < count; i++)
		{
			mElements[i] = Component.Cast(inPackage.SerializePointer((byte) 67, true, false), null);
		}

		// Only after reading is the viewport repositioned and the arrows refreshed, because only
		// then are the viewport and the elements in place.
		if (inPackage.IsReading())
		{
			ResetScroller();
		}
	}

	/**
	 * Returns true when a case consumes the message; cases that break end in Viewport's handler.
	 */
	public boolean OnDefaultMsg(Component inSender, int inMessage, int inParam)
	{
		// Overriden "known" behaviours...

		switch (inMessage)
		{
		//////////////////////////////////////////////////
		// SCROLLER ITEMS NEED TO BE READJUSTED
		//////////////////////////////////////////////////
		case -114:
		{
			ResetScroller();
		}
		return true;
		
		//////////////////////////////////////////////////
		// FOCUS GAINED
		//////////////////////////////////////////////////
		case -128:
		{
			// Returns false after updating the arrows, so this message is not reported as
			// consumed.
			FocusGained(inParam);
		}
		return false;
		
		//////////////////////////////////////////////////
		// NEXT OR PREV ARROW CLICKED
		//////////////////////////////////////////////////
		case -125:
		{
			boolean isNext = ((null != mNextArrow) && (mNextArrow.IsSelfOrAncestorOf(inSender)));
			boolean isPrev = ((null != mPreviousArrow) && (mPreviousArrow.IsSelfOrAncestorOf(inSender)));

			// Release and cancel are treated alike; from either arrow, or anything inside it, this
			// sends -111 with parameter 1 and still falls through to the base handler.
			if (((Selection.releasedState == inParam) || (Selection.canceledState == inParam)) && (isNext || isPrev))
			{
				SendMsg(this, -111, 1);
			} 
		}
		break;
		
		//////////////////////////////////////////////////
		// SCROLL BY ONE OR MORE ITEMS
		//////////////////////////////////////////////////
		case -121: case -120: case -119:
		{
			// inParam sets the direction only on the matching axis: 1/2 when vertical, 3/4 when
			// horizontal; e.g. param 3 on a vertical scroller leaves 0 and goes on to the hotkey
			// test.
			int direction = 0;

			if (mIsVertical)
			{
				switch (inParam)
				{
					case 1:  direction = -1; break;
					case 2:  direction = +1; break;
				}
			}
			else
			{
				switch (inParam)
				{
					case 3:  direction = -1; break;
					case 4:  direction = +1; break;
				}
			}

			if (0 != direction)
			{
				// Can't scroll when there are no elements.
				if (mNumElements <= 0) { return true; }

				// Use the arrow state if possible.
				if (null != mNextArrow)
				{
					// -121 releases and -120/-119 push the arrow for this direction;
					// SetPushedState ignores the call if that arrow is disabled.
					Selection arrow = ((+1 == direction) ? mNextArrow : mPreviousArrow);
					arrow.SetPushedState((-121 != inMessage));
				}
				// In the absence of an 'arrow' furnish the feedback internally.
				else// Single-shot scrolling.
				if (-121 == inMessage)
				{
					SendMsg(this, -111, 1);
				}

				// Only -119 scrolls right away; -120 and -121 change only the arrow state or the
				// feedback message.
				if ((-119 == inMessage))
				{
					// Do it not via messaging but directly.
					OnScrollEvent(direction);
				}

				// Regardless what happened, we have to break the processing here
				// and return true because we have handled the event.
				return true;
			}

			// Test if the hotkey is appropriate. If so, we are through.
			if (IsAppropriateHotkey(inMessage, inParam))
			{
				return true;
			}

			// The hotkey does not process the message, so the message belongs to parent.
		}
		break;
		}

		return super.OnDefaultMsg(inSender, inMessage, inParam);
	}

	public void FocusGained(int inFrom)
	{
		if ((null != mNextArrow))
		{
			// Non-zero inFrom selects both arrows, zero deselects them; a disabled arrow ignores
			// the call.
			boolean selected = (0 != inFrom);

			mNextArrow.SetSelectedState(selected);
			mPreviousArrow.SetSelectedState(selected);
		}
	}

	public void ResetScroller()
	{
		// With no elements the viewport is left where it is, but UpdateScroller still runs and
		// hides the arrows.
		if (mNumElements > 0)
		{
			Component first = GetFirstElement();
			Component last = GetLastElement();
			Viewport scrolledViewport = mScrollerViewport;
			boolean scrolledViewportDoesScroll;

			if (mIsVertical)
			{
				scrolledViewportDoesScroll = (GetVerticalTotalScrollingSize() > scrolledViewport.GetRectHeight());
			}
			else // Horizontal
			{
				scrolledViewportDoesScroll = (GetHorizontalTotalScrollingSize() > scrolledViewport.GetRectWidth());
			}

			// The offset on the other axis is kept; only the scrolling axis is reassigned.
			short offsetX = scrolledViewport.GetOffsetX();
			short offsetY = scrolledViewport.GetOffsetY();

			// Center Viewport if requested and scroller does not scroll.
			if (mIsViewportCentered && !scrolledViewportDoesScroll)
			{
				// Center the whole scrolled viewport size.
				if (mIsVertical)
				{
					// Centres the span from first top to last bottom; e.g. height 200, first top
					// 10, last bottom 130 gives -((200+10-130)/2) = -40, with integer division
					// truncating toward zero.
					offsetY = (short)-((scrolledViewport.GetRectHeight() + first.GetRectTop() - last.GetBottom())/2);
				}
				else // Horizontal
				{
					offsetX = (short)-((scrolledViewport.GetRectWidth() + first.GetRectLeft() - last.GetRight())/2);
				}
			}
			else // Start scrolling at the beginning.
			{
				if (mIsVertical)
				{
					offsetY = first.GetRectTop();
				}
				else // Horizontal
				{
					offsetX = first.GetRectLeft();
				}
			}

			scrolledViewport.OffsetTo(offsetX, offsetY);
		}
		UpdateScroller();
	}

	public void UpdateScroller()
	{
		CheckIfArrowsAreNeeded();	// Arrows State.
		UpdateArrowsEnabledState();	// Arrows Enabled State.
	}

	public short GetScrollingPosition()
	{
		return mIsVertical ? (short)mScrollerViewport.GetOffsetY() : (short)mScrollerViewport.GetOffsetX();
	}

	public void SetScrollingPosition(short position)
	{
		// Unlike ResetScroller, this sets the offset on the other axis to 0.
		short x = 0, y = 0;
		if (mIsVertical)
			y = position;
		else
			x = position;

		mScrollerViewport.OffsetTo(x, y);
	}

	public Component[]	AllocComponentTable() // factory method
	{
	  // Reads mMaxNumElements, so that field must be current before each call.
	  return new Component[mMaxNumElements];
	}
	
	public void UpdateArrowsEnabledState()
	{
		// The previous arrow is enabled when the first element needs a negative offset change to
		// be shown, and the next arrow when the last element needs a positive one, on the active
		// axis only.
		if ((null != mNextArrow) && (mNumElements > 0))
		{
			Vector2_short onScreenDistance = new Vector2_short();

			mScrollerViewport.GetRequiredOffsetChange(onScreenDistance, GetFirstElement(), false);
			mPreviousArrow.SetEnabledState(mIsVertical ? (onScreenDistance.GetY() < 0) : (onScreenDistance.GetX() < 0));

			mScrollerViewport.GetRequiredOffsetChange(onScreenDistance, GetLastElement(), true);
			mNextArrow.SetEnabledState(mIsVertical ? (onScreenDistance.GetY() > 0) : (onScreenDistance.GetX() > 0));
		}
	}

	public void CheckIfArrowsAreNeeded()
	{
		if (null != mNextArrow)
		{
			// Both arrows are shown unless the first and the last element each need no offset
			// change on either axis; with no elements both are hidden.
			boolean s_nextArrowVisible = false;
			if (mNumElements > 0)
			{
				Vector2_short onScreenDistance = new Vector2_short();

				mScrollerViewport.GetRequiredOffsetChange(onScreenDistance, GetFirstElement(), false);
				boolean firstElemFullyVisible = ((onScreenDistance.GetX() == 0) && (onScreenDistance.GetY() == 0));
				mScrollerViewport.GetRequiredOffsetChange(onScreenDistance, GetLastElement(), true);
				boolean lastElemFullyVisible = ((onScreenDistance.GetX() == 0) && (onScreenDistance.GetY() == 0));
				s_nextArrowVisible = !(firstElemFullyVisible && lastElemFullyVisible);
			}
			mNextArrow.SetVisible(s_nextArrowVisible);
			mPreviousArrow.SetVisible(s_nextArrowVisible);
		}
	}

	public void OnScrollEvent(int inDirection, boolean snapToElementLeft)
	{
		//	snapToElementLeft is currently unused.
		int visibleElement = -1;
		// Direction +1 picks the lowest-index visible element that still needs a positive change,
		// and -1 the highest-index one needing a negative change; if none is found nothing moves
		// and no message is sent.
		Vector2_short onScreenDistance = new Vector2_short();
		Component[] elements = mElements;

		if (+1 == inDirection)
		{
			// Iterating from the top...
			for (int i = 0; i < mNumElements; ++i)
			{
				// Filter the invisible elements - from top to bottom.
				mScrollerViewport.GetRequiredOffsetChange(onScreenDistance, elements[i], true);

				if (((mIsVertical && (onScreenDistance.GetY() > 0)) || (!mIsVertical && (onScreenDistance.GetX() > 0))) &&
					 elements[i].IsVisible()) { visibleElement = i; break; }
			}
		}
		else // inDirection == -1
		{
			// Iterating from the bottom...
			for (int i= mNumElements - 1; i >= 0; --i)
			{
				// Filter the invisible elements - from bottom to top.
				mScrollerViewport.GetRequiredOffsetChange(onScreenDistance, elements[i], false);

				if (((mIsVertical && (onScreenDistance.GetY() < 0)) || (!mIsVertical && (onScreenDistance.GetX() < 0))) &&
					 elements[i].IsVisible()) { visibleElement = i; break; }
			}
		}

		if (visibleElement >= 0)
		{
			if ((elements[visibleElement] instanceof Text))
			{
				// Scroll by line.
				short scrollDeltaY = ((Text)elements[visibleElement]).GetLineHeight();
				mScrollerViewport.OffsetBy((short) 0, (short)(scrollDeltaY * inDirection));
			}
			else
			{
				// Scroll by element.
				mScrollerViewport.ChangeOffsetToShow(elements[visibleElement], (+1 == inDirection));

				}

			// Only enabling is refreshed here; arrow visibility is left as it was.
			UpdateArrowsEnabledState();
			SendMsg(this, -111, 0);
		}
	}

	/**
	 * Always false here, so unmatched scroll messages reach Viewport; a subclass can override this
	 * to claim them.
	 */
	public boolean IsAppropriateHotkey(int/*Event_MsgID*/ inEventID, int inParam) { return false; }

	public Component	GetFirstElement()
	{
		// Returns the first visible element whose viewport lies inside mScrollerViewport, or slot
		// 0 if none does, even when mNumElements is 0.
		Component[] elements = mElements;
		for (int i = 0; i < mNumElements; ++i)
		{
			if (elements[i].IsVisible() && mScrollerViewport.IsSelfOrAncestorOf(elements[i].GetViewport())) return elements[i];
		}

		// This is an error situation but lets return the first one
		// anyway to avoid crashing...
		return elements[0];
	}

	public Component	GetLastElement()
	{
		Component[] elements = mElements;
		for (int i = mNumElements - 1; i >= 0; --i)
		{
			if (elements[i].IsVisible() && mScrollerViewport.IsSelfOrAncestorOf(elements[i].GetViewport())) return elements[i];
		}

		// This is an error situation but lets return the last one
		// anyway to avoid crashing...
		return elements[(mNumElements > 0) ? mNumElements - 1 : 0];
	}

	public short	GetVerticalTotalScrollingSize()
	{
		Component lastElement = GetLastElement();
		// Extent from the first element's top to the last element's bottom; e.g. first top 20,
		// last top 260 and height 40 give 260+40-20 = 280, cast to short.
		return (short) (lastElement.GetAbsoluteTop() + lastElement.GetRectHeight() - GetFirstElement().GetAbsoluteTop());
	}

	public short	GetHorizontalTotalScrollingSize()
	{
		Component lastElement = GetLastElement();
		return (short) (lastElement.GetAbsoluteLeft() + lastElement.GetRectWidth() - GetFirstElement().GetAbsoluteLeft());
	}

	public void OnScrollEvent(int inDirection)
	{
		// Delegates with true as the second argument.
		OnScrollEvent(inDirection, true);
	}
	
    /*
     * Array factory methods
     */
    public static Scroller[]	InstArrayScroller(int len_)
    {
    	// Each slot gets a default-constructed Scroller, whose element table stays null until it
    	// is allocated.
    	Scroller[] A = new Scroller[len_];
        int i;
        for (i = 0; i < len_; ++i)
        {
            A[i] = new Scroller();
        }
        return A;
    }

    public static Scroller[][]	InstArrayScroller(int len1_, int len2_)
    {
    	Scroller[][] A = new Scroller[len1_][];
        int i;
        for (i = 0; i < len1_; ++i)
        {
            A[i] = new Scroller[len2_];
            int j;
            for (j = 0; j < len2_; ++j)
            {
                A[i][j] = new Scroller();
            }
        }
        return A;
    }
	
    public static Scroller[][][]	InstArrayScroller(int len1_, int len2_, int len3_)
    {				
    	Scroller[][][] A = new Scroller[len1_][][];
        int i;
        for (i = 0; i < len1_; ++i)
        {
            A[i] = new Scroller[len2_][];
            int j;
            for (j = 0; j < len2_; ++j)
            {
                A[i][j] = new Scroller[len3_];
                int k;
                for (k = 0; k < len3_; ++k)
                {
                    A[i][j][k] = new Scroller();
                }
            }
        }
        return A;
    }
}
