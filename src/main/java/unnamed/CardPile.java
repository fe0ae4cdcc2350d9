/*
 * Holds up to 52 cards in a fixed array, serving both as the shuffled deck and as the piles inside
 * the game's groups. reset fills and shuffles a deck, and moveFrom then deals from it by advancing
 * dealIndex without shrinking it. push, pop and moveAllTo move cards between piles reached through
 * GameLoop.game.groups and record each card's new cell and pile. The other methods query card
 * state, lock and selection, and compress recalculates card heights so that a column ends above a
 * given line.
 */
package unnamed;

public class CardPile
{
	public int x, y;


	/**
	 * Capacity is fixed at 52, and push writes at count with no check, so callers must keep a pile
	 * at or below that total.
	 */
	public Card[] cards = new Card[52];
	public int count = 0;


	public void push(Card c) {
		cards[count++] = c;
	}

	public Card pop()
	{
		return cards[--count];
	}

	/**
	 * Every card after the first match shifts one slot down, so the order of the remaining cards
	 * is kept.
	 */
	public void remove(Card card) {
		int pos = 0;
		while (pos < count && cards[pos] != card) pos++;
		while (pos < (count - 1)) {
			cards[pos] = cards[pos + 1];
			pos++;
		}
		count--;
	}

	public void moveAllTo(int targetGroup, int targetStack)
	{
		CardPile g = GameLoop.game.groups[targetGroup].stacks[targetStack];
		
		// count is captured in l because each pop lowers it; cards leave from the top, so the
		// target receives them reversed, e.g. A,B,C arrives as C,B,A on top of its existing cards.
		for (int i = 0, l = count; i < l; i++)
		{
			Card c = pop();
			g.push(c);
			c.cellIndex = targetGroup;
			c.pileIndex = targetStack;
		}
	}

	public Card first() {
		return cards[0];
	}

	public Card top() {
		return cards[count - 1];
	}

	public Card findByValue(int value) {
		Card card = null;
		for (int i = 0; i < count; i++) {
			if (cards[i].slotIndex == value) {
				card = cards[i];
				break;
			}
		}
		return card;
	}

	/**
	 * Scans from the top down and returns the highest unlocked card, or null when every card is
	 * locked or the pile is empty.
	 */
	public Card topUnlocked() {
		int i = count - 1;
		for (; i >= 0; i--) {
			if (!cards[i].locked) break;
		}
		if (i == -1) return null;
		return cards[i];
	}

	public boolean hasCards() {
		return count != 0;
	}

	public void faceUpTop(int nr) {
		for (int i = count - nr; i < count; i++)
			cards[i].state = 1;
	}

	// Turn all the slots down
	public void setAllFaceDown() {
		setAllState(0);
	}

	public int countFaceDown()
	{
		int count = 0;
		for (int i = 0; i < this.count; i++)
			if (cards[i].state == 0)
				count++;

		return count;
	}

	public int indexOf(int suit, int rank)
	{
		return findIndex(suit, rank, false);
	}

	/**
	 * Returns the index of the first card with this suit and rank, passing over selected ones when
	 * skipSelected is set; returns count when nothing matches.
	 */
	public int findIndex(int suit, int rank, boolean skipSelected)
	{
		int idx = 0;
		for (; idx < count; idx++)
		{
			Card c = cards[idx];
			if (c.suit == suit && c.rank == rank)
			{
				if (skipSelected && c.selected) continue;

				break;
			}
		}
		return idx;
	}

	/**
	 * deckId is rewritten on both cards so that each one matches its new position in this array.
	 */
	public void swap(int index, int index2)
	{
		Card temp = cards[index];
		cards[index] = cards[index2];
		cards[index2] = temp;
		cards[index].deckId = index;
		cards[index2].deckId = index2;
	}

	/**
	 * Appends 52 new cards, so the pile is expected to be empty; card i gets i / 4 and i % 4 as
	 * its first two constructor arguments, e.g. i = 13 gives 3 and 1. For num 8 the second becomes
	 * 1 when bonus is 0, or (i % 4) / 2, i.e. 0 or 1, when bonus is 1.
	 */
	public void reset(int num)
	{
		dealIndex = 0;
		if (num != 8)
		{
			for (int i = 0; i < 52; i++)
			{
				int s = i / 4;
				int r = i % 4;
				push(new Card(s, r, i));
			}
		}
		else
		{
			for (int i = 0; i < 52; i++)
			{
				int s = i / 4;
				int r = i % 4;
				if (GameLoop.game.bonus == 0)
					r = 1;
				else if (GameLoop.game.bonus == 1)
					r = (i % 4) / 2;

				push(new Card(s, r, i));
			}
		}

		// Forward shuffle: each position is swapped with itself or a later one chosen by
		// randomRange, so earlier positions are settled first.
		for (int i = 0; i < count; i++)
			swap(i, i + GameCanvas.randomRange(0, count - 1 - i));

		// For num 11, the four cards whose suit field is 12 are moved after shuffling to positions
		// 0, 4, 8 and 12.
		if (num == 11)
			for (int i = 0; i < 4; i++)
				swap(indexOf(12, i), i * 4);
	}

