package ca.lanredex.texasholdem09;

// Helpers for manipulating bit fields.
//
// The bitfields are saved in 32-bit words, and should not
// cross word boundaries.
//
// Each bit field is described by a mask to isolate this field
// and by the offset of the field from the right.


// general helpers working on any field
	public class BitField {
	//inlines
	public static boolean IsBitOn( int value, int mask)
	{
		return(( value & mask ) != 0);
	}

	public static boolean IsBitOff( int value, int mask)
	{
		return(( value & mask ) == 0);
	}

	public static int SetBitOn( int value, int mask)
	{
		return( value | mask );
	}
	public static int SetBitOff( int value, int mask ) 
	{
		return( value & ~mask );
	}

	public static int SetBit( int value, int mask, boolean onOff )
	{
		return (onOff ? SetBitOn(value, mask) : SetBitOff(value, mask));
	}

	/**
	 * The mask is given in place, e.g. value 0xAB, mask 0xF0 and offset 4 give 0xA.
	 */
	public static int GetValue( int value, int mask, int offset )
	{
		return (Rshift(value & mask,offset));
	}

	/**
	 * newValue is not masked, so it must fit the field; e.g. 0x1F with mask 0xF0 and offset 4 also
	 * sets bit 8.
	 */
	public static int SetValue( int value, int newValue, int mask, int offset )
	{
		value &= ~mask;
		value |= (newValue << offset);
		return (value);
	}

	/**
	 * The sum must stay within the field; a field of 0 minus 1 writes -1 shifted by offset, which
	 * sets every higher bit.
	 */
	public static int AddValue( int value, int incDec, int mask, int offset )
	{
		int fieldValue = GetValue(value,mask,offset);
		return( SetValue(value, fieldValue+incDec,mask,offset));
	}

	//usefull when you know the field is only 1 bit long
	public static int SetBool( int value, boolean newValue, int mask)
	{
		return (newValue ? BitField.SetBitOn(value, mask) : BitField.SetBitOff(value, mask));
	}
	//usefull to store a Bool as a bit
	public static int BoolToBit( boolean bValue )
	{
		return (bValue ? 0x1 : 0x0);
	}

	//usefull to read a bit and use as Bool
	public static boolean BitToBool( int bit ) 
	{
		// True only for exactly 1, so pass a shifted bit; a raw masked result such as 0x4 gives
		// false.
		return (bit == 0x1 ? true : false);
	}

	//for debuging, verify that a value will not overflow a field.
	public static boolean WillOverflow( int Field, int value, int offset )
	{
		//shift the value.
		int shiftedValue = Rshift( value, offset );
		//if various bit actually overwrite another field (condition arise where field isnt only on bit) a logical AND will fail
		return((Field|shiftedValue)&~shiftedValue) != 0; 
	}
	
	
	
	public static int Rshift( int a, int b )
	{
		// A logical shift that fills with zeros, so a field in the top bit does not come back
		// negative.
		return a >>> b;
	}
			
	
	public static BitField[] InstArrayBitField( int iLength1 )
	{
		BitField[] instance = new BitField[ iLength1 ];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BitField();
		
		return instance;
	}
	
	public static BitField[][] InstArrayBitField( int iLength1, int iLength2 )
	{
		BitField[][] instance = new BitField[ iLength1 ][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BitField[ iLength2 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				instance[ i1 ][ i2 ] = new BitField();
		
		return instance;
	}
	
	public static BitField[][][] InstArrayBitField( int iLength1, int iLength2, int iLength3 )
	{
		BitField[][][] instance = new BitField[ iLength1 ][][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BitField[ iLength2 ][];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2++ )
				instance[ i1 ][ i2 ] = new BitField[ iLength3 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				for ( int i3 = 0; i3 < iLength3; i3 ++ )
					instance[ i1 ][ i2 ][ i3 ] = new BitField();
		
		return instance;
	}
}
