/*
 * Maps names used in definition text to integer codes. Each entry carries a kind, so the same name
 * can mean different things in different places; REDEAL_DECK, for instance, appears under both
 * kind 8 and kind 11. The constructor fills a fixed 280-slot array with the built-in names, and
 * addExtraSymbols appends the kind-11 block. Further add calls go into the remaining slots. lookup
 * scans linearly and needs both the kind and the exact name to match, as RuleList does with kind
 * 4.
 */
package unnamed;

public class SymbolTable
{
  /**
   * Entries are kept in insertion order; count is how many are filled, and the next add writes at
   * entries[count].
   */
  public SymbolEntry[] entries;
  public int count;
  
  /**
   * add has no capacity check, so a write past 280 entries throws ArrayIndexOutOfBoundsException.
   * The name is stored in its String form, so lookups compare text rather than Text2 identity.
   */
  public void add(int kind, Text2 name, int value)
  {
    entries[count] = new SymbolEntry();
    SymbolEntry entry = entries[count];
    entry.kind = kind;
    entry.name = name.toString();
    entry.value = value;
    count++;
  }

  /**
   * Returns the value of the first entry with this kind and name, or -1 when none matches; with
   * duplicates, the earliest entry wins. Example: STACK_EMPTY with kind 4 returns 1, while the
   * same name with kind 0 returns -1.
   */
  public int lookup(Text2 query, int kind)
  {
    String q = query.toString();
    for (int index = 0; index < count; index++)
    {
      SymbolEntry entry = entries[index];
      if ((entry.kind != kind) || !q.equals(entry.name))
        continue;
      return entry.value;
    }
    return -1;
  }
  
