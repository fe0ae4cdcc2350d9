/*
 * Holds a byte type identifier, published under both typeNumber and typeID, along with factories
 * that build arrays of the class with every cell filled.
 */
package ca.lanredex.flight;

public class TypeIDOfType_AlwaysFacingNode {
	
	public static final byte typeNumber = 77;	//<<__TypeIDOfType_AlwaysFacingNode<NULL>__
    public static final byte typeID = 77;	//<<__TypeIDOfType_AlwaysFacingNode<NULL>__
    
    /**
     * Every cell is a new instance rather than null.
     */
    public static TypeIDOfType_AlwaysFacingNode[] InstArrayTypeIDOfType_AlwaysFacingNode(int _dim1) {
        TypeIDOfType_AlwaysFacingNode[] newArray = new TypeIDOfType_AlwaysFacingNode[_dim1];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TypeIDOfType_AlwaysFacingNode();
        }
        return newArray;
    }

    /**
     * Each row is allocated separately and then filled, so rows are independent arrays of length
     * _dim2.
     */
    public static TypeIDOfType_AlwaysFacingNode[][] InstArrayTypeIDOfType_AlwaysFacingNode(int _dim1, int _dim2) {
        TypeIDOfType_AlwaysFacingNode[][] newArray = new TypeIDOfType_AlwaysFacingNode[_dim1][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TypeIDOfType_AlwaysFacingNode[_dim2];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TypeIDOfType_AlwaysFacingNode();
            }
        }
        return newArray;
    }

    /**
     * Each level of the nested array is allocated on its own before the innermost cells are
     * constructed, so every sub-array is distinct.
     */
    public static TypeIDOfType_AlwaysFacingNode[][][] InstArrayTypeIDOfType_AlwaysFacingNode(int _dim1, int _dim2, int _dim3) {
        TypeIDOfType_AlwaysFacingNode[][][] newArray = new TypeIDOfType_AlwaysFacingNode[_dim1][][];
        for (int i = 0; i < _dim1; ++i) {
            newArray[i] = new TypeIDOfType_AlwaysFacingNode[_dim2][];
            for (int j = 0; j < _dim2; ++j) {
                newArray[i][j] = new TypeIDOfType_AlwaysFacingNode[_dim3];
                for (int k = 0; k < _dim3; ++k) {
                    newArray[i][j][k] = new TypeIDOfType_AlwaysFacingNode();
                }
            }
        }
        return newArray;
    }
}
