/*
 * Produces a repeatable pseudo-random sequence from an int seed: Rand advances the state by one
 * linear congruential step and returns 15 of its bits, and GetUniformShort maps those values onto
 * an inclusive short range; reseeding with ReInitialize restarts the same sequence.
 */
package ca.lanredex.flight;

public class RandomGenerator
{
	public RandomGenerator(int inInitialSeed)
	{
		randomState = inInitialSeed;
	}

	/**
	 * Public, so writing it directly changes every later value, as ReInitialize does.
	 */
	public int randomState;

	public void ReInitialize(int iInitialSeed)
	{
		randomState = iInitialSeed;
	}

	public short GetUniformShort (short iLowerBound, short iUpperBound)
	{
		// equal bounds give the only possible value without advancing the sequence
		if (iUpperBound == iLowerBound)
		{
			return iLowerBound;
		}
		// Range 1..6 with state 0: Rand sets the state to 2531011 and returns 38, 38 % 6 is 2, so
		// 3 is returned.
		return (short) (iLowerBound + (Rand() % (iUpperBound - iLowerBound + 1)));
	}

	public int Rand () // linear congruential step, returns 15 bits
	{
		// int multiplication wraps modulo 2^32, so the state stays within 32 bits.
		randomState = randomState * 214013 + 2531011;
		// The mask drops the sign bits that >> copies in from a negative state, keeping the result
		// within 0 to 32767.
		return (randomState >> 16) & 0x7FFF;
	}

	/**
	 * Seed 0, so every default generator produces the same sequence.
	 */
	public RandomGenerator() {this(0);}

	public static RandomGenerator[] InstArrayRandomGenerator(int count)
	{
		RandomGenerator a[] = new RandomGenerator[count];
		for (int i = 0; i < count; i++) a[i] = new RandomGenerator();
		return a;
	}

	public static RandomGenerator[][] InstArrayRandomGenerator(int count0, int count1)
	{
		RandomGenerator a[][] = new RandomGenerator[count0][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayRandomGenerator(count1);
		return a;
	}

	public static RandomGenerator[][][] InstArrayRandomGenerator(int count0, int count1, int count2)
	{
		RandomGenerator a[][][] = new RandomGenerator[count0][][];
		for (int i = 0; i < count0; i++) a[i] = InstArrayRandomGenerator(count1, count2);
		return a;
	}
}
