/*
 * Axis-aligned 3D box over two FVec3T_F32 corners. It grows by union with boxes or points, and it
 * tests containment and overlap against boxes, points and Sphere objects. The whole-box tests are
 * built by joining per-axis helpers with logical and, so all three axes must pass. Every test here
 * counts points on the faces as inside.
 */
package ca.lanredex.flight;

public class Box3 {
	public FVec3T_F32 minCorner;
	public FVec3T_F32 maxCorner;

	public static Box3 Cast(Object object, Box3 dummy) {
		// Plain cast: a null object returns null and any object that is not a Box3 throws
		// ClassCastException.
		return (Box3) object;
	}

	public void OnSerialize(final Package aPackage) {
	}

	public Box3() {
		minCorner = new FVec3T_F32();

		maxCorner = new FVec3T_F32();
	}

	public Box3(final Box3 other) {
		minCorner = new FVec3T_F32(other.minCorner);

		maxCorner = new FVec3T_F32(other.maxCorner);
	}

	public Box3(final FVec3T_F32 positionMin, final FVec3T_F32 positionMax) {
		minCorner = new FVec3T_F32(positionMin);

		maxCorner = new FVec3T_F32(positionMax);
	}

	public FVec3T_F32 Center() {
		return minCorner.Add(maxCorner).Mul(F32.Half(16), 16);
	}

	public void Union(final Box3 boxOther) {
		// Each axis is handled on its own, so the result can take its min and max from different
		// boxes. The fields take the other box's F32 objects themselves, so those objects are then
		// shared.
		if (boxOther.minCorner.x.LessThan(minCorner.x)) {
			minCorner.x = boxOther.minCorner.x;
		}

		if (boxOther.minCorner.y.LessThan(minCorner.y)) {
			minCorner.y = boxOther.minCorner.y;
		}

		if (boxOther.minCorner.z.LessThan(minCorner.z)) {
			minCorner.z = boxOther.minCorner.z;
		}

		if (boxOther.maxCorner.x.GreaterThan(maxCorner.x)) {
			maxCorner.x = boxOther.maxCorner.x;
		}

		if (boxOther.maxCorner.y.GreaterThan(maxCorner.y)) {
			maxCorner.y = boxOther.maxCorner.y;
		}

		if (boxOther.maxCorner.z.GreaterThan(maxCorner.z)) {
			maxCorner.z = boxOther.maxCorner.z;
		}
	}

	public void Union(final FVec3T_F32 point) {
		// Grows only as far as needed to take in the point; a point already inside leaves the box
		// as it was.
		if (point.x.LessThan(minCorner.x)) {
			minCorner.x = point.x;
		}

		if (point.y.LessThan(minCorner.y)) {
			minCorner.y = point.y;
		}

		if (point.z.LessThan(minCorner.z)) {
			minCorner.z = point.z;
		}

		if (point.x.GreaterThan(maxCorner.x)) {
			maxCorner.x = point.x;
		}

		if (point.y.GreaterThan(maxCorner.y)) {
			maxCorner.y = point.y;
		}

		if (point.z.GreaterThan(maxCorner.z)) {
			maxCorner.z = point.z;
		}
	}

	public Box3 GetUnion(final Box3 box3) {
		// The union is applied to a copy, so this box stays as it was.
		Box3 result = new Box3(this);

		result.Union(box3);

		return result;
	}

	public boolean Contains(final FVec3T_F32 point) {
		// Faces are inclusive: a point equal to maxCorner on all three axes counts as contained.
		return ((point.x.GreaterOrEqual(minCorner.x) && point.x.LessOrEqual(maxCorner.x)) && (point.y.GreaterOrEqual(minCorner.y) && point.y.LessOrEqual(maxCorner.y)) && (point.z.GreaterOrEqual(minCorner.z) && point.z.LessOrEqual(maxCorner.z)));
	}

	public boolean Intersects(final Box3 other) // both boxes are inclusive
	{
		// Boxes that only touch count as intersecting. For x ranges [0,1] and [1,2], 0 <= 2 and 1
		// >= 1, so the X test passes.
		return (IntersectsInX(other) && IntersectsInY(other) && IntersectsInZ(other));
	}

