/*
 * Holds byte constants for flop, turn and river as indices 0 to 2, with -1 for none and a count of
 * 3, plus helpers that build one-, two- or three-dimensional arrays filled with new instances.
 */
package ca.lanredex.texasholdem09;

public class GlobalDef {
    public static final byte none = -1;
    public static final byte flop = 0;
    public static final byte turn = 1;
    public static final byte river = 2;
    /**
     * Equals river + 1, so valid round indices are 0 to 2 and none lies outside them.
     */
    public static final byte ComputingRoundCount = 3;

    public static GlobalDef[] InstArrayGlobalDef(int d0) {
        GlobalDef[] array = new GlobalDef[d0];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new GlobalDef();
        }
        return array;
    }

    /**
     * Each row is allocated separately, so every one of the d0*d1 slots holds its own new object.
     */
    public static GlobalDef[][] InstArrayGlobalDef(int d0, int d1) {
        GlobalDef[][] array = new GlobalDef[d0][];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new GlobalDef[d1];
            for (int i1 = 0; i1 < d1; i1++) {
                array[i0][i1] = new GlobalDef();
            }
        }

        return array;
    }

    public static GlobalDef[][][] InstArrayGlobalDef(int d0, int d1, int d2) {
        GlobalDef[][][] array = new GlobalDef[d0][][];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new GlobalDef[d1][];
            for (int i1 = 0; i1 < d1; i1++) {
                array[i0][i1] = new GlobalDef[d2];
                for (int i2 = 0; i2 < d2; i2++) {
                    array[i0][i1][i2] = new GlobalDef();
                }
            }
        }

        return array;
    }
}
