/*
 * Static helpers for zero-terminated byte strings, for converting among Java String, byte arrays
 * and FlString, and for percent-encoding URLs. The byte-array routines scan until they reach a 0
 * byte, so a caller must make sure a terminator lies inside the array, or indexing past its end
 * throws. The number formatters write digits backward from a fixed end of the buffer and return
 * where the text starts. EncodeURL and DecodeURL convert to and from UTF-8 through FlString, and
 * use the single-byte classifiers and the hex-digit helpers for each byte.
 */
package ca.lanredex.flight;

public class StringUtils
{
	public static FlString	CreateString(String p_str)
	{
		// Each char is cut to its low 8 bits, so 'é' (U+00E9) becomes byte 0xE9, and chars above
		// U+00FF lose their high byte.
		byte[] b = new byte[p_str.length()];
		for( int i = 0; i < p_str.length(); i++)
			b[i] = (byte)p_str.charAt(i);
		FlString str = new FlString();
		str.Assign(b, 0, b.length);
		return str;
	}	
	
	public static FlString	CreateStringPtr(String p_ptr)
	{
		return CreateString(p_ptr);
	}
	
	public static FlString	CreateString(byte[] p_str)
	{
		return new FlString(p_str);
	}

	public static FlString	CreateString(FlString p_str)
	{
		return p_str;
	}

	public static FlString	CreateString(BlString p_str)
	{
		String s = new String(p_str.ToAscii());
		return new FlString(s);
	}

	public static FlString  CreateStringPtr(byte[] p_pString)
	{
		return new FlString(p_pString);
	}

    public static FlString CreateFromANSIString(final byte[] p_str,
                                                final int   p_strLength,
                                                final int   p_startIndex)
    {
		FlString result = new FlString();
        
        result.mData = null;
		// One extra slot is allocated so that a 0 terminator can follow the copied p_strLength
		// bytes.
		result.mData = new byte[p_strLength+1];
		Memory.Copy((byte[])result.mData, 0, p_str, p_startIndex, p_strLength);
		result.mData[p_strLength] = 0;
		return result;
    }

	public static FlString CreateFromANSIString(final byte[] p_str,
										final int   p_length)
	{
		return CreateFromANSIString( p_str, p_length, 0);
	}

    public static byte[]  ToRawString(FlString fstr)
	{
		return fstr.ToRawString();
	}

	public static FlString  StringAdd(FlString l, byte[] r)
	{
		return l.Add((byte[])r);
	}

	public static int StringLen(final byte[] p_str)
	{
    	int i=0;
    	
    	// There is no bound check, so an array with no 0 byte ends in
    	// ArrayIndexOutOfBoundsException rather than a length.
    	while(p_str[i]!=0)
    		++i;
   		return i;
	}

	public static void StringNCopy(byte[] p_dest, byte[] p_src, int p_toOffset, int p_fromOffset, int p_len)
	{		
		// Copy the source string until the max length is reached, or until we hit the terminator char ('\0')
		for (int i = 0; i < p_len; i++)
		{
			// The terminator is copied before the loop stops, so the destination ends properly
			// when the source is shorter than p_len; if it is longer, no terminator is written and
			// the rest of the destination is left as it was.
			p_dest[p_toOffset + i] = p_src[p_fromOffset + i];		
			if (p_src[p_fromOffset + i] == '\0')
				break;
		}
	}
	
	public static void StringNCopy(byte[] p_dest, byte[] p_src, int p_len)
	{		
		StringNCopy(p_dest, p_src, 0, 0, p_len);
	}

	public static void StringCopy(byte[] p_dest, byte[] p_src)
	{
		// The assignment inside the condition copies the terminator too, so p_dest needs room for
		// StringLen(p_src)+1 bytes.
		int i=0;
		// Copy the source string until we hit the terminator char ('\0')
        while ( (p_dest[i] = p_src[i]) != 0)
			++i;
    }
	
