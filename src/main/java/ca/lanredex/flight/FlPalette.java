package ca.lanredex.flight;

/**
 * A palette is one byte array: a 4-byte header followed by 3 bytes per RGB color.
 */
public class FlPalette
{
    public byte[] mColors;

    public static final byte typeNumber = 33;
    public static final byte typeID = 33;
    public static final boolean supportsDynamicSerialization = false;

    public FlPalette()
    {
        mColors = null;
    }

    /**
     * mColors must already be allocated; after construction or destruct it is null and the size
     * lookup throws NullPointerException.
     */
    public void InitializeToZero()
    {
        Memory.Set(mColors, 0, NumBytesInPalette());
    }

    public void destruct()
    {
        mColors = null;
        mColors = null;
    }

    /**
     * Important information about number of bytes per color
     */
    public int NumBytesPerColor()
    {
        return 3;
    }

    /**
     * Important information about number of bytes in palette
     */
    public int NumBytesInPalette()
    {
        return mColors.length;
    }

    /**
     * Important information about number of colors in palette
     */
    public short GetNumColors()
    {
        // * First 4 bytes are not color data.
        return (short) ((mColors.length - 4) / NumBytesPerColor());
    }

    /**
     * Pixel format of the palette: always RGB888.
     */
    public int GetPixelFormat()
    {
        return FlPixelFormat.RGB888;
    }

    /**
     * Get the number of bytes used to save the palette.
     */
    public int GetJavaSizeOfPalette(short numColors)
    {
        // The inverse of GetNumColors: 256 colors need 256 * 3 + 4 = 772 bytes.
        return numColors * NumBytesPerColor() + 4;
    }

    public FlPalette OnSerialize(Package packag)
    {
        // The color count comes first in the stream, ahead of the color bytes.
        short numColors = packag.SerializeIntrinsic((short) 0);

        if (packag.IsReading())
        { // The color data is only kept when reading.
            // The length requested includes the 4 header bytes, matching the layout GetNumColors
            // expects.
            mColors = packag.SerializeIntrinsics(mColors, GetJavaSizeOfPalette(numColors));
        }

        return this;
    }

    public byte[] GetData()
    {
        // The backing array itself, so writes through it change this palette.
        return mColors;
    }

    // ---- FlPalette global functions ---- //
    public static FlPalette Cast(Object rObj, FlPalette rDefault)
    {
        // rDefault is not used: null comes back as null, and any other type throws
        // ClassCastException.
        return (FlPalette) rObj;
    }

    public static FlPalette[] InstArrayFlPalette(int N)
    {
        FlPalette[] vec = new FlPalette[N];
        for (int i = 0; i < N; i++)
            vec[i] = new FlPalette();
        return vec;
    }

    public static FlPalette[][] InstArrayFlPalette(int N, int K)
    {
        FlPalette[][] vec = new FlPalette[N][];
        for (int i = 0; i < N; i++)
        {
            vec[i] = new FlPalette[K];
            for (int j = 0; j < K; j++)
                vec[i][j] = new FlPalette();
        }
        return vec;
    }

    public static FlPalette[][][] InstArrayFlPalette(int N, int K, int J)
    {
        FlPalette[][][] vec = new FlPalette[N][][];
        for (int i = 0; i < N; i++)
        {
            vec[i] = new FlPalette[K][];
            for (int j = 0; j < K; j++)
            {
                vec[i][j] = new FlPalette[J];
                for (int k = 0; k < J; k++)
                    vec[i][j][k] = new FlPalette();
            }
        }
        return vec;
    }
}
