/*
 * Represents a rotation as a quaternion whose scalar part s and vector part v_x, v_y, v_z are F32
 * values held at precision QUATERNION_FP, while most methods take and return values at a
 * caller-given precision and convert with IncreasePrecision or DecreasePrecision by diffPre =
 * QUATERNION_FP - precision. Quaternions are built from an axis and angle, a rotation vector, or
 * the rotation between two directions, and are combined with Hamilton products that renormalize
 * their result. They are read back as an axis and angle, a rotated vector or a 4x4 matrix. Many
 * results come from the static stack pool behind Get, whose reused objects keep their old fields,
 * so every producer sets all four components.
 */
package ca.lanredex.flight;

public class FQuaternionT_F32 {

  // Constructors
  public FQuaternionT_F32() {
    // The value each new F32() holds is whatever F32's default constructor gives; callers such as
    // Get() users overwrite all four components before use.
    s = new F32();
    v_x = new F32();
    v_y = new F32();
    v_z = new F32();
  }

  /**
   * Inputs are taken at the caller's precision and copied, then DestructiveNormalize(precision)
   * scales them to unit length and raises them to QUATERNION_FP, so the stored quaternion is
   * always unit length at 28.
   */
  public FQuaternionT_F32(F32 tRealPart, FVec3T_F32 tImgPart, int precision) {
    s = new F32(tRealPart);
    v_x = new F32(tImgPart.x);
    v_y = new F32(tImgPart.y);
    v_z = new F32(tImgPart.z);
    this.DestructiveNormalize(precision);
  }

  /**
   * Builds a copy of each F32 through its copy constructor, keeping the source's precision, which
   * is QUATERNION_FP for any quaternion built by this class.
   */
  public FQuaternionT_F32(FQuaternionT_F32 tQuaternion) {
    s = new F32(tQuaternion.s);
    v_x = new F32(tQuaternion.v_x);
    v_y = new F32(tQuaternion.v_y);
    v_z = new F32(tQuaternion.v_z);
  }

  // Constructeur.
  public FQuaternionT_F32(FVec3T_F32 tAxis, F32 tAngle, int precision) {
    s = new F32();
    v_x = new F32();
    v_y = new F32();
    v_z = new F32();
    Init(tAxis, tAngle, precision);
  }

  public void Init(FVec3T_F32 tAxis, F32 tAngle, int precision)
  {
    // With precision 16, diffPre is 28 - 16 = 12, the amount each result is raised by to reach
    // storage precision.
    int diffPre = QUATERNION_FP - precision;

    // The quaternion uses the half angle: for axis (0,0,1) and angle pi/2, angle becomes pi/4, s =
    // cos(pi/4) = 0.7071 and v_z = sin(pi/4) = 0.7071.
    F32 angle = new F32(tAngle.DivPower2(1));
    F32 fSin = new F32(angle.Sin(precision));
    s = new F32(angle.Cos(precision)).IncreasePrecision(diffPre);

    v_x = tAxis.x;
    v_y = tAxis.y;
    v_z = tAxis.z;

    // Scaling the axis by sin(half angle) is done at the caller's precision before raising, so the
    // product and the axis share one scale.
    v_x = v_x.Mul(fSin, precision);
    v_y = v_y.Mul(fSin, precision);
    v_z = v_z.Mul(fSin, precision);

    v_x = v_x.IncreasePrecision(diffPre);
    v_y = v_y.IncreasePrecision(diffPre);
    v_z = v_z.IncreasePrecision(diffPre);
  }

  /**
   * Builds a rotation from a rotation vector whose direction is the axis and whose length is the
   * angle, all at the given precision.
   */
  public FQuaternionT_F32(FVec3T_F32 rVector, int precision) {
    s = new F32();
    v_x = new F32();
    v_y = new F32();
    v_z = new F32();

    F32 rLength = new F32(rVector.LengthHP(precision));
    // A vector shorter than epsilon gives the identity, which also keeps the later division by
    // rLength away from a zero length.
    if (rLength.LessThan(F32.Epsilon(precision))) {
      s = F32.One(QUATERNION_FP);
      v_x = F32.Zero(QUATERNION_FP);
      v_y = F32.Zero(QUATERNION_FP);
      v_z = F32.Zero(QUATERNION_FP);
    }
    else {
      int diffPre = QUATERNION_FP - precision;

      // For rVector = (0,0,pi) the length is pi, the half angle pi/2, so s = cos(pi/2) = 0 and the
      // vector part becomes (0,0,1) * sin(pi/2) = (0,0,1).
      F32 angle = new F32(rLength.DivPower2(1));
      F32 fSin = new F32(angle.Sin(precision));
      s = new F32(angle.Cos(precision)).IncreasePrecision(diffPre);

      v_x = rVector.x;
      v_y = rVector.y;
      v_z = rVector.z;

      // Dividing by the length turns the rotation vector into a unit axis before it is scaled by
      // the sine of the half angle.
      v_x = v_x.Div(rLength, precision);
      v_y = v_y.Div(rLength, precision);
      v_z = v_z.Div(rLength, precision);

      v_x = v_x.Mul(fSin, precision);
      v_y = v_y.Mul(fSin, precision);
      v_z = v_z.Mul(fSin, precision);

      v_x = v_x.IncreasePrecision(diffPre);
      v_y = v_y.IncreasePrecision(diffPre);
      v_z = v_z.IncreasePrecision(diffPre);
    }
  }

  // static
  public static FQuaternionT_F32 GetRotationBetweenNormalizedVectors(
            FVec3T_F32 tFrom, FVec3T_F32 tTo, FQuaternionT_F32 tDefs, int precision) // Static
            // return
            // Rotation
            // if
            // needed
  {
    // ret comes from the pool; it is returned only when the general case succeeded, otherwise the
    // caller's tDefs is handed back and ret's 180 degree fallback is not used.
    FQuaternionT_F32 ret = FQuaternionT_F32.Get();
    if (FQuaternionT_F32.GetRotationBetweenNormalizedVectors(ret, tFrom, tTo, precision)) // Return
                                                                                                // ret
                                                                                                // if
                                                                                                // needed
    {
      return ret;
    }
    return tDefs;
  }

