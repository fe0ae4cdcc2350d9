/*
 * Defines an abstract drawing surface that keeps a clip rectangle and a running translation, and
 * builds text, bitmap, tiling and shape drawing on abstract primitives that a concrete subclass
 * supplies. Callers pass local coordinates, and most draw methods add mCumulativeOffsetX/Y to get
 * absolute ones, test them against the absolute clip rectangle, and then hand off to a font, to
 * DrawAbsoluteBitmapSection or to DrawLine, DrawPixel and DrawRectangle; the Absolute helpers
 * subtract the offset to go the other way. mBypassClipping is shared state: the text and tiling
 * paths set it while the pieces they draw fit the clip, DrawBitmapSection then skips its own
 * clamping, and those paths clear it before returning. The Generic methods rasterize arcs,
 * circles, triangles and rounded rectangles from lines and pixels. RenderApplication runs one
 * frame as BeginScene, the application's OnDraw, EndScene, and then clears the application's dirty
 * flag.
 */
package ca.lanredex.flight;

import javax.microedition.lcdui.Image;

/// <summary>
/// Provides an abstract drawing surface.
/// </summary>
public abstract class FlDisplayContext
{
	/**
	 * Values returned by GetResolution, which always overwrites its initial resolutionInvalid with
	 * one of the two real orientations; resolutionCount is the number of those orientations.
	 */
	public static final byte resolutionPortrait = 0;
	public static final byte resolutionLandscape = 1;
	public static final byte resolutionCount = 2;
	public static final byte resolutionInvalid = 3;

	// flip parameters
	public static final byte bmpTransformIdentity      =0;///< The bitmap needs no transform
	public static final byte bmpTransformFlipY         =1;///< The bitmap needs to be flipped around y axis
	public static final byte bmpTransformFlipX         =2;///< The bitmap needs to be flipped around x axis
	/**
	 * The OR of the two flip bits, so it equals 3, and a test for either single bit also matches
	 * it.
	 */
	public static final byte bmpTransformFlipDiag      =(byte)(bmpTransformFlipY|bmpTransformFlipX); ///< The bitmap needs to be flipped around x and y axis
	
	// possible alignments (used by some methods)
	public static final byte alignmentLeft   = 0 ;///< All text lines are left-justified
	public static final byte alignmentCenter = 1 ;///< All text lines are centered horizontally
	public static final byte alignmentRight  = 2 ;///< All text lines are right-justified

	public static final byte alignmentVTop      = 0; // Y = 0 is 'Top'
	public static final byte alignmentVBottom   = 1; // Y = height is 'Bottom'
	public static final byte alignmentVBaseline = 2; // Y = baseline is 'baseline'
	public static final byte alignmentVCenter   = 3; // Y = height / 2 is 'center
	

	// Anti-Aliasing
	public boolean mMSAAActive;
	/**
	 * GetResolution compares this mode's width with its height; SetVideoMode and UpdateOrientation
	 * replace it.
	 */
	public FlVideoMode mVideoMode;
	public boolean mInvertedLandscape;
	/**
	 * Clip rectangle in absolute coordinates, stored as shorts. DrawBitmapSection and the tiling
	 * path treat left+width and top+height as the first column and row outside the clip, and
	 * DrawMultilineString uses left+width-1 as the last column inside it.
	 */
	public short mClipRect_left, 
					mClipRect_top,
                    mClipRect_width,
                    mClipRect_height;
	/**
	 * While true, DrawBitmapSection does not intersect its destination with the clip rectangle.
	 * DrawString, DrawMultilineString and DrawTiledBitmapSection set it and reset it to false
	 * before they return.
	 */
	public boolean mBypassClipping;

	/**
	 * Translation added to local coordinates to get absolute ones. OffsetBy adds to it, so a
	 * translation is undone by calling OffsetBy with the negated values, and each sum wraps as a
	 * short.
	 */
	public short mCumulativeOffsetX;
	public short mCumulativeOffsetY;

	// Gives the bound of the device screen
	public FlRect mScreenRect;

	/**
	 * Number of coming frames whose BeginScene first clears the whole screen to black. It counts
	 * down to zero, and a zero or negative value clears nothing.
	 */
	public int mClearNextFramesCount;

	/**
	 * Stores a new FlVideoMode built from pVideoMode and sets the screen rectangle to that mode's
	 * size at origin 0,0. The clip rectangle and the offsets keep Java's default of zero until
	 * they are set.
	 */
	public FlDisplayContext(FlVideoMode pVideoMode)
    {
        mVideoMode = new FlVideoMode(pVideoMode);
        mScreenRect = new FlRect((short)0, (short)0, (short)pVideoMode.GetWidth(), (short)pVideoMode.GetHeight());
    }

	public void destruct()
     {
     }

	/** Returns the offset to add to the X coordinate to achieve the desired alignment.
	 *  Formula: AlignedXCoord = PreAlignedXCoord + GetAlignmentOffsetX()
	 */
	public static short GetAlignmentOffsetX(byte alignment, short availWidth, short contentWidth) {
		// Left alignment gives 0, right gives the whole slack availWidth - contentWidth, and
		// center halves it with an arithmetic shift. For example, availWidth 100 and content 30
		// give 70 for right and 35 for center. Content wider than the space gives a negative
		// offset: 20 against 30, centered, gives -10>>1 = -5, so the text overhangs both sides.
		// Any value other than left or center takes the right-aligned path.
		short offsetX = (short)0;
		if (alignment != alignmentLeft)
		{
			offsetX = (short)(availWidth - contentWidth);
			if (alignment == alignmentCenter)
			{
				offsetX >>= 1;
			}
		}

		return offsetX;
	}	

	// General drawing functions
	public abstract void NativeDrawRegion(Image pSourceImage, int pXSrc, int pYSrc, int pWidth, int pHeight, int pTransform, int pXDest, int pYDest, int pAnchor);

	public abstract void NativeSetClip(int pX, int pY, int pWidth, int pHeight);

	public abstract int NativeGetClipWidth();
	public abstract int NativeGetClipHeight();
	public abstract int NativeGetClipX();
	public abstract int NativeGetClipY();

	public abstract int NativeGetAlpha();
	public abstract int NativeGetRGB();
	public abstract int NativeGetARGB();

	public abstract void NativeSetAlpha(int pAlpha);
	public abstract void NativeSetRGB(int pRGB);
	public abstract void NativeSetARGB(int pARGB);

	public abstract void NativeSetARGB(int pAlpha, int pRed, int pGreen, int pBlue);
	public abstract void NativeSetRGB(int pRed, int pGreen, int pBlue);

	public abstract void NativeSetFont(Object pFont);
	public abstract void NativeDrawString(String pString, int pX, int pY, int pAnchor);
	/**
	 * The body is empty in this class, so this overload draws nothing unless a subclass overrides
	 * it; only the anchor-based overload above is abstract.
	 */
	public void NativeDrawString(String pString, int pX, int pY, byte pAlignment, byte pVAlignment){
	}

    public abstract int NativeGetTranslatedX();
	public abstract int NativeGetTranslatedY();

    public abstract void NativeTranslate(int pX, int pY);

    public abstract void NativeDrawLine(int pX1, int pY1, int pX2, int pY2);
	public abstract void NativeFillRect(int pX, int pY, int pWidth, int pHeight);
	public abstract void NativeDrawRect(int pX, int pY, int pWidth, int pHeight);
	public abstract void NativeDrawRoundRect(int pX, int pY, int pWidth, int pHeight, int pArcWidth, int pArcHeight);
	public abstract void NativeFillRoundRect(int pX, int pY, int pWidth, int pHeight, int pArcWidth, int pArcHeight);
	public abstract void NativeDrawArc(int pX, int pY, int pWidth, int pHeight, int pStartAngle, int pArcAngle);
	public abstract void NativeFillArc(int pX, int pY, int pWidth, int pHeight, int pStartAngle, int pArcAngle);
	public abstract void NativeFillTriangle(int pX1, int pY1, int pX2, int pY2, int pX3, int pY3);
	public abstract void NativeDrawRGB(int[] pRGBData, int pOffset, int pScansize, int pX, int pY, int pWidth, int pHeight, boolean pTransparency);
	public abstract void NativeDrawPixel(int pX, int pY);

