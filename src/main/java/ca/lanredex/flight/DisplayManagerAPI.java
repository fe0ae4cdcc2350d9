/*
 * Byte codes naming display backends, numbered 0 through 7, with helpers that build arrays of
 * instances.
 */
package ca.lanredex.flight;

public class DisplayManagerAPI {
/**
 * Each backend has its own value; a new one needs an unused code.
 */
public static final byte apiNone		= 0;
public static final byte apiGDI 		= 1;
public static final byte apiGAPI 		= 2;
public static final byte apiSymbian 	= 3;
public static final byte apiMac		= 4;
public static final byte apiBrew		= 5;
public static final byte apiOpenGL		= 6;
public static final byte apiJ2ME		= 7;

/* static arrays */

public static DisplayManagerAPI[] InstArrayDisplayManagerAPI(int size)
{
	DisplayManagerAPI[] res = new DisplayManagerAPI[size];
	for (int i = 0; i < size; i++)
		res[i] = new DisplayManagerAPI();
	return res;
}

public static DisplayManagerAPI[][] InstArrayDisplayManagerAPI(int dim1, int dim2)
{
	DisplayManagerAPI[][] res = new DisplayManagerAPI[dim1][];
	for (int i = 0; i < dim1; i++)
		res[i] = InstArrayDisplayManagerAPI(dim2);
	return res;
}

/**
 * Built from the lower-dimension overloads, so (2, 2, 2) gives 8 distinct instances with no slot
 * left null.
 */
public static DisplayManagerAPI[][][] InstArrayDisplayManagerAPI(int dim1, int dim2, int dim3)
{
	DisplayManagerAPI[][][] res = new DisplayManagerAPI[dim1][][];
	for (int i = 0; i < dim1; i++)
		res[i] = InstArrayDisplayManagerAPI(dim2, dim3);
	return res;
}

} // end class DisplayManagerAPI
