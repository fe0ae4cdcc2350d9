package ca.lanredex.flight;

/**
 * A file of the application's data: the bytes of one record of the engine's
 * data store (FlDataStore), read whole when the file is opened for reading,
 * and written whole when a file opened for writing is closed.
 */
public class FileStream extends MemoryStream
{
	public static final byte modeRead = 0;
	public static final byte modeWrite = 1;

	public int mId;
	public byte mMode;
	public boolean mValid;

	/**
	 * @param size the size of the file, the size it is read or written at
	 */
	public FileStream(FlString path, byte mode, int size)
	{
		// The buffer has size bytes whatever the mode, and Close saves all of them.
		super(new byte[size]);
		mId = GetId(path);
		mMode = mode;
		FlDataStore store = FlDataStore.GetInstance();
		if (mode == modeWrite)
		{
			mValid = true;
		}
		else if (store.Exists(mId) && store.GetSize(mId) == size)
		{
			mValid = store.LoadByteArray(mId, mData, size) == size;
		}
	}

	/** the data store's record of a path */
	public static int GetId(FlString path)
	{
		// The low 8 bits of the path's Java hash, so there are 256 records and paths whose hashes
		// share those bits name the same one.
		return StringUtils.CreateJavaString(path).hashCode() & 0xFF;
	}

	public static boolean FileExists(FlString path)
	{
		return FlDataStore.GetInstance().Exists(GetId(path));
	}

	public boolean IsValid()
	{
		return mValid;
	}

	public void Close()
	{
		// Only a valid stream opened for writing is saved; after Close the stream is not valid, so
		// a second Close does nothing.
		if (mMode == modeWrite && mValid)
		{
			FlDataStore store = FlDataStore.GetInstance();
			store.SaveByteArray(mId, mData, mData.length);
			store.Commit();
		}
		mValid = false;
	}
}
