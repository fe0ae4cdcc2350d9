/*
 * Measures elapsed time from FlApplication.GetRealTime, with both readings narrowed to int. Start
 * records the starting reading and GetElapsedTime subtracts it from the current one. After Reset
 * the start is 0, so the elapsed time equals the current reading itself. Each instance keeps its
 * own start, and the array factories fill every slot with a new timer.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlApplication;

public class Timer
{
	public Timer() {
	}

	public void destruct() {
	}

	public void Start() {
		mStartTime = (int)FlApplication.GetRealTime();
	}

	public void Reset() {
		mStartTime = 0;
	}

	public int GetElapsedTime() {
		// Both readings go through the same int cast, so the subtraction compares values of the
		// same width.
		return (int)FlApplication.GetRealTime() - mStartTime;
	}

	public int mStartTime;

	//Array for type Timer declared in class Timer
	public static Timer[] InstArrayTimer(int count) {
		// A count of 0 gives an empty array, and each slot gets its own timer.
		Timer[] newArray = new Timer[count];

		for (int i = 0; i < count; ++i) {
			newArray[i] = new Timer();
		}
		
		return newArray;
	}
	
	//2D-array for type Timer declared in class Timer
	public static Timer[][] InstArrayTimer(int count1, int count2) {
		Timer[][] newArray = new Timer[count1][];
		
		for (int i = 0; i < count1; ++i) {
			newArray[i] = new Timer[count2];
			for (int j = 0; j < count2; ++j) {
				newArray[i][j] = new Timer();
			}
		}
		return newArray;
	}

	//3D-array for type Timer declared in class Timer
	public static Timer[][][] InstArrayTimer(int count1, int count2, int count3) {
		Timer[][][] newArray = new Timer[count1][][];
		
		for(int i = 0; i < count1; ++i) {
			newArray[i] = new Timer[count2][];
			for(int j = 0; j < count2; ++j) {
				newArray[i][j] = new Timer[count3];
				for(int k = 0; k < count3; ++k) {
					newArray[i][j][k] = new Timer();
				}
			}
		}
		return newArray;
	}
}
