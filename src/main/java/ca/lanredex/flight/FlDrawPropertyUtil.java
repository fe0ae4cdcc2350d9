package ca.lanredex.flight;

/**
 * Stand-alone utilities to manipulate a sprite's DrawProperty flag integer.
 */
public class FlDrawPropertyUtil
{
   /**
    * Stencil flags occupy bits 9-10; GetBitmapStencil below ignores them and always returns
    * BitmapStencilNone.
    */
   public static final int BitmapStencilNone     = 0x00000000;
   public static final int BitmapStencilPositive = 0x00000200;
   public static final int BitmapStencilNegative = 0x00000400;
      
   /**
    * The transform occupies bits 16-18 (mask 0x00070000); each value is the matching MIDP Sprite
    * transform constant shifted left by 16.
    */
   public static final int TransformNone        = 0x00000000; 
   public static final int TransformMirrorRot180= 0x00010000;
   public static final int TransformMirror      = 0x00020000;
   public static final int TransformRot180      = 0x00030000;
   public static final int TransformMirrorRot270= 0x00040000;
   public static final int TransformRot90       = 0x00050000;
   public static final int TransformRot270      = 0x00060000;
   public static final int TransformMirrorRot90 = 0x00070000;
   
   /**
    * Tiling occupies bits 19-20 (mask 0x00180000); TileXY is TileX | TileY.
    */
   public static final int TileNone = 0x00000000; 
   public static final int TileX    = 0x00080000; 
   public static final int TileY    = 0x00100000;
   public static final int TileXY   = 0x00180000;
   
   
/**
 * @return the default behavior for consuming APIs...
 */
public static int GetDefaultDrawProperty()
{
   ForceInline.v();
   // Only the low byte is set, so the transform, tile and stencil bits are all clear, e.g.
   // GetTransform(0xFF) is TransformNone.
   return 0xFF;
}

/**
 * Converts a bitmap transform byte to transform flags.
 */
public static int BmpTransformToTransform(byte bmpTransform){
   ForceInline.v();
   // Bytes 1 to 3 map to the three flip transforms, and any other byte gives TransformNone;
   // GetBmpTransform is the inverse.
   switch(bmpTransform){
      case 1:
         return TransformMirrorRot180;
      case 2:
         return TransformMirror;
      case 3:
         return TransformRot180;
   }
   return 0;
   
}

/**
 * Converts horizontal/vertical flip flags to transform flags.
 */
public static int FlipXYToTransform(boolean bFlipX, boolean bFlipY){
   ForceInline.v();
   // A vertical flip is MirrorRot180 and both flips together are Rot180; IsFlippedX and IsFlippedY
   // read these values back.
   if (!bFlipX)
   {
      if (!bFlipY)
      {
         return TransformNone;
      }
      else
      {
         return TransformMirrorRot180;
      }
   }
   else if (!bFlipY)
   {
      return TransformMirror;
   }
   return TransformRot180;
}

/**
 * Converts MIDP rotation value into transform flags (bit 16 and above)
 * @param midptransform MIDP transformation integer
 * @return int transformation value
 */
public static int MIDPTransformToTransform(int midptransform){
   ForceInline.v();
   // Nothing is masked, so the input must be 0..7; 8 would give 0x80000, which is TileX.
   return (midptransform << 16);
}

/**
 * Converts transform flags (bit 16 and above) back to a MIDP rotation value
 * @param Transform transformation integer
 * @return MIDP's int transformation value
 */
public static int TransformToMIDPTransform(int Transform){
   ForceInline.v();
   // Every bit above 15 is returned, tile bits included; GetJ2METransform masks first.
   return (Transform >>> 16);
}

/**
 * @return the transform property as a byte
 */
public static byte GetBmpTransform(int DrawProperty){
   ForceInline.v();
   // 90 and 270 degree transforms have no bitmap byte and map to 0.
   switch(GetTransform(DrawProperty)){
      case TransformMirrorRot180:
         return 1;
      case TransformMirror:
         return 2;
      case TransformRot180:
         return 3;
   }
   return 0;
}

/**
 * @return if the corresponding transformation configuration flipped horizontally
 */
public static boolean IsFlippedX(int DrawProperty){
   int DrawPropertyTransform = GetTransform(DrawProperty);
   return (DrawPropertyTransform == TransformRot180 ||
           DrawPropertyTransform == TransformMirror
          );
}

/**
 * @return if the corresponding transformation configuration flipped vertically
 */
public static boolean IsFlippedY(int DrawProperty){
   int DrawPropertyTransform = GetTransform(DrawProperty);
   return (DrawPropertyTransform == TransformRot180 ||
           DrawPropertyTransform == TransformMirrorRot180
          );
}

/**
 *  Replaces only the transform flags
 */
public static int ApplyTransform(int DrawProperty, int TransformFlags){
   ForceInline.v();
   // 0xFFF8FFFF clears only bits 16-18; TransformFlags is ORed in unmasked, so it must hold
   // nothing outside them.
   return ((DrawProperty & 0xFFF8FFFF) | TransformFlags);
}

/**
 * @return only the transform flags
 */
public static int GetTransform(int DrawProperty){
   ForceInline.v();
   return (DrawProperty & 0x00070000);
}

/**
 * Tells whether or not the transform is one of the initial orientations
 */
public static boolean IsInitialOrientation(int DrawProperty){
   ForceInline.v();
   // True exactly for the four values that the flip and bitmap conversions can produce.
   switch(GetTransform(DrawProperty)){
      case TransformNone:
      case TransformMirrorRot180:
      case TransformMirror:
      case TransformRot180:
         return true;
   }
   return false;
}

/**
 * The argument is ignored.
 */
public static short GetAlpha(int DrawProperty){
   ForceInline.v();
   return 0xFF;
}

public static int GetBitmapStencil(int DrawProperty){
   ForceInline.v();
   return BitmapStencilNone;
}

public static int GetTile(int DrawProperty){
   ForceInline.v();
   return (DrawProperty & 0x00180000);
}

public static int GetJ2METransform(int DrawProperty){
   ForceInline.v();
   return (GetTransform(DrawProperty) >>> 16);
}

public static int ApplyTile(int DrawProperty, int TileFlags){
   ForceInline.v();
   // 0xFFE7FFFF clears only bits 19-20 before TileFlags is ORed in.
   return ((DrawProperty & 0xFFE7FFFF) | TileFlags);
}

public static int ApplyTile(int DrawProperty, boolean bTileX, boolean bTileY){
   int TileFlags = FlDrawPropertyUtil.TileNone;
   // TileY is ORed onto TileX, so both flags give TileXY.
   if (bTileX)
      TileFlags = FlDrawPropertyUtil.TileX;
   
   if (bTileY)
      TileFlags |= FlDrawPropertyUtil.TileY;
   
   return ApplyTile(DrawProperty, TileFlags);
}

   
   
   //Helper functions for "new FlDrawPropertyUtil[]"
   public static FlDrawPropertyUtil[] InstArrayFlDrawPropertyUtil (int size)
   {
       FlDrawPropertyUtil[] InstArrayVar = new FlDrawPropertyUtil[size];
       for (int i=0; i<size; i++)
           InstArrayVar[i] = new FlDrawPropertyUtil();
       return InstArrayVar;
   }


   public static FlDrawPropertyUtil[][] InstArrayFlDrawPropertyUtil (int size1,int size2)
   {
       FlDrawPropertyUtil[][] InstArrayVar = new FlDrawPropertyUtil[size1][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDrawPropertyUtil(size2) ;
       return InstArrayVar;
   }

   public static FlDrawPropertyUtil[][][] InstArrayFlDrawPropertyUtil (int size1,int size2,int size3)
   {
       FlDrawPropertyUtil[][][] InstArrayVar = new FlDrawPropertyUtil[size1][][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDrawPropertyUtil(size2,size3) ;
       return InstArrayVar;
   }

}
