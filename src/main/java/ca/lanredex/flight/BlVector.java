/*
 * Keeps an ordered list of object references in mObjects. When full, it grows by mIncrement slots;
 * an increment of 0 makes it fixed-size, and inserts past capacity are then dropped. Out-of-range
 * indexes never throw: getters return null and mutators do nothing. Find and the removals compare
 * by reference identity (==), not equals, and removals shift later elements down and null the
 * freed slot.
 */
package ca.lanredex.flight;

/**
 * Stores objects in a vector that grows by mIncrement slots when full.
 * An increment of 0 gives a fixed-size vector.
 */
public class BlVector
{
    public BlVector()
    {
        mObjects = null;
        // Defaults to 5 slots growing one at a time, so the sixth Append reallocates to 6 slots.
        mCapacity = 5;
        mIncrement = 1;
        mObjects = AllocateArray( mCapacity );
    }

    public BlVector(int capacity, int increment)
    {
        mObjects = null;
        mCapacity = capacity;
        mIncrement = increment;
        // mObjects stays null unless capacity > 0 and increment >= 0. With capacity 0 and a
        // positive increment, the first insert allocates through IncreaseCapacity, because mSize
        // == mCapacity == 0.
        if( mCapacity > 0 && mIncrement >= 0 )
        {
            mObjects = AllocateArray( mCapacity );
        }
    }

    public void destruct()
    {
        mObjects = null;
    }

    public BlVector(BlVector original)
    {
    }

    public int GetCapacity()
    {
        return mCapacity;
    }

    public int GetSize()
    {
        return mSize;
    }

    public boolean IsEmpty()
    {
        return mSize == 0;
    }

    public boolean IsFull()
    {
        // Only a fixed-size vector can be full; a growable one reports false even at capacity,
        // because InsertAt grows it first.
        return ( mIncrement == 0 ) && ( mSize == mCapacity );
    }

    public Object GetAt( int index )
    {
        Object pObject= null;
        // A null result means either an out-of-range index or a stored null.
        if( index >= 0 && index < mSize )
        {
            pObject = mObjects[ index ];
        }
        return pObject;
    }

    public Object SetAt( int index, Object object )
    {
        Object previousObject = null;
        // Only existing slots can be replaced, so index == mSize is rejected and null is returned.
        if( index >= 0 && index < mSize )
        {
            previousObject = mObjects[ index ];
            mObjects[ index ] = object;
        }
        return previousObject;
    }

    public void InsertAt( int index, Object object )
    {
        // index == mSize is allowed and means append.
        if( index >= 0 && index <= mSize )
        {
            // Growing first ensures slot mSize exists before elements shift into it.
            if( mSize == mCapacity && mIncrement > 0 )
            {
                IncreaseCapacity();
            }
            // Here only a fixed-size vector at capacity is still full, and its insert is dropped
            // without any signal.
            if(! IsFull() )
            {
                if(! IsEmpty() )
                {
                    // Shifts from the end backward so no element is overwritten before it moves;
                    // inserting x at 1 into [a,b,c] moves c, then b, giving [a,x,b,c].
                    for( int i = mSize; i > index; -- i )
                    {
                        mObjects[ i ] = mObjects[ i - 1 ];
                    }
                }
                mObjects[ index ] = object;
                ++ mSize;
            }
        }
    }

    public void Append( Object object )
    {
        InsertAt( mSize, object );
    }

    public void Append( BlVector vector )
    {
        // The size is read once, so appending a vector to itself copies its original elements
        // exactly once, doubling it.
        int size = vector.GetSize();
        for( int i = 0; i < size; ++i )
        {
            Append( vector.GetAt( i ));
        }
    }

