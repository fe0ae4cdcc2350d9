/*
 * Represents a 4x4 transform matrix of F32 values, stored as sixteen public fields named by row
 * and column, and applied to column vectors: Transform computes the upper 3x3 times (x,y,z) plus
 * column four. Builders such as SetIdentity, SetRotationX and SetScale overwrite the whole matrix.
 * Mul, Inverse, FastInverse and Transform treat the matrix as affine and either force or ignore
 * the bottom row, while CompleteMul and the static Perspective and Frustum builders use all four
 * rows. Several operations come in pairs: one form returns a matrix taken from the static pool
 * through Get, and the other writes into a caller-supplied output. The int mnQuality argument is
 * passed unchanged to every F32 operation and constant.
 */
package ca.lanredex.flight;

/* Defines a 4x4 matrix (square), e.g. row major
 * | m11 m12 m13 m14
 * | m21 m22 m23 m24
 * | m31 m32 m33 m34
 * | m41 m42 m43 m44
 */
 public class FMat44T_F32 {

  /**
   * Overwrites all sixteen elements with values from F32.One and F32.Zero, putting ones on the
   * diagonal. Every Set builder below calls it first, so any element a builder does not set keeps
   * its identity value.
   */
  public void SetIdentity(int mnQuality) { m11 = F32.One(mnQuality); m22 = F32.One(mnQuality); m33 = F32.One(mnQuality);
				    m44 = F32.One(mnQuality);  m21 = F32.Zero(mnQuality);  m31 = F32.Zero(mnQuality);  m41 = F32.Zero(mnQuality);
			    m12 = F32.Zero(mnQuality);  m32 = F32.Zero(mnQuality);  m42 = F32.Zero(mnQuality);  m13 = F32.Zero(mnQuality);
			    m23 = F32.Zero(mnQuality);  m43 = F32.Zero(mnQuality);  m14 = F32.Zero(mnQuality);  m24 = F32.Zero(mnQuality);
			    m34 = F32.Zero(mnQuality); }

  /**
   * Identity with the vector in column four, so Transform adds it to each point: with (1,2,3), the
   * point (0,0,0) maps to (1,2,3). The vector's element references are stored, not new objects.
   */
  public void	 SetTranslation(FVec3T_F32 vTranslation, int mnQuality) { SetIdentity(mnQuality);
													  m14 = vTranslation.x;
													  m24 = vTranslation.y;
													  m34 = vTranslation.z; }
  /**
   * Rotation about X for column vectors: rows two and three become (c, -s) and (s, c), and x
   * passes through unchanged.
   */
  public void    SetRotationX(F32 mRotationX, int mnQuality) {	SetIdentity(mnQuality);
														m22 = mRotationX.Cos(mnQuality);
														m33 = mRotationX.Cos(mnQuality);
														m23 = mRotationX.Sin(mnQuality).Neg();
														m32 = mRotationX.Sin(mnQuality); 	}

  /**
   * The negative sine sits in m31 rather than m13, the mirror of the X and Z builders, because z
   * comes before x in the cyclic axis order.
   */
  public void    SetRotationY(F32 mRotationY, int mnQuality) {	SetIdentity(mnQuality);
														m11 = mRotationY.Cos(mnQuality);
														m33 = mRotationY.Cos(mnQuality);
														m13 = mRotationY.Sin(mnQuality);
														m31 = mRotationY.Sin(mnQuality).Neg(); }
	
  /**
   * Follows the same pattern on x and y. For a quarter turn, cos is 0 and sin is 1, so m12 = -1
   * and m21 = 1, and Transform maps (1,0,0) to (0,1,0).
   */
  public void    SetRotationZ(F32 mRotationZ, int mnQuality) {	SetIdentity(mnQuality);
														m11 = mRotationZ.Cos(mnQuality);
														m22 = mRotationZ.Cos(mnQuality);
														m12 = mRotationZ.Sin(mnQuality).Neg();
														m21 = mRotationZ.Sin(mnQuality); }

  /**
   * Puts mX and mY in column three, so x' = x + mX·z and y' = y + mY·z while z is unchanged. For
   * example, mX = 2 and mY = 0 send (0,0,1) to (2,0,1).
   */
  public void				 SetShearXY(F32 mX, F32 mY, int mnQuality)
  												{ SetIdentity(mnQuality);
												  m13 = mX;
												  m23 = mY; }

  /**
   * Applies the same scale element to all three axes; translation stays zero and m44 stays one
   * from SetIdentity.
   */
  public void				 SetScale(F32 mScale, int mnQuality)	{ SetIdentity(mnQuality);
														  m11 = mScale;
														  m22 = mScale;
														  m33 = mScale; }

  /**
   * Per-axis scale from the vector's x, y and z. A zero component flattens that axis and leaves a
   * zero determinant for Inverse.
   */
  public void				 SetScale(FVec3T_F32 vScale, int mnQuality)
												{ SetIdentity(mnQuality);
												  m11 = vScale.x;
												  m22 = vScale.y;
												  m33 = vScale.z; }

  /**
   * Splits an affine matrix into translation, rotation and scale, writing the results into the
   * three caller objects. Scale is the length of each of the first three rows. Rotation is read
   * from the matrix after those rows are divided back out, and the quaternion is normalized before
   * it is stored.
   */
  public	void			 GetUnitTransforms(FVec3T_F32 TranslationVec, FQuaternionT_F32 RotationVec, FVec3T_F32 ScaleVec, int mnQuality) {
															// Works on a copy, so dividing out the scale never
															// alters this matrix.
															FMat44T_F32 mTmp = new FMat44T_F32( this );
															TranslationVec.x = m14; TranslationVec.y = m24; TranslationVec.z = m34;
															// Determinant of the upper 3x3 by the six-term rule
															// of Sarrus. Only its sign is used, to detect a
															// mirrored basis.
															F32 mnDet = new F32( m11.Mul( m22, mnQuality ).Mul( m33, mnQuality ).Add( m12.Mul( m23, mnQuality ).Mul( m31, mnQuality ) ).
																  Add( m13.Mul( m21, mnQuality ).Mul( m32, mnQuality ) ).
																  Sub( m11.Mul( m23, mnQuality ).Mul( m32, mnQuality ) ).Sub( m12.Mul( m21, mnQuality ).Mul( m33, mnQuality ) ) . 
																  Sub( m13.Mul( m22, mnQuality ).Mul( m31, mnQuality ) ) );
															// Row lengths: a matrix built by SetScale of (2,3,4)
															// gives ScaleVec (2,3,4), since each of its rows
															// holds one nonzero element.
															ScaleVec.x = m11.Square( mnQuality ).Add( m12.Square( mnQuality ) ).Add( m13.Square( mnQuality ) ).Sqrt( mnQuality );
															ScaleVec.y = m21.Square( mnQuality ).Add( m22.Square( mnQuality ) ).Add( m23.Square( mnQuality ) ).Sqrt( mnQuality );
															ScaleVec.z = m31.Square( mnQuality ).Add( m32.Square( mnQuality ) ).Add( m33.Square( mnQuality ) ).Sqrt( mnQuality );
															// A negative determinant flips all three scale
															// components. Dividing by them then flips every row,
															// an odd count, so the matrix left behind has a
															// positive determinant.
															if ( mnDet.LessThan( F32.Zero(mnQuality) ) )
																ScaleVec.Assign( ScaleVec.Neg() );
															FMat44T_F32 mTmp2 = new FMat44T_F32();
															// Left-multiplying by a diagonal scale matrix scales
															// row i of mTmp by the i-th component of
															// ScaleVec.Inverse, which divides out the row
															// lengths before the rotation is read. Every row
															// length must be nonzero here.
															mTmp2.SetScale( ScaleVec.Inverse(mnQuality), mnQuality );
															mTmp.Assign( mTmp2.Mul( mTmp, mnQuality ) );
															// Extract the rotation quaternion from the unscaled matrix
															F32 mqTmp = new F32( F32.One(mnQuality).Add( mTmp.m11 ).Add( mTmp.m22 ).Add( mTmp.m33 ) );
															F32 mqTmpX = new F32(); 
															FVec3T_F32 vec3 = new FVec3T_F32(); 
															F32 mqTmpY = new F32(); 
															// mqTmp is 1 plus the trace. When it clears epsilon,
															// S = 2·sqrt(1 + trace), the scalar part is S/4, and
															// x, y, z are the antisymmetric differences divided
															// by S. For the identity, the trace is 3, so S = 4,
															// the scalar part is 1 and the vector part is zero.
															if( ( mqTmp.GreaterThan( F32.Epsilon(mnQuality) ) ) ) {
																	mqTmpX = mqTmp.Sqrt( mnQuality ).MulPower2( 1 );
																	vec3.x = mTmp.m32.Sub( mTmp.m23 ).Div( mqTmpX, mnQuality );
																	vec3.y = mTmp.m13.Sub( mTmp.m31 ).Div( mqTmpX, mnQuality );
																	vec3.z = mTmp.m21.Sub( mTmp.m12 ).Div( mqTmpX, mnQuality );
																	mqTmpY = mqTmpX.DivPower2( 2 );
																} else {
																	// Near a half turn, 1 plus the trace is too small to
																	// divide by, so the largest diagonal element decides
																	// which vector component comes from a square root. A
																	// half turn about X has diagonal (1,-1,-1), so the
																	// sum is 1+1+1+1 = 4 and S = 4. That gives x = 1,
																	// while y, z and the scalar part all come out as 0/4
																	// = 0.
																	if( mTmp.m11.GreaterThan( mTmp.m22 ) && mTmp.m11.GreaterThan( mTmp.m33 ) ) {
																			mqTmpX = ( ( F32.One(mnQuality).Add( mTmp.m11 ).Sub( mTmp.m22 ).Sub( mTmp.m33 ) ).Sqrt( mnQuality ) ).MulPower2( 1 );
																			vec3.x = mqTmpX.DivPower2( 2 );
																			vec3.y = mTmp.m21.Add( mTmp.m12 ).Div( mqTmpX, mnQuality );
																			vec3.z = mTmp.m13.Add( mTmp.m31 ).Div( mqTmpX, mnQuality );
																			mqTmpY = mTmp.m32.Sub( mTmp.m23 ).Div( mqTmpX, mnQuality );
																	} else
																		if ( mTmp.m22.GreaterThan( mTmp.m33 ) ) {
																			mqTmpX = ( ( F32.One(mnQuality).Sub( mTmp.m11 ).Add( mTmp.m22 ).Sub( mTmp.m33 ) ).Sqrt( mnQuality ) ).MulPower2( 1 );
																			vec3.x = mTmp.m21.Add( mTmp.m12 ).Div( mqTmpX, mnQuality );
																			vec3.y = mqTmpX.DivPower2( 2 );
																			vec3.z = mTmp.m32.Add( mTmp.m23 ).Div( mqTmpX, mnQuality );
																			mqTmpY = mTmp.m13.Sub( mTmp.m31 ).Div( mqTmpX, mnQuality );
																		} else {
																			// Reached when neither earlier test holds, including
																			// when all three diagonal elements are equal. z
																			// comes from the square root.
																			mqTmpX = ( ( F32.One(mnQuality).Sub( mTmp.m11 ).Sub( mTmp.m22 ).Add( mTmp.m33 ) ).Sqrt( mnQuality ) ).MulPower2( 1 );
																			vec3.x = mTmp.m13.Add( mTmp.m31 ).Div( mqTmpX, mnQuality );
																			vec3.y = mTmp.m32.Add( mTmp.m23 ).Div( mqTmpX, mnQuality );
																			vec3.z = mqTmpX.DivPower2( 2 );
																			mqTmpY = mTmp.m21.Sub( mTmp.m12 ).Div( mqTmpX, mnQuality );
																		}	
															}
															// In every branch mqTmpY holds the scalar part and
															// vec3 the vector part, and both are passed to the
															// quaternion constructor.
															FQuaternionT_F32 qQuat = new FQuaternionT_F32( mqTmpY, vec3, mnQuality );

															// Normalizing removes any length drift from the
															// division and square-root steps before the result
															// goes to RotationVec.Assign.
															RotationVec.Assign( qQuat.GetNormalized() );			}

  /**
   * Starts from a pooled or new identity matrix and fills it through the two-argument form.
   */
  public FMat44T_F32		 Inverse(int mnQuality) {
															FMat44T_F32 mInverse = Get(mnQuality);
															Inverse(mnQuality, mInverse);
															return mInverse;
														}
  /**
   * General affine inverse: the upper 3x3 is inverted with cofactors, the new translation is
   * -R⁻¹·t, and the bottom row is set to 0 0 0 1 whatever this matrix holds there. Every element
   * is computed into locals before mInverse is written, so mInverse may be this matrix itself. The
   * 3x3 determinant must be nonzero.
   */
  public void		Inverse(int mnQuality, FMat44T_F32 mInverse) {
		// mnI11, mnI21 and mnI31 are the cofactors of the first row. They serve both in the
		// determinant expansion along that row and, once scaled, as the first column of the
		// inverse.
		F32 mnI11 = m22.Mul( m33, mnQuality ).Sub( m23.Mul( m32, mnQuality ) );
		F32 mnI21 = m23.Mul( m31, mnQuality ).Sub( m21.Mul( m33, mnQuality ) );
		F32 mnI31 = m21.Mul( m32, mnQuality ).Sub( m22.Mul( m31, mnQuality ) );
		F32 mnDetInv = m11.Mul( mnI11, mnQuality ).Add( m12.Mul( mnI21, mnQuality ) ).Add( m13.Mul( mnI31, mnQuality ) ).Inverse( mnQuality );
		// For example, a uniform scale of 2 gives cofactor 4 and determinant 8, so mnI11 becomes
		// 0.5.
		mnI11 = mnDetInv.Mul( mnI11, mnQuality );
		mnI21 = mnDetInv.Mul( mnI21, mnQuality );
		mnI31 = mnDetInv.Mul( mnI31, mnQuality );
		F32 mnI12 = mnDetInv.Mul( m13.Mul( m32, mnQuality ).Sub( m12.Mul( m33, mnQuality ) ), mnQuality );
		F32 mnI22 = mnDetInv.Mul( m11.Mul( m33, mnQuality ).Sub( m13.Mul( m31, mnQuality ) ), mnQuality );
		F32 mnI32 = mnDetInv.Mul( m12.Mul( m31, mnQuality ).Sub( m11.Mul( m32, mnQuality ) ), mnQuality );
		F32 mnI13 = mnDetInv.Mul( m12.Mul( m23, mnQuality ).Sub( m13.Mul( m22, mnQuality ) ), mnQuality );
		F32 mnI23 = mnDetInv.Mul( m13.Mul( m21, mnQuality ).Sub( m11.Mul( m23, mnQuality ) ), mnQuality );
		F32 mnI33 = mnDetInv.Mul( m11.Mul( m22, mnQuality ).Sub( m12.Mul( m21, mnQuality ) ), mnQuality );
		// The inverse translation is the negated product of the inverted 3x3 with the old
		// translation, so a pure translation (1,2,3) yields (-1,-2,-3).
		F32 mnI14 = mnI11.Mul( m14, mnQuality ).Add( mnI12.Mul( m24, mnQuality ) ).Add( mnI13.Mul( m34, mnQuality ) ).Neg();
		F32 mnI24 = mnI21.Mul( m14, mnQuality ).Add( mnI22.Mul( m24, mnQuality ) ).Add( mnI23.Mul( m34, mnQuality ) ).Neg();
		F32 mnI34 = mnI31.Mul( m14, mnQuality ).Add( mnI32.Mul( m24, mnQuality ) ).Add( mnI33.Mul( m34, mnQuality ) ).Neg();
		mInverse.m11 = mnI11; mInverse.m12 = mnI12; mInverse.m13 = mnI13; mInverse.m14 = mnI14;
		mInverse.m21 = mnI21; mInverse.m22 = mnI22; mInverse.m23 = mnI23; mInverse.m24 = mnI24;
		mInverse.m31 = mnI31; mInverse.m32 = mnI32; mInverse.m33 = mnI33; mInverse.m34 = mnI34;
		mInverse.m41 = F32.Zero( mnQuality );
		mInverse.m42 = F32.Zero( mnQuality );
		mInverse.m43 = F32.Zero( mnQuality );
		mInverse.m44 = F32.One( mnQuality );
														}

  public FMat44T_F32		 FastInverse(int mnQuality) {
															FMat44T_F32 mInverse = Get(mnQuality);
															FastInverse(mnQuality, mInverse);
															return mInverse;
														}
  /**
   * Shortcut inverse for an upper 3x3 that is a rotation times one uniform scale: it returns the
   * transpose divided by the squared scale, using the squared length of the first row as that
   * scale. With scale 2 the squared length is 4, so 2R becomes Rᵀ/2. Unequal scales or shear give
   * a result that is not the inverse. mInverse must not be this matrix, because m21 is overwritten
   * before m12 is computed from it.
   */
  public void	FastInverse(int mnQuality, FMat44T_F32 mInverse) {
		F32 mnDetInv = new F32(( m11.Square( mnQuality ).Add(m12.Square( mnQuality )).Add(m13.Square( mnQuality ) ) )).Inverse( mnQuality );
		mInverse.m11 = mnDetInv.Mul( m11, mnQuality );
		mInverse.m21 = mnDetInv.Mul( m12, mnQuality );
		mInverse.m31 = mnDetInv.Mul( m13, mnQuality );
		mInverse.m12 = mnDetInv.Mul( m21, mnQuality );
		mInverse.m22 = mnDetInv.Mul( m22, mnQuality );
		mInverse.m32 = mnDetInv.Mul( m23, mnQuality );
		mInverse.m13 = mnDetInv.Mul( m31, mnQuality );
		mInverse.m23 = mnDetInv.Mul( m32, mnQuality );
		mInverse.m33 = mnDetInv.Mul( m33, mnQuality );
		// Translation reads the already-inverted 3x3 from mInverse, so these three lines must stay
		// after the nine above.
		mInverse.m14 = mInverse.m11.Mul( m14, mnQuality ).Add( mInverse.m12.Mul( m24, mnQuality ) ).Add( mInverse.m13.Mul( m34, mnQuality ) ).Neg();
		mInverse.m24 = mInverse.m21.Mul( m14, mnQuality ).Add( mInverse.m22.Mul( m24, mnQuality ) ).Add( mInverse.m23.Mul( m34, mnQuality ) ).Neg();
		mInverse.m34 = mInverse.m31.Mul( m14, mnQuality ).Add( mInverse.m32.Mul( m24, mnQuality ) ).Add( mInverse.m33.Mul( m34, mnQuality ) ).Neg();
		mInverse.m41 = F32.Zero( mnQuality );
		mInverse.m42 = F32.Zero( mnQuality );
		mInverse.m43 = F32.Zero( mnQuality );
		mInverse.m44 = F32.One( mnQuality );
	}

  public FMat44T_F32		Mul(FMat44T_F32 mMat, int mnQuality) {
															FMat44T_F32 mOut = Get(mnQuality);
															Mul(mOut, mMat, mnQuality);
															return mOut;
														}
  /**
   * Affine product this·mMat. Only the top three rows of each operand are used, mMat's translation
   * is transformed by this and added to this's translation, and the bottom row is forced to 0 0 0
   * 1. Perspective or Frustum matrices lose their fourth row here. mOut must be a third matrix,
   * because writing into this or mMat would change elements that later lines still read.
   */
  public void		Mul(FMat44T_F32 mOut, FMat44T_F32 mMat, int mnQuality) {
		mOut.m11 = m11.Mul( mMat.m11, mnQuality ).Add( m12.Mul( mMat.m21, mnQuality ) ).Add( m13.Mul( mMat.m31, mnQuality ) );
		mOut.m21 = m21.Mul( mMat.m11, mnQuality ).Add( m22.Mul( mMat.m21, mnQuality ) ).Add( m23.Mul( mMat.m31, mnQuality ) );
		mOut.m31 = m31.Mul( mMat.m11, mnQuality ).Add( m32.Mul( mMat.m21, mnQuality ) ).Add( m33.Mul( mMat.m31, mnQuality ) );
		
		mOut.m12 = m11.Mul( mMat.m12, mnQuality ).Add( m12.Mul( mMat.m22, mnQuality ) ).Add( m13.Mul( mMat.m32, mnQuality ) );
		mOut.m22 = m21.Mul( mMat.m12, mnQuality ).Add( m22.Mul( mMat.m22, mnQuality ) ).Add( m23.Mul( mMat.m32, mnQuality ) );
		mOut.m32 = m31.Mul( mMat.m12, mnQuality ).Add( m32.Mul( mMat.m22, mnQuality ) ).Add( m33.Mul( mMat.m32, mnQuality ) );
		
		mOut.m13 = m11.Mul( mMat.m13, mnQuality ).Add( m12.Mul( mMat.m23, mnQuality ) ).Add( m13.Mul( mMat.m33, mnQuality ) );
		mOut.m23 = m21.Mul( mMat.m13, mnQuality ).Add( m22.Mul( mMat.m23, mnQuality ) ).Add( m23.Mul( mMat.m33, mnQuality ) );
		mOut.m33 = m31.Mul( mMat.m13, mnQuality ).Add( m32.Mul( mMat.m23, mnQuality ) ).Add( m33.Mul( mMat.m33, mnQuality ) );

		mOut.m14 = m11.Mul( mMat.m14, mnQuality ).Add( m12.Mul( mMat.m24, mnQuality ) ).Add( m13.Mul( mMat.m34, mnQuality ) ).Add( m14 );
		mOut.m24 = m21.Mul( mMat.m14, mnQuality ).Add( m22.Mul( mMat.m24, mnQuality ) ).Add( m23.Mul( mMat.m34, mnQuality ) ).Add( m24 );
		mOut.m34 = m31.Mul( mMat.m14, mnQuality ).Add( m32.Mul( mMat.m24, mnQuality ) ).Add( m33.Mul( mMat.m34, mnQuality ) ).Add( m34 );

		mOut.m41 = F32.Zero( mnQuality );
		mOut.m42 = F32.Zero( mnQuality );
		mOut.m43 = F32.Zero( mnQuality );
		mOut.m44 = F32.One( mnQuality );									}

  public FMat44T_F32		CompleteMul(FMat44T_F32 mMat, int mnQuality) {
															FMat44T_F32 mOut = Get(mnQuality);
															CompleteMul(mMat, mnQuality, mOut);
															return mOut;
														}
  /**
   * Full 4x4 product over all sixteen elements of both operands, needed when either one has a
   * fourth row other than 0 0 0 1, as Perspective and Frustum produce. Unlike Mul, the output is
   * the last argument. The same rule applies: mOut must differ from both inputs.
   */
  public void		CompleteMul(FMat44T_F32 mMat, int mnQuality, FMat44T_F32 mOut) {
		mOut.m11 = m11.Mul( mMat.m11, mnQuality ).Add( m12.Mul( mMat.m21, mnQuality ) ).Add( m13.Mul( mMat.m31, mnQuality ) ).Add( m14.Mul( mMat.m41, mnQuality ) );
		mOut.m21 = m21.Mul( mMat.m11, mnQuality ).Add( m22.Mul( mMat.m21, mnQuality ) ).Add( m23.Mul( mMat.m31, mnQuality ) ).Add( m24.Mul( mMat.m41, mnQuality ) );
		mOut.m31 = m31.Mul( mMat.m11, mnQuality ).Add( m32.Mul( mMat.m21, mnQuality ) ).Add( m33.Mul( mMat.m31, mnQuality ) ).Add( m34.Mul( mMat.m41, mnQuality ) );
		mOut.m41 = m41.Mul( mMat.m11, mnQuality ).Add( m42.Mul( mMat.m21, mnQuality ) ).Add( m43.Mul( mMat.m31, mnQuality ) ).Add( m44.Mul( mMat.m41, mnQuality ) );


		mOut.m12 = m11.Mul( mMat.m12, mnQuality ).Add( m12.Mul( mMat.m22, mnQuality ) ).Add( m13.Mul( mMat.m32, mnQuality ) ).Add( m14.Mul( mMat.m42, mnQuality ) );
		mOut.m22 = m21.Mul( mMat.m12, mnQuality ).Add( m22.Mul( mMat.m22, mnQuality ) ).Add( m23.Mul( mMat.m32, mnQuality ) ).Add( m24.Mul( mMat.m42, mnQuality ) );
		mOut.m32 = m31.Mul( mMat.m12, mnQuality ).Add( m32.Mul( mMat.m22, mnQuality ) ).Add( m33.Mul( mMat.m32, mnQuality ) ).Add( m34.Mul( mMat.m42, mnQuality ) );
		mOut.m42 = m41.Mul( mMat.m12, mnQuality ).Add( m42.Mul( mMat.m22, mnQuality ) ).Add( m43.Mul( mMat.m32, mnQuality ) ).Add( m44.Mul( mMat.m42, mnQuality ) );

		mOut.m13 = m11.Mul( mMat.m13, mnQuality ).Add( m12.Mul( mMat.m23, mnQuality ) ).Add( m13.Mul( mMat.m33, mnQuality ) ).Add( m14.Mul( mMat.m43, mnQuality ) );
		mOut.m23 = m21.Mul( mMat.m13, mnQuality ).Add( m22.Mul( mMat.m23, mnQuality ) ).Add( m23.Mul( mMat.m33, mnQuality ) ).Add( m24.Mul( mMat.m43, mnQuality ) );
		mOut.m33 = m31.Mul( mMat.m13, mnQuality ).Add( m32.Mul( mMat.m23, mnQuality ) ).Add( m33.Mul( mMat.m33, mnQuality ) ).Add( m34.Mul( mMat.m43, mnQuality ) );
		mOut.m43 = m41.Mul( mMat.m13, mnQuality ).Add( m42.Mul( mMat.m23, mnQuality ) ).Add( m43.Mul( mMat.m33, mnQuality ) ).Add( m44.Mul( mMat.m43, mnQuality ) );

		mOut.m14 = m11.Mul( mMat.m14, mnQuality ).Add( m12.Mul( mMat.m24, mnQuality ) ).Add( m13.Mul( mMat.m34, mnQuality ) ).Add( m14.Mul( mMat.m44, mnQuality ) );
		mOut.m24 = m21.Mul( mMat.m14, mnQuality ).Add( m22.Mul( mMat.m24, mnQuality ) ).Add( m23.Mul( mMat.m34, mnQuality ) ).Add( m24.Mul( mMat.m44, mnQuality ) );
		mOut.m34 = m31.Mul( mMat.m14, mnQuality ).Add( m32.Mul( mMat.m24, mnQuality ) ).Add( m33.Mul( mMat.m34, mnQuality ) ).Add( m34.Mul( mMat.m44, mnQuality ) );
		mOut.m44 = m41.Mul( mMat.m14, mnQuality ).Add( m42.Mul( mMat.m24, mnQuality ) ).Add( m43.Mul( mMat.m34, mnQuality ) ).Add( m44.Mul( mMat.m44, mnQuality ) );		}

  /**
   * Returns a vector from FVec3T_F32.Get, filled by the three-component overload.
   */
  public FVec3T_F32		 Transform(FVec3T_F32 vec, int mnQuality) {
															FVec3T_F32 mOut = FVec3T_F32.Get();
															Transform( mOut, vec.x, vec.y, vec.z, mnQuality );
															return mOut;
														}
  /**
   * The source components are read as arguments before any write, so vResult may be mvVec itself.
   */
  public void		Transform(FVec3T_F32 vResult, FVec3T_F32 mvVec, int mnQuality) {
														Transform( vResult, mvVec.x, mvVec.y, mvVec.z, mnQuality );		}
  /**
   * Transforms a point: the upper 3x3 times (x,y,z) plus the translation column, with w taken as
   * 1. The bottom row is not read, so a projective matrix gets no division by w here.
   */
  public void		Transform(FVec3T_F32 mvOut, F32 mfX, F32 mfY, F32 mfZ, int mnQuality) {
		mvOut.x = m11.Mul( mfX, mnQuality ).Add( m12.Mul( mfY, mnQuality ) ).Add( m13.Mul( mfZ, mnQuality ) ).Add( m14 );
		mvOut.y = m21.Mul( mfX, mnQuality ).Add( m22.Mul( mfY, mnQuality ) ).Add( m23.Mul( mfZ, mnQuality ) ).Add( m24 );
		mvOut.z = m31.Mul( mfX, mnQuality ).Add( m32.Mul( mfY, mnQuality ) ).Add( m33.Mul( mfZ, mnQuality ) ).Add( m34 );		}

  public FVec3T_F32		TransformNormal(FVec3T_F32 vVec, int mnQuality) {
															FVec3T_F32 vRes = FVec3T_F32.Get();
															TransformNormal( vRes, vVec.x, vVec.y, vVec.z, mnQuality );
															return vRes;
														}
  public void		TransformNormal(FVec3T_F32 mvOut, FVec3T_F32 mvNormal, int mnQuality) {
															TransformNormal( mvOut, mvNormal.x, mvNormal.y, mvNormal.z, mnQuality );
														}
  /**
   * Same as Transform without the translation column, so directions are rotated and scaled but not
   * moved. Under a SetTranslation matrix, (0,0,1) stays (0,0,1).
   */
  public void		TransformNormal(FVec3T_F32 vOut, F32 mfX, F32 mfY, F32 mfZ, int mnQuality) {
		vOut.x = m11.Mul( mfX, mnQuality ).Add( m12.Mul( mfY, mnQuality ) ).Add( m13.Mul( mfZ, mnQuality ) );
		vOut.y = m21.Mul( mfX, mnQuality ).Add( m22.Mul( mfY, mnQuality ) ).Add( m23.Mul( mfZ, mnQuality ) );
		vOut.z = m31.Mul( mfX, mnQuality ).Add( m32.Mul( mfY, mnQuality ) ).Add( m33.Mul( mfZ, mnQuality ) );
	}

  /**
   * Column four, returned as a pooled or new vector.
   */
  public FVec3T_F32		GetTranslationVector() { return FVec3T_F32.Get(m14, m24, m34); }

  /**
   * Replaces column four only; rotation, scale and row four are left as they were.
   */
  public void		SetTranslationVector(FVec3T_F32 mvTrans) { m14 = mvTrans.x; m24 = mvTrans.y; m34 = mvTrans.z; }

  /**
   * Copy with the translation zeroed. The zero elements replace references in the copy only, so
   * this matrix keeps its translation. Row four is copied unchanged.
   */
  public FMat44T_F32		GetMat33Part(int mnQuality) {
															FMat44T_F32 mTmpMat = Get(this);
															mTmpMat.m14 = F32.Zero(mnQuality);
															mTmpMat.m24 = F32.Zero(mnQuality);
															mTmpMat.m34 = F32.Zero(mnQuality);
															return mTmpMat;
														}
  /**
   * Takes the nine upper-left element references from mMat33 and leaves this matrix's translation
   * and row four untouched.
   */
  public void		SetMat33Part(FMat44T_F32 mMat33) {
															m11 = mMat33.m11;
															m12 = mMat33.m12;
															m13 = mMat33.m13;
															m21 = mMat33.m21;
															m22 = mMat33.m22;
															m23 = mMat33.m23;
															m31 = mMat33.m31;
															m32 = mMat33.m32;
															m33 = mMat33.m33;
														}

  /**
   * Scales column j by component j, which equals this·diag(sx,sy,sz): the scale is applied before
   * the existing transform. Translation is not scaled. With (2,1,1), Transform of (1,0,0) moves
   * twice as far along the former first column.
   */
  public void		PostScale(FVec3T_F32 vScale, int mnQuality) {
		m11 = vScale.x.Mul( m11, mnQuality );
		m21 = vScale.x.Mul( m21, mnQuality );
		m31 = vScale.x.Mul( m31, mnQuality );

		m12 = vScale.y.Mul( m12, mnQuality );
		m22 = vScale.y.Mul( m22, mnQuality );
		m32 = vScale.y.Mul( m32, mnQuality );

		m13 = vScale.z.Mul( m13, mnQuality );
		m23 = vScale.z.Mul( m23, mnQuality );
		m33 = vScale.z.Mul( m33, mnQuality );
	}

  public FMat44T_F32		TransposeMat33Part(int mnQuality) { FMat44T_F32 mOut = Get(mnQuality);
																				TransposeMat33Part( mnQuality, mOut );
																				return mOut; }
  /**
   * Writes only the nine upper-left elements of mOut; the returning form starts from identity, so
   * its translation is zero. For a pure rotation the result is the inverse rotation. mOut must not
   * be this matrix, because m12 is written before m21 reads it.
   */
  public void		TransposeMat33Part(int mnQuality, FMat44T_F32 mOut) {
																										mOut.m11 = m11;
																										mOut.m12 = m21;
																										mOut.m13 = m31;
																										mOut.m21 = m12;
																										mOut.m22 = m22;
																										mOut.m23 = m32;
																										mOut.m31 = m13;
																										mOut.m32 = m23;
																										mOut.m33 = m33;			}

  public FMat44T_F32			 Transpose(int mnQuality) { FMat44T_F32 mOut = Get(mnQuality);
																						Transpose(mnQuality, mOut);
																						return mOut; }
  /**
   * Full transpose that also swaps the translation column with row four. As with the 3x3 form,
   * mOut must differ from this matrix.
   */
  public void		Transpose(int mnQuality, FMat44T_F32 mOut) {
																																		mOut.m11 = m11;
																																		mOut.m12 = m21;
																																		mOut.m13 = m31;
																																		mOut.m14 = m41;
																																		mOut.m21 = m12;
																																		mOut.m22 = m22;
																																		mOut.m23 = m32;
																																		mOut.m24 = m42;
																																		mOut.m31 = m13;
																																		mOut.m32 = m23;
																																		mOut.m33 = m33;
																																		mOut.m34 = m43;
																																		mOut.m41 = m14;
																																		mOut.m42 = m24;
																																		mOut.m43 = m34;
																																		mOut.m44 = m44;				}

  /**
   * The index counts along rows from 0 to 15: GetAt(1) is m12 and GetAt(4) is m21. Any other
   * index, negative included, falls through to m44.
   */
  public F32 GetAt(int mPos) {
									switch( mPos ) { case 0:	return m11;
															case 1:	return m12;
															case 2:	return m13;
															case 3:	return m14;
															case 4:	return m21;
															case 5:	return m22;
															case 6:	return m23;
															case 7:	return m24;
															case 8:	return m31;
															case 9:	return m32;
															case 10:	return m33;
															case 11:	return m34;
															case 12:	return m41;
															case 13:	return m42;
															case 14:	return m43;
															case 15:	return m44;
														}
									return m44; }

  /**
   * Zero-based row and column, so (2,3) gives index 11, which is m34. A column of 4 or more spills
   * into the next row: (0,4) gives index 4, which is m21.
   */
  public F32 GetAt(int mRow, int mColl) { return GetAt( mRow*4 + mColl ); }

  /**
   * Compares thirteen elements with F32.Equals: the translation column, the upper 3x3 and m44.
   * m41, m42 and m43 do not enter the result.
   */
  public boolean			Equals(FMat44T_F32 mMat) {	return  ( m14.Equals( mMat.m14 ) ) && 
																( m24.Equals( mMat.m24 ) ) &&
																( m34.Equals( mMat.m34 ) ) &&
																( m11.Equals( mMat.m11 ) ) &&
																( m12.Equals( mMat.m12 ) ) &&
																( m13.Equals( mMat.m13 ) ) &&
																( m21.Equals( mMat.m21 ) ) &&
																( m22.Equals( mMat.m22 ) ) &&
																( m23.Equals( mMat.m23 ) ) &&
																( m31.Equals( mMat.m31 ) ) &&
																( m32.Equals( mMat.m32 ) ) &&
																( m33.Equals( mMat.m33 ) ) &&
																( m44.Equals( mMat.m44 ) );	}

  /**
   * Copies the sixteen references rather than creating new F32 objects, so afterwards both
   * matrices hold the same element objects. Returns this, which allows chaining as in
   * GetUnitTransforms.
   */
  public FMat44T_F32 Assign(FMat44T_F32 mMat) {
									m11 = mMat.m11;
									m21 = mMat.m21;
									m31 = mMat.m31;
									m41 = mMat.m41;
									m12 = mMat.m12;
									m22 = mMat.m22;
									m32 = mMat.m32;
									m42 = mMat.m42;
									m13 = mMat.m13;
									m23 = mMat.m23;
									m33 = mMat.m33;
									m43 = mMat.m43;
									m14 = mMat.m14;
									m24 = mMat.m24;
									m34 = mMat.m34;
									m44 = mMat.m44;
									return this; }

  /**
   * Identity, taken from the pool or newly built.
   */
  public static FMat44T_F32 I(int mnQuality) {
				return Get(mnQuality); }

  /**
   * Builds a projection from a vertical field of view in degrees. Half the angle is converted to
   * radians, cot = cos/sin fills m22, and the same value divided by the aspect fills m11. Example:
   * fovy 90, aspect 1, near 1 and far 3 give m11 = m22 = 1, m33 = -2, m34 = -3 and m43 = -1. A
   * point at z = -1 gets z' = -1 and w' = 1, and one at z = -3 gets z' = 3 and w' = 3, so near
   * maps to -1 and far to +1.
   */
  public static FMat44T_F32 Perspective(F32 mnFovy, F32 mnAspect, F32 mnNear, F32 mnFar, int mnQuality) {
															FMat44T_F32 mOut = Get(mnQuality);
															F32 mqAngle = new F32( F32.Zero( mnQuality ) );
															F32 mqDiff = new F32( mnFar.Sub( mnNear ) );
															F32 mqTmp = new F32( mnFovy.DivPower2( 1 ).DegreeToRadian( mnQuality ) );
															F32 mqSin = new F32( mqTmp.Sin( mnQuality ) );
															F32 mqZero = new F32( F32.Zero( mnQuality ) );
															// When far equals near, the sine is zero or the
															// aspect is zero, the identity from Get is returned
															// unchanged.
															if ( !( mqDiff.Equals(mqZero) ) && !( mqSin.Equals(mqZero) ) ) {
																if ( !( mnAspect.Equals(mqZero) ) ) {
																	mqTmp = mqTmp.Cos( mnQuality ).Div( mqSin, mnQuality );
																	mOut.m11 = mqTmp.Div( mnAspect, mnQuality );
																	mOut.m22 = mqTmp;
																	mOut.m33 = mnFar.Add( mnNear ).Neg().Div( mqDiff, mnQuality );
																	mOut.m43 = F32.One( mnQuality ).Neg();
																	mOut.m34 = mnNear.Mul( mnFar, mnQuality ).MulPower2( 1 ).Neg().Div( mqDiff, mnQuality );
																	mOut.m44 = F32.Zero( mnQuality );
																}
															}
															return mOut;
														}

  /**
   * Off-centre projection from the near-plane rectangle, where m13 and m23 shift the centre when
   * left ≠ -right or bottom ≠ -top. No check is made, so right ≠ left, top ≠ bottom and far ≠ near
   * are required. Left -1, right 1, bottom -1, top 1, near 1 and far 3 yield the same matrix as
   * the Perspective example.
   */
  public static FMat44T_F32 Frustum(F32 mnLeft,
															F32 mnRight,
															F32 mnBottom,
															F32 mnTop,
															F32 mnNear,
															F32 mnFar,
															int mnQuality) {
		FMat44T_F32 mmFrustum = Get(mnQuality);
		F32 mqNear2 = new F32( mnNear.MulPower2( 1 ) );
		F32 mqDiff = new F32( mnRight.Sub( mnLeft ) );
		F32 mqDepth = new F32( mnFar.Sub( mnNear ) );
		mmFrustum.m11 = mqNear2.Div( mqDiff, mnQuality );
		mmFrustum.m22 = mqNear2.Div( ( mnTop.Sub( mnBottom ) ), mnQuality );
		mmFrustum.m33 = mnFar.Add( mnNear ).Div( mqDepth, mnQuality ).Neg();
		mmFrustum.m34 = mnFar.Mul( mqNear2, mnQuality ).Div( mqDepth, mnQuality ).Neg();
		mmFrustum.m13 = mnRight.Add( mnLeft ).Div( mqDiff, mnQuality );
		mmFrustum.m23 = mnTop.Add( mnBottom ).Div( ( mnTop.Sub( mnBottom ) ), mnQuality );
		mmFrustum.m43 = F32.One( mnQuality ).Neg();
		mmFrustum.m44 = F32.Zero( mnQuality );
		return mmFrustum;
	}

  /**
   * While mPoolIndex is at least 0, pops the top pooled matrix and returns it holding whatever
   * values it last had. Once the index is -1, a new default matrix is created instead.
   */
  public static FMat44T_F32			 Get() {
																if(mPoolIndex >= 0)
																	return mPool[mPoolIndex--];
																return new FMat44T_F32();
															}
  /**
   * The pooled result shares rhs's element references through Assign, whereas the fallback builds
   * new F32 objects from them.
   */
  public static FMat44T_F32			 Get(FMat44T_F32 rhs) {
																if(mPoolIndex >= 0) {
																	FMat44T_F32 lMat = mPool[mPoolIndex--];
																	lMat.Assign(rhs);
																	return lMat;
																}
																return new FMat44T_F32(rhs);
															}
  /**
   * Both paths return an identity matrix.
   */
  public static FMat44T_F32			 Get(int mnQuality) {
																if(mPoolIndex >= 0) {
																	FMat44T_F32 lMat = mPool[mPoolIndex--];
																	lMat.SetIdentity(mnQuality);
																	return lMat;
																}
																return new FMat44T_F32(mnQuality);
															}
  /**
   * Twenty default matrices are built when the class loads. mPoolIndex marks the top entry still
   * available, and -1 means none is.
   */
  private static final int mPoolSize = 20;
  public static FMat44T_F32[] mPool = InstArrayFMat44T_F32(mPoolSize);
  public static int mPoolIndex = -1;
  /**
   * The field order and the ordinal words in these comments count down each column, while GetAt
   * counts along rows.
   */
  public F32				m11;	/* First (row first, column first) of the 4x4 matrix. */
  public F32				m21;	/* Second (row second, column first) of the 4x4 matrix. */
  public F32				m31;	/* Third (row third, column first) of the 4x4 matrix. */
  public F32				m41;	/* Fourth (row fourth, column first) of the 4x4 matrix. */

  public F32				m12;	/* Fifth (row first, column second) of the 4x4 matrix. */
  public F32				m22;	/* Sixth (row second, column second) of the 4x4 matrix. */
  public F32				m32;	/* Seventh (row third, column second) of the 4x4 matrix. */
  public F32				m42;	/* Eighth (row fourth, column second) of the 4x4 matrix. */

  public F32				m13;	/* Ninth (row first, column third) of the 4x4 matrix. */
  public F32				m23;	/* Tenth (row second, column third) of the 4x4 matrix. */
  public F32				m33;	/* Eleventh (row third, column third) of the 4x4 matrix. */
  public F32				m43;	/* Twelfth (row fourth, column third) of the 4x4 matrix. */

  public F32				m14; /* 13th (row first, column fourth) of the 4x4 matrix. */
  public F32				m24; /* 14th (row second, column fourth) of the 4x4 matrix. */
  public F32				m34; /* 15th (row third, column fourth) of the 4x4 matrix. */
  public F32				m44; /* 16th (row fourth, column fourth) of the 4x4 matrix. */
  /**
   * Each element is a new F32 from its no-argument constructor; no identity is set.
   */
  public FMat44T_F32()
  {
	m11 = new F32();
	m21 = new F32();
	m31 = new F32();
	m41 = new F32();
	m12 = new F32();
	m22 = new F32();
	m32 = new F32();
	m42 = new F32();
	m13 = new F32();
	m23 = new F32();
	m33 = new F32();
	m43 = new F32();
	m14 = new F32();
	m24 = new F32();
	m34 = new F32();
	m44 = new F32();
  }
 
  /**
   * Allocates the same way as the default constructor, then sets identity.
   */
  public FMat44T_F32(int mnQuality)
  {
	m11 = new F32();
	m21 = new F32();
	m31 = new F32();
	m41 = new F32();
	m12 = new F32();
	m22 = new F32();
	m32 = new F32();
	m42 = new F32();
	m13 = new F32();
	m23 = new F32();
	m33 = new F32();
	m43 = new F32();
	m14 = new F32();
	m24 = new F32();
	m34 = new F32();
	m44 = new F32();
	SetIdentity( mnQuality );
  }
  /**
   * Arguments come in row order, and each element is a new F32 built from its argument.
   */
  public FMat44T_F32(F32 mfM11,  F32 mfM12,  F32 mfM13,  F32 mfM14,
			     F32 mfM21,  F32 mfM22,  F32 mfM23,  F32 mfM24,
			     F32 mfM31,  F32 mfM32,  F32 mfM33,  F32 mfM34,
			     F32 mfM41,  F32 mfM42,  F32 mfM43,  F32 mfM44,
			     int mnQuality)
  { 
		  m11 = new F32( mfM11 ); m21 = new F32( mfM21 ); m31 = new F32( mfM31 ); m41 = new F32( mfM41 ); 
		  m12 = new F32( mfM12 ); m22 = new F32( mfM22 ); m32 = new F32( mfM32 ); m42 = new F32( mfM42 );
		  m13 = new F32( mfM13 ); m23 = new F32( mfM23 ); m33 = new F32( mfM33 ); m43 = new F32( mfM43 );
		  m14 = new F32( mfM14 ); m24 = new F32( mfM24 ); m34 = new F32( mfM34 ); m44 = new F32( mfM44 );
		}

  /**
   * Unlike Assign, builds a new F32 for every element from rhs's, so the two matrices hold
   * separate element objects.
   */
  public FMat44T_F32(FMat44T_F32 rhs)
  {
	m11 = new F32( rhs.m11 );
	m21 = new F32( rhs.m21 );
	m31 = new F32( rhs.m31 );
	m41 = new F32( rhs.m41 );
	m12 = new F32( rhs.m12 );
	m22 = new F32( rhs.m22 );
	m32 = new F32( rhs.m32 );
	m42 = new F32( rhs.m42 );
	m13 = new F32( rhs.m13 );
	m23 = new F32( rhs.m23 );
	m33 = new F32( rhs.m33 );
	m43 = new F32( rhs.m43 );
	m14 = new F32( rhs.m14 );  
	m24 = new F32( rhs.m24 );
	m34 = new F32( rhs.m34 );
	m44 = new F32( rhs.m44 );
  }
   
  /**
   * Fills every slot with a default matrix, so no entry is null; mPool is built this way.
   */
  public static FMat44T_F32[] InstArrayFMat44T_F32(int i1) {
	FMat44T_F32[] a = new FMat44T_F32[i1];
	for(int i=0; i<i1; i++) {
		a[i] = new FMat44T_F32();
	}
	return a;
  }
  /**
   * Allocates each of the i1 rows separately, with length i2, and fills every cell with a default
   * matrix.
   */
  public static FMat44T_F32[][] InstArrayFMat44T_F32(int i1, int i2) {
	FMat44T_F32[][] a = new FMat44T_F32[i1][];
	for(int i=0; i<i1; i++) {
		a[i] = new FMat44T_F32[i2];
		for(int j=0; j<i2; j++) {
			a[i][j] = new FMat44T_F32();
		}
	}
	return a;
  }
  /**
   * Three nested levels, each allocated separately, with every innermost cell filled with a
   * default matrix.
   */
  public static FMat44T_F32[][][] InstArrayFMat44T_F32(int i1, int i2, int i3) {
	FMat44T_F32[][][] a = new FMat44T_F32[i1][][];
	for(int i=0; i<i1; i++) {
		a[i] = new FMat44T_F32[i2][];
		for(int j=0; j<i2; j++) {
			a[i][j] = new FMat44T_F32[i3];
			for(int k=0; k<i3; k++) {
				a[i][j][k] = new FMat44T_F32();
			}
		}
	}
	return a;
  }
}
