package ca.lanredex.flight;

/**
 * Holds frame data for a set of bitmaps as a flat short array with 8 values per frame. Frame i
 * uses indices i*8 to i*8+7, and the slot constants below pick the value within those 8.
 */
public class FlBitmapMapBlob 
{
	// Constants
	public static final byte typeNumber = 52;
	public static final byte typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = false;
	
	// Attributes for each record
	public static final byte publicSizeX = 6;
	public static final byte publicSizeY = 7;
	public static final byte offsetX = 4;
	public static final byte offsetY = 5;
	public static final byte sourceWidth = 2;
	public static final byte sourceHeight = 3;
	/**
	 * These slot offsets are added to frame*8 by GetFrameDataIndex, so they must stay distinct and
	 * in the range 0 to 7.
	 */
	public static final byte sourceLeft = 0;
	public static final byte sourceTop = 1;
	
	// Attributes
	public short[] mDataMatrix = null; //FlArray<UInt16>

	// Functions
	public static FlBitmapMapBlob Cast(Object in_obj, FlBitmapMapBlob dummy)
	{
		return (FlBitmapMapBlob)in_obj;
	}

	/**
	 * Leaves mDataMatrix null until OnSerialize assigns it. The element accessors throw
	 * NullPointerException until then.
	 */
	public FlBitmapMapBlob()
	{
	}


	public void destruct()
	{
		mDataMatrix = null;
	}


	// Declare a FlBitmapMapBlob with enough memory for a specified number
	// of bitmaps. 
	// IN: how many bitmaps mDataMatrix should be able to host
	public FlBitmapMapBlob(int in_numBitmap)
	{
		// Make sure we have room to draw the maximum amount of frames
	mDataMatrix = new short[ in_numBitmap << 3 ];
	}


	// Copy an array of number from in_BitmapMapBlob to the newly created FlBitmapMapBlob
	// IN: in_BitmapMapBlob, a reference to a FlBitmapMapBlob whose content is to be copied
	public FlBitmapMapBlob(FlBitmapMapBlob in_bitmapMapBlob)
	{
		// A source with a null matrix gives a copy with a null matrix. Otherwise the copy gets its
		// own array of the same length.
		if (in_bitmapMapBlob.mDataMatrix != null)
		{
	    int mDataMatrixSize = in_bitmapMapBlob.mDataMatrix.length;
			mDataMatrix = new short[mDataMatrixSize];
			// The length passed is the short count times 2, the byte size of the shorts. For
			// example, one frame of 8 shorts passes 16.
			Memory.Copy(mDataMatrix, in_bitmapMapBlob.mDataMatrix, mDataMatrixSize * 2);
		}
		else
		{
			mDataMatrix = null;
		}
	}




	// Set all properties for an individual frame of this blob
	// IN/OUT: in_frame, zero-based frame index in this blob whose values must be set
	// IN: in_publicSizeX, SCALED public size X of this frame in screen pixels
	// IN: in_publicSizeY, SCALED public size Y of this frame in screen pixels
	// IN: in_offsetX, Public offset X of this frame in screen pixels
	// IN: in_offsetY, Public offset Y of this frame in screen pixels
	// IN: in_sourceWidth, Source width of this frame in screen pixels
	// IN: in_sourceHeight, Source height of this frame in screen pixels
	// IN: in_sourceLeft, Source left of this frame in bitmap pixels
	// IN: in_sourceTop, Source top of this frame in bitmap pixels
	public void SetFrameData(int in_frame,
		short in_publicSizeX, 
		short in_publicSizeY, 
		short in_offsetX, 
		short in_offsetY, 
		short in_sourceWidth, 
		short in_sourceHeight, 
		short in_sourceLeft, 
		short in_sourceTop)
	{
		// Each call writes its own slot, so the order of these calls does not matter.
		SetFrameDataElement(in_frame, publicSizeX, in_publicSizeX);
		SetFrameDataElement(in_frame, publicSizeY, in_publicSizeY);
		SetFrameDataElement(in_frame, offsetX, in_offsetX);
		SetFrameDataElement(in_frame, offsetY, in_offsetY);
		SetFrameDataElement(in_frame, sourceWidth, in_sourceWidth);
		SetFrameDataElement(in_frame, sourceHeight, in_sourceHeight);
		SetFrameDataElement(in_frame, sourceLeft, in_sourceLeft);
		SetFrameDataElement(in_frame, sourceTop, in_sourceTop);
	}


