/*
 * Defines typeId as -1 and typeIdMax as 127, two distinct byte constants, and three overloads that
 * build arrays of rank one, two or three. The overloads do not call each other; each fills every
 * slot with a newly constructed instance of this field-less class.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlToolWindow {

    //===================================================================
    //	 TypeIDOfType_FlToolWindow:: Local data
    //===================================================================

    public static final byte typeId = -1;
    /**
     * 127 equals Byte.MAX_VALUE, the upper limit of the byte type.
     */
    public static final byte typeIdMax = 127;

    //===================================================================
    //	 TypeIDOfType_FlToolWindow:: Local Method(s)
    //===================================================================

    public static TypeIDOfType_FlToolWindow[] InstArrayTypeIDOfType_FlToolWindow(int size) {
        // A negative size throws NegativeArraySizeException; size 0 returns an empty array.
        TypeIDOfType_FlToolWindow[] result = new TypeIDOfType_FlToolWindow[size];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlToolWindow();
        }
        return result;
    }

    /**
     * The rows are separate arrays, so result[0] and result[1] can later be given different
     * lengths without affecting each other.
     */
    public static TypeIDOfType_FlToolWindow[][] InstArrayTypeIDOfType_FlToolWindow(int size, int count) {
        TypeIDOfType_FlToolWindow[][] result = new TypeIDOfType_FlToolWindow[size][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlToolWindow[count];
            for (int j = 0; j < count; ++j) {
                result[i][j] = new TypeIDOfType_FlToolWindow();
            }
        }
        return result;
    }

    public static TypeIDOfType_FlToolWindow[][][] InstArrayTypeIDOfType_FlToolWindow(int size, int count, int num) {
        TypeIDOfType_FlToolWindow[][][] result = new TypeIDOfType_FlToolWindow[size][][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlToolWindow[count][];
            for (int j = 0; j < count; ++j) {
                // Only reached when size and count are both positive. With count 0 each middle
                // array stays empty, and num is never checked.
                result[i][j] = new TypeIDOfType_FlToolWindow[num];
                for (int k = 0; k < num; ++k) {
                    result[i][j][k] = new TypeIDOfType_FlToolWindow();
                }
            }
        }
        return result;
    }

}
