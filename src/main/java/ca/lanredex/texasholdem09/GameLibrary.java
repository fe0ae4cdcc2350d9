/*
 * Loads and reference-counts the game's resource packages, keeping one MetaPackage per slot of
 * mPackages, chosen from a bit field of each package id. GetPackage reads a fixed dependency table
 * from GetPackageDependencies and acquires every dependency first, recursing through the table.
 * When the slot holds no valid package, it creates a flight Package from mLibrary. It then starts
 * the load and adds a reference. ReleasePackageImpl walks the same table to drop one reference
 * from the package and from each dependency, so every GetPackage call needs one matching
 * ReleasePackage. The static helpers reach the shared instance through GameApp.Get().GetLibrary(),
 * and mSynchronousLoadEnabled, set by SetImmediateLoadModeEnabled, chooses the argument given to
 * each Load call.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlApplication;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Library;
import ca.lanredex.flight.StringUtils;

public class GameLibrary
{
    /**
     * Each id carries two indices, both read through BitField.GetValue with different masks:
     * GetPackageArrayIndex takes its mPackages slot and GetPackageLibraryIndex takes the index
     * handed to Library.NewPackage.
     */
    public static final int pkgCursor                               = 0x8001;
    public static final int pkgCommon                               = 0xB0016;
    public static final int pkgMenuCommon                           = 0x18003;
    public static final int pkgStatisticComponent                   = 0x118023;
    public static final int pkgSelectionBar                         = 0x38007;
    public static final int p1AIPackage                             = 0x48009;
    public static final int p2AIPackage                             = 0x5000A;
    public static final int p3AIPackage                             = 0x5800B;
    public static final int p4AIPackage                             = 0x6000C;
    public static final int p5AIPackage                             = 0x6800D;
    public static final int p6AIPackage                             = 0x7000E;
    public static final int p7AIPackage                             = 0x7800F;
    public static final int p8AIPackage                             = 0x80010;
    public static final int pkgLocationData                         = 0x88011;
    public static final int pkgNewLocationPopupGlobalResources      = 0x90012;
    public static final int pkgEnableSound                          = 0xE001C;
    public static final int pkgGameSplash                           = 0xA0014;
    public static final int pkgMainMenu                             = 0xB8017;
    public static final int pkgGameMenu                             = 0xC0018;
    public static final int pkgInGameStatisticsPopup                = 0x16802D;
    public static final int pkgHelpMenu                             = 0xC8019;
    public static final int pkgOptionsMenu                          = 0xD001A;
    public static final int pkgPauseMenu                            = 0xD801B;
    public static final int pkgPracticeMenu                         = 0xF801F;
    public static final int pkgCareerStatisticsMenu                 = 0x110022;
    public static final int pkgGameScene                            = 0x108021;
    public static final int pkgPopup                                = 0x128025;
    public static final int pkgAdvisorPopup                         = 0x130026;
    public static final int pkgPopupMenu                            = 0x138027;
    public static final int pkgNewLocationPopup                     = 0x148029;
    public static final int pkgMessagePopup                         = 0xF001E;
    public static final int pkgTutorialPopup                        = 0x120024;
    public static final int pkgPromptPopup                          = 0x100020;
    public static final int pkgGameInfoPopup                        = 0x15802B;
    public static final int pkgAIDialoguePopup                      = 0x16002C;
    public static final int pkgPlayerActionPopup                    = 0x15002A;
    public static final int pkgLocationInfoPopup                    = 0x140028;
    public static final int pkgLocalizedFont                        = 0x1B0036;
    public static final int pkgCharacterStrings                     = 0x17802F;
    public static final int pkgCommonStrings                        = 0x180030;
    public static final int pkgMenuStrings                          = 0x188031;
    public static final int pkgGameStrings                          = 0x190032;
    public static final int pkgPokerHandStrings                     = 0x198033;
    public static final int pkgTutorialStrings                      = 0x1A8035;
    public static final int pkgNewLocationPopupStrings              = 0x1A0034;
    public static final int pkgBankRoll                             = 0x98013;
    public static final int pkgHourglass                            = 0x0;
    public static final int pkgMenuSounds                           = 0x20004;
    public static final int pkgCommonSounds                         = 0x28005;
    public static final int pkgGameSounds                           = 0x30006;
    public static final int pkgLatinFont                            = 0x40008;
    public static final int pkgEaSplash                             = 0xA8015;
    public static final int pkgMoreGames15EmbeddedProductIds        = 0x10002;
    public static final int pkgMoreGames15ProductsMenu              = 0x17002E;

    /**
     * Length of mPackages; an id whose array index is pkgCount or more would make every slot
     * lookup throw.
     */
    public static final int pkgCount = 0x37;

    /**
     * The flight Library that creates the underlying packages; destruct closes it and clears the
     * field.
     */
    public Library mLibrary;
    /**
     * One MetaPackage per array index, created on first use by SetPackageInArray and kept even
     * when its flight package is replaced.
     */
    public MetaPackage[] mPackages = null;
    /**
     * Starts false, so Load receives true until SetImmediateLoadModeEnabled turns this on.
     */
    public boolean mSynchronousLoadEnabled;

    
    public GameLibrary()
    {
        // The library location is the application directory with "gamelib" added to it.
        FlString pString = FlApplication.GetDir().Add(StringUtils.CreateString("gamelib"));
        mLibrary = new Library(pString);
        // Slots start null; a package gets its MetaPackage only on its first GetPackage.
        mPackages = new MetaPackage[pkgCount];
    }

    /**
     * Clears every slot and then closes the library; afterwards mPackages and mLibrary are null,
     * so any other instance method would throw. No RemoveRef or ReleasePackage is called here.
     */
    public void destruct()
    {
        int u4_i = 0;
        for (u4_i = 0; u4_i < pkgCount; u4_i++)
        {
            if (mPackages[u4_i] != null)
            {
                mPackages[u4_i] = null;
            }
        }
        mPackages = null;
        mLibrary.Close();
        mLibrary = null;
    }

    /**
     * Always reports true; no setup step is tracked.
     */
    public boolean IsInitialized()
    {
        return true;
    }

    /**
     * Uses (short) 0xC and 0, the same values ReleasePackageImpl passes, so acquire and release
     * see the same slot and dependency list.
     */
    public static MetaPackage GetPackage(int packageId_inout)
    {
        GameLibrary pGameLibrary = GameApp.Get().GetLibrary();
        return pGameLibrary.GetPackage(packageId_inout, (short) 0xC, 0);
    }

    /**
     * Call once per GetPackage, since it removes the references GetPackage added to the package
     * and to every dependency.
     */
    public static void ReleasePackage(MetaPackage pPackage_inout)
    {
        GameApp.Get().GetLibrary().ReleasePackageImpl(pPackage_inout);
    }

    /**
     * Only looks at the slot: it neither loads nor adds a reference, and gives false while the
     * slot is empty.
     */
    public boolean IsPackageLoaded(int packageId_inout)
    {
        MetaPackage pPackage = GetPackageFromArray(packageId_inout, (short) 0xC, 0);
        return pPackage != null && pPackage.IsLoaded();
    }

    /**
     * Null-tolerant form for a MetaPackage the caller already holds.
     */
    public static boolean IsPackageLoaded(MetaPackage in_pPackage)
    {
        return in_pPackage != null && in_pPackage.IsLoaded();
    }

    /**
     * Returns the old setting so a caller can restore it; only Load calls made after the change
     * are affected.
     */
    public boolean SetImmediateLoadModeEnabled(boolean inSyncLoad)
    {
        boolean prevValue = mSynchronousLoadEnabled;
        mSynchronousLoadEnabled = inSyncLoad;
        return prevValue;
    }

    /**
     * Always false, whatever the id.
     */
    public static boolean IsMultilingualPackage(int packageId_inout)
    {
        return false;
    }

    /**
     * Always false, whatever the id.
     */
    public static boolean IsMultiResolutionPackage(int packageId_inout)
    {
        return false;
    }

    /**
     * Writes the direct dependencies of packageId into outDependencies from index 0 and returns
     * how many were written; ids with no case, such as pkgCommonStrings and the AI packages,
     * return 0. dependenciesCapacity and param1 are not read, and only the pkgLocalizedFont case
     * uses param0.
     */
    public int GetPackageDependencies(int packageId, int[] outDependencies, int dependenciesCapacity, short param0, int param1)
    {
        int u4_iFreeSlot = 0;

        // GetPackage recurses along these entries, so the table must stay free of cycles; as
        // shown, every chain ends at packages with no case, such as pkgCommonStrings or
        // pkgLatinFont.
        switch (packageId)
        {
            // Entry order matters: GetPackage acquires dependencies in this order, and each
            // entry's index becomes its slot in SetDependency.
            case pkgPopup:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                break;

            // pkgCommon is listed here and also reached through pkgPopup, so
            // GetPackage(pkgAdvisorPopup) adds one reference to pkgPopup and two to pkgCommon;
            // ReleasePackageImpl follows the same paths, so the counts still balance.
            case pkgAdvisorPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopup;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgGameStrings;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                break;

            case pkgPopupMenu:
                outDependencies[u4_iFreeSlot++] = pkgPopup;
                break;

            case pkgNewLocationPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopupMenu;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgNewLocationPopupGlobalResources;
                break;

            case pkgLocationInfoPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopupMenu;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                break;

            case pkgGameInfoPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopup;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgGameStrings;
                outDependencies[u4_iFreeSlot++] = pkgPokerHandStrings;
                break;

            case pkgAIDialoguePopup:
                outDependencies[u4_iFreeSlot++] = pkgPopup;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgGameStrings;
                outDependencies[u4_iFreeSlot++] = pkgCharacterStrings;
                break;

            case pkgMessagePopup:
                outDependencies[u4_iFreeSlot++] = pkgPopupMenu;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                break;

            case pkgPromptPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopupMenu;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                break;

            case pkgTutorialPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopupMenu;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgTutorialStrings;
                break;

            case pkgPlayerActionPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopup;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgGameStrings;
                break;

            // The scene pulls in four popups, each with its own chain, so GetPackage recurses down
            // to pkgCommon and the fonts before the scene's own Load is requested.
            case pkgGameScene:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgGameStrings;
                outDependencies[u4_iFreeSlot++] = pkgPlayerActionPopup;
                outDependencies[u4_iFreeSlot++] = pkgGameInfoPopup;
                outDependencies[u4_iFreeSlot++] = pkgAIDialoguePopup;
                outDependencies[u4_iFreeSlot++] = pkgInGameStatisticsPopup;
                break;

            case pkgGameMenu:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuCommon;
                outDependencies[u4_iFreeSlot++] = pkgCharacterStrings;
                break;

            case pkgInGameStatisticsPopup:
                outDependencies[u4_iFreeSlot++] = pkgPopup;
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgGameStrings;
                outDependencies[u4_iFreeSlot++] = pkgStatisticComponent;
                break;

            case pkgBankRoll:
                outDependencies[u4_iFreeSlot++] = pkgLocalizedFont;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                break;

            case pkgMenuCommon:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgPopupMenu;
                outDependencies[u4_iFreeSlot++] = pkgBankRoll;
                break;

            case pkgNewLocationPopupGlobalResources:
                outDependencies[u4_iFreeSlot++] = pkgNewLocationPopupStrings;
                break;

            // These seven ids share one list.
            case pkgEnableSound:
            case pkgGameSplash:
            case pkgPauseMenu:
            case pkgOptionsMenu:
            case pkgHelpMenu:
            case pkgPracticeMenu:
            case pkgEaSplash:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuCommon;
                break;

            case pkgMainMenu:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuCommon;
                outDependencies[u4_iFreeSlot++] = pkgBankRoll;
                break;

            // Eleven entries, the most of any case; both callers allocate 12-element arrays, so a
            // list longer than 12 would overrun them.
            case pkgCommon:
                outDependencies[u4_iFreeSlot++] = pkgLocalizedFont;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                outDependencies[u4_iFreeSlot++] = p1AIPackage;
                outDependencies[u4_iFreeSlot++] = p2AIPackage;
                outDependencies[u4_iFreeSlot++] = p3AIPackage;
                outDependencies[u4_iFreeSlot++] = p4AIPackage;
                outDependencies[u4_iFreeSlot++] = p5AIPackage;
                outDependencies[u4_iFreeSlot++] = p6AIPackage;
                outDependencies[u4_iFreeSlot++] = p7AIPackage;
                outDependencies[u4_iFreeSlot++] = p8AIPackage;
                outDependencies[u4_iFreeSlot++] = pkgLocationData;
                break;

            case pkgCareerStatisticsMenu:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuCommon;
                outDependencies[u4_iFreeSlot++] = pkgStatisticComponent;
                outDependencies[u4_iFreeSlot++] = pkgPokerHandStrings;
                break;

            case pkgStatisticComponent:
                outDependencies[u4_iFreeSlot++] = pkgLocalizedFont;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                break;

            case pkgMenuStrings:
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                break;

            case pkgGameStrings:
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                outDependencies[u4_iFreeSlot++] = pkgTutorialStrings;
                break;

            case pkgNewLocationPopupStrings:
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                break;

            case pkgLocalizedFont:
                // The font dependency comes from GetLocalizedFontDependency rather than a fixed
                // id.
                outDependencies[u4_iFreeSlot++] = GetLocalizedFontDependency(param0);
                break;

            case pkgMoreGames15ProductsMenu:
                outDependencies[u4_iFreeSlot++] = pkgCommon;
                outDependencies[u4_iFreeSlot++] = pkgCommonStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuStrings;
                outDependencies[u4_iFreeSlot++] = pkgMenuCommon;
                outDependencies[u4_iFreeSlot++] = pkgSelectionBar;
                break;
        }

        return u4_iFreeSlot;
    }

    /**
     * Drops one reference and unloads the package through ReleasePackage once the count reaches
     * zero, then releases each direct dependency through the static ReleasePackage, which recurses
     * into theirs. Dependencies are released even while the package keeps references, matching
     * GetPackage, which references them on every call.
     */
    public void ReleasePackageImpl(MetaPackage pPackage_inout)
    {
        int packageDependencies[];
        int u4_iDependency = 0;
        int dependenciesCount = 0;
        int dependenciesCapacity = 12;
        short param0 = 0xC;
        int param1 = 0;
        pPackage_inout.RemoveRef();
        // The count is read after the decrement, so the zero test sees the new count, and the id
        // is taken before ReleasePackage runs.
        int refCount = pPackage_inout.GetRefCount();
        int packageId = pPackage_inout.GetId();
        if (refCount == 0)
        {
            pPackage_inout.ReleasePackage();
        }
        packageDependencies = new int[dependenciesCapacity];
        // Same (short) 0xC and 0 as the static GetPackage, so this list matches the one used when
        // acquiring.
        dependenciesCount = GetPackageDependencies(packageId, packageDependencies, dependenciesCapacity, param0, param1);
        for (u4_iDependency = 0; u4_iDependency < dependenciesCount; u4_iDependency++)
        {
            // A plain slot lookup is enough, since the GetPackage being undone placed each
            // dependency there.
            MetaPackage in_dependencyId = GetPackageFromArray(packageDependencies[u4_iDependency], param0, param1);
            ReleasePackage(in_dependencyId);
        }
    }
    
    /**
     * Returns pkgLatinFont for any param0.
     */
    public int GetLocalizedFontDependency(short param0)
    {
        return pkgLatinFont;
    }

    /**
     * Acquires a package: gets its direct dependency list and acquires each dependency
     * recursively. It then reuses the slot's flight Package if valid, or else creates one, starts
     * loading if needed and adds one reference. Example: GetPackage(pkgMenuStrings) first calls
     * GetPackage(pkgCommonStrings), which has no dependencies, so that one is loaded and
     * referenced before pkgMenuStrings.
     */
    public MetaPackage GetPackage(int in_packageId, short param0, int param1)
    {
        MetaPackage dependencyPackage = null;
        int packageDependencies[] = null;
        int u4_iDependency = 0;
        int dependenciesCount = 0;
        int dependenciesCapacity = 12;
        boolean wasReCreated = false;
        packageDependencies = new int[dependenciesCapacity];
        // The list is fetched before any creation so its count is ready for SetNumDependencies.
        dependenciesCount = GetPackageDependencies(in_packageId, packageDependencies, dependenciesCapacity, param0, param1);
        MetaPackage pPackage = GetPackageFromArray(in_packageId, param0, param1);
        // An empty slot and a slot whose package is not valid are handled alike: a new flight
        // Package is made.
        boolean isValid = (pPackage != null && pPackage.IsValid());
        ca.lanredex.flight.Package pFlPackage;
        if (!isValid)
        {
            // The library index comes from a different bit field of the id than the array index.
            int u4_newPackageId = GetPackageLibraryIndex(in_packageId, param0, param1);
            pFlPackage = mLibrary.NewPackage(u4_newPackageId);
            pFlPackage.SetNumDependencies(dependenciesCount);
            wasReCreated = true;
        }
        else
        {
            pFlPackage = pPackage.GetPackage();
        }
        // Dependencies are acquired on every call, not only on creation, so each GetPackage adds a
        // reference to each of them; ReleasePackageImpl undoes exactly this.
        for (u4_iDependency = 0; u4_iDependency < dependenciesCount; u4_iDependency++)
        {
            dependencyPackage = GetPackage(packageDependencies[u4_iDependency], param0, param1);
            // Links are set only on a newly created package; a reused one got them when it was
            // created.
            if (wasReCreated)
            {
                pFlPackage.SetDependency(u4_iDependency, dependencyPackage.GetPackage());
            }
        }
        // Check if package is loaded or loading
        if (!pFlPackage.IsLoaded() && !pFlPackage.IsLoading())
        {
            // Receives true unless immediate load mode is on.
            pFlPackage.Load(!mSynchronousLoadEnabled);
        }
        if (wasReCreated)
        {
            // The new package is stored only after its dependencies are linked and its load is
            // requested; an existing MetaPackage object is kept and pointed at the new package.
            pPackage = SetPackageInArray(pFlPackage, in_packageId, param0, param1);
        }
        // Runs after the store, so a recreated package is counted on the MetaPackage now in the
        // slot.
        pPackage.AddRef();
        return pPackage;
    }

    /**
     * param3 and param1 are ignored; the result depends only on the id, through BitField.GetValue
     * with mask 0x3FFF8000 and 0xF, plus 0.
     */
    public int GetPackageLibraryIndex(int param0, short param3, int param1)
    {
        return (0 + BitField.GetValue(param0, 0x3FFF8000, 0xF));
    }

    /**
     * Makes sure the slot for id_in holds a MetaPackage, creating one the first time, then rebinds
     * it to the given package, so callers already holding it see the new package.
     */
    public MetaPackage SetPackageInArray(ca.lanredex.flight.Package pPackage_in, int id_in, short param1_in, int param2_in)
    {
        MetaPackage result;
        int u4_index = GetPackageArrayIndex(id_in);

        result = mPackages[u4_index];
        if (result == null)
        {
            result = new MetaPackage();
            mPackages[u4_index] = result;
        }

        result.SetPackage(pPackage_in, id_in, param1_in, param2_in);

        return result;
    }

    /**
     * param0 and param1 are ignored; the result is null while the slot is still empty.
     */
    public MetaPackage GetPackageFromArray(int id, short param0, int param1)
    {
        int index = GetPackageArrayIndex(id);
        return mPackages[index];
    }

    /**
     * Takes the id bits selected by mask 32767 through BitField.GetValue; two ids giving the same
     * value would share one slot.
     */
    public static int GetPackageArrayIndex(int param0)
    {
        return BitField.GetValue(param0, 32767, 0x0);
    }

    /**
     * Only the id is compared; param0 and param1 play no part, and null gives false.
     */
    public static boolean IsMatching(MetaPackage pPackage, int id, short param0, int param1)
    {
        return pPackage != null && pPackage.GetId() == id;
    }

    /**
     * Each element is a separate GameLibrary, each constructing its own Library for the same
     * gamelib path.
     */
    public static GameLibrary[] InstArrayGameLibrary(int i_u4_size)
    {
        GameLibrary[] result = new GameLibrary[i_u4_size];

        for (int i = 0; i < i_u4_size; i++)
        {
            result[i] = new GameLibrary();
        }

        return result;
    }
    
    /**
     * Every row is allocated and filled, so no element is left null.
     */
    public static GameLibrary[][] InstArrayGameLibrary(int i_u4_size1, int i_u4_size2)
    {
        GameLibrary[][] result = new GameLibrary[i_u4_size1][];
        for (int i = 0; i < i_u4_size1; i++)
        {
            result[i] = new GameLibrary[i_u4_size2];
            for (int j = 0; j < i_u4_size2; j++)
            {
                result[i][j] = new GameLibrary();
            }
        }

        return result;
    }
    
    /**
     * Same as the two-dimensional form one level deeper; size1*size2*size3 libraries are
     * constructed.
     */
    public static GameLibrary[][][] InstArrayGameLibrary(int i_u4_size1, int i_u4_size2, int i_u4_size3)
    {
        GameLibrary[][][] result = new GameLibrary[i_u4_size1][][];
        for (int i = 0; i < i_u4_size1; i++)
        {
            result[i] = new GameLibrary[i_u4_size2][];
            for (int j = 0; j < i_u4_size2; j++)
            {
                result[i][j] = new GameLibrary[i_u4_size3];
                for (int k = 0; k < i_u4_size3; k++)
                {
                    result[i][j][k] = new GameLibrary();
                }                
            }
        }

        return result;
    }
}
