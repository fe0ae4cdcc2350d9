package ca.lanredex.flight;

/**
 * The application: the root viewport that fills the screen. It holds the
 * focus, the current scene, the global time system and the key mapping, and
 * tells when the screen must be drawn again. J2MEApp runs it.
 */
public class FlApplication extends Viewport
{
	public static FlApplication mInstance;
	public static TimeSystem mGlobalTimeSystem;
	/**
	 * Set when the class is loaded, which GetRunTime counts from.
	 */
	public static long mStartTime = System.currentTimeMillis();

	public Scene mCurrentScene;
	public byte mCurrentTransitionType;
	public Component mCurrentFocus;
	public boolean mDirty = true;
	public boolean mIsSuspended;
	/** the key each key is translated to */
	public int[] mKeyMap = new int[Key.COUNT];
	public KeysBuffer mKeysBuffer = new KeysBuffer();

	public FlApplication()
	{
		// The last application constructed is the one GetInstance returns.
		mInstance = this;
		for (int i = 0; i < Key.COUNT; i++)
		{
			// Each key maps to itself until MapKey changes it.
			mKeyMap[i] = i;
		}
		// Without a main display context the rectangle is left as it is.
		if (FlDisplayManager.GetMainDisplayContext() != null)
		{
			SetRect(FlDisplayManager.GetVideoModeRect());
		}
		mCurrentFocus = this;
	}

	public static FlApplication GetInstance()
	{
		return mInstance;
	}

	public static TimeSystem GetGlobalTimeSystem()
	{
		// Made the first time it is asked for.
		if (mGlobalTimeSystem == null)
		{
			mGlobalTimeSystem = new TimeSystem();
		}
		return mGlobalTimeSystem;
	}

	/** milliseconds of the clock */
	public static long GetRealTime()
	{
		return System.currentTimeMillis();
	}

	/** milliseconds since the application started */
	public static long GetRunTime()
	{
		return GetRealTime() - mStartTime;
	}

	/** where the application's resources are: the root of the MIDlet's jar */
	public static FlString GetDir()
	{
		return new FlString("");
	}

	/** where the application's data files are: names in its data store */
	public static FlString GetDataDir()
	{
		// Data files are plain names, with no directory before them.
		return new FlString("");
	}

	/** @return the MIDlet's property, empty where it is not set */
	public static FlString GetPropertyValue(FlString name)
	{
		String value = J2MEApp.instance.getAppProperty(StringUtils.CreateJavaString(name));
		return new FlString(value == null ? "" : value);
	}

	public boolean IsPropertySet(FlString name)
	{
		return !GetPropertyValue(name).IsEmpty();
	}

	public FlString GetLanredexBuildString()
	{
		return GetPropertyValue(new FlString("MIDlet-Version"));
	}

	public Component GetCurrentFocus()
	{
		return mCurrentFocus;
	}

	public void SetCurrentFocus(Component focus)
	{
		// The component forwarded to is the one compared and focused, so a component that forwards
		// elsewhere never holds the focus itself.
		focus = focus.ForwardFocus();
		Component previous = mCurrentFocus;
		if (previous == focus)
		{
			return;
		}
		mCurrentFocus = focus;
		if (previous != null)
		{
			// The old focus hears of its loss before the new focus hears of its gain.
			previous.OnFocusChange(false);
		}
		focus.OnFocusChange(true);
	}

	public void SetDirty(boolean dirty)
	{
		mDirty = dirty;
	}

	public boolean IsDirty()
	{
		return mDirty;
	}

	/** Keys pressed as key are taken as translatedKey from now on; Key.UNDEFINED ignores them. */
	public void MapKey(int key, int translatedKey)
	{
		// key must be below Key.COUNT, the size of mKeyMap.
		mKeyMap[key] = translatedKey;
	}

	public int GetTranslatedKey(int key)
	{
		return mKeyMap[key];
	}

	public void ResetDownKeys()
	{
		for (int i = 0; i < Key.COUNT; i++)
		{
			mKeysBuffer.mKeysDown.SetAt(false, i);
		}
	}

	/**
	 * Sends a key to the focus: a press as keyDownMsg then keyDownOrRepeatMsg,
	 * a repeat as keyDownOrRepeatMsg, a release as keyUpMsg.
	 */
	public void OnKey(int key, boolean pressed, boolean repeated)
	{
		int translated = GetTranslatedKey(key);
		// A key ignored here is not recorded in mKeysBuffer either.
		if (translated == Key.UNDEFINED || !FrameworkGlobals.IsUserInputEnabled())
		{
			return;
		}
		// The state of the key is recorded before the focus hears of it; the second argument tells
		// a release.
		mKeysBuffer.OnKey(translated, !pressed);
		Component focus = mCurrentFocus;
		if (!pressed)
		{
			focus.SendMsg(focus, keyUpMsg, translated);
			return;
		}
		if (!repeated)
		{
			focus.SendMsg(focus, keyDownMsg, translated);
		}
		focus.SendMsg(focus, keyDownOrRepeatMsg, translated);
	}

	public boolean GetIsSuspended()
	{
		return mIsSuspended;
	}

	public void Suspend()
	{
	}

	public void Resume()
	{
	}

	public void OnMasterVolumeChange(short volume)
	{
	}

	public void Exit()
	{
		J2MEApp.instance.OSExit();
	}
}
