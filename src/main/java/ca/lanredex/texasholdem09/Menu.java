/*
 * Base scene for menus that owns a bankroll display and an optional selection bar. It forwards
 * each scene lifecycle step to them: Load, GetEntryPoints, Initialize, IsLoaded and Unload. Load
 * creates a fresh bankroll each time and Unload releases and nulls it, so Load must come before
 * Initialize for the bankroll to be set up. The selection bar is supplied through SetSelectionBar,
 * for example by MainMenu's constructor, and survives Unload.
 */
package ca.lanredex.texasholdem09;

public class Menu extends BaseScene
{
    public Menu(int iCommand, int iAction)
    {
        super(iCommand, iAction);
        // Set after the base constructor so the menu type 2 replaces any type the base assigns.
        mType = 2;
    }

    public void destruct()
    {
        mSelectionBar = null;
    }

    public void Load()
    {
        // The base scene loads first; a new BankRoll is then created, replacing any earlier one,
        // before its resources and the selection bar's are loaded.
        super.Load();
        // Create the BankRoll.
        CreateBankRoll();
        if (null != mBankRoll)
        {
            mBankRoll.Load();
        }
        if (mSelectionBar != null)
        {
            mSelectionBar.Load();
        }
    }

    public void GetEntryPoints()
    {
        super.GetEntryPoints();

        if (null != mBankRoll)
        {
            mBankRoll.GetEntryPoints();
        }
        if (mSelectionBar != null)
        {
            mSelectionBar.GetEntryPoints();
        }
    }

    public void Initialize()
    {
        super.Initialize();

        if (mBankRoll != null)
        {
            // The bankroll and selection bar are bound to the viewport prepared by the base
            // Initialize, so this must follow super.Initialize().
            mBankRoll.Init(mViewport);
        }

        if (mSelectionBar != null) 
        {
            mSelectionBar.SetViewport(mViewport);
            // The selection bar starts hidden after every Initialize, and subclasses must show it
            // themselves.
            mSelectionBar.SetVisible(false);
        }
    }

    public boolean IsLoaded()
    {
        // Stays 1 when there is no selection bar, so the result then depends only on the base
        // scene.
        int isResourcesLoaded = 1;
        if (mSelectionBar != null)
        {
            isResourcesLoaded &= mSelectionBar.IsLoaded() ? 1 : 0;
        }
        return super.IsLoaded() && ((isResourcesLoaded!=0));
    }

    public void Unload()
    {
        if (mBankRoll != null)
        {
            mBankRoll.Unload();
            // Nulling the bankroll makes UpdateBankRoll and Initialize skip it until the next Load
            // creates a new one.
            mBankRoll = null;
        }

        if (mSelectionBar != null)
        {
            mSelectionBar.Unload();
        }

        // Any vibration still running is stopped whenever a menu unloads.
        GameApp.Get().GetMediaPlayer().StopVibration();

        super.Unload();
    }

    public boolean OnCommand(int iCommand)
    {
        boolean bConsumed = false;
        return bConsumed || super.OnCommand(iCommand);
    }

    public void UpdateBankRoll()
    {
        if (mBankRoll != null)
        {
            this.mBankRoll.SetAmountText();
        }
    }

    public void SetSelectionBar(SelectionBar pSelectionBar)
    {
        mSelectionBar = pSelectionBar;
    }

    public SelectionBar GetSelectionBar()
    {
        return mSelectionBar;
    }

    public void CreateBankRoll()
    {
        mBankRoll = new BankRoll();
    }

    public BankRoll mBankRoll;
    public SelectionBar mSelectionBar;
}
