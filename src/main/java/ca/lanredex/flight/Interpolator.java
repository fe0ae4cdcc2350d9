/*
 * Blends two 16.16 fixed-point F32 values by a parameter t, where t.value 65536 stands for 1. The
 * blend is linear, uses t squared (ease in) or uses (1 - t) squared (ease out). The byte constants
 * name interpolation modes, but none of the methods here read them.
 */
package ca.lanredex.flight;

public class Interpolator{

	public static final byte STEP = 0;
	public static final byte LINEAR = 1;
	public static final byte SPLINE = 2;
	public static final byte SLERP = 3;
	public static final byte SQUAD = 4;
	public static final byte EASEIN = 5;
	public static final byte EASEOUT = 6;

	// s * (1 - t) + e * t in 16.16 fixed point
	public static F32 InterpolateLinear(F32 s, F32 e, F32 t)
	{
		// Example: s = 1.0 (65536), e = 3.0 (196608) and t = 0.5 (32768) give 65536*32768 +
		// 196608*32768 = 8589934592, and shifting right by 16 gives 131072, which is 2.0.
		long f = s.value;
		long inv_f = 65536L - t.value;
		f = f * inv_f;

		long f1 = e.value;
		// The cast makes the multiply 64-bit; a 32-bit product of two 16.16 values would overflow.
		f1 = (long) e.value * t.value;
		f = f + f1;
		f = f >> 16;
		return new F32((int)f, 16);
	}

	// s * (1 - t*t) + e * t*t in 16.16 fixed point
	public static F32 InterpolateEaseIn(F32 s, F32 e, F32 t)
	{
		// t = 0.5 gives 32768*32768 >> 16 = 16384, which is 0.25.
		long squareOfT = (long) t.value * t.value >> 16;
		long f = s.value * (65536L - squareOfT);

		long f1 = e.value * squareOfT;

		long res = f + f1;
		return new F32((int)(res >> 16), 16);

	}

	public static F32 InterPolateEaseOut(F32 s, F32 e, F32 t)
	{
		// The weight of s is (1 - t) squared, which is 16384 (0.25) for t = 0.5, so e already gets
		// 0.75 at the midpoint.
		long invSquareOfT = (65536L - t.value) * (65536L - t.value) >> 16;

		long f = s.value * invSquareOfT;

		long f1 = e.value * (65536L - invSquareOfT);

		// + binds tighter than >>, so the sum is shifted before truncation to int.
		return new F32((int)(f + f1 >> 16), 16);
	}

    public static Interpolator[] InstArrayInterpolator(int size)
	{
		Interpolator[] retValue;
		retValue = new Interpolator[size];
		for (int ii = 0; ii < size; ii++) {
			retValue[ii] = new Interpolator();
		}
		return retValue;
	}

	public static Interpolator[][] InstArrayInterpolator(int size1, int size2)
	{
		Interpolator[][] retValue;
		retValue = new Interpolator[size1][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new Interpolator[size2];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new Interpolator();
			}
		}
		return retValue;
	}

	public static Interpolator[][][] InstArrayInterpolator(int size1, int size2, int size3)
	{
		Interpolator[][][] retValue;
		retValue = new Interpolator[size1][][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new Interpolator[size2][];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new Interpolator[size3];
				for (int kk = 0; kk < size3; kk++) {
					retValue[ii][jj][kk] = new Interpolator();
				}
			}
		}
		return retValue;
	}

	}
