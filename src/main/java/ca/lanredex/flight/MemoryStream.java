/*
 * Reads and writes big-endian values over a byte array using one cursor, mPosition, which every
 * read, write and Skip advances. Multi-byte writes are split into the shared mTmpArray scratch
 * buffer and then passed to Write. Strings are written by FlString itself. ReadString reads them
 * back as a short length followed by that many bytes. Callers keep the cursor inside mData.
 */
package ca.lanredex.flight;

public class MemoryStream extends Stream
{
	public static final short MemoryStreamStaticAllocation = 0;
	public static final short MemoryStreamDynamicAllocation = 1;

	public byte[] mData;
	public int mDynSize;
	public int mPosition;
	public short mType;

	/**
	 * Four-byte scratch buffer shared by WriteByte, WriteShort and WriteLong; it holds only the
	 * last value written.
	 */
	public byte[] mTmpArray = new byte[4];

	public MemoryStream()
	{
		mData = null;
		mDynSize = 0;
		mPosition = 0;
		mType = MemoryStreamStaticAllocation;
	}

	public MemoryStream(byte[] pDataStream_)
	{
		SetMemoryStream(pDataStream_);
	}
	// Destructor
	public void destruct()
	{
		if (mType != MemoryStreamDynamicAllocation)
		{
			mData = null;
		}
	}

	public void SetMemoryStream(byte[] pDataStream)
	{
		// Wraps the caller's array itself and rewinds to offset 0 for both reading and writing.
		mType = MemoryStreamStaticAllocation;
		mData = pDataStream;
		mDynSize = 0;
		mPosition = 0;
	}

	public void SetType(short newType)
	{
		mType = newType;
	}

	public byte[] GetDataPointer()
	{
		return mData;
	}

	public void Skip(int position) { mPosition += position; }

	/**
	 * Read and Write pass the two arrays to Memory.Copy in opposite orders, then move the cursor
	 * by size; both return 0 whatever was copied.
	 */
	public int Read(byte[] p, int size)
	{
		Memory.Copy(p, 0, mData, mPosition, size);
		Skip(size);
		return 0;
	}

	public int Write(byte[] p, int size)
	{
		Memory.Copy(mData, mPosition, p, 0, size);
		Skip(size);
		return 0;
	}

	public int GetPosition() { return mPosition; }

	public void SetPosition(int value)
	{
		mPosition = value;
	}

	// reads: 1 byte, 1 short maxshort 32767, 1 long
	public byte ReadByte()
	{
		 byte ret = mData[mPosition];
		mPosition++;

		return ret;
	}

	public short ReadShort()
	{
		// Big-endian, with each byte masked by 0xFF to stop sign extension: bytes 01 02 give 258,
		// and FF FF give 65535, which the cast turns into -1.
		short ret =  (short)( ((int)(mData[mPosition ] & (0x0FF) ) << 8) + (int)(mData[mPosition + 1] & (0x0FF) ) );
		mPosition += 2;

		return ret;
	}

	public int ReadLong()
	{
		// Same rule over four bytes; 00 00 01 00 gives 256.
		int ret =  ( (mData[mPosition    ] & (0x0FF) ) << 24) + ((mData[mPosition + 1] & (0x0FF) ) << 16) +
						( (mData[mPosition + 2] & (0x0FF) ) <<  8) + ((mData[mPosition + 3] & (0x0FF) ) <<  0);

		mPosition += 4;

		return ret;
	}

	public FlString ReadString()
	{
		// The array gets one extra slot for the terminating zero; a length of 0 reads nothing and
		// yields only the terminator.
		short len = ReadShort();
		byte[] str = new byte[len+1];
		if (len != 0)
		{
			Read(str, len * 1);
		}
		str[len] = '\0';
		FlString ret = new FlString(str);
		str = null;
		return ret;
	}

	public void WriteByte(byte b)
	{
		mTmpArray[0] = (byte)((b >> 0) & 0xFF);
		Write(mTmpArray, 1);
	}

	public void WriteShort(short s)
	{
		// High byte first, so WriteShort followed by ReadShort at the same position gives the
		// value back.
		mTmpArray[0] = (byte)((s >> 8) & 0xFF);
		mTmpArray[1] = (byte)((s >> 0) & 0xFF);
		Write(mTmpArray, 2);
	}

	public void WriteLong(int l)
	{
		mTmpArray[0] = (byte)((l >> 24) & 0xFF);
		mTmpArray[1] = (byte)((l >> 16) & 0xFF);
		mTmpArray[2] = (byte)((l >> 8) & 0xFF);
		mTmpArray[3] = (byte)((l >> 0) & 0xFF);
		Write(mTmpArray, 4);
	}

	public void WriteString(FlString s)
	{
		s.Write(this);
	}

	public void WriteText(FlString s)
	{
		s.Write(this, false);
	}

	public static MemoryStream[] InstArrayMemoryStream(int i)
	{
		// Each slot gets its own stream, so no element is null; the overloads below do the same in
		// two and three dimensions.
		MemoryStream[] ar = new MemoryStream[i];
		for (int j = 0; j < i; j++)
			ar[j] = new MemoryStream();
		return ar;
	}
	public static MemoryStream[][] InstArrayMemoryStream(int i, int j)
	{
		MemoryStream[][] ar = new MemoryStream[i][];
		for (int k = 0; k < i; k++)
		{
			ar[k] = new MemoryStream[j];
			for (int l = 0; l < j; l++)
				ar[k][l] = new MemoryStream();
		}
		return ar;
	}
	public static MemoryStream[][][] InstArrayMemoryStream(int i, int j, int k)
	{
		MemoryStream[][][] ar = new MemoryStream[i][][];
		for (int l = 0; l < i; l++)
		{
			ar[l] = new MemoryStream[j][];
			for (int i1 = 0; i1 < j; i1++)
			{
				ar[l][i1] = new MemoryStream[k];
				for (int j1 = 0; j1 < k; j1++)
					ar[l][i1][j1] = new MemoryStream();
			}

		}

		return ar;
	}
}
