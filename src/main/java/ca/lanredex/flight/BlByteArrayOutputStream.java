/*
 * Fixed-capacity in-memory output stream. WriteByte appends at mPosition and silently drops bytes
 * once the buffer is full, and Reset rewinds without clearing.
 */
package ca.lanredex.flight;

public class BlByteArrayOutputStream extends BlOutputStream
{
    public byte[] mBuf = null;
    
    public int mCapacity = 0;    
    
    public int mPosition;

	public BlByteArrayOutputStream(int capacity) 
	{
    	mCapacity = capacity;
    	
        mBuf = new byte[capacity];        
    }

	public void destruct()
	{
		mBuf = null;
	}
	
	public int GetSize()
	{
    	return mPosition;		
	}
	
	/**
	 * Returns the internal array itself; only the first GetSize() bytes hold written data.
	 */
	public byte[] GetBuffer()
	{
    	return mBuf;
	}
	
	public void WriteByte(byte value) 
	{
		if(mPosition < mCapacity)
		{		
	        mBuf[mPosition++] = value;
		}
    }
    
	public void WriteTo(BlOutputStream out) 
    {
        out.WriteBytes(mBuf, 0, mPosition);        
    }
    
    public void Reset() 
    {
    	mPosition = 0;
    }

	public BlByteArrayOutputStream(BlByteArrayOutputStream stream)
	{
	}
}
