/*
 * Adapts the generic FlDisplayContext drawing calls to a MIDP Graphics object, using
 * DirectGraphics for transformed bitmap regions and a Graphics3D instance for 3D binding.
 * SetGraphics must run before any drawing, because every Native method uses mGraphics, and
 * transformed regions use the mDirectGraphics derived from it. The shape methods follow one
 * pattern: reset the clip to the inherited clip rectangle, shift coordinates by the inherited
 * cumulative offsets, set the color from the options, then call a Native primitive. Alpha is never
 * applied, because colors pass through with their alpha byte dropped.
 */
package ca.lanredex.flight;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Graphics3D;

public class MIDPDisplayContextImp extends FlDisplayContext {

	/**
	 * Surface for all drawing. It stays null until SetGraphics runs, and of the constructors here
	 * only the bitmap one calls it.
	 */
	private Graphics mGraphics;
	/**
	 * Obtained from mGraphics in SetGraphics and replaced with it, so transformed regions draw
	 * onto the same surface as everything else.
	 */
	private DirectGraphics mDirectGraphics;
	
	/**
	 * Shared Graphics3D used by Bind3D() and Release3D(). A bind on it should be paired with a
	 * release once 3D rendering is done.
	 */
	Graphics3D myGraphics3D = Graphics3D.getInstance();
	
	public MIDPDisplayContextImp( FlVideoMode data  ) 
	{
		super( data );
	}

	/**
	 * The video mode is built from the bitmap's width, height and color depth, so drawing goes
	 * into the bitmap's own image rather than the screen.
	 */
	public MIDPDisplayContextImp( FlBitmap bitmap )
	{
		super( new FlVideoMode( bitmap.GetWidth(), bitmap.GetHeight(), FlPixelFormat.GetColorBitsPerPixel( bitmap.GetPixelFormat() ) ) );
		SetGraphics( bitmap.getImage().getGraphics() );
	}
 