	public abstract void Bind3D();
	public abstract void Bind3D(Object pContext);
	public abstract void Release3D();

	/**
	 * Draws stringLength characters from stringStart through font.DrawString. First it tests the
	 * box moved by the cumulative offset against the clip. If the box lies fully inside,
	 * mBypassClipping is set, so any DrawBitmapSection call on this context during the font draw
	 * skips its clamping. If there is no overlap, it returns without drawing. A partial overlap
	 * draws with normal clipping. The font gets the local x and y; only the clip test uses the
	 * absolute box, and height plays no part in placement.
	 */
	public void DrawString(FlString pString, short x, short y, short width, short height, FlFont font, byte alignment, int stringStart, int stringLength, short stringWidthInPixel, int pDrawOpacity)
	{
		// A 0 character at stringStart is treated as empty text and returns before any clip work.
		if (pString.GetCharAt(stringStart) == 0)
		{
			return;
		}

		short drawingX=(short)(x + mCumulativeOffsetX);
		short drawingY=(short)(y + mCumulativeOffsetY);
		short drawingWidth=(short)width;
		short drawingHeight=(short)height;

		short cr_x=mClipRect_left;
		short cr_y=mClipRect_top;
		short cr_w=mClipRect_width;
		short cr_h=mClipRect_height;
		if (FlRect.Contains(cr_x,cr_y,cr_w,cr_h,drawingX,drawingY,drawingWidth,drawingHeight))
		{
			mBypassClipping = true;
		}
		else if (!FlRect.Intersects(cr_x,cr_y,cr_w,cr_h,drawingX,drawingY,drawingWidth,drawingHeight))
		{
			return;
		}

        // The offset uses the caller's stringWidthInPixel, so right or center alignment lines up
        // only if that width matches the run that is drawn; cy is y unchanged, with no vertical
        // alignment.
        short cx=(short)(x + GetAlignmentOffsetX(alignment, width, stringWidthInPixel));
        short cy=(short)y;

		font.DrawString(this, pString, cx, cy, stringWidthInPixel, stringStart, stringLength);

		mBypassClipping=false;
	}

	/**
	 * Draws wrapped lines stacked lineHeight apart inside the given space, starting at line
	 * startMultiLineIndex. Each line is aligned against spaceWidthInPixel using its own width from
	 * pMultiLineWidthBuffer. Line character ranges come from Text.GetStartOfLine and GetEndOfLine,
	 * and the end index is inclusive (hence the +1). Lines above the clip are skipped by
	 * arithmetic instead of being drawn, and drawing stops once a line starts below the clip or
	 * the space.
	 */
	public void DrawMultilineString(FlString text, int[] multiLineIndexBuffer, int amountOfMultiline, short spaceOffsetX, short spaceOffsetY, short spaceWidthInPixel, short spaceHeightInPixel, int startMultiLineIndex, FlFont pFont, byte pAlignment, short[] pMultiLineWidthBuffer, int alpha)
	{

		if (pFont == null) 
		{
			return;	
		}

		int lineHeight = pFont.GetLineHeight();
		// The first line drawn counts as lineHeight minus leading; each later line counts as the
		// full lineHeight.
		int sizeOfTopLine = lineHeight - pFont.GetLeading();
		
		// this method is aware of clipping
		short realSpaceX = (short)spaceOffsetX;
		short realSpaceY = (short)spaceOffsetY;
		short realSpaceW = (short)spaceWidthInPixel;
		short realSpaceH = (short)spaceHeightInPixel;

		realSpaceX += mCumulativeOffsetX;
		realSpaceY += mCumulativeOffsetY;

		short cr_x=mClipRect_left;
		short cr_y=mClipRect_top;
		short cr_w=mClipRect_width;
		short cr_h=mClipRect_height;

		// Per-line clip bypass is allowed only when the whole width of the space lies inside the
		// clip's columns, comparing last included columns. Otherwise every line keeps normal
		// clipping.
		boolean canChekIndividualLines = (realSpaceX >= cr_x) && ((short)(realSpaceX+realSpaceW-1)<=((short)(cr_x+cr_w-1)));

		short topOfClip = (short)cr_y;
		short bottomOfClip = (short)((short)cr_y+(short)cr_h-1);
		short topOfSpace = (short)realSpaceY;
		short bottomOfSpace = (short)((short)realSpaceY+(short)realSpaceH-1);

		int startIndexLine = startMultiLineIndex;
		int delta = (topOfClip-topOfSpace);
		if (delta>0)
		{
			// jump lines we don't need
			topOfSpace += delta;

			if (delta > sizeOfTopLine)
			{
				// skip first line;
				startIndexLine++;

				// jump lines we don't need
				startIndexLine += ((delta-sizeOfTopLine)/lineHeight);

				sizeOfTopLine = lineHeight;
			}
		}

		// Skipping can move past the last line, and amountOfMultiline 0 also lands here, so
		// nothing is drawn.
		if (startIndexLine > (amountOfMultiline-1))
		{
			// nothing to draw
			return;
		}

		short topPosOfLine = (short)0;

		// Drawing stops at whichever bottom is higher, the space's or the clip's.
		if (bottomOfSpace > bottomOfClip) bottomOfSpace = bottomOfClip;

		// the top line might be only partially visible
		topPosOfLine = realSpaceY; 
		// topPosOfLine becomes the local y handed to the font, found by taking the cumulative
		// offset back out of the absolute position.
		topPosOfLine += (startIndexLine-startMultiLineIndex)*lineHeight;
		topPosOfLine -= mCumulativeOffsetY;
		// t1 and b1 are the visible vertical range in local coordinates, so they can be compared
		// with topOfLine and bottomPosOfLine.
		int t1 = topOfSpace - mCumulativeOffsetY;
		int b1 = bottomOfSpace - mCumulativeOffsetY;
		// we draw all lines in the same space!
		int linex = spaceOffsetX;
		// vertical extent of the current line, without the cumulative offset
		int topOfLine = spaceOffsetY + (startIndexLine-startMultiLineIndex)*lineHeight;
		int bottomPosOfLine = topOfLine+sizeOfTopLine;
		do
		{
			int startCIndex = Text.GetStartOfLine(multiLineIndexBuffer,startIndexLine);
			int nbc = Text.GetEndOfLine(multiLineIndexBuffer,startIndexLine)-startCIndex+1;

			// A line skips clipping only if the space is inside the clip horizontally and the
			// line's rows, topOfLine through bottomPosOfLine-1, lie within t1..b1. A line that is
			// only partly visible at the top or bottom keeps normal clipping.
			mBypassClipping = canChekIndividualLines && (topOfLine>=t1) && ((bottomPosOfLine-1)<=b1);

			// can check X clipping once per function-call
			short drawx = (short)(linex+GetAlignmentOffsetX(pAlignment, spaceWidthInPixel, pMultiLineWidthBuffer[startIndexLine]));
			// drawx is local; the font receives that line's pixel width along with its character
			// range.
			pFont.DrawString(this, text, drawx, topPosOfLine, pMultiLineWidthBuffer[startIndexLine], startCIndex, nbc);

			topPosOfLine += lineHeight;
			startIndexLine++;
			// The next clip-test band starts where the previous one ended and is lineHeight tall,
			// while the draw position itself moves by lineHeight.
			topOfLine = bottomPosOfLine;
			bottomPosOfLine = topOfLine+lineHeight;
		}
		while ((startIndexLine<amountOfMultiline) && (topOfLine<=b1));
			
		// Cleared so that later bitmap draws clip normally again.
		mBypassClipping=false;
	}


    public boolean MSAAIsActive()
    {
        return mMSAAActive;
    }

	public void ActivateMSAA(boolean pActivate)
	{
	}

