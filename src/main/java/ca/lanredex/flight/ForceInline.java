/*
 * v() raises a shared static counter by one through increment(); the class also has helpers that
 * build one-, two- and three-dimensional arrays of new ForceInline instances.
 */
package ca.lanredex.flight;

public class ForceInline
{
	/**
	 * Static, so one count is shared by every instance, and nothing shown here resets it.
	 */
	public static int count = 0;
	
    public static void increment()
    {
        ++count;
    }

    public static void v()
    {
        increment();
    }
    
    public static ForceInline[] InstArrayForceInline(int size)
	{
		ForceInline[] retValue;
		retValue = new ForceInline[size];
		for (int ii = 0; ii < size; ii++) {
			retValue[ii] = new ForceInline();
		}
		return retValue;
	}

	public static ForceInline[][] InstArrayForceInline(int size1, int size2)
	{
		ForceInline[][] retValue;
		retValue = new ForceInline[size1][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new ForceInline[size2];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new ForceInline();
			}
		}
		return retValue;
	}

	public static ForceInline[][][] InstArrayForceInline(int size1, int size2, int size3)
	{
		ForceInline[][][] retValue;
		// Only the outer level is sized here; the loops allocate each inner level, so every row
		// gets size2 arrays of size3 new objects.
		retValue = new ForceInline[size1][][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new ForceInline[size2][];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new ForceInline[size3];
				for (int kk = 0; kk < size3; kk++) {
					retValue[ii][jj][kk] = new ForceInline();
				}
			}
		}
		return retValue;
	}

	}
