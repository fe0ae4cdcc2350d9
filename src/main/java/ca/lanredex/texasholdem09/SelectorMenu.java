/*
 * A Menu built around a Selector from package entry point -1 that keeps its focused item index
 * across unloads. Unload stores the selector's single selection. OnMsg stores it and clears the
 * highlight when its own view gets message -128 with code 0. ReceiveFocus reselects that index,
 * skipping disabled items, and shows the selection bar and cursor.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;

public class SelectorMenu extends Menu {
    public Selector mSelector;

    public int mFocusedSelectionIndex;
    public int mNbVisibleElements;

    public SelectorMenu(int FileName, int availableTaskParamId_AUTO_INFER) {
        super(FileName, availableTaskParamId_AUTO_INFER);
    }

    public void destruct() {
    }

    public void GetEntryPoints() {
        super.GetEntryPoints();

        mSelector = Selector.Cast(mPackage.GetEntryPoint(-1), null);
    }

    public void ReceiveFocus() {
        super.ReceiveFocus();
        Selection theSelection;
        if (mSelector.GetNumSelections() > 0) {
            // Skip disabled selections, wrapping around to the first one
            while (!mSelector.GetSelectionAt(mFocusedSelectionIndex).GetEnabledState()) {
                mFocusedSelectionIndex++;
                if (mFocusedSelectionIndex >= mSelector.GetNumSelections()) {
                    mFocusedSelectionIndex = 0;
                }
            }
            theSelection = mSelector.GetSelectionAt(mFocusedSelectionIndex);
            theSelection.TakeFocus();
            mSelector.SetSingleSelection(mFocusedSelectionIndex, true);
            SelectionBar theSelectionBar = GetSelectionBar();
            if (theSelectionBar != null) {
                theSelectionBar.SetVisible(true);
            }
            if (mCursor != null) {
                mCursor.SetVisible(true);
                mCursor.StartAnim();
            }
        }
    }

    public void Unload() {
        if (mSelector != null) {
            mFocusedSelectionIndex = mSelector.GetSingleSelection();
            // No current selection (-1) falls back to the first item, so ReceiveFocus starts from
            // a valid index.
            if (mFocusedSelectionIndex == -1) {
                mFocusedSelectionIndex = 0;
            }
            mSelector = null;
        }
        super.Unload();
    }

    public boolean OnMsg(Component iComponent, int iMsgId, int iMsgCode) {
        if (iMsgId == -128) {
            if (iComponent == mView && iMsgCode == 0) {
                mFocusedSelectionIndex = mSelector.GetSingleSelection();
                mSelector.GetSelectionAt(mFocusedSelectionIndex).SetSelectedState(false, false);
                SelectionBar theSelectionBar = GetSelectionBar();
                if (theSelectionBar != null) {
                    theSelectionBar.SetVisible(false);
                }
                if (mCursor != null) {
                    mCursor.SetVisible(false);
                    mCursor.StopAnim();
                }
            }
        }

        // Every message, whether handled here or not, is still passed to the base menu.
        return super.OnMsg(iComponent, iMsgId, iMsgCode);
    }

    public Scroller GetPenMoveHScrollingComponent() {
        // The selector takes pen drags along its own axis; drags on the other axis go to the base
        // menu.
        return mSelector.IsVertical() ? super.GetPenMoveHScrollingComponent() : mSelector;
    }

    public Scroller GetPenMoveVScrollingComponent() {
        return mSelector.IsVertical() ? mSelector : super.GetPenMoveVScrollingComponent();
    }
}
