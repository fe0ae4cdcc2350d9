/*
 * Forwards vibration requests to a VibrationManagerJavaImp that each manager creates for itself.
 * Get lazily creates one manager and keeps it in FrameworkGlobals, so callers going through Get
 * share that instance. The new implementor starts disabled, so Start has no effect until
 * SetEnabled(true) is called.
 */
package ca.lanredex.flight;

public class VibrationManager
{
    public VibrationManagerJavaImp    mImplementor;

    public void destruct()
    {
        // After this, every forwarding method throws NullPointerException until a new implementor
        // is set.
        mImplementor = null;
    }

    /**
     * Creates the manager on first call and returns the stored one afterwards.
     */
    public static VibrationManager Get()
    {
        if (FrameworkGlobals.GetInstance().vibrationManager == null)
        {
            FrameworkGlobals.GetInstance().vibrationManager = new VibrationManager();
        }  
        return FrameworkGlobals.GetInstance().vibrationManager;
    }

    public void Start( int duration )
    {
        // The duration is passed on unchanged; the implementor scales it.
        mImplementor.Start(duration);
    }

    public void Stop()
    {
        mImplementor.Stop();
    }

    public void SetEnabled( boolean isEnabled )
    {
        mImplementor.SetEnabled(isEnabled);
    }

    public boolean IsEnabled()
    {
        return mImplementor.IsEnabled();
    }

    public boolean IsVibrating()
    {
        return mImplementor.IsVibrating();
    }


    public VibrationManager()
    {
        // The implementor's mEnabled defaults to false.
        mImplementor = new VibrationManagerJavaImp();
    }

            
    // Instancing functions    
    public static VibrationManager[] InstArrayVibrationManager( int len )
    {
        // Each element is a separate manager with its own implementor, distinct from the one
        // returned by Get.
        VibrationManager[]   array = new VibrationManager[len];
        int             i = 0;
        
        for( i = 0; i < len; ++i )
        {
            array[i] = new VibrationManager();
        }    

        return array;
    }


    public static VibrationManager[][] InstArrayVibrationManager( int len, int len1 )
    {
        VibrationManager[][]   array = new VibrationManager[len][];
        int             i = 0;
        int             j = 0;
        
        for( i = 0; i < len; ++i )
        {
            array[i] = new VibrationManager[len1];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new VibrationManager();
            }
        }    

        return array;
    }


    public static VibrationManager[][][] InstArrayVibrationManager( int len, int len1, int len2 )
    {
        VibrationManager[][][]   array = new VibrationManager[len][][];
        int             i = 0;
        int             j = 0;
        int             k = 0;

        for( i = 0; i < len; ++i )
        {
            array[i] = new VibrationManager[len1][];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new VibrationManager[len2];
                for ( k = 0; k < len2; ++k )
                {
                    array[i][j][k] = new VibrationManager();
                }
            }         
        }    

        return array;
    }
}
