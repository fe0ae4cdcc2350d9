/*
 * Holds text as bytes in mData, ending with a 0 terminator; the array can be longer than the text,
 * and every length query recounts through StringUtils.StringLen. Constructors and the Assign
 * overloads copy the text into a new array sized to the text plus terminator. AddAssign and
 * InsertCharAt instead grow the array through GuaranteeCapacity and edit it in place. Other
 * members turn numbers into decimal text and back, read and write a short length followed by the
 * bytes on a Stream, and convert between UTF-8 and one byte per character. ToRawString hands out
 * the live array, so edits made through it change this string.
 */
package ca.lanredex.flight;

public class FlString
{
	public static final byte typeNumber = 35;
	public static final byte typeID = 35;
	public static final boolean supportsDynamicSerialization = false;
	public byte[] mData;

	/**
	 * A fromObj that is not an FlString makes the cast throw ClassCastException; a null fromObj
	 * comes back as null.
	 */
	public static ca.lanredex.flight.FlString Cast(Object fromObj, ca.lanredex.flight.FlString defaultObj)
	{
		return (ca.lanredex.flight.FlString)fromObj;
	}

	/**
	 * Starts as an empty string: Assign with length 0 builds a new one-byte array holding only the
	 * terminator, so x itself is not kept.
	 */
	public FlString()
	{
		byte[] x = new byte[1];
		x[0] = 0;

		Assign(x, 0, 0);
	}

	/**
	 * Copies only the text before the terminator, so the new array is length plus one bytes even
	 * if the source had spare capacity.
	 */
	public FlString(ca.lanredex.flight.FlString aObject2Copy)
	{
		Assign(aObject2Copy.mData, 0, aObject2Copy.GetLength());
	}
	/**
	 * Start and length are passed on unchecked; Substring clamps them before it calls here.
	 */
	public FlString(ca.lanredex.flight.FlString aObject2Copy, int aStartPos, int aLen)
	{
		Assign(aObject2Copy.mData, aStartPos, aLen);
	}

	/**
	 * The length comes from StringUtils.StringLen, so only the bytes before the first zero are
	 * copied.
	 */
	public FlString(byte[] pData)
	{
		Assign(pData, 0, StringUtils.StringLen(pData));
	}

	public FlString(String pData)
	{
		Assign(pData);
	}

	public FlString(byte data)
	{
		Assign(data);
	}

	public FlString(short data)
	{
		Assign(data);
	}

	public FlString(int data)
	{
		Assign(data);
	}
	public FlString(long data)
	{
		Assign(data);
	}


	/**
	 * Renders a fixed-point value as decimal text: a sign, the integer part, then a point and
	 * exactly nDecimals digits when nDecimals is positive. Digits are truncated, not rounded,
	 * because each one is taken with a right shift.
	 */
	public FlString(ca.lanredex.flight.F32 fValue, int precision, int nDecimals)
	{
		int[] fValueDecimals = null;
		ca.lanredex.flight.FlString s1;

		Assign(StringUtils.CreateString(""));
		
		// Working on the magnitude keeps the shifts below on a non-negative value; the minus sign
		// is added back as text.
		boolean bNegative = fValue.IsNegative();
		ca.lanredex.flight.F32 tmp = new ca.lanredex.flight.F32();

		if(bNegative)
		{
			tmp = fValue.Neg();
		}
		else
		{
			tmp = fValue;
		}

		// nDiv carries precision fraction bits. Example with precision 8 and nDiv 704: the integer
		// part is 704 >> 8 = 2 and the fraction is 704 - 512 = 192. The first digit is 1920 >> 8 =
		// 7, leaving 1920 - 1792 = 128, and the next digit is 1280 >> 8 = 5, giving 2.75 for
		// nDecimals 2.
		int nDiv = tmp.ToFixedPoint(precision);
		// save int part value
		int nIntPart = nDiv >> precision;
		// get decimals
		if(nDecimals > 0)
		{
			fValueDecimals = new int[nDecimals];

			// Removes the integer bits so only the fraction, below 1 << precision, remains.
			int nDecimal = nDiv - (nIntPart << precision);
			// the 10 is a radix
			int ldiv = nDecimal * 10;
			fValueDecimals[0] = ldiv >> precision;
			
			for(int cnt=1; cnt<nDecimals;cnt++)
			{
				// Subtracting the digit just emitted leaves a remainder below 1 << precision, so
				// after the times-ten step the next digit is again 0 to 9.
				ldiv -=  fValueDecimals[cnt -1] << precision;
				ldiv = ldiv * 10;
				fValueDecimals[cnt] = ldiv >> precision;
			}
		}

		s1 = new ca.lanredex.flight.FlString();
		ca.lanredex.flight.FlString s2 = null;
		if( bNegative )
		{
			s2 = StringUtils.CreateString("-");
		}
		else
		{
			s2 = StringUtils.CreateString("");
		}
		AddAssign(s2);
		s2 = null;

		ca.lanredex.flight.FlString tmpStr = new ca.lanredex.flight.FlString();
		// Assign(int) turns the integer part into its decimal digits before it is appended.
		tmpStr.Assign(nIntPart);
		AddAssign(tmpStr);

		// decimal point...
		
		if(nDecimals > 0)
		{
			s2 = StringUtils.CreateString(".");
			AddAssign(s2);

			// Each digit is a single value from 0 to 9 and becomes one character, so zeros right
			// after the point, as in 1.05, are kept.
			for(int counter = 0; counter < nDecimals; counter++)
			{
				tmpStr = new ca.lanredex.flight.FlString();
				tmpStr.Assign(fValueDecimals[counter]);
				AddAssign(tmpStr);
			}
		}

		s2 = null;
		s1 = null;
		fValueDecimals = null;
	}

