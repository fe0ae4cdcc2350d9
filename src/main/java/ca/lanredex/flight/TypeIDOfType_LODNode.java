/*
 * Keeps a byte type code and its alias, both 24, next to three static factories that return one-,
 * two- or three-dimensional arrays whose every slot holds a distinct new instance. The factories
 * do not depend on each other.
 */
package ca.lanredex.flight;

public class TypeIDOfType_LODNode
{
  static public final byte typeId = 24;
  static public final byte typeIdAlias = 24;

  /**
   * Zero gives an empty array and a negative nbInst throws NegativeArraySizeException.
   */
  static public TypeIDOfType_LODNode[] InstArrayTypeIDOfType_LODNode(int nbInst)
  {
    TypeIDOfType_LODNode a[];
    a = new TypeIDOfType_LODNode[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_LODNode();
    }
    return a;
  }

  /**
   * Allocates each row separately and then fills it, so the result is rectangular with
   * nbInst1*nbInst2 instances; for example 2 and 3 gives 6.
   */
  static public TypeIDOfType_LODNode[][] InstArrayTypeIDOfType_LODNode(int nbInst1, int nbInst2)
  {
    TypeIDOfType_LODNode a[][];
    a = new TypeIDOfType_LODNode[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_LODNode[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_LODNode();
      }
    }
    return a;
  }

  static public TypeIDOfType_LODNode[][][] InstArrayTypeIDOfType_LODNode(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_LODNode a[][][];
    a = new TypeIDOfType_LODNode[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_LODNode[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_LODNode[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_LODNode();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
