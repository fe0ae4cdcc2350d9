package ca.lanredex.flight;

/**
 * A text component: a caption drawn with a bitmap font, aligned left, centered
 * or right in its rectangle. A multi-line text breaks its caption at new lines
 * and, between words, where a line would be wider than the rectangle.
 */
public class Text extends Component
{
	public static final byte typeNumber = 71;
	public static final byte typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = true;

	public FlString mCaption = new FlString();
	public FlFont mFont;
	public byte mAlignment;
	public boolean mMultiline;
	public boolean mKeepTrailingWhiteSpaces;

	/** start and end (included) of each line in the caption */
	public int[] mLineIndexes = new int[2];
	/**
	 * Grows to the line count and never shrinks, so only the first mNbLines entries count.
	 */
	public short[] mLineWidths = new short[1];
	public int mNbLines;

	public static Text Cast(Object o, Text dummy)
	{
		return (Text)o;
	}

	public byte GetTypeID() { return typeID; }

	public Text()
	{
	}

	public Text(Viewport pViewport, FlFont font, FlString caption, short x, short y, short w, short h, byte alignment)
	{
		super(pViewport);
		mFont = font;
		mAlignment = alignment;
		SetRect(x, y, w, h);
		SetCaption(caption);
	}

	public static int GetStartOfLine(int[] lineIndexes, int line)
	{
		return lineIndexes[line << 1];
	}

	public static int GetEndOfLine(int[] lineIndexes, int line)
	{
		return lineIndexes[(line << 1) + 1];
	}

	public void SetCaption(FlString caption)
	{
		SetCaption(caption, true);
	}

	public void SetCaption(FlString caption, boolean invalidate)
	{
		mCaption = new FlString(caption);
		BreakLines();
		if (invalidate)
		{
			Invalidate();
		}
	}

	public FlString GetCaption() { return mCaption; }

	/** The lines are broken again for the new width. */
	public void OnRectChange()
	{
		// The lines are rebuilt here, but no redraw is asked for.
		BreakLines();
	}

	public FlFont GetFont() { return mFont; }

	public void SetFont(FlFont font)
	{
		mFont = font;
		BreakLines();
		Invalidate();
	}

	public byte GetAlignment() { return mAlignment; }

	public void SetAlignment(byte alignment)
	{
		mAlignment = alignment;
		Invalidate();
	}

	public boolean IsMultiline() { return mMultiline; }

	public void SetMultiline(boolean multiline)
	{
		mMultiline = multiline;
		BreakLines();
		Invalidate();
	}

	public void KeepTrailingWhiteSpaces(boolean keep)
	{
		mKeepTrailingWhiteSpaces = keep;
		// Only the widths change; the line breaks stay as they are.
		ComputeLineWidth(true);
	}

	public short GetLineHeight() { return (short)mFont.GetLineHeight(); }

	public int GetNbLines() { return mNbLines; }

	public FlString GetLineString(short line)
	{
		int start = GetStartOfLine(mLineIndexes, line);
		return mCaption.Substring(start, GetEndOfLine(mLineIndexes, line) - start + 1);
	}

	/** @return the position of a character of the caption: x its index in its line, y its line */
	public Vector2_short GetCharIndex2DPosition(int index)
	{
		int line = 0;
		// An index on a skipped separator stays on the line before it, one past that line's end.
		while (line < mNbLines - 1 && index >= GetStartOfLine(mLineIndexes, line + 1))
		{
			line++;
		}
		return new Vector2_short((short)(index - GetStartOfLine(mLineIndexes, line)), (short)line);
	}