	// High level functions
	public abstract void DrawRGB(int[] pRGBData, int pOffset, int pScansize, int pX, int pY, int pWidth, int pHeight, boolean pTransparency);

	public abstract void DrawRectangle(short x, short y, short h, short w, boolean filled, int red, int green, int blue, int pAlpha);

	public abstract void DrawRoundRectangle(short x, short y, short width, short height, short arcWidth, short arcHeight, boolean filled, FlColor colour, int pAlpha);

	/**
	 * Subtracts the cumulative offset from x and y before calling DrawRectangle, so x and y are
	 * taken as absolute coordinates; the rectangle is an outline, not filled.
	 */
	public void DrawFrame(short x, short y, short width, short height, FlColor colour,
		int pAlpha)
	{
		DrawRectangle((short)(x-mCumulativeOffsetX), (short)(y-mCumulativeOffsetY), width, height, false, colour.GetRed(), colour.GetGreen(), colour.GetBlue(), pAlpha);
	}

	/**
	 * Same absolute-to-local conversion as DrawFrame, but with filled set to true.
	 */
	public void DrawAbsoluteSolidRectangle(short x, short y, short width, short height,
                                       int red, int green, int blue, int pAlpha)
	{
		DrawRectangle((short)(x-mCumulativeOffsetX), (short)(y-mCumulativeOffsetY), width, height, true, red, green, blue, pAlpha);
	}

	public abstract void DrawTriangle(short x1, short y1, short x2, short y2, short x3, short y3, boolean filled, FlColor colour, int pAlpha);

	/**
	 * Both endpoints are converted from absolute to local before DrawLine.
	 */
	public void DrawAbsoluteLine(short pX1, short pY1, short pX2, short pY2, FlColor colour, int pAlpha)
	{
		DrawLine((short)(pX1-mCumulativeOffsetX), (short)(pY1-mCumulativeOffsetY), (short)(pX2-mCumulativeOffsetX), (short)(pY2-mCumulativeOffsetY), colour, pAlpha);
	}

	public abstract void DrawLine(short pX1, short pY1, short pX2, short pY2, FlColor colour, int pAlpha);
	
	public abstract void DrawPixel(short pX, short pY, FlColor colour, int pAlpha);
	
	/**
	 * Turns the centre and radius into a bounding box: left and top are the centre minus the
	 * radius, and the side is 2*radius. For example, centre (50,40) with radius 10 gives a 20x20
	 * box at (40,30). The optional fill is drawn first, at alpha 255, so the border drawn after
	 * it, also at alpha 255, stays on top.
	 */
	public void DrawCircle(Vector2_short pCenter, short pRadius, boolean filled, FlColor colour, FlColor colourBorder)
	{
		short nLeft = (short)(pCenter.GetX()-pRadius);
		short nTop = (short)(pCenter.GetY()-pRadius);
		short nRadius = (short)(pRadius<<1);

		if (filled) DrawArc(nLeft, nTop, nRadius, nRadius, (short)0, (short)360, true, colour, 255);
		DrawArc(nLeft, nTop, nRadius, nRadius, (short)0, (short)360, false, colourBorder, 255);
	}

	public abstract void DrawArc(short x, short y, short width, short height, short arcStartAngle,
		short arcAngle, boolean filled, FlColor colour, int pAlpha);

    public abstract void Clear(FlColor pColour);
    public abstract void ClearFullscreen(FlColor colour)  ;
	
	public void ClearNextFrames(int pNbrFrames)
	{
		// Replaces any count still pending rather than adding to it.
		mClearNextFramesCount = pNbrFrames;
	}

	/**
	 * Copies a clipw by cliph region of pBitmap from source (x,y) to local destination
	 * (clipx,clipy). It adds the cumulative offset, clamps to the clip unless mBypassClipping is
	 * set, shifts the source origin by whatever clipping trimmed, and draws through
	 * DrawAbsoluteBitmapSection in absolute coordinates.
	 */
	public void DrawBitmapSection(FlBitmap pBitmap, short clipx, short clipy, short x, short y, short clipw, short cliph, int pTransformationFlags)
	{
		short     fDestX=clipx      ;
		short     fDestY=clipy      ;
		short     fDestW=clipw       ;
		short     fDestH=cliph       ;

		fDestX += mCumulativeOffsetX;
		fDestY += mCumulativeOffsetY;

		// unclipped destination, used to find the source position
		short     unclippedX=fDestX;
		short     unclippedY=fDestY;

		/// Get orientation of bitmap and transform if necessary.
		// these transforms swap width and height
		int transform = FlDrawPropertyUtil.GetTransform(pTransformationFlags);
		boolean bmpFlip90 = (transform == 327680) || (transform == 393216) || (transform == 458752) || (transform == 262144);

		// For these transforms the screen footprint has width and height exchanged. For example, a
		// 10x30 source region covers 30 columns and 10 rows, and clipping works on that footprint.
		if (bmpFlip90)
		{
			short hold = (short)fDestW;
			fDestW = (short)fDestH;
			fDestH = (short)hold;
		}

		// we might not need resizing
		if (!mBypassClipping)
		{
			short cr_x=mClipRect_left;
			short cr_y=mClipRect_top;
			short cr_w=mClipRect_width;
			short cr_h=mClipRect_height;

            {
            int				maxRight	=cr_x+cr_w; //next not included.
			int				dx1			=fDestX+fDestW; //next not included.
			final int		maxBottom	=cr_y+cr_h; //next not included.
			int				dy1			=fDestY+fDestH; //next not included.

				// Each edge is clamped to the clip, with right and bottom exclusive. For example,
				// with a clip 100 wide at 0 and a destination at 90 with width 20, dx1 is 110,
				// which is clamped to 100, leaving width 10.
				if (cr_x>fDestX)	{fDestX=cr_x; }
				if (cr_y>fDestY)	{fDestY=cr_y; }
				if (maxRight<dx1)	{dx1	=maxRight; }
				if (maxBottom<dy1)	{dy1	=maxBottom;  }

				fDestW=(short)(dx1-fDestX); //clip_w
				fDestH=(short)(dy1-fDestY); //clip_h
            }
		}

		// Catches a destination that misses the clip, as well as a zero or negative input size.
		if ((fDestW <= 0) || (fDestH <= 0))
		{
			return;
		}


		// here is the pos of the source (by default left,top)
		int srcX=x;
		int srcY=y;

	    boolean flip_x = FlDrawPropertyUtil.IsFlippedX(pTransformationFlags);
	        
	    boolean flip_y = FlDrawPropertyUtil.IsFlippedY(pTransformationFlags);

		// Without a flip on an axis, the source moves by the amount clipped from the near edge.
		// With a flip, the far side that was cut maps to the start of the source, so the shift is
		// the amount cut there. In the bmpFlip90 case the axes cross: the source x shift comes
		// from vertical clipping and the source y shift from horizontal clipping.
		if (bmpFlip90)
		{
			if (flip_x)
			{
				srcX += ((unclippedY+clipw)-(fDestY+fDestH));
			}
			else
			{
				srcX += (fDestY-unclippedY);
			}

			if (flip_y)
			{
				srcY += ((unclippedX+cliph)-(fDestX+fDestW));
			}
			else
			{
				srcY += (fDestX-unclippedX);
			}
		}
		else
		{
			if (flip_x)
			{
				// For example, with x 0 and a destination of 90..110 clipped to 90..100, the shift
				// is (90+20)-(90+10) = 10, so the visible half comes from source columns 10..19.
				srcX += ((unclippedX+clipw)-(fDestX+fDestW));
			}
			else
			{
				srcX += (fDestX-unclippedX);
			}

			if (flip_y)
			{
				srcY += ((unclippedY+cliph)-(fDestY+fDestH));
			}
			else
			{
				srcY += (fDestY-unclippedY);
			}
		}

		DrawAbsoluteBitmapSection(pBitmap, fDestX, fDestY, srcX, srcY, fDestW, fDestH, pTransformationFlags);
	}

