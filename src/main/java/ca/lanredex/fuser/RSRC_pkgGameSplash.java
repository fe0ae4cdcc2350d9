/*
 * Holds three int constants, 0 to 2, for a splash scene and its two softkey selections.
 */
package ca.lanredex.fuser;

public class RSRC_pkgGameSplash {
	public static final int gameSplashScene_ID = 0;
	public static final int gameSplashSelectSoftkeySelection_ID = 1;
	public static final int gameSplashClearSoftkeySelection_ID = 2;
};
