/*
 * Holds no state: the constructors and destruct have empty bodies. Static helpers build 1-, 2- and
 * 3-dimensional arrays with a new instance in every slot, and each higher dimension reuses the
 * helper one dimension lower, so rows are never shared.
 */
package ca.lanredex.flight;

public class BlRecordStore
{
    public BlRecordStore()
    {
    }

    public void destruct()
    {
    }

    public BlRecordStore(BlRecordStore original)
    {
    }

    // array Fl classes
    public static BlRecordStore[] InstArrayBlRecordStore(int p_arraySize)
    {
        // No slot is left null; a size of 0 yields an empty array, and a negative size throws
        // NegativeArraySizeException.
        BlRecordStore[] r = new BlRecordStore[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            r[i] = new BlRecordStore();
        }
        return r;
    }

    public static BlRecordStore[][] InstArrayBlRecordStore(int p_arraySize1, int p_arraySize2)
    {
        BlRecordStore[][] r = new BlRecordStore[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlRecordStore(p_arraySize2);
        }
        return r;
    }

    public static BlRecordStore[][][] InstArrayBlRecordStore(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        // Sizes 2, 3 and 4 produce 2 distinct 3-by-4 blocks, 24 instances in all.
        BlRecordStore[][][] r = new BlRecordStore[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlRecordStore(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
