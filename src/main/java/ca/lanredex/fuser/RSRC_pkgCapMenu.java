/*
 * Numbers the eleven entries of the cap menu package as ids 0 to 10. They run from the scene and
 * its softkey selections, through the connecting text and message strings, to the softkey strings.
 */
package ca.lanredex.fuser;

public class RSRC_pkgCapMenu
{

    public static final int capMenuScene_ID = 0;
    public static final int capMenuSelectSoftkeySelection_ID = 1;
    public static final int capMenuClearSoftkeySelection_ID = 2;
    public static final int capMenuCenterTextConnecting_ID = 3;
    public static final int capErrorNoDemoMessageStringFull_ID = 4;
    public static final int capFailDemoMessageStringFull_ID = 5;
    public static final int capFailNoDemoMessageStringFull_ID = 6;
    /**
     * The exit, buy and play-demo softkey strings take ids 7 to 9, with the empty string last at
     * 10.
     */
    public static final int exitString_ID = 7;
    public static final int buySoftkeyString_ID = 8;
    public static final int playDemoSoftkeyString_ID = 9;
    public static final int emptyString_ID = 10;
        
}
