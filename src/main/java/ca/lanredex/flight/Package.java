/*
 * Reads a serialized set of objects from a LibraryStream and keeps the top-level ones as entry
 * points. Loading is a state machine in mLoadingState. SyncLoad reads a compressed flag, then
 * counts of dependencies, entry points and internal objects, then one object pointer per entry
 * point, and ends at loaded. Each pointer is a packed short: 0 means an object follows inline and
 * ObjectReader builds it, 1 means null, and higher numbers index the dependencies' entry points
 * and then objects already read here. Load either queues the package on the shared PackageLoader
 * or loads it at once through its Library.
 */
package ca.lanredex.flight;

import ca.lanredex.fuser.ObjectReader;

public class Package {
	public static final byte typeNumber = -1;
	public static final byte typeID = 127;
	public static final boolean supportsDynamicSerialization = false;

	public static final int notInFile = -1;
	public static final int fromPackage = -2;

	/**
	 * Loading states in the order SyncLoad moves through them; every state other than unloaded and
	 * loaded counts as in progress.
	 */
	public static final byte unloaded = 0;
	public static final byte initializingFileStream = 1;
	public static final byte uncompressing = 2;
	public static final byte initializingEntryPoints = 3;
	public static final byte loadingEntryPoints = 4;
	public static final byte loadingSoundFX = 5;
	public static final byte loaded = 6;

	public static Package Cast(Object in, /*Empty Object*/Package dummy)
	{
		return ((Package)(in));
	}

	public void OnSerialize(/*Empty SerializerFactory*/Package serializer_)
	{
	}

	public FlString mInternalFilename;
	public Library mLibrary;

	public LibraryStream mStream;
	public short mFilePositionIndex;
	public byte mLoadingState;
	public short mPackageType;

	public Package[] mPackageDependencies;
	public int mNumPackageDependencies;
	public int mNumEntryPoints;
	public Object[] mEntryPoints;

	/**
	 * Next inline object number; ReadObject uses it as the slot in mInternalObjects.
	 */
	public int mNextObjectNumber;
	public int mNumInternalObjects;
	public int mNextEntryPointIdx;
	public boolean mIsBeingUnloaded;
	/**
	 * Entry point to read next, kept in a field so the entry loop resumes from it.
	 */
	public int mLoadingEntryPointIndex;
	public Object[] mInternalObjects;

	public static final boolean staticbool = false;
	public static final byte staticByte = 0;
	public static final short staticshort = 0;
	public static final int staticlong = 0;
	public static final F32 staticF32 = new F32();

	public Package()
	{
		mLoadingState = unloaded;
	}

	public Package(Package rhs)
	{
		mLibrary = null;
		mInternalFilename = rhs.mInternalFilename;
		mLoadingState = rhs.mLoadingState;
		mStream = rhs.mStream;
		mFilePositionIndex = rhs.mFilePositionIndex;
		mPackageType = rhs.mPackageType;
		mNumPackageDependencies = rhs.mNumPackageDependencies;
		mPackageDependencies = rhs.mPackageDependencies;
		mNumEntryPoints = rhs.mNumEntryPoints;
		mEntryPoints = rhs.mEntryPoints;
		mNextEntryPointIdx = rhs.mNextEntryPointIdx;
		mLoadingEntryPointIndex = rhs.mLoadingEntryPointIndex;
		mNextObjectNumber = rhs.mNextObjectNumber;
		mNumInternalObjects = rhs.mNumInternalObjects;
		mInternalObjects = rhs.mInternalObjects;
		mIsBeingUnloaded = rhs.mIsBeingUnloaded;
	}

	public void destruct()
	{
		mInternalFilename = null;
	}

	// Load a private (packed) package whose data is available
	// from an immediate memory stream.
	public void StartImmediateStreamReading(LibraryStream pMemoryStreamBuffer)
	{
		mStream = pMemoryStreamBuffer;
	}

	public void SetNumDependencies(int mNumPackageDependencies)
	{
		this.mNumPackageDependencies = mNumPackageDependencies;
		// Slots start empty; SetDependency fills them before pointers into dependency entry points
		// are read.
		mPackageDependencies = new Package[mNumPackageDependencies];
	}

