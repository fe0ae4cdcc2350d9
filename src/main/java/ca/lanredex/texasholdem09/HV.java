/*
 * Packs a hand value into one int and compares two such values. The low 4 bits hold the hand type,
 * and its numeric order from highCard (0) to royalStraightFlush (9) is the order of strength. Each
 * following 4-bit nibble holds one card value without suit, with card i at bits 4(i+1) to
 * 4(i+1)+3. Compare orders hands by type and, on a tie, walks the card nibbles from index 0.
 */
package ca.lanredex.texasholdem09;

public class HV {
    public static final byte highCard = 0;
    public static final byte pair = 1;
    public static final byte twoPairs = 2;
    public static final byte triple = 3;
    public static final byte straight = 4;
    public static final byte flush = 5;
    public static final byte fullHouse = 6;
    public static final byte four = 7;
    public static final byte straightFlush = 8;
    public static final byte royalStraightFlush = 9;
    public static final byte handTypeCount = 10;

    /**
     * Nibble width. Card i is shifted by (i + 1) * 4 because nibble 0 holds the type.
     */
    private static final short handCardOffset = 4;

    /**
     * Clears the target nibble before OR-ing in the value, so old and new bits never merge; index
     * 2 occupies bits 12 to 15.
     */
    public static final int InsertCardWithoutSuit(byte cardValue, int cardIndexInHand, int inHand) {
        inHand &= ~((0x0000000F) << (cardIndexInHand + 1) * handCardOffset);
        inHand |= ((CardValue.GetValue(cardValue)) << (cardIndexInHand + 1) * handCardOffset);

        return inHand;
    }

    /**
     * Masks, then shifts the nibble down: index 0 of hand 0x00000C51 gives 5.
     */
    public static final byte GetCardWithoutSuit(short cardIndex, int inHand) {
        int result = (inHand & (0x0000000F << (cardIndex + 1) * handCardOffset));
        result >>= ((cardIndex + 1) * handCardOffset);

        return (byte)result;
    }

    public static final byte GetType(int inHand) {
        return (byte)(inHand & (0x0000000F));
    }

    /**
     * Counts the leading card nibbles that break a tie between hands of the same type: five for
     * high card and flush, one for any straight, two for full house and four of a kind. Any type
     * outside 0 to 9 gives 0, so two such hands of equal type compare as equal.
     */
    public static final short GetNbSignificantCardsForHandTypeComparison(int inHand) {
        short result = 0;

        byte handType = GetType(inHand);

        switch (handType) {
            case HV.highCard: {
                result = 5;
                break;
            }
            case HV.pair: {
                result = 4;
                break;
            }
            case HV.twoPairs: {
                result = 3;
                break;
            }
            case HV.triple: {
                result = 3;
                break;
            }
            case HV.straight: {
                result = 1;
                break;
            }
            case HV.flush: {
                result = 5;
                break;
            }
            case HV.fullHouse: {
                result = 2;
                break;
            }
            case HV.four: {
                result = 2;
                break;
            }
            case HV.straightFlush: {
                result = 1;
                break;
            }
            case HV.royalStraightFlush: {
                result = 1;
                break;
            }
        }
        return result;
    }

    public static final short Compare(int inHandA, int inHandB) {
        short result = 0;

        byte typeA = GetType(inHandA);
        byte typeB = GetType(inHandB);

        if (typeA > typeB) {
            result = 1;
        } else if (typeA < typeB) {
            result = -1;
        } else {
            short CardIndex = 0;
            // typeA is passed as a hand; this works because GetType of it returns the same low
            // nibble.
            short stopCardLimit = GetNbSignificantCardsForHandTypeComparison(typeA);

            // The first index where CardValue.GetValue differs decides the sign, so earlier
            // nibbles must hold the more important cards.
            while (CardIndex < stopCardLimit) {

                byte valueA = CardValue.GetValue(GetCardWithoutSuit(CardIndex, inHandA));
                byte valueB = CardValue.GetValue(GetCardWithoutSuit(CardIndex, inHandB));

                if (valueA > valueB) {
                    result = 1;
                    break;
                }
                if (valueA < valueB) {
                    result = -1;
                    break;
                }
                CardIndex++;
            }

            if (CardIndex == stopCardLimit) {
                // if we're here, both hands have the same values at all
                // significant card spots
                result = 0;
            }
        }
        return result;
    }

    /**
     * These overloads fill one-, two- or three-dimensional arrays with new HV objects, allocating
     * nested rows separately.
     */
    public static HV[] InstArrayHV(int d0) {
        HV[] array = new HV[d0];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new HV();
        }
        return array;
    }

    public static HV[][] InstArrayHV(int d0, int d1) {
        HV[][] array = new HV[d0][];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new HV[d1];
            for (int i1 = 0; i1 < d1; i1++) {
                array[i0][i1] = new HV();
            }
        }

        return array;
    }

    public static HV[][][] InstArrayHV(int d0, int d1, int d2) {
        HV[][][] array = new HV[d0][][];
        for (int i0 = 0; i0 < d0; i0++) {
            array[i0] = new HV[d1][];
            for (int i1 = 0; i1 < d1; i1++) {
                array[i0][i1] = new HV[d2];
                for (int i2 = 0; i2 < d2; i2++) {
                    array[i0][i1][i2] = new HV();
                }
            }
        }

        return array;
    }
}
