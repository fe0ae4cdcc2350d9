/*
 * Defines two equal byte constants, 23, and three overloaded factories returning arrays of one,
 * two or three dimensions filled with separate new instances. None of the methods reads or changes
 * shared state, so they are independent of each other.
 */
package ca.lanredex.flight;

public class TypeIDOfType_GroupNode
{
  static public final byte typeId = 23;
  static public final byte typeIdAlias = 23;

  /**
   * Zero gives an empty array; a negative nbInst throws NegativeArraySizeException.
   */
  static public TypeIDOfType_GroupNode[] InstArrayTypeIDOfType_GroupNode(int nbInst)
  {
    TypeIDOfType_GroupNode a[];
    a = new TypeIDOfType_GroupNode[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_GroupNode();
    }
    return a;
  }

  static public TypeIDOfType_GroupNode[][] InstArrayTypeIDOfType_GroupNode(int nbInst1, int nbInst2)
  {
    TypeIDOfType_GroupNode a[][];
    a = new TypeIDOfType_GroupNode[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_GroupNode[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_GroupNode();
      }
    }
    return a;
  }

  /**
   * The total instance count is the product of the three sizes; for example 3, 1, 2 gives 3 rows,
   * each holding one inner array of 2, which is 6 objects.
   */
  static public TypeIDOfType_GroupNode[][][] InstArrayTypeIDOfType_GroupNode(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_GroupNode a[][][];
    a = new TypeIDOfType_GroupNode[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_GroupNode[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_GroupNode[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_GroupNode();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
