/*
 * A popup, always with id 17, that shows one tutorial's text in a vertical scroller. Load fetches
 * the content and tutorial-string packages. InitializeSpecificPopup takes the string at entry
 * mTutorialId and gives it to the scroller at content entry 5. The caller's popup id is kept as
 * the tutorial id, and selecting returns the stored command, which is -68 by default.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;

public class TutorialPopup extends Popup
{
	// =================================
	// Constructors/Destructors
	// =================================
	public TutorialPopup(BaseScene inParentBaseScene, Softkey inRightSoftkey, Softkey inLeftSoftkey, byte inPopupID, int inPositiveSoftkeyCommand) {
		super(inParentBaseScene,inRightSoftkey,inLeftSoftkey,(byte) 17);
		
		// The caller's id chooses which tutorial string to show. The base popup id stays fixed at
		// 17.
		mTutorialId = inPopupID;
		mCommand = inPositiveSoftkeyCommand;
	}

	public void destruct() {
	}

	public void Load() {
		super.Load();

		if (mContentMetaPackage == null) {
			mContentMetaPackage = GameLibrary.GetPackage(1179684);
			// Both packages are fetched together, and only when no content package is loaded yet.
			mTutorialStringsMetaPackage = GameLibrary.GetPackage(1736757);
		}
	}

	public void Unload() {
		super.Unload();

		if(mTutorialStringsMetaPackage != null) {
			GameLibrary.ReleasePackage(mTutorialStringsMetaPackage);
			// Cleared after release so that a later Unload skips it.
			mTutorialStringsMetaPackage = null;
		}
	}

	public void InitializeSpecificPopup() {
		Scroller inScroller = Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(5), null);

		VerticalTextScroller.Initialize(inScroller,
				FlString.Cast(mTutorialStringsMetaPackage.GetPackage().GetEntryPoint(0 + mTutorialId), null));
	}

	public void TakeFocus() {
		Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(5), null).TakeFocus();
	}

	public int GetSelectSoftKeyCommand() {
		return mCommand;
	}

	public TutorialPopup(BaseScene inParentBaseScene, Softkey inRightSoftkey, Softkey inLeftSoftkey, byte inPopupID) {
		this(inParentBaseScene, inRightSoftkey, inLeftSoftkey, inPopupID, -68);
	}
	
	public int mCommand;
	
	public byte mTutorialId;
	public MetaPackage mTutorialStringsMetaPackage;
}
