/*
 * A base input stream that has no data: Read always reports end of stream with -1, the available
 * count is zero, and mark and reset report that they are unsupported. Every typed reader and Skip
 * builds its result only from successive Read calls, so a type that replaces Read changes all of
 * them. Multi-byte values are read big-endian.
 */
package ca.lanredex.flight;

public class BlInputStream
{
    /**
     * Status codes returned by Mark and Reset; only the two unsupported codes are returned here.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_MARK_UNSUPPORTED = 1;
    public static final int STATUS_RESET_UNSUPPORTED = 2;
    public static final int STATUS_RESET_MARK_NOT_SET = 3;
    public static final int STATUS_RESET_OVER_READ_LIMIT = 4;

    public BlInputStream()
    {
    }

    public void destruct()
    {
    }

    public int GetAvailableByteCount()
    {
        return (0);
    }

    public int Read()
    {
        // The value -1 marks end of stream and is the value every caller tests for.
        return (-1);
    }

    public byte ReadByte()
    {
        // At end of stream the -1 casts to (byte) 0xFF, the same as a real 0xFF byte.
        return ((byte) Read());
    }

    public int ReadBytes(final byte [] data, final int offset, final int length)
    {
        int result = 0;

        // A length of zero or less returns 0 without reading; -1 is returned only when end of
        // stream comes before any byte is stored.
        if (length > 0)
        {
            for (int i = 0; i < length; ++i)
            {
                final int byteRead = Read();
                if (byteRead == -1)
                {
                    if (result == 0)
                    {
                        return (-1);
                    }
                    else
                    {
                        return (result);
                    }
                }
                else
                {
                    data[i + offset] = (byte) (byteRead);
                    ++result;
                }
            }
        }

        return (result);
    }

    public short ReadInt16()
    {
        // Java evaluates operands left to right, so the first byte read is the high byte: 0x12
        // then 0x34 gives 0x1234.
        return ((short) (Read() << 0x08 | Read()));
    }

    public int ReadInt32()
    {
        // Four bytes, high byte first: 0x01, 0x02, 0x03, 0x04 gives 0x01020304.
        return (Read() << 0x18 | Read() << 0x10 | Read() << 0x08 | Read());
    }

    public long ReadInt64()
    {
        // The mask keeps the sign of the low half from widening over the high half: a low half of
        // 0x80000000 would otherwise become 0xFFFFFFFF80000000.
        return ((long) ReadInt32() << 0x20 | ReadInt32() & 0xFFFFFFFFL);
    }

    public boolean ReadBool()
    {
        // Only exactly 0x01 is true; any other byte, including end of stream, gives false.
        if (Read() == 0x01)
        {
            return (true);
        }
        else
        {
            return (false);
        }
    }

    public char ReadChar()
    {
        return ((char) ReadInt16());
    }

    public BlString ReadString()
    {
        // The prefix counts chars, not bytes, and each char takes two bytes.
        final int numChar = ReadInt32();
        BlString str = new BlString();
        str.EnsureCapacity(numChar);
        for (int i = 0; i < numChar; ++i)
        {
            str.Append(ReadChar());
        }

        return (str);
    }

    public float ReadFloat()
    {
        // The 32 bits are taken as raw IEEE 754 float bits, not converted.
        return (Float.intBitsToFloat(ReadInt32()));
    }

    public double ReadDouble()
    {
        return (Double.longBitsToDouble(ReadInt64()));
    }

    public int Mark(int readLimit)
    {
        return (STATUS_MARK_UNSUPPORTED);
    }

    public boolean IsMarkSupported()
    {
        return (false);
    }

    public int Reset()
    {
        return (STATUS_RESET_UNSUPPORTED);
    }

    public int Skip(int offset)
    {
        int skipped = 0;

        // The limit is tested before Read, so no byte is consumed past offset; the loop stops
        // early at end of stream, and zero or negative offset returns 0.
        for (int i = 0; i < offset && Read() != -1; ++i)
        {
            ++skipped;
        }

        return (skipped);
    }

    public void Close()
    {
    }

    /**
     * Copies nothing from the given stream.
     */
    public BlInputStream(BlInputStream stream)
    {
    }

    /**
     * Instantiates an array of BlInputStream objects.
     * 
     * @param count The number of objects to instantiate.
     * @return The array of instantiated objects.
     */
    static public BlInputStream[] InstArrayBlInputStream(int count)
    {
        BlInputStream[] result = new BlInputStream[count];

        for (int i = 0; i < count; ++i)
        {
            result[i] = new BlInputStream();
        }

        return result;
    }

    /**
     * Instantiates a 2-dimensional array of BlInputStream objects.
     * 
     * @param count0 The size of the first dimension.
     * @param count1 The size of the second dimension.
     * @return The array of instantiated objects.
     */
    static public BlInputStream[][] InstArrayBlInputStream(int count0, int count1)
    {
        // Every slot holds its own new stream; a negative count throws NegativeArraySizeException.
        BlInputStream[][] result = new BlInputStream[count0][];

        for (int i = 0; i < count0; ++i)
        {
            result[i] = new BlInputStream[count1];
            for (int j = 0; j < count1; ++j)
            {
                result[i][j] = new BlInputStream();
            }
        }

        return result;
    }

    /**
     * Instantiates a 3-dimensional array of BlInputStream objects.
     * 
     * @param count0 The size of the first dimension.
     * @param count1 The size of the second dimension.
     * @param count2 The size of the third dimension.
     * @return The array of instantiated objects.
     */
    static public BlInputStream[][][] InstArrayBlInputStream(int count0, int count1, int count2)
    {
        BlInputStream[][][] result = new BlInputStream[count0][][];

        for (int i = 0; i < count0; ++i)
        {
            result[i] = new BlInputStream[count1][];
            for (int j = 0; j < count1; ++j)
            {
                result[i][j] = new BlInputStream[count2];
                for (int k = 0; k < count2; ++k)
                {
                    result[i][j][k] = new BlInputStream();
                }
            }
        }

        return result;
    }
}
