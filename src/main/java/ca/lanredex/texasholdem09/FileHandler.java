/*
 * Saves and loads a fixed set of FileSegmentStream buffers as one file: an 8-byte header holding a
 * magic number and a writing counter, then each segment in array order. OnSerialize dispatches to
 * OnReadSync or OnWriteSync, which open a FileStream sized by GetSize and pass it to
 * ReadFromFileStream or WriteToFileStream. The caller's segment array is used directly, and its
 * order must be the same for writes and reads.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FileStream;
import ca.lanredex.flight.FlString;

public class FileHandler
{

    public FileHandler( FlString pathname, FileSegmentStream[] pSegmentArray, int segmentCount )
    {
        mPathname = new FlString( pathname );
        mSegmentCount    = segmentCount;
        mSegmentStreams = pSegmentArray;
    }

    public void destruct(){
    	
		for( int i = 0; i < mSegmentCount; ++i )
        {
        	mSegmentStreams[i] = null;
        }
		mSegmentStreams = null;
		mPathname = null;
	}
	
    public void Terminate(){
    }
        public void
    SetPathname( FlString path )
    {
        mPathname.Assign( path );
    }

    public FlString
    GetPathname()
    {
        return mPathname;
    }

    public int
    GetSize()
    {
        // The 8 covers the two header ints, and each segment adds its own GetSize. With
        // FileManager's segments the total is 8 + 2209 = 2217 bytes.
        int size = 8;
        for( int s = 0; s < mSegmentCount; ++s )
        {
            size += mSegmentStreams[ s ].GetSize();
        }
        return size;
    }

    public int
    GetWritingCount()
    {
        return mWritingCount;
    }

    public boolean
    OnSerialize( int operation )
    {
        boolean ok = false;

        // Any operation other than opRead is treated as a write. Both sync paths return true, so
        // the result is always true.
        if( operation == opRead )
        {
            ok = OnReadSync();
        }
        else
        {
            ok = OnWriteSync();
        }

        return ok;
    }

    public boolean
    IsValid()
    {
        boolean ok = false;

        int fileSize = GetSize();
        FileStream stream = new FileStream( GetPathname(), (byte)0, fileSize );

        ok = stream.IsValid();

        stream.Close();

        return ok;
    }

    public FileSegmentStream
    GetSegmentStream( int segment, int operation )
    {
        FileSegmentStream segmentStream = mSegmentStreams[ segment ];

        // SetMode also rewinds the segment to position 0, so each caller starts at the beginning
        // of the buffer.
        segmentStream.SetMode( operation );
        
        return segmentStream;
    }

    public void
    ReadFromFileStream( FileStream file )
    {
        // The flags are cleared first, so an invalid stream or a wrong magic number leaves every
        // segment marked as holding no valid data.
        ResetSerializableData();

        if( file.IsValid() )
        {
            int magic = file.ReadLong();

            // file magic number
            if( magic == -804627712 )
            {
                mWritingCount = file.ReadLong();

                for( int s = 0; s < mSegmentCount; ++s )
                {
                    mSegmentStreams[ s ].Read( file );
                }
            }
        }
    }

    public void
    WriteToFileStream( FileStream file )
    {
        file.WriteLong( -804627712 );

        // The counter is raised before it is written, so each save stores a larger count than the
        // file held. FileManager compares these counts to pick the newer file.
        ++mWritingCount;
        file.WriteLong( mWritingCount );

        for( int s = 0; s < mSegmentCount; ++s )
        {
            mSegmentStreams[ s ].Write( file );
        }
    }

    public void
    ResetSerializableData()
    {
        for( int s = 0; s < mSegmentCount; ++s )
        {
            mSegmentStreams[ s ].SetValidDataFlag( false );
        }
    }

    public boolean
    AreSegmentsModified()
    {
        boolean yes = false;

        int s = 0;
        // Stops at the first modified segment.
        while( !yes && ( s < mSegmentCount) )
        {
            yes = mSegmentStreams[ s ].IsModified();
            ++s;
        }

        return yes;
    }

    public boolean
    OnReadSync()
    {
        // When no file exists, nothing is read, and the segments and mWritingCount keep their
        // current values.
        if( FileStream.FileExists( GetPathname() ) )
        {
            int fileSize = GetSize();
            FileStream stream = new FileStream( GetPathname(), (byte)0, fileSize );

            ReadFromFileStream( stream );

            stream.Close();
        }
        return true;
    }

    public boolean
    OnWriteSync()
    {
        // Nothing is written unless some segment changed since its last Read or Write.
        if( AreSegmentsModified() )
        {
            int fileSize = GetSize();

            FileStream stream = new FileStream( GetPathname(), (byte)1, fileSize );

            WriteToFileStream( stream );

            stream.Close();
        }

        return true;
    }

    public static final int opRead = 0;
    public static final int opWrite = 1;
    
    public FlString            mPathname;
    public int               mWritingCount;
    public int               mSegmentCount;
    public FileSegmentStream[]  mSegmentStreams = null;
}