  /**
   * Unlike the overload taking tDefs, this one always returns ret, so for opposite directions the
   * caller gets the 180 degree rotation set by the fallback branch.
   */
  public static FQuaternionT_F32 GetRotationBetweenNormalizedVectors(FVec3T_F32 tFrom, FVec3T_F32 tTo,
            int precision) // Get
            // but
            // don't
            // return
            // defs
  {
    FQuaternionT_F32 ret = FQuaternionT_F32.Get();
    FQuaternionT_F32.GetRotationBetweenNormalizedVectors(ret, tFrom, tTo, precision);
    return ret;
  }

  /**
   * Fills ret with the rotation taking tFrom onto tTo, returns true for the general case and false
   * when the two directions are opposite and the fallback 180 degree rotation was used. Inputs are
   * raised to QUATERNION_FP and renormalized there, so they need not be exactly unit length.
   */
  public static boolean GetRotationBetweenNormalizedVectors(FQuaternionT_F32 ret, FVec3T_F32 tFrom,
            FVec3T_F32 tTo, int precision) {
    int diffPre = QUATERNION_FP - precision;
    FVec3T_F32 tmpFrom = new FVec3T_F32(tFrom.IncreasePrecision(diffPre));
    FVec3T_F32 tmpTo = new FVec3T_F32(tTo.IncreasePrecision(diffPre));
    tmpFrom.DestructiveNormalizeHP(QUATERNION_FP);
    tmpTo.DestructiveNormalizeHP(QUATERNION_FP);

    // Dot Product.
    F32 fDotProd = new F32(tmpFrom.Dot(tmpTo, QUATERNION_FP));

    // Value between 0 and 1 for setting the classic formulas for both the
    // scalar part and the axis of rotation.
    F32 fOutput = new F32();

    // Rounding after normalization can push the dot product slightly outside [-1, 1]; the two
    // clamps keep the square root argument in [0, 1].
    if (fDotProd.GreaterThan(F32.One(QUATERNION_FP))) {
      // Bound for the scalar value range.
      fOutput = F32.One(QUATERNION_FP);
    }
    else if (fDotProd.LessThan(F32.One(QUATERNION_FP).Neg())) {
      // 180 deg rotation only.
      fOutput = F32.Zero(QUATERNION_FP);
    }
    else {
      // General case.
      fOutput = F32.Half(QUATERNION_FP).Mul(F32.One(QUATERNION_FP).Add(fDotProd), QUATERNION_FP).Sqrt(QUATERNION_FP);
    }

    // Other vector is roughly along the same axis.
    if (fOutput.LessThan(F32.Epsilon(QUATERNION_FP))) {
      // fOutput near zero means the dot product is near -1, so the vectors point in opposite
      // directions and their cross product gives no usable axis; any perpendicular axis with angle
      // pi is used instead, built from tFrom at the caller's precision.
      ret.Init(tFrom.GetAPerpendicularUnitVector(precision), F32.Pi(precision), precision);
      return false; // Need to return default.
    }
    else {
      // fOutput is cos(theta/2) from the identity cos(theta/2) = sqrt((1 + cos theta) / 2), with
      // the dot product as cos theta.
      ret.s = fOutput;
      // The three lines compute the cross product tmpFrom x tmpTo, whose length is sin(theta) for
      // unit inputs.
      ret.v_x = (tmpFrom.y.Mul(tmpTo.z, QUATERNION_FP)).Sub(tmpFrom.z.Mul(tmpTo.y, QUATERNION_FP));
      ret.v_y = (tmpFrom.z.Mul(tmpTo.x, QUATERNION_FP)).Sub(tmpFrom.x.Mul(tmpTo.z, QUATERNION_FP));
      ret.v_z = (tmpFrom.x.Mul(tmpTo.y, QUATERNION_FP)).Sub(tmpFrom.y.Mul(tmpTo.x, QUATERNION_FP));

      // Dividing the cross product by 2cos(theta/2) gives sin(theta)/(2cos(theta/2)) =
      // sin(theta/2). For perpendicular unit vectors the dot is 0, fOutput = sqrt(0.5) = 0.7071,
      // and the unit cross product is divided by 1.4142 to give 0.7071.
      F32 tmp = new F32(fOutput.MulPower2(1));
      ret.v_x = ret.v_x.Div(tmp, QUATERNION_FP);
      ret.v_y = ret.v_y.Div(tmp, QUATERNION_FP);
      ret.v_z = ret.v_z.Div(tmp, QUATERNION_FP);
      return true; // Don't need to return default.
    }
  }

  // Operations Communes.
  public FQuaternionT_F32 Mul(FQuaternionT_F32 tQuaternion)
  {
    // The product comes from the pool via Get(); Mul(ret, tQuaternion) sets all four of its
    // fields.
    FQuaternionT_F32 ret = FQuaternionT_F32.Get();
    Mul(ret, tQuaternion);
    return ret;
  }

  //multiply to a buffer..................
  public void Mul(FQuaternionT_F32 quatDest, FQuaternionT_F32 quatRight)
  {
    // quatRight is copied into locals first so it may be the same object as quatDest. This
    // quaternion's own fields are read after quatDest.s is written, so quatDest must be a
    // different object from this.
    F32 bs = new F32(quatRight.s);
    F32 bx = new F32(quatRight.v_x);
    F32 by = new F32(quatRight.v_y);
    F32 bz = new F32(quatRight.v_z);

    // Hamilton product this * quatRight: scalar = s*bs - dot(v, b), vector = s*b + bs*v + v x b,
    // all at QUATERNION_FP.
    F32 dot1 = new F32(((v_x.Mul(bx, QUATERNION_FP)).Add(v_y.Mul(by, QUATERNION_FP))).Add(v_z.Mul(bz, QUATERNION_FP)));
    quatDest.s = s.Mul(bs, QUATERNION_FP).Sub(dot1);

    quatDest.v_x = (((s.Mul(bx,QUATERNION_FP)).Add(v_x.Mul(bs, QUATERNION_FP))).Add(v_y.Mul(bz, QUATERNION_FP))).Sub(v_z.Mul(by, QUATERNION_FP));
    quatDest.v_y = (((s.Mul(by, QUATERNION_FP)).Add(v_y.Mul(bs, QUATERNION_FP))).Sub(v_x.Mul(bz,QUATERNION_FP))).Add(v_z.Mul(bx, QUATERNION_FP));
    quatDest.v_z = (((s.Mul(bz, QUATERNION_FP)).Add(v_z.Mul(bs, QUATERNION_FP))).Add(v_x.Mul(by, QUATERNION_FP))).Sub(v_y.Mul(bx,QUATERNION_FP));

    // Renormalizing after every product stops rounding from slowly drifting the quaternion away
    // from unit length.
    quatDest.DestructiveNormalize();
  }


