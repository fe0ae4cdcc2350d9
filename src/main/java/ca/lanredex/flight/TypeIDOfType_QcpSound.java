/*
 * Keeps two equal byte constants and builds arrays of fresh instances in one, two or three
 * dimensions, with deeper overloads delegating row by row.
 */
package ca.lanredex.flight;

public class TypeIDOfType_QcpSound {
    /**
     * The constants are inlined into classes that read them when those classes compile.
     */
    public static final byte typeId = 60;
    public static final byte typeIdCopy = 60;

    /**
     * The loop writes every index from 0 to nb minus 1, so the result has no null slots.
     */
    public static TypeIDOfType_QcpSound[] InstArrayTypeIDOfType_QcpSound(int nb) {
        TypeIDOfType_QcpSound[] pInstArrayData = new TypeIDOfType_QcpSound[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_QcpSound();
        }
        return pInstArrayData;
    }

    /**
     * The rows are independent, so replacing one row leaves the others untouched.
     */
    public static TypeIDOfType_QcpSound[][] InstArrayTypeIDOfType_QcpSound(int nb, int nb2) {
        TypeIDOfType_QcpSound[][] pInstArrayData = new TypeIDOfType_QcpSound[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_QcpSound(nb2);
        }
        return pInstArrayData;
    }

    /**
     * The sizes multiply: nb 3, nb2 2 and nb3 2 allocate 12 objects.
     */
    public static TypeIDOfType_QcpSound[][][] InstArrayTypeIDOfType_QcpSound(int nb, int nb2, int nb3) {
        TypeIDOfType_QcpSound[][][] pInstArrayData = new TypeIDOfType_QcpSound[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_QcpSound(nb2, nb3);
        }
        return pInstArrayData;
    }

}
