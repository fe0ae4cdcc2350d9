/*
 * Holds text in a UTF-16 BlStringBuffer and builds every append out of the single-character
 * Append(char), which asks the buffer for more room once it is full. Assign empties the string and
 * then appends the other string. Equals, Find and ToAscii read the text back one character at a
 * time.
 */
package ca.lanredex.flight;

/**
 * A mutable string of characters kept in a BlStringBuffer, UTF-16 by default.
 */
public class BlString
{
    public static final String ENC_ASCII = "US-ASCII";
    public static final String ENC_UTF16BE = "UTF-16BE";

    public BlStringBuffer mBuffer;

    public BlString()
    {
        mBuffer = new BlStringBufferUtf16(16);
    }

    public BlString(String value)
    {
        this();
        Append(value);
    }

    public BlString(BlString other)
    {
        this();
        Assign(other);
    }

    public BlString(double value)
    {
        // Uses the number's text from String.valueOf, so 1.5 becomes "1.5".
        this(String.valueOf(value));
    }

    public int GetLength()
    {
        return mBuffer.GetLength();
    }

    public char GetCharAt(int pos)
    {
        return mBuffer.GetCharAt(pos);
    }

    public void SetLength(int length)
    {
        mBuffer.SetLength(length);
    }

    public void EnsureCapacity(int capacity)
    {
        mBuffer.EnsureCapacity(capacity);
    }

    public BlString Assign(BlString other)
    {
        SetLength(0);
        return Append(other);
    }

    public BlString Append(char c)
    {
        int length = GetLength();
        if (length >= mBuffer.GetCapacity())
        {
            // Capacity grows to more than double, so a full buffer of 16 characters asks for 48
            // and a long run of appends reallocates only a few times.
            EnsureCapacity(2 * length + 16);
        }
        mBuffer.AppendChar(c);
        return this;
    }

    public BlString Append(String value)
    {
        for (int i = 0; i < value.length(); ++i)
        {
            Append(value.charAt(i));
        }
        return this;
    }

    public BlString Append(BlString value)
    {
        int length = value.GetLength();
        for (int i = 0; i < length; ++i)
        {
            Append(value.GetCharAt(i));
        }
        return this;
    }

    public boolean Equals(BlString other)
    {
        int length = GetLength();
        // Strings of different lengths are unequal before any character is compared.
        if (length != other.GetLength())
        {
            return false;
        }
        for (int i = 0; i < length; ++i)
        {
            if (GetCharAt(i) != other.GetCharAt(i))
            {
                return false;
            }
        }
        return true;
    }

    /** @return the position of the first c, or -1 */
    public int Find(char c)
    {
        int length = GetLength();
        for (int i = 0; i < length; ++i)
        {
            if (GetCharAt(i) == c)
            {
                return i;
            }
        }
        return -1;
    }

    /** @return one byte a character */
    public byte[] ToAscii()
    {
        byte[] result = new byte[GetLength()];
        for (int i = 0; i < result.length; ++i)
        {
            // Keeps only the low 8 bits of each UTF-16 character, so a character above 255 loses
            // its high byte.
            result[i] = (byte)GetCharAt(i);
        }
        return result;
    }
}
