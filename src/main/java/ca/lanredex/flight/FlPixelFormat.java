/*
 * Pixel formats are plain int codes whose bit fields record alpha presence, alpha position,
 * indexing, bytes per pixel and alpha bit count. The low bits tell apart formats whose other
 * fields are the same. The static getters mask and shift a code to read those fields, and the
 * named constants list the codes.
 */
package ca.lanredex.flight;

public class FlPixelFormat
{
  // Pixel formats are bit-coded: alpha flag, alpha-first flag, indexed flag,
  // bytes per pixel, alpha bits and a differentiating value.
  public static final int HAS_ALPHA_MASK       = 0x8000;
  public static final int ALPHA_FIRST_MASK     = 0x4000;
  public static final int IS_INDEXED_MASK      = 0x2000;
  /**
   * Bits 9 to 12 hold bytes per pixel, so up to 15, and bits 5 to 8 hold the number of alpha bits.
   */
  public static final int BYTES_PER_PIXEL_MASK = 0x1E00;
  public static final int ALPHA_BITS_MASK      = 0x01E0;
  public static final int DIFFERENTIATING_MASK_0 = 0x0000;
  public static final int DIFFERENTIATING_MASK_1 = 0x0001;
  public static final int DIFFERENTIATING_MASK_2 = 0x0002;
  public static final int DIFFERENTIATING_MASK_3 = 0x0003;
  public static final int DIFFERENTIATING_MASK_4 = 0x0004;
  public static final int DIFFERENTIATING_MASK_5 = 0x0005;
  public static final int DIFFERENTIATING_MASK_6 = 0x0006;
  public static final int DIFFERENTIATING_MASK_7 = 0x0007;
  public static final int DIFFERENTIATING_MASK_8 = 0x0008;

  public static final int HAS_ALPHA_SHIFT = 15;
  public static final int ALPHA_FIRST_SHIFT = 14;
  public static final int IS_INDEXED_SHIFT = 13;
  public static final int BYTES_PER_PIXEL_SHIFT = 9;
  public static final int ALPHA_BITS_SHIFT = 5;
  public static final int UNUSED_SHIFT = 0;

  public static int GetBytesPerPixel(int format)
  {
    // RGB565 (0x0401) masks to 0x0400, and 0x0400 >> 9 gives 2 bytes.
    return((format & BYTES_PER_PIXEL_MASK) >> BYTES_PER_PIXEL_SHIFT);
  }

  public static int GetBitsPerPixel(int format)
  {
    // This is the same field times eight: RGBA8888 (0x8900) masks to 0x0800, giving 4 bytes and so
    // 32 bits.
    return(((format & BYTES_PER_PIXEL_MASK) >> BYTES_PER_PIXEL_SHIFT) << 3);
  }

  //  Convenience static to quickly obtain the number of bytes required to represent the number of
  // color bits per pixel in a pixel format.
  public static int GetColorBytesPerPixel(int format)
  {
    int totalBits =
        ((format & BYTES_PER_PIXEL_MASK) >> BYTES_PER_PIXEL_SHIFT) << 3;
    int alphaBits = (format & ALPHA_BITS_MASK) >> ALPHA_BITS_SHIFT;
    // Rounds the colour bits up to whole bytes with ((bits - 1) >> 3) + 1. RGBA5551 (0x8420) has
    // 16 bits and 0x20 >> 5 = 1 alpha bit, so its 15 colour bits give (14 >> 3) + 1 = 2. Zero
    // colour bits give 0, because -1 >> 3 stays -1.
    return(((((totalBits  - alphaBits) - 1) >> 3) + 1));
  }
  public static int GetColorBitsPerPixel(int format)
  {
    int totalBits =
      ((format & BYTES_PER_PIXEL_MASK) >> BYTES_PER_PIXEL_SHIFT) << 3;
    int alphaBits = (format & ALPHA_BITS_MASK) >> ALPHA_BITS_SHIFT;
    // For RGBA5551 this is 16 - 1 = 15, and for A8 it is 8 - 8 = 0.
    return (totalBits  - alphaBits);
  }

  public static boolean HasAlpha(int format)
  {
    // Reads bit 15 only, so the I8 codes report false here; HasAlphaInPalette covers those codes.
    return (format & HAS_ALPHA_MASK) != 0;
  }

