/*
 * Models one group of card stacks and holds the cursor and move logic that every group kind
 * shares. A subclass's load reads the layout through readHeader, align and readKeys. runKeyBinding
 * then turns a key code into cursor moves that write game.srcGroup and game.srcIndex, trying this
 * group first and then the binding's target groups. Card moves act on this pile's stack at
 * game.srcIndex. dropHeldCards, moveCardsTo and selectCard push their undo entry before rewriting
 * card locations, unless silent.
 */
package unnamed;

public class Pile {
	public Pile(Text2 name, int type) {
		stackCount = 0;
		stacks = null;
		
		this.type = type;
		this.name = name;
		keyCount = 0;
		wrapAround = false;
		immovable = false;
		placeRule = null;
		pickRule = null;
		
		
	}
	
	public void load(TokenReader token) {
		
	}
	
	public void layoutCards() {
		
	}
	
	public void readHeader(TokenReader token) {
		Text2 name = token.readIdentifier();
		originX = token.readInt();
		Text2 name2 = token.readIdentifier();
		originY = token.readInt();

		xAlign = GameLoop.lookupSymbol(name, 3);
		yAlign = GameLoop.lookupSymbol(name2, 3);
	}
	
	/**
	 * Alignment codes: 64 centres horizontally, 32 right-aligns, 512 centres vertically and 256
	 * bottom-aligns; any other code leaves the read offset as an absolute position. Shift binds
	 * looser than minus, so on a 176-wide screen a 147-wide group gets originX += 14.
	 */
	public void align(int width, int height) {
		if (xAlign == 64) {
			originX += GameLoop.screenWidth - width >> 1;
		} else if (xAlign == 32) {
			originX += GameLoop.screenWidth - width;
		}
		
		if (yAlign == 512) {
			originY += GameLoop.screenHeight - height >> 1;
		} else if (yAlign == 256) {
			originY += GameLoop.screenHeight - height;
		}
		
		slotWidth = width;
		slotHeight = height;
	}
	
	/**
	 * Each line between KEYS_BEGIN and KEYS_END holds a key name, an action name and up to three
	 * target group names, each read only while the line has tokens left. Bindings keep reading
	 * order, so runKeyBinding uses the first binding for a repeated key.
	 */
	public void readKeys(TokenReader token) {
		token.expectToken(new Text2("KEYS_BEGIN"), true);
		while (!token.expect(new Text2("KEYS_END"))) {
			Binding binding = new Binding();
			Text2 key = token.readIdentifier();
			binding.keyCode = GameLoop.lookupSymbol(key, 1);
			binding.keyText = key;
			
			key = token.readIdentifier();
			binding.action = GameLoop.lookupSymbol(key, 2);
			binding.actionText = key;
			
			if (!token.atLineEnd()) {
				key = token.readIdentifier();
				binding.target1 = GameLoop.lookupSymbol(key, 0);
			}
			
			if (!token.atLineEnd()) {
				key = token.readIdentifier();
				binding.target2 = GameLoop.lookupSymbol(key, 0);
			}
			
			if (!token.atLineEnd()) {
				key = token.readIdentifier();
				binding.target3 = GameLoop.lookupSymbol(key, 0);
			}
			
			keyBindings[keyCount++] = binding;
		}
	}

	public void deal() {
		
	}
	
	public boolean isEmpty() {
		for (int i = 0; i < this.stackCount; i++) {
			if (this.stacks[i].hasCards()) {
				return false;
			}
		}
		
		return true;
	}
	
	public void refresh() {
		
	}
	
	public void setOffset(int offset) {
		for (int i = 0; i < stackCount; i++) {
			stacks[i].refreshCards(offset);
		}
	}
	
