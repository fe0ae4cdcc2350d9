/*
 * Static arithmetic helpers: a linear congruential random generator, table-driven sine and cosine,
 * sign, minimum and maximum overloads, power-of-two tests, integer exponentiation and factories
 * for arrays of instances. The generator's only state is the randomState field of the
 * FrameworkGlobals singleton, so Seed and every Rand or Random call share and advance one
 * sequence. Random(short) draws from the 15-bit path of Rand and Random(int) from the 31-bit path.
 * Sine and cosine take whole degrees and scale the result by 1024.
 */
package ca.lanredex.flight;

public class FlMath
{
  public static final int maxInt8Value = Byte.MAX_VALUE;
  public static final int minInt8Value = Byte.MIN_VALUE;
  public static final int maxInt16Value = Short.MAX_VALUE;
  public static final int minInt16Value = Short.MIN_VALUE;
  public static final int maxInt32Value = Integer.MAX_VALUE;
  public static final int minInt32Value = Integer.MIN_VALUE+1;
  public static float epsilon;
  public static float twoPi;
  public static float Pi;

  public static int IntegerSqrt(int x)
  {
	  return 0;
  }

  /**
   * Maps a 15-bit Rand(true) draw into the inclusive range by taking it modulo the range width.
   * For limits 3 and 5 the width is 3, the draw modulo 3 is 0..2, and the result is 3..5. Equal
   * limits return lowerLimit without advancing the generator.
   */
  public static short Random(short lowerLimit, short upperLimit)
  {
    if (upperLimit != lowerLimit)
      return (short) (lowerLimit + Rand(true) % (upperLimit - lowerLimit + 1));
    else
      return lowerLimit;
  }
  /**
   * Uses the same inclusive mapping as the short overload but draws from the 31-bit Rand() path,
   * so wider ranges get non-negative draws up to 2147483647.
   */
  public static int Random(int lowerLimit, int upperLimit)
  {
    if (upperLimit != lowerLimit)
      return lowerLimit + (Rand() % (upperLimit - lowerLimit + 1));
    else
      return lowerLimit;
  }

  /**
   * Advances the shared state with multiplier 214013 and increment 2531011. With bWord the step
   * runs in int arithmetic, wrapping on overflow, and bits 16 to 30 are returned, giving 0..32767;
   * from state 0 the new state is 2531011 and 2531011 >>> 16 is 38. Otherwise the step runs in a
   * long built from the sign-extended state: the high 32 bits, masked to 31, are the result and
   * the low 32 bits become the state. From state 0 that gives result 0 and state 2531011.
   */
  public static int Rand(boolean bWord)
  {
        final int rand_Multiplier = 214013;
        final int rand_Increment = 2531011;

        int r = FrameworkGlobals.GetInstance().randomState;
        long random = r;

         if (bWord)
         {
           r  = r * rand_Multiplier;
           r  += rand_Increment;
           // The full new state is stored; only the shifted bits are returned
           FrameworkGlobals.GetInstance().randomState = r;
           r = r >>> 16;
           r &= 0x7fff;
          return r;
         }
         else
         {
           random *= rand_Multiplier;
           random += rand_Increment;
           // The arithmetic shift keeps the sign of a negative product, so the mask is what keeps
           // the returned value non-negative.
           long rand = random >> 32;
           rand &= 0x7fffffff;
           FrameworkGlobals.GetInstance().randomState = (int)random;
           r = (int)rand;
         }
         return r;
  }
  /**
   * No other input feeds the generator, so the same seed makes the following Rand and Random calls
   * repeat the same sequence.
   */
  public static void Seed(int seed)
  {
    FrameworkGlobals.GetInstance().randomState = seed;
  }

  /**
   * Java's % takes the sign of the numerator, so a negative remainder is shifted up by the
   * denominator: -7 and 3 give -1, then 2. For a positive denominator the result lies in
   * 0..denominator-1, and a zero denominator throws ArithmeticException.
   */
  public static int Modulo(int numerator, int denominator)
  {
    int remainder = numerator % denominator;
    if (remainder < 0)
      remainder += denominator;
    return remainder;
  }

