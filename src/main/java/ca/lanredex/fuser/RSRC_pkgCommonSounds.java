/*
 * Holds four int constants, 0 to 3, whose values do not follow the size order in their names.
 */
package ca.lanredex.fuser;

public class RSRC_pkgCommonSounds {

	public static final int inGameWinSmall_ID = 0;
	public static final int stackCounterBig_ID = 1;
	public static final int stackCounterSmall_ID = 2;
	public static final int stackCounterMedium_ID = 3;

};
