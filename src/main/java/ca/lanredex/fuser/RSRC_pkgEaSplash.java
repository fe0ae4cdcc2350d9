/*
 * Holds three int constants, 0 to 2, for a scene and its two softkey selections.
 */
package ca.lanredex.fuser;

public class RSRC_pkgEaSplash {
	public static final int eaSplashScene_ID = 0;
	public static final int eaSplashSelectSoftkeySelection_ID = 1;
	public static final int eaSplashClearSoftkeySelection_ID = 2;
};
