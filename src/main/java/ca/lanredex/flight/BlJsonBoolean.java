package ca.lanredex.flight;

public class BlJsonBoolean extends BlJsonElement
{
    /**
     * mValue is left at the Java default, false.
     */
    public BlJsonBoolean()
    {
    }

    public BlJsonBoolean(final boolean value)
    {
        mValue = value;
    }

    public void destruct()
    {
    }

    /**
     * Type code for booleans, distinct from the codes of the other element classes here.
     */
    public int GetType()
    {
        return (1);
    }

    public boolean GetValue()
    {
        return (mValue);
    }

    public void SetValue(final boolean value)
    {
        mValue = value;
    }

    public BlJsonBoolean(BlJsonBoolean other)
    {
    }

    /**
     * Public, so it can be written directly as well as through SetValue.
     */
    public boolean mValue;

    /**
     * Instantiates an array of BlJsonBoolean objects.
     * 
     * @param count The number of objects to instantiate.
     * @return The array of instantiated objects.
     */
    static public BlJsonBoolean[] InstArrayBlJsonBoolean(int count)
    {
        BlJsonBoolean[] result = new BlJsonBoolean[count];

        for (int i = 0; i < count; ++i)
        {
            // Every element starts as false because the no-argument constructor is used.
            result[i] = new BlJsonBoolean();
        }

        return result;
    }

    /**
     * Instantiates a 2-dimensional array of BlJsonBoolean objects.
     * 
     * @param count0 The size of the first dimension.
     * @param count1 The size of the second dimension.
     * @return The array of instantiated objects.
     */
    static public BlJsonBoolean[][] InstArrayBlJsonBoolean(int count0, int count1)
    {
        // Rows are separate arrays and cells are separate instances. A count of zero gives empty
        // arrays, and a negative count throws NegativeArraySizeException.
        BlJsonBoolean[][] result = new BlJsonBoolean[count0][];

        for (int i = 0; i < count0; ++i)
        {
            result[i] = new BlJsonBoolean[count1];
            for (int j = 0; j < count1; ++j)
            {
                result[i][j] = new BlJsonBoolean();
            }
        }

        return result;
    }

    /**
     * Instantiates a 3-dimensional array of BlJsonBoolean objects.
     * 
     * @param count0 The size of the first dimension.
     * @param count1 The size of the second dimension.
     * @param count2 The size of the third dimension.
     * @return The array of instantiated objects.
     */
    static public BlJsonBoolean[][][] InstArrayBlJsonBoolean(int count0, int count1, int count2)
    {
        BlJsonBoolean[][][] result = new BlJsonBoolean[count0][][];

        for (int i = 0; i < count0; ++i)
        {
            result[i] = new BlJsonBoolean[count1][];
            for (int j = 0; j < count1; ++j)
            {
                result[i][j] = new BlJsonBoolean[count2];
                for (int k = 0; k < count2; ++k)
                {
                    result[i][j][k] = new BlJsonBoolean();
                }
            }
        }

        return result;
    }
}
