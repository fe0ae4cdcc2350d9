/*
 * Reads JSON text from a BlString by recursive descent: ReadElement skips whitespace, classifies
 * the next character with IdentifyMarker and hands off to a Read* method, and ReadArray and
 * ReadObject call ReadElement again for each child. All methods share one cursor, mInputPosition,
 * which each reader advances past what it consumes, and one error flag, mErrorId. Any failure sets
 * that flag, which makes IsEnded report true, so every loop stops and ReadElement returns null
 * instead of a partial tree. Parse builds a new parser for a single call.
 */
package ca.lanredex.flight;

public class BlJsonParser {
   /**
    * ReadElement's switch and the Read* methods compare against these values as bare numbers, so
    * renumbering a constant means changing the matching literals too.
    */
   public static final int MARKER_NONE = 0;
   public static final int MARKER_NULL = 1;
   public static final int MARKER_BOOLEAN = 2;
   public static final int MARKER_NUMBER = 3;
   public static final int MARKER_STRING = 4;
   public static final int MARKER_ARRAY_START = 5;
   public static final int MARKER_ARRAY_END = 6;
   public static final int MARKER_OBJECT_START = 7;
   public static final int MARKER_OBJECT_ASSIGN = 8;
   public static final int MARKER_OBJECT_END = 9;
   public static final int MARKER_NEXT = 10;
   public static final int MARKER_COMMENT_START = 11;
   public static final int MARKER_COMMENT_END = 12;
   public static final int MARKER_PAIR = 13;
   /**
    * Apart from the constructor's reset, only FailBuildingStructure writes mErrorId in this class,
    * and always with 1; IsEnded and ReadElement treat any nonzero value as failure.
    */
   public static final int ERROR_NONE = 0;
   public static final int ERROR_ENDED_BEFORE_END = 1;
   public static final int ERROR_STRING_CORRUPTED = 2;
   public static final int ERROR_NUMBER_INVALID = 3;
   public BlString mInput;
   /**
    * Index of the next unread character; it can run past the input length, which IsEnded treats as
    * the end.
    */
   public int mInputPosition;
   public BlJsonElement mCurrentElement;
   public int mErrorId;

   /**
    * Returns null on a syntax error, and also when the input is empty, blank or starts with a
    * character that opens no value; in those last cases mErrorId stays 0.
    */
   public static BlJsonElement Parse(BlString input) {
      return (new BlJsonParser(input)).ReadElement();
   }

   public BlJsonParser(BlString input) {
      this.mInput = new BlString(input);
      this.mErrorId = 0;
   }

   public BlJsonParser(BlJsonParser other) {
      this.mInput = new BlString();
   }

   /**
    * A closing bracket, colon, comma or unknown character yields null without setting mErrorId, so
    * ReadArray and ReadObject flag that case themselves. The final check discards any element a
    * reader built before it failed; for example, ReadBoolean still returns its object when 'truex'
    * fails the terminator test.
    */
   public BlJsonElement ReadElement() {
      BlJsonElement element = null;
      if(!this.IsEnded()) {
         switch(this.ReadToMarker()) {
         case 1:
            element = this.ReadNull();
            break;
         case 2:
            element = this.ReadBoolean();
            break;
         case 3:
            element = this.ReadNumber();
            break;
         case 4:
            element = this.ReadString();
            break;
         case 5:
            element = this.ReadArray();
            break;
         case 7:
            element = this.ReadObject();
            break;
         case 11:
            element = this.ReadComment();
            break;
         case 6:
         case 8:
         case 9:
         case 10:
         case 12:
         case 13:
         default:
            element = null;
         }
      }

      if(this.mErrorId != 0) {
         element = null;
      }

      return element;
   }

   /**
    * Leaves the cursor on the first non-blank character without consuming it and returns that
    * character's marker, or MARKER_NONE at the end or after an error.
    */
   public int ReadToMarker() {
      while(!this.IsEnded() && this.IsWhiteSpace()) {
         this.Skip(1);
      }

      return !this.IsEnded()?this.IdentifyMarker():0;
   }

   /**
    * Looks only at the current character: '"' starts a string; '+', '-', '.' or a digit starts a
    * number; 'f' or 't' starts a boolean; and 'n' starts null, with the full word checked later by
    * the reader. Characters outside this table give MARKER_NONE.
    */
   public int IdentifyMarker() {
      int marker;
      if(!this.IsEnded()) {
         switch(this.mInput.GetCharAt(this.mInputPosition)) {
         case 34:
            marker = 4;
            return marker;
         case 43:
         case 45:
         case 46:
         case 48:
         case 49:
         case 50:
         case 51:
         case 52:
         case 53:
         case 54:
         case 55:
         case 56:
         case 57:
            marker = 3;
            return marker;
         case 44:
            marker = 10;
            return marker;
         case 47:
            marker = 11;
            return marker;
         case 58:
            marker = 8;
            return marker;
         case 91:
            marker = 5;
            return marker;
         case 93:
            marker = 6;
            return marker;
         case 102:
         case 116:
            marker = 2;
            return marker;
         case 110:
            marker = 1;
            return marker;
         case 123:
            marker = 7;
            return marker;
         case 125:
            marker = 9;
            return marker;
         }
      }

      marker = 0;
      return marker;
   }

