package ca.lanredex.flight;

import javax.microedition.lcdui.Image;

/**
 * A bitmap: its size and, where kept, its pixel data (one byte a pixel, an
 * index into a palette). FlBitmapImplementor holds the drawable image.
 */
public abstract class FlBitmap
{
	/**
	 * FlFont asks for its bitmap pointer with this type number.
	 */
	public static final byte typeNumber = 21;
	public static final byte typeID = typeNumber;

	public byte[] mData;
	public short mDataWidth;
	public short mDataHeight;

	public static FlBitmap Cast(Object source, FlBitmap dummy)
	{
		// Anything but a FlBitmap throws a ClassCastException.
		return (FlBitmap)source;
	}

	public abstract Image getImage();

	public short GetWidth() { return mDataWidth; }

	public short GetHeight() { return mDataHeight; }

	public short GetDataWidth() { return mDataWidth; }

	public short GetDataHeight() { return mDataHeight; }

	/** one byte a pixel */
	public int GetBytesPerLine() { return mDataWidth; }

	public abstract int GetPixelFormat();
}
