/*
 * Supplies two byte constants and three static array builders for this class, for one, two and
 * three dimensions. Each builder allocates the nested arrays level by level and puts a distinct
 * new instance in every slot. The class declares no instance fields, so the instances are
 * interchangeable except by reference.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FlSoundBank
{
    /**
     * minId is -1 and maxId is 127, the byte maximum, so the range covers 129 values.
     */
    public static final byte minId = -1;
    public static final byte maxId = 127;

    /**
     * Negative sizes fail with NegativeArraySizeException before any instance is made; zero yields
     * an empty array.
     */
    public static TypeIDOfType_PtrArray_FlSoundBank[] InstArrayTypeIDOfType_PtrArray_FlSoundBank( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_FlSoundBank[] outArray = new TypeIDOfType_PtrArray_FlSoundBank[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlSoundBank();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlSoundBank[][] InstArrayTypeIDOfType_PtrArray_FlSoundBank( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_FlSoundBank[][] outArray = new TypeIDOfType_PtrArray_FlSoundBank[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlSoundBank[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlSoundBank();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlSoundBank[][][] InstArrayTypeIDOfType_PtrArray_FlSoundBank( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_FlSoundBank[][][] outArray = new TypeIDOfType_PtrArray_FlSoundBank[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            // When sizeOfArrayMid is 0, each outer slot holds an empty array and sizeOfArrayLow is
            // never read.
            outArray[ i ] = new TypeIDOfType_PtrArray_FlSoundBank[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlSoundBank[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_FlSoundBank();
                }
            }
        }
        return outArray;
    }
}
