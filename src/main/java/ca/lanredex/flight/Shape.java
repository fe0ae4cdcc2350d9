package ca.lanredex.flight;

/*
 * A Component that the framework draws by itself. It can be filled (solid) with a
 * color, or just outlined. Doesn't have any content.
 * <p>
 * Currently only rectangle support is implemented.
 *
 */
public class Shape extends Component
{
public Shape()
{
}

/*
 * Construct a new Shape in a given Viewport. Defaults to outlined.
 */
public Shape(Viewport ownerVp)
{
	SetViewport(ownerVp);
}

/*virtual*/ public void destruct()
{
}

/*virtual*/ public void OnDraw(FlDisplayContext dc)
{
	// Always draws across the component's own bounds.
	Draw(dc, mRect_left, mRect_top, mRect_width, mRect_height);
}

/*
 * Determine if the shape should be filled or outlined.
 * @param isSolid is true for filled, false for outlined
 */
public void SetSolid(boolean isSolid)
{
	// Invalidates only on a real change, so setting the same value causes no redraw.
	if (mSolid != isSolid) {
		mSolid = isSolid;
		Invalidate();
	}
}

public boolean GetSolid()
{
	return mSolid;
}

/*
 * Change the color for the interior of the shape if it's filled, otherwise
 * change the edge color.
 * @param color is a new color for the shape
 */
public void SetColor(FlColor color)
{
	// Compared first so an equal color causes no redraw.
	if (!mColor.Equals(color)) {
		mColor.Assign(color);
		Invalidate();
	}
}

public FlColor GetColor()
{
	// Returns the stored object itself; changing it directly skips Invalidate.
	return mColor;
}

public short GetRed()
{
	return (short) mColor.GetRed();
}

public short GetGreen()
{
	return (short) mColor.GetGreen();
}

public short GetBlue()
{
	return (short) mColor.GetBlue();
}

/*virtual*/ public void OnSerialize(Package myPackage)
{
	super.OnSerialize(myPackage);

	// Order is base data, solid flag, then color; reading and writing must keep it.
	mSolid = myPackage.SerializeIntrinsic(mSolid);

	mColor.OnSerialize(myPackage);
}

/*virtual*/ public void ControlValue(int id, boolean read, Controller controller)
{
	switch (id) {
	// read pulls the color from the controller into the shape; otherwise the shape's color is
	// pushed to the controller. Other ids go to the base class.
	case 8:
		if (read) {
			SetColor(controller.GetColorValue());
		} else {
			controller.SetValue(GetColor());
		}
		break;

	default:
		super.ControlValue(id, read, controller);
		break;
	}
}

/*virtual*/ public void Draw(FlDisplayContext dc, short x, short y, short width, short height)
{
	// Draws a rectangle in every case.
	dc.DrawRectangle(x, y, width, height, mSolid, mColor.GetRed(), mColor.GetGreen(), mColor.GetBlue());
}

public static Shape[] InstArrayShape(int size) { Shape[] __arr = new Shape[size]; for (int __i = 0; __i < size; ++__i) { __arr[__i] = new Shape(); } return __arr; }
public static Shape[][] InstArrayShape(int size0, int size1) { Shape[][] __arr = new Shape[size0][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArrayShape(size1); } return __arr; }
public static Shape[][][] InstArrayShape(int size0, int size1, int size2) { Shape[][][] __arr = new Shape[size0][][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArrayShape(size1, size2); } return __arr; }


public final static byte typeNumber = 76;
public final static byte typeID = 76;
public byte GetTypeID() { return typeID; }
public static Class AsClass() { return null; }
public static Shape Cast(Object o, Shape/*dummy*/ dummy) {
    return (Shape)o;
}


public boolean mSolid;
public FlColor mColor = new FlColor();

// Shape types
public static final byte RECTANGLE = 0;

public static final boolean supportsDynamicSerialization = true;
}
