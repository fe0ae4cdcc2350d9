/*
 * Keeps one pressed flag per key code in a boolean table sized by Key.COUNT, all false at first.
 * It answers queries about a single key or an inclusive range of keys.
 */
package ca.lanredex.flight;

public class KeysBuffer
{

    public KeysBuffer()
    {
        mKeysDown.SetSize(Key.COUNT);
        for(int i = 0; i < Key.COUNT; i++)
            mKeysDown.SetAt(false, i);

    }

    public void destruct()
    {
        mKeysDown = new Array_boolean();
    }

    public boolean IsRegistered()
    {
        return mIsRegistered;
    }

    /**
     * i is used directly as an index, so it must be a key code from 0 to Key.COUNT - 1.
     */
    public boolean KeyIsDown(int i)
    {
        return mKeysDown.GetAt(i);
    }

    /**
     * Both bounds are inclusive, so KeyDownInRange(Key.FIRSTLOOPKEY, Key.DIGIT9) covers pound,
     * star and every digit. An i greater than j returns false.
     */
    public boolean KeyDownInRange(int i, int j)
    {
        for(int k = i; k <= j; k++)
            if(mKeysDown.GetAt(k))
                return true;

        return false;
    }

    public void OnKey(int i, boolean flag)
    {
        mKeysDown.SetAt(!flag, i);
    }

    /**
     * Each slot gets its own buffer with its own cleared table.
     */
    public static KeysBuffer[] InstArrayKeysBuffer(int i)
    {
        KeysBuffer buffers[] = new KeysBuffer[i];
        for(int j = 0; j < i; j++)
            buffers[j] = new KeysBuffer();

        return buffers;
    }

    public static KeysBuffer[][] InstArrayKeysBuffer(int i, int j)
    {
        KeysBuffer buffers[][] = new KeysBuffer[i][];
        for(int k = 0; k < i; k++)
        {
            buffers[k] = new KeysBuffer[j];
            for(int l = 0; l < j; l++)
                buffers[k][l] = new KeysBuffer();

        }

        return buffers;
    }

    public static KeysBuffer[][][] InstArrayKeysBuffer(int i, int j, int k)
    {
        KeysBuffer buffers[][][] = new KeysBuffer[i][][];
        for(int l = 0; l < i; l++)
        {
            buffers[l] = new KeysBuffer[j][];
            for(int i1 = 0; i1 < j; i1++)
            {
                buffers[l][i1] = new KeysBuffer[k];
                for(int j1 = 0; j1 < k; j1++)
                    buffers[l][i1][j1] = new KeysBuffer();

            }

        }

        return buffers;
    }

    /**
     * Starts false and is only read, through IsRegistered.
     */
    public boolean mIsRegistered;
    public Array_boolean mKeysDown = new Array_boolean();
}
