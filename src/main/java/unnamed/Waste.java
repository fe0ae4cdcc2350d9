/*
 * Holds a single stack that shows its top game.tableFlag cards fanned 10 px apart. It draws a
 * narrow or wide icon depending on that count.
 */
package unnamed;

public class Waste extends Pile {
	
	public Waste() {
		super(new Text2("Waste"), 1);
	}
	
	public void load(TokenReader token) {
		token.expectToken(new Text2("{"), true);
		readHeader(token);
		readKeys(token);
		if (token.expect(new Text2("PICKRULE"))) {
			pickRule = new RuleList();
			pickRule.parse(token);
		}
		
		token.expectToken(new Text2("}"), true);
		stackCount = 1;
		stacks = new CardPile[stackCount];
		for (int i = 0; i < stackCount; i++) {
			stacks[i] = new CardPile();
		}
	}
	
	public void computeSize() {
		if (game.tableFlag == 1) {
			align(21, 32);
		} else {
			align(game.tableFlag * 10 + 10, 32);
		}
	}

	public void refresh() {
		if (game.tableFlag == 1) {
			GameLoop.drawIcon(originX, originY);
		} else {
			GameLoop.drawWideIcon(originX, originY);
		}
	}
	
	public void layoutCards() {
		CardPile stack = stacks[0];
		stack.x = originX;
		stack.y = originY;
		
		if (game.tableFlag == 1) {
			for (int i = 0; i < stack.count; i++) {
				Card card = stack.cards[i];
				if (card.state == 2) {
					card.setHome(originX + 1, originY - 2);
				} else {
					card.setHome(originX, originY);
				}
			}
		} else {
			// Example: 10 cards with tableFlag 3 gives k = 7. Cards 0–6 sit at originX, and cards
			// 7, 8 and 9 sit at +0, +10 and +20, inside the 40 px width from computeSize.
			int k = stack.count - game.tableFlag;
			if (k < 0) {
				k = 0;
			}

			int x = originX;
			boolean flag = stack.containsState(5);

			for (int i = 0; i < k; i++) {
				Card card = stack.cards[i];
				card.setHome(x, originY);
				if (flag) {
					card.hide();
				} else {
					card.show();
				}
			}
			
			boolean flag1 = game.groups[2].stacks[0].containsState(6);

			for (int i = k; i < stack.count; i++) {
				Card card = stack.cards[i];
				card.setHome(x, originY);
				if (flag1) {
					card.startReturnTo(card.homeX, card.homeY);
				}
				
				x += 10;
			}
		}
	}
	
	public void onSelect() {
		if (pickRule != null) {
			selectCard(stacks[0].top());
			// Once the waste is empty, the cursor moves to group 2, or to group 5 if that fails.
			if (stacks[0].count == 0) {
				if (!canMoveTo(2)) {
					canMoveTo(5);
				}
			}
		} else {
			moveTopCard();
		}
	}
	

}
