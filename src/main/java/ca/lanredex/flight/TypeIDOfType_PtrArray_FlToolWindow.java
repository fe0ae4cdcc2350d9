/*
 * Declares two byte bounds and three static methods that allocate arrays of this class of depth
 * one, two or three. The loops set every slot to its own new instance, so callers never find null.
 * The class has no instance fields, so what the arrays carry is their shape and object identities.
 */
package ca.lanredex.flight;

public class TypeIDOfType_PtrArray_FlToolWindow
{
    /**
     * The bounds span -1 through 127; 127 is the largest byte, so every byte at or above -1 falls
     * inside.
     */
    public static final byte minId = -1;
    public static final byte maxId = 127;

    public static TypeIDOfType_PtrArray_FlToolWindow[] InstArrayTypeIDOfType_PtrArray_FlToolWindow( int sizeOfArray )
    {
        TypeIDOfType_PtrArray_FlToolWindow[] outArray = new TypeIDOfType_PtrArray_FlToolWindow[ sizeOfArray ];
        for ( int i = 0; i < sizeOfArray; i++ )
        {
            // Each iteration calls the implicit no-argument constructor, giving sizeOfArray
            // distinct objects.
            outArray[ i ] = new TypeIDOfType_PtrArray_FlToolWindow();
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlToolWindow[][] InstArrayTypeIDOfType_PtrArray_FlToolWindow( int sizeOfArraySlow,
            int sizeOfArrayFast )
    {
        TypeIDOfType_PtrArray_FlToolWindow[][] outArray = new TypeIDOfType_PtrArray_FlToolWindow[ sizeOfArraySlow ][];
        for ( int i = 0; i < sizeOfArraySlow; i++ )
        {
            // A negative sizeOfArrayFast throws here, but only if sizeOfArraySlow is above 0.
            outArray[ i ] = new TypeIDOfType_PtrArray_FlToolWindow[ sizeOfArrayFast ];
            for ( int j = 0; j < sizeOfArrayFast; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlToolWindow();
            }
        }
        return outArray;
    }

    public static TypeIDOfType_PtrArray_FlToolWindow[][][] InstArrayTypeIDOfType_PtrArray_FlToolWindow( int sizeOfArrayHigh,
            int sizeOfArrayMid, int sizeOfArrayLow )
    {
        TypeIDOfType_PtrArray_FlToolWindow[][][] outArray = new TypeIDOfType_PtrArray_FlToolWindow[ sizeOfArrayHigh ][][];
        for ( int i = 0; i < sizeOfArrayHigh; i++ )
        {
            outArray[ i ] = new TypeIDOfType_PtrArray_FlToolWindow[ sizeOfArrayMid ][];
            for ( int j = 0; j < sizeOfArrayMid; j++ )
            {
                outArray[ i ][ j ] = new TypeIDOfType_PtrArray_FlToolWindow[ sizeOfArrayLow ];
                for ( int k = 0; k < sizeOfArrayLow; k++ )
                {
                    outArray[ i ][ j ][ k ] = new TypeIDOfType_PtrArray_FlToolWindow();
                }
            }
        }
        return outArray;
    }
}
