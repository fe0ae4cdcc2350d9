/*
 * Groups a pair of unequal byte type-id constants with factory overloads that return one-, two- or
 * three-dimensional arrays in which every slot holds a new instance.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Array_FMat44 {
    /**
     * typeIdAlias holds 127 and typeId holds -1; comparing typeId with the int literal 255 is
     * false, because the byte widens to -1.
     */
    public static final byte typeIdAlias = 127;
    public static final byte typeId = -1;

    public static TypeIDOfType_Array_FMat44[] InstArrayTypeIDOfType_Array_FMat44(final int size) {
        final TypeIDOfType_Array_FMat44[] __out = new TypeIDOfType_Array_FMat44[size];
        for (int __i = 0; __i < size; __i++) {
            __out[__i] = new TypeIDOfType_Array_FMat44();
        }
        return __out;
    }

    /**
     * Cost grows with size1 times size2: sizes 10 and 10 make one outer array, ten rows and 100
     * objects; a negative size1 throws before any row exists.
     */
    public static TypeIDOfType_Array_FMat44[][] InstArrayTypeIDOfType_Array_FMat44(final int size1, final int size2) {
        final TypeIDOfType_Array_FMat44[][] __out = new TypeIDOfType_Array_FMat44[size1][];
        for (int __i = 0; __i < size1; __i++) {
            __out[__i] = new TypeIDOfType_Array_FMat44[size2];
            for (int __j = 0; __j < size2; __j++) {
                __out[__i][__j] = new TypeIDOfType_Array_FMat44();
            }
        }
        return __out;
    }

    public static TypeIDOfType_Array_FMat44[][][] InstArrayTypeIDOfType_Array_FMat44(final int size1, final int size2, final int size3) {
        final TypeIDOfType_Array_FMat44[][][] __out = new TypeIDOfType_Array_FMat44[size1][][];
        for (int __i = 0; __i < size1; __i++) {
            __out[__i] = new TypeIDOfType_Array_FMat44[size2][];
            for (int __j = 0; __j < size2; __j++) {
                __out[__i][__j] = new TypeIDOfType_Array_FMat44[size3];
                for (int __k = 0; __k < size3; __k++) {
                    __out[__i][__j][__k] = new TypeIDOfType_Array_FMat44();
                }
            }
        }
        return __out;
    }
}
