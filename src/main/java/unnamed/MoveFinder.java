/*
 * Holds one automatic-move rule read from a script line: a move kind, a source group index and up
 * to three target group indices. tryMove() sends the kind to one search, which scans board.groups
 * using scratch CardPiles and the groups' rule lists. On a hit it queues commands on the board,
 * opening with pending (7, 18) and closing with (7, 64), and returns true. Every search returns
 * false without queuing anything when it finds no move. Several searches gather candidates into 30
 * Game records, using their first, second and third fields as plain slots.
 */
package unnamed;

public class MoveFinder {
	public Solitaire board;
	public int moveKind;
	public int sourcePile;
	/**
	 * Holds up to three target group indices; read fills the first targetCount of them.
	 */
	public int[] targetPiles;
	public int targetCount;
	
	public MoveFinder() {
		targetPiles = new int[3];
		// -1 marks a rule that has not been read yet.
		moveKind = -1;
		sourcePile = -1;
		for(int i = 0 ; i < 3 ; i++)
		{
			targetPiles[i] = -1;
		}
	}

	/**
	 * The kind token is looked up in symbol table 5, the rest of the line in table 0. The first
	 * index becomes the source and the others targets, so a kind followed by three names yields
	 * targetCount 2. At most four indices fit.
	 */
	public void read(Solitaire queue, TokenReader stream) {
		int[] indices;
		int i;
		
		indices = new int[4];
		for(i = 0 ; i < 4 ; i++)
		{
			indices[i] = -1;
		}
		board = queue;
		stream.skipSpace();
		stream.readToken();
		moveKind = GameLoop.lookupSymbol(stream.token, 5);
		i=0;
		while(!stream.atLineEnd())
		{
			stream.readToken();
			Text2 token = stream.token;
			indices[i++] = GameLoop.lookupSymbol(token, 0);
		}
		sourcePile = indices[0];
		targetCount = i - 1;
		for(i = 0 ; i < targetCount ; i++)
		{
			targetPiles[i] = indices[i + 1];
		}
	}

	public boolean tryMove() {
		// Kinds not listed here yield false.
		switch (moveKind) {
		case 1:
			return tryToTarget();
		case 0:
			return tryToEmpty();
		case 5:
			return tryComplex();
		case 3:
			return tryBetweenTargets();
		case 4:
			return tryFromCell();
		case 2:
			return tryOpenDeck();
		case 6:
			return tryKing();
		}
		return false;
	}