	public void SetDependency(int dependencyIndex, Package pDependentPackage)
	{
		mPackageDependencies[dependencyIndex] = pDependentPackage;
	}

	public void Load(boolean bMultitasked)
	{
		// Collects garbage before loading when the static switch allows it; LoadFromQueue does the
		// same afterward.
		if (gcOnLoadPackageEnabled)
		{
			Runtime.getRuntime().gc();
		}

		// Multitasked loading only queues the package, and PackageLoader performs the load later.
		// Otherwise initializingFileStream is set so that LoadFromQueue seeks to the package's
		// start.
		if (bMultitasked)
		{
			PackageLoader pPackageLoader = FrameworkGlobals.GetInstance().mPackageLoader;
			pPackageLoader.InsertPackageInQueue(this);
		}
		else
		{
			for (int i = 0; i < GetNumPackageDependencies(); i++)
			{
			}

			SetLoadingState(initializingFileStream);

			LoadFromQueue();
		}
	}

	// Load a private (packed) package whose file is available
	// from an immediate memory stream.
	public void Load(LibraryStream pSourceStream)
	{
		// Reads from the given stream at its current position, with no library and no seek.
		SetLoadingState(initializingFileStream);
		SyncLoad(pSourceStream);
	}

	public void SetNextEntryPointIndex(int index)
	{
		mNextEntryPointIdx = index;
	}

	public int GetNextEntryPointIndex()
	{
		return mNextEntryPointIdx;
	}

	//get rid of all the entry points in this package. currently it does not check wether or not they are referenced elsewhere
	public void Unload()
	{
		// A package still loading is taken off the loader queue, while a loaded one drops its
		// entry points; both end unloaded.
		if (IsLoading())
		{
			PackageLoader pPackageLoader = FrameworkGlobals.GetInstance().mPackageLoader;
			pPackageLoader.RemovePackageFromQueue(this);
			SetLoadingState(unloaded);
		}
		else
		{
			// this will simply clear all the entry points.
			mEntryPoints = null;

			SetLoadingState(unloaded);
		}
	}

	public boolean IsLoaded()
	{
		return (GetLoadingState() == loaded);
	}

	public boolean IsLoading()
	{
		return (mLoadingState != loaded) && (mLoadingState != unloaded);
	}

	public static boolean gcOnLoadPackageEnabled = true;

	public static void SetGCOnLoadPackage(boolean allow)
	{
		gcOnLoadPackageEnabled = allow;
	}

	public boolean IsWriting()
	{
		return false;
	}

	public boolean IsReading()
	{
		return true;
	}

	public FlString GetFileName()
	{
		// The owning library's name when one is set, otherwise the internal filename.
		if (mLibrary == null)
		{
			return mInternalFilename;
		}

		return mLibrary.GetFileName();
	}

	public int GetFilePosition()
	{
		return mStream.GetPosition();
	}

	public Stream GetStream()
	{
		return mStream;
	}

	public void SetExternalMemoryStream(MemoryStream pExternalMemoryStream)
	{
	}

	public void SkipBytes(int numBytes)
	{
		mStream.Skip(numBytes);
	}

	public Object GetEntryPoint(int entryPointIndex/* = notInFile*/)
	{
		// The default index reads entry points in order by advancing mNextEntryPointIdx, which
		// SyncLoad resets to 0 once loading ends.
		if (entryPointIndex == notInFile)
			entryPointIndex = mNextEntryPointIdx++;

		return mEntryPoints[entryPointIndex];
	}

	public boolean GetEntryPoint(int entryPointIndex/* = notInFile*/, boolean[] flag)
	{
		// The array argument only selects the overload; the stored object must be the matching
		// wrapper type or the cast throws ClassCastException.
		return ((Boolean)(GetEntryPoint(entryPointIndex))).booleanValue();
	}

	public byte GetEntryPoint(int entryPointIndex/* = notInFile*/, byte[] flag)
	{
		return ((Byte)(GetEntryPoint(entryPointIndex))).byteValue();
	}

