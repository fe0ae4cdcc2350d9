package ca.lanredex.flight;

/**
 * Defines two byte constants, both 36, and three overloaded factories that build arrays of one,
 * two or three dimensions. Nested loops allocate each level and then place a new instance in every
 * final slot, leaving no nulls behind.
 */
public class TypeIDOfType_FlFont {
    /**
     * Compile-time constant; it is inlined wherever it is read.
     */
    public static final byte typeID = 36;
    public static final byte typeIDSecondary = 36;

    public static TypeIDOfType_FlFont[] InstArrayTypeIDOfType_FlFont(int nbInElements) {
        TypeIDOfType_FlFont[] theInstance = new TypeIDOfType_FlFont[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlFont();

        return theInstance;
    }

    public static TypeIDOfType_FlFont[][] InstArrayTypeIDOfType_FlFont(int nbInElements_0, int nbInElements_1) {
        // Each row gets its own array, so the result is jagged in form even though all rows share
        // the same length.
        TypeIDOfType_FlFont[][] theInstance = new TypeIDOfType_FlFont[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlFont[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlFont();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlFont[][][] InstArrayTypeIDOfType_FlFont(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // With a zero outer size the loop is skipped, so the two inner sizes are never checked.
        TypeIDOfType_FlFont[][][] theInstance = new TypeIDOfType_FlFont[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlFont[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlFont[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlFont();
            }
        }

        return theInstance;
    }

}
