/*
 * Builds a two-choice prompt popup that shows a question in a vertical scroller above a horizontal
 * selector holding a yes item and a no item, each bound to a command value. The question is either
 * given directly as an FlString or read from a package entry point during initialization. Load
 * fetches the content package, and GetEntryPoints resolves the selector. InitializeSpecificPopup
 * then binds the commands, optionally relabels and resizes both items, and lays out the message
 * and the selector.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Package;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class PromptPopup extends Popup
{
	/**
	 * Command values for the two Selection items. InitializeSpecificPopup narrows each to a byte
	 * before widening it to short, so only the low 8 bits are kept: 300 becomes 44.
	 */
	public int mYesCmd;
	public int mNoCmd;
	public FlString mQuestionString;
	public int mQuestionStringEntryPointId;
	/**
	 * First of four consecutive entry points read by SetCuztomizedSelector; -1 keeps the package's
	 * own item labels and sizes.
	 */
	public int mFirstSelectionStringEntryPoint;
	/**
	 * Set in GetEntryPoints from entry point 6 and null before that.
	 */
	public Selector mSelector;
	
	/**
	 * The question text is read later from entry point nQuestionStringEntryPointId, when
	 * InitializeSpecificPopup finds mQuestionString null.
	 */
	public PromptPopup(BaseScene scene, Softkey softkey0, Softkey softkey1, int nYesCmd, int nNoCmd, int nQuestionStringEntryPointId, int nFirstSelectionStringEntryPoint)
	{
		super(scene, softkey0, softkey1, (byte) 2);
		mYesCmd = nYesCmd;
		mNoCmd = nNoCmd;
		mQuestionStringEntryPointId = nQuestionStringEntryPointId;
		mFirstSelectionStringEntryPoint = nFirstSelectionStringEntryPoint;
	}
	
	/**
	 * Uses pQuestionString as given and sets the entry point id to -1.
	 */
	public PromptPopup(BaseScene scene, Softkey softkey0, Softkey softkey1, int nYesCmd, int nNoCmd, FlString pQuestionString, int nFirstSelectionStringEntryPoint)
	{
		super(scene, softkey0, softkey1, (byte) 2);
		mYesCmd = nYesCmd;
		mNoCmd = nNoCmd;
		mQuestionString = pQuestionString;
		mQuestionStringEntryPointId = -1;
		mFirstSelectionStringEntryPoint = nFirstSelectionStringEntryPoint;
	}
	
	public void destruct()
	{}
	
	public void Load()
	{
		super.Load();
		// The package is fetched once and kept across later Load calls.
		if (mContentMetaPackage == null)
		{
			mContentMetaPackage = GameLibrary.GetPackage(1048608);
		}
	}
	
	public void Unload()
	{
		// Below state 2 the question reference is dropped, so InitializeSpecificPopup reads it
		// again from mQuestionStringEntryPointId.
		if ((mState < 2) && (mQuestionString != null))
		{
			mQuestionString = null;
		}
		super.Unload();
	}
	
	public void GetEntryPoints()
	{
		super.GetEntryPoints();
		// InitializeSpecificPopup, TakeFocus and GetPenMoveHScrollingComponent all dereference
		// mSelector, so this must run before them.
		mSelector = Selector.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(6), null);
	}
	
	public void InitializeSpecificPopup()
	{
		Package pPopupPackage = mContentMetaPackage.GetPackage();
		Selection pYesMenuItem = Selection.Cast(pPopupPackage.GetEntryPoint(7), null);
		Selection pNoMenuItem = Selection.Cast(pPopupPackage.GetEntryPoint(8), null);
		pYesMenuItem.SetCommand((short) ((byte) (mYesCmd)));
		pNoMenuItem.SetCommand((short) ((byte) (mNoCmd)));
		if (mFirstSelectionStringEntryPoint != -1)
		{
			SetCuztomizedSelector();
		}
		if (mQuestionString == null)
		{
			mQuestionString = FlString.Cast(pPopupPackage.GetEntryPoint(mQuestionStringEntryPointId), null);
		}
		Scroller pPopupMessage = null;
		pPopupMessage = Scroller.Cast(pPopupPackage.GetEntryPoint(5), null);
		InitPromptComponents(pPopupMessage, mSelector, mQuestionString);
		HorizontalSelector.Initialize(mSelector, 0);
	}
	
	public void TakeFocus()
	{
		// Selects index 0 each time the popup takes focus.
		mSelector.SetSingleSelection(0, true, true);
	}
	
	public Scroller GetPenMoveHScrollingComponent()
	{
		return mSelector;
	}
	
	public Scroller GetPenMoveVScrollingComponent()
	{
		// Same entry point 5 scroller that InitializeSpecificPopup fills with the question text.
		return Scroller.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(5), null);
	}
	
	public void InitPromptComponents(Scroller pPopupMessage, Selector pSelector, FlString pQuestionString)
	{
		// Element 0 of the scroller must be a Text, or the cast throws ClassCastException.
		Text pTextWidget = (Text) pPopupMessage.GetElementAt(0);
		pTextWidget.SetViewport(null);
		// The caption gets a new FlString built from pQuestionString rather than the shared
		// instance.
		pTextWidget.SetCaption(new FlString(pQuestionString));
		// Message height is the line count times the line height, so 3 lines of 12 pixels give 36;
		// the short cast wraps values above 32767.
		final short nMessageHeight = (short) (pTextWidget.GetNbLines() * pTextWidget.GetLineHeight());
		pPopupMessage.SetSize(pPopupMessage.GetSize().GetX(), nMessageHeight);
		pTextWidget.SetViewport(pPopupMessage);
		// Center the message and the selector vertically inside the popup viewport
		final short nTopMargin = (short) ((pPopupMessage.GetViewport().GetSize().GetY() - (nMessageHeight + pSelector.GetSize().GetY() + 1)) / 2);
		// With a viewport 120 high, a 36-pixel message and a 20-pixel selector, the margin is (120
		// - 57) / 2 = 31. It goes negative when the message and selector are taller than the
		// viewport.
		pPopupMessage.SetTopLeft(pPopupMessage.GetTopLeft().GetX(), nTopMargin);
		// The selector sits 1 pixel below the message, at 31 + 36 + 1 = 68 in the example above.
		pSelector.SetTopLeft(pSelector.GetTopLeft().GetX(), (short) (pPopupMessage.GetTopLeft().GetY() + nMessageHeight + 1));
		VerticalTextScroller.Initialize(pPopupMessage, pQuestionString);
	}
	
	public void SetCuztomizedSelector()
	{
		Package pPopupPackage = mContentMetaPackage.GetPackage();
		Text pYesChild = null;
		Text pNoChild = null;
		Selection pYesTextContainer = Selection.Cast(pPopupPackage.GetEntryPoint(7), null);
		Selection pNoTextContainer = Selection.Cast(pPopupPackage.GetEntryPoint(8), null);
		// Four consecutive entry points starting at mFirstSelectionStringEntryPoint hold the yes
		// string, its length value, the no string and its length value; both length values are
		// used as pixel widths.
		FlString pYesString = FlString.Cast(pPopupPackage.GetEntryPoint(mFirstSelectionStringEntryPoint), null);
		final int nYesStringLength = pPopupPackage.GetEntryPoint(mFirstSelectionStringEntryPoint + 1, (int[]) null);
		FlString pNoString = FlString.Cast(pPopupPackage.GetEntryPoint(mFirstSelectionStringEntryPoint + 2), null);
		final int nNoStringLength = pPopupPackage.GetEntryPoint(mFirstSelectionStringEntryPoint + 3, (int[]) null);
		// Both items take the larger value, so they end up the same width.
		final short nMaxWidth = (short) ((nYesStringLength > nNoStringLength) ? (nYesStringLength) : (nNoStringLength));
		pYesChild = (Text) pYesTextContainer.GetChild(0);
		pNoChild = (Text) pNoTextContainer.GetChild(0);
		// Icon width comes from the first child of the Viewport at child index 1 of the selector;
		// the selector reserves one such width on each side.
		short nSelectorIconWidth = ((Selection) ((Viewport) mSelector.GetChild(1)).GetChild(0)).GetRectWidth();
		pYesChild.SetSize(nMaxWidth, pYesChild.GetRectHeight());
		pYesChild.SetCaption(pYesString);
		pYesTextContainer.SetSize(nMaxWidth, pYesTextContainer.GetRectHeight());
		pNoChild.SetSize(nMaxWidth, pNoChild.GetRectHeight());
		pNoChild.SetCaption(pNoString);
		pNoTextContainer.SetSize(nMaxWidth, pNoTextContainer.GetRectHeight());
		// Lengths 40 and 56 with an 8-pixel icon give a 72-pixel selector, placed at (176 - 72) /
		// 2 = 52 in a popup viewport 176 wide.
		mSelector.SetSize((short) (nMaxWidth + (2 * nSelectorIconWidth)), mSelector.GetRectHeight());
		mSelector.SetTopLeft((short) ((mPopupViewport.GetRectWidth() - (nMaxWidth + (2 * nSelectorIconWidth))) / 2), mSelector.GetRectTop());
	}
};
