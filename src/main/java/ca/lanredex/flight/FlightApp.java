/*
 * FlightApp extends FlApplication and its own code only builds one-, two- or three-dimensional
 * arrays in which every slot holds a new FlightApp, so callers never see null elements.
 */
package ca.lanredex.flight;

public class FlightApp extends FlApplication{

	public static FlightApp[] InstArrayFlightApp(int size)
	{
		FlightApp[] retValue;
		retValue = new FlightApp[size];
		for (int ii = 0; ii < size; ii++) {
			retValue[ii] = new FlightApp();
		}
		return retValue;
	}

	public static FlightApp[][] InstArrayFlightApp(int size1, int size2)
	{
		FlightApp[][] retValue;
		// Each row is allocated in the loop, so every inner array is a distinct object of length
		// size2; a size of zero gives empty arrays.
		retValue = new FlightApp[size1][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new FlightApp[size2];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new FlightApp();
			}
		}
		return retValue;
	}

	public static FlightApp[][][] InstArrayFlightApp(int size1, int size2, int size3)
	{
		FlightApp[][][] retValue;
		retValue = new FlightApp[size1][][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new FlightApp[size2][];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new FlightApp[size3];
				for (int kk = 0; kk < size3; kk++) {
					retValue[ii][jj][kk] = new FlightApp();
				}
			}
		}
		return retValue;
	}

}
