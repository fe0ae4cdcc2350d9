/*
 * Draws one bitmap at the top left of the component's rectangle, turning the two flip flags into a
 * single transform code that goes to the draw call. When tiling is on for an axis, the whole
 * bitmap repeats across the rectangle's width or height on that axis; otherwise the drawn size
 * stays the bitmap's own. The flip setters invalidate the component so the next draw uses the new
 * flags.
 */
package ca.lanredex.flight;

/**
 * A component that draws a bitmap, flipped if asked, and tiled to fill its
 * rectangle in the directions asked. IndexedSprite draws a frame of a bitmap
 * map instead.
 */
public class Sprite extends Component
{
	public static final byte typeNumber = 53;
	public static final byte typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = true;

	public FlBitmap mBitmap;
	public boolean mFlipX;
	public boolean mFlipY;
	public boolean mTileInX;
	public boolean mTileInY;

	public static Sprite Cast(Object o, Sprite dummy)
	{
		return (Sprite)o;
	}

	public byte GetTypeID() { return typeID; }

	public Sprite()
	{
	}

	public void SetFlipX(boolean flip)
	{
		mFlipX = flip;
		Invalidate();
	}

	public void SetFlipY(boolean flip)
	{
		mFlipY = flip;
		Invalidate();
	}

	public void OnDraw(FlDisplayContext dc)
	{
		if (mBitmap == null)
		{
			return;
		}
		int transform = FlDrawPropertyUtil.ApplyTransform(255, FlDrawPropertyUtil.FlipXYToTransform(mFlipX, mFlipY));
		// For example, a 16-pixel-wide bitmap in a 100-pixel-wide rectangle with only mTileInX set
		// covers 100 pixels across but keeps the bitmap's height.
		if (mTileInX || mTileInY)
		{
			dc.DrawTiledBitmapSection(mBitmap, (short)0, (short)0, mBitmap.GetWidth(), mBitmap.GetHeight(),
				mRect_left, mRect_top, mTileInX ? mRect_width : mBitmap.GetWidth(), mTileInY ? mRect_height : mBitmap.GetHeight(), transform);
		}
		else
		{
			dc.DrawBitmapSection(mBitmap, mRect_left, mRect_top, (short)0, (short)0, mBitmap.GetWidth(), mBitmap.GetHeight(), transform);
		}
	}

	public void OnSerialize(Package pkg)
	{
		super.OnSerialize(pkg);
		// The bitmap pointer comes first, then the four flags, and reading and writing both rely
		// on this fixed order.
		mBitmap = FlBitmap.Cast(pkg.SerializePointer((byte)21, true, false), null);
		mFlipX = pkg.SerializeIntrinsic(mFlipX);
		mFlipY = pkg.SerializeIntrinsic(mFlipY);
		mTileInX = pkg.SerializeIntrinsic(mTileInX);
		mTileInY = pkg.SerializeIntrinsic(mTileInY);
	}
}
