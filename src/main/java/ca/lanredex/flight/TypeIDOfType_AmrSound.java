/*
 * Pairs two byte type-id constants with overloaded factories that build one-, two- or
 * three-dimensional arrays of new instances of this class, chosen by how many sizes are passed.
 */
package ca.lanredex.flight;

public class TypeIDOfType_AmrSound {
    /**
     * Both constants hold 78; being static final compile-time constants, they are inlined into
     * classes that read them, so a change here needs those classes recompiled.
     */
    public static final byte typeIdAlias = 78;
    public static final byte typeId = 78;

    /**
     * Every slot receives its own new object instead of null; size 0 yields an empty array and a
     * negative size throws NegativeArraySizeException.
     */
    public static TypeIDOfType_AmrSound[] InstArrayTypeIDOfType_AmrSound(final int size) {
        final TypeIDOfType_AmrSound[] __out = new TypeIDOfType_AmrSound[size];
        for (int __i = 0; __i < size; __i++) {
            __out[__i] = new TypeIDOfType_AmrSound();
        }
        return __out;
    }

    public static TypeIDOfType_AmrSound[][] InstArrayTypeIDOfType_AmrSound(final int size1, final int size2) {
        final TypeIDOfType_AmrSound[][] __out = new TypeIDOfType_AmrSound[size1][];
        for (int __i = 0; __i < size1; __i++) {
            __out[__i] = new TypeIDOfType_AmrSound[size2];
            for (int __j = 0; __j < size2; __j++) {
                __out[__i][__j] = new TypeIDOfType_AmrSound();
            }
        }
        return __out;
    }

    public static TypeIDOfType_AmrSound[][][] InstArrayTypeIDOfType_AmrSound(final int size1, final int size2, final int size3) {
        final TypeIDOfType_AmrSound[][][] __out = new TypeIDOfType_AmrSound[size1][][];
        for (int __i = 0; __i < size1; __i++) {
            __out[__i] = new TypeIDOfType_AmrSound[size2][];
            for (int __j = 0; __j < size2; __j++) {
                __out[__i][__j] = new TypeIDOfType_AmrSound[size3];
                for (int __k = 0; __k < size3; __k++) {
                    __out[__i][__j][__k] = new TypeIDOfType_AmrSound();
                }
            }
        }
        return __out;
    }
}
