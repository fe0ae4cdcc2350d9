/*
 * Gives this type a pair of byte constants, both 91, and three static factories that return 1-, 2-
 * or 3-dimensional arrays filled with fresh instances. Each factory allocates the outer array
 * first and then walks it with nested loops, so no slot stays null and no instance is shared
 * between slots.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlBitmapImplementor {
    public static final byte typeID = 91;
    public static final byte typeIDSecondary = 91;

    /**
     * A size of 0 returns an empty array; a negative size makes the array creation throw
     * NegativeArraySizeException before any instance is made.
     */
    public static TypeIDOfType_FlBitmapImplementor[] InstArrayTypeIDOfType_FlBitmapImplementor(int nbInElements) {
        TypeIDOfType_FlBitmapImplementor[] theInstance = new TypeIDOfType_FlBitmapImplementor[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlBitmapImplementor();

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapImplementor[][] InstArrayTypeIDOfType_FlBitmapImplementor(int nbInElements_0, int nbInElements_1) {
        TypeIDOfType_FlBitmapImplementor[][] theInstance = new TypeIDOfType_FlBitmapImplementor[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapImplementor[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlBitmapImplementor();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapImplementor[][][] InstArrayTypeIDOfType_FlBitmapImplementor(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // Builds the array level by level: sizes 2, 3 and 4 create 1 + 2 + 6 = 9 array objects and
        // 2 * 3 * 4 = 24 instances.
        TypeIDOfType_FlBitmapImplementor[][][] theInstance = new TypeIDOfType_FlBitmapImplementor[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapImplementor[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlBitmapImplementor[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlBitmapImplementor();
            }
        }

        return theInstance;
    }

}