  public static boolean HasAlphaInPalette(int format)
  {
      // The answer comes from listing codes rather than reading bits, because the I8 codes share
      // the same flag bits and differ only in their low differentiating value. Any code not
      // listed, indexed or not, gives false.
      switch(format)
      {
          case FlPixelFormat.I8RGBA8888 :
          case FlPixelFormat.I8ARGB8888 :
          case FlPixelFormat.I8RGBA5658 :
          case FlPixelFormat.I8RGBA5551 :
              return true;

          case FlPixelFormat.I8XRGB4444 :
          case FlPixelFormat.I8XRGB4444BigEndian :
          case FlPixelFormat.I8XRGB1555 :
          case FlPixelFormat.I8RGB565 :
          case FlPixelFormat.I8RGB888 :
          default:
              return false;
      }
  }
  public static boolean IsIndexed(int format)
  {
    // Bit 13 is set in every I8 code (0x22xx) and in no other named constant.
    return (format & IS_INDEXED_MASK) != 0;
  }
  public static boolean IsPVRTC(int format)
  {
      return false;
  }

  public static final int Undefined                     = 0;

  /**
   * A8 decodes to alpha present, alpha first, 1 byte per pixel and 8 alpha bits, so it has no
   * colour bits and GetColorBytesPerPixel returns ((0 - 1) >> 3) + 1 = 0.
   */
  public static final int A8                                       = 0xC300;

  /**
   * Each I8 code is 0x2200, meaning indexed with one byte per pixel, plus a differentiating value
   * from 0 to 8.
   */
  public static final int I8XRGB4444                             = 0x2200,
  I8XRGB4444BigEndian                         = 0x2201,
  I8XRGB1555                             = 0x2202,
  I8RGB565                           = 0x2203,
  I8RGB888                        = 0x2204,
  I8RGBA8888                    = 0x2205,
  I8ARGB8888                    = 0x2206,
  I8RGBA5658                     = 0x2207,
  I8RGBA5551                 = 0x2208,

  ARGB4444                              = 0xC480,
  ARGB4444BigEndian                     = 0xC481,
  XRGB4444                              = 0x0480,
  XRGB4444BigEndian                     = 0x0481,
  XRGB1555                              = 0x0400,
  XRGBA15558                            = 0x8700,
  RGBA4444                              = 0x8480,
  RGB565                                = 0x0401,
  RGBA5658                              = 0x8701,
  RGB888                                = 0x0600,
  RGBA5551                              = 0x8420,
  RGBA8888                              = 0x8900,
  ARGB8888                              = 0xC900,

  // ----- Compressed Formats ----- //
  PVRTC2RGB                             = 0x0001,
  PVRTC4RGB                             = 0x0002,
  PVRTC2RGBA                            = 0x8001,
  PVRTC4RGBA                            = 0x8002;

  // ---- FlPixelFormat global functions ---- //
  public static FlPixelFormat[] InstArrayFlPixelFormat(int N)
  {
      // Every slot is filled with a new instance, so the array has no null entries.
      FlPixelFormat[] vec = new FlPixelFormat[N];
      for (int i = 0; i < N; i++)
          vec[i] = new FlPixelFormat();
      return vec;
  }

  public static FlPixelFormat[][] InstArrayFlPixelFormat(int N, int K)
  {
      FlPixelFormat[][] vec = new FlPixelFormat[N][];
      for (int i = 0; i < N; i++)
      {
          vec[i] = new FlPixelFormat[K];
          for (int j = 0; j < K; j++)
              vec[i][j] = new FlPixelFormat();
      }
      return vec;
  }

  public static FlPixelFormat[][][] InstArrayFlPixelFormat(int N, int K, int J)
  {
      FlPixelFormat[][][] vec = new FlPixelFormat[N][][];
      for (int i = 0; i < N; i++)
      {
          vec[i] = new FlPixelFormat[K][];
          for (int j = 0; j < K; j++)
          {
              vec[i][j] = new FlPixelFormat[J];
              for (int k = 0; k < J; k++)
                  vec[i][j][k] = new FlPixelFormat();
          }
      }
      return vec;
  }
}
