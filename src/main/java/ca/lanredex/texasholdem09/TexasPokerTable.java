/*
 * Keeps the shared board for a hold'em hand on top of PokerTable: the community cards shown so
 * far, five board cards drawn in advance, and a count of how many are shown. ResetNextData
 * shuffles a new Deck, deals two cards to each starting player through AddNextCard, then draws the
 * five board cards. AddCard reveals them one at a time, in the order they were drawn.
 * ResetForNextHand clears only the shown cards and the count. Save and Load handle the count and
 * both arrays after the base table state, in the same order, so the two must change together.
 */
package ca.lanredex.texasholdem09;

public class TexasPokerTable extends PokerTable
{
	public TexasPokerTable() {
		mCommunityCard = new byte[5];
		mNextCommunityCard = new byte[5];

		StaticCard.Clear(mCommunityCard, 5);
		StaticCard.Clear(mNextCommunityCard, 5);
	}

	public void destruct() {
		mCommunityCard = null;
		mNextCommunityCard = null;
	}

	/**
	 * Reaches the table through the application's current game rather than holding its own
	 * reference.
	 */
	public static TexasPokerTable Get() {
		return GameApp.Get().GetGameFactory().GetGame().GetTexasPokerTable();
	}
		
	public void Save(FileSegmentStream stream) {
	super.Save(stream);
		
		// The count only runs from 0 to 5, so a single byte holds it.
		stream.WriteByte((byte)mCommunityCardCount);
		
		for (int i = 0; i < 5; ++i)
			stream.WriteByte(mCommunityCard[i]);
		
		for (int i = 0; i < 5; ++i)
			stream.WriteByte(mNextCommunityCard[i]);
	}

	public void Load(FileSegmentStream stream) {
	super.Load(stream);

		mCommunityCardCount = stream.ReadByte();
		
		for (int i = 0; i < 5; ++i)
			mCommunityCard[i] = stream.ReadByte();

		for (int i = 0; i < 5; ++i)
			mNextCommunityCard[i] = stream.ReadByte();
	}

	public void AddCard() {
		// Both arrays use the same slot, so the third call reveals the third card drawn. The count
		// must be below 5 on entry, which allows at most five calls between resets.
		mCommunityCard[(short)mCommunityCardCount] = mNextCommunityCard[(short)mCommunityCardCount];
		++mCommunityCardCount;
	}

	/**
	 * Returns the live array and not a copy, so callers see later reveals and can change the
	 * board.
	 */
	public byte[] GetCommunityCards() {
		return mCommunityCard;
	}

	public byte[] GetNextCommunityCards() {
		return mNextCommunityCard;
	}

	public void ResetForNextHand() {
	super.ResetForNextHand();

		// The pre-drawn board cards are left as they are, because ResetNextData replaces them.
		StaticCard.Clear(mCommunityCard, 5);
		
		mCommunityCardCount = 0;
	}

	public void ResetNextData() {
		final Deck deck = new Deck();
		
		deck.Shuffle();
		
		int playerCount = GetNbOfStartingPlayers();
		// Deals round-robin, and i is the hole-card slot. With three players, the first three
		// cards go to slot 0 of players 0 to 2, and the next three go to slot 1.
		for (int i = 0; i < 2; ++i)
			for (int j = 0; j < playerCount; ++j)
				mPlayers[j].AddNextCard(deck.GetTopCard(), i);
		
		// The board takes the five cards that follow the 2 × playerCount hole cards.
		for (int i = 0; i < 5; ++i) {
			mNextCommunityCard[i] = deck.GetTopCard();
		}
	}

	public boolean ApplyHeadsupModifIfNeeded() {
		PokerPlayerAI aiPlayer = null;
		int stillInCount = 0;
		
		int playerCount = GetNbOfStartingPlayers();
		// Counts the players whose state is 1 and keeps the last non-human one among them in
		// aiPlayer.
		for (byte i = 0; i < playerCount; ++i) {
			if (mPlayers[i].GetState() == 1) {
				++stillInCount;
				if (!mPlayers[i].IsPlayerHuman())
					aiPlayer = (PokerPlayerAI) mPlayers[i];
			}
		}
		
		// Only when exactly two players remain is the heads-up change applied and true returned.
		if (stillInCount == 2) {
			aiPlayer.ApplyHeadsupModif();
			return true;
		}
		
		return false;
	}

	public int GetCommunityCardsCount() {
		return mCommunityCardCount;
	}

	public byte[] mCommunityCard;	public byte[] mNextCommunityCard;	public int mCommunityCardCount;

	//Array for type TexasPokerTable declared in class TexasPokerTable
	public static TexasPokerTable[] InstArrayTexasPokerTable(int count) {
		// Every slot gets a new table with cleared card arrays. A count of 0 gives an empty array.
		TexasPokerTable[] newArray = new TexasPokerTable[count];

		for (int i = 0; i < count; ++i) {
			newArray[i] = new TexasPokerTable();
		}
		
		return newArray;
	}
	
	//2D-array for type TexasPokerTable declared in class TexasPokerTable
	public static TexasPokerTable[][] InstArrayTexasPokerTable(int count1, int count2) {
		// Builds a jagged array one row at a time, with count2 new tables in each row.
		TexasPokerTable[][] newArray = new TexasPokerTable[count1][];
		
		for (int i = 0; i < count1; ++i) {
			newArray[i] = new TexasPokerTable[count2];
			for (int j = 0; j < count2; ++j) {
				newArray[i][j] = new TexasPokerTable();
			}
		}
		return newArray;
	}

	//3D-array for type TexasPokerTable declared in class TexasPokerTable
	public static TexasPokerTable[][][] InstArrayTexasPokerTable(int count1, int count2, int count3) {
		TexasPokerTable[][][] newArray = new TexasPokerTable[count1][][];
		
		for(int i = 0; i < count1; ++i) {
			newArray[i] = new TexasPokerTable[count2][];
			for(int j = 0; j < count2; ++j) {
				newArray[i][j] = new TexasPokerTable[count3];
				for(int k = 0; k < count3; ++k) {
					newArray[i][j][k] = new TexasPokerTable();
				}
			}
		}
		return newArray;
	}
}
