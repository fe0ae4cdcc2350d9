package ca.lanredex.flight;

/* Simulate Java.nio byte buffer on memory constraint handsets with small Java App storage.
 * WARNING1: This class is devised as an add-on to file reading streams
 * WARNING2: DO NOT use it for very large objects because the recursive chunk
 * lookup could be exhausted or simply not handle gracefully enough.
 * WARNING3: DO NOT use it for performance, it has to suffer overheads
*/

public class FlByteBuffer
{
	// Attributes
	public int mCapacity;
	/**
	 * Expected ordering: 0 <= mMark <= mPosition <= mLimit <= mCapacity. A mMark of -1 means no
	 * mark is set.
	 */
	public int mLimit;
	public int mPosition;
	public int mMark;

	/**
	 * mPositionChunk must be the chunk holding mPosition. When mPosition equals mLimit, it is the
	 * chunk holding mLimit-1 (see FindChunk).
	 */
	public FlBufferChunkInfo mStartChunk;
	public FlBufferChunkInfo mPositionChunk;


	// Functions
	// Factory method for creating buffer objects.
	// IN capacity: the capacity of the new data buffer, in byte units
	// OUT: the created FlByteBuffer object
	public static FlByteBuffer
	Allocate(int capacity)
	{
		return new FlByteBuffer(capacity);
	}


	/**
	 * Only each chunk's data is dropped; the links and mStartChunk remain. Any later get or put
	 * throws NullPointerException.
	 */
	public void destruct()
	{
		// Free the old chunks
		FlBufferChunkInfo chunk = mStartChunk;

		while (chunk != null)
		{
			FlBufferChunkInfo nextChunk = chunk.mNextPtr;
			chunk.mData = null;					
			chunk = nextChunk;
		}
	}


	// Returns the capacity of this buffer.
	// OUT: the capacity of this buffer
	public int GetCapacity()
	{
		return mCapacity;
	}


	// Returns the current limit of this buffer.
	// OUT: the limit index of this buffer
	public int GetLimit()
	{
		return mLimit;
	}


	// Resets the current limit of this buffer.
	//   Position and Mark will be adjusted as necessary.
	// IN: the new limit index to use
	public void SetLimit(int newLimit)
	{
		if (mPosition > newLimit)
		{
			// FindChunk runs here while mLimit still holds the old limit. newLimit is below
			// mPosition, so it lies inside the old range.
			mPositionChunk = FindChunk(newLimit, mPositionChunk);
			mPosition = newLimit;
		}

		if (mMark != -1 && mMark > newLimit)
		{
			mMark = -1;
		}
		
		mLimit = newLimit;
	}


	// Returns the current position of this buffer.
	// OUT: the current position, in byte units
	public int GetPosition()
	{
		return mPosition;
	}


	// Sets the position of this buffer; the mark is discarded if it lies
	//   beyond the new position.
	// NewPosition: the new position to use, in byte units
	public void SetPosition(int newPosition)
	{
		if (mMark != -1 && mMark > newPosition)
		{
			mMark = -1;
		}

		// Setting the position exactly to mLimit resolves to the chunk of the last byte. A
		// position past the last chunk follows a null link and throws NullPointerException.
		mPositionChunk = FindChunk(newPosition, mPositionChunk);

		mPosition = newPosition;
	}


	// Tells if there are any elements between the current position and
	//   the limit.
	// OUT: true if position < limit
	public boolean HasRemaining()
	{
		return GetRemaining() > 0;
	}


	// Returns the number of bytes that can be read from / written to this buffer before
	//   we reach the limit of this buffer.
	// OUT: the number of remaining bytes, in byte units
	public int GetRemaining()
	{
		return mLimit - mPosition;
	}


	// Stores the mark at the current position.
	public void Mark()
	{
		mMark = mPosition;
	}


	// Resets this buffer's position to the previously-marked position.
	//   Invoking this method neither changes nor discards the mark's value.
	public void Reset()
	{
		// With no mark set, -1 is passed to FindChunk. That walks before the first chunk and
		// throws NullPointerException.
		mPositionChunk = FindChunk(mMark, mPositionChunk);
		mPosition = mMark;
	}


	// Clears this buffer, its purpose being to prepare a buffer for a
	//	new series of channel-read or relative 'put' operations.
	public void Clear()
	{
		mPosition = 0;
		mPositionChunk = mStartChunk;
		mLimit = mCapacity;
		mMark = -1;
	}


	// Flips the limit of this buffer, its purpose being to prepare a
	//	buffer for a new series of channel-write or relative 'get' 
	//  operations: 
	// Sets the limit to the current position, then sets the position to zero. 
	public void Flip()
	{
		// For example, after writing 10 bytes from 0, the limit becomes 10 and the position
		// becomes 0.
		mLimit = mPosition;
		mPosition = 0;
		mPositionChunk = mStartChunk;
		mMark = -1;
	}


