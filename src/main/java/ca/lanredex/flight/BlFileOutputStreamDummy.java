/*
 * Output stream implementation that keeps no state: IsOpen reports false, and WriteByte,
 * WriteBytes, Flush and Close return without effect, so any bytes passed in are dropped. Static
 * InstArray helpers build arrays of one to three dimensions filled with fresh instances.
 */
package ca.lanredex.flight;

/*
 *  Placeholder output stream: it is never open and discards everything written.
 */
public class BlFileOutputStreamDummy
{
    public BlFileOutputStreamDummy()
    {
        
    }
    
    public void destruct()
    {
        
    }
    
    public boolean IsOpen()	          
    {
        return false;
    }
    
    public void WriteByte(byte aByte)
    {
        
    }
    
    /**
     * Neither the array contents nor offset and length are read, so a null or short array raises
     * no error here.
     */
    public void WriteBytes(byte[] b, int offset, int length)
    {
        
    }
    
    public void Flush()
    {
        
    }
    
    public void Close()
    {
        
    }
    
    public BlFileOutputStreamDummy(BlFileOutputStreamDummy dummy)
    {
        
    }
    
    public static BlFileOutputStreamDummy[] InstArrayBlFileOutputStreamDummy(int nbElement)
    {
        // Each element is a new instance. A count of 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        BlFileOutputStreamDummy[] aOutArray = new BlFileOutputStreamDummy[nbElement];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = new BlFileOutputStreamDummy();
        }
        return aOutArray;
    }

    public static BlFileOutputStreamDummy[][] InstArrayBlFileOutputStreamDummy(int nbElement, int nbElement2)
    {
        BlFileOutputStreamDummy[][] aOutArray = new BlFileOutputStreamDummy[nbElement][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFileOutputStreamDummy(nbElement2);
        }
        return aOutArray;
    }

    public static BlFileOutputStreamDummy[][][] InstArrayBlFileOutputStreamDummy(int nbElement, int nbElement2, int nbElement3)
    {
        // The outer array is filled through the two-dimensional helper, so every level holds
        // distinct arrays.
        BlFileOutputStreamDummy[][][] aOutArray = new BlFileOutputStreamDummy[nbElement][][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFileOutputStreamDummy(nbElement2, nbElement3);
        }
        return aOutArray;
    }
}
