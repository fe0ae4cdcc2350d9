/*
 * Carries two differing byte type-id constants and overloaded factories that return arrays of one,
 * two or three dimensions whose every slot holds a fresh instance.
 */
package ca.lanredex.flight;

public class TypeIDOfType_AndroidNativeSoundImp {
    /**
     * typeIdAlias is 127 while typeId is -1, so the two are not interchangeable; widening typeId
     * to int gives -1, and only masking with 0xFF gives 255.
     */
    public static final byte typeIdAlias = 127;
    public static final byte typeId = -1;

    public static TypeIDOfType_AndroidNativeSoundImp[] InstArrayTypeIDOfType_AndroidNativeSoundImp(final int size) {
        final TypeIDOfType_AndroidNativeSoundImp[] __out = new TypeIDOfType_AndroidNativeSoundImp[size];
        for (int __i = 0; __i < size; __i++) {
            __out[__i] = new TypeIDOfType_AndroidNativeSoundImp();
        }
        return __out;
    }

    /**
     * Rows are allocated one by one, so no two rows share storage; sizes 2 and 3 give two rows and
     * six distinct objects, while size1 of 0 returns at once without ever checking size2.
     */
    public static TypeIDOfType_AndroidNativeSoundImp[][] InstArrayTypeIDOfType_AndroidNativeSoundImp(final int size1, final int size2) {
        final TypeIDOfType_AndroidNativeSoundImp[][] __out = new TypeIDOfType_AndroidNativeSoundImp[size1][];
        for (int __i = 0; __i < size1; __i++) {
            __out[__i] = new TypeIDOfType_AndroidNativeSoundImp[size2];
            for (int __j = 0; __j < size2; __j++) {
                __out[__i][__j] = new TypeIDOfType_AndroidNativeSoundImp();
            }
        }
        return __out;
    }

    public static TypeIDOfType_AndroidNativeSoundImp[][][] InstArrayTypeIDOfType_AndroidNativeSoundImp(final int size1, final int size2, final int size3) {
        final TypeIDOfType_AndroidNativeSoundImp[][][] __out = new TypeIDOfType_AndroidNativeSoundImp[size1][][];
        for (int __i = 0; __i < size1; __i++) {
            __out[__i] = new TypeIDOfType_AndroidNativeSoundImp[size2][];
            for (int __j = 0; __j < size2; __j++) {
                __out[__i][__j] = new TypeIDOfType_AndroidNativeSoundImp[size3];
                for (int __k = 0; __k < size3; __k++) {
                    __out[__i][__j][__k] = new TypeIDOfType_AndroidNativeSoundImp();
                }
            }
        }
        return __out;
    }
}
