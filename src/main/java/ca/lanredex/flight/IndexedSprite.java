/*
 * Sprite that draws a single frame, chosen by index, from an FlBitmapMap. SetCurrentFrame wraps
 * the index into the map's bitmap count and resizes the sprite to that frame. On a tiled axis it
 * keeps the rect's own width or height. SetBitmapMap, deserialization and controller reads all go
 * through SetCurrentFrame. OnDraw passes the frame plus the rect, flip and tile flags to the map.
 * With no map set, drawing and frame changes do nothing.
 */
package ca.lanredex.flight;

public class IndexedSprite extends Sprite{

	public FlBitmapMap mBmpMap;

	public int mCurrentFrame;

	/**
	 * One-element buffer that ControlValue reuses to receive the controller's value.
	 */
	public int[] mValue = new int[1];

    public static IndexedSprite Cast (Object aObject, IndexedSprite dummy) {
		return (IndexedSprite)aObject;
	}


	public static final byte typeNumber = 90;

	public static final byte typeID = 90;

    public static Class AsClass (){
		// Always returns null.
		Class kAsClass = null;
		return kAsClass;
	}

	public byte GetTypeID()
	{
		return typeID;
	}

    public final static boolean supportsDynamicSerialization = true;

    public IndexedSprite(){
		super();
	}

    public void destruct(){
		// Only the map reference is dropped; nothing else is released.
		if (mBmpMap != null)
		{
			mBmpMap = null;
		}
	}



	//---------------------------------------------------------------------------
	///		the overide for drawing the sprite
    public void OnDraw(FlDisplayContext apDisplayContext){
		if (mBmpMap == null){
			return;
		}

		mBmpMap.DrawElementAt(mCurrentFrame, apDisplayContext, mRect_left, mRect_top, mRect_width, mRect_height,
		mFlipX, mFlipY, mTileInX, mTileInY);
	}

	public void SetBitmapMap( FlBitmapMap apBitmapMap){
		mBmpMap = apBitmapMap;
		// Re-applies the stored index so it is wrapped against the new map's count and the size is
		// updated; with a null map the frame and size stay unchanged.
		SetCurrentFrame(mCurrentFrame);
	}

	///
	/// sizes the sprite to the current frame's bitmap size.
	///
	public void SizeToBitmap(){
		int aIdx = mCurrentFrame;
		// Has no null check, so a bitmap map must be set before calling.
		SetSize(mBmpMap.GetPublicSizeXAt(aIdx), mBmpMap.GetPublicSizeYAt(aIdx));
	}

	///		sets the current frame to draw
    public void SetCurrentFrame(int aIdx){
		if ( mBmpMap != null)
		{
			// Java remainder: with 4 bitmaps, index 6 becomes 2, while -1 stays -1. A map with 0
			// bitmaps throws ArithmeticException.
			aIdx = aIdx % mBmpMap.GetBitmapCount();
			mCurrentFrame = aIdx;

			short aWidth = mBmpMap.GetPublicSizeXAt(aIdx);
			short aHeight = mBmpMap.GetPublicSizeYAt(aIdx);

			// A tiled axis keeps the sprite's current extent instead of the bitmap's.
			if (mTileInX) {
				aWidth = GetRectWidth();
			}
			if (mTileInY) {
				aHeight = GetRectHeight();
			}
			SetSize(aWidth, aHeight);
		}
	}

	//---------------------------------------------------------------------------
	//	  Accessors

	public int GetCurrentFrame() { return mCurrentFrame;}

	public FlBitmapMap GetBitmapMap(){ return mBmpMap; }

	///
	/// Retreive the value of the template when requested by a controller.
  ///
  ///  @param	aControlValue  the value to retreive
	///  @param	control  a pointer to the control interface controlloing this control.
	///
	public void ControlValue(int aControlValue, boolean aRead, Controller control){
		switch (aControlValue){
			// On read, fetches one int from the controller and makes it the current frame;
			// otherwise it sends the current frame back as the requested value.
			case 7:
				if (aRead){
					control.GetControlledValue(mValue, 1);
					SetCurrentFrame(mValue[0]);
				} else {
					int[] requested = new int[1];
					requested[0] = GetCurrentFrame();
					control.SetRequestedValue(requested, 1);
				}
			break;

				// Every other control value is handled by Sprite.
				default: super.ControlValue(aControlValue, aRead, control);
		}

	}

	//---------------------------------------------------------------------------
	//	Persistence
	///
	/// ser./deser the object using the gived package.
  ///
  ///  @param	package  the package to use when ser./deser.->
	///
	public void OnSerialize(Package apPackage){
		// Cleared before the base Sprite serializes.
		mBitmap = null;
		super.OnSerialize(apPackage);

		mBmpMap = FlBitmapMap.Cast(apPackage.SerializePointer((byte) 37, true, false), null);

		mCurrentFrame	= apPackage.SerializeIntrinsic(mCurrentFrame);
		// Re-applied after loading so the stored index is wrapped to the loaded map and the size
		// matches that frame.
		SetCurrentFrame(mCurrentFrame);
	}

	public static IndexedSprite[] InstArrayIndexedSprite(int size)
	{
		IndexedSprite[] retValue;
		retValue = new IndexedSprite[size];
		for (int ii = 0; ii < size; ii++) {
			retValue[ii] = new IndexedSprite();
		}
		return retValue;
	}

	public static IndexedSprite[][] InstArrayIndexedSprite(int size1, int size2)
	{
		IndexedSprite[][] retValue;
		retValue = new IndexedSprite[size1][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new IndexedSprite[size2];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new IndexedSprite();
			}
		}
		return retValue;
	}

	public static IndexedSprite[][][] InstArrayIndexedSprite(int size1, int size2, int size3)
	{
		IndexedSprite[][][] retValue;
		retValue = new IndexedSprite[size1][][];
		for (int ii = 0; ii < size1; ii++) {
			retValue[ii] = new IndexedSprite[size2][];
			for (int jj = 0; jj < size2; jj++) {
				retValue[ii][jj] = new IndexedSprite[size3];
				for (int kk = 0; kk < size3; kk++) {
					retValue[ii][jj][kk] = new IndexedSprite();
				}
			}
		}
		return retValue;
	}

}
