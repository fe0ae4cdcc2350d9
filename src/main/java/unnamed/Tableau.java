/*
 * Lays out a row of fanned stacks, dealing startCounts[i] cards to stack i and turning the top
 * endCounts[i] of them face up. wrapAround is set so moveToPile lets held cards be steered onto
 * it. allowMultiMove chooses between marking cards with selectCard and picking up top cards.
 */
package unnamed;

public class Tableau extends Pile {
	
	public Tableau() {
		super(new Text2("Tableau"), 4);
		wrapAround = true;
	}
	
	public void load(TokenReader token) {
		token.expectToken(new Text2("{"), true);
		readHeader(token);
		readKeys(token);
		
		stackCount = token.readInt();
		for (int i = 0; i < stackCount; i++) {
			startCounts[i] = token.readInt();
		}
		
		for (int i = 0; i < stackCount; i++) {
			endCounts[i] = token.readInt();
		}
		
		allowMultiMove = token.readBoolean();
		if (token.expect(new Text2("PICKRULE"))) {
			pickRule = new RuleList();
			pickRule.parse(token);
		}
		
		if (token.expect(new Text2("PLACERULE"))) {
			placeRule = new RuleList();
			placeRule.parse(token);
		}
		
		token.expectToken(new Text2("}"), true);
		stacks = new CardPile[stackCount];
		for (int i = 0; i < stackCount; i++) {
			stacks[i] = new CardPile();
		}
		
		int i = stackCount - 1;
		// Face-down cards take 3 px and face-up ones 10, plus 32 for the last card. Example: start
		// 7, end 1 gives 18 + 0 + 32 = 50.
		slotHeight = (startCounts[i] - endCounts[i]) * 3 + (endCounts[i] - 1) * 10 + 32;
		 
		align(stackCount * 21 + (stackCount - 1) * GameLoop.frameIndex, slotHeight);
	}

	public void deal() {
		for (int i = 0; i < stackCount; i++) {
			game.cards.moveFrom(type, i, startCounts[i]);
			
		}
		
		for (int i = 0; i < stackCount; i++) {
			stacks[i].faceUpTop(endCounts[i]);
		}
		
		layoutCards();
	}
	
	public void layoutCards() {
		int x = originX;
		
		for (int i = 0; i < stackCount; i++) {
			int y = originY;

			CardPile stack = stacks[i];
			stack.x = x;
			stack.y = y;
			
			for (int j = 0; j < stack.count; j++) {
				Card card = stack.cards[j];
				card.setHome(x, y);

				if (card.state == 0) {
					y += 3;
				} else {
					int k = 10;
					// In game type 9 with messages shown, the first eight face-up cards overlap by
					// only 2 px.
					if (game.hasMessages() && game.gameType == 9) {
						if (j < 8) {
							k = 2;
						}
					}

					y += k;
				}
			}
			
			x += 21 + GameLoop.frameIndex;
		}
	}
	
	public void spreadPiles(int par) {
		if (game.gameType != 11) {
			super.spreadPiles(par);
			return;
		}

		Pile group1 = game.groups[7];

		for (int i = 0; i < stackCount; i++) {
			CardPile temp = new CardPile();
			if (i < group1.stackCount) {
				group1.stacks[i].moveStateTo(1, temp, true);
			}
			
			// Game type 11 compresses to group 7's originY whenever group 7's stack i yields state
			// 1 cards.
			this.stacks[i].compress(temp.count == 0 ? par : group1.originY);
		}
	}
	
	public void onSelect() {
		CardPile stack = this.stacks[game.srcIndex];
		Card card = stack.top();
		if (card.state == 1) {
			if (allowMultiMove) {
				selectCard(card);
				
				int index = findFirstFrom(game.srcIndex);
				if (index != -1) {
					game.srcIndex = index;
				}
			} else {
				moveTopCard();
			}
		}
	}
	
	public void autoPlay() {
		moveTopCard();
	}
	
	public void rollbackMoves() {
		if (allowMultiMove) {
			return;
		}
		
		// Picks up as many cards as moveTopCard allows, queues move 2 and unlocks each one, then
		// truncates the held count back. This leaves the previously held cards unchanged.
		int i = game.heldCards.count;
		while (moveTopCard()) {
			
		}
		
		for (int j = i; j < game.heldCards.count; j++) {
			Card card = game.heldCards.cards[j];
			game.queueMove2(2, 1);
			card.locked = false;
		}
		
		game.heldCards.count = i;
	}
	
	public int[] startCounts = new int[13];
	public int[] endCounts = new int[13];
	public boolean allowMultiMove;

}
