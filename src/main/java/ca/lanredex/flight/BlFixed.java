/*
 * Fixed point math on plain 32 bit ints. The caller passes the number of fraction bits f, and a
 * value v is stored as v·2^f. Arithmetic widens to long or uses shifts, and constants are written
 * once with 16 fraction bits and rescaled through ConvertFP16. The trigonometric methods reduce or
 * fold the argument into a small range, evaluate a polynomial in Horner form through Mul, then
 * restore the sign or apply an identity. Paired arguments must share the same f, and the
 * one-argument overloads fix f at 16.
 */
package ca.lanredex.flight;

public class BlFixed
{
    /*
     *  BlFixed provides static helpers for 32 bits fixed point arithmetic
     *  with a selectable number of fraction bits.
     */
    
    /*
     *	Standard fixed point sizes.
     */
    public static final int FP_8 = 8;
    /**
     * Where these counts feed an int shift, Java uses only the low five bits of the count, so 40
     * acts as 8. Long shifts, as in Mul and Div, use six bits.
     */
    public static final int FP_16 = 16;
    public static final int FP_24 = 24;
    public static final int FP_32 = 32;
    public static final int FP_40 = 40;
    public static final int FP_48 = 48;
    public static final int FP_56 = 56;
    
    
    /*
     *	Creation.
     *
     *	These methods will convert to fixed point from the requested format and
     *	from any integral or floating point number.
     */
    public static int ToFixed32(int aValue, int aFractionBits)
    {
        // The value must fit in 32 − f integer bits or its high bits are lost. At f = 16, 3 gives
        // 196608, while 40000 wraps to a negative number.
        return aValue << aFractionBits;
    }
    
    public static int ToInt32(int aFixed32, int aFractionBits)
    {
        // The arithmetic shift rounds toward negative infinity. At f = 16, −1.5 (−98304) gives −2
        // and 1.5 (98304) gives 1.
        return aFixed32 >> aFractionBits;
    }
    
    public static int ToFixed32(float aValue, int aFractionBits)
    {
        // The cast truncates toward zero. At f = 16, 1.5f gives 98304 and −0.00001f gives 0.
        return (int)(aValue * (1 << aFractionBits));
    }
    public static float ToFloat(int aFixed32, int aFractionBits)
    {
        return (float)((float)aFixed32/(1<<aFractionBits));
    }
    
    public static int ToFixed32(double aValue, int aFractionBits)
    {
        return (int)(aValue * (1 << aFractionBits));
    }
    public static double ToDouble(int aFixed32, int aFractionBits)
    {
        return (double)((double)aFixed32/(1<<aFractionBits));
    }
    /*
     *	Basic utilities
     *
     *	These methods provides basic utilities that work even outside the range of
     *	the supported mathematical operations, like abs and signum.
     */
    
    public static int Abs(int aFixed)
    {
        return BlMath.Abs(aFixed);
    }
    
    public static int Signum(int aFixed)
    {
        return BlMath.Signum(aFixed);
    }
    
    public static int Min(int aFixedA, int aFixedB)
    {
        // Both arguments must use the same f, because raw ints then order the same way as the
        // values they encode.
        return BlMath.Min(aFixedA, aFixedB);
    }
    
    public static int Min(int[] aFixedList, int aListCount)
    {
        return BlMath.Min(aFixedList, aListCount);
    }
    
    public static int Max(int aFixedA, int aFixedB)
    {
        return BlMath.Max(aFixedA, aFixedB);
    }
    
    public static int Max(int[] aFixedList, int aListCount)
    {
        return BlMath.Max(aFixedList, aListCount);
    }
    
    /*
     *	Basic operations.
     *
     *	These methods provide basic arithmetic operations and rounding
     *	for an arbitrary number of fraction bits.
     */
    public static int Ceil(int aFixed, int aFractionBits)
    {
        // Negating, flooring with an arithmetic shift and negating back rounds up. At f = 16, 1.25
        // (81920) becomes −81920, which shifts to −2 and returns 2 << 16 = 131072, that is 2.0.
        return (-(-aFixed >> aFractionBits) << aFractionBits);
    }
    
