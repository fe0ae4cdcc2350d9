/*
 * Records, for each tutorial type, whether it has been requested, using five booleans indexed by
 * the byte constants. HandleTutorial marks a type as seen the first time it is requested and, if
 * tutorials are enabled in the settings, asks the scene to add its popup. Later requests for that
 * type do nothing. Read and Write store the flags through a FileSegmentStream in index order and
 * set a valid-data flag.
 */
package ca.lanredex.texasholdem09;

public class TutorialManager
{
	// Tutorial's type
	public static final byte tutorialTournamentGame		= 0;
	public static final byte tutorialCareerGame			= 1;
	public static final byte tutorialAdvisor			= 2;
	public static final byte tutorialMilestoneMenu		= 3;
	public static final byte tutorialPracticeGame		= 4;			

	public static final byte tutorialCount = 5;

	public TutorialManager() {
		mTutorials = null;
		
		Reset();
	}

	public void destruct() {
		mTutorials = null;
	}

	public void Read(FileSegmentStream inStream) {
		// if the slot is empty, keep the default values
		boolean isDataValid = inStream.HasValidData();
		if (isDataValid) {
			// Reads in the same index order that Write uses, one boolean per type.
			for (int i = 0; i < tutorialCount; ++i)
				mTutorials[i] = inStream.ReadBoolean();
		}
	}

	public void Write(FileSegmentStream inStream) {
		for (int i = 0; i < tutorialCount; ++i)
			inStream.WriteBoolean(mTutorials[i]);
		
		// Marks the slot as holding data, so Read will accept it later.
		inStream.SetValidDataFlag(true);
	}

	public void Reset() {
		mTutorials = null;
		// The literal 5 must match tutorialCount, or the loops go past the end of the array.
		mTutorials = new boolean[5];
		for (int i = 0; i < tutorialCount; ++i)
			mTutorials[i] = false;
	}

	public boolean HandleTutorial(byte inTutorialType, BaseScene inParentScene, int inPositiveSoftkeyResult) {
		boolean response = false;

		// inTutorialType is used directly as an index, so it must be from 0 to 4.
		if(mTutorials[inTutorialType] == false) {
			// Marked as seen even when tutorials are disabled, so enabling them later will not
			// show this one.
			mTutorials[inTutorialType] = true;
		
			if(GameApp.Get().GetSettings().IsTutorialEnabled()) {
				inParentScene.AddTutorialPopup(inTutorialType, false, inPositiveSoftkeyResult);
				response = true;
			}
		}	

		return response;
	}

	public boolean HandleTutorial(byte inTutorialType, BaseScene inParentScene) {
		// Uses -68 as the command for the positive softkey.
		return HandleTutorial(inTutorialType,inParentScene,-68);
	}

	public boolean[] mTutorials;

	//Array for type TutorialManager declared in class TutorialManager
	public static TutorialManager[] InstArrayTutorialManager(int count) {
		TutorialManager[] newArray = new TutorialManager[count];

		for (int i = 0; i < count; ++i) {
			newArray[i] = new TutorialManager();
		}
		
		return newArray;
	}
	
	//2D-array for type TutorialManager declared in class TutorialManager
	public static TutorialManager[][] InstArrayTutorialManager(int count1, int count2) {
		TutorialManager[][] newArray = new TutorialManager[count1][];
		
		for (int i = 0; i < count1; ++i) {
			newArray[i] = new TutorialManager[count2];
			for (int j = 0; j < count2; ++j) {
				newArray[i][j] = new TutorialManager();
			}
		}
		return newArray;
	}

	//3D-array for type TutorialManager declared in class TutorialManager
	public static TutorialManager[][][] InstArrayTutorialManager(int count1, int count2, int count3) {
		TutorialManager[][][] newArray = new TutorialManager[count1][][];
		
		for(int i = 0; i < count1; ++i) {
			newArray[i] = new TutorialManager[count2][];
			for(int j = 0; j < count2; ++j) {
				newArray[i][j] = new TutorialManager[count3];
				for(int k = 0; k < count3; ++k) {
					newArray[i][j][k] = new TutorialManager();
				}
			}
		}
		return newArray;
	}
}