	// Rewinds this buffer, its purpose being to prepare a buffer for a
	//	new series of channel-write or relative 'get' operations:
	// Sets the position to zero and sets the mark to its previous unset
	//  (Java undefined) value.
	public void Rewind()
	{
		mPosition = 0;
		mPositionChunk = mStartChunk;
		mMark = -1;
	}


	// Writes the specified byte into this buffer at the current position
	//   and then increments the position. 
	// IN val: the byte value to be written
	public void Put(byte val)
	{
		// No limit check is done; the caller must keep mPosition below mLimit.
		mPositionChunk.mData[mPosition - mPositionChunk.mStartOffset] = val;
		mPosition++;
		// This moves to the next chunk when the position crosses a chunk boundary. At mLimit it
		// stays on the chunk of the last byte.
		mPositionChunk = FindChunk(mPosition, mPositionChunk);
	}


	// Writes the specified byte into this buffer at the given index.
	// IN val: the byte value to be written
	// IN index: the index at which the byte will be written
	public void Put(byte val, int index)
	{
		FlBufferChunkInfo chunk = FindChunk(index, mStartChunk);
		chunk.mData[index - chunk.mStartOffset] = val;
	}


	// Writes bytes from in_data into this buffer beginning at position
	//	mPosition, which is then incremented by aSize
	// IN in_data: the byte array of which aSize bytes will be written
	//	to this buffer
	// IN inOffset: an offset delta to be added to the start of in_data
	//	when transfering the contents (used in such scenario as streaming
	//	where out-of-sequence arrays of bytes are processed as soon as they 
	//	are received.
	// IN aSize: the number of bytes to be written from the contents of
	//	in_data.
	public void Put(byte[] in_data, int in_offset, int aSize)
	{
		BulkCopy(in_data, in_offset, aSize, -1, true);
	}


	// Writes aSize bytes from in_data into this buffer beginning at index
	//	begin. The position of this buffer is left unchanged.
	// IN in_data: the byte array whose contents are written to this buffer
	// IN inOffset: an offset delta to be added to the start of in_data
	//	when transfering the contents (used in such scenario as streaming
	//	where out-of-sequence arrays of bytes are processed as soon as they 
	//	are received.
	// IN aSize: the number of bytes to be written from the contents of
	//	in_data. 
	// IN: begin the index of this buffer at which writing starts
	public void Put(byte[] in_data, int in_offset, int aSize, int begin)
	{
		BulkCopy(in_data, in_offset, aSize, begin, true);
	}


	// Reads the byte at this buffer's current position, and then increments
	//   the position.
	// OUT: the byte value from the position before it was incremented
	public byte Get()
	{
		byte result = mPositionChunk.mData[mPosition - mPositionChunk.mStartOffset];
		mPosition++;
		mPositionChunk = FindChunk(mPosition, mPositionChunk);
		return result;
	}


	// Reads the byte at the specified index of this buffer.
	// IN: index, the index at which the byte will be read
	// OUT: the byte value read from the given position
	public byte Get(int index)
	{
		FlBufferChunkInfo chunk = FindChunk(index, mStartChunk);
		return chunk.mData[index - chunk.mStartOffset];
	}


	// Reads aSize bytes from this buffer beginning at its current position
	//	into byte array out_data. mPosition is then incremented by that
	//	many bytes.
	// OUT out_data: the byte array receiving the contents of this 
	//  buffer 
	// IN inOffset: an offset delta to be added to the start of out_data
	//	when transfering the contents (used in such scenario as streaming
	//	where out-of-sequence arrays of bytes are processed as soon as they 
	//	are received.
	// IN aSize: the number of bytes to be read into out_data.
	public void Get(byte[] out_data, int inOffset, int aSize)
	{
		BulkCopy(out_data, inOffset, aSize, -1, false);
	}


	// Reads aSize bytes from this buffer beginning at index begin into
	//	byte array out_data. The position of this buffer is left unchanged.
	// OUT out_data: the byte array receiving the contents of this 
	//  buffer 
	// IN inOffset: an offset delta to be added to the start of out_data
	//	when transfering the contents (used in such scenario as streaming
	//	where out-of-sequence arrays of bytes are processed as soon as they 
	//	are received.
	// IN aSize: the number of bytes to be read into out_data. 
	// IN: begin the beginning of the area from which the data is fetched
	public void Get(byte[] out_data, int inOffset, int aSize, int begin)
	{
		BulkCopy(out_data, inOffset, aSize, begin, false);
	}


