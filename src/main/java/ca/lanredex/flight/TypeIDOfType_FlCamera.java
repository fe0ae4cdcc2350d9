package ca.lanredex.flight;

/**
 * Supplies two byte constants equal to 117 and three factories that build arrays of one to three
 * dimensions filled with distinct new instances. No instance state exists, so the factories only
 * allocate.
 */
public class TypeIDOfType_FlCamera {
    /**
     * 117 lies within the byte range of -128 to 127, so it needs no cast.
     */
    public static final byte typeID = 117;
    public static final byte typeIDSecondary = 117;

    public static TypeIDOfType_FlCamera[] InstArrayTypeIDOfType_FlCamera(int nbInElements) {
        TypeIDOfType_FlCamera[] theInstance = new TypeIDOfType_FlCamera[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlCamera();

        return theInstance;
    }

    public static TypeIDOfType_FlCamera[][] InstArrayTypeIDOfType_FlCamera(int nbInElements_0, int nbInElements_1) {
        // The outer array is created with unset rows, and the loop then gives each row its own
        // array, so changing one row never affects another.
        TypeIDOfType_FlCamera[][] theInstance = new TypeIDOfType_FlCamera[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlCamera[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlCamera();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlCamera[][][] InstArrayTypeIDOfType_FlCamera(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // The total instance count is the product of the three sizes; sizes 1, 1 and 5 give 5
        // instances inside 1 + 1 + 1 = 3 arrays.
        TypeIDOfType_FlCamera[][][] theInstance = new TypeIDOfType_FlCamera[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlCamera[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlCamera[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlCamera();
            }
        }

        return theInstance;
    }

}
