/*
 * Holds a byte typeId of -1 and a typeIdAlias of 127, together with three static factories that
 * return one-, two- or three-dimensional arrays populated slot by slot with new instances. The
 * factories keep no state between calls.
 */
package ca.lanredex.flight;

public class TypeIDOfType_IPhoneSoundImp
{
  /**
   * Unlike the classes where both constants match, these two differ: a caller reading typeId gets
   * -1, and one reading typeIdAlias gets 127, the largest value a byte can hold.
   */
  static public final byte typeId = -1;
  static public final byte typeIdAlias = 127;

  static public TypeIDOfType_IPhoneSoundImp[] InstArrayTypeIDOfType_IPhoneSoundImp(int nbInst)
  {
    TypeIDOfType_IPhoneSoundImp a[];
    a = new TypeIDOfType_IPhoneSoundImp[nbInst];
    for(int i = 0; i < nbInst; ++i)
    {
      a[i] = new TypeIDOfType_IPhoneSoundImp();
    }
    return a;
  }

  /**
   * Every inner array is a fresh allocation, so changing one row leaves the others untouched. If
   * nbInst1 is zero, nbInst2 is never used.
   */
  static public TypeIDOfType_IPhoneSoundImp[][] InstArrayTypeIDOfType_IPhoneSoundImp(int nbInst1, int nbInst2)
  {
    TypeIDOfType_IPhoneSoundImp a[][];
    a = new TypeIDOfType_IPhoneSoundImp[nbInst1][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IPhoneSoundImp[nbInst2];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IPhoneSoundImp();
      }
    }
    return a;
  }

  static public TypeIDOfType_IPhoneSoundImp[][][] InstArrayTypeIDOfType_IPhoneSoundImp(int nbInst1, int nbInst2, int nbInst3)
  {
    TypeIDOfType_IPhoneSoundImp a[][][];
    a = new TypeIDOfType_IPhoneSoundImp[nbInst1][][];
    for(int i = 0; i < nbInst1; ++i)
    {
      a[i] = new TypeIDOfType_IPhoneSoundImp[nbInst2][];
      for(int j = 0; j < nbInst2; ++j)
      {
        a[i][j] = new TypeIDOfType_IPhoneSoundImp[nbInst3];
        for(int k = 0; k < nbInst3; ++k)
        {
          a[i][j][k] = new TypeIDOfType_IPhoneSoundImp();
        }
      }
    }
    return a;
  }

}  // end of class: TypeID...Of...
