/*
 * Binds a byte type code and its alias, both 90, to three static factories that produce arrays of
 * one, two or three dimensions, each fully filled with separate new instances. Callers can use any
 * factory on its own, because no shared state links them.
 */
package ca.lanredex.flight;

public class TypeIDOfType_IndexedSprite
{
  /**
   * Both constants carry 90, so reading either gives the same code.
   */
  static public final byte typeId = 90;
  static public final byte typeIdAlias = 90;

  static public TypeIDOfType_IndexedSprite[] InstArrayTypeIDOfType_IndexedSprite(int nbInst)
  {
    TypeIDOfType_IndexedSprite a[];
    a = new TypeIDOfType_IndexedSprite[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_IndexedSprite();
    }
    return a;
  }

  static public TypeIDOfType_IndexedSprite[][] InstArrayTypeIDOfType_IndexedSprite(int nbInst1, int nbInst2)
  {
    TypeIDOfType_IndexedSprite a[][];
    a = new TypeIDOfType_IndexedSprite[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IndexedSprite[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IndexedSprite();
      }
    }
    return a;
  }

  /**
   * Allocates nbInst1 rows, then nbInst2 inner arrays per row, then nbInst3 objects in each; for
   * example 1, 2, 3 makes 6 instances. A negative size throws NegativeArraySizeException as soon
   * as it is reached.
   */
  static public TypeIDOfType_IndexedSprite[][][] InstArrayTypeIDOfType_IndexedSprite(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_IndexedSprite a[][][];
    a = new TypeIDOfType_IndexedSprite[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IndexedSprite[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IndexedSprite[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_IndexedSprite();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