	public static void StringCat(byte[] p_dest, byte[] p_src)
	{
		// Writing starts at the destination's current terminator, and the length is
		// StringLen(p_src)+1 so that the source's terminator is carried over.
		StringNCopy(p_dest,p_src,StringLen(p_dest),0,StringLen(p_src)+1);
	}

	public static void StringCat(FlString p_dest, byte[] p_src)
	{
		p_dest.AddAssign(p_src);
	}
	
	public static int StringLong(byte[] p_dest, int p_num)
	{
		// p_dest must hold at least 16 bytes; digits are written from the end toward the front.
		int i = 16;
		int negative = 0;
		
		if (p_num < 0)
		{
			negative = 1;
			p_num =- p_num;			
		}
	    
	    // The terminator goes in slot 15 first, and each later write moves one slot left. For -42:
	    // [15]=0, [14]='2', [13]='4', [12]='-', and 12 is returned as the start of the text.
	    p_dest[--i] = 0x0;
	    
	    do
	    {
	    	// 0x30 is ASCII '0'. The do-while makes sure 0 still produces the single digit "0".
	    	p_dest[--i] = (byte)(p_num % 10 + 0x30);
	    	p_num /= 10;
	    }  
		while (p_num != 0);
	    
	    if (negative != 0)
	    	p_dest[--i] = (byte)0x2D; //add the dash
	    
	    return i;
	}
	
	public static int StringLongLong(byte[] p_dest, long p_num)
	{
		// The same backward layout as StringLong, but p_dest must hold at least 32 bytes, and the
		// terminator sits at index 31.
		int i = 32;
		int negative = 0;
		
		if (p_num < 0)
		{
			negative = 1;
			p_num =- p_num;			
		}
	    
	    p_dest[--i] = 0x0;
	    
	    do
	    {
	    	p_dest[--i] = (byte)(p_num % 10L + 0x30L);
	    	p_num /= 10;
	    }  
		while (p_num != 0);
	    
	    if (negative != 0)
	    	p_dest[--i] = (byte)0x2D; //add the dash
	    
	    return i;
	}

	// Compare two strings.  Use length -1 to compare whole string.
	// This function compares bytes.
	
	public static int StringCmp(byte[] p_s1, byte[] p_s2)
	{
		return StringNCmp(p_s1, p_s2, -1);
	}
	
	
	/**
	 * The result is the signed difference of the first bytes that differ, or 0 when the strings
	 * match up to a terminator. "ab" against "ac" gives 'b'-'c' = -1. Bytes are signed, so 0x80
	 * and above compare as negative. With p_len 0 the loop never runs and 0 comes back.
	 */
	public static int StringNCmp(byte[] p_s1, byte[] p_s2, int p_len)
	{
		byte c1 = 0;
		byte c2 = 0;
		
		for (int i = 0; p_len < 0 || i < p_len; i++) 
		{
			c1 = p_s1[i];
			c2 = p_s2[i];
		    if (c1 != c2 || c1 == '\0')
		    	return (c1 - c2);
		}
	    return (c1 - c2);
	}
	
	// The return value of StringChr is the index position in pp_str of ch, not address
	
	public static int StringChr(byte[] pp_str, int p_str_offset, byte p_ch)
	{
		do
		{
			// The test comes before the terminator check, so searching for 0 returns the
			// terminator's index; otherwise -1 is returned once the terminator has been passed.
			if (pp_str[p_str_offset] == p_ch)
				return p_str_offset;
		} while (pp_str[p_str_offset++] != '\0');
				
		return -1;
	}
	
	// The return value of StringRChr is the index position in pp_str of ch, not address
	
	public static int StringRChr(byte[] pp_str, byte p_ch)
	{
		int len = StringLen(pp_str);		
		// The scan starts at the last byte before the terminator and moves toward index 0, so the
		// last occurrence is found.
		int i = len - 1;
		
		if (len == 0) return 0;
		
		do
		{
			if (pp_str[i] == p_ch)
				return i;		
		} while (--i >= 0);
				
		return -1;
	}
	

