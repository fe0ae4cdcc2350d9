/*
 * In-memory input stream that reads a window of an existing byte array in place. mPos moves from
 * offset toward mBufLen, and Mark and Reset save and restore it.
 */
package ca.lanredex.flight;

public class BlByteArrayInputStream extends BlInputStream
{
    public byte[] mBuf = null;
    
    public int mBufLen; 
	
	public int mPos;
    
    public int mMark;
    
    public int mOffset;

	public BlByteArrayInputStream(byte[] buf, int offset, int length) 
	{
    	mBuf = buf;
    	// mBufLen is an end index, not a length: offset 4 with length 6 gives 10.
    	mBufLen = offset + length;
    	mPos = offset;
    	mMark = mPos;
    	mOffset = mPos;
	}
 
    public void destruct()
    {
    }
 
	public int GetAvailableByteCount() 
	{
    	return mBufLen - mPos;
    }
 
    public int Read() 
    {
        if (mPos < mBufLen) 
        {
            // Masking returns bytes as 0-255, so -1 can signal the end.
            return mBuf[mPos++] & 0xFF;
        }
        else
        {
            return -1;
        }
    }    
 
	public int Mark(int readLimit) 
	{
    	mMark = mPos;
		return 0;
    }
 
    public boolean IsMarkSupported() 
    {
    	return true;
    }
 
	public int Reset() 
	{
    	mPos = mMark;
		return 0;
    }
 
	public int Skip(int n) 
	{
        int realSkip = n;
        // A skip past the end is clipped: with mPos 8, end 10 and n 5, mPos moves to 10 and 2 is
        // returned.
        if (mPos + n <= mBufLen) 
        {
            mPos += n;
        }
        else
        {
            realSkip = mBufLen - mPos;
            mPos = mBufLen;
        }
        return realSkip;
    }    

	public BlByteArrayInputStream(BlByteArrayInputStream stream)
	{
	}
}
