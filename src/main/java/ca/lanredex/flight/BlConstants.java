/*
 * Public static limits for 8-, 16-, 32- and 64-bit signed integers and 8-bit unsigned integers,
 * plus InstArrayBlConstants overloads that fill arrays of one to three levels with new instances.
 */
package ca.lanredex.flight;

/**
 * Defines Blade data types and its constants values.
 */
public class BlConstants 
{	
	/**
	 * These fields are not final, so any code can reassign them at runtime; each is a plain int or
	 * long, so the 8- and 16-bit limits are only values, not byte or short types.
	 */
	public static  	int	 MIN_INT_8  	= 		-128;
    public static   int  MAX_INT_8 		= 		127;
    static public   int  MIN_UINT_8		= 		0;
    static public   int  MAX_UINT_8		= 		255;
    public static   int  MIN_INT_16     = 		-32768;
    public static   int  MAX_INT_16     = 		32767;
    /**
     *  Minimum signed 32-bit value.
     */
    public static   int  MIN_INT_32     = 		0x80000000;
    /**
     *  Maximum signed 32-bit value.
     */
    public static   int  MAX_INT_32     = 		2147483647;
    /**
     *  Minimum signed 64-bit value.
     */
    public static   long  MIN_INT_64 	= 		0x8000000000000000l;
    /**
     *  Maximum signed 64-bit value.
     */
    public static   long  MAX_INT_64 	= 		9223372036854775807l;
	
    
	/**
	 * Every slot gets a new instance, and the nested overloads allocate a separate inner array for
	 * each row.
	 */
	public static BlConstants[] InstArrayBlConstants(int length)
	{
		BlConstants[] elements = new BlConstants[length];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlConstants();
		}
		return elements;
	}

	public static BlConstants[][] InstArrayBlConstants(int length, int length1)
	{
		BlConstants[][] elements = new BlConstants[length][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlConstants[length1];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlConstants();
			}
		}
		return elements;
	}
	
	public static BlConstants[][][] InstArrayBlConstants(int length, int length1, int length2)
	{
		BlConstants[][][] elements = new BlConstants[length][][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlConstants[length1][];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlConstants[length2];
				for(int k = 0; k < length2; k++)
				{
					elements[i][j][k] = new BlConstants();
				}
			}
		}
		return elements;
	}
	
    
};
