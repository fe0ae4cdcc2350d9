/*
 * Deals each listed game type with its tutorial, as SolitaireTest.deal does with seed 7. It checks
 * that there is exactly one tutorial message with at least one arrow or move, that each of the 52
 * cards sits once across the eight groups, and that the tableau has the expected stack count. That
 * tableau is group 4, or group 5 when group 4 is null. The test class runs under MIDletRunner, and
 * the phone is started once for the whole class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;

/** Each game's shipped definition deals the whole deck into its layout, and its tutorial reads. */
@RunWith(MIDletRunner.class)
public class GameDefinitionsTest {

    @ClassRule
    public static ExternalResource phone = Phone.started();

    private static void dealsTheDeck(int gameType, int tableauStacks) {
        Solitaire game = SolitaireTest.deal(gameType, true);
        assertEquals(1, game.messageCount);
        assertFalse(game.messages[0].arrowCount + game.messages[0].moveCount == 0);
        boolean[] seen = new boolean[52];
        int dealt = 0;
        // Null groups are skipped by the pile != null check on the stack loop.
        for (int g = 0; g < 8; g++) {
            Pile pile = game.groups[g];
            for (int s = 0; pile != null && s < pile.stackCount; s++) {
                for (int i = 0; i < pile.stacks[s].count; i++) {
                    int id = pile.stacks[s].cards[i].deckId;
                    // With 52 slots, 52 cards without any repeat means each deck id appears
                    // exactly once.
                    assertFalse(seen[id]);
                    seen[id] = true;
                    dealt++;
                }
            }
        }
        assertEquals(52, dealt);
        int stacks = game.groups[4] != null ? game.groups[4].stackCount : game.groups[5].stackCount;
        assertEquals(tableauStacks, stacks);
    }

    /**
     * Each deal gets 5000 ms, so a deal that never ends fails instead of hanging the run.
     */
    @Test(timeout = 5000) public void pyramid() { dealsTheDeck(1, 7); }
    @Test(timeout = 5000) public void yukon() { dealsTheDeck(2, 7); }
    @Test(timeout = 5000) public void golf() { dealsTheDeck(3, 7); }
    @Test(timeout = 5000) public void freecell() { dealsTheDeck(4, 8); }
    @Test(timeout = 5000) public void wasp() { dealsTheDeck(5, 7); }
    @Test(timeout = 5000) public void peaks() { dealsTheDeck(6, 7); }
    @Test(timeout = 5000) public void canfield() { dealsTheDeck(7, 4); }
    @Test(timeout = 5000) public void spiderette() { dealsTheDeck(8, 7); }
    @Test(timeout = 5000) public void eliminator() { dealsTheDeck(9, 6); }
    @Test(timeout = 5000) public void easthaven() { dealsTheDeck(10, 7); }
    @Test(timeout = 5000) public void bakersDozen() { dealsTheDeck(11, 7); }
}