    public Object RemoveAt( int index )
    {
        Object pObject = null;
        if( index >= 0 && index < mSize )
        {
            pObject = mObjects[ index ];
            // shift elements
            for( int id = index; id < (mSize - 1); ++id )
            {
                // Each later element moves down one slot; removing index 1 from [a,b,c] gives
                // [a,c].
                mObjects[ id ] = mObjects[ id + 1 ];
            }
            -- mSize;
            // Clears the freed last slot so the array keeps no stale reference.
            mObjects[ mSize ] = null;
        }
        return pObject;
    }

    public void Remove( Object object )
    {
        // Removes only the first identical occurrence; no match leaves the vector unchanged.
        int index = Find( object, 0 );
        if( index >= 0 )
        {
            RemoveAt( index );
        }
    }

    public void RemoveRange( int index, int count )
    {
        // Each pass removes whatever element is now at index. Once the elements from index onward
        // are gone, RemoveAt does nothing, so at most mSize-index elements go; [a,b,c,d] with
        // (1,5) becomes [a].
        if( index >= 0 && index < mSize )
        {
            while( count > 0 && !IsEmpty() )
            {
                RemoveAt( index );
                -- count;
            }
        }
    }

    public void RemoveAll( Object object )
    {
        int index = Find( object, 0 );
        while( index >= 0 )
        {
            RemoveAt( index );
            // The search resumes at the same index because the next element has shifted into it.
            index = Find( object, index );
        }
    }

    public void Clear()
    {
        for( int i = 0; i < mSize; ++i )
        {
            mObjects[ i ] = null;
        }
        mSize = 0;
    }

    public int Find( Object object )
    {
        return Find( object, 0 );
    }

    public int Find( Object object, int startIndex )
    {
        int index = -1;
        // A negative start clamps to 0; a start at or past mSize returns -1.
        if( startIndex < 0 ) startIndex = 0;

        for( int i = startIndex; i < mSize; ++ i )
        {
            // Compares identity, so an equal but distinct object is not found.
            if( mObjects[ i ] == object )
            {
                index =  i;
                break;
            }
        }

        return index; // return index or -1 if not found
    }

    public int ToArray( Object[] outObjects, int count )
    {
        int size = 0;
        if( outObjects != null )
        {
            // Copies min(count, mSize) references and returns that number; outObjects must hold at
            // least that many slots.
            for( int i = 0; i < count && i < this.mSize; ++ i )
            {
                outObjects[ i ] = mObjects[ i ];
                ++ size;
            }
        }
        return size;
    }

    public Object[] AllocateArray(int allocationsize)
    {
        Object[] objects = new Object[allocationsize];

        for( int i = 0; i < objects.length; ++ i )
        {
            objects[ i ] = null;
        }

        return objects;
    }

    public void IncreaseCapacity()
    {
        // Growth is linear: capacity 5 with increment 3 becomes 8.
        int bestsize = mCapacity + mIncrement;

        Object[] oldObjects = mObjects;

        mObjects = AllocateArray( bestsize );

        // Only the mSize used slots are copied; the rest of the new array is null.
        for( int i = 0; i < mSize; ++ i )
        {
            mObjects[ i ] = oldObjects[ i ];
        }

        mCapacity = bestsize;

        oldObjects = null;
    }

    /// Member vars

    /** Allocated memory */
    public Object[] mObjects;
    /** Total number of possible slots in mObjects */
    public int mCapacity;
    /** Number of used slots in mObjects */
    public int mSize;
    /** How many slots will we add to mObjects at once */
    public int mIncrement;

    // array Fl classes
    public static BlVector[] InstArrayBlVector(int p_arraySize)
    {
        BlVector[] r = new BlVector[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            r[i] = new BlVector();
        }
        return r;
    }

    public static BlVector[][] InstArrayBlVector(int p_arraySize1, int p_arraySize2)
    {
        BlVector[][] r = new BlVector[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlVector(p_arraySize2);
        }
        return r;
    }

    public static BlVector[][][] InstArrayBlVector(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        BlVector[][][] r = new BlVector[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlVector(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
