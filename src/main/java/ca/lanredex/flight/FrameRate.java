/*
 * Measures the rate of the most recent frame. Each AdvanceFrame call reads
 * FlApplication.GetRunTime, subtracts the time saved by the previous call and stores the rate
 * scaled by 100, which GetRateTimes100 returns. Reset clears both the saved time and the rate.
 */
package ca.lanredex.flight;

public class FrameRate
{
    public FrameRate()
    {
    }

    public void Reset()
    {
        mLastTime = 0;
        mLastFrameRateTimes100 = 0;
    }

    public void AdvanceFrame()
    {
        int currentTime = (int)FlApplication.GetRunTime();
        int delta = currentTime - mLastTime;    
        if (delta > 0)
        {
            // Integer division, so a delta of 40 gives 2500 and a delta of 300 gives 333.
            mLastFrameRateTimes100 = 100000 / delta;
        }
        else
        {
            // A zero or negative delta, as when two calls fall in the same tick, stores 0 and
            // avoids dividing by zero.
            mLastFrameRateTimes100 = 0;     
        }
        // After Reset this is 0, so the first delta is the whole run time.
        mLastTime = currentTime;
    }

    public int GetRateTimes100()
    {
        return mLastFrameRateTimes100;
    }


    public int mLastTime;
    public int mLastFrameRateTimes100;

	public static FrameRate[] InstArrayFrameRate(int size)
	{
		FrameRate[] retValue;
		retValue = new FrameRate[size];
		for (int ii = 0; ii < size; ii++) {
			retValue[ii] = new FrameRate();
		}
		return retValue;
	}

	public static FrameRate[][] InstArrayFrameRate(int size1, int size2)
	{
		FrameRate[][] retValue;
		retValue = new FrameRate[size1][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new FrameRate[size2];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new FrameRate();
			}
		}
		return retValue;
	}

	public static FrameRate[][][] InstArrayFrameRate(int size1, int size2, int size3)
	{
		FrameRate[][][] retValue;
		retValue = new FrameRate[size1][][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new FrameRate[size2][];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new FrameRate[size3];
				for (int kk = 0; kk < size3; kk++) {
					retValue[ii][jj][kk] = new FrameRate();
				}
			}
		}
		return retValue;
	}

	}