	/**
	 * The cursor is in 8.8 fixed point. It goes to the topmost unlocked card, or to the stack's
	 * own position when the stack is empty or every card is locked.
	 */
	public void moveCursorTo(int stackIndex, int index, int x, int y) {
		cursorX = x;
		cursorY = y;

		CardPile stack = stacks[stackIndex];
		for (int i = stack.count - 1; i >= 0 ; i--) {
			Card card = stack.cards[i];
			if (!card.locked) {
				cursorX = card.homeX << 8;
				cursorY = card.homeY << 8;
				// Layouts draw a marked card (state 2) one pixel right and two up, so -256 and
				// +512 bring the cursor back to its unraised spot.
				if (card.state == 2) {
					cursorX -= 256;
					cursorY -= -512;
				}
				
				return;
			}
		}
		
		cursorX = stack.x << 8;
		cursorY = stack.y << 8;
	}
	
	public void spreadPiles(int par) {
		for (int i = 0; i < stackCount; i++) {
			this.stacks[i].compress(par);
		}
	}
	
	/**
	 * Steps by start until a stack with cards is found, returning -1 on leaving either end unless
	 * wrap is set. Example: with 4 stacks, index 3 and start 1, i becomes 4 and wraps to 0. Coming
	 * back round to index ends the loop and returns index even if that stack is empty.
	 */
	public int scanStacks(int index, int start, boolean wrap) {
		int i = index;
		
		do {
			i += start;
			if (i < 0) {
				if (!wrap) {
					return -1;
				} else {
					i = stackCount - 1;
				}
			}
			
			if (i == stackCount) {
				if (!wrap) {
					return -1;
				} else {
					i = 0;
				}
			}
		} while (!stacks[i].hasCards() && i != index);

		return i;
	}

	public int findFirstFrom(int index) {
		return findIndex(index, false);
	}
	
	/**
	 * With start_end set, returns the last non-empty stack and ignores index. Otherwise it
	 * searches from index (-1 means 0) to the end, then from 0 up to index. Returns -1 when all
	 * stacks are empty.
	 */
	public int findIndex(int index, boolean start_end) {
		int i;
		if (start_end) {
			for (index = stackCount - 1; index >= 0; index--) {
				if (stacks[index].hasCards()) {
					return index;
				}
			}
			
			return -1;
		} else {
			if (index == -1) {
				index = 0;
			}
			
			for (i = index; i < stackCount; i++) {
				if (this.stacks[i].hasCards()) {
					return i;
				}
			}
			
			for (i = 0; i < index; i++) {
				if (stacks[i].hasCards()) {
					return i;
				}
			}
			
			return -1;
		}
	}

	/**
	 * Compares x positions against this pile's stack at index. Ties keep the lower stack because
	 * the test is strict.
	 */
	public int nearestStack(int index, int group, boolean check_cards) {
		if (group == -1) {
			return -1;
		}

		Pile pile = game.groups[group];
		int distance = 999999;
		int f = -1;
		for (int i = 0; i < pile.stackCount; i++) {
			if (!check_cards || pile.stacks[i].hasCards()) {
				int dist = pile.stacks[i].x - stacks[index].x;
				if (dist < 0) {
					dist = -dist;
				}
				
				if (dist < distance) {
					distance = dist;
					f = i;
				}
			}
		}
		
		return f;
	}
	
	public void onSelect() {
		
	}
	
	public void onRelease() {
		
	}
	
	public void autoPlay() {
		
	}

	public void rollbackMoves() {
		
	}
	
