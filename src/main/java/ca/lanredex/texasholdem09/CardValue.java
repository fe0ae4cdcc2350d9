/*
 * Holds the thirteen rank codes, two as 0 up to ace as 12, and reads or writes them in the low
 * four bits of a card byte while leaving the suit bits (0x30) alone. IsHigherThan compares two
 * cards by rank only. The InstArray helpers build one-, two- or three-dimensional arrays filled
 * with new instances.
 */
package ca.lanredex.texasholdem09;

public class CardValue
{
	public static final byte two = 0; // 0x00
	public static final byte three = 1; // 0x01
	public static final byte four = 2; // 0x02
	public static final byte five = 3; // 0x03
	public static final byte six = 4; // 0x04
	public static final byte seven = 5; // 0x05
	public static final byte eight = 6; // 0x06
	public static final byte nine = 7; // 0x07
	public static final byte ten = 8; // 0x08
	public static final byte jack = 9; // 0x09
	public static final byte queen = 10; // 0x0A
	public static final byte king = 11; // 0x0B
	public static final byte ace = 12; // 0x0C
	public static final byte cardValueCount = 13; // 0x0D

	public static byte GetValue(byte cardValue)
	{
		// Example: 0x2B & 0xF = 11, a king, whatever the suit.
		return (byte) (cardValue & 0xF);
	}

	public static byte SetValue(byte value, byte cardValue)
	{
		// Keeps the suit bits of cardValue and ORs in value unmasked, so value must stay within
		// 0..15 or it corrupts the suit field.
		return (byte) (value | (cardValue & 0x30));
	}

	public static boolean IsHigherThan(byte cardValue1, byte cardValue2)
	{
		// Uses >=, so equal ranks also return true, and suits are ignored: a king of hearts (0x2B)
		// against a king of diamonds (0x0B) gives true both ways.
		return CardValue.GetValue(cardValue1) >= CardValue.GetValue(cardValue2);
	}

	public static CardValue[] InstArrayCardValue(int size)
	{
		CardValue[] newArray = new CardValue[size];
		for (int i = 0; i < size; i++)
		{
			newArray[i] = new CardValue();
		}

		return newArray;
	}

	public static CardValue[][] InstArrayCardValue(int dim0, int dim1)
	{
		CardValue[][] newArray = new CardValue[dim0][];
		for (int i = 0; i < dim0; i++)
		{
			newArray[i] = new CardValue[dim1];
			for (int j = 0; j < dim1; j++)
			{
				newArray[i][j] = new CardValue();
			}
		}

		return newArray;
	}

	public static CardValue[][][] InstArrayCardValue(int dim0, int dim1, int dim2)
	{
		CardValue[][][] newArray = new CardValue[dim0][][];
		for (int i = 0; i < dim0; i++)
		{
			newArray[i] = new CardValue[dim1][];
			for (int j = 0; j < dim1; j++)
			{
				newArray[i][j] = new CardValue[dim2];
				for (int k = 0; k < dim2; k++)
				{
					newArray[i][j][k] = new CardValue();
				}
			}
		}

		return newArray;
	}
}
