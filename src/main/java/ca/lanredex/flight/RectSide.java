/*
 * Defines four single-bit byte flags for rectangle sides that can be combined with |, such as TOP
 * | LEFT giving 9; the class itself holds no state.
 */
package ca.lanredex.flight;

public class RectSide
{
	public static final byte TOP =			1;
	/**
	 * Each side uses its own bit, 1, 2, 4 and 8, so any combination of the four is a distinct
	 * value.
	 */
	public static final byte BOTTOM =		(byte) (1 << 1);
	public static final byte RIGHT =		(byte) (1 << 2);
	public static final byte LEFT =			(byte) (1 << 3);

	public RectSide() {}

	public static RectSide[] InstArrayRectSide(int count)
	{
		RectSide a[] = new RectSide[count];
		// Every slot is filled with a new stateless instance.
		for (int i = 0; i < count; i++) a[i] = new RectSide();
		return a;
	}

	public static RectSide[][] InstArrayRectSide(int count0, int count1)
	{
		RectSide a[][] = new RectSide[count0][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayRectSide(count1);
		return a;
	}

	public static RectSide[][][] InstArrayRectSide(int count0, int count1, int count2)
	{
		RectSide a[][][] = new RectSide[count0][][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayRectSide(count1, count2);
		return a;
	}
}
