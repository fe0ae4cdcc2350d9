package ca.lanredex.flight;

/**
 * Provides a pair of byte constants, both 111, and three static factories returning arrays of
 * depth one, two or three. Every array is fully populated: each slot at the deepest level holds
 * its own freshly built instance, created by the implicit no-argument constructor.
 */
public class TypeIDOfType_FlKerningPair {
    /**
     * Compile-time constant; classes that read it copy 111 into their own code.
     */
    public static final byte typeID = 111;
    public static final byte typeIDSecondary = 111;

    public static TypeIDOfType_FlKerningPair[] InstArrayTypeIDOfType_FlKerningPair(int nbInElements) {
        TypeIDOfType_FlKerningPair[] theInstance = new TypeIDOfType_FlKerningPair[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlKerningPair();

        return theInstance;
    }

    public static TypeIDOfType_FlKerningPair[][] InstArrayTypeIDOfType_FlKerningPair(int nbInElements_0, int nbInElements_1) {
        // With sizes 3 and 0 this returns 3 empty rows and constructs no instances.
        TypeIDOfType_FlKerningPair[][] theInstance = new TypeIDOfType_FlKerningPair[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlKerningPair[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlKerningPair();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlKerningPair[][][] InstArrayTypeIDOfType_FlKerningPair(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        // Instance count grows as the product of the three sizes, so 10, 10 and 10 already build
        // 1000 objects plus 111 arrays.
        TypeIDOfType_FlKerningPair[][][] theInstance = new TypeIDOfType_FlKerningPair[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlKerningPair[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlKerningPair[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlKerningPair();
            }
        }

        return theInstance;
    }

}