	public short GetEntryPoint(int entryPointIndex/* = notInFile*/, short[] flag)
	{
		return ((Short)(GetEntryPoint(entryPointIndex))).shortValue();
	}

	public int GetEntryPoint(int entryPointIndex/* = notInFile*/, int[] flag)
	{
		return ((Integer)(GetEntryPoint(entryPointIndex))).intValue();
	}

	public int GetEntryPointCount()
	{
		return mNumEntryPoints;
	}

	public Object SerializePointer(byte objectBound, boolean bStatic, boolean value)
	{
		return ReadObjectPointer(objectBound, bStatic, value);
	}

	public byte ReadByte()
	{
		return mStream.ReadByte();
	}

	public int ReadLong()
	{
		return mStream.ReadLong();
	}

	public boolean SerializeIntrinsic(boolean value)
	{
		ForceInline.v();
		// In every SerializeIntrinsic overload the argument only picks the type to read; its value
		// is ignored.
		return SerializeIntrinsicBool();
	}

	public boolean SerializeIntrinsicBool()
	{
		ForceInline.v();
		byte temp = ReadByte();
		return (temp != 0);
	}

	public F32 SerializeIntrinsic(F32 value)
	{
		return new F32(ReadLong());
	}

	public byte SerializeIntrinsic(byte value)
	{
		ForceInline.v();
		return SerializeIntrinsicByte();
	}

	public byte SerializeIntrinsicByte()
	{
		byte result;
		ForceInline.v();
		result = ReadByte();
		return result;
	}

	public short SerializeIntrinsic(short value)
	{
		ForceInline.v();
		return SerializeIntrinsicShort();
	}

	public short SerializeIntrinsicShort()
	{
		short result;
		ForceInline.v();
		result = SerializeShortWithEncoding();
		return result;
	}

	public int SerializeIntrinsic(int value)
	{
		ForceInline.v();
		return SerializeIntrinsicLong();
	}

	public int SerializeIntrinsicLong()
	{
		ForceInline.v();
		return ReadLong();
	}

	public boolean[] SerializeIntrinsics(boolean[] value, /*RealSize*/int count)
	{
		ForceInline.v();
		return SerializeIntrinsicsBools(count);
	}

	public byte[] SerializeIntrinsics(byte[] value, /*RealSize*/int count)
	{
		ForceInline.v();
		return SerializeIntrinsicsBytes(count);
	}

	public short[] SerializeIntrinsics(short[] value, /*RealSize*/int count)
	{
		ForceInline.v();
		return SerializeIntrinsicsShorts(count);
	}

	public int[] SerializeIntrinsics(int[] value, /*RealSize*/int count)
	{
		ForceInline.v();
		return SerializeIntrinsicsLongs(count);
	}

	public boolean[] SerializeIntrinsicsBools(/*RealSize*/int count)
	{
		byte tempArray[]= new byte[count * 1];

		mStream.Read(tempArray, 0, count * 1);

		boolean[] ar = new boolean[count];
		for (int i = 0; i < count; ++i)
		{
			ar[i] = (tempArray[i] != 0);
		}
		tempArray = null;
		return ar;
	}

	public byte[] SerializeIntrinsicsBytes(/*RealSize*/int count)
	{
		byte[] ar = new byte[count];
		mStream.Read(ar, 0, count);
		return ar;
	}

	public short[] SerializeIntrinsicsShorts(/*RealSize*/int count)
	{
		short[] ar = new short[count];
		for (int i = 0; i < count; ++i)
		{
			ar[i] = SerializeShortWithEncoding();
		}
		return ar;
	}

	public int[] SerializeIntrinsicsLongs(/*RealSize*/int count)
	{
		int l = 0;
		byte[] tempArray = new byte[count << 2];
		mStream.Read(tempArray, 0, count * 4);
		int[] ar = new int[count];
		for (int i = 0, k = tempArray.length; i < k;) {
			// The top byte needs no mask because shifting by 24 discards its sign extension; bytes
			// 00 00 01 00 give 256.
			ar[l] = (tempArray[i++]<<24)|((tempArray[i++]&0xFF)<<16)|((tempArray[i++]&0xFF)<<8)| (tempArray[i++]&0xFF);
			l++;
		}

		tempArray = null;

		return ar;
	}

