/*
 * Keeps an ordered list of TimeControlled references in the public Vector mVector, which every
 * member reads and changes directly. Valid indices run from Start(), always 0, to End()-1.
 * Object-based operations use equals on the first match. OnSerialize rebuilds the list from a
 * Package using its own type byte and flags, and the InstArray helpers create nested arrays of
 * fresh empty lists.
 */
package ca.lanredex.flight;

import java.util.Vector;

public class PtrArray_TimeControlled
{
	/**
	 * typeNumber is -1 while typeID is 127; the two constants are separate values here.
	 */
	public static final byte 	typeNumber = -1;
	public static final byte 	typeID = 127;
	public static final boolean supportsDynamicSerialization = false;

	/**
	 * null casts to null; an object of another class throws ClassCastException; the dummy
	 * parameter is unused.
	 */
	public static PtrArray_TimeControlled Cast (Object p, PtrArray_TimeControlled dummy) { return (PtrArray_TimeControlled) p; }

//////////////////////////////////////////////////////////////////////////////////////////////////////
// Construction



	public PtrArray_TimeControlled() 
	{
		// Capacity starts at 0 and rises in steps of 32, so 100 inserts end with capacity 128.
		this(0, 32);
	}

	public PtrArray_TimeControlled(int initialCapacity, int growthIncrement) 
	{
		mVector = new Vector(initialCapacity, growthIncrement);
	}

	public PtrArray_TimeControlled(PtrArray_TimeControlled p) 
	{
		// Reserves p's capacity, then shares p's element references through Assign.
		this(p.GetCapacity(), 32);
		Assign(p);
	}

	public void destruct()
	{
		for (int i = Start(); i < End(); ++i)
		{
			// Each GetAt casts its element, so a stored object of another type throws
			// ClassCastException here.
			GetAt(i);
		}
	}

	public PtrArray_TimeControlled Assign(PtrArray_TimeControlled p)
	{
		Vector InVec = p.mVector;
		Vector thisVec = mVector;
		int newSize = InVec.size();
		// Truncates or pads with nulls to the source size so each later setElementAt lands on a
		// valid index.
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
	
	public int Find(TimeControlled objectToFind) 
	{
		// Gives the first index whose element equals the argument, or -1.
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

	public void SetAt(TimeControlled objectToPutAt, int position) 
	{
		mVector.setElementAt(objectToPutAt, position);
	}
	
	public TimeControlled GetAt(int position) 
	{
		return (TimeControlled) mVector.elementAt(position);
	}


	public void Insert(TimeControlled objectToInsert) 
	{
		mVector.addElement(objectToInsert);
	}


	public void InsertAt(TimeControlled objectToPutAt, int position) 
	{
		// position 0 prepends and End() appends; every element at or after position moves up one.
		mVector.insertElementAt(objectToPutAt, position);
	}

	public void Remove(TimeControlled objectToRemove) 
	{
		mVector.removeElement(objectToRemove);
	}

	public void RemoveAt(int index) 
	{
		mVector.removeElementAt(index);
	}

	public boolean MoveToEnd(TimeControlled objectToPutAtEnd)
	{
		boolean success = true;
		// [a,b,c] with a gives [b,c,a]; a missing object is appended anyway, and the method
		// returns true in every case.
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
		// Clearing before the loop keeps only the newly read entries, and EnsureCapacity reserves
		// count slots so the inserts do not regrow the Vector.
		Clear();
		EnsureCapacity (count);
	
		for(int i = 0; i<count; i++)
		{
			// Unlike the other lists, this one passes type byte 0 with the second flag set to
			// true.
			byte type = 0;

			Insert (TimeControlled.Cast(ioPackage.SerializePointer(type,  true, false), null));
		}
	}

	public static PtrArray_TimeControlled[] InstArrayPtrArray_TimeControlled(int count)
	{
		PtrArray_TimeControlled[] a = new PtrArray_TimeControlled[count];
		// A count of 0 returns an empty array; otherwise each slot gets a new default list.
		for (int i = 0; i < count; i++) a[i] = new PtrArray_TimeControlled();
		return a;
	}

	public static PtrArray_TimeControlled[][] InstArrayPtrArray_TimeControlled(int count0, int count1)
	{
		PtrArray_TimeControlled[][] a = new PtrArray_TimeControlled[count0][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_TimeControlled(count1);
		return a;
	}

	public static PtrArray_TimeControlled[][][] InstArrayPtrArray_TimeControlled(int count0, int count1, int count2)
	{
		PtrArray_TimeControlled[][][] a = new PtrArray_TimeControlled[count0][][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_TimeControlled(count1, count2);
		return a;
	}
}
