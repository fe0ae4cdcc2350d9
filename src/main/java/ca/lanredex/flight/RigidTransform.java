/*
 * Represents a rotation followed by a translation on fixed-point vectors, where fixedPointPos
 * gives the fractional bit count passed to each vector, quaternion and matrix operation. Most
 * operations come in an allocating form and an out-parameter form. The out-parameter form writes
 * into caller-supplied objects, using Init and Assign to copy into existing fields. Transform,
 * Compose, Inverse and Matrix share one convention: a point is first conjugated by the quaternion
 * and then translated.
 */
package ca.lanredex.flight;

public class RigidTransform
{
	public FVec3T_F32 translation;
	public FQuaternionT_F32 rotation;
	public byte fixedPointPos;

	public void OnSerialize(Package pkg)
	{
	}

	public RigidTransform(int fPPos)
	{
		this.translation = new FVec3T_F32();
		this.rotation = new FQuaternionT_F32();
		this.fixedPointPos = (byte)fPPos;
	}

	public RigidTransform(FVec3T_F32 translationVec, FQuaternionT_F32 quatRotation, int fPPos)
	{
		this.translation = new FVec3T_F32(translationVec);
		this.rotation = new FQuaternionT_F32(quatRotation);
		this.fixedPointPos = (byte)fPPos;
	}

	public void Init(FVec3T_F32 translationVec, FQuaternionT_F32 quatRotation, int fPPos)
	{
		this.translation.Assign(translationVec);
		this.rotation.Assign(quatRotation);
		this.fixedPointPos = (byte)fPPos;
	}

	public FVec3T_F32 Transform(FVec3T_F32 operand)
	{
		// The operand is conjugated by the rotation and the translation is added afterwards. For
		// example, an identity rotation with translation (1,2,3) maps (0,0,0) to (1,2,3).
		return this.rotation.Conjugate(operand.x, operand.y, operand.z, this.fixedPointPos).Add(this.translation);
	}

	public void Transform(FVec3T_F32 resultOut, FVec3T_F32 operand)
	{
		resultOut.Assign(this.rotation.Conjugate(operand.x, operand.y, operand.z, this.fixedPointPos).Add(this.translation));
	}

	public RigidTransform Compose(RigidTransform rightOp)
	{
		// rightOp is applied first. Its translation is conjugated by this rotation and added to
		// this translation, and the quaternions multiply in the order this times rightOp.
		return new RigidTransform(this.translation.Add(this.rotation.Conjugate(rightOp.translation.x, rightOp.translation.y, rightOp.translation.z, this.fixedPointPos)), this.rotation.Mul(rightOp.rotation), this.fixedPointPos);
	}

	public RigidTransform Inverse()
	{
		// This uses the inverse meant for normalized quaternions, so the rotation must have unit
		// length. The new translation is the old one negated and conjugated by that inverse. With
		// an identity rotation and translation (1,2,3), this gives (-1,-2,-3).
		FQuaternionT_F32 q = new FQuaternionT_F32(this.rotation.GetInverseForNormalized());
		return new RigidTransform(q.Conjugate(this.translation.Neg().x, this.translation.Neg().y, this.translation.Neg().z, this.fixedPointPos), q, this.fixedPointPos);
	}

	public void Inverse(RigidTransform resultOut, FQuaternionT_F32 scratchQuat)
	{
		// scratchQuat is overwritten and becomes the source of resultOut's rotation.
		this.rotation.GetInverseForNormalized(scratchQuat);
		resultOut.Init(scratchQuat.Conjugate(this.translation.Neg().x, this.translation.Neg().y, this.translation.Neg().z, this.fixedPointPos), scratchQuat, this.fixedPointPos);
	}

	public FMat44T_F32 InverseMatrix()
	{
		return this.Inverse().Matrix();
	}

	public void InverseMatrix(FMat44T_F32 resultOut, FMat44T_F32 temp, FMat44T_F32 tempQ, FQuaternionT_F32 scratchQuat, RigidTransform scratchTransform)
	{
		Inverse(scratchTransform, scratchQuat);
		scratchTransform.Matrix(resultOut, temp, tempQ);
	}

	public FMat44T_F32 Matrix()
	{
		FMat44T_F32 result = new FMat44T_F32(this.fixedPointPos);
		result.SetTranslation(this.translation, this.fixedPointPos);
		// The translation matrix is multiplied by the rotation matrix, which matches the
		// rotate-then-translate order of Transform.
		return result.Mul(this.rotation.ToMatrix(this.fixedPointPos), this.fixedPointPos);
	}

	public void Matrix(FMat44T_F32 resultOut, FMat44T_F32 tmpTranslation, FMat44T_F32 tmpRotation)
	{
		tmpTranslation.SetTranslation(this.translation, this.fixedPointPos);
		this.rotation.ToMatrix(tmpRotation, this.fixedPointPos);
		tmpTranslation.Mul(resultOut, tmpRotation, this.fixedPointPos);
	}

	public boolean Equals(RigidTransform target)
	{
		// fixedPointPos is not compared, and Assign below does not copy it either.
		return this.translation.Equals(target.translation) && this.rotation.Equals(target.rotation);
	}

	public RigidTransform Assign(RigidTransform target)
	{
		this.translation.Assign(target.translation);
		this.rotation.Assign(target.rotation);
		return this;
	}
	public static RigidTransform I(int fPFractionalBits)
	{
		return new RigidTransform(FVec3T_F32.Zero(fPFractionalBits), FQuaternionT_F32.I(), fPFractionalBits);
	}
	public RigidTransform()
	{
		// The default is 16 fractional bits.
		this(16);
	}
	/**
	 * Fills each slot with a default instance that has 16 fractional bits.
	 */
	public static RigidTransform[] InstArrayRigidTransform(int size)
	{
		RigidTransform[] tempArray = new RigidTransform[size];
		int i = 0;
		while (i < size)
		{
			tempArray[i] = new RigidTransform();
			i++;
		}
		return tempArray;
	}
	public static RigidTransform[][] InstArrayRigidTransform(int size1, int size2)
	{
		RigidTransform[][] tempArray = new RigidTransform[size1][];
		int i = 0;
		while (i < size1)
		{
			tempArray[i] = RigidTransform.InstArrayRigidTransform(size2);
			i++;
		}
		return tempArray;
	}
	public static RigidTransform[][][] InstArrayRigidTransform(int size1, int size2, int size3)
	{
		RigidTransform[][][] tempArray = new RigidTransform[size1][][];
		int i = 0;
		while (i < size1)
		{
			tempArray[i] = RigidTransform.InstArrayRigidTransform(size2, size3);
			i++;
		}
		return tempArray;
	}
	public static RigidTransform Cast(Object t, RigidTransform outType)
	{
		return (RigidTransform)t;
	}

}
