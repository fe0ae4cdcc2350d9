package ca.lanredex.flight;

/**
 * Character class.
 */
public class BlCharacter
{
    /**
     *  Minimum char value: 0X0000  0000
     */
    public static char MIN_CHAR_16 = 0x0000;
    
    /**
     *  Maximum char value: 0XFFFF  65535
     */
    public static char MAX_CHAR_16 = 0xFFFF;    

    /**
     *  Minimum character defining ASCII 7-bit Unicode values: 0X0000
     */
    public static char MIN_ASCII_CHAR = 0;

    /**
     * Maximum character defining ASCII 7-bit Unicode values: 0X007F
	 */
    public static char MAX_ASCII_CHAR = 127;
    
    /**
     * Minimum character defining a UTF16 Basic Multilingual Plane (BMP) value: 0X0000
     */
    public static char MIN_UTF16_BMP_CHAR = 0;

    /**
     * Maximum character defining a UTF16 Basic Multilingual Plane (BMP) value: 0XFFFF
     */
    public static char MAX_UTF16_BMP_CHAR = 0xFFFF;
    
    /**
     * Is this a valid ASCII code point.
     * @return true if character is ASCII
     */
    public static boolean IsAscii(char c) 
    {
    	// char is unsigned, so only the upper bound needs checking.
    	return (c <= MAX_ASCII_CHAR);
    }

    /**
     * Is the given character a letter of the alphabet.
     *
     * @param c
     * @return true if the character is a letter of the alphabet
     */
    public static boolean IsLetter(char c) 
    {
    	// ASCII letters only; accented and other non-ASCII letters return false.
    	return (IsLower(c) || IsUpper(c));
    }

    /**
     * Is the given character a digit ('0' - '9').
     *
     * @param c
     * @return true if the character is a digit
     */
    public static boolean IsDigit(char c) 
    {
    	return (c >= '0' && c <= '9');
    	
    }

    /**
     * Is the given character an uppercase letter.
     *
     * @param c
     * @return true if the character is an uppercase letter
     */
    public static boolean IsUpper(char c) 
    {
    	return (c >= 'A' && c <= 'Z');
    }

    /**
     * Is the given character a lowercase letter.
     *
     * @param c
     * @return true if the character is a lowercase letter
     */
    public static boolean IsLower(char c) 
    {
    	return (c >= 'a' && c <= 'z');
    }
    
    /**
     * Is the given character a white space.
     *
     * @param c
     * @return true if the character is a white space character
     */
    public static boolean IsWhiteSpace(char c) 
    {
    	// Only these four characters count; form feed, vertical tab and non-ASCII spaces return
    	// false.
    	return (c == ' ' ||  c == '\n' || c == '\r' || c == '\t');
    }

    /**
     * Convert a character to uppercase.
     *
     * @param c
     * @return character uppercase if the character was lowercase, untouched otherwise
     */
    public static char ToUpper(char c) 
    {
        // ASCII only. Lowercase and uppercase differ by 32, so 'q' (113) becomes 'Q' (81).
        return IsLower(c) ? (char)(c - 'a' + 'A') : c;
    }

    /**
     * Convert a character to lowercase.
     *
     * @param c
     * @return character lowercase if the character was uppercase, untouched otherwise
     */
    public static char ToLower(char c) 
    {
        return IsUpper(c) ? (char)(c - 'A' + 'a') : c;
    }
    
    /**
     * Convert a character to a digit.
     *
     * @param c The character to convert
     * @return Integer value of the given character (>= 0) if valid digit, -1 if c not a digit
     */
    public static int ToDigit(char c) 
    {
        if (IsDigit(c)) 
        {
            // The digits are contiguous, so '7' (55) minus '0' (48) gives 7.
            return c - '0';
        }
        return -1;
    }
    
	/**
	 * Each slot holds a new instance rather than null.
	 */
	public static BlCharacter[] InstArrayBlCharacter(int length)
 	{
 		BlCharacter[] elements = new BlCharacter[length];
 		for(int i = 0; i < length; i++)
 		{
 			elements[i] = new BlCharacter();
 		}
 		return elements;
 	}
 	
 	public static BlCharacter[][] InstArrayBlCharacter(int length, int length1)
 	{
 		BlCharacter[][] elements = new BlCharacter[length][];
 		for(int i = 0; i < length; i++)
 		{
 			elements[i] = new BlCharacter[length1];
 			for(int j = 0; j < length1; j++)
 			{
 				elements[i][j] = new BlCharacter();
 			}
 		}
 		return elements;
 	}
 	
 	public static BlCharacter[][][] InstArrayBlCharacter(int length, int length1, int length2)
 	{
 		BlCharacter[][][] elements = new BlCharacter[length][][];
 		for(int i = 0; i < length; i++)
 		{
 			elements[i] = new BlCharacter[length1][];
 			for(int j = 0; j < length1; j++)
 			{
 				elements[i][j] = new BlCharacter[length2];
 				for(int k = 0; k < length2; k++)
 				{
 					elements[i][j][k] = new BlCharacter();
 				}
 			}
 		}
 		return elements;
 	}
}
