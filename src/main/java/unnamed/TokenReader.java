package unnamed;

public class TokenReader
{
	public byte[] data = null;
	public int length;
	public int pos, line, column;
	public Text2 source;

	public byte current;
	public Text2 token;

	// mark vars
	public int markPos, markLine, markColumn;
	public byte markCurrent;


	public void setSource(Text2 path)
	{
		source = path;
		data = GameCanvas.readResource(path);
		length = data.length;
		pos = line = column = 0;
	}


	public boolean isAtEnd() { return pos == length; }

	/**
	 * Peeks past spaces and tabs, then restores pos, so nothing is consumed.
	 */
	public boolean atLineEnd()
	{
		int ppos = pos;

		while (!isAtEnd() && (data[pos] == ' ' || data[pos] == '\t')) pos++;
		boolean eol = isAtEnd() || data[pos] == '\r' || data[pos] == '\n';
		pos = ppos;
		return eol;
	}

	public void skipBlockComment()
	{
		while (pos < length)
		{
			if (data[pos] == '*' && pos < length && data[pos + 1] == '/')
			{
				pos += 2;
				break;
			}
			pos++;
		}
	}

	public void skipLineComment()
	{
		while (pos < length)
		{
			byte b = data[pos];
			// A carriage return is taken as the start of a CRLF pair, and both bytes are skipped.
			if (b == '\r') { pos += 2; break; }
			if (b == '\n') { pos++; break; }
			pos++;
		}
	}

	public boolean nextChar()
	{
		if (pos == length) return false;

		// A '/' not followed by '*' or '/' ends the loop and is returned as an ordinary character.
		while (pos < length && data[pos] == '/')
		{
			if (pos < length && data[pos + 1] == '*')
			{
				pos += 2;
				skipBlockComment();
			}
			else if (pos < length && data[pos + 1] == '/')
			{
				pos += 2;
				skipLineComment();
			}
			else
			{
				break;
			}
		}

		if (pos == length) return false;

		current = data[pos++];
		return true;
	}

	public boolean skipSpace()
	{
		while (nextChar())
		{
			if (current != ' ' && current != '\t' && current != '\n' && current != '\r')
			{
				// Steps back so that the caller reads the first non-whitespace character again.
				pos--;
				return true;
			}
		}
		return false;
	}

	public void appendChar()
	{
		// Characters past 127 are dropped silently, because error does nothing.
		if (token.length() >= 127) { error(new Text2("Token too big")); return; }
		token.append(new String(new byte[] { current }));
	}

	public Text2 readString()
	{
		expectToken(new Text2("\""), true);
		token = new Text2(256, 1);

		// Reads up to the closing quote, which is consumed; there are no escapes, and an
		// unterminated string runs to the end of the data.
		while (nextChar() && current != '"')
			appendChar();

		if (token.length() == 0) error(new Text2("Empty string"));
		return token;
	}

	public int readInt()
	{
		int sign = 1;

		if (!skipSpace())
		{
			error(new Text2("Reached EOF before getting nr"));
			return 0;
		}

		int value = 0;
		int start = pos;

		while (nextChar())
		{
			// A minus sign counts only as the first character; e.g. -42 followed by a space gives
			// sign -1, then value 4 and 42, and returns -42 with the space consumed.
			if (pos == start + 1 && current == '-')
			{
				sign = -1;
			}
			else if (current >= '0' && current <= '9')
			{
				value = value * 10 + (current - '0');
			}
			else if (current == ' ' || current == '\t' || current == '\n' || current == '\r')
			{
				break;
			}
			else
			{
				error(new Text2("Invalid char in nr"));
				return 0;
			}
		}

		if (pos == start)
		{
			error(new Text2("Empty nr"));
			return 0;
		}
		return value * sign;
	}

	public Text2 readIdentifier()
	{
		if (!skipSpace())
		{
			error(new Text2("Reached EOF before getting identifier"));
			return null;
		}

		int start = pos;
		token = new Text2(256, 1);

		while (nextChar())
		{
			if ((current >= '0' && current <= '9') && pos > start
				|| (current >= 'a' && current <= 'z')
				|| (current >= 'A' && current <= 'Z')
				|| current == '_')
			{
				appendChar();
			}
			else if (current == ' ' || current == '\t' || current == '\n' || current == '\r')
			{
				break;
			}
			else
			{
				error(new Text2("Invalid char in identifier"));
				return null;
			}
		}

		if (token.length() == 0) error(new Text2("Empty identifier"));
		return token;
	}

	public boolean readBoolean()
	{
		boolean value = false;
		// Any input other than TRUE or FALSE yields false.
		if (expect(new Text2("TRUE"))) value = true;
		else if (expect(new Text2("FALSE"))) value = false;
		else error(new Text2("Expecting TRUE or FALSE"));

		return value;
	}

	public boolean readToken()
	{
		if (!skipSpace()) return false;

		int start = pos;
		token = new Text2(256, 0);

		while (nextChar())
		{
			if (current == ' ' || current == '\t' || current == '\n' || current == '\r')
				break;
			appendChar();
		}
		return true;
	}


	/**
	 * Only one mark is kept, and expectToken sets it on every call, overwriting any earlier mark.
	 */
	public void mark()
	{
		markPos = pos;
		markLine = line;
		markColumn = column;
		markCurrent = current;
	}

	public void reset()
	{
		pos = markPos;
		line = markLine;
		column = markColumn;
		current = markCurrent;
	}

	public boolean expect(Text2 text)
	{
		return expectToken(text, false);
	}

	/**
	 * A match consumes only the characters of text, and whatever follows stays for the next read;
	 * a mismatch returns pos to before the skipped whitespace.
	 */
	public boolean expectToken(Text2 text, boolean reportError)
	{
		mark();
		skipSpace();

		int i = 0;
		while (true)
		{
			if (i == text.length()) return true;

			char c = text.charAt(i++);
			if (!nextChar() || current != c)
			{
				reset();
				return false;
			}
		}
	}

	public void error(Text2 msg)
	{
		// Parse errors are ignored.
	}
}
