/*
 * Opens a library stream from a file name and reads its header into a table of file positions, one
 * per package. NewPackage hands out indices into that table. The constructor copies the name and
 * calls Open, which builds the stream only when none exists and then runs Init. Close releases the
 * stream but closes it only when the library created it.
 */
package ca.lanredex.flight;

public class Library
{

    public static Library Cast(Object o, Library library)
    {
        return (Library)o;
    }

    public void OnSerialize(Package pkg)
    {
    }

    public Library(FlString filename)
    {
        mFilePositions = null;
        mFilename = new FlString(filename);
        Open();
    }

    public void destruct()
    {
        mFilePositions = null;
        if(!mUserAllocatedStream)
            mStream = null;
    }

    /**
     * Nothing is read here; the package only records this library and index i, which is not
     * checked against the package count.
     */
    public Package NewPackage(int i)
    {
        Package pkg = new Package();
        pkg.mLibrary = this;
        pkg.mFilePositionIndex = (short)i;
        return pkg;
    }

    public int GetPackageCount()
    {
        return mNumFilePositions;
    }

    /**
     * Reads the header in this order: an int that is discarded, the library size, a short package
     * count, then that many int positions. The array gets one extra slot past the count, left at
     * zero.
     */
    public void Init()
    {
        Package pkg = new Package();
        pkg.StartImmediateStreamReading(mStream);
        pkg.SerializeIntrinsic(0);
        mLibrarySize = 0;
        int i = mLibrarySize;
        mLibrarySize = pkg.SerializeIntrinsic(i);
        mNumFilePositions = (short)pkg.SerializeIntrinsic((short)0);
        mFilePositions = new int[mNumFilePositions + 1];
        for(short index = 0; index < mNumFilePositions; index++)
            mFilePositions[index] = pkg.SerializeIntrinsic(0);

    }

    public void ManageLicense(byte state)
    {
    }

    /**
     * The reference is dropped in both cases, so IsValid then returns false and Open can build a
     * new stream.
     */
    public void Close()
    {
        if(!mUserAllocatedStream)
        {
            if(mStream != null)
                mStream.Close();
            mStream = null;
        } else
        {
            mStream = null;
        }
    }

    public boolean IsValid()
    {
        if(mStream == null)
            return false;
        return mStream.IsValid();
    }

    public FlString GetFileName()
    {
        return mFilename;
    }

    public void Open()
    {
        if(mStream == null)
        {
            mStream = new LibraryStream(mFilename);
            FirstTimeStreamInitialization();
        }
    }

    public byte GetFileErrorState()
    {
        return 0;
    }

    public byte GetLicenseState()
    {
        return 0;
    }

    public void FirstTimeStreamInitialization()
    {
        if(GetFileErrorState() == 0)
            Init();
    }

    public static final byte typeNumber = -1;
    public static final byte typeID = 127;
    public static final boolean supportsDynamicSerialization = false;
    public LibraryStream mStream;
    public FlString mFilename;
    public boolean mUserAllocatedStream;
    public int mLibrarySize;
    public int mFilePositions[];
    public short mNumFilePositions;
}