	/**
	 * Builds a one-character string from r and a terminator; when r is 0 the result is empty.
	 */
	public static ca.lanredex.flight.FlString FromChar(byte r)
	{
		byte[] pData = new byte[2];
		pData[0] = r;
		pData[1] = 0;
		return StringUtils.CreateString(pData);
	}

	/**
	 * Size of the scratch buffer that Assign(int) formats into; Assign(long) uses twice this size.
	 */
	public static final short kBufferSizeForLongValue = 16;

	/**
	 * Reads the form that Write(pStm, true) produces: a short length, then that many bytes. The
	 * terminator is added here because it is never on the stream, and a zero length reads no
	 * bytes.
	 */
	public FlString(Stream pStm)
	{
		short iTempVar = pStm.ReadShort();
		mData = new byte[iTempVar + 1];
		if(iTempVar != 0x0)
		{
			pStm.Read(mData, (int)(iTempVar*1));
		}
		mData[iTempVar] = 0x0;
	}

	/**
	 * After this, any method that reads mData throws NullPointerException until an Assign call
	 * replaces the array.
	 */
	public void destruct()
	{
	    mData  = null;
	}

	/**
	 * Copies theCopy's text into a new array, so later edits to either string do not affect the
	 * other.
	 */
	public ca.lanredex.flight.FlString Assign(ca.lanredex.flight.FlString theCopy)
	{
		Assign(theCopy.mData, 0, theCopy.GetLength());
		return this;
	}

	public ca.lanredex.flight.FlString AddAssign(ca.lanredex.flight.FlString theConcat)
	{
		return AddAssign(theConcat.mData);
	}

	public ca.lanredex.flight.FlString Assign(byte[] theCopy)
	{
		Assign(theCopy, 0, StringUtils.StringLen(theCopy));
		return this;
	}

	/**
	 * Appends in place: capacity is grown first, then the appended bytes and their terminator are
	 * copied starting at the old terminator's slot. Passing this string's own buffer returns at
	 * once, so s.AddAssign(s) leaves s unchanged.
	 */
	public ca.lanredex.flight.FlString AddAssign(byte[] theConcat)
	{
		if(mData == theConcat)
		{
			return this;
		}

		int iLenSrc = GetLength();
		int iLenConcat = StringUtils.StringLen(theConcat);
		GuaranteeCapacity(iLenSrc + iLenConcat);

		StringUtils.StringNCopy(mData, theConcat, iLenSrc, 0, iLenConcat + 1);

		return this;
	}

	/**
	 * Leaves this string as it is and returns a new one holding both texts.
	 */
	public ca.lanredex.flight.FlString Add(byte[] theAddition)
	{
		ca.lanredex.flight.FlString newString = new ca.lanredex.flight.FlString(mData);
		newString.AddAssign(theAddition);
		return newString;
	}

	public ca.lanredex.flight.FlString Add(ca.lanredex.flight.FlString theAddition)
	{
		return Add(theAddition.mData);
	}

