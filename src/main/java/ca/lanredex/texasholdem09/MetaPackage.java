/*
 * Wrapper around a library package with a resource id and a reference count. AddRef and RemoveRef
 * only move the counter; ReleasePackage unloads the package if it is loaded or loading, drops it
 * and resets the count to zero. Language and resolution are fixed: GetLanguage returns 12 and
 * GetResolution 0, both dependency checks return false, and the setters keep nothing.
 */
package ca.lanredex.texasholdem09;

public class MetaPackage
{
    public void destruct()
    {
    }

    public void AddRef()
    {
        mRefCount++;
    }

    public void RemoveRef()
    {
        // No lower bound, so calls that outnumber AddRef drive the count below zero.
        mRefCount--;
    }

    public boolean IsValid()
    {
        return null != mPackage;
    }

    public int GetRefCount()
    {
        return mRefCount;
    }

    public ca.lanredex.flight.Package GetPackage()
    {
        return mPackage;
    }

    public int GetId()
    {
        return mId;
    }

    public short GetLanguage()
    {
        return 12;
    }

    public void SetLanguage(short sLanguageId)
    {
    }

    public boolean IsLanguageDependant()
    {
        boolean isLanguageDependant = false;
        return isLanguageDependant;
    }

    public void MarkAsLanguageDependant()
    {
    }

    public void MarkAsResolutionDependant()
    {
    }

    public int GetResolution()
    {
        return 0;
    }

    public void SetResolution(int iResolutionId)
    {
    }

    public boolean IsResolutionDependant()
    {
        boolean isResolutionDependant = false;
        return isResolutionDependant;
    }

    public boolean IsLoaded()
    {
        // Null-safe: an empty holder reports not loaded instead of failing.
        return (null != mPackage) && mPackage.IsLoaded();
    }

    public void ReleasePackage()
    {
        ca.lanredex.flight.Package pPackage = mPackage;
        if (null != pPackage)
        {
            // A package still loading is unloaded too, so no load is left in progress once the
            // holder is released.
            if (pPackage.IsLoaded() || pPackage.IsLoading())
            {
                pPackage.Unload();
            }
            mPackage = null;
        }

        // the reference count is reset as well
        mRefCount = 0;
    }

    /**
     * The language and resolution arguments are not stored, so the getters keep returning 12 and
     * 0.
     */
    public void SetPackage(ca.lanredex.flight.Package pPackage, int iId, short languageId, int iResolution)
    {
        mPackage = pPackage;
        mId = iId;
    }

    public static MetaPackage[] InstArrayMetaPackage(int a)
    {
        MetaPackage[] tab = new MetaPackage[a];
        for (int i = 0; i < a; i++)
        {
            tab[i] = new MetaPackage();
        }
        return tab;
    }

    public static MetaPackage[][] InstArrayMetaPackage(int a, int b)
    {
        MetaPackage[][] tab = new MetaPackage[a][];
        for (int j = 0; j < a; j++)
        {
            tab[j] = new MetaPackage[b];
            for (int i = 0; i < b; i++)
            {
                tab[j][i] = new MetaPackage();
            }
        }
        return tab;
    }

    public static MetaPackage[][][] InstArrayMetaPackage(int a, int b, int c)
    {
        MetaPackage[][][] tab = new MetaPackage[a][][];
        for (int k = 0; k < a; k++)
        {
            tab[k] = new MetaPackage[b][];
            for (int j = 0; j < b; j++)
            {
                tab[k][j] = new MetaPackage[c];
                for (int i = 0; i < c; i++)
                {
                    tab[k][j][i] = new MetaPackage();
                }
            }
        }
        return tab;
    }

    public ca.lanredex.flight.Package mPackage;
    
    // Resource ID
    public int mId = 55;

    //How many times this package has been "AddRef'd"
    public int mRefCount;
}
