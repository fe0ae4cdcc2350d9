/*
 * Stores two matching byte constants and provides array builders in one, two and three dimensions,
 * with the deeper builders delegating to the shallower ones for each row.
 */
package ca.lanredex.flight;

public class TypeIDOfType_ScalingNode {
    /**
     * These constants are compile-time values, so classes that read them keep a copy of the value
     * until they are recompiled.
     */
    public static final byte typeId = 55;
    public static final byte typeIdCopy = 55;

    /**
     * No slot is left null, and a negative nb throws NegativeArraySizeException.
     */
    public static TypeIDOfType_ScalingNode[] InstArrayTypeIDOfType_ScalingNode(int nb) {
        TypeIDOfType_ScalingNode[] pInstArrayData = new TypeIDOfType_ScalingNode[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_ScalingNode();
        }
        return pInstArrayData;
    }

    /**
     * Rows are not aliases of one another: nb 2 and nb2 4 give 8 separate objects.
     */
    public static TypeIDOfType_ScalingNode[][] InstArrayTypeIDOfType_ScalingNode(int nb, int nb2) {
        TypeIDOfType_ScalingNode[][] pInstArrayData = new TypeIDOfType_ScalingNode[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_ScalingNode(nb2);
        }
        return pInstArrayData;
    }

    /**
     * Every block is built fresh, so an nb of 0 returns an empty array without checking nb2 or
     * nb3.
     */
    public static TypeIDOfType_ScalingNode[][][] InstArrayTypeIDOfType_ScalingNode(int nb, int nb2, int nb3) {
        TypeIDOfType_ScalingNode[][][] pInstArrayData = new TypeIDOfType_ScalingNode[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_ScalingNode(nb2, nb3);
        }
        return pInstArrayData;
    }

}
