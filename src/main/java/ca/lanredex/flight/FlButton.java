package ca.lanredex.flight;

/**
 * A button that draws one image per state from a grid bitmap, then does the superclass drawing on
 * top.
 */
public class FlButton extends BaseButton
{
	// Constants
	public static final byte typeNumber = 70;
	public static final byte typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = true;
	public byte GetTypeID()
	{
		return typeID;
	}

	public static Class AsClass()
	{
		// Always returns null.
		return null;
	}

	
	// Attributes
	public FlBitmapMap mStateImage = new FlBitmapMap();

	
	// Functions	
	public static FlButton Cast(Object in_obj, FlButton dummy)
	{
		return (FlButton)in_obj;
	}

	public FlButton()
	{
	}


	/**
	 * Constructs a button in the given viewport.
	 */
	public FlButton(Viewport in_viewport)
	{
		super(in_viewport);
	}

	// IN: the viewport that this object is part of
	// IN: aRcLeft, left pixel coordinates in viewport coordinate space
	// IN: aRcTop, top pixel coordinates in viewport coordinate space
	// IN: aRcRight, right pixel coordinates in viewport coordinate space
	// IN: aRcBottom, bottom pixel coordinates in viewport coordinate space
	// IN: aText, text string the button displays on its image
	// IN: aFont, font used by aText
	// IN: aImage, image displayed on the button
	// IN: aMaxStates, maximum number of states the button is to hold
	public FlButton(Viewport in_viewport,
					short aRcLeft,
					short aRcTop,
					short aRcRight, 
					short aRcBottom, 
					FlString aText, 
					FlFont aFont, 
					FlBitmap aImage, 
					int aMaxStates)
	{
		// Call super's constructor
		super(in_viewport, aText, aFont, aMaxStates);

		// Construct FlBitmapMapBlob
		FlBitmapMapBlob blob = new FlBitmapMapBlob((short)mStateCount);

		// Populate object
	    mStateImage.SetBitmapMapBlob(blob);
	    
	    // The blob was sized above from mStateCount as set by the superclass constructor, with one
	    // 8-value frame per state. SetBitmap relies on that size.
	    if (aImage != null)
	    {
			SetBitmap(aImage);
	    }

		SetRect(aRcLeft, aRcTop, aRcRight, aRcBottom);
	}


	public void SetBitmap(FlBitmap aImage) 
	{
		mStateImage.SetReferenceBitmap(aImage);
		// Lays the bitmap out as a 1 by mStateCount grid, so each state has its own element.
		mStateImage.SetAsGrid(1, mStateCount);
		Invalidate();
	}


	public FlBitmap GetBitmap() 
	{
		return mStateImage.GetReferenceBitmap();
	}
	
	public void OnDraw(FlDisplayContext aDC)
	{
		if (mStateImage.GetReferenceBitmap() != null)
		{
			// Fall back to the first state's image when the current state has none
			byte imageIndex = mStateMap[mState] == -1 ? mStateMap[0] : mStateMap[mState];
			// A value of -1 in mStateMap means no image. When both the current state and state 0
			// are -1, no image is drawn, but the superclass still draws.
			if (imageIndex != -1)
			{
				mStateImage.DrawElementAt(imageIndex, aDC, mRect_left, mRect_top, mStateImage.GetPublicSizeXAt(imageIndex), mStateImage.GetPublicSizeYAt(imageIndex), false, false, false, false);
			}
		}
		// Called after the image, so whatever the superclass draws lands on top of it.
		super.OnDraw(aDC);
	}	
	public void OnSerialize(Package in_pPackage)
	{
		// Call super's OnSerialize
		super.OnSerialize(in_pPackage);
		
		
		// Serialize stateImage
		mStateImage.OnSerialize(in_pPackage);

		{for (int i = 0; i < 5; i++)
	{
		// Exactly 5 map entries are serialized, whatever mStateCount is. The field order here is
		// the stream format, so reading and writing must match.
		mStateMap[i] = in_pPackage.SerializeIntrinsic(mStateMap[i]);
	}}
	mStateCount = in_pPackage.SerializeIntrinsic(mStateCount);
	if (in_pPackage.IsReading())
	{
		// On read, this is called after mStateCount is known and before the loop below indexes
		// mFonts and mAligns.
		CreateArrays();
	}
	{for (int i = 0; i < mStateCount; i++)
	{
		mFonts[i] = FlFont.Cast(in_pPackage.SerializePointer((byte)36, false, false), null);
		mAligns[i] = in_pPackage.SerializeIntrinsic(mAligns[i]);
	}}
		
		mTextCaption = Text.Cast(in_pPackage.SerializePointer((byte)71, true, false), null);
	// mState is serialized last, after the caption.
	mState = in_pPackage.SerializeIntrinsic(mState);
	}
	public static FlButton[] InstArrayFlButton(int size)
	{
		FlButton[] ret = new FlButton[size];
		for (int i = 0; i < size; i++)
		{
			ret[i] = new FlButton();
		}
		return ret;
	}


	public static FlButton[][] InstArrayFlButton(int size1, int size2)
	{
		FlButton[][] ret = new FlButton[size1][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlButton[size2];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlButton();
			}
		}
		return ret;
	}


	public static FlButton[][][] InstArrayFlButton(int size1, int size2, int size3)
	{
		FlButton[][][] ret = new FlButton[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlButton[size2][];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlButton[size3];
				for (int k = 0; k < size3; k++)
				{
					ret[i][j][k] = new FlButton();
				}
			}
		}
		return ret;
	}

}
