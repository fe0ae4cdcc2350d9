package ca.lanredex.flight;

/**
 * Fixed point number object (the engine's FlFixedPoint&lt;int&gt;).
 *
 * It holds the raw 32 bits value; like BlFixed, whose static helpers do the
 * work, the number of fraction bits is given to each operation that needs it.
 * Every operation returns a new F32 and leaves this one as it is.
 */
public class F32 {

	/**
	 * The raw bits; two values can be added, subtracted or compared only when they have the same
	 * number of fraction bits.
	 */
	public int value;

	public F32() {
	}

	public F32(F32 other) {
		value = other.value;
	}

	public F32(int raw) {
		value = raw;
	}

	/** a raw value that has precision fraction bits */
	public F32(int raw, int precision) {
		value = raw;
	}

	public static F32 FromInt(int i, int precision) {
		return new F32(BlFixed.ToFixed32(i, precision));
	}

	public static F32 Zero(int precision) {
		return new F32(BlFixed.Zero());
	}

	public static F32 One(int precision) {
		return new F32(BlFixed.One(precision));
	}

	public static F32 Half(int precision) {
		return new F32(BlFixed.Half(precision));
	}

	public static F32 Epsilon(int precision) {
		return new F32(BlFixed.Epsilon());
	}

	public static F32 Pi(int precision) {
		return new F32(BlFixed.Pi(precision));
	}

	public static F32 PiOver2(int precision) {
		return new F32(BlFixed.HalfPi(precision));
	}

	public static F32[] InstArrayF32(int nbElement) {
		F32[] aOutArray = new F32[nbElement];
		for (int i = 0; i < nbElement; ++i) {
			aOutArray[i] = new F32();
		}
		return aOutArray;
	}

	public F32 Add(F32 other) {
		// Raw values add directly at the same precision; a sum past the int range wraps.
		return new F32(value + other.value);
	}

	public F32 Sub(F32 other) {
		return new F32(value - other.value);
	}

	public F32 Mul(F32 other, int precision) {
		return new F32(BlFixed.Mul(value, other.value, precision));
	}

	/** multiplied by a whole number */
	public F32 Mul(int factor) {
		// A whole factor scales the raw value directly, with no shift.
		return new F32(value * factor);
	}

	public F32 Div(F32 other, int precision) {
		return new F32(BlFixed.Div(value, other.value, precision));
	}

	/** divided by a whole number */
	public F32 Div(int divisor) {
		// Java integer division, which drops the remainder toward zero.
		return new F32(value / divisor);
	}

	public F32 MulPower2(int powerOf2) {
		return new F32(BlFixed.MulPower2(value, powerOf2));
	}

	public F32 DivPower2(int powerOf2) {
		return new F32(BlFixed.DivPower2(value, powerOf2));
	}

	public F32 Neg() {
		return new F32(-value);
	}

	public F32 Abs() {
		return new F32(BlFixed.Abs(value));
	}

	public F32 Inverse(int precision) {
		return new F32(BlFixed.Inverse(value, precision));
	}

	public F32 Square(int precision) {
		return new F32(BlFixed.Square(value, precision));
	}

	public F32 Sqrt(int precision) {
		return new F32(BlFixed.Sqrt(value, precision));
	}

	public F32 Sin(int precision) {
		return new F32(BlFixed.Sin(value, precision));
	}

	public F32 Cos(int precision) {
		return new F32(BlFixed.Cos(value, precision));
	}

	public F32 ArcCos(int precision) {
		return new F32(BlFixed.Acos(value, precision));
	}

	public F32 DegreeToRadian(int precision) {
		// Multiplied by pi before dividing by 180, so 180 degrees gives pi and 90 gives half of
		// it.
		return new F32(BlFixed.Div(BlFixed.Mul(value, BlFixed.Pi(precision), precision), BlFixed.ToFixed32(180, precision), precision));
	}

	public F32 IncreasePrecision(int bitsToAdd) {
		return new F32(BlFixed.IncreaseFractionalPartSize(value, bitsToAdd));
	}

	public F32 DecreasePrecision(int bitsToRemove) {
		return new F32(BlFixed.DecreaseFractionalPartSize(value, bitsToRemove));
	}

	/** rounded to the nearest whole number, at the same precision */
	public F32 Round(int precision) {
		// BlFixed.Round gives a whole number, which FromInt puts back at precision fraction bits.
		return FromInt(BlFixed.Round(value, precision), precision);
	}

	public int ToInt(int precision) {
		return BlFixed.ToInt32(value, precision);
	}

	/** the raw value, which has precision fraction bits */
	public int ToFixedPoint(int precision) {
		return value;
	}

	public boolean Equals(F32 other) {
		return value == other.value;
	}

	public boolean LessThan(F32 other) {
		// Compares raw values, which is only meaningful at the same precision.
		return value < other.value;
	}

	public boolean LessOrEqual(F32 other) {
		return value <= other.value;
	}

	public boolean GreaterThan(F32 other) {
		return value > other.value;
	}

	public boolean GreaterOrEqual(F32 other) {
		return value >= other.value;
	}

	public boolean IsNegative() {
		return value < 0;
	}

	/**
	 * Unlike the other operations, this changes this value in place and returns it.
	 */
	public F32 OnSerialize(Package serializer) {
		value = serializer.SerializeIntrinsic(value);
		return this;
	}
}
