/*
 * Numbers the nineteen tuning entries of the fourth AI package as ids 0 to 18. The layout is
 * identical to the other AI package classes apart from the p4 prefix, so swapping packages changes
 * no indices.
 */
package ca.lanredex.fuser;

public class RSRC_p4AIPackage
{

    public static final int p4AITight1_ID = 0;
    public static final int p4AITight2_ID = 1;
    public static final int p4AIPreflopAgg_ID = 2;
    public static final int p4AIFlopAgg_ID = 3;
    public static final int p4AICallSensitivity_ID = 4;
    public static final int p4AIBetSensitivity_ID = 5;
    public static final int p4AIRaiseSensitivity_ID = 6;
    public static final int p4AICheckRaiseSensitivity_ID = 7;
    public static final int p4AIMinForCall_ID = 8;
    public static final int p4AIMinForCheckRaise_ID = 9;
    public static final int p4AIBluffTendency_ID = 10;
    public static final int p4AIMaxForBluff_ID = 11;
    public static final int p4AIMinForBet_ID = 12;
    public static final int p4AIMinForRaise_ID = 13;
    /**
     * The all-in entries are 14 and 15, with preflop before flop, as in every AI package class.
     */
    public static final int p4AIPreflopAllInTendency_ID = 14;
    public static final int p4AIFlopAllInTendency_ID = 15;
    public static final int p4AIPreflopBluffTendency_ID = 16;
    public static final int p4AIPreflopSlowplayTendency_ID = 17;
    public static final int p4AIMaxNbOfOpponentsToBluffAgainst_ID = 18;
        
}
