package unnamed;

import javax.microedition.lcdui.Canvas;

public class Keys {
    // the '9' key toggles the canvas' debug flag and does not reach the game
    public static int ignoredKey() {
        // KEY_NUM9 is the MIDP key code of the keypad's 9 key.
        return Canvas.KEY_NUM9;
    }
}
