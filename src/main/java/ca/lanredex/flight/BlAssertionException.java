/*
 * Unchecked exception type for assertion failures, created without a message or cause. The
 * destruct method is an empty hook, and the InstArrayBlAssertionException overloads build arrays
 * of one to three levels with a fresh exception in each slot.
 */
package ca.lanredex.flight;

/**
 * Assertion exception.
 */
public class BlAssertionException extends RuntimeException 
{
	public void destruct()
	{
	}
	
	/**
	 * The argument is not read, so the new exception carries no message, cause or stack data from
	 * r; its own stack trace is recorded at construction, as for any Throwable.
	 */
	public BlAssertionException(BlAssertionException r)
	{
	}
	
	public BlAssertionException()
	{
	}
	
	public static BlAssertionException[] InstArrayBlAssertionException(int length)
	{
		BlAssertionException[] elements = new BlAssertionException[length];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlAssertionException();
		}
		return elements;
	}
	
	public static BlAssertionException[][] InstArrayBlAssertionException(int length, int length1)
	{
		BlAssertionException[][] elements = new BlAssertionException[length][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlAssertionException[length1];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlAssertionException();
			}
		}
		return elements;
	}
	
	public static BlAssertionException[][][] InstArrayBlAssertionException(int length, int length1, int length2)
	{
		BlAssertionException[][][] elements = new BlAssertionException[length][][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlAssertionException[length1][];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlAssertionException[length2];
				for(int k = 0; k < length2; k++)
				{
					elements[i][j][k] = new BlAssertionException();
				}
			}
		}
		return elements;
	}
}
