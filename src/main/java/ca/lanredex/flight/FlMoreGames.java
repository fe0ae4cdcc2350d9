/*
 * Chooses how a more-games feature is offered by reading the MG_Impl application property,
 * normalising it and mapping it to one of four implementation codes. LaunchBrowser uses that code
 * to decide whether to open a WAP link through the FlBrowser singleton, so it reads the property
 * again on every call.
 */
package ca.lanredex.flight;

public class FlMoreGames
{
  public FlString mStaticStr   = new FlString(StringUtils.CreateString("static"));
  public FlString mWapStr      = new FlString(StringUtils.CreateString("wap"));
  public FlString mWapStaticStr= new FlString(StringUtils.CreateString("wapstatic"));
  public FlString mEmptyStr    = new FlString(StringUtils.CreateString(""));
  public FlString mPropNotFoundStr = new FlString(StringUtils.CreateString("NULL"));

  public static final int ImplOff        = 0;
  public static final int ImplStatic     = 1;
  public static final int ImplWap        = 2;
  public static final int ImplWapStatic  = 3;
  public FlMoreGames()
  {
  }

  public int GetImplementation()
  {
    // The property is read twice: result is the copy passed to Trim and ToLower for matching,
    // while orginalResult keeps the raw text for the URI check.
    FlString result = new FlString(FlApplication.GetPropertyValue(StringUtils.CreateString("MG_Impl")));
    FlString orginalResult = new FlString(FlApplication.GetPropertyValue(StringUtils.CreateString("MG_Impl")));
    result.Trim();
    result.ToLower();

    // Unrecognised text gives ImplOff. When the URI check fails, wap falls back to ImplOff but
    // wapstatic falls back to ImplStatic.
    if (result.Equals(mPropNotFoundStr))
      return ImplOff;
    else if (result.Equals(mStaticStr))
      return ImplStatic;
    else if (result.Equals(mWapStr))
      return IsValidUri(orginalResult) ? ImplWap : ImplOff;
    else if (result.Equals(mWapStaticStr))
      return IsValidUri(orginalResult) ? ImplWapStatic : ImplStatic;
    else
      return ImplOff;
  }
  public boolean LaunchBrowser(boolean bCanReturnToApp)
  {
    int implementation = GetImplementation();

    // Only the two WAP codes open a browser, and bCanReturnToApp is passed through to it; off and
    // static return false without any call.
    if (implementation == ImplWap || implementation == ImplWapStatic)
      return FlBrowser.GetInstance().LaunchWAP(StringUtils.CreateString("MG_Impl"), bCanReturnToApp);
    else
      return false;
  }
  public boolean IsValidUri(FlString str)
  {
   return true;
  }

  // ---- FlMoreGames global functions ---- //
    public static FlMoreGames[] InstArrayFlMoreGames(int N)
    {
        FlMoreGames[] vec = new FlMoreGames[N];
        for (int i = 0; i < N; i++)
            vec[i] = new FlMoreGames();
        return vec;
    }

    public static FlMoreGames[][] InstArrayFlMoreGames(int N, int K)
    {
        FlMoreGames[][] vec = new FlMoreGames[N][];
        for (int i = 0; i < N; i++)
        {
            vec[i] = new FlMoreGames[K];
            for (int j = 0; j < K; j++)
                vec[i][j] = new FlMoreGames();
        }
        return vec;
    }

    public static FlMoreGames[][][] InstArrayFlMoreGames(int N, int K, int J)
    {
        FlMoreGames[][][] vec = new FlMoreGames[N][][];
        for (int i = 0; i < N; i++)
        {
            vec[i] = new FlMoreGames[K][];
            for (int j = 0; j < K; j++)
            {
                vec[i][j] = new FlMoreGames[J];
                for (int k = 0; k < J; k++)
                    vec[i][j][k] = new FlMoreGames();
            }
        }
        return vec;
    }
}
