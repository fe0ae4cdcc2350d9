/*
 * Numbers the nineteen tuning entries of the fifth AI package as ids 0 to 18. The names and
 * positions mirror the other seven AI package classes, so a given index means the same setting in
 * each of them.
 */
package ca.lanredex.fuser;

public class RSRC_p5AIPackage
{
    
    public static final int p5AITight1_ID = 0;
    public static final int p5AITight2_ID = 1;
    public static final int p5AIPreflopAgg_ID = 2;
    public static final int p5AIFlopAgg_ID = 3;
    public static final int p5AICallSensitivity_ID = 4;
    public static final int p5AIBetSensitivity_ID = 5;
    public static final int p5AIRaiseSensitivity_ID = 6;
    public static final int p5AICheckRaiseSensitivity_ID = 7;
    /**
     * The minimum-threshold ids are 8, 9, 12 and 13, which do not form one contiguous block.
     */
    public static final int p5AIMinForCall_ID = 8;
    public static final int p5AIMinForCheckRaise_ID = 9;
    public static final int p5AIBluffTendency_ID = 10;
    public static final int p5AIMaxForBluff_ID = 11;
    public static final int p5AIMinForBet_ID = 12;
    public static final int p5AIMinForRaise_ID = 13;
    public static final int p5AIPreflopAllInTendency_ID = 14;
    public static final int p5AIFlopAllInTendency_ID = 15;
    public static final int p5AIPreflopBluffTendency_ID = 16;
    public static final int p5AIPreflopSlowplayTendency_ID = 17;
    public static final int p5AIMaxNbOfOpponentsToBluffAgainst_ID = 18;

}