	public void DrawBitmapSection(FlBitmap pBitmap, short clipx, short clipy, short x, short y, short clipw, short cliph, boolean flip_x, boolean flip_y)
	{
		// Converts the two flip booleans into transformation flags through FlDrawPropertyUtil and
		// delegates to the version above.
		DrawBitmapSection(pBitmap,clipx,clipy,x,y,clipw,cliph,
			FlDrawPropertyUtil.ApplyTransform(255, FlDrawPropertyUtil.FlipXYToTransform(flip_x, flip_y)));
	}

	/** pSmallW, pSmallH: size of a tile.<BR>
	 * pSmallOffsetX, pSmallOffsetY: position of the source inside a tile.<BR>
	 * pClipX, pClipY, pClipW, pClipH: the source rectangle in the bitmap.<BR>
	 * pX, pY, pW, pH: the area to fill with the tiles. */
	public void DrawTiledBitmapSection(FlBitmap pBitmap, short pSmallW, short pSmallH, short pSmallOffsetX, short pSmallOffsetY, short pClipX, short pClipY, short pClipW, short pClipH, short pX, short pY, short pW, short pH, int pTransformationFlags)
	{
	    // The flips only change which part of the source region each partial cell takes; the cell
	    // layout is the same either way.
	    boolean flipX = FlDrawPropertyUtil.IsFlippedX(pTransformationFlags);
	    boolean flipY = FlDrawPropertyUtil.IsFlippedY(pTransformationFlags);

		short offsetX = mCumulativeOffsetX;
		short offsetY = mCumulativeOffsetY;

		// convert to MF coordinates
		short     destx=(short)(pX+offsetX);
		short     desty=(short)(pY+offsetY);
		short     destw=pW;
		short     desth=pH;

		// Intersects the absolute destination with the clip, with right and bottom exclusive, and
		// returns below if nothing is left.
		int clipright = mClipRect_left+mClipRect_width; //width not included, next should.
		int	destright = destx+destw;
		int clipbottom= mClipRect_top+mClipRect_height;
		int destbottom= desty+desth;

		// first calculate intersection between clip-rect and dest
		if (mClipRect_left>destx)
		{
			destx=mClipRect_left;
		}

		if (mClipRect_top>desty)
		{
			desty=mClipRect_top;
		}

		if (clipright<destright)
		{
			destright=clipright;
		}

		if (clipbottom<destbottom)
		{
			destbottom=clipbottom;
		}

		short destpsw=(short)(destright - destx);
		short destpsh=(short)(destbottom - desty);

		// check if dest after applying clipping result in a valid render
		if ((destpsw<=0)||
			(destpsh<=0))
		{
			return;
		}

		// back to coordinates without the cumulative offset
		int startx = destx - offsetX;
		int endx = startx + destpsw;
		int drawy = desty - offsetY;
		int endy = drawy + destpsh;
		int stepy;
		for (; drawy < endy; drawy += stepy)
		{
			// position inside the tile, and visible part of the tile source
			int tiley = (drawy - pY) % pSmallH;
			int tileEndY = FlMath.Minimum(pSmallH, endy - drawy + tiley);
			stepy = tileEndY - tiley;
			// destOffsetY is how far below the strip's top the source starts, and sourceOffsetY is
			// how many source rows lie above the strip. sourceh is the part of the pClipH rows
			// that falls inside the strip, and it is 0 in the gap before or after the source. For
			// example, with offset 4, source height 8 and a 16-row strip: destOffsetY 4,
			// sourceOffsetY 0, sourceEndY min(8,12) = 8, sourceh 8.
			int destOffsetY = FlMath.Maximum(0, pSmallOffsetY - tiley);
			int sourceOffsetY = FlMath.Maximum(0, tiley - pSmallOffsetY);
			int sourceEndY = FlMath.Minimum(pClipH, tileEndY - pSmallOffsetY);
			int sourceh = FlMath.Maximum(0, sourceEndY - sourceOffsetY);
			if (flipY)
			{
				// With flipY the same height is taken from the mirrored span: region rows so..se
				// become pClipH-se..pClipH-so.
				sourceOffsetY = pClipH - sourceEndY;
			}

			int stepx;
			for (int drawx = startx; drawx < endx; drawx += stepx)
			{
				// The same cell arithmetic as for rows, applied to each column fragment; pSmallW
				// must not be 0.
				int tilex = (drawx - pX) % pSmallW;
				int tileEndX = FlMath.Minimum(pSmallW, endx - drawx + tilex);
				stepx = tileEndX - tilex;
				int destOffsetX = FlMath.Maximum(0, pSmallOffsetX - tilex);
				int sourceOffsetX = FlMath.Maximum(0, tilex - pSmallOffsetX);
				int sourceEndX = FlMath.Minimum(pClipW, tileEndX - pSmallOffsetX);
				int sourcew = FlMath.Maximum(0, sourceEndX - sourceOffsetX);
				if (flipX)
				{
					sourceOffsetX = pClipW - sourceEndX;
				}

				// Each fragment lies inside the clipped area, so per-fragment clamping is skipped.
				// Fragments with a source width or height of 0 reach DrawBitmapSection and are
				// dropped by its size check.
				mBypassClipping = true;

				DrawBitmapSection(pBitmap, 
					(short)(drawx+destOffsetX), 
					(short)(drawy+destOffsetY), 
					(short)(pClipX+sourceOffsetX), 
					(short)(pClipY+sourceOffsetY), 
					(short)(sourcew), 
					(short)(sourceh), 
					pTransformationFlags);
			}
		}

		// Cleared so that bitmap draws after the tiling clip normally again.
		mBypassClipping= false;
	}


	public void DrawTiledBitmapSection(FlBitmap pBitmap, short pSmallX, short pSmallY, short pSmallW, short pSmallH, short spaceOffsetX, short spaceOffsetY, short spaceWidther, short spaceHeight, int pTransformationFlags)
	{
		// Uses the source rectangle as a whole cell with no inner offset, so the cell size equals
		// the source size and copies repeat edge to edge.
		DrawTiledBitmapSection(pBitmap, pSmallW, pSmallH, (short)0, (short)0, pSmallX, pSmallY, pSmallW, pSmallH, spaceOffsetX, spaceOffsetY, spaceWidther, spaceHeight, pTransformationFlags);
	}

	public abstract void DrawAbsoluteBitmapSection(FlBitmap pBitmap, int clipx, int clipy, int x, int y, int clipw, int cliph, int pTransformationFlags);
		
	public abstract void DrawAbsoluteBitmapSection(FlBitmap pBitmap, int clipx, int clipy, int x, int y, int clipw, int cliph, final byte pTransformation);

	// Draw the bitmap at absolute coordinates
	public void DrawAbsoluteBitmapBypassClipping(FlBitmap pBitmap, int pX, int pY)
	{
		// Subtracts the cumulative offset so that DrawBitmapSection's addition lands at absolute
		// pX,pY, and copies the whole bitmap without flips. The clip step still runs unless
		// mBypassClipping is already set.
		DrawBitmapSection(pBitmap, (short)(pX-mCumulativeOffsetX), (short)(pY-mCumulativeOffsetY), (short)0, (short)0, (short)pBitmap.GetWidth(), (short)pBitmap.GetHeight(), false, false);
	}

	public void DrawAbsoluteBitmap(FlBitmap pBitmap, int pX, int pY)
	{
		// ResetClip has an empty body in this class, so only an override changes the clip before
		// drawing.
		ResetClip();
		DrawAbsoluteBitmapBypassClipping(pBitmap, pX, pY);
	}

	public void ResetClip()
	{
	}

	public void Set2DMode()
	{
	}


	public void OffsetBy(final short pX, final short pY)
	{	
		ForceInline.v();
		// Adds to the current offset, so nested translations accumulate; short overflow wraps.
		mCumulativeOffsetX += pX;
		mCumulativeOffsetY += pY;
	}


	public boolean ApplicationIsPortrait()
     {
         return IsResolution(false, resolutionPortrait);
     }

