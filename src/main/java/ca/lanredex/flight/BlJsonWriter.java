/*
 * Turns a BlJsonElement tree into JSON text by recursive descent: WriteJsonElement switches on the
 * element type, and the array and object writers call it again for each child. The output buffer
 * mString and the nesting depth mDepth are instance state set up by each Write overload, so calls
 * on one writer must not overlap. With formatting on, each array element or object member goes on
 * its own line, indented by one tab per depth level, and names are followed by ' : ' instead of
 * ':'.
 */
package ca.lanredex.flight;

public class BlJsonWriter {
   public BlString mString;
   public int mDepth;

   public void destruct() {
   }

   public BlJsonWriter() {
   }

   public BlJsonWriter(BlJsonWriter other) {
   }

   /**
    * Clears pOut and appends to it directly, so pOut holds the result when this returns and
    * anything it held before is lost.
    */
   public void Write(BlJsonElement pJson, BlString pOut, boolean pFormat) {
      pOut.SetLength(0);
      this.mString = pOut;
      this.mDepth = 0;
      this.WriteJsonElement(pJson, pFormat);
   }

   /**
    * Formatting is on by default.
    */
   public void Write(BlJsonElement pJson, BlString pOut) {
      this.Write(pJson, pOut, true);
   }

   public void Write(BlJsonElement pJson, BlOutputStream pOut) {
      this.Write(pJson, pOut, 1024);
   }

   public void Write(BlJsonElement pJson, BlOutputStream pOut, int pChunkSize) {
      this.Write(pJson, pOut, pChunkSize, true);
   }

   /**
    * Builds the whole text in a new buffer whose initial capacity is pChunkSize, then passes it to
    * the stream in one WriteString call, so the chunk size does not split the output. mString is
    * cleared afterwards so the writer keeps no reference to the buffer.
    */
   public void Write(BlJsonElement pJson, BlOutputStream pOut, int pChunkSize, boolean pFormat) {
      BlString buffer = new BlString("");
      this.mString = buffer;
      this.mString.EnsureCapacity(pChunkSize);
      this.mDepth = 0;
      this.WriteJsonElement(pJson, pFormat);
      pOut.WriteString(this.mString);
      this.mString = null;
   }

   public void WriteJsonElement(BlJsonElement pJson, boolean pFormat) {
      // Type codes 0 to 5 stand for null, boolean, number, string, array and object; code 6 or any
      // other value writes nothing.
      switch(pJson.GetType()) {
      case 0:
         this.WriteJsonNull(pJson, pFormat);
         break;
      case 1:
         this.WriteJsonBool((BlJsonBoolean)pJson, pFormat);
         break;
      case 2:
         this.WriteJsonNumber((BlJsonNumber)pJson, pFormat);
         break;
      case 3:
         this.WriteJsonString((BlJsonString)pJson, pFormat);
         break;
      case 4:
         this.WriteJsonArray((BlJsonArray)pJson, pFormat);
         break;
      case 5:
         this.WriteJsonObject((BlJsonObject)pJson, pFormat);
         break;
      case 6:
      default:
         break;
      }

   }

   /**
    * Empty objects become '{}' in both modes. Depth is raised before the members and lowered
    * before the closing brace so that the brace lines up with the line that opened it. For
    * example, a member a holding true at depth 0 formats as '{', newline, tab, '"a" : true',
    * newline, '}', or as '{"a":true}' when compact.
    */
   public void WriteJsonObject(BlJsonObject pJsonObject, boolean pFormat) {
      int memberCount = pJsonObject.GetMemberCount();
      if(0 == memberCount) {
         this.mString.Append("{}");
      } else {
         this.mString.Append("{");
         if(pFormat) {
            this.mString.Append("\n");
         }

         ++this.mDepth;

         for(int i = 0; i < memberCount; ++i) {
            if(pFormat) {
               this.WriteJsonTabs();
            }

            this.mString.Append("\"");
            BlString memberName = pJsonObject.GetMemberNameAt(i);
            this.mString.Append(memberName);
            if(pFormat) {
               this.mString.Append("\" : ");
            } else {
               this.mString.Append("\":");
            }

            BlJsonElement memberElement = pJsonObject.GetMemberElementAt(i);
            this.WriteJsonElement(memberElement, pFormat);
            // Commas go only between members, never after the last one.
            if(i + 1 < memberCount) {
               this.mString.Append(",");
            }

            if(pFormat) {
               this.mString.Append("\n");
            }
         }

         --this.mDepth;
         if(pFormat) {
            this.WriteJsonTabs();
         }

         this.mString.Append("}");
      }

   }

