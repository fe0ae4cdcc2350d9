/*
 * Holds a JSON member as a name and an element value. The name is built as a new BlString from the
 * argument, while the value is kept by reference.
 */
package ca.lanredex.flight;

public class BlJsonMember 
{
    public BlJsonMember(final BlString name, final BlJsonElement value)
    {
        mName = new BlString(name);
        mValue = value;
    }

    public void destruct()
    {
        mValue = null;
    }

    public BlString GetName()
    {
        return (mName);
    }

    public BlJsonElement GetValue()
    {
        return (mValue);
    }

    public void SetValue(final BlJsonElement value)
    {
        mValue = null;
        mValue = value;
    }

    /**
     * Gives an empty name and a null value, and ignores other.
     */
    public BlJsonMember(BlJsonMember other)
    {
        mName = new BlString();
    }

    public BlJsonMember(final BlString name)
    {
        this(name, null);
    }

    public BlString mName;

    public BlJsonElement mValue;
}
