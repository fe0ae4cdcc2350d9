/*
 * A stateless type with an empty destruct, plus factories that return one-, two- and
 * three-dimensional arrays in which every slot holds a new instance.
 */
package ca.lanredex.flight;

public class FlPlatformAppImp
{
    public void destruct()
    {
    }

    // ---- FlPlatformAppImp global functions ---- //
    public static FlPlatformAppImp[] InstArrayFlPlatformAppImp(int N)
    {
        FlPlatformAppImp[] vec = new FlPlatformAppImp[N];
        for (int i = 0; i < N; i++)
            vec[i] = new FlPlatformAppImp();
        return vec;
    }

    public static FlPlatformAppImp[][] InstArrayFlPlatformAppImp(int N, int K)
    {
        // Rows are allocated one at a time with K slots each, so the result is rectangular and has
        // no null entries; a negative N or K throws NegativeArraySizeException.
        FlPlatformAppImp[][] vec = new FlPlatformAppImp[N][];
        for (int i = 0; i < N; i++)
        {
          vec[i] = new FlPlatformAppImp[K];
            for (int j = 0; j < K; j++)
                vec[i][j] = new FlPlatformAppImp();
        }
        return vec;
    }

  public static FlPlatformAppImp[][][] InstArrayFlPlatformAppImp(int N, int K, int J)
    {
    // Works the same way one level deeper: every N by K cell gets its own array of J new
    // instances.
    FlPlatformAppImp[][][] vec = new FlPlatformAppImp[N][][];
        for (int i = 0; i < N; i++)
        {
          vec[i] = new FlPlatformAppImp[K][];
            for (int j = 0; j < K; j++)
            {
              vec[i][j] = new FlPlatformAppImp[J];
                for (int k = 0; k < J; k++)
                    vec[i][j][k] = new FlPlatformAppImp();
            }
        }
        return vec;
    }

}
