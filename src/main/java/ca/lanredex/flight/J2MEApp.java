package ca.lanredex.flight;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that runs a Flight application: it creates the application
 * through ApplicationStarter, shows it on a full screen canvas, and runs the
 * frame loop that moves the global time on, loads the queued packages, hands
 * on the keys and draws the application when it is dirty.
 */
public class J2MEApp extends MIDlet implements Runnable
{
	public static J2MEApp instance;
	public static FrameworkGlobals mFrameworkGlobals;

	/** milliseconds a frame lasts at the least */
	public static final int frameTime = 40;

	public boolean mMustQuit;
	public FlApplication mApplication;
	public AppCanvas mCanvas;
	public long mLastFrameTime;
	public long mTimeStoppedAt = -1;
	public String mExitURI;
	public boolean mLaunchBrowserOnExit;

	/** the canvas the application draws on and takes its keys from */
	public class AppCanvas extends Canvas
	{
		public MIDPDisplayContextImp mDisplayContext;

		public AppCanvas()
		{
			setFullScreenMode(true);
		}

		protected void paint(Graphics g)
		{
			mDisplayContext.SetGraphics(g);
			FlDisplayManager.RenderApplication();
		}

		protected void keyPressed(int keyCode)
		{
			OnKey(keyCode, true, false);
		}

		protected void keyRepeated(int keyCode)
		{
			OnKey(keyCode, true, true);
		}

		protected void keyReleased(int keyCode)
		{
			OnKey(keyCode, false, false);
		}

		/** hands a key to the application as the engine's key code */
		public void OnKey(int keyCode, boolean pressed, boolean repeated)
		{
			int key = Key.UNDEFINED;
			if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
			{
				// Key.DIGIT0 to Key.DIGIT9 must follow each other, as KEY_NUM0 to KEY_NUM9 do.
				key = Key.DIGIT0 + keyCode - KEY_NUM0;
			}
			else if (keyCode == KEY_STAR)
			{
				key = Key.STAR;
			}
			else if (keyCode == KEY_POUND)
			{
				key = Key.POUND;
			}
			else if (keyCode == -6)
			{
				key = Key.SOFT_LEFT;
			}
			else if (keyCode == -7)
			{
				key = Key.SOFT_RIGHT;
			}
			else
			{
				// Other keys are taken by their game action; keys without one stay undefined and
				// are dropped.
				switch (getGameAction(keyCode))
				{
					case UP: key = Key.UP; break;
					case DOWN: key = Key.DOWN; break;
					case LEFT: key = Key.LEFT; break;
					case RIGHT: key = Key.RIGHT; break;
					case FIRE: key = Key.SELECT; break;
				}
			}
			if (key != Key.UNDEFINED)
			{
				// The same lock as the frame loop, start and pause, so a key never comes in while
				// time moves on or packages load.
				synchronized (J2MEApp.this)
				{
					mApplication.OnKey(key, pressed, repeated);
				}
			}
		}
	}

	public J2MEApp()
	{
		instance = this;
	}

	protected void startApp()
	{
		start();
	}

	protected void pauseApp()
	{
		pause();
	}

	protected void destroyApp(boolean unconditional)
	{
		// The frame loop ends after the frame it is in.
		mMustQuit = true;
	}

	/** Starts the application the first time, resumes it after. */
	public synchronized void start()
	{
		if (mApplication == null)
		{
			mFrameworkGlobals = new FrameworkGlobals();
			mFrameworkGlobals.j2meApp = this;
			mCanvas = new AppCanvas();
			// The display manager is set up before the application is made, as the FlApplication
			// constructor reads the main display context.
			FlVideoMode videoMode = new FlVideoMode(mCanvas.getWidth(), mCanvas.getHeight(), 16);
			FlDisplayManager.Initialize(videoMode, videoMode);
			// Set before the canvas is shown, since paint uses it.
			mCanvas.mDisplayContext = (MIDPDisplayContextImp)FlDisplayManager.GetMainDisplayContext();
			mApplication = ApplicationStarter.NewFlightApp();
			mFrameworkGlobals.application = mApplication;
			Display.getDisplay(this).setCurrent(mCanvas);
			mLastFrameTime = FlApplication.GetRealTime();
			// The frame loop starts only once the application and canvas exist.
			new Thread(this).start();
			new Thread(new DetectPauseThread(this)).start();
		}
		else if (mApplication.GetIsSuspended())
		{
			// the time the application was suspended does not go by for it
			mLastFrameTime = FlApplication.GetRealTime();
			mApplication.mIsSuspended = false;
			mApplication.Resume();
			mApplication.SetDirty(true);
		}
	}

	public synchronized void pause()
	{
		if (mApplication != null && !mApplication.GetIsSuspended())
		{
			mApplication.mIsSuspended = true;
			mApplication.Suspend();
		}
	}

	/** The application's time stopped at realTime. */
	public void StopTime(int realTime)
	{
		mTimeStoppedAt = realTime;
	}

	public void run()
	{
		while (!mMustQuit)
		{
			long frameStart = FlApplication.GetRealTime();
			boolean dirty = false;
			synchronized (this)
			{
				if (!mApplication.GetIsSuspended())
				{
					// The milliseconds since the last frame, which the global time moves on by.
					int delta = (int)(frameStart - mLastFrameTime);
					mLastFrameTime = frameStart;
					TimeSystem timeSystem = FlApplication.GetGlobalTimeSystem();
					timeSystem.OnTime(timeSystem.GetTotalTime() + delta, delta);
					mFrameworkGlobals.mPackageLoader.LoadQueuedPackages();
					dirty = mApplication.IsDirty();
				}
			}
			// Drawn outside the lock, so key events are not held up while the frame is painted.
			if (dirty)
			{
				mCanvas.repaint();
				// Waits until paint has drawn the frame.
				mCanvas.serviceRepaints();
			}
			long rest = frameTime - (FlApplication.GetRealTime() - frameStart);
			try
			{
				// Sleeps for what is left of the frame, and for 1 millisecond at least when the
				// frame took longer.
				Thread.sleep(rest > 0 ? rest : 1);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	public void setExitURI(String uri)
	{
		mExitURI = uri;
	}

	public void setLaunchBrowserOnExit(boolean launch)
	{
		mLaunchBrowserOnExit = launch;
	}

	/** @return whether the platform took the request */
	public boolean callPlatformRequest(String url)
	{
		try
		{
			platformRequest(url);
			return true;
		}
		catch (ConnectionNotFoundException e)
		{
			return false;
		}
	}

	/** Ends the MIDlet, opening the exit address first where one is asked for. */
	public void OSExit()
	{
		if (mLaunchBrowserOnExit && mExitURI != null)
		{
			// The address is opened before the MIDlet ends; the result is not looked at.
			callPlatformRequest(mExitURI);
		}
		destroyApp(true);
		notifyDestroyed();
	}
}