    public static int Floor(int aFixed, int aFractionBits)
    {
        // Clearing the fraction bits with an arithmetic shift rounds toward negative infinity, so
        // −1.25 (−81920) at f = 16 becomes −131072, that is −2.0.
        return ((aFixed >> aFractionBits) << aFractionBits);
    }
    
    public static int Mul(int aFixedA, int aFixedB, int aFractionBits)
    {
        // The product is formed in a long so the doubled fraction bits cannot overflow, then
        // shifted back by f. At f = 16, 1.5 (98304) times 2.0 (131072) is 12884901888, which
        // shifts to 196608, that is 3.0. The final cast keeps only the low 32 bits.
        return (int)(((long)aFixedA * aFixedB) >> aFractionBits);
    }
    
    public static int MulPower2(int aFixed, int aPowerOf2)
    {
        // Scales by 2^aPowerOf2 with no range check, so bits shifted past bit 31 are lost.
        return aFixed << aPowerOf2;
    }
    
    public static int Div(int aFixedA, int aFixedB, int aFractionBits)
    {
        // The numerator is widened and pre-shifted by f so the quotient keeps f fraction bits. At
        // f = 16, 3.0 (196608) becomes 12884901888, and dividing by 2.0 (131072) gives 98304, that
        // is 1.5. A zero divisor throws ArithmeticException, and the quotient truncates toward
        // zero.
        long BigNumeratorA= (long)aFixedA;
        BigNumeratorA <<= aFractionBits;
        
        return (int)(BigNumeratorA / aFixedB);
    }
    
    public static int DivPower2(int aFixed, int aPowerOf2)
    {
        // Unlike Div, the shift rounds toward negative infinity, so raw −3 shifted by 1 gives −2.
        return aFixed >> aPowerOf2;
    }
    
    /*
     *	Basic computation.
     *
     *	These methods provides basic mathematical helper methods.
     */
    
    public static int Inverse(int aFixed, int aFractionBits)
    {
        /* 0x4000000000000000 is 1 << 62; shifting the quotient right by
         * 62 - 2 * aFractionBits leaves aFractionBits fraction bits.
         */
        return (int)((0x4000000000000000L / aFixed) >> (62-(aFractionBits<<1)));
    }
    
    public static int Square(int aFixed, int aFractionBits)
    {
        return Mul(aFixed,aFixed,aFractionBits);
    }
    
    public static int Pow(int aFixed, int anExponent, int aFractionBits)
    {
        return 0;
    }
    
    /**
     * Shifting the input left by f before taking the root keeps the scale, since sqrt(v·2^f·2^f) =
     * sqrt(v)·2^f. At f = 16, 4.0 (262144) becomes 2^34, whose root 131072 is 2.0. A negative
     * input makes Math.sqrt return NaN, which the int cast turns into 0.
     */
    public static int Sqrt(int aFixed, int aFractionBits)
    {
        /* Square root of the value shifted into a long, computed in double precision.
         */
        return (int)(Math.sqrt(((long)aFixed) << aFractionBits));
    }	
    
    /*
     *	Advanced Computation.
     *
     *	Trigonometric approximations.
     */
    
