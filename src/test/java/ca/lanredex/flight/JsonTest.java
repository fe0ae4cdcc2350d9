/*
 * Checks that the JSON parser reads a document into elements a writer can print back, keeps number
 * values and unescapes strings, and returns null rather than a partial tree when the input is
 * broken.
 */
package ca.lanredex.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class JsonTest {

    /**
     * Builds a Java string from the ASCII bytes, so assertions compare plain text.
     */
    private static String text(BlString s) {
        return new String(s.ToAscii());
    }

    @Test
    public void aDocumentReadsAndWritesBackTheSame() {
        // The name value holds escaped quotes, which the parser must turn into plain quote
        // characters.
        String document = "{\"name\":\"Texas \\\"09\\\"\",\"blinds\":[5,10.5,-2],\"open\":true,\"table\":null}";
        BlJsonElement json = BlJsonParser.Parse(new BlString(document));

        BlJsonObject object = (BlJsonObject) json;
        assertEquals(4, object.GetMemberCount());
        BlJsonArray blinds = (BlJsonArray) object.FindMember(new BlString("blinds"));
        assertEquals(10.5, ((BlJsonNumber) blinds.GetElementAt(1)).GetValue(), 0);
        assertEquals(150.0, ((BlJsonNumber) BlJsonParser.Parse(new BlString("1.5e2"))).GetValue(), 0);
        assertEquals(2.5, ((BlJsonNumber) BlJsonParser.Parse(new BlString("25E-1"))).GetValue(), 0);
        assertEquals("Texas \"09\"", text(((BlJsonString) object.FindMember(new BlString("name"))).GetValue()));

        BlString written = new BlString();
        new BlJsonWriter().Write(json, written, false);
        // The writer prints every number with a fraction, so 5 and -2 come back as 5.0 and -2.0
        // while everything else matches.
        assertEquals(document.replace("5,10.5,-2", "5.0,10.5,-2.0"), text(written));
    }

    @Test
    public void aBrokenDocumentReadsAsNothing() {
        // A cut-off literal fails the whole parse instead of yielding a partial object.
        assertNull(BlJsonParser.Parse(new BlString("{\"open\":tru}")));
        assertNull(BlJsonParser.Parse(new BlString("[1,2")));
        // a broken number, then white space to the last of the 16 characters the input is copied into
        assertNull(BlJsonParser.Parse(new BlString("[1, -           ")));
    }
}
