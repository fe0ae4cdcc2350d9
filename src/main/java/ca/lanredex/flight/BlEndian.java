/*
 * Byte-order helpers. Convert returns its value unchanged when the source and target encodings
 * match, and otherwise reverses its bytes with the matching Swap overload. ENCODING_BIG and
 * ENCODING_LITTLE name the two orders, but Convert only compares its arguments for equality, so
 * any two unequal ints trigger a swap.
 */
package ca.lanredex.flight;

public class BlEndian
{
	
	public static final int ENCODING_BIG = 0;
	public static final int ENCODING_LITTLE = 1;
	
	public static short  Convert (short from, int fromEncoding, int toEncoding)
	{
		boolean same = fromEncoding == toEncoding;
		if(same)
		{
			return from;
		}
		else
		{
			return Swap(from);
		}
	}

	public static int    Convert (int from, int fromEncoding, int toEncoding)
	{
		boolean same = fromEncoding == toEncoding;
		if(same)
		{
			return from;
		}
		else
		{
			return Swap(from);	
		}
	}
	
	public static long  Convert (long from, int fromEncoding, int toEncoding)
	{
		boolean same = fromEncoding == toEncoding;
		if(same)
		{
			return from;
		}
		else
		{
			return Swap(from);	
		}
	}
	
	public static short  Swap(short value)
	{		
		// The mask stops sign extension when the high byte moves down, and the short cast discards
		// bits shifted above bit 15: 0x1234 becomes 0x3412.
		return  (short) (((value >> 8) & 0xFF) | (value << 8));
	}
	
	
	public static int Swap(int value)
	{
		// 0x11223344 becomes 0x44332211; the last term needs no mask because the left shift pushes
		// every other bit out.
		return ((value >> 24) & 0xFF) 
				| ((value >> 8) & 0xFF00) 
				| ((value << 8) & 0xFF0000) 
				| ((value << 24));
	}
	
	public static long Swap(long value)
	{
		// The l suffix keeps the masks long; 0xFF000000 as an int is negative and would widen to
		// 0xFFFFFFFFFF000000, letting sign bits through.
		return ((value >> 56) & 0xFF) 
			   | ((value >> 40) & 0xFF00) 
			   | ((value >> 24) & 0xFF0000) 
			   | ((value >> 8) & 0xFF000000l) 
			   | ((value << 8) & 0xFF00000000l) 
			   | ((value << 24) & 0xFF0000000000l)
			   | ((value << 40) & 0xFF000000000000l) 
			   | ((value << 56));
	}
	
	public static BlEndian[] InstArrayBlEndian(int length)
	{
		BlEndian[] elements = new BlEndian[length];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlEndian();
		}
		return elements;
	}
	
	public static BlEndian[][] InstArrayBlEndian(int length, int length1)
	{
		BlEndian[][] elements = new BlEndian[length][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlEndian[length1];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlEndian();
			}
		}
		return elements;
	}
	
	public static BlEndian[][][] InstArrayBlEndian(int length, int length1, int length2)
	{
		BlEndian[][][] elements = new BlEndian[length][][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlEndian[length1][];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlEndian[length2];
				for(int k = 0; k < length2; k++)
				{
					elements[i][j][k] = new BlEndian();
				}
			}
		}
		return elements;
	}
	
}
