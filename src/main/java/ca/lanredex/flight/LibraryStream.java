package ca.lanredex.flight;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads a library stored as numbered segment resources and serves every read from an in-memory
 * copy of the current segment. A segment's bytes are loaded once per library name and then shared
 * by all instances through the static cache.
 */
public class LibraryStream extends ca.lanredex.flight.Stream {
   
    //  JavaSpecific
    ////////////////////////////
    // Platform-specific input stream object.
    
    public InputStream  mInputStream;
    
    /**
     * Parallel vectors: the key at index i owns the segment table at index i. Entries are only
     * ever added, and lookups use FlString.equals.
     */
    private static Vector mLibraryCacheKeys = new Vector(3);
    private static Vector mLibraryCacheValues = new Vector(3);

    ////////////////////////////
    //  End of Java Specific

    /** Name of file being read. */
    public FlString mFileName;
    public int mError;
    /** Size of pieces the  LibraryStream is trying to read at a time */
    public int mSegmentSize;
    public int mLibrarySize;
    public int mCurrentSegment;
    /** Position in data segment that is currently loaded */
    public int mPositionInSegment;
    /** Size in bytes of current data segment */
    public int mSizeOfCurrentSegment;
    public int mCurrentDecompressionSegIndex;
    public static final byte kSizeOfReadByte = 1;
    public static final byte kSizeOfReadInt = 4;
    public static final byte kSizeOfReadChar = 2;
    public static final byte kSizeOfReadShort = 2;
    /** Used when detecting end of file */
    public static final byte kEofValue = -1;

    /** <CODE>ReadLong()</CODE> uses this as an internal buffer to read bytes from this <CODE>Stream</CODE> */
    public byte[] mBuffer = new byte[kSizeOfReadInt];


    // Constructs and immediately opens library stream
    // @param fileName name of file to open
    public LibraryStream(FlString fileName)
    {
        mFileName = new FlString() ;
        Create(fileName);
    }

    //  Closes the library stream
    public void destruct() 
    {
        Close();
    }

   
    public static boolean FileExists(FlString path)
    {
    	// Class.getResourceAsStream treats names without a leading "/" as relative to that class's
    	// package.
    	InputStream input = System.out.getClass().getResourceAsStream(StringUtils.CreateJavaString(path));
    	if (input == null)
    		return false;
        boolean fileFound = true;
    
		try {
			input.close();
		} 
		catch (Exception e) 
		{
   			e.printStackTrace();
 		}
        return fileFound;
    }

    // 	JavaSpecific
    // 		Gets an input stream on a resource
	
    public static InputStream GetResourceAsStream(String fileName)
    {
    	InputStream inputStream = System.out.getClass().getResourceAsStream(fileName);
 		return inputStream;
    }

