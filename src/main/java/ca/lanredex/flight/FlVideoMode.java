/*
 * Stores a video mode's width, height and bits per pixel in a three-slot int array indexed by the
 * byte constants, with a getter and setter for each slot. The default constructor leaves all three
 * at 0. The copy constructor reads the source's values through its getters into this object's own
 * array, so later changes to either mode do not affect the other.
 */
package ca.lanredex.flight;

public class FlVideoMode
{
	public static final byte videoModeWidth					= 0;
	public static final byte videoModeHeight					= 1;
	public static final byte videoModeBpp					= 2;
	public static final byte videoModeDataCount				= 3;

	/**
	 * Sized by videoModeDataCount, so a new value needs an index below that count and the count
	 * raised to match.
	 */
	public int mData[] = new int[videoModeDataCount];

	public FlVideoMode()
	{
	}

	public FlVideoMode(FlVideoMode videoMode)
	{
		mData[videoModeWidth] = videoMode.GetWidth();
		mData[videoModeHeight] = videoMode.GetHeight();
		mData[videoModeBpp] = videoMode.GetBpp();
	}

	public FlVideoMode(int width, int height, int bpp)
	{
		mData[videoModeWidth] = width;
		mData[videoModeHeight] = height;
		mData[videoModeBpp] = bpp;
	}

	public int GetWidth()
	{
		return mData[videoModeWidth];
	}

	public int GetHeight()
	{
		return mData[videoModeHeight];
	}

	public int GetBpp()
	{
		return mData[videoModeBpp];
	}

	public void SetWidth(int iWidth)
	{
		mData[videoModeWidth] = iWidth;
	}

	public void SetHeight(int iHeight)
	{
		mData[videoModeHeight] = iHeight;
	}

	public void SetBpp(int iBpp)
	{
		mData[videoModeBpp] = iBpp;
	}

	/**
	 * Rounds bits up to whole bytes: 24 gives (23 >> 3) + 1 = 3 and 15 gives 2. A bpp of 0 gives
	 * (-1 >> 3) + 1 = 0, because the shift keeps the sign.
	 */
	public int GetBytesPerPixel()
	{
		return (((mData[videoModeBpp] - 1) >> 3) + 1);
	}

	/**
	 * Every slot gets its own mode with all values 0; the other overloads do the same for each
	 * element.
	 */
	public static ca.lanredex.flight.FlVideoMode[] InstArrayFlVideoMode( int count )
		{ 
			ca.lanredex.flight.FlVideoMode[] instantiatedArray = new ca.lanredex.flight.FlVideoMode[ count ];
			for( int i = 0; i < count; i++ )
			{
				instantiatedArray[i] = new ca.lanredex.flight.FlVideoMode();
			}
			return instantiatedArray;
		}                     

	public static ca.lanredex.flight.FlVideoMode[][] InstArrayFlVideoMode( int count, int count_y )
	{ 
		ca.lanredex.flight.FlVideoMode[][] instantiatedArray = new ca.lanredex.flight.FlVideoMode[ count ][];
		for( int i = 0; i < count; i++ )
		{
			instantiatedArray[i] = new ca.lanredex.flight.FlVideoMode[ count_y ];
			for( int ii = 0; ii < count_y; ii++ )
			{
				instantiatedArray[i][ii] = new ca.lanredex.flight.FlVideoMode();
			}
		}
		return instantiatedArray;
	}                     


	public static ca.lanredex.flight.FlVideoMode[][][] InstArrayFlVideoMode( int count, int count_y, int count_z )
	{ 
		ca.lanredex.flight.FlVideoMode[][][] instantiatedArray = new ca.lanredex.flight.FlVideoMode[ count ][][];
		for( int i = 0; i < count; i++ )
		{
			instantiatedArray[i] = new ca.lanredex.flight.FlVideoMode[ count_y ][];
			for( int ii = 0; ii < count_y; ii++ )
			{
				instantiatedArray[i][ii] = new ca.lanredex.flight.FlVideoMode[ count_z ];
				for( int iii = 0; iii < count_z; iii++ )
				{
					instantiatedArray[i][ii][iii] = new ca.lanredex.flight.FlVideoMode();
				}
			}
		}
		return instantiatedArray;
	}                     
}
