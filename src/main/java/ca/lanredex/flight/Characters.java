/*
 * Classifies single bytes into bit-flag masks that say whether a line may wrap before or after a
 * character and whether it separates words or lines. Single-bit flags are combined into category
 * masks such as letter, space or Thai vowel. GetCharType picks one mask per byte, first by exact
 * match against the control and space bytes, then by unsigned code range. The Can…/Is… predicates
 * then read single bits of that mask through TypesFlagAndTest. Static helpers also build one-,
 * two- and three-dimensional arrays filled with fresh instances.
 */
package ca.lanredex.flight;

public class Characters
{
	/**
	 * Control and whitespace byte values that GetCharType checks by exact match before it falls
	 * back to code ranges.
	 */
	public static final byte space = (byte)' ';
	public static final byte tabulation = (byte)'\t';
	public static final byte endOfString = 0;
	public static final byte hardReturn = (byte)'\r';
	public static final byte carriageReturn = (byte)'\r';
	public static final byte lineFeed = (byte)'\n';
	public static final byte pageBreak = (byte)'\f';
	
	/**
	 * Break and space markers; values above 0x7F such as 0xAD become negative when cast to byte,
	 * so they must be compared byte to byte, as GetCharType does, not against the unsigned result
	 * of CharToInt.
	 */
	public static final byte optionalWordBreak = (byte)0x001F;
	public static final byte softHyphenChar = (byte)0xAD;
	public static final byte zeroWidthSpace = (byte)0x001D;
	public static final byte nonBreakingSpace = (byte)0xA0;
	
	/**
	 * Each flag is a distinct power of two, so flags can be ORed into the category masks below and
	 * tested one at a time.
	 */
	public static final short typeInfoCanWrapBefore				= 0x0002;
	public static final short typeInfoCanWrapAfter				= 0x0004;
	public static final short typeInfoIsWordSeparator				= 0x0008;
	public static final short typeInfoIsLineSeparator				= 0x0010;
	public static final short typeInfoIsOptionalWordBreak			= 0x0020;
	public static final short typeInfoIsFullwidth					= 0x0040;
	public static final short typeInfoIsAlphabet					= 0x0080;
	public static final short typeInfoIsAsianCharacter				= 0x0100;
	public static final short typeInfoIsLetter					= 0x0200;
	public static final short typeInfoIsNumber					= 0x0400;
	public static final short typeInfoIsSymbol					= 0x0800;

	/**
	 * Category masks built from the flags; carriage return and line feed share the same bits, so a
	 * caller holding only the mask cannot tell them apart.
	 */
	public static final int typeOptionalWordBreak = typeInfoIsOptionalWordBreak;
	public static final int typeWordSeparator				= typeInfoCanWrapBefore | typeInfoCanWrapAfter | typeInfoIsWordSeparator;
	public static final int typeCarriageReturn				= typeInfoCanWrapBefore | typeInfoCanWrapAfter | typeInfoIsWordSeparator | typeInfoIsLineSeparator;
	public static final int typeLineSeparator				= typeInfoCanWrapBefore | typeInfoCanWrapAfter | typeInfoIsWordSeparator | typeInfoIsLineSeparator;
	public static final int typeEndOfString				= typeInfoCanWrapBefore | typeInfoCanWrapAfter | typeInfoIsWordSeparator;
	/**
	 * Half-width alphabet characters allow a wrap only after themselves, so a word stays whole;
	 * the fullwidth variants below also allow a wrap before.
	 */
	public static final int typeAlphabetLetter				= typeInfoIsAlphabet | typeInfoIsLetter | typeInfoCanWrapAfter;
	public static final int typeAlphabetNumber				= typeInfoIsAlphabet | typeInfoIsNumber | typeInfoCanWrapAfter;
	public static final int typeAlphabetSymbol				= typeInfoIsAlphabet | typeInfoIsSymbol | typeInfoCanWrapAfter;