  /**
   * Computes this * tQuaternion in place; all four results go to temporaries first because each
   * new component reads every old component.
   */
  public FQuaternionT_F32 MulAssign(FQuaternionT_F32 tQuaternion) {
    F32 bs = new F32(tQuaternion.s);
    F32 bx = new F32(tQuaternion.v_x);
    F32 by = new F32(tQuaternion.v_y);
    F32 bz = new F32(tQuaternion.v_z);

    F32 dot1 = new F32(((v_x.Mul(bx, QUATERNION_FP)).Add(v_y.Mul(by, QUATERNION_FP))).Add(v_z.Mul(bz, QUATERNION_FP)));
    F32 tempS = new F32(s.Mul(bs, QUATERNION_FP).Sub(dot1));

    F32 tempX = new F32((((s.Mul(bx, QUATERNION_FP)).Add(v_x.Mul(bs, QUATERNION_FP))).Add(v_y.Mul(bz, QUATERNION_FP))).Sub(
            v_z.Mul(by, QUATERNION_FP)));
    F32 tempY = new F32((((s.Mul(by, QUATERNION_FP)).Add(v_y.Mul(bs, QUATERNION_FP))).Sub(v_x.Mul(bz, QUATERNION_FP)))
            .Add(v_z.Mul(bx, QUATERNION_FP)));
    F32 tempZ = new F32((((s.Mul(bz, QUATERNION_FP)).Add(v_z.Mul(bs, QUATERNION_FP))).Add(v_x.Mul(by, QUATERNION_FP)))
            .Sub(v_y.Mul(bx, QUATERNION_FP)));

    s = tempS;
    v_x = tempX;
    v_y = tempY;
    v_z = tempZ;

    this.DestructiveNormalize();
    return this;
  }
  
  /**
   * Copies the four references, so this and tQuaternion share the same F32 objects afterwards.
   */
  public FQuaternionT_F32 Assign(FQuaternionT_F32 tQuaternion)
  {
    ForceInline.v();
    s = tQuaternion.s;
    v_x = tQuaternion.v_x;
    v_y = tQuaternion.v_y;
    v_z = tQuaternion.v_z;
    return this;
  }
  
  public void Assign(F32 tS, F32 tVX, F32 tVY, F32 tVZ)
  {
    ForceInline.v();
    s = tS;
    v_x = tVX;
    v_y = tVY;
    v_z = tVZ;
  }
  
  /**
   * Compares components exactly, so q and -q compare unequal even though they represent the same
   * rotation.
   */
  public boolean Equals(FQuaternionT_F32 tQuaternion)
  {
    ForceInline.v();
    return (s.Equals(tQuaternion.s) && v_x.Equals(tQuaternion.v_x) && v_y.Equals(tQuaternion.v_y) && v_z.Equals(tQuaternion.v_z));
  }

  public F32 GetS() {
    return s;
  }

  public F32 GetVx() {
    return v_x;
  }

  public F32 GetVy() {
    return v_y;
  }

  public F32 GetVz() {
    return v_z;
  }

  /**
   * Copies this quaternion (renormalized at QUATERNION_FP), then forms q2 * q1 * q2^-1 with q2 a
   * rotation of -pi/2 about the X axis built at precision 16, which expresses the same rotation in
   * a frame turned by q2.
   */
  public FQuaternionT_F32 ConvertRotationFromMaxToFlight() {
    FQuaternionT_F32 res = new FQuaternionT_F32();
    // See if we can do some optimizations here, if not cache the
    // conversion when creating the client bridge for each specific quaternion
    FQuaternionT_F32 q1 = new FQuaternionT_F32(this.GetS(), new FVec3T_F32(this.GetVx(), this.GetVy(), this.GetVz()),
                QUATERNION_FP);

    FQuaternionT_F32 q2 = new FQuaternionT_F32(FVec3T_F32.UnitI(16), F32.PiOver2(16).Neg(), 16);

    // Assign shares the F32 objects of the pooled product with res.
    res.Assign(q2.Mul(q1).Mul(q2.GetInverseForNormalized()));

    return res;
  }

  public FVec3T_F32 Conjugate(FVec3T_F32 tV, int precision) //get, seems good
  {
    ForceInline.v();
    return Conjugate(tV.x, tV.y, tV.z, precision);
  }

  public void Conjugate(FVec3T_F32 ret, FVec3T_F32 tV, int precision) //get, seems good
  {
    ForceInline.v();
    Conjugate(ret, tV.x, tV.y, tV.z, precision);
  }

  public FVec3T_F32 Conjugate(F32 tX, F32 tY, F32 tZ, int precision)// get, seems good
  {
    FVec3T_F32 ret = FVec3T_F32.Get();
    Conjugate(ret, tX, tY, tZ, precision);
    return ret;
  }

  /**
   * Rotates the vector (tX, tY, tZ), given at precision, by this quaternion as q * (0, b) *
   * conj(q). The conjugate stands in for the inverse, so the quaternion must be unit length or the
   * result is scaled by its squared norm.
   */
  public void Conjugate(FVec3T_F32 ret, F32 tX, F32 tY, F32 tZ, int precision) // Precondition:
                                                                               // Normalized
  {
    int diffPre = QUATERNION_FP - precision;

    // The quaternion's components are lowered to the caller's precision so every following product
    // works on one scale.
    F32 s = new F32(this.s.DecreasePrecision(diffPre)); // fw
    F32 bx = new F32(tX);// Vinput
    F32 by = new F32(tY);
    F32 bz = new F32(tZ);
    F32 vx = new F32(v_x.DecreasePrecision(diffPre));// This
    F32 vy = new F32(v_y.DecreasePrecision(diffPre));
    F32 vz = new F32(v_z.DecreasePrecision(diffPre));

    // First stage, p = q * (0, b): its scalar part is -dot(v, b) and its vector part is s*b + v x
    // b.
    F32 dotQP = ((vx.Mul(bx, precision)).Add(vy.Mul(by, precision))).Add(vz.Mul(bz, precision));
    dotQP = dotQP.Neg();

    F32 crossX = (((s.Mul(bx, precision)).Add(vy.Mul(bz, precision))).Sub(vz.Mul(by, precision)));
    F32 crossY = (((s.Mul(by, precision)).Sub(vx.Mul(bz, precision))).Add(vz.Mul(bx, precision)));
    F32 crossZ = (((s.Mul(bz, precision)).Add(vx.Mul(by, precision))).Sub(vy.Mul(bx, precision)));

    // Second stage, p * (s, -v): vector part = s*p_v - p_s*v - p_v x v, which is the rotated
    // vector.
    ret.x = (((crossX.Mul(s, precision)).Sub(dotQP.Mul(vx, precision))).Sub(crossY.Mul(vz, precision))).Add(crossZ
            .Mul(vy, precision));
    ret.y = (((crossY.Mul(s, precision)).Sub(dotQP.Mul(vy, precision))).Add(crossX.Mul(vz, precision))).Sub(crossZ
            .Mul(vx, precision));
    ret.z = (((crossZ.Mul(s, precision)).Sub(dotQP.Mul(vz, precision))).Sub(crossX.Mul(vy, precision))).Add(crossY
            .Mul(vx, precision));
  }

