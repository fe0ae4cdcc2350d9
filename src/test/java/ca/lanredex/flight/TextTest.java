/*
 * Checks how Text lays out a caption with a hand-built font: breaking lines for multiline texts,
 * breaking them again after a resize, measuring single-line widths with and without trailing
 * spaces, and computing alignment offsets. The font helper fills the glyph data and character map
 * directly. The text helper builds a right-aligned text 40 pixels high and sets the multiline mode
 * before the caption.
 */
package ca.lanredex.flight;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextTest {

    @BeforeClass
    public static void application() {
        // Creates the application once, before any Text in the class is built; the instance itself
        // is not kept.
        new FlApplication();
    }

    /** letters 5 pixels wide, spaces 3, one pixel between characters */
    private static FlFont font() {
        FlFont font = new FlFont();
        font.mFontBlob = new FlBitmapFontBlob();
        // Two glyphs of four shorts each, the third being the width: 5 for letters and 3 for the
        // space.
        font.mFontBlob.mGlyphData = new short[] { 0, 0, 5, 8, 5, 0, 3, 8 };
        for (int c = 0; c < 256; c++) {
            font.mFontBlob.mCharToGlyph[c] = (byte) (c >= 'a' && c <= 'z' ? 0 : c == ' ' ? 1 : 0xFF);
        }
        font.mCharSpacing = 1;
        font.mLineHeight = 10;
        return font;
    }

    private static Text text(String caption, int width, boolean multiline) {
        Text text = new Text(null, font(), new FlString(""), (short) 0, (short) 0, (short) width, (short) 40,
            FlDisplayContext.alignmentRight);
        text.SetMultiline(multiline);
        text.SetCaption(new FlString(caption));
        return text;
    }

    private static String line(Text text, int line) {
        return StringUtils.CreateJavaString(text.GetLineString((short) line));
    }

    @Test
    public void aMultilineTextBreaksBetweenWordsAtNewLinesAndInsideTooLongWordsAgainForANewWidth() {
        // At width 20, "ab" is 5+1+5 = 11 and fits, while "ab cd" is 11+1+3+1+11 = 27, so the line
        // breaks at the space. "efghij" is 6*5+5 = 35 wide and has no space; "efg" is 17 and fits
        // but "efgh" is 23, so the word splits three and three.
        Text text = text("ab cd\nefghij", 20, true);
        assertEquals(4, text.GetNbLines());
        assertEquals("ab", line(text, 0));
        assertEquals("cd", line(text, 1));
        assertEquals("efg", line(text, 2));
        assertEquals("hij", line(text, 3));
        assertEquals(11, text.mLineWidths[0]);
        Vector2_short h = text.GetCharIndex2DPosition(9); // the 'h'
        assertEquals(0, h.GetX());
        assertEquals(3, h.GetY());

        // At 40 pixels both "ab cd" (27) and "efghij" (35) fit, so only the newline breaks the
        // caption.
        text.SetSize((short) 40, (short) 40);
        assertEquals(2, text.GetNbLines());
        assertEquals("ab cd", line(text, 0));
    }

    @Test
    public void aSingleLineTextKeepsItsCaptionWholeAndIsAlignedByItsWidth() {
        Text text = text("ab cd ", 20, false);
        assertEquals(1, text.GetNbLines());
        // The trailing space is left out of the measured width, 27, until it is kept: 27 + 1 + 3 =
        // 31.
        assertEquals(27, text.mLineWidths[0]);
        text.KeepTrailingWhiteSpaces(true);
        assertEquals(31, text.mLineWidths[0]);

        Text right = text("ab", 20, false);
        // "ab" is 11 wide in a 20-pixel rectangle, so right alignment gives 20 - 11 = 9 and
        // centring gives 9 / 2 = 4 with integer division.
        assertEquals(9, FlDisplayContext.GetAlignmentOffsetX(right.GetAlignment(), right.GetRectWidth(), right.mLineWidths[0]));
        right.SetAlignment(FlDisplayContext.alignmentCenter);
        assertEquals(4, FlDisplayContext.GetAlignmentOffsetX(right.GetAlignment(), right.GetRectWidth(), right.mLineWidths[0]));
    }
}
