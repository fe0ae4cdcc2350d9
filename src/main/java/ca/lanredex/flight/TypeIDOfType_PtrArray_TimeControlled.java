/*
 * Carries two byte constants and static builders that allocate arrays of up to three dimensions,
 * where every leaf is a separate new instance created through the one-dimensional builder.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_TimeControlled {
    /**
     * These values are read through the class name; neither needs an instance.
     */
    public static final byte typeId = -1;
    public static final byte typeIdCopy = 127;

    /**
     * The class declares no instance fields, so the objects only fill the slots and carry no data
     * of their own.
     */
    public static TypeIDOfType_PtrArray_TimeControlled[] InstArrayTypeIDOfType_PtrArray_TimeControlled(int nb) {
        TypeIDOfType_PtrArray_TimeControlled[] pInstArrayData = new TypeIDOfType_PtrArray_TimeControlled[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_PtrArray_TimeControlled();
        }
        return pInstArrayData;
    }

    /**
     * The outer array is created with null rows, and the loop then replaces each row, so every row
     * is filled once the method returns.
     */
    public static TypeIDOfType_PtrArray_TimeControlled[][] InstArrayTypeIDOfType_PtrArray_TimeControlled(int nb, int nb2) {
        TypeIDOfType_PtrArray_TimeControlled[][] pInstArrayData = new TypeIDOfType_PtrArray_TimeControlled[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_PtrArray_TimeControlled(nb2);
        }
        return pInstArrayData;
    }

    /**
     * Each of the nb entries is a full two-dimensional block built by the overload above, so no
     * block is shared.
     */
    public static TypeIDOfType_PtrArray_TimeControlled[][][] InstArrayTypeIDOfType_PtrArray_TimeControlled(int nb, int nb2, int nb3) {
        TypeIDOfType_PtrArray_TimeControlled[][][] pInstArrayData = new TypeIDOfType_PtrArray_TimeControlled[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_PtrArray_TimeControlled(nb2, nb3);
        }
        return pInstArrayData;
    }

}
