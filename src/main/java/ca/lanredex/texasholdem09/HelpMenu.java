/*
 * Supplies the help text for each help topic of a MultiTextMenu, building each page from string
 * entries of the inherited package, and hides the bank roll when the menu is entered from the
 * scene whose id is 15. Initialize runs the parent setup first, then checks the previous scene;
 * BuildString maps a topic index to one or more concatenated strings.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.StringUtils;

// ----------------------------------------------------------
// HelpMenu
// public class HelpMenu
// ----------------------------------------------------------
public class HelpMenu extends MultiTextMenu
{
    public void destruct()
    {
    }

    /**
     * Topic indices double as offsets: five of the seven topics read entry point 5 plus their
     * value in BuildString, so reordering these constants changes which text is shown.
     */
    public static final int HowToPlay = 0;
    public static final int CareerMode = 1;
    public static final int Controls = 2;
    public static final int Statistics = 3;
    public static final int GameOptions = 4;
    public static final int HandRanking = 5;
    public static final int About = 6;
	
    // ----------------------------------------------------------
    // HelpMenu
    // public HelpMenu( int helpID, int titleID )
    // ----------------------------------------------------------
    public HelpMenu(int helpID, int titleID)
    {
        super(helpID, titleID);
    }

    // ----------------------------------------------------------
    // Initialize
    // public void Initialize()
    // ----------------------------------------------------------
    public void Initialize()
    {
        super.Initialize();
    
        BaseScene previousScene = GetPreviousScene();
        // The null check covers opening help with no previous scene; only that one scene id
        // triggers the hide.
        if (previousScene != null && previousScene.GetId() == 15)
        {
            // We must hide the bank roll
            mBankRoll.SetBankRollVisibility(false);
        }
    }

    // ----------------------------------------------------------
    // BuildString
    // public FlString BuildString( int button )
    // ----------------------------------------------------------
    public FlString BuildString(int button)
    {
        // Starts empty so that a button outside 0 to 6 matches no case and returns an empty
        // string.
        FlString result = StringUtils.CreateStringPtr("");
        switch(button)
        {
        case HowToPlay:
        case GameOptions:
        case Statistics:
        case Controls:
        case HandRanking:
            {
                // Worked example: HowToPlay (0) reads entry 5, Controls (2) entry 7, HandRanking
                // (5) entry 10.
                result.AddAssign(FlString.Cast(mPackage.GetEntryPoint(5 + button), null));
                
                break;
            }
        case About:
            {
                // About is assembled as entry 11, the upper-cased build string, a newline, then
                // entry 12.
                result.AddAssign(FlString.Cast(mPackage.GetEntryPoint(11), null));
                
                // We now append the lanredex build number.
                FlString lanredexBuildString = new FlString();
                lanredexBuildString.AddAssign(GameApp.Get().GetLanredexBuildString());
                Utilities.ToUpper(lanredexBuildString);
                result.AddAssign(lanredexBuildString);
                result.AddAssign(StringUtils.CreateString("\n"));
                
                result.AddAssign(FlString.Cast(mPackage.GetEntryPoint(12), null));
                
                break;
            }
        case CareerMode:
            {
                // CareerMode (1) reads entry 6 like the shared case, then appends entry 13.
                result.AddAssign(FlString.Cast(mPackage.GetEntryPoint(5 + button), null));
                
                result.AddAssign(FlString.Cast(mPackage.GetEntryPoint(13), null));
                    
                break;
            }
        }
        return result;
    }

}