	public boolean IntersectsInX(final Box3 other) // both boxes are inclusive
	{
		return (minCorner.x.LessOrEqual(other.maxCorner.x) && maxCorner.x.GreaterOrEqual(other.minCorner.x));
	}

	public boolean IntersectsInY(final Box3 other) // both boxes are inclusive
	{
		return (minCorner.y.LessOrEqual(other.maxCorner.y) && maxCorner.y.GreaterOrEqual(other.minCorner.y));
	}

	public boolean IntersectsInZ(final Box3 other) // both boxes are inclusive
	{
		return (minCorner.z.LessOrEqual(other.maxCorner.z) && maxCorner.z.GreaterOrEqual(other.minCorner.z));
	}

	public boolean Contains(final Box3 other) {
		// Equal edges pass, so two identical boxes each contain the other.
		return (ContainsInX(other) && ContainsInY(other) && ContainsInZ(other));
	}

	public boolean ContainsInX(final Box3 other) {
		return (minCorner.x.LessOrEqual(other.minCorner.x) && maxCorner.x.GreaterOrEqual(other.maxCorner.x));
	}

	public boolean ContainsInY(final Box3 other) {
		return (minCorner.y.LessOrEqual(other.minCorner.y) && maxCorner.y.GreaterOrEqual(other.maxCorner.y));
	}

	public boolean ContainsInZ(final Box3 other) {
		return (minCorner.z.LessOrEqual(other.minCorner.z) && maxCorner.z.GreaterOrEqual(other.maxCorner.z));
	}

	public boolean Intersects(final Sphere other) {
		// The test is handed to Sphere, so its own rule for touching surfaces decides the result.
		return (other.Intersects(this));
	}

	public boolean Contains(final Sphere other) {
		return (ContainsInX(other) && ContainsInY(other) && ContainsInZ(other));
	}

	public boolean ContainsInX(final Sphere other) {
		// The sphere's extent on x runs from centre minus radius to centre plus radius, and both
		// ends must lie inside the box, edges included. A centre x of 5 with radius 2 needs min.x
		// <= 3 and max.x >= 7.
		return (minCorner.x.LessOrEqual(other.GetCenter().x.Sub(other.GetRadius())) && maxCorner.x.GreaterOrEqual(other.GetCenter().x.Add(other.GetRadius())));
	}

	public boolean ContainsInY(final Sphere other) {
		return (minCorner.y.LessOrEqual(other.GetCenter().y.Sub(other.GetRadius())) && maxCorner.y.GreaterOrEqual(other.GetCenter().y.Add(other.GetRadius())));
	}

	public boolean ContainsInZ(final Sphere other) {
		return (minCorner.z.LessOrEqual(other.GetCenter().z.Sub(other.GetRadius())) && maxCorner.z.GreaterOrEqual(other.GetCenter().z.Add(other.GetRadius())));
	}

	public Box3 Assign(final Box3 boxOther) {
		// Writes into this box's own corner objects through Assign rather than replacing the
		// references.
		minCorner.Assign(boxOther.minCorner);

		maxCorner.Assign(boxOther.maxCorner);

		return this;
	}

	public static Box3[] InstArrayBox3(int size) {
		Box3[] array = new Box3[size];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box3();
		}

		return array;
	}

	/**
	 * Every row is a separate array filled with its own default Box3, so no slot is null or
	 * shared.
	 */
	public static Box3[][] InstArrayBox3(int size1, int size2) {
		Box3[][] array = new Box3[size1][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box3[size2];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new Box3();
			}
		}

		return array;
	}

	public static Box3[][][] InstArrayBox3(int size1, int size2, int size3) {
		Box3[][][] array = new Box3[size1][][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box3[size2][];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new Box3[size3];
			}
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				for (int k = 0; k < array[i][j].length; k++) {
					array[i][j][k] = new Box3();
				}
			}
		}

		return array;
	}
}