	/**
	 * Actions 1 and 2 first step inside this group without wrapping. Only when that hits an end do
	 * they try the target groups in order, stopping at the first move that succeeds.
	 */
	public void runKeyBinding(int key) {
		Binding binding = null;
		int i;
		for (i = 0; i < keyCount; i++) {
			binding = this.keyBindings[i];
			if (binding.keyCode == key) {
				break;
			}
		}

		if (i == keyCount) {
			return;
		}

		switch (binding.action) {
		case 0:
			if (canMoveTo(binding.target1))
				break;
			if (canMoveTo(binding.target2))
				break;
			if (canMoveTo(binding.target3))
				break;
			break;

		case 1:
			if (moveSelection(1, false))
				break;
			if (canMoveTo(binding.target1))
				break;
			if (canMoveTo(binding.target2))
				break;
			if (canMoveTo(binding.target3))
				break;
			break;

		case 2:
			if (moveSelection(-1, false))
				break;
			// The -1 test must come first because the stackCount argument indexes game.groups
			// before moveToPile can reject -1. fromEnd makes the cursor enter at the last
			// non-empty stack.
			if (binding.target1 != -1
					&& moveToPile(binding.target1,
							game.groups[binding.target1].stackCount - 1, true))
				break;
			if (binding.target2 != -1
					&& moveToPile(binding.target2,
							game.groups[binding.target2].stackCount - 1, true))
				break;
			if (binding.target3 == -1)
				break;
			if (moveToPile(binding.target3,
					game.groups[binding.target3].stackCount - 1, true))
				break;
			break;

		case 3:
			moveSelection(1, true);
			break;

		case 4:
			moveSelection(-1, true);
			break;

		case 5:
		case 6:
			applyBinding(binding, false);
			break;

		case 7:
			jumpToSource();
			break;

		case 8:
			onRelease();
			break;

		case 9:
			autoPlay();
			break;
		}
	}

	public boolean setLastKey(int key) {
		lastKey = key;
		return wrapAround;
	}
	
	public boolean canTake() {
		return false;
	}
	
	public boolean canMoveTo(int group) {
		return moveToPile(group, -1, false);
	}

	public boolean moveToStack(int group, int stack) {
		return moveToPile(group, stack, false);
	}
	
	/**
	 * With cards held, a group whose type equals the first held card's cellIndex sends the cursor
	 * back to that card's source stack. Other groups must accept through setLastKey, and stack -1
	 * becomes 0. With nothing held, immovable groups refuse, and an empty group is entered at
	 * stack 0 only if canTake allows it. Every false return leaves the cursor unchanged.
	 */
	public boolean moveToPile(int group, int stack, boolean fromEnd) {
		if (group == -1) {
			return false;
		}
		
		Pile pile = game.groups[group];
		if (pile == null) {
			return false;
		}

		if (game.hasHeldCards()) {
			Card card = game.heldCards.first();
			if (card.cellIndex == pile.type) {
				game.srcGroup = card.cellIndex;
				game.srcIndex = card.pileIndex;
				return true;
			}

			if (!pile.setLastKey(stack)) {
				return false;
			}
			
			int index = pile.lastKey;
			game.srcGroup = group;
			game.srcIndex = index == -1 ? 0 : index;
		} else {
			if (pile.immovable) {
				return false;
			}

			int index = pile.findIndex(stack, fromEnd);
			if (index == -1) {
				if (!pile.canTake()) {
					return false;
				}
				
				index = 0;
			}

			game.srcGroup = group;
			game.srcIndex = index;
		}
		
		return true;
	}
	
	/**
	 * With cards held, every stack is a valid drop place, so the index just moves, then clamps and
	 * returns false, or wraps when a3 is set. Example: with 7 stacks, index 6 and start 1, it
	 * clamps to 6 and returns false, so runKeyBinding moves on to its targets.
	 */
	public boolean moveSelection(int start, boolean a3) {
		boolean flag = game.hasHeldCards();
		
		if (game.gameType == 11 && (type == 4 || type == 7)) {
			flag = false;
		}
		
		if (flag) {
			game.srcIndex += start;
			if (game.srcIndex >= stackCount) {
				if (!a3) {
					game.srcIndex = stackCount - 1;
					return false;
				}

				game.srcIndex = 0;
			}
			
			if (game.srcIndex < 0) {
				if (!a3) {
					game.srcIndex = 0;
					return false;
				}

				game.srcIndex = stackCount - 1;
			}

			return true;
		}

		int index = scanStacks(game.srcIndex, start, a3);
		if (index == -1) {
			return false;
		}
		
		game.srcIndex = index;
		return true;
	}

