/*
 * Drives the device vibrator through the MIDP Display of the application's MIDlet and tracks when
 * the current vibration should end. Start scales the requested duration, vibrates only while
 * enabled, and records the end time, which IsVibrating compares against the real clock. Stop
 * reuses Start with a zero duration, so every stop path depends on mEnabled still being true when
 * it runs.
 */
package ca.lanredex.flight;

import javax.microedition.lcdui.Display;

public class VibrationManagerJavaImp
{
    /**
     * Real time at which the latest vibration started while enabled ends; left unchanged by calls
     * made while disabled.
     */
    public long        vibrationStopTime;
    public boolean           mEnabled;

    public void destruct()
    {
        Stop();
    }

    public void Start(int duration)
    {
        // Integer division happens even when disabled: if the factor were 2, a request of 400
        // becomes 200, and 1 becomes 0.
        duration /= SpecConstants.GetVibrationDivisiveFactor();
    
        if (mEnabled)
        {
            // In MIDP, vibrate(0) switches the vibrator off, which is what makes Stop work.
            Display.getDisplay(FrameworkGlobals.GetInstance().j2meApp).vibrate(duration);
            // A zero duration sets the end time to now.
            vibrationStopTime = FlApplication.GetRealTime() + duration;
        }
    }

    public void Stop()
    {
        // Zero stays zero after the division, and it only reaches the device while enabled.
        Start(0);
    }

    public void SetEnabled(boolean isEnabled)
    {
        // Only a change of state does anything, and enabling does not itself start a vibration.
        if (mEnabled != isEnabled)
        {
            // Stop while still enabled, otherwise Start(0) would be skipped
            if (!isEnabled)
            {
                Stop();
            }
            mEnabled = isEnabled;
        }
    }

    public boolean IsEnabled()
    {
        return mEnabled;
    }

    public boolean IsVibrating()
    {
        // The comparison is inclusive, so right after Stop the end time equals now and this still
        // reports true until the clock advances.
        if (mEnabled)
            return (FlApplication.GetRealTime() <= vibrationStopTime);
        else
            return false;
    }


            
    // Instancing functions    
    public static VibrationManagerJavaImp[] InstArrayVibrationManagerJavaImp( int len )
    {
        VibrationManagerJavaImp[]   array = new VibrationManagerJavaImp[len];
        int             i = 0;
        
        for( i = 0; i < len; ++i )
        {
            array[i] = new VibrationManagerJavaImp();
        }    

        return array;
    }


    public static VibrationManagerJavaImp[][] InstArrayVibrationManagerJavaImp( int len, int len1 )
    {
        VibrationManagerJavaImp[][]   array = new VibrationManagerJavaImp[len][];
        int             i = 0;
        int             j = 0;
        
        for( i = 0; i < len; ++i )
        {
            array[i] = new VibrationManagerJavaImp[len1];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new VibrationManagerJavaImp();
            }
        }    

        return array;
    }


    public static VibrationManagerJavaImp[][][] InstArrayVibrationManagerJavaImp( int len, int len1, int len2 )
    {
        VibrationManagerJavaImp[][][]   array = new VibrationManagerJavaImp[len][][];
        int             i = 0;
        int             j = 0;
        int             k = 0;

        for( i = 0; i < len; ++i )
        {
            array[i] = new VibrationManagerJavaImp[len1][];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new VibrationManagerJavaImp[len2];
                for ( k = 0; k < len2; ++k )
                {
                    array[i][j][k] = new VibrationManagerJavaImp();
                }
            }         
        }    

        return array;
    }
} // class VibrationManagerJavaImp
