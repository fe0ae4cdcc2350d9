/*
 * Holds a typeId of -1 and a typeIdAlias of 127 alongside static factories that build fully
 * populated arrays of one, two or three dimensions. Each slot receives its own new instance, and
 * no state is shared between the calls.
 */
package ca.lanredex.flight;

public class TypeIDOfType_Library
{
  /**
   * These two constants differ: typeId is -1 while typeIdAlias is 127, the largest value a byte
   * can hold, so code reading one or the other sees different codes.
   */
  static public final byte typeId = -1;
  static public final byte typeIdAlias = 127;

  static public TypeIDOfType_Library[] InstArrayTypeIDOfType_Library(int nbInst)
  {
    TypeIDOfType_Library a[];
    a = new TypeIDOfType_Library[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_Library();
    }
    return a;
  }

  static public TypeIDOfType_Library[][] InstArrayTypeIDOfType_Library(int nbInst1, int nbInst2)
  {
    TypeIDOfType_Library a[][];
    a = new TypeIDOfType_Library[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_Library[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_Library();
      }
    }
    return a;
  }

  /**
   * Creates nbInst1*nbInst2*nbInst3 instances, for example 3, 3, 1 gives 9. Any negative size
   * throws NegativeArraySizeException once it is reached.
   */
  static public TypeIDOfType_Library[][][] InstArrayTypeIDOfType_Library(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_Library a[][][];
    a = new TypeIDOfType_Library[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_Library[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_Library[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_Library();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
