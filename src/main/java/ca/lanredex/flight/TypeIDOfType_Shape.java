/*
 * Keeps two equal byte constants and factories that build one-, two- and three-dimensional arrays
 * of new instances through nested calls.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Shape {
    /**
     * Other classes inline these constants, so a change requires recompiling them.
     */
    public static final byte typeId = 76;
    public static final byte typeIdCopy = 76;

    /**
     * Every slot holds a separate object, and nb of 0 gives an empty array.
     */
    public static TypeIDOfType_Shape[] InstArrayTypeIDOfType_Shape(int nb) {
        TypeIDOfType_Shape[] pInstArrayData = new TypeIDOfType_Shape[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_Shape();
        }
        return pInstArrayData;
    }

    /**
     * No row is shared: nb 4 and nb2 2 create 8 instances.
     */
    public static TypeIDOfType_Shape[][] InstArrayTypeIDOfType_Shape(int nb, int nb2) {
        TypeIDOfType_Shape[][] pInstArrayData = new TypeIDOfType_Shape[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Shape(nb2);
        }
        return pInstArrayData;
    }

    /**
     * All three sizes multiply, so 3 by 3 by 3 allocates 27 objects at once.
     */
    public static TypeIDOfType_Shape[][][] InstArrayTypeIDOfType_Shape(int nb, int nb2, int nb3) {
        TypeIDOfType_Shape[][][] pInstArrayData = new TypeIDOfType_Shape[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Shape(nb2, nb3);
        }
        return pInstArrayData;
    }

}