  /**
   * Rotates the unit X axis: the arguments are q * (0,1,0,0) written out, scalar -v_x and vector
   * (s, v_z, -v_y), which ConjugateUnit then multiplies by conj(q).
   */
  public FVec3T_F32 ConjugateUnitI(int precision) {
    ForceInline.v();
    return ConjugateUnit(v_x.Neg(), s, v_z, v_y.Neg(), precision);
  }

  /**
   * Same as ConjugateUnitI for the Y axis: q * (0,0,1,0) has scalar -v_y and vector (-v_z, s,
   * v_x).
   */
  public FVec3T_F32 ConjugateUnitJ(int precision) {
    ForceInline.v();
    return ConjugateUnit(v_y.Neg(), v_z.Neg(), s, v_x, precision);
  }

  /**
   * Same for the Z axis: q * (0,0,0,1) has scalar -v_z and vector (v_y, -v_x, s).
   */
  public FVec3T_F32 ConjugateUnitK(int precision) {
    ForceInline.v();
    return ConjugateUnit(v_z.Neg(), v_y, v_x.Neg(), s, precision);
  }

  /**
   * Writes the rotated X axis into boo instead of taking a vector from the pool.
   */
  public void ConjugateUnitI(FVec3T_F32 boo, int precision) {
    ForceInline.v();
    ConjugateUnit(v_x.Neg(), s, v_z, v_y.Neg(), boo, precision);
  }

  public void ConjugateUnitJ(FVec3T_F32 boo, int precision) {
    ForceInline.v();
    ConjugateUnit(v_y.Neg(), v_z.Neg(), s, v_x, boo, precision);
  }

  public void ConjugateUnitK(FVec3T_F32 boo, int precision) {
    ForceInline.v();
    ConjugateUnit(v_z.Neg(), v_y, v_x.Neg(), s, boo, precision);
  }

  /**
   * Negating the vector part gives the conjugate, which equals the inverse only for a unit
   * quaternion; s is left untouched.
   */
  public FQuaternionT_F32 DestructiveInverseForNormalized() {
    v_x = v_x.Neg();
    v_y = v_y.Neg();
    v_z = v_z.Neg();

    return this;
  }

  public FQuaternionT_F32 GetInverseForNormalized() {
    FQuaternionT_F32 ret = FQuaternionT_F32.Get();
    GetInverseForNormalized(ret);
    return ret;
  }

  /**
   * ret.s shares this quaternion's s object while the vector part gets negated values.
   */
  public void GetInverseForNormalized(
                FQuaternionT_F32 ret) /* Special purpose method!!! */
  {
    // Need to get the INVERSE of a quaternion,
    // and do NOT want to normalize it.

    ret.s = s;
    ret.v_x = v_x.Neg();
    ret.v_y = v_y.Neg();
    ret.v_z = v_z.Neg();
  }

  /**
   * Divides the conjugate by the squared norm s^2 + |v|^2, giving the true inverse for any
   * non-zero quaternion; for q = (2,0,0,0) the squared norm is 4 and s becomes 0.5.
   */
  public FQuaternionT_F32 DestructiveInverse() {
    F32 vNormSquared = new F32((v_x.Square(QUATERNION_FP).Add(v_y.Square(QUATERNION_FP))).Add(
                v_z.Square(QUATERNION_FP)));
    F32 Norm = new F32(s.Square(QUATERNION_FP).Add(vNormSquared));

    F32 tInvNorm = new F32(Norm.Inverse(QUATERNION_FP));

    s = s.Mul(tInvNorm, QUATERNION_FP);
    v_x = v_x.Mul(tInvNorm.Neg(), QUATERNION_FP);
    v_y = v_y.Mul(tInvNorm.Neg(), QUATERNION_FP);
    v_z = v_z.Mul(tInvNorm.Neg(), QUATERNION_FP);

    return this;
  }

  /**
   * Same formula as DestructiveInverse, but the result goes into a pooled quaternion and this one
   * is left as it was.
   */
  public FQuaternionT_F32 GetInverse() {
    FQuaternionT_F32 ret = FQuaternionT_F32.Get();

    F32 vNormSquared = new F32((v_x.Square(QUATERNION_FP).Add(v_y.Square(QUATERNION_FP))).Add(
                v_z.Square(QUATERNION_FP)));
    F32 Norm = new F32(s.Square(QUATERNION_FP).Add(vNormSquared));

    F32 tInvNorm = new F32(Norm.Inverse(QUATERNION_FP));

    ret.s = s.Mul(tInvNorm, QUATERNION_FP);
    ret.v_x = v_x.Mul(tInvNorm.Neg(), QUATERNION_FP);
    ret.v_y = v_y.Mul(tInvNorm.Neg(), QUATERNION_FP);
    ret.v_z = v_z.Mul(tInvNorm.Neg(), QUATERNION_FP);

    return ret;
  }

