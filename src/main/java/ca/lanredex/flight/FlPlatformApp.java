/*
 * Wraps a FlPlatformAppJavaImp implementor that the constructor creates, so every instance starts
 * with its own implementor. destruct drops that reference and leaves mImplementor null for any
 * later use. The static factories build arrays of instances; each is constructed normally and so
 * holds a fresh implementor.
 */
package ca.lanredex.flight;

public class FlPlatformApp
{
  public FlPlatformAppJavaImp mImplementor;

  public FlPlatformApp()
  {
      mImplementor = new FlPlatformAppJavaImp();
  }

  public void destruct()
  {
      // This only clears the field; nothing is called on the implementor before the reference is
      // dropped.
      mImplementor = null;
  }

  // ---- FlPlatformApp global functions ---- //
    public static FlPlatformApp[] InstArrayFlPlatformApp(int N)
    {
        // Each slot is constructed separately, so no two entries share an implementor.
        FlPlatformApp[] vec = new FlPlatformApp[N];
        for (int i = 0; i < N; i++)
            vec[i] = new FlPlatformApp();
        return vec;
    }

    public static FlPlatformApp[][] InstArrayFlPlatformApp(int N, int K)
    {
        FlPlatformApp[][] vec = new FlPlatformApp[N][];
        for (int i = 0; i < N; i++)
        {
            vec[i] = new FlPlatformApp[K];
            for (int j = 0; j < K; j++)
                vec[i][j] = new FlPlatformApp();
        }
        return vec;
    }

    public static FlPlatformApp[][][] InstArrayFlPlatformApp(int N, int K, int J)
    {
        FlPlatformApp[][][] vec = new FlPlatformApp[N][][];
        for (int i = 0; i < N; i++)
        {
            vec[i] = new FlPlatformApp[K][];
            for (int j = 0; j < K; j++)
            {
                vec[i][j] = new FlPlatformApp[J];
                for (int k = 0; k < J; k++)
                    vec[i][j][k] = new FlPlatformApp();
            }
        }
        return vec;
    }


}
