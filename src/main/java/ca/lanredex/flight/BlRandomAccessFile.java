/*
 * Has no state of its own: the constructors and destruct have empty bodies. The working code is
 * the static helpers, which build 1-, 2- and 3-dimensional arrays whose slots each hold a new
 * instance. Each higher-dimension helper fills its rows by calling the next lower one, so every
 * row is a distinct array.
 */
package ca.lanredex.flight;

public class BlRandomAccessFile
{
    public BlRandomAccessFile()
    {
    }

    public void destruct()
    {
    }

    public BlRandomAccessFile(BlRandomAccessFile original)
    {
    }

    // array Fl classes
    public static BlRandomAccessFile[] InstArrayBlRandomAccessFile(int p_arraySize)
    {
        // Every element is constructed, so no slot is left null; a size of 0 gives an empty array,
        // and a negative size throws NegativeArraySizeException.
        BlRandomAccessFile[] r = new BlRandomAccessFile[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            r[i] = new BlRandomAccessFile();
        }
        return r;
    }

    public static BlRandomAccessFile[][] InstArrayBlRandomAccessFile(int p_arraySize1, int p_arraySize2)
    {
        BlRandomAccessFile[][] r = new BlRandomAccessFile[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlRandomAccessFile(p_arraySize2);
        }
        return r;
    }

    public static BlRandomAccessFile[][][] InstArrayBlRandomAccessFile(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        // Each of the p_arraySize1 entries gets its own p_arraySize2-by-p_arraySize3 block, so
        // sizes 2, 3 and 4 create 24 instances.
        BlRandomAccessFile[][][] r = new BlRandomAccessFile[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlRandomAccessFile(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
