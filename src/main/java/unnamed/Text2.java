package unnamed;

// Text2 is the game's string: a growable run of characters.
public class Text2 {
    private final StringBuffer chars;

    public Text2() {
        chars = new StringBuffer();
    }

    // a missing string (an unset property, say) is empty
    public Text2(String text) {
        chars = new StringBuffer(text == null ? "" : text);
    }

    /**
     * Copies count characters starting at offset.
     */
    public Text2(char[] data, int offset, int count) {
        chars = new StringBuffer();
        chars.append(data, offset, count);
    }

    // an empty string with room for capacity characters
    public Text2(int capacity, int flag) {
        chars = new StringBuffer(capacity);
    }

    public int length() {
        return chars.length();
    }

    public char charAt(int index) {
        return chars.charAt(index);
    }

    public Text2 append(String text) {
        chars.append(text);
        return this;
    }

    public Text2 append(Text2 text) {
        // The argument is copied first, so appending a text to itself doubles it.
        chars.append(text.chars.toString());
        return this;
    }

    /**
     * end is exclusive, as with String.substring.
     */
    public Text2 substring(int start, int end) {
        return new Text2(chars.toString().substring(start, end));
    }

    public int indexOf(Text2 text, int from) {
        // -1 when the text is not found.
        return chars.toString().indexOf(text.toString(), from);
    }

    public String toString() {
        return chars.toString();
    }
}
