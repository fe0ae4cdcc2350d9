/*
 * Models one card: its suit, rank and deck id, where it sits (cell, pile, slot, home point) and a
 * state number that drives both movement and drawing. The start methods set a state and an
 * animation mode, after which update() is called each frame to step the card until it arrives and
 * settles into state 0 or 1. draw() renders resting states itself and passes states 3 to 6 to the
 * base class. Positions carry 8 fraction bits, so every draw shifts them right by 8.
 */
package unnamed;

public class Card extends Card2 {
	public int suit;
	public int rank;
	public int deckId;
	/**
	 * State codes as used here: 3 and 5 end in 1, 4 and 6 end in 0, 7 is set by hide() and stops
	 * update, while draw picks an image for 0, 1, 2 and 7.
	 */
	public int state = 0;
	public int cellIndex;
	public int pileIndex;
	public int slotIndex;
	/**
	 * While false, update snaps the card back to its home point at the start of every frame.
	 */
	public boolean locked;
	public int homeX;
	public int homeY;
	public int width;
	public int dragStartX;
	public int dragStartY;
	public int speed;
	public boolean compressed;
	public boolean selected;
	public boolean flipped;

	public Card(int suit, int rank, int deckId) {
		super(0);
		this.suit = suit;
		this.rank = rank;
		this.deckId = deckId;
		locked = false;
		// -1 marks the card as not placed in any cell, pile or slot.
		cellIndex = -1;
		pileIndex = -1;
		slotIndex = -1;
		speed = 18;
		// Starts at screen centre; the shift by one halves each dimension.
		setPosition(GameLoop.screenWidth >> 1, GameLoop.screenHeight >> 1);
		flipped = false;
	}

	/**
	 * Also true for a resting state whose position has not yet reached its target.
	 */
	public boolean isAnimating() {
		if(state == 3 || state == 4 || state == 5 || state == 6 || posX != targetX || posY != targetY)
		{
			return true;
		}
		return false;
	}

	public void setHome(int x, int y) {
		homeX = x;
		homeY = y;
	}

	public void hide() {
		state = 7;
	}

	public void drawAt(int x, int y) {
		GameLoop.drawCard(suit, rank, x >> 8, y >> 8);
	}

	/**
	 * Only a card in state 7 reappears; it comes back in state 1, placed at its home point.
	 */
	public void show() {
		if(state != 7)
		{
			return;
		}
		state = 1;
		setPosition(homeX, homeY);
	}

	public void startMoveToTarget() {
		setAnimMode(0);
		state = 3;
	}

	public void startReturn() {
		setAnimMode(1);
		state = 4;
	}

	public void startDrag() {
		setAnimMode(0);
		state = 5;
		// The start point lets update measure what fraction of the move is done.
		dragStartX = posX;
		dragStartY = posY;
	}

	public void startDragReturn() {
		setAnimMode(0);
		state = 6;
		dragStartX = posX;
		dragStartY = posY;
	}

	public void update(int elapsed) {
		boolean fast;

		if(state == 7)
		{
			return;
		}
		if(!locked)
		{
			snapTo(homeX, homeY);
		}
		fast = false;
		stepSize = speed;
		// Fast mode doubles the step of the timed moves in states 5 and 6 for game types 5, 6, 8
		// and 10.
		if(GameLoop.game != null)
		{
			fast = GameLoop.game.gameType == 8 || GameLoop.game.gameType == 5 || GameLoop.game.gameType == 10 || GameLoop.game.gameType == 6;
		}
		switch(state)
		{
		case 3:
			moveToward(frame, elapsed * 3);
			if(atTarget())
			{
				state = 1;
				setAnimMode(0);
			}
			break;
		case 4:
			moveToward(frame, elapsed * 3);
			if(atTarget())
			{
				state = 0;
				setAnimMode(0);
			}
			break;
		case 5:
			// With speed 18 this gives 13 (integer division), or 26 in fast mode.
			stepSize = (speed * 3) / 4;
			if(fast)
			{
				stepSize <<= 1;
			}
			advance(elapsed);
			if(posX != targetX)
			{
				// Frame chosen in proportion to distance covered: halfway with a frame part kind
				// of 8 gives frame 4.
				drawX = (((posX - dragStartX) * frames.parts[frame].kind) / (targetX - dragStartX)) - 0;
				drawY = 0;
			}
			else
			{
				state = 1;
				setAnimMode(0);
			}
			// Returns here so the default branch's flip handling never runs in this state.
			return;
		case 6:
			stepSize = ((speed * 3) / 4);
			if(fast)
			{
				stepSize <<= 1;
			}
			advance(elapsed);
			if(posX != targetX)
			{
				// The same fraction counted down from kind - 1, so the frames play in reverse.
				drawX = ((frames.parts[frame].kind - 1) - (((posX - dragStartX) * frames.parts[frame].kind) / (targetX - dragStartX)));
				drawY = 0;
			}
			else
			{
				setAnimMode(0);
				state = 0;
			}
			return;
		default:
			// A flipped card moves at double step, and the flag clears once advance returns false.
			if(flipped)
			{
				stepSize <<= 1;
			}
			if(advance(elapsed))
			{
				return;
			}
			flipped = false;
		}
	}

	public void draw() {
		switch(state)
		{
		case 0:
			GameLoop.drawBanner(posX >> 8, posY >> 8);
			break;
		case 1:
			if(!compressed)
			{
				GameLoop.drawCard(suit, rank, posX >> 8, posY >> 8);
			}
			else
			{
				// A compressed card in state 1 shows its back instead of its face.
				GameLoop.drawCardBack(posX >> 8, posY >> 8);
			}
			break;
		case 2:
			GameLoop.drawPanel(suit, rank, posX >> 8, posY >> 8);
			break;
		case 7:
			GameLoop.drawCard(suit, rank, posX >> 8, posY >> 8);
			break;
		default:
			super.draw();
			break;
		}
	}
}
