package ca.lanredex.flight;

/**
 * A bitmap font: its glyphs are sections of one bitmap, placed by its
 * FlBitmapFontBlob. Each glyph advances the pen by its width plus the
 * font's character spacing.
 */
public class FlFont
{
	public static final byte typeNumber = 36;
	public static final byte typeID = typeNumber;

	public FlBitmapFontBlob mFontBlob;
	public FlBitmap mBitmap;
	public short mLineHeight;
	public short mLeading;
	public short mCharSpacing;

	public static FlFont Cast(Object in_obj, FlFont dummy)
	{
		return (FlFont)in_obj;
	}

	public FlFont()
	{
	}

	public void OnSerialize(Package pkg)
	{
		// The type numbers are FlBitmapFontBlob.typeID and FlBitmap.typeID, and the fields must be
		// read in this order.
		mFontBlob = FlBitmapFontBlob.Cast(pkg.SerializePointer((byte)51, false, false), null);
		mBitmap = FlBitmap.Cast(pkg.SerializePointer((byte)21, true, false), null);
		mLineHeight = pkg.SerializeIntrinsic(mLineHeight);
		mLeading = pkg.SerializeIntrinsic(mLeading);
		mCharSpacing = pkg.SerializeIntrinsic(mCharSpacing);
	}

	public FlBitmapFontBlob GetFontBlob() { return mFontBlob; }

	/** distance from one line's top to the next one's, leading included */
	public int GetLineHeight() { return mLineHeight; }

	/** the space below the glyphs of a line */
	public int GetLeading() { return mLeading; }

	/**
	 * @param isLastOfLine the spacing after the last character of a line is not counted
	 */
	public int GetCharWidth(byte c, boolean isFirstOfLine, boolean isLastOfLine)
	{
		int glyph = mFontBlob.GetIndexOfChar(c);
		// A character the font has no glyph for takes no width.
		if (glyph == Characters.CharToInt(Characters.Undefined()))
		{
			return 0;
		}
		int width = mFontBlob.GetGlyphData(glyph, FlBitmapFontBlob.glyphWidth);
		return isLastOfLine ? width : width + mCharSpacing;
	}

	/**
	 * @param keepTrailingWhiteSpaces whether the spaces that end the run are counted
	 */
	public int GetLineWidth(FlString str, int start, int count, boolean keepTrailingWhiteSpaces)
	{
		int end = start + count;
		if (!keepTrailingWhiteSpaces)
		{
			// Spaces that end the run are not counted, so a run of spaces only is 0 wide.
			while (end > start && str.GetCharAt(end - 1) == ' ')
			{
				end--;
			}
		}
		int width = 0;
		for (int i = start; i < end; i++)
		{
			// Each glyph counts its spacing but the last: three glyphs 5 wide with a spacing of 1
			// give 17.
			width += GetCharWidth(str.GetCharAt(i), i == start, i == end - 1);
		}
		return width;
	}

	/** @return the width of the widest line and the height of all the lines */
	public Vector2_short GetLineSize(FlString str)
	{
		int widest = 0;
		int lines = 0;
		int start = 0;
		int length = str.GetLength();
		// Going on while start equals length counts the line after a final '\n', and an empty
		// string as one line.
		while (start <= length)
		{
			int end = str.FindChar((byte)'\n', start);
			if (end < 0)
			{
				end = length;
			}
			widest = FlMath.Maximum(widest, GetLineWidth(str, start, end - start, false));
			lines++;
			start = end + 1;
		}
		return new Vector2_short((short)widest, (short)(lines * mLineHeight - mLeading));
	}

	public void DrawString(FlDisplayContext dc, FlString str, short x, short y, short width, int start, int count)
	{
		// The run is cut at the end of the string.
		int end = FlMath.Minimum(start + count, str.GetLength());
		int penX = x;
		for (int i = start; i < end; i++)
		{
			byte c = str.GetCharAt(i);
			int glyph = mFontBlob.GetIndexOfChar(c);
			if (glyph == Characters.CharToInt(Characters.Undefined()))
			{
				// A character without a glyph is skipped and does not move the pen.
				continue;
			}
			short glyphWidth = mFontBlob.GetGlyphData(glyph, FlBitmapFontBlob.glyphWidth);
			dc.DrawBitmapSection(mBitmap, (short)penX, y,
				mFontBlob.GetGlyphData(glyph, FlBitmapFontBlob.glyphLeft),
				mFontBlob.GetGlyphData(glyph, FlBitmapFontBlob.glyphTop),
				glyphWidth, mFontBlob.GetGlyphData(glyph, FlBitmapFontBlob.glyphHeight), false, false);
			// Unlike GetLineWidth, the pen moves on by the spacing after the last glyph too.
			penX += glyphWidth + mCharSpacing;
		}
	}
}
