package ca.lanredex.flight;

/**
 * A value of a JSON document: null, boolean, number, string, array or object.
 */
public abstract class BlJsonElement
{
    public BlJsonElement mParentElement;

    /** @return 0 null, 1 boolean, 2 number, 3 string, 4 array, 5 object */
    public abstract int GetType();

    /**
     * Only this element's link is set; nothing is done to the parent.
     */
    public void SetParentElement(BlJsonElement parent)
    {
        mParentElement = parent;
    }
}
