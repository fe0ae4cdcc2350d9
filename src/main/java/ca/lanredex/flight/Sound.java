package ca.lanredex.flight;

/**
 * The Sound class encapsulates sound data that is played by a SoundPlayer.
 * <br>
 * Sound can be of many formats (defined in {@link ca.lanredex.flight.SoundFormat SoundFormat}) 
 * and simply stores the related data.
 *
 * @see SoundFormat
 * @see SoundManager
 * @see SoundPlayer
 */
public class Sound
{

/*
 * Empty constructor for arrays creation
 */
public Sound()
{
	// Even an empty Sound owns an implementor, so getters never see a null one.
	mImplementor = new MMAPISoundImp();
}

/**
 * The constructor
 *  
 * @param data The blob containing the audio data
 * @param format The format of the audio data
 */
public Sound(Blob data, String format)
{
	mImplementor = new MMAPISoundImp();
	// The format is set before the data, the same order OnSerialize uses.
	SetSoundFormat(format);
	SetDataBlob(data);
}

//destructor
/*virtual*/ public void destruct()
{
}

public static Sound[] InstArraySound(int size) { Sound[] __arr = new Sound[size]; for (int __i = 0; __i < size; ++__i) { __arr[__i] = new Sound(); } return __arr; }
public static Sound[][] InstArraySound(int size0, int size1) { Sound[][] __arr = new Sound[size0][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySound(size1); } return __arr; }
public static Sound[][][] InstArraySound(int size0, int size1, int size2) { Sound[][][] __arr = new Sound[size0][][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySound(size1, size2); } return __arr; }


public final static byte typeNumber = 83;
public final static byte typeID = 83;
public byte GetTypeID() { return typeID; }
public static Class AsClass() { return null; }
public static Sound Cast(Object o, Sound/*dummy*/ dummy) {
    return (Sound)o;
}


/**
 * All sound state lives here; Sound only delegates.
 */
public MMAPISoundImp mImplementor;

/**
 * Returns a reference to the data blob of this Sound object.
 * 
 * @return Returns a reference to the data blob
 */
public Blob GetDataBlob()
{
	return mImplementor.GetDataBlob();
}

/*virtual*/ public void OnSerialize(Package myPackage)
{
	// The stream starts with a SoundFormat number, which is turned into a MIME type. A fresh
	// implementor replaces the old one, so any earlier format and data are dropped before the rest
	// is read.
	String format = ConvertSoundFormat(myPackage.SerializeIntrinsic(0));
	mImplementor = new MMAPISoundImp();
	mImplementor.SetSoundFormat(format);
	mImplementor.OnSerialize(myPackage);
}

/**
 * Gets the format of this sound.
 * 
 * @return Returns the format. If an "Unknown" content type is encountered, this method will 
 * return "Undefined".
 */
public String GetSoundFormat()
{
	return mImplementor.GetSoundFormat();
}

public void SetSoundFormat(String format)
{
	mImplementor.SetSoundFormat(format);
}

// Maps a SoundFormat value to its MIME type
public String ConvertSoundFormat(int index)
{
	// Spf, M4a, Pmd, Ogg, Unknown and any number outside this table map to "Undefined".
	switch(index)
	{
	case SoundFormat.Unknown:
		return "Undefined";	
	case SoundFormat.Midi:
		return "audio/midi";
	case SoundFormat.Spf:
		return "Undefined";
	case SoundFormat.Wave:
		return "audio/x-wav";
	case SoundFormat.M4a:
		return "Undefined";
	case SoundFormat.Mp3:
		return "audio/mpeg";
	case SoundFormat.Pmd:
		return "Undefined";
	case SoundFormat.Ogg:
		return "Undefined";
	case SoundFormat.Imy:
		return "text/x-imelody";
	case SoundFormat.Tone:
		return "audio/x-tone-seq";
	case SoundFormat.Amr:
		return "audio/amr";
	case SoundFormat.Aac:
		return "audio/aac";
	case SoundFormat.Qcp:
		return "audio/vnd.qcelp";
	case SoundFormat.Mmf:
		return "application/x-smaf";
	}
	return "Undefined";
}

/*
 * Sets the data blob of this Sound to the data passed.
 * 
 * @param data Audio data
 */
public void SetDataBlob(Blob data)
{
	mImplementor.SetDataBlob(data);
}

public final static boolean supportsDynamicSerialization = true;
}
