/*
 * Describes one chunk of a chunked byte buffer: a byte array covering mSize bytes from
 * mStartOffset in the buffer's overall index space, linked to its neighbours in both directions.
 */
package ca.lanredex.flight;

public class FlBufferChunkInfo
{
	/**
	 * Overall index of this chunk's first byte, so overall index i maps to mData[i -
	 * mStartOffset].
	 */
	public int mStartOffset;
	public int mSize;
	public byte[] mData;
	/**
	 * The next and previous chunks in order, or null at either end of the chain.
	 */
	public FlBufferChunkInfo mNextPtr;
	public FlBufferChunkInfo mPrevPtr;

	public static FlBufferChunkInfo[] InstArrayFlBufferChunkInfo(int size)
	{
		FlBufferChunkInfo[] ret = new FlBufferChunkInfo[size];
		for (int i = 0; i < size; i++)
		{
			ret[i] = new FlBufferChunkInfo();
		}
		return ret;
	}


	public static FlBufferChunkInfo[][] InstArrayFlBufferChunkInfo(int size1, int size2)
	{
		FlBufferChunkInfo[][] ret = new FlBufferChunkInfo[size1][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBufferChunkInfo[size2];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBufferChunkInfo();
			}
		}
		return ret;
	}


	public static FlBufferChunkInfo[][][] InstArrayFlBufferChunkInfo(int size1, int size2, int size3)
	{
		FlBufferChunkInfo[][][] ret = new FlBufferChunkInfo[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBufferChunkInfo[size2][];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBufferChunkInfo[size3];
				for (int k = 0; k < size3; k++)
				{
					ret[i][j][k] = new FlBufferChunkInfo();
				}
			}
		}
		return ret;
	}


}
