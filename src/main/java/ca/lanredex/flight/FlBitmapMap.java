/*
 * Describes frames cut from one reference bitmap, each a set of eight shorts stored in a
 * FlBitmapMapBlob and read by frame index. DrawElementAt turns a frame's offsets into a screen
 * position, mirrored inside the frame's public size when flipped. It then hands the source
 * rectangle either to a plain section draw or to a tiled draw on the display context. SetAsGrid
 * fills the blob with equal cells, and OnSerialize reads the blob and then the bitmap.
 */
package ca.lanredex.flight;

public class FlBitmapMap {

	public static final byte typeNumber = 37;
	public static final byte typeID = typeNumber;
	
	public static final boolean supportsDynamicSerialization = true;
	
	
	public FlBitmap mReferenceBitmap;

	
	public FlBitmapMapBlob mBlob;
	
	/**
	 * Unchecked cast: null gives null and any other type throws ClassCastException.
	 */
	public static FlBitmapMap Cast(final Object source, final FlBitmapMap fallback) {
		return (FlBitmapMap) source;
	}

	
	public byte GetTypeID() { return typeID; }
	

	public static Class AsClass() { return null; }
	


	
	/**
	 * Drops both references without doing anything to the bitmap or blob themselves.
	 */
	public void destruct() {

		mBlob = null;
		
		mReferenceBitmap = null;

	}
	