	public static byte[]  StringDuplicate(byte[] pp_str) 
	{
		// The new array is sized to the content plus one for the terminator that StringCopy
		// writes.
		byte[] pNewStr = new byte[StringLen(pp_str) + 1];
		StringCopy(pNewStr,pp_str);
		return pNewStr;
	}
	
	public static int  StringFindSubstring(byte[] pp_str, byte[] pp_sub_str)
	{
		return StringFindSubstring(pp_str, pp_sub_str, 0);
	}	
	
	public static int  StringFindSubstring(byte[] pp_str, byte[] pp_sub_str, int p_start_pos)
	{
		int start = -1;
		int pos = 0;
		
		// An empty substring matches at once and returns 0, whatever p_start_pos is.
		if (pp_sub_str[pos] == 0)
			return 0;
		  
		if ((p_start_pos != 0) && (p_start_pos >= StringLen(pp_str)))
			return -1;
		  
		for (int index = p_start_pos; pp_str[index] != 0; ++index)
		{
			if (pp_str[index] == pp_sub_str[pos])
			{
				start = index;
				// A match is checked from this candidate position. On a mismatch pos goes back to
				// 0 and scanning carries on from the next index of pp_str.
				int cur = start;
		      
				while (pp_sub_str[pos] != 0)
				{
					if (pp_str[cur++] == pp_sub_str[pos++])
						continue;
				  
					pos = 0; //reset index
					break;
				}
		      
				if (pp_sub_str[pos] == 0)
					return start;
			}
		}
	  
		return -1;
	}

	public static void  ChangePathSeparator(byte[] ioPath)
	{
		final byte kPrevPathSeparator = '/';
		final byte kNewPathSeparator = '\\';

		int length = StringLen(ioPath);
		int	i = 0;
		// The path is changed in place up to the terminator, and each '/' becomes '\\'.
		while (i < length)
		{
			if ((ioPath[i] == kPrevPathSeparator) || (ioPath[i] == kNewPathSeparator))
			{
				ioPath[i] = kNewPathSeparator;
			}
			i++;
		}
	}
	
	public static boolean IsReservedURLCharacter(byte p_ch)
	{
	    boolean isReserved = false;

	    switch (p_ch)
	    {
	        // unsafe/reserved chars
	        case '#':
	        case '%':
	        case '<':
	        case '>':
	            break;

	        case ';':
	        case '/':
	        case '?':
	        case ':':
	        case '@':
	        case '=':
	        case '&':
	        case ',':
	        case '$':
	        case '+':
	            // these characters can have a special meaning 
	            // ...be carefull...
	            isReserved = true;
	            break;

	        default:
	            // there are no other reserved characters
	            break;
	    }

	    return isReserved;
	}
	
	public static boolean IsUnsafeURLCharacter(byte p_ch)
	{
	    // byte is signed, so the values 0x80 to 0xFF are negative and pass the <= 0x1F test; every
	    // non-ASCII byte therefore counts as unsafe, and of the values 0x7F and up only 0x7F
	    // itself matches the second test.
	    boolean isUnsafe = (p_ch <= 0x1F || p_ch >= 0x7F) ? true : false;
	   
	    if (!isUnsafe)
	    {
	        switch (p_ch)
	        {
	            case '"':
	            case '#':
	            case '%':
	            case '<':
	            case '>':
	            case '{':
	            case '}':
	            case '|':
	            case '\\':
	            case '^':
	            case '~':
	            case '[':
	            case ']':
	            case '`':
	            case ' ':
	                
	                isUnsafe = true;
	                break;
	        }
	    }

	    return isUnsafe;
	}

	
	public static boolean IsValidURL(final FlString p_str)
	{
	    int i;
	    boolean isValid = true;

	    // A '%' is let through without checking what follows it. The result is false at the first
	    // unsafe byte.
	    for (i = 0; i < (int)p_str.GetLength(); ++i)
	    {
	        byte ch = p_str.GetCharAt(i);

	        // skip & by-pass the percent escape character
	        if (ch == '%')
	        {
	            continue;
	        }
	        if (IsUnsafeURLCharacter(ch))
	        {
	            isValid = false;
	            break;
	        }
	    }

	    return isValid;
	}
	
