/*
 * Base64 encoding into a caller-supplied buffer. Encode(byte[]...) walks the input three bytes at
 * a time, splits each group into four 6-bit values and maps each one through Encode(byte) to an
 * alphabet character. A short final group is padded with '=', and CR LF is inserted before each
 * later 57-byte block. It returns the number of characters written, or -1 when the buffer is
 * smaller than ComputeEncodedLength.
 */
package ca.lanredex.flight;

/**
 * Simple utility class to encode digital data in Base64 format.
 */
public class BlBase64Encoder 
{
	public static int ComputeEncodedLength(int rawLength) 
	{		
		// Estimates four characters per three bytes, adds two per 76-character line and 4 spare
		// for padding; 57 bytes give 76 + 2 + 4 = 82, and 5 bytes give 6 + 0 + 4 = 10.
		int ret = rawLength * 4 / 3;
		ret += 2 * (ret / 76);

		ret += 4;

		return ret;
	}

	public static int Encode(byte[] raw, int rawLength, byte[] encoded, int encodedLength) 
	{
		int retVal = 0;

		if (encodedLength < ComputeEncodedLength(rawLength)) 
		{
			retVal = -1;
		} 
		else 
		{
			int encodedCount = 0;
			int rawCount = 0;
			byte b1, b2, b3;
			while(rawCount < rawLength)
			{
				// line break after every 57 raw bytes (76 encoded characters)
				if ((rawCount % 57) == 0 && rawCount != 0) 
				{
					encoded[encodedCount++] = 13; // CR
					encoded[encodedCount++] = 10; // LF
				}
	
				b1 = b2 = b3 = 0;
	
				b1 = raw[rawCount];
	
				if ((rawCount + 1) < rawLength) 
				{
					b2 = raw[rawCount + 1];
				}
	
				if ((rawCount + 2) < rawLength) 
				{
					b3 = raw[rawCount + 2];
				}
	
				byte targetChar1, targetChar2, targetChar3, targetChar4;
	
				// Signed bytes shift in copies of their sign bit, so each piece is masked; b1 =
				// 0xFF gives (b1 >> 2) & 63 = 63 rather than a negative value.
				targetChar1 = (byte) ((b1 >> 2) & 63);
	
				targetChar2 = (byte) ((b1 & 3) << 4);
				targetChar2 |= ((b2 >> 4) & 0xf) & 63;
	
				targetChar3 = (byte) ((b2 & 0xf) << 2);
				targetChar3 |= ((b3 >> 6) & 3) & 63;
	
				targetChar4 = (byte) (b3 & 63);
	
				encoded[encodedCount++] = Encode(targetChar1);
				encoded[encodedCount++] = Encode(targetChar2);
				// With one byte left, characters 3 and 4 are '='; with two bytes left, only
				// character 4 is.
				if ((rawCount + 1) < rawLength) 
				{
					encoded[encodedCount++] = Encode(targetChar3);
				}
				else
				{
					encoded[encodedCount++] = '=';
				}
				if ((rawCount + 2) < rawLength) 
				{
					encoded[encodedCount++] = Encode(targetChar4);
				}
				else
				{
					encoded[encodedCount++] = '=';
				}
				rawCount += 3;
			}
			retVal = encodedCount;
		}
		return retVal;
	}

	public static byte Encode(byte targetChar) 
	{
		byte retChar;
		final int alphaSize = 26;
		final int digitSize = 10;
		char aChar, AChar;

		// Maps 0-25 to 'A'-'Z', 26-51 to 'a'-'z', 52-61 to '0'-'9', 62 to '+' (43) and any other
		// value to '/' (47).
		if (targetChar < alphaSize) 
		{
			AChar = 'A';
			retChar = (byte) (AChar + targetChar);
		} 
		else if (targetChar < (alphaSize * 2)) 
		{
			aChar = 'a';
			retChar = (byte) (aChar + (targetChar - alphaSize));
		} 
		else if (targetChar < ((alphaSize * 2) + digitSize)) 
		{
			retChar = (byte) ('0' + (targetChar - (alphaSize * 2)));
		} 
		else if (targetChar == ((alphaSize * 2) + digitSize)) 
		{
			retChar = 43;
		} 
		else 
		{
			retChar = 47;
		}
		return retChar;
	}
	
	public static BlBase64Encoder[] InstArrayBlBase64Encoder(int length)
	{
		BlBase64Encoder[] elements = new BlBase64Encoder[length];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlBase64Encoder();
		}
		return elements;
	}
	
	public static BlBase64Encoder[][] InstArrayBlBase64Encoder(int length, int length1)
	{
		BlBase64Encoder[][] elements = new BlBase64Encoder[length][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlBase64Encoder[length1];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlBase64Encoder();
			}
		}
		return elements;
	}
	
	public static BlBase64Encoder[][][] InstArrayBlBase64Encoder(int length, int length1, int length2)
	{
		BlBase64Encoder[][][] elements = new BlBase64Encoder[length][][];
		for(int i = 0; i < length; i++)
		{
			elements[i] = new BlBase64Encoder[length1][];
			for(int j = 0; j < length1; j++)
			{
				elements[i][j] = new BlBase64Encoder[length2];
				for(int k = 0; k < length2; k++)
				{
					elements[i][j][k] = new BlBase64Encoder();
				}
			}
		}
		return elements;
	}
}