   public boolean IsEnded() {
      // Folding the error flag into the end test is what stops every scan loop as soon as
      // FailBuildingStructure runs.
      return this.mErrorId != 0 || this.mInput.GetLength() <= this.mInputPosition;
   }

   public boolean IsWhiteSpace() {
      return BlCharacter.IsWhiteSpace(this.mInput.GetCharAt(this.mInputPosition));
   }

   /**
    * True only on ']', '}' or ','; ReadNull and ReadBoolean use it to make a word such as 'null'
    * end at a delimiter rather than run into more letters.
    */
   public boolean IsPostElementMarker() {
      boolean result = false;
      switch(this.IdentifyMarker()) {
      case 6:
      case 9:
      case 10:
         result = true;
      case 7:
      case 8:
      default:
         return result;
      }
   }

   /**
    * Moves the cursor without a bounds check; callers here ignore the returned flag, which says
    * whether input remains.
    */
   public boolean Skip(int num_char) {
      this.mInputPosition += num_char;
      return !this.IsEnded();
   }

   /**
    * Compares without moving the cursor, and returns false when fewer characters remain than the
    * pattern has.
    */
   public boolean FindStringAtCurrentPosition(BlString string) {
      if(this.mInput.GetLength() < this.mInputPosition + string.GetLength()) {
         return false;
      } else {
         for(int i = 0; i < string.GetLength(); ++i) {
            if(string.GetCharAt(i) != this.mInput.GetCharAt(this.mInputPosition + i)) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Expects the cursor on the opening quote, returns the decoded text and leaves the cursor after
    * the closing quote. If the cursor is not on a quote, it returns an empty string and moves past
    * nothing but whitespace.
    */
   public BlString ParseString() {
      BlString result = new BlString();
      if(4 == this.ReadToMarker()) {
         this.Skip(1);

         // A backslash makes the next character be read as an escape, so an escaped quote never
         // ends this loop.
         while(!this.IsEnded() && '\"' != this.mInput.GetCharAt(this.mInputPosition)) {
            char c = this.mInput.GetCharAt(this.mInputPosition);
            this.Skip(1);
            if(!this.IsEnded() && c == 92) {
               char escaped = this.mInput.GetCharAt(this.mInputPosition++);
               switch(escaped) {
               case 34:
                  result.Append('\"');
                  break;
               case 47:
                  result.Append('/');
                  break;
               case 92:
                  result.Append('\\');
                  break;
               case 98:
                  result.Append('\b');
                  break;
               case 102:
                  result.Append('\f');
                  break;
               case 110:
                  result.Append('\n');
                  break;
               case 114:
                  result.Append('\r');
                  break;
               case 116:
                  result.Append('\t');
                  break;
               case 117:
                  result.Append("\\" + "u");
                  break;
               // Unknown escapes keep both the backslash and the character, so \x stays \x.
               default:
                  result.Append('\\');
                  result.Append(escaped);
               }
            } else {
               result.Append(c);
            }
         }

         if(4 == this.ReadToMarker()) {
            this.Skip(1);
         }
      }

      return result;
   }

   /**
    * Reads an optional '-', digits with at most one '.', and an optional exponent, building all
    * digits as one integer and scaling afterwards. Example '-12.5e2': the digits give 125 with
    * decimalPosition 2 and digitCount 3, so 125 / 10^1 = 12.5; the exponent 2 then gives 1250, and
    * the sign gives -1250. Returns 0 when the cursor is not on a number.
    */
   public double ParseNumber() {
      if(3 == this.IdentifyMarker()) {
         // Sign characters are not in this set, so a '-' or '+' after the first character ends the
         // number.
         BlString validChars = new BlString("0" + "123456" + "7" + "8" + "9.eE");
         boolean negative = false;
         int decimalPosition = -1;
         int multiplier = 1;
         double value = 0.0D;
         if('-' == this.mInput.GetCharAt(this.mInputPosition)) {
            negative = true;
            this.Skip(1);
            // A bare '-', or a '-' followed by a character that does not start a number, is a
            // failure.
            if(this.IdentifyMarker() != 3) {
               this.FailBuildingStructure();
               return 0.0D;
            }
         }

         int digitCount = 0;
         int exponent = 0;

         do {
            char c = this.mInput.GetCharAt(this.mInputPosition++);
            if(c == 46) {
               if(decimalPosition != -1) {
                  this.FailBuildingStructure();
                  return 0.0D;
               }

               // Records how many digits come before the point, so digitCount - decimalPosition
               // later gives the number of fractional digits.
               decimalPosition = digitCount;
            } else if(c == 101 || c == 69) {
               if(!this.IsEnded() && '+' == this.mInput.GetCharAt(this.mInputPosition)) {
                  this.Skip(1);
               }

               // The recursive call reads the exponent with its own sign handling, so 'e-3' yields
               // -3; the exponent always ends the number.
               exponent = (int)this.ParseNumber();
               break;
            } else {
               ++digitCount;
               // multiplier is 1 only for the first digit, so that digit starts the value and each
               // later digit shifts it left by one decimal place.
               value = (long)(multiplier * value) + (c - 48);
               multiplier = 10;
            }
         } while(!this.IsEnded() && -1 != validChars.Find(this.mInput.GetCharAt(this.mInputPosition)));

         if(decimalPosition != -1) {
            value /= (double)BlMath.Pow(10, digitCount - decimalPosition);
         }

         // The exponent is applied by multiplying or dividing by 10 once per unit.
         for(; exponent > 0; --exponent) {
            value *= 10.0D;
         }

         for(; exponent < 0; ++exponent) {
            value /= 10.0D;
         }

         if(negative) {
            value = -value;
         }

         return value;
      } else {
         return 0.0D;
      }
   }

   public BlJsonElement ReadNull() {
      BlJsonNull nullElement = null;
      if(this.FindStringAtCurrentPosition(new BlString("null"))) {
         this.Skip(4);
         // 'null' must be followed by the end, whitespace or a delimiter, so 'nullx' fails.
         if(this.IsEnded() || this.IsWhiteSpace() || this.IsPostElementMarker()) {
            nullElement = new BlJsonNull();
         }
      }

      if(null == nullElement) {
         this.FailBuildingStructure();
      }

      return nullElement;
   }

   public BlJsonElement ReadBoolean() {
      BlJsonBoolean bool = null;
      BlString falseString = new BlString("false");
      BlString trueString = new BlString("true");
      // 'false' is tried first, and either word must then end at a terminator, which is checked
      // below.
      if(this.FindStringAtCurrentPosition(falseString)) {
         bool = new BlJsonBoolean(false);
         this.Skip(5);
      } else if(this.FindStringAtCurrentPosition(trueString)) {
         bool = new BlJsonBoolean(true);
         this.Skip(4);
      }

      if(null == bool || !this.IsEnded() && !this.IsWhiteSpace() && !this.IsPostElementMarker()) {
         this.FailBuildingStructure();
      }

      return bool;
   }

   public BlJsonElement ReadNumber() {
      BlJsonNumber number = null;
      number = new BlJsonNumber(this.ParseNumber());
      return number;
   }

   public BlJsonElement ReadString() {
      BlJsonString string = null;
      string = new BlJsonString();
      string.SetValue(new BlString(this.ParseString()));
      return string;
   }

   /**
    * Expects the cursor on '['. After a comma, the next ReadElement sees ']' as MARKER_ARRAY_END
    * and returns null, and the array fails, so '[1,]' is rejected while '[]' skips the loop
    * entirely.
    */
   public BlJsonElement ReadArray() {
      BlJsonArray array = null;
      if(this.IdentifyMarker() == 5) {
         this.Skip(1);
         boolean more = false;
         if(this.ReadToMarker() != 6) {
            more = true;
         }

         array = new BlJsonArray();

         while(more) {
            more = false;
            BlJsonElement element = this.ReadElement();
            if(null != element) {
               array.Append(element);
               if(this.ReadToMarker() == 10) {
                  this.Skip(1);
                  more = true;
               }
            } else {
               this.FailBuildingStructure();
            }
         }

         // Reached after the last element that has no comma, or at once for '[]'; anything other
         // than ']' here, including the end of input, fails.
         if(this.ReadToMarker() == 6) {
            this.Skip(1);
         } else {
            this.FailBuildingStructure();
         }
      } else {
         this.FailBuildingStructure();
      }

      return array;
   }

   /**
    * Expects '{' followed by zero or more name:value pairs separated by commas. Each name is read
    * with ParseString and must be followed by ':' and a value before being stored through
    * SetMember; a missing name, colon or value sets the error, which ends the loop.
    */
   public BlJsonElement ReadObject() {
      BlJsonObject object = null;
      if(this.ReadToMarker() == 7) {
         this.Skip(1);
         object = new BlJsonObject();
         boolean more = true;

         while(more) {
            more = false;
            if(this.ReadToMarker() != 9) {
               if(this.ReadToMarker() == 4) {
                  BlString name = new BlString(this.ParseString());
                  if(this.ReadToMarker() == 8) {
                     this.Skip(1);
                     BlJsonElement element = this.ReadElement();
                     if(null != element) {
                        object.SetMember(name, element);
                        if(this.ReadToMarker() == 10) {
                           this.Skip(1);
                           more = true;
                        }
                     } else {
                        this.FailBuildingStructure();
                     }
                  } else {
                     this.FailBuildingStructure();
                  }
               } else {
                  this.FailBuildingStructure();
                  more = false;
               }
            }
         }

         // After an error ReadToMarker returns MARKER_NONE, so this branch also runs after
         // failures inside the loop and drops the object.
         if(this.ReadToMarker() == 9) {
            this.Skip(1);
         } else {
            this.FailBuildingStructure();
            object = null;
         }
      } else {
         this.FailBuildingStructure();
      }

      return object;
   }

   public BlJsonElement ReadComment() {
      return null;
   }

   /**
    * Every kind of failure records this same single code.
    */
   public void FailBuildingStructure() {
      this.mErrorId = 1;
   }
}
