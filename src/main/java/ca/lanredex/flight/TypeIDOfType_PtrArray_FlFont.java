/*
 * Keeps a pair of byte constants and offers three static factories that build one-, two- and
 * three-level arrays of this class. Every slot holds its own new instance, so no slot is null. The
 * class declares no instance fields, so these instances differ only by identity.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FlFont
{
    /**
     * Both bounds are 95, so the range they describe holds that single value.
     */
    public static final byte minId = 95; // (byte)0x5F
    public static final byte maxId = 95; // (byte)0x5F

    /**
     * Returns sizeOfArray distinct instances. Zero gives an empty array, and a negative size
     * throws NegativeArraySizeException at the allocation.
     */
    public static TypeIDOfType_PtrArray_FlFont[] InstArrayTypeIDOfType_PtrArray_FlFont( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_FlFont[] outArray = new TypeIDOfType_PtrArray_FlFont[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlFont();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlFont[][] InstArrayTypeIDOfType_PtrArray_FlFont( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_FlFont[][] outArray = new TypeIDOfType_PtrArray_FlFont[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            // Each row is a separate array, so the result is rectangular and rows can be swapped
            // one by one. Sizes (2, 3) give 6 instances.
            outArray[ i ] = new TypeIDOfType_PtrArray_FlFont[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlFont();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlFont[][][] InstArrayTypeIDOfType_PtrArray_FlFont( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_FlFont[][][] outArray = new TypeIDOfType_PtrArray_FlFont[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlFont[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlFont[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_FlFont();
                }
            }
        }
        return outArray;
    }
}
