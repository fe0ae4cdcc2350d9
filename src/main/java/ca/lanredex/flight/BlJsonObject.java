package ca.lanredex.flight;

public class BlJsonObject extends BlJsonElement
{
    public BlJsonObject()
    {
        mMemberElements = new BlVector(32, 16);
    }
    
    /**
     * Members are removed from the last one backwards, and their values are not destructed.
     */
    public void destruct()
    {
        while (!mMemberElements.IsEmpty())
        {
            int size = mMemberElements.GetSize();
            BlJsonMember jsonObjectMember = (BlJsonMember) (mMemberElements.GetAt(size - 1));
            mMemberElements.RemoveAt(size - 1);
            jsonObjectMember = null;
        }
    }

    public int GetType()
    {
        return (5);
    }

    public int GetMemberCount()
    {
        return mMemberElements.GetSize();
    }

    /**
     * Returns the member's stored name object rather than a copy, so changing it renames the
     * member.
     */
    public BlString GetMemberNameAt(final int index)
    {
        BlJsonMember jsonMember = (BlJsonMember) (mMemberElements.GetAt(index));
        return (jsonMember.GetName());
    }

    public BlJsonElement GetMemberElementAt(final int index)
    {
        BlJsonMember jsonMember = (BlJsonMember) (mMemberElements.GetAt(index));
        return (jsonMember.GetValue());
    }

    /**
     * An existing name keeps its position and only its value is replaced. A new name is appended,
     * so member order follows first insertion. The parent is set in both cases, and a null value
     * throws NullPointerException after it has been stored.
     */
    public void SetMember(final BlString name, BlJsonElement value)
    {
        final int index = FindMemberPosition(name);

        if (-1 != index)
        {
            BlJsonMember jsonMember = (BlJsonMember) (mMemberElements.GetAt(index));
            jsonMember.SetValue(value);
        }
        else
        {
            mMemberElements.Append(new BlJsonMember(name, value));
        }

        value.SetParentElement(this);
    }

    /**
     * A missing name is ignored. The removed value's parent reference is not touched here.
     */
    public void RemoveMember(final BlString name)
    {
        final int index = FindMemberPosition(name);

        if (-1 != index)
        {
            BlJsonMember jsonMember = (BlJsonMember) (mMemberElements.GetAt(index));
            mMemberElements.RemoveAt(index);
            jsonMember = null;
        }
    }

    /**
     * Returns null both for a missing name and for a member whose value is null. Use
     * FindMemberPosition to tell the two apart.
     */
    public BlJsonElement FindMember(final BlString name)
    {
        final int itemCount = GetMemberCount();
        BlJsonMember currentMember = null;

        for (int i = 0; i < itemCount; ++i)
        {
            currentMember = (BlJsonMember) (mMemberElements.GetAt(i));

            if (currentMember.GetName().Equals(name))
            {
                return (currentMember.GetValue());
            }
        }

        return (null);
    }

    /**
     * Linear scan using BlString.Equals, where the first match wins. SetMember keeps names unique
     * unless mMemberElements is edited directly.
     */
    public int FindMemberPosition(final BlString name)
    {
        final int itemCount = GetMemberCount();
        for (int i = 0; i < itemCount; ++i)
        {
            final BlJsonMember currentMember = (BlJsonMember) (mMemberElements.GetAt(i));

            if (currentMember.GetName().Equals(name))
            {
                return (i);
            }
        }

        return (-1);
    }

    public BlJsonObject(BlJsonObject other)
    {
        mMemberElements = new BlVector();
    }

    public BlVector mMemberElements;
    
    /**
     * Instantiates an array of BlJsonObject objects.
     *
     * @param   count   The number of objects to instantiate.
     * @return  The array of instantiated objects.
     */
    static public BlJsonObject[] InstArrayBlJsonObject(int count)
    {
        BlJsonObject[] result = new BlJsonObject[count];

        for (int i = 0; i < count; ++i) {
            result[i] = new BlJsonObject();
        }

        return result;
    }

    /**
     * Instantiates a 2-dimensional array of BlJsonObject objects.
     *
     * @param   count0  The size of the first dimension.
     * @param   count1  The size of the second dimension.
     * @return  The array of instantiated objects.
     */
    static public BlJsonObject[][] InstArrayBlJsonObject(int count0, int count1)
    {
        BlJsonObject[][] result = new BlJsonObject[count0][];

        for (int i = 0; i < count0; ++i) {
            result[i] = new BlJsonObject[count1];
            for (int j = 0; j < count1; ++j) {
                result[i][j] = new BlJsonObject();
            }
        }

        return result;
    }

    /**
     * Instantiates a 3-dimensional array of BlJsonObject objects.
     *
     * @param   count0  The size of the first dimension.
     * @param   count1  The size of the second dimension.
     * @param   count2  The size of the third dimension.
     * @return  The array of instantiated objects.
     */
    static public BlJsonObject[][][] InstArrayBlJsonObject(int count0, int count1, int count2)
    {
        BlJsonObject[][][] result = new BlJsonObject[count0][][];

        for (int i = 0; i < count0; ++i) {
            result[i] = new BlJsonObject[count1][];
            for (int j = 0; j < count1; ++j) {
                result[i][j] = new BlJsonObject[count2];
                for (int k = 0; k < count2; ++k) {
                    result[i][j][k] = new BlJsonObject();
                }
            }
        }

        return result;
    }
}
