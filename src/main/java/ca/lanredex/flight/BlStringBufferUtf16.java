/*
 * Stores 16-bit characters. The buffer is built empty with a capacity, decoded from big-endian
 * byte pairs, copied from a char array, or pointed read-only at a shared char array from an
 * offset. Reads add mOffset to the position, while writes and appends index the array directly.
 * EnsureCapacity moves the live characters into a new owned array whose offset is 0.
 */
package ca.lanredex.flight;

public class BlStringBufferUtf16 extends BlStringBuffer
{

	public char[] mCharacters = null;

	public BlStringBufferUtf16(int capacity)
	{
		super(BlString.ENC_UTF16BE);
		mCharacters = new char[capacity];
		// The length starts at 0; the capacity equals the array size exactly.
		mCapacity = capacity;
	}

	public BlStringBufferUtf16(byte[] data, int offset, int length)
	{
		super(BlString.ENC_UTF16BE);
		// An odd trailing byte is dropped, so 5 bytes give 2 chars.
		int count = length >> 1;
		mCharacters = new char[count];
		mCapacity = count;
		mLength = count;
		// big-endian byte pairs
		for(int i = 0; i < count; ++i)
		{
			int index = offset + (i << 1);
			int leftByte = data[index] & 0xFF;
			int rightByte = data[index + 1] & 0xFF;
			// Bytes 0x00, 0x41 become 'A' (0x0041); masking with 0xFF keeps a high byte such as
			// 0xE9 from sign-extending before the shift.
			mCharacters[i] = (char)((leftByte << 8) | rightByte);
		}
	}

	public BlStringBufferUtf16(char[] data, int offset, int length, int copyOption)
	{
		super(BlString.ENC_UTF16BE);
		// BUF_COPY makes an owned copy; any other option shares data and marks it read-only.
		if (copyOption == BUF_COPY)
		{
			mCharacters = new char[length];
			mCapacity = mLength = length;
			// Copy the data to the internal buffer
			BlArray.Copy(data, offset, mCharacters, 0, length);

		}
		else // Point at the data rather than copying it 
		{
			mCharacters = data;
			mOffset = offset;
			mLength = length;
			// Capacity -1 makes IsMutable false; the caller still owns data.
			mCapacity = IMMUTABLE_CAPACITY;
		}
	}

    public void destruct()
    {
        // Only an owned array is released; a shared one is left referenced.
        if (IsMutable())
        {
            mCharacters = null;
        }
    }

    public char GetCharAt(int pos)
    {
        // The position is relative to mOffset, so a shared window reads data[offset+pos].
        return mCharacters[mOffset+pos];
    }

    public void SetCharAt(int pos, char chr)
    {
        // Writes at pos in the raw array without adding mOffset.
        mCharacters[pos] = chr;
    }

    /**
     * Nothing grows the array here, so appending at mLength == mCapacity throws
     * ArrayIndexOutOfBoundsException.
     */
    public void AppendChar(char chr)
    {
        // no bound checking
        mCharacters[mLength++] = chr;
    }

    public void SetLength(int newLength)
    {
        // A negative length clamps to 0, and shrinking keeps the old chars in the array.
        if(newLength <= 0)
        {
            mLength = 0;
        }
        else if(newLength <= mLength)
        {
            mLength = newLength;
        }
        else
        {
            // Growing pads with spaces, so going from length 2 to 4 adds two ' ' chars.
            EnsureCapacity(newLength);
            for (int i = mLength; i < newLength; i++)
            {
                mCharacters[i] = ' ';
            }
            mLength = newLength;
        }
    }
	
	public void EnsureCapacity (int newCapacity)
	{
		if(newCapacity > mCapacity)
		{
			char oldCharacters[] = mCharacters;
			mCharacters = new char[newCapacity];
			// Copies the mLength live chars starting at mOffset, so a shared window moves to index
			// 0 of the new owned array.
			BlArray.Copy(oldCharacters, mOffset, mCharacters, 0, mLength); 
            oldCharacters = null;
			mCapacity = newCapacity;
			mOffset = 0;
		}
	}

    public BlStringBufferUtf16(BlStringBufferUtf16 original)
    {
    }

}