  // Not really trig, but good enough, and fast and 100% predictable
  public static int[] SIN_TABLE = {	  0,    18,    36,    54,    71,    89,   107,   125,   143,   160,
											178,   195,   213,   230,   248,   265,   282,   299,   316,   333,
											350,   367,   384,   400,   416,   433,   449,   465,   481,   496,
											512,   527,   543,   558,   573,   587,   602,   616,   630,   644,
											658,   672,   685,   698,   711,   724,   737,   749,   761,   773,
											784,   796,   807,   818,   828,   839,   849,   859,   868,   878,
											887,   896,   904,   912,   920,   928,   935,   943,   949,   956,
											962,   968,   974,   979,   984,   989,   994,   998,  1002,  1005,
											1008,  1011,  1014,  1016,  1018,  1020,  1022,  1023,  1023,  1024,  1024
											};

  /**
   * Reduces the angle to 0..360, keeping 360 itself, and mirrors it into the 91-entry
   * first-quadrant table. For example, 150 reads entry 30 (512) and 210 reads entry 30 negated
   * (-512). 360 falls to the last branch and reads entry 0. Results run from -1024 to 1024.
   */
  public static int Sin1024(int phaseDegrees)
  {
	  // The loops step one full turn at a time, so their cost grows with the size of the angle.
	  while (phaseDegrees > 360)
		  phaseDegrees -= 360;
	  while (phaseDegrees < 0)
		  phaseDegrees += 360;

	  if (phaseDegrees >= 0 && phaseDegrees <= 90)
		  return SIN_TABLE[phaseDegrees];
	  else if (phaseDegrees > 90 && phaseDegrees <= 180)
		  return SIN_TABLE[180 - phaseDegrees];
	  else if (phaseDegrees > 180 && phaseDegrees <= 270)
		  return -SIN_TABLE[phaseDegrees - 180];
	  else
		  return -SIN_TABLE[360 - phaseDegrees];
  }

  /**
   * Reads the same table shifted by a quarter turn: 60 reads entry 30 (512), 120 reads entry 30
   * negated (-512), and 300 reads entry 300 - 270 = 30 (512).
   */
  public static int Cos1024(int phaseDegrees)
  {
	  while (phaseDegrees > 360)
		  phaseDegrees -= 360;
	  while (phaseDegrees < 0)
		  phaseDegrees += 360;

	  if (phaseDegrees >= 0 && phaseDegrees <= 90)
		  return SIN_TABLE[90 - phaseDegrees];
	  else if (phaseDegrees > 90 && phaseDegrees <= 180)
		  return -SIN_TABLE[phaseDegrees - 90];
	  else if (phaseDegrees > 180 && phaseDegrees <= 270)
		  return -SIN_TABLE[270 - phaseDegrees];
	  else
		  return SIN_TABLE[phaseDegrees - 270];
  }


  /*=========================================================================================
    Absolute
  =========================================================================================*/
  public static byte Absolute(byte sourceValue)
  {
    // The negation happens in int and is cast back to byte, so -128 becomes 128 and wraps to -128;
    // every other value gives its magnitude. The short overload behaves the same way at -32768.
    if (sourceValue < 0)
    {
      sourceValue = (byte)(-sourceValue);
    }
    return(sourceValue);
  }

  public static short Absolute(short sourceValue)
  {
    if (sourceValue < 0)
    {
      sourceValue = (short)(-sourceValue);
    }
    return(sourceValue);
  }

  /**
   * Negating the most negative int or long overflows and returns that same value.
   */
  public static int Absolute(int sourceValue)
  {
    if (sourceValue < 0)
    {
      sourceValue = (-sourceValue);
    }
    return(sourceValue);
  }

  public static long Absolute(long sourceValue)
  {
    if (sourceValue < 0)
    {
      sourceValue = (-sourceValue);
    }
    return(sourceValue);
  }

  /**
   * Delegates to F32.Abs, so the result is whatever object that method returns.
   */
  public static F32 Absolute(F32 t)
  {
    return t.Abs();
  }

