/*
 * Carries two identical byte constants and builders returning arrays of one to three dimensions,
 * where every leaf slot holds a distinct new instance.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Selection {
    /**
     * Both values are inlined into callers at compile time.
     */
    public static final byte typeId = 97;
    public static final byte typeIdCopy = 97;

    /**
     * Each element gets its own object from the implicit constructor, so no entry is null.
     */
    public static TypeIDOfType_Selection[] InstArrayTypeIDOfType_Selection(int nb) {
        TypeIDOfType_Selection[] pInstArrayData = new TypeIDOfType_Selection[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_Selection();
        }
        return pInstArrayData;
    }

    /**
     * nb 0 gives an empty outer array, and nb2 0 gives nb empty rows.
     */
    public static TypeIDOfType_Selection[][] InstArrayTypeIDOfType_Selection(int nb, int nb2) {
        TypeIDOfType_Selection[][] pInstArrayData = new TypeIDOfType_Selection[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Selection(nb2);
        }
        return pInstArrayData;
    }

    /**
     * The object count equals nb times nb2 times nb3, for example 2 by 2 by 2 gives 8.
     */
    public static TypeIDOfType_Selection[][][] InstArrayTypeIDOfType_Selection(int nb, int nb2, int nb3) {
        TypeIDOfType_Selection[][][] pInstArrayData = new TypeIDOfType_Selection[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Selection(nb2, nb3);
        }
        return pInstArrayData;
    }

}
