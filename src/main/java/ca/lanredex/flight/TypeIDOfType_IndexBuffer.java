/*
 * Keeps a byte type code and its alias, both 50, along with three static factories that return
 * one-, two- and three-dimensional arrays. Every slot in these arrays is filled with a distinct
 * object made by the implicit constructor. No state is shared between calls.
 */
package ca.lanredex.flight;

public class TypeIDOfType_IndexBuffer
{
  static public final byte typeId = 50;
  static public final byte typeIdAlias = 50;

  /**
   * A negative nbInst throws NegativeArraySizeException, and zero returns an empty array.
   */
  static public TypeIDOfType_IndexBuffer[] InstArrayTypeIDOfType_IndexBuffer(int nbInst)
  {
    TypeIDOfType_IndexBuffer a[];
    a = new TypeIDOfType_IndexBuffer[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_IndexBuffer();
    }
    return a;
  }

  /**
   * The result has nbInst1*nbInst2 distinct instances; for example 4 and 5 gives 20. A negative
   * nbInst2 throws only when nbInst1 is above zero.
   */
  static public TypeIDOfType_IndexBuffer[][] InstArrayTypeIDOfType_IndexBuffer(int nbInst1, int nbInst2)
  {
    TypeIDOfType_IndexBuffer a[][];
    a = new TypeIDOfType_IndexBuffer[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IndexBuffer[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IndexBuffer();
      }
    }
    return a;
  }

  static public TypeIDOfType_IndexBuffer[][][] InstArrayTypeIDOfType_IndexBuffer(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_IndexBuffer a[][][];
    a = new TypeIDOfType_IndexBuffer[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IndexBuffer[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IndexBuffer[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_IndexBuffer();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