    public static final int typeFullwidthAlphabetLetter		= typeInfoIsAlphabet | typeInfoIsLetter | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
	public static final int typeFullwidthAlphabetNumber		= typeInfoIsAlphabet | typeInfoIsNumber | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
	public static final int typeFullwidthAlphabetSymbol		= typeInfoIsAlphabet | typeInfoIsSymbol | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
	/**
	 * Fullwidth punctuation leaves out CanWrapBefore, so by its mask a line may not be broken just
	 * before it.
	 */
	public static final int typeFullwidthPunctuation			= typeInfoIsAlphabet | typeInfoIsSymbol | typeInfoCanWrapAfter;

	// Thai
	public static final int typeThaiConsonant					= typeInfoCanWrapAfter | typeInfoCanWrapBefore;
	public static final int typeThaiLeadingVowel 				= typeInfoCanWrapAfter | typeInfoCanWrapBefore;
	public static final int typeThaiFollowingVowel				= typeInfoCanWrapAfter | typeInfoCanWrapBefore;
	/**
	 * Marks below or above a consonant, tone marks and diacritics allow a wrap only after them, so
	 * a break is not placed between a mark and the character before it.
	 */
	public static final int typeThaiBelowVowel 				= typeInfoCanWrapAfter;
	public static final int typeThaiAboveVowel 				= typeInfoCanWrapAfter;
	public static final int typeThaiTonemark 					= typeInfoCanWrapAfter;
    public static final int typeThaiAboveDiacritic				= typeInfoCanWrapAfter;
	public static final int typeThaiBelowDiacritic				= typeInfoCanWrapAfter;
    public static final int typeThaiDigit 						= typeInfoIsNumber | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
    public static final int typeThaiSpecialCharacter			= typeInfoCanWrapAfter | typeInfoCanWrapBefore;

	/**
	 * Asian masks; only the fullwidth kinds carry typeInfoIsFullwidth, and ideograms and kana also
	 * allow a wrap before them.
	 */
	public static final int typeAsianCharacter					= typeInfoIsAsianCharacter | typeInfoCanWrapAfter;
    public static final int typeHalfWidthAsianCharacter		= typeInfoIsAsianCharacter | typeInfoCanWrapAfter;
    public static final int typeFullWidthAsianCharacter		= typeInfoIsAsianCharacter | typeInfoIsFullwidth | typeInfoCanWrapAfter;
	public static final int typeAsianPunctuation				= typeInfoIsAsianCharacter | typeInfoIsFullwidth | typeInfoCanWrapAfter;
	public static final int typeAsianIdeogram					= typeInfoIsAsianCharacter | typeInfoIsFullwidth | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
	public static final int typeChineseHanzi					= typeInfoIsAsianCharacter | typeInfoIsFullwidth | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
	public static final int typeJapaneseKanji					= typeInfoIsAsianCharacter | typeInfoIsFullwidth | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
	public static final int typeJapaneseHiragana				= typeInfoIsAsianCharacter | typeInfoIsFullwidth | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
	public static final int typeJapaneseKatakana				= typeInfoIsAsianCharacter | typeInfoIsFullwidth | typeInfoCanWrapBefore | typeInfoCanWrapAfter;
    public static final int typeJapaneseHalfWidthKatakana		= typeInfoIsAsianCharacter | typeInfoCanWrapAfter;
	
	/**
	 * Masks off sign extension, so a byte maps to 0..255; for example (byte)0xAD widens to -83,
	 * and -83 & 0xFF gives 173.
	 */
	public static int CharToInt(byte c) { return ((int)c) & 0x00FF; }
	public static byte Undefined() { return (byte)0xFF; }

	public Characters() {}
	
	/**
	 * True when any bit of nFlags is also set in nTypes, so a mask of several flags passes if just
	 * one of them matches.
	 */
	public static boolean TypesFlagAndTest(int nTypes, int nFlags) { return ((nTypes & nFlags) != 0); }
		
	public static boolean CanWrapBefore(int nTypes)
	{
		return TypesFlagAndTest(nTypes, typeInfoCanWrapBefore);
	}