    //	JavaSpecific
    // 		Gets an array of bytes contained in a resource
    public static byte[] GetResourceAsByteArray(String fileName)
    {
       	InputStream input = GetResourceAsStream( "/" + fileName);
    
    	Array_byte array = new Array_byte();
 		
		int byt = kEofValue;
		try {
			byt = input.read();
		} catch (IOException e1) {
			byt = (int)kEofValue;
		}
		
		// Reading ends at end of stream or at the first IOException; the bytes collected up to
		// then are returned.
		while ( byt != kEofValue )
 		{
 			array.Insert((byte) byt);
 			try {
				byt = input.read();
			} catch (IOException e) {
				byt = (int)kEofValue;
			}
 		}
 		
 		byte[] resource = new byte[array.End()];
 		array.CopyInto(resource, array.End());
 		return resource;
    }



 
    // Skips specified number of bytes
    //
    // @param numBytes : number of bytes to skip
    public void Skip(int numBytes)
    {
        SetPosition(GetPosition() + numBytes);
    }

    
    //	Reads data from stream, moving on to the next segments as needed
	//	@param buffer : buffer to place data in
	//  @param destOffset : offset in the buffer where to place the bytes read
	//  @param size : number of bytes to read
	//  @return size
	//
	public int Read(byte buffer[], int destOffset, int size)
	{
 
		// Bytes go to destOffset + (size - totalRead) + dataRead. A request that spans a boundary
		// continues at the start of the next segment.
		int totalRead = size ;
  	    int position = destOffset + size;
		do 
		{
			int bytesToBeRead = mSizeOfCurrentSegment - mPositionInSegment; 
			if( bytesToBeRead <= 0 )
			{
				CloseSegment();
				OpenSegment( ++mCurrentSegment ); 
				bytesToBeRead = mSizeOfCurrentSegment ; 
			} 
 
 			bytesToBeRead = FlMath.Minimum(totalRead, bytesToBeRead );;

 			try 
			{
				int dataRead = 0;
				do
				{
					dataRead += mInputStream.read(buffer, position-totalRead + dataRead, bytesToBeRead - dataRead );
					if( dataRead == bytesToBeRead )
				 		break;
					else if( dataRead < 0 )
						throw new IOException();
				} while (dataRead >= 0);
 
			} catch (Exception e ) {}
			
 			mPositionInSegment += bytesToBeRead;
 			totalRead -= bytesToBeRead;
 
		} while ((totalRead > 0));

 		// The return value is always size, and the position always advances by size.
 		return size;
 
	}

    
    //	Reads data from stream; calls Read( byte[], int, int ) with the
    //	current stream position as the offset in the buffer
	//
	//	@param buffer : buffer to place data in
	//  @param size : number of bytes to read
	//  @return size
	//
   	public int Read(byte buffer[], int size)
	{
		// The current stream position doubles as the buffer offset, so the buffer must hold at
		// least GetPosition() + size bytes.
		return Read(buffer, GetPosition(), size);
	}


	/////
    /**
     * Writes a specified number of elements to the file stream.
     *
     * This implementation is not supported in this class.
     *
     * @param buffer Buffer to read from
     * @param size Maximum number of elements to write
     *
     * @return always 0
     */
    public int Write(byte buffer[], int size)
    {
       	return 0 ;
    }

    
    //	Gets one long (four bytes, big-endian) from stream
	//
	//	@return value read from stream
	//
	public int ReadLong()
	{
		byte buf[] = mBuffer ;
		Read(buf, 0, kSizeOfReadInt);

 		// Big-endian: bytes 00 00 01 02 give 258.
 		return	(((buf[0])&0xff) << 24 ) | (((buf[1])&0xff) << 16 ) | (((buf[2])&0xff)  << 8 ) | ((buf[3])&0xff); 
	}

 
    //	Gets one long (four bytes, big-endian) from buffer
	//
	//	@param source : buffer to read from
	//	@param offset : offset (as in bytes) where to start reading.
	//	@return value read from buffer
	
	public static int ReadLong(byte source[], int offset)
	{
    	
		return (((source[offset+0])&0xff) << 24 ) | (((source[offset+1])&0xff) << 16 ) | (((source[offset+2])&0xff) << 8 ) |
		((source[offset+3])&0xff);
	}
	

	/**
	 * Reads one short (two bytes) from stream.
	 * 
	 * @return value read from stream.
	 */
	public short ReadShort()
	{
		byte[] buf = mBuffer;
		
		Read(buf, 0, kSizeOfReadShort);
		
		// buf[0] is not masked, but the cast to short keeps only the low 16 bits. Bytes FF FE give
		// -2.
		return (short)(((buf[0]) << 8) | (buf[1]&0xff));
	}

	/**
	 * Reads one character (a single byte) from stream.
	 * 
	 * @return byte read.
	 */
	public byte ReadChar()
	{
		return (byte) ReadByte();
	}

	/**
	 * Reads one byte from stream.
	 * 
	 * 
	 * @return byte read.
	 */
	public byte ReadByte()
	{
		// Fetch a new segment if required.
		if (mPositionInSegment >= mSizeOfCurrentSegment)
		{
			CloseSegment();
			OpenSegment(++mCurrentSegment);
		}

		// Read the byte
		byte buffer[] = mBuffer;		// Address our buffer
 		
		try 
		{
			int dataRead = 0;
			do
			{
				dataRead += mInputStream.read(buffer, dataRead, 1 - dataRead );
				if( dataRead == 1 )
			 		break;
				else if( dataRead < 0 )
					throw new IOException();
			} while (dataRead >= 0);
 
		} catch (Exception e ) {}
		mPositionInSegment++;
		return buffer[0];
	}
	

