/*
 * Short codes naming audio formats, numbered 0 through 13. Sound reads one of these codes when it
 * deserializes, and its ConvertSoundFormat turns the code into a MIME type string.
 */
package ca.lanredex.flight;

/**
 * The SoundFormat class contains static members representing different 
 * sound formats.
 * <p>
 * The sound format maps to a MIME type.
 * 
 * @see Sound
 * @see SoundManager
 */
public class SoundFormat
{
	//Supported sound formats
	public static final short Wave = 0;
	public static final short Midi = 1;
	public static final short Spf = 2;
	public static final short Qcp = 3;
	public static final short Aac = 4;	
	public static final short Tone= 5;
	public static final short Mmf = 6;
	public static final short Imy = 7;
	public static final short Mp3 = 8;
	public static final short Pmd = 9;
	public static final short Amr = 10;
	public static final short M4a = 11;
	public static final short Ogg = 12;
	/**
	 * Unknown, Spf, M4a, Pmd, Ogg and any code outside 0 to 13 all map to "Undefined" in
	 * Sound.ConvertSoundFormat.
	 */
	public static final short Unknown = 13;	
	
public SoundFormat()
{
}



/**
 * Each slot gets a new instance rather than null; the two- and three-dimensional overloads build
 * each row by calling the overload of one lower rank.
 */
public static SoundFormat[] InstArraySoundFormat(int size) { SoundFormat[] __arr = new SoundFormat[size]; for (int __i = 0; __i < size; ++__i) { __arr[__i] = new SoundFormat(); } return __arr; }
public static SoundFormat[][] InstArraySoundFormat(int size0, int size1) { SoundFormat[][] __arr = new SoundFormat[size0][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySoundFormat(size1); } return __arr; }
public static SoundFormat[][][] InstArraySoundFormat(int size0, int size1, int size2) { SoundFormat[][][] __arr = new SoundFormat[size0][][]; for (int __i = 0; __i < size0; ++__i) { __arr[__i] = InstArraySoundFormat(size1, size2); } return __arr; }
}
