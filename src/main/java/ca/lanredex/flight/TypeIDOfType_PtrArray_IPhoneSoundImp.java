/*
 * Bundles two byte constants with three static builders that create arrays of this class in one,
 * two or three dimensions. Each builder allocates the outer array first, then the inner ones, and
 * places a fresh instance in every innermost slot. Since the class has no instance fields, the
 * instances differ only by reference.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_IPhoneSoundImp
{
    /**
     * minId -1 and maxId 127 bound a 129-value range whose top is Byte.MAX_VALUE.
     */
    public static final byte minId = -1;
    public static final byte maxId = 127;

    public static TypeIDOfType_PtrArray_IPhoneSoundImp[] InstArrayTypeIDOfType_PtrArray_IPhoneSoundImp( int sizeOfArray )
    {
        // Zero length gives an empty array, and a negative length throws
        // NegativeArraySizeException.
        TypeIDOfType_PtrArray_IPhoneSoundImp[] outArray = new TypeIDOfType_PtrArray_IPhoneSoundImp[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_IPhoneSoundImp();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_IPhoneSoundImp[][] InstArrayTypeIDOfType_PtrArray_IPhoneSoundImp( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_IPhoneSoundImp[][] outArray = new TypeIDOfType_PtrArray_IPhoneSoundImp[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_IPhoneSoundImp[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_IPhoneSoundImp();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_IPhoneSoundImp[][][] InstArrayTypeIDOfType_PtrArray_IPhoneSoundImp( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        // The instance count is the product of the three sizes, so (3, 4, 5) gives 60. If any size
        // is 0, no instances are made and the later sizes may go unread.
        TypeIDOfType_PtrArray_IPhoneSoundImp[][][] outArray = new TypeIDOfType_PtrArray_IPhoneSoundImp[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_IPhoneSoundImp[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_IPhoneSoundImp[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_IPhoneSoundImp();
                }
            }
        }
        return outArray;
    }
}
