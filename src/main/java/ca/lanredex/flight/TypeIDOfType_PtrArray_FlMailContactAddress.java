/*
 * Pairs two byte bounds with factory methods that allocate arrays of this class at depth one, two
 * or three. The loops give every element its own new instance, so callers get no null entries and
 * no shared objects. The class itself has no instance fields, so a filled array matters only for
 * its shape and object identities.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FlMailContactAddress
{
    /**
     * The range goes from -1 to 127 inclusive; 127 is Byte.MAX_VALUE, so no byte value can exceed
     * maxId.
     */
    public static final byte minId = -1;
    public static final byte maxId = 127;

    public static TypeIDOfType_PtrArray_FlMailContactAddress[] InstArrayTypeIDOfType_PtrArray_FlMailContactAddress( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_FlMailContactAddress[] outArray = new TypeIDOfType_PtrArray_FlMailContactAddress[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlMailContactAddress();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlMailContactAddress[][] InstArrayTypeIDOfType_PtrArray_FlMailContactAddress( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_FlMailContactAddress[][] outArray = new TypeIDOfType_PtrArray_FlMailContactAddress[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlMailContactAddress[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlMailContactAddress();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlMailContactAddress[][][] InstArrayTypeIDOfType_PtrArray_FlMailContactAddress( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        // The outer array starts with its inner levels null, and the loops fill them level by
        // level. Sizes (2, 3, 4) yield 2 mid arrays, 6 low arrays and 24 instances in total.
        TypeIDOfType_PtrArray_FlMailContactAddress[][][] outArray = new TypeIDOfType_PtrArray_FlMailContactAddress[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlMailContactAddress[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                // Each low-level array is new, so no two [i][j] entries share storage.
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlMailContactAddress[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_FlMailContactAddress();
                }
            }
        }
        return outArray;
    }
}
