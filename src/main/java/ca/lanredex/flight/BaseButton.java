package ca.lanredex.flight;

/**
 * A button's states (up to five, each mapped to an image of the subclass)
 * and its caption, drawn with the font and alignment of the current state.
 */
public abstract class BaseButton extends Component
{
	public byte mState;
	public byte mStateCount;
	/**
	 * Only five states can be mapped; states from the fifth on keep no entry here.
	 */
	public byte[] mStateMap = { 0, -1, -1, -1, -1 };
	public byte[] mAligns;
	public FlFont[] mFonts;
	public Text mTextCaption;

	public BaseButton()
	{
	}

	public BaseButton(Viewport pViewport)
	{
		super(pViewport);
	}

	public BaseButton(Viewport pViewport, FlString caption, FlFont font, int maxStates)
	{
		super(pViewport);
		mStateCount = (byte)maxStates;
		CreateArrays();
		// States past the fifth get no font, so OnDraw leaves the caption's font as it was when
		// they are drawn.
		for (byte i = 0; i < mStateCount && i < mStateMap.length; i++)
		{
			mStateMap[i] = i;
			mFonts[i] = font;
		}
		mTextCaption = new Text(null, font, caption, (short)0, (short)0, (short)0, (short)0, FlDisplayContext.alignmentCenter);
	}

	public void CreateArrays()
	{
		mFonts = new FlFont[mStateCount];
		mAligns = new byte[mStateCount];
	}

	public void OnDraw(FlDisplayContext dc)
	{
		if (mTextCaption == null)
		{
			return;
		}
		// mState must be below mStateCount, the size of mFonts and mAligns.
		if (mFonts[mState] != null)
		{
			mTextCaption.mFont = mFonts[mState];
		}
		// This replaces the alignment given to the caption, and is 0 unless mAligns was filled.
		mTextCaption.mAlignment = mAligns[mState];
		// the caption fills the button
		mTextCaption.mRect_left = mRect_left;
		mTextCaption.mRect_top = mRect_top;
		mTextCaption.mRect_width = mRect_width;
		mTextCaption.mRect_height = mRect_height;
		mTextCaption.OnDraw(dc);
	}
}
