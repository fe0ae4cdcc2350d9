/*
 * Wraps a byte array and serializes it through a Package as a size followed by the bytes.
 * OnSerialize passes the current size and array to the package and keeps the values the package
 * returns, so mData afterward is whatever array SerializeIntrinsics gives back. The size is never
 * stored separately; it is always the array's length, or 0 for null. Static helpers build 1-, 2-
 * and 3-dimensional arrays of new Blobs with no data.
 */
package ca.lanredex.flight;

/**
 * Blob field.
 *
 */
public class Blob
{
    public static final byte typeNumber = 0x29;

    public static final byte typeID = 0x29;

    public static final boolean supportsDynamicSerialization = false;

    public byte[] mData;

    /// Methods
    public static Blob Cast(Object p_from, Blob p_destination)
    {
        // A non-Blob argument throws ClassCastException; a null p_from returns null.
        Blob blob = (Blob)p_from;
        return blob;
    }

    public void destruct()
    {
        mData = null;
    }

    public byte[] GetData()
    {
        return mData;
    }

    public int GetSize()
    {
        // A null array counts as size 0, so a new Blob serializes a size of 0.
        return mData == null ? 0 : mData.length;
    }

    public Blob OnSerialize(Package p_package)
    {
        // the size is serialized first, then the bytes
        int size = p_package.SerializeIntrinsic(GetSize());
        // The size returned by the package, not GetSize, is passed for the bytes, and mData is
        // replaced by the package's result.
        this.mData = p_package.SerializeIntrinsics(mData, size);
        return this;
    }


    public void SetData(int p_size, byte[] p_data)
    {
        // Keeps the array by reference; GetSize later reports the array's own length.
        mData = p_data;
    }


    // array Fl classes
    public static Blob[] InstArrayBlob(int p_arraySize)
    {
        Blob[] r = new Blob[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            // Each Blob starts with null mData, so GetSize returns 0.
            r[i] = new Blob();
        }
        return r;
    }

    public static Blob[][] InstArrayBlob(int p_arraySize1, int p_arraySize2)
    {
        Blob[][] r = new Blob[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlob(p_arraySize2);
        }
        return r;
    }

    public static Blob[][][] InstArrayBlob(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        Blob[][][] r = new Blob[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlob(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
