/*
 * Defines two equal byte constants and static factories for one-, two- and three-dimensional
 * arrays filled with new instances by nested calls.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Scroller {
    /**
     * Compile-time constants: other classes inline these values when they compile.
     */
    public static final byte typeId = 98;
    public static final byte typeIdCopy = 98;

    /**
     * The loop fills indexes 0 through nb minus 1 with distinct objects, and nb of 0 yields an
     * empty array.
     */
    public static TypeIDOfType_Scroller[] InstArrayTypeIDOfType_Scroller(int nb) {
        TypeIDOfType_Scroller[] pInstArrayData = new TypeIDOfType_Scroller[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_Scroller();
        }
        return pInstArrayData;
    }

    /**
     * Rows are independent arrays of length nb2, so 3 by 3 yields 9 objects.
     */
    public static TypeIDOfType_Scroller[][] InstArrayTypeIDOfType_Scroller(int nb, int nb2) {
        TypeIDOfType_Scroller[][] pInstArrayData = new TypeIDOfType_Scroller[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Scroller(nb2);
        }
        return pInstArrayData;
    }

    /**
     * A negative inner size is only detected once the loop reaches that level.
     */
    public static TypeIDOfType_Scroller[][][] InstArrayTypeIDOfType_Scroller(int nb, int nb2, int nb3) {
        TypeIDOfType_Scroller[][][] pInstArrayData = new TypeIDOfType_Scroller[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Scroller(nb2, nb3);
        }
        return pInstArrayData;
    }

}