	//-------------------------------------------------------------------------------------------------------------------
     /**
      * Returns true if resolution for the content of the application is landscape
	 */
	public boolean ApplicationIsLandscape()
	{
         return IsResolution(false, resolutionLandscape);
	}

	//-------------------------------------------------------------------------------------------------------------------
     /**
      * Returns true if resolution for the device screen is portrait
      */
	public boolean DeviceIsPortrait()
	{
         return IsResolution(true, resolutionPortrait);
	}
     
	//-------------------------------------------------------------------------------------------------------------------
     /**
      * Returns true if resolution for the device screen is landscape
	 */
	public boolean DeviceIsLandscape()
	{
         return IsResolution(true, resolutionLandscape);
	}

	//-------------------------------------------------------------------------------------------------------------------
     /**
       * Returns true if we have the right resolution. In this 2 resolution world, The right resolution is landscape or portrait
     * @param pDeviceResolution [in] : true if we want the resolution for the device, false if we want resolution for the application content
      * @param pResolution [in]: the resolution we ask it to be
	  */
     public boolean IsResolution(boolean pDeviceResolution, byte pResolution)
     {
         return (GetResolution(pDeviceResolution)==pResolution);
     }

	//-------------------------------------------------------------------------------------------------------------------
	/**
      * Returns the resolution for the application content or the device screen
      * @param pDeviceResolution [in] : true if we want the resolution for the device, false if we want resolution for the application content
      * @return resolution for the device or the content.
      */
     public byte GetResolution( boolean pDeviceResolution)
     {
         // Both branches read GetVideoMode, so the device and application answers are the same. A
         // square mode counts as portrait: 240x320 gives portrait and 320x240 gives landscape.
         // resolutionInvalid is never returned.
         byte lRes = resolutionInvalid;
         FlVideoMode l_videoMode = null;
         if( pDeviceResolution == true)
         {
             // use our emulation of portrait / landscape resolutions
             l_videoMode = GetVideoMode(); // application resolution = device resolution
         }
         else
         {
             l_videoMode = GetVideoMode();
         }
         if(l_videoMode.GetWidth() <= l_videoMode.GetHeight())
         {
             lRes = resolutionPortrait;
         }
         else
         {
             lRes = resolutionLandscape;
         }
         return lRes;
	}

		
	public short GetClippingRectLeft()
	{
		// Converts the absolute clip left to local coordinates. For example, a clip left of 50
		// with an offset of 20 gives 30. Width and height need no conversion.
		return (short)(GetAbsoluteClippingRectLeft()-GetCumulativeOffsetX());
	}

	public short GetClippingRectTop()
	{
		return (short)(GetAbsoluteClippingRectTop()-GetCumulativeOffsetY());
	}

	public short GetClippingRectWidth()
	{
		return GetAbsoluteClippingRectWidth();
	}

	public short GetClippingRectHeight()
	{
		return GetAbsoluteClippingRectHeight();
	}

	public void SetClippingRect(short pX, short pY, short pW, short pH)
	{
		// Adds the current cumulative offset before storing, so the stored clip does not move when
		// OffsetBy changes the offset later.
		SetAbsoluteClippingRect((short)(pX+GetCumulativeOffsetX()), (short)(pY+GetCumulativeOffsetY()), pW, pH);
	}

	public short GetAbsoluteClippingRectTop()
	{
		return mClipRect_top;
	}

	public short GetAbsoluteClippingRectLeft()
	{
		return mClipRect_left;
	}

	public short GetAbsoluteClippingRectWidth()
	{
		return mClipRect_width;
	}

	public short GetAbsoluteClippingRectHeight()
	{
		return mClipRect_height;
	}

	public void SetAbsoluteClippingRect(short pLeft, short pTop,
		short pWidth, short pHeight)
	{
		// Stores the values only; it neither checks them against the screen nor calls
		// NativeSetClip.
		mClipRect_left = pLeft;
		mClipRect_top = pTop;
		mClipRect_width = pWidth;
		mClipRect_height = pHeight;
	}

	public void DrawClipRectInZBuffer()
	{
	}

	public void ClearClipRectInZBuffer()
	{
	}

	public void BeginScene()
	{
		// The count is decremented before the clear, so ClearNextFrames(2) clears exactly the next
		// two frames.
		if( mClearNextFramesCount > 0 )
		{
			--mClearNextFramesCount;
			ClearFullscreen(FlColor.Black());
		}
	}

	public void EndScene()
	{
	}

    public void Reload()
	{
	}

	public void RenderApplication()
	{
		// BeginScene may clear the screen before the application draws, EndScene follows OnDraw,
		// and the dirty flag is cleared only once the frame is finished.
		BeginScene();
	    FlApplication l_app = FlApplication.GetInstance();
        l_app.OnDraw( this );
		EndScene();
        FlApplication.GetInstance().SetDirty(false);
	}

	public short GetCumulativeOffsetX()
	{
		return mCumulativeOffsetX;
	}
	public short GetCumulativeOffsetY()
	{
		return mCumulativeOffsetY;
	}

	public FlVideoMode GetVideoMode(){
		return mVideoMode;
	}

     //-----------------------------------------------------------------------------------------------
     public void SetVideoMode(FlVideoMode pVideoMode)
     {
          // Stores the reference without touching mScreenRect; UpdateOrientation changes both.
          mVideoMode = pVideoMode;
     }
     
     //-----------------------------------------------------------------------------------------------
     public FlRect GetScreenRect()
     {
          return mScreenRect;
     }
	
	public void UpdateOrientation(FlVideoMode pNewVideoMode)
	{
        // The screen rectangle becomes 0,0 by the new mode's size, and the mode object passed in
        // is stored as is, unlike in the constructor.
        mScreenRect.Assign(new FlRect((short)0,(short)0,(short)pNewVideoMode.GetWidth(),(short)pNewVideoMode.GetHeight()));
		mVideoMode=pNewVideoMode;
	}

    public abstract byte GetDisplayAPI();

	public boolean InvertedLandscape()
	{
		return mInvertedLandscape;
	}

	public void SetInvertedLandscape( boolean pInvertedLandscape)
	{
		mInvertedLandscape = pInvertedLandscape;
	}

	public void EnableCoverageCheck(boolean pEnable)
	{
	}

	public void EnableVSync(boolean pEnable)
	{
	}


    public static FlDisplayContext CreateContext(FlVideoMode pVideoMode)
    {
        // Both factories build MIDPDisplayContextImp, one from a video mode and one from a bitmap.
        return new MIDPDisplayContextImp(pVideoMode);
    }

     public static FlDisplayContext CreateContext(FlBitmap pDestination)
     {
          return new MIDPDisplayContextImp(pDestination);
     }

