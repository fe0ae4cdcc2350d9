package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

// GameCanvas is the MIDP canvas callback.
public class GameCanvas extends Canvas implements Runnable {
    /**
     * Set only by suspendGame and cleared only by resumeGame; while true, key events are dropped,
     * run() skips frames, and the record store methods block.
     */
    public static boolean suspended = false;

    /**
     * Holds at most ten key events between frames; extra events are dropped until endFrame empties
     * the queue. A top byte of 1 marks a press and 0 a release; the low 24 bits hold the mapKey
     * bits.
     */
    public static int[] keyQueue = new int[10];
    public static int keyCount = 0;

    public long lastTime;
    public static GameLoop game = null;
    public static Random random;
    public int lastKey;

    // we keep a counter of hideNotify and showNotify
    // calls, so that several notifications in a row
    // only suspend and resume the game once.
    private int hideDepth = 0;

    // lockSuspend prevents hideNotify() from suspending
    // the game until a preset time - in effect, ignoring
    // notifications to hide. Once the time (5 seconds after
    // lockTime) expires, the game will suspend like normal.
    public static boolean lockSuspend = false;
    public static long lockTime = 0L;

    // when our thread is ready to accept
    // callbacks
    private static volatile boolean ready = false;
    /**
     * Time of the last forced periodic collection; run() forces another once ten minutes have
     * passed.
     */
    public long lastGcTime = System.currentTimeMillis();
    // toggled by pressing the "9" key.
    public boolean toggled = false;

    // for streamed data
    public static InputStream resourceStream;
    /**
     * Shared by every readResource call, so each result is copied out before returning.
     */
    private static byte[] readBuffer = new byte[0x1000];

    // trial mode flag
    public static boolean trialMode = false;

    // singleton instance (set in the constructor)
    private static GameCanvas instance;

    // the thread that loads a screen's resources
    private static Thread loaderThread;

    // screen to automatically transition to (-1 for none), and status info.
    private int pendingScreen = -1;
    /**
     * Cycles 0 to 5 and selects which of the six progress bar cells is filled.
     */
    private int loadingFrame = 0;
    /**
     * Set once advanceLoading has handled the current request, so a loader thread starts at most
     * once per request.
     */
    private boolean loadingStarted = false;

    public GameCanvas() {
        instance = this;

        // Always use full-screen mode.
        setFullScreenMode(true);

        // create our game thread
        game = new GameLoop();

        // used for timing
        lastTime = now();

        // seed the random generator with the current time
        random = new Random();
        random.setSeed(lastTime);

        // cheats are enabled by the "CHEATS" application property
        Solitaire.undoEnabled = CMIDlet.instance.getAppProperty("CHEATS") != null;
    }