	// Reads a short packed in up to three bytes; the low bit of each byte
	// tells whether another byte follows.
	public short SerializeShortWithEncoding()
	{
		// Bits 1 to 7 of the first byte are the low value bits. If its low bit is set, bits 1 to 7
		// of a second byte become value bits 7 to 13, and if that byte's low bit is set too, a
		// third byte fills bits 14 and up. Example: 03 04 gives 1 from the first byte, plus 0x04
		// shifted left by 6, which is 256, for 257. Bytes are signed, so a lone first byte of 0x80
		// or more gives a negative value.
		int valueInt = SerializeIntrinsic((byte)0);

		int value = valueInt >> 1;

		if ((valueInt & 1) != 0)
		{
			valueInt = SerializeIntrinsic((byte)valueInt);

			value = value & 0x007F | (valueInt << 6) & ~0x007F;

			if ((valueInt & 1) != 0)
			{
				value = value & 0x3FFF | (SerializeIntrinsic((byte)valueInt) << 13) & ~0x3FFF;
			}
		}

		return (short)value;
	}

	public Package[] GetPackageDependencies()
	{
		return mPackageDependencies;
	}

	public int GetNumPackageDependencies()
	{
		return mNumPackageDependencies;
	}

	public void StartLoading()
	{
		mLoadingState = initializingFileStream;
	}

	public void SyncLoad(LibraryStream sourceStream)
	{
		// Each stage runs when the state matches, so a call starting at initializingFileStream can
		// reach loaded in one pass; the stream is held only for the call.
		mStream = sourceStream;

		boolean compressed = false;

		if (GetLoadingState() == initializingFileStream)
		{
			compressed = SerializeIntrinsic(compressed);

			// A compressed package stops at uncompressing, and neither later block runs in this
			// call.
			if (compressed)
			{
				SetLoadingState(uncompressing);
			}
			else
			{
				SetLoadingState(initializingEntryPoints);
			}
		}

		int numEntryPoints = 0;

		if (GetLoadingState() == initializingEntryPoints)
		{
			// The dependency count is a four-byte int, but each dependency entry is a packed short
			// that is read and discarded.
			int numDependencies = SerializeIntrinsic(0);

			// skip the dependency entries
			for (int i = 0; i < numDependencies; ++i)
			{
				SerializeIntrinsic((short)0);
			}

			numEntryPoints = SerializeIntrinsic(numEntryPoints);

			SetNumEntryPoints(numEntryPoints);

			mNumInternalObjects = SerializeIntrinsic(mNumInternalObjects);

			// Holds inline objects in the order they are read, so later pointers can refer back to
			// them by number.
			mInternalObjects = new Object[mNumInternalObjects];

			mNextObjectNumber = 0;

			mLoadingEntryPointIndex = 0;

			SetLoadingState(loadingEntryPoints);
		}

		if (GetLoadingState() == loadingEntryPoints)
		{
			// numEntryPoints is local, so this loop reads entries only when the counts were read
			// earlier in the same call.
			for (; mLoadingEntryPointIndex < numEntryPoints; mLoadingEntryPointIndex++)
			{
				mEntryPoints[mLoadingEntryPointIndex] = SerializePointer((byte)0, true, true);
			}

			mNextEntryPointIdx = 0;

			// Internal objects are released here, so back-references resolve only during loading.
			mInternalObjects = null;

			SetLoadingState(loaded);

		}

		mStream = null;
	}

	public void LoadFromQueue()
	{
		// mLibrary must be set. Only a load at initializingFileStream seeks to this package's
		// offset in the library's position table; any other state continues from the stream's
		// current position.
		Library library = mLibrary;
		library.Open();

		LibraryStream libStream = library.mStream;

		if (GetLoadingState() == initializingFileStream)
		{
			libStream.SetPosition(library.mFilePositions[mFilePositionIndex]);
		}

		SyncLoad(libStream);

		if (gcOnLoadPackageEnabled)
		{
			Runtime.getRuntime().gc();
		}
	}