	public void GenericDrawArc(short x, short y, short width, short height, short arcStartAngle, short arcAngle, boolean filled, FlColor colour, int pAlpha)
	{
		// Draws an arc of the ellipse that fits the box, with angles in degrees. Positive angles
		// turn counterclockwise on screen because y subtracts the sine. A full sweep with equal
		// width and height goes to GenericDrawCircle, and that shortcut comes before the size
		// check.
		short xCenter=(short) (x+(width>>1));
		short yCenter=(short) (y+(height>>1));
        
		if (width==height && arcAngle>=360)
		{
			GenericDrawCircle(xCenter,yCenter,(short) (width>>1),filled,colour,pAlpha);
			return;
		}

        if (width<=0 || height<=0) return;

		/// Set the right start angle
		while (arcStartAngle<0) arcStartAngle+=360;
		// The start is brought into 0..359. A negative sweep becomes a positive one from an
		// earlier start: start 30 with sweep -90 becomes start 300 with sweep 90. Sweeps beyond
		// ±360 become 360.
		arcStartAngle %= 360;

		/// Set other parameters
		if (arcAngle>360 || arcAngle<-360) arcAngle=360;
        if (arcAngle<0)
		{
			arcStartAngle += arcAngle;
			if (arcStartAngle<0) arcStartAngle+=360;
			arcAngle= (short) -arcAngle;
		}
		int endAngle = arcStartAngle+arcAngle;

		// Arc of circle version
		short a = arcStartAngle;
		if (filled)
		{
			short a_width = (short)(width>>1);
			short a_height= (short)(height>>1);
			short a_x = (short)(x+a_width);
			short a_y= (short)(y+a_height);
			// The fill is split at quadrant boundaries so that each FillArcImpl call stays inside
			// one quadrant; a is the current angle and max is the sweep still left. For example,
			// start 60 with sweep 120 fills 60..90 and then 90..180, and max reaches 0.
			short max=arcAngle;
			// fill the arc one quadrant at a time
			while (max>0)
			{
				short limit;
				if (a>=270) limit=360;
				else if (a>=180) limit=270;
				else if (a>=90) limit=180;
				else limit=90;

				FillArcImpl(a_x, a_y, a_width, a_height, a, (short)(max>limit-a ? limit : a+max), colour, pAlpha);
				max-=limit-a;
				a=(short)(limit==360 ? 0 : limit);
			}
		}
		else
		{
			/// Simple algo version
			for (; a!=endAngle; a++)
			{
				// Plots one pixel per degree from a up to endAngle, using 1024-scaled cosine and
				// sine shifted back by 10 bits. endAngle can go past 359 when the sweep wraps, and
				// a sweep of 0 plots nothing.
				DrawPixel
					(
					(short)(x+(width>>1)+(((width>>1) * FlMath.Cos1024(a))>>10)),
					(short)(y+(height>>1)-(((height>>1) * FlMath.Sin1024(a))>>10)),
					colour
					);
			}
		}
	}

	public void GenericDrawCircle(short pCirclex, short pCircley, short pRadius, 
		boolean pFilled, FlColor pFillColor, int alpha)
	{
		// Midpoint circle algorithm
		int incX = 1 ;
		// Midpoint circle: it starts at (0,r) with err = 1-r, moves x right every step and y down
		// whenever err is not negative, and mirrors each point into eight octants. For radius 2 it
		// plots (2,0) and (0,2) first, then (1,2) and (2,1) with their mirrors. The filled mode
		// draws horizontal spans between mirrored points instead of single pixels.
		int incY = - 2*pRadius;
		int err = 1 - pRadius; 
		int x = 0; 
		
		int y = pRadius;

		/// Draw first pixels
		if (pFilled)
		{
			DrawLine
				(
				(short)(pCirclex-pRadius), 
				pCircley, 
				(short)(pCirclex+pRadius),
				pCircley,
				pFillColor,
				alpha
				);
		}
		else
		{
			DrawPixel
				(
				(short)(pCirclex+pRadius), 
				pCircley,
				pFillColor
				);
			DrawPixel
				(
				(short)(pCirclex-pRadius),
				pCircley,
				pFillColor
				);
		}
		DrawPixel
			(
			pCirclex,
			(short)(pCircley+pRadius),
			pFillColor
			);
		DrawPixel
			(
			pCirclex,
			(short)(pCircley-pRadius),
			pFillColor
			);

		while(x<y)
		{ 
			if(err>=0)
			{ 
				y--; 
				incY+=2; 
				err += incY; 
			} 

			x++; 
			incX+=2; 
			err += incX; 

			if (pFilled)
			{
				DrawLine((short)(pCirclex-x), (short)(pCircley+y), (short)(pCirclex+x), (short)(pCircley+y), pFillColor, alpha);
				DrawLine((short)(pCirclex-x), (short)(pCircley-y), (short)(pCirclex+x), (short)(pCircley-y), pFillColor, alpha);
				DrawLine((short)(pCirclex-y), (short)(pCircley+x), (short)(pCirclex+y), (short)(pCircley+x), pFillColor, alpha);
				DrawLine((short)(pCirclex-y), (short)(pCircley-x), (short)(pCirclex+y), (short)(pCircley-x), pFillColor, alpha);
			}
			else
			{
				DrawPixel((short)(pCirclex + x), (short)(pCircley + y), pFillColor); 
				DrawPixel((short)(pCirclex - x), (short)(pCircley + y), pFillColor); 
				DrawPixel((short)(pCirclex + x), (short)(pCircley - y), pFillColor); 
				DrawPixel((short)(pCirclex - x), (short)(pCircley - y), pFillColor); 
				DrawPixel((short)(pCirclex + y), (short)(pCircley + x), pFillColor); 
				DrawPixel((short)(pCirclex - y), (short)(pCircley + x), pFillColor); 
				DrawPixel((short)(pCirclex + y), (short)(pCircley - x), pFillColor); 
				DrawPixel((short)(pCirclex - y), (short)(pCircley - x), pFillColor); 
			}
		} 
	}

	public void GenericDrawTriangle(short x1, short y1, short x2, short y2, short x3, short y3, boolean filled, FlColor colour, int pAlpha)
	{
		// The outline is drawn in local coordinates. The fill adds the cumulative offset because
		// GenericFillAbsoluteTriangle draws through DrawAbsoluteLine, which subtracts it again.
		DrawLine(x1,y1,x2,y2,colour,pAlpha);
		DrawLine(x3,y3,x2,y2,colour,pAlpha);
		DrawLine(x1,y1,x3,y3,colour,pAlpha);

		if(filled)
		{
				// Fill with the Scanline algorithm
			GenericFillAbsoluteTriangle
				(
				(short)(x1+mCumulativeOffsetX),
				(short)(y1+mCumulativeOffsetY),
				(short)(x2+mCumulativeOffsetX),
				(short)(y2+mCumulativeOffsetY),
				(short)(x3+mCumulativeOffsetX),
				(short)(y3+mCumulativeOffsetY),
				colour,
				pAlpha
				);
		}			
	}

	public void GenericFillAbsoluteTriangle(short x1, short y1, short x2, short y2, short x3, short y3, FlColor colour, int pAlpha)
	{
			// Scanline fill in absolute coordinates. The three swaps sort the vertices so that y1
			// <= y2 <= y3.
			short tmp;
			// Ordering
			if(y2<y1)
			{
				// Swap 1 and 2
				tmp=x2; x2=x1; x1=tmp;
				tmp=y2; y2=y1; y1=tmp;
			}
			if(y3<y1)
			{
				// Swap 1 and 3
				tmp=x3; x3=x1; x1=tmp;
				tmp=y3; y3=y1; y1=tmp;
			}
			if(y3<y2)
			{
				// Swap 2 and 3
				tmp=x3; x3=x2; x2=tmp;
				tmp=y3; y3=y2; y2=tmp;
			}

			// Linear interpolation version
			int Y0K = y1<<8;
			// Coordinates are converted to fixed point with 8 fractional bits, and slopes
			// ((dx<<8)<<8)/(dy<<8) equal dx*256/dy per row. For example, the edge from (0,0) to
			// (10,20) gives 655360/5120 = 128, half a pixel per row. The shifted numerator fits in
			// an int only while x differences stay below 32768.
			int X0K = x1<<8;
			int Y1K = y2<<8;
			int X1K = x2<<8;
			int Y2K = y3<<8;
			int X2K = x3<<8;

			// This value marks an edge whose two ends share a row, for which no slope is computed.
			// It is larger than any slope that short coordinates can produce.
			int A0B1K = 0x40000000;
			int A0B2K = 0x40000000;
			int A1B2K = 0x40000000;
			if (Y1K>Y0K)
			{
				A0B1K = ((X1K-X0K)<<8)/(Y1K-Y0K);
			}
			if (Y2K>Y0K)
			{
				A0B2K = ((X2K-X0K)<<8)/(Y2K-Y0K);
			}
			if (Y2K>Y1K)
			{
				A1B2K = ((X2K-X1K)<<8)/(Y2K-Y1K);
			}

			int XKa = X0K;
			int XKb = X0K;
			// With a flat top edge, where y1 equals y2, the second side starts at x2 instead of
			// x1.
			if (A0B1K == 0x40000000) XKb = X1K;
			int YKa = Y0K;
			int YKb = Y0K;
			
			// When edge 0-1 leans further right than the long edge 0-2, the long edge forms the
			// left side over the whole height, and the right side follows edge 0-1 and then edge
			// 1-2 from (x2,y2). Otherwise the roles swap. Each row is one horizontal
			// DrawAbsoluteLine, and row y3 itself is not drawn because the loops stop when YKa
			// reaches Y2K.
			if(A0B1K>A0B2K)
			{
				/// Aka Triangle type 1 and 4
				/// 1
				while(YKa<Y1K)
				{
					DrawAbsoluteLine((short)(XKa>>8), (short)(YKa>>8), (short)(XKb>>8), (short)(YKa>>8), colour, pAlpha);

					YKa+=1<<8;
					YKb+=1<<8;
					XKa+=A0B2K;
					XKb+=A0B1K;
				}

				// The lower right side restarts exactly at the middle vertex and follows edge 1-2.
				int XKc = X1K;
				int YKc = Y1K;
				/// 3,4
				while(YKa<Y2K)
				{
					DrawAbsoluteLine((short)(XKa>>8), (short)(YKa>>8), (short)(XKc>>8), (short)(YKa>>8), colour, pAlpha);
					YKa+=1<<8;
					YKc+=1<<8;
					XKa+=A0B2K;
					XKc+=A1B2K;
				}
			}
			else
			{
				/// Aka Triangle type 2 and 3
				/// 1
				while(YKa<Y1K)
				{
					DrawAbsoluteLine((short)(XKa>>8), (short)(YKa>>8), (short)(XKb>>8), (short)(YKa>>8), colour, pAlpha);
					
					YKa+=1<<8;
					YKb+=1<<8;
					XKa+=A0B1K;
					XKb+=A0B2K;
				}
				/// 3
				while(YKa<Y2K)
				{
					// XKa carries on from where edge 0-1 ended and now follows edge 1-2, while XKb
					// stays on the long edge.
					DrawAbsoluteLine((short)(XKa>>8), (short)(YKa>>8), (short)(XKb>>8), (short)(YKa>>8), colour, pAlpha);
					YKa+=1<<8;
					YKb+=1<<8;
					XKa+=A1B2K;
					XKb+=A0B2K;
				}
			}
	}


