package ca.lanredex.flight;

/**
 * Holds two byte constants whose values differ, -1 and 127, along with factories that build arrays
 * of one to three dimensions filled with new instances. Each factory allocates the outer level
 * first, then nested loops add one array per slot and one instance per final slot.
 */
public class TypeIDOfType_FlMailContact {
    /**
     * Widening this byte to int gives -1, not 255, unless the reader masks it with 0xFF.
     */
    public static final byte typeID = -1;
    /**
     * 127 is Byte.MAX_VALUE, the largest value a byte can hold.
     */
    public static final byte typeIDSecondary = 127;

    public static TypeIDOfType_FlMailContact[] InstArrayTypeIDOfType_FlMailContact(int nbInElements) {
        TypeIDOfType_FlMailContact[] theInstance = new TypeIDOfType_FlMailContact[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlMailContact();

        return theInstance;
    }

    public static TypeIDOfType_FlMailContact[][] InstArrayTypeIDOfType_FlMailContact(int nbInElements_0, int nbInElements_1) {
        // Rows are created one at a time, so each row is its own array and can be replaced without
        // affecting the others.
        TypeIDOfType_FlMailContact[][] theInstance = new TypeIDOfType_FlMailContact[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlMailContact[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlMailContact();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlMailContact[][][] InstArrayTypeIDOfType_FlMailContact(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // Sizes 2, 1 and 3 give 1 + 2 + 2 = 5 arrays and 6 instances.
        TypeIDOfType_FlMailContact[][][] theInstance = new TypeIDOfType_FlMailContact[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlMailContact[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlMailContact[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlMailContact();
            }
        }

        return theInstance;
    }

}
