/*
 * Provides two byte constants, both 52, and three overloaded static factories that create arrays
 * of depth one, two or three. Each one fills every element with a separate new instance, so the
 * returned array holds no nulls at any depth.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlBitmapMapBlob {
    /**
     * Both constants hold the same value; as compile-time constants they are copied into calling
     * classes.
     */
    public static final byte typeID = 52;
    public static final byte typeIDSecondary = 52;

    public static TypeIDOfType_FlBitmapMapBlob[] InstArrayTypeIDOfType_FlBitmapMapBlob(int nbInElements) {
        TypeIDOfType_FlBitmapMapBlob[] theInstance = new TypeIDOfType_FlBitmapMapBlob[nbInElements];
        // The loop visits indexes 0 to nbInElements - 1 once each, so a size of 3 calls the
        // constructor exactly 3 times.
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlBitmapMapBlob();

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapMapBlob[][] InstArrayTypeIDOfType_FlBitmapMapBlob(int nbInElements_0, int nbInElements_1) {
        TypeIDOfType_FlBitmapMapBlob[][] theInstance = new TypeIDOfType_FlBitmapMapBlob[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapMapBlob[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlBitmapMapBlob();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapMapBlob[][][] InstArrayTypeIDOfType_FlBitmapMapBlob(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // Only the outermost size is given here; the inner levels are created inside the loops
        // below, one array per parent slot.
        TypeIDOfType_FlBitmapMapBlob[][][] theInstance = new TypeIDOfType_FlBitmapMapBlob[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapMapBlob[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlBitmapMapBlob[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlBitmapMapBlob();
            }
        }

        return theInstance;
    }

}
