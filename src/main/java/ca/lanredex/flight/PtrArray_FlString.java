/*
 * Keeps an ordered, growable list of FlString references in the public Vector mVector, shared by
 * every method and open to direct use by callers. Indices run from Start(), always 0, to End(),
 * the current size, exclusive. Lookups and removals by object use equals and touch only the first
 * match. OnSerialize replaces the contents with pointers read from a Package, and the InstArray
 * helpers create 1-, 2- and 3-dimensional arrays of empty lists.
 */
package ca.lanredex.flight;

import java.util.Vector;

public class PtrArray_FlString
{
	public static final byte 	typeNumber = 94;
	public static final byte 	typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = false;

	/**
	 * The second argument only selects this overload; a null p yields null, and any object of
	 * another class throws ClassCastException.
	 */
	public static PtrArray_FlString Cast (Object p, PtrArray_FlString dummy) { return (PtrArray_FlString) p; }

//////////////////////////////////////////////////////////////////////////////////////////////////////
// Construction



	public PtrArray_FlString() 
	{
		// Capacity 0 with a growth step of 32 means capacity goes 0, 32, 64 as the 1st and 33rd
		// elements arrive.
		this(0, 32);
	}

	public PtrArray_FlString(int initialCapacity, int growthIncrement) 
	{
		mVector = new Vector(initialCapacity, growthIncrement);
	}

	public PtrArray_FlString(PtrArray_FlString p) 
	{
		// Uses the source's capacity, not its size, so the copy reserves at least as many slots as
		// Assign will fill.
		this(p.GetCapacity(), 32);
		Assign(p);
	}

	public void destruct()
	{
		for (int i = Start(); i < End(); ++i)
		{
			GetAt(i);
		}
	}

	public PtrArray_FlString Assign(PtrArray_FlString p)
	{
		Vector InVec = p.mVector;
		Vector thisVec = mVector;
		int newSize = InVec.size();
		// Resizing first makes every index below newSize valid for setElementAt, which rejects an
		// index at or past the size.
		thisVec.setSize(newSize);
		for(int i = 0; i < newSize; i++)
		{
			// elements are shared, not copied
			Object o = InVec.elementAt(i);
			thisVec.setElementAt(o, i);
		}
		return this;
	}

//////////////////////////////////////////////////////////////////////////////////////////////////////
// Utilities

	public void Clear()
	{
		mVector.removeAllElements();
	}
	
	public int Find(FlString objectToFind) 
	{
		int pos = mVector.indexOf(objectToFind);
		return pos;
	}

	public int Start()
	{
		return 0;
	}

	public int End() 
	{
		return mVector.size();
	}

	public boolean IsEmpty() 
	{
		return mVector.isEmpty();
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Element management

	public void SetAt(FlString objectToPutAt, int position) 
	{
		mVector.setElementAt(objectToPutAt, position);
	}
	
	public FlString GetAt(int position) 
	{
		// elementAt throws ArrayIndexOutOfBoundsException for a position outside 0 to End()-1.
		return (FlString) mVector.elementAt(position);
	}


	public void Insert(FlString objectToInsert) 
	{
		mVector.addElement(objectToInsert);
	}


	public void InsertAt(FlString objectToPutAt, int position) 
	{
		// position may equal End(), which appends; later elements shift up one index.
		mVector.insertElementAt(objectToPutAt, position);
	}

	public void Remove(FlString objectToRemove) 
	{
		mVector.removeElement(objectToRemove);
	}

	public void RemoveAt(int index) 
	{
		mVector.removeElementAt(index);
	}

	public boolean MoveToEnd(FlString objectToPutAtEnd)
	{
		boolean success = true;
		// If the object is absent nothing is removed but it is still added, so MoveToEnd on a
		// missing string grows the list by one and still returns true.
		mVector.removeElement(objectToPutAtEnd);			// remove the element from it's position
		mVector.addElement(objectToPutAtEnd);		// and force it to the end
		return success;
	}


	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Capacity management

	public void EnsureCapacity(int newCapacity)
	{
		mVector.ensureCapacity(newCapacity);
	}

	public void SetSize(int newSize)
	{
		mVector.setSize(newSize);
	}

	public int GetCapacity()
	{
		return mVector.capacity();
	}

	public Vector mVector;

	public void OnSerialize (Package ioPackage)
	{
		int count = ioPackage.SerializeIntrinsic(0);
		// The count is taken before clearing, and each of the count iterations appends one pointer
		// obtained with type byte 35 and both flags false.
		Clear();
		EnsureCapacity (count);
	
		for(int i = 0; i<count; i++)
		{
			byte type = 35;

			Insert (FlString.Cast(ioPackage.SerializePointer(type,  false, false), null));
		}
	}

	public static PtrArray_FlString[] InstArrayPtrArray_FlString(int count)
	{
		PtrArray_FlString[] a = new PtrArray_FlString[count];
		// Fills every slot with a fresh default list; a count of 0 gives an empty array.
		for (int i = 0; i < count; i++) a[i] = new PtrArray_FlString();
		return a;
	}

	public static PtrArray_FlString[][] InstArrayPtrArray_FlString(int count0, int count1)
	{
		PtrArray_FlString[][] a = new PtrArray_FlString[count0][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_FlString(count1);
		return a;
	}

	public static PtrArray_FlString[][][] InstArrayPtrArray_FlString(int count0, int count1, int count2)
	{
		PtrArray_FlString[][][] a = new PtrArray_FlString[count0][][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_FlString(count1, count2);
		return a;
	}
}
