/*
 * A Popup with two countdowns driven by global time ticks: a delay before loading and an auto-hide
 * after it is shown. While a delay is set, Load registers for ticks instead of loading. OnTime
 * subtracts the elapsed time and calls Load again once the delay runs out, or sends command -68 to
 * the parent scene when the auto-hide expires. Subclasses provide LoadMetaPackage, which runs only
 * if no content package is loaded yet.
 */
package ca.lanredex.texasholdem09;

public abstract class TimedPopup extends Popup
{
	public TimedPopup(BaseScene inParentBaseScene, Softkey inRightSoftkey, Softkey inLeftSoftkey, byte inPopupID) {
		super(inParentBaseScene,inRightSoftkey,inLeftSoftkey,inPopupID, Popup.IsKeepGameScenePopupInMemory());
	}

	public void destruct() {
	}

	public void Load() {
		if ( (mDelayLoadingTime)> (0) ) {
			RegisterInGlobalTime();
		} else {
			super.Load();
			
			if(mContentMetaPackage == null)
				LoadMetaPackage();
		}
	}

	public void Unload() {
		mAutoHideTime = 0;
		mDelayLoadingTime = 0;
		super.Unload();
	}

	public void Hide() {
		// Only in states 3, 4 or 6 does Hide drop the auto-hide and stop ticks. The load delay is
		// cleared in every state.
		if ((mState == 3) || (mState == 4) || (mState == 6)) {
			mAutoHideTime = 0;
			UnRegisterInGlobalTime();
		}
		mDelayLoadingTime = 0;
		super.Hide();
	}

	public void Shown() {
		if ( (mAutoHideTime)> (0) ) {
			RegisterInGlobalTime();
		}
		super.Shown();
	}

	public void Hidden() {
		UnRegisterInGlobalTime();
		super.Hidden();
	}

	public void SetDelayLoadingTime(int delayInMS) {
		mDelayLoadingTime = delayInMS;
	}

	public void OnTime(int currentTimeInMS, int elapsedTimeInMS) {
		// The auto-hide countdown comes before the load delay, and the base OnTime runs only when
		// both are zero or less.
		if ( (mAutoHideTime)> (0) ) {
			mAutoHideTime -= elapsedTimeInMS;
			if ((mAutoHideTime) <= (0)) {
				mParentScene.OnCommand(-68);
				UnRegisterInGlobalTime();
			}
		} else if ( (mDelayLoadingTime)> (0) ) {
			mDelayLoadingTime -= elapsedTimeInMS;
			if ((mDelayLoadingTime) <= (0))	{
				// By now the delay is no longer positive, so Load takes its real loading branch.
				Load();
			}
		} else {
			super.OnTime(currentTimeInMS,elapsedTimeInMS);
		}
	}

	public void SetAutoHideTime(int delayInMS) {
		mAutoHideTime = delayInMS;
	}

	public abstract void LoadMetaPackage();

	public TexasGameManager mTexasGameManager = TexasGameManager.Get();

	public int mAutoHideTime;
	public int mDelayLoadingTime;
}