	/**
	 * Width and height are reduced by one because MIDP outline primitives cover width+1 by
	 * height+1 pixels. For example, a 10x10 request gives a box exactly 10 pixels wide. The fill
	 * methods below pass sizes unchanged because fills cover exactly width by height.
	 */
	public void NativeDrawArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		mGraphics.drawArc(x, y, width - 1, height - 1, startAngle, arcAngle);
	}
	
	public void NativeDrawLine(int x1, int y1, int x2, int y2)
	{
		mGraphics.drawLine(x1, y1, x2, y2);
	}
	
	public void NativeDrawPixel(int x, int y)
	{
		// Graphics has no single-pixel call, so a pixel is drawn as a 1x1 filled rectangle.
		NativeFillRect(x, y, 1, 1);
	}
	
	public void NativeDrawRect(int x, int y, int width, int height)
	{
		mGraphics.drawRect(x, y, width - 1, height - 1);
	}
	
	/**
	 * Reorders the arguments, because MIDP drawRGB takes scanlength before the destination
	 * position.
	 */
	public void NativeDrawRGB(int argb[], int offset, int x, int y, int width, int height, int scanlength, boolean alpha)
	{
		mGraphics.drawRGB(argb, offset, scanlength, x, y, width, height, alpha);
	}
	
	public void NativeDrawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		mGraphics.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
	}
	
	public void NativeFillArc(int x, int y, int width, int height, int startAngle, int arcAngle)
	{
		mGraphics.fillArc(x, y, width, height, startAngle, arcAngle);
	}
	
	public void NativeFillRect(int x, int y, int width, int height)
	{
		mGraphics.fillRect(x, y, width, height);
	}
	
	public void NativeFillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight)
	{
		mGraphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
	}
	
	public void NativeFillTriangle(int x1, int y1, int x2, int y2, int x3, int y3)
	{
		mGraphics.fillTriangle(x1, y1, x2, y2, x3, y3);
	}
	
	public int  NativeGetClipHeight()
	{ 
		return mGraphics.getClipHeight();
	}
	
	public int  NativeGetClipWidth()
	{ 
		return mGraphics.getClipWidth();
	}
	
	public int  NativeGetClipX()
	{ 
		return mGraphics.getClipX();
	}
	
	public int  NativeGetClipY()
	{ 
		return mGraphics.getClipY();
	}
	
	public void NativeSetClip(int x, int y, int width, int height)
	{
		mGraphics.setClip(x, y, width, height);
	}
	
	public int  NativeGetAlpha()
	{ 
		// Alpha is not supported; always fully opaque.
		return 255 ;  
	}
	
	/**
	 * getColor returns only 24-bit RGB, so the alpha byte of the result is zero. The Clear methods
	 * feed this value back to NativeSetARGB, which masks that byte off anyway.
	 */
	public int  NativeGetARGB() 
	{ 
		return mGraphics.getColor();
	}

	public int NativeGetRGB()
	{
		return mGraphics.getColor();
	}

 	
	public void NativeSetAlpha(int alpha)
	{
		// Alpha is not supported; ignored.
	}
	
	/**
	 * Drops the top byte. For example, 0x80FF0000 becomes 0xFF0000 and draws opaque red.
	 */
	public void NativeSetARGB(int argb) 
	{
		NativeSetRGB( argb & 0xFFFFFF );
	}
	
	public void NativeSetRGB(int rgb)
	{
		mGraphics.setColor( rgb );
	}

	/**
	 * The alpha goes to NativeSetAlpha, which ignores it, so only r, g and b take effect.
	 */
	public void NativeSetARGB(int a, int r, int g, int b)
	{
		NativeSetAlpha( a );
		NativeSetRGB( r, g, b );
	}

	
	public void NativeSetRGB(int r, int g, int b)
	{
		mGraphics.setColor(r, g, b);
	}
	
	public void NativeSetFont(Object font)
	{
		mGraphics.setFont((Font)font);
	}
	
	public void NativeDrawString(java.lang.String str, int x, int y, int anchor)
	{
		mGraphics.drawString(str, x, y, anchor);
	}

	/**
	 * Vertical code 3 is handled by moving y up by half the font height and drawing with the top
	 * anchor, instead of the VCENTER bit TranslateAnchors would give. With a 14-pixel font and
	 * y=50, the text top lands at 43.
	 */
	public void NativeDrawString(java.lang.String str, int x, int y, byte hAlign, byte vAlign)
	{
		if (vAlign == 3)
		{
			y -= mGraphics.getFont().getHeight() / 2;
			vAlign = 0;
		}
		NativeDrawString(str, x, y, TranslateAnchors(hAlign, vAlign) );
	}
 	
	public int NativeGetTranslatedX()
	{
		return mGraphics.getTranslateX();
	}
	
	public int NativeGetTranslatedY()
	{
		return mGraphics.getTranslateY();
	}
	
	public void NativeTranslate(int x, int y)
	{
		mGraphics.translate(x, y);
	}
	
	/**
	 * Exceptions from binding are swallowed, so a failed bind leaves later 3D rendering unbound
	 * without any error.
	 */
	public void Bind3D()
	{
		try {
			myGraphics3D.bindTarget(mGraphics);
		}
		catch ( Exception e  )
		{
				
		}
	}
	
	/**
	 * Binds a caller-supplied Graphics3D instead of the shared one. Release3D only releases the
	 * shared instance, so the caller must release this one itself.
	 */
	public void Bind3D(Object g3d)
	{
		try {
			((Graphics3D)g3d).bindTarget(mGraphics);
		}
				
		catch ( Exception e  ) {	
		}
    }	
	
	public void Release3D()
	{
	    try {
			myGraphics3D.releaseTarget();
	    }
	    
	    catch ( Exception e  ) {	
	    }
	}
	

	
	/**
	 * Transform 0 uses plain drawRegion. Any other value draws through DirectGraphics.drawImage,
	 * with the destination shifted so the chosen region lands at (xDest, yDest).
	 */
	public void NativeDrawRegion(Image image, int xSrc, int ySrc, int xWidth, int ySize, int transform, int xDest, int yDest, int flags)
	{
		  
		if (transform==0)
			mGraphics.drawRegion(image, xSrc, ySrc, xWidth, ySize, FlDrawPropertyUtil.TransformToMIDPTransform (transform), xDest, yDest, flags);
		else
		{
			int dir = 0;
			
			int  xFinalDest = xDest;
			int  yFinalDest = yDest;
			
			// Transforms are drawn through Nokia's DirectGraphics, which draws the
			// whole image, so the destination is shifted by the source offset.
			switch (transform)
			{
				// For example, under this flip a region at ySrc=10 with height 20 in a
				// 64-pixel-tall image sits 64-10-20=34 pixels from the flipped image's top. So
				// yFinalDest moves up by 34.
				case 65536:
						dir=DirectGraphics.FLIP_VERTICAL;
						xFinalDest -= xSrc; 
						yFinalDest -= image.getHeight()-ySrc-ySize;
						break;
					
				case 131072:
						dir=DirectGraphics.FLIP_HORIZONTAL;
						xFinalDest -= image.getWidth()-xSrc-xWidth; 
						yFinalDest -= ySrc;
						break;
						
				case 196608:
						dir=DirectGraphics.ROTATE_180;
						xFinalDest -= image.getWidth()-xSrc-xWidth; 
						yFinalDest -= image.getHeight()-ySrc-ySize;
						break;
				
				// In the rotating cases the image's width and height swap places, so x shifts come
				// from y-source values and y shifts from x-source values.
				case 262144:
						dir=DirectGraphics.FLIP_HORIZONTAL|DirectGraphics.ROTATE_270;
						xFinalDest -= ySrc; 
						yFinalDest -= xSrc;
						break;
						
				case 327680:
						dir=DirectGraphics.ROTATE_270;
						xFinalDest -= image.getHeight()-ySrc-ySize; 
						yFinalDest -= xSrc;
						break;
						
				case 393216:
						dir=DirectGraphics.ROTATE_90;
						xFinalDest -= ySrc; 
						yFinalDest -= image.getWidth()-xSrc-xWidth;
						break;
						
				case 458752:
						dir=DirectGraphics.FLIP_HORIZONTAL|DirectGraphics.ROTATE_90;
						xFinalDest -= image.getHeight()-ySrc-ySize; 
						yFinalDest -= image.getWidth()-xSrc-xWidth;
						break;
						
				// Any other nonzero transform draws untransformed, shifted back by the source
				// position.
				default:
						xFinalDest -= xSrc;
						yFinalDest -= ySrc;
			}
			mDirectGraphics.drawImage(image, xFinalDest, yFinalDest, flags, dir);
		}
	}
	
	/**
	 * Both fields are refreshed together, so a new surface never pairs with the previous surface's
	 * DirectGraphics.
	 */
	public void SetGraphics(Graphics gr)
	{
		mGraphics = gr;
		mDirectGraphics = DirectUtils.getDirectGraphics(gr);
	}
	
	private void SetClip(int x, int y, int width, int height)
	{
		NativeSetClip(x,y,width,height);
	}
	
	/**
	 * Fills the inherited clip rectangle with an opaque color, then restores the prior RGB. The
	 * clip stays set to that rectangle afterwards.
	 */
	public void Clear(FlColor color)
	{
		// Record the previous color
		int previousColor = NativeGetARGB();
		SetClip( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height);
		NativeSetARGB( 255,color.GetRed(),color.GetGreen() ,color.GetBlue() );
		
		NativeFillRect( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height);
		NativeSetARGB( previousColor );
	}
	
	/**
	 * The clip is left covering the whole video mode rectangle on return. Callers that rely on the
	 * narrower clip need ResetClip.
	 */
	public void ClearFullscreen(FlColor color)
	{
		// Get the video mode rect and record the previous color
		short left = FlDisplayManager.GetVideoModeRect().GetLeft() ;
		short top = FlDisplayManager.GetVideoModeRect().GetTop() ;
			
		short width = FlDisplayManager.GetVideoModeRect().GetWidth() ; 
		short height =  FlDisplayManager.GetVideoModeRect().GetHeight() ; 
		int previousColor = NativeGetARGB();
			
		// Clear the rect on the drawing surface
		SetClip( left, top, width, height );
		NativeSetARGB( 255,color.GetRed(),color.GetGreen() ,color.GetBlue() );		
		NativeFillRect( left, top, width, height );
		NativeSetARGB( previousColor);
	}	
	
	public void ResetClip()
	{
		SetClip(mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height);
	}
	
	public void DrawAbsoluteBitmapBypassClipping(FlBitmap absBitmap, int absX, int absY)
	{
		Image image = ((FlBitmap)absBitmap).getImage();  
		
		mGraphics.drawImage(image, absX, absY, Graphics.TOP | Graphics.LEFT);
	}
	
	public void DrawAbsoluteBitmapSection(FlBitmap absBitmap, int absX, 
			  int absY, int xOffset, int yOffset, int width, int height, int options)
	{
		// Clipping to the destination rectangle hides the rest of the image when a transformed
		// region is drawn through DirectGraphics.
		SetClip(absX, absY, width, height);
		  
		NativeSetAlpha(FlDrawPropertyUtil.GetAlpha(options));
		NativeDrawRegion(((FlBitmap)absBitmap).getImage()
							, xOffset, yOffset, width, height, FlDrawPropertyUtil.GetTransform(options), absX, absY, (Graphics.TOP | Graphics.LEFT));
	}
	
	/**
	 * The alpha argument is not used. Like the byte-only overload, this passes 255 to
	 * ApplyTransform.
	 */
	public void DrawAbsoluteBitmapSection(FlBitmap absBitmap, int absX, 
			  int absY, int xOffset, int yOffset, int width, int height, byte transform, short alpha)
	{
		DrawAbsoluteBitmapSection(absBitmap, absX, absY, xOffset, yOffset, width, height,
				FlDrawPropertyUtil.ApplyTransform(255,FlDrawPropertyUtil.BmpTransformToTransform(transform)));
	}
	
	public void DrawAbsoluteBitmapSection( FlBitmap absBitmap, int absX,
    int absY, int xOffset, int yOffset, int width, int height, byte transform)
	{
DrawAbsoluteBitmapSection(absBitmap, absX, absY, xOffset, yOffset, width, height,
				FlDrawPropertyUtil.ApplyTransform(255,FlDrawPropertyUtil.BmpTransformToTransform(transform)));
	}
	
	/**
	 * DrawRGB and the shape methods add the cumulative offset, while the DrawAbsolute methods use
	 * their coordinates as given.
	 */
	public void DrawRGB(int argb[], int offset, int absX, int absY, int width, int height, int scanlength, boolean alpha) 
	{
		absX += mCumulativeOffsetX;
		absY += mCumulativeOffsetY;
		SetClip( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height);
		NativeDrawRGB(argb, offset, absX, absY, width, height, scanlength, alpha);
	}
	 	
	public void DrawArc( short absLeft, short absTop, short outerWidth, short outerHeight, 
						 short innerWidth, short innerHeight, boolean fromTop, FlColor color, int options)
		{  
 			SetClip( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height ); 
			
			// The casts to short wrap any sum above 32767 to a negative coordinate.
			absLeft = (short)(absLeft + mCumulativeOffsetX);
			absTop = (short)(absTop + mCumulativeOffsetY);

			NativeSetARGB (FlDrawPropertyUtil.GetAlpha(options), color.GetRed(),color.GetGreen() ,color.GetBlue() );
			 
			// fromTop chooses a filled arc over an outline.
			if (fromTop)
				NativeFillArc(absLeft, absTop, outerWidth, outerHeight, innerWidth , innerHeight);
			else
				NativeDrawArc(absLeft, absTop, outerWidth, outerHeight, innerWidth , innerHeight);
		}
		
		public void DrawLine( short absLeft, short absTop, short absRight, short absBottom, FlColor color, int options)
		{ 
			SetClip( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height );
			
			absLeft = (short)(absLeft + mCumulativeOffsetX);
			absTop = (short)(absTop + mCumulativeOffsetY);

			absRight = (short)(absRight + mCumulativeOffsetX);
			absBottom = (short)(absBottom + mCumulativeOffsetY);

			NativeSetARGB(FlDrawPropertyUtil.GetAlpha(options), color.GetRed(),color.GetGreen() ,color.GetBlue() );	

			NativeDrawLine(absLeft, absTop, absRight, absBottom);
 		}
	 
	public void DrawPixel(short absX, short absY, FlColor color, int options)
	{
		SetClip( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height ); 
		absX =  (short)(absX + mCumulativeOffsetX);
		absY =  (short)(absY + mCumulativeOffsetY);
		NativeSetARGB(FlDrawPropertyUtil.GetAlpha(options), color.GetRed(),color.GetGreen() ,color.GetBlue() );
		NativeDrawPixel(absX, absY)  ;
		
	}
	 
	/**
	 * Unlike the other shape methods, this one does not reset the clip first, because
	 * FillRectangle sets its own clip for each piece. An outline draws each one-pixel edge only
	 * when that edge lies inside the clip rectangle. For example, the top edge is skipped when
	 * absTop is above mClipRect_top.
	 */
	public void DrawRectangle(short absLeft, short absTop, short outerWidth, short outerHeight, 
	boolean fill, int red, int green,int blue, int options)
	{
		absLeft = (short)(absLeft + mCumulativeOffsetX);
		absTop = (short)(absTop + mCumulativeOffsetY);
		
		NativeSetARGB(FlDrawPropertyUtil.GetAlpha(options), red,green,blue );
	 	  
		if ( fill  == false )
		{
	        if( mClipRect_top <= absTop )
	          FillRectangle( absLeft, absTop, outerWidth, (short)1 );
	        
	        if( mClipRect_left <= absLeft )
	          FillRectangle( absLeft, absTop, (short)1, outerHeight );
	        
	        if( mClipRect_top + mClipRect_height >= absTop + outerHeight )
	          FillRectangle( absLeft, (short) (absTop + outerHeight - (short)1), outerWidth, (short)1);
	        
	        if( mClipRect_left + mClipRect_width >= absLeft + outerWidth)
	          FillRectangle( (short) (absLeft + outerWidth - (short)1), absTop, (short)1, outerHeight );
		}
		else
		    {
			FillRectangle( absLeft, absTop, outerWidth, outerHeight );
		}
	}
	
	public void DrawRoundRectangle( short absLeft, short absTop, short outerWidth, short outerHeight, 
			short arcWidth, short arcHeight, boolean fill, FlColor color, int options)
	{ 
		SetClip( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height );
		
		absLeft = (short)(absLeft + mCumulativeOffsetX);
		absTop = (short)(absTop + mCumulativeOffsetY);
		
		NativeSetARGB (FlDrawPropertyUtil.GetAlpha(options), color.GetRed(),color.GetGreen() ,color.GetBlue() );	
		
		if ( fill == false)
			NativeDrawRoundRect(absLeft, absTop, outerWidth, outerHeight, arcWidth, arcHeight);
		else 
			NativeFillRoundRect(absLeft, absTop, outerWidth, outerHeight, arcWidth, arcHeight);
 	}
 
	public void DrawTriangle(  short absX1, short absY1, short absX2, short absY2, 
							   short absX3, short absY3, boolean fill, FlColor color, int options)
	{  
		SetClip( mClipRect_left, mClipRect_top, mClipRect_width, mClipRect_height ); 
		// The clip is reset here because the inherited routine receives untranslated coordinates
		// and does its own drawing.
		super.GenericDrawTriangle(absX1, absY1, absX2, absY2, absX3, absY3, fill, color, options);
		 
	} 
	
 	/**
 	 * Intersects the rectangle with the inherited clip rectangle before filling. With a clip
 	 * spanning x 0 to 100 and a rectangle at x=90 of width 20, oldRight 110 is clamped to 100, so
 	 * the width becomes 10. A rectangle wholly outside the clip gets a width or height of zero or
 	 * less, and fillRect then draws nothing.
 	 */
 	private void FillRectangle( short absLeft, short absTop, short outerWidth, short outerHeight )
	{ 
		int newRight = mClipRect_left + mClipRect_width ;
	    int oldRight = (int)(absLeft + outerWidth);
	    int newBottom = mClipRect_top + mClipRect_height ;
	    int oldBottom = (int)(absTop + outerHeight);

	    if( mClipRect_left > absLeft )
	      absLeft = (short) mClipRect_left;
	    if( mClipRect_top > absTop )
	      absTop = (short) mClipRect_top;
	    if( newRight < oldRight )
	      oldRight = newRight;
	    if( newBottom < oldBottom )
	      oldBottom = newBottom;
	    
 		outerWidth = (short) (oldRight - absLeft );
 	    outerHeight = (short)(oldBottom - absTop );
 
 	    SetClip( absLeft, absTop, outerWidth, outerHeight );
	    NativeFillRect( absLeft, absTop, outerWidth, outerHeight );
	} 	
	
	 public byte GetDisplayAPI()
	{
		return 7;		
	}
	
	 /**
	  * Maps the horizontal and vertical alignment codes to MIDP anchor bits, and an unknown code
	  * adds no bit. For example, hAlign 5 with vAlign 0 yields TOP alone.
	  */
	 private int TranslateAnchors( int hAlign, int vAlign)
	 {
	 	int anchor = 0;
		switch( hAlign )
		{
			case 0:
				anchor |= Graphics.LEFT;
				break;
			case 1:
				anchor |= Graphics.HCENTER;
				break;
			case 2:
				anchor |= Graphics.RIGHT;
				break;
			default:
				break;
		}
		switch( vAlign )
		{
			case 0:
				anchor |= Graphics.TOP;
				break;
			case 1:
				anchor |= Graphics.BOTTOM;
				break;
			case 2:
				anchor |= Graphics.BASELINE;
				break;
			case 3:
				anchor |= Graphics.VCENTER;
				break;
			default:
				break;
		}
	 	
	 	return anchor;
	 }
}
