package ca.lanredex.flight;

/**
 * A single shared instance is kept in FrameworkGlobals, and all launching is handed to the MIDP
 * implementor.
 */
public class FlBrowser
{
	public FlBrowserMidpImp mImplementor = new FlBrowserMidpImp();

	public static FlBrowser GetInstance()
	{
		FrameworkGlobals globalHolder = FrameworkGlobals.GetInstance();
		// The instance is created on first request and stored globally, so later calls return the
		// same object until the global is cleared.
		if (globalHolder.mFlBrowser == null)
		{
			globalHolder.mFlBrowser = new FlBrowser();
		}
		return globalHolder.mFlBrowser;
	}


	public void destruct()
	{
		mImplementor = null;
	}


	// Launches a browser with the provided url
	// IN: aURI, the URI link for the browser
	// IN: aMessageReplied flag, was the message the replied to before the browser was launched?
	// IN: clearCache flag, unused
	// Returns success - aLaunched
	public boolean LaunchURI(FlString aURI, boolean aMessageReplied, boolean clearCache)
	{
		// An empty URI returns false and never reaches the implementor.
		if (aURI.IsEmpty())
		{
			return false;
		}
		boolean aLaunched = false;
		// The clearCache flag is not passed on. aMessageReplied goes to the implementor's second
		// parameter.
		aLaunched = mImplementor.LaunchURI(aURI,aMessageReplied);
		return aLaunched;
	}


	// True if LaunchURI will exit this application
	// Returns true if LaunchURI will exit the application
	public boolean LaunchURIWillExit(boolean aMessageReplied)
	{
		// Returns true for any argument.
		return true;
	}


	// Launches the URL stored in the given application property
	// IN: URLProperyName, name of the URL property (e.g. the WML property name)
	// IN: aMessageReplied, has the accept SMS message been replied (if testing SMS delivery)
	// Returns false if the property value is "NULL", else the result of LaunchURI
	public boolean LaunchWAP(FlString URLPropertyName, boolean aMessageReplied)
	{
		FlString URLText = FlApplication.GetPropertyValue(URLPropertyName);
		// A property whose value is the text "NULL" stops the launch and returns false.
		if (URLText.Equals(StringUtils.CreateString("NULL")))
		{
			return false;
		}
		return LaunchURI(URLText, aMessageReplied);
	}


	// Launches a browser with the provided url
	// IN: aURI, the URI link for the browser
	// IN: aMessageReplied, was the message replied to before the browser was launched?
	// Returns result of LaunchURI
	public boolean LaunchURI(FlString aURI, boolean aMessageReplied)
	{
		// Forwards with clearCache set to false.
		return LaunchURI(aURI, aMessageReplied, false);
	}

	public static FlBrowser[] InstArrayFlBrowser(int size)
	{
		FlBrowser[] ret = new FlBrowser[size];
		for (int i = 0; i < size; i++)
		{
			ret[i] = new FlBrowser();
		}
		return ret;
	}


	public static FlBrowser[][] InstArrayFlBrowser(int size1, int size2)
	{
		FlBrowser[][] ret = new FlBrowser[size1][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBrowser[size2];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBrowser();
			}
		}
		return ret;
	}


	public static FlBrowser[][][] InstArrayFlBrowser(int size1, int size2, int size3)
	{
		FlBrowser[][][] ret = new FlBrowser[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBrowser[size2][];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBrowser[size3];
				for (int k = 0; k < size3; k++)
				{
					ret[i][j][k] = new FlBrowser();
				}
			}
		}
		return ret;
	}



}