	public Object ReadObjectPointer(byte objectBound, boolean bStatic, boolean value)
	{
		short objectNumber = SerializeIntrinsic((short)0);

		Object pObject = null;

		if (objectNumber == 0)
		{
			pObject = ReadObject(objectBound, bStatic, value);
		}
		else if (objectNumber == 1)
		{
			pObject = null;
		}
		else
		{
			// Numbers from 2 on drop the two reserved values, then walk the dependencies in order
			// and skip null ones. With dependencies of 3 and 5 entry points, number 2 is the
			// first's entry 0, number 7 is the second's entry 2, and number 10 is this package's
			// internal object 0; numbers beyond all of these give null.
			objectNumber -= 2;

			int numPackages = mNumPackageDependencies;

			Package pDependentPackage = null;

			for (int i = 0; i < numPackages; ++i)
			{
				pDependentPackage = mPackageDependencies[i];

				if (pDependentPackage != null)
				{
					if (objectNumber < pDependentPackage.mNumEntryPoints)
					{
						return pDependentPackage.mEntryPoints[objectNumber];
					}
					else
					{
						objectNumber -= pDependentPackage.mNumEntryPoints;
					}
				}
			}

			if (objectNumber < mNumInternalObjects)
			{
				pObject = mInternalObjects[objectNumber];
			}
			else
			{
				pObject = null;
			}
		}

		return pObject;
	}

	public Object ReadObject(byte objectBound, boolean bStatic, boolean value)
	{
		byte objectType = objectBound;

		// Static pointers read the object's type byte from the stream; otherwise objectBound is
		// the type.
		if (bStatic == true)
		{
			objectType = SerializeIntrinsic(objectType);
		}

		// The number is reserved before ObjectReader reads the contents, so nested objects get
		// later numbers and the slots follow the order in which objects begin.
		int number = mNextObjectNumber++;

		return mInternalObjects[number] = ObjectReader.Read(this, objectType);
	}

	public boolean IsBeingUnloaded()
	{
		return mIsBeingUnloaded;
	}

	public byte GetLoadingState()
	{
		return mLoadingState;
	}

	public void SetLoadingState(byte loadingState)
	{
		mLoadingState = loadingState;
	}

	public void SetNumEntryPoints(int numEntryPoints)
	{
		mNumEntryPoints = numEntryPoints;
		// Replaces any existing entry points with an empty array of the new size.
		mEntryPoints = new Object[numEntryPoints];
	}

	// Reads "numBytes" bytes from the stream into "pBuffer" at "offset"
	public int ReadBufferAtOffset(byte[] pBuffer, int offset, int numBytes)
	{
		return mStream.Read(pBuffer, offset, numBytes);
	}

	public void Load()
	{
		Load(false);
	}

	public static Package[] InstArrayPackage(int argQuantity)
	{
		Package retour[] = new Package[argQuantity];

		// Each slot gets its own Package; the overloads below do the same in two and three
		// dimensions.
		for (int argis = 0; argis < argQuantity; argis++)
		{
			retour[argis] = new Package();
		}

		return retour;
	}

    public static Package[][] InstArrayPackage(int argQuantity1, int argQuantity2)
    {
        Package retour[][] = new Package[argQuantity1][];
        
        for (int argis = 0; argis < argQuantity1; argis++)
        {
            retour[argis] = new Package[argQuantity2];

            for (int justes = 0; justes < argQuantity2; justes++)
            {
                retour[argis][justes] = new Package();
            }
        }

        return retour;
    }

    public static Package[][][] InstArrayPackage(int argQuantity1, int argQuantity2, int argQuantity3)
    {
        Package retour[][][] = new Package[argQuantity1][][];
        
        for (int argis = 0; argis < argQuantity1; argis++)
        {
            retour[argis] = new Package[argQuantity2][];
            
            for (int justes = 0; justes < argQuantity2; justes++)
            {
                retour[argis][justes] = new Package[argQuantity3];
                
                for (int parfais = 0; parfais < argQuantity3; parfais++)
                {
                    retour[argis][justes][parfais] = new Package();
                }
            }
        }
        
        return retour;
    }
}
