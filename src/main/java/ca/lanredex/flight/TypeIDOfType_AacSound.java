/*
 * Holds a byte type identifier, published under both typeNumber and typeID, along with factories
 * that build filled arrays of the class.
 */
package ca.lanredex.flight;

public class TypeIDOfType_AacSound {

	public static final byte typeNumber = 81;	//<<__TypeIDOfType_AacSound<NULL>__
    public static final byte typeID = 81;	//<<__TypeIDOfType_AacSound<NULL>__
    
    /**
     * Every cell is a new instance rather than null.
     */
    public static TypeIDOfType_AacSound[] InstArrayTypeIDOfType_AacSound(int _dim1) {
        TypeIDOfType_AacSound[] newArray = new TypeIDOfType_AacSound[_dim1];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TypeIDOfType_AacSound();
        }
        return newArray;
    }

    /**
     * Each row is allocated separately and then filled, so rows are independent arrays of length
     * _dim2.
     */
    public static TypeIDOfType_AacSound[][] InstArrayTypeIDOfType_AacSound(int _dim1, int _dim2) {
        TypeIDOfType_AacSound[][] newArray = new TypeIDOfType_AacSound[_dim1][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TypeIDOfType_AacSound[_dim2];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TypeIDOfType_AacSound();
            }
        }
        return newArray;
    }

    /**
     * Each level of the nested array is allocated on its own before the innermost cells are
     * constructed, so every sub-array is distinct.
     */
    public static TypeIDOfType_AacSound[][][] InstArrayTypeIDOfType_AacSound(int _dim1, int _dim2, int _dim3) {
        TypeIDOfType_AacSound[][][] newArray = new TypeIDOfType_AacSound[_dim1][][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TypeIDOfType_AacSound[_dim2][];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TypeIDOfType_AacSound[_dim3];
                for (int k = 0; k < _dim3; ++k) {
                    newArray[i][j][k] = new TypeIDOfType_AacSound();
                }
            }
        }
        return newArray;
    }
}
