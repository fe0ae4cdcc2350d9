/*
 * Integer slider view that keeps a minimum, maximum, current value, step and orientation. Two key
 * codes arriving through OnDefaultMsg move the value by one step. Each change made by stepping or
 * SetCurrValue calls SendMsg on the slider itself with -113 and the new value. Range setters clamp
 * the current value without sending anything, while SetCurrValue sends on any change but does not
 * clamp. Serialization writes the Viewport state first.
 */
package ca.lanredex.flight;

public class FlSlider extends Viewport 
{
	static public FlSlider Cast(Object ref, FlSlider val) { return (( FlSlider)ref); }
	
	public FlSlider() 
	{
		super();
		// The minimum and current value stay at Java's default 0 and the slider is horizontal, so
		// the range is 0 to 255 in steps of 1.
		mMaxValue = 255;
		mStepSize = 1;
	}
	
	public FlSlider(int minValue, int maxValue, int currValue, int stepSize, boolean vert) 
	{
		super();
		// Values are stored as given, with no check of one against another.
		mMinValue = minValue;
		mMaxValue = maxValue;
		mCurrValue = currValue;
		mStepSize = stepSize;
		mIsVertical = vert;
	}
	
	public void destruct() { }
	
    // DYNAMIC SERIALIZATION PUBLIC INTERFACE
	public byte GetTypeID() { return(typeID); }
	public void OnSerialize(Package pkg) 
	{
		
		// Base state goes first, then the five slider fields in a fixed order, each result of
		// SerializeIntrinsic stored back.
		super.OnSerialize(pkg);
		
		mMinValue = (int)pkg.SerializeIntrinsic(mMinValue);
		mMaxValue = (int)pkg.SerializeIntrinsic(mMaxValue);
		mCurrValue = (int)pkg.SerializeIntrinsic(mCurrValue);
		mStepSize = (int)pkg.SerializeIntrinsic(mStepSize);
		
		mIsVertical = pkg.SerializeIntrinsic(mIsVertical);
		
	}
	
	public int GetMinValue() 
	{
		return mMinValue;
	}
	
	public int GetMaxValue() 
	{
		return mMaxValue;
	}
	
	public int GetCurrValue() 
	{
		return mCurrValue;
	}
	
	public int GetStepSize() 
	{
		return mStepSize;
	}
	
	public void SetMinValue(int minValue) 
	{
		mMinValue = minValue;
		// Raising the minimum above the current value pulls the value up without sending a change
		// message.
		if (mCurrValue < mMinValue)
		{
			mCurrValue = mMinValue;
		}
	}
	
	public void SetMaxValue(int maxValue) 
	{
		mMaxValue = maxValue;
		if (mCurrValue > mMaxValue)
		{
			mCurrValue = mMaxValue;
		}
	}
	
	public void SetStepSize(int stepSize) 
	{
		mStepSize = stepSize;
	}
	
	public void SetCurrValue(int newVal) 
	{
		// Setting the same value sends nothing, and the new value isn't clamped to the minimum or
		// maximum.
		if (newVal != mCurrValue)
		{
			mCurrValue = newVal;
	
			// notify that the value changed
			SendMsg((Component)this, -113, mCurrValue);
		}
	}
	
	
	public void SetVertical(boolean vert) 
	{
		mIsVertical = vert;
	}
	
	public boolean IsVertical() 
	{
		return mIsVertical;
	}
	
	public void ChangeCurrentValue(boolean up) 
	{
		if (up) 
		{
			// Example: range 0 to 10, step 3, value 9. Going up gives 12, which is clamped to 10,
			// and 10 is sent; another step up at 10 changes nothing and sends nothing.
			if (mCurrValue < mMaxValue) 
			{
				mCurrValue += mStepSize;
				
				if (mCurrValue > mMaxValue) 
				{
					mCurrValue = mMaxValue;
				}
			
				SendMsg((Component)this, -113, mCurrValue);
			}
		} 
		else 
		{
			if (mCurrValue > mMinValue) 
			{
				mCurrValue -= mStepSize;
				
				if (mCurrValue < mMinValue) 
				{
					mCurrValue = mMinValue;
				}
		
				SendMsg((Component)this, -113, mCurrValue);
			}
		}
	}

	/**
	 * Only message -119 is handled here, with msgData taken as the key code. Keys the slider
	 * doesn't use, and every other message, go on to the Viewport handler.
	 */
	public boolean OnDefaultMsg(Component from, int msgID, int msgData) 
	{
		// key message: let the slider handle it first
		if (msgID == -119 && OnKeyDownOrRepeat(msgData) == true)
		{
			return true;
		}
	
		return super.OnDefaultMsg(from, msgID, msgData);
	}
	
	public boolean OnKeyDownOrRepeat(int keyCode) 
	{
		int incrAmount = 0;
		
		// key 3 decreases the value, key 4 increases it
		if (keyCode == 3)
		{
			incrAmount = -1;
		}
		else if (keyCode == 4)
		{
			incrAmount = 1;
		}
		
		// Keys 3 and 4 count as handled even when the value is already at its limit, so they are
		// never passed on to the base class.
		if (incrAmount != 0)
		{
			ChangeCurrentValue(incrAmount > 0 ? true : false);
			return true;
		}
		
		return false;
	}
		    
	public int mMinValue;
	public int mMaxValue;
	public int mCurrValue;
	public int mStepSize;
	public boolean mIsVertical;
	
	public static Class AsClass() 
	{
		return null;
	}
	
	// TypeID / NumberID
	public static final byte typeNumber = 0x65;
	public static final byte typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = true;
	
	//States
	public static final byte inactiveState = 0;
	public static final byte activeState = 1;
	
	public static FlSlider[] InstArrayFlSlider(int s1) 
	{
		FlSlider[] obj = new FlSlider[s1];
		for (int i0 = 0; i0 < s1; i0++) 
		{
			obj[i0] = new FlSlider();
		}
		return obj;
	}

	public static FlSlider[][] InstArrayFlSlider(int s1, int s2) 
	{
		FlSlider[][] obj = new FlSlider[s1][];
		for (int i0 = 0; i0 < s1; i0++) 
		{
			obj[i0] = InstArrayFlSlider(s2);
		}
		return obj;
	}

	public static FlSlider[][][] InstArrayFlSlider(int s1, int s2, int s3) 
	{
		FlSlider[][][] obj = new FlSlider[s1][][];
		for (int i0 = 0; i0 < s1; i0++) 
		{
			obj[i0] = InstArrayFlSlider(s2, s3);
		}
		return obj;
	}
}