	public int dealIndex;

	/**
	 * Deals nr cards from dealIndex into group dest, stack dest_lock; they stay in this array and
	 * count is unchanged, only dealIndex advances.
	 */
	public void moveFrom(int dest, int dest_lock, int nr)
	{
		CardPile t = GameLoop.game.groups[dest].stacks[dest_lock];
		for (int i = 0; i < nr; i++)
		{
			Card c = cards[dealIndex];
			c.cellIndex = dest;
			c.pileIndex = dest_lock;
			t.push(c);
			dealIndex++;
		}
	}

	// Release all cards, sending them to the given position
	public void releaseAll(int x, int y_0) {
		for (int i = 0; i < count; i++) {
			Card card = cards[i];
			card.startMoveTo(x, y_0);
			card.locked = false;
		}
		count = 0;
	}

	// Return true if the pile has a slot in the given state
	public boolean containsState(int state) {
		for (int i = 0; i < count; i++)
			if (cards[i].state == state)
				return true;
		return false;
	}

	// Move slots in the given state to dest
	public void moveAllStateTo(int state, CardPile dest) {
		moveStateTo(state, dest, false);
	}

	/**
	 * Matching cards are pushed onto dest without being removed here, so both piles then reference
	 * them; with checkLock set, locked cards are left out.
	 */
	public void moveStateTo(int state, CardPile dest, boolean checkLock) {
		for (int i = 0; i < count; i++) {
			Card card = cards[i];

			if (checkLock && card.locked)
				continue;

			if (card.state == state)
				dest.push(card);
		}
	}

	public void setAllState(int dstate) {
		for (int i = 0; i < count; i++)
			cards[i].state = dstate;
	}

	public void setAllSlot(int index) {
		for (int i = 0; i < count; i++)
			cards[i].speed = index;
	}

	// Compress a pile 
	public void compress(int destLine)
	{
		// Uncompress all the slots
		for (int i = 0; i < count; i++)
			cards[i].compressed = false;

		// Nothing changes when no unlocked card exists or the bottom edge of the top unlocked card
		// (homeY + 32) already fits above destLine.
		Card c = topUnlocked();
		if (c == null) 
			return;
		if (c.homeY + 32 <= destLine) 
			return;


		CardPile tempClosed = new CardPile();
		moveAllStateTo(0, tempClosed);
		CardPile tempUp = new CardPile();
		moveStateTo(1, tempUp, true);

		// Example: y = 40, 3 face-down cards and destLine = 150 give yup = 49, yfree = 150 - 49 -
		// 37 = 64 and unclosedMovable = 64 / 10 + 1 = 7; with 10 face-up cards, 3 are stacked at
		// 49 and flagged compressed, and the other 7 start at 53 and step by 10.
		int yup = y + tempClosed.count * 3;
		int yfree = destLine - yup - 32 - 5;
		int unclosedMovable = yfree / 10 + 1;

		// Integer division truncates toward zero, so a yfree of -15 gives 0 here, while -25 gives
		// -1, which this clamps to 0.
		if (unclosedMovable < 0) unclosedMovable = 0;
		int flipCount = tempUp.count - unclosedMovable;
		int il = 0;
		for (; il < flipCount; il++) {
			c = tempUp.cards[il];
			c.homeY = yup;
			c.compressed = true;
		}

		yup += 4;
		for (; il < tempUp.count; il++) {
			c = tempUp.cards[il];
			c.homeY = yup;
			yup += 10;
		}
	}

	public void refreshCards(int isNormalSlotWidth) {
		for (int i = 0; i < count; i++) {
			Card c = cards[i];
			if (c.width != isNormalSlotWidth) continue;
			c.draw();
		}
	}

	/**
	 * True only for exactly 13 face-up cards that share the first card's rank and whose suit
	 * fields run 0 to 12, or 12 down to 0 when reverse is set.
	 */
	public boolean isCompleteSuit(boolean reverse) {
		if (count != 13) return false;

		int rank = first().rank;

		for (int i = 0; i < count; i++) {
			Card c = cards[i];

			if (c.state != 1) return false;
			if (c.rank != rank) return false;

			int suit = reverse ? (12 - i) : i;
			if (c.suit != suit) return false;
		}

		return true;
	}

	/**
	 * Requires the first card to be face up, and every later card to be face up with a strictly
	 * smaller suit value than the card before it.
	 */
	public boolean isSequence() {
		if (first().state != 1) return false;

		for (int i = 1; i < count; i++) {
			Card card0 = cards[i - 1];
			Card card1 = cards[i];
			if (card1.state != 1) return false;
			if (card1.suit >= card0.suit) return false;
		}
		return true;
	}
}
