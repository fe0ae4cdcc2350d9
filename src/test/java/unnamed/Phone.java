package unnamed;

import java.io.InputStream;
import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.rules.ExternalResource;
import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Test helper: the solitaire as the phone runs it, on a headless MicroEmulator
 * device. The canvas thread runs and starts the loader threads as on the
 * phone; the test paints the frames, on an off-screen image, and presses the
 * keys.
 */
class Phone {

    /**
     * Each frame is made to look FRAME_MS after the last, whatever the real time, so the game's
     * time is counted in frames.
     */
    static final int FRAME_MS = 100;

    static GameCanvas canvas;
    static Graphics screen;
    /**
     * A private field of GameCanvas, read by reflection.
     */
    static Field pendingScreen;

    /** Starts the MIDlet and takes it through the language choice and the splash to the main menu. */
    static void start() throws Exception {
        EmulatorContext context = new EmulatorContext() {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return displayComponent; }
            public InputMethod getDeviceInputMethod() { return inputMethod; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fontManager; }
            public InputStream getResourceAsStream(String name) { return null; }
            public boolean platformRequest(String url) { return false; }
        };
        DeviceFactory.setDevice(DeviceImpl.create(context, EmulatorContext.class.getClassLoader(),
            DeviceImpl.RESIZABLE_LOCATION, J2SEDevice.class));
        MIDletBridge.setThreadMIDletContext(new MIDletContext());
        MIDletBridge.setCurrentMIDlet(new CMIDlet());

        // what CMIDlet.startApp does, but for the display: the test draws the frames
        canvas = new GameCanvas();
        Thread canvasThread = new Thread(canvas);
        // A daemon thread does not keep the JVM running after the tests.
        canvasThread.setDaemon(true);
        canvasThread.start();
        // Frames are drawn off-screen, at the canvas size.
        screen = Image.createImage(canvas.getWidth(), canvas.getHeight()).getGraphics();
        pendingScreen = GameCanvas.class.getDeclaredField("pendingScreen");
        pendingScreen.setAccessible(true);

        // The canvas thread starts the game on its own; at most 5000 frames, at least 5 s of
        // sleep, are waited for before failing.
        for (int i = 0; GameLoop.state != 12; i++) {
            if (i == 5000) {
                throw new IllegalStateException("the canvas thread did not start the game");
            }
            frame(); // initGame, once the canvas thread runs
        }
        frame(); // the fonts and languages
        press(-6); // the first language
        press(-5); // past the splash: cards, menus and themes
    }

    /** The phone, started before a test class and its canvas thread ended after it, as the state that quits the MIDlet ends it. */
    static ExternalResource started() {
        return new ExternalResource() {
            protected void before() throws Exception {
                start();
            }

            protected void after() {
                GameLoop.state = 100;
            }
        };
    }

    /** One frame of GameCanvas.paint, FRAME_MS after the last, once any screen it waits for is loaded. */
    static void frame() {
        try {
            do {
                // Each paint first gives the other threads time to load.
                Thread.sleep(1);
                canvas.lastTime = System.currentTimeMillis() - FRAME_MS;
                canvas.paint(screen);
            } while (pendingScreen.getInt(canvas) != -1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /** Frames while the game is in that state, for at most a minute of its time. */
    static void framesWhile(int state) {
        // 600 frames of 100 ms; returns as soon as the state changes.
        for (int i = 0; i < 600 && GameLoop.state == state; i++) {
            frame();
        }
    }

    /** A key pressed for a frame and released. */
    static void press(int keyCode) {
        // The key is held down for one whole frame, so the game sees the press and the release in
        // separate frames.
        canvas.keyPressed(keyCode);
        frame();
        canvas.keyReleased(keyCode);
        frame();
    }
}
