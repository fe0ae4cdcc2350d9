/*
 * Declares a matching pair of byte constants (70) and static factories that return 1-, 2- or
 * 3-dimensional arrays in which every slot holds its own new instance. Nested loops allocate each
 * level before filling the level below it.
 */
package ca.lanredex.flight;

public class TypeIDOfType_FlButton {
    /**
     * Compile-time constant, inlined into the bytecode of callers that read it.
     */
    public static final byte typeID = 70;
    public static final byte typeIDSecondary = 70;

    public static TypeIDOfType_FlButton[] InstArrayTypeIDOfType_FlButton(int nbInElements) {
        TypeIDOfType_FlButton[] theInstance = new TypeIDOfType_FlButton[nbInElements];
        for (int i = 0; i < nbInElements; i++)
            theInstance[i] = new TypeIDOfType_FlButton();

        return theInstance;
    }

    public static TypeIDOfType_FlButton[][] InstArrayTypeIDOfType_FlButton(int nbInElements_0, int nbInElements_1) {
        // A size of 0 in either dimension yields empty rows or an empty outer array rather than an
        // error; sizes 4 and 0 give 4 empty rows and no instances.
        TypeIDOfType_FlButton[][] theInstance = new TypeIDOfType_FlButton[nbInElements_0][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlButton[nbInElements_1];
            for (int i2 = 0; i2 < nbInElements_1; i2++)
                theInstance[i][i2] = new TypeIDOfType_FlButton();
        }

        return theInstance;
    }

    public static TypeIDOfType_FlButton[][][] InstArrayTypeIDOfType_FlButton(int nbInElements_0, int nbInElements_1, int nbInElements_2) {
        TypeIDOfType_FlButton[][][] theInstance = new TypeIDOfType_FlButton[nbInElements_0][][];
        for (int i = 0; i < nbInElements_0; i++) {
            theInstance[i] = new TypeIDOfType_FlButton[nbInElements_1][];
            for (int i2 = 0; i2 < nbInElements_1; i2++) {
                theInstance[i][i2] = new TypeIDOfType_FlButton[nbInElements_2];
                for (int i3 = 0; i3 < nbInElements_2; i3++)
                    theInstance[i][i2][i3] = new TypeIDOfType_FlButton();
            }
        }

        return theInstance;
    }

}