    public static int Sin(int aRadian, int aFractionBits)
    {
        int FPRemainder = 0;
        int FPPi = Pi(aFractionBits);
        int FPHalfPi = DivPower2(FPPi,1);
        int FPTwoPi = MulPower2(FPPi,1);
        
        // After these loops the angle lies in [0, 2π]. Each pass moves it by one turn, so the
        // number of passes grows with the size of the angle.
        if(aRadian < Zero())
        {
            // Angle positivity conditionning
            do
            {
                aRadian += FPTwoPi;
            } 
            while (aRadian < Zero());
            
        }
        else if(aRadian > FPTwoPi)
        {
            do
            {
                aRadian -= FPTwoPi;
            }
            while (aRadian > FPTwoPi);
        }
        
        int Sign = 1;
        // Fold the angle into [0; PI/2] and keep the sign apart.
        
        if(aRadian > FPPi)
        {
            // Above 3π/2 the reference angle is 2π − x, and between π and 3π/2 it is x − π; the
            // sine is negative in both ranges.
            if(aRadian > (FPPi + FPHalfPi))
            {
                FPRemainder = MulPower2(FPPi, 1) - aRadian;
                Sign = -1;
            }
            else
            {
                FPRemainder = aRadian - FPPi;
                Sign = -1;
            }
        }
        else
        {
            if(aRadian > FPHalfPi)
            {
                FPRemainder = FPPi - aRadian;
            }
            else
            {
                FPRemainder = aRadian;
            }
        }
        
        /*
         *	Approximate sin(x) by a fifth order polynomial.
         */
        
        int FPXSquared = Square(FPRemainder,aFractionBits);
        // Horner form: start from one coefficient, multiply by x², subtract the second, multiply
        // by x² again, add One, then multiply by the folded angle. This gives the odd polynomial
        // x(1 + x²(a·x² − b)).
        int FPSinApproximator = ConvertFP16(0x01F2,aFractionBits);
        FPSinApproximator = Mul(FPSinApproximator,FPXSquared,aFractionBits);
        FPSinApproximator -= ConvertFP16(0x2A82,aFractionBits);
        FPSinApproximator = Mul(FPSinApproximator,FPXSquared,aFractionBits);
        FPSinApproximator += One(aFractionBits);
        FPSinApproximator = Mul(FPSinApproximator,FPRemainder,aFractionBits);
        // The sign from the quadrant test is applied last, because the polynomial only ever sees
        // the folded angle in [0, π/2].
        return FPSinApproximator * Sign;
    }
    
    public static int Cos(int aRadian, int aFractionBits)
    {	
        int FPRemainder = 0;
        int FPPi = Pi(aFractionBits);
        int FPHalfPi = DivPower2(FPPi,1);
        int FPTwoPi = MulPower2(FPPi,1);
        
        if (aRadian < Zero()) 
        {
            // Angle positivity conditionning
            do
            {
                aRadian += FPTwoPi;
            } 
            while (aRadian < Zero());
        }			
        else if (aRadian > FPTwoPi)
        {
            do
            {
                aRadian -= FPTwoPi;
            } 
            while (aRadian > FPTwoPi);
        }		

        int Sign = 1;
        // Fold the angle into [0; PI/2] and keep the sign apart.
        
        if(aRadian > FPPi)
        {
            // Above 3π/2 the cosine is positive with reference angle 2π − x, so Sign stays 1. Only
            // the two middle quadrants set it to −1.
            if(aRadian > (FPPi + FPHalfPi))
            {
                FPRemainder = MulPower2(FPPi, 1) - aRadian;
            }
            else
            {
                FPRemainder = aRadian - FPPi;
                Sign = -1;
            }
        }
        else
        {
            if(aRadian > FPHalfPi)
            {
                FPRemainder = FPPi - aRadian;
                Sign = -1;
            }
            else
            {
                FPRemainder = aRadian;
            }
        }
        

        /*
         *	Approximate cos(x) by a fourth order polynomial.
         */
        
        int FPXSquared = Square(FPRemainder,aFractionBits);
        // This is the even polynomial 1 + x²(a·x² − b), so unlike Sin there is no final multiply
        // by the angle.
        int FPCosApproximator = ConvertFP16(0x097C,aFractionBits);
        FPCosApproximator = Mul(FPCosApproximator,FPXSquared,aFractionBits);
        FPCosApproximator -= ConvertFP16(0x7F27,aFractionBits);
        FPCosApproximator = Mul(FPCosApproximator,FPXSquared,aFractionBits);
        FPCosApproximator += One(aFractionBits);
        return FPCosApproximator * Sign;
    }	
    
