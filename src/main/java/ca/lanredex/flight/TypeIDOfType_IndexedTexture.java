/*
 * Stores a byte code and an alias, both 103, and offers overloaded static factories that return
 * one-, two- and three-dimensional arrays filled with distinct new instances, never null entries.
 * Each factory stands alone and has no required call order.
 */
package ca.lanredex.flight;

public class TypeIDOfType_IndexedTexture
{
  static public final byte typeId = 103;
  static public final byte typeIdAlias = 103;

  /**
   * Zero gives an empty array; a negative nbInst fails with NegativeArraySizeException before
   * anything is built.
   */
  static public TypeIDOfType_IndexedTexture[] InstArrayTypeIDOfType_IndexedTexture(int nbInst)
  {
    TypeIDOfType_IndexedTexture a[];
    a = new TypeIDOfType_IndexedTexture[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_IndexedTexture();
    }
    return a;
  }

  /**
   * Each row is allocated as its own array, so rows never alias each other. When nbInst1 is zero
   * the body never runs, and a negative nbInst2 is then never checked.
   */
  static public TypeIDOfType_IndexedTexture[][] InstArrayTypeIDOfType_IndexedTexture(int nbInst1, int nbInst2)
  {
    TypeIDOfType_IndexedTexture a[][];
    a = new TypeIDOfType_IndexedTexture[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IndexedTexture[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IndexedTexture();
      }
    }
    return a;
  }

  static public TypeIDOfType_IndexedTexture[][][] InstArrayTypeIDOfType_IndexedTexture(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_IndexedTexture a[][][];
    a = new TypeIDOfType_IndexedTexture[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IndexedTexture[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IndexedTexture[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_IndexedTexture();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
