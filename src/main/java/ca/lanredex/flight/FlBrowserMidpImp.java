/*
 * Launches a URI through the host J2ME application, but only when the Browser-Launch-Enabled
 * property is "1": it then stores the URI as the exit URI, flags the browser to open on exit and
 * asks the application to exit. The InstArray helpers build one-, two- or three-dimensional arrays
 * filled with new instances.
 */
package ca.lanredex.flight;

public class FlBrowserMidpImp
{
	
	public boolean LaunchURI(FlString aURIText, boolean aExitApp)
	{
		String launchURIBuffer = StringUtils.CreateJavaString(aURIText);
		
		J2MEApp app = J2MEApp.instance;
	
	    boolean success = false;
	    boolean nativeBrowser = false;
	    // The browser is always launched when the application exits
	    boolean launchOnExit = true;
	
	    // Any value other than exactly "1" leaves nativeBrowser false, so nothing is launched and
	    // false is returned.
	    String value = StringUtils.CreateJavaString(FlApplication.GetPropertyValue(StringUtils.CreateString("Browser-Launch-Enabled")));
	    if (value != null && value.equals("1"))
	    {
	    	nativeBrowser = true;
	    }
	
	    if (nativeBrowser)
	    {
	        try
	        {
		        if (launchOnExit)
	        	{
			    	// The flag and URI are stored first, and OSExit is called only after both are
			    	// set.
			    	app.setLaunchBrowserOnExit(true);
			    	app.setExitURI(launchURIBuffer);
			    	app.OSExit();
		        }
		        else if (app.callPlatformRequest(launchURIBuffer))
		        {
			    	app.OSExit();
    	        }
		        // Reached only if none of the calls above threw; any Throwable is caught and
		        // swallowed, so the method then returns false.
		        success = true;
	        }
	        catch (Throwable e)
	        {
	        }
	    }
    
	    return success;
	
	}
	public static FlBrowserMidpImp[] InstArrayFlBrowserMidpImp(int size)
	{
		FlBrowserMidpImp[] ret = new FlBrowserMidpImp[size];
		for (int i = 0; i < size; i++)
		{
			ret[i] = new FlBrowserMidpImp();
		}
		return ret;
	}


	public static FlBrowserMidpImp[][] InstArrayFlBrowserMidpImp(int size1, int size2)
	{
		FlBrowserMidpImp[][] ret = new FlBrowserMidpImp[size1][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBrowserMidpImp[size2];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBrowserMidpImp();
			}
		}
		return ret;
	}


	public static FlBrowserMidpImp[][][] InstArrayFlBrowserMidpImp(int size1, int size2, int size3)
	{
		FlBrowserMidpImp[][][] ret = new FlBrowserMidpImp[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ret[i] = new FlBrowserMidpImp[size2][];
			for (int j = 0; j < size2; j++)
			{
				ret[i][j] = new FlBrowserMidpImp[size3];
				for (int k = 0; k < size3; k++)
				{
					ret[i][j][k] = new FlBrowserMidpImp();
				}
			}
		}
		return ret;
	}

	
}
