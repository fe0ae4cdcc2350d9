/*
 * Controls an hourglass sprite held in the library package at index 0: Load obtains the package,
 * SetVisible shows or hides the sprite by attaching it to or detaching it from the GameApp
 * viewport, and IsVisible checks that attachment. Load has to run before SetVisible or SetTopLeft,
 * which read the sprite through mMetaPackage without a null check; Unload hides the sprite,
 * releases the package and clears the field.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Sprite;

// ----------------------------------------------------------
// Hourglass
// public class Hourglass 
// ----------------------------------------------------------
public class Hourglass
{
    public void destruct()
    {
    }

    /**
     * Null before Load and after Unload; SetVisible and SetTopLeft dereference it directly.
     */
    public MetaPackage mMetaPackage;
        
    // ----------------------------------------------------------
    // Load
    // public void Load()
    // ----------------------------------------------------------
    public void Load()
    {
        mMetaPackage = GameLibrary.GetPackage(0);
    }

    // ----------------------------------------------------------
    // IsLoaded
    // public boolean IsLoaded()
    // ----------------------------------------------------------
    public boolean IsLoaded()
    {
        return GameLibrary.IsPackageLoaded(mMetaPackage);
    }

    // ----------------------------------------------------------
    // Unload
    // public void Unload()
    // ----------------------------------------------------------
    public void Unload()
    {
        // The null check makes a second Unload, or Unload without Load, do nothing.
        if (mMetaPackage != null)
        {
            // We must first hide the Hourglass!
            if (IsVisible())
            {
                // Hiding has to come first because SetVisible reads the sprite through
                // mMetaPackage, which is cleared right after the release.
                SetVisible(false);
            }
            GameLibrary.ReleasePackage(mMetaPackage);
            // Clearing the field after releasing keeps later Unload calls from releasing the same
            // package again.
            mMetaPackage = null;
        }
    }

    // ----------------------------------------------------------
    // SetVisible
    // public void SetVisible( boolean visible )
    // ----------------------------------------------------------
    public void SetVisible(boolean visible)
    {
        ca.lanredex.flight.Package package_ = mMetaPackage.GetPackage();
        Sprite hourglass = Sprite.Cast(package_.GetEntryPoint(0), null);
        
        if (visible)
        {
            // Visibility is represented only by the sprite's viewport: attached to GameApp means
            // shown, null means hidden, which is exactly what IsVisible compares.
            hourglass.SetViewport(GameApp.Get());
        }
        else
        {
            hourglass.SetViewport(null);            
        }
    }

    // ----------------------------------------------------------
    // IsVisible
    // public boolean IsVisible()
    // ----------------------------------------------------------
    public boolean IsVisible()
    {
        // Reports false before the package is read when nothing is loaded.
        if (!IsLoaded())
            return false;
            
        Sprite hourglass = Sprite.Cast(mMetaPackage.GetPackage().GetEntryPoint(0), null);
        
        return(hourglass.GetViewport() == GameApp.Get());
    }

    // ----------------------------------------------------------
    // SetTopLeft
    // public void SetTopLeft( short topLeftX, short topLeftY )
    // ----------------------------------------------------------
    public void SetTopLeft(short topLeftX, short topLeftY)
    {
        Sprite hourglass = Sprite.Cast(mMetaPackage.GetPackage().GetEntryPoint(0), null);
            
        hourglass.SetTopLeft( topLeftX, topLeftY );
    }

    
    /**
     * Returns slots filled with new instances, not null; each stays unloaded until its Load runs.
     */
    public static Hourglass[] InstArrayHourglass(int size)
	{
		Hourglass[] temp = new Hourglass[size];
		for(int i = 0; i < size; i++)
			temp[i] = new Hourglass();
		return temp;
	}

	
	public static Hourglass[][] InstArrayHourglass(int size0, int size1)
	{
		Hourglass[][] temp = new Hourglass[size0][];
		for(int i = 0; i < size0; i++)
		{
			temp[i] = new Hourglass[size1];
			for(int j = 0; j < size1; j++)
			{
				temp[i][j] = new Hourglass();
			}
		}
		return temp;
	}

	
	public static Hourglass[][][] InstArrayHourglass(int size0, int size1, int size2)
	{
		Hourglass[][][] temp = new Hourglass[size0][][];
		for(int i = 0; i < size0; i++)
		{
			temp[i] = new Hourglass[size1][];
			for(int j = 0; j < size1; j++)
			{
				temp[i][j] = new Hourglass[size2];
				for(int k = 0; k < size2; k++)
				{
					temp[i][j][k] = new Hourglass();
				}
			}
		}
		return temp;
	}
}
