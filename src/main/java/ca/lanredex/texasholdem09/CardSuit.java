/*
 * Packs a card's suit into bits 4 and 5 of a card byte and reads it back, next to the four suit
 * codes; the low four bits hold the value managed by CardValue. The InstArray helpers build one-,
 * two- or three-dimensional arrays filled with new instances.
 */
package ca.lanredex.texasholdem09;

public class CardSuit
{
	public static final byte diamond = 0; // 0x00
	public static final byte spade = 1; // 0x01
	public static final byte heart = 2; // 0x02
	public static final byte club = 3; // 0x03
	public static final byte cardSuitCount = 4; // 0x04
	/**
	 * Lies outside the two-bit suit field, so GetSuit never returns it; CardViewport uses it to
	 * mean no card has been set.
	 */
	public static final byte invalid = 5; // 0x05

	public static byte GetSuit(byte cardValue)
	{
		// Example: card 0x2B gives (0x2B & 0x30) >> 4 = 2, a heart.
		return (byte) ((cardValue & 0x30) >> 4);
	}

	public static byte SetSuit(byte suit, byte cardValue)
	{
		// Keeps only the low four value bits of cardValue, so any earlier suit is replaced; suit
		// must be 0..3 or it spills past bit 5.
		return (byte) ((suit << 4) | (cardValue & 0xF));
	}

	public static CardSuit[] InstArrayCardSuit(int size)
	{
		CardSuit[] newArray = new CardSuit[size];
		for (int i = 0; i < size; i++)
		{
			newArray[i] = new CardSuit();
		}

		return newArray;
	}

	public static CardSuit[][] InstArrayCardSuit(int dim0, int dim1)
	{
		CardSuit[][] newArray = new CardSuit[dim0][];
		for (int i = 0; i < dim0; i++)
		{
			newArray[i] = new CardSuit[dim1];
			for (int j = 0; j < dim1; j++)
			{
				newArray[i][j] = new CardSuit();
			}
		}

		return newArray;
	}

	public static CardSuit[][][] InstArrayCardSuit(int dim0, int dim1, int dim2)
	{
		CardSuit[][][] newArray = new CardSuit[dim0][][];
		for (int i = 0; i < dim0; i++)
		{
			newArray[i] = new CardSuit[dim1][];
			for (int j = 0; j < dim1; j++)
			{
				newArray[i][j] = new CardSuit[dim2];
				for (int k = 0; k < dim2; k++)
				{
					newArray[i][j][k] = new CardSuit();
				}
			}
		}

		return newArray;
	}
}
