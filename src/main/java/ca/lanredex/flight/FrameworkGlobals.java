package ca.lanredex.flight;

/**
 *
 *  the FrameworkGlobals structure is used to hold the framework's global objects.
 *
 */
public class FrameworkGlobals
{

	public FlApplication application;

	public FlDataStore mFlDataStore;

	public FlKeyManager mFlKeyManager;

	public FlPowerManager mFlPowerManager;

	public BlGlobal mBlGlobal;

	/**
	 * A counter, not a flag: each disable request adds one and input is enabled only at exactly 0.
	 */
	public int userInputDisabled;

	public int randomState;

	public VibrationManager vibrationManager;

	/**
	 * The only member created eagerly; the others stay null until something assigns them.
	 */
	public PackageLoader mPackageLoader = new PackageLoader();

	public J2MEApp j2meApp;

	public SoundManager soundManager;

	public FlBrowser mFlBrowser;

    /**
     * destruct.
     */
    public void destruct()
	{
		this.Delete();
	}


    /**
     * delete; called in destruct.
     */
    public void Delete() { }

	public static FrameworkGlobals GetInstance(){
		return J2MEApp.mFrameworkGlobals;
	}



    /**
     * sets user input enabled or disabled.
     *
	 *  whenever some code needs user input to be disabled, call this
	 *  method with false: it will increase the disabled counter and block user input
	 *  (based on the counter) - user input is enabled if the counter is 0.
     *
	 * @param aValue the Value to set the flag to
     */
    public static void SetUserInputEnabled(boolean aValue){

		if (aValue)
		{
			// Each true call must pair with an earlier false call; an unpaired one drives the
			// counter below 0, which also reads as disabled.
			GetInstance().userInputDisabled--;
		}
		else {
			GetInstance().userInputDisabled++;
		}
	}

    /**
     * gets user input enabled or disabled.

     * @return boolean indicating if user input is enabled
     */
    public static boolean IsUserInputEnabled(){
		return (GetInstance().userInputDisabled == 0);
	}

	public static FrameworkGlobals[] InstArrayFrameworkGlobals(int size)
	{
		FrameworkGlobals[] retValue;
		retValue = new FrameworkGlobals[size];
		for (int ii = 0; ii < size; ii++) {
			retValue[ii] = new FrameworkGlobals();
		}
		return retValue;
	}

	public static FrameworkGlobals[][] InstArrayFrameworkGlobals(int size1, int size2)
	{
		FrameworkGlobals[][] retValue;
		retValue = new FrameworkGlobals[size1][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new FrameworkGlobals[size2];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new FrameworkGlobals();
			}
		}
		return retValue;
	}

	public static FrameworkGlobals[][][] InstArrayFrameworkGlobals(int size1, int size2, int size3)
	{
		FrameworkGlobals[][][] retValue;
		retValue = new FrameworkGlobals[size1][][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new FrameworkGlobals[size2][];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new FrameworkGlobals[size3];
				for (int kk = 0; kk < size3; kk++) {
					retValue[ii][jj][kk] = new FrameworkGlobals();
				}
			}
		}
		return retValue;
	}

}
