/*
 * Keeps a byte type code and its alias, both 46, next to static factories that build fully filled
 * arrays of one, two or three dimensions. Each slot gets a distinct new instance, so no element is
 * ever left null.
 */
package ca.lanredex.flight;

public class TypeIDOfType_GeometryMode
{
  /**
   * typeId and typeIdAlias hold the same value here, so either one yields 46.
   */
  static public final byte typeId = 46;
  static public final byte typeIdAlias = 46;

  static public TypeIDOfType_GeometryMode[] InstArrayTypeIDOfType_GeometryMode(int nbInst)
  {
    TypeIDOfType_GeometryMode a[];
    a = new TypeIDOfType_GeometryMode[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_GeometryMode();
    }
    return a;
  }

  /**
   * Each row is allocated on its own, so rows never share storage. When nbInst1 is zero the loop
   * never runs, so a negative nbInst2 is never checked and no exception is raised.
   */
  static public TypeIDOfType_GeometryMode[][] InstArrayTypeIDOfType_GeometryMode(int nbInst1, int nbInst2)
  {
    TypeIDOfType_GeometryMode a[][];
    a = new TypeIDOfType_GeometryMode[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_GeometryMode[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_GeometryMode();
      }
    }
    return a;
  }

  static public TypeIDOfType_GeometryMode[][][] InstArrayTypeIDOfType_GeometryMode(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_GeometryMode a[][][];
    a = new TypeIDOfType_GeometryMode[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_GeometryMode[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_GeometryMode[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_GeometryMode();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
