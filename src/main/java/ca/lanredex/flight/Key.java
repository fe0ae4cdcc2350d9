/*
 * Key codes as int constants, used by input code such as KeysBuffer, which sizes its table from
 * COUNT. The class holds no state, and its static helpers only build arrays of fresh instances.
 */
package ca.lanredex.flight;

public class Key
{

    public Key()
    {
    }

    /**
     * Each of the i slots gets its own new Key, so no slot is null. An i of zero gives an empty
     * array, and a negative i throws NegativeArraySizeException.
     */
    public static Key[] InstArrayKey(int i)
    {
        Key keys[] = new Key[i];
        for(int j = 0; j < i; j++)
            keys[j] = new Key();

        return keys;
    }

    public static Key[][] InstArrayKey(int i, int j)
    {
        Key keys[][] = new Key[i][];
        for(int k = 0; k < i; k++)
        {
            keys[k] = new Key[j];
            for(int l = 0; l < j; l++)
                keys[k][l] = new Key();

        }

        return keys;
    }

    public static Key[][][] InstArrayKey(int i, int j, int k)
    {
        Key keys[][][] = new Key[i][][];
        for(int l = 0; l < i; l++)
        {
            keys[l] = new Key[j][];
            for(int i1 = 0; i1 < j; i1++)
            {
                keys[l][i1] = new Key[k];
                for(int j1 = 0; j1 < k; j1++)
                    keys[l][i1][j1] = new Key();

            }

        }

        return keys;
    }

    /**
     * NO_KEY lies below the valid codes, which run from 0 to COUNT - 1, so it never matches a
     * table index.
     */
    public static final int NO_KEY = -1;
    public static final int UNDEFINED = 0;
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int SELECT = 5;
    public static final int CLEAR = 6;
    public static final int FIRE = 7;
    public static final int MENU = 8;
    public static final int BACK = 9;
    public static final int BACKSPACE = 10;
    public static final int VOLUME_UP = 11;
    public static final int VOLUME_DOWN = 12;
    public static final int SOFT_LEFT = 13;
    public static final int SOFT_RIGHT = 14;
    /**
     * SOFT_SELECT and SOFT_CLEAR reuse the values of SOFT_LEFT and SOFT_RIGHT, so one switch
     * cannot hold both names of a pair as separate cases.
     */
    public static final int SOFT_SELECT = 13;
    public static final int SOFT_CLEAR = 14;
    /**
     * FIRSTLOOPKEY equals POUND and LASTLOOPKEY is one past DIGIT9, so the pound, star and digit
     * keys form the half-open range 15 to 27.
     */
    public static final int FIRSTLOOPKEY = 15;
    public static final int POUND = 15;
    public static final int STAR = 16;
    public static final int DIGIT0 = 17;
    public static final int DIGIT1 = 18;
    public static final int DIGIT2 = 19;
    public static final int DIGIT3 = 20;
    public static final int DIGIT4 = 21;
    public static final int DIGIT5 = 22;
    public static final int DIGIT6 = 23;
    public static final int DIGIT7 = 24;
    public static final int DIGIT8 = 25;
    public static final int DIGIT9 = 26;
    public static final int LASTLOOPKEY = 27;
    public static final int ALT = 28;
    public static final int SHIFT = 29;
    public static final int LSHIFT = 30;
    public static final int RSHIFT = 31;
    public static final int SYMBOL = 32;
    /**
     * One past SYMBOL, the highest code; use it to size any table indexed by key code.
     */
    public static final int COUNT = 33;
}