	/**
	 * Gets size of the library being read.
	 * 
	 * @return size of the library.
	 */
	public int GetSize()
	{
		return mLibrarySize ;
	}

	/**
	 * Moves the file pointer to a specified location.
	 * 
	 * @param offset Offset from beginning of file to seek.
	 */
	public void SetPosition(int offset)
	{
 
 	    int size = GetSize();
		if (offset >= size)
		{
			// If the offset is equal to the total file size, that means we want to seek to
			// EOF, and if it is greater than the file size, we also want to seek to EOF.
			offset = size;
		}
 
		// Find the new segment we need to access. This is simply the number of the
		// chunk the location is in. The offset within this segment is simply the offset
		// modulus the segment size.
		int newSegment;
		int newPositionInSegment;
		newSegment = offset / mSegmentSize;
		newPositionInSegment = offset % mSegmentSize ;

		// At EOF the plain division points one segment too far. With size 8192 and segment 4096,
		// it gives segment 2, offset 0. This maps it to segment 1, offset 4096, the end of the
		// last segment that holds data.
		if (offset == size)
		{
			// Avoid side effects. If the offset is EOF, the calculation of the segment # can
			// have side effects. Set both variables to that of the end of the last file segment.
			newSegment = ( size - 1 ) / mSegmentSize ;
			newPositionInSegment = size - newSegment * mSegmentSize ;
 		}

		// If we're not in the correct segment, get a new file segment and seek to the offset.
		if (newSegment == mCurrentSegment && newPositionInSegment >= mPositionInSegment )
		{
			// Skip in the current segment based on the adjusted offset
			newPositionInSegment -= mPositionInSegment;
		}
		else
		{
			// We are in another segment, so set the new segment properties.
			mCurrentSegment = newSegment;
			CloseSegment();
			OpenSegment(mCurrentSegment);
 		}
 		
		int skipped = 0;
		try {
			int toSkip = -1; // Non-zero start so the loop runs at least once.
			// Stops when skip returns 0, so a stream that cannot advance does not loop forever.
			while ((skipped < newPositionInSegment) && (toSkip != 0))
		    {
					toSkip = (int) mInputStream.skip ( newPositionInSegment - skipped );
					skipped += toSkip;
			}
		}
		catch ( Exception e )
		{
			mError = 1;
			e.printStackTrace();
		}
		mPositionInSegment += skipped ;
	}

	/**
	 * Returns current offset in file.
	 * 
	 * @return current offset in file.
	 */
	public int GetPosition()
	{

		// Assumes every segment before the current one is exactly mSegmentSize bytes long.
		return( mPositionInSegment + (mCurrentSegment * mSegmentSize ) ) ;
	}

	/**
	 * Returns if we are at the end of fhe file.
	 * 
	 * @return true if at the end of fhe file, false if not.
	 */
	public boolean IsEndOfFile()
	{
 		return ( GetPosition() == (int) GetSize() );
	}

	/**
	 * Returns if the stream is currently open.
	 * 
	 * @return true if the stream is currently open, false if not.
	 */
	public boolean IsOpen()
	{
		return mInputStream != null ;
	}

	/**
	 * Returns if the stream is valid.
	 * 
	 * @return true if the stream is valid, false if not.
	 */
	public boolean IsValid()
	{
 		if( mInputStream == null )
			return false ;
  
		return true ;
	}

	/**
	 * Gets code for last file stream error.
	 * 
	 * @return code for last file stream error.
	 */
	public int GetLastError()
	{
		return mError;
	}

	/**
	 * Closes the file stream.
	 */
	public void Close()
	{
		CloseSegment();
	}