    public static int Tan(int aRadian, int aFractionBits)
    {
        int FPFactor;
        int FPValue = aRadian;

        /*
         *	Tangent definition domain is R minus those whose cosine is null.
         */
        
        int FPPi = Pi(aFractionBits);
        int FPHalfPi = DivPower2(FPPi,1);
        
        /*
         *	Normalize Angle.
         */
        while (FPValue > FPHalfPi) 
        {
            // The tangent repeats every π, so whole multiples of π are removed until the angle
            // lies in [−π/2, π/2]. These loops run once per π of input.
            FPValue -= FPPi;
        }		
        while (FPValue < -FPHalfPi) 
        {
            FPValue += FPPi;
        }		
        
        /*
         *	Approximate tan(x) by a fifth order polynomial.
         */
        
        int FPXSquared = Square(FPValue,aFractionBits);
        // Both inner coefficients are added, giving x(1 + x²(a + b·x²)). That is x times a
        // polynomial in x², so the result changes sign with x.
        FPFactor = ConvertFP16(0x340B,aFractionBits);
        FPFactor = Mul(FPFactor,FPXSquared,aFractionBits);
        FPFactor += ConvertFP16(0x514A,aFractionBits);
        FPFactor = Mul(FPFactor,FPXSquared,aFractionBits);
        FPFactor += One(aFractionBits);
        FPValue = Mul(FPValue, FPFactor,aFractionBits);
        return FPValue;
    }
    
    public static int Asin(int aFixed, int aFractionBits)
    {	
        if(aFixed < Zero())
        {
            // Uses the odd symmetry asin(−x) = −asin(x), so only non-negative inputs reach the
            // polynomial.
            return -Asin(-aFixed,aFractionBits);
        }
        // Above One the argument 1 − x is negative, and Sqrt then yields 0.
        int FPSqrt1MinusX = Sqrt(One(aFractionBits)-aFixed,aFractionBits);
        int FPAsinApproximator = aFixed;
        
        FPAsinApproximator = Mul(FPAsinApproximator,ConvertFP16(0xFFFFFB34,aFractionBits),aFractionBits);
        FPAsinApproximator += ConvertFP16(0x00001302,aFractionBits);
        FPAsinApproximator = Mul(FPAsinApproximator,aFixed,aFractionBits);
        FPAsinApproximator -= ConvertFP16(0x0000364D,aFractionBits);
        FPAsinApproximator = Mul(FPAsinApproximator,aFixed,aFractionBits);
        FPAsinApproximator += ConvertFP16(0x0001921B,aFractionBits);
        // The cubic and the square root factor are the same as in Acos, so for 0 ≤ x < One this
        // returns π/2 minus the Acos result.
        FPAsinApproximator = DivPower2(Pi(aFractionBits),1) - Mul(FPSqrt1MinusX,FPAsinApproximator,aFractionBits);
        return FPAsinApproximator;
    }
    
    public static int Acos(int aFixed, int aFractionBits)
    {
        if(aFixed < Zero())
        {
            // For negative x, acos(x) = π − acos(−x), written here as the negation of acos(−x) −
            // π.
            return -(Acos(-aFixed,aFractionBits)-Pi(aFractionBits));
        }
        
        // Inputs at or above One return 0 at once, which also keeps One − x from going negative
        // inside Sqrt.
        if(aFixed >= One(aFractionBits))
        {
            // Acos(One)
            return 0;
        }
        
        int FPSqrt1MinusX = Sqrt(One(aFractionBits)-aFixed,aFractionBits);
        int FPAcosApproximator = aFixed;
        
        FPAcosApproximator = Mul(FPAcosApproximator,ConvertFP16(0xFFFFFB34,aFractionBits),aFractionBits);
        FPAcosApproximator += ConvertFP16(0x00001302,aFractionBits);
        FPAcosApproximator = Mul(FPAcosApproximator,aFixed,aFractionBits);
        FPAcosApproximator -= ConvertFP16(0x0000364D,aFractionBits);
        FPAcosApproximator = Mul(FPAcosApproximator,aFixed,aFractionBits);
        FPAcosApproximator += ConvertFP16(0x0001921B,aFractionBits);
        FPAcosApproximator = Mul(FPAcosApproximator,FPSqrt1MinusX,aFractionBits);
        return FPAcosApproximator;		
    }	
    