	/** Breaks the caption into lines, then measures them. */
	public void BreakLines()
	{
		mNbLines = 0;
		int length = mCaption.GetLength();
		int start = 0;
		// The do-while adds at least one line, so an empty caption holds one empty line.
		do
		{
			int end = length;
			if (mMultiline)
			{
				int newLine = mCaption.FindChar((byte)'\n', start);
				if (newLine >= 0)
				{
					end = newLine;
				}
				// Single-line text is never wrapped: its one line is the whole caption.
				end = WrapLine(start, end);
			}
			AddLine(start, end - 1);
			start = end;
			// Only one new line or space is skipped at a break, so two new lines in a row leave an
			// empty line between them.
			if (start < length && (mCaption.GetCharAt(start) == '\n' || mCaption.GetCharAt(start) == ' '))
			{
				start++;
			}
		}
		while (start < length);
		ComputeLineWidth(false);
	}

	/** @return where the line that starts at start ends, at most at end, so that it fits in the width */
	public int WrapLine(int start, int end)
	{
		if (mFont == null || mFont.GetLineWidth(mCaption, start, end - start, false) <= mRect_width)
		{
			return end;
		}
		int lastSpace = -1;
		for (int i = start + 1; i < end; i++)
		{
			if (mCaption.GetCharAt(i) == ' ')
			{
				if (mFont.GetLineWidth(mCaption, start, i - start, false) > mRect_width)
				{
					break;
				}
				lastSpace = i;
			}
		}
		// A space can only be found after start, so lastSpace is then above zero.
		if (lastSpace > 0)
		{
			return lastSpace;
		}
		// a single word wider than the line is cut where it stops fitting
		int cut = start + 1;
		while (cut < end && mFont.GetLineWidth(mCaption, start, cut + 1 - start, false) <= mRect_width)
		{
			cut++;
		}
		return cut;
	}

	public void AddLine(int start, int end)
	{
		// The capacity doubles when full, so adding n lines copies the array only about log n
		// times.
		if ((mNbLines << 1) >= mLineIndexes.length)
		{
			int[] indexes = new int[mLineIndexes.length << 1];
			System.arraycopy(mLineIndexes, 0, indexes, 0, mLineIndexes.length);
			mLineIndexes = indexes;
		}
		mLineIndexes[mNbLines << 1] = start;
		mLineIndexes[(mNbLines << 1) + 1] = end;
		mNbLines++;
	}

	public void ComputeLineWidth(boolean invalidate)
	{
		if (mLineWidths.length < mNbLines)
		{
			mLineWidths = new short[mNbLines];
		}
		for (int line = 0; line < mNbLines; line++)
		{
			int start = GetStartOfLine(mLineIndexes, line);
			// Without a font every width is zero.
			mLineWidths[line] = (short)(mFont == null ? 0
				: mFont.GetLineWidth(mCaption, start, GetEndOfLine(mLineIndexes, line) - start + 1, mKeepTrailingWhiteSpaces));
		}
		if (invalidate)
		{
			Invalidate();
		}
	}

	public void OnDraw(FlDisplayContext dc)
	{
		if (mFont == null || mCaption.GetLength() == 0)
		{
			return;
		}
		if (mMultiline)
		{
			dc.DrawMultilineString(mCaption, mLineIndexes, mNbLines, mRect_left, mRect_top, mRect_width, mRect_height,
				0, mFont, mAlignment, mLineWidths, 255);
		}
		else
		{
			// mLineWidths[0] always exists, because BreakLines always adds a line and the array
			// starts with one entry.
			dc.DrawString(mCaption, mRect_left, mRect_top, mRect_width, mRect_height, mFont, mAlignment,
				0, mCaption.GetLength(), mLineWidths[0], 255);
		}
	}

	public void OnSerialize(Package pkg)
	{
		super.OnSerialize(pkg);
		mFont = FlFont.Cast(pkg.SerializePointer((byte)36, false, false), null);
		mCaption.OnSerialize(pkg);
		mAlignment = pkg.SerializeIntrinsic(mAlignment);
		mMultiline = pkg.SerializeIntrinsic(mMultiline);
		// Line breaks are not stored, so they are rebuilt from the caption that was just read.
		BreakLines();
	}
}
