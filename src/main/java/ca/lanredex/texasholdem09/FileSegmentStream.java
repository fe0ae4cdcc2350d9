/*
 * Holds one fixed-capacity byte buffer with a cursor, encodes values into it big-endian, and
 * decodes them back in the same order. It also tracks whether the data is valid and whether it has
 * changed. Objects write or read their fields through the typed methods after the cursor is
 * rewound. FileHandler then moves the whole buffer to or from a file with Write and Read, behind a
 * 4-byte valid flag, and the modified flag lets it skip unchanged data.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.F32;
import ca.lanredex.flight.FVec3T_F32;
import ca.lanredex.flight.FileStream;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.StringUtils;

public class FileSegmentStream
{
    //
    // CONSTRUCTION/DESTRUCTION
    //

    public FileSegmentStream (int capacity)
    {
        mByteArrayCapacity = capacity;
        mMode           = modeRead;
        mByteArray = new byte[mByteArrayCapacity]; 
    }

    public void destruct(){
    	mByteArray = null;
    }
    	
    public void
    SetValidDataFlag( boolean yes )
    {
        // Changing the flag marks the segment modified, while setting the same value keeps the old
        // modified state: false to true sets it, and true to true leaves it as it was.
        mModified = ( mValidData != yes ) || mModified;
        mValidData = yes;
    }

    public boolean
    HasValidData()
    {
        return mValidData;
    }

    public boolean
    IsModified()
    {
        return mModified;
    }

    //
    // WRITING OPERATIONS
    //

    public void
    WriteByte( byte b )
    {
        int p = mPosition;
        // Only a differing byte sets the modified flag, so rewriting identical data does not force
        // a save. Writing at or past the capacity throws ArrayIndexOutOfBoundsException.
        if( mByteArray[ p ] != b )
        {
            mByteArray[ p ] = b;
            mModified = true;
        }
        mPosition = p + 1;
    }

    public void
    WriteBoolean( boolean value )
    {
        if( value )
        {
            WriteByte( (byte)1 );
        }
        else
        {
            WriteByte( (byte)0 );
        }
    }

    public void
    WriteShort( short value )
    {
        // For example, 0x1234 is stored as 0x12 and then 0x34.
        WriteByte( (byte)(value >> 8) );    // h-byte
        WriteByte( (byte)(value & 0xFF) );  // l-byte
    }

    // Writes an int; called Long to stay consistent with flight.
    public void
    WriteLong( int value )
    {
        // Two shorts, high first, give four bytes, so 0x01020304 is stored as 01 02 03 04.
        WriteShort( (short)(value >> 16) );     // h-short
        WriteShort( (short)(value & 0xFFFF) );  // l-short
    }

    // Writes a padded string in binary format. Length is used in order to
    // indicate the number of chars the sring must have.
    public void
    WritePaddedString( FlString s, int paddingSize )
    {
        int size = s.GetLength();
        
        // numZeros is negative when s is longer than paddingSize, so the loop adds nothing and
        // nothing is cut. The layout is the real length, then WriteString's own length and chars.
        // For example, "ab" with padding 5 writes 2, then 5, then the chars of "ab000": 18 bytes
        // in all.
        int numZeros = paddingSize - size;
       	FlString paddedString = new FlString( s );
        for(int i = 0; i<numZeros; i++) {
        	paddedString.AddAssign(StringUtils.CreateString("0" ));
        }        
		WriteLong( size );
        WriteString( paddedString );
        
    }

    public void
    WriteF32( F32 value )
    {
        // The value is stored as a fixed-point int made with 16, the same 16 ReadF32 passes when
        // rebuilding it, so both sides must change together.
        WriteLong( value.ToFixedPoint( 16 ) );
    }

    public void
    WriteFVec3( FVec3T_F32 value )
    {
        WriteF32( value.x );
        WriteF32( value.y );
        WriteF32( value.z );
    }

    public void
    WriteByteArray( byte[] array, int size )
    {
        // Each array writer stores the count first. The matching reader skips that count and uses
        // its own size argument, so both sides must use the same size.
        WriteLong( size );
        for( int i = 0; i < size; ++i )
        {
            WriteByte( array[ i ] );
        }        
    }

    public void
    WriteBooleanArray( boolean[] array, int size )
    {
        WriteLong( size );
        for( int i = 0; i < size; ++i )
        {
            WriteBoolean( array[ i ] );
        }
    }

    public void
    WriteShortArray( short[] array, int size )
    {
        WriteLong( size );
        for( int i = 0; i < size; ++i )
        {
            WriteShort( array[ i ] );
        }
    }

    public void
    WriteLongArray( int[] array, int size )
    {
        WriteLong( size );
        for( int i = 0; i < size; ++i )
        {
            WriteLong( array[ i ] );
        }
    }

    public void
    WriteF32Array( F32[] array, int size )
    {
        WriteLong( size );
        for( int i = 0; i < size; ++i )
        {
            WriteF32( array[ i ] );
        }
    }

    public void
    WriteFVec3Array( FVec3T_F32[] array, int size )
    {
        WriteLong( size );
        for( int i = 0; i < size; ++i )
        {
            WriteFVec3( array[ i ] );
        }
    }

    //
    // READING OPERATIONS
    //

    public byte
    ReadByte()
    {
        return mByteArray[mPosition++]; 
    }

    public boolean
    ReadBoolean()
    {
        return ( ReadByte() == 1 );
    }

    public short
    ReadShort()
    {
        // The cast to short drops the high byte's sign extension, and the mask keeps the low
        // byte's sign out of the high bits, so bytes FF 80 read as -128.
        short result = (short)( ( ReadByte() << 8 ) | ( (int)ReadByte() & 0xFF )  );
        return result;
    }

    public int
    ReadLong()
    {
        // Java evaluates the left ReadShort first, so the high half is read before the low half.
        // The mask stops a negative low half from setting the upper 16 bits.
        int result = ( (int)ReadShort() << 16 ) | ( (int)ReadShort() & 0xFFFF );
        return result;
    }

    // Reads a padded string stored in binary format. Notice that padding is
    // stored in the file and deleted at load since only the information
    // requested is preserved to avoid using more space than necessary.
    public FlString
    ReadPaddedString()
    {
        int size = ReadLong();
        FlString s = new FlString();
        ReadString( s );
        // Keeps only the first size chars, dropping the padding that WritePaddedString added.
        FlString result = s.Substring( 0, size );
        
        return result;
    }

    public F32
    ReadF32()
    {
        return new F32( ReadLong(), 16 );
    }

    public FVec3T_F32
    ReadFVec3()
    {
        F32 x = new F32(ReadF32());
        F32 y = new F32(ReadF32());
        F32 z = new F32(ReadF32());
        return new FVec3T_F32( x, y,z );
    }

    public void
    ReadByteArray( byte[] array, int size )
    {
        ReadLong();
        for( int i = 0; i < size; ++i )
        {
            array[ i ] = ReadByte();
        }
    }

    public void
    ReadBooleanArray( boolean[] array, int size )
    {
        ReadLong();
        for( int i = 0; i < size; ++i )
        {
            array[ i ] = ReadBoolean();
        }
    }

    public void
    ReadShortArray( short[] array, int size )
    {
        ReadLong();
        for( int i = 0; i < size; ++i )
        {
            array[ i ] = ReadShort();
        }
    }

    public void
    ReadLongArray( int[] array, int size )
    {
        ReadLong();
        for( int i = 0; i < size; ++i )
        {
            array[ i ] = ReadLong();
        }
    }

    public void
    ReadF32Array( F32[] array, int size )
    {
        ReadLong();
        for( int i = 0; i < size; ++i )
        {
            array[ i ] = ReadF32();
        }
    }

    public void
    ReadFVec3Array( FVec3T_F32[] array, int size )
    {
        ReadLong();
        for( int i = 0; i < size; ++i )
        {
            // Assign copies into existing elements, so every slot must already hold a vector.
            array[ i ].Assign( ReadFVec3() );
        }
    }

    public static void
    Test()
    {

    }

    //
    // HELPERS
    //

    public void
    ForceModifiedFlag()
    {
        mModified = true;
    }

    //
    // ACCESS
    //

    public void
    SetMode( int mode )
    {
        mMode = mode;
        // Every mode change rewinds the cursor to the start of the buffer.
        SetPosition( 0 );
    }

    public void
    SetPosition( int byteIdx )
    {
    	mPosition = byteIdx;
    	
    }

    public int
    GetPosition()
    {
        return mPosition;
    }

    // GENERAL

    public int
    GetSize()
    {
        // 4 bytes for the valid-data flag, then the segment data
        return 4 + GetCapacity();
    }

    public int
    GetCapacity()
    {
        return mByteArrayCapacity;
    }

    //
    // SERIALIZABLE
    //

    public void
    Read( FileStream file )
    {
        SetMode( modeRead );

        // Any stored value other than 1 counts as no valid data. mModified is cleared last,
        // because SetValidDataFlag may have just set it and the buffer now matches the file.
        SetValidDataFlag( file.ReadLong() == 1 );
        file.Read( mByteArray, GetCapacity() );
        mModified = false;
    }

    public void
    Write( FileStream file )
    {
        SetMode( modeWrite );

        file.WriteLong( HasValidData() ? 1 : 0 );
        file.Write( mByteArray, GetCapacity() );
        mModified = false;
    }

    public void
    ReadString(FlString s)
    {
        int size = ReadLong();
        for( int i = 0; i < size; ++i )
        {
        	int charValue = ReadShort();
        	FlString nextString =  FlString.FromChar( (byte)charValue ); 
        	s.AddAssign( nextString);
        }
    }

    public void
    WriteString( FlString s )
    {
        int size = s.GetLength();
        WriteLong( size );
        for( int i = 0; i < size; ++i )
        {
            WriteShort( (short)s.GetCharAt( i ) );
        }
    }

    // DATA
    public static final int modeRead = 0;
    public static final int modeWrite = 1;
    public byte[] mByteArray = null;
    public int mByteArrayCapacity;
    public int mPosition;        
    public int    mMode;
    public boolean mValidData;
    public boolean mModified;
}