	/**
	 * Compares only the bytes before the terminator, so two strings with the same text are equal
	 * even if their spare capacity differs.
	 */
	public boolean Equals(ca.lanredex.flight.FlString pOther)
	{
		int iSize = GetLength();
		if(pOther.GetLength() != iSize)
		{
			return false;
		}

		int iIndex = 0;
		byte[] pOtherData = pOther.mData;

		for(iIndex = 0; iIndex < iSize; iIndex++)
		{
			if(mData[iIndex] != pOtherData[iIndex])
			{
				return false;
			}
		}

		return true;
	}

	public byte GetCharAt(int iPos)
	{
		return mData[iPos];
	}

	public int GetLength()
	{
		return StringUtils.StringLen(mData);
	}

	public boolean IsEmpty()
	{
		// Looks at the first byte only, which is the terminator exactly when the length is zero.
		return ((mData[0]) == 0x0);
	}

	public void Write(Stream pStm)
	{
		Write(pStm, true);
	}

	/**
	 * The length is cast to short, so only its low 16 bits are written. With bWriteSize false the
	 * reader must learn the length some other way, because no terminator is written either.
	 */
	public void Write(Stream pStm, boolean bWriteSize)
	{
		int iTempVar = GetLength();
		
		if(bWriteSize)
		{
			pStm.WriteShort((short)iTempVar);
		}
		
		if(iTempVar != 0x0)
		{
			pStm.Write(mData, (int)(iTempVar*1));
		}
	}

	/**
	 * lPow starts at ten to the power of the length and is divided by ten for each character, so
	 * each digit is weighted by its place. Example "-42": lPow starts at 1000; '-' sets the sign
	 * and leaves lPow at 100; '4' adds 40 at lPow 10; '2' adds 2 at lPow 1 and the loop ends,
	 * giving -42. Non-digit bytes are summed as if they were digits, so call IsNumber first; the
	 * sum is narrowed to int.
	 */
	public int ToLong()
	{
		int iIndex = 0;
		boolean bIsNeg = false;
	
		long lRes = 0, lPow = 1;
		byte c;

		int iSize = GetLength();

		if(iSize == 0)
		{
			return 0;
		}

		for(iIndex = 0; iIndex < iSize; iIndex++)
		{
			lPow *= 10;
		}

		iIndex = 0;
		do
		{
			c = mData[iIndex++];
			lPow /= 10;

			if(c == '-')
			{
				bIsNeg = true;
				continue;
			}
			lRes += (lPow * (c - '0'));
		}
		while(lPow != 1);

		if(bIsNeg)
		{
			lRes = -lRes;
		}
		return (int)lRes;
	}

	/**
	 * Same place-value walk as ToLong, but the long sum is returned without narrowing.
	 */
	public long ToLong64()
	{
		int iIndex = 0;
		boolean bIsNeg = false;
	
		long lRes = 0, lPow = 1;
		byte c;

		int iSize = GetLength();

		if(iSize == 0)
		{
			return 0;
		}

		for(iIndex = 0; iIndex < iSize; iIndex++)
		{
			lPow *= 10;
		}

		iIndex = 0;
		do
		{
			c = mData[iIndex++];
			lPow /= 10;

			if(c == '-')
			{
				bIsNeg = true;
				continue;
			}
			lRes += (lPow * (c - '0'));
		}
		while(lPow != 1);

		if(bIsNeg)
		{
			lRes = -lRes;
		}
		return lRes;
	}