  public SymbolTable()
  {
    // The built-ins fill 173 slots, 96 here and 77 in addExtraSymbols, which leaves 107 for
    // further add calls.
    entries = new SymbolEntry[280];
    count = 0;
    // Kind 0 values 0 to 7 act as group indices. GameSaver casts groups[0] to FoundationPile and
    // groups[2] to Deck, and ReserveLayout passes 3 to its Pile constructor, which matches
    // FOUNDATIONS, DECK and RESERVE here.
    add(0, new Text2("TABLEAU"), 4);
    add(0, new Text2("DECK"), 2);
    add(0, new Text2("WASTE"), 1);
    add(0, new Text2("FOUNDATIONS"), 0);
    add(0, new Text2("PYRAMID"), 5);
    add(0, new Text2("CELLS"), 6);
    add(0, new Text2("RESERVE"), 3);
    add(0, new Text2("DOZEN"), 7);
    // Kind 3 values are distinct powers of two, so several can be ORed into one value.
    add(3, new Text2("LEFT"), 16);
    add(3, new Text2("HCENTER"), 64);
    add(3, new Text2("RIGHT"), 32);
    add(3, new Text2("TOP"), 128);
    add(3, new Text2("VCENTER"), 512);
    add(3, new Text2("BOTTOM"), 256);
    // Kind 1 values are likewise single bits: 1, 2, 4 and 8.
    add(1, new Text2("KEY_LEFT"), 4);
    add(1, new Text2("KEY_RIGHT"), 8);
    add(1, new Text2("KEY_UP"), 1);
    add(1, new Text2("KEY_DOWN"), 2);
    // Kind 2 values 0 to 9 are plain indices, not bits, and are listed out of numeric order.
    add(2, new Text2("GOTO_GROUP"), 0);
    add(2, new Text2("GOTO_PREV"), 2);
    add(2, new Text2("GOTO_NEXT"), 1);
    add(2, new Text2("GOTO_PREVCYCLIC"), 4);
    add(2, new Text2("GOTO_NEXTCYCLIC"), 3);
    add(2, new Text2("GOTOUP"), 5);
    add(2, new Text2("GOTODOWN"), 6);
    add(2, new Text2("GOTOUP_FREECELL"), 7);
    add(2, new Text2("ONKEYUP"), 8);
    add(2, new Text2("ONKEYDOWN"), 9);
    // Each kind-4 value is a single bit with its own case in RuleList.matches. RuleList ORs these
    // bits into a clause, so any new kind-4 symbol needs a distinct bit and a matching case there.
    add(4, new Text2("STACK_EMPTY"), 1);
    add(4, new Text2("RANK_ACE"), 8);
    add(4, new Text2("RANK_KING"), 16);
    add(4, new Text2("NEXT_RANK"), 32);
    add(4, new Text2("PREV_RANK"), 64);
    add(4, new Text2("NEXT_RANK_CYCLIC"), 128);
    add(4, new Text2("PREV_RANK_CYCLIC"), 256);
    add(4, new Text2("ALTERNATE_COLOR"), 512);
    add(4, new Text2("SAME_SUIT"), 1024);
    add(4, new Text2("ONECARD"), 2);
    add(4, new Text2("TWOCARDS"), 4);
    add(4, new Text2("SUM_IS_KING"), 2048);
    add(4, new Text2("RANK_START_CARD"), 4096);
    add(4, new Text2("ENTIRE_SUIT"), 8192);
    // Kind 5 and kind 8 values are small indices counting from 0. Here MOVE_PLACE_N is 3 and
    // MOVE_DEAL_FROM_DECK is 2, out of line order.
    add(5, new Text2("MOVE_FLIP"), 0);
    add(5, new Text2("MOVE_PLACE"), 1);
    add(5, new Text2("MOVE_PLACE_N"), 3);
    add(5, new Text2("MOVE_DEAL_FROM_DECK"), 2);
    add(5, new Text2("MOVE_SELECT"), 4);
    add(5, new Text2("MOVE_SELECT_PYRAMID"), 5);
    add(5, new Text2("MOVE_ENTIRE_SUIT"), 6);
    // Kind 6 runs from 0 to 12. RuleList.matches compares a card's suit field with 0 for RANK_ACE
    // and with 12 for RANK_KING, the values given here to ACE and KING.
    add(6, new Text2("ACE"), 0);
    add(6, new Text2("TWO"), 1);
    add(6, new Text2("THREE"), 2);
    add(6, new Text2("FOUR"), 3);
    add(6, new Text2("FIVE"), 4);
    add(6, new Text2("SIX"), 5);
    add(6, new Text2("SEVEN"), 6);
    add(6, new Text2("EIGHT"), 7);
    add(6, new Text2("NINE"), 8);
    add(6, new Text2("TEN"), 9);
    add(6, new Text2("JACK"), 10);
    add(6, new Text2("QUEEN"), 11);
    add(6, new Text2("KING"), 12);
    add(7, new Text2("HEARTS"), 0);
    add(7, new Text2("SPADES"), 1);
    add(7, new Text2("DIAMONDS"), 2);
    add(7, new Text2("CLUBS"), 3);
    add(8, new Text2("HIGHLIGHT"), 0);
    add(8, new Text2("ARROW_CARD"), 1);
    add(8, new Text2("ARROW_MOVECARDS"), 2);
    add(8, new Text2("PICK"), 3);
    add(8, new Text2("PLACE"), 4);
    add(8, new Text2("ACTION"), 5);
    add(8, new Text2("DELAY"), 6);
    add(8, new Text2("REDEAL_DECK"), 7);
    add(8, new Text2("ARROW_PYRAMID"), 8);
    add(8, new Text2("ACTION_PYRAMID"), 9);
    // Kind 9 and kind 10 values are not contiguous, and each is used as given.
    add(9, new Text2("IMAGE_BACKGROUND"), 5);
    add(9, new Text2("IMAGE_BACKGROUND_MENU"), 15);
    add(9, new Text2("IMAGE_MAINMENU_UP"), 7);
    add(9, new Text2("IMAGE_MAINMENU_DOWN"), 8);
    add(9, new Text2("IMAGE_WIN"), 13);
    add(9, new Text2("IMAGE_CARD"), 1);
    add(9, new Text2("IMAGE_GAMETYPES"), 6);
    add(9, new Text2("IMAGE_GROUP"), 14);
    add(10, new Text2("SOUND_CASINO"), 3);
    add(10, new Text2("SOUND_CASINO_WIN"), 4);
    add(10, new Text2("SOUND_CASINO_LOSE"), 5);
    add(10, new Text2("SOUND_EGYPT"), 6);
    add(10, new Text2("SOUND_EGYPT_WIN"), 7);
    add(10, new Text2("SOUND_EGYPT_LOSE"), 8);
    add(10, new Text2("SOUND_HOLLYWOOD"), 9);
    add(10, new Text2("SOUND_HOLLYWOOD_WIN"), 10);
    add(10, new Text2("SOUND_HOLLYWOOD_LOSE"), 11);
    add(10, new Text2("SOUND_BEACHCITY"), 12);
    add(10, new Text2("SOUND_BEACHCITY_WIN"), 13);
    add(10, new Text2("SOUND_BEACHCITY_LOSE"), 14);
    addExtraSymbols();
  }