   /**
    * Follows the same layout rules as WriteJsonObject but without names: '[]' when empty,
    * otherwise one indented element per line when formatting.
    */
   public void WriteJsonArray(BlJsonArray pJsonArray, boolean pFormat) {
      if(pJsonArray.IsEmpty()) {
         this.mString.Append("[]");
      } else {
         this.mString.Append("[");
         if(pFormat) {
            this.mString.Append("\n");
         }

         ++this.mDepth;
         int size = pJsonArray.GetSize();

         for(int i = 0; i < size; ++i) {
            if(pFormat) {
               this.WriteJsonTabs();
            }

            BlJsonElement element = pJsonArray.GetElementAt(i);
            this.WriteJsonElement(element, pFormat);
            if(i + 1 < size) {
               this.mString.Append(",");
            }

            if(pFormat) {
               this.mString.Append("\n");
            }
         }

         --this.mDepth;
         if(pFormat) {
            this.WriteJsonTabs();
         }

         this.mString.Append("]");
      }

   }

   /**
    * Makes sure a digit comes before a leading point: '.5' is written as '0.5', and '-.5' is
    * written by emitting '-' and then replacing the text's own '-' with '0', which gives '-0.5'.
    */
   public void WriteJsonNumber(BlJsonNumber pJsonNumber, boolean pFormat) {
      BlString numberString = new BlString(pJsonNumber.GetValue());
      char firstChar = numberString.GetCharAt(0);
      switch(firstChar) {
      case 45:
         if(numberString.GetCharAt(1) == 46) {
            this.mString.Append('-');
            numberString.mBuffer.SetCharAt(0, '0');
         }
      case 47:
      default:
         break;
      case 46:
         this.mString.Append('0');
      }

      this.mString.Append(numberString);
   }

   /**
    * Escapes backspace, tab, newline, form feed, carriage return, quote and backslash; every other
    * character, including '/', is copied unchanged.
    */
   public void WriteJsonString(BlJsonString pJsonString, boolean pFormat) {
      this.mString.Append("\"");

      for(int i = 0; i < pJsonString.GetLength(); ++i) {
         char c = pJsonString.GetCharAt(i);
         switch(c) {
         case 8:
            this.mString.Append("\\" + "b");
            break;
         case 9:
            this.mString.Append("\\" + "t");
            break;
         case 10:
            this.mString.Append("\\" + "n");
            break;
         case 12:
            this.mString.Append("\\" + "f");
            break;
         case 13:
            this.mString.Append("\\" + "r");
            break;
         case 34:
            this.mString.Append("\\" + "\"");
            break;
         case 92:
            this.mString.Append("\\" + "\\");
            break;
         default:
            this.mString.Append(c);
         }
      }

      this.mString.Append("\"");
   }

   public void WriteJsonBool(BlJsonBoolean pJsonBool, boolean pFormat) {
      String text;
      if(pJsonBool.GetValue()) {
         text = "true";
      } else {
         text = "false";
      }

      this.mString.Append(text);
   }

   public void WriteJsonNull(BlJsonElement pJsonNull, boolean pFormat) {
      this.mString.Append("null");
   }

   /**
    * Writes one tab for each current depth level.
    */
   public void WriteJsonTabs() {
      for(int i = 0; i < this.mDepth; ++i) {
         this.mString.Append("\t");
      }

   }

   /**
    * Returns an array with every slot filled by its own new writer rather than left null; the two-
    * and three-dimensional overloads build each row by calling the next smaller overload.
    */
   public static BlJsonWriter[] InstArrayBlJsonWriter(int size_dim) {
      BlJsonWriter[] writers = new BlJsonWriter[size_dim];

      for(int i = 0; i < size_dim; writers[i] = new BlJsonWriter(), ++i) {
         ;
      }

      return writers;
   }

   public static BlJsonWriter[][] InstArrayBlJsonWriter(int size_dim1, int size_dim2) {
      BlJsonWriter[][] writers = new BlJsonWriter[size_dim1][];

      for(int i = 0; i < size_dim1; writers[i] = InstArrayBlJsonWriter(size_dim2), ++i) {
         ;
      }

      return writers;
   }

   public static BlJsonWriter[][][] InstArrayBlJsonWriter(int size_dim1, int size_dim2, int size_dim3) {
      BlJsonWriter[][][] writers = new BlJsonWriter[size_dim1][][];

      for(int i = 0; i < size_dim1; writers[i] = InstArrayBlJsonWriter(size_dim2, size_dim3), ++i) {
         ;
      }

      return writers;
   }
}
