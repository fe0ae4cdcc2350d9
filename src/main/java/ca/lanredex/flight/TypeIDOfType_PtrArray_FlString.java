/*
 * Holds a single-valued pair of byte bounds and three static factories that return one-, two- or
 * three-dimensional arrays of this class. Each factory fills every element with a separately
 * constructed instance, so nothing is null or shared. No instance fields exist, so the instances
 * carry only identity.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FlString
{
    /**
     * Both constants equal 94, so min and max describe one value.
     */
    public static final byte minId = 94; // (byte)0x5E
    public static final byte maxId = 94; // (byte)0x5E

    public static TypeIDOfType_PtrArray_FlString[] InstArrayTypeIDOfType_PtrArray_FlString( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_FlString[] outArray = new TypeIDOfType_PtrArray_FlString[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlString();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlString[][] InstArrayTypeIDOfType_PtrArray_FlString( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        // Rows are created inside the loop instead of in one rectangular allocation; the result is
        // still rectangular, and (3, 2) gives 6 instances.
        TypeIDOfType_PtrArray_FlString[][] outArray = new TypeIDOfType_PtrArray_FlString[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlString[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlString();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlString[][][] InstArrayTypeIDOfType_PtrArray_FlString( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        // With sizes (1, 1, 1), the result is a single instance reached through three nested
        // arrays.
        TypeIDOfType_PtrArray_FlString[][][] outArray = new TypeIDOfType_PtrArray_FlString[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlString[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlString[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_FlString();
                }
            }
        }
        return outArray;
    }
}