  public void addExtraSymbols()
  {
    // Kind 11 codes run without gaps from 33 to 109, rising by one with each entry.
    add(11, new Text2("KLONDIKE_CONTROLS"), 33);
    add(11, new Text2("KLONDIKE_GOAL"), 34);
    add(11, new Text2("KLONDIKE_RULES"), 35);
    add(11, new Text2("PYRAMID_CONTROLS"), 36);
    add(11, new Text2("PYRAMID_GOAL"), 37);
    add(11, new Text2("PYRAMID_RULES"), 38);
    add(11, new Text2("YUKON_CONTROLS"), 39);
    add(11, new Text2("YUKON_GOAL"), 40);
    add(11, new Text2("YUKON_RULES"), 41);
    add(11, new Text2("GOLF_CONTROLS"), 42);
    add(11, new Text2("GOLF_GOAL"), 43);
    add(11, new Text2("GOLF_RULES"), 44);
    add(11, new Text2("FREECELL_CONTROLS"), 45);
    add(11, new Text2("FREECELL_GOAL"), 46);
    add(11, new Text2("FREECELL_RULES"), 47);
    add(11, new Text2("WASP_CONTROLS"), 48);
    add(11, new Text2("WASP_GOAL"), 49);
    add(11, new Text2("WASP_RULES"), 50);
    add(11, new Text2("PEAKS_CONTROLS"), 51);
    add(11, new Text2("PEAKS_GOAL"), 52);
    add(11, new Text2("PEAKS_RULES"), 53);
    add(11, new Text2("CANFIELD_CONTROLS"), 54);
    add(11, new Text2("CANFIELD_GOAL"), 55);
    add(11, new Text2("CANFIELD_RULES"), 56);
    add(11, new Text2("SPIDER_CONTROLS"), 57);
    add(11, new Text2("SPIDER_GOAL"), 58);
    add(11, new Text2("SPIDER_RULES"), 59);
    add(11, new Text2("ELIMINATOR_CONTROLS"), 60);
    add(11, new Text2("ELIMINATOR_GOAL"), 61);
    add(11, new Text2("ELIMINATOR_RULES"), 62);
    add(11, new Text2("EASTHAVEN_CONTROLS"), 63);
    add(11, new Text2("EASTHAVEN_GOAL"), 64);
    add(11, new Text2("EASTHAVEN_RULES"), 65);
    add(11, new Text2("BAKER_CONTROLS"), 66);
    add(11, new Text2("BAKER_GOAL"), 67);
    add(11, new Text2("BAKER_RULES"), 68);
    add(11, new Text2("CONTROLS_KLONDIKE"), 69);
    add(11, new Text2("CONTROLS_PYRAMID"), 70);
    add(11, new Text2("CONTROLS_GOLF"), 71);
    add(11, new Text2("CONTROLS_BAKER"), 72);
    add(11, new Text2("BUILD_FOUNDATIONS"), 73);
    add(11, new Text2("MOVE_SINGLE_CARD"), 74);
    add(11, new Text2("MOVE_SINGLE_CARD_CANFIELD"), 75);
    add(11, new Text2("MOVE_CARDS"), 76);
    add(11, new Text2("MOVE_CARDS_ANY"), 77);
    add(11, new Text2("EMPTY_COLUMN_KING"), 78);
    add(11, new Text2("EMPTY_COLUMN_ANY"), 79);
    add(11, new Text2("EMPTY_COLUMN"), 80);
    add(11, new Text2("EMPTY_COLUMN_SAME_SUIT"), 81);
    add(11, new Text2("USE_DECK"), 82);
    add(11, new Text2("REDEAL_DECK"), 83);
    add(11, new Text2("REDEAL_TWICE"), 84);
    add(11, new Text2("TAKE_FROM_FOUNDATIONS"), 85);
    add(11, new Text2("PYRAMID_SENDTO_FOUNDATIONS"), 86);
    add(11, new Text2("REMOVE_KING_PAIR"), 87);
    add(11, new Text2("REMOVE_KING"), 88);
    add(11, new Text2("DECKWASTE_PAIRS"), 89);
    add(11, new Text2("SENDTO_FOUNDATIONS"), 90);
    add(11, new Text2("REMOVE_CARD"), 91);
    add(11, new Text2("USE_DECK_FOUNDATIONS"), 92);
    add(11, new Text2("MOVETO_CELLS"), 93);
    add(11, new Text2("MOVEFROM_CELLS"), 94);
    add(11, new Text2("SENDSUIT_TO_FOUNDATIONS"), 95);
    add(11, new Text2("MOVE_CARD_SAME_SUIT"), 96);
    add(11, new Text2("MOVE_CARDS_SAME_SUIT"), 97);
    add(11, new Text2("USE_DECK_WASP"), 98);
    add(11, new Text2("USE_DECK_SPIDER"), 99);
    add(11, new Text2("KING_ACE_SEQUENCE"), 100);
    add(11, new Text2("BUILD_FOUNDATIONS_CANFIELD"), 101);
    add(11, new Text2("BUILD_FOUNDATIONS_CANFIELD2"), 102);
    add(11, new Text2("BUILD_FOUNDATIONS_CANFIELD3"), 103);
    add(11, new Text2("RESERVE_FILL"), 104);
    add(11, new Text2("RESERVE_EMPTY"), 105);
    add(11, new Text2("MOVE_CARD_PREVRANK"), 106);
    add(11, new Text2("MOVE_CARDS_SAMESUIT_PREVRANK"), 107);
    add(11, new Text2("REMOVE_CARD_ELIMINATOR"), 108);
    add(11, new Text2("REMOVE_CARD_ELIMINATOR2"), 109);
  }

}
