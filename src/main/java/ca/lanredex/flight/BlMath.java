/*
 * Collects static numeric helpers: int and long sign, min, max, power and parity tests done with
 * comparisons and bit operations, plus float wrappers over java.lang.Math that compute in double
 * and cast back. Float constants for fractions of pi and for degree-radian conversion are
 * single-precision approximations, four of them assigned in the static initializer. The array
 * helpers only construct instances; every other member is static.
 */
package ca.lanredex.flight;

public class BlMath {
   /**
    * Assigned in the static block further down, when the class is initialized.
    */
   public static float DEGREES_PER_RADIAN;
   public static float RADIANS_PER_DEGREE;
   public static float QUARTER_PI;
   public static float HALF_PI;
   public static float THREE_QUARTER_PI = 2.3561945F;
   public static float PI = 3.1415927F;
   public static float TWO_PI = 6.2831855F;
   public static float E = 2.7182817F;

   public static int Abs(int pValue) {
      return Math.abs(pValue);
   }

   public static long Abs(long pValue) {
      return Math.abs(pValue);
   }

   public static int Signum(int pValue) {
      // Branch-free sign: the first term is 1 for positive values and the second is -1 for
      // negative ones. For 5, -5>>31 is -1 and masked to 1, while 5>>31 is 0, giving 1; for -3 the
      // terms are 0 and -1, giving -1; 0 gives 0.
      return -pValue >> 31 & 1 | -(pValue >> 31 & 1);
   }

   public static long Signum(long pValue) {
      return -pValue >> 63 & 1L | -(pValue >> 63 & 1L);
   }

   public static int Min(int pX, int pY) {
      if(pX < pY) {
         pY = pX;
      }

      return pY;
   }

   public static long Min(long pX, long pY) {
      if(pX < pY) {
         pY = pX;
      }

      return pY;
   }

   /**
    * Reads pArray[0] before looking at pElementCount, so the array must hold at least one element;
    * a count of 0 or 1 returns that first element.
    */
   public static int Min(int[] pArray, int pElementCount) {
      int result = pArray[0];

      for(int i = 1; i < pElementCount; ++i) {
         result = Min(result, pArray[i]);
      }

      return result;
   }

   public static long Min(long[] pArray, int pElementCount) {
      long result = pArray[0];

      for(int i = 1; i < pElementCount; ++i) {
         result = Min(result, pArray[i]);
      }

      return result;
   }

   public static int Max(int pX, int pY) {
      if(pX > pY) {
         pY = pX;
      }

      return pY;
   }

   public static long Max(long pX, long pY) {
      if(pX > pY) {
         pY = pX;
      }

      return pY;
   }

   public static int Max(int[] pArray, int pElementCount) {
      int result = pArray[0];

      for(int i = 1; i < pElementCount; ++i) {
         result = Max(result, pArray[i]);
      }

      return result;
   }

   public static long Max(long[] pArray, int pElementCount) {
      long result = pArray[0];

      for(int i = 1; i < pElementCount; ++i) {
         result = Max(result, pArray[i]);
      }

      return result;
   }

   /**
    * Square-and-multiply: each set bit of pPower multiplies result by the current square. For
    * Pow(10,3), power 3 gives result 10 and square 100, then power 1 gives result 1000. Base 0 or
    * a negative power returns 0, so Pow(0,0) is 0; overflow wraps as int multiplication does.
    */
   public static int Pow(int pNumber, int pPower) {
      if(pNumber == 0 || pPower < 0) {
         return 0;
      } else if(pPower == 0) {
         return 1;
      } else {
         int result = 1;

         while(pPower != 0) {
            if(1 == (pPower & 1)) {
               result *= pNumber;
            }

            pNumber *= pNumber;
            pPower >>= 1;
         }

         return result;
      }
   }

   /**
    * Same algorithm in long arithmetic, with the zero-base and negative-power cases tested in one
    * condition.
    */
   public static long Pow(long pNumber, long pPower) {
      if(pPower >= 0L && pNumber != 0L) {
         if(pPower == 0L) {
            return 1L;
         } else {
            long result = 1L;

            while(pPower != 0L) {
               if(0L != (pPower & 1L)) {
                  result *= pNumber;
               }

               pNumber *= pNumber;
               pPower >>= 1;
            }

            return result;
         }
      } else {
         return 0L;
      }
   }

   /**
    * Masking the low bit works for negatives too, since two's complement keeps an odd number's low
    * bit set: IsOdd(-3) is true.
    */
   public static boolean IsOdd(int pValue) {
      return (pValue & 1) == 1;
   }

   public static boolean IsOdd(long pValue) {
      return (pValue & 1L) == 1L;
   }

