/*
 * Exposes two matching byte constants and overloads that allocate arrays in one, two or three
 * dimensions, filling each level through the overload one dimension lower.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Selector {
    /**
     * As compile-time constants, these values are copied into the classes that read them.
     */
    public static final byte typeId = 96;
    public static final byte typeIdCopy = 96;

    /**
     * A negative nb throws NegativeArraySizeException, and zero returns an empty array.
     */
    public static TypeIDOfType_Selector[] InstArrayTypeIDOfType_Selector(int nb) {
        TypeIDOfType_Selector[] pInstArrayData = new TypeIDOfType_Selector[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_Selector();
        }
        return pInstArrayData;
    }

    /**
     * Each row is a separate call, so 2 by 5 produces 10 distinct objects in 2 rows.
     */
    public static TypeIDOfType_Selector[][] InstArrayTypeIDOfType_Selector(int nb, int nb2) {
        TypeIDOfType_Selector[][] pInstArrayData = new TypeIDOfType_Selector[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Selector(nb2);
        }
        return pInstArrayData;
    }

    /**
     * The inner sizes go unchecked when nb is 0, since the loop body never runs.
     */
    public static TypeIDOfType_Selector[][][] InstArrayTypeIDOfType_Selector(int nb, int nb2, int nb3) {
        TypeIDOfType_Selector[][][] pInstArrayData = new TypeIDOfType_Selector[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Selector(nb2, nb3);
        }
        return pInstArrayData;
    }

}
