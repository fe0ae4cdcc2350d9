/*
 * Holds four int constants, 0 to 3: a menu scene, its select and clear softkey selections, and a
 * selector.
 */
package ca.lanredex.fuser;

public class RSRC_pkgEnableSound {
	public static final int enableSoundMenuScene_ID = 0;
	public static final int enableSoundSelectSoftkeySelection_ID = 1;
	public static final int enableSoundClearSoftkeySelection_ID = 2;
	public static final int enableSoundSelector_ID = 3;
};
