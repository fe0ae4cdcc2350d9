/*
 * Writes primitive values to a byte sink in big-endian (network) order. Every writer ends in
 * WriteByte, and WriteByte, Close and Flush have empty bodies here, so nothing is emitted unless a
 * subclass overrides WriteByte. Wider writers are built from narrower ones: an Int64 is two
 * Int32s, an Int32 is four bytes, and chars, floats, doubles and strings reduce to those. Static
 * helpers build one-, two- and three-dimensional arrays whose slots all hold new instances.
 */
package ca.lanredex.flight;

public class BlOutputStream
{

	public BlOutputStream()
	{
	}

	public void destruct()
	{
	}

	public BlOutputStream(BlOutputStream original)
	{
	}

	public void Close()
	{
	}

	public void Flush()
	{
	}

	public void WriteByte(byte value)
	{
	}

	/**
	 * Writes bytes array[offset] through array[offset+length-1] one at a time, with no bounds
	 * check. A range past the array's end throws ArrayIndexOutOfBoundsException only after the
	 * earlier bytes have already been written.
	 */
	public void WriteBytes(byte[] array, int offset, int length)
	{
		for(int i = 0; i < length; i++)
		{
			WriteByte(array[offset+i]);
		}
	}

	public void WriteInt16(short value)
	{
		// representation : network order (big-endian)
		WriteByte((byte)(value>>8)); 
		// The byte cast keeps only the low 8 bits, so 0x1234 writes 0x12 and then 0x34.
		WriteByte((byte)(value));
	}

	public void WriteInt32(int value)
	{
		// representation : network order (big-endian)
		WriteByte((byte)(value>>24));
		WriteByte((byte)(value>>16)); 
		WriteByte((byte)(value>>8)); 
		WriteByte((byte)(value));
	}

	public void WriteInt64(long value)
	{
		// representation : network order (big-endian)
        int high = (int)(value>>32);
        int low = (int)value;
		// The high word goes first so all eight bytes stay big-endian; 0x0000000100000002 writes
		// 00 00 00 01 00 00 00 02.
		WriteInt32(high);
		WriteInt32(low);
	}

	public void WriteBool(boolean value)
	{
		// A boolean takes exactly one byte: 1 for true, 0 for false.
		if (value)
		{
			WriteByte((byte)1);
		}
		else
		{
			WriteByte((byte)0);
		}
	}

	/**
	 * The char's 16 bits pass unchanged through the short cast, so 'A' (0x0041) writes 00 41.
	 */
	public void WriteChar(char value)
	{
		// representation : same as signed-short
		WriteInt16((short)value);
	}

	public void WriteString(BlString str)
	{
        // The output is a 4-byte length followed by 2 bytes per char, so a 3-char string takes 10
        // bytes; a null str throws NullPointerException.
        int length = str.GetLength();
        // length prefix followed by the characters
        WriteInt32(length);
        for(int i = 0; i < length; i++)
        {
            WriteChar(str.GetCharAt(i));
        }
	}

	public void WriteFloat(float value)
	{
		// Writes the IEEE 754 bit pattern as an Int32; floatToIntBits maps every NaN to one
		// canonical pattern.
		WriteInt32(Float.floatToIntBits(value));
	}
    
	public void WriteDouble(double value)
	{
		// Writes the 64-bit IEEE 754 pattern as two Int32s, high word first, so a double always
		// takes 8 bytes.
		WriteInt64(Double.doubleToLongBits(value));
	}

    // array Fl classes
    public static BlOutputStream[] InstArrayBlOutputStream(int p_arraySize)
    {
        BlOutputStream[] r = new BlOutputStream[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            r[i] = new BlOutputStream();
        }
        return r;
    }

    public static BlOutputStream[][] InstArrayBlOutputStream(int p_arraySize1, int p_arraySize2)
    {
        // Each row is a separate array filled by the one-dimensional helper, so no slot is null; a
        // negative size throws NegativeArraySizeException.
        BlOutputStream[][] r = new BlOutputStream[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlOutputStream(p_arraySize2);
        }
        return r;
    }

    public static BlOutputStream[][][] InstArrayBlOutputStream(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        BlOutputStream[][][] r = new BlOutputStream[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlOutputStream(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