    public static int Atan(int aFixed, int aFractionBits)
    {
        // For |x| > One, the identity atan(x) = ±π/2 − atan(1/x) brings the argument inside [−One,
        // One], and the sign of x picks +π/2 or −π/2.
        if(Abs(aFixed) > One(aFractionBits))
        {
            if(aFixed > 0)
            {
                // Inverse at f = 16 turns 2.0 (131072 = 2^17) into 2^62 / 2^17 = 2^45, which
                // shifts right by 30 to 32768, that is 0.5.
                return DivPower2(Pi(aFractionBits),1) - Atan(Inverse(aFixed,aFractionBits),aFractionBits);
            }
            else
            {
                return -DivPower2(Pi(aFractionBits),1) - Atan(Inverse(aFixed,aFractionBits),aFractionBits);
            }
        }
        // Odd polynomial in Horner form: five coefficients alternate in sign through x², and the
        // final multiply by x restores the odd power.
        int FPXSquared = Square(aFixed,aFractionBits);
        int FPAtanApproximator;
        FPAtanApproximator = ConvertFP16(0x00000555,aFractionBits);
        FPAtanApproximator = Mul(FPAtanApproximator,FPXSquared,aFractionBits);
        FPAtanApproximator -= ConvertFP16(0x000015CB,aFractionBits);
        FPAtanApproximator = Mul(FPAtanApproximator,FPXSquared,aFractionBits);
        FPAtanApproximator += ConvertFP16(0x00002E1D,aFractionBits);
        FPAtanApproximator = Mul(FPAtanApproximator,FPXSquared,aFractionBits);
        FPAtanApproximator -= ConvertFP16(0x0000548E,aFractionBits);
        FPAtanApproximator = Mul(FPAtanApproximator,FPXSquared,aFractionBits);
        FPAtanApproximator += ConvertFP16(0x0000FFF7,aFractionBits);
        FPAtanApproximator = Mul(FPAtanApproximator,aFixed,aFractionBits);
        return FPAtanApproximator;
    }
    
    public static int Atan2(int aFixedY, int aFixedX, int aFractionBits)
    {
        // Epsilon is 10 raw units whatever f is (10/65536 at f = 16). Below it, x counts as zero:
        // a y near zero gives Zero, otherwise the result is ±π/2 by the sign of y.
        if(Abs(aFixedX) < Epsilon())
        {
            if(Abs(aFixedY) < Epsilon())
            {
                // Atan(Zero)
                return Zero();
            }
            else if(aFixedY >= Zero())
            {
                return DivPower2(Pi(aFractionBits),1);
            }
            else
            {
                return -DivPower2(Pi(aFractionBits),1);
            }
        }
        
        int FPProxy = Div(aFixedY,aFixedX,aFractionBits);
        if(aFixedX < Zero())
        {
            // For x < 0, π − atan(|y/x|) mirrors the angle into the left half plane, and the
            // result is negated when y < 0.
            int FPValue = Atan(Abs(FPProxy),aFractionBits);
            FPValue = Pi(aFractionBits) - FPValue;
            if(aFixedY < Zero())
            {
                return -FPValue;
            }
            else
            {
                return FPValue;
            }
        }
        else
        {
            return Atan(FPProxy,aFractionBits);
        }
    }
    
    public static int Exp(int aFixed, int aFractionBits)
    {
        return 0;
        
    }
    
    public static int Log(int aFixed, int aFractionBits)
    {
        return 0;
    }	
    
    public static int Log10(int aFixed, int aFractionBits)
    {
        return 0;
    }
    
    
    /*
     * Modification of the fractionnal part size.
     *
     * Use this to create a bigger number at the expense of the
     * integral part. This is a lightweight operation, much lighter than 
     * transformation to and from floats. It can easily be done at runtime.
     */
    public static int IncreaseFractionalPartSize(int aFixed, int aBitsToAdd)
    {
        // Adds fraction bits at the cost of integer range. At f = 8, 3.0 is 768, and shifting by 8
        // gives 196608, which is 3.0 at f = 16.
        return (aFixed << aBitsToAdd);
    }
    
    public static int DecreaseFractionalPartSize(int aFixed, int aBitsToRemove)
    {
        return (aFixed >> aBitsToRemove);
    }
    
    public static int Round(int aFixed, int aFractionBits)
    {
        // Adding Half then flooring rounds halves upward, and ToInt32 returns a plain integer
        // rather than a fixed value. At f = 16, 2.5 (163840) gives 3 and −2.5 (−163840) gives −2.
        return ToInt32(Floor(aFixed + Half(aFractionBits),aFractionBits),aFractionBits);
    }	
    