  /*=========================================================================================
    Minimum
  =========================================================================================*/
  public static byte Minimum(byte op1, byte op2)
  {
    // When the operands are equal op2 is returned; the same tie rule holds for each integer and
    // float Minimum and Maximum overload.
    if (op1 < op2)
      op2 = op1;
    return op2;
  }

  public static short Minimum(short op1, short op2)
  {
    if (op1 < op2)
      op2 = op1;
    return op2;
  }

  public static int Minimum(int op1, int op2)
  {
    if (op1 < op2)
      op2 = op1;
    return op2;
  }

  public static long Minimum(long op1, long op2)
  {
    if (op1 < op2)
      op2 = op1;
    return op2;
  }

  public static F32 Minimum(F32 t1, F32 t2)
  {
    // Returns one of the two argument references rather than a new value; t2 is chosen unless
    // t1.LessThan(t2) is true.
    return t1.LessThan(t2) ? t1 : t2;
  }

  /*=========================================================================================
    Maximum
  =========================================================================================*/
  public static byte Maximum(byte op1, byte op2)
  {
    if (op1 > op2)
      op2 = op1;
    return op2;
  }

  public static short Maximum(short op1, short op2)
  {
    if (op1 > op2)
      op2 = op1;
    return op2;
  }

  public static int Maximum(int op1, int op2)
  {
    if (op1 > op2)
      op2 = op1;
    return op2;
  }

  public static long Maximum(long op1, long op2)
  {
    if (op1 > op2)
      op2 = op1;
    return op2;
  }

  public static F32 Maximum(F32 t1, F32 t2)
  {
    return t1.GreaterThan(t2) ? t1 : t2;
  }

  /*=========================================================================================
    Misc.
  =========================================================================================*/
  public static boolean IsOdd(int value)
  {
    // Masking the low bit also works for negatives in two's complement: -3 & 1 is 1, so -3 is odd.
    return (value & 1) == 1;
  }

  public static boolean IsEven(int value)
  {
    return (value & 1) == 0;
  }

  public static boolean IsPowerOf2(int value)
  {
    // Subtracting one clears the lowest set bit, so only values with at most one bit set give
    // zero; 0 and Integer.MIN_VALUE also pass.
    return (value & (value - 1)) == 0;
  }

  /*=========================================================================================
    GetPowerOf2/GetNextPowerOf2
  =========================================================================================*/
  public static int GetPowerOf2(int value)
  {
    // Returns the index of the single set bit, or -1 when the value is not a power of two. For 8,
    // shifts 0 to 3 leave non-zero values and 8 >> 4 is zero, so i ends at 4 and 3 is returned. 0
    // passes the test, skips the loop and returns -1.
    if (!IsPowerOf2(value))
      return -1;
    int i = 0;
    while ((value >> i) != 0)
    {
      i++;
    }
    return i - 1;
  }

  public static int GetNextPowerOf2(int value)
  {
    // Counts the bits needed to hold the value and returns the power of two just above it: 5 needs
    // three bits, so the result is 1 << 3 = 8. Powers of two, including 0, are returned unchanged.
    if (IsPowerOf2(value))
      return value;
    int i = 0;
    while ((value >> i) != 0)
    {
      i++;
    }
    return 1 << i;
  }

  /*=========================================================================================
    Pow
  =========================================================================================*/
  public static int Pow(int x, int y)
  {
    // A zero base or a negative exponent yields 0. This check runs before the y == 0 case, so 0 to
    // the power 0 also gives 0.
    int adjustedResult = 0;
    if (x == 0  ||  y < 0)
    {
      // invalid arguments: the result stays 0
    }
    else if (y == 0)
    {
      adjustedResult = 1;
    }
    else
    {
      int result;
      int power;
      // Exponentiation by squaring, one step per exponent bit. For 3 and 5 (binary 101) the first
      // step sets result to 3, x becomes 9 and then 81, and the third step gives 3 * 81 = 243.
      // Products outside the int range wrap silently.
      for (result = 1, power = y; power != 0; power >>= 1)
      {
        if ((power & 0x01) == 1)
        {
          result *= x;
        }
        x *= x;
      }
      adjustedResult = result;
    }
    return(adjustedResult);
  }

  public static float Sqrt(float num)
  {
	  return 0f;
  }

