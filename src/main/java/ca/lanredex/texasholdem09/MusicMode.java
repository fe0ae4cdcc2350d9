/*
 * Holds the music mode values off 0, on 1 and auto 2 as int constants, plus array factories that
 * fill every slot, at each nesting level, with a new instance.
 */
package ca.lanredex.texasholdem09;

public class MusicMode {
	//>>> Consts
	public static final int modeOff = 0;
	public static final int modeOn = 1;
	public static final int modeAuto = 2;
	
	//>>> Operations
	public static MusicMode[] InstArrayMusicMode(int length) { MusicMode[] res = new MusicMode[length]; for(int __i = 0; __i < length; ++__i) { res[__i] = new MusicMode(); } return res; }
    public static MusicMode[][] InstArrayMusicMode(int length, int length2) { MusicMode[][] res = new MusicMode[length][]; for(int __i = 0; __i < length; ++__i) { res[__i] = InstArrayMusicMode(length2); } return res; }
    public static MusicMode[][][] InstArrayMusicMode(int length, int length2, int length3) { MusicMode[][][] res = new MusicMode[length][][]; for(int __i = 0; __i < length; ++__i) { res[__i] = InstArrayMusicMode(length2, length3); } return res; }
    
}
