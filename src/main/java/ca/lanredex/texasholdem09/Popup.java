/*
 * Moves one popup through loading, initializing, opening, idle, hiding and unloading, and records
 * the current stage in mState. Load requests the shared common package and shows the hourglass;
 * until both that package and mContentMetaPackage are loaded, OnTime polls them each tick. When
 * both are ready, GetEntryPoints wraps the content viewport in a ResizableFrame and OnPopupLoaded
 * runs Initialize and then Show. The parent scene hears about opening and hiding through
 * OnCommand, and Shown and Hidden complete those transitions. Nothing here requests the content
 * package, so mContentMetaPackage must be set before loading can finish.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.FlColor;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Package;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.TimeControlled;
import ca.lanredex.flight.Vector2_short;
import ca.lanredex.flight.Viewport;

public class Popup extends TimeControlled {
	/**
	 * Popup kind identifiers, stored in mId and read back through GetId and SetId.
	 */
	public static final byte noneId = -1;

	public static final byte messageId = 0;

	public static final byte advisorTutorialId = 1;

	public static final byte promptId = 2;

	public static final byte locationInfoId = 3;

	public static final byte newLocationId = 4;

	public static final byte headsUpChallengeId = 5;

	public static final byte inGameAdvisorId = 6;

	public static final byte aiDialogueBigId = 7;

	public static final byte aiDialogueSmallId = 8;

	public static final byte aiDialogueOutId = 9;

	public static final byte playerActionId = 10;

	public static final byte welcomeToId = 11;

	public static final byte winningHandId = 12;

	public static final byte roundInfoID = 13;

	public static final byte blindIncreaseId = 14;

	public static final byte inGameStatisticsId = 15;

	public static final byte gameWonId = 16;

	public static final byte tutorialId = 17;

	public static final byte playerOutId = 18;

	public static final byte enteringShowdownId = 19;

	/**
	 * Lifecycle states in numeric order; IsInitializingStateReached compares with >=, so
	 * reordering these values changes its result.
	 */
	public static final byte undefinedState = 0;

	public static final byte loadingState = 1;

	public static final byte initializingState = 2;

	public static final byte openingState = 3;

	public static final byte idleState = 4;

	public static final byte hidingState = 5;

	public static final byte hiddenState = 6;

	public Softkey mSelectSoftKey;

	public Softkey mClearSoftKey;

	public ResizableFrame mPopupViewport;

	public Viewport mContentViewport;

	public MetaPackage mContentMetaPackage;

	public BaseScene mParentScene;

	public MetaPackage mCommonMetaPackage;

	public byte mId;

	public byte mState;

	/**
	 * Stored and returned by SetOnHideCommand and GetOnHideCommand; nothing in this class acts on
	 * it.
	 */
	public int mCommandOnHide;

	public boolean mKeepInstance;

	/**
	 * Content position in the parent's coordinates, captured in Initialize before the content is
	 * reparented into the frame at (0,0).
	 */
	public Vector2_short mTopLeft;

	public Popup(final BaseScene parentScene,
			final Softkey selectSoftKey, final Softkey clearSoftKey,
			final byte id) {
		this(parentScene, selectSoftKey, clearSoftKey, id, false);
	}

	public Popup(final BaseScene parentScene,
			final Softkey selectSoftKey, final Softkey clearSoftKey,
			final byte id, final boolean bKeepInstance) {
		super();
		this.mSelectSoftKey = selectSoftKey;
		this.mClearSoftKey = clearSoftKey;
		this.mParentScene = parentScene;
		this.mId = id;
		this.mState = 0;
		this.mCommandOnHide = 0;
		this.mKeepInstance = bKeepInstance;
		this.mTopLeft = new Vector2_short((short) 0, (short) 0);
	}

	public void destruct() {
	}

	/**
	 * The scene's soft key commands are cleared before loading starts, so the scene's keys cannot
	 * act while the popup is coming up.
	 */
	public void Load() {
		GameApp.Get().TakeFocus();
		mParentScene.RemoveSoftKeysCommand();

		SetState(loadingState);
		// If the packages are already loaded, initialization runs at once without calling
		// GetEntryPoints again, so the viewports from an earlier load must still be set.
		if (IsLoaded()) {
			OnPopupLoaded();
		} else {
			GameApp.Get().GetHourglass().SetVisible(true);

			// Loading continues in OnTime until both packages are ready
			mCommonMetaPackage = GameLibrary
					.GetPackage(1212453);
			RegisterInGlobalTime();
		}
	}

	public boolean IsLoaded() {
		return (mCommonMetaPackage != null)
				&& mCommonMetaPackage.IsLoaded()
				&& ((mContentMetaPackage != null) && mContentMetaPackage
						.IsLoaded());
	}

	/**
	 * Requires both packages to be loaded; the frame takes the content's rect so that it first
	 * covers exactly the area of the content.
	 */
	public void GetEntryPoints() {
		final Package commonPackage = mCommonMetaPackage.GetPackage();

		final Package contentPackage = mContentMetaPackage.GetPackage();
		mContentViewport = Viewport.Cast(contentPackage.GetEntryPoint(0), null);
		final FlBitmapMap frameBitMapMap = FlBitmapMap.Cast(commonPackage
				.GetEntryPoint(16), null);
		mPopupViewport = new ResizableFrame(frameBitMapMap);
		mPopupViewport.SetRect(mContentViewport.GetRect());
	}

	public void InitializeSpecificPopup() {
	}

	/**
	 * Each step checks for null, so this also tears down a popup that stopped partway through
	 * loading; it ends in undefinedState, which Hidden and OnTime treat as inactive.
	 */
	public void Unload() {
		if (mPopupViewport != null) {
			SetViewport(null);
			mPopupViewport = null;
		}
		if (mContentViewport != null) {
			mContentViewport.SetViewport(null);
		}

		if (mContentMetaPackage != null) {
			GameLibrary.ReleasePackage(mContentMetaPackage);
			mContentMetaPackage = null;
		}
		if (mCommonMetaPackage != null) {
			GameLibrary.ReleasePackage(mCommonMetaPackage);
			mCommonMetaPackage = null;
		}

		UnRegisterInGlobalTime();

		mState = undefinedState;
	}

	public void SetViewport(final Viewport parentViewport) {
		mPopupViewport.SetViewport(parentViewport);
	}

	/**
	 * The frame is attached to the scene's view and brought to front before it becomes visible, so
	 * it draws above the existing scene content.
	 */
	public void Show() {
		mPopupViewport.SetViewport(mParentScene.GetView());

		mPopupViewport.BringToFront();
		mPopupViewport.SetVisible(true);

		SetState(openingState);
		mParentScene.OnCommand(-69);
	}

	/**
	 * Content is hidden and focus returns to the app only if the popup is not already hidden; the
	 * state change and the scene notification happen either way.
	 */
	public void Hide() {
		// No needs to hide the components twice.
		if (mState != hiddenState) {
			HideComponents();
			GameApp.Get().TakeFocus();
		}

		SetState(hidingState);
		mParentScene.OnCommand(-70);
	}

	/**
	 * Ends the opening transition: content becomes visible, the soft keys take this popup's
	 * captions and commands, and the frame takes focus.
	 */
	public void Shown() {
		SetState(idleState);

		ShowComponents();
		UpdatePopUpSoftKeys();
		TakeFocus();
	}

	/**
	 * Hiding while still loading cancels the load by hiding the hourglass and unloading; otherwise
	 * an active popup only turns invisible and keeps its packages for reuse. The scene gets focus
	 * back in every case.
	 */
	public void Hidden() {
		if (mState == loadingState) {
			GameApp.Get().GetHourglass().SetVisible(false);
			Unload();
		} else if (mState != undefinedState) {
			SetState(hiddenState);
			mPopupViewport.SetVisible(false);
		}
		mParentScene.ReceiveFocus();
	}

	public boolean IsShown() {
		return (mContentViewport != null) && mContentViewport.IsVisible();
	}

	public boolean HasFocus() {
		return (mPopupViewport != null)
				&& mPopupViewport.DescendentOrSelfHasFocus();
	}

	public byte GetId() {
		return mId;
	}

	public void SetId(final byte id) {
		this.mId = id;
	}

	public void SetOnHideCommand(final int iCommand) {
		mCommandOnHide = iCommand;
	}

	public int GetOnHideCommand() {
		return mCommandOnHide;
	}

	public boolean IsKeepInstance() {
		return mKeepInstance;
	}

	public boolean IsInitializingStateReached() {
		return mState >= initializingState;
	}

	public Scroller GetPenMoveHScrollingComponent() {
		return null;
	}

	public Scroller GetPenMoveVScrollingComponent() {
		return null;
	}

	public void TakeFocus() {
		mPopupViewport.TakeFocus();
	}

	public byte GetState() {
		return mState;
	}

	/**
	 * Polling stops as soon as both packages are ready. The loadingState check keeps a popup that
	 * has already left loading from being initialized twice.
	 */
	public void OnTime(final int elapsedTime, final int deltaTime) {
		if (IsLoaded()) {
			UnRegisterInGlobalTime();
			GameApp.Get().GetHourglass().SetVisible(false);

			if (mState == loadingState) {
				GetEntryPoints();
				OnPopupLoaded();
			}
		}
	}

	public void HideComponents() {
		mContentViewport.SetVisible(false);
	}

	public void ShowComponents() {
		mContentViewport.SetVisible(true);
	}

	/**
	 * 15 has the bit with value 8 set, so by default UpdateBackgroundAttributes picks common entry
	 * 1 for the background.
	 */
	public int GetAttributes() {
		return 15;
	}

	/**
	 * The top strip colour always comes from common entry 2; the background uses entry 1 when
	 * attribute 8 is in use and entry 0 otherwise.
	 */
	public void UpdateBackgroundAttributes(final int iAttributes) {
		final Package commonPackage = mCommonMetaPackage.GetPackage();

		final FlColor topStripColor = FlColor.Cast(commonPackage
				.GetEntryPoint(2), null);
		mPopupViewport.SetTopRectColor(topStripColor);

		mPopupViewport.SetBackgroundAttributes(iAttributes);
		final FlColor backgroundColor = mPopupViewport
				.IsUsingAttribute(8) ? FlColor
				.Cast(commonPackage.GetEntryPoint(1), null)
				: FlColor.Cast(commonPackage.GetEntryPoint(0), null);
		mPopupViewport.SetBackgroundColor(backgroundColor);
	}

	public void UpdatePopUpSoftKeys() {
		UpdateAcceptSoftKey();
		UpdateDeclineSoftKey();
	}

	public void UpdateAcceptSoftKey() {
		UpdateSoftKey(mSelectSoftKey, GetSelectSoftKeyString(), GetSelectSoftKeyCommand());
	}

	public void UpdateDeclineSoftKey() {
		UpdateSoftKey(mClearSoftKey, GetClearSoftKeyString(), GetClearSoftKeyCommand());
	}

	/**
	 * Select takes its caption from content entry 1 and its command from entry 2; clear uses
	 * entries 3 and 4.
	 */
	public int GetSelectSoftKeyCommand() {
       return mContentMetaPackage.GetPackage().GetEntryPoint(2, (int[]) null);
	}

	public int GetClearSoftKeyCommand() {
        return mContentMetaPackage.GetPackage().GetEntryPoint(4, (int[]) null);
	}

	public FlString GetSelectSoftKeyString() {
        return FlString.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(1), null);
	}

	public FlString GetClearSoftKeyString() {
        return FlString.Cast(mContentMetaPackage.GetPackage().GetEntryPoint(3), null);
	}

	public void SetState(final byte eNewState) {
		mState = eNewState;
	}

	public static boolean IsKeepGameScenePopupInMemory() {
		return true;
	}

	/**
	 * Centers only vertically and keeps the child's left edge. For example, a parent 200 high and
	 * a child 120 high give y = 80/2 = 40. A taller child gets a negative offset, and an odd gap
	 * is truncated toward zero.
	 */
	public static void CenterAlignItemsInPopup(final Viewport childView,
			final Viewport parentView) {
		final int ySpace = parentView.GetRectHeight() - childView
				.GetRectHeight();
		final short yOffset = (short) ((ySpace / 2));
		childView
				.SetTopLeft(childView.GetRectLeft(), yOffset);
	}

	/**
	 * Order matters here. The saved position is restored first, then the popup-specific setup may
	 * move the content, then its left and top are recorded. Only after that is the content moved
	 * into the frame at (0,0), and it stays hidden until Shown.
	 */
	public void Initialize() {
		SetState(initializingState);

		SetContentDefaultTopLeft();
		InitializeSpecificPopup();
		mTopLeft.SetX(mContentViewport.GetRectLeft());
		mTopLeft.SetY(mContentViewport.GetRectTop());

		mPopupViewport.SetRect(mContentViewport.GetRect());
		final int attributebBits = GetAttributes();
		UpdateBackgroundAttributes(attributebBits);

		mContentViewport.SetViewport(mPopupViewport);
		mContentViewport.SetTopLeft((short) 0, (short) 0);
		HideComponents();
	}

	public void OnPopupLoaded() {
		Initialize();
		Show();
	}

	public void UpdateSoftKey(final Softkey softKey,
			final FlString fcsCaption, final int commandToSend) {
		softKey.SetCaption(fcsCaption);
		softKey.SetCommand(commandToSend);
	}

	/**
	 * Runs only when the content already has a parent, as on a later Initialize; on the first pass
	 * mTopLeft is still (0,0) and the content keeps its authored position.
	 */
	public void SetContentDefaultTopLeft() {
		if ((mContentViewport != null)
				&& (mContentViewport.GetViewport() != null)) {
			mContentViewport
					.SetTopLeft(mTopLeft.GetX(),
							mTopLeft.GetY());
		}
	}

}
