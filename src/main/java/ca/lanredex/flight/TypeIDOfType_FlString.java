/*
 * Declares two byte constants, both 35, and three overloads that return arrays of rank one, two or
 * three. Each overload fills every position with a separate new instance, which has no fields.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlString {

    public static final byte typeId = 35;
    /**
     * Matches typeId. As constant variables, both are inlined into any code that reads them.
     */
    public static final byte typeIdAlias = 35;

    public static TypeIDOfType_FlString[] InstArrayTypeIDOfType_FlString(int size) {
        TypeIDOfType_FlString[] result = new TypeIDOfType_FlString[size];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlString();
        }
        return result;
    }

    /**
     * For (2, 3) it returns two independent rows of three, six objects in total.
     */
    public static TypeIDOfType_FlString[][] InstArrayTypeIDOfType_FlString(int size, int count) {
        TypeIDOfType_FlString[][] result = new TypeIDOfType_FlString[size][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlString[count];
            for (int j = 0; j < count; ++j) {
                result[i][j] = new TypeIDOfType_FlString();
            }
        }
        return result;
    }

    /**
     * For (1, 2, 3) it creates two leaf arrays of three each, six instances in all.
     */
    public static TypeIDOfType_FlString[][][] InstArrayTypeIDOfType_FlString(int size, int count, int num) {
        TypeIDOfType_FlString[][][] result = new TypeIDOfType_FlString[size][][];
        for (int i = 0; i < size; ++i) {
            result[i] = new TypeIDOfType_FlString[count][];
            for (int j = 0; j < count; ++j) {
                result[i][j] = new TypeIDOfType_FlString[num];
                for (int k = 0; k < num; ++k) {
                    result[i][j][k] = new TypeIDOfType_FlString();
                }
            }
        }
        return result;
    }

}