    /*
     *	Fixed constants.
     *
     *	These methods are some useful and often used constants.
     */
    
    public static int Zero()
    {
        return 0;
    }
    
    public static int Epsilon()
    {
        // This is a raw count, not scaled by f: it means 10/65536 at f = 16 but 10/256 at f = 8.
        return 10;
    }
    
    public static int OneHundredth(int aFractionBits)
    {
        // Works through Inverse. At f = 16, 100 becomes 6553600, 2^62 divided by that is
        // 703687441776, and shifting right by 30 leaves 655, the largest raw value not above one
        // hundredth.
        return Inverse(ToFixed32(100,aFractionBits),aFractionBits);
    }
    
    public static int Quarter(int aFractionBits)
    {
        // Additive operators bind tighter than shifts in Java, so this is 1 << (f − 2), which is
        // 16384 at f = 16. It needs f of at least 2.
        return (1 << aFractionBits-2);
    }
    
    public static int Half(int aFractionBits)
    {
        return (1 << aFractionBits-1);
    }
    
    public static int ThreeQuarters(int aFractionBits)
    {
        // Sets the bits worth one half and one quarter: 32768 | 16384 = 49152 at f = 16.
        return (1 << aFractionBits-1) | (1 << aFractionBits-2);
    }
    
    public static int One(int aFractionBits)
    {
        return (1 << aFractionBits);
    }
    
    public static int QuarterPi(int aFractionBits) // PI / 4
    {
        // These constants are stored with 16 fraction bits. ConvertFP16 drops low bits for f below
        // 16 and appends zero bits above it.
        return ConvertFP16(0x0000C910, aFractionBits);
    }
    
    public static int HalfPi(int aFractionBits) // PI / 2
    {
        return ConvertFP16(0x00019220, aFractionBits);
    }
    
    public static int ThreeQuarterPi(int aFractionBits) // 3 * PI / 4
    {
        return ConvertFP16(0x00025B30, aFractionBits);
    }
    
    public static int Pi(int aFractionBits)
    {
        return ConvertFP16(0x0003243F, aFractionBits);
    }
    
    public static int TwoPi(int aFractionBits)
    {
        return ConvertFP16(0x0006487F, aFractionBits);
    }
    
    public static int DegreesPerRadian(int aFractionBits)
    {
        return ConvertFP16(0x00394BB8, aFractionBits);
    }
    
    public static int RadiansPerDegree(int aFractionBits)
    {
        return ConvertFP16(0x00000478, aFractionBits);
    }
    
    public static int E(int aFractionBits)
    {
        return ConvertFP16(0x0002B7E1,aFractionBits);
    }
    
    /*
     *	Private transformation method.
     */
    
    static public int ConvertFP16(int theFixedAs16Bits, int aFractionBits)
    {
        // At f = 16 the value passes through unchanged. At f = 8, 0x0003243F shifts right by 8 to
        // 0x0324. At f = 24 it shifts left by 8, which overflows once the integer part exceeds
        // 127.
        if(aFractionBits == FP_16)
        {
            return theFixedAs16Bits;
        }
        
        // This is safe as long as aFractionBits is not negative 
        // and remains below 32.
        
        if(aFractionBits < FP_16)
        {
            return theFixedAs16Bits >> (FP_16 - aFractionBits);
        }
        else
        {
            return theFixedAs16Bits << (aFractionBits - FP_16);
        }
    }
    
    /***********************************************************************
     *  Overloads using 16 fraction bits.
     */
    
    static public int ToFixed32(int aValue)
    {
        // Each overload in this block forwards to its two-argument form with FP_16; Round still
        // returns a plain integer.
        return ToFixed32(aValue, FP_16);
    }
    
    static public int ToInt32(int aFixed)
    {
        return ToInt32(aFixed, FP_16);
    }
    
    static public int ToFixed32(float aValue)
    {
        return ToFixed32(aValue, FP_16);
    }
    
    static public float ToFloat(int aFixed)
    {
        return ToFloat(aFixed, FP_16);
    }
    
    static public int ToFixed32(double aValue)
    {
        return ToFixed32(aValue, FP_16);
    }
    
    static public double ToDouble(int aFixed)
    {
        return ToDouble(aFixed, FP_16);
    }
    
