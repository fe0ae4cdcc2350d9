/*
 * Axis-aligned 2D box held as two FVec2T_F32 corners. It answers containment, emptiness and
 * equality queries, translates either into a new box or in place, and grows, clips or shrinks its
 * bounds. Point tests count the min edge as inside and the max edge as outside, while box-in-box
 * tests accept equal edges. BoxInX and BoxInY split it into one-dimensional Box1t_F32 ranges, one
 * per axis.
 */
package ca.lanredex.flight;

public class Box2t_F32 {
	/**
	 * Nothing keeps min below max; a box whose min is above its max on either axis is reported by
	 * Empty rather than rejected.
	 */
	public FVec2T_F32 minCorner;
	public FVec2T_F32 maxCorner;

	//
	// Box object construction, calculation, and maintenance ////////////////////////////////////////
	//
	public Box2t_F32() {
		minCorner = new FVec2T_F32();

		maxCorner = new FVec2T_F32();
	}

	/**
	 * The new box gets corner vector objects distinct from the other's, so in-place calls on one
	 * box's corners act on different objects from the other's.
	 */
	public Box2t_F32(final Box2t_F32 other) {
		minCorner = new FVec2T_F32(other.minCorner);

		maxCorner = new FVec2T_F32(other.maxCorner);
	}

	public Box2t_F32(final FVec2T_F32 positionMin, final FVec2T_F32 positionMax) {
		minCorner = new FVec2T_F32(positionMin);

		maxCorner = new FVec2T_F32(positionMax);
	}

	// Accessor functions /////////////////////////////////////////////////////////////////////////////
	//
	public FVec2T_F32 Size() {
		return maxCorner.Sub(minCorner);
	}

	public F32 XSize() {
		return maxCorner.x.Sub(minCorner.x);
	}

	public F32 YSize() {
		return maxCorner.y.Sub(minCorner.y);
	}

	public Box1t_F32 BoxInX() {
		return new Box1t_F32(minCorner.x, maxCorner.x);
	}

	public Box1t_F32 BoxInY() {
		return new Box1t_F32(minCorner.y, maxCorner.y);
	}

	// Different Size operation. will Scale the box by this factor.
	//
	public void ScaleX(final F32 val) {
		// Only the x corners change; ScaleY handles y the same way, and the y bounds stay as they
		// were here.
		minCorner.x = minCorner.x.Mul(val, 16);

		maxCorner.x = maxCorner.x.Mul(val, 16);
	}

	public void ScaleY(final F32 val) {
		minCorner.y = minCorner.y.Mul(val, 16);

		maxCorner.y = maxCorner.y.Mul(val, 16);
	}

	//
	// Operations ///////////////////////////////////////////////////////////////////////////////////
	//
	// See if this box contains this point.
	//
	public boolean Contains(final FVec2T_F32 vecFP) {
		// Half-open test: a point lying exactly on maxCorner in either axis is outside, so boxes
		// sharing an edge never both claim a point on it. For example, with x range [0,4), a point
		// with x 4 returns false.
		return (vecFP.x.GreaterOrEqual(minCorner.x) && vecFP.x.LessThan(maxCorner.x) && vecFP.y.GreaterOrEqual(minCorner.y) && vecFP.y.LessThan(maxCorner.y)) ? true : false;
	}

	// See if this box contains another box.
	//
	public boolean Contains(final Box2t_F32 boxOther) {
		// Unlike the point test, edges may coincide here, so a box contains itself.
		return (boxOther.minCorner.x.GreaterOrEqual(minCorner.x) && boxOther.maxCorner.x.LessOrEqual(maxCorner.x) && boxOther.minCorner.y.GreaterOrEqual(minCorner.y) && boxOther.maxCorner.y.LessOrEqual(maxCorner.y)) ? true : false;
	}

	// See if this box is equal another box.
	//
	public boolean Equals(final Box2t_F32 boxOther) {
		// This is a separate method, not an override of Object.equals, so hash-based collections
		// and equals calls do not use it.
		return minCorner.Equals(boxOther.minCorner) && maxCorner.Equals(boxOther.maxCorner);
	}

	//
	// Operators ////////////////////////////////////////////////////////////////////////////////////
	//
	// Translate this box and return new box object.
	//
	public Box2t_F32 Add(final FVec2T_F32 vecFP) {
		return new Box2t_F32(minCorner.Add(vecFP), maxCorner.Add(vecFP));
	}

	// Translate this box and return new box object.
	//
	public Box2t_F32 Sub(final FVec2T_F32 vecFP) {
		return new Box2t_F32(minCorner.Sub(vecFP), maxCorner.Sub(vecFP));
	}

	// Translate this box in place.
	//
	public Box2t_F32 AddAssign(final FVec2T_F32 vecFP) {
		// Moves the existing corner vectors instead of building new ones, so code holding these
		// corner objects sees the shift; returns this for chaining.
		minCorner.AddAssign(vecFP);

		maxCorner.AddAssign(vecFP);

		return this;
	}

