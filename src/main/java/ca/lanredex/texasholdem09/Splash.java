package ca.lanredex.texasholdem09;

/*
 * public class Splash: public BaseScene:
 *  - It is used to track the splash duration.
 */
public class Splash extends BaseScene
{
    /**
     * Both values use the same unit as the deltaTime passed to OnTime.
     */
    public int mSplashDuration;
    public int mTimeElapsed;

    public Splash( int sceneID, int sceneParam, int splashDuration )
    {
        super( sceneID, sceneParam );
        
    	mSplashDuration = splashDuration;
    	mType = 1;

    }
    
    public void destruct()
    {
    }
    
    /* Handles the side effects of initializing a scene. */
    public void Initialize()
    {
        super.Initialize();

        // With a duration of zero or less the view is never registered for global time.
        if ( mSplashDuration > 0 )
        {
            mView.RegisterInGlobalTime();
        }
    }
    
    /* Handles the progression of time on this scene. */
    public void OnTime(int elapsedTime, int deltaTime)
    {
    	mTimeElapsed += deltaTime;
    	
    	// The test is strict, so a duration of 2000 ends on the first tick that takes the total
    	// past 2000, not at exactly 2000.
    	if ( mTimeElapsed > mSplashDuration )
    	{
    	   	// Unregistering first stops later ticks from sending the command again.
    	   	mView.UnRegisterInGlobalTime();
    	   	
   	   		OnCommand( -90 );
    	}
    }
    
    /* Delegates key release handling to the base scene. */
    public boolean OnKeyUp( int key )
    {
    	return super.OnKeyUp( key );
    }

}
