/*
 * A Menu that drives one Scroller taken from its package's entry point -1. GetEntryPoints binds
 * it, Initialize resets it, ReceiveFocus gives it focus, and Unload drops it before the base
 * unload. GetEntryPoints must run first, since the other calls dereference mScroller.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Scroller;

public class ScrollerMenu extends Menu {
    public Scroller mScroller;

    public ScrollerMenu(int FileName, int availableTaskParamId_AUTO_INFER) {
        super(FileName, availableTaskParamId_AUTO_INFER);
    }

    public void destruct() {
    }

    // virtual methods
    public void Initialize() {
        super.Initialize();
        mScroller.ResetScroller();
    }

    public void GetEntryPoints() {
        super.GetEntryPoints();
        mScroller = Scroller.Cast(mPackage.GetEntryPoint(-1), null);
    }

    public void ReceiveFocus() {

        super.ReceiveFocus();
        mScroller.TakeFocus();
    }

    public void Unload() {
        mScroller = null;
        super.Unload();
    }

    public Scroller GetPenMoveHScrollingComponent() {

        // A vertical scroller only takes vertical pen drags, so horizontal ones go to the base
        // menu.
        if (mScroller.IsVertical()) return super.GetPenMoveHScrollingComponent();
        return mScroller;
    }

    public Scroller GetPenMoveVScrollingComponent() {
        if (mScroller.IsVertical()) return mScroller;
        return super.GetPenMoveVScrollingComponent();
    }
}
