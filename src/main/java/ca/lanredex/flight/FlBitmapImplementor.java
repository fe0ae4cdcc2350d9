/*
 * Turns bitmap sources into a MIDP Image held in mImage and keeps the data width and height in
 * step with it. Images come from a resource path, from PNG bytes that OnSerialize rebuilds out of
 * a package stream before CreateImage splices in a palette, or from indexed or ARGB pixel arrays
 * that are expanded to ARGB ints. Images built from bytes or pixels go through a static Hashtable
 * keyed by a CRC value, so equal inputs share one Image instance. CreatePNGBuffer separately
 * assembles a complete indexed PNG whose image data sits in stored deflate blocks.
 */
package ca.lanredex.flight;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public class FlBitmapImplementor extends FlBitmap {
	
	public static final byte typeNumber = 91;
	public static final byte typeID = typeNumber;
	
	public static final boolean supportsDynamicSerialization = true;
	
	
	/**
	 * The Image last created or fetched from the cache; a cached Image may be the same object held
	 * by other instances.
	 */
	public Image mImage;

	/**
	 * Maps a Long key built from a CRC to the Image decoded from that input; this class adds
	 * entries and never removes them.
	 */
	private static Hashtable mImageCacheKeysValues = new Hashtable();
	
	static final String PNG_HEADER = "";
	static final int PNG_HEADER_SIZE = 16;
	static final int PNG_HEADER_DATA = 17;
	static final String PNG_PLTE = "";
	static final int PNG_PLTE_SIZE = 4;
	static final String PNG_TRNS = "";
	static final int PNG_TRNS_SIZE = 4;
	static final int PNG_IDATSIZE_SIZE = 4;
	static final String PNG_IDAT = "";
	static final int PNG_IDAT_SIZE = 4;
	static final String PNG_IEND = "";
	static final int PNG_IEND_SIZE = 10;

	static final int PNG_EMBEDDED_DATA_SIZE = 30;
	static final int PNG_BYTECOUNT_OVERHEAD = 4;
	static final int PNG_CRC_OVERHEAD = 4;
	static final int PNG_CHUNK_OVERHEAD = 12;
	/**
	 * 17 + 4 = 21 bytes that pngSize counts in the package but that are not copied as IDAT payload
	 * in OnSerialize.
	 */
	static final int PNG_HEADER_SIZE_IN_PACKAGE = PNG_HEADER_DATA + 4;
	static final int PNG_PALETTE_SIZE_PER_COLOR= 3;
	static final int PNG_PALETTE_FOOTER_SIZE = 4;
	/**
	 * Offset where CreateImage writes the palette chunk; OnSerialize reserves the bytes up to here
	 * for the header.
	 */
	static final int PNG_PALETTE_POSITION_IN_PNG = 33;
	

	
	/**
	 * The cast is unchecked: null gives null and an object of any other type throws
	 * ClassCastException.
	 */
	public static FlBitmapImplementor Cast(final Object source, final FlBitmapImplementor fallback) {
		return (FlBitmapImplementor) source;
	}

	
	public byte GetTypeID() { return typeID; }
	

	public static Class AsClass() { return null; }
	


	public FlBitmapImplementor() {}
	

	
	/**
	 * Loads the image as an application resource, adding a leading slash so the path is absolute;
	 * if loading throws, mImage stays null and the size fields are left unchanged.
	 */
	public FlBitmapImplementor(final FlString flightsString) {
		super();
		
		String name = new String(StringUtils.CreateJavaString(flightsString));
		if(name.charAt(0) != '/')
			name = "/" + name;
		try {
			mImage = Image.createImage(name);
		}
		catch(Exception e) {}

		if (mImage != null) {
			mDataWidth = (short) mImage.getWidth();
			mDataHeight = (short) mImage.getHeight();
		}
	}
	
	
	public void destruct() {
	}
	
	public void SetSize(final short w, final short h) {
		
	}

	/**
	 * The same value the raw-data creators below pass as pixelFormat.
	 */
	public int GetPixelFormat() {
		return 51456;
	}

	/**
	 * Image.createImage(Image) gives an immutable copy of the source image; the width and height
	 * come from the source's data size, not from the copy.
	 */
	public void Clone(final FlBitmap source) {
		int sw = source.GetWidth();
		int sh = source.GetHeight();
		mImage = Image.createImage(source.getImage());
		CloneAttributes(source);
	}
	
	public void Duplicate(final FlBitmap src) {
	}
	
	/**
	 * The reads must stay in this order: int pngSize, short colorCount, short transparentPos,
	 * boolean keepData, then the PNG bytes, then the palette pointer. Example: pngSize 100, 16
	 * colors, no transparency gives plteSize 48 + 12 = 60, totalAddedSize 33 + 60 = 93, pngTail 4
	 * + 100 - 21 + 10 + 4 = 97, a 190-byte buffer.
	 */
	public void OnSerialize(final Package file) {
		int pngSize = 0;
		int pngTail = 0;
		byte[] data;

		pngSize = file.SerializeIntrinsic(pngSize);
		short colorCount = file.SerializeIntrinsic((short) 0);
		short transparentPos = file.SerializeIntrinsic((short) 0);
		boolean keepData = file.SerializeIntrinsic(false);
		
		int totalAddedSize = PNG_PALETTE_POSITION_IN_PNG;

		int plteSize = colorCount * PNG_PALETTE_SIZE_PER_COLOR;
		if(colorCount > 0) {
			plteSize += PNG_CHUNK_OVERHEAD;
			totalAddedSize += plteSize;
		}
		int trnsSize = transparentPos;
		if(transparentPos > 0) {
			trnsSize += PNG_CHUNK_OVERHEAD;
			totalAddedSize += trnsSize;
			// The tRNS bytes (transparentPos + 4, which covers their CRC) are counted in pngSize,
			// so they are taken off before the IDAT length is worked out; transparentPos 2 removes
			// 6.
			pngSize -= transparentPos + 4;
		}
		pngTail = PNG_IDATSIZE_SIZE + pngSize - PNG_HEADER_SIZE_IN_PACKAGE + PNG_IEND_SIZE + PNG_CRC_OVERHEAD;
		
		int bufferSize = totalAddedSize + pngTail;
		
		data = new byte[bufferSize];

		// room for the palette chunk is left after the header; CreateImage fills it in when a palette is given
		int pos = Library_loadBytes(file, PNG_HEADER_DATA, data, StringUtils.StringToBytes(PNG_HEADER, data, 0)) + plteSize;
		if (transparentPos > 0) {
			// Writes the four-byte big-endian chunk length; the two high bytes stay zero because
			// transparentPos is a short.
			data[pos++] = 0;
			data[pos++] = 0;
			data[pos++] = (byte) (transparentPos >>> 8);
			data[pos++] = (byte) (transparentPos & 0xff);
			pos = Library_loadBytes(file, transparentPos + 4, data, StringUtils.StringToBytes(PNG_TRNS, data, pos));
		}
		pos = Library_loadBytes(file, PNG_IDATSIZE_SIZE, data, pos);
		pos = Library_loadBytes(file, pngSize - PNG_HEADER_SIZE_IN_PACKAGE, data, StringUtils.StringToBytes(PNG_IDAT, data, pos));
		StringUtils.StringToBytes(PNG_IEND, data, pos);
		
		byte[] pngData = data;
		data = null;
		
		// The palette follows the PNG bytes in the stream, and CreateImage writes it into the gap
		// left at PNG_PALETTE_POSITION_IN_PNG.
		FlPalette palette = FlPalette.Cast( file.SerializePointer((byte) 33, false, false), null);
		byte[] palData = null;
		if (palette != null) {
			palData = palette.GetData();
			CreateImage(pngData, palData);
		}
		else
			CreateImage(pngData, null);
		// mData keeps the rebuilt PNG only when keepData is set, and CreateImageForRepalettization
		// needs that buffer on its source bitmap.
		if (keepData)
			data = pngData;
		
		mData = data;
	}


	public FlPalette GetPalette() {
		return null;
	}
	
	public void SetPalette(final FlPalette pPalette) {
	}

	
	
	public void GetRGB(int[] rgbData,int unused, int offset,	int scanlength, int x, int y, int width, int height) {
		// The second argument is not passed on; the rest map directly onto Image.getRGB.
		mImage.getRGB(rgbData, offset, scanlength, x, y, width, height);
	}
	
	/**
	 * Image.createImage(w, h) gives a mutable image, and this path does not touch the cache.
	 */
	public void CreateEmptyImage(final short w, final short h) {
		mImage = Image.createImage(w, h);
		mDataWidth = w;
		mDataHeight = h;
	}
	

	public void CreateImageFromPNGData(final byte[] imageData, final int offset, final int length) {
		// A second PNG whose slice has the same CRC reuses the first decoded Image without being
		// decoded.
		Long key = new Long(Memory.CalculateCRC(imageData, offset, length));
		if (!mImageCacheKeysValues.containsKey(key)) {
			mImage = Image.createImage(imageData, offset, length);
			mImageCacheKeysValues.put(key, mImage);
		}
		else {
			mImage = (Image) mImageCacheKeysValues.get(key);
		}
		mDataWidth = (short) mImage.getWidth();
		mDataHeight = (short) mImage.getHeight();
	}

	public void CreateImageFromDepalettizedRawData(final int[] data, final int pixelFormat, final short w, final short h, final FlColor transparent, final boolean active) {
		// The key ORs width and height into bits 48 and 32 above the pixel CRC.
		Long key = new Long(Memory.CalculateCRC(data, 0, data.length) | (long) w << 48 | (long) h << 32);
		if (!mImageCacheKeysValues.containsKey(key)) {
			// active is createRGBImage's processAlpha flag: when false, every pixel is drawn
			// opaque.
			mImage = Image.createRGBImage(data, w, h, active);
			mImageCacheKeysValues.put(key, mImage);
		}
		else {
			mImage = (Image) mImageCacheKeysValues.get(key);
		}
		mDataWidth = w;
		mDataHeight = h;
	}

	/**
	 * Scales each nonzero pixel's alpha by alphaLevel / 255 and keeps its RGB; zero pixels stay
	 * fully transparent. Example: 0x80FF0000 with alphaLevel 128 gives 128 * 128 / 255 = 64, so
	 * 0x40FF0000. data needs at least w * h entries.
	 */
	public void CreateAlphaImageFromRawData(int[] data, final short w, final short h, final int alphaLevel, final FlColor transColor) {
		int[] imageData = null;
		int size = (int) (w * h);
		
		imageData = new int[size];
		
		int i = size;
		while (--i >= 0) {
			if(data[i] != 0) {
				imageData[i] = ((0xff << 24) & data[i] ) >>> 24;
				imageData[i] = ((alphaLevel & 0xff) * imageData[i] ) / 255;
				imageData[i] <<= 24;
				imageData[i] |= 0xffffff & data[i];
			}
		}
		CreateImageFromDepalettizedRawData(imageData, 51456, w, h, transColor, true);
	}
	
	public void CreateImageFromRawData(final byte[] rawData, final byte[] pPalette, final short w, final short h) {
		CreateImageFromRawData(rawData, pPalette, w, h, -1);
	}

	/**
	 * Each byte is an index into 3-byte RGB palette entries; index 2 reads pPalette[6..8]. A pixel
	 * equal to transPos becomes 0, and transPos -1 never matches because indices are 0 to 255.
	 */
	public void CreateImageFromRawData(final byte[] rawData, final byte[] pPalette, final short w, final short h, final int transPos) {
		boolean hasTransparency = transPos != -1;
		int[] data = null;
		
		int len = (int) (w * h);
		
		data = new int[len];
		int i0 = len;

		int index;
		int offset;
		while (--i0 >= 0) {
			index = rawData[i0] & 0xff;
			if(index != transPos) {
				offset = index * 3; 
				data[i0] = 0xff << 24;
				data[i0] |= (pPalette[offset] & 0xff) << 16;
				data[i0] |= (pPalette[offset + 1] & 0xff) << 8;
				data[i0] |= (pPalette[offset + 2] & 0xff);				
			} else {
				data[i0] = 0;
			}
		}
		
		CreateImageFromDepalettizedRawData(data, 51456, w, h, null, hasTransparency);
	}
	
	/**
	 * Picks the first palette entry whose RGB equals transColor; with no match transPos stays -1
	 * and the image is opaque.
	 */
	public void CreateImageFromRawData(final byte[] rawData, final byte[] pPalette, final short w, final short h, final FlColor transColor) {
		int p = pPalette.length / PNG_PALETTE_SIZE_PER_COLOR;
		int transPos = -1;
		
		for (int i = 0; i < p; i++) {
			if ( (pPalette[i * PNG_PALETTE_SIZE_PER_COLOR] & 0xff) == transColor.GetRed() && 
				 (pPalette[i * PNG_PALETTE_SIZE_PER_COLOR + 1] & 0xff) == transColor.GetGreen() &&
				 (pPalette[i * PNG_PALETTE_SIZE_PER_COLOR + 2] & 0xff) == transColor.GetBlue() ) {
				transPos = i;
				break;
			}
		}	
		CreateImageFromRawData(rawData, pPalette, w, h, transPos);
	}
	
	/**
	 * Builds an 8-bit indexed PNG from w * h palette indices. Example: w 10, h 4 gives 44 filtered
	 * bytes in one block and a size of 75 + palette + 44 + 5; a transparent index adds 12 +
	 * colorCount bytes for tRNS.
	 */
	public byte[] CreatePNGBuffer(byte[] rawData, byte[] pPalette, final short w, final short h, int transPos) {
		
		byte[] dstBuffer;
		byte[] density = null;
		
		density = new byte[w * h + h];
		// the image data is stored in uncompressed deflate blocks of at most 252 bytes
		int blockCount = ((w * h + h) + 251) / 252;
		int size = 75 + pPalette.length + w * h + h + 5 * blockCount;
		int pCount = pPalette.length / 3;
		if (transPos != -1) {
			size += PNG_CHUNK_OVERHEAD + pCount;
		}
		dstBuffer = new byte[size];
		
		int i = 0;
		int didx = StringUtils.StringToBytes(PNG_HEADER, dstBuffer, 0);
		
		// 17 - 4 = 13 goes into the low byte of the header chunk's length.
		dstBuffer[11] = PNG_HEADER_DATA - 4;
		
		int didx1 = 12;
		didx = Memory.WriteIntToByteArray(w, dstBuffer, didx);
		didx = Memory.WriteIntToByteArray(h, dstBuffer, didx);
		// Bit depth 8 and color type 3 (palette indices), followed by zero compression, filter and
		// interlace methods.
		dstBuffer[didx++] = 8; dstBuffer[didx++] = 3;
		dstBuffer[didx++] = 0; dstBuffer[didx++] = 0; dstBuffer[didx++] = 0;
		int crc = (int) Memory.CalculateCRC(dstBuffer, didx1, didx - didx1);
		didx = Memory.WriteIntToByteArray(crc, dstBuffer, didx);
		
		// Every palette byte goes out as PLTE data; this length and the tRNS count assume a
		// palette of whole 3-byte entries.
		didx = Memory.WriteIntToByteArray(pPalette.length, dstBuffer, didx);
		
		didx1 = didx;
		
		didx = StringUtils.StringToBytes(PNG_PLTE, dstBuffer, didx);
		System.arraycopy(pPalette, 0, dstBuffer, didx, pPalette.length);
		didx += pPalette.length;
		
		crc = (int) Memory.CalculateCRC(dstBuffer, didx1, didx - didx1);

		didx = Memory.WriteIntToByteArray(crc, dstBuffer, didx);
		
		if (transPos != -1) {
			didx = Memory.WriteIntToByteArray(pCount, dstBuffer, didx);
			didx1 = didx;
			
			didx = StringUtils.StringToBytes(PNG_TRNS,dstBuffer, didx);
			// Every palette entry gets alpha 0xff except the entry at transPos, which gets 0.
			for (int k = 0; k < pCount; k++) {
				dstBuffer[didx + k] = (byte) 0xff;
			}
			dstBuffer[didx + transPos] = 0;
			
			didx += pCount;
			
			crc = (int) Memory.CalculateCRC(dstBuffer, didx1, didx - didx1);
			didx = Memory.WriteIntToByteArray(crc, dstBuffer, didx);
		}
		
		// The IDAT payload is the filtered rows plus 2 stream header bytes, 4 Adler-32 bytes and 5
		// header bytes per stored block; the 10 x 4 example gives 44 + 2 + 4 + 5 = 55.
		didx = Memory.WriteIntToByteArray(w * h + 2 + 4 + h + 5 * blockCount, dstBuffer, didx);
		
		didx1 = didx;
		didx = StringUtils.StringToBytes(PNG_IDAT, dstBuffer, didx);

		dstBuffer[didx++] = 24;
		dstBuffer[didx++] = 25;
			
		int l = h;
		int q = 0;

		// every row is prefixed with a filter type byte of 0
		int dst = 0;
		int j = 0;
		while (l > 0) {
			int dstIdx = 0;	
			// density holds h rows of w + 1 bytes, with rawData copied row by row after each row's
			// leading zero.
			dstIdx = j * (w + 1);
			density[dstIdx] = 0;		
			for (q = 1; q < w + 1; q++) {
				density[dstIdx + q] = rawData[dst + q - 1];
			}
			dst += q - 1;
			j++;
			l--;
		}
		int len = (int) (w * h + h);
		int offset = 0;
		// Each stored block holds the final flag, the length m low byte first, then its one's
		// complement; m is at most 252, so the high bytes are 0 and 0xff. 600 bytes give blocks of
		// 252, 252 and 96, and only the last has the flag set.
		for (int m = 252, last = 0; len - offset > 0; offset += m) {
			if (len - offset <= 252) {
				m = len - offset;
				last = 1;
			}
			dstBuffer[didx++] = (byte) last;
			dstBuffer[didx++] = (byte) m;
			dstBuffer[didx++] = (byte) 0;
			dstBuffer[didx++] = (byte) (0xff - m);
			dstBuffer[didx++] = (byte) 0xff;
			System.arraycopy(density, offset, dstBuffer, didx, m);
			didx += m;
		}
		// Adler-32 of the filtered rows, written big-endian as s2 then s1 as the stream trailer.
		int s1 = 1, s2 = 0;
		i = 0;
		l = density.length;
		while (i < l) {
			s1 = (s1 + (((int) density[i]) & 0xff)) % 65521;
			s2 = (s2 + s1) % 65521;
			i++;
		}

		dstBuffer[didx++] = (byte) ((s2 & 0xff00) >> 8);
		dstBuffer[didx++] = (byte) ((s2 & 0xff));
		dstBuffer[didx++] = (byte) ((s1 & 0xff00) >> 8);
		dstBuffer[didx++] = (byte) ((s1 & 0xff));
	
		crc = (int) Memory.CalculateCRC(dstBuffer, didx1, didx - didx1);
		didx = Memory.WriteIntToByteArray(crc, dstBuffer, didx);
		didx += 2;

		StringUtils.StringToBytes(PNG_IEND, dstBuffer, didx);
		
		return dstBuffer;
	}

	public void CloneAttributes(final FlBitmap src) {
		mDataWidth = src.GetDataWidth();
		mDataHeight = src.GetDataHeight();
	}


	///===Library functions==========================================
	public Image getImage() {
		return mImage;
	}
	
	/**
	 * Returns the offset just past the bytes read, so calls can be chained to fill a buffer in
	 * sequence.
	 */
	public int Library_loadBytes(final Package file,final int size,final byte[] outBytes,final int outOffset) {
		file.ReadBufferAtOffset(outBytes, outOffset, size);
		
		return outOffset + size;
	}


	/**
	 * Rebuilds the PNG from source.mData with the new palette; source.mData must be non-null, as
	 * kept by OnSerialize with keepData.
	 */
	public void CreateImageForRepalettization(final FlBitmap source, final FlPalette pal) {
		CreateImage(source.mData, pal.GetData());
		mData = null;
	}
	
	/**
	 * Reallocates only when the size changes; old contents are discarded and the new buffer is h
	 * rows of GetBytesPerLine bytes.
	 */
	public void ReallocateData(final short w, final short h) {
		if(mDataWidth != w || mDataHeight!= h) {
			
			mData = null;
			mDataWidth = w;
			mDataHeight = h;
			mData = new byte[h * (short) GetBytesPerLine()];
			
		}
	}


	/**
	 * Writes the palette chunk into data itself, so the caller's buffer changes. The length
	 * excludes the palette's last PNG_PALETTE_FOOTER_SIZE bytes, but they are copied after the
	 * colors; 52 palette bytes give a length of 48.
	 */
	public void CreateImage(byte[] data, byte[] mPalette) {
		
		if (mPalette != null) {
			int posPlte = FlBitmapImplementor.PNG_PALETTE_POSITION_IN_PNG;
			
			int palSize = mPalette.length - FlBitmapImplementor.PNG_PALETTE_FOOTER_SIZE;
			
			data[posPlte++] = 0;
			data[posPlte++] = 0;
			data[posPlte++] = (byte) (palSize >>> 8);
			data[posPlte++] = (byte) (palSize & 0xff);
			StringUtils.StringToBytes(FlBitmapImplementor.PNG_PLTE, data, posPlte);
			posPlte += FlBitmapImplementor.PNG_PLTE_SIZE;
			System.arraycopy(mPalette, 0, data, posPlte, mPalette.length);
		}

		
		Image imgToUse = null;
		// The CRC covers the buffer after the palette is written, so one PNG with different
		// palettes gives different keys.
		Long key = new Long(Memory.CalculateCRC(data, 0, data.length));
		if (!mImageCacheKeysValues.containsKey(key)) {
			imgToUse = Image.createImage(data, 0, data.length);
			mImageCacheKeysValues.put(key, imgToUse);
		}
		else {
			imgToUse = (Image) mImageCacheKeysValues.get(key);
		}
		
		mDataWidth = (short) imgToUse.getWidth();
		mDataHeight = (short) imgToUse.getHeight();
		mImage = imgToUse;
	}


	/**
	 * Each slot gets its own default-constructed instance; the 2D and 3D overloads build on this
	 * one.
	 */
	public static FlBitmapImplementor[] InstArrayFlBitmapImplementor(int size)
	{
		FlBitmapImplementor[] elements = new FlBitmapImplementor[size];
		for(int i = 0; i < size; i++)
		{
			elements[i] = new FlBitmapImplementor();
		}
		return elements;
	}


	public static FlBitmapImplementor[][] InstArrayFlBitmapImplementor(int size0, int size1)
	{
		FlBitmapImplementor[][] elements = new FlBitmapImplementor[size0][];
		for(int i = 0; i < size0; i++)
		{
			elements[i] = InstArrayFlBitmapImplementor( size1);
		}
		return elements;
	}


	public static FlBitmapImplementor[][][] InstArrayFlBitmapImplementor(int size0, int size1, int size2)
	{
		FlBitmapImplementor[][][] elements = new FlBitmapImplementor[size0][][];
		for(int i = 0; i < size0; i++)
		{
			elements[i] = InstArrayFlBitmapImplementor( size1, size2);
		}
		return elements;
	}


}
