/*
 * Holds the text of one JSON string value in a BlString, reporting type code 3 so BlJsonWriter
 * dispatches it to WriteJsonString, while BlJsonParser fills it through SetValue. Static helpers
 * build one- to three-dimensional arrays filled with empty instances.
 */
package ca.lanredex.flight;

public class BlJsonString extends BlJsonElement {
   public BlString mString;

   public void destruct() {
   }

   public BlJsonString() {
      this.mString = new BlString();
   }

   public BlJsonString(BlString pString) {
      this.mString = new BlString(pString);
   }

   public int GetType() {
      return 3;
   }

   public int GetLength() {
      return this.mString.GetLength();
   }

   public char GetCharAt(int pIndex) {
      return this.mString.GetCharAt(pIndex);
   }

   public void SetValue(BlString pValue) {
      this.mString.Assign(pValue);
   }

   /**
    * Returns the held BlString itself, so changes made through it alter this element.
    */
   public BlString GetValue() {
      return this.mString;
   }

   public BlJsonString(BlJsonString other) {
      this.mString = new BlString();
   }

   public static BlJsonString[] InstArrayBlJsonString(int size_dim) {
      BlJsonString[] strings = new BlJsonString[size_dim];

      for(int i = 0; i < size_dim; strings[i] = new BlJsonString(), ++i) {
         ;
      }

      return strings;
   }

   /**
    * Each row is a separate array from the one-dimensional helper, so rows share no elements.
    */
   public static BlJsonString[][] InstArrayBlJsonString(int size_dim1, int size_dim2) {
      BlJsonString[][] strings = new BlJsonString[size_dim1][];

      for(int i = 0; i < size_dim1; strings[i] = InstArrayBlJsonString(size_dim2), ++i) {
         ;
      }

      return strings;
   }

   public static BlJsonString[][][] InstArrayBlJsonString(int size_dim1, int size_dim2, int size_dim3) {
      BlJsonString[][][] strings = new BlJsonString[size_dim1][][];

      for(int i = 0; i < size_dim1; strings[i] = InstArrayBlJsonString(size_dim2, size_dim3), ++i) {
         ;
      }

      return strings;
   }
}
