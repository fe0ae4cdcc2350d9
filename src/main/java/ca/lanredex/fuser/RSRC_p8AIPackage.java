/*
 * Numbers the nineteen tuning entries of the eighth AI package as ids 0 to 18. The layout matches
 * the other seven AI package classes, so the same id refers to the same setting in each of them.
 */
package ca.lanredex.fuser;

public class RSRC_p8AIPackage
{
    
    public static final int p8AITight1_ID = 0;
    public static final int p8AITight2_ID = 1;
    public static final int p8AIPreflopAgg_ID = 2;
    public static final int p8AIFlopAgg_ID = 3;
    public static final int p8AICallSensitivity_ID = 4;
    public static final int p8AIBetSensitivity_ID = 5;
    public static final int p8AIRaiseSensitivity_ID = 6;
    public static final int p8AICheckRaiseSensitivity_ID = 7;
    public static final int p8AIMinForCall_ID = 8;
    public static final int p8AIMinForCheckRaise_ID = 9;
    public static final int p8AIBluffTendency_ID = 10;
    public static final int p8AIMaxForBluff_ID = 11;
    public static final int p8AIMinForBet_ID = 12;
    public static final int p8AIMinForRaise_ID = 13;
    public static final int p8AIPreflopAllInTendency_ID = 14;
    public static final int p8AIFlopAllInTendency_ID = 15;
    public static final int p8AIPreflopBluffTendency_ID = 16;
    public static final int p8AIPreflopSlowplayTendency_ID = 17;
    /**
     * This is the last entry of the AI package with the highest id in PACKAGE_ID, which is 16.
     */
    public static final int p8AIMaxNbOfOpponentsToBluffAgainst_ID = 18;

}
