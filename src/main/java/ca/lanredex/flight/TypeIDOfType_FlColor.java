package ca.lanredex.flight;

/**
 * Holds two equal byte constants (20) and static factories that return arrays of depth one, two or
 * three with every slot already filled by a separate new instance. Each level is allocated before
 * the loop that fills it.
 */
public class TypeIDOfType_FlColor {
    /**
     * Compile-time constant; readers in other classes keep a copy of 20 until they are recompiled.
     */
    public static final byte typeID = 20;
    public static final byte typeIDSecondary = 20;

    public static TypeIDOfType_FlColor[] InstArrayTypeIDOfType_FlColor(int nbInElements) {
        // Negative sizes throw NegativeArraySizeException here; a size of 0 returns an empty array
        // without constructing anything.
        TypeIDOfType_FlColor[] theInstance = new TypeIDOfType_FlColor[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlColor();

        return theInstance;
    }

    public static TypeIDOfType_FlColor[][] InstArrayTypeIDOfType_FlColor(int nbInElements_0, int nbInElements_1) {
        TypeIDOfType_FlColor[][] theInstance = new TypeIDOfType_FlColor[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlColor[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlColor();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlColor[][][] InstArrayTypeIDOfType_FlColor(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // Sizes 2, 2 and 2 produce 1 + 2 + 4 = 7 arrays holding 8 instances.
        TypeIDOfType_FlColor[][][] theInstance = new TypeIDOfType_FlColor[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlColor[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlColor[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlColor();
            }
        }

        return theInstance;
    }

}
