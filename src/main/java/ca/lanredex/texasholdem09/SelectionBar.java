/*
 * Manages a highlight bar loaded from a fixed package. Load fetches the package, GetEntryPoints
 * pulls component entry 0 from it, and SetSelectedItem moves that component to line up with a
 * selected item. GetEntryPoints must follow Load once the package is loaded; the visibility and
 * viewport setters silently skip while the component is still null. Unload detaches the bar,
 * releases the package and clears both fields, so a second Unload does nothing.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Viewport;

public class SelectionBar {
    // SelectionBar package
    public MetaPackage mMetaPackage;
    // The moving selection bar component
    public Component mSelectionBarComponent;

    public SelectionBar() {
    }

    public void destruct() {
    }

    public void Load() {
        mMetaPackage = GameLibrary.GetPackage(229383);
    }

    public void GetEntryPoints() {
        mSelectionBarComponent = Component.Cast(mMetaPackage.GetPackage().GetEntryPoint(0), null);
    }

    public void SetViewport(Viewport iViewport) {
        if (mSelectionBarComponent != null) {
            mSelectionBarComponent.SetViewport(iViewport);
        }
    }

    public void Unload() {
        if (mMetaPackage != null) {
            // Hiding and detaching only happen when the package finished loading; a package that
            // is not yet loaded is still released.
            if (mMetaPackage.IsLoaded()) {
                // Hide and detach view
                SetVisible(false);
                SetViewport(null);
            }
            GameLibrary.ReleasePackage(mMetaPackage);
            mMetaPackage = null;
            mSelectionBarComponent = null;
        }
    }

    public boolean IsLoaded() {
        return GameLibrary.IsPackageLoaded(mMetaPackage);
    }

    public void SetVisible(boolean payload) {
        if (mSelectionBarComponent != null) {
            mSelectionBarComponent.SetVisible(payload);
        }
    }

    public boolean IsVisible() {
        return (mSelectionBarComponent != null) && mSelectionBarComponent.IsVisible();
    }

    public void SetSelectedItem(Component iComponent, Component iSelectionBar) {
        // Only Selection components whose subtype is in the listed set move the bar; other
        // components and subtypes leave it where it is.
        if (iComponent instanceof Selection) {
            Selection theIcon = (Selection) (iComponent);

            switch (theIcon.GetSubtype()) {
                case -1:
                case 6:
                case 5:
                case 3:
                case 4:
                case 2:
                case -3:
                case 7:
                case -4:
                {
                    // Centers the bar vertically on the item: top 100, item height 40 and bar
                    // height 20 give 100 + (40 - 20) / 2 = 110. A taller bar gives a negative
                    // offset, so it overlaps above the item. The sum is narrowed to short.
                    short anchorY = (short) (iComponent.GetAbsoluteTop() + ((iComponent.GetRectHeight() - mSelectionBarComponent.GetRectHeight()) / 2));
                    short anchorX = 0;
                    mSelectionBarComponent.SetTopLeft(anchorX, anchorY);
                    iSelectionBar.BringToFront();
                }
                break;

                default:
                    break;
            }
        }
    }

    // Accessors

    public Component GetSelectionBarComponent() {
        return mSelectionBarComponent;
    }

    public static SelectionBar[] InstArraySelectionBar(int count) {
        SelectionBar[] arr = new SelectionBar[count];
        for (int i = 0; i < count; i++) {
            arr[i] = new SelectionBar();
        }

        return arr;
    }

    public static SelectionBar[][] InstArraySelectionBar(int count1, int count2) {
        SelectionBar[][] arr = new SelectionBar[count1][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySelectionBar(count2);
        }

        return arr;
    }

    public static SelectionBar[][][] InstArraySelectionBar(int count1, int count2, int count3) {
        SelectionBar[][][] arr = new SelectionBar[count1][][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySelectionBar(count2, count3);
        }

        return arr;
    }
}
