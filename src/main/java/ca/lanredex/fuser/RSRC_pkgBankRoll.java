/*
 * Numbers the five entries of the bankroll package as ids 0 to 4: three viewports, one amount text
 * and one bitmap map.
 */
package ca.lanredex.fuser;

public class RSRC_pkgBankRoll
{

    public static final int bankRollViewport_ID = 0;
    public static final int bankRollTextViewport_ID = 1;
    public static final int bankRollAmountText_ID = 2;
    public static final int menuBankRollBackgroundViewport_ID = 3;
    public static final int menuBankRollBitmapMap_ID = 4;

}
