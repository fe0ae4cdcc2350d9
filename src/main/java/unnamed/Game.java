package unnamed;

// Game is the record of one move: queued, pending or kept for undo as a kind
// and its arguments; a tutorial step; or the entries the move finder weighs.
public class Game {
    // queued, pending and undo moves
    public int kind;
    public int arg1, arg2, arg3, arg4, arg5;
    public int ticks;

    // move finder entries
    public int first, second, third;

    // tutorial steps
    public int type;
    public int group;
    public int index;
    public int count;
    /**
     * -1 until the step has a destination.
     */
    public int destGroup = -1;
    public int destIndex;
}
