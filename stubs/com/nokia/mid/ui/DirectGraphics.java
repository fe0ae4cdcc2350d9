/*
 * Stand-in for the Nokia UI API (com.nokia.mid.ui), which no package registry
 * serves. Written from its one caller, MIDPDisplayContextImp: it draws a whole
 * image flipped and rotated (rotations counter-clockwise, a flip applied after
 * the rotation) through MIDP 2.0's own Graphics.drawRegion.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics {

    public static final int ROTATE_90 = 90;
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;
    public static final int FLIP_HORIZONTAL = 0x1000;
    public static final int FLIP_VERTICAL = 0x2000;

    private final Graphics graphics;

    DirectGraphics(Graphics graphics) {
        this.graphics = graphics;
    }

    public void drawImage(Image image, int x, int y, int anchor, int manipulation) {
        // Unknown bits and rotations fall through to no transform in this stub; the Nokia API
        // throws IllegalArgumentException instead.
        int counterClockwise = manipulation & 0x1ff;
        boolean mirror = (manipulation & FLIP_HORIZONTAL) != 0;
        if ((manipulation & FLIP_VERTICAL) != 0) {
            // a vertical flip is a horizontal one turned by half a circle
            mirror = !mirror;
            counterClockwise += ROTATE_180;
        }
        int transform;
        switch (counterClockwise % 360) {
            case ROTATE_90:
                transform = mirror ? Sprite.TRANS_MIRROR_ROT90 : Sprite.TRANS_ROT270;
                break;
            case ROTATE_180:
                transform = mirror ? Sprite.TRANS_MIRROR_ROT180 : Sprite.TRANS_ROT180;
                break;
            case ROTATE_270:
                transform = mirror ? Sprite.TRANS_MIRROR_ROT270 : Sprite.TRANS_ROT90;
                break;
            default:
                transform = mirror ? Sprite.TRANS_MIRROR : Sprite.TRANS_NONE;
        }
        graphics.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }
}