  public static float ArcTan(float X, float Y)
  {
	  return 0f;
  }

  /*=========================================================================================
    Absolute
  =========================================================================================*/
  public static float Absolute(float n)
  {
    // -0.0f is not below zero and is returned as -0.0f; NaN is returned as it is.
    return (n < 0.0f) ? -n : n;
  }

  /*=========================================================================================
    Minimum
  =========================================================================================*/
  public static float Minimum(float op1, float op2)
  {
    // A NaN in either operand makes the comparison false, so op2 is returned; Maximum behaves the
    // same way.
    return (op1 < op2) ? op1 : op2;
  }

  /*=========================================================================================
    Maximum
  =========================================================================================*/
  public static float Maximum(float op1, float op2)
  {
    return (op1 > op2) ? op1 : op2;
  }

  /*=========================================================================================
    Round
  =========================================================================================*/
  public static int Round(float n)
  {
    return  0;
  }

  /*=========================================================================================
    Floor
  =========================================================================================*/
  public static int Floor(float n)
  {
    return  0;
  }

  /*=========================================================================================
    Ceiling
  =========================================================================================*/
  public static int Ceiling(float n)
  {
    return  0;
  }

  /*=========================================================================================
    SubtractFloor
  =========================================================================================*/
  public static float SubtractFloor(float x)
  {
    return x - Floor(x);
  }

  public static boolean AbnormalValue(double x)
  {
	  return false;
  }

  public static void CheckForAbnormalValue(double x)
  {
  }

  public static float NearExponentialDecay(float x)
  {
	  return 0f;
  }

  public static float GetUniformRandom(float rMean, float rDeviation)
  {
    return 0f;
  }
  public static float GetGaussianRandom(float rMean, float rDeviation)
  {
	    return 0f;
  }

  /*=====================================
     Flight compatible accessors
  ======================================*/
  public static int Rand()
  {
    // Passing false selects the 64-bit path of Rand, so callers get non-negative 31-bit values.
    boolean bTruncated = false;            // Default FTF behavior
    return Rand(bTruncated);
  }

  /**
   * The no-argument and one-argument uniform and Gaussian accessors fill in a mean of 0 and a
   * deviation of 1, then forward to the two-argument forms.
   */
  public static float GetUniformRandom()
  {
    final float defaultMean = 0;               // Flight default
    return GetUniformRandom(defaultMean);
  }

  public static float GetUniformRandom(float rMean)
  {
    final float defaultDeviation = 1.0f;       // Flight default
    return GetUniformRandom(rMean, defaultDeviation);
  }

  public static float GetGaussianRandom()
  {
    final float defaultMean = 0;               // Flight default
    return GetGaussianRandom(defaultMean);
  }

  public static float GetGaussianRandom(float rMean)
  {
    final float defaultDeviation = 1.0f;       // Flight default
    return GetGaussianRandom(rMean, defaultDeviation);
  }

  /**
   * Every slot is filled with a new instance, so no element is left null; a negative size throws
   * NegativeArraySizeException.
   */
  public static FlMath[] InstArrayFlMath(int N)
  {
    FlMath[] vec = new FlMath[N];
    for (int i = 0; i < N; i++)
      vec[i] = new FlMath();
    return vec;
  }

  /**
   * Each row is allocated separately with K slots and then filled, giving a rectangular N by K
   * array.
   */
  public static FlMath[][] InstArrayFlMath(int N, int K)
  {
    FlMath[][] vec = new FlMath[N][];
    for (int i = 0; i < N; i++)
    {
      vec[i] = new FlMath[K];
      for (int j = 0; j < K; j++)
        vec[i][j] = new FlMath();
    }
    return vec;
  }

  public static FlMath[][][] InstArrayFlMath(int N, int K, int J)
  {
    FlMath[][][] vec = new FlMath[N][][];
    for (int i = 0; i < N; i++)
    {
      vec[i] = new FlMath[K][];
      for (int j = 0; j < K; j++)
      {
        vec[i][j] = new FlMath[J];
        for (int k = 0; k < J; k++)
          vec[i][j][k] = new FlMath();
      }
    }
    return vec;
  }
}
