/*
 * Defines two byte bounds and three static builders that return one-, two- or three-dimensional
 * arrays of this class. Each cell gets a freshly constructed object rather than being left null.
 * No instance fields are declared, so the objects carry nothing but identity, and a caller's work
 * is only choosing the sizes.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FlMailContact
{
    /**
     * The bounds run from -1 up to 127, the largest value a byte can hold, so together they span
     * 129 values.
     */
    public static final byte minId = -1;
    public static final byte maxId = 127;

    public static TypeIDOfType_PtrArray_FlMailContact[] InstArrayTypeIDOfType_PtrArray_FlMailContact( int sizeOfArray )
    {
        // A negative sizeOfArray throws NegativeArraySizeException here, while zero returns an
        // empty array.
        TypeIDOfType_PtrArray_FlMailContact[] outArray = new TypeIDOfType_PtrArray_FlMailContact[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlMailContact();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlMailContact[][] InstArrayTypeIDOfType_PtrArray_FlMailContact( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_FlMailContact[][] outArray = new TypeIDOfType_PtrArray_FlMailContact[ sizeOfArraySlow ][];
        // If sizeOfArraySlow is 0 this loop never runs, so sizeOfArrayFast is never used and even
        // a negative value goes unchecked.
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlMailContact[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlMailContact();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlMailContact[][][] InstArrayTypeIDOfType_PtrArray_FlMailContact( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_FlMailContact[][][] outArray = new TypeIDOfType_PtrArray_FlMailContact[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlMailContact[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlMailContact[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_FlMailContact();
                }
            }
        }
        return outArray;
    }
}
