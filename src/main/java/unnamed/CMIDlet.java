/*
 * Boots the game: the first startApp creates the canvas, shows it and runs it on its own thread.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CMIDlet extends MIDlet
{
	private static boolean started = false;
	
	public static CMIDlet instance;
	public static GameCanvas canvas = null;


    public CMIDlet()
	{
		instance = this;
    }

	public void startApp()
	{		
		// Skipping this once canvas exists keeps a resumed MIDlet from starting a second canvas
		// and thread.
		if (canvas == null)
		{
			canvas = new GameCanvas();
			Display.getDisplay(this).setCurrent(canvas);

			Thread t = new Thread(canvas);
			t.start();
		}
    }

    public void pauseApp() {}
    public void destroyApp(boolean unconditional) {}
}
