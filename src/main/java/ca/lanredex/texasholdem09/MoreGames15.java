/*
 * Decides whether the "More Games" feature is on and which command each product entry sends.
 * Initialize(impl) stores the mode (0 off, 1 static, 2 and 3 WAP). The first time, it parses the
 * configured product ids from the MG_PRODUCTS application property and the embedded ids from entry
 * point 0 of package 65538. It turns the feature off unless some embedded id also appears among
 * the configured ones. Buy and catalog commands depend on the mode, on per-product MG_BUYURI_ and
 * MG_CATURI_ properties, and on whether launching the browser exits the app. Load must run before
 * the first enabled Initialize, because parsing the embedded ids reads mPackage. The cheat setters
 * change the mode, the visible product count and the URI checks, and rerun the validation.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlApplication;
import ca.lanredex.flight.FlBrowser;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Tokenizer;

public class MoreGames15
{   
    public  MoreGames15()
    {
        mPackage = null;
        mConfiguredProductIds = null;        
        mEmbeddedProductIds = null;
        mImpl = 0;
        mSelectedProductId = new FlString();        
    }

    public void destruct()
    {        
        // The real parsed count is restored first, so every parsed entry is cleared even if a
        // cheat lowered the visible count.
        mConfiguredProductCount = mRealConfiguredProductCount;
        
        SafeReleaseStringArray(mConfiguredProductIds, mConfiguredProductCount);        
        SafeReleaseStringArray(mEmbeddedProductIds, mEmbeddedProductCount);
        
        mSelectedProductId = null;
    }

    public void Load()
    {
        mPackage = GameLibrary.GetPackage(65538);
    }

    public boolean IsLoaded()
    {
        return GameLibrary.IsPackageLoaded(mPackage);
    }

    public void Unload()
    {
        if ( null != mPackage )
        {
            GameLibrary.ReleasePackage(mPackage);
            mPackage = null;
        }
    }

    public void Initialize()
    {
        // Reinitializes with the mode reported by the library More Games instance, which also
        // undoes a cheat-selected mode.
        Initialize( GameApp.Get().GetFlMoreGamesInstance().GetImplementation() );
    }

    public boolean IsEnabled()
    {
        // Also false after Initialize forced the mode to 0 because no embedded product was
        // configured.
        return (mImpl != 0);
    }

    public boolean IsWapBrowserExitApp()
    {
        return FlBrowser.GetInstance().LaunchURIWillExit(false); 
    }

    public int GetConfiguredProductCount()
    {
        return mConfiguredProductCount;
    }

    public FlString[] GetConfiguredProductIds()
    {
        return mConfiguredProductIds;
    }

    //commands
    public int GetBuyCommand(FlString productId)
    {
        // 0 means no buy command; it is returned when the feature is off, the mode is not WAP, or
        // the product has no buy URI property.
        int unsignedBuyCommand = 0;
        if (IsEnabled() && IsWapEnabled() && IsBuyAttributeConfigured(productId)) 
        { 
            if (IsWapBrowserExitApp())
            {
                // Browsers that exit the app get -34, others -36, so the caller can handle the
                // exit before launching.
                unsignedBuyCommand = -34;
            }
            else 
            {
                unsignedBuyCommand = -36;
            }
        } 
        return unsignedBuyCommand;
    }

    public int GetCatCommand(FlString productId)
    {
        int unsignedCatCommand = 0;
        if (IsEnabled())
        { 
            // WAP? 
            if (IsWapEnabled() && IsCatAttributeConfigured(productId)) 
            { 
                if (IsWapBrowserExitApp())
                {
                    unsignedCatCommand = -35;
                }
                else 
                {
                    unsignedCatCommand = -37;
                }
            }
            else if (mImpl == 2)
            {
                unsignedCatCommand = 0;
            }
            else 
            {
                unsignedCatCommand = -30;
            }
        }
        return unsignedCatCommand;
    }

    public boolean IsBuyAttributeConfigured(FlString productId)
    {
        // The name is the prefix plus the product id; for example id "ABC" looks up
        // "MG_BUYURI_ABC".
        boolean booleanResult = (IsPropertySet(FlApplication.GetPropertyValue(GetBuyUriAttributeName(productId)))); 
        
        // Cheat status 2 simulates an unconfigured URI.
        if (mBuyUriConfigCheatStatus == 2)
        {
            booleanResult = false;
        }

        return booleanResult;
    }

    public FlString GetBuyUriAttributeName(FlString productId)
    {   
        return StringUtils.CreateString("MG_BUYURI_").AddAssign(productId);
    }

    public boolean IsCatAttributeConfigured(FlString productId)
    {
        boolean booleanResult = (IsPropertySet(FlApplication.GetPropertyValue(GetCatUriAttributeName(productId)))); 
        
        // Cheat status 2 simulates an unconfigured URI.
        if (mCatUriConfigCheatStatus == 2)
        {
            booleanResult = false;
        }

        return booleanResult;
    }

    public FlString GetCatUriAttributeName(FlString productId)
    {
        return StringUtils.CreateString("MG_CATURI_").AddAssign(productId);
    }    

    public void SetSelectedProductId(FlString productId)
    {
        mSelectedProductId.Assign(productId);    
    }

    public FlString GetSelectedProductId()
    {
        return mSelectedProductId;
    }

    //Cheats functions
    public void SetImplementation(int iImpl)
    {
        // Only modes 0 to 3 are accepted, and Initialize reruns only when the mode changes, so
        // repeating the current mode does nothing.
        if (((iImpl == 0) || (iImpl == 1) || (iImpl == 2) || (iImpl == 3)) && (mImpl != iImpl)) // Re-Initialize if parameters are changing.
        {
            Initialize( iImpl );
        } 
    }

    public void SetBuyUriConfiguration(int iSetting)
    {
        // Values outside 0 to 2 are ignored; of the accepted values, only 2 changes the result of
        // the attribute check.
        if (((iSetting == 0) || (iSetting == 1) || (iSetting == 2)))
        {
            mBuyUriConfigCheatStatus = iSetting;
        }
    }

    public void SetCatUriConfiguration(int iSetting)
    {
        if (((iSetting == 0) || (iSetting == 1) || (iSetting == 2)))
        {
            mCatUriConfigCheatStatus = iSetting;
        }
    }

    public void SetConfiguredProductCount(int count)
    {        
        // Clamped to the parsed total; for example with 3 real products, 5 becomes 3 and -1
        // becomes 0.
        if (count < 0)
        {
            mConfiguredProductCount = 0;
        }
        else if (count > mRealConfiguredProductCount)
        {
            mConfiguredProductCount = mRealConfiguredProductCount;
        }
        else 
        {
            mConfiguredProductCount = count; 
        }
    
        // The lists are already parsed, so this mainly reruns validation with the new count; a
        // count of 0 fails validation and turns the feature off.
        Initialize();
    }
    
    public void SwapConfiguredProductPosition()
    {
        int i;
        // Swapping neighbours from the front moves the first id to the end; for example [A,B,C]
        // becomes [B,A,C] and then [B,C,A]. The loop does nothing for a count of 0 or 1.
        int count = mConfiguredProductCount - 1;
        FlString temp;
        
        for (i = 0; i < count; i++)
        {
            temp = mConfiguredProductIds[i];
            mConfiguredProductIds[i] = mConfiguredProductIds[i + 1];
            mConfiguredProductIds[i + 1] = temp;
        }
    }    

    public void InitializeConfiguredProducts()
    {
        int count = 0;
        FlString temp = new FlString(FlApplication.GetPropertyValue(StringUtils.CreateString("MG_PRODUCTS")));
        
        if (IsPropertySet(temp))
        {
            // Ids are separated by commas and trimmed, so "A, B" yields "A" and "B".
            FlString delimter = new FlString(StringUtils.CreateString(","));
            Tokenizer tokenizer = new Tokenizer(temp, delimter);
                    
            count = tokenizer.CountTokens();
            mConfiguredProductIds = Tokenize(tokenizer, count);
        }

        // The visible count and the real count start equal; the real count stays as the upper
        // bound for the cheat count. When the property is unset, both are 0 and the array stays
        // null, so the next Initialize parses it again.
        mRealConfiguredProductCount = mConfiguredProductCount = count;
    }
    
    public void InitializeEmbeddedProducts()
    {
        Tokenizer tokenizer = null;

        // Entry point 0 of the loaded package must be a comma-separated id string; mPackage is
        // null before Load.
        FlString temp = FlString.Cast(mPackage.GetPackage().GetEntryPoint(0), null);
        
        FlString delimter = new FlString(StringUtils.CreateString(","));
        tokenizer = new Tokenizer(temp, delimter);
        
        mEmbeddedProductCount = tokenizer.CountTokens();
        mEmbeddedProductIds = Tokenize(tokenizer, mEmbeddedProductCount);      
    }
        
    public void Initialize(int impl)
    {
        mImpl = impl;
        
        if (IsEnabled()) 
        {
            // Each list is parsed only while its array is null, so later Initialize calls reuse
            // the parsed ids.
            if (mConfiguredProductIds == null)
            {
                InitializeConfiguredProducts();
            }        
            
            if (mEmbeddedProductIds == null)
            {
                InitializeEmbeddedProducts();
            }        
                    
            if (HasValidConfiguration() == false)
            {
                // Mode 0 makes IsEnabled false, so the menu hides the entry and every command
                // getter returns 0.
                mImpl = 0;
            }
        }
    }

    // valid when at least one embedded product is also configured
    public boolean HasValidConfiguration()
    {
        // Only the first mConfiguredProductCount configured ids take part; for example embedded
        // [A,B] and configured [C,B] match on B, but not if the count is cut to 1.
        if (mConfiguredProductCount > 0)
        {        
            for (int i = 0; i < mEmbeddedProductCount; ++i)
            {
                FlString productId = mEmbeddedProductIds[i];
                for (int j = 0; j < mConfiguredProductCount; ++j)
                {
                    if ( productId.Equals(mConfiguredProductIds[j]) )
                    {
                        return true;
                    }
                }
            }
        }
        
        return false;
    }
        
    public boolean IsPropertySet(FlString attributeName)
    {
        return GameApp.Get().IsPropertySet(attributeName);
    }

    public FlString[] Tokenize(Tokenizer pTokenizer, int count)
    {
        FlString[] stringArray = null;
        int index = 0;
        FlString temp = null;

        // A count of 0 returns null rather than an empty array; callers rely on their counts being
        // 0 in that case.
        if (count > 0)
        {
            stringArray = new FlString[count];
            
            while (pTokenizer.HasMoreToken())
            {
                temp = pTokenizer.NextToken();

                temp = Utilities.TrimString(temp); 

                //deep copy since tokenizer will destroy array index elements 
                stringArray[index++] = new FlString(temp);
            }
        }
        
        return stringArray;
    }	
    
    /**
     * Clears the first count entries of the given array.
     */
    public void SafeReleaseStringArray(FlString[] stringArray, int count)
    {
        for (int i = 0; i < count; ++i)
        {
            if ( stringArray[i] != null )
            {
                stringArray[i] = null;
            }
        }
        stringArray = null;   
    }

    public boolean IsWapSupported()
    {
        return true; 
    }

    public boolean IsWapEnabled()
    {
        // WAP covers modes 2 and 3; mode 1 is the static mode reported by IsStatic.
        return (IsWapSupported() && ((mImpl == 2) || (mImpl == 3)));
    }

    public boolean IsStatic()
    {
        return (mImpl == 1);
    }

    public static MoreGames15[] InstArrayMoreGames15(int a)
    {
        MoreGames15[] tab = new MoreGames15[a];
        for (int i = 0; i < a; i++)
        {
            tab[i] = new MoreGames15();
        }
        return tab;
    }

    public static MoreGames15[][] InstArrayMoreGames15(int a, int b)
    {
        MoreGames15[][] tab = new MoreGames15[a][];
        for (int j = 0; j < a; j++)
        {
            tab[j] = new MoreGames15[b];
            for (int i = 0; i < b; i++)
            {
                tab[j][i] = new MoreGames15();
            }
        }
        return tab;
    }

    public static MoreGames15[][][] InstArrayMoreGames15(int a, int b, int c)
    {
        MoreGames15[][][] tab = new MoreGames15[a][][];
        for (int k = 0; k < a; k++)
        {
            tab[k] = new MoreGames15[b][];
            for (int j = 0; j < b; j++)
            {
                tab[k][j] = new MoreGames15[c];
                for (int i = 0; i < c; i++)
                {
                    tab[k][j][i] = new MoreGames15();
                }
            }
        }
        return tab;
    }

    //- * -- Members --- *
    public int mImpl;
    public MetaPackage mPackage;
    public FlString[] mConfiguredProductIds = null;
    public FlString[] mEmbeddedProductIds = null;
    public int mConfiguredProductCount;
    public int mEmbeddedProductCount;
    
    public FlString mSelectedProductId;

    /**
     * Cheat statuses accept 0 to 2; only 2 overrides the property check, forcing it to report an
     * unconfigured URI.
     */
    public int mBuyUriConfigCheatStatus;
    public int mCatUriConfigCheatStatus;
    /**
     * Parsed total of configured ids, kept apart from mConfiguredProductCount so the cheat count
     * can be clamped and restored.
     */
    public int mRealConfiguredProductCount;
}
