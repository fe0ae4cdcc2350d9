/*
 * Lays out seven rows as a pyramid: row i is stacks[i] with i+1 columns, and each card's slotIndex
 * gives its column. A card in row i, column j sits above row i+1's columns j and j+1.
 * moveSelection, flipFreeCards, clearFreeFlags and advanceCursor use that adjacency, and
 * game.srcSub holds the cursor's column.
 */
package unnamed;

public class Pyramid extends Pile {

	public Pyramid() {
		super(new Text2("Pyramid"), 5);
	}
	
	public void moveCursorTo(int stackIndex, int index, int x, int y) {
		cursorX = x;
		cursorY = y;

		Card card = stacks[stackIndex].findByValue(index);
		if (card != null) {
			cursorX = card.homeX << 8;
			cursorY = card.homeY << 8;

			if (card.state == 2) {
				cursorX -= 256;
				cursorY -= -512;
			}
		}
	}
	
	public void load(TokenReader token) {
		token.expectToken(new Text2("{"), true);
		readHeader(token);
		readKeys(token);
		
		redealAllowed = token.readBoolean();
		if (token.expect(new Text2("PICKRULE"))) {
			this.pickRule = new RuleList();
			this.pickRule.parse(token);
		}
		
		token.expectToken(new Text2("}"), true);
		stackCount = 7;
		stacks = new CardPile[stackCount];
		for (int i = 0; i < stackCount; i++) {
			stacks[i] = new CardPile();
		}
		
		// Seven rows give a width of 147 (7 × 21) and a height of 116 (6 × 14 + 32).
		align(stackCount * 21, (stackCount - 1) * 14 + 32);
	}
	
	public void deal() {
		// With redealAllowed, rows 0 and 1 stay empty and row 2 gets columns 0 and 2, for 24
		// cards. Only the bottom row is turned face up. Otherwise all 28 cards are dealt face up.
		if (redealAllowed) {
			for (int i = 0; i < stackCount; i++) {
				if (i != 0 && i != 1) {
					if (i == 2) {
						game.cards.moveFrom(type, i, 2);
						stacks[i].cards[0].slotIndex = 0;
						stacks[i].cards[1].slotIndex = 2;
					} else {
						int ii = i + 1;
						game.cards.moveFrom(type, i, ii);
						for (int j = 0; j < ii; j++) {
							stacks[i].cards[j].slotIndex = j;
						}
					}
				}
			}
			
			stacks[stackCount - 1].faceUpTop(stackCount);
		} else {
			for (int i = 0; i < stackCount; i++) {
				int ii = i + 1;
				game.cards.moveFrom(type, i, ii);
				stacks[i].faceUpTop(ii);
				for (int j = 0; j < ii; j++) {
					stacks[i].cards[j].slotIndex = j;
				}
			}
		}
		
		layoutCards();
	}
	
	/**
	 * Rows are 14 px apart, and each row starts 10 px further left. With slotWidth 147 the top
	 * card sits at originX + 63. Column steps of 21 px still advance past missing cards, so
	 * positions stay fixed.
	 */
	public void layoutCards() {
		int x = originX + (slotWidth - 21) / 2;
		int y = originY;
		int x1 = 0;

		for (int i = 0; i < stackCount; i++) {
			CardPile stack = stacks[i];
			stack.x = originX;
			stack.y = originY;
			
			int cx = x - x1;
			int ii = i + 1;
			for (int j = 0; j < ii; j++) {
				Card card = stack.findByValue(j);
				if (card != null) {
					if (card.state == 2) {
						card.setHome(cx + 1, y - 2);
					} else {
						card.setHome(cx, y);
					}
				}
				
				cx += 21;
			}

			y += 14;
			x1 += 10;
		}
	}
	
	/**
	 * Ignores its arguments and picks the lowest non-empty row, setting srcSub to its first card's
	 * column.
	 */
	public int findIndex(int start, boolean a3) {
		for (int i = stackCount - 1; i >= 0; i--) {
			if (stacks[i].hasCards()) {
				game.srcSub = stacks[i].first().slotIndex;
				return i;
			}
		}
		
		return -1;
	}
	
	/**
	 * Cycles the column with wrap, ignoring a3. For each column it takes the lowest row whose card
	 * there has no card at column + 1 in the next row. Returns false after a full cycle finds
	 * none.
	 */
	public boolean moveSelection(int start, boolean a3) {
		int index = game.srcSub;
		int i = index;
		
		do {
			i += start;
			if (i < 0) {
				i = stackCount - 1;
			}
			if (i == stackCount) {
				i = 0;
			}

			for (int j = stackCount - 1; j >= 0; j--) {
				Card card = stacks[j].findByValue(i);

				if (card != null) {
					if (j != stackCount - 1) {
						card = stacks[j + 1].findByValue(i + 1);
						if (card != null) {
							continue;
						}
					}
					
					game.srcIndex = j;
					game.srcSub = i;
					return true;
				}
			}
		} while (i != index);

		return false;
	}
	
	/**
	 * A card counts as free on the bottom row, or when both cards below it, at columns j and j+1,
	 * are gone. clearFreeFlags resets state 1 cards that are not free to 0.
	 */
	public void flipFreeCards() {
		for (int i = 0; i < stackCount; i++) {
			int ii = i + 1;

			for (int j = 0; j < ii; j++) {
				Card card = stacks[i].findByValue(j);
				if (card != null && card.state == 0) {
					boolean flag = false;
					if (i == stackCount - 1) {
						flag = true;
					} else {
						boolean flag1 = stacks[i + 1].findByValue(j + 1) == null;
						boolean flag2 = stacks[i + 1].findByValue(j ) == null;

						if (flag1 && flag2) {
							flag = true;
						}
					}
					
					if (flag) {
						card.startMoveToTarget();
					}
				}
			}
		}
	}
	
	public void clearFreeFlags() {
		for (int i = 0; i < stackCount; i++) {
			int ii = i + 1;

			for (int j = 0; j < ii; j++) {
				Card card = stacks[i].findByValue(j);
				if (card != null && card.state == 1) {
					boolean flag = false;
					if (i == stackCount - 1) {
						flag = true;
					} else {
						boolean flag1 = stacks[i + 1].findByValue(j + 1) == null;
						boolean flag2 = stacks[i + 1].findByValue(j ) == null;
						if (flag1 && flag2) {
							flag = true;
						}
					}
					
					if (!flag) {
						card.state = 0;
					}
				}
			}
		}
	}
	
	/**
	 * Moves down one row, to the same column if a card is there, else to column + 1. It stays put
	 * on the bottom row.
	 */
	public void advanceCursor() {
		int i = game.srcIndex;
		int j = game.srcSub;
		
		if (i == stackCount - 1) {
			return;
		}
		
		Card card = stacks[i + 1].findByValue(j);
		if (card != null) {
			game.srcIndex = i + 1;
			game.srcSub = j;
		} else {
			card = stacks[i + 1].findByValue(j + 1);
			if (card != null) {
				game.srcIndex = i + 1;
				game.srcSub = j + 1;
			}
		}
	}
	
	public void onSelect() {
		CardPile stack = stacks[game.srcIndex];
		Card card = stack.findByValue(game.srcSub);
		if (selectCard(card) && redealAllowed) {
			game.queueMove1(12);
		}
		
		// selectCard may have moved the card out, so the cursor moves on.
		card = stack.findByValue(game.srcSub);
		if(card == null) {
			moveSelection(1, false);
		}
	}
	
	public boolean redealAllowed;
}
