/*
 * Defines two byte constants, both 110, plus static factories returning one-, two- and
 * three-dimensional arrays in which every element is its own new instance. The factories keep no
 * state.
 */
package ca.lanredex.flight;

public class TypeIDOfType_LOD
{
  static public final byte typeId = 110;
  static public final byte typeIdAlias = 110;

  /**
   * Zero returns an empty array; a negative count throws NegativeArraySizeException.
   */
  static public TypeIDOfType_LOD[] InstArrayTypeIDOfType_LOD(int nbInst)
  {
    TypeIDOfType_LOD a[];
    a = new TypeIDOfType_LOD[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_LOD();
    }
    return a;
  }

  static public TypeIDOfType_LOD[][] InstArrayTypeIDOfType_LOD(int nbInst1, int nbInst2)
  {
    TypeIDOfType_LOD a[][];
    a = new TypeIDOfType_LOD[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_LOD[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_LOD();
      }
    }
    return a;
  }

  /**
   * For example, sizes 2, 1, 5 give 2 rows, each holding one inner array of 5, which is 10
   * instances. A zero outer size leaves the inner sizes unchecked.
   */
  static public TypeIDOfType_LOD[][][] InstArrayTypeIDOfType_LOD(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_LOD a[][][];
    a = new TypeIDOfType_LOD[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_LOD[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_LOD[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_LOD();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
