package ca.lanredex.flight;

/**
 * Color stored as three components, red, green and blue, in that order in rgb.
 */
public class FlColor 
{
   public static final byte typeNumber = 20;
   public static final byte typeID = 20;
   public static final boolean supportsDynamicSerialization = false;
   
   /**
    * Components are shorts, so 0..255 fits without sign trouble; nothing here clamps values to
    * that range.
    */
   public short[] rgb = new short[3];

   /**
    * Cast object into specified type.
    */
   public static FlColor  Cast(Object objectUncasted, FlColor objectCasted)
   {
      return (FlColor)objectUncasted;
   }

   public FlColor()
   {}
   
   public FlColor (int r, int g, int b)
   {
      // The int is narrowed to a short with no range check, so 300 is stored as 300 and 70000
      // wraps to 4464.
      rgb[0] = (short) r;
      rgb[1] = (short) g;
      rgb[2] = (short) b;
   }
   
   public FlColor (FlColor sourceColor)
   {
      rgb[0] = sourceColor.rgb[0];
      rgb[1] = sourceColor.rgb[1];
      rgb[2] = sourceColor.rgb[2];
   }
   
   public void OnSerialize(Package SerializableObject)
   {
      // Each component is narrowed to a byte before serializing, so only its low 8 bits are passed
      // on.
      rgb[0] = (short)Memory.MakeUnsignedByte(SerializableObject.SerializeIntrinsic((byte)rgb[0]));
      rgb[1] = (short)Memory.MakeUnsignedByte(SerializableObject.SerializeIntrinsic((byte)rgb[1]));
      rgb[2] = (short)Memory.MakeUnsignedByte(SerializableObject.SerializeIntrinsic((byte)rgb[2]));
   }
   
   /**
    * @return the red component of the color
    */
   public int GetRed()
   {
      return rgb[0];
   }

   /**
    * @return the green component of the color
    */
   public int GetGreen()
   {
      return rgb[1];
   }

   /**
    * @return the blue component of the color
    */
   public int GetBlue()
   {
      return rgb[2];
   }

   /**
    * Set the red component of the color
    * @param red value of the new color component
    */
   public void SetRed(int red)
   {
      rgb[0] = (short) red;
   }

   /**
    * Set the green component of the color
    * @param green value of the new color component
    */
   public void SetGreen(int green)
   {
      rgb[1] = (short) green;
   }

   /**
    * Set the blue component of the color
    * @param blue value of the new color component
    */
   public void SetBlue(int blue)
   {
      rgb[2] = (short) blue;
   }

   /**
    * @return a darker version of this color
    */
   public FlColor Darker()
   {
      // Integer halving rounds down: (255, 128, 1) becomes (127, 64, 0).
      return new FlColor(GetRed() / 2, GetGreen() / 2, GetBlue() / 2);
   }

   /**
    * @return a lighter version of this color
    */
   public FlColor Lighter()
   {
      // Halves the distance to 255 rather than the value: red 100 gives 255 - 155 / 2 = 178.
      return new FlColor(255 - (255 - GetRed()) / 2,
                           255 - (255 - GetGreen()) / 2,
                           255 - (255 - GetBlue()) / 2);
   }

   /**
    * @return a integer representation of the color, where 8 bits represent each component (RGB)
    */
   public int ToRGB888()
   {
      // Red goes in bits 16-23, green in 8-15 and blue in 0-7, e.g. (255, 128, 0) gives 0xFF8000;
      // this holds only while each component is within 0..255.
      return (rgb[0] << 16) | (rgb[1] << 8) | (rgb[2]);
   }
   
   /**
    * Capital E, so this does not override Object.equals and is not used by hash-based collections.
    */
   public boolean Equals(FlColor color)
   {
      return (rgb[0] == color.rgb[0] && 
              rgb[1] == color.rgb[1] && 
              rgb[2] == color.rgb[2]);
   }
   
   public FlColor Assign(FlColor color)
   {
      rgb[0] = color.rgb[0];
      rgb[1] = color.rgb[1];
      rgb[2] = color.rgb[2];
      // Returning this allows chained calls such as a.Assign(b).Darker().
      return this;
   }
   
   
   
   //static global color references
   public static FlColor Black()  { return new FlColor(0,0,0); }
   /**
    * These factories, like Black() above, build a new instance on each call, so a caller may
    * change the result without affecting anyone else.
    */
   public static FlColor Blue()   { return new FlColor(0,0,255); }
   public static FlColor Green()  { return new FlColor(0,255,0); }
   public static FlColor Cyan()   { return new FlColor(0,255,255); }
   public static FlColor Red()    { return new FlColor(255,0,0); }
   public static FlColor Purple() { return new FlColor(255,0,255); }
   public static FlColor Yellow() { return new FlColor(255,255,0);   }
   public static FlColor White()  { return new FlColor(255,255,255); }
   public static FlColor Gray()   { return new FlColor(127,127,127); } 
   
   //Helper functions for "new FlColor[]"
   public static FlColor[] InstArrayFlColor (int size)
   {
       // Unlike a plain new FlColor[size], every slot gets its own black color instead of null.
       FlColor[] InstArrayVar = new FlColor[size];
       for (int i=0; i<size; i++)
           InstArrayVar[i] = new FlColor();
       return InstArrayVar;
   }


   public static FlColor[][] InstArrayFlColor (int size1,int size2)
   {
       FlColor[][] InstArrayVar = new FlColor[size1][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlColor(size2) ;
       return InstArrayVar;
   }

   public static FlColor[][][] InstArrayFlColor (int size1,int size2,int size3)
   {
       FlColor[][][] InstArrayVar = new FlColor[size1][][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlColor(size2,size3) ;
       return InstArrayVar;
   }

}
