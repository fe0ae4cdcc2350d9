/*
 * Six-column pile: load parses its block from the token stream and creates the stacks, deal gives
 * each column four face-up cards from the deck, and layoutCards places them.
 */
package unnamed;

// Dozen pile.
public class DozenPile extends Pile
{

	public DozenPile()
	{
		super(new Text2("Dozen"), 7);
		wrapAround = true;
	}

	public void load(TokenReader r)
	{
		r.expectToken(new Text2("{"), true);
		readHeader(r);

		readKeys(r);

		if (r.expect(new Text2("PICKRULE")))
		{
			pickRule = new RuleList();
			pickRule.parse(r);
		}

		if (r.expect(new Text2("PLACERULE")))
		{
			placeRule = new RuleList();
			placeRule.parse(r);
		}

		r.expectToken(new Text2("}"), true);

		stackCount = 6;
		stacks = new CardPile[stackCount];
		for (int i = 0; i < stackCount; i++)
			stacks[i] = new CardPile();

		// 126 + 6 * frameIndex equals six column steps of 21 + frameIndex, the width that
		// layoutCards spans.
		align(126 + 6 * GameLoop.frameIndex, 0);
	}

	public void deal()
	{
		for (int i = 0; i < stackCount; i++)
			game.cards.moveFrom(type, i, 4);
		for (int i = 0; i < stackCount; i++)
			stacks[i].faceUpTop(4);

		layoutCards();
	}

	public void layoutCards()
	{
		int x = originX;
		for (int j = 0; j < stackCount; j++)
		{
			int y = originY;
			CardPile d = stacks[j];
			d.x = x;
			d.y = y;
			for (int i = 0; i < d.count; i++)
			{
				Card c = d.cards[i];
				c.setHome(x, y);
				// face-down cards overlap more than face-up ones
				if (c.state == 0)
					y += 3;
				else
					y += 10;
			}
			// Columns are 21 pixels wide plus a gap of frameIndex.
			x += 21 + GameLoop.frameIndex;
		}
	}

	/**
	 * Tries a binding with target1 set to 4 first and falls back to moveToStack(0, -1) when that
	 * binding does not apply.
	 */
	public void onRelease()
	{
		Binding b = new Binding();
		b.target1 = 4;
		if (!applyBinding(b, true))
			moveToStack(0, -1);
	}

	public void onSelect() { moveTopCard(); }
}
