/*
 * Static helpers for raw arrays. Clear fills a prefix of an array with one value, and Copy wraps
 * System.arraycopy for each element type. The Read/Write pairs move 16-, 32- and 64-bit integers
 * into and out of a byte array in big-endian order, with the most significant byte at the lowest
 * offset, so a value written at an offset reads back unchanged from the same offset. No method
 * checks bounds itself; Java's array checks throw on a bad offset or count.
 */
package ca.lanredex.flight;

public class BlArray
{
	/**
	 * Writes c into indexes 0 to value-1, so value is a count and not an end index. A count of
	 * zero or less leaves the array untouched, and a count above array.length throws
	 * ArrayIndexOutOfBoundsException after the earlier slots have already been set.
	 */
	public static void Clear(byte[] array, int value, byte c) 
	{
		for (int i = 0; i < value; ++i) 
		{
			array[i] = c;
		}
	};

	public static void Clear(short[] array, int value, short c) 
	{
		for (int i = 0; i < value; ++i) 
		{
			array[i] = c;
		}
	};
	
	public static void Clear(int[] array, int value, int c) 
	{
		for (int i = 0; i < value; ++i) 
		{
			array[i] = c;
		}
	};
	
	public static void Clear(long[] array, int value, long c) 
	{
		for (int i = 0; i < value; ++i) 
		{
			array[i] = c;
		}
	};

	public static void Clear(boolean[] array, int value, boolean c) 
	{
		for (int i = 0; i < value; ++i) 
		{
			array[i] = c;
		}
	};
	
	/**
	 * Every filled slot receives the same reference c, not a copy.
	 */
	public static void Clear(Object[] array, int value, Object c) 
	{
		for (int i = 0; i < value; ++i) 
		{
			array[i] = c;
		}
	};
	
	/**
	 * System.arraycopy copies as if through a temporary buffer, so overlapping ranges within one
	 * array copy correctly; if either range leaves its array it throws IndexOutOfBoundsException
	 * and copies nothing.
	 */
	public static void Copy(byte[] src, int srcOffset, byte[] dest, int destOffset, int size) 
	{
		System.arraycopy(src, srcOffset, dest, destOffset, size);
	}
	
	public static void Copy(short[] src, int srcOffset, short[] dest, int destOffset, int size) 
	{
		System.arraycopy(src, srcOffset, dest, destOffset, size);
	}
	
	public static void Copy(int[] src, int srcOffset, int[] dest, int destOffset, int size) 
	{
		System.arraycopy(src, srcOffset, dest, destOffset, size);
	}
	
	public static void Copy(long[] src, int srcOffset, long[] dest, int destOffset, int size) 
	{
		System.arraycopy(src, srcOffset, dest, destOffset, size);
	}

	public static void Copy(boolean[] src, int srcOffset, boolean[] dest, int destOffset, int size) 
	{
		System.arraycopy(src, srcOffset, dest, destOffset, size);
	}

	public static void Copy(char[] src, int srcOffset, char[] dest, int destOffset, int size) 
	{
		System.arraycopy(src, srcOffset, dest, destOffset, size);
	}
	
	public static void Copy(Object[] src, int srcOffset, Object[] dest, int destOffset, int size) 
	{
		System.arraycopy(src, srcOffset, dest, destOffset, size);
	}

	public static short ReadInt16(byte[] buffer, int offset)
	{
		// The first byte keeps its sign, while the second is masked with 0xff so its sign
		// extension cannot overwrite the high bits; bytes 0x12, 0xF0 give 0x12F0 = 4848, and bytes
		// 0xFF, 0xFE give -2.
		short v = (short) ((buffer[offset] << 8) | (buffer[offset + 1] & 0xff));
		return v;
	}
	
	public static int ReadInt32(byte[] buffer, int offset)
	{
		int v = ((buffer[offset] << 24) | ((buffer[offset + 1] & 0xff) << 16) | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff));
		return v;
	}

	public static long ReadInt64(byte[] buffer, int offset)
	{
		// The first byte is widened to long without a mask because the shift by 56 puts its sign
		// bit at the top anyway; the other seven bytes are masked after widening to drop their
		// sign-extension bits.
		long v =
			(((long)buffer[offset]) << 56)			| 
			(((long)buffer[offset + 1] & 0xff) << 48)	| 
			(((long)buffer[offset + 2] & 0xff) << 40)	| 
			(((long)buffer[offset + 3] & 0xff) << 32)	| 
			(((long)buffer[offset + 4] & 0xff) << 24)	| 
			(((long)buffer[offset + 5] & 0xff) << 16)	| 
			(((long)buffer[offset + 6] & 0xff) << 8)	| 
			(((long)buffer[offset + 7] & 0xff));
		
		return v;
	}
	
 	public static void WriteInt16(byte[] buffer, int offset, short value)
 	{
 		// Each byte takes the low 8 bits of the value shifted right, so 0x1234 writes 0x12 and
 		// then 0x34.
 		buffer[offset] = (byte)(value >> 8);
 		buffer[offset + 1] = (byte)value;
 	}
 	
 	public static void WriteInt32(byte[] buffer, int offset, int value)
 	{
 		buffer[offset] = (byte)(value >> 24);
 		buffer[offset + 1] = (byte)(value >> 16);
 		buffer[offset + 2] = (byte)(value >> 8);
 		buffer[offset + 3] = (byte)value;
 	}
 	
 	public static void WriteInt64(byte[] buffer, int offset, long value)
 	{
 		buffer[offset] = (byte)(value >> 56);
 		buffer[offset + 1] = (byte)(value >> 48);
 		buffer[offset + 2] = (byte)(value >> 40);
 		buffer[offset + 3] = (byte)(value >> 32);
 		buffer[offset + 4] = (byte)(value >> 24);
 		buffer[offset + 5] = (byte)(value >> 16);
 		buffer[offset + 6] = (byte)(value >> 8);
 		buffer[offset + 7] = (byte)value;
 	}
	
 	/**
 	 * Every slot receives a new instance rather than null, and the nested overloads build
 	 * rectangular arrays with a separate inner array for each row.
 	 */
 	public static BlArray[] InstArrayBlArray(int length)
 	{
 		BlArray[] elements = new BlArray[length];
 		for(int i = 0; i < length; i++)
 		{
 			elements[i] = new BlArray();
 		}
 		return elements;
 	}
 	
 	public static BlArray[][] InstArrayBlArray(int length, int length1)
 	{
 		BlArray[][] elements = new BlArray[length][];
 		for(int i = 0; i < length; i++)
 		{
 			elements[i] = new BlArray[length1];
 			for(int j = 0; j < length1; j++)
 			{
 				elements[i][j] = new BlArray();
 			}
 		}
 		return elements;
 	}
 	
 	public static BlArray[][][] InstArrayBlArray(int length, int length1, int length2)
 	{
 		BlArray[][][] elements = new BlArray[length][][];
 		for(int i = 0; i < length; i++)
 		{
 			elements[i] = new BlArray[length1][];
 			for(int j = 0; j < length1; j++)
 			{
 				elements[i][j] = new BlArray[length2];
 				for(int k = 0; k < length2; k++)
 				{
 					elements[i][j][k] = new BlArray();
 				}
 			}
 		}
 		return elements;
 	}	
}