    static public int Ceil(int aFixed)
    {
        return Ceil(aFixed, FP_16);
    }
    
    static public int Floor(int aFixed)
    {
        return Floor(aFixed, FP_16);
    }
    
    static public int Mul(int aFixedA, int aFixedB)
    {
        return Mul(aFixedA, aFixedB, FP_16);
    }
    
    static public int Div(int aFixedA, int aFixedB)
    {
        return Div(aFixedA, aFixedB, FP_16);
    }
    
    static public int Inverse(int aFixed)
    {
        return Inverse(aFixed, FP_16);
    }
    
    static public int Square(int aFixed)
    {
        return Square(aFixed, FP_16);
    }
    
    static public int Pow(int aFixed, int anExponent)
    {
        return Pow(aFixed, anExponent, FP_16);
    }
    
    static public int Sqrt(int aFixed)
    {
        return Sqrt(aFixed, FP_16);
    }
    
    static public int Sin(int aRadian)
    {
        return Sin(aRadian, FP_16);
    }
    
    static public int Cos(int aRadian)
    {
        return Cos(aRadian, FP_16);
    }
    
    static public int Tan(int aRadian)
    {
        return Tan(aRadian, FP_16);
    }
    
    static public int Asin(int aFixed)
    {
        return Asin(aFixed, FP_16);
    }

    static public int Acos(int aFixed)
    {
        return Acos(aFixed, FP_16);
    }		
    
    static public int Atan(int aFixed)
    {
        return Atan(aFixed, FP_16);
    }
    
    static public int Atan2(int aFixedY, int aFixedX)
    {
        return Atan2(aFixedY, aFixedX, FP_16);
    }
    
    static public int Exp(int aFixed)
    {
        return Exp(aFixed, FP_16);
    }
    
    static public int Log(int aFixed)
    {
        return Log(aFixed, FP_16);
    }	
    
    static public int Log10(int aFixed)
    {
        return Log10(aFixed, FP_16);
    }
    
    static public int Round(int aFixed)
    {
        return Round(aFixed, FP_16);
    }
    
    static public int OneHundredth()
    {
        return OneHundredth(FP_16);
    }
    
    static public int Quarter()
    {
        return Quarter(FP_16);
    }
    
    static public int Half()
    {
        return Half(FP_16);
    }
    
    static public int ThreeQuarters()
    {
        return ThreeQuarters(FP_16);
    }		
    
    static public int One()
    {
        return One(FP_16);
    }
    
    static public int QuarterPi()
    {
        return QuarterPi(FP_16);
    }
    
    static public int HalfPi()
    {
        return HalfPi(FP_16);
    }
    
    static public int ThreeQuarterPi()
    {
        return ThreeQuarterPi(FP_16);
    }
    
    static public int Pi()
    {
        return Pi(FP_16);
    }
    
    static public int TwoPi()
    {
        return TwoPi(FP_16);
    }
    
    static public int DegreesPerRadian()
    {
        return DegreesPerRadian(FP_16);
    }
    
    static public int RadiansPerDegree()
    {
        return RadiansPerDegree(FP_16);
    }
    
    static public int E()
    {
        return E(FP_16);
    }
    
    public static BlFixed[] InstArrayBlFixed(int nbElement)
    {
        // Each slot receives a new instance, although BlFixed holds no fields. The two- and
        // three-dimensional versions build their rows through this method.
        BlFixed[] aOutArray = new BlFixed[nbElement];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = new BlFixed();
        }
        return aOutArray;
    }

    public static BlFixed[][] InstArrayBlFixed(int nbElement, int nbElement2)
    {
        BlFixed[][] aOutArray = new BlFixed[nbElement][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFixed(nbElement2);
        }
        return aOutArray;
    }

    public static BlFixed[][][] InstArrayBlFixed(int nbElement, int nbElement2, int nbElement3)
    {
        BlFixed[][][] aOutArray = new BlFixed[nbElement][][];
        for (int i = 0; i < nbElement; ++i)
        {
            aOutArray[i] = InstArrayBlFixed(nbElement2, nbElement3);
        }
        return aOutArray;
    }

    
};
