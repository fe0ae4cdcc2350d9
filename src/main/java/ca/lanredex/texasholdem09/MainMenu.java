/*
 * Main menu scene built on the selector menu. The constructor installs a cursor and a selection
 * bar. Initialize turns practice mode off, removes the entry for command -29 when "More Games" is
 * disabled, recounts the visible entries and shows the bankroll. OnCommand sets practice mode from
 * the current selection whenever command -97 arrives, then always passes the command on to the
 * base menu. Leaving for scene 0 saves through the file manager instead of the base save path.
 */
package ca.lanredex.texasholdem09;

public class MainMenu extends SelectorMenu
{
    public static final byte kUndefined = -1;
    public static final byte kMenuDisplayAnim = 0;
    public static final byte kBankrollArrivalAnim = 1;
    public static final byte kBankrollMyChipsAnim = 2;
    public static final byte kBankrollTextAmountAnim = 3;
    public static final byte kEndingAnimation = 4;

    public MainMenu(int iCommand, int iAction)
    {
        super(iCommand, iAction);
        SetCursor(new Cursor());
        SetSelectionBar(new SelectionBar());
    }

    public void destruct()
    {
    }

    public void Initialize()
    {
        super.Initialize();

        final GameApp thisGameApp = GameApp.Get();
        final GameSettings thisGameSettings = thisGameApp.GetGameSettings();
        // Practice mode is cleared on every entry into the menu, so it is only on after the player
        // picks selection 1 with command -97.
        thisGameSettings.SetIsPractice(false);

        // Remove "More Games" if it is not available.
        if (!thisGameApp.GetMoreGames().IsEnabled())
        {
            Utilities.RemoveSelectionByCommand(mSelector, -29);
        }
        // The visible count is taken after the optional removal, so it never includes the dropped
        // entry.
        mNbVisibleElements = VerticalSelector.Initialize(mSelector, 0);

        // have to set bankroll visibility to true
        mBankRoll.SetBankRollVisibility(true);
    }

    public void Unload()
    {
        super.Unload();
    }

    public boolean OnCommand(int iCommand)
    {
        boolean bConsumed = false;

        // Selection 1 turns practice mode on, any other selection turns it off.
        if (iCommand == -97)
        {
            final GameApp thisGameApp = GameApp.Get();
            GameSettings thisGameSettings = thisGameApp.GetGameSettings();
            int currentSelection = mSelector.GetSingleSelection();
            // Only index 1 enables practice; for example index 0 or 2 sets it back to false.
            if (currentSelection == 1)
            {
                thisGameSettings.SetIsPractice(true);
            } else
            {
                thisGameSettings.SetIsPractice(false);
            }
        }

        // bConsumed is never set to true here, so the base menu sees every command, including -97
        // after practice mode is updated.
        return bConsumed || super.OnCommand(iCommand);
    }

    public void StartClosingAnims(int destinationScene)
    {
        super.StartClosingAnims(destinationScene);
    }

    public boolean SaveFiles(int destinationScene)
    {
        // Destination scene 0 returns the file manager's save result directly and skips the base
        // class save.
        if (destinationScene == 0)
        {
            return GameApp.Get().GetFileManager().OnSave();
        }
        return super.SaveFiles(destinationScene);
    }

    public void StartOpeningAnims(int originScene)
    {
        super.StartOpeningAnims(originScene);
    }
}
