package ca.lanredex.flight;

/**
 * Keeps two equal byte constants (112) and static factories for arrays of one to three dimensions.
 * The factories fill every slot with a new instance, so callers can use any element at once
 * without a null check.
 */
public class TypeIDOfType_FlFontBlob {
    /**
     * 112 fits within the byte range, so no cast is needed; callers receive it inlined as a
     * compile-time constant.
     */
    public static final byte typeID = 112;
    public static final byte typeIDSecondary = 112;

    public static TypeIDOfType_FlFontBlob[] InstArrayTypeIDOfType_FlFontBlob(int nbInElements) {
        // Allocates the array, then calls the no-argument constructor once per index; a size of 2
        // yields two distinct objects.
        TypeIDOfType_FlFontBlob[] theInstance = new TypeIDOfType_FlFontBlob[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlFontBlob();

        return theInstance;
    }

    public static TypeIDOfType_FlFontBlob[][] InstArrayTypeIDOfType_FlFontBlob(int nbInElements_0, int nbInElements_1) {
        TypeIDOfType_FlFontBlob[][] theInstance = new TypeIDOfType_FlFontBlob[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlFontBlob[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlFontBlob();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlFontBlob[][][] InstArrayTypeIDOfType_FlFontBlob(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // Allocates the outermost level, then one array per slot at each deeper level; sizes 3, 1
        // and 2 give 1 + 3 + 3 = 7 arrays and 6 instances.
        TypeIDOfType_FlFontBlob[][][] theInstance = new TypeIDOfType_FlFontBlob[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlFontBlob[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlFontBlob[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlFontBlob();
            }
        }

        return theInstance;
    }

}
