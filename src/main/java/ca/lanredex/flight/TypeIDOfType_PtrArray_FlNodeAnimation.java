/*
 * Declares a pair of byte limits plus three static helpers that build nested arrays of this class
 * one, two or three levels deep. Every element is replaced by a new object, so a caller can index
 * any slot without a null check. With no instance fields, the objects hold no data of their own.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FlNodeAnimation
{
    /**
     * minId and maxId are both 108, giving a range of exactly one value.
     */
    public static final byte minId = 108; // (byte)0x6C
    public static final byte maxId = 108; // (byte)0x6C

    public static TypeIDOfType_PtrArray_FlNodeAnimation[] InstArrayTypeIDOfType_PtrArray_FlNodeAnimation( int sizeOfArray )
    {
        // The array starts with all slots null; the loop then fills each one, and zero length
        // skips it.
        TypeIDOfType_PtrArray_FlNodeAnimation[] outArray = new TypeIDOfType_PtrArray_FlNodeAnimation[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlNodeAnimation();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlNodeAnimation[][] InstArrayTypeIDOfType_PtrArray_FlNodeAnimation( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        // Only the outer level is sized here, and each row gets its own array in the loop. If
        // sizeOfArraySlow is 0, the second size is never evaluated.
        TypeIDOfType_PtrArray_FlNodeAnimation[][] outArray = new TypeIDOfType_PtrArray_FlNodeAnimation[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlNodeAnimation[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlNodeAnimation();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlNodeAnimation[][][] InstArrayTypeIDOfType_PtrArray_FlNodeAnimation( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_FlNodeAnimation[][][] outArray = new TypeIDOfType_PtrArray_FlNodeAnimation[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlNodeAnimation[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                // For sizes (2, 2, 5), this line runs 4 times and the innermost loop creates 20
                // objects.
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlNodeAnimation[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_FlNodeAnimation();
                }
            }
        }
        return outArray;
    }
}
