/*
 * Manages a row of four free cells, each holding a CardPile. load() parses a braced block with an
 * optional PLACERULE, builds the four empty stacks and aligns the row by its total width.
 * layoutCards() and refresh() walk the cells left to right with the same step, so homes and drawn
 * slot icons line up. setLastKey() steers a requested cell to the nearest empty one.
 */
package unnamed;

public class Cells extends Pile {
	public Cells() {
		super(new Text2("Cells"), 6);
		wrapAround = true;
	}
	
	public void load(TokenReader stream) {
		int totalWidth = 0;
		stream.expectToken(new Text2("{"), true);
		readHeader(stream);
		readKeys(stream);
		if(stream.expect(new Text2("PLACERULE")))
		{
			placeRule = new RuleList();
			placeRule.parse(stream);
		}
		stream.expectToken(new Text2("}"), true);
		// The cell count is fixed at four whatever the parsed block contains.
		stackCount = 4;
		stacks = new CardPile[stackCount];
		for(int i = 0 ; i < stackCount ; i++)
		{
			stacks[i] = new CardPile();
		}
		totalWidth = 0;
		for(int i = 0 ; i < stackCount ; i++)
		{
			// Each cell takes 21 + frameIndex pixels; with frameIndex 0 the row is 84 wide.
			totalWidth += 21 + GameLoop.frameIndex;
		}
		align(totalWidth, 32);
		return;
	}

	public void refresh() {
		int x = originX;
		for(int i = 0 ; i < stackCount ; i++)
		{
			GameLoop.drawIcon(x, originY);
			x += 21 + GameLoop.frameIndex;
		}
	}

	/**
	 * A key of -1 clears the choice. Otherwise distances 0, 1, 2 ... are tried, lower cell before
	 * upper: with key 2, cell 1 full and cell 3 empty, the result is 3. If every cell is full,
	 * lastKey keeps the requested key, and the result is always true.
	 */
	public boolean setLastKey(int key) {
		lastKey = key;
		if(key == -1)
		{
			return true;
		}
		// search outwards from the requested cell for the nearest empty one
		for(int i = 0 ; i < stackCount ; i++)
		{
			int lower = key - i;
			if(lower >= 0)
			{
				if(!stacks[lower].hasCards())
				{
					lastKey = lower;
					break;
				}
			}
			int upper = key + i;
			if(upper < stackCount)
			{
				if(!stacks[upper].hasCards())
				{
					lastKey = upper;
					break;
				}
			}
		}
		return true;
	}

	public void layoutCards() {
		int x;
		CardPile stack;
		
		x = originX;
		for(int i = 0 ; i < stackCount ; i++)
		{
			stack = stacks[i];
			stack.x = x;
			stack.y = originY;
			for(int k = 0 ; k < stack.count ; k++)
			{
				// All cards in a cell share one home point, so they lie exactly on top of each
				// other.
				stack.cards[k].setHome(x, originY);
			}
			x += 21 + GameLoop.frameIndex;
		}
	}

	public void onSelect() {
		moveTopCard();
		return;
	}
}
