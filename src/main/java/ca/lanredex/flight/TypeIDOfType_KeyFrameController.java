/*
 * Holds two byte constants, both 88, and three static factories that build arrays of one, two or
 * three dimensions. The factories fill every slot with its own new instance, so callers receive
 * arrays without any null element. The methods share no state, so each may be called alone and in
 * any order.
 */
package ca.lanredex.flight;

public class TypeIDOfType_KeyFrameController
{
  static public final byte typeId = 88;
  static public final byte typeIdAlias = 88;

  /**
   * A count of zero returns an empty array and a negative count throws NegativeArraySizeException.
   */
  static public TypeIDOfType_KeyFrameController[] InstArrayTypeIDOfType_KeyFrameController(int nbInst)
  {
    TypeIDOfType_KeyFrameController a[];
    a = new TypeIDOfType_KeyFrameController[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_KeyFrameController();
    }
    return a;
  }

  static public TypeIDOfType_KeyFrameController[][] InstArrayTypeIDOfType_KeyFrameController(int nbInst1, int nbInst2)
  {
    TypeIDOfType_KeyFrameController a[][];
    a = new TypeIDOfType_KeyFrameController[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_KeyFrameController[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_KeyFrameController();
      }
    }
    return a;
  }

  /**
   * The instance count is nbInst1*nbInst2*nbInst3; for example 2, 2, 2 gives 8. If any outer size
   * is zero, the inner sizes are never checked.
   */
  static public TypeIDOfType_KeyFrameController[][][] InstArrayTypeIDOfType_KeyFrameController(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_KeyFrameController a[][][];
    a = new TypeIDOfType_KeyFrameController[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_KeyFrameController[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_KeyFrameController[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_KeyFrameController();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
