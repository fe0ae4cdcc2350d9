/*
 * A Splash screen that switches to input mapping 1 before the base load and starts music 0 once
 * initialized; the three timings go straight to Splash.
 */
package ca.lanredex.texasholdem09;

public class EASplash extends Splash
{
	public EASplash( int appearTime, int idleTime, int disappearTime )
    {
		super( appearTime, idleTime, disappearTime );
    }

	public void destruct () {
	}

    public void Initialize()
    {
    	super.Initialize();
        GameApp.Get().GetMediaPlayer().PlayMusic(0);
    }

    public void Load()
    {
	    InputMapper.ChangeMapping(1);
        super.Load();
    }

    public void Unload()
    {
    	super.Unload();
    }
}