	/**
	 * For each target, moves the cursor to that group's nearest stack, measures the x distance it
	 * travelled and then restores the cursor. The closest group wins, with ties going to the
	 * earlier target. Restoring only after a success is enough because moveToPile changes nothing
	 * when it fails.
	 */
	public boolean applyBinding(Binding binding, boolean check_cards) {
		int distance = 999999;
		int target = -1;

		for (int i = 0; i < 3; i++) {
			int group = -1;

			switch (i) {
			case 0:
				group = binding.target1;
				break;

			case 1:
				group = binding.target2;
				break;

			case 2:
				group = binding.target3;
				break;
			}

			int group1 = game.srcGroup;
			int index = game.srcIndex;
			int stack = nearestStack(index, group, check_cards);
			if (stack != -1 && moveToStack(group, stack)) {
				int dist = stacks[index].x - game.groups[game.srcGroup].stacks[game.srcIndex].x;
				if (dist < 0) {
					dist = -dist;
				}

				if (dist < distance) {
					distance = dist;
					target = group;
				}
				
				game.srcGroup = group1;
				game.srcIndex = index;
			}
		}
		
		if (target == -1) {
			return false;
		}
		
		return moveToStack(target, nearestStack(game.srcIndex, target, check_cards));
	}
	
	/**
	 * Only a group 0 stack whose index equals the top held card's rank and whose placeRule accepts
	 * the held cards qualifies. Otherwise the cursor goes to group 6, stack 0.
	 */
	public void jumpToSource() {
		Pile freecell = game.groups[0];
		
		if (game.hasHeldCards()) {
			int i;
			for (i = 0; i < 4; i++) {
				if (freecell.placeRule.matchesAny(game.heldCards, freecell.stacks[i])) {
					if (i != game.heldCards.top().rank) {
						continue;
					}
					
					break;
				}
			}
			
			if (i < 4) {
				game.srcGroup = 0;
				game.srcIndex = i;

				return;
			}
		}
		
		moveToStack(6, 0);
	}
	
	/**
	 * With cards held, the cursor must be on their source stack and the top unlocked card is
	 * taken. Face-down cards (state 0) are refused. So is any card that pickRule rejects, tested
	 * as a one-card pile against the held cards.
	 */
	public boolean moveTopCard() {
		CardPile stack = this.stacks[game.srcIndex];
		Card card;
		
		if (game.hasHeldCards()) {
			Card first = game.heldCards.first();
			if (first.cellIndex != game.srcGroup || first.pileIndex != game.srcIndex) {
				return false;
			}
			
			card = stack.topUnlocked();
			if (card == null) {
				return false;
			}
		} else {
			if (stack.count == 0) {
				return false;
			}

			card = stack.top();
		}
		
		if (card.state == 0) {
			return false;
		}
		
		CardPile temp = new CardPile();
		temp.push(card);

		if (this.pickRule != null && !this.pickRule.matchesAny(temp, game.heldCards)) {
			return false;
		}
		
		game.pickUpCard(card);
		return true;
	}

	public void dealStock(int count) {
		game.pushUndo2(4, count);
		
		GameLoop.checkPhase2(1);
		for (int i = 0; i < count; i++) {
			moveOne(4, i, false);
		}

		game.resetCursorMode();
		game.markDirty();
	}

	/**
	 * Walks this pile's stacks from par-1 down to 0, the reverse of dealStock's order. srcGroup 4
	 * only picks moveOne's cross-group return animation. The cursor is restored afterwards because
	 * moveOne reads srcIndex.
	 */
	public void recycleWaste(int par) {
		Pile foundation = game.groups[2];
		GameLoop.checkPhase2(1);
		
		int i = game.srcGroup;
		int index = game.srcIndex;
		for (int j = par - 1; j >= 0; j--) {
			game.srcGroup = 4;
			game.srcIndex = j;
			moveOne(2, 0, true);
		}
		
		game.srcGroup = i;
		game.srcIndex = index;
		game.markDirty();
	}

	public void moveCards(int fromIndex, int toGroup, int toIndex) {
		moveCardsTo(fromIndex, toGroup, toIndex, false);
	}

