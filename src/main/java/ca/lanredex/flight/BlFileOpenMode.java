/*
 * Defines open mode flags, one bit per flag, meant to be combined with bitwise OR and tested with
 * AND, plus helpers that build arrays of instances.
 */
package ca.lanredex.flight;

/*
 *  BlFileOpenMode describes which mode should a file be opened in.
 */
public class BlFileOpenMode
{
    /**
     * Each flag is a distinct power of two, so MODE_WRITE | MODE_BINARY is 2 | 4 = 6, and (mode &
     * MODE_READ) != 0 tests for reading.
     */
    public static final int MODE_READ = (1 << 0);
    public static final int MODE_WRITE = (1 << 1);	
    public static final int MODE_BINARY = (1 << 2);
    public static final int MODE_APPEND = (1 << 3);	


    public static BlFileOpenMode[] InstArrayBlFileOpenMode(int nbElement)
    {
        BlFileOpenMode[] aOutArray = new BlFileOpenMode[nbElement];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = new BlFileOpenMode();
        }
        return aOutArray;
    }

    public static BlFileOpenMode[][] InstArrayBlFileOpenMode(int nbElement, int nbElement2)
    {
        // Each row comes from the one-dimensional helper and is a separate array of nbElement2 new
        // instances.
        BlFileOpenMode[][] aOutArray = new BlFileOpenMode[nbElement][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFileOpenMode(nbElement2);
        }
        return aOutArray;
    }

    public static BlFileOpenMode[][][] InstArrayBlFileOpenMode(int nbElement, int nbElement2, int nbElement3)
    {
        BlFileOpenMode[][][] aOutArray = new BlFileOpenMode[nbElement][][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFileOpenMode(nbElement2, nbElement3);
        }
        return aOutArray;
    }
}
