/*
 * Numbers the nineteen tuning entries of the first AI package as ids 0 to 18, with no gaps. Every
 * RSRC_ AI package class lists the same names in the same order and differs only in the prefix.
 * One index therefore selects the matching setting in any of the eight AI packages.
 */
package ca.lanredex.fuser;

public class RSRC_p1AIPackage
{

    public static final int p1AITight1_ID = 0;
    public static final int p1AITight2_ID = 1;
    public static final int p1AIPreflopAgg_ID = 2;
    public static final int p1AIFlopAgg_ID = 3;
    public static final int p1AICallSensitivity_ID = 4;
    public static final int p1AIBetSensitivity_ID = 5;
    public static final int p1AIRaiseSensitivity_ID = 6;
    public static final int p1AICheckRaiseSensitivity_ID = 7;
    public static final int p1AIMinForCall_ID = 8;
    public static final int p1AIMinForCheckRaise_ID = 9;
    public static final int p1AIBluffTendency_ID = 10;
    public static final int p1AIMaxForBluff_ID = 11;
    public static final int p1AIMinForBet_ID = 12;
    public static final int p1AIMinForRaise_ID = 13;
    public static final int p1AIPreflopAllInTendency_ID = 14;
    public static final int p1AIFlopAllInTendency_ID = 15;
    public static final int p1AIPreflopBluffTendency_ID = 16;
    public static final int p1AIPreflopSlowplayTendency_ID = 17;
    /**
     * The highest id is 18, so the package holds 19 entries.
     */
    public static final int p1AIMaxNbOfOpponentsToBluffAgainst_ID = 18;
        
}