	/**
	 * Each pop and push reverses the run: A B C with C on top arrives as C B A. The undo entry is
	 * pushed first so it records the cursor from before the move.
	 */
	public void moveCardsTo(int fromIndex, int toGroup, int toIndex, boolean silent) {
		if (!silent) {
			game.pushUndo4(0, fromIndex, game.srcGroup, game.srcIndex, toGroup, toIndex);
		}
		
		for (int i = 0; i < fromIndex; i++) {
			moveOne(toGroup, toIndex, silent);
		}

		GameLoop.checkPhase2(1);
		
		if (!silent){
			game.resetCursorMode();
		}
		
		game.markDirty();
	}
	
	/**
	 * The card always comes from this pile's stack at srcIndex. game.srcGroup only chooses between
	 * the same-group and cross-group animations.
	 */
	public void moveOne(int toGroup, int toIndex, boolean undo) {
		CardPile stack1 = stacks[game.srcIndex];
		CardPile stack2 = game.groups[toGroup].stacks[toIndex];
		Card card = stack1.pop();
		
		if (game.srcGroup == toGroup) {
			if (!undo) {
				card.startMoveToTarget();
			} else {
				card.startReturn();
			}
		} else if (!undo) {
			card.startDrag();
		} else {
			card.startDragReturn();
		}
		
		
		stack2.push(card);
		card.cellIndex = toGroup;
		card.pileIndex = toIndex;
	}
	
	public void moveWasteToFoundation() {
		Pile waste1 = game.groups[1];
		Pile foundation = game.groups[2];
		waste1.stacks[0].moveAllTo(2, 0);
		GameLoop.checkPhase2(1);

		if (game.gameType != 1) {
			foundation.stacks[0].setAllFaceDown();
			foundation.stacks[0].top().startDragReturn();
		}
		
		game.pushUndo1(1);
		game.resetCursorMode();
		game.markDirty();
	}
	
	/**
	 * redealCount never drops below 0. Group 2 must be a Deck, or the cast throws.
	 */
	public void undoFoundation() {
		Pile waste1 = game.groups[1];
		Deck foundation1 = (Deck) game.groups[2];

		foundation1.stacks[0].moveAllTo(1, 0);
		waste1.stacks[0].faceUpTop(waste1.stacks[0].count);
		foundation1.redealCount--;
		if (foundation1.redealCount < 0) {
			foundation1.redealCount = 0;
		}

		GameLoop.checkPhase2(1);
		if (game.gameType != 1) {
			waste1.stacks[0].top().startDrag();
		}

		game.markDirty();
	}

	/**
	 * Unmarks an already marked card. Otherwise the card is marked and kept only if this pile's
	 * pickRule accepts the scratch pile against some group 0 stack; if not, the mark is undone and
	 * false returned.
	 */
	public boolean selectCard(Card card) {
		if (card.state == 2) {
			GameLoop.checkPhase2(2);
			card.state = 1;
			game.scratchPile.remove(card);
			game.resetCursorMode();

			return true;
		}
		
		Pile freecell = game.groups[0];
		card.state = 2;
		game.scratchPile.push(card);
		int stack;
		for (stack = 0; stack < freecell.stackCount; stack++) {
			if (pickRule.matchesAny(game.scratchPile, freecell.stacks[stack])) {
				break;
			}
		}
		
		if (stack == freecell.stackCount) {
			card.state = 1;
			game.scratchPile.pop();
			return false;
		}
		
		// The undo entry is written before the loop because it needs the first and last cards'
		// locations before they are rewritten. True is returned even when placeRule refuses,
		// leaving the card marked.
		if (freecell.placeRule.matchesAny(game.scratchPile, null)) {
			int count = game.scratchPile.count;
			Card first = game.scratchPile.first();
			
			if (count == 1) {
				game.pushUndo3(3, 0 | stack, first.cellIndex, first.pileIndex);
			} else {
				Card last = game.scratchPile.top();
				game.pushUndo4(3, 0 | stack, first.cellIndex, first.pileIndex, last.cellIndex, last.pileIndex);
			}
			
			for (int i = 0; i < count; i++) {
				Card card1 = game.scratchPile.pop();
				card1.state = 1;
				game.groups[card1.cellIndex].stacks[card1.pileIndex].remove(card1);
				freecell.stacks[stack].push(card1);
				card1.cellIndex = 0;
				card1.pileIndex = stack;
			}
		}
		
		GameLoop.checkPhase2(2);
		game.resetCursorMode();
		game.markDirty();

		return true;
	}
	
