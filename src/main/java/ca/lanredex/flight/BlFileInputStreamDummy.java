/*
 * Input stream implementation with no source and no state: IsOpen reports false, and every count,
 * read or skip method returns 0, so a read loop that stops on 0 or on IsOpen ends at once. The
 * static InstArray helpers build one-, two- and three-dimensional arrays filled with fresh
 * instances.
 */
package ca.lanredex.flight;

/*
 *  Placeholder input stream: it is never open and reads nothing.
 */
public class BlFileInputStreamDummy 
{
    public BlFileInputStreamDummy()
    {
        
    }
    
    public void destruct()
    {
        
    }
    
    public boolean IsOpen()	          
    {
        return false;
    }
    
    public int GetAvailableByteCount()
    {
        return 0;
    }
    
    public int Read()
    {
        return 0;
    }
    
    public int ReadBytes(byte[] b, int off, int len)
    {
        // The buffer b is left untouched, and off and len are never checked against its length.
        return 0;
    }
    
    public int Skip(int nbBytesToSkip)
    {
        return 0;
    }
    
    public void Close()
    {
        
    }
    
    public BlFileInputStreamDummy(BlFileInputStreamDummy dummy)
    {
        
    }
    
    public static BlFileInputStreamDummy[] InstArrayBlFileInputStreamDummy(int nbElement)
    {
        // Every slot gets its own new instance. A count of 0 yields an empty array, and a negative
        // count throws NegativeArraySizeException.
        BlFileInputStreamDummy[] aOutArray = new BlFileInputStreamDummy[nbElement];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = new BlFileInputStreamDummy();
        }
        return aOutArray;
    }

    public static BlFileInputStreamDummy[][] InstArrayBlFileInputStreamDummy(int nbElement, int nbElement2)
    {
        // Each row comes from the one-dimensional helper, so the rows are distinct arrays of
        // length nbElement2.
        BlFileInputStreamDummy[][] aOutArray = new BlFileInputStreamDummy[nbElement][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFileInputStreamDummy(nbElement2);
        }
        return aOutArray;
    }

    public static BlFileInputStreamDummy[][][] InstArrayBlFileInputStreamDummy(int nbElement, int nbElement2, int nbElement3)
    {
        BlFileInputStreamDummy[][][] aOutArray = new BlFileInputStreamDummy[nbElement][][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFileInputStreamDummy(nbElement2, nbElement3);
        }
        return aOutArray;
    }
}
