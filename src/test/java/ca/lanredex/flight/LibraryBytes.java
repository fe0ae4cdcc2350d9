package ca.lanredex.flight;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Test helper: writes data in the engine's library format (big-endian longs,
 * shorts packed by Package.SerializeShortWithEncoding) after the library
 * header, and opens it as a one segment LibraryStream.
 */
public class LibraryBytes {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public LibraryBytes() {
        // Both longs are set to the total size in open(), because the one segment is the whole
        // library.
        longValue(0); // segment size, filled in by open()
        longValue(0); // library size
    }

    public LibraryBytes byteValue(int b) {
        out.write(b);
        return this;
    }

    public LibraryBytes longValue(int l) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            // Highest byte first; write keeps only the low eight bits of each.
            out.write(l >> shift);
        }
        return this;
    }

    /** a short of up to 14 bits */
    public LibraryBytes shortValue(int s) {
        if (s >= -64 && s < 64) {
            // The short form takes one byte with its low bit 0, for example 5 gives 10.
            return byteValue(s << 1);
        }
        // The long form takes two bytes. The first holds the low 7 bits with its low bit set; the
        // second holds the rest, shifted left by one. For example 200 gives 145, then 2.
        return byteValue((s & 0x7F) << 1 | 1).byteValue((s >> 7) << 1);
    }

    /** a string with the zero that ends it */
    public LibraryBytes string(String s) {
        // The length counts the terminating zero; each character is written as its low byte.
        shortValue(s.length() + 1);
        for (int i = 0; i < s.length(); i++) {
            out.write(s.charAt(i));
        }
        return byteValue(0);
    }

    /** the header of a component: its rectangle and its visibility */
    public LibraryBytes component(int left, int top, int width, int height) {
        return shortValue(left).shortValue(top).shortValue(width).shortValue(height).byteValue(1);
    }

    /** @return the stream, positioned after the header */
    public LibraryStream open(String name) {
        final byte[] bytes = out.toByteArray();
        int size = bytes.length;
        for (int i = 0; i < 4; i++) {
            bytes[i] = (byte) (size >> (24 - 8 * i));
            bytes[4 + i] = (byte) (size >> (24 - 8 * i));
        }
        LibraryStream stream = new LibraryStream(new FlString(name)) {
            // Every segment index reads the same bytes, from the start.
            public InputStream GetInputStreamOnSegment(int segmentIndex) {
                return new ByteArrayInputStream(bytes);
            }
        };
        // Skips the two longs of the header.
        stream.SetPosition(8);
        return stream;
    }
}