	/**
	 * Cards move from the target groups onto the group at sourcePile. A target stack's top card
	 * qualifies unless it is in state 0. It is pushed on board.heldCards only while setLastKey
	 * runs, and popped on both branches, so the held pile ends unchanged.
	 */
	public boolean tryToTarget() {
		Pile pile;
		Pile group;
		int targetGroup;
		CardPile held1;
		CardPile courtBottom;
		
		pile = board.groups[sourcePile];
		held1 = new CardPile();
		for(int i = 0 ; i < targetCount ; i++)
		{
			targetGroup = targetPiles[i];
			group = board.groups[targetPiles[i]];
			for(int j = 0 ; j < group.stackCount ; j++)
			{
				courtBottom = group.stacks[j];
				if (!courtBottom.hasCards())
				{
					continue;
				}
				if (courtBottom.top().state == 0)
				{
					continue;
				}
				Card top = courtBottom.top();
				held1.count = 0;
				held1.push(top);
				board.heldCards.push(top);
				if(!pile.setLastKey(-1))
				{
					board.heldCards.pop();
				}
				else
				{
					int key = pile.lastKey;
					board.heldCards.pop();
					int first = 0;
					int last = pile.stackCount - 1;
					// A chosen key limits the search to that slot; otherwise each slot of the
					// receiving group is tried in order.
					if (key != -1)
					{
						first = key;
						last = key;
					}
					CardPile bare;
					for(int slot = first; slot <= last ; slot++)
					{
						CardPile held = pile.stacks[slot];
						bare = held;
						// With no place rule, any slot accepts the card.
						if (!(pile.placeRule != null && !pile.placeRule.matchesAny(held1, bare)))
						{
							board.addPending2(7, 18);
							board.addPending3(0, targetGroup, j);
							board.addPending2(2, 1);
							board.addPending3(0, sourcePile, slot);
							board.addPending2(5, 0);
							board.addPending2(7, 64);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Finds the first stack in the source group whose top card is in state 0 and queues a command
	 * (4, 1) for it; false if no stack has one.
	 */
	public boolean tryToEmpty() {
		Pile pile;
		int i;

		pile = board.groups[sourcePile];
		for (i = 0; i < pile.stackCount; i++) {
			CardPile courtBottom = pile.stacks[i];
			if (courtBottom.hasCards()) {
				if (courtBottom.top().state == 0) {
					break;
				}
			}
		}
		if (i == pile.stackCount) {
			return false;
		}

		board.addPending2(7, 18);
		board.addPending3(0, sourcePile, i);
		board.addPending5(4, 1, sourcePile, i, 0);
		board.addPending2(7, 64);
		return true;
	}

	/**
	 * Looks for a run to move from a stack of the target group onto a stack of the source group.
	 * Stacks with the same index are skipped even though they belong to different groups. Each
	 * pair records at most one candidate, up to 30 in total, and the best-scoring candidate is
	 * queued.
	 */
	public boolean tryBetweenTargets() {
		Pile source;
		Pile target;
		int targetGroup;
		CardPile destStack;
		CardPile fromStack;
		CardPile single;
		CardPile run;
		Game[] entries;
		int entryCount;
		int maxScore;
		int bestEntry;
		int bestDepth;
		
		source = board.groups[sourcePile];
		targetGroup = targetPiles[0];
		target = board.groups[targetGroup];
		single = new CardPile();
		run = new CardPile();

		entries = new Game[30];
		for(int i = 0 ; i < 30 ; i++)
		{
			entries[i] = new Game();
		}
		entryCount = 0;
		for(int i = 0 ; i < source.stackCount ; i++)
		{
			destStack = source.stacks[i];
			for(int j = 0 ; j < target.stackCount ; j++)
			{
				if(j == i)
				{
					continue;
				}
				fromStack = target.stacks[j];
				run.count = 0;
				// collect the face-up run that may be picked from the top of the stack
				for(int k = fromStack.count - 1 ; k >= 0 ; k--)
				{
					Card card = fromStack.cards[k];
					if (card.state == 0)
					{
						break;
					}
					single.count = 0;
					single.push(card);
					
					if (target.pickRule != null && !target.pickRule.matchesAny(single, run))
					{
						break;
					}
					run.push(card);
				}
				// Tried from the deepest run card upward, so the longest placeable run is recorded
				// first.
				for(int k = run.count - 1 ; k >= 0 ; k--)
				{
					Card card = run.cards[k];
					single.count = 0;
					single.push(card);
					if(!source.placeRule.matchesAny(single, destStack))
					{}
					else
					{
						// Index of the card just under the moved run: with 6 cards and k = 1 the
						// run is 2 cards, so index 3. The candidate is skipped if canStack accepts
						// that card, so a whole stack is never moved onto an empty one.
						if (canStack((fromStack.count - (k+1)) - 1, fromStack, destStack) || entryCount >= 30)
						{}
						else
						{
							entries[entryCount].first = k + 1;
							entries[entryCount].second = i;
							entries[entryCount].third = j;
							entryCount++;
							break;
						}
					}
				}
			}
		}
		maxScore = 0;
		bestEntry = -1;
		bestDepth = 0;
		if (entryCount == 0) {
			return false;
		}
		// Score is the run length; type 5 adds 100 times the destination top suit, type 8 adds 100
		// when ranks match. Exposing a state-0 card adds 10000, so a run of 3 doing that (10003)
		// beats a run of 5 (5). Ties keep the earlier entry.
		for (int i = 0; i < entryCount; i++) {
			int score;
			int checkIndex;
			Card top2;

			score = 0;
			checkIndex = entries[i].first;
			fromStack = target.stacks[entries[i].third];
			destStack = source.stacks[entries[i].second];
			if (board.gameType == 5) {
				int v = 0;
				if (destStack.hasCards()) {
					v = destStack.top().suit;
				}
				score = checkIndex + v * 100;
			} else if (board.gameType == 8) {
				score = checkIndex;
				top2 = fromStack.cards[fromStack.count - checkIndex];
				if (destStack.hasCards()) {
					if (destStack.top().rank == top2.rank) {
						score += 100;
					}
				}
			} else {
				score = checkIndex;
			}

			checkIndex = (fromStack.count - 1) - checkIndex;
			if (checkIndex >= 0) {
				if (fromStack.cards[checkIndex].state == 0) {
					score += 10000;
				}
			}
			if (maxScore < score) {
				maxScore = score;
				bestEntry = i;
				bestDepth = entries[i].first;
			}
		}
		board.addPending2(7, 18);
		board.addPending3(0, targetGroup, entries[bestEntry].third);
		// One pick command pair is queued per card of the run.
		for (int j = 0; j < bestDepth; j++) {
			board.addPending2(2, 1);
			board.addPending2(10, 100);
		}
		board.addPending3(0, sourcePile, entries[bestEntry].second);
		board.addPending2(5, 0);
		board.addPending2(7, 64);
		return true;
	}

	/**
	 * depth indexes the source card under the run; below 0 means nothing is left, which succeeds
	 * only onto an empty destination. Types 0, 2, 4, 7 and 10 need the same suit and ranks of
	 * equal parity (3 on 5 yes, 3 on 4 no). Type 8 needs equal suit and rank, type 11 only equal
	 * suit, and other types fail.
	 */
	public boolean canStack(int depth, CardPile source, CardPile dest) {
		Card srcCard;
		Card topCard;
		
		if(depth < 0)
		{
			if(!dest.hasCards())
			{
				return true;
			}
			return false;
		}
		srcCard = source.cards[depth];
		if(srcCard.state == 0)
		{
			return false;
		}
		if(!dest.hasCards())
		{
			return false;
		}
		topCard = dest.top();
		if(board.gameType != 0 && board.gameType != 2 && board.gameType != 7 && board.gameType != 10 && board.gameType != 4)
		{
			if(board.gameType == 8)
			{
				return srcCard.suit == topCard.suit && srcCard.rank == topCard.rank;
			}
			if(board.gameType == 11)
			{
				return srcCard.suit == topCard.suit;
			}
			return false;
		}
		return srcCard.suit == topCard.suit && ((srcCard.rank + topCard.rank) & 1) == 0;
	}

	public boolean tryOpenDeck() {
		Deck dealStack;
		
		// Group 2 is assumed to be a Deck; the move fails only when its stock is empty and no
		// redeal remains.
		dealStack = (Deck)board.groups[2];
		if(dealStack.stacks[0].count == 0 && !dealStack.canTake())
		{
			return false;
		}
		board.addPending2(7, 18);
		board.addPending3(0, 2, 0);
		board.addPending1(15);
		board.addPending2(7, 64);
		return true;
	}

	/**
	 * Pairs each non-empty stack of the target group with every stack of the source group that the
	 * target group's pick rule accepts for its top card.
	 */
	public boolean tryFromCell() {
		Pile destGroup;
		int wasteGroup;
		Pile wasteStack;
		CardPile held;
		Game[] entries;
		int entryCount;
		int entryIndex;

		destGroup = board.groups[sourcePile];
		wasteGroup = targetPiles[0];
		wasteStack = board.groups[wasteGroup];
		held = new CardPile();

		entries = new Game[30];
		for(int i = 0 ; i < 30 ; i++)
		{
			entries[i] = new Game();
		}
		entryCount = 0;
		for(int sourceIndex = 0 ; sourceIndex < wasteStack.stackCount ; sourceIndex++)
		{
			CardPile sourceStack = wasteStack.stacks[sourceIndex];
			if(!sourceStack.hasCards())
			{
				continue;
			}
			Card sourceCard = sourceStack.top();
			held.count = 0;
			held.push(sourceCard);
			for(int targetIndex = 0 ; targetIndex < destGroup.stackCount ; targetIndex++)
			{
				CardPile targetStack = destGroup.stacks[targetIndex];
				if(entryCount >= 30 || !wasteStack.pickRule.matchesAny(held, targetStack))
				{
					continue;
				}
				entries[entryCount].first = sourceIndex;
				entries[entryCount].second = targetIndex;
				entryCount++;
			}
		}
		// prefer a move onto a non-empty stack, else take the first one found
		entryIndex = -1;
		for(int i = 0 ; i < entryCount ; i++)
		{
			if(destGroup.stacks[entries[i].second].hasCards())
			{
				entryIndex = i;
				break;
			}
			if(entryIndex == -1)
			{
				entryIndex = i;
			}
		}
		if(entryIndex != -1)
		{
			board.addPending2(7, 18);
			// Only the chosen source stack is queued with pending 15; the destination stack is not
			// part of the commands.
			board.addPending3(0, wasteGroup, entries[entryIndex].first);
			board.addPending1(15);
			board.addPending2(7, 64);
			return true;
		}
		return false;
	}

	/**
	 * Matches the top card of stack 0 in the given group. A suit-12 card is taken alone; otherwise
	 * it is paired with a listed group-5 card whose suit plus its own plus 1 equals 12, such as
	 * suits 4 and 7.
	 */
	public boolean tryPairs(int index, Game[] entries, int entryCount) {
		int group;
		Card top;
		Card other;
		
		group = index;
		if(!board.groups[index].stacks[0].hasCards())
		{
			return false;
		}
		top = board.groups[index].stacks[0].top();
		if(top.suit == 12)
		{
			board.addPending2(7, 18);
			board.addPending3(0, index, 0);
			board.addPending1(15);
			board.addPending2(7, 64);
			return true;
		}
		// index is reused as the loop counter here, so group holds the pile number from this
		// point.
		index = 0;
		while(index < entryCount)
		{
			int row = entries[index].first;
			int column = entries[index].second;
			other = board.groups[5].stacks[row].findByValue(column);
			if(top.suit + other.suit + 1 == 12)
			{
				board.addPending2(7, 18);
				board.addPending4(0, 5, row, column);
				board.addPending1(15);
				board.addPending3(0, group, 0);
				board.addPending1(15);
				board.addPending2(7, 64);
				return true;
			}
			else
			{
			index++;
			}
		}
		return false;
	}

	/**
	 * Group 5 is read as rows where row i has positions 0 to i, and a card is free when both
	 * positions j and j+1 of the next row are empty. Game type 6 takes the first free card that
	 * the pick rule accepts onto group 0's first stack. Other types try in order a lone suit-12
	 * card, two free cards summing to 12, a free card with the top of group 1 or 2, and the tops
	 * of groups 1 and 2 together.
	 */
	public boolean tryComplex() {
		Pile rows;
		Pile discardPile;
		CardPile baseStack;
		Game[] entries;
		int entryCount;
		CardPile single;
		int column;
		int otherRow;
		
		rows = board.groups[5];
		baseStack = board.groups[0].stacks[0];
		single = new CardPile();
		entries = new Game[30];
		for(int i = 0 ; i < 30 ; i++)
		{
			entries[i] = new Game();
		}
		entryCount = 0;
		for(int i = 0 ; i < rows.stackCount ; i++)
		{
			Card card;
			CardPile row;
			row = rows.stacks[i];
			for(int j = 0 ; j < i + 1 ; j++)
			{
				card = row.findByValue(j);
				// only cards not covered by the next row can be taken
				if(card != null && (i == rows.stackCount - 1 || rows.stacks[i + 1].findByValue(j + 1) == null && rows.stacks[i + 1].findByValue(j) == null))
				{
					single.count = 0;
					single.push(card);
					if(board.gameType == 6)
					{
						if(rows.pickRule.matchesAny(single, baseStack))
						{
							board.addPending2(7, 18);
							board.addPending4(0, 5, i, j);
							board.addPending1(15);
							board.addPending2(7, 64);
							return true;
						}
					}
					else
					{
						entries[entryCount].first = i;
						entries[entryCount].second = j;
						entryCount++;
					}
				}
			}
		}
		if(board.gameType != 6)
		{
			int k = 0;
			while(k < entryCount)
			{
				int rowIndex = entries[k].first;
				column = entries[k].second;
				if(rows.stacks[rowIndex].findByValue(column).suit == 12)
				{
					board.addPending2(7, 18);
					board.addPending4(0, 5, rowIndex, column);
					board.addPending1(15);
					board.addPending2(7, 64);
					return true;
				}
				k++;
			}
			k = 0;
			// Each unordered pair of free cards is tested once, since m always starts after k.
			while(k < entryCount - 1)
			{
				int rowIndex = entries[k].first;
				int firstColumn = entries[k].second;
				Card first = rows.stacks[rowIndex].findByValue(firstColumn);
				int m = k + 1;
				while(m < entryCount)
				{
					otherRow = entries[m].first;
					int otherColumn = entries[m].second;
					Card second = rows.stacks[otherRow].findByValue(otherColumn);
					if(first.suit + second.suit + 1 == 12)
					{
						board.addPending2(7, 18);
						board.addPending4(0, 5, rowIndex, firstColumn);
						board.addPending1(15);
						board.addPending4(0, 5, otherRow, otherColumn);
						board.addPending1(15);
						board.addPending2(7, 64);
						return true;
					}
					m++;
				}
				k++;
			}
			if(tryPairs(1, entries, entryCount))
			{
				return true;
			}
			if(tryPairs(2, entries, entryCount))
			{
				return true;
			}
			discardPile = board.groups[1];
			if(discardPile.stacks[0].hasCards())
			{
				Pile deckGroup = board.groups[2];
				if(deckGroup.stacks[0].hasCards())
				{
					Card deckTop = deckGroup.stacks[0].top();
					Card discardTop = discardPile.stacks[0].top();
					if(deckTop.suit + discardTop.suit + 1 == 12)
					{
						board.addPending2(7, 18);
						board.addPending3(0, 1, 0);
						board.addPending1(15);
						board.addPending3(0, 2, 0);
						board.addPending1(15);
						board.addPending2(7, 64);
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Gathers up to 13 cards from the top of each group-4 stack, top first, so a 5-card stack
	 * gives all 5. If group 0's place rule accepts the run with no destination, one pick pair per
	 * card is queued and the run goes to group 0's first stack.
	 */
	public boolean tryKing() {
		Pile source;
		Pile target;
		int k;
		CardPile tempHeld;
		
		source = board.groups[4];
		target = board.groups[0];
		tempHeld = new CardPile();
		for(int i = 0 ; i < source.stackCount ; i++)
		{
			CardPile stack = source.stacks[i];
			tempHeld.count = 0;
			// take up to 13 cards from the top of the stack
			for(int n = 0; n < 13; n++) {
				int index;
				index = stack.count - 1 - n;
				if(index >= 0)
				{
					tempHeld.push(stack.cards[index]);
				}
			}
			if(!target.placeRule.matchesAny(tempHeld, null))
			{
			}
			else
			{
				board.addPending2(7, 18);
				board.addPending3(0, 4, i);
				k = 0;
				while(k < tempHeld.count)
				{
					board.addPending2(2, 1);
					board.addPending2(10, 100);
					k++;
				}
				board.addPending3(0, 0, 0);
				board.addPending2(5, 0);
				board.addPending2(7, 64);
				return true;
			}
		}
		return false;
	}
}
