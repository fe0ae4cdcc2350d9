/*
 * A view for the game scene that draws nothing beyond what View already draws. It also has static
 * helpers that build one-, two- and three-dimensional arrays, with a new GameRenderer in every
 * slot.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlDisplayContext;

public class GameRenderer extends View
{

    public void destruct() { }

    /**
     * Draws the view.
     * 
     * @param context     The DisplayContext Object.
     */
    public void OnDraw(FlDisplayContext context)
    {
        // Drawing is left entirely to View, and this class adds no drawing of its own.
        super.OnDraw(context);
    }

    /**
     * Each slot gets its own new instance. A count of 0 gives an empty array, and a negative count
     * throws NegativeArraySizeException.
     */
    public static GameRenderer[] InstArrayGameRenderer(int count)
    {
        GameRenderer[] array = new GameRenderer[count];
        for (int i = 0; i < count; i++)
        {
            array[i] = new GameRenderer();
        }
        return array;
    }

    public static GameRenderer[][] InstArrayGameRenderer(int count1, int count2)
    {
        // Rows are allocated one by one, each of length count2, so (2, 3) builds six renderers.
        GameRenderer[][] array = new GameRenderer[count1][];
        for (int i = 0; i < count1; i++)
        {
            array[i] = new GameRenderer[count2];
            for (int j = 0; j < count2; j++)
            {
                array[i][j] = new GameRenderer();
            }
        }
        return array;
    }

    public static GameRenderer[][][] InstArrayGameRenderer(int count1, int count2, int count3)
    {
        // Every leaf is a separate instance, so (2, 2, 2) creates eight renderers.
        GameRenderer[][][] array = new GameRenderer[count1][][];
        for (int i = 0; i < count1; i++)
        {
            array[i] = new GameRenderer[count2][];
            for (int j = 0; j < count2; j++)
            {
                array[i][j] = new GameRenderer[count3];
                for (int k = 0; k < count3; k++)
                {
                    array[i][j][k] = new GameRenderer();
                }
            }
        }
        return array;
    }
}
