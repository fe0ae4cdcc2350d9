package ca.lanredex.texasholdem09;

/**
 * This class is used to store a chip amount with an associated action.
 * The associated action is typically one of the action constants below.
 */
public class PlayerDecision  
{
    /**
     * Action codes stored in mAction. smallBlind and bigBlind are actions too. actionCount is one
     * past the last code.
     */
    public static final byte noAction = -1;
    public static final byte fold = 0;
    public static final byte check = 1;
    public static final byte call = 2;
    public static final byte bet = 3;
    public static final byte raise = 4;
    public static final byte allIn = 5;
    public static final byte smallBlind = 6;
    public static final byte bigBlind = 7;
    public static final byte actionCount = 8;

    /**
     * A new decision holds noAction with chip -1 until it is assigned.
     */
    public byte mAction = -1;///< this value is typically one of the action constants.
    public int mChip = -1;///< chip value for this class

    public void destruct()
    {
    }

    /**
     * Copies the action and chip value of another decision.
     * @return this object
     */
    public PlayerDecision Assign(PlayerDecision decision)
    {
        // The source must not be null. Only the two values are copied, so later changes to the
        // source are not seen here.
        this.mAction = decision.GetPlayerAction();
        this.mChip = decision.GetChip();
        return this;
    }

    /**
     * Resets the object.
     * To be more exact, it resets the components of the object.
     */
    public void Reset()
    {
        this.mAction = noAction;
        // Reset sets chip to 0, unlike the -1 of a newly built decision.
        this.mChip = 0;
    }

    /**
     * Return the player action of the object.<br>
     * this value is typically one of the action constants.
     */
    public byte GetPlayerAction()
    {
            return mAction;
    }

    /**
     * Set the player action of the object.
     * @param action this value should be one of the action constants.
     */
    public void SetPlayerAction(byte action)
    {
        this.mAction = action;
    }

    /**
     * Return the chip value of the object.<br>
     * The user must determine the semantic for this value according to
     * the Action.
     */
    public int GetChip()
    {
         return mChip;
    }

    /**
     * Set the chip value of the object.
     */
    public void SetChip(int chip)
    {
            this.mChip = chip;
    }

    public void OnSerialize(ca.lanredex.flight.Package thePackage)
    {
    }

    public static PlayerDecision[] InstArrayPlayerDecision(int count)
    {
        // Every slot gets its own instance, so no element is null and no two slots share one. A
        // count of 0 gives an empty array; a negative count throws.
        PlayerDecision[] decisions = new PlayerDecision[count];
        for (int i = 0; i < count; i++)
        {
            decisions[i] = new PlayerDecision();
        }
        return decisions;
    }

    public static PlayerDecision[][] InstArrayPlayerDecision(int rows, int columns)
    {
        // Rows are allocated one by one, each with a full set of columns.
        PlayerDecision[][] decisions = new PlayerDecision[rows][];
        for (int i = 0; i < rows; i++)
        {
            decisions[i] = new PlayerDecision[columns];
            for (int j = 0; j < columns; j++)
            {
                decisions[i][j] = new PlayerDecision();
            }
        }
        return decisions;
    }

    public static PlayerDecision[][][] InstArrayPlayerDecision(int depth, int rows, int columns)
    {
        PlayerDecision[][][] decisions = new PlayerDecision[depth][][];
        for (int i = 0; i < depth; i++)
        {
            decisions[i] = new PlayerDecision[rows][];
            for (int j = 0; j < rows; j++)
            {
                decisions[i][j] = new PlayerDecision[columns];
                for (int k = 0; k < columns; k++)
                {
                    decisions[i][j][k] = new PlayerDecision();
                }
            }
        }
        return decisions;
    }
}
