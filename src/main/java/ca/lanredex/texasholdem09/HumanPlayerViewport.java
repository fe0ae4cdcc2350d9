/*
 * Specialises PlayerViewport for the human seat: Initialize sets up members with fixed values,
 * fetches the human player's stack viewport from library package 1081377 and releases that package
 * before running the parent initialisation. The stored stack viewport is then shown or hidden on
 * request, and OnMoneyWon refreshes the money text from the player's chip count.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Viewport;

// ----------------------------------------------------------
// HumanPlayerViewport
// public class HumanPlayerViewport
// ----------------------------------------------------------
public class HumanPlayerViewport extends PlayerViewport
{
    public HumanPlayerViewport( byte playerIndex )
    {
        super(playerIndex);
    }

    public void destruct()
    {
    }

    // ----------------------------------------------------------
    // Initialize
    // public void Initialize()
    // ----------------------------------------------------------
    public void Initialize()
    {
        MetaPackage playerMetaPackage = GameLibrary.GetPackage(1081377);
        ca.lanredex.flight.Package playerPackage = playerMetaPackage.GetPackage();
        
        InitializeMembers(129, 84);

        // Retrieve the human player components
        mHumanPlayerStackViewport = Viewport.Cast(playerPackage.GetEntryPoint(164), null);        
        // The stack viewport is read from the package before this release, since the package
        // handle is what supplies it.
        GameLibrary.ReleasePackage(playerMetaPackage);
        super.Initialize();
    }

    // ----------------------------------------------------------
    // UnloadResources
    // public void UnloadResources()
    // ----------------------------------------------------------
    public void UnloadResources()
    {
        super.UnloadResources();
    }

    // ----------------------------------------------------------
    // OnMoneyWon
    // public void OnMoneyWon( PokerPlayer player )
    // ----------------------------------------------------------
    public void OnMoneyWon( PokerPlayer player )
    {
        // Uses the chip count of the player passed in, not a stored player.
        mMoneyText.SetCaption( new FlString(player.GetChip()));
    }

    // ----------------------------------------------------------
    // SetStackViewportVisibility
    // public void SetStackViewportVisibility( boolean visible )
    // ----------------------------------------------------------
    public void SetStackViewportVisibility( boolean visible )
    {
        // Requires Initialize to have run; before that the field is null.
        mHumanPlayerStackViewport.SetVisible(visible);    
    }

    public Viewport mHumanPlayerStackViewport;
}
