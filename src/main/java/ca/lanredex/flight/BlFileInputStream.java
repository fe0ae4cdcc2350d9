/*
 * Forwards each BlInputStream call one to one to a BlFileInputStreamDummy held in mImp and returns
 * its result unchanged. The path given to the constructor is not used.
 */
package ca.lanredex.flight;

/*
 *  This class wraps a BlFileInputStreamDummy according to the BlInputStream interface.
 */
public class BlFileInputStream extends BlInputStream
{
    public BlFileInputStream(BlString filePath)
    {
        mImp = new BlFileInputStreamDummy();
    }
    
    public void destruct()
    {
        // After this, every forwarding method throws NullPointerException, because each one
        // dereferences mImp without a check.
        mImp = null;
    }
    
    
    public boolean IsOpen()	          
    {
        return mImp.IsOpen();
    }
    
    public int GetAvailableByteCount()
    {
        return mImp.GetAvailableByteCount();
    }
    
    public int Read()
    {
        return mImp.Read();
    }
    
    public int ReadBytes(byte[] b, int offset, int length)
    {
        return mImp.ReadBytes(b, offset, length);
    }	
    
    public int Skip(int nbBytesToSkip)
    {
        return mImp.Skip(nbBytesToSkip);
    }
    
    public void Close()
    {
        mImp.Close();
    }
    
    public BlFileInputStream(BlFileInputStream stream)
    {
        // Shares the source's implementation object instead of creating one, so both streams refer
        // to the same mImp.
        mImp = stream.mImp;
    }
    
    
    // ############### Member variables ##################
    public BlFileInputStreamDummy   mImp;
}