	public boolean dropHeldCards(boolean silent, boolean check_state) {
		Card card = game.heldCards.first();
		CardPile pile = stacks[game.srcIndex];
		if (placeRule != null && !silent && !placeRule.matchesAny(game.heldCards, pile)) {
			return false;
		}
		
		if (pile.hasCards() && !silent && pile.top().state == 0) {
			return false;
		}
		
		int cardCount = game.heldCards.count;
		int index = -1;
		if (!silent) {
			// Game type 7: when the held run is a whole group 4 stack and group 3 has cards, the
			// stack index is kept for a refill after the drop, and undo code 5 replaces 2.
			if (game.gameType == 7 && card.cellIndex == 4) {
				if (game.groups[4].stacks[card.pileIndex].count == cardCount) {
					if (game.groups[3].stacks[0].count > 0) {
						index = card.pileIndex;
					}
				}
			}
		}
		
		// Read before the loop, which rewrites card's cellIndex and pileIndex.
		CardPile stack = game.groups[card.cellIndex].stacks[card.pileIndex];
		if (!silent) {
			if (index != -1) {
				game.pushUndo4(5, cardCount, card.cellIndex, card.pileIndex, game.srcGroup, game.srcIndex);
			} else {
				game.pushUndo4(2, cardCount, card.cellIndex, card.pileIndex, game.srcGroup, game.srcIndex);
			}
		}
		
		for (int i = cardCount - 1; i >= 0; i--) {
			Card card1 = game.heldCards.cards[i];
			stack.pop();
			pile.push(card1);
			card1.cellIndex = this.type;
			card1.pileIndex = game.srcIndex;
		}

		game.dropHeldCards(check_state);
		if (!silent) {
			// A face-down card left on the source queues move 16 with the undo entry's arg2 and
			// arg3, then sets bit 16 in arg2.
			if (stack.count > 0 && stack.top().state == 0) {
				Game undo_entry = game.topUndo();
				game.queueMove3(16, undo_entry.arg2, undo_entry.arg3);
				undo_entry.arg2 = undo_entry.arg2 | 65536;
			}
		}
		
		// Queues move 11 unless phase is 1, or the game has messages and is of type 7, 2 or 4.
		if (this.immovable && !silent) {
			boolean flag = game.hasMessages() && game.gameType == 7;
			boolean flag1 = game.hasMessages() && game.gameType == 2;
			boolean flag2 = game.hasMessages() && game.gameType == 4;
			if (!flag) {
				if (!flag1) {
					if (!flag2) {
						if (game.phase != 1) {
							game.queueMove1(11);
						}
					}
				}
			}
		}
		
		if (index != -1) {
			Card card1 = game.groups[3].stacks[0].pop();
			game.groups[4].stacks[index].push(card1);
			card1.cellIndex = 4;
			card1.pileIndex = index;
			card1.hide();
			game.queueMove3(14, 4, index);
		}
		
		GameLoop.checkPhase2(0);
		game.markDirty();
		
		return true;
	}

	public Text2 name;
	public int xAlign;
	public int yAlign;
	public int originX;
	public int originY;
	public int slotWidth;
	public int slotHeight;
	public int type;
	public CardPile[] stacks;
	public int stackCount;
	public Binding[] keyBindings = new Binding[8];
	public int keyCount;
	public boolean wrapAround;
	public boolean immovable;
	public RuleList pickRule;
	public RuleList placeRule;
	public int lastKey;
	public Solitaire game;
	public int cursorX;
	public int cursorY;
}