	// Translate this box in place.
	//
	public Box2t_F32 SubAssign(final FVec2T_F32 vecFP) {
		minCorner.SubAssign(vecFP);

		maxCorner.SubAssign(vecFP);

		return this;
	}

	public boolean Empty() {
		// A box with zero width or height counts as empty, because min equal to max fails the
		// half-open point test for every point.
		return (minCorner.x.GreaterOrEqual(maxCorner.x) || minCorner.y.GreaterOrEqual(maxCorner.y));
	}

	//
	// Operations //////////////////////////////////////////////////////////////////////////////////
	//
	// Change the bounds of this box to include another box.
	//
	public void ExpandToInclude(final Box2t_F32 boxOther) {
		if (boxOther.maxCorner.x.GreaterThan(maxCorner.x)) {
			// The field takes the other box's F32 object itself, so afterwards both boxes refer to
			// that same coordinate object.
			maxCorner.x = boxOther.maxCorner.x;
		}

		if (boxOther.maxCorner.y.GreaterThan(maxCorner.y)) {
			maxCorner.y = boxOther.maxCorner.y;
		}

		if (boxOther.minCorner.x.LessThan(minCorner.x)) {
			minCorner.x = boxOther.minCorner.x;
		}

		if (boxOther.minCorner.y.LessThan(minCorner.y)) {
			minCorner.y = boxOther.minCorner.y;
		}
	}

	// Change the bounds of this box to be clipped on another box.
	//
	public void ClipOn(final Box2t_F32 boxOther) {
		// Each bound only moves inward. Disjoint boxes give an inverted result: x [0,2] clipped on
		// [5,8] keeps max 2 and raises min to 5, giving [5,2], which Empty reports as empty.
		if (boxOther.maxCorner.x.LessThan(maxCorner.x)) {
			maxCorner.x = boxOther.maxCorner.x;
		}

		if (boxOther.maxCorner.y.LessThan(maxCorner.y)) {
			maxCorner.y = boxOther.maxCorner.y;
		}

		if (boxOther.minCorner.x.GreaterThan(minCorner.x)) {
			minCorner.x = boxOther.minCorner.x;
		}

		if (boxOther.minCorner.y.GreaterThan(minCorner.y)) {
			minCorner.y = boxOther.minCorner.y;
		}
	}

	// Return a copy of this box clipped on another box.
	//
	public Box2t_F32 ClippedOn(final Box2t_F32 boxOther) {
		// ClipOn runs on a new box built from this one, so this box's bounds stay as they were.
		Box2t_F32 result = new Box2t_F32(this);

		result.ClipOn(boxOther);

		return result;
	}

	//
	// Funky stuff //////////////////////////////////////////////////////////////////////////////////
	//
	// Return new box borders inside.
	//
	public Box2t_F32 LessBorder(final FVec2T_F32 vecFP) {
		// Shrinks every side by vecFP. A border over half the size inverts the box: x [0,10] with
		// a border of 6 gives [6,4], which Empty reports as empty.
		return new Box2t_F32(minCorner.Add(vecFP), maxCorner.Sub(vecFP));
	}

	public static Box2t_F32 Round(final Box2t_F32 aBox2t) {
		return new Box2t_F32(FVec2T_F32.Round(aBox2t.minCorner, 16), FVec2T_F32.Round(aBox2t.maxCorner, 16));
	}

	public static Box2t_F32 Float(final Box2t_F32 aBox2t) {
		// Goes through the same two-corner constructor as any other new box; no per-coordinate
		// conversion happens here.
		return new Box2t_F32(aBox2t.minCorner, aBox2t.maxCorner);
	}

	public Box2t_F32 Assign(final Box2t_F32 boxFP) {
		// Calls Assign on this box's own corner objects instead of replacing the references, so
		// the corner objects stay the same ones.
		minCorner.Assign(boxFP.minCorner);

		maxCorner.Assign(boxFP.maxCorner);

		return this;
	}

	public static Box2t_F32[] InstArrayBox2t_F32(int size) {
		Box2t_F32[] array = new Box2t_F32[size];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box2t_F32();
		}

		return array;
	}

	/**
	 * Every element gets its own default box, so no slot is null and no two slots share corner
	 * objects.
	 */
	public static Box2t_F32[][] InstArrayBox2t_F32(int size1, int size2) {
		Box2t_F32[][] array = new Box2t_F32[size1][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box2t_F32[size2];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new Box2t_F32();
			}
		}

		return array;
	}

	public static Box2t_F32[][][] InstArrayBox2t_F32(int size1, int size2, int size3) {
		Box2t_F32[][][] array = new Box2t_F32[size1][][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box2t_F32[size2][];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new Box2t_F32[size3];
			}
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				for (int k = 0; k < array[i][j].length; k++) {
					array[i][j][k] = new Box2t_F32();
				}
			}
		}

		return array;
	}
}
