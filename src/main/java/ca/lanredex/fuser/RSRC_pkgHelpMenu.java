/*
 * Holds fourteen int constants numbered 0 to 13. Values 0 to 4 name the help menu's scene, softkey
 * selections, scroller and horizontal selector, and the rest name content strings.
 */
package ca.lanredex.fuser;

public class RSRC_pkgHelpMenu {
	public static final int helpMenuScene_ID = 0;
	public static final int helpMenuSelectSoftkeySelection_ID = 1;
	public static final int helpMenuClearSoftkeySelection_ID = 2;
	public static final int helpMenuScroller_ID = 3;
	public static final int helpMenuHorizontalSelector_ID = 4;
	/**
	 * The content strings run from 5 through 13 in this listed order, so a new page would take 14.
	 */
	public static final int howToPlayContentExportedString_ID = 5;
	public static final int careerModeContentExportedString_ID = 6;
	public static final int modifiedControlsContentString_ID = 7;
	public static final int statisticsContentExportedString_ID = 8;
	public static final int gameOptionsAllContentString_ID = 9;
	public static final int handRankingContentExportedString_ID = 10;
	public static final int aboutContentLegalString_ID = 11;
	public static final int aboutContentCreditsExportedString_ID = 12;
	public static final int practiceModeContentString_ID = 13;

};
