/*
 * Pairs two equal byte constants (37) with factories that return arrays of one to three
 * dimensions, pre-filled with new instances. The factories only call the implicit no-argument
 * constructor, so every element starts identical and stateless.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlBitmapMap {
    /**
     * Compile-time constant; it is inlined into any class that reads it.
     */
    public static final byte typeID = 37;
    public static final byte typeIDSecondary = 37;

    public static TypeIDOfType_FlBitmapMap[] InstArrayTypeIDOfType_FlBitmapMap(int nbInElements) {
        TypeIDOfType_FlBitmapMap[] theInstance = new TypeIDOfType_FlBitmapMap[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlBitmapMap();

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapMap[][] InstArrayTypeIDOfType_FlBitmapMap(int nbInElements_0, int nbInElements_1) {
        // If nbInElements_0 is 0 the loop never runs, so nbInElements_1 is never used and even a
        // negative value for it raises no exception; with a positive first size, a negative second
        // size throws at the row allocation.
        TypeIDOfType_FlBitmapMap[][] theInstance = new TypeIDOfType_FlBitmapMap[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapMap[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlBitmapMap();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlBitmapMap[][][] InstArrayTypeIDOfType_FlBitmapMap(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        TypeIDOfType_FlBitmapMap[][][] theInstance = new TypeIDOfType_FlBitmapMap[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlBitmapMap[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlBitmapMap[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlBitmapMap();
            }
        }

        return theInstance;
    }

}