	// frame data elements: 0 source left, 1 source top, 2 source width, 3 source height,
	// 4 offset x, 5 offset y, 6 public size x, 7 public size y
	public short GetPublicSizeXAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 6);
	}

	public short GetPublicSizeYAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 7);
	}

	public short GetOffsetXAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 4);
	}

	public short GetOffsetYAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 5);
	}


	public short GetSourceLeftAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 0);
	}

	public short GetSourceTopAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 1);
	}

	public short GetSourceWidthAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 2);
	}

	public short GetSourceHeightAt(final int index) {
		
		return mBlob.GetFrameDataElement(index, 3);
	}


	/**
	 * The reference bitmap object is shared with original, while the blob is a new FlBitmapMapBlob
	 * constructed from original's blob.
	 */
	public void CopyFrom(final FlBitmapMap original) {
		mReferenceBitmap = original.mReferenceBitmap;
		mBlob = null;
		SetBitmapMapBlob(new FlBitmapMapBlob(original.mBlob));
	}

		
	public int GetBitmapCount() {
		
		return mBlob.GetBitmapCount();
	}
	
	public void DrawElementAt(final int i, final FlDisplayContext pDisplayContext, final short x, final short y, final short clipRectX1, final short clipRectY1, final boolean flipX, final boolean flipY, final boolean drawToClipRectCoordinates, final boolean isXYInClipRectCoordinates) {
		
		// The transform combines the flip flags with the two clip-rect flags.
		int transform = FlDrawPropertyUtil.ApplyTile(FlDrawPropertyUtil.ApplyTransform(255, FlDrawPropertyUtil.FlipXYToTransform(flipX, flipY)), drawToClipRectCoordinates, isXYInClipRectCoordinates);
		
		short[] dataMatrixElement = { 0, 0 };
		short[] renderingOffset = { 0, 0 };

		final FlBitmapMapBlob map = mBlob;
		
		// When flipped, the frame is mirrored inside its public box, so the gap on one side moves
		// to the other. Example: x 10, public width 32, offset 4, source width 20 gives 10 + 32 -
		// 4 - 20 = 18 instead of 14.
		if (flipX == true) {

			renderingOffset[0] = (short) (x + map.GetFrameDataElement(i, 6) - map.GetFrameDataElement(i, 4) - map.GetFrameDataElement(i, 2));
			
		}
		else {
			renderingOffset[0] = (short) (x + map.GetFrameDataElement(i, 4));

		}

		if (flipY) {

			renderingOffset[1] = (short) (y + map.GetFrameDataElement(i, 7) - map.GetFrameDataElement(i, 5) - map.GetFrameDataElement(i, 3));
			
		}
		else {
			renderingOffset[1] = (short) (y + map.GetFrameDataElement(i, 5));
		}

		// Any clip-rect flag sends the frame to the tiled draw, which gets the offset relative to
		// x and y plus the frame's public size.
		if (!drawToClipRectCoordinates && !isXYInClipRectCoordinates) {
			pDisplayContext.DrawBitmapSection(
			mReferenceBitmap,
			renderingOffset[0],
			renderingOffset[1],
			map.GetFrameDataElement(i, 0),
			map.GetFrameDataElement(i, 1),
			map.GetFrameDataElement(i, 2),
			map.GetFrameDataElement(i, 3),
			transform);

		} else {
		
			pDisplayContext.DrawTiledBitmapSection(
				mReferenceBitmap,
				map.GetFrameDataElement(i, 6),
				map.GetFrameDataElement(i, 7),
				(short) (renderingOffset[0] - x),
				(short) (renderingOffset[1] - y),
				map.GetFrameDataElement(i, 0),
				map.GetFrameDataElement(i, 1),
				map.GetFrameDataElement(i, 2),
				map.GetFrameDataElement(i, 3),
				x, y, clipRectX1, clipRectY1, transform);
				
		}
	}

	/**
	 * w and h are passed on as the x and y draw position with a zero clip corner and both flags
	 * false, so the plain section draw is used.
	 */
	public void DrawElementAt(final int i, final FlDisplayContext pDisplayContext, final short w, final short h, final boolean flipX, final boolean flipY ) 
	 {
		
		 DrawElementAt(i, pDisplayContext, w, h, (short)0, (short)0, flipX, flipY, false, false );
	}


	/**
	 * Cells come from integer division, so leftover pixels at the right and bottom are not
	 * covered; zero columns or rows throw ArithmeticException. Example: a 100x50 bitmap as 3 by 2
	 * gives 33x25 cells, indexed row by row from 0, at x offsets 0, 33 and 66.
	 */
	public void SetAsGrid(final int columns, final int rows) {
		int cellSizeX = (mReferenceBitmap.GetWidth() / columns);
		int cellSizeY = (mReferenceBitmap.GetHeight() / rows);

		int currentOffsetY = 0;
		int currentOffsetX;

		int i, j;
		int index = 0;
		for (j = 0; j < rows; j++) {
			currentOffsetX = 0;
			for (i = 0; i < columns; i++) {
				mBlob.SetFrameData( index, 
						(short) cellSizeX, (short) cellSizeY, 
						(short) 0, (short) 0, 
						(short) cellSizeX, (short) cellSizeY, 
						(short) currentOffsetX, (short) currentOffsetY);
				currentOffsetX += cellSizeX;
				index++;	
			}
			currentOffsetY += cellSizeY;
			
		}
	}


	
	/**
	 * The blob pointer must be read before the bitmap pointer to match the stream layout.
	 */
	public void OnSerialize(final Package _pSource) {
		Package file = _pSource;
mBlob = FlBitmapMapBlob.Cast(file.SerializePointer((byte) 52, false, false), null);

mReferenceBitmap = FlBitmap.Cast(file.SerializePointer((byte) 21, true, false), null);


	}



	public void SetReferenceBitmap(final FlBitmap pReferenceBitmap) {
mReferenceBitmap = pReferenceBitmap;
	}

	public FlBitmap GetReferenceBitmap() {
	
		return mReferenceBitmap;
	
	}

	
	/**
	 * Returns the blob's own array, so writing to it changes the frame data.
	 */
	public short[] GetDataMatrix() {		
		return mBlob.mDataMatrix;
	}
	
	public void SetBitmapMapBlob(final FlBitmapMapBlob newBlob) {
mBlob = newBlob;
	}


	public static FlBitmapMap[] InstArrayFlBitmapMap(int size)
	{
		FlBitmapMap[] elements = new FlBitmapMap[size];
		for(int i = 0; i < size; i++)
		{
			elements[i] = new FlBitmapMap();
		}
		return elements;
	}


	public static FlBitmapMap[][] InstArrayFlBitmapMap(int size0, int size1)
	{
		FlBitmapMap[][] elements = new FlBitmapMap[size0][];
		for(int i = 0; i < size0; i++)
		{
			elements[i] = InstArrayFlBitmapMap( size1);
		}
		return elements;
	}


	public static FlBitmapMap[][][] InstArrayFlBitmapMap(int size0, int size1, int size2)
	{
		FlBitmapMap[][][] elements = new FlBitmapMap[size0][][];
		for(int i = 0; i < size0; i++)
		{
			elements[i] = InstArrayFlBitmapMap( size1, size2);
		}
		return elements;
	}


}
