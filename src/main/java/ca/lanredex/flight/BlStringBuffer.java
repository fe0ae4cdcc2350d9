package ca.lanredex.flight;

/**
 * Base for encoded character storage. The character accessors here return 0 or do nothing.
 * IsShared is always false, and AddRef and RemoveRef never touch mRefCount.
 */
public class BlStringBuffer
{
    public BlStringBuffer(String mEncoding)
    {
        this.mEncoding = mEncoding;
        // mRefCount starts at 1 here, but the no-argument constructor leaves it at 0.
        mRefCount = 1;
    }

    public String GetEncoding()
    {
        return mEncoding;
    }

    public char GetCharAt(int p_nPos)
    {
        // overridden by subclasses
        return (char)0;
    }

    public void SetCharAt(int p_nPos, char p_c)
    {
        // overridden by subclasses
    }

    public void AppendChar(char p_c)
    {
        // overridden by subclasses
    }

    public int GetLength()
    {
        return mLength;
    }

    public void SetLength(int p_nLength)
    {
        // overridden by subclasses
    }

    public int GetOffset()
    {
        return mOffset;
    }
    
    public void EnsureCapacity(int p_nCapacity)
    {
        // overridden by subclasses
    }

    public int GetCapacity()
    {
        return mCapacity;
    }
    
    public boolean IsMutable()
    {
        // Only -1 counts as immutable. A capacity of 0 still reports mutable.
        return (mCapacity != IMMUTABLE_CAPACITY);
    }

    public boolean IsShared()
    {
        return false;
    }

    public int AddRef()
    {
        return 0;
    }

    public void RemoveRef()
    {
    }


    /** Capacity value marking an external read-only buffer. */
    public static int IMMUTABLE_CAPACITY = -1;

    // static constants
    public static final int BUF_COPY = 0;
    /**
     * In the subclass data constructors, only BUF_COPY copies. Any other value, BUF_EXTERN
     * included, keeps the caller's array.
     */
    public static final int BUF_EXTERN = 1;

    // member variables
    public String mEncoding;
    /**
     * Maximum size of the buffer.
     * Value of -1 indicates that it's an external buffer in read-only mode.
     */
    public int mCapacity;
    /**
     * Starting offset in the buffer.
     */
    public int mOffset;
    /**
     * Number of characters in the buffer.
     */
    public int mLength;
    /**
     * Number of BlStrings using this buffer
     */
    public int mRefCount;

    // array Fl classes
    public static BlStringBuffer[] InstArrayBlStringBuffer(int p_arraySize)
    {
        // Elements come from the no-argument constructor, so each has a null encoding, capacity 0
        // and reference count 0.
        BlStringBuffer[] r = new BlStringBuffer[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            r[i] = new BlStringBuffer();
        }
        return r;
    }

    /** Dummy constructor. Used for IFL classes arrays
     *  
     */
    public BlStringBuffer()
    {
        
    }

    public void destruct()
    {
    }

    public BlStringBuffer(BlStringBuffer original)
    {
    }
    
    public static BlStringBuffer[][] InstArrayBlStringBuffer(int p_arraySize1, int p_arraySize2)
    {
        BlStringBuffer[][] r = new BlStringBuffer[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlStringBuffer(p_arraySize2);
        }
        return r;
    }

    public static BlStringBuffer[][][] InstArrayBlStringBuffer(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        BlStringBuffer[][][] r = new BlStringBuffer[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlStringBuffer(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
