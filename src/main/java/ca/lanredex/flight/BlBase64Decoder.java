/*
 * Base64 decoding into a caller-supplied buffer. Decode(byte[]...) scans the input, skips bytes
 * that IsBase64 rejects (line breaks, padding, spaces) and records the positions of up to four
 * alphabet characters. Each full group becomes three bytes through Decode(byte) and bit packing,
 * and a short final group becomes one or two. It returns the number of bytes written, or -1 if the
 * output buffer is smaller than ComputeDecodedLength.
 */
package ca.lanredex.flight;

/**
 * Simple utility class to decode Base64-encoded data.
 */
public class BlBase64Decoder 
{
	public static int ComputeDecodedLength(int encodedLength)
	{		
		// Upper bound of three bytes per four characters; 8 characters give 6.
		return encodedLength * 3 / 4;
	}
	
	public static int Decode(byte[] encoded, int encodedLength, byte[] decoded, int decodedLength)
	{
		int retVal = 0;
		
		if(decodedLength < ComputeDecodedLength(encodedLength))
		{
			retVal = -1;
		}
		else
		{
			int encodedEntryCount = 0;
			int a1 = 0, a2 = 1, a3 = 2, a4 = 3;
			int srcIndex = encodedLength - 1;
			int dstIndex = 0;
			for(int i = 0; i < encodedLength; i++)
			{
				// encoded entries are sent 4 bytes at a time (4 * 6 bits = 3 * 8bits = 3 bytes).
				if(IsBase64(encoded[i]))
				{
					switch(encodedEntryCount)
					{
						case 0:
							a1 = i;
							break;
						case 1:
							a2 = i;
							break;
						case 2:
							a3 = i;
							break;
						case 3:
							a4 = i;
							break;
						default:
							break;
					}		
					encodedEntryCount++;
				}
				
				// A group is flushed on its fourth character, or at the last index when two or
				// three characters are held; a single leftover character carries only 6 bits and
				// is dropped.
				if(encodedEntryCount == 4 || (i == srcIndex && encodedEntryCount > 1))
				{
					// Decode the collected group of entries into up to three bytes.
					byte ch1, ch2, ch3, ch4;
					ch1 = Decode(encoded[a1]);
					ch2 = Decode(encoded[a2]);
					// Sextets 19, 22, 4 give (19<<2)|(22>>4) = 77 here and ((22&15)<<4)|(4>>2) =
					// 97 next; the byte cast keeps only the low 8 bits.
					decoded[dstIndex++] = (byte)((ch1 << 2) | (ch2 >> 4));
					if(encodedEntryCount > 2)
					{
						ch3 = Decode(encoded[a3]);
						decoded[dstIndex++] = (byte)(((ch2 & 0x0f) << 4) | (ch3 >> 2));
						if(encodedEntryCount > 3)
						{
							ch4 = Decode(encoded[a4]);
							decoded[dstIndex++] = (byte)(((ch3 & 0x03) << 6) | ch4);
						}
					}
					
					encodedEntryCount = 0;
				}
			}
			
			retVal = dstIndex;
		}
		
		return retVal;
	}
	
 	public static boolean IsBase64(byte c) 
 	{
		// Accepts only ASCII A-Z, a-z, 0-9, '+' and '/'; '=' is excluded, so the loop above skips
		// padding.
		return (c >= 65 && c <= 90) || (c >= 97 && c <= 122) || (c >= 48 && c <= 57) || (c == 43) || (c == 47);
	};


 	/**
 	 * Maps A-Z to 0-25, a-z to 26-51, digits to 52-61, '+' to 62 and any other byte to 63, so
 	 * input must be filtered with IsBase64 first.
 	 */
 	public static byte Decode(byte encodedChar) 
 	{
		byte decodedByte;
		if(encodedChar >= 65 && encodedChar <= 90)	
		{
			decodedByte = (byte)(encodedChar - 65);
		}
		else if(encodedChar >= 97 && encodedChar <= 122)
		{
			decodedByte = (byte)((encodedChar - 97) + 26);
		}
		else if(encodedChar >= 48 && encodedChar <= 57)
		{
			decodedByte = (byte)((encodedChar - 48) + 52);
		}
		else if(encodedChar == 43)
		{
			decodedByte = (byte)62;
		}
		else
		{
			decodedByte = (byte)63;
		}
		return decodedByte;
	};
	
	public static BlBase64Decoder[] InstArrayBlBase64Decoder(int length)
	{
		BlBase64Decoder[] elements = new BlBase64Decoder[length];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlBase64Decoder();
		}
		return elements;
	}
	
	public static BlBase64Decoder[][] InstArrayBlBase64Decoder(int length, int length1)
	{
		BlBase64Decoder[][] elements = new BlBase64Decoder[length][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlBase64Decoder[length1];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlBase64Decoder();
			}
		}
		return elements;
	}
	
	public static BlBase64Decoder[][][] InstArrayBlBase64Decoder(int length, int length1, int length2)
	{
		BlBase64Decoder[][][] elements = new BlBase64Decoder[length][][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlBase64Decoder[length1][];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlBase64Decoder[length2];
				for(int k = 0; k < length2; k++)
				{
					elements[i][j][k] = new BlBase64Decoder();
				}
			}
		}
		return elements;
	}
}