  /**
   * Divides each component by sqrt(s^2 + |v|^2), working entirely at QUATERNION_FP; for (0,0,3,4)
   * the norm is 5 and the result is (0,0,0.6,0.8).
   */
  public FQuaternionT_F32 DestructiveNormalize() {
    ForceInline.v();

    F32 vNormSquared = new F32((v_x.Square(QUATERNION_FP).Add(v_y.Square(QUATERNION_FP))).Add(
                v_z.Square(QUATERNION_FP)));
    F32 Norm = new F32(((s.Square(QUATERNION_FP)).Add(vNormSquared)).Sqrt(QUATERNION_FP));

    F32 tInvNorm = new F32(Norm.Inverse(QUATERNION_FP));

    s = s.Mul(tInvNorm, QUATERNION_FP);
    v_x = v_x.Mul(tInvNorm, QUATERNION_FP);
    v_y = v_y.Mul(tInvNorm, QUATERNION_FP);
    v_z = v_z.Mul(tInvNorm, QUATERNION_FP);

    return this;
  }

  public FQuaternionT_F32 GetNormalized() {
    // Get(this) hands back a pooled or new quaternion holding this one's components, so
    // normalizing it leaves this unchanged.
    FQuaternionT_F32 ret = Get(this);

    ret.DestructiveNormalize();

    return ret;
  }

  public void SetIdentity() {
    ForceInline.v();
    s = F32.One(QUATERNION_FP);
    v_x = F32.Zero(QUATERNION_FP);
    v_y = F32.Zero(QUATERNION_FP);
    v_z = F32.Zero(QUATERNION_FP);
  }

  /**
   * For a unit quaternion s = cos(theta) and |v| = sin(theta), with theta the half angle; the full
   * angle 2*theta is returned at precision and the axis v / sin(theta) goes into axisOut.
   */
  public F32 GetNormalizedAxisAndRotationAngle(FVec3T_F32 axisOut, int precision)
  {
    int diffPre = QUATERNION_FP - precision;

    F32 ax = new F32(v_x.DecreasePrecision(diffPre));
    F32 ay = new F32(v_y.DecreasePrecision(diffPre));
    F32 az = new F32(v_z.DecreasePrecision(diffPre));
    // ArcCos yields theta in [0, pi], so the returned angle lies in [0, 2pi]; for q = (0.7071,
    // 0.7071, 0, 0), theta = pi/4, the angle is pi/2 and the axis (1,0,0).
    F32 theta = new F32(s.ArcCos(QUATERNION_FP));
    F32 tAngle = new F32(theta.MulPower2(1));

    F32 sTheta = new F32(theta.Sin(QUATERNION_FP).DecreasePrecision(diffPre));

    // We have a very small angle of rotation...
    if (sTheta.LessOrEqual(F32.Epsilon(precision))) {
      axisOut.x = F32.Zero(precision);
      axisOut.y = F32.Zero(precision);
      axisOut.z = F32.Zero(precision);

      return F32.Zero(precision);
    }

    axisOut.x = ax.Div(sTheta, precision);
    axisOut.y = ay.Div(sTheta, precision);
    axisOut.z = az.Div(sTheta, precision);

    return tAngle.DecreasePrecision(diffPre); // Always positive. This is
                                                        // good.
  }

  /**
   * Like GetNormalizedAxisAndRotationAngle, but a negative s is handled as -q, so the returned
   * angle lies in [0, pi].
   */
  public F32 GetNormalizedAxisAndSmallestRotationAngle(FVec3T_F32 axisOut, int precision) {
    // Force a double cover of the quaternions...
    // -q and q represent the same rotation.
    // We want only to deal with the smallest rotation
    // (as we could become this rotation to a negative angle with TMath::ArcCos).
    int diffPre = QUATERNION_FP - precision;

    F32 ax = new F32(v_x.DecreasePrecision(diffPre));
    F32 ay = new F32(v_y.DecreasePrecision(diffPre));
    F32 az = new F32(v_z.DecreasePrecision(diffPre));
    F32 tAngle = new F32();
    F32 theta = new F32();

    if (s.GreaterOrEqual(F32.Zero(QUATERNION_FP))) // Inverse of
                                                                                                      // the
                                                                                                      // check.
    {
      theta = s.ArcCos(QUATERNION_FP);
      tAngle = theta.MulPower2(1);
      F32 sTheta = new F32(theta.Sin(QUATERNION_FP).DecreasePrecision(diffPre));

      if (sTheta.LessOrEqual(F32.Epsilon(precision))) {
        axisOut.x = F32.Zero(precision);
        axisOut.y = F32.Zero(precision);
        axisOut.z = F32.Zero(precision);

        return F32.Zero(precision);
      }

      axisOut.x = ax.Div(sTheta, precision);
      axisOut.y = ay.Div(sTheta, precision);
      axisOut.z = az.Div(sTheta, precision);
    }
    else {
      // Using -s is the same as using -q. For s = -0.7071 and v = (-0.7071,0,0), theta = pi/4, the
      // angle is pi/2, and dividing by -sin(theta) flips the axis to (1,0,0).
      theta = s.Neg().ArcCos(QUATERNION_FP);
      tAngle = theta.MulPower2(1);
      F32 sTheta = new F32(theta.Sin(QUATERNION_FP).DecreasePrecision(diffPre));

      if (sTheta.LessOrEqual(F32.Epsilon(precision))) {
        axisOut.x = F32.Zero(precision);
        axisOut.y = F32.Zero(precision);
        axisOut.z = F32.Zero(precision);

        return F32.Zero(precision);
      }

      axisOut.x = ax.Div((sTheta).Neg(), precision);
      axisOut.y = ay.Div((sTheta).Neg(), precision);
      axisOut.z = az.Div((sTheta).Neg(), precision);
    }

    return tAngle.DecreasePrecision(diffPre); // Always positive. This is good.
  }

  public FMat44T_F32 ToMatrix(int precision) {
    FMat44T_F32 ret = FMat44T_F32.Get();
    this.ToMatrix(ret, precision);
    return ret;
  }

