package unnamed;

// Cursor is the hand that points at the selected pile. cursorX/cursorY
// (8.8 fixed point) is where the selection is, targetX/targetY where the
// hand is: it moves toward the selection at speed units a millisecond.
public class Cursor extends Card2 {
    /**
     * This is the opposite of Card2's meaning: here the target is where the hand is drawn.
     */
    public int cursorX, cursorY;
    public int speed;
    public int mode;

    public Cursor(int layer) {
        super(layer);
        speed = 64;
    }

    public void setMode(int newMode) {
        mode = newMode;
    }

    // plays the hand's animation for the elapsed time
    public void step(int anim, int elapsed) {
        advance(anim, elapsed);
    }

    public boolean arrived() {
        return targetX == cursorX && targetY == cursorY;
    }

    // moves the hand toward the selection; returns whether it is still on its way
    public boolean isMoving(int elapsed) {
        // With speed 64 and 10 ms, the step is 1280 units, or 5 pixels.
        int step = speed * elapsed * 2;
        targetX = approach(targetX, cursorX, step);
        targetY = approach(targetY, cursorY, step);
        return !arrived();
    }

    // draws the given frame of the given animation of the hand where the hand is
    public void startMove(int anim, int shownFrame, boolean flip) {
        frame = anim;
        drawX = shownFrame;
        // The hand is drawn where it stands, not where the selection is.
        drawCursor(targetX >> 8, targetY >> 8, flip);
    }

    // draws the pointing hand
    public void reset() {
        startMove(0, 0, false);
    }
}
