package ca.lanredex.flight;

/*
 * Selectors are containers for Selection objects and provide an
 * abstraction to deal with various scrolling behavior. They also keep the
 * enabled state of their next/previous arrows in sync with the current
 * selection.
 *
 * @see Selection
 */
public class Selector extends Scroller
{
/**
 * No selection and no applied selection yet (-1); disabled elements are skipped by default and the
 * layout is horizontal.
 */
public Selector()
{
	mLastUpdatedSelectionIndex = -1;
	mFlags = FlagSkipDisabled;
	mIsVertical = false;
}

public Selector(int numElements)
{
	super(numElements);
	mFlags = FlagSkipDisabled;
	mIsVertical = false;
}

/*virtual*/ public boolean OnDefaultMsg(Component sender, int msgID, int wparam)
{
	// Selects the element that contains the sender of the request
	if (-124 == msgID) {
		// Only the first element whose subtree holds the sender is selected; the break stops after
		// one match, and the message still goes on to the base class.
		for (int selectionId = 0; selectionId < GetNumElements(); selectionId++){
			if (GetSelectionAt(selectionId).IsSelfOrAncestorOf(sender)) {
				SetSingleSelection(selectionId, GetTakeFocusOnSync());
				SendMsg(this, -111, wparam);
				break;
			}
		}
	}

	return super.OnDefaultMsg(sender, msgID, wparam);
}

/*virtual*/ public void SetSelectionAt(int index, Selection selectionObject)
{
	// When the current index is replaced, the new object is marked selected so the selected state
	// stays on whatever element sits at that index.
	super.SetElementAt(index, selectionObject);
	if (mCurrentSelectionIndex == index)
		((Selection) mElements[mCurrentSelectionIndex]).SetSelectedState(true);
}

public Selection GetSelectionAt(int index)
{
	return (Selection) super.GetElementAt(index);
}

public int GetSingleSelection()
{
	return mCurrentSelectionIndex;
}

public void SetSingleSelection(int selectionIndex, boolean takeFocus, boolean animate)
{
	SetSingleSelection(selectionIndex, takeFocus, animate, true);
}

/*virtual*/ public void SetNumSelections(int numSelections)
{
	SetNumElements(numSelections);
}

public int GetNumSelections()
{
	return mNumElements;
}

public void SetLooping(boolean isLooping)
{
	if(isLooping) {
		mFlags |= FlagLooping;	
	} else {
		mFlags &= ~FlagLooping;
	}
}

public boolean GetLooping()
{
	return (mFlags & FlagLooping) != 0;
}

public void SetSkipDisabledSelection(boolean isSkipped)
{
	if(isSkipped) {
		mFlags |= FlagSkipDisabled;	
	} else {
		mFlags &= ~FlagSkipDisabled;
	}
}

public boolean GetSkipDisabledSelection()
{
	return (mFlags & FlagSkipDisabled) != 0;
}

public void SetTakeFocusOnSync(boolean isOn)
{
	if(isOn) {
		mFlags |= FlagTakeFocus;	
	} else {
		mFlags &= ~FlagTakeFocus;
	}
}

public boolean GetTakeFocusOnSync()
{
	return (mFlags & FlagTakeFocus) != 0;
}

/*virtual*/ public void OnSerialize(Package myPackage)
{
	super.OnSerialize(myPackage);

	// On read the stored index goes into a local and is applied only after mFlags is read, so the
	// arrow update inside SetSingleSelection sees the restored looping flag. The index is written
	// before the flags, and reads must follow that order. A stored -1 leaves the selection unset.
	int selectedIndex = 0;

	if (myPackage.IsReading()) {
		selectedIndex = myPackage.SerializeIntrinsic(selectedIndex);
	} else {
		mCurrentSelectionIndex = myPackage.SerializeIntrinsic(mCurrentSelectionIndex);
	}

	mFlags = myPackage.SerializeIntrinsic(mFlags);

	if ((myPackage.IsReading()) && (selectedIndex >= 0)) {
		SetSingleSelection(selectedIndex);
	}	
}

/*virtual*/ public Component ForwardFocus()
{
	// With nothing selected, focus stays on the selector.
	if (GetSingleSelection() == -1) {
		return this;
	} else {
		return GetElementAt(GetSingleSelection()).ForwardFocus();
	}
}

public void UpdateArrowsEnabledState()
{
	// mPreviousArrow is used whenever mNextArrow is set, so both arrows must be set together.
	if (mNextArrow != null) {
		if (!GetLooping()) {
			int selectionIndex = mCurrentSelectionIndex;
			int firstEnabled = -1;
			int lastEnabled = mNumElements - 1;
			int nextEnabled = -1;

			// Scans from both ends at once: firstEnabled from the front, nextEnabled (the last
			// enabled index) from the back. Example: five elements with 1 to 3 enabled give 1 and
			// 3, so selecting 3 disables the next arrow.
			for (int index = 0; index < mNumElements; index++) {
				if ((firstEnabled == -1) && ((Selection)mElements[index]).GetEnabledState()) {
					firstEnabled = index;
				}
				if ((nextEnabled == -1) && ((Selection)mElements[lastEnabled - index]).GetEnabledState()) {
					nextEnabled = lastEnabled - index;
				}
				// The bitwise OR stays -1 while either value is still -1, so the loop stops only
				// when both ends are found.
				if ((firstEnabled | nextEnabled) != -1) {
					break;
				}
			}

			mNextArrow.SetEnabledState(selectionIndex < nextEnabled);
			mPreviousArrow.SetEnabledState(selectionIndex > firstEnabled);
		} else {
			mNextArrow.SetEnabledState(true);
			mPreviousArrow.SetEnabledState(true);
		}
	}
}

/*virtual*/ public void OnScrollEvent(int direction, boolean commit)
{
	int currentIndex = mCurrentSelectionIndex;
	int nextIndex;

	nextIndex = mCurrentSelectionIndex;

	int maxIndex = mNumElements;
	boolean isLooping = GetLooping();
	boolean skipDisabled = GetSkipDisabledSelection();

	// Wrapping jumps to the opposite end, not by remainder, so each step moves one element. With
	// looping, getting back to the start index ends the loop even if every element is disabled.
	do {
		nextIndex += direction;
		int unwrappedIndex = nextIndex;

		if (nextIndex < 0) {
			nextIndex = maxIndex - 1;
		}

		if (nextIndex >= maxIndex) {
			nextIndex = 0;
		}

		if (isLooping) {
			if (nextIndex == currentIndex) {
				break;
			}
		} else {
			// Without looping, a wrap-around cancels the step
			if (nextIndex != unwrappedIndex) {
				// Goes back to the last in-range index. Example: current 1, elements 2 and 3
				// disabled, direction +1: the steps pass 2 and 3, then 4 wraps and reverts to 3,
				// which is disabled, so the selection stays at 1.
				nextIndex = unwrappedIndex - direction;
				if (skipDisabled)
				{
					if (((Selection) mElements[nextIndex]).GetEnabledState() == false) {
						nextIndex = mCurrentSelectionIndex;
					}
				}
				break;
			}
		}

	} while(skipDisabled && (((Selection) mElements[nextIndex]).GetEnabledState() == false));

	// Uncommitted steps only moved mCurrentSelectionIndex. Restoring the last applied index lets
	// SetSingleSelection deselect the element that is actually marked selected.
	if (commit == true) {
		if (mLastUpdatedSelectionIndex != mCurrentSelectionIndex) {
			mCurrentSelectionIndex = mLastUpdatedSelectionIndex;
		}
		SetSingleSelection(nextIndex, true, true, false);
	} else {	
		// A preview step, with no change to selected state, arrows or focus.
		mCurrentSelectionIndex = nextIndex;
	}
}

/*virtual*/ public void OnScrollEvent(int direction)
{
	OnScrollEvent(direction, true);
}

/*virtual*/ public boolean IsAppropriateHotkey(int msgID, int hotkey)
{
	boolean skipDisabled = GetSkipDisabledSelection();
	
	// The first element with a matching hotkey wins; disabled elements match only when skipping is
	// off.
	for (int index = 0; index < mNumElements; index++) {
		Selection selection = (Selection) mElements[index];

		if (selection.GetEnabledState() || (skipDisabled == false)) {
			if (hotkey == selection.GetHotKey()) {
				SetSingleSelection(index, true, true, true);
				selection.SetPushedState(msgID != -121);
				return true;
			}
		}
	}

	return false;
}

/**
 * The new index is not range-checked and must be valid. The old element is deselected only when it
 * is in range and differs from the new one.
 */
public void SetSingleSelection(int newIndex, boolean takeFocus, boolean animate, boolean visualUpdate)
{
	int oldIndex = mCurrentSelectionIndex;
	mCurrentSelectionIndex = newIndex;

	if ((oldIndex >= 0) && (oldIndex != mCurrentSelectionIndex) && (oldIndex < mNumElements)) {
		((Selection) mElements[oldIndex]).SetSelectedState(false);
	}

	Selection selection = (Selection) mElements[newIndex];
	mScrollerViewport.ChangeOffsetToShow(selection, false);

	selection.SetSelectedState(true, animate, visualUpdate);
	UpdateArrowsEnabledState();

	if (takeFocus) {
		selection.TakeFocus();
	}

	// OnScrollEvent restores this index on commit.
	mLastUpdatedSelectionIndex = mCurrentSelectionIndex;
}

public void SetSingleSelection (int newIndex)
{
	SetSingleSelection(newIndex, false);
}

public void SetSingleSelection (int newIndex, boolean takeFocus)
{
	SetSingleSelection(newIndex, takeFocus, false);
}

/**
 * Each element is built with the default constructor; the nested forms fill every row.
 */
public static Selector[] InstArraySelector(int size) { Selector[] __arr = new Selector[size]; for (int __i = 0; __i < size; ++__i) { __arr[__i] = new Selector(); } return __arr; }
public static Selector[][] InstArraySelector(int size0, int size1) { Selector[][] __arr = new Selector[size0][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySelector(size1); } return __arr; }
public static Selector[][][] InstArraySelector(int size0, int size1, int size2) { Selector[][][] __arr = new Selector[size0][][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySelector(size1, size2); } return __arr; }


public final static byte typeNumber = 96;
public final static byte typeID = 96;
public byte GetTypeID() { return typeID; }
public static Class AsClass() { return null; }
public static Selector Cast(Object o, Selector/*dummy*/ dummy) {
    return (Selector)o;
}


public int mLastUpdatedSelectionIndex;
/**
 * -1 means nothing is selected.
 */
public int mCurrentSelectionIndex = -1;
/**
 * Bit set of FlagSkipDisabled, FlagLooping and FlagTakeFocus; it is serialized as a whole.
 */
public byte mFlags;
public static final byte FlagSkipDisabled = 1;
public static final byte FlagLooping = 1 << 1;
public static final byte FlagTakeFocus = 1 << 2;

public static final boolean supportsDynamicSerialization = true;
}
