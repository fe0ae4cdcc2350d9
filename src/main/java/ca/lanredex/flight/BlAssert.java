/*
 * Stubbed assertion support: IsEnabled reports false, both Assert overloads do nothing, and the
 * InstArrayBlAssert overloads fill arrays of one to three levels with new instances.
 */
package ca.lanredex.flight;

/**
 * Assert mechanism. Assertions are disabled in this build; the Assert methods do nothing.
 * 
 * Usage: Assert(x != 0); Assert(x != 0, "The value of x should not be null.");
 */

public class BlAssert
{
	public static boolean IsEnabled()
	{ 
		return false; 
	}

	public static boolean IsReportOnlyModeEnabled() 
	{
		return true;
		
	};

	/**
	 * Java still evaluates the condition and any message string at the call site before this empty
	 * body runs, so side effects in the arguments happen either way.
	 */
	public static void Assert(boolean b)
	{ 
		; 
	
	}
	
	public static void Assert(boolean b, String s)
	{ 
		; 
	}

	/**
	 * Every element is a new instance, never null.
	 */
	public static BlAssert[] InstArrayBlAssert(int length)
	{
		BlAssert[] elements = new BlAssert[length];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlAssert();
		}
		return elements;
	}
	
	public static BlAssert[][] InstArrayBlAssert(int length, int length1)
	{
		BlAssert[][] elements = new BlAssert[length][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlAssert[length1];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlAssert();
			}
		}
		return elements;
	}
	
	public static BlAssert[][][] InstArrayBlAssert(int length, int length1, int length2)
	{
		BlAssert[][][] elements = new BlAssert[length][][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlAssert[length1][];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlAssert[length2];
				for(int k = 0; k < length2; k++)
				{
					elements[i][j][k] = new BlAssert();
				}
			}
		}
		return elements;
	}
}
