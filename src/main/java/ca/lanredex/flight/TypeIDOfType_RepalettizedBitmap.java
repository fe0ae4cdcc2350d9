/*
 * Exposes two matching byte constants and factory overloads that return one-, two- or
 * three-dimensional arrays in which every slot holds a new instance.
 */
package ca.lanredex.flight;

public class TypeIDOfType_RepalettizedBitmap {
    /**
     * As static final primitives with constant initializers, both values are fixed at compile time
     * and copied into the classes that use them.
     */
    public static final byte typeId = 43;
    public static final byte typeIdCopy = 43;

    /**
     * nb of 0 gives an empty array; a negative nb throws NegativeArraySizeException.
     */
    public static TypeIDOfType_RepalettizedBitmap[] InstArrayTypeIDOfType_RepalettizedBitmap(int nb) {
        TypeIDOfType_RepalettizedBitmap[] pInstArrayData = new TypeIDOfType_RepalettizedBitmap[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_RepalettizedBitmap();
        }
        return pInstArrayData;
    }

    /**
     * Only the outer length is fixed here; each row gets its length from the one-dimensional call,
     * so every row has length nb2.
     */
    public static TypeIDOfType_RepalettizedBitmap[][] InstArrayTypeIDOfType_RepalettizedBitmap(int nb, int nb2) {
        TypeIDOfType_RepalettizedBitmap[][] pInstArrayData = new TypeIDOfType_RepalettizedBitmap[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_RepalettizedBitmap(nb2);
        }
        return pInstArrayData;
    }

    /**
     * A negative nb2 or nb3 goes unnoticed when an enclosing size is 0, because the inner calls
     * then never run.
     */
    public static TypeIDOfType_RepalettizedBitmap[][][] InstArrayTypeIDOfType_RepalettizedBitmap(int nb, int nb2, int nb3) {
        TypeIDOfType_RepalettizedBitmap[][][] pInstArrayData = new TypeIDOfType_RepalettizedBitmap[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_RepalettizedBitmap(nb2, nb3);
        }
        return pInstArrayData;
    }

}
