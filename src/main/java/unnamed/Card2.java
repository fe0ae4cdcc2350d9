package unnamed;

// Card2 is an animated sprite of one of the game's sprite layers (cards,
// the hand, the menu cursor). Positions are 8.8 fixed point: posX/posY is
// where it is drawn, targetX/targetY where it moves to, fixedX/fixedY where
// it rests. frame is the animation it plays, drawX the animation's current
// frame and drawY the time spent on that frame.
public class Card2 {
    // milliseconds each frame of an animation shows
    public static final int FRAME_TIME = 100;

    public SpriteSet frames;
    public int posX, posY;
    public int targetX, targetY;
    public int fixedX, fixedY;
    public int drawX, drawY;
    public int stepSize;
    public int frame;

    public Card2(int layer) {
        frames = GameLoop.layers[layer];
        stepSize = 16;
    }

    // places the sprite at rest at the given pixel position
    public void setPosition(int x, int y) {
        snapTo(x, y);
        posX = targetX;
        posY = targetY;
    }

    // the sprite rests at the given pixel position from now on, and moves there
    public void snapTo(int x, int y) {
        // From pixels to 8.8, for example pixel 3 gives 768.
        fixedX = targetX = x << 8;
        fixedY = targetY = y << 8;
    }

    // the sprite's move starts from the given 8.8 position
    public void startMoveTo(int x, int y) {
        // This sets only the position; the target and the resting point stay as they were.
        posX = x;
        posY = y;
    }

    // the sprite returns to the given pixel position
    public void startReturnTo(int x, int y) {
        // Only the target changes, so advance then moves the sprite back from where it is.
        snapTo(x, y);
    }

    public void setAnimMode(int mode) {
        frame = mode;
        drawX = 0;
        drawY = 0;
    }

    public boolean atTarget() {
        return posX == targetX && posY == targetY;
    }

    // moves toward the target; returns whether it is still on its way
    public boolean advance(int elapsed) {
        // In 8.8 units. With stepSize 16 and 10 ms, the step is 320, or 1.25 pixels.
        int step = stepSize * elapsed * 2;
        posX = approach(posX, targetX, step);
        posY = approach(posY, targetY, step);
        return !atTarget();
    }

    /**
     * The value reaches the target exactly and never moves past it.
     */
    static int approach(int from, int to, int step) {
        if (from < to) {
            return from + step < to ? from + step : to;
        }
        return from - step > to ? from - step : to;
    }

    // plays the given animation for the elapsed time
    public void advance(int mode, int elapsed) {
        if (mode != frame) {
            setAnimMode(mode);
        }
        MenuState anim = frames.parts[frame];
        drawY += elapsed;
        // A long elapsed time can cross several frames; what is left over carries on to the next
        // call.
        while (drawY >= FRAME_TIME) {
            drawY -= FRAME_TIME;
            // On its last frame, a looping animation starts again and any other animation holds
            // its last frame.
            if (drawX < anim.kind - 1) {
                drawX++;
            } else if (anim.enabled) {
                drawX = 0;
            }
        }
    }

    // plays the given animation while moving toward the target
    public void moveToward(int mode, int elapsed) {
        advance(mode, elapsed);
        advance(elapsed);
    }

    public void draw() {
        drawCursor(posX >> 8, posY >> 8, false);
    }

    // draws the current frame of the animation at the given pixel position
    public void drawCursor(int x, int y, boolean flip) {
        MenuState anim = frames.parts[frame];
        // An animation with no frames draws nothing.
        if (anim.kind == 0) {
            return;
        }
        // Cursor.startMove can set any frame index, so it is clamped to the last frame.
        int shown = drawX < anim.kind ? drawX : anim.kind - 1;
        frames.drawSprite(anim.values[shown], x, y);
    }
}