	public void GenericDrawRoundRectangle(short x, short y, short width, short height, short arcWidth, short arcHeight, boolean filled, FlColor colour, int pAlpha)
	{
			// right and bottom are the last pixels inside the box, so a 100-wide box at x 0 has
			// right at 99. The arc size is capped at the box size.
			short right = (short)(x+width-1);
			short bottom = (short)(y+height-1);


			if (arcWidth>width) arcWidth=width;
			if (arcHeight>height) arcHeight=height;
			short w2 = (short)(arcWidth>>1);
			short h2 = (short)(arcHeight>>1);
			// xa..xb and ya..yb are the straight runs between the corner arcs. For example, width
			// 100 with arcWidth 20 at x 0 gives xa 10 and xb 89, so wf is 80.
			short xa = (short)(x+w2);
			short xb = (short)(right-w2);
			short ya = (short)(y+h2);
			short yb = (short)(bottom-h2);

			/// Top left
			DrawArc(x,y,arcWidth,arcHeight,(short)90,(short)90,filled,colour, pAlpha);

			/// Top right
			DrawArc((short)(right-arcWidth),y,arcWidth,arcHeight,(short)0,(short)90,filled,colour, pAlpha);

			/// Bottom left
			DrawArc(x,(short)(bottom-arcHeight),arcWidth,arcHeight,(short)180,(short)90,filled,colour, pAlpha);

			/// Bottom right
			DrawArc((short)(right-arcWidth),(short)(bottom-arcHeight),arcWidth,arcHeight,(short)270,(short)90,filled,colour, pAlpha);

			if(filled)
			{
				int red=colour.GetRed();
				int green=colour.GetGreen();
				int blue=colour.GetBlue();

				short wf=(short)(xb-xa+1);
				short hf=(short)(yb-ya+1);
				
				// The top and bottom bands run only between the corners, each h2 rows tall, and
				// the middle band covers the full width for rows ya..yb, so together they reach
				// from y to bottom.
				if (wf>0)
				{
					// Top
					DrawRectangle(xa,y,wf,h2,true,red,green,blue,pAlpha);
					// Bottom
					DrawRectangle(xa,(short)(yb+1),wf,h2,true,red,green,blue,pAlpha);
				}
				if (hf>0)
				{
					// Middle
					DrawRectangle(x,ya,width,hf,true,red,green,blue,pAlpha);
				}
			}
			else
			{
				if (xa<xb)
				{
					/// Top
					DrawLine(xa,y,xb,y,colour, pAlpha);
					/// Bottom
					DrawLine(xa,bottom,xb,bottom,colour, pAlpha);
				}

				if (ya<yb)
				{
					/// Left
					DrawLine(x,ya,x,yb,colour, pAlpha);
					/// Right
					DrawLine(right,ya,right,yb,colour, pAlpha);
				}
			}
		}

