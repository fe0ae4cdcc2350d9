/*
 * Holds two byte constants for this type and offers three overloaded factories that build arrays
 * of one, two or three dimensions. In each array every slot holds its own new instance, so callers
 * never meet null entries. The class keeps no instance state; the factories only allocate.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlBitmapFontBlob {
    /**
     * A static final byte with a constant initializer is a compile-time constant, so other classes
     * copy 51 into their own bytecode and must be recompiled if it changes.
     */
    public static final byte typeID = 51;
    public static final byte typeIDSecondary = 51;

    public static TypeIDOfType_FlBitmapFontBlob[] InstArrayTypeIDOfType_FlBitmapFontBlob(int nbInElements) {
        TypeIDOfType_FlBitmapFontBlob[] theInstance = new TypeIDOfType_FlBitmapFontBlob[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlBitmapFontBlob();

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapFontBlob[][] InstArrayTypeIDOfType_FlBitmapFontBlob(int nbInElements_0, int nbInElements_1) {
        // Each row is allocated separately inside the loop, so the result is a jagged array of
        // independent rows; sizes 2 and 3 give 2 rows and 6 distinct instances.
        TypeIDOfType_FlBitmapFontBlob[][] theInstance = new TypeIDOfType_FlBitmapFontBlob[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapFontBlob[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlBitmapFontBlob();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapFontBlob[][][] InstArrayTypeIDOfType_FlBitmapFontBlob(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        TypeIDOfType_FlBitmapFontBlob[][][] theInstance = new TypeIDOfType_FlBitmapFontBlob[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapFontBlob[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlBitmapFontBlob[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlBitmapFontBlob();
            }
        }

        return theInstance;
    }

}