	/**
	 * Accepts an optional leading '-' followed only by ASCII digits. An empty string and a lone
	 * '-' both return true, since the loop then runs zero times.
	 */
	public boolean IsNumber()
	{
		int iIndex = 0;
		int iSize;

		// Sign.
		if(mData[iIndex] == '-')
		{
			iIndex++;
		}

		iSize = GetLength();
		for(iIndex = iIndex; iIndex < iSize; iIndex++)
		{
			if((mData[iIndex] < '0') || (mData[iIndex] > '9'))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Scans from iStartPos up to the terminator and returns -1 when r is absent or iStartPos is at
	 * or past the end.
	 */
	public int FindChar(byte r, int iStartPos)
	{
		int iIndex = 0;
		int iSize = GetLength();

		for(iIndex = iStartPos; iIndex < iSize; iIndex++)
		{
			if(mData[iIndex] == r)
			{
				return iIndex;
			}
		}
		return -1;
	}

	public int FindChar(byte r)
	{
		return FindChar(r, 0);
	}

	public int FindSubstring(ca.lanredex.flight.FlString strSub)
	{
		return StringUtils.StringFindSubstring(mData, strSub.mData);
	}

	/**
	 * A negative start returns -1 without searching.
	 */
	public int FindSubstring(ca.lanredex.flight.FlString strSub, int iStartPosition)
	{
		int result = -1;

		if(iStartPosition >= 0)
		{
			result = StringUtils.StringFindSubstring(mData, strSub.mData, iStartPosition);
		}

		return result;
	}

	/**
	 * Clamps instead of failing: a start at or past the end yields an empty string, and a negative
	 * or too-long length takes the rest of the text. Example "hello".Substring(3, -1): the length
	 * is 5, 5 - 3 = 2 characters remain, giving "lo".
	 */
	public ca.lanredex.flight.FlString Substring(int iStartPos, int iLength)
	{
		int iSrcLength = GetLength();
		if(iStartPos >= iSrcLength)
		{
			return new ca.lanredex.flight.FlString();
		}

		iSrcLength -= iStartPos;
		if((iLength < 0) || (iLength > iSrcLength))
		{
			iLength = iSrcLength;
		}
		
		return new ca.lanredex.flight.FlString(this, iStartPos, iLength);
	}


	/**
	 * StringUtils.StringLong returns the index where the digits begin inside the 16-byte scratch
	 * buffer. Everything from there to the end of the buffer is copied, so the digits sit at its
	 * end.
	 */
	public void Assign(int iNumber)
	{
		byte[] pTempBuffer = new byte[kBufferSizeForLongValue];

		int pos = StringUtils.StringLong(pTempBuffer, iNumber);

		Assign(pTempBuffer, pos, kBufferSizeForLongValue - pos);
	}

	/**
	 * Same as Assign(int), but with a 32-byte scratch buffer for 64-bit values.
	 */
	public void Assign(long iNumber)
	{
		long lSignedNumber = iNumber;
		byte[] pTempBuffer = new byte[2 * kBufferSizeForLongValue];
		int pos = StringUtils.StringLongLong(pTempBuffer, lSignedNumber);
		Assign(pTempBuffer, pos, 2 * kBufferSizeForLongValue - pos);
	}

	/**
	 * Goes through a temporary FlString from StringUtils.CreateString and copies its text.
	 */
	public ca.lanredex.flight.FlString Assign(String pData)
	{
		Assign(StringUtils.CreateString(pData));
		return this;
	}

	public ca.lanredex.flight.FlString AddAssign(String theConcat)
	{
		AddAssign(StringUtils.CreateString(theConcat));
		return this;
	}

	public ca.lanredex.flight.FlString Add(String theAddition)
	{
		return Add(StringUtils.CreateString(theAddition));
	}


	/**
	 * Uppercases in place, byte by byte: a to z move to A to Z. The ranges 0xE0 to 0xF6 and 0xF8
	 * to 0xFE move down by 0x20 into 0xC0 to 0xD6 and 0xD8 to 0xDE, while 0xF7, 0xFF and all other
	 * bytes stay as they are.
	 */
	public void ToUpper()
	{
		int  index = 0;
		byte c;
		int iLength = GetLength();

		for(index = 0; index < iLength ; index++)
		{
			c = GetCharAt(index);
			if( (c >= 'a') && (c <= 'z') )
			{
				ReplaceCharAt(index, (byte)(c-'a'+'A'));
			}
			// Beginning of supported extra chars (accentuated chars)
			else if( (Memory.MakeUnsignedByte(c) >= 0xE0) && (Memory.MakeUnsignedByte(c) <= 0xF6) )
			{
				ReplaceCharAt(index, (byte)(Memory.MakeUnsignedByte(c)-0xE0+0xC0));
			}
			else if( (Memory.MakeUnsignedByte(c) >= 0xF8) && (Memory.MakeUnsignedByte(c) <= 0xFE) )
			{
				ReplaceCharAt(index, (byte)(Memory.MakeUnsignedByte(c)-0xF8+0xD8));
			}
			// End of supported extra chars
		}
	}

	/**
	 * Mirror of ToUpper: A to Z and the ranges 0xC0 to 0xD6 and 0xD8 to 0xDE move up by 0x20,
	 * while 0xD7, 0xDF and all other bytes are left untouched.
	 */
	public void ToLower()
	{
		int  index = 0;
		byte c;
		int iLength = GetLength();

		for(index = 0; index < iLength ; index++)
		{
			c = GetCharAt(index);
			if( (c >= 'A') && (c <= 'Z') )
			{
				ReplaceCharAt(index, (byte)(c-'A'+'a'));
			}
			// Beginning of supported extra chars (accentuated chars)
			else if( (Memory.MakeUnsignedByte(c) >= 0xC0) && (Memory.MakeUnsignedByte(c) <= 0xD6) )
			{
				ReplaceCharAt(index, (byte)(Memory.MakeUnsignedByte(c)-0xC0+0xE0));
			}
			else if( (Memory.MakeUnsignedByte(c) >= 0xD8) && (Memory.MakeUnsignedByte(c) <= 0xDE) )
			{
				ReplaceCharAt(index, (byte)(Memory.MakeUnsignedByte(c)-0xD8+0xF8));
			}
			// End of supported extra chars
		}
	}

	/**
	 * Strips spaces, tabs, LF and CR from both ends and reallocates only if something was removed.
	 * Example "  ab ": nBegIndex stops at 2 and nEndIndex at 3, giving Substring(2, 2) = "ab". An
	 * all-whitespace string ends with nBegIndex equal to the length, so Substring returns an empty
	 * string; an empty string is left alone.
	 */
	public void Trim()
	{
		int nBegIndex = 0;
		int nEndIndex = GetLength()-1;		
		byte c;
		final int nLength = nEndIndex + 1;

		// trim beginning
		for(; nBegIndex < nLength; nBegIndex++)
		{
			c = GetCharAt(nBegIndex);
			if(c == ' ' || c == '\t' || c == '\n' || c == '\r') // support tabs and returns
			{ // white spaces
			}
			else
			{
				break;
			}
		}

		// trim end
		for(; nEndIndex > nBegIndex; nEndIndex--)
		{
			c = GetCharAt(nEndIndex);
			if(c == ' ' || c == '\t' || c == '\n' || c == '\r') // support tabs and returns
			{ // white spaces
			}
			else
			{
				break;
			}
		}

		// construct output string
		if((nBegIndex > 0) || (nEndIndex < (nLength-1)))
		{
			Assign(Substring(nBegIndex, nEndIndex-nBegIndex+1));
		}
	}

	public void RemoveCharAt(int nStartPos)
	{
		RemoveCharAt(nStartPos, 1);
	}

	/**
	 * Shifts the tail left by nNbrChars, byte by byte, until the terminator itself has moved;
	 * capacity is kept. The removed range must end at or before the terminator so that the loop
	 * reaches it. Example "abcdef" with (1, 2): the bytes become a, d, e, f, 0.
	 */
	public void RemoveCharAt(int nStartPos, int nNbrChars)
	{
		int ii = nStartPos;
		do
		{
			mData[ii] = mData[ii + nNbrChars];
		} while(mData[ii++] != 0);
	}

	/**
	 * A position past the length is ignored. Otherwise the array grows if needed, and the bytes
	 * from the terminator down to iPos move one slot right before r is written; for example "abc"
	 * with (1, 'X') gives "aXbc".
	 */
	public void InsertCharAt(int iPos, byte r)
	{
		int len = GetLength();
		int nIndex = 0;
		if(iPos <= len)
		{
			GuaranteeCapacity(len+1);			
			for(nIndex = len+1; nIndex > iPos; --nIndex)
			{
				mData[nIndex] = mData[nIndex-1];
			}
			mData[iPos] = r;
		}
	}

	public void ReplaceCharAt(int iPos, byte r)
	{
		mData[iPos] = r;
	}

	/**
	 * Replaces nSize characters at iPos with all of strReplace. Characters are overwritten up to
	 * the shorter of the two lengths; then a shorter replacement deletes the leftover originals
	 * and a longer one inserts its extra characters one at a time. Example: "abXYZc" at 2, size 3,
	 * with "Q" gives "abQc".
	 */
	public void ReplaceStringAt(int iPos, ca.lanredex.flight.FlString strReplace, int nSize)
	{
		int nStrSize = strReplace.GetLength();
		int idx = 0;

		if(nStrSize < nSize)
		{ 
			for(idx = 0; idx < nStrSize; idx++)
			{
				ReplaceCharAt(iPos + idx, strReplace.GetCharAt(idx));
			}
			RemoveCharAt(iPos + nStrSize, nSize - nStrSize);
		}		
		else
		{
			for(idx = 0; idx < nSize; idx++)
			{
				ReplaceCharAt(iPos + idx, strReplace.GetCharAt(idx));
			}
			for(idx = nSize; idx < nStrSize; idx++)
			{
				InsertCharAt(iPos + idx, strReplace.GetCharAt(idx));
			}
		}		
	}

	/**
	 * Replaces matches from left to right. Each search resumes just after the inserted
	 * replacement, so text inside a replacement is never matched again. Example: "aaa" with "a"
	 * replaced by "ba" gives "bababa".
	 */
	public void ReplaceOccurencesOfBy(ca.lanredex.flight.FlString strToReplace, ca.lanredex.flight.FlString strReplacement)
	{
		int index = 0;
		int replaceLength = strToReplace.GetLength();
		int strReplacementLength = strReplacement.GetLength();

		while(true)
		{
			index = FindSubstring(strToReplace, index);

			if(index == -1)
			{
				return;
			}
			
			ReplaceStringAt(index, strReplacement, replaceLength);
			index += strReplacementLength;
		}
	}

	/**
	 * Returns the live array, not a copy: writes through it change this string, and the bytes
	 * after the terminator may be spare capacity.
	 */
	public byte[] ToRawString()
	{
		return mData;
	}

	/**
	 * Skips one string written by Write(pStm, true): the short length, then that many bytes.
	 */
	public static void SkipStream(Stream io)
	{
		io.Skip(io.ReadShort()*1);
	}

	/**
	 * The short read first is used as the element count for the array call, and that call's result
	 * replaces mData.
	 */
	public void OnSerialize(Package pk)
	{
		short iTempVar = pk.SerializeIntrinsic((short)0);

		mData = null;

		mData = (byte[])pk.SerializeIntrinsics((byte[])null, (int)iTempVar);

	}

	/**
	 * The output is sized as the input's byte count before its first zero, plus one. Each decode
	 * step consumes at least one input byte and writes exactly one output byte, so the result
	 * cannot be longer.
	 */
	public static ca.lanredex.flight.FlString DecodeUTF8(byte[] strStartPointer)
	{
		int text_length = 0;
		while(strStartPointer[text_length] != 0x0)
		{
			text_length++;
		}

		byte[] pTempBuffer = new byte[text_length + 1];
		ConvertUtf8ToChar(strStartPointer, pTempBuffer);

		ca.lanredex.flight.FlString newString = new ca.lanredex.flight.FlString(pTempBuffer);
		pTempBuffer = null;

		return newString;
	}

	/**
	 * Decodes zero-terminated UTF-8 into one byte per character and returns the number of bytes
	 * written, terminator included. Lead bytes of four-byte sequences and stray continuation bytes
	 * become '?'.
	 */
	public static int ConvertUtf8ToChar(byte[] pUtf8Mem, byte[] pCharMem)
	{
		int iPos = 0;
		int iIndex = 0;
		boolean bEnd = false;

		do
		{
			if((pUtf8Mem[iIndex] & 0xf0) == 0xf0)		// 4-byte sequence, not supported
			{
				pCharMem[iPos] = (byte)'?';

				// skip all 1-bits from ms
				byte ch = (byte)pUtf8Mem[iIndex];
				// Advances once per leading 1 bit of the lead byte, so a 0xF0 lead skips four
				// bytes.
				do
				{
					iIndex++;
				} while(((ch <<= 1) & 0x80) != 0);
			}
			else if((pUtf8Mem[iIndex] & 0xe0) == 0xe0)		// 3-byte sequence
			{
				byte ch_u3 = (byte)pUtf8Mem[iIndex];
				byte ch_u2 = (byte)pUtf8Mem[iIndex + 1];
				byte ch_u1 = (byte)pUtf8Mem[iIndex + 2];
										
				iIndex += 3;		
				byte b = (byte)((ch_u3 & 0x0f) << 4 | ((ch_u2 & 0x3f) >> 2));
				pCharMem[iPos] = (byte)(Memory.MakeUnsignedByte(b) << 8);
				b = (byte)((ch_u2 & 0x03) << 6 | (ch_u1 & 0x3f));
				pCharMem[iPos] |= Memory.MakeUnsignedByte(b);
			}
			else if((pUtf8Mem[iIndex] & 0xc0) == 0xc0)			// 2-byte sequence
			{
				// Each output slot is one byte, so after the cast only the low eight bits remain.
				// Example C3 A9: the high part is 0, and (0x03 << 6) | 0x29 = 0xE9.
				byte ch_u2 = (byte)pUtf8Mem[iIndex];
				byte ch_u1 = (byte)pUtf8Mem[iIndex + 1];
										
				iIndex += 2;		
				byte b = (byte)((ch_u2 & 0x1f) >> 2);
				pCharMem[iPos] = (byte)(Memory.MakeUnsignedByte(b) << 8);
				b = (byte)((ch_u2 & 0x03) << 6 | (ch_u1 & 0x3f));
				pCharMem[iPos] |= Memory.MakeUnsignedByte(b);
			}
			else if ((pUtf8Mem[iIndex] & 0x80) == 0)			// Ascii
			{
				// The terminator is copied too, and it ends the loop.
				if (pUtf8Mem[iIndex] == 0)
					bEnd = true;
				pCharMem[iPos] = pUtf8Mem[iIndex];
				iIndex++;
			}
			else
			{
				pCharMem[iPos] = (byte)'?';
				iIndex++;
			}
		
			iPos++;
		} while (!bEnd);
		return iPos;		// size of converted data
	}

	/**
	 * Encodes one-byte characters up to the terminator as UTF-8 and returns the bytes written,
	 * terminator included; pUtf8Mem must hold GetUtf8EncodedDataSize(pCharMem) bytes. Bytes below
	 * 0x80 are copied, and other bytes take two. Example 0xE9: the second byte is 0x80 | 0x29 =
	 * 0xA9 and the first is 0xC0 | (0xE9 >> 6) = 0xC3, giving C3 A9, which ConvertUtf8ToChar turns
	 * back into 0xE9.
	 */
	public static int ConvertCharToUtf8(byte[] pCharMem, byte[] pUtf8Mem)
	{
		int iIndex = 0;
		int iPos = 0;
		boolean bEnd = false;

		do
		{		
			if((Memory.MakeUnsignedByte(pCharMem[iIndex]) & 0xff80) == 0x0)		// ASCII
			{
				if (pCharMem[iIndex] == 0)
					bEnd = true;
				pUtf8Mem[iPos] = pCharMem[iIndex];
				iPos++;
			} 
			else if((Memory.MakeUnsignedByte(pCharMem[iIndex]) & 0xf800) == 0)
			{
				byte ch_l = pCharMem[iIndex];
				byte ch_m = (byte)(Memory.MakeUnsignedByte(pCharMem[iIndex]) >> 8);
			
				pUtf8Mem[iPos + 1] = (byte)(0x80 | (ch_l & 0x3f));
				pUtf8Mem[iPos] = (byte)(0xc0 | ((ch_m & 0x07) << 2) | (Memory.MakeUnsignedByte(ch_l) >> 6));
				iPos += 2;		// 2 bytes stored
			}
			else if((Memory.MakeUnsignedByte(pCharMem[iIndex]) & 0xf800) != 0)
			{
				byte ch_l = pCharMem[iIndex];
				byte ch_m = (byte)(Memory.MakeUnsignedByte(pCharMem[iIndex]) >> 8);
			
				pUtf8Mem[iPos + 2] = (byte)(0x80 | (ch_l & 0x3f));
				pUtf8Mem[iPos + 1] = (byte)(0x80 | ((ch_m & 0x0f) << 2) | (Memory.MakeUnsignedByte(ch_l) >> 6));
				pUtf8Mem[iPos] = (byte)(0xe0 | (Memory.MakeUnsignedByte((byte)(ch_m & 0xf0)) >> 4));
				iPos += 3;		// 3 bytes stored
			}
			else
			{
				pUtf8Mem[iPos] = (byte)'?';
				iPos++;			// 1 byte stored
			}
		
			iIndex++;
		} while(!bEnd);
		return iPos;		// size of converted data
	}

	/**
	 * Counts with the same branch rules as ConvertCharToUtf8, terminator included: the bytes 0x61,
	 * 0xE9, 0 need 1 + 2 + 1 = 4.
	 */
	public static int GetUtf8EncodedDataSize(byte[] pCharMem)
	{
		int iSize = 0;
		int iIndex = 0;
		boolean bEnd = false;

		do
		{
			if((Memory.MakeUnsignedByte(pCharMem[iIndex]) & 0xff80) == 0x0)		// ASCII ?
			{			
				if (pCharMem[iIndex] == 0)
					bEnd = true;
				iSize++;
			}
			else if((Memory.MakeUnsignedByte(pCharMem[iIndex]) & 0xf800) == 0)
			{
				iSize += 2;
			}
			else if((Memory.MakeUnsignedByte(pCharMem[iIndex]) & 0xf800) != 0)
			{
				iSize += 3;
			}
			else
			{
				iSize += 1;
			}
		
			iIndex++;
		} while(!bEnd);
		return iSize;
	}

	/// ------------------------------
	/// Java specifics

	public boolean equals( Object _obj )
	{
		if ( _obj instanceof ca.lanredex.flight.FlString )
		{
			return Equals( ( ca.lanredex.flight.FlString )_obj );
		}
		return false;
	}

	/**
	 * Hashes the same bytes that Equals compares, so equal strings always hash alike whatever
	 * their spare capacity.
	 */
	public int hashCode()
	{
		int h = 0;
		int iSize = GetLength();
		for(int iIndex = 0; iIndex < iSize; iIndex++)
		{
			h = 31 * h + mData[iIndex];
		}
		return h;
	}

	/**
	 * The array length, which counts the terminator slot and any spare bytes.
	 */
	public int GetCapacity()
	{
		return mData.length;
	}

	/**
	 * Grows only when iCapacity characters plus a terminator would not fit, and rounds the new
	 * size up: for 20 characters, 21 >> 4 = 1, plus one, times 16 = 32. An exact multiple still
	 * gets another block, so 31 characters need 32 bytes and get 48. The old contents are copied
	 * across through StringUtils.StringCopy.
	 */
	public void GuaranteeCapacity(int iCapacity)
	{
		if ( iCapacity + 1 > GetCapacity() )
		{
			iCapacity = iCapacity + 1;
			// round the capacity up to the next multiple of 16
			iCapacity = 16 * ( ( iCapacity >> 4 ) + 1 );

			byte[] backup = mData;
			mData = new byte[ iCapacity ];
			StringUtils.StringCopy( mData, backup );
			backup = null;
		}
	}

	/**
	 * Passing this string's own array returns at once whatever the start and length, so
	 * s.Assign(s.ToRawString(), 2, 1) leaves s unchanged; Substring avoids this because it fills a
	 * new FlString. Otherwise a new array of iLen + 1 bytes receives iLen bytes from iStartPos,
	 * and its last slot gets the terminator.
	 */
	public void Assign(byte[] pData, int iStartPos, int iLen)
	{
		if(mData == pData)
		{
			return;
		}

		mData = null;
		mData = new byte[iLen+1];

		StringUtils.StringNCopy(mData, pData, 0, iStartPos, iLen);		
		mData[GetCapacity()-1] = 0;
	}
	
	/**
	 * Fills every slot with a new empty FlString instead of leaving nulls; the two- and
	 * three-dimensional overloads below do the same for each element.
	 */
	public static ca.lanredex.flight.FlString[] InstArrayFlString( int count )
		{ 
			ca.lanredex.flight.FlString[] instantiatedArray = new ca.lanredex.flight.FlString[ count ];
			for( int i = 0; i < count; i++ )
			{
				instantiatedArray[i] = new ca.lanredex.flight.FlString();
			}
			return instantiatedArray;
		}                     

	public static ca.lanredex.flight.FlString[][] InstArrayFlString( int count, int count_y )
	{ 
		ca.lanredex.flight.FlString[][] instantiatedArray = new ca.lanredex.flight.FlString[ count ][];
		for( int i = 0; i < count; i++ )
		{
			instantiatedArray[i] = new ca.lanredex.flight.FlString[ count_y ];
			for( int ii = 0; ii < count_y; ii++ )
			{
				instantiatedArray[i][ii] = new ca.lanredex.flight.FlString();
			}
		}
		return instantiatedArray;
	}                     


	public static ca.lanredex.flight.FlString[][][] InstArrayFlString( int count, int count_y, int count_z )
	{ 
		ca.lanredex.flight.FlString[][][] instantiatedArray = new ca.lanredex.flight.FlString[ count ][][];
		for( int i = 0; i < count; i++ )
		{
			instantiatedArray[i] = new ca.lanredex.flight.FlString[ count_y ][];
			for( int ii = 0; ii < count_y; ii++ )
			{
				instantiatedArray[i][ii] = new ca.lanredex.flight.FlString[ count_z ];
				for( int iii = 0; iii < count_z; iii++ )
				{
					instantiatedArray[i][ii][iii] = new ca.lanredex.flight.FlString();
				}
			}
		}
		return instantiatedArray;
	}                     
}
