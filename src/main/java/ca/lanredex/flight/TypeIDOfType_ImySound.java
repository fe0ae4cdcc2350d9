/*
 * Pairs two equal byte constants, 63, with overloaded static factories that build arrays of one,
 * two or three dimensions in which every element is its own new instance. The factories are
 * independent and have no required order.
 */
package ca.lanredex.flight;

public class TypeIDOfType_ImySound
{
  static public final byte typeId = 63;
  static public final byte typeIdAlias = 63;

  /**
   * For nbInst 0 the loop body never runs and an empty array is returned; a negative value throws
   * NegativeArraySizeException.
   */
  static public TypeIDOfType_ImySound[] InstArrayTypeIDOfType_ImySound(int nbInst)
  {
    TypeIDOfType_ImySound a[];
    a = new TypeIDOfType_ImySound[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_ImySound();
    }
    return a;
  }

  static public TypeIDOfType_ImySound[][] InstArrayTypeIDOfType_ImySound(int nbInst1, int nbInst2)
  {
    TypeIDOfType_ImySound a[][];
    a = new TypeIDOfType_ImySound[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_ImySound[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_ImySound();
      }
    }
    return a;
  }

  /**
   * Builds the array from the outside in, rows first and then leaves, so the result is never
   * jagged: every inner array has length nbInst3.
   */
  static public TypeIDOfType_ImySound[][][] InstArrayTypeIDOfType_ImySound(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_ImySound a[][][];
    a = new TypeIDOfType_ImySound[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_ImySound[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_ImySound[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_ImySound();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
