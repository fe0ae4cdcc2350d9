package ca.lanredex.flight;

/**
 * The glyph table of a bitmap font: which glyph each character of the font's
 * 8 bits character set draws, and where each glyph stands in the font's
 * bitmap. Twin of FlBitmapMapBlob.
 */
public class FlBitmapFontBlob
{
	/**
	 * FlFont asks for its glyph table pointer with this type number.
	 */
	public static final byte typeNumber = 51;
	public static final byte typeID = typeNumber;

	// Attributes for each glyph
	public static final byte glyphLeft = 0;
	public static final byte glyphTop = 1;
	public static final byte glyphWidth = 2;
	public static final byte glyphHeight = 3;
	public static final byte valuesPerGlyph = 4;

	/** glyph index of each character, Characters.Undefined() where the font has none */
	public byte[] mCharToGlyph = new byte[256];
	/**
	 * Four shorts a glyph in the glyphLeft to glyphHeight order: the width of glyph 2 is entry 2 *
	 * 4 + 2 = 10.
	 */
	public short[] mGlyphData = new short[0];

	public static FlBitmapFontBlob Cast(Object in_obj, FlBitmapFontBlob dummy)
	{
		return (FlBitmapFontBlob)in_obj;
	}

	public int GetIndexOfChar(byte c)
	{
		return Characters.CharToInt(mCharToGlyph[Characters.CharToInt(c)]);
	}

	public short GetGlyphData(int glyph, int attribute)
	{
		return mGlyphData[glyph * valuesPerGlyph + attribute];
	}

	public FlBitmapFontBlob OnSerialize(Package in_pPackage)
	{
		// The order is the layout of the stored data: the 256 entry table, the glyph count, then
		// four shorts a glyph.
		mCharToGlyph = in_pPackage.SerializeIntrinsics(mCharToGlyph, 256);
		short glyphCount = in_pPackage.SerializeIntrinsic((short)0);
		mGlyphData = in_pPackage.SerializeIntrinsics(mGlyphData, glyphCount * valuesPerGlyph);
		return this;
	}
}
