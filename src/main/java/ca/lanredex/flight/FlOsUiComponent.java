/*
 * A stateless component type whose only behaviour is a static check, CanShowNewModalComponent,
 * which always answers true. Factories build one-, two- and three-dimensional arrays filled with
 * new instances.
 */
package ca.lanredex.flight;

public class FlOsUiComponent
{
  public static boolean   CanShowNewModalComponent()
  {
      return true;
  }

  /**
   * Every slot gets its own instance, so no entry is null; a negative size throws
   * NegativeArraySizeException.
   */
  public static FlOsUiComponent[] InstArrayFlOsUiComponent(int N)
  {
      FlOsUiComponent[] vec = new FlOsUiComponent[N];
      for (int i = 0; i < N; i++)
          vec[i] = new FlOsUiComponent();
      return vec;
  }

  public static FlOsUiComponent[][] InstArrayFlOsUiComponent(int N, int K)
  {
      FlOsUiComponent[][] vec = new FlOsUiComponent[N][];
      for (int i = 0; i < N; i++)
      {
          vec[i] = new FlOsUiComponent[K];
          for (int j = 0; j < K; j++)
              vec[i][j] = new FlOsUiComponent();
      }
      return vec;
  }

  public static FlOsUiComponent[][][] InstArrayFlOsUiComponent(int N, int K, int J)
  {
      FlOsUiComponent[][][] vec = new FlOsUiComponent[N][][];
      for (int i = 0; i < N; i++)
      {
          vec[i] = new FlOsUiComponent[K][];
          for (int j = 0; j < K; j++)
          {
              vec[i][j] = new FlOsUiComponent[J];
              for (int k = 0; k < J; k++)
                  vec[i][j][k] = new FlOsUiComponent();
          }
      }
      return vec;
  }
}
