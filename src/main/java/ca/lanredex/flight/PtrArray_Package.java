/*
 * Holds an ordered list of Package references in the public Vector mVector that every method uses
 * directly. Indices go from Start(), always 0, to End(), the size, exclusive. Find, Remove and
 * MoveToEnd use equals and act on the first match only. OnSerialize refills the list from the
 * Package it is given, and the InstArray methods allocate arrays of new empty lists.
 */
package ca.lanredex.flight;

import java.util.Vector;

public class PtrArray_Package
{
	/**
	 * Here typeNumber and typeID hold different values, -1 and 127, not one copied from the other.
	 */
	public static final byte 	typeNumber = -1;
	public static final byte 	typeID = 127;
	public static final boolean supportsDynamicSerialization = false;

	/**
	 * Casting null gives null; any other class throws ClassCastException. The second argument is
	 * ignored.
	 */
	public static PtrArray_Package Cast (Object p, PtrArray_Package dummy) { return (PtrArray_Package) p; }

//////////////////////////////////////////////////////////////////////////////////////////////////////
// Construction



	public PtrArray_Package() 
	{
		// Growth step 32 from capacity 0: capacity becomes 32 on the first insert and 64 on the
		// 33rd.
		this(0, 32);
	}

	public PtrArray_Package(int initialCapacity, int growthIncrement) 
	{
		mVector = new Vector(initialCapacity, growthIncrement);
	}

	public PtrArray_Package(PtrArray_Package p) 
	{
		this(p.GetCapacity(), 32);
		// After Assign the copy holds the same Package objects as p; a later SetAt or Insert on
		// either list leaves the other's order and length as they were.
		Assign(p);
	}

	public void destruct()
	{
		for (int i = Start(); i < End(); ++i)
		{
			GetAt(i);
		}
	}

	public PtrArray_Package Assign(PtrArray_Package p)
	{
		Vector InVec = p.mVector;
		Vector thisVec = mVector;
		int newSize = InVec.size();
		// Matching the size before the loop lets setElementAt write every index from 0 to
		// newSize-1.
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
	
	public int Find(Package objectToFind) 
	{
		// -1 signals that no element equals objectToFind.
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

	public void SetAt(Package objectToPutAt, int position) 
	{
		mVector.setElementAt(objectToPutAt, position);
	}
	
	public Package GetAt(int position) 
	{
		return (Package) mVector.elementAt(position);
	}


	public void Insert(Package objectToInsert) 
	{
		mVector.addElement(objectToInsert);
	}


	public void InsertAt(Package objectToPutAt, int position) 
	{
		mVector.insertElementAt(objectToPutAt, position);
	}

	public void Remove(Package objectToRemove) 
	{
		mVector.removeElement(objectToRemove);
	}

	public void RemoveAt(int index) 
	{
		mVector.removeElementAt(index);
	}

	public boolean MoveToEnd(Package objectToPutAtEnd)
	{
		boolean success = true;
		// The return value of removeElement is ignored, so the object is appended whether or not
		// it was present and true is always returned.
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
		// The count is read before Clear, so the list is empty only once the length to rebuild is
		// known; a count of 0 or less leaves it empty.
		Clear();
		EnsureCapacity (count);
	
		for(int i = 0; i<count; i++)
		{
			// Pointers are requested with type byte -1 and both flags false.
			byte type = -1;

			Insert (Package.Cast(ioPackage.SerializePointer(type,  false, false), null));
		}
	}

	public static PtrArray_Package[] InstArrayPtrArray_Package(int count)
	{
		PtrArray_Package[] a = new PtrArray_Package[count];
		// Each slot holds its own default list; a negative count throws
		// NegativeArraySizeException.
		for (int i = 0; i < count; i++) a[i] = new PtrArray_Package();
		return a;
	}

	public static PtrArray_Package[][] InstArrayPtrArray_Package(int count0, int count1)
	{
		PtrArray_Package[][] a = new PtrArray_Package[count0][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_Package(count1);
		return a;
	}

	public static PtrArray_Package[][][] InstArrayPtrArray_Package(int count0, int count1, int count2)
	{
		PtrArray_Package[][][] a = new PtrArray_Package[count0][][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_Package(count1, count2);
		return a;
	}
}
