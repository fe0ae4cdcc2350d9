/*
 * Forwards each BlOutputStream call to a BlFileOutputStreamDummy held in mImp. The path given to
 * the constructor is not used.
 */
package ca.lanredex.flight;

/*
 *  This class wraps a BlFileOutputStreamDummy according to the BlOutputStream interface.
 */
public class BlFileOutputStream extends BlOutputStream
{
    public BlFileOutputStream(BlString filePath)
    {
        mImp = new BlFileOutputStreamDummy();
    }

    public void destruct()
    {
        // Later calls on this stream throw NullPointerException, since each method uses mImp
        // without a check.
        mImp = null;			
    }
    
    public boolean IsOpen()	          
    {
        return mImp.IsOpen();
    }	
    
    public void WriteByte(byte aByte)
    {
        mImp.WriteByte(aByte);
    }
    
    public void WriteBytes(byte[] b, int offset, int length)
    {
        mImp.WriteBytes(b, offset, length);
    }
    
    public void Flush()
    {
        mImp.Flush();
    }
    
    public void Close()
    {
        mImp.Close();
    }	
    
    public BlFileOutputStream(BlFileOutputStream stream)
    {
        // The copy and its source end up sharing one implementation object.
        mImp = stream.mImp;
    }
    
    
    // ############### Member variables ##################
    public BlFileOutputStreamDummy   mImp;
}
