package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class SolitaireTest {

    @Before
    public void screen() {
        GameLoop.screenWidth = 176;
        GameLoop.screenHeight = 208;
        GameLoop.settings = new SymbolTable();
    }

    @Test
    public void klondikeDealsItsLayout() {
        Solitaire game = new Solitaire(0);
        GameLoop.game = game;
        game.cards.reset(0);
        for (int i = 0; i < 8; i++) {
            if (game.groups[i] != null) game.groups[i].deal();
        }
        assertEquals(24, game.groups[2].stacks[0].count);
        assertEquals(7, game.groups[4].stacks[6].count);
    }
}
