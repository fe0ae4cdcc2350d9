/*
 * Records which of two assertion commands dismissed a fatal error, builds filled arrays of Debug
 * instances, and prints byte arrays as hex.
 */
package ca.lanredex.flight;

import javax.microedition.lcdui.Command;

public class Debug {

    public static Command fatalErrorDismissedBy = null;
    public static Object fatalErrorDismissedLock = new Object();
	public static Command hassert_yesCommand = null;
	public static Command hassert_noCommand = null;

    public static void FatalError(String text) {
    }

	public static void SetFatalErrorDismissedBy(Command c)
	{
		// Any other command is ignored; if either command field is still null, a null argument
		// matches it and is stored.
		if(c == Debug.hassert_yesCommand || c == Debug.hassert_noCommand)
		{
			// The write is made while holding fatalErrorDismissedLock, so code synchronizing on
			// that object sees the new value.
			synchronized(fatalErrorDismissedLock)
			{
				fatalErrorDismissedBy = c;
			}
		}
	}

/* static arrays */

public static Debug[] InstArrayDebug(int size)
{
	Debug[] res = new Debug[size];
	for (int i = 0; i < size; i++)
		res[i] = new Debug();
	return res;
}

/**
 * Each row is filled by the one-dimensional overload, so every slot holds its own instance; (2, 3)
 * yields 6 objects and no nulls.
 */
public static Debug[][] InstArrayDebug(int dim1, int dim2)
{
	Debug[][] res = new Debug[dim1][];
	for (int i = 0; i < dim1; i++)
		res[i] = InstArrayDebug(dim2);
	return res;
}

public static Debug[][][] InstArrayDebug(int dim1, int dim2, int dim3)
{
	Debug[][][] res = new Debug[dim1][][];
	for (int i = 0; i < dim1; i++)
		res[i] = InstArrayDebug(dim2, dim3);
	return res;
}


// convenience function displaying an hex dump of a byte array
public static void HexOutput(byte[] data, int amount)
{
	String hexDigits = "0123456789ABCDEF";

	for(int i=0; i < amount; i++) {
		int value = data[i];
		// Java bytes are signed, so -1 becomes 255 and prints as "FF".
		if ( value < 0 ) value+=256;
		System.out.print( hexDigits.charAt((int)value / 16) );
		System.out.print( hexDigits.charAt((int)value % 16) );
		// Breaks the line after every 16th byte; the final println ends a partial last line, or
		// adds an empty line when amount is a multiple of 16.
		if ( (i+1) % 16 == 0 )
			System.out.println();
		else
			System.out.print(" ");
	}
	System.out.println();
}

} // end class Debug
