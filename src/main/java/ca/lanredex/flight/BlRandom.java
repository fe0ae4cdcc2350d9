/*
 * Generates pseudo-random numbers with a linear congruential step over a 32-bit state held in the
 * public field mRandomState. The state is set by the constructors or by Seed. Each Randomize call
 * advances the state and returns a value from 0 to max. The default constructor seeds with 0, so
 * unseeded instances all produce the same sequence.
 */
package ca.lanredex.flight;

public class BlRandom
{
    public BlRandom()
    {
        this(0);
    }

    public BlRandom(int seed)
    {
        mRandomState = seed;
    }

    public void destruct()
    {
    }

    public BlRandom(BlRandom original)
    {
    }

    public void Seed(int seed)
    {
        // set new seed
        mRandomState = seed;
    }

    public int Randomize(int max)
    {
    	// linear congruential step evaluated in 64 bits
    	long highState = mRandomState * 0x343fdL + 0x269ec3L;
  		// The multiply and add run in 64 bits; the upper 32 bits, masked to be non-negative,
  		// become the output. From seed 0, highState is 0x269ec3, so its upper half is 0 and the
  		// first call returns 0.
  		int alteredState = (int) (highState >> 32) & 0x7fffffff;

        // Only the low 32 bits of highState carry over as the next state.
        mRandomState = (int)highState;

        // For max >= 0 the result lies in 0..max, and a max of 0 always gives 0; a max of -1
        // divides by zero and throws ArithmeticException.
        return (alteredState % (max + 1));
    }

    // Member vars

    public int mRandomState;

    // array Fl classes
    public static BlRandom[] InstArrayBlRandom(int p_arraySize)
    {
        BlRandom[] r = new BlRandom[p_arraySize];
        for (int i = 0; i < p_arraySize; ++i)
        {
            r[i] = new BlRandom();
        }
        return r;
    }

    public static BlRandom[][] InstArrayBlRandom(int p_arraySize1, int p_arraySize2)
    {
        BlRandom[][] r = new BlRandom[p_arraySize1][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlRandom(p_arraySize2);
        }
        return r;
    }

    public static BlRandom[][][] InstArrayBlRandom(int p_arraySize1, int p_arraySize2, int p_arraySize3)
    {
        BlRandom[][][] r = new BlRandom[p_arraySize1][][];
        for (int i = 0; i < p_arraySize1; ++i)
        {
            r[i] = InstArrayBlRandom(p_arraySize2, p_arraySize3);
        }
        return r;
    }
}
