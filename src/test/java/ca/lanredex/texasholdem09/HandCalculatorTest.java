/*
 * Checks HandCalculator's best-hand value: every hand type out of seven cards, the ace as the low
 * card of a straight, the kicker of four of a kind, and the incremental path. In the incremental
 * path the board is set once and each pair of new cards is scored against it. Cards are encoded
 * with the value in the low four bits and the suit above them. HV decodes a hand value into its
 * type and its cards without suit.
 */
package ca.lanredex.texasholdem09;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HandCalculatorTest {

    // a card is its value (0 for a two ... 12 for an ace) and its suit times 16
    private static byte card(int value, int suit) {
        // Shift binds tighter than |, so a queen (10) of suit 2 is 10 | 32 = 42.
        return (byte) (value | suit << 4);
    }

    private static int bestHand(int... valueSuitPairs) {
        // An odd count of arguments loses its last unpaired number, since length / 2 rounds down.
        byte[] cards = new byte[valueSuitPairs.length / 2];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = card(valueSuitPairs[2 * i], valueSuitPairs[2 * i + 1]);
        }
        return new HandCalculator().GetBestHandValue(cards, cards.length);
    }

    @Test
    public void ranksEachKindOfHandOutOfSevenCards() {
        // Ace (12) down to ten (8), all of suit 0, with two stray cards of other suits.
        assertEquals(HV.royalStraightFlush, HV.GetType(bestHand(12, 0, 11, 0, 10, 0, 9, 0, 8, 0, 1, 1, 2, 2)));
        assertEquals(HV.straightFlush, HV.GetType(bestHand(7, 2, 6, 2, 5, 2, 4, 2, 3, 2, 12, 1, 12, 3)));
        assertEquals(HV.four, HV.GetType(bestHand(5, 0, 5, 1, 5, 2, 5, 3, 12, 0, 1, 1, 2, 2)));
        assertEquals(HV.fullHouse, HV.GetType(bestHand(5, 0, 5, 1, 5, 2, 9, 3, 9, 0, 1, 1, 2, 2)));
        assertEquals(HV.flush, HV.GetType(bestHand(0, 1, 3, 1, 6, 1, 9, 1, 11, 1, 10, 2, 8, 3)));
        assertEquals(HV.straight, HV.GetType(bestHand(8, 0, 7, 1, 6, 2, 5, 3, 4, 0, 4, 1, 0, 2)));
        assertEquals(HV.triple, HV.GetType(bestHand(5, 0, 5, 1, 5, 2, 9, 3, 11, 0, 1, 1, 2, 2)));
        assertEquals(HV.twoPairs, HV.GetType(bestHand(5, 0, 5, 1, 9, 2, 9, 3, 11, 0, 1, 1, 2, 2)));
        assertEquals(HV.pair, HV.GetType(bestHand(5, 0, 5, 1, 9, 2, 7, 3, 11, 0, 1, 1, 2, 2)));
        assertEquals(HV.highCard, HV.GetType(bestHand(0, 0, 2, 1, 4, 2, 6, 3, 8, 0, 10, 1, 11, 2)));
    }

    @Test
    public void theAceAlsoCountsAsTheLowestCardOfAStraight() {
        // Ace, two, three, four and five (values 12, 0, 1, 2, 3), plus a jack and a queen that
        // make no straight.
        int hand = bestHand(12, 0, 0, 1, 1, 2, 2, 3, 3, 0, 9, 1, 10, 2);
        assertEquals(HV.straight, HV.GetType(hand));
        assertEquals(3, HV.GetCardWithoutSuit((short) 0, hand)); // a five high straight
    }

    @Test
    public void theKickerOfFourOfAKindIsTheBestOtherCard() {
        int hand = bestHand(5, 0, 5, 1, 5, 2, 5, 3, 12, 0, 11, 1, 2, 2);
        // Card 0 is the value of the four, 5; card 1 is the ace (12), chosen over the king (11)
        // also present.
        assertEquals(5, HV.GetCardWithoutSuit((short) 0, hand));
        assertEquals(12, HV.GetCardWithoutSuit((short) 1, hand));
    }

    @Test
    public void handValueForNewHoleCardsMatchesTheWholeHandAndLeavesTheBoardAsItWas() {
        byte[] board = { card(5, 0), card(5, 1), card(9, 2), card(2, 3), card(11, 0) };
        HandCalculator calculator = new HandCalculator();
        // Board of two sevens (5), a jack (9), a four (2) and a king (11).
        calculator.InitBestHandValueComputation(board, board.length);
        int withNines = calculator.GetBestHandValueForNewCards(new byte[] { card(9, 0), card(9, 1) });
        int withFives = calculator.GetBestHandValueForNewCards(new byte[] { card(5, 2), card(0, 1) });
        // With both new nines there are three nines and two sevens, a full house. The same value
        // comes from scoring all seven cards at once.
        assertEquals(bestHand(5, 0, 5, 1, 9, 2, 2, 3, 11, 0, 9, 0, 9, 1), withNines);
        assertEquals(HV.fullHouse, HV.GetType(withNines));
        // The third seven and a two give only three of a kind, with no nines, so the earlier call
        // left the board unchanged.
        assertEquals(HV.triple, HV.GetType(withFives));
    }
}
