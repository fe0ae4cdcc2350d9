/*
 * Stores characters one byte each. The buffer either owns its array, which can be resized, or in
 * extern mode points read-only at a caller's array starting at an offset. Reads add mOffset to the
 * position; writes index the array directly. EnsureCapacity copies the live characters into a
 * fresh owned array and resets the offset to 0.
 */
package ca.lanredex.flight;

/**
 * Ascii buffers store one byte per character.
 */
public class BlStringBufferAscii extends BlStringBuffer
{
	public byte[] mCharacters = null;

	public BlStringBufferAscii(int capacity)
	{
		super(BlString.ENC_ASCII);
		
		// Create a mutable internal buffer for initial capacity
		mCharacters = new byte[capacity];
		// The array has exactly the requested size, and mLength stays 0 until characters are
		// appended.
		mCapacity = capacity;
	}

	public BlStringBufferAscii(byte[] data, int offset, int length, int copyOption)
	{
		super(BlString.ENC_ASCII);
		// BUF_COPY copies length bytes into an owned array; any other option shares the caller's
		// array.
		if (copyOption == BUF_COPY)
		{
			mCharacters = new byte[length];
			mCapacity = mLength = length;
			// Copy the data to the internal buffer
			BlArray.Copy(data, offset, mCharacters, 0, length);

		}
		else // Point at the data rather than copying it 
		{
			mCharacters = data;
			mOffset = offset;
			mLength = length;
			// A capacity of -1 marks the array as not owned, so IsMutable returns false; any
			// EnsureCapacity with a non-negative size then copies into an owned array.
			mCapacity = IMMUTABLE_CAPACITY;
		}
	}  	

    public void destruct()
    {
        // Only an owned array is released; a shared caller array stays referenced.
        if (IsMutable())
        {
            mCharacters = null;
        }
    }

    public char GetCharAt(int pos)
    {
        // The byte is sign-extended, so a stored 0xE9 reads back as char 0xFFE9, not 0x00E9.
        return (char)((int)mCharacters[mOffset+pos]);
    }


    public void SetCharAt(int pos, char chr)
    {
        // Only the low 8 bits of chr are stored, so 0x0141 is written as 0x41.
        mCharacters[pos] = (byte)chr;
    }

    public void AppendChar( char chr)
    {
        // no bound checking
        mCharacters[mLength++] = (byte)chr;
    }


    public void SetLength(int newLength)
    {
        // A negative length clamps to 0, and shrinking only moves mLength, so the old bytes stay
        // in the array.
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
            // Growing pads the new slots with spaces; going from length 3 to 5 adds two ' ' bytes.
            EnsureCapacity(newLength);
            for (int i = mLength; i < newLength; i++)
            {
                mCharacters[i] = (byte)' ';
            }
            mLength = newLength;
        }
    }
	
	public void EnsureCapacity (int newCapacity)
	{
		if(newCapacity > mCapacity)
		{
			byte oldCharacters[] = mCharacters;
			mCharacters = new byte[newCapacity];
			// The copy starts at mOffset, so a shared window moves to index 0 of the new owned
			// array.
			BlArray.Copy(oldCharacters, mOffset, mCharacters, 0, mLength); 
            oldCharacters = null;
			mCapacity = newCapacity;
			mOffset = 0;
		}
	}

    public BlStringBufferAscii(BlStringBufferAscii original)
    {
    }
}
