/*
 * Numbers the nineteen tuning entries of the seventh AI package as ids 0 to 18. The entries line
 * up one for one with the other AI package classes, so indices carry over unchanged between
 * packages.
 */
package ca.lanredex.fuser;

public class RSRC_p7AIPackage
{
    
    /**
     * Tight1 and Tight2 take ids 0 and 1, ahead of the two aggression entries at 2 and 3.
     */
    public static final int p7AITight1_ID = 0;
    public static final int p7AITight2_ID = 1;
    public static final int p7AIPreflopAgg_ID = 2;
    public static final int p7AIFlopAgg_ID = 3;
    public static final int p7AICallSensitivity_ID = 4;
    public static final int p7AIBetSensitivity_ID = 5;
    public static final int p7AIRaiseSensitivity_ID = 6;
    public static final int p7AICheckRaiseSensitivity_ID = 7;
    public static final int p7AIMinForCall_ID = 8;
    public static final int p7AIMinForCheckRaise_ID = 9;
    public static final int p7AIBluffTendency_ID = 10;
    public static final int p7AIMaxForBluff_ID = 11;
    public static final int p7AIMinForBet_ID = 12;
    public static final int p7AIMinForRaise_ID = 13;
    public static final int p7AIPreflopAllInTendency_ID = 14;
    public static final int p7AIFlopAllInTendency_ID = 15;
    public static final int p7AIPreflopBluffTendency_ID = 16;
    public static final int p7AIPreflopSlowplayTendency_ID = 17;
    public static final int p7AIMaxNbOfOpponentsToBluffAgainst_ID = 18;

}