	public static boolean CanWrapAfter(int nTypes)
	{
		return TypesFlagAndTest(nTypes, typeInfoCanWrapAfter);
	}

	public static boolean IsOptionalWordBreak(int nTypes)
	{
		return TypesFlagAndTest(nTypes, typeInfoIsOptionalWordBreak);
	}

	public static boolean IsWordSeparator(int nTypes)
	{
		return TypesFlagAndTest(nTypes, typeInfoIsWordSeparator);
	}

	public static boolean IsLineSeparator(int nTypes)
	{
		return TypesFlagAndTest(nTypes, typeInfoIsLineSeparator);
	}	

	/**
	 * Returns the mask for one byte. Worked cases: 'A' (0x41) fails the 0x40 test and passes the
	 * 0x5A test, so it is a letter; '5' (0x35) is a number; 0xE9 is a letter; nonBreakingSpace
	 * (0xA0) has no exact match and falls in 0x7B..0xBF, so it is a symbol, not a word separator.
	 */
	public static int GetCharType(byte nCharacter)
	{
		// The unsigned code is needed for the range tests; the exact matches above it compare the
		// signed byte directly.
		int nCode = CharToInt(nCharacter);

		if (nCharacter == endOfString)
		{
			return typeEndOfString; 
		}
		else if ((nCharacter == space) || (nCharacter == zeroWidthSpace) || (nCharacter == softHyphenChar) || (nCharacter == tabulation))
		{
			return typeWordSeparator; 
		}
		else if (nCharacter == carriageReturn)
		{
			return typeCarriageReturn;
		}
		else if (nCharacter == lineFeed)
		{
			return typeLineSeparator;
		}
		else if(nCharacter == optionalWordBreak)
		{
			return typeOptionalWordBreak;
		}
		else if (nCharacter == hardReturn)
		{
			// Handle hard return character sequences
			return typeCarriageReturn;
		}
		else	// Not a ' [\r\n\t]' character
		{
			// Upper bounds ascend, so each range holds the codes above the previous bound up to
			// this one.
			if (nCode <= 0x002F)
			{
				return typeAlphabetSymbol;
			}
			else if (nCode <= 0x0039)
			{
				return typeAlphabetNumber;
			}
			else if (nCode <= 0x0040)
			{
				return typeAlphabetSymbol;
			}
			else if (nCode <= 0x005A)
			{
				return typeAlphabetLetter;
			}
			else if (nCode <= 0x0060)
			{
				return typeAlphabetSymbol;
			}
			else if (nCode <= 0x007A)
			{
				return typeAlphabetLetter;
			}
			else if (nCode <= 0x00BF)
			{
				return typeAlphabetSymbol;
			}
			else if (nCode <= 0x00FF)
			{
				return typeAlphabetLetter;
			}
			else 
			{
				return typeAlphabetSymbol;	
			}
		}
	}				

	/**
	 * Fills every slot with a new instance; a size of zero returns an empty array and a negative
	 * size throws NegativeArraySizeException.
	 */
	public static Characters[] InstArrayCharacters(int nSize1)
	{
		Characters[] array = new Characters[nSize1];
		for (int idx = 0; idx < nSize1; array[idx++] = new Characters());
		return array;
	}

	/**
	 * Each row is a separate array built by the one-dimensional overload, so rows share no
	 * instances.
	 */
	public static Characters[][] InstArrayCharacters(int nSize1, int nSize2)
	{
		Characters[][] array = new Characters[nSize1][];
		for (int idx = 0; idx < nSize1; idx++) array[idx] = InstArrayCharacters(nSize2);
		return array;
	}

	public static Characters[][][] InstArrayCharacters(int nSize1, int nSize2, int nSize3)
	{
		Characters[][][] array = new Characters[nSize1][][];
		for (int idx = 0; idx < nSize1; idx++) array[idx] = InstArrayCharacters(nSize2, nSize3);
		return array;
	}
}
