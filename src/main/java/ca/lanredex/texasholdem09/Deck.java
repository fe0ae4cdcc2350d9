/*
 * Holds a 52-card deck as a byte array. FillDeck builds it in a fixed order, Shuffle reorders it
 * in place, and GetTopCard deals from the front through the shared index mCardTopIdx. Only
 * FillDeck resets that index, so it must run before a new round of dealing.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Array_byte;
import ca.lanredex.flight.FlMath;

public class Deck {
	public Deck() {
		mCardArray = new Array_byte();
		FillDeck();
	}

	public void destruct() {
	}

	public void Shuffle() {
		// Each pass swaps slot iCount with a slot chosen from iCount onward, so slots already
		// passed stay fixed. On the last pass the random range is 0 to 0. mCardTopIdx is left
		// unchanged.
		for (int iCount = 0; iCount < 52; iCount++) {
			int iRand = iCount
					+ FlMath.Random((short) 0, (short) (52 - iCount - 1));
			byte card = mCardArray.GetAt(iCount);
			mCardArray.SetAt(mCardArray.GetAt(iRand), iCount);
			mCardArray.SetAt(card, iRand);
		}
	}

	public byte GetTopCard() {
		// Returns the card at the top index and then advances the index, so a freshly filled deck
		// reaches index 52 after 52 deals.
		return mCardArray.GetAt(mCardTopIdx++);
	}

	public Array_byte GetCardArray() {
		return mCardArray;
	}
	public void FillDeck() {
		mCardTopIdx = 0;
		mCardArray.Clear();
		mCardArray.SetSize(52);
		int iCount = 0;
		// 13 values, 4 suits each
		for (byte ui = 0; ui < 13; ui++) {
			for (byte uj = 0; uj < 4; uj++) {
				// Cards go in value-major order: value ui with suit uj lands at ui * 4 + uj, so
				// value 2, suit 3 goes to index 11.
				byte cardValue = CardValue.SetValue(
						ui,
						CardSuit.SetSuit(uj, (byte) 0));
				mCardArray.SetAt(cardValue, iCount++);
			}
		}
	}

    public static Deck[] InstArrayDeck( int arraySize ) {
        Deck[] outputArray = new Deck[ arraySize ];
        for( int i = 0; i < arraySize; ++i ) {
            outputArray[ i ] = new Deck();
        }
        return outputArray;
    }

	// ///////////////////////////////////////////////////////////////////////////
	// A R R A Y _ 2 D
	// ///////////////////////////////////////////////////////////////////////////
	public static Deck[][] InstArrayDeck( int xArraySize, int yArraySize ) {
        Deck[][] outputArray = new Deck[ xArraySize ][];
 		for( int x = 0; x < xArraySize; ++x ) {
 		    outputArray[x] = new Deck[ yArraySize ];
            for( int y = 0; y < yArraySize; ++y ) {
	                    outputArray[x][y] = new Deck();
            }
        }
        return outputArray;
    }

	// ///////////////////////////////////////////////////////////////////////////
	// A R R A Y _ 3 D
	// ///////////////////////////////////////////////////////////////////////////
    public static Deck[][][] InstArrayDeck( int xArraySize, int yArraySize, int zArraySize ) {
            Deck[][][] outputArray = new Deck[ xArraySize ][][];
        for( int x = 0; x < xArraySize; ++x ) {
                outputArray[x] = new Deck[ yArraySize ][];  
                for( int y = 0; y < yArraySize; ++y ) {
                    outputArray[x][y] = new Deck[ zArraySize ];
                    for( int z = 0; z < zArraySize; ++z ) {
                        outputArray[x][y][z] = new Deck();
                    }
                }
            }
            return outputArray;
        }


	public Array_byte mCardArray;
	public int mCardTopIdx;
}
