package ca.lanredex.flight;

/*
 *  Writes strings as 16 bit big endian characters, with CR LF line ends.
 */
public class BlFileWriter
{
    public BlFileWriter(BlString aFilePath, boolean aWriteBOM)
    {
        int openmode = BlFileOpenMode.MODE_WRITE|BlFileOpenMode.MODE_BINARY;
        if(aWriteBOM)
            openmode |= BlFileOpenMode.MODE_APPEND;
        mImp = new BlFileOutputStreamDummy();
        // The mark must precede all character data, since Write emits each character high byte
        // first.
        if(aWriteBOM)
        {
            // Write 16 bit Big Endian Byte Order Mark.
            mImp.WriteByte((byte)0xFE);
            mImp.WriteByte((byte)0xFF);
        }
    }
    
    public void destruct()
    {
        mImp = null;	
    }
    
    public void Write(BlString aString)
    {
        // Convert string to a series of bytes.
        int len = aString.GetLength();
        for(int i=0; i<len; ++i)
        {
            // Each 16 bit char is written high byte first; 'A' (0x0041) becomes 0x00 then 0x41.
            char c = aString.GetCharAt(i);
            mImp.WriteByte((byte)((c & 0xff00)>>8));
            mImp.WriteByte((byte)(c & 0x00ff));
        }
    }
    
    public void WriteLine(BlString aString)
    {
        Write(aString);
        // The line end is two single bytes, CR then LF, not two 16 bit characters like the text.
        mImp.WriteByte((byte)0x0D);
        mImp.WriteByte((byte)0x0A);
    }
    
    public void Flush()
    {
        mImp.Flush();
    }

    public void Close()
    {
        mImp.Close();
    }
    
    public BlFileWriter(BlFileWriter writer)
    {
        
    }
    
    /**
     * The single argument form always writes the byte order mark.
     */
    public BlFileWriter(BlString aFilePath)
    {
        this(aFilePath, true);
    }
    
    
    // ############### Member variables ##################
    public BlFileOutputStreamDummy  mImp;
    
}
