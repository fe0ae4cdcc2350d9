/*
 * Holds a pair of byte bounds and three static helpers that build nested arrays of this class at
 * one, two or three dimensions. The helpers fill every element with a distinct new instance,
 * leaving no null slot. There are no instance fields, so the objects hold no state.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_Library
{
    /**
     * The range is -1 to 127, ending at the byte maximum and covering 129 values.
     */
    public static final byte minId = -1;
    public static final byte maxId = 127;

    public static TypeIDOfType_PtrArray_Library[] InstArrayTypeIDOfType_PtrArray_Library( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_Library[] outArray = new TypeIDOfType_PtrArray_Library[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_Library();
        }
        return outArray;
    }

    /**
     * The result is rectangular, with sizeOfArraySlow rows each holding sizeOfArrayFast new
     * instances.
     */
    public static TypeIDOfType_PtrArray_Library[][] InstArrayTypeIDOfType_PtrArray_Library( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_Library[][] outArray = new TypeIDOfType_PtrArray_Library[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_Library[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_Library();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_Library[][][] InstArrayTypeIDOfType_PtrArray_Library( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_Library[][][] outArray = new TypeIDOfType_PtrArray_Library[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_Library[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                // The innermost arrays are created once per (i, j), so (2, 2, 2) makes 4 of them
                // and 8 instances.
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_Library[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_Library();
                }
            }
        }
        return outArray;
    }
}
