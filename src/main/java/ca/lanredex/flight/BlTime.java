/*
 * Exposes the current time in milliseconds through a static call that needs no instance. It also
 * provides static helpers that build 1-, 2- and 3-dimensional arrays filled with new instances,
 * each higher dimension reusing the helper one dimension lower.
 */
package ca.lanredex.flight;

public class BlTime
{

    public BlTime()
    {
    }

    public void destruct()
    {
    }

    public BlTime(BlTime original)
    {
    }

    public static long GetCurrentTimeMs()
    {
        // Returns whatever FlApplication.GetRealTime reports, with no conversion.
        return FlApplication.GetRealTime();
    }

    // array Fl classes
    public static BlTime[] InstArrayBlTime(int p_arraySize)
    {
        // Every slot gets a new instance; a negative size throws NegativeArraySizeException.
        BlTime[] r = new BlTime[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            r[i] = new BlTime();
        }
        return r;
    }

    public static BlTime[][] InstArrayBlTime(int p_arraySize1, int p_arraySize2)
    {
        BlTime[][] r = new BlTime[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlTime(p_arraySize2);
        }
        return r;
    }

    public static BlTime[][][] InstArrayBlTime(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        BlTime[][][] r = new BlTime[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlTime(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
