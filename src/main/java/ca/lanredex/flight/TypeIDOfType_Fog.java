/*
 * Pairs two byte constants, both 47, with three overloaded static factories that return one-, two-
 * and three-dimensional arrays in which every slot holds its own new instance built by the
 * implicit no-argument constructor. The factories share no state and may be called in any order.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Fog
{
  static public final byte typeId = 47;
  static public final byte typeIdAlias = 47;

  /**
   * A count of zero returns an empty array, and a negative count makes the array creation throw
   * NegativeArraySizeException before any instance is made.
   */
  static public TypeIDOfType_Fog[] InstArrayTypeIDOfType_Fog(int nbInst)
  {
    TypeIDOfType_Fog a[];
    a = new TypeIDOfType_Fog[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_Fog();
    }
    return a;
  }

  static public TypeIDOfType_Fog[][] InstArrayTypeIDOfType_Fog(int nbInst1, int nbInst2)
  {
    TypeIDOfType_Fog a[][];
    a = new TypeIDOfType_Fog[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_Fog[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_Fog();
      }
    }
    return a;
  }

  /**
   * Creates nbInst1*nbInst2*nbInst3 objects; for example 2, 3, 4 gives 2 rows of 3 inner arrays of
   * 4, which is 24 instances.
   */
  static public TypeIDOfType_Fog[][][] InstArrayTypeIDOfType_Fog(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_Fog a[][][];
    a = new TypeIDOfType_Fog[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_Fog[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_Fog[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_Fog();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
