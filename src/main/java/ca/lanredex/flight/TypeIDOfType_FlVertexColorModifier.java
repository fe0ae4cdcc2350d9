/*
 * Declares a pair of byte constants that are both 118, and three overloads that return one-, two-
 * and three-dimensional arrays. Each call allocates every level itself and puts a new, stateless
 * instance in each leaf slot, so no two positions share an object.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlVertexColorModifier {

    //===================================================================
    //	 TypeIDOfType_FlVertexColorModifier:: Local data
    //===================================================================

    public static final byte typeId = 118;
    /**
     * Kept equal to typeId. Since both are compile-time constants, already compiled readers keep
     * the old value until they are rebuilt.
     */
    public static final byte typeIdAlias = 118;

    //===================================================================
    //	 TypeIDOfType_FlVertexColorModifier:: Local Method(s)
    //===================================================================

    public static TypeIDOfType_FlVertexColorModifier[] InstArrayTypeIDOfType_FlVertexColorModifier(int size) {
        // A negative size throws NegativeArraySizeException before any instance is built; zero
        // returns an empty array.
        TypeIDOfType_FlVertexColorModifier[] result = new TypeIDOfType_FlVertexColorModifier[size];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlVertexColorModifier();
        }
        return result;
    }

    public static TypeIDOfType_FlVertexColorModifier[][] InstArrayTypeIDOfType_FlVertexColorModifier(int size, int count) {
        TypeIDOfType_FlVertexColorModifier[][] result = new TypeIDOfType_FlVertexColorModifier[size][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlVertexColorModifier[count];
            for (int j = 0; j < count; ++j) {
                result[i][j] = new TypeIDOfType_FlVertexColorModifier();
            }
        }
        return result;
    }

    /**
     * Creates size * count * num instances. For (3, 2, 2) that is twelve objects in six leaf
     * arrays.
     */
    public static TypeIDOfType_FlVertexColorModifier[][][] InstArrayTypeIDOfType_FlVertexColorModifier(int size, int count, int num) {
        TypeIDOfType_FlVertexColorModifier[][][] result = new TypeIDOfType_FlVertexColorModifier[size][][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlVertexColorModifier[count][];
            for (int j = 0; j < count; ++j) {
                result[i][j] = new TypeIDOfType_FlVertexColorModifier[num];
                for (int k = 0; k < num; ++k) {
                    result[i][j][k] = new TypeIDOfType_FlVertexColorModifier();
                }
            }
        }
        return result;
    }

}
