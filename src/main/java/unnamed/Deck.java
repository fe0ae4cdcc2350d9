/*
 * Runs the stock pile. load() reads the card total, the per-turn deal count (kept on the game), a
 * deal mode, a redeal limit and an optional PICKRULE, then makes one stack. deal() fills the stack
 * from the game's cards. onSelect() then deals from it or, once it is empty, recycles cards while
 * canTake() allows, counting redeals against the limit. drawStack() and setOffset() draw the slot
 * and a fill level that reflect the same redeal limit and count.
 */
package unnamed;

public class Deck extends Pile {
	public int maxCards;
	public int dealMode;
	/**
	 * -1 allows unlimited redeals and 0 allows none; redealCount is never raised above the limit.
	 */
	public int redealLimit;
	public int redealCount;
	
	public Deck() {
		super(new Text2("Deck"), 2);

	}

	public void load(TokenReader stream) {
		stream.expectToken(new Text2("{"), true);
		readHeader(stream);
		readKeys(stream);
		maxCards = stream.readInt();
		// Stored on the game as the number of cards one click deals; onSelect caps it by what
		// remains.
		game.tableFlag = stream.readInt();
		dealMode = GameLoop.lookupSymbol(stream.readIdentifier(), 0);
		redealLimit = stream.readInt();
		if(stream.expect(new Text2("PICKRULE")))
		{
			pickRule = new RuleList();
			pickRule.parse(stream);
		}
		stream.expectToken(new Text2("}"), true);
		stackCount = 1;
		stacks = new CardPile[stackCount];
		for(int i = 0 ; i < stackCount ; i++)
		{
			stacks[i] = new CardPile();
		}
		align(21, 32);
	}

	public void deal() {
		game.cards.moveFrom(type, 0, maxCards);
		layoutCards();
		redealCount = 0;
		if(game.gameType == 1)
		{
			// In game type 1 the top maxCards cards are turned face up straight after the deal.
			stacks[0].faceUpTop(maxCards);
		}
	}

	public void layoutCards() {
		CardPile stack;
		Card card;
		
		int x = originX;
		int y = originY;
		stack = stacks[0];
		stack.x = originX;
		stack.y = originY;
		for(int i = 0 ; i < stack.count ; i++)
		{
			card = stack.cards[i];
			if(card.state == 2)
			{
				// State-2 cards sit one pixel right and two up from the slot origin.
				card.setHome(originX + 1, originY - 2);
			}
			else
			{
				card.setHome(originX, originY);
			}
		}
	}

	public void drawStack() {
		CardPile stack;
		Card card;

		stack = stacks[0];
		card = stack.count != 0 ? stack.first() : null;
		if(card != null)
		{
			// Nothing is drawn while the bottom card rests unlocked exactly on the origin
			// (compared in the 8-bit fixed-point scale) in state 0 or 1.
			if(!card.locked && card.posX == (originX << 8) && card.posY == (originY << 8) && (card.state == 1 || card.state == 0))
			{}
			else
			{
				// A small icon shows while redeals remain; otherwise the full icon plus a
				// highlight is drawn, except in the game type 1 case tested below.
				if(redealLimit == -1 || redealCount < redealLimit)
				{
				GameLoop.drawSmallIcon(originX, originY);
				}
				else
				{
					if(game.gameType == 1 && stack.count != 0 && !stack.first().locked && stack.first().posX != originX && stack.first().posY != originY)
					{
						GameLoop.drawSmallIcon(originX, originY);
					}
					else
					{
						GameLoop.drawIcon(originX, originY);
						GameLoop.drawHighlight(originX, originY);
					}
				}
			}
		}
		else
		{
			if(redealLimit == -1 || redealCount < redealLimit)
			{
				GameLoop.drawSmallIcon(originX, originY);
			}
			else
			{
				if(game.gameType == 1 && stack.count != 0 && !stack.first().locked && stack.first().posX != originX && stack.first().posY != originY)
				{
					GameLoop.drawSmallIcon(originX, originY);
				}
				else
				{
					GameLoop.drawIcon(originX, originY);
					GameLoop.drawHighlight(originX, originY);
				}
			}
		}
		return;
	}

