/*
 * Keeps two identical byte constants, both 115, and three overloads that build arrays of rank one,
 * two or three. Every returned slot holds its own newly constructed instance, which has no fields.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlVideo {

    //===================================================================
    //	 TypeIDOfType_FlVideo:: Local data
    //===================================================================

    public static final byte typeId = 115;
    public static final byte typeIdAlias = 115;

    //===================================================================
    //	 TypeIDOfType_FlVideo:: Local Method(s)
    //===================================================================

    public static TypeIDOfType_FlVideo[] InstArrayTypeIDOfType_FlVideo(int size) {
        // The array starts full of nulls; the loop below replaces each one with a new object.
        TypeIDOfType_FlVideo[] result = new TypeIDOfType_FlVideo[size];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlVideo();
        }
        return result;
    }

    /**
     * The rows are allocated one by one, so for (2, -1) the exception is thrown on the first row,
     * before any instance exists.
     */
    public static TypeIDOfType_FlVideo[][] InstArrayTypeIDOfType_FlVideo(int size, int count) {
        TypeIDOfType_FlVideo[][] result = new TypeIDOfType_FlVideo[size][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlVideo[count];
            for (int j = 0; j < count; ++j) {
                result[i][j] = new TypeIDOfType_FlVideo();
            }
        }
        return result;
    }

    public static TypeIDOfType_FlVideo[][][] InstArrayTypeIDOfType_FlVideo(int size, int count, int num) {
        TypeIDOfType_FlVideo[][][] result = new TypeIDOfType_FlVideo[size][][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlVideo[count][];
            for (int j = 0; j < count; ++j) {
                result[i][j] = new TypeIDOfType_FlVideo[num];
                for (int k = 0; k < num; ++k) {
                    // Each of the size * count * num slots gets a separate instance; for (2, 1, 3)
                    // that is six.
                    result[i][j][k] = new TypeIDOfType_FlVideo();
                }
            }
        }
        return result;
    }

}
