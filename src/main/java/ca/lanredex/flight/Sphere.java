package ca.lanredex.flight;

/**
 * Bounding sphere, beside the bounding box Box3 (16 fraction bits).
 */
public class Sphere {
	/**
	 * Like Box3 coordinates, center and radius carry 16 fraction bits.
	 */
	public FVec3T_F32 center;
	public F32 radius;

	public Sphere() {
		center = new FVec3T_F32();
		radius = new F32();
	}

	public FVec3T_F32 GetCenter() {
		return center;
	}

	public F32 GetRadius() {
		return radius;
	}

	/** @return whether the point of the box nearest the center is within the radius */
	public boolean Intersects(final Box3 box) {
		// Clamping the center into the box gives the box point nearest it; a center inside the box
		// is its own nearest point, so the offset is zero.
		F32 nearestX = FlMath.Maximum(box.minCorner.x, FlMath.Minimum(center.x, box.maxCorner.x));
		F32 nearestY = FlMath.Maximum(box.minCorner.y, FlMath.Minimum(center.y, box.maxCorner.y));
		F32 nearestZ = FlMath.Maximum(box.minCorner.z, FlMath.Minimum(center.z, box.maxCorner.z));
		FVec3T_F32 offset = new FVec3T_F32(nearestX, nearestY, nearestZ).Sub(center);
		return offset.LengthHP(16).LessOrEqual(radius);
	}
}
