/*
 * Carries a one-value pair of byte bounds and three static factories returning one-, two- and
 * three-level arrays of this class. Every slot is filled with a newly built instance, so arrays
 * come back fully populated with no null or repeated references. The class has no instance fields,
 * so the instances serve only as distinct objects.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_KeyFrameSequence
{
    /**
     * Both bounds equal 105, so the range contains only that value.
     */
    public static final byte minId = 105; // (byte)0x69
    public static final byte maxId = 105; // (byte)0x69

    public static TypeIDOfType_PtrArray_KeyFrameSequence[] InstArrayTypeIDOfType_PtrArray_KeyFrameSequence( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_KeyFrameSequence[] outArray = new TypeIDOfType_PtrArray_KeyFrameSequence[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_KeyFrameSequence();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_KeyFrameSequence[][] InstArrayTypeIDOfType_PtrArray_KeyFrameSequence(
            int sizeOfArraySlow, int sizeOfArrayFast )
    {
        // The outer array is allocated first with null rows, and the loop assigns each row a new
        // array of sizeOfArrayFast. For (2, 4), this builds 2 rows and 8 instances.
        TypeIDOfType_PtrArray_KeyFrameSequence[][] outArray = new TypeIDOfType_PtrArray_KeyFrameSequence[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_KeyFrameSequence[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_KeyFrameSequence();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_KeyFrameSequence[][][] InstArrayTypeIDOfType_PtrArray_KeyFrameSequence(
            int sizeOfArrayHigh, int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_KeyFrameSequence[][][] outArray = new TypeIDOfType_PtrArray_KeyFrameSequence[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            // Each outer slot gets a fresh mid-level array, so changing one never affects another.
            outArray[ i ] = new TypeIDOfType_PtrArray_KeyFrameSequence[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_KeyFrameSequence[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_KeyFrameSequence();
                }
            }
        }
        return outArray;
    }
}
