/*
 * Holds three F32 components and does vector arithmetic on them. Most operations build a new
 * vector, while Assign, OnSerialize and DestructiveNormalizeHP change this one. LengthHP sums the
 * squared raw values in a long and feeds the normalization that GetAPerpendicularUnitVector runs
 * on its result. Get hands out a vector from mPool while mPoolIndex is 0 or above and allocates a
 * new one otherwise.
 */
package ca.lanredex.flight;

/**
 * Three dimensional vector of fixed point numbers. Like FQuaternionT_F32,
 * it keeps a pool of spare vectors that Get() hands out.
 */
public class FVec3T_F32 {

  public F32 x;
  public F32 y;
  public F32 z;

  public FVec3T_F32() {
    x = new F32();
    y = new F32();
    z = new F32();
  }

  public FVec3T_F32(FVec3T_F32 other) {
    x = new F32(other.x);
    y = new F32(other.y);
    z = new F32(other.z);
  }

  public FVec3T_F32(F32 tX, F32 tY, F32 tZ) {
    x = new F32(tX);
    y = new F32(tY);
    z = new F32(tZ);
  }

  public static FVec3T_F32 Zero(int precision) {
    return new FVec3T_F32(F32.Zero(precision), F32.Zero(precision), F32.Zero(precision));
  }

  public static FVec3T_F32 UnitI(int precision) {
    return new FVec3T_F32(F32.One(precision), F32.Zero(precision), F32.Zero(precision));
  }

  public FVec3T_F32 Assign(FVec3T_F32 other) {
    x = other.x;
    y = other.y;
    z = other.z;
    return this;
  }

  public boolean Equals(FVec3T_F32 other) {
    return x.Equals(other.x) && y.Equals(other.y) && z.Equals(other.z);
  }

  public FVec3T_F32 Add(FVec3T_F32 other) {
    return new FVec3T_F32(x.Add(other.x), y.Add(other.y), z.Add(other.z));
  }

  public FVec3T_F32 Sub(FVec3T_F32 other) {
    return new FVec3T_F32(x.Sub(other.x), y.Sub(other.y), z.Sub(other.z));
  }

  public FVec3T_F32 Mul(F32 factor, int precision) {
    return new FVec3T_F32(x.Mul(factor, precision), y.Mul(factor, precision), z.Mul(factor, precision));
  }

  public FVec3T_F32 Neg() {
    return new FVec3T_F32(x.Neg(), y.Neg(), z.Neg());
  }

  /** each component inverted */
  public FVec3T_F32 Inverse(int precision) {
    return new FVec3T_F32(x.Inverse(precision), y.Inverse(precision), z.Inverse(precision));
  }

  public FVec3T_F32 IncreasePrecision(int bitsToAdd) {
    return new FVec3T_F32(x.IncreasePrecision(bitsToAdd), y.IncreasePrecision(bitsToAdd), z.IncreasePrecision(bitsToAdd));
  }

  public F32 Dot(FVec3T_F32 other, int precision) {
    // F32.Mul takes each product at precision before the three products are added.
    return x.Mul(other.x, precision).Add(y.Mul(other.y, precision)).Add(z.Mul(other.z, precision));
  }

  /** the length, squared in a long so that it does not overflow */
  public F32 LengthHP(int precision) {
    long square = (long)x.value * x.value + (long)y.value * y.value + (long)z.value * z.value;
    // The square root of the summed squared raw values is already the raw length. At 16 fraction
    // bits, (3, 4, 0) has raw values 196608 and 262144, the sum is 25 times 2^32, and its root,
    // 327680, is 5.0.
    return new F32((int)Math.sqrt(square));
  }

  public void DestructiveNormalizeHP(int precision) {
    F32 length = LengthHP(precision);
    // A zero vector has no direction and is left as it is, so it is never divided by a zero
    // length.
    if (length.GreaterThan(F32.Zero(precision))) {
      x = x.Div(length, precision);
      y = y.Div(length, precision);
      z = z.Div(length, precision);
    }
  }

  /** a unit vector at right angles to this one, which is a unit vector */
  public FVec3T_F32 GetAPerpendicularUnitVector(int precision) {
    // cross product with the axis this vector is least along
    FVec3T_F32 result;
    // For (1, 0, 0) this test fails because |x| > |y|. The test |y| <= |z| then picks the second
    // branch, and the result (0, 0, -1) has a dot product of 0 with the input.
    if (x.Abs().LessOrEqual(y.Abs()) && x.Abs().LessOrEqual(z.Abs())) {
      result = new FVec3T_F32(F32.Zero(precision), z.Neg(), y);
    } else if (y.Abs().LessOrEqual(z.Abs())) {
      result = new FVec3T_F32(z, F32.Zero(precision), x.Neg());
    } else {
      result = new FVec3T_F32(y.Neg(), x, F32.Zero(precision));
    }
    result.DestructiveNormalizeHP(precision);
    return result;
  }

  public void OnSerialize(Package serializer) {
    x = serializer.SerializeIntrinsic(x);
    y = serializer.SerializeIntrinsic(y);
    z = serializer.SerializeIntrinsic(z);
  }

  public static FVec3T_F32[] InstArrayFVec3T_F32(int size) {
    FVec3T_F32[] array = new FVec3T_F32[size];
    for (int i = 0; i < size; i++) {
      array[i] = new FVec3T_F32();
    }
    return array;
  }

  public static FVec3T_F32[] mPool = FVec3T_F32.InstArrayFVec3T_F32(50);
  public static int mPoolIndex = -1;

  public static FVec3T_F32 Get() {
    if (mPoolIndex >= 0) {
      // Takes the vector at mPoolIndex and moves the index down; mPoolIndex starts at -1, so every
      // call allocates until the index is raised.
      return (mPool[mPoolIndex--]);
    } else {
      return (new FVec3T_F32());
    }
  }

  public static FVec3T_F32 Get(F32 tX, F32 tY, F32 tZ) {
    if (mPoolIndex >= 0) {
      FVec3T_F32 vec = mPool[mPoolIndex--];
      // A pooled vector keeps the given F32 objects themselves, while the new vector below copies
      // them through its constructor.
      vec.x = tX;
      vec.y = tY;
      vec.z = tZ;
      return vec;
    } else {
      return (new FVec3T_F32(tX, tY, tZ));
    }
  }
}
