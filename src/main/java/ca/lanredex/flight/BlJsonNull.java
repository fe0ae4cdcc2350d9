package ca.lanredex.flight;

public class BlJsonNull extends BlJsonElement
{
    public BlJsonNull()
    {
    }

    public void destruct()
    {
    }

    /**
     * Type code for JSON null. An instance carries no state, so all instances are interchangeable.
     */
    public int GetType()
    {
        return (0);
    }

    public BlJsonNull(BlJsonNull other)
    {
    }
    
    /**
     * Instantiates an array of BlJsonNull objects.
     *
     * @param   count   The number of objects to instantiate.
     * @return  The array of instantiated objects.
     */
    static public BlJsonNull[] InstArrayBlJsonNull(int count)
    {
        // A count of zero gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        BlJsonNull[] result = new BlJsonNull[count];

        for (int i = 0; i < count; ++i) {
            result[i] = new BlJsonNull();
        }

        return result;
    }

    /**
     * Instantiates a 2-dimensional array of BlJsonNull objects.
     *
     * @param   count0  The size of the first dimension.
     * @param   count1  The size of the second dimension.
     * @return  The array of instantiated objects.
     */
    static public BlJsonNull[][] InstArrayBlJsonNull(int count0, int count1)
    {
        // Rows are separate arrays and each cell is a separate instance, never one shared object.
        BlJsonNull[][] result = new BlJsonNull[count0][];

        for (int i = 0; i < count0; ++i) {
            result[i] = new BlJsonNull[count1];
            for (int j = 0; j < count1; ++j) {
                result[i][j] = new BlJsonNull();
            }
        }

        return result;
    }

    /**
     * Instantiates a 3-dimensional array of BlJsonNull objects.
     *
     * @param   count0  The size of the first dimension.
     * @param   count1  The size of the second dimension.
     * @param   count2  The size of the third dimension.
     * @return  The array of instantiated objects.
     */
    static public BlJsonNull[][][] InstArrayBlJsonNull(int count0, int count1, int count2)
    {
        // Every innermost array is allocated here, so with positive counts the result has no null
        // sub-arrays.
        BlJsonNull[][][] result = new BlJsonNull[count0][][];

        for (int i = 0; i < count0; ++i) {
            result[i] = new BlJsonNull[count1][];
            for (int j = 0; j < count1; ++j) {
                result[i][j] = new BlJsonNull[count2];
                for (int k = 0; k < count2; ++k) {
                    result[i][j][k] = new BlJsonNull();
                }
            }
        }

        return result;
    }
}
