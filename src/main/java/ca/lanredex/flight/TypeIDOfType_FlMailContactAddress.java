package ca.lanredex.flight;

/**
 * Declares two byte constants with differing values, -1 and 127, plus three overloaded static
 * factories that return arrays of one, two or three dimensions. Every slot in the deepest level
 * receives its own new instance, so the arrays contain no nulls and no object appears twice.
 */
public class TypeIDOfType_FlMailContactAddress {
    /**
     * As a compile-time constant -1 is inlined into callers; comparing it with an int read from
     * elsewhere needs sign awareness, since the byte widens to -1, not 255.
     */
    public static final byte typeID = -1;
    /**
     * Equal to Byte.MAX_VALUE, so any larger value would need a cast and would wrap around to a
     * negative number.
     */
    public static final byte typeIDSecondary = 127;

    public static TypeIDOfType_FlMailContactAddress[] InstArrayTypeIDOfType_FlMailContactAddress(int nbInElements) {
        // A size of 0 returns an empty array; a negative size throws NegativeArraySizeException
        // before the loop runs.
        TypeIDOfType_FlMailContactAddress[] theInstance = new TypeIDOfType_FlMailContactAddress[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlMailContactAddress();

        return theInstance;
    }

    public static TypeIDOfType_FlMailContactAddress[][] InstArrayTypeIDOfType_FlMailContactAddress(int nbInElements_0, int nbInElements_1) {
        TypeIDOfType_FlMailContactAddress[][] theInstance = new TypeIDOfType_FlMailContactAddress[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlMailContactAddress[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlMailContactAddress();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlMailContactAddress[][][] InstArrayTypeIDOfType_FlMailContactAddress(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // If the outer size is 0, the loop is skipped and the inner sizes are never used, so no
        // exception arises even when they are negative.
        TypeIDOfType_FlMailContactAddress[][][] theInstance = new TypeIDOfType_FlMailContactAddress[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlMailContactAddress[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlMailContactAddress[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlMailContactAddress();
            }
        }

        return theInstance;
    }

}