    /**
     * Both ends are inclusive: min 1, max 6 gives range 6, and j % 6 in 0..5 yields 1..6. range is
     * zero only when max + 1 - min wraps, as for the full int span.
     */
    public static int randomRange(int min, int max) {
        // We get a signed number across the entire range
        // and bring it into the range min..max.
        int range = max + 1 - min;

        // in the event of overflow, just return the minimum.
        if (range == 0)
            return min;

        // We take the absolute value to make the modulus work
        // correctly. We'll wind up with a non-uniformly
        // distributed value as a result.
        int j = random.nextInt();
        if (j < 0) j = -j;
        j %= range;
        return min + j;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    // game loop begins

    public void updateDelta() {
        long t = now();
        // A two-second stall is clamped to 256 ms so one frame cannot jump far ahead. A clock that
        // moves backwards gives 0. 256 also fits the short stored below.
        long delta = (t - lastTime);

        // clamp the delta to reasonable values.
        if (delta > 256)
            delta = 256;
        if (delta < 0)
            delta = 0;

        // paint passes this value to game.update as the frame delta.
        GameLoop.spareShort = (short) delta;
        lastTime = t;
    }

    public static boolean isSpecialKeyHeld() {
        // 0x80000 is the bit that mapKey returns for key code -9999.
        return GameLoop.isKeyPressed(0x80000);
    }

    /**
     * Returns a bitmask of actions, with 0 for no action. lastKey is recorded even for unmapped
     * keys. Every result stays below 0x1000000, so it never collides with the press marker in
     * keyQueue.
     */
    public int mapKey(int k) {
        lastKey = k;

        if (k == '1')
            return 0x100;

        // these keys are not mapped
        if (k == 'u' || k == 'l' || k == 'U' || k == 'L')
            return 0;

        // -5 and 10 give the same bit as '5'. -6 and -7 give 32 and 64, which make endFrame
        // discard all input.
        switch (k) {
            case -9999:
                return 0x80000;
            case -7:
                return 64;
            case -6:
                return 32;
            case -5:
            case 10:
                return 16;

            case Canvas.KEY_POUND:
                return 0x20000;
            case Canvas.KEY_STAR:
                return 0x40000;

            case '0':
                return 128;

            // up
            case '2':
            case 'T':
            case 'Y':
            case 't':
            case 'y':
                return 1;

            // left
            case '4':
            case 'D':
            case 'F':
            case 'd':
            case 'f':
                return 4;

            // select
            case '5':
            case 'G':
            case 'H':
            case 'g':
            case 'h':
                return 16;

            // right
            case '6':
            case 'J':
            case 'K':
            case 'j':
            case 'k':
                return 8;

            // down
            case '8':
            case 'B':
            case 'N':
            case 'b':
            case 'n':
                return 2;
        }

        // no match for the soft keys
        // return zero.
        if (k == -5 || k == -6 || k == -7)
            return 0;

        // try to find a match for the game action.
        try {
            // getGameAction throws for an invalid key code; the catch turns that into no action. A
            // matched direction also carries an extra bit (0x100000 to 0x800000) that the numeric
            // keys never set.
            int action = getGameAction(k);

            switch (action) {
                case Canvas.UP:
                    return 0x400001;
                case Canvas.LEFT:
                    return 0x100004;
                case Canvas.RIGHT:
                    return 0x200008;
                case Canvas.DOWN:
                    return 0x800002;
                default:
                    return 0;
            }
        } catch (Exception ex) {
            return 0;
        }
    }


    // happens when any key is pressed on the device.
    public void keyPressed(int keyCode) {
        // Toggled before any filtering, so '9' flips this even while suspended or loading.
        if (keyCode == '9') {
            toggled = !toggled;
        }

        // if a new screen has been requested, ignore the key
        if (-1 != pendingScreen) {
            return;
        }

        // if we are suspended, do nothing
        if (suspended)
            return;

        if (keyCode == Keys.ignoredKey())
            return;

        // if we have no way to store this key, ignore it
        if (keyCount >= keyQueue.length)
            return;

        // the top byte marks a key press
        keyQueue[keyCount++] = 0x1000000 | mapKey(keyCode);
    }

    /**
     * Unlike keyPressed, this checks the ignored key first and never toggles.
     */
    public void keyReleased(int keyCode) {
        if (keyCode == Keys.ignoredKey())
            return;

        // if a new screen has been requested, ignore the key
        if (-1 != pendingScreen) {
            return;
        }

        // if we are suspended, do nothing
        if (suspended)
            return;

        // if we have no way to store this key, ignore it
        if (keyCount >= keyQueue.length)
            return;

        // A release is stored without the press marker, so its top byte is 0.
        keyQueue[keyCount++] = mapKey(keyCode);
    }

    // processes the key-down events. if the key was pressed,
    // but not lifted, we mark it down, then immediately mark
    // it up. in this way, we allow the key to trigger certain
    // actions once.
    public void applyKeyDown() {
        // Pressed bits are set before any release is handled. A release is skipped when the same
        // mask was also pressed in this frame, so a press and release queued together still count
        // as down for one frame.
        int i;

        for (i = 0; i < keyCount; i++) {
            boolean down = (keyQueue[i] >> 24) == 1;
            int action = (keyQueue[i] & 0xFFFFFF);

            if (down)
                GameLoop.keysDown |= action;
        }

        for (i = 0; i < keyCount; i++) {
            boolean down = (keyQueue[i] >> 24) == 1;
            int key = (keyQueue[i] & 0xFFFFFF);

            if (!down) {
                // unless the key has also been pressed
                // in this frame, mark it up.
                int j;
                for (j = 0; j < keyCount; j++) {
                    if ((keyQueue[j] & 0xFFFFFF) == key &&
                            (keyQueue[j] >> 24) == 1) {
                        break;
                    }
                }

                // No press with the same mask was found in the queue.
                if (j == keyCount)
                    GameLoop.keysDown &= ~key;
            }
        }
    }

    // called when done processing a
    // frame. This is where residual key-up events are
    // finally processed.
    public void endFrame() {
        // Releases deferred by applyKeyDown take effect here. If the bit for -6 or -7 is held, all
        // input is wiped instead, including queued releases.
        int i;

        if (GameLoop.isKeyPressed(32) ||
                GameLoop.isKeyPressed(64)) {
            GameLoop.keysDown = 0;
            GameLoop.keysLatched = 0;
            keyCount = 0;
        } else {
            for (i = 0; i < keyCount; i++) {
                boolean down = (keyQueue[i] >> 24) == 1;
                int key = (keyQueue[i] & 0xFFFFFF);

                if (!down)
                    GameLoop.keysDown &= ~key;
            }

            keyCount = 0;
            // keysLatched becomes a copy of keysDown as it stands after this frame's releases.
            GameLoop.keysLatched = GameLoop.keysDown;
        }
    }

    // these two notification methods allow our application
    // to stay in memory if the phone chooses to suspend
    // us.
    public void hideNotify() {
        suspendGame();
    }

    public void showNotify() {
        resumeGame();
    }

    public void resumeGame() {
        // The count floors at zero, so an unmatched showNotify cannot make later hides need an
        // extra show. Only the call that brings the count back to zero resumes.
        hideDepth--;

        if (hideDepth < 0)
            hideDepth = 0;

        if (0 != hideDepth) {
            return;
        }

        if (suspended) {
            GameLoop.clearInput();
            keyCount = 0;
            // Input and the frame delta are reset before suspended is cleared, so keys from the
            // suspended period are not replayed.
            GameLoop.spareShort = 0;
            game.checkExit();
            suspended = false;
        }
    }

    /**
     * While lockSuspend is set this returns before counting, so the matching showNotify is
     * absorbed by the floor in resumeGame. Only the first of nested hides suspends.
     */
    public void suspendGame() {
        // If we're locked, ignore this suspend call for a while.
        if (lockSuspend) {
            return;
        }


        hideDepth++;

        if (1 != hideDepth) {
            return;
        }

        if (!suspended) {
            suspended = true;
            game.resetInput();
        }
    }

    /**
     * Each game frame runs inside paint, in this order: apply keys, measure delta, update, end
     * frame. A pending screen takes priority over the ready check.
     */
    public void paint(Graphics g) {
        // first and foremost, we must
        // set up the font on the graphics.
        Font2.apply(g);

        // draw the animated progress bar if we are
        // waiting for another screen to load.
        if (-1 != pendingScreen) {
            drawLoading(g);
            return;
        }

        // if we're not even ready, then we'll just clear the screen
        if (!ready) {
            g.setColor(0);
            g.fillRect(0, 0, GameLoop.screenWidth, GameLoop.screenHeight);
            return;
        }

        // any error during the frame is printed and ignored.
        try {
            GameLoop.graphics = g;
            applyKeyDown();
            updateDelta();
            game.update(GameLoop.spareShort);
            endFrame();
        }
        catch (Throwable ex) {
            System.out.println("EXCEPTION: " + ex.toString());
            ex.printStackTrace();
        }
    }

    // the function which runs
    // our internal game loop thread
    public void run() {
        // These come from the overridden getters (176 by 208), not from the real display size.
        GameLoop.screenWidth = getWidth();
        GameLoop.screenHeight = getHeight();

        // we are ready to accept callbacks
        ready = true;

        int i = 0;

        lastGcTime = System.currentTimeMillis();

        // state 100 means the application quits
        while (100 != GameLoop.state) {
            try {
                // if the lock time has expired, we
                // will allow an immediate suspend
                // once more.
                if (lockTime != 0 && now() - lockTime >= 5000) {
                    lockTime = 0;
                    lockSuspend = false;
                }

                // while suspended, just wait
                if (suspended) {
                    try {
                        // While suspended, the loop polls four times a second and never repaints.
                        Thread.sleep(250);
                    } catch (InterruptedException ex) {
                    }
                    continue;
                }

                // If we're still waiting for a screen to transition to,
                // continue animating.
                if (-1 != pendingScreen) {
                    // Once loading has started, this sleeps 250 ms per call, so the bar advances
                    // about four cells a second.
                    advanceLoading();
                }

                // refresh the screen
                repaint();
                // This blocks until paint returns, so each frame completes before the sleep.
                serviceRepaints();

                // sleep so we don't consume too much CPU
                try {
                    Thread.sleep(10);
                } catch (Exception ex) {
                }

                // When free memory drops below a tenth of the total (200,000 bytes of a 2,000,000
                // heap), a collection is forced, followed by a half-second pause.
                if (
                        ((long) (Runtime.getRuntime().freeMemory())) < ((long) (Runtime.getRuntime().totalMemory() / 10L))) {
                    java.lang.System.gc();
                    try {
                        Thread.sleep(500);
                    } catch (Exception ex) {
                    }
                }

                // Every 600,000 ms a collection and a 3-second pause are forced; updateDelta
                // clamps the resulting gap to 256.
                if (System.currentTimeMillis() - lastGcTime > 10 * 60 * 1000) {
                    java.lang.System.gc();
                    try {
                        Thread.sleep(3000);
                    } catch (Exception ex) {
                    }
                    lastGcTime = System.currentTimeMillis();
                }
            } catch (Exception ex) {
            }
        }

        // notify the midlet that we are quite ready to die
        GameLoop.midlet.destroyApp(false);
        GameLoop.midlet.notifyDestroyed();
    }

    /**
     * The name is made absolute with a leading slash. resourceStream becomes null when the
     * resource is not found.
     */
    public static void openResource(String name) {
        // open the resource
        resourceStream = "a".getClass().getResourceAsStream(
                new StringBuffer().append("/").append(name).toString());
    }

    // N.B. this relies on available() reporting the full length and
    //      only works for files that fit into the read buffer.
    public static byte[] readResource(Text2 name) {
        // If the resource is missing, available() throws on the null stream, length stays 0, and
        // an empty array is returned.
        openResource(name.toString());

        // file length
        int length = 0;

        // slurp in data all at once.
        try {
            // get file length
            length = resourceStream.available();

            int line = 0;
            int read = 0;

            // keep reading the stream
            // until we have the whole length
            while (line < length) {
                read = resourceStream.read(readBuffer, line, (length - line));
                if (read > 0) line += read;
            }
        } catch (Exception ex) {
        }

        // close the resource
        closeResource();

        // now make an array the correct size
        byte[] retBytes = new byte[length];
        System.arraycopy(readBuffer, 0, retBytes, 0, length);
        return retBytes;
    }

    public static void closeResource() {
        try {
            // Closing a null stream throws and is caught, so this may be called when nothing is
            // open.
            resourceStream.close();
        } catch (Exception ex) {
        }
        resourceStream = null;
    }

    public static byte readByte() {
        try {
            // At end of stream read() returns -1, which becomes the byte -1.
            return (byte) (resourceStream.read() & 0xFF);
        } catch (Exception ex) {
            return 0;
        }
    }

    // little-endian
    public static short readShort() {
        try {
            // The bytes 0x34 then 0x12 give 0x1234.
            return (short) (((resourceStream.read() & 0xFF)) +
                    ((resourceStream.read() & 0xFF) << 8));
        } catch (Exception ex) {
            return 0;
        }
    }

    // little-endian
    public static int readInt() {
        int ret = 0;

        try {
            int b0 = resourceStream.read() & 0xFF;
            int b1 = resourceStream.read() & 0xFF;
            int b2 = resourceStream.read() & 0xFF;
            int b3 = resourceStream.read() & 0xFF;

            // The bytes 78 56 34 12 give 0x12345678.
            ret = (b3 << 24) | (b2 << 16) | (b1 << 8) | b0;
        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * Blocks the calling thread while suspended. Opening with true creates the store when it is
     * absent, so a first run creates an empty store and returns false.
     */
    public static boolean hasSavedRecord() {
        while (suspended) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
            }
        }

        boolean ret = false;

        try {
            RecordStore record = RecordStore.openRecordStore(
                    "solitaire_conf", true);
            RecordEnumeration recs = record.enumerateRecords(null, null, false);
            ret = recs.hasNextElement();
            record.closeRecordStore();

        } catch (Exception ex) {
        }

        return ret;
    }

    /**
     * Returns the first enumerated record, or null when there is none or on error. saveRecord
     * keeps only one record.
     */
    public static byte[] loadRecord() {
        // wait until we are not suspended before accessing RMS.
        while (suspended) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
            }
        }

