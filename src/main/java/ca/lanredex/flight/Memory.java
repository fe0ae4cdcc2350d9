/*
 * Stateless byte-level helpers: CRC-32 checksums over byte or int arrays, big-endian packing and
 * unpacking of ints and longs, and array fill and copy wrappers. Each CRC call rebuilds its own
 * 256-entry lookup table, so calls share nothing. Offsets and sizes are used as given, and Java's
 * bounds checks throw for any index outside the array.
 */
package ca.lanredex.flight;

public class Memory
{
    
	// Content helpers
	
	public static long          CalculateCRC(byte [] aData, int anOffset, int aSize)
								{
									// Builds the reflected CRC-32 table for polynomial 0xEDB88320:
									// each entry is its index run through eight shift-and-xor
									// rounds.
									long[] table = new long[256];

									for(int i = 0; i < 0x100; i++)
									{
										long value = i;

										for(int j = 8; j > 0; j--)
										{
											if ((value & 1) != 0)
											{
												value = (value >> 1) ^ 0xedb88320L;
											}
											else
											{
												value >>= 1;
											}
										}

										table[i] = value;
									}
									
									// Starting from all ones and inverting at the end gives the
									// usual CRC-32, e.g. the ASCII bytes "123456789" yield
									// 0xCBF43926; a size of 0 returns 0.
									long crc = 0xffffffffL;
									
									for(int i=anOffset; i<anOffset + aSize; i++)
									{
										// The & 255 drops the sign extension of negative bytes, so
										// byte -1 indexes entry 255; crc stays within 32 bits
										// because it is only shifted right.
										crc = (crc >> 8) ^ table[((((int) crc) ^ aData[i])) & 255];
									}

									table = null;

									return crc ^ 0xffffffffL;
                                }
	
	public static long          CalculateCRC(int [] aData, int anOffset, int aSize)
								{
									long[] table = new long[256];

									for(int i = 0; i < 0x100; i++)
									{
										long value = i;

										for(int j = 8; j > 0; j--)
										{
											if ((value & 1) != 0)
											{
												value = (value >> 1) ^ 0xedb88320L;
											}
											else
											{
												value >>= 1;
											}
										}

										table[i] = value;
									}
									
									long crc = 0xffffffffL;
									
									for(int i=anOffset; i<anOffset + aSize; i++)
									{
										int data = aData[i];
										
										// Each int is fed low byte first, so 0x11223344 is hashed
										// as 0x44, 0x33, 0x22, 0x11; the result matches the byte
										// version only for data laid out in that order.
										for(int j=0; j<4; j++)
										{
											byte b = (byte) (data >> (j * 8) & 255);
											crc = (crc >> 8) ^ table[((((int) crc) ^ b)) & 255];
										}
									}

									table = null;

									return crc ^ 0xffffffffL;
								}
	
	public static void      	WriteIntToByte(int val, byte[] value, int length)
								{
									// Writes the low length bytes of val right-aligned at the end
									// of the array, most significant first: val 0x1234 with length
									// 2 into a 4-byte array sets index 2 to 0x12 and index 3 to
									// 0x34 and leaves the rest alone.
									for(int i=1; i<length + 1; i++)
									{
										value[value.length - i] = (byte) (val >> ((i - 1) * 8));
									}
								}

	public static int			WriteIntToByteArray(int aValue, byte[] aDataArray, int aStartIndex)
								{
									int index = aStartIndex;
									
									// Big-endian: 0x01020304 at index 5 writes 01, 02, 03, 04 to
									// indexes 5 to 8 and returns 9, the next free index for
									// chained calls.
									aDataArray[index++] = (byte) (aValue >> 24);
									aDataArray[index++] = (byte) (aValue >> 16);
									aDataArray[index++] = (byte) (aValue >> 8);
									aDataArray[index++] = (byte) (aValue);
									
									return index;
								}
	
	/**
	 * Reads a 64-bit integer in big-endian format from the buffer.
	 * 
	 * @param aDataArray A byte array to read from
	 * @param aStartIndex The first byte to start reading from
	 * @return The long read from the buffer
	 */
	public static long			ReadLong64FromArray(byte[] aDataArray, int aStartIndex)
								{
									// The first four bytes form the high word; the (long) cast
									// applies before << 32, and the shift discards the sign
									// extension a leading byte of 0x80 or more would cause.
									long result = (long) (((short)(aDataArray[aStartIndex] & 255) & 255) << 24
											        | ((short)(aDataArray[aStartIndex + 1] & 255) & 255) << 16
											        | ((short)(aDataArray[aStartIndex + 2] & 255) & 255) << 8
											        | (short)(aDataArray[aStartIndex + 3] & 255) & 255) << 32;
									
									// The mask keeps the low word unsigned; without it a negative
									// int would set all 32 high bits when or-ed in.
									result |= (((short)(aDataArray[aStartIndex + 4] & 255) & 255) << 24
											        | ((short)(aDataArray[aStartIndex + 5] & 255) & 255) << 16
											        | ((short)(aDataArray[aStartIndex + 6] & 255) & 255) << 8
											        | (short)(aDataArray[aStartIndex + 7] & 255) & 255) 
											        & 0xffffffffL;
									
									return result;
								}
	