	// Compacts this buffer. 
	//	The bytes between the buffer's current position and its limit,
	//	if any, are copied to the beginning of the buffer. That is, the 
	//	byte at index p = position() is copied to index zero, the byte 
	//	at index p + 1 is copied to index one, and so forth until the 
	//	byte at index limit() - 1 is copied to index n = limit() - 1
	//	- p.
	// The buffer's position is then set to n + 1 and its limit is set to
	//	its capacity. The mark, if defined, is discarded. 
	//
	//	The buffer's position is set to the number of bytes copied, 
	//	rather than to zero, so that an invocation of this method can 
	//	be followed immediately by an invocation of another read 
	//	method without the necessity of first rewinding or flipping the
	//	buffer to set the location.
	public void Compact()
	{
		// Slow and bluntly...

		for(int i=0; i<GetRemaining(); i++)
		{
			// mPosition and mLimit do not change inside the loop, so the remaining count stays
			// fixed. Copying upward is valid because each destination i is at or below its source.
			// For example, position 3 and limit 7 copy bytes 3..6 to 0..3.
			Put(Get(mPosition+i), i);
		}

		// GetRemaining is read here before mLimit is reset, so in the example above the position
		// becomes 4.
		mPosition = GetRemaining();
		mPositionChunk = FindChunk(mPosition, mPositionChunk);
		mLimit = mCapacity;
		mMark = -1;
	}


	// Allocates the buffer as a chain of chunks covering the given capacity.
	public FlByteBuffer(int capacity)
	{
		// Allocate chunks until the whole capacity is covered.
		int allocatedSize = 0;
		int sizeLeft = capacity;
		FlBufferChunkInfo prevChunk = null;

		// A capacity of 0 allocates no chunk, and mStartChunk stays null.
		while (allocatedSize < capacity)
		{
			FlBufferChunkInfo thisChunk = AllocChunk(sizeLeft, allocatedSize);
			allocatedSize += thisChunk.mSize;

			if (prevChunk == null)
			{
				mStartChunk = thisChunk;
			}
			else
			{
				prevChunk.mNextPtr = thisChunk;
				thisChunk.mPrevPtr = prevChunk;
			}

			// The next request never exceeds the size just allocated, so after one halving no
			// later chunk tries a larger size. For example, with capacity 1000: 1000 fails and 500
			// succeeds; the next request is min(500, 500) = 500.
			sizeLeft = FlMath.Minimum(thisChunk.mSize, capacity - allocatedSize);

			prevChunk = thisChunk;
		}

		mPosition = 0;
		mLimit = capacity;
		mCapacity = capacity;

		mMark = -1;

		mPositionChunk = mStartChunk;	
	}


	public FlBufferChunkInfo AllocChunk(int sizeLeft, int allocatedSize)
	{
		// Halve the requested size until the allocation succeeds
		byte[] aByteChunk = null;
		while (aByteChunk == null)
		{
			try
			{
				aByteChunk = new byte[sizeLeft];
			}
			catch (OutOfMemoryError e)
			{
				// The request is halved on each OutOfMemoryError until an allocation succeeds.
				sizeLeft >>= 1;
			}
		}

		FlBufferChunkInfo chunk = new FlBufferChunkInfo();

		chunk.mStartOffset = allocatedSize;
		// mSize records the size actually allocated, which may be smaller than the size first
		// requested.
		chunk.mSize = sizeLeft;
		chunk.mData = aByteChunk;
		chunk.mNextPtr = null;
		chunk.mPrevPtr = null;

		return chunk;
	}


	public FlBufferChunkInfo FindChunk(int position, FlBufferChunkInfo chunk)
	{
		// A position equal to the limit is treated as the last byte's index, so "just past the
		// end" resolves to a real chunk instead of a null link.
		if (position == mLimit)
		{
			position--;
		}

		// The walk moves one chunk per recursive call, so the call depth grows with the number of
		// chunks crossed.
		if (position < chunk.mStartOffset)
		{
			return FindChunk(position, chunk.mPrevPtr);
		}
		else if (position >= chunk.mStartOffset + chunk.mSize)
		{
			return FindChunk(position, chunk.mNextPtr);
		}
		else
		{
			return chunk;
		}
	}


	public void BulkCopy(byte[] data, int inOffset, int aSize, int begin, boolean putting)
	{
		int totalDone = 0;
		// A begin of -1 means a relative transfer from the current position. Any other value is an
		// absolute index that leaves the position unchanged.
		int position = (begin == -1 ? mPosition : begin);
		FlBufferChunkInfo chunk = (begin == -1 ? mPositionChunk : FindChunk(begin, mStartChunk));

		while (totalDone < aSize)
		{
			int startOffsetDelta = position - chunk.mStartOffset;
			// For example, a chunk covering 0..99 with position 90 and 25 bytes copies 10 bytes
			// here and the remaining 15 from the next chunk.
			int todo = FlMath.Minimum(chunk.mSize - startOffsetDelta, aSize - totalDone);
			if (putting)
			{
				// Memory.Copy takes the destination first here: put copies into chunk.mData, and
				// get copies out of it.
				Memory.Copy(chunk.mData, startOffsetDelta, data, inOffset + totalDone, todo);
			}
			else
			{
				Memory.Copy(data, inOffset + totalDone, chunk.mData, startOffsetDelta, todo);
			}
			
			totalDone += todo;
			position += todo;
			chunk = FindChunk(position, chunk);
		}

		// Only relative transfers update mPosition and mPositionChunk.
		if (begin == -1)
		{
			mPosition = position;
			mPositionChunk = chunk;
		}
	}


}
