/*
 * Defines two equal byte constants and static methods that build arrays of one, two or three
 * dimensions, with each deeper method assembling its result from the shallower one.
 */
package ca.lanredex.flight;

public class TypeIDOfType_RotationNode {
    /**
     * Because these are compile-time constants, changing them does not reach already compiled
     * callers until those callers are recompiled.
     */
    public static final byte typeId = 27;
    public static final byte typeIdCopy = 27;

    /**
     * Objects come from the implicit no-argument constructor, and nb of 0 returns an empty array.
     */
    public static TypeIDOfType_RotationNode[] InstArrayTypeIDOfType_RotationNode(int nb) {
        TypeIDOfType_RotationNode[] pInstArrayData = new TypeIDOfType_RotationNode[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_RotationNode();
        }
        return pInstArrayData;
    }

    /**
     * Each row comes from a separate call, so nb 3 and nb2 2 yield 3 distinct rows and 6 distinct
     * objects.
     */
    public static TypeIDOfType_RotationNode[][] InstArrayTypeIDOfType_RotationNode(int nb, int nb2) {
        TypeIDOfType_RotationNode[][] pInstArrayData = new TypeIDOfType_RotationNode[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_RotationNode(nb2);
        }
        return pInstArrayData;
    }

    /**
     * A negative nb fails at the first allocation, while a negative nb2 or nb3 fails only once the
     * loop reaches an inner call.
     */
    public static TypeIDOfType_RotationNode[][][] InstArrayTypeIDOfType_RotationNode(int nb, int nb2, int nb3) {
        TypeIDOfType_RotationNode[][][] pInstArrayData = new TypeIDOfType_RotationNode[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_RotationNode(nb2, nb3);
        }
        return pInstArrayData;
    }

}