	public static byte  ToHexDigit(short p_int)
	{
		// masks off the 4 most low significant bits 
		// assuming that p_int <= 15
		return new FlString(CreateString("0123456789abcdef")).GetCharAt(p_int & 0x0f);
	}

	/**
	 * An upper-case letter is folded to lower case and then looked up by its index in the digit
	 * table, so 'C' becomes 'c' and gives 12.
	 */
	public static short FromHexDigit(byte p_hexDigit)
	{
		final FlString kmHexDigits = new FlString(CreateString("0123456789abcdef"));
		
	    if (p_hexDigit >= 'A' && p_hexDigit <= 'Z')
	    {
	        // we switch from upper case to lower case (asssuming that the digit is an hex digit)
	        p_hexDigit = (byte)('a' + (p_hexDigit - 'A'));
	    }

	    return (short)kmHexDigits.FindChar(p_hexDigit);
	}
	
	public static FlString EncodeURL(final FlString p_url, boolean p_strictMode)
	{
	    FlString str = new FlString();
	    byte ch;

	    byte[] ptr = ToRawString(p_url);

	    // The UTF-8 size includes the terminator, which is why the loop below stops one byte short
	    // of it.
	    int utf8Length = FlString.GetUtf8EncodedDataSize(ptr);
	    byte[] utf8NullTerminatedString = new byte[utf8Length]; // includes room for nul character
	    
	    FlString.ConvertCharToUtf8(ptr, utf8NullTerminatedString);

	    // take into account that the nullTerminatedString includes the nul character
	    for (int i = 0; i < utf8Length - 1; ++i)
	    {

	        ch = utf8NullTerminatedString[i];
	        // Safe bytes are copied as they are. In strict mode the reserved characters are
	        // escaped too, so '/' becomes "%2f", while a space becomes "%20" in either mode.
	        if (!IsUnsafeURLCharacter(ch) && (!p_strictMode || !IsReservedURLCharacter(ch)))
	        {
	            // considered as safe
	            str.InsertCharAt(str.GetLength(), ch);
	        }
	        else
	        {
	            // considered as unsafe
	            str.InsertCharAt(str.GetLength(), (byte)'%');
	            // ch is sign-extended to an int, but masking with 0xf0 and dividing by 16 still
	            // gives 0 to 15. For 0xC3 this gives 'c' here and '3' below.
	            str.InsertCharAt(str.GetLength(), ToHexDigit((short)((ch & 0xf0) / 16)));
	            str.InsertCharAt(str.GetLength(), ToHexDigit((short)(ch & 0x0f)));
	        }
	    }

	    ptr = null;
	    return str;
	}
	
	public static FlString  EncodeURL(final FlString p_url)
	{
		return EncodeURL(p_url, true);
	}
	
	public static FlString DecodeURL(final FlString p_encodedUrl)
	{
	    int i;
	    short digit;
	    int encodedUrlLength = (int)p_encodedUrl.GetLength();
	    
	    // The output is never longer than the input, because each escape turns three chars into
	    // one byte; the +1 is room for the terminator.
	    byte[] ptr = new byte[p_encodedUrl.GetLength() + 1];
	    
	    
	    int	p = 0;
	    for (i = 0; i < encodedUrlLength; ++i, p++)
	    {
	        byte ch = p_encodedUrl.GetCharAt(i);
	        
	        
	        // An escape is decoded only when two more chars follow, so "%41b" gives "Ab" while a
	        // trailing "%4" is copied literally.
	        if (ch == '%' && i <= encodedUrlLength - 3)
	        {
	        	digit = FromHexDigit(p_encodedUrl.GetCharAt(i+1));
	        	
	            digit *= 16;
	            digit += FromHexDigit(p_encodedUrl.GetCharAt(i+2));
	            ch = (byte)digit;
	            i += 2;
	            ptr[p] = ch;
	        }
	        else
	        {
	            ptr[p] = ch;
	        }
	    }
	    ptr[p] = 0;

	    // The collected bytes are read as UTF-8, so a multi-byte sequence such as "%c3%a9" becomes
	    // one character.
	    FlString url = new FlString(FlString.DecodeUTF8(ptr));
	    ptr = null;
	    
	    return url;
	}
	