        byte[] ret = null;

        try {

            RecordStore record = RecordStore.openRecordStore(
                    "solitaire_conf", true);
            RecordEnumeration recs = record.enumerateRecords(null, null, false);

            // load the first record, if there is one
            if (recs.hasNextElement()) {
                int referenceID = recs.nextRecordId();
                byte[] array = null;

                try {
                    array = record.getRecord(referenceID);
                    ret = array;
                    record.closeRecordStore();
                } catch (Exception ex) {
                }
            }

            record.closeRecordStore();
        } catch (Exception ex) {
        }

        return ret;
    }

    public static void saveRecord(byte[] record) {
        // wait until we are not suspended before accessing RMS.
        while (suspended) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
            }
        }

        // replace the whole store
        try {
            // The store is dropped so that it holds only the record written next. Deleting a store
            // that does not exist yet throws and is ignored. If the add below fails, the previous
            // save is already gone.
            RecordStore.deleteRecordStore("solitaire_conf");
        } catch (Exception ex) {
        }

        byte[] currentRecord = record;
        try {

            RecordStore newRecord = RecordStore.openRecordStore(
                    "solitaire_conf", true);
            newRecord.addRecord(currentRecord, 0, currentRecord.length);
            newRecord.closeRecordStore();
        } catch (Exception ex) {
        }
    }

    /**
     * Both the PNG and the .tid file are optional; on a missing or broken file the remaining
     * fields stay unset. Width and height from the .tid override those of the image.
     */
    public static Sprite2 loadTileSheet(String name) {
        Sprite2 sheet = new Sprite2();

        sheet.imageName = name;

        try {
            Image img = Image.createImage(new StringBuffer().append("/").append(name).append(".png").toString());
            sheet.width = img.getWidth();
            sheet.height = img.getHeight();
            sheet.image = img;
        } catch (Exception ex) {
        }

        openResource(new StringBuffer().append(name).append(".tid").toString());
        if (null != resourceStream) {
            try {
                // DataInputStream reads big-endian, unlike readShort and readInt. Layout: u16
                // width, u16 height, u16 command byte count and the bytes, u8 rows, then per row a
                // u8 count of signed 16-bit entries.
                DataInputStream in = new DataInputStream(resourceStream);

                sheet.width = in.readShort() & 0xFFFF;
                sheet.height = in.readShort() & 0xFFFF;

                sheet.commands = new byte[in.readShort() & 0xFFFF];
                in.readFully(sheet.commands);

                int rows = in.readByte() & 0xFF;
                sheet.commandIndex = new int[rows][];

                for (int i = 0; i < rows; i++) {
                    int cols = in.readByte() & 0xFF;
                    sheet.commandIndex[i] = new int[cols];

                    for (int j = 0; j < cols; j++)
                        sheet.commandIndex[i][j] = in.readShort();
                }

                in.close();
                in = null;
            } catch (Exception ex) {
            } finally {
                // Closes the shared stream even after a parse error.
                closeResource();
            }
        }

        return sheet;
    }

    public static boolean isLoaderThread() {
        // True only on the thread started by advanceLoading.
        return Thread.currentThread() == loaderThread;
    }

    public static boolean isTrialBuild() {
        return false;
    }

    public int getHeight() {
        return 208;
    }

    public int getWidth() {
        return 176;
    }

    public static boolean hasPendingScreen() {
        // Requires the constructor to have run, because instance is set there.
        return -1 != instance.pendingScreen;
    }

    /**
     * Any value other than -1 blocks key input and replaces game frames with the progress bar.
     * Clearing resets lastTime so the load time is not counted as a frame delta.
     */
    public static void setPendingScreen(int screenID) {
        instance.pendingScreen = screenID;

        if (-1 == instance.pendingScreen) {
            // reset our elapsed time
            instance.lastTime = now();

            // clear our "loading started" flag (we will need it for next time)
            instance.loadingStarted = false;
        }
    }

    public static void clearPendingScreen() {
        setPendingScreen(-1);
    }

    // Called every frame if we are waiting for another screen to finish
    // loading. Starts the game loop's thread, or animates while it works.
    private void advanceLoading() {
        if (loadingStarted) {
            // sleep for a very brief moment. this allows the
            // key handler to still function.
            try {
                Thread.sleep(250);
            } catch (InterruptedException ex) {
            }

            loadingFrame++;

            if (6 == loadingFrame) {
                loadingFrame = 0;
            }
            return;
        }

        // start the loading sequence on the game loop's thread
        // for screens 0 to 3.
        switch (pendingScreen) {
            case 0:
            case 1:
            case 2:
            case 3:
                (loaderThread = new Thread(game)).start();
                break;
        }

        // set our "loading started" flag
        loadingStarted = true;
    }


    /**
     * Uses the real canvas size. At 176 wide: frameWidth 25, loadingWidth 154, xStart 11; the cell
     * for frame 5 spans x 138 to 162, inside a box whose right edge is at 164.
     */
    private void drawLoading(Graphics g) {
        int width = super.getWidth();
        int height = super.getHeight();

        // six frames in the progress bar
        final int frameWidth = (width / (6 + 1));
        final int loadingWidth = (frameWidth * 6) + 4;

        final int xStart = (width - loadingWidth) >> 1;
        final int yStart = (height >> 1);

        final int xMark = xStart + 2 + (frameWidth * loadingFrame);
        final int yMark = yStart + 2;

        g.setColor(0);
        g.fillRect(0, 0, width, height);

        g.setColor(0xFFFFFF);
        g.drawRect(xStart, yStart, loadingWidth - 1, 8 + 1);
        g.fillRect(xMark, yMark, frameWidth, 6);


    }
}
