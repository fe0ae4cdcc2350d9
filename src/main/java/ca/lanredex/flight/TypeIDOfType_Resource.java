/*
 * Provides two identical byte constants and builders for arrays of one to three dimensions, each
 * filled with distinct new instances through nested calls.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Resource {
    /**
     * Readers in other classes get these constants inlined and must be rebuilt if the values
     * change.
     */
    public static final byte typeId = 75;
    public static final byte typeIdCopy = 75;

    /**
     * Every element is created separately, so identity comparison between any two slots is false.
     */
    public static TypeIDOfType_Resource[] InstArrayTypeIDOfType_Resource(int nb) {
        TypeIDOfType_Resource[] pInstArrayData = new TypeIDOfType_Resource[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_Resource();
        }
        return pInstArrayData;
    }

    /**
     * nb 2 and nb2 0 return two empty rows rather than null ones.
     */
    public static TypeIDOfType_Resource[][] InstArrayTypeIDOfType_Resource(int nb, int nb2) {
        TypeIDOfType_Resource[][] pInstArrayData = new TypeIDOfType_Resource[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Resource(nb2);
        }
        return pInstArrayData;
    }

    /**
     * Large sizes allocate the full product of objects up front, for example 100 by 100 by 100
     * makes one million.
     */
    public static TypeIDOfType_Resource[][][] InstArrayTypeIDOfType_Resource(int nb, int nb2, int nb3) {
        TypeIDOfType_Resource[][][] pInstArrayData = new TypeIDOfType_Resource[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_Resource(nb2, nb3);
        }
        return pInstArrayData;
    }

}
