package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.rms.RecordStore;

// Font2 draws text with bitmap fonts, and holds the texts of the chosen
// language.
//
// Its resources:
// - "hdr": the names of the languages, one a line.
// - "lang<language>_<bank>.txt": a text bank, one text a line as
//   "<id> <text>", where "\n" stands for a new line.
// - a font is an image whose glyphs stand side by side in one row, and its
//   metrics (".rff"): line height, glyph height, baseline offset, first
//   character, character count, then the width of each character's glyph.
// The chosen language is kept in the record store "solitaire_lang".
public class Font2 {
    private static CMIDlet midlet;
    private static Graphics graphics;
    private static Font2 current;
    private static String[] languageNames = new String[0];
    private static int language;
    private static Text2[] texts = new Text2[256];

    private Image image;
    private int lineHeight;
    private int glyphHeight;
    private int baselineOffset;
    private int firstChar;
    private int[] glyphX;
    private int[] glyphWidth;

    public static void init(CMIDlet owner) {
        midlet = owner;
    }

    // reads the language names; returns how many there are
    public static int loadHeader(byte[] data) {
        languageNames = lines(new String(data));
        return languageNames.length;
    }

    private static String[] lines(String text) {
        int count = 0;
        int start = 0;
        // A text of n characters has at most n lines that are not empty.
        String[] found = new String[text.length() + 1];
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            // Trimming drops a carriage return at the end of a line; blank lines are skipped.
            String line = text.substring(start, end).trim();
            if (line.length() > 0) {
                found[count++] = line;
            }
            start = end + 1;
        }
        String[] result = new String[count];
        System.arraycopy(found, 0, result, 0, count);
        return result;
    }

    public static Object createFont(Image image, byte[] metrics) {
        Font2 font = new Font2();
        font.image = image;
        // Metric bytes are read unsigned, except the baseline offset, which may be negative.
        font.lineHeight = metrics[0] & 0xFF;
        font.glyphHeight = metrics[1] & 0xFF;
        font.baselineOffset = metrics[2];
        font.firstChar = metrics[3] & 0xFF;
        int count = metrics[4] & 0xFF;
        font.glyphX = new int[count];
        font.glyphWidth = new int[count];
        int x = 0;
        for (int i = 0; i < count; i++) {
            // The glyphs stand side by side, so each x is the sum of the widths before it. Widths
            // 3, 5 and 4 give x 0, 3 and 8.
            font.glyphX[i] = x;
            font.glyphWidth[i] = metrics[5 + i] & 0xFF;
            x += font.glyphWidth[i];
        }
        return font;
    }

    public static void setFont(Object font) {
        current = (Font2) font;
    }

    public static void apply(Graphics g) {
        graphics = g;
    }

    public static int getLineHeight() {
        return current.lineHeight;
    }

    public static int getBaselineOffset() {
        return current.baselineOffset;
    }

    // the saved language, or fallback where none is saved
    public static int readSavedLanguage(int fallback) throws Exception {
        RecordStore store = RecordStore.openRecordStore("solitaire_lang", true);
        try {
            if (store.getNumRecords() == 0) {
                return fallback;
            }
            // Record IDs in a record store start at 1; the language is the record's first byte.
            return store.getRecord(1)[0];
        } finally {
            store.closeRecordStore();
        }
    }

    public static void setLanguage(int newLanguage) {
        language = newLanguage;
    }

    // loads the texts of the language; it is the saved language from now on
    public static void loadTextBank(int bank) {
        // Texts of the bank loaded before are dropped.
        texts = new Text2[256];
        String[] entries = lines(readText("/lang" + language + "_" + bank + ".txt"));
        for (int i = 0; i < entries.length; i++) {
            int space = entries[i].indexOf(' ');
            // Every entry needs an id from 0 to 255 followed by a space.
            int id = Integer.parseInt(entries[i].substring(0, space));
            texts[id] = new Text2(unescape(entries[i].substring(space + 1)));
        }
        try {
            RecordStore store = RecordStore.openRecordStore("solitaire_lang", true);
            // The language is kept as one byte in record 1, which is added the first time and
            // overwritten after that. Failing to store it leaves the texts loaded.
            byte[] record = { (byte) language };
            if (store.getNumRecords() == 0) {
                store.addRecord(record, 0, 1);
            } else {
                store.setRecord(1, record, 0, 1);
            }
            store.closeRecordStore();
        } catch (Exception ex) {
        }
    }

    private static String readText(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // getResourceAsStream returns null for a missing resource; the exception is caught, so
            // the text comes back empty.
            InputStream in = midlet.getClass().getResourceAsStream(name);
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            in.close();
        } catch (Exception ex) {
        }
        // The bytes are decoded in the platform's default encoding.
        return new String(out.toByteArray());
    }

    private static String unescape(String text) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only a backslash followed by n is translated; any other backslash stays as it is.
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == 'n') {
                out.append('\n');
                i++;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static Text2 getLanguageName(int index, int displayLanguage, Text2 into) {
        return new Text2(languageNames[index]);
    }

    public static Text2 getText(int id, Text2 into) {
        // A missing id gives an empty text.
        return texts[id] == null ? new Text2() : texts[id];
    }

    private int charWidth(char c) {
        int index = c - firstChar;
        // A character outside the font has width zero.
        return index >= 0 && index < glyphWidth.length ? glyphWidth[index] : 0;
    }

    public static int stringWidth(Text2 text) {
        return substringWidth(text, (short) 0, text.length());
    }

    public static int substringWidth(Text2 text, short offset, int length) {
        int width = 0;
        for (int i = offset; i < offset + length; i++) {
            width += current.charWidth(text.charAt(i));
        }
        return width;
    }

    // breaks the text where a line would be wider than width, and at new
    // lines; returns the line count, then where each line starts, then the
    // text's end
    public static short[] wrapText(Text2 text, short[] into, int width, short unused) {
        // Each line starts at a different index, so there are at most length lines, plus the count
        // and the end.
        short[] starts = new short[text.length() + 2];
        int count = 0;
        int start = 0;
        while (start < text.length()) {
            starts[++count] = (short) start;
            int lineWidth = 0;
            int end = start;
            int lastSpace = -1;
            while (end < text.length() && text.charAt(end) != '\n') {
                lineWidth += current.charWidth(text.charAt(end));
                // The first character of a line is always kept, however wide it is, so every pass
                // moves forward.
                if (lineWidth > width && end > start) {
                    break;
                }
                if (text.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            // A line that breaks in the middle ends at its last space. With glyphs 4 wide and
            // width 12, "ab cd" gives {2, 0, 3, 5}.
            if (end < text.length() && text.charAt(end) != '\n' && lastSpace >= 0) {
                end = lastSpace;
            }
            // The new line or space at the break is skipped, not shown.
            start = end < text.length() && (text.charAt(end) == '\n' || text.charAt(end) == ' ') ? end + 1 : end;
        }
        starts[0] = (short) count;
        starts[count + 1] = (short) text.length();
        return starts;
    }

    public static void drawText(Text2 text, int x, int y, int anchor) {
        drawSubstring(text, (short) 0, text.length(), x, y, anchor);
    }

    // draws the glyphs with their top left corner at x, y
    public static void drawSubstring(Text2 text, short offset, int length, int x, int y, int anchor) {
        Font2 font = current;
        for (int i = offset; i < offset + length; i++) {
            int index = text.charAt(i) - font.firstChar;
            // A character outside the font is skipped, and x does not move.
            if (index < 0 || index >= font.glyphWidth.length) {
                continue;
            }
            int w = font.glyphWidth[index];
            if (w > 0) {
                graphics.drawRegion(font.image, font.glyphX[index], 0, w, font.glyphHeight,
                        Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
            }
            x += w;
        }
    }
}
