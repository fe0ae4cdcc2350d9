package ca.lanredex.flight;

/**
 * A stream of bytes that the engine reads, and may write: the base of
 * LibraryStream and MemoryStream.
 */
public abstract class Stream
{
	public abstract void Skip(int numBytes);

	public abstract int Read(byte buffer[], int size);

	public abstract int Write(byte buffer[], int size);

	public abstract short ReadShort();

	// Writes one short, two bytes, big-endian
	public void WriteShort(short s)
	{
		// High byte first, for example 0x1234 gives 0x12 then 0x34.
		byte[] buffer = { (byte)(s >> 8), (byte)s };
		Write(buffer, 2);
	}
}