	public static void			WriteLong64ToByteArray(byte[] aDataArray, long aValue, int aStartIndex)
								{
									// The inverse of ReadLong64FromArray: the byte at aStartIndex
									// is the most significant.
									byte b7 = (byte) ((aValue >> 56) & 0xff);
									byte b6 = (byte) ((aValue >> 48) & 0xff);
									byte b5 = (byte) ((aValue >> 40) & 0xff);
									byte b4 = (byte) ((aValue >> 32) & 0xff);
									byte b3 = (byte) ((aValue >> 24) & 0xff);
									byte b2 = (byte) ((aValue >> 16) & 0xff);
									byte b1 = (byte) ((aValue >> 8) & 0xff);
									byte b0 = (byte) ((aValue >> 0) & 0xff);
									
									Memory.WriteByte(aDataArray, b7, aStartIndex);
									Memory.WriteByte(aDataArray, b6, aStartIndex + 1);
									Memory.WriteByte(aDataArray, b5, aStartIndex + 2);
									Memory.WriteByte(aDataArray, b4, aStartIndex + 3);
									Memory.WriteByte(aDataArray, b3, aStartIndex + 4);
									Memory.WriteByte(aDataArray, b2, aStartIndex + 5);
									Memory.WriteByte(aDataArray, b1, aStartIndex + 6);
									Memory.WriteByte(aDataArray, b0, aStartIndex + 7);
								}
	
	// Assembly/disassembly
	public static byte          ReadByte(byte[] data, int index)
                                {
                                    return data[index];
                                }
	
	public static void			WriteByte(byte[] data, byte value, int index)
								{
									data[index] = value;
								}
	
	// Import into the format / target data type
	public static byte          MakeByte(int b)
                                {
                                    return (byte) b;
								}
                                
	public static int			MakeUnsignedByte(byte b)
								{
									// Gives 0 to 255, e.g. byte -1 becomes 255.
									return b & 255;
								}
	
	// Set methods
	public static void          Set(byte array[], int value, int size)
                                {
									 // value is truncated to a byte, e.g. 300 stores 44; filling
									 // always starts at index 0.
									 for (int i = 0; i < size; ++i)
	                                 {
	                                        array[i] = (byte) value;
	                                 }
								}	
	
    public static void          Zero(byte array[], int size)
                                {
                                        Set(array, 0, size);  // Calls the previous flavour of Set()
                                }
    
	public static void          Set(int array[], int value, int size)
                                {
									 for (int i = 0; i < size; ++i)
	                                 {
	                                        array[i] = value;
	                                 }
								}	
	
    public static void          Zero(int array[], int size)
                                {
                                        Set(array, 0, size);  // Calls the previous flavour of Set()
                                }
    
	public static void          Set(short array[], int value, int size)
								{
						   			for (int i = 0; i < size; ++i)
	                                {
                                        // value is truncated to 16 bits, e.g. 70000 stores 4464.
                                        array[i] = (short) value;
	                                }
		   						}
    
	public static void          Zero(short array[], int size)
                                {
                                        Set(array, 0, size);  // Calls the previous flavour of Set()
                                }
    
	// copies one block of memory to another
	public static void			Copy(Object to, Object from, int size)
								{
									// Copies from index 0 of both arrays; System.arraycopy throws
									// when the arrays have incompatible types or size runs past
									// either end.
									System.arraycopy(from, 0, to, 0, size);
								}
	
	// Public access
	static public void			Copy(byte[] toArray, int toOffset, byte[] fromArray, int fromOffset, int size)
								{
									System.arraycopy(fromArray, fromOffset, toArray, toOffset, size);
								}

	public Memory() {}
	
	/**
	 * Fills the array with new instances; the two- and three-dimension forms nest this one.
	 */
	public static Memory[] InstArrayMemory( int d0 ) { Memory[] obj = new Memory[d0];for ( int x = 0; x < d0; x++ ) { obj[x] = new Memory(); } return obj; }

	public static Memory[][] InstArrayMemory( int d0, int d1 ) { Memory[][] obj = new Memory[d0][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMemory( d1 );	return obj; }

	public static Memory[][][] InstArrayMemory( int d0, int d1, int d2 ) { Memory[][][] obj = new Memory[d0][][];for ( int x = 0; x < d0; x++ ) obj[x] = InstArrayMemory( d1, d2 );	return obj; }

}