  /**
   * Writes the rotation matrix of a unit quaternion at the caller's precision, rotation in the
   * upper-left 3x3 and the last row and column set to those of the identity; the identity
   * quaternion gives the identity matrix.
   */
  public void ToMatrix(FMat44T_F32 tMatrix, int precision) {
    int diffPre = QUATERNION_FP - precision;

    F32 s = new F32(this.s.DecreasePrecision(diffPre));
    F32 vx = new F32(this.v_x.DecreasePrecision(diffPre));
    F32 vy = new F32(this.v_y.DecreasePrecision(diffPre));
    F32 vz = new F32(this.v_z.DecreasePrecision(diffPre));

    // Each t term is twice a vector component, so products like x2XVy equal 2*v_x*v_y, the terms
    // the standard formula needs.
    F32 tx = new F32(vx.MulPower2(1));
    F32 x2XVx = (tx.Mul(vx, precision));
    F32 x2XVy = (tx.Mul(vy, precision));
    F32 x2XVz = (tx.Mul(vz, precision));
    F32 x2XS = (tx.Mul(s, precision));

    F32 ty = new F32(vy.MulPower2(1));
    F32 y2XVy = (ty.Mul(vy, precision));
    F32 y2XVz = (ty.Mul(vz, precision));
    F32 y2XS = (ty.Mul(s, precision));

    F32 tz = new F32(vz.MulPower2(1));
    F32 z2XVz = (tz.Mul(vz, precision));
    F32 z2XS = (tz.Mul(s, precision));

    // 1 - 2x^2 is shared by the diagonal entries m22 and m33.
    F32 x2XVxMinOne = F32.One(precision).Sub(x2XVx);

    tMatrix.m11 = (F32.One(precision).Sub(y2XVy)).Sub(z2XVz);
    tMatrix.m12 = x2XVy.Sub(z2XS);
    tMatrix.m13 = x2XVz.Add(y2XS);
    tMatrix.m14 = F32.Zero(precision);

    tMatrix.m21 = x2XVy.Add(z2XS);
    tMatrix.m22 = x2XVxMinOne.Sub(z2XVz);
    tMatrix.m23 = y2XVz.Sub(x2XS);
    tMatrix.m24 = F32.Zero(precision);

    tMatrix.m31 = x2XVz.Sub(y2XS);
    tMatrix.m32 = y2XVz.Add(x2XS);
    tMatrix.m33 = x2XVxMinOne.Sub(y2XVy);
    tMatrix.m34 = F32.Zero(precision);

    tMatrix.m41 = F32.Zero(precision);
    tMatrix.m42 = F32.Zero(precision);
    tMatrix.m43 = F32.Zero(precision);
    tMatrix.m44 = F32.One(precision);
  }

  /**
   * Returns a pooled or new quaternion set to the identity rotation (1, 0, 0, 0).
   */
  public static FQuaternionT_F32 I() {
    FQuaternionT_F32 ret = FQuaternionT_F32.Get();

    ret.s = F32.One(QUATERNION_FP);
    ret.v_x = F32.Zero(QUATERNION_FP);
    ret.v_y = F32.Zero(QUATERNION_FP);
    ret.v_z = F32.Zero(QUATERNION_FP);

    return ret;
  }

  // Static.
  public static FQuaternionT_F32 Interpolate(FQuaternionT_F32 A, FQuaternionT_F32 B, F32 t, int precision) {
    FVec3T_F32 L_vecAxis = new FVec3T_F32();
    // A^-1 * B is the rotation left to apply after A to reach B; using the conjugate as inverse
    // assumes A is unit length.
    FQuaternionT_F32 q = new FQuaternionT_F32(A.GetInverseForNormalized().Mul(B));
    // Taking the smallest angle makes the path go the short way round, since q and -q describe the
    // same rotation.
    F32 angle = new F32(q.GetNormalizedAxisAndSmallestRotationAngle(L_vecAxis, precision));

    F32 omega = new F32(angle.Mul(t, precision));

    // If A and B are the same rotation the axis comes back zero and omega zero, so the built
    // rotation is the identity and the result is A.
    return A.Mul(new FQuaternionT_F32(L_vecAxis, omega, precision));
  }

  /**
   * With precision 16 the stored value is lowered by 12 to match the caller's scale.
   */
  public F32 GetScalarPart(int precision) {
    ForceInline.v();
    return s.DecreasePrecision(QUATERNION_FP - precision);
  }

  public FVec3T_F32 GetVectorPart(int precision) {
    int diffPre = QUATERNION_FP - precision;
    return FVec3T_F32.Get(v_x.DecreasePrecision(diffPre), v_y.DecreasePrecision(diffPre), v_z.DecreasePrecision(
                diffPre));
  }

  // Special operations.
  public void SimulateEuler(FVec3T_F32 tVector, int precision)
  {
    ForceInline.v();
    F32 qS = new F32();
    F32 qX = new F32();
    F32 qY = new F32();
    F32 qZ = new F32();

    F32 rLength = new F32(tVector.LengthHP(precision));
    // Same rotation-vector conversion as the two-argument constructor; a near-zero vector gives
    // the identity and leaves the quaternion unchanged apart from renormalization.
    if (rLength.LessThan(F32.Epsilon(precision))) {
      qS = F32.One(QUATERNION_FP);
      qX = F32.Zero(QUATERNION_FP);
      qY = F32.Zero(QUATERNION_FP);
      qZ = F32.Zero(QUATERNION_FP);
    }
    else {
      int diffPre = QUATERNION_FP - precision;

      F32 angle = new F32(rLength.DivPower2(1));
      F32 fSin = new F32(angle.Sin(precision));
      qS = new F32(angle.Cos(precision)).IncreasePrecision(diffPre);

      F32 tmp1 = tVector.x;
      F32 tmp2 = tVector.y;
      F32 tmp3 = tVector.z;

      tmp1 = tmp1.Div(rLength, precision);
      tmp2 = tmp2.Div(rLength, precision);
      tmp3 = tmp3.Div(rLength, precision);

      tmp1 = tmp1.Mul(fSin, precision);
      tmp2 = tmp2.Mul(fSin, precision);
      tmp3 = tmp3.Mul(fSin, precision);

      qX = tmp1.IncreasePrecision(diffPre);
      qY = tmp2.IncreasePrecision(diffPre);
      qZ = tmp3.IncreasePrecision(diffPre);
    }

    // This product has q_r on the left, the reverse order of MulAssign, so the cross terms take
    // the opposite sign.
    F32 dot1 = new F32(((qX.Mul(v_x, QUATERNION_FP)).Add(qY.Mul(v_y, QUATERNION_FP))).Add(qZ.Mul(v_z, QUATERNION_FP)));
    F32 tempS = new F32(qS.Mul(s, QUATERNION_FP).Sub(dot1));
    F32 tempX = new F32((((qS.Mul(v_x, QUATERNION_FP)).Add(qX.Mul(s, QUATERNION_FP))).Add(qY.Mul(v_z, QUATERNION_FP)))
                .Sub(qZ.Mul(v_y, QUATERNION_FP)));
    F32 tempY = new F32((((qS.Mul(v_y, QUATERNION_FP)).Add(qY.Mul(s, QUATERNION_FP))).Sub(qX.Mul(v_z, QUATERNION_FP)))
                .Add(qZ.Mul(v_x, QUATERNION_FP)));
    F32 tempZ = new F32((((qS.Mul(v_z, QUATERNION_FP)).Add(qZ.Mul(s, QUATERNION_FP))).Add(qX.Mul(v_y, QUATERNION_FP)))
                .Sub(qY.Mul(v_x, QUATERNION_FP)));

    s = tempS;
    v_x = tempX;
    v_y = tempY;
    v_z = tempZ;

    DestructiveNormalize();
  }

