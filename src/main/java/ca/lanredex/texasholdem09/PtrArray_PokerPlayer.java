/*
 * Wraps a java.util.Vector as a growable list of PokerPlayer references, and nearly every
 * operation delegates directly to the Vector. Elements are held by reference, so Assign and the
 * copy constructor copy references, not players. OnSerialize rebuilds the list from a Package. The
 * static InstArray helpers build arrays of one to three dimensions in which every slot holds a new
 * empty list.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Package;
import java.util.Vector;

public class PtrArray_PokerPlayer
{
	public static final byte typeNumber = -1;
	public static final byte typeID = 127;
	public static final boolean supportsDynamicSerialization = false;
	public Vector mVector;
	
	/**
	 * Plain cast whose result depends only on obj; an object of another class throws
	 * ClassCastException.
	 */
	public static PtrArray_PokerPlayer Cast(Object obj, PtrArray_PokerPlayer pCast)
	{
		PtrArray_PokerPlayer pRetVal = ((PtrArray_PokerPlayer) obj);
		return pRetVal;
	}
	
	/**
	 * Starts with capacity 0 and grows in steps of 32, so the first Insert raises capacity to 32
	 * and the 33rd raises it to 64.
	 */
	public PtrArray_PokerPlayer()
	{
		this(0, 32);
	}
	
	public PtrArray_PokerPlayer(int iCapacity, int iAllocBlock)
	{
		super();
		mVector = new Vector(iCapacity, iAllocBlock);
	}
	
	/**
	 * Takes the source's capacity, then copies its references through Assign.
	 */
	public PtrArray_PokerPlayer(PtrArray_PokerPlayer sSource)
	{
		this(sSource.GetCapacity(), 32);
		PtrArray_PokerPlayer pTemp = this;
		pTemp.Assign(sSource);
	}
	
	/**
	 * setSize truncates, or pads with nulls, to the source count before each slot is overwritten.
	 * Afterwards both lists hold the same references in the same order, and assigning a list to
	 * itself leaves it unchanged.
	 */
	public PtrArray_PokerPlayer Assign(PtrArray_PokerPlayer sSource)
	{
		Vector thisvect = this.mVector;
		Vector srcvect = sSource.mVector;
		final int count = srcvect.size();
		thisvect.setSize(count);
		for (int i = 0; i < count; i++)
		{
			thisvect.setElementAt(srcvect.elementAt(i), i);
		}
		return this;
	}
	
	/**
	 * Reads each element from Start to End; neither the list nor its contents are changed.
	 */
	public void destruct()
	{
		final int nLast = End();
		for (int i = Start(); i < nLast; i++)
		{
			PokerPlayer pPointed = GetAt(i);
			pPointed = null;
		}
	}
	
	public void Clear()
	{
		mVector.removeAllElements();
	}
	
	/**
	 * Returns the first index whose element is equal to pElement by equals, or -1 when there is
	 * none.
	 */
	public int Find(PokerPlayer pElement)
	{
		return mVector.indexOf(pElement);
	}
	
	public int Start()
	{
		return 0;
	}
	
	/**
	 * One past the last index, so loops run from Start while the index is below End.
	 */
	public int End()
	{
		return mVector.size();
	}
	
	public boolean IsEmpty()
	{
		return mVector.isEmpty();
	}
	
	/**
	 * iIndex must be below End, or the Vector throws ArrayIndexOutOfBoundsException.
	 */
	public void SetAt(PokerPlayer pElement, int iIndex)
	{
		mVector.setElementAt(pElement, iIndex);
	}
	
	public PokerPlayer GetAt(int iIndex)
	{
		return ((PokerPlayer) mVector.elementAt(iIndex));
	}
	
	public void Insert(PokerPlayer pElement)
	{
		mVector.addElement(pElement);
	}
	
	public void InsertAt(PokerPlayer pElement, int iIndex)
	{
		mVector.insertElementAt(pElement, iIndex);
	}
	
	/**
	 * Removes only the first matching element and does nothing when there is none.
	 */
	public void Remove(PokerPlayer pElement)
	{
		mVector.removeElement(pElement);
	}
	
	public void RemoveAt(int iIndex)
	{
		mVector.removeElementAt(iIndex);
	}
	
	/**
	 * Removes the first occurrence and appends pElement. When it was absent it is still appended,
	 * so the list grows by one, and the result is true in every case.
	 */
	public boolean MoveToEnd(PokerPlayer pElement)
	{
		mVector.removeElement(pElement);
		mVector.addElement(pElement);
		return true;
	}
	
	public void EnsureCapacity(int iNewCapacity)
	{
		mVector.ensureCapacity(iNewCapacity);
	}
	
	/**
	 * Growing pads with null entries and shrinking drops the tail.
	 */
	public void SetSize(int iNewSize)
	{
		mVector.setSize(iNewSize);
	}
	
	public int GetCapacity()
	{
		return mVector.capacity();
	}
	
	public void OnSerialize(Package pPackage)
	{
		// The count comes from the package. Existing contents are cleared and capacity is
		// reserved, then iSize pointers are read and appended in order, and a returned object that
		// is not a PokerPlayer makes Cast throw.
		int iSize = pPackage.SerializeIntrinsic(0);
		Clear();
		EnsureCapacity(iSize);
		for (int i = 0; i < iSize; i++)
		{
			PokerPlayer pPokerPlayerItem = null;
			pPokerPlayerItem = PokerPlayer.Cast(pPackage.SerializePointer((byte) (-1), false, false), null);
			Insert(pPokerPlayerItem);
		}
	}
	
	/**
	 * Unlike a bare array allocation, every slot holds its own new empty list rather than null.
	 */
	public static PtrArray_PokerPlayer[] InstArrayPtrArray_PokerPlayer(int iSize)
	{
		final PtrArray_PokerPlayer[] pArray = new PtrArray_PokerPlayer[iSize];
		for (int i = 0; i < iSize; i++)
		{
			pArray[i] = new PtrArray_PokerPlayer();
		}
		return pArray;
	}
	
	/**
	 * Fills all iSize0 * iSize1 slots, so 2 by 3 makes 6 separate lists.
	 */
	public static PtrArray_PokerPlayer[][] InstArrayPtrArray_PokerPlayer(int iSize0, int iSize1)
	{
		final PtrArray_PokerPlayer[][] pArray = new PtrArray_PokerPlayer[iSize0][];
		for (int i = 0; i < iSize0; i++)
		{
			pArray[i] = new PtrArray_PokerPlayer[iSize1];
			for (int j = 0; j < iSize1; j++)
			{
				pArray[i][j] = new PtrArray_PokerPlayer();
			}
		}
		return pArray;
	}
	
	/**
	 * Fills all iSize0 * iSize1 * iSize2 slots with separate lists, so 2 by 3 by 4 makes 24.
	 */
	public static PtrArray_PokerPlayer[][][] InstArrayPtrArray_PokerPlayer(int iSize0, int iSize1, int iSize2)
	{
		final PtrArray_PokerPlayer[][][] pArray = new PtrArray_PokerPlayer[iSize0][][];
		for (int i = 0; i < iSize0; i++)
		{
			pArray[i] = new PtrArray_PokerPlayer[iSize1][];
			for (int j = 0; j < iSize1; j++)
			{
				pArray[i][j] = new PtrArray_PokerPlayer[iSize2];
				for (int k = 0; k < iSize2; k++)
				{
					pArray[i][j][k] = new PtrArray_PokerPlayer();
				}
			}
		}
		return pArray;
	}
};
