/*
 * Watches for the application being suspended by polling real time about every 100 ms. When the
 * gap between two polls exceeds the shared threshold (2000 ms unless changed), it stops app time
 * at the last timestamp taken before the gap, then calls pause and start on the app. The loop runs
 * until the app's mMustQuit flag is set, and an interrupt ends it without error. The threshold is
 * static and read and written under one lock.
 */
package ca.lanredex.flight;

public class DetectPauseThread implements Runnable {
	public J2MEApp mApp;
	public static int mDetectPauseTime = 2000;
	public int mLastLoopDetectPauseTimeStamp;
	public static Object detectPauseLock = new Object();

	public void run()
	{
		try {
			mLastLoopDetectPauseTimeStamp = (int)FlApplication.GetRealTime();
			while(!mApp.mMustQuit)
			{
				int currentTime = (int)FlApplication.GetRealTime();
				// With the last stamp at 10000 and now at 12500, the difference 2500 exceeds 2000
				// and counts as a pause; ordinary polls differ by about 100.
				int timeDiff = currentTime - mLastLoopDetectPauseTimeStamp;
				if (timeDiff > DetectPauseThread.GetDetectPauseTime())
				{
					// Passes the time from before the gap rather than currentTime.
					mApp.StopTime(mLastLoopDetectPauseTimeStamp); // not exactly but will do the trick
					mApp.pause();
					mApp.start();
				}
				// Refreshed on every pass, so each check measures only the gap since the previous
				// poll.
				mLastLoopDetectPauseTimeStamp = currentTime;
				Thread.sleep(100);
			}
		} catch (InterruptedException e) {
		}
	}

	public DetectPauseThread(J2MEApp app)
	{
		mApp = app;
	}

	public static void SetDetectPauseTime(int newValue)
	{
		synchronized (detectPauseLock) {
			mDetectPauseTime = newValue;
		}
	}

	public static int GetDetectPauseTime()
	{
		int result;
		// Taken under the same lock as the setter, so a new threshold set on another thread is
		// seen by the polling loop.
		synchronized (detectPauseLock) {
			result = mDetectPauseTime;
		}
		return result;
	}

/* static arrays */

public static DetectPauseThread[] InstArrayDetectPauseThread(int size)
{
	DetectPauseThread[] res = new DetectPauseThread[size];
	for (int i = 0; i < size; i++)
		res[i] = new DetectPauseThread();
	return res;
}

public static DetectPauseThread[][] InstArrayDetectPauseThread(int dim1, int dim2)
{
	DetectPauseThread[][] res = new DetectPauseThread[dim1][];
	for (int i = 0; i < dim1; i++)
		res[i] = InstArrayDetectPauseThread(dim2);
	return res;
}

public static DetectPauseThread[][][] InstArrayDetectPauseThread(int dim1, int dim2, int dim3)
{
	DetectPauseThread[][][] res = new DetectPauseThread[dim1][][];
	for (int i = 0; i < dim1; i++)
		res[i] = InstArrayDetectPauseThread(dim2, dim3);
	return res;
}

	/**
	 * Creates a new J2MEApp instead of taking one; the array builders use this constructor.
	 */
	public DetectPauseThread() {
			mApp = new J2MEApp();

	}
}
