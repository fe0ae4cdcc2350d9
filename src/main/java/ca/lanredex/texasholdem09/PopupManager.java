/*
 * Holds up to seven popups in a fixed array that acts as a queue: AddPopup appends at the back or
 * pushes in at the front, and GetNextPopup removes the head and shifts the rest forward.
 * mNumPopups counts the filled slots, and slots at or past it are kept null. ReleasePopups unloads
 * each queued popup and then empties every slot.
 */
package ca.lanredex.texasholdem09;

public class PopupManager {
	/**
	 * Capacity of the queue; AddPopup ignores a popup once this many are held.
	 */
	protected static final int MAX_CACHED_POPUP = 7;

	public int mNumPopups;

	public Popup[] mPopupArray = null;

	public PopupManager() {
		mPopupArray = new Popup[MAX_CACHED_POPUP];
		for (int i = 0; i < MAX_CACHED_POPUP; ++i) {
			mPopupArray[i] = null;
		}
	}

	public void destruct() {
		ReleasePopups();
		mPopupArray = null;
	}

	/**
	 * Only the first mNumPopups slots are visited, which are the only ones GetNextPopup and
	 * ReleasePopups leave filled.
	 */
	public void Unload() {
		for (int i = 0; i < mNumPopups; ++i) {
			if (mPopupArray[i] != null) {
				mPopupArray[i].Unload();
			}
		}
	}

	public void ReleasePopups() {
		Unload();
		for (int i = 0; i < MAX_CACHED_POPUP; ++i) {
			mPopupArray[i] = null;
		}
		mNumPopups = 0;
	}

	/**
	 * Pushing to the front shifts every entry back by one; with [A, B] and C at the front the
	 * queue becomes [C, A, B]. When the queue is full the popup is dropped and nothing reports it.
	 */
	public void AddPopup(final Popup popupToAdd, final boolean bFront) {
		if ((mNumPopups + 1) <= MAX_CACHED_POPUP) {
			if (bFront == true) {
				for (int i = mNumPopups; i > 0; --i) {
					mPopupArray[i] = mPopupArray[i - 1];
				}
				mPopupArray[0] = popupToAdd;
			} else {
				mPopupArray[mNumPopups] = popupToAdd;
			}
			++mNumPopups;
		}
	}

	/**
	 * Expects at least one queued popup, which IsPopupPending reports. The vacated last slot is
	 * nulled so that the array holds no stale reference.
	 */
	public Popup GetNextPopup() {
		final Popup popReturnValue = mPopupArray[0];

		// Pushing the remaining popup upward in the queue
		for (int i = 0; i < (mNumPopups - 1); ++i) {
			mPopupArray[i] = mPopupArray[i + 1];
		}

		--mNumPopups;
		mPopupArray[mNumPopups] = null;

		return popReturnValue;
	}

	public boolean IsPopupPending() {
		return mNumPopups > 0;
	}

	public boolean CanAddPopup() {
		return mNumPopups < MAX_CACHED_POPUP;
	}

	/**
	 * Compares references, so an equal but distinct popup object is not found.
	 */
	public boolean IsPopupAdded(final Popup popupToCheck) {
		for (int i = 0; i < mNumPopups; ++i) {
			if (mPopupArray[i] == popupToCheck) {
				return true;
			}
		}
		return false;
	}

	public static PopupManager[] InstArrayPopupManager(final int iSize) {
		final PopupManager[] arrayToReturn = new PopupManager[iSize];
		for (int i = 0; i < iSize; ++i) {
			arrayToReturn[i] = new PopupManager();
		}
		return arrayToReturn;
	}

	public static PopupManager[][] InstArrayPopupManager(
			final int iSizeDimension1, final int iSizeDimension2) {
		final PopupManager[][] arrayToReturn = new PopupManager[iSizeDimension1][];
		for (int i = 0; i < iSizeDimension1; ++i) {
			arrayToReturn[i] = new PopupManager[iSizeDimension2];
			for (int j = 0; j < iSizeDimension2; ++j) {
				arrayToReturn[i][j] = new PopupManager();
			}
		}
		return arrayToReturn;
	}

	public static PopupManager[][][] InstArrayPopupManager(
			final int iSizeDimension1, final int iSizeDimension2,
			final int iSizeDimension3) {
		final PopupManager[][][] arrayToReturn = new PopupManager[iSizeDimension1][][];
		for (int i = 0; i < iSizeDimension1; ++i) {
			arrayToReturn[i] = new PopupManager[iSizeDimension2][];
			for (int j = 0; j < iSizeDimension2; ++j) {
				arrayToReturn[i][j] = new PopupManager[iSizeDimension3];
				for (int k = 0; k < iSizeDimension3; ++k) {
					arrayToReturn[i][j][k] = new PopupManager();
				}
			}
		}
		return arrayToReturn;
	}
}
