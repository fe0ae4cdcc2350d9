package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class SolitaireTest {

    @Before
    public void screen() {
        setUp();
    }

    /** the screen, the game files' vocabulary and the shuffle that GameCanvas and GameLoop set up */
    static void setUp() {
        GameLoop.screenWidth = 176;
        GameLoop.screenHeight = 208;
        GameLoop.settings = new SymbolTable();
        GameCanvas.random = new Random(7);
    }

    static Solitaire deal(int gameType) {
        return deal(gameType, false);
    }

    /** a game of the given kind, read from its definition and dealt as Solitaire.startGame deals it */
    static Solitaire deal(int gameType, boolean tutorial) {
        Solitaire game = new Solitaire(gameType);
        GameLoop.game = game;
        game.cards.reset(gameType);
        if (tutorial) {
            game.loadTutorial();
        }
        for (int i = 0; i < 8; i++) {
            if (game.groups[i] != null) {
                game.groups[i].deal();
            }
        }
        game.srcGroup = 4;
        game.srcIndex = 0;
        return game;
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

    @Test
    public void klondikeIsReadIntoItsPilesAndDealt() {
        Solitaire game = deal(0);
        assertTrue(game.groups[0] instanceof FoundationPile);
        assertTrue(game.groups[1] instanceof Waste);
        assertTrue(game.groups[2] instanceof Deck);
        assertTrue(game.groups[4] instanceof Tableau);
        assertEquals(4, game.groups[0].stackCount);
        assertEquals(24, game.groups[2].stacks[0].count);
        assertEquals(24, game.groups[2].stacks[0].countFaceDown());
        Pile tableau = game.groups[4];
        for (int i = 0; i < 7; i++) {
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
        assertTrue(foundations.placeRule.matchesAny(pile(card(0, 2)), new CardPile()));
        assertFalse(foundations.placeRule.matchesAny(pile(card(1, 2)), new CardPile()));
        assertTrue(foundations.placeRule.matchesAny(pile(card(1, 2)), pile(card(0, 2))));
        assertFalse(foundations.placeRule.matchesAny(pile(card(1, 0)), pile(card(0, 2))));
        assertFalse(foundations.placeRule.matchesAny(pile(card(1, 2), card(2, 2)), pile(card(0, 2))));
    }

    @Test
    public void anIllegalDropLeavesTheCardsHeldAndALegalOneMovesThem() {
        Solitaire game = deal(4);
        Pile tableau = game.groups[4];
        Card top = tableau.stacks[0].top();
        game.srcIndex = 0;
        assertTrue(tableau.moveTopCard());
        int target = -1;
        for (int i = 1; i < 8 && target == -1; i++) {
            if (!tableau.placeRule.matchesAny(game.heldCards, tableau.stacks[i])) {
                target = i;
            }
        }
        game.srcIndex = target;
        assertFalse(tableau.dropHeldCards(false, false));
        assertSame(top, tableau.stacks[0].top());

        game.srcGroup = 6;
        game.srcIndex = 0;
        assertTrue(game.groups[6].dropHeldCards(false, false));
        assertSame(top, game.groups[6].stacks[0].top());
        assertEquals(6, tableau.stacks[0].count);
    }

    @Test
    public void undoPutsTheDealtCardBackOnTheDeck() {
        Solitaire game = deal(0);
        CardPile deck = game.groups[2].stacks[0];
        Card top = deck.top();
        game.srcGroup = 2;
        game.srcIndex = 0;
        game.groups[2].onSelect();
        assertEquals(23, deck.count);
        assertSame(top, game.groups[1].stacks[0].top());

        game.undoLastMove();
        assertEquals(24, deck.count);
        assertSame(top, deck.top());
        assertEquals(0, game.groups[1].stacks[0].count);
        assertEquals(0, game.undoCount);
    }

    @Test
    public void aSavedGameReadsBackCardForCard() {
        Solitaire saved = deal(7);
        GameLoop.menu = new GameSaver();
        GameLoop.menu.save();

        GameLoop.savedLevel = -1;
        GameLoop.menu = new GameSaver();
        GameLoop.menu.restore();
        assertEquals(7, GameLoop.savedLevel);
        Solitaire read = new Solitaire(GameLoop.savedLevel);
        GameLoop.game = read;
        GameLoop.menu.readGame();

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
        assertEquals(((FoundationPile) saved.groups[0]).heldCard.suit, ((FoundationPile) read.groups[0]).heldCard.suit);
    }
}
