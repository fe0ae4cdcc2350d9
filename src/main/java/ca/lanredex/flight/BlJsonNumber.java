package ca.lanredex.flight;

public class BlJsonNumber extends BlJsonElement
{
    /**
     * mValue is left at the Java default, 0.0.
     */
    public BlJsonNumber()
    {
    }

    public BlJsonNumber(final double value)
    {
        mValue = value;
    }

    public void destruct()
    {
    }

    /**
     * Type code for numbers, distinct from the codes of the other element classes here.
     */
    public int GetType()
    {
        return (2);
    }

    /**
     * There is no setter, so the value changes only through the public field.
     */
    public double GetValue()
    {
        return (mValue);
    }

    public BlJsonNumber(BlJsonNumber other)
    {
    }

    /**
     * Every JSON number is held as a double, so integers above 2^53 lose precision:
     * 9007199254740993 is stored as 9007199254740992.
     */
    public double mValue;
    
    /**
     * Instantiates an array of BlJsonNumber objects.
     *
     * @param   count   The number of objects to instantiate.
     * @return  The array of instantiated objects.
     */
    static public BlJsonNumber[] InstArrayBlJsonNumber(int count)
    {
        // A count of zero gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        BlJsonNumber[] result = new BlJsonNumber[count];

        for (int i = 0; i < count; ++i) {
            result[i] = new BlJsonNumber();
        }

        return result;
    }

    /**
     * Instantiates a 2-dimensional array of BlJsonNumber objects.
     *
     * @param   count0  The size of the first dimension.
     * @param   count1  The size of the second dimension.
     * @return  The array of instantiated objects.
     */
    static public BlJsonNumber[][] InstArrayBlJsonNumber(int count0, int count1)
    {
        BlJsonNumber[][] result = new BlJsonNumber[count0][];

        for (int i = 0; i < count0; ++i) {
            result[i] = new BlJsonNumber[count1];
            for (int j = 0; j < count1; ++j) {
                result[i][j] = new BlJsonNumber();
            }
        }

        return result;
    }

    /**
     * Instantiates a 3-dimensional array of BlJsonNumber objects.
     *
     * @param   count0  The size of the first dimension.
     * @param   count1  The size of the second dimension.
     * @param   count2  The size of the third dimension.
     * @return  The array of instantiated objects.
     */
    static public BlJsonNumber[][][] InstArrayBlJsonNumber(int count0, int count1, int count2)
    {
        BlJsonNumber[][][] result = new BlJsonNumber[count0][][];

        for (int i = 0; i < count0; ++i) {
            result[i] = new BlJsonNumber[count1][];
            for (int j = 0; j < count1; ++j) {
                result[i][j] = new BlJsonNumber[count2];
                for (int k = 0; k < count2; ++k) {
                    result[i][j][k] = new BlJsonNumber();
                }
            }
        }

        return result;
    }
}
