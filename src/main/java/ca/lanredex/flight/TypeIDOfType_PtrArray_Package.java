/*
 * Pairs two byte constants with three static factories that allocate one-, two- and
 * three-dimensional arrays of this class. Each factory populates every slot with its own new
 * instance, so no null or shared references appear. Lacking instance fields, the objects differ
 * only in identity.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_Package
{
    /**
     * minId -1 and maxId 127 give an inclusive range of 129 values topped by Byte.MAX_VALUE.
     */
    public static final byte minId = -1;
    public static final byte maxId = 127;

    /**
     * A negative size throws NegativeArraySizeException, and zero returns an empty array.
     */
    public static TypeIDOfType_PtrArray_Package[] InstArrayTypeIDOfType_PtrArray_Package( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_Package[] outArray = new TypeIDOfType_PtrArray_Package[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_Package();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_Package[][] InstArrayTypeIDOfType_PtrArray_Package( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_Package[][] outArray = new TypeIDOfType_PtrArray_Package[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_Package[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_Package();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_Package[][][] InstArrayTypeIDOfType_PtrArray_Package( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_Package[][][] outArray = new TypeIDOfType_PtrArray_Package[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            // When sizeOfArrayHigh is 0 this loop never runs, and the other two sizes are never
            // checked.
            outArray[ i ] = new TypeIDOfType_PtrArray_Package[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_Package[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_Package();
                }
            }
        }
        return outArray;
    }
}
