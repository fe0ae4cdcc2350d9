package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class SolitaireTest {

    @ClassRule
    public static ExternalResource phone = Phone.started();

    /** a game of the given kind, shuffled from the seed and dealt as the menus deal it */
    static Solitaire deal(int gameType, boolean tutorial, int seed) {
        // Replaced before dealing, so the shuffle depends only on the seed.
        GameCanvas.random = new Random(seed);
        GameLoop.startGame(gameType, tutorial);
        return GameLoop.game;
    }

    static Solitaire deal(int gameType, boolean tutorial) {
        return deal(gameType, tutorial, 7);
    }

    static Solitaire deal(int gameType) {
        return deal(gameType, false, 7);
    }

    /** frames until the cards are home and the game waits for a key, declining the tutorial that a first game offers */
    static void settle() {
        // 40 frames are 4 s of game time.
        Phone.frames(40);
        if (GameLoop.state == 9) {
            Phone.press(-7);
            Phone.frames(10);
        }
    }

    private static Card card(int rank, int suit) {
        return new Card(rank, suit, 0);
    }

    private static CardPile pile(Card... cards) {
        CardPile pile = new CardPile();
        for (Card card : cards) {
            pile.push(card);
        }
        return pile;
    }

    /** Empties every stack of the game; the cards are then laid out with put. */
    private static void clear(Solitaire game) {
        for (Pile pile : game.groups) {
            for (int s = 0; pile != null && s < pile.stackCount; s++) {
                // Only the counts are reset; the old card references stay in the arrays beyond
                // them.
                pile.stacks[s].count = 0;
            }
        }
    }

    /** Puts the game's card of that rank and suit face up on a stack. */
    private static void put(Solitaire game, int group, int stack, int rank, int suit) {
        // The game's own card object, so identity checks find it where it is put.
        Card card = game.cards.cards[game.cards.indexOf(rank, suit)];
        card.state = 1;
        // Where the card lies is recorded to match the stack it is pushed onto.
        card.cellIndex = group;
        card.pileIndex = stack;
        game.groups[group].stacks[stack].push(card);
    }

    @Test
    public void klondikeIsReadIntoItsPilesAndDealt() {
        Solitaire game = deal(0);
        assertTrue(game.groups[0] instanceof FoundationPile);
        assertTrue(game.groups[1] instanceof Waste);
        assertTrue(game.groups[2] instanceof Deck);
        assertTrue(game.groups[4] instanceof Tableau);
        assertEquals(4, game.groups[0].stackCount);
        // 52 - 28 cards on the seven columns leave 24, all face down.
        assertEquals(24, game.groups[2].stacks[0].count);
        assertEquals(24, game.groups[2].stacks[0].countFaceDown());
        Pile tableau = game.groups[4];
        for (int i = 0; i < 7; i++) {
            // Column i holds i + 1 cards, only its top one face up.
            assertEquals(i + 1, tableau.stacks[i].count);
            assertEquals(i, tableau.stacks[i].countFaceDown());
        }
        // KEY_UP GOTOUP DECK WASTE FOUNDATIONS
        Binding up = tableau.keyBindings[2];
        assertEquals(1, up.keyCode);
        assertEquals(5, up.action);
        assertEquals(2, up.target1);
        assertEquals(1, up.target2);
        assertEquals(0, up.target3);
    }

    @Test
    public void theTableauTakesARunOnlyOnTheNextHigherCardOfTheOtherColour() {
        Pile tableau = deal(0).groups[4];
        // ranks count from 0 for the ace; hearts 0 and diamonds 2 are red, spades 1 and clubs 3 black
        CardPile redSix = pile(card(5, 0));
        // A red six takes a black seven, not a red seven or a black eight; an empty column takes
        // only a king.
        assertTrue(tableau.placeRule.matchesAny(redSix, pile(card(6, 1))));
        assertFalse(tableau.placeRule.matchesAny(redSix, pile(card(6, 2))));
        assertFalse(tableau.placeRule.matchesAny(redSix, pile(card(7, 3))));
        assertFalse(tableau.placeRule.matchesAny(redSix, new CardPile()));
        assertTrue(tableau.placeRule.matchesAny(pile(card(12, 3)), new CardPile()));
        // a run is picked from the top down: each card one rank higher, of the other colour
        assertTrue(tableau.pickRule.matchesAny(pile(card(6, 3)), redSix));
        assertFalse(tableau.pickRule.matchesAny(pile(card(6, 2)), redSix));
    }

    @Test
    public void theFoundationsBuildUpBySuitFromTheAce() {
        Pile foundations = deal(0).groups[0];
        // Only an ace starts a foundation; a two follows only an ace of its suit.
        assertTrue(foundations.placeRule.matchesAny(pile(card(0, 2)), new CardPile()));
        assertFalse(foundations.placeRule.matchesAny(pile(card(1, 2)), new CardPile()));
        assertTrue(foundations.placeRule.matchesAny(pile(card(1, 2)), pile(card(0, 2))));
        assertFalse(foundations.placeRule.matchesAny(pile(card(1, 0)), pile(card(0, 2))));
        // A two-card pile is refused even though it builds in suit.
        assertFalse(foundations.placeRule.matchesAny(pile(card(1, 2), card(2, 2)), pile(card(0, 2))));
    }

    @Test
    public void anIllegalDropLeavesTheCardsHeldAndALegalOneMovesThem() {
        // Game type 4 deals 52 cards over eight columns: 7, 7, 7, 7, 6, 6, 6, 6.
        Solitaire game = deal(4);
        Pile tableau = game.groups[4];
        Card top = tableau.stacks[0].top();
        game.srcIndex = 0;
        assertTrue(tableau.moveTopCard());
        int target = -1;
        // The test relies on seed 7 dealing a column that refuses the card; otherwise target stays
        // -1.
        for (int i = 1; i < 8 && target == -1; i++) {
            if (!tableau.placeRule.matchesAny(game.heldCards, tableau.stacks[i])) {
                target = i;
            }
        }
        game.srcIndex = target;
        assertFalse(tableau.dropHeldCards(false, false));
        // The refused card is back on its column.
        assertSame(top, tableau.stacks[0].top());

        game.srcGroup = 6;
        game.srcIndex = 0;
        assertTrue(game.groups[6].dropHeldCards(false, false));
        assertSame(top, game.groups[6].stacks[0].top());
        // Column 0 goes from 7 cards to 6.
        assertEquals(6, tableau.stacks[0].count);
    }

    @Test
    public void undoPutsTheDealtCardBackOnTheDeck() {
        Solitaire game = deal(0);
        CardPile deck = game.groups[2].stacks[0];
        Card top = deck.top();
        game.srcGroup = 2;
        game.srcIndex = 0;
        // Selecting the deck turns its top card onto the waste, group 1.
        game.groups[2].onSelect();
        assertEquals(23, deck.count);
        assertSame(top, game.groups[1].stacks[0].top());

        game.undoLastMove();
        assertEquals(24, deck.count);
        assertSame(top, deck.top());
        assertEquals(0, game.groups[1].stacks[0].count);
        // Undo also takes the move out of the history.
        assertEquals(0, game.undoCount);
    }

    @Test
    public void aSavedGameIsContinuedCardForCard() {
        Solitaire saved = deal(7);
        GameLoop.menu.save();

        // the next start reads the saved options, and Continue restarts the saved game
        GameLoop.savedLevel = -1;
        // A new saver, so nothing is carried over from the one that saved.
        GameLoop.menu = new GameSaver();
        GameLoop.menu.restore();
        assertEquals(7, GameLoop.savedLevel);
        GameLoop.startSavedGame();
        Solitaire read = GameLoop.game;
        assertEquals(4, GameLoop.state);

        for (int g = 0; g < 8; g++) {
            if (saved.groups[g] == null) continue;
            for (int s = 0; s < saved.groups[g].stackCount; s++) {
                CardPile a = saved.groups[g].stacks[s];
                CardPile b = read.groups[g].stacks[s];
                assertEquals(a.count, b.count);
                for (int i = 0; i < a.count; i++) {
                    assertEquals(a.cards[i].suit, b.cards[i].suit);
                    assertEquals(a.cards[i].rank, b.cards[i].rank);
                    assertEquals(a.cards[i].state, b.cards[i].state);
                }
            }
        }
        // The foundation's held card is saved too.
        assertEquals(((FoundationPile) saved.groups[0]).heldCard.suit, ((FoundationPile) read.groups[0]).heldCard.suit);
    }

    @Test
    public void theHintFindsAndPlaysALegalMove() {
        Solitaire game = deal(0, false, 4); // a deal whose best move goes from column to column
        settle();
        Pile tableau = game.groups[4];
        Card moved = tableau.stacks[3].top();
        Card below = tableau.stacks[0].top();
        // The '0' key asks for the hint.
        Phone.press('0');
        Phone.frames(40);
        assertSame(moved, tableau.stacks[0].top());
        // Column 3 started with 4 cards.
        assertEquals(3, tableau.stacks[3].count);
        // one rank lower, of the other colour
        assertEquals(below.suit - 1, moved.suit);
        // Consecutive ranks always add to an odd number; this checks parity, not the exact
        // difference.
        assertEquals(1, (below.rank + moved.rank) & 1);
    }

    /** Klondike with the deck and the waste used up, each suit built to the jack and its queen on a king of the other colour */
    private static Solitaire klondikeWithOnlyTheFoundationsLeft() {
        Solitaire game = deal(0);
        clear(game);
        for (int suit = 0; suit < 4; suit++) {
            // Ranks 0 to 10, ace to jack, on the foundation of the same suit.
            for (int rank = 0; rank < 11; rank++) {
                put(game, 0, suit, rank, suit);
            }
            put(game, 4, suit, 12, suit);
            // suit ^ 1 turns hearts into spades and diamonds into clubs, so the queen is of the
            // other colour.
            put(game, 4, suit, 11, suit ^ 1);
        }
        return game;
    }

    @Test
    public void aKlondikeGameWithOnlyTheFoundationsLeftIsOfferedTheFinishAndIsWon() {
        // Statistics for game 0 are cleared, so the single win below counts from zero.
        GameLoop.progress[0] = 0;
        GameLoop.counts[0] = 0;
        Solitaire game = klondikeWithOnlyTheFoundationsLeft();
        settle();
        assertEquals(10, GameLoop.state);
        assertFalse(game.canFinish());

        Phone.press(-6); // yes, finish it
        // At most 600 frames while the finish plays out.
        Phone.framesWhile(4);
        assertTrue(game.canFinish());
        assertTrue(game.won);
        assertEquals(6, GameLoop.state);
        assertEquals(1, GameLoop.progress[0]);
        assertEquals(game.score, GameLoop.counts[0]);
    }

    @Test
    public void aGolfGameWithNoMoveLeftIsLost() {
        Solitaire game = deal(3);
        clear(game);
        // nines and tens on the columns, the deck used up, the other cards on the foundation and a five on top
        boolean[] onColumns = new boolean[52];
        for (int i = 0; i < 7; i++) {
            // i / 4 and i % 4 give ranks 8 and 9 (nine and ten): four nines, then three tens of
            // suits 0 to 2.
            put(game, 4, i, 8 + i / 4, i % 4);
            // rank * 4 + suit, the same index the next loop splits with / 4 and % 4.
            onColumns[(8 + i / 4) * 4 + i % 4] = true;
        }
        for (int card = 0; card < 52; card++) {
            // Card 16, rank 4 of suit 0 (a five), is held back to go on top last.
            if (!onColumns[card] && card != 4 * 4) {
                put(game, 0, 0, card / 4, card % 4);
            }
        }
        put(game, 0, 0, 4, 0);
        settle();
        assertEquals(5, GameLoop.state);
        assertTrue(game.won);
        assertFalse(game.canFinish());
    }

    /** Moves the menu's cursor to the item with that text, or that option, with the keys a player uses, and selects it. */
    private static void choose(int item) {
        Menu menu = GameLoop.board;
        // These three menus move sideways with '6'; the others move down with '8'.
        boolean sideways = menu.menuId == 0 || menu.menuId == 16 || menu.menuId == 5;
        // An item matches by its whole value or by its upper 16 bits; after 12 presses, whatever
        // is under the cursor is selected.
        for (int i = 0; i < 12 && menu.items[menu.cursor] != item && menu.items[menu.cursor] >> 16 != item; i++) {
            Phone.press(sideways ? '6' : '8');
        }
        Phone.press(-5);
        Phone.frames(20);
    }

    @Test
    public void aSlowerWinKeepsTheBestTimeAndTheResetInTheOptionsClearsTheStatistics() {
        GameLoop.progress[0] = 2;
        GameLoop.counts[0] = 1; // a best time that no game beats
        klondikeWithOnlyTheFoundationsLeft();
        settle();
        Phone.press(-6);
        Phone.framesWhile(4);
        // The win still counts: 2 becomes 3.
        assertEquals(3, GameLoop.progress[0]);
        assertEquals(1, GameLoop.counts[0]);

        Phone.press(-5); // past the win, to the main menu
        Phone.frames(20);
        choose(115); // Options
        choose(29); // Reset statistics
        choose(144); // Yes
        assertEquals(0, GameLoop.progress[0]);
        assertEquals(0, GameLoop.counts[0]);
    }

    @Test
    public void theTutorialStepsFromItsFirstMessageToItsEnd() {
        // Cleared so this deal counts as a first game.
        GameLoop.collected[0] = false;
        deal(0);
        Phone.frames(40);
        assertEquals(9, GameLoop.state); // a first game offers its tutorial
        Phone.press(-6);
        Solitaire tutorial = GameLoop.game;
        assertTrue(tutorial.hasMessages());
        assertEquals(0, tutorial.messageIndex);

        // At most 20 steps before the check below fails.
        for (int i = 0; i < 20 && GameLoop.state == 4; i++) {
            Phone.press(-5);
            Phone.frames(10);
        }
        assertEquals(7, GameLoop.state); // the tutorial is over
        assertEquals(tutorial.messageCount, tutorial.messageIndex);
        // 24 cards before the tutorial's last step, 23 after.
        assertEquals(23, tutorial.groups[2].stacks[0].count); // its last step dealt from the deck

        Phone.press(-5);
        assertEquals(4, GameLoop.state);
        // The game after the tutorial carries no messages.
        assertFalse(GameLoop.game.hasMessages());
    }

    @Test
    public void theThemesAreReadAndTheOneChosenInTheOptionsIsKept() {
        assertEquals(6, GameLoop.themeTotal);
        ThemeConfig emerald = GameLoop.themes[1];
        assertEquals("Emerald", emerald.resolveName().toString());
        assertEquals(132, emerald.colorGreen);
        assertEquals(5, emerald.count);

        GameLoop.restartLevel();
        Phone.frames(20);
        // The options cycle over themeTotal + 1 values, wrapping: two presses forward, modulo 7.
        int chosen = (GameLoop.startTheme + 2) % (GameLoop.themeTotal + 1);
        choose(115); // Options
        Phone.press('6'); // the theme after the next
        Phone.press('6');
        Phone.press(-7); // back to the main menu
        Phone.frames(20);
        assertEquals(chosen, GameLoop.startTheme);

        // read back as the next start reads it
        GameLoop.startTheme = -1;
        GameLoop.menu = new GameSaver();
        GameLoop.menu.restore();
        assertEquals(chosen, GameLoop.startTheme);
    }
}
