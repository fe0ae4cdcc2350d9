/*
 * Builds a one-stack reserve group from a token definition: a brace block holding a header, keys,
 * a card limit and an optional PICKRULE list. deal takes limit cards and lays them out in a
 * downward fan. Both selection and auto-play move the top card.
 */
package unnamed;

public class ReserveLayout extends Pile
{
  public int limit;
  
  public ReserveLayout()
  {
    super(new Text2("Reserve"), 3);
  }
  
  public void load(TokenReader reader)
  {
    reader.expectToken(new Text2("{"), true);
    readHeader(reader);
    readKeys(reader);
    limit = reader.readInt();
    
    if (reader.expect(new Text2("PICKRULE")))
    {
      pickRule = new RuleList();
      pickRule.parse(reader);
    }
    
    reader.expectToken(new Text2("}"), true);
    // The reserve always has a single stack.
    stackCount = 1;
    stacks = new CardPile[stackCount];
    
    for (int i = 0; i < stackCount; i++)
      stacks[i] = new CardPile();
    
    align(21, 0);
  }
  
  public void deal()
  {
    game.cards.moveFrom(type, 0, limit);
    stacks[0].faceUpTop(limit);
    layoutCards();
  }
  
  public void layoutCards()
  {
    int y = originY;
    CardPile pile = stacks[0];
    pile.x = originX;
    pile.y = y;
    
    // Fan the cards downwards, 10 pixels apart
    for (int i = 0; i < pile.count; i++)
    {
      pile.cards[i].setHome(originX, y);
      // Card i sits at originY + 10*i, so the third card is 20 pixels below the first.
      y += 10;
    }
  }
  
  public void onSelect()
  {
    moveTopCard();
  }
  
  public void autoPlay()
  {
    moveTopCard();
  }

}