	public static FlString ToLowerCase(final FlString p_str)
	{
	    // The copy is what gets changed. Only ASCII A to Z are lowered, and other bytes are left
	    // as they are.
	    FlString lowerCaseStr = new FlString(p_str);
	    
	    int length = lowerCaseStr.GetLength();
	    for (int i = 0; i < length; ++i)
	    {
	        byte ch = lowerCaseStr.GetCharAt(i);
	        if (ch >= 'A' && ch <= 'Z')
	        {
	        	lowerCaseStr.ReplaceCharAt(i, (byte)('a' + (ch - 'A')));
	        }
	    }
	    return lowerCaseStr;
	}

	public static int	StringAtoI(byte[] pszString)
	{   
		// Integer.parseInt throws NumberFormatException on text that is not a plain signed
		// decimal, including surrounding spaces.
		return Integer.parseInt(CreateJavaString(CreateString(pszString)));
	}


	public static long StringAtoLL(byte[] pszString)
	{   
		return Long.parseLong(CreateJavaString(CreateString(pszString)));
	}

	public static String CreateJavaString(FlString theStr)
	{
	    return CreateJavaString(theStr, 0, theStr.GetLength());
	}

	public static String CreateJavaString(FlString theStr, int startIndex, int count)
	{
		char[] b = new char[count];
		for( int i = 0; i < count; i++)
		{
			// Masking with 0xFF maps each byte to a char from U+0000 to U+00FF, so 0xE9 gives 'é'
			// rather than a negative value. This undoes CreateString(String) for chars below
			// U+0100.
			b[i] = (char) ((int)theStr.GetCharAt(startIndex++) & 0xFF);
		}
		return new String(b);
	}

	public static int StringToBytes(String theString, byte[] dst, int offset)
	{

	    int strLength = theString.length();
	    char theChar;
	    byte MSB, LSB;

	    for (int i = 0; i < strLength; i++)
	    {
	        theChar = theString.charAt(i);
	        // Each char is stored big-endian in two bytes, so "A" writes 0x00 then 0x41. dst needs
	        // 2*length bytes from offset on, and the returned value is the offset just past the
	        // last byte written.
	        MSB = (byte)(theChar >>> 8);
	        LSB = (byte)(theChar & 0xFF);

	        dst[offset++] = MSB;
	        dst[offset++] = LSB;
	    }
	    return offset;
	}

	public static StringUtils[] InstArrayStringUtils(int p_size)
	{
		StringUtils[] array = new StringUtils[p_size];
		for (int i = 0; i < p_size; i++)
		{
			// Every slot is filled with a new instance, so the returned array contains no null
			// elements.
			array[i] = new StringUtils();
		}
		return array;
	}

	public static StringUtils[][] InstArrayStringUtils(int p_size1, int p_size2)
	{
		StringUtils[][] array = new StringUtils[p_size1][];
		for (int i = 0; i < p_size1; i++)
		{
			array[i] = new StringUtils[p_size2];
			for (int j = 0; j < p_size2; j++)
			{
				array[i][j] = new StringUtils();
			}
		}
		return array;
	}

	public static StringUtils[][][] InstArrayStringUtils(int p_size1, int p_size2, int p_size3)
	{
		StringUtils[][][] array = new StringUtils[p_size1][][];
		for (int i = 0; i < p_size1; i++)
		{
			array[i] = new StringUtils[p_size2][];
			for (int j = 0; j < p_size2; j++)
			{
				array[i][j] = new StringUtils[p_size3];
				for (int k = 0; k < p_size3; k++)
				{
					array[i][j][k] = new StringUtils();
				}
			}
		}
		return array;
	}

};
