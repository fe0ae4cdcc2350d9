package ca.lanredex.flight;

public class BlJsonArray extends BlJsonElement
{
    public BlJsonArray()
    {
        mElements = (new BlVector(16, 16));
    }

    /**
     * Empties the vector from the last element backwards. Removed children are dropped without
     * their own destruct being called.
     */
    public void destruct()
    {
        while (!mElements.IsEmpty())
        {
            final int size = mElements.GetSize();
            BlJsonElement element = (BlJsonElement) (mElements.GetAt(size - 1));
            mElements.RemoveAt(size - 1);
            element = null;
        }
    }

    /**
     * Type code for arrays. The other element classes here return 0 for null, 1 for boolean, 2 for
     * number and 5 for object.
     */
    public int GetType()
    {
        return (4);
    }

    public int GetSize()
    {
        return (mElements.GetSize());
    }

    public BlJsonElement GetElementAt(final int index)
    {
        BlJsonElement entry = (BlJsonElement) (mElements.GetAt(index));
        return (entry);
    }

    public boolean IsEmpty()
    {
        return (0 == GetSize());
    }

    /**
     * The value is appended before its parent is set. A null value is therefore stored, and then
     * SetParentElement throws a NullPointerException.
     */
    public void Append(BlJsonElement value)
    {
        mElements.Append((Object) value);
        value.SetParentElement(this);
    }

    public BlJsonArray(BlJsonArray array)
    {
        mElements = new BlVector();
    }

    public BlVector mElements;

    /**
     * Instantiates an array of BlJsonArray objects.
     * 
     * @param count The number of objects to instantiate.
     * @return The array of instantiated objects.
     */
    static public BlJsonArray[] InstArrayBlJsonArray(int count)
    {
        BlJsonArray[] result = new BlJsonArray[count];

        for (int i = 0; i < count; ++i)
        {
            result[i] = new BlJsonArray();
        }

        return result;
    }

    /**
     * Instantiates a 2-dimensional array of BlJsonArray objects.
     * 
     * @param count0 The size of the first dimension.
     * @param count1 The size of the second dimension.
     * @return The array of instantiated objects.
     */
    static public BlJsonArray[][] InstArrayBlJsonArray(int count0, int count1)
    {
        // Every row is a new array and every cell a new instance, so no two cells share an object.
        BlJsonArray[][] result = new BlJsonArray[count0][];

        for (int i = 0; i < count0; ++i)
        {
            result[i] = new BlJsonArray[count1];
            for (int j = 0; j < count1; ++j)
            {
                result[i][j] = new BlJsonArray();
            }
        }

        return result;
    }

    /**
     * Instantiates a 3-dimensional array of BlJsonArray objects.
     * 
     * @param count0 The size of the first dimension.
     * @param count1 The size of the second dimension.
     * @param count2 The size of the third dimension.
     * @return The array of instantiated objects.
     */
    static public BlJsonArray[][][] InstArrayBlJsonArray(int count0, int count1, int count2)
    {
        // A count of zero gives empty arrays, and a negative count throws
        // NegativeArraySizeException.
        BlJsonArray[][][] result = new BlJsonArray[count0][][];

        for (int i = 0; i < count0; ++i)
        {
            result[i] = new BlJsonArray[count1][];
            for (int j = 0; j < count1; ++j)
            {
                result[i][j] = new BlJsonArray[count2];
                for (int k = 0; k < count2; ++k)
                {
                    result[i][j][k] = new BlJsonArray();
                }
            }
        }

        return result;
    }
}