  /**
   * Passes s and the vector part through the serializer, assigning the returned values back so the
   * same call can replace the components.
   */
  public void OnSerialize(Package serializer) {

    // The vector part is wrapped in a FVec3T_F32 taken from its pool so it can be serialized
    // through that type's own OnSerialize.
    FVec3T_F32 ImgPart = FVec3T_F32.Get(v_x, v_y, v_z);

    s = serializer.SerializeIntrinsic(s);
    ImgPart.OnSerialize(serializer);

    v_x = ImgPart.x;
    v_y = ImgPart.y;
    v_z = ImgPart.z;
    
    // The temporary vector is pushed back onto FVec3T_F32's pool by pre-incrementing its index and
    // storing it in that slot.
    FVec3T_F32.mPool[++ FVec3T_F32.mPoolIndex]= ImgPart;
  }

//Members
public static final byte QUATERNION_FP = 28;

/**
 * Scalar part, cos(half angle) for a unit rotation quaternion.
 */
public F32 s;
/**
 * v_x, v_y and v_z form the vector part, axis times sin(half angle) for a unit rotation
 * quaternion.
 */
public F32 v_x;
public F32 v_y;
public F32 v_z;

/**
 * Stack of reusable quaternions: Get pops the entry at mPoolIndex and decrements the index, and
 * entries are put back by incrementing the index and storing.
 */
public static FQuaternionT_F32[] mPool = FQuaternionT_F32.InstArrayFQuaternionT_F32(50);
/**
 * Starts at -1, meaning the stack is empty for Get, so every Get allocates a new instance until
 * something has been pushed.
 */
public static  int mPoolIndex = -1;

/**
 * A pooled instance keeps whatever fields it had, so the caller sets all four components.
 */
public static FQuaternionT_F32 Get() {
  if (mPoolIndex >= 0) {
    return ( mPool[ mPoolIndex-- ] );
  } else {
    return ( new FQuaternionT_F32() );
  }
}

public static FQuaternionT_F32 Get( FQuaternionT_F32 tQuaternion ) {
  if ( mPoolIndex >= 0 ) {
    FQuaternionT_F32 vec = mPool[ mPoolIndex-- ];
    vec.Assign( tQuaternion );
    return vec;
  } else {
    return( new FQuaternionT_F32( tQuaternion ) );
  }
}

/**
 * The pooled path stores the given references directly, while the fallback passes them through the
 * two-argument constructor.
 */
public static FQuaternionT_F32 Get( F32 tX, FVec3T_F32 tImgPart ) {
  if ( mPoolIndex >= 0 ) {
    FQuaternionT_F32 vec = mPool[ mPoolIndex-- ];
    vec.s = tX;
    vec.v_x = tImgPart.x;
    vec.v_y = tImgPart.y;
    vec.v_z = tImgPart.z;
    return vec;
  } else {
    return( new FQuaternionT_F32( tX, tImgPart ) );
  }
}

/**
 * Same rotation-vector conversion as the constructor taking a vector and a precision, written into
 * a pooled instance when one is available.
 */
public static FQuaternionT_F32 Get( FVec3T_F32 rVector, int precision) {
  if ( mPoolIndex >= 0 ) {
    FQuaternionT_F32 vec = mPool[ mPoolIndex-- ];
    
    F32 rLength = new F32(rVector.LengthHP(precision));
    if (rLength.LessThan(F32.Epsilon(precision))) {
      vec.s = F32.One(QUATERNION_FP);
      vec.v_x = F32.Zero(QUATERNION_FP);
      vec.v_y = F32.Zero(QUATERNION_FP);
      vec.v_z = F32.Zero(QUATERNION_FP);
    }
    else {
      int diffPre = QUATERNION_FP - precision;

      F32 angle = new F32(rLength.DivPower2(1));
      F32 fSin = new F32(angle.Sin(precision));
      vec.s = new F32(angle.Cos(precision)).IncreasePrecision(diffPre);

      vec.v_x = rVector.x;
      vec.v_y = rVector.y;
      vec.v_z = rVector.z;

      vec.v_x = vec.v_x.Div(rLength, precision);
      vec.v_y = vec.v_y.Div(rLength, precision);
      vec.v_z = vec.v_z.Div(rLength, precision);

      vec.v_x = vec.v_x.Mul(fSin, precision);
      vec.v_y = vec.v_y.Mul(fSin, precision);
      vec.v_z = vec.v_z.Mul(fSin, precision);

      vec.v_x = vec.v_x.IncreasePrecision(diffPre);
      vec.v_y = vec.v_y.IncreasePrecision(diffPre);
      vec.v_z = vec.v_z.IncreasePrecision(diffPre);
    }
    return vec;
  } else {
    return( new FQuaternionT_F32(rVector, precision ) );
  }
}

/**
 * Copies the components as given with no normalization or precision change, so the inputs should
 * already be at QUATERNION_FP.
 */
public FQuaternionT_F32(F32 tRealPart, FVec3T_F32 tImgPart)
{
  s = new F32(tRealPart);
  v_x = new F32(tImgPart.x);
  v_y = new F32(tImgPart.y);
  v_z = new F32(tImgPart.z);
}

/**
 * Normalizes components that are at the caller's precision and then raises them to QUATERNION_FP,
 * which is why constructors taking raw caller values use it. Calling it on a quaternion already
 * stored at 28 with a precision below 28 would treat stored values as if they were at the lower
 * precision.
 */
public FQuaternionT_F32 DestructiveNormalize( int precision)
{
int diffPre = QUATERNION_FP - precision;

F32 vNormSquared = new F32((v_x.Square(precision).Add(v_y.Square(precision))).Add(v_z.Square(precision)));
F32 Norm = new F32(((s.Square(precision)).Add(vNormSquared)).Sqrt(precision));

F32 tInvNorm = new F32(Norm.Inverse(precision));

s = s.Mul(tInvNorm, precision).IncreasePrecision(diffPre);
v_x = v_x.Mul(tInvNorm, precision);
v_y = v_y.Mul(tInvNorm, precision);
v_z = v_z.Mul(tInvNorm, precision);

v_x = v_x.IncreasePrecision(diffPre);
v_y = v_y.IncreasePrecision(diffPre);
v_z = v_z.IncreasePrecision(diffPre);

return this;
}

/////////////////////////////////////////////////////////////////////////////////////////////
// Assume is Normalized.
/////////////////////////////////////////////////////////////////////////////////////////////
public void Mul( FVec3T_F32 vector, int precision, FQuaternionT_F32 result) {
  int diffPre = QUATERNION_FP - precision;

  F32 w = new F32(s.DecreasePrecision(diffPre));

  F32 bx = new F32(vector.x);
  F32 by = new F32(vector.y);
  F32 bz = new F32(vector.z);

  F32 vx = new F32(v_x.DecreasePrecision(diffPre));
  F32 vy = new F32(v_y.DecreasePrecision(diffPre));
  F32 vz = new F32(v_z.DecreasePrecision(diffPre));

  result.s =  ((vx.Mul(bx, precision)).Add(vy.Mul(by, precision))).Add(vz.Mul(bz, precision));
  result.s = result.s.Neg();

  result.v_x =  (((w.Mul(bx, precision)).Add(vy.Mul(bz, precision))).Sub(vz.Mul(by, precision)));
  result.v_y =  (((w.Mul(by, precision)).Sub(vx.Mul(bz, precision))).Add(vz.Mul(bx, precision)));
  result.v_z =  (((w.Mul(bz, precision)).Add(vx.Mul(by, precision))).Sub(vy.Mul(bx, precision)));

}

/**
 * Computes the vector part of (c0, c1, c2, c3) * conj(q) at QUATERNION_FP and lowers it to
 * precision; the ConjugateUnit I, J and K methods pass q times a unit axis as the four values,
 * giving that axis rotated.
 */
public FVec3T_F32 ConjugateUnit(F32 c0, F32 c1, F32 c2, F32 c3, int precision) {
FVec3T_F32 ret = FVec3T_F32.Get(
               (((c1.Mul(s, QUATERNION_FP)).Sub(c0.Mul(v_x, QUATERNION_FP))).Sub(c2.Mul(v_z, QUATERNION_FP))).Add(c3.Mul(v_y,QUATERNION_FP)),
               (((c2.Mul(s , QUATERNION_FP)).Sub(c0.Mul(v_y, QUATERNION_FP))).Add(c1.Mul(v_z, QUATERNION_FP))).Sub(c3.Mul(v_x,QUATERNION_FP)),
               (((c3.Mul(s, QUATERNION_FP)).Sub(c0.Mul(v_z, QUATERNION_FP))).Sub(c1.Mul(v_y, QUATERNION_FP))).Add(c2.Mul(v_x,QUATERNION_FP))
);
int diffPre = QUATERNION_FP - precision;

ret.x = ret.x.DecreasePrecision(diffPre);
ret.y = ret.y.DecreasePrecision(diffPre);
ret.z = ret.z.DecreasePrecision(diffPre);

return ret;
}

public void ConjugateUnit(F32 c0, F32 c1, F32 c2, F32 c3, FVec3T_F32 ret, int precision) {
ret.x =  (((c1.Mul(s, QUATERNION_FP)).Sub(c0.Mul(v_x, QUATERNION_FP))).Sub(c2.Mul(v_z, QUATERNION_FP))).Add(c3.Mul(v_y,QUATERNION_FP));
ret.y =  (((c2.Mul(s , QUATERNION_FP)).Sub(c0.Mul(v_y, QUATERNION_FP))).Add(c1.Mul(v_z, QUATERNION_FP))).Sub(c3.Mul(v_x,QUATERNION_FP));
ret.z =  (((c3.Mul(s, QUATERNION_FP)).Sub(c0.Mul(v_z, QUATERNION_FP))).Sub(c1.Mul(v_y, QUATERNION_FP))).Add(c2.Mul(v_x,QUATERNION_FP));


// The sums are formed at QUATERNION_FP and only the final vector is lowered, so the intermediate
// products keep full precision.
int diffPre = QUATERNION_FP - precision;

ret.x = ret.x.DecreasePrecision(diffPre);
ret.y = ret.y.DecreasePrecision(diffPre);
ret.z = ret.z.DecreasePrecision(diffPre);
}

/**
 * Returns an array in which every slot holds a new default-constructed quaternion; tDim of 0 gives
 * an empty array.
 */
public static FQuaternionT_F32[] InstArrayFQuaternionT_F32( int tDim ) {
  FQuaternionT_F32[] res = new FQuaternionT_F32[ tDim ];
  for( int i=0; i<tDim; ++i )
    res[ i ] = new FQuaternionT_F32();
  return( res );
}

/**
 * Each row is filled by the one-dimensional version, so all tDim1 * tDim2 entries are distinct
 * objects.
 */
public static FQuaternionT_F32[][] InstArrayFQuaternionT_F32( int tDim1, int tDim2 ) {
  FQuaternionT_F32[][] res = new FQuaternionT_F32[ tDim1 ][];
  for( int i=0; i<tDim1; ++i )
    res[ i ] = InstArrayFQuaternionT_F32( tDim2 );
  return( res );
}

/**
 * Builds tDim1 two-dimensional blocks, each filled through the two-dimensional version.
 */
public static FQuaternionT_F32[][][] InstArrayFQuaternionT_F32( int tDim1, int tDim2, int tDim3 ) {
  FQuaternionT_F32[][][] res = new FQuaternionT_F32[ tDim1 ][][];
  for( int i=0; i<tDim1; ++i )
    res[ i ] = InstArrayFQuaternionT_F32( tDim2, tDim3 );
  return( res );
}

}
