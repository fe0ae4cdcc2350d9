/*
 * Popup that shows a message string in a vertical text scroller and returns a chosen command for
 * the select softkey, -68 unless another is passed. Load takes content package 983070 only when no
 * content package is set yet. InitializeSpecificPopup reads entry point 5 of that package as the
 * scroller, so the package must be loaded first.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;

public class MessagePopup extends Popup
{
    public MessagePopup(BaseScene pRootScene, Softkey pLeftSoftkey, Softkey pRightSkoftkey, FlString messageString)
    {
        this(pRootScene, pLeftSoftkey, pRightSkoftkey, messageString, -68);
    }

    public MessagePopup(BaseScene pRootScene, Softkey pLeftSoftkey, Softkey pRightSkoftkey, FlString messageString, int commandToUse)
    {
        super(pRootScene, pLeftSoftkey, pRightSkoftkey, (byte) 0);
        mMessageString = messageString;
        mCommand = commandToUse;
    }

    public void destruct()
    {
    }

    public void Load()
    {
        super.Load();

        if (mContentMetaPackage == null)
        {
            // Only fetched when unset, so a package set earlier is kept and reloading does not
            // fetch a second one.
            mContentMetaPackage = GameLibrary.GetPackage(983070);
        }
    }

    public void InitializeSpecificPopup()
    {
        Scroller pScroller = Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(5), null);
        // The scroller is filled with the stored message each time the popup initializes.
        VerticalTextScroller.Initialize(pScroller, mMessageString);
    }

    public int GetSelectSoftKeyCommand()
    {
        return mCommand;
    }

    public FlString mMessageString;
    public int mCommand;
}
