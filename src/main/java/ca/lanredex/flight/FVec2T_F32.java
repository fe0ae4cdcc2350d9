/*
 * Pairs two F32 components. Arithmetic returns a new vector built from new F32 results, the copy
 * constructor copies each component, and Assign shares the other vector's component objects.
 */
package ca.lanredex.flight;

/**
 * Two dimensional vector of fixed point numbers; Vector2_short is its twin
 * of shorts.
 */
public class FVec2T_F32 {

  public F32 x;
  public F32 y;

  public FVec2T_F32() {
    x = new F32();
    y = new F32();
  }

  public FVec2T_F32(FVec2T_F32 other) {
    x = new F32(other.x);
    y = new F32(other.y);
  }

  public FVec2T_F32(F32 tX, F32 tY) {
    x = new F32(tX);
    y = new F32(tY);
  }

  /** each component rounded to a whole number, kept at the same precision */
  public static FVec2T_F32 Round(FVec2T_F32 vec, int precision) {
    return new FVec2T_F32(vec.x.Round(precision), vec.y.Round(precision));
  }

  public FVec2T_F32 Assign(FVec2T_F32 other) {
    // Shares the F32 objects instead of copying them. AddAssign and SubAssign replace the
    // components with new F32s instead of changing them, so those calls leave a vector that shared
    // the components unchanged.
    x = other.x;
    y = other.y;
    return this;
  }

  public boolean Equals(FVec2T_F32 other) {
    return x.Equals(other.x) && y.Equals(other.y);
  }

  public FVec2T_F32 Add(FVec2T_F32 other) {
    return new FVec2T_F32(x.Add(other.x), y.Add(other.y));
  }

  public FVec2T_F32 Sub(FVec2T_F32 other) {
    return new FVec2T_F32(x.Sub(other.x), y.Sub(other.y));
  }

  public FVec2T_F32 AddAssign(FVec2T_F32 other) {
    x = x.Add(other.x);
    y = y.Add(other.y);
    return this;
  }

  public FVec2T_F32 SubAssign(FVec2T_F32 other) {
    x = x.Sub(other.x);
    y = y.Sub(other.y);
    return this;
  }

  public void OnSerialize(Package serializer) {
    // Each component is replaced by what the serializer returns for it.
    x = serializer.SerializeIntrinsic(x);
    y = serializer.SerializeIntrinsic(y);
  }

  public static FVec2T_F32[] InstArrayFVec2T_F32(int size) {
    FVec2T_F32[] array = new FVec2T_F32[size];
    for (int i = 0; i < size; i++) {
      array[i] = new FVec2T_F32();
    }
    return array;
  }
}