	// Get a value in mDataMatrix[] from the given arguments
	// IN: in_dataIndex, data matrix index to check out (ex: publicSizeX)
	// IN: in_frameIndex, zero-based frame index in this blob whose value must be got
	// Return the value wanted
	public short GetFrameDataElement(int in_frameIndex, int in_dataIndex)
	{
		int cellIndex = GetFrameDataIndex(in_frameIndex, in_dataIndex);
		return mDataMatrix[cellIndex];
	}


	// Returns the index of mDataMatrix that represents this
	// IN: in_frameIndex, zero based frame index in this blob whose value must be got
	// IN: in_dataIndex, data matrix index to check out (ex: publicSizeX)
	// Return index of a datum in mDataMatrix as requested
	public static int GetFrameDataIndex(int in_frameIndex, int in_dataIndex)
	{
		// No bounds check is done here. For example, frame 3 with publicSizeX (6) gives 3*8+6 =
		// 30, and an index past the array throws on access.
		return (in_frameIndex << 3) + in_dataIndex;
	}


	// Set a value in mDataMatrix[] from the given arguments
	// IN/OUT: in_frameIndex, zero-based frame index in this blob whose value must be set
	// IN: in_dataIndex, data matrix index to check out (ex: publicSizeX)
	// IN: in_datum, new data to set in mDataMatrix[]
	public void SetFrameDataElement(int in_frameIndex, int in_dataIndex, short in_datum)
	{
		int cellIndex = GetFrameDataIndex(in_frameIndex, in_dataIndex);
		mDataMatrix[cellIndex] = in_datum;
	}


	// Get the current number of bitmaps this blob can represent
	// Returns: number of bitmaps this blob can represent
	public int GetBitmapCount()
	{
		// For example, a 40-short matrix gives 5 bitmaps.
		return mDataMatrix.length >> 3;
	}

	public FlBitmapMapBlob OnSerialize(Package in_pPackage)
	{
		// Serialize bitmap count; each bitmap holds 8 values
		short bitmapCount = in_pPackage.SerializeIntrinsic((short)0);
		// The count is serialized before the values, and exactly count*8 shorts follow it. The
		// returned array replaces mDataMatrix, so on read its size comes from the stream.
		mDataMatrix = in_pPackage.SerializeIntrinsics( mDataMatrix, bitmapCount << 3);
		return this;
	}
	/**
	 * Every element is built with the no-arg constructor, so each one starts with a null
	 * mDataMatrix.
	 */
	public static FlBitmapMapBlob[] InstArrayFlBitmapMapBlob(int size)
	{
		FlBitmapMapBlob[] ret = new FlBitmapMapBlob[size];
		for (int i = 0; i < size; i++)
		{
			ret[i] = new FlBitmapMapBlob();
		}
		return ret;
	}


	public static FlBitmapMapBlob[][] InstArrayFlBitmapMapBlob(int size1, int size2)
	{
		FlBitmapMapBlob[][] ret = new FlBitmapMapBlob[size1][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBitmapMapBlob[size2];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBitmapMapBlob();
			}
		}
		return ret;
	}


	public static FlBitmapMapBlob[][][] InstArrayFlBitmapMapBlob(int size1, int size2, int size3)
	{
		FlBitmapMapBlob[][][] ret = new FlBitmapMapBlob[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBitmapMapBlob[size2][];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBitmapMapBlob[size3];
				for (int k = 0; k < size3; k++)
				{
					ret[i][j][k] = new FlBitmapMapBlob();
				}
			}
		}
		return ret;
	}
}
