/*
 * Pairs a byte typeId and a typeIdAlias, both 89, with three overloaded factories returning arrays
 * of one, two and three dimensions. Every slot is filled with a separate newly built instance. No
 * field is written after class initialisation, so the calls are independent.
 */
package ca.lanredex.flight;

public class TypeIDOfType_KeyFrameSequence
{
  static public final byte typeId = 89;
  static public final byte typeIdAlias = 89;

  /**
   * An empty array comes back for zero, and a negative nbInst throws NegativeArraySizeException.
   */
  static public TypeIDOfType_KeyFrameSequence[] InstArrayTypeIDOfType_KeyFrameSequence(int nbInst)
  {
    TypeIDOfType_KeyFrameSequence a[];
    a = new TypeIDOfType_KeyFrameSequence[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_KeyFrameSequence();
    }
    return a;
  }

  /**
   * The result is rectangular, with nbInst1 rows of nbInst2 instances each; for example 3 and 2
   * gives 6 objects, and no two rows share storage.
   */
  static public TypeIDOfType_KeyFrameSequence[][] InstArrayTypeIDOfType_KeyFrameSequence(int nbInst1, int nbInst2)
  {
    TypeIDOfType_KeyFrameSequence a[][];
    a = new TypeIDOfType_KeyFrameSequence[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_KeyFrameSequence[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_KeyFrameSequence();
      }
    }
    return a;
  }

  static public TypeIDOfType_KeyFrameSequence[][][] InstArrayTypeIDOfType_KeyFrameSequence(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_KeyFrameSequence a[][][];
    a = new TypeIDOfType_KeyFrameSequence[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_KeyFrameSequence[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_KeyFrameSequence[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_KeyFrameSequence();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
