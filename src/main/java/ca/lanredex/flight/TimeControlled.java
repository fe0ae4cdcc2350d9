/*
 * Serves as the base for objects that take part in the application's global time system. OnTime,
 * ControlValue, destruct and OnSerialize are empty hooks, so a subclass such as TextField
 * overrides the ones it needs. Registration is not stored in the object: RegisterInGlobalTime,
 * UnRegisterInGlobalTime and IsRegisteredInGlobalTime each pass this instance to
 * FlApplication.GetGlobalTimeSystem(). The short constants are control codes, and the static
 * InstArray methods build one-, two- or three-level arrays filled with default instances.
 */
package ca.lanredex.flight;

//******************************************************************************
// TimeControlled class
//******************************************************************************

public class TimeControlled
{
	// Type Number.
	public static final byte typeNumber = (byte)0x00;

	// Type ID.
	public static final byte typeID = (byte)0x00;

	// Dynamic serialiation system enabled flag.
	public static final boolean supportsDynamicSerialization = true;

	// advanced controls
	public static final short componentPosition = (short)0x01;
	/**
	 * The framework codes run without gaps from componentPosition at 0x01 to vertexColor at 0x0F,
	 * well under lastFrameworkControlCode at 0x64, so a new framework code takes 0x10 and must
	 * stay below that ceiling.
	 */
	public static final short componentSize = (short)0x02;
	public static final short componentSizeCentered = (short)0x03;
	public static final short componentRect = (short)0x04;
	public static final short componentVisibility = (short)0x05;
	public static final short componentOpacity = (short)0x06;
	public static final short indexedSpriteFrame = (short)0x07;
	public static final short brushColor = (short)0x08;
	public static final short nodeTranslation = (short)0x09;
	public static final short nodeRotation = (short)0x0A;
	public static final short nodeScaling = (short)0x0B;
	public static final short viewportRotation = (short)0x0C;
	public static final short viewportScaling = (short)0x0D;
	public static final short viewportRectNoMoveChildren = (short)0x0E;
	public static final short vertexColor = (short)0x0F;

	// internal use only(except for using with non-framework code)
	// must be after the last documented control code, and have a
	// value equal to the maximum value avaiable to applications
	public static final short lastFrameworkControlCode = (short)0x64;

	//==========================================================================
	//	Type-checked cast functions
	//==========================================================================
	public static TimeControlled Cast(Object aObject, TimeControlled aCastObject) { return (TimeControlled)aObject; }

	//==========================================================================
	//	Polymorphism override of type ID
	//==========================================================================
	public byte GetTypeID() {	return typeID; }

	//==========================================================================
	//	Class AsClass()
	//==========================================================================
	public static Class AsClass() {	return null; }

	//==========================================================================
	//	void OnTime(int aTimeID, int aElapsedTime)
	//==========================================================================
	public void OnTime(int aTimeID, int aElapsedTime)
	{
	}

	//==========================================================================
	//	void ControlValue(int theControlID, boolean aIncrease, Controller aController)
	//==========================================================================
	public void ControlValue(int theControlID, boolean aIncrease, Controller aController)
	{
	}

	//==========================================================================
	//	destruct()
	//==========================================================================
	public void destruct()
	{
		// to override in derived classes
	}

	//==========================================================================
	//	void RegisterInGlobalTime()
	//==========================================================================
	public void RegisterInGlobalTime()
	{
		// Nothing is recorded on this object; the time system owns the registration, so the caller
		// must pair each Register with an UnRegister, as TextField.SetFocus does when focus is
		// gained and lost.
		FlApplication.GetGlobalTimeSystem().Register(this);
	}

	//==========================================================================
	//	void UnRegisterInGlobalTime()
	//==========================================================================
	public void UnRegisterInGlobalTime()
	{
		// Asks the same global time system to drop this instance; pairing is the caller's job,
		// because this class keeps no flag that could skip an unmatched call.
		FlApplication.GetGlobalTimeSystem().UnRegister(this);
	}

	//==========================================================================
	//	boolean IsRegisteredInGlobalTime()
	//==========================================================================
	public boolean IsRegisteredInGlobalTime()
	{
		// The answer comes from the time system itself, so it reflects registrations made through
		// any path, not only through this class.
		return FlApplication.GetGlobalTimeSystem().IsRegistered(this);
	}

	//==========================================================================
	//	void OnSerialize(Package aPackage)
	//==========================================================================
	public void OnSerialize(Package aPackage)
	{
	}

	//==========================================================================
	//	static TimeControlled [] InstArrayTimeControlled(int aSize)
	//==========================================================================
	public static TimeControlled [] InstArrayTimeControlled(int aSize)
	{
		// Creates an array of length aSize, and the loop then fills every slot with a new default
		// instance, so no element is left null; aSize 0 gives an empty array, and a negative size
		// makes Java throw NegativeArraySizeException.
		TimeControlled [] theArray = new TimeControlled[aSize];
		for (int i = 0; i < aSize; ++i)
		{
			theArray[i] = new TimeControlled();
		}
		return theArray;
	}

	//==========================================================================
	//	static TimeControlled [][] InstArrayTimeControlled(int aSize1, int aSize2)
	//==========================================================================
	public static TimeControlled [][] InstArrayTimeControlled(int aSize1, int aSize2)
	{
		// The outer array is made with no row arrays; each row is then allocated on its own and
		// filled, giving aSize1 * aSize2 instances, for example 2 rows of 3 give 6 distinct
		// objects.
		TimeControlled [][] theArray = new TimeControlled[aSize1][];
		for (int i = 0; i < aSize1; ++i)
		{
			theArray[i] = new TimeControlled[aSize2];
			for (int j = 0; j < aSize2; ++j)
			{
				theArray[i][j] = new TimeControlled();
			}
		}
		return theArray;
	}

	//==========================================================================
	//	static TimeControlled [][][] InstArrayTimeControlled(int aSize1, int aSize2, int aSize3)
	//==========================================================================
	public static TimeControlled [][][] InstArrayTimeControlled(int aSize1, int aSize2, int aSize3)
	{
		// Builds three levels the same way, allocating each inner array before filling it, so 2 x
		// 3 x 4 yields 24 distinct instances and no shared or null slot.
		TimeControlled [][][] theArray = new TimeControlled[aSize1][][];
		for (int i = 0; i < aSize1; ++i)
		{
			theArray[i] = new TimeControlled[aSize2][];
			for (int j = 0; j < aSize2; ++j)
			{
				theArray[i][j] = new TimeControlled[aSize3];
				for (int k = 0; k < aSize3; ++k)
				{
					theArray[i][j][k] = new TimeControlled();
				}
			}
		}
		return theArray;
	}
}
