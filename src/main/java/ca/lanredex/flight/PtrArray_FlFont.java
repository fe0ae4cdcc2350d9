/*
 * Keeps an ordered, growable list of FlFont references in the public Vector mVector, which every
 * method reads or changes directly. Elements are addressed by index from Start(), which is always
 * 0, up to but not including End(), the current size. Find, Remove and MoveToEnd match elements by
 * equals and act on the first occurrence. OnSerialize rebuilds the list from a Package, and the
 * static InstArray methods build filled arrays of empty lists.
 */
package ca.lanredex.flight;

import java.util.Vector;

public class PtrArray_FlFont
{
	public static final byte 	typeNumber = 95;
	public static final byte 	typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = false;

	public static PtrArray_FlFont Cast (Object p, PtrArray_FlFont dummy) { return (PtrArray_FlFont) p; }

//////////////////////////////////////////////////////////////////////////////////////////////////////
// Construction



	public PtrArray_FlFont() 
	{
		// Starts with capacity 0 and grows by 32 slots each time it fills, so the first Insert
		// makes room for 32 and the 33rd for 64.
		this(0, 32);
	}

	public PtrArray_FlFont(int initialCapacity, int growthIncrement) 
	{
		mVector = new Vector(initialCapacity, growthIncrement);
	}

	public PtrArray_FlFont(PtrArray_FlFont p) 
	{
		// Taking the source's capacity first means Assign's setSize never has to grow the new
		// Vector.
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

	public PtrArray_FlFont Assign(PtrArray_FlFont p)
	{
		Vector InVec = p.mVector;
		Vector thisVec = mVector;
		int newSize = InVec.size();
		// setSize pads with nulls or drops the tail so the lengths match before each slot is
		// overwritten; if p is this, both names refer to one Vector and the contents stay the
		// same.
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
	
	public int Find(FlFont objectToFind) 
	{
		// Returns -1 when no element equals the argument.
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

	public void SetAt(FlFont objectToPutAt, int position) 
	{
		mVector.setElementAt(objectToPutAt, position);
	}
	
	public FlFont GetAt(int position) 
	{
		return (FlFont) mVector.elementAt(position);
	}


	public void Insert(FlFont objectToInsert) 
	{
		mVector.addElement(objectToInsert);
	}


	public void InsertAt(FlFont objectToPutAt, int position) 
	{
		mVector.insertElementAt(objectToPutAt, position);
	}

	public void Remove(FlFont objectToRemove) 
	{
		mVector.removeElement(objectToRemove);
	}

	public void RemoveAt(int index) 
	{
		mVector.removeElementAt(index);
	}

	public boolean MoveToEnd(FlFont objectToPutAtEnd)
	{
		boolean success = true;
		// Only the first match is removed, and an absent object is still appended, so [a,b,a]
		// becomes [b,a,a] and the method always returns true.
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
		// Clearing after the count is read leaves only the entries read in this call; a count of
		// zero or less runs no iterations and leaves the list empty.
		Clear();
		EnsureCapacity (count);
	
		for(int i = 0; i<count; i++)
		{
			byte type = 36;

			Insert (FlFont.Cast(ioPackage.SerializePointer(type,  false, false), null));
		}
	}

	public static PtrArray_FlFont[] InstArrayPtrArray_FlFont(int count)
	{
		PtrArray_FlFont[] a = new PtrArray_FlFont[count];
		// Each slot gets its own default instance, so the array has no null entries; a negative
		// count throws NegativeArraySizeException.
		for (int i = 0; i < count; i++) a[i] = new PtrArray_FlFont();
		return a;
	}

	public static PtrArray_FlFont[][] InstArrayPtrArray_FlFont(int count0, int count1)
	{
		PtrArray_FlFont[][] a = new PtrArray_FlFont[count0][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_FlFont(count1);
		return a;
	}

	public static PtrArray_FlFont[][][] InstArrayPtrArray_FlFont(int count0, int count1, int count2)
	{
		PtrArray_FlFont[][][] a = new PtrArray_FlFont[count0][][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayPtrArray_FlFont(count1, count2);
		return a;
	}
}
