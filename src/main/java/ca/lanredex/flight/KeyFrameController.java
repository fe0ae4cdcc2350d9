/*
 * Drives an animated target from a keyframe sequence. On each time step, OnTime asks the sequence
 * for the values at that time, writes them into the value buffer inherited from Controller, and
 * then calls DefaultOnTime. The sequence is attached by the constructor, by SetKeySequence, or by
 * OnSerialize, which reads it back as a pointer of the sequence's type number 89.
 */
package ca.lanredex.flight;

public class KeyFrameController extends Controller
{

    /**
     * A plain cast that ignores its second argument; an object of any other type throws
     * ClassCastException.
     */
    public static KeyFrameController Cast(Object o, KeyFrameController controller)
    {
        return (KeyFrameController)o;
    }

    public byte GetTypeID()
    {
        // Must match typeID below.
        return 88;
    }

    public static Class AsClass()
    {
        return null;
    }

    public KeyFrameController()
    {
    }

    public KeyFrameController(KeyFrameSequence sequence)
    {
        mKeySequence = sequence;
    }

    public void destruct()
    {
        mKeySequence = null;
    }

    /**
     * Does nothing without a controllee. With one, mKeySequence is read unchecked, so it must be
     * set. The buffer is filled before DefaultOnTime runs, so that call sees this step's values.
     */
    public void OnTime(int i, int j)
    {
        if(mControllee == null)
        {
            return;
        } else
        {
            mKeySequence.GetObjectValue(i, mValueBuffer);
            DefaultOnTime(i, j);
            return;
        }
    }

    public KeyFrameSequence GetKeySequence()
    {
        return mKeySequence;
    }

    public void SetKeySequence(KeyFrameSequence sequence)
    {
        mKeySequence = sequence;
    }

    public void OnSerialize(Package pkg)
    {
        super.OnSerialize(pkg);
        KeyFrameSequence previous = mKeySequence;
        KeyFrameSequence oldSequence = mKeySequence;
        KeyFrameSequence priorSequence = mKeySequence;
        // 89 is KeyFrameSequence's type number. The returned pointer replaces any sequence set
        // earlier, and Cast throws if it is of another type.
        Object pointer = pkg.SerializePointer((byte)89, false, false);
        mKeySequence = KeyFrameSequence.Cast(pointer, null);
    }

    /**
     * Every slot holds a new controller with no sequence attached.
     */
    public static KeyFrameController[] InstArrayKeyFrameController(int i)
    {
        KeyFrameController controllers[] = new KeyFrameController[i];
        for(int j = 0; j < i; j++)
            controllers[j] = new KeyFrameController();

        return controllers;
    }

    public static KeyFrameController[][] InstArrayKeyFrameController(int i, int j)
    {
        KeyFrameController controllers[][] = new KeyFrameController[i][];
        for(int k = 0; k < i; k++)
        {
            controllers[k] = new KeyFrameController[j];
            for(int l = 0; l < j; l++)
                controllers[k][l] = new KeyFrameController();

        }

        return controllers;
    }

    public static KeyFrameController[][][] InstArrayKeyFrameController(int i, int j, int k)
    {
        KeyFrameController controllers[][][] = new KeyFrameController[i][][];
        for(int l = 0; l < i; l++)
        {
            controllers[l] = new KeyFrameController[j][];
            for(int i1 = 0; i1 < j; i1++)
            {
                controllers[l][i1] = new KeyFrameController[k];
                for(int j1 = 0; j1 < k; j1++)
                    controllers[l][i1][j1] = new KeyFrameController();

            }

        }

        return controllers;
    }

    public static final byte typeNumber = 88;
    public static final byte typeID = 88;
    public static final boolean supportsDynamicSerialization = true;
    public KeyFrameSequence mKeySequence;
}
