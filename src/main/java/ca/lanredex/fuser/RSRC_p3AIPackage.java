/*
 * Numbers the nineteen tuning entries of the third AI package as ids 0 to 18. It keeps the shared
 * layout of all eight AI package classes, so the same id refers to the same setting in each of
 * them.
 */
package ca.lanredex.fuser;

public class RSRC_p3AIPackage
{
    
    public static final int p3AITight1_ID = 0;
    public static final int p3AITight2_ID = 1;
    public static final int p3AIPreflopAgg_ID = 2;
    public static final int p3AIFlopAgg_ID = 3;
    public static final int p3AICallSensitivity_ID = 4;
    public static final int p3AIBetSensitivity_ID = 5;
    public static final int p3AIRaiseSensitivity_ID = 6;
    public static final int p3AICheckRaiseSensitivity_ID = 7;
    public static final int p3AIMinForCall_ID = 8;
    public static final int p3AIMinForCheckRaise_ID = 9;
    /**
     * The bluff entries are spread out: 10 and 11 here, and 16 and 18 further down.
     */
    public static final int p3AIBluffTendency_ID = 10;
    public static final int p3AIMaxForBluff_ID = 11;
    public static final int p3AIMinForBet_ID = 12;
    public static final int p3AIMinForRaise_ID = 13;
    public static final int p3AIPreflopAllInTendency_ID = 14;
    public static final int p3AIFlopAllInTendency_ID = 15;
    public static final int p3AIPreflopBluffTendency_ID = 16;
    public static final int p3AIPreflopSlowplayTendency_ID = 17;
    public static final int p3AIMaxNbOfOpponentsToBluffAgainst_ID = 18;
    
}
