/*
 * Holds two byte constants and builds one-, two- and three-dimensional arrays of new instances,
 * with each deeper overload filling its rows through the next shallower one.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_SDLSoundImp {
    /**
     * Both fields are compile-time constants, so other classes that read them get the value
     * inlined and must be recompiled after a change.
     */
    public static final byte typeId = -1;
    public static final byte typeIdCopy = 127;

    /**
     * Each slot gets its own new object, so no slot is null, and nb of 0 returns an empty array.
     */
    public static TypeIDOfType_PtrArray_SDLSoundImp[] InstArrayTypeIDOfType_PtrArray_SDLSoundImp(int nb) {
        TypeIDOfType_PtrArray_SDLSoundImp[] pInstArrayData = new TypeIDOfType_PtrArray_SDLSoundImp[nb];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = new TypeIDOfType_PtrArray_SDLSoundImp();
        }
        return pInstArrayData;
    }

    /**
     * Rows are separate arrays rather than shared ones: nb 2 and nb2 3 give 2 rows holding 6
     * distinct objects.
     */
    public static TypeIDOfType_PtrArray_SDLSoundImp[][] InstArrayTypeIDOfType_PtrArray_SDLSoundImp(int nb, int nb2) {
        TypeIDOfType_PtrArray_SDLSoundImp[][] pInstArrayData = new TypeIDOfType_PtrArray_SDLSoundImp[nb][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_PtrArray_SDLSoundImp(nb2);
        }
        return pInstArrayData;
    }

    public static TypeIDOfType_PtrArray_SDLSoundImp[][][] InstArrayTypeIDOfType_PtrArray_SDLSoundImp(int nb, int nb2, int nb3) {
        TypeIDOfType_PtrArray_SDLSoundImp[][][] pInstArrayData = new TypeIDOfType_PtrArray_SDLSoundImp[nb][][];
        int iPos;
        for (iPos = 0; iPos < nb; iPos++) {
            pInstArrayData[iPos] = InstArrayTypeIDOfType_PtrArray_SDLSoundImp(nb2, nb3);
        }
        return pInstArrayData;
    }

}
