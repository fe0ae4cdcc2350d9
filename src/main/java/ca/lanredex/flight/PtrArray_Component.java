/*
 * Keeps a growable list of Component references in a java.util.Vector, with wrappers for adding,
 * inserting, finding and removing. OnSerialize rebuilds the list from a Package: a four-byte
 * count, then one object pointer per element, each cast to Component and appended. The copy
 * constructor and Assign copy element references, so both lists share the same components.
 */
package ca.lanredex.flight;

import java.util.Vector;

public class PtrArray_Component
{
	public static final byte typeNumber = - 1;
	public static final byte typeID = 127;
	public static final boolean supportsDynamicSerialization = false;

	public static PtrArray_Component Cast(Object in, /*Empty Object*/PtrArray_Component dummy)
	{
		return ((PtrArray_Component)(in));
	}

	public void OnSerialize(/*Empty SerializerFactory*/Package serializer_)
	{
		// Clearing first replaces any earlier contents; reserving the count up front avoids
		// regrowth while appending.
		int arraySize = serializer_.SerializeIntrinsic(0);

		Clear();

		EnsureCapacity(arraySize);

		//Go through all items in the array and serialize them.
		Component dummy = null;

		for (int i = 0; i < arraySize; i++)
		{
			// Elements are read as static pointers, so each inline element brings its own type
			// byte.
			Object pObject = serializer_.SerializePointer((byte)67, true, false);
			Insert(Component.Cast(pObject, dummy));
		}

	}

	public PtrArray_Component()
	{
		// Starts with no reserved room and grows 32 slots at a time.
		this(0, 32);
	}

	public PtrArray_Component(int quantity, int chunk)
	{
		mVector = new Vector(quantity, chunk);
	}

	public PtrArray_Component(PtrArray_Component exemple)
	{
		this(exemple.GetCapacity(), 32);
		Assign(exemple);
	}

	public PtrArray_Component Assign(PtrArray_Component exemple)
	{
		Vector source = this.mVector;
		Vector img = exemple.mVector;

		int l = img.size();

		// setSize truncates or pads with nulls to the source length, then each slot is
		// overwritten, so both lists end with the same references in the same order.
		source.setSize(l);

		for (int i = 0; i < l; i++)
		{
			source.setElementAt(img.elementAt(i), i);
		}

		return this;
	}

	public void destruct()
	{
		for (int index = Start(); index < End(); ++index)
		{
			GetAt(index);
		}
	}

	// remove all elements from array but doesn deallocate all memory
	public void Clear()
	{
		mVector.removeAllElements();
	}

	public int Find(Component inElement)
	{
		// Returns -1 when the element is absent.
		return mVector.indexOf(inElement);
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

	public void SetAt(/*const */Component inElement, int index)
	{
		mVector.setElementAt(inElement, index);
	}

	public /*const */Component GetAt(int index)
	{
		return (Component)mVector.elementAt(index);
	}

	// do Array->Add
	public void Insert(/*const */Component inElement)
	{
		mVector.addElement(inElement);
	}

	// do Array->Insert
	public void InsertAt(/*const */Component inElement, int index)
	{
		mVector.insertElementAt(inElement, index);
	}

	public void Remove(/*const */Component inElement)
	{
		// Removes only the first element equal to the argument; an absent element leaves the list
		// unchanged.
		mVector.removeElement(inElement);
	}

	// do Array->Delete
	public void RemoveAt(int index)
	{
		mVector.removeElementAt(index);
	}

	public boolean MoveToEnd(/*const */Component inElement)
	{
		// An element already present moves to the end, and one not found is appended anyway; the
		// result is always true.
		mVector.removeElement(inElement);
		mVector.addElement(inElement);

		return true;
	}

	public void EnsureCapacity(int quantity)
	{
		mVector.ensureCapacity(quantity);
	}

	public void SetSize(int newSize)
	{
		// Growing pads with null entries and shrinking drops the tail.
		mVector.setSize(newSize);
	}

	public int GetCapacity()
	{
		return mVector.capacity();
	}

	public Vector mVector;

	public static PtrArray_Component[] InstArrayPtrArray_Component(int i)
	{
		PtrArray_Component[] ar = new PtrArray_Component[i];
		for (int j = 0; j < i; j++)
			ar[j] = new PtrArray_Component();
		return ar;
	}
	public static PtrArray_Component[][] InstArrayPtrArray_Component(int i, int j)
	{
		PtrArray_Component[][] ar = new PtrArray_Component[i][];
		for (int k = 0; k < i; k++)
		{
			ar[k] = new PtrArray_Component[j];
			for (int l = 0; l < j; l++)
				ar[k][l] = new PtrArray_Component();
		}

		return ar;
	}
	public static PtrArray_Component[][][] InstArrayPtrArray_Component(int i, int j, int k)
	{
		PtrArray_Component[][][] ar = new PtrArray_Component[i][][];
		for (int l = 0; l < i; l++)
		{
			ar[l] = new PtrArray_Component[j][];
			for (int i1 = 0; i1 < j; i1++)
			{
				ar[l][i1] = new PtrArray_Component[k];
				for (int j1 = 0; j1 < k; j1++)
					ar[l][i1][j1] = new PtrArray_Component();
			}

		}

		return ar;
	}

}
