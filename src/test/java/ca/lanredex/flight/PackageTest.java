/*
 * Checks that Package reads back what the LibraryBytes builder writes. One test reads primitives
 * and a string in write order, one round-trips a long and a string through a MemoryStream, and one
 * loads a whole library and fetches a font, a text and a sprite by entry point. Field-by-field
 * reading goes through the SerializeIntrinsic overloads, where the argument's static type picks
 * the width read and its value is ignored. Loading instead hands the whole stream to Load and asks
 * for objects by entry-point index.
 */
package ca.lanredex.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PackageTest {

    @Test
    public void readsPrimitivesAndStringsInTheOrderTheyWereWritten() {
        LibraryStream stream = new LibraryBytes()
            .byteValue(1).byteValue(-7).shortValue(-5).shortValue(1000).longValue(-123456789)
            .longValue(3 << 15).string("poker")
            .open("primitives");
        Package pkg = new Package();
        pkg.StartImmediateStreamReading(stream);

        // The first byte written, 1, reads back as true; the false argument only selects the
        // boolean overload.
        assertTrue(pkg.SerializeIntrinsic(false));
        assertEquals(-7, pkg.SerializeIntrinsic((byte) 0));
        assertEquals(-5, pkg.SerializeIntrinsic((short) 0));
        assertEquals(1000, pkg.SerializeIntrinsic((short) 0));
        assertEquals(-123456789, pkg.SerializeIntrinsic(0));
        // Passing Package.staticF32 selects the overload that returns an object whose value is the
        // raw long written, 3 << 15 = 98304.
        assertEquals(3 << 15, pkg.SerializeIntrinsic(Package.staticF32).value);
        FlString name = new FlString();
        name.OnSerialize(pkg);
        assertEquals("poker", StringUtils.CreateJavaString(name));
    }

    @Test
    public void aStringWrittenToAMemoryStreamReadsBack() {
        MemoryStream stream = new MemoryStream(new byte[32]);
        stream.WriteLong(42);
        stream.WriteString(new FlString("flush"));
        // Writing left the position after the string, so without the rewind the reads would start
        // past the data.
        stream.SetPosition(0);
        assertEquals(42, stream.ReadLong());
        assertEquals("flush", StringUtils.CreateJavaString(new FlString(stream)));
    }

    @Test
    public void loadsAFontATextAndASpriteFromItsEntryPoints() {
        LibraryBytes bytes = new LibraryBytes()
            .byteValue(0).longValue(0) // not compressed, no dependency
            .longValue(3).longValue(4); // entry points, internal objects
        // entry point 0, internal objects 0 and 1: a font and its glyph table
        bytes.shortValue(0).byteValue(FlFont.typeID).shortValue(0);
        // Lowercase 'a' maps to glyph 0, space to glyph 1, and every other byte to 0xFF.
        for (int c = 0; c < 256; c++) {
            bytes.byteValue(c == 'a' ? 0 : c == ' ' ? 1 : 0xFF);
        }
        // A glyph count of 2 is followed by four shorts per glyph, in the same layout TextTest
        // puts into mGlyphData, whose third value is the width: 6 for 'a' and 4 for the space.
        bytes.shortValue(2).shortValue(0).shortValue(0).shortValue(6).shortValue(9)
            .shortValue(6).shortValue(0).shortValue(4).shortValue(9);
        bytes.shortValue(1).shortValue(12).shortValue(3).shortValue(1);
        // entry point 1, internal object 2: a text drawn with the font (internal object 0)
        bytes.shortValue(0).byteValue(Text.typeID).component(4, 5, 30, 24)
            .shortValue(2).string("aaa aa").byteValue(FlDisplayContext.alignmentRight).byteValue(1);
        // entry point 2, internal object 3: a sprite without bitmap, flipped in x, tiled in y
        bytes.shortValue(0).byteValue(Sprite.typeID).component(1, 2, 3, 4)
            .shortValue(1).byteValue(1).byteValue(0).byteValue(0).byteValue(1);

        Package pkg = new Package();
        // Load takes the stream from its header on, unlike the first test, which reads fields
        // itself after StartImmediateStreamReading.
        pkg.Load(bytes.open("entrypoints"));

        FlFont font = FlFont.Cast(pkg.GetEntryPoint(0), null);
        assertEquals(12, font.GetLineHeight());
        assertEquals(3, font.GetLeading());
        assertEquals(7, font.GetCharWidth((byte) 'a', true, false));
        // 'b' maps to 0xFF in the table, so the blob reports the undefined character's index
        // rather than a glyph index.
        assertEquals(Characters.CharToInt(Characters.Undefined()), font.GetFontBlob().GetIndexOfChar((byte) 'b'));

        Text text = Text.Cast(pkg.GetEntryPoint(1), null);
        // assertSame shows that the text holds the very font object returned for entry point 0,
        // not an equal copy.
        assertSame(font, text.GetFont());
        assertEquals("aaa aa", StringUtils.CreateJavaString(text.GetCaption()));
        assertEquals(30, text.GetRectWidth());
        assertTrue(text.IsMultiline());
        // Because the caption is wider than the 30-pixel rectangle, the multiline text breaks it
        // into two lines.
        assertEquals(2, text.GetNbLines()); // "aaa aa" is 33 pixels wide

        Sprite sprite = Sprite.Cast(pkg.GetEntryPoint(2), null);
        assertNull(sprite.mBitmap);
        assertEquals(4, sprite.GetRectHeight());
        assertTrue(sprite.mFlipX);
        assertFalse(sprite.mFlipY);
        assertTrue(sprite.mTileInY);
    }
}