	/**
	 * Opens the library with the given name and reads its header
	 * (segment size and library size).
	 * 
	 * @param fileName Name of the library.
	 */
	public void Create(FlString fileName)
	{
		// mFileName becomes "/" + name + "."; GetInputStreamOnSegment appends the segment index to
		// it. The leading "/" makes the lookup absolute rather than relative to a package.
		mFileName.Assign( (FlString.FromChar( (byte) '/' )).Add(fileName).Add(FlString.FromChar( (byte) '.' )) );
		// Segment 0 is opened straight from the resource because the cache slot cannot be sized
		// before the header is read.
		mInputStream = GetInputStreamOnSegment(0);
		
		if (IsOpen())
		{
			int numBytes = 0 ;
  			// Temporary sizes so that Read does not see an exhausted segment during the header
  			// reads. That would call OpenSegment before this library has a cache entry.
  			mLibrarySize = 4096;
			mSizeOfCurrentSegment = mLibrarySize;

			int segmentSize = ReadLong();
			int librarySize = ReadLong();
			mPositionInSegment += 8;
  
			// A zero segment size, or one larger than the library, means the whole library is a
			// single segment.
			if (segmentSize == 0 || librarySize < segmentSize )
				segmentSize = librarySize;
  
			mSizeOfCurrentSegment = segmentSize;

  			if ( !mLibraryCacheKeys.contains(mFileName))
			{
  				mLibraryCacheKeys.addElement(mFileName);
    			// One slot per segment plus one. For example, 10000/4096 + 1 = 3 slots for
    			// segments 0..2. With an exact multiple such as 8192/4096 + 1 = 3, only slots 0
    			// and 1 hold data.
    			byte[][] cacheForLibrary = new byte[librarySize/segmentSize + 1][] ;
  				mLibraryCacheValues.addElement(cacheForLibrary);
			}
			
			mLibrarySize = librarySize ;
  			mSegmentSize = segmentSize ;
			 			
			// mPositionInSegment is past 0 after the header reads, so this takes the reopen branch
			// and reloads segment 0 through the cache. Offset 0 is the first header byte.
			SetPosition(0);
			
        }
	}
	
	public void CloseSegment()
	{
  		
   		try 
 		{
 			mInputStream.close();			
		} catch (Exception e ) 
		{ 
 			mError = 1;
			e.printStackTrace();
		}
 		// Cleared even when close fails, so IsOpen reports false afterwards.
 		mInputStream = null;

 	}
 	
 	// Opens the given segment, loading it into the library cache if needed.
	public void OpenSegment( int segmentIndex )
	{
  
 		if (mSegmentSize > 0)
		{
			// Set the size of the segment
			int segmentCount = mLibrarySize / mSegmentSize;
			// Only the last segment is short. For a 10000-byte library with 4096-byte segments,
			// segments 0 and 1 hold 4096 bytes and segment 2 holds 10000 - 8192 = 1808.
			mSizeOfCurrentSegment = (segmentIndex < segmentCount) ? mSegmentSize : (int) (mLibrarySize - segmentCount * mSegmentSize);
		}
 		mPositionInSegment = 0;
 
  		int libraryIndex = mLibraryCacheKeys.indexOf(mFileName);
  		byte[][] library = (byte[][])mLibraryCacheValues.elementAt(libraryIndex);
		
  		// Segments are fetched from resources only on first use; later opens by any instance reuse
  		// the cached bytes.
  		if (library[segmentIndex] == null)
		{
   			InputStream packetInput = null ;
			int skipped = 0;
			packetInput = GetInputStreamOnSegment(segmentIndex) ;
   
			if (packetInput != null)
			{
				library[segmentIndex] = new byte[mSizeOfCurrentSegment];
    			skipped = 0;
    			
				try {
					do 
					{
 						skipped += packetInput.read(library[segmentIndex], skipped, library[segmentIndex].length - skipped ) ;
 					} 
					while (skipped < mSizeOfCurrentSegment);
					packetInput.close();
				} catch (Exception e ) 
 				{ 
 					mError = 1;
					e.printStackTrace();
 
				}
    			
			}
    		
		}
 
 		ByteArrayInputStream segmentInput = new ByteArrayInputStream(library[segmentIndex]);
   
 
		if( segmentInput == null ) 
 		{
 			mInputStream = null;
  			mError = 1;
  		} 
		else 
 		{
 			mInputStream = segmentInput;
 			mError = 0;
 		}
	}
	
	public InputStream GetInputStreamOnSegment( int segmentIndex )
	{
		return GetResourceAsStream( StringUtils.CreateJavaString( mFileName.Add( new FlString( segmentIndex ))));
   	}
}