	/// utility: fills an arc that lies within one quadrant
	public void FillArcImpl(short pArcX, short pArcY, short pW, short pH, short pAngle1, short pAngle2, FlColor colour, int pAlpha)
	{
		// Fills the piece of the ellipse centred at (pArcX,pArcY), with half-widths pW and pH,
		// between two angles in one quadrant. A filled triangle from the centre to the two edge
		// points covers the chord side, and the scan below fills the pixels between the chord and
		// the curve. The squares are stored as shorts, so the ellipse test holds only for
		// half-widths up to 181.
		short wsquare = (short)(pW*(int)pW);
		short hsquare = (short)(pH*(int)pH);

		// extrem point
		short ex1 = (short)(pArcX+((pW*(int)FlMath.Cos1024(pAngle1))>>10));
		short ey1 = (short)(pArcY-((pH*(int)FlMath.Sin1024(pAngle1))>>10));
		short ex2 = (short)(pArcX+((pW*(int)FlMath.Cos1024(pAngle2))>>10));
		short ey2 = (short)(pArcY-((pH*(int)FlMath.Sin1024(pAngle2))>>10));
		
		GenericDrawTriangle(pArcX, pArcY, ex1, ey1, ex2, ey2, true, colour,pAlpha);

		// Define the limit of each corner
		int firstPart = 0;
		// firstPart is the quadrant index 0..3 taken from pAngle1; GenericDrawArc keeps pAngle2 in
		// the same quadrant.
		if (pAngle1>=270) firstPart=3;
		else if (pAngle1>=180) firstPart=2;
		else if (pAngle1>=90) firstPart=1;
		
		short rectcorner1x,rectcorner2x,rectcorner1y,rectcorner2y;

		// Circle problem: do not calculate the straight line
		switch(firstPart)
		{
			// In every quadrant these cases make corner 1 the left x and the bottom (largest) y of
			// the two edge points, and corner 2 the right x and the top y, so the scan box is the
			// bounding box of the chord.
			case 0: rectcorner1x=ex2; rectcorner1y=ey1; rectcorner2x=ex1; rectcorner2y=ey2; break;
			case 1: rectcorner1x=ex2; rectcorner1y=ey2; rectcorner2x=ex1; rectcorner2y=ey1; break;
			case 2: rectcorner1x=ex1; rectcorner1y=ey2; rectcorner2x=ex2; rectcorner2y=ey1; break;
			default: rectcorner1x=ex1; rectcorner1y=ey1; rectcorner2x=ex2; rectcorner2y=ey2; break;
		}
		
		// The box is clamped to non-negative values and to the clip, which is taken inclusive
		// here, on the left and bottom of corner 1 and the right and top of corner 2.
		if (rectcorner1x<0) rectcorner1x=0;
		if (rectcorner1x<mClipRect_left) rectcorner1x=mClipRect_left; // just make sure
		
		if (rectcorner1y>(mClipRect_top+mClipRect_height-1)) rectcorner1y=(short)(mClipRect_top+mClipRect_height-1); // just make sure
		if (rectcorner2x>mClipRect_left+mClipRect_width-1) rectcorner2x=(short)(mClipRect_left+mClipRect_width-1);
		if (rectcorner2y<0) rectcorner2y=0;
		if (rectcorner2y<mClipRect_top) rectcorner2y=mClipRect_top;

		// Pixels outside of the ellipse are skipped and also move the start of the following rows
		if (firstPart == 1)
		{
			int x,y;
			// Quadrant 1 scans rows upward, starting each row at the left. Pixels fail the ellipse
			// test until the curve is reached, and each failure also moves the start right for the
			// rows that follow, since going up the curve only moves right. A row ends at the box
			// edge or once the cross product shows the pixel has crossed the chord line.
			for (y=rectcorner1y; y>=rectcorner2y; y--)
			{
				x=rectcorner1x;
				boolean pixelIsSet=false;
				while (true)
				{
					if (!pixelIsSet)
					{
						// The ellipse test is dx²·h² + dy²·w² <= w²·h². For example, with pW 10
						// and pH 5, the offset (8,-3) gives 1600 + 900 = 2500, which equals the
						// limit of 2500, so the pixel is inside.
						if (((x-pArcX)*(x-pArcX))*hsquare+((y-pArcY)*(y-pArcY)* wsquare) <= wsquare*hsquare)
						{
							pixelIsSet=true;
						}
						else rectcorner1x++;
					}
					if (pixelIsSet) DrawPixel((short)x,(short)y,colour);
					if ((x==rectcorner2x) || ((ex1-ex2)*(y-ey2)>(x-ex2)*(ey1-ey2))) break;
					x++;
				}
			}
		}
		else if (firstPart == 0)
		{
			int x,y;
			// Quadrant 0 mirrors quadrant 1: it scans upward from the right edge, and failures
			// move the start left.
			for (y=rectcorner1y; y>=rectcorner2y; y--)
			{
				x=rectcorner2x;
				boolean pixelIsset = false;
				while (true)
				{
					if (!pixelIsset)
					{
						if (((x-pArcX)*(x-pArcX))*hsquare+((y-pArcY)*(y-pArcY)* wsquare) <= wsquare*hsquare)
						{
							pixelIsset=true;
						}
						else rectcorner2x--;
					}
					if (pixelIsset) DrawPixel((short)x,(short)y,colour);
					if ((x==rectcorner1x) || ((ex1-ex2)*(y-ey2)>(x-ex2)*(ey1-ey2))) break;
					x--;
				}
			}
		}
		else if (firstPart == 2)
		{
			int x,y;
			// Quadrant 2 scans downward from the top of the box, starting at the left, because
			// going down the curve moves right.
			for (y=rectcorner2y; y<=rectcorner1y; y++)
			{
				x=rectcorner1x;
				boolean pixelIsSet=false;
				while (true)
				{
					if (!pixelIsSet)
					{
						if (((x-pArcX)*(x-pArcX))*hsquare+((y-pArcY)*(y-pArcY)* wsquare) <= wsquare*hsquare)
						{
							pixelIsSet=true;
						}
						else rectcorner1x++;
					}
					if (pixelIsSet) DrawPixel((short)x,(short)y,colour);
					if ((x==rectcorner2x) || ((ex1-ex2)*(y-ey2)>(x-ex2)*(ey1-ey2))) break;
					x++;
				}
			}
		}
		else if (firstPart == 3)
		{
			int x,y;
			// Quadrant 3 scans downward from the right edge, because going down the curve moves
			// left.
			for (y=rectcorner2y; y<=rectcorner1y; y++)
			{
				x=rectcorner2x;
				boolean pixelIsset = false;
				while (true)
				{
					if (!pixelIsset)
					{
						if (((x-pArcX)*(x-pArcX))*hsquare+((y-pArcY)*(y-pArcY)* wsquare) <= wsquare*hsquare)
						{
							pixelIsset=true;
						}
						else rectcorner2x--;
					}
					if (pixelIsset) DrawPixel((short)x,(short)y,colour);
					if ((x==rectcorner1x) || ((ex1-ex2)*(y-ey2)>(x-ex2)*(ey1-ey2))) break;
					x--;
				}
			}
		}
	}


    // -- Drawing functions with default alpha
    public void DrawString(FlString a_String, short a_x, short a_y, short a_Width, short a_Height, FlFont a_Font, byte a_Alignment , int a_StartOffset, int a_MaxNumberOfCharacter, short a_StringWidthInPixel)
    {
        // Forwards with alpha 255. The overloads below do the same, except the two
        // DrawTiledBitmapSection forms, where 255 is passed as pTransformationFlags.
        DrawString(a_String,a_x,a_y,a_Width,a_Height,a_Font,a_Alignment,a_StartOffset,a_MaxNumberOfCharacter,a_StringWidthInPixel,255);
    }

    public void DrawMultilineString(FlString text, int[]  multiLineIndexBuffer, int  amountOfMultiline, short spaceOffsetX, short spaceOffsetY, short spaceWidth, short spaceHeight,int startMultiLineIndex, FlFont pFont, byte pAlignment, short[] pMultiLineWidthBuffer)
	{
        DrawMultilineString(text,multiLineIndexBuffer,amountOfMultiline,spaceOffsetX,spaceOffsetY,spaceWidth,spaceHeight,startMultiLineIndex,pFont,pAlignment,pMultiLineWidthBuffer,255);
	}

    public void DrawRectangle(short x, short y, short h, short w, boolean filled, int red, int green, int blue)
    {
        DrawRectangle(x,y,h,w,filled,red,green,blue,255);
    }

    public void DrawRoundRectangle(short x, short y, short width, short height, short arcWidth, short arcHeight, boolean filled, FlColor colour)
    {
        DrawRoundRectangle(x,y,width,height,arcWidth,arcHeight,filled,colour,255);
    }

    public void DrawFrame(short x, short y, short width, short height, FlColor colour)
    {
        DrawFrame(x,y,width,height,colour,255);
    }

    public void DrawAbsoluteSolidRectangle(short x, short y, short width, short height, int red, int green, int blue)
    {
        DrawAbsoluteSolidRectangle(x,y,width,height,red,green,blue,255);
    }

    public void  DrawAbsoluteLine (short pX1, short pY1, short pX2, short pY2, FlColor colour)
    {
        DrawAbsoluteLine(pX1,pY1,pX2,pY2,colour,255);
    }

    public void  DrawLine (short pX1, short pY1, short pX2, short pY2, FlColor colour)
    {
        DrawLine(pX1,pY1,pX2,pY2,colour,255);
    }

    public void DrawPixel(short pX, short pY, FlColor colour)
    {
        DrawPixel(pX,pY,colour,255);
    }

    public void DrawTiledBitmapSection(FlBitmap a_Bitmap, short a_TileW, short a_TileH, short a_TileOffsetX, short a_TileOffsetY, short a_ClipX, short a_ClipY, short a_ClipW, short a_ClipH, short a_X, short a_Y, short a_W, short a_H)
    {
        DrawTiledBitmapSection(a_Bitmap, a_TileW, a_TileH,a_TileOffsetX,a_TileOffsetY, a_ClipX,a_ClipY,a_ClipW, a_ClipH,a_X,a_Y, a_W,a_H,255);
    }

    public void DrawTiledBitmapSection(FlBitmap pBitmap, short pSmallX, short pSmallY, short pSmallW, short pSmallH, short spaceOffsetX, short spaceOffsetY, short spaceWidther, short spaceHeight)
    {
        DrawTiledBitmapSection(pBitmap, pSmallX, pSmallY, pSmallW, pSmallH, spaceOffsetX, spaceOffsetY, spaceWidther, spaceHeight, 255);
    }

    public void GenericFillAbsoluteTriangle(short x1, short y1, short x2, short y2, short x3, short y3, FlColor colour)
    {
        GenericFillAbsoluteTriangle(x1, y1, x2, y2, x3, y3, colour, 255);
    }

}