	public void onSelect() {
		CardPile dealPile;
		int count;

		dealPile = stacks[0];
		if(dealPile.count == 0)
		{
			// Only mode 1 recycles an empty stock; each pass counts as one redeal unless the limit
			// is -1.
			if(dealMode == 1)
			{
				moveWasteToFoundation();
				if(redealLimit != -1)
				{
					redealCount++;
					if(redealCount >= redealLimit)
					{
						redealCount = redealLimit;
					}
				}
			}
			return;
		}
		// Deal the smaller of the per-turn count and the cards left: 3 per turn with 2 left deals
		// 2.
		count = game.tableFlag < dealPile.count ? game.tableFlag : dealPile.count;
		if(dealMode == 4)
		{
			dealStock(count);
		}
		else
		{
			if(game.gameType == 1)
			{
				dealFromStock();
			}
			else
			{
				moveCards(count, dealMode, 0);
			}
		}
		// Once the stock is empty with no redeal left, mode 1 first tries group 1 and stops if
		// that succeeds, else groups 4 and 5 are tried when present.
		if(dealPile.count == 0 && !canTake())
		{
			if(dealMode == 1 && moveToStack(1, 0))
			{
				return;
			}
			if(game.groups[4] != null)
			{
				moveToStack(4, 0);
			}
			if(game.groups[5] != null)
			{
				moveToStack(5, 0);
			}
		}
	}

	/**
	 * Order matters: a limit of 0 refuses even in mode 1, mode 1 also needs cards in group 1's
	 * first stack, then -1 allows and a limit of 2 with one redeal used still allows.
	 */
	public boolean canTake() {
		if(redealLimit == 0)
		{
			return false;
		}
		if(dealMode == 1 && game.groups[1].stacks[0].count == 0)
		{
			return false;
		}
		if(redealLimit == -1)
		{
			return true;
		}
		return redealCount < redealLimit;
	}
	
	public void dealFromStock() {
		CardPile stockPile;
		Card topCard;
		boolean selected;

		stockPile = stacks[0];
		topCard = stockPile.count != 0 ? stockPile.top() : null;
		selected = false;
		if(topCard != null)
		{
			// A suit-12 top card clears what is held and is selected directly; other cards are
			// only tried when the scratch pile is not empty.
			if(topCard.suit == 12)
			{
				game.clearHeld();
				selected = true;
			}
			if(selected || game.scratchPile.count != 0)
			{
				selected = selectCard(topCard);
			}
		}
		game.clearHeld();
		// With nothing selected, the top card moves and a queued sequence follows, bracketed by
		// pending commands (7, 18) and (7, 64); its last move is queued only when more than one
		// card is left or a redeal remains.
		if(!selected)
		{
			moveTopCard();
			game.addPending2(7, 18);
			game.queueMove3(0, 1, 0);
			game.queueMove3(5, 0, 1);
			if(!(stockPile.count > 1 || canTake()))
			{
			}
			else
			{
				game.queueMove3(0, 2, 0);
			}
			game.addPending2(7, 64);
		}
	}
		
	public void setOffset(int mode) {
		CardPile stack;
		int faceDown;
		int tile;
		Text2 label;
		
		stack = stacks[0];
		tile = 0;
		if(mode != 0)
		{
			// Only mode 0 is handled here; other modes use the Pile behaviour.
			super.setOffset(mode);
			return;
		}
		if(game.gameType == 1)
		{
			stack.refreshCards(mode);
			return;
		}
		faceDown = stack.countFaceDown();
		if(faceDown == 0)
		{
			return;
		}
		tile = 2;
		// Tile 0 below a third of maxCards face down, 1 below two thirds, else 2: with 24 cards, 7
		// gives 0, 12 gives 1, 16 gives 2.
		if(faceDown < maxCards / 3)
		{
			tile = 0;
		}
		else if(faceDown < (2 * maxCards) / 3)
		{
			tile = 1;
		}

		GameLoop.drawTileAt(tile, originX, originY);
		// The count label shows only when no redeals are allowed and no messages are pending.
		if(redealLimit == 0 && !game.hasMessages())
		{
			// originX is shifted only for drawing the label and is restored below by the same
			// amounts, so both blocks must change together.
			originX += 22;
			if(game.gameType == 5 || game.gameType == 8)
			{
				originX += 29;
			}
			label = new Text2(Integer.toString(faceDown));
			// With xAlign 32 the label sits left of the slot, otherwise right of it, centred on
			// the slot's height.
			if(xAlign == 32)
			{
				GameLoop.drawText(label, originX - 5, originY + (slotHeight >> 1), 544);
			}
			else
			{
				GameLoop.drawText(label, originX + slotWidth + 5, originY + (slotHeight >> 1), 528);
			}
			originX -= 22;
			if(game.gameType == 5 || game.gameType == 8)
			{
				originX -= 29;
			}
		}
	}
}