   public static boolean IsEven(int pValue) {
      return (pValue & 1) == 0;
   }

   public static boolean IsEven(long pValue) {
      return (pValue & 1L) == 0L;
   }

   /**
    * pValue & (pValue - 1) clears the lowest set bit, leaving 0 only when one bit was set, so 8
    * gives true and 6 false; 0 also gives true.
    */
   public static boolean IsPower2(int pValue) {
      return (pValue & pValue - 1) == 0;
   }

   public static boolean IsPower2(long pValue) {
      return (pValue & pValue - 1L) == 0L;
   }

   public static float Abs(float pValue) {
      return Math.abs(pValue);
   }

   public static float Signum(float pValue) {
      // Returns the argument itself for zero and NaN, so -0.0 and NaN pass through unchanged.
      return pValue < 0.0F?-1.0F:(pValue > 0.0F?1.0F:pValue);
   }

   public static float Min(float pX, float pY) {
      return Math.min(pX, pY);
   }

   public static float Min(float[] pArray, int pSize) {
      float result = pArray[0];

      for(int i = 1; i < pSize; ++i) {
         result = Min(result, pArray[i]);
      }

      return result;
   }

   public static float Max(float pX, float pY) {
      return Math.max(pX, pY);
   }

   public static float Max(float[] pArray, int pSize) {
      float result = pArray[0];

      for(int i = 1; i < pSize; ++i) {
         result = Max(result, pArray[i]);
      }

      return result;
   }

   /**
    * Adds 0.5 and floors, so halves round toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
    */
   public static int Round(float pValue) {
      return (int)Floor(pValue + 0.5F);
   }

   public static float Ceil(float pValue) {
      return (float)Math.ceil((double)pValue);
   }

   public static double Ceil(double pValue) {
      return Math.ceil(pValue);
   }

   public static float Floor(float pValue) {
      return (float)Math.floor((double)pValue);
   }

   public static double Floor(double pValue) {
      return Math.floor(pValue);
   }

   public static float Sqrt(float pX) {
      return (float)Math.sqrt((double)pX);
   }

   public static float Sin(float pValue) {
      return (float)Math.sin((double)pValue);
   }

   public static float Cos(float pValue) {
      return (float)Math.cos((double)pValue);
   }

   public static float Tan(float pAngle) {
      return (float)Math.tan((double)pAngle);
   }

   public static float ToRadians(float pDegreeAngle) {
      return (float)Math.toRadians((double)pDegreeAngle);
   }

   public static float ToDegrees(float pRadianAngle) {
      return (float)Math.toDegrees((double)pRadianAngle);
   }

   public static boolean IsNaN(float pValue) {
      // NaN is the only value that is unequal to itself.
      return pValue != pValue;
   }

   public static boolean IsNaN(double pValue) {
      return pValue != pValue;
   }

   public static boolean IsNegativeZero(float pValue) {
      // Compares bit patterns because -0.0 == 0.0 is true; the pattern with only the sign bit set
      // equals Integer.MIN_VALUE.
      return Float.floatToIntBits(pValue) == Integer.MIN_VALUE;
   }

   public static boolean IsNegativeZero(double pValue) {
      return Double.doubleToLongBits(pValue) == Long.MIN_VALUE;
   }

   public static boolean IsPositiveZero(float pValue) {
      // Only +0.0 has all bits clear, so -0.0 gives false here.
      return Float.floatToIntBits(pValue) == 0;
   }

   public static boolean IsPositiveZero(double pValue) {
      return Double.doubleToLongBits(pValue) == 0L;
   }

   static {
      DEGREES_PER_RADIAN = 57.29578F;
      RADIANS_PER_DEGREE = 0.017453292F;
      QUARTER_PI = 0.7853982F;
      HALF_PI = 1.5707964F;
   }

   public static BlMath[] InstArrayBlMath(int size_dim) {
      BlMath[] maths = new BlMath[size_dim];

      for(int i = 0; i < size_dim; maths[i] = new BlMath(), ++i) {
         ;
      }

      return maths;
   }

   public static BlMath[][] InstArrayBlMath(int size_dim1, int size_dim2) {
      BlMath[][] maths = new BlMath[size_dim1][];

      for(int i = 0; i < size_dim1; maths[i] = InstArrayBlMath(size_dim2), ++i) {
         ;
      }

      return maths;
   }

   public static BlMath[][][] InstArrayBlMath(int size_dim1, int size_dim2, int size_dim3) {
      BlMath[][][] maths = new BlMath[size_dim1][][];

      for(int i = 0; i < size_dim1; maths[i] = InstArrayBlMath(size_dim2, size_dim3), ++i) {
         ;
      }

      return maths;
   }
}
