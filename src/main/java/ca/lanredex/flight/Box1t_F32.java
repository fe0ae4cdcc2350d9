package ca.lanredex.flight;

/**
 * Interval on one axis from minCorner to maxCorner; it counts as empty once min reaches or passes
 * max.
 */
public class Box1t_F32 {
	public F32 minCorner;
	public F32 maxCorner;

	//
	// Box object construction, calculation, and maintenance ////////////////////////////////////////
	//
	public Box1t_F32() {
		minCorner = new F32();

		maxCorner = new F32();
	}

	public Box1t_F32(final Box1t_F32 other) {
		minCorner = new F32(other.minCorner);

		maxCorner = new F32(other.maxCorner);
	}

	public Box1t_F32(final F32 positionMin, final F32 positionMax) {
		minCorner = new F32(positionMin);

		maxCorner = new F32(positionMax);
	}

	// Accessor functions /////////////////////////////////////////////////////////////////////////////
	//
	public F32 Size() {
		// Negative when min exceeds max, as after ClipOn against a disjoint box.
		return maxCorner.Sub(minCorner);
	}

	// Scale the box by this factor.
	//
	public void Scale(final F32 val) {
		// Scales both ends about zero, not about the centre: 2..4 scaled by 2 gives 4..8.
		minCorner = minCorner.Mul(val, 16);

		maxCorner = maxCorner.Mul(val, 16);
	}

	//
	// Operations ///////////////////////////////////////////////////////////////////////////////////
	//
	// See if this box contains this point.
	//
	public boolean Contains(final F32 f32) {
		// Half-open: a point equal to maxCorner is outside, unlike the box test below.
		return f32.GreaterOrEqual(minCorner) && f32.LessThan(maxCorner);
	}

	// See if this box contains another box.
	//
	public boolean Contains(final Box1t_F32 boxOther) {
		// Inclusive on both ends, so a box contains itself.
		return boxOther.minCorner.GreaterOrEqual(minCorner) && boxOther.maxCorner.LessOrEqual(maxCorner);
	}

	//
	// Operators ////////////////////////////////////////////////////////////////////////////////////
	//
	// Translate this box and return new box object.
	//
	public Box1t_F32 Add(final F32 f32) {
		return new Box1t_F32(minCorner.Add(f32), maxCorner.Add(f32));
	}

	// Translate this box and return new box object.
	//
	public Box1t_F32 Sub(final F32 f32) {
		return new Box1t_F32(minCorner.Sub(f32), maxCorner.Sub(f32));
	}

	// Translate this box in place.
	//
	public Box1t_F32 AddAssign(final F32 f32) {
		minCorner = minCorner.Add(f32);

		maxCorner = maxCorner.Add(f32);

		return this;
	}

	// Translate this box in place.
	//
	public Box1t_F32 SubAssign(final F32 f32) {
		minCorner = minCorner.Sub(f32);

		maxCorner = maxCorner.Sub(f32);

		return this;
	}

	public boolean Empty() {
		return minCorner.GreaterOrEqual(maxCorner);
	}

	//
	// Operations //////////////////////////////////////////////////////////////////////////////////
	//
	// Change the bounds of this box to include another box.
	//
	public void ExpandToInclude(final Box1t_F32 boxOther) {
		// Stores the other box's corner object itself, not a copy, so the two boxes share it
		// afterwards. An empty other box still widens this one.
		if (boxOther.maxCorner.GreaterThan(maxCorner)) {
			maxCorner = boxOther.maxCorner;
		}

		if (boxOther.minCorner.LessThan(minCorner)) {
			minCorner = boxOther.minCorner;
		}
	}

	// Change the bounds of this box to be clipped on another box.
	//
	public void ClipOn(final Box1t_F32 boxOther) {
		// Disjoint boxes leave min above max, which Empty() then reports.
		if (boxOther.maxCorner.LessThan(maxCorner)) {
			maxCorner = boxOther.maxCorner;
		}

		if (boxOther.minCorner.GreaterThan(minCorner)) {
			minCorner = boxOther.minCorner;
		}
	}

	// Return a copy of this box clipped on another box.
	//
	public Box1t_F32 ClippedOn(final Box1t_F32 boxOther) {
		Box1t_F32 result = new Box1t_F32(this);

		result.ClipOn(boxOther);

		return result;
	}

	//
	// Funky stuff //////////////////////////////////////////////////////////////////////////////////
	//
	// Return new box borders inside.
	//
	public Box1t_F32 LessBorder(final F32 f32) {
		// Moves each end inward by f32; with 0..10 and 6 the result is 6..4, an empty box.
		return new Box1t_F32(minCorner.Add(f32), maxCorner.Sub(f32));
	}

	public static Box1t_F32 Round(final Box1t_F32 aBox1t) {
		return new Box1t_F32(aBox1t.minCorner.Round(16), aBox1t.maxCorner.Round(16));
	}

	public static Box1t_F32 Float(final Box1t_F32 aBox1t) {
		// The constructor copies both corners, so this returns an independent copy.
		return new Box1t_F32(aBox1t.minCorner, aBox1t.maxCorner);
	}

	public static Box1t_F32[] InstArrayBox1t_F32(int size) {
		Box1t_F32[] array = new Box1t_F32[size];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box1t_F32();
		}

		return array;
	}

	public static Box1t_F32[][] InstArrayBox1t_F32(int size1, int size2) {
		Box1t_F32[][] array = new Box1t_F32[size1][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box1t_F32[size2];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new Box1t_F32();
			}
		}

		return array;
	}

	public static Box1t_F32[][][] InstArrayBox1t_F32(int size1, int size2, int size3) {
		Box1t_F32[][][] array = new Box1t_F32[size1][][];

		for (int i = 0; i < array.length; i++) {
			array[i] = new Box1t_F32[size2][];
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				array[i][j] = new Box1t_F32[size3];
			}
		}

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < array[i].length; j++) {
				for (int k = 0; k < array[i][j].length; k++) {
					array[i][j][k] = new Box1t_F32();
				}
			}
		}

		return array;
	}
}
