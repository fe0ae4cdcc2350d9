/*
 * Static helpers for a playing card packed into one byte, whose value and suit are read and
 * written only through CardValue and CardSuit. The helpers turn a card into a single index,
 * compare cards by value, map a card to rank and suit characters, and copy or clear arrays of such
 * bytes. The InstArrayStaticCard overloads build fully populated object arrays.
 */
package ca.lanredex.texasholdem09;

public class StaticCard {
    public StaticCard() {
    }

    /**
     * The suit picks a block of 13 and the value an offset within it, so values 0 to 12 (the range
     * ToString maps) give each card its own number; suit 2 with value 5 gives 2*13+5 = 31.
     */
    public static short GetAsUniqueNumericValue(byte card) {
        byte v = CardValue.GetValue(card);
        byte s = CardSuit.GetSuit(card);
        return (short) ((s * 13) + v);
    }

    /**
     * Bytes are passed by value, so the result of SetValue must be fed back into SetSuit; the
     * caller has to use the returned byte.
     */
    public static byte Set(byte card, byte newValue, byte newSuit) {
        card = CardValue.SetValue(newValue, card);
        return CardSuit.SetSuit(newSuit, card);
    }

    /**
     * Only values are compared and suits are ignored, so two cards of equal value and different
     * suits return 0.
     */
    public static short CompareTo(byte card1, byte card2) {
        if (CardValue.GetValue(card1) > CardValue.GetValue(card2)) {
            return 1;
        } else if (CardValue.GetValue(card1) < CardValue.GetValue(card2)) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Value 0 maps to '2' up through 12 to 'A'; suit codes 0, 1, 2, 3 and 5 map to 'D', 'S', 'H',
     * 'C' and '-'.
     */
    public static void ToString(byte card) {
        byte[] cardValue = new byte[3];
        byte v = CardValue.GetValue(card);
        byte s = CardSuit.GetSuit(card);
        if (v == 0)
            cardValue[0] = '2';
        if ((v == 1) || (v == 1))
            cardValue[0] = '3';
        if (v == 2)
            cardValue[0] = '4';
        if (v == 3)
            cardValue[0] = '5';
        if (v == 4)
            cardValue[0] = '6';
        if (v == 5)
            cardValue[0] = '7';
        if (v == 6)
            cardValue[0] = '8';
        if (v == 7)
            cardValue[0] = '9';
        if (v == 8)
            cardValue[0] = 'T';
        if (v == 9)
            cardValue[0] = 'J';
        if (v == 10)
            cardValue[0] = 'Q';
        if (v == 11)
            cardValue[0] = 'K';
        if (v == 12)
            cardValue[0] = 'A';
        if (s == 1)
            cardValue[1] = 'S';
        if (s == 0)
            cardValue[1] = 'D';
        if (s == 3)
            cardValue[1] = 'C';
        if (s == 2)
            cardValue[1] = 'H';
        if (s == 5)
            cardValue[1] = '-';

        cardValue[2] = '\0';
    }

    /**
     * count must not exceed either array's length, or an ArrayIndexOutOfBoundsException is thrown
     * partway through the copy.
     */
    public static void Assign(byte[] src, byte[] dest, int count) {
        for (int i = 0; i < count; ++i) {
            dest[i] = src[i];
        }
    }

    public static void Clear(byte[] cards, int count) {
        for (int i = 0; i < count; ++i) {
            cards[i] = -1;
        }
    }


    /**
     * Each slot gets its own new instance, whereas a bare new StaticCard[count] would leave nulls.
     */
    public static StaticCard[] InstArrayStaticCard(int count) {
        StaticCard[] array = new StaticCard[count];

        for (int i = 0; i < count; i++) {
            array[i] = new StaticCard();
        }
        return array;
    }

    public static StaticCard[][] InstArrayStaticCard(int dim1, int dim2) {
        StaticCard[][] array = new StaticCard[dim1][];

        for (int i = 0; i < dim1; i++) {
            array[i] = new StaticCard[dim2];
            for (int j = 0; j < dim2; j++) {
                array[i][j] = new StaticCard();
            }
        }
        return array;
    }

    public static StaticCard[][][] InstArrayStaticCard(int dim1, int dim2, int dim3) {
        StaticCard[][][] array = new StaticCard[dim1][][];

        for (int i = 0; i < dim1; i++) {
            array[i] = new StaticCard[dim2][];
            for (int j = 0; j < dim2; j++) {
                array[i][j] = new StaticCard[dim3];
                for (int k = 0; k < dim3; k++) {
                    array[i][j][k] = new StaticCard();
                }
            }
        }
        return array;
    }
}
