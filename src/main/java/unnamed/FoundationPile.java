/*
 * Foundation row read from the layout data: load reads the stack count, an immovable flag and the
 * number of starting cards, then sizes and aligns the row. deal takes those starting cards from
 * the deck, and the other methods draw the slot icons, place the cards and limit selection while
 * cards are held.
 */
package unnamed;

// Foundation stack
public class FoundationPile extends Pile
{

	public int initialCards;
	public Card heldCard;

	public FoundationPile() {
		super(new Text2("Foundations"), 0);
		wrapAround = true;
	}

	public void load(TokenReader r)
	{
		r.expectToken(new Text2("{"), true);
		readHeader(r);

		readKeys(r);

		// Values are read in this fixed order: stack count, a TRUE/FALSE immovable flag, the
		// initial card count, then an optional PLACERULE.
		stackCount = r.readInt();
		immovable = r.readBoolean();
		initialCards = r.readInt();

		if (r.expect(new Text2("PLACERULE"))) {
			placeRule = new RuleList();
			placeRule.parse(r);
		}

		r.expectToken(new Text2("}"), true);

		stacks = new CardPile[stackCount];
		for (int i = 0; i < stackCount; i++)
			stacks[i] = new CardPile();

		slotWidth = 0;
		// Width covers stackCount - 1 steps of 21 + frameIndex plus one 21-pixel card; e.g. 4
		// stacks with frameIndex 1 give 3 * 22 + 21 = 87.
		for (int i = 0; i < stackCount - 1; i++)
			slotWidth += 21 + GameLoop.frameIndex;
		slotWidth += 21; 

		align(slotWidth + 3, 32);
	}

	public void deal()
	{
		if (initialCards != 0)
		{
			game.cards.moveFrom(type, 0, initialCards);
			stacks[0].faceUpTop(initialCards);
			layoutCards();
		}

		// Special case
		if (game.gameType == 7)
		{
			// In game type 7 the top starting card moves from stack 0 to the stack numbered by its
			// rank, so that rank must be below stackCount.
			heldCard = stacks[0].pop();
			stacks[heldCard.rank].push(heldCard);
		}
	}

	public void refresh()
	{
		int x = originX;
		for (int j = 0; j < stackCount; j++)
		{
			if (stackCount == 4)
				GameLoop.drawIconSlot(j, x, originY);
			else
				GameLoop.drawIcon(x, originY);

			x += 21 + GameLoop.frameIndex;
		}
	}

	public void layoutCards()
	{
		int x = originX;
		for (int j = 0; j < stackCount; j++)
		{
			CardPile d = stacks[j];
			d.x = x;
			d.y = originY;
			for (int i = 0; i < d.count; i++)
				d.cards[i].setHome(x, originY);
			x += 21 + GameLoop.frameIndex;
		}
	}

	/**
	 * With four stacks, the remembered key is the rank of the top held card instead of the given
	 * index.
	 */
	public boolean setLastKey(int index)
	{
		lastKey = index;
		if (stackCount == 4)
			lastKey = game.heldCards.top().rank;
		return true;
	}

	public boolean moveSelection(int index, boolean quiet)
	{
		if (game.hasHeldCards()) return false;
		return super.moveSelection(index, quiet);
	}

	public void onSelect()
	{
		if (immovable) return;
		moveTopCard();
	}

	/**
	 * Tries target 4 first and uses target 7 only when that binding fails.
	 */
	public void autoPlay()
	{
		Binding b = new Binding();

		b.target1 = 4;
		if (!applyBinding(b, true))
		{
			b.target1 = 7;
			applyBinding(b, true);
		}
	}

	public boolean isComplete() {
		int total = 0;
		for (int x = 0; x < stackCount; x++) {
			total += stacks[x].count;
		}
		return (total == 52);
	}
}
