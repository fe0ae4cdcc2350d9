/*
 * Draws a resizable frame cut from one tile atlas: a background fill with optional overlay shapes,
 * then corner, edge and side tiles laid around the view rect. OnDraw reads each tile's source
 * size, offset and public size from mTiles, shrinks the corners when the rect is smaller than two
 * corners, derives the center rectangles, and draws every piece from the atlas's reference bitmap
 * before calling the Viewport draw. The three top tiles are always drawn; the sides and bottom
 * need more than three bitmaps, and the background layer needs more than eleven. Overlays are
 * chosen by OR-ed bit flags held in mBackgroundAttributes.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlBitmap;
import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.FlColor;
import ca.lanredex.flight.FlDisplayContext;
import ca.lanredex.flight.FlMath;
import ca.lanredex.flight.FlRect;
import ca.lanredex.flight.Viewport;

/**
 * Resizable frame
 */
public class ResizableFrame extends Viewport
{
	/**
	 * constructor
	 * Constructor.  Default destructor works fine.  Initialize() call is needed.
	 */
	public ResizableFrame(FlBitmapMap inTiles)
	{
		// Initialize clears mTiles, so it has to run before SetBitmapMap; in the other order the
		// map just passed in would be wiped.
		Initialize();
		SetBitmapMap(inTiles);
	}
	/////////////////////////////////////
	//	Resizable frame background attributes
	/////////////////////////////////////
	public static final int attributeNone                  = 0;
	/**
	 * Each attribute is a distinct power of two so several can be OR-ed into one mask, e.g.
	 * attributeTopGreenRect | attributeGreenBkg = 12.
	 */
	public static final int attributeTopWhiteTriangle      = 1;
	public static final int attributeTopGreenTriangle      = 2;
	public static final int attributeTopGreenRect          = 4;
	public static final int attributeGreenBkg              = 8;
	public static final int attributeWhiteBkg              = 16;
	public static final int attributeBottomGreenTriangle   = 32;
	public static final int attributeBottomDarkGreenTriangle = 64;
	

	/////////////////////////////////////
	//	Resizable frame tiles id
	/////////////////////////////////////
	public static final int topLeftTile						= 0;
	/**
	 * Tile ids index into mTiles; ids 0 to 2 are always read, 3 to 7 only when the map holds more
	 * than three bitmaps, and 8 to 11 only when it holds more than eleven.
	 */
	public static final int topTile							= 1;
	public static final int topRightTile					= 2;
	public static final int leftTile						= 3;
	public static final int rightTile						= 4;
	public static final int bottomLeftTile					= 5;
	public static final int bottomTile						= 6;
	public static final int bottomRightTile					= 7;
	public static final int topWhiteTriangle				= 8;
	public static final int bottomGreenTriangle				= 9;
	public static final int bottomDarkGreenTriangle			= 10;
	public static final int topGreenTriangle				= 11;
	

	/**
	 * Supplies, per tile id, the source rect inside the reference bitmap plus the offset and
	 * public size used to place that tile.
	 */
	public FlBitmapMap	mTiles;
	/////////////////////////////////////
	//	Resizable frame attributes
	/////////////////////////////////////
	public FlColor	mBackgroundColor;
	///////////////
	// top band
	///////////////	
	public FlColor mTopRectColor;
	/**
	 * Zero means no overlay is drawn; with a background layer present, only the plain fill
	 * appears.
	 */
	public int		mBackgroundAttributes = attributeNone; //ResizableFrameBkgAttributes


	/**
	 * SetBitmapMap
	 */
	public void SetBitmapMap(FlBitmapMap inBitmapMap)
	{
		mTiles = inBitmapMap;
		// Invalidate asks for a redraw so the new tiles are shown.
		Invalidate();
	}


	/**
	 * SetBackgroundColor
	 * Sets the color for the background.
	 */
	public void SetBackgroundColor(FlColor inColor)
	{
		mBackgroundColor = inColor;
		Invalidate();
	}	
	

	/**
	 * SetTopRectColor
	 */
	public void SetTopRectColor(FlColor inColor)
	{
		// No Invalidate call here; the color is read at the next OnDraw, and only when
		// attributeTopGreenRect is set.
		mTopRectColor = inColor;
	}

	/**
	 * OnDraw
	 * Draws the frame.
	 */
	public void OnDraw(FlDisplayContext inDisplayContext)
	{
		// All positions below are offsets from this rect's left and top.
		FlRect localFrame = GetRect();
		short left   = localFrame.GetLeft();
		short top    = localFrame.GetTop();
		short width  = localFrame.GetWidth();
		short height = localFrame.GetHeight();
		// for every tiles
		short topLeftHeight			= 0;	short topTileHeight			= 0;
		short bottomLeftHeight		= 0;	short bottomHeight			= 0;
		short leftWidth				= 0;	short rightWidth			= 0;
		short topLeftWidth			= 0;	short topRightWidth         = 0;
		short bottomLeftWidth       = 0;	short bottomRightWidth      = 0;
		int topLeftDrawHeight		= 0;	int topTileDrawHeight		= 0;	int bottomLeftDrawHeight	= 0;	int bottomDrawHeight		= 0;
		int leftDrawWidth			= 0;	int rightDrawWidth			= 0;
		int topLeftDrawWidth		= 0;	int topRightDrawWidth		= 0;	int bottomLeftDrawWidth		= 0;	int bottomRightDrawWidth	= 0;
		
		
		int centerWidth				= 0;	int topCenterWidth			= 0;	int bottomCenterWidth	= 0;
		int centerHeight			= 0;
		int centerX					= 0;	int centerY					= 0;
		int leftX					= 0;	
		
		int bottomRightExtraY		= 0;
		int topRightExtraX			= 0;	int bottomRightExtraX		= 0;	int bottomLeftExtraY		= 0;

		final int bitmapCount		= mTiles.GetBitmapCount();
		
		final FlBitmap referenceBitmap = mTiles.GetReferenceBitmap();
		
		topLeftHeight		= mTiles.GetSourceHeightAt(topLeftTile);
		topTileHeight		= mTiles.GetSourceHeightAt(topTile);
		topLeftWidth		= mTiles.GetSourceWidthAt(topLeftTile);
		topRightWidth       = mTiles.GetSourceWidthAt(topRightTile);
		
		// Draw sizes start equal to the source sizes and are only reduced by the shrink steps
		// further down.
		topLeftDrawHeight			= topLeftHeight; // tile draw height
		topLeftDrawWidth			= topLeftWidth;					// tile draw width
		topRightDrawWidth			= topRightWidth;				// tile draw width
		topTileDrawHeight			= topTileHeight;						// tile draw height
		
		// Blank margin to the right of the top-right art: public width minus offset minus source
		// width, e.g. 20 - 2 - 14 = 4; right-side pieces are drawn that many pixels further left.
		topRightExtraX				= mTiles.GetPublicSizeXAt(topRightTile) - mTiles.GetOffsetXAt(topRightTile) - topRightWidth;
		
		// With three or fewer bitmaps the side and bottom sizes stay 0, so the center reaches the
		// bottom of the rect.
		if (bitmapCount > 3)
		{
			leftWidth				= mTiles.GetSourceWidthAt(leftTile);
			rightWidth				= mTiles.GetSourceWidthAt(rightTile);
			bottomLeftHeight		= mTiles.GetSourceHeightAt(bottomLeftTile);
			bottomHeight			= mTiles.GetSourceHeightAt(bottomTile);
			bottomLeftWidth         = mTiles.GetSourceWidthAt(bottomLeftTile);		
			bottomRightWidth        = mTiles.GetSourceWidthAt(bottomRightTile);
			
			bottomLeftDrawHeight	= bottomLeftHeight; // tile draw height
			bottomDrawHeight		= bottomHeight;
			bottomLeftDrawWidth		= bottomLeftWidth;
			bottomRightDrawWidth	= bottomRightWidth;
			leftDrawWidth			= leftWidth;
			rightDrawWidth			= rightWidth;
			
			bottomRightExtraX		= topRightExtraX;
			// The bottom-left tile's vertical margin is reused for the bottom-right tile, just as
			// the top-right horizontal margin is reused for the bottom-right tile.
			bottomRightExtraY		= mTiles.GetPublicSizeYAt(bottomLeftTile) - mTiles.GetOffsetYAt(bottomLeftTile) - bottomLeftHeight;
			bottomLeftExtraY		= bottomRightExtraY;
			
		}
		// Shrink the top and bottom corners when the frame is too short for them
		if (bitmapCount > 3 && height < topLeftHeight + bottomLeftHeight)
		{
			// The smaller corner keeps its full height and the other takes the rest; if both
			// exceed half, each gets half. E.g. height 30 with corners 20 and 16: neither is under
			// 15, so 15 and 15; with corners 10 and 24, the bottom becomes 30 - 10 = 20.
			int halfHeight = height / 2;
			if (topLeftDrawHeight < halfHeight)
			{
				bottomLeftDrawHeight = height - topLeftDrawHeight;
			}
			else if (bottomLeftDrawHeight < halfHeight)
			{
				topLeftDrawHeight = height - bottomLeftDrawHeight;
			}
			else
			{
				topLeftDrawHeight = halfHeight;
				bottomLeftDrawHeight = height - topLeftDrawHeight;
			}
			// The top and bottom edge strips are capped at their corner's new height so they never
			// extend past it.
			topTileDrawHeight = FlMath.Minimum(topLeftDrawHeight, topTileDrawHeight);
			bottomDrawHeight = FlMath.Minimum(bottomLeftDrawHeight, bottomDrawHeight);
		}
		// Shrink the left and right corners when the frame is too narrow for them
		if (width < topLeftWidth + topRightWidth)
		{
			// Same rule across the width, e.g. width 20 with two 12-wide corners gives 10 and 10.
			int halfWidth = width / 2;
			if (topLeftDrawWidth < halfWidth)
			{
				topRightDrawWidth = width - topLeftDrawWidth;
			}
			else if (topRightDrawWidth < halfWidth)
			{
				topLeftDrawWidth = width - topRightDrawWidth;
			}
			else
			{
				topLeftDrawWidth = halfWidth;
				topRightDrawWidth = width - topLeftDrawWidth;
			}
			leftDrawWidth = FlMath.Minimum(topLeftDrawWidth, leftDrawWidth);
			rightDrawWidth = FlMath.Minimum(topRightDrawWidth, rightDrawWidth);
			// The bottom corners copy the top corner widths only when shrinking; otherwise they
			// keep their own source widths.
			bottomLeftDrawWidth = topLeftDrawWidth;
			bottomRightDrawWidth = topRightDrawWidth;
		}
		// Set background rectangle
		centerX 		= left + topLeftDrawWidth; 			// center rect X
		centerY 		= top + topLeftDrawHeight;				// center rect Y
		// centerWidth spans the top corners, topCenterWidth spans the side strips, and
		// bottomCenterWidth spans the bottom corners.
		centerWidth		= width - topLeftDrawWidth - topRightDrawWidth;
		centerHeight	= height - topLeftDrawHeight - bottomLeftDrawHeight;
		topCenterWidth	= width - leftDrawWidth - rightDrawWidth;
		bottomCenterWidth	= width - bottomLeftDrawWidth - bottomRightDrawWidth;
		
		leftX			= left + leftDrawWidth;
		
		/////////////////////////////////////
		// draw background
		/////////////////////////////////////
		if( bitmapCount > topGreenTriangle)
		{
			// The top band is 14 pixels tall, or the center height if that is smaller; the green
			// triangle below it is clipped to the center width and the height left under the band.
			// The fill reads mBackgroundColor, so that color has to be set whenever the map holds
			// more than eleven bitmaps.
			final int attributeRectH			= FlMath.Minimum(14, centerHeight);
			short darkGreenWidth				= (short)FlMath.Minimum(topCenterWidth, mTiles.GetSourceWidthAt(topGreenTriangle)); 
			short darkGreenHeight				= (short)FlMath.Minimum(centerHeight-attributeRectH, mTiles.GetSourceHeightAt(topGreenTriangle)); 
			
			/////////////////////////////////////
			// Background color
			/////////////////////////////////////
			inDisplayContext.DrawRectangle((short)leftX, (short)centerY, (short)topCenterWidth,
				(short)centerHeight, true, mBackgroundColor.GetRed(), mBackgroundColor.GetGreen(), mBackgroundColor.GetBlue() );
			/////////////////////////////////////
			
			/////////////////////////////////////
			// dark green triangle
			/////////////////////////////////////
			if (IsUsingAttribute(attributeTopGreenTriangle))
			{
				// Starts just under the band and is drawn after the fill so it sits on top.
				inDisplayContext.DrawBitmapSection(referenceBitmap,
					(short)leftX, (short)(centerY + attributeRectH), 
					mTiles.GetSourceLeftAt(topGreenTriangle), mTiles.GetSourceTopAt(topGreenTriangle),
					darkGreenWidth, darkGreenHeight, false, false);
			}
			/////////////////////////////////////
			// Top green rect
			/////////////////////////////////////
			if(IsUsingAttribute(attributeTopGreenRect))
			{
				// Uses mTopRectColor, which has to be set whenever this flag is on.
				inDisplayContext.DrawRectangle((short)leftX, (short)centerY, (short)topCenterWidth,
					(short)attributeRectH, true, mTopRectColor.GetRed(), mTopRectColor.GetGreen(), mTopRectColor.GetBlue() );
			}
			/////////////////////////////////////
			// draw white triangle
			/////////////////////////////////////
			short topWhiteWidth = (short)FlMath.Minimum(topCenterWidth,  mTiles.GetSourceWidthAt(topWhiteTriangle));
			// The height is not clipped, and it also sets the size of the bottom triangle.
			short topWhiteHeight = mTiles.GetSourceHeightAt(topWhiteTriangle);
			
			// The triangle is right-aligned to the inner edge of the right strip. When the center
			// is narrower than the source, the source x moves right by the excess so the right
			// part is kept, e.g. a 40-wide source in a 30-wide center draws 30 pixels starting 10
			// in.
			if(IsUsingAttribute(attributeTopWhiteTriangle))
			{
				// draws the right edge of the white triangle
				inDisplayContext.DrawBitmapSection(referenceBitmap,
					(short)(left + leftDrawWidth + topCenterWidth - topRightExtraX - topWhiteWidth), (short)centerY, 
					 (short)(mTiles.GetSourceLeftAt(topWhiteTriangle)+FlMath.Maximum(0, mTiles.GetSourceWidthAt(topWhiteTriangle)-topCenterWidth)), 
					 mTiles.GetSourceTopAt(topWhiteTriangle), topWhiteWidth, topWhiteHeight, false, false);
			}
			/////////////////////////////////////
			// draw Bottom Green or Dark Green Triangle
			/////////////////////////////////////
			if(IsUsingAttribute(attributeBottomGreenTriangle) || IsUsingAttribute(attributeBottomDarkGreenTriangle))
			{
				// If both bottom flags are set, the green triangle is used.
				int bottomTriangleID = IsUsingAttribute(attributeBottomGreenTriangle) ?
									bottomGreenTriangle : bottomDarkGreenTriangle;
									
				// Its bottom edge sits at the center rect's bottom less bottomLeftExtraY; x uses
				// the bottom-left source width, not its draw width.
				inDisplayContext.DrawBitmapSection(referenceBitmap,
					(short)(left + bottomLeftWidth), 
					(short)(centerY + centerHeight - bottomLeftExtraY - topWhiteHeight), 
					mTiles.GetSourceLeftAt(bottomTriangleID), mTiles.GetSourceTopAt(bottomTriangleID),
					topWhiteWidth, topWhiteHeight,
					false, false);
			}
		}
		// top left
		inDisplayContext.DrawBitmapSection(referenceBitmap,
			(short)((left+mTiles.GetOffsetXAt(topLeftTile))), (short)(top+mTiles.GetOffsetYAt(topLeftTile)), mTiles.GetSourceLeftAt(topLeftTile), mTiles.GetSourceTopAt(topLeftTile),
			(short)(topLeftDrawWidth), (short)(topLeftDrawHeight),  false, false);
		// top
		inDisplayContext.DrawTiledBitmapSection(referenceBitmap,  mTiles.GetSourceLeftAt(topTile), mTiles.GetSourceTopAt(topTile),
			mTiles.GetSourceWidthAt(topTile), topTileHeight, (short)centerX,(short)(top+mTiles.GetOffsetYAt(topTile)),(short)centerWidth, (short)topTileDrawHeight); 
		// top right
		inDisplayContext.DrawBitmapSection(referenceBitmap,
			(short)(centerX + centerWidth - topRightExtraX), (short)(top+mTiles.GetOffsetYAt(topRightTile)),
			(short)(mTiles.GetSourceLeftAt(topRightTile) + topRightWidth-topRightDrawWidth),  mTiles.GetSourceTopAt(topRightTile),
			 (short)topRightDrawWidth, (short)topLeftDrawHeight, false, false);

		// Shrunk right and bottom pieces shift their source x or y by the trimmed amount so their
		// outer edge is kept.
		if(bitmapCount > 3)
		{
			// left
			inDisplayContext.DrawTiledBitmapSection(referenceBitmap,  mTiles.GetSourceLeftAt(leftTile), mTiles.GetSourceTopAt(leftTile),
				(short)leftWidth, mTiles.GetSourceHeightAt(leftTile), 
				(short)(left + mTiles.GetOffsetXAt(leftTile)),(short)(centerY), (short)leftDrawWidth,
				(short)centerHeight);
			// right
		 	inDisplayContext.DrawTiledBitmapSection(referenceBitmap,(short)(mTiles.GetSourceLeftAt(rightTile)+rightWidth-rightDrawWidth), mTiles.GetSourceTopAt(rightTile),
				(short)rightWidth, mTiles.GetSourceHeightAt(rightTile), 
				(short)(left+leftDrawWidth+topCenterWidth - topRightExtraX),(short)(centerY), (short)rightDrawWidth,
				(short)centerHeight);
			// bottom left
			inDisplayContext.DrawBitmapSection(referenceBitmap,
				(short)((left+mTiles.GetOffsetXAt(bottomLeftTile))), (short)(centerY + centerHeight - bottomLeftExtraY),
				 mTiles.GetSourceLeftAt(bottomLeftTile), (short)(mTiles.GetSourceTopAt(bottomLeftTile)+bottomLeftHeight-bottomLeftDrawHeight),
				(short)(bottomLeftDrawWidth), (short)(bottomLeftDrawHeight), false, false);
			// bottom
			inDisplayContext.DrawTiledBitmapSection(referenceBitmap,  mTiles.GetSourceLeftAt(bottomTile),
				(short)(mTiles.GetSourceTopAt(bottomTile)+bottomHeight-bottomDrawHeight),
				mTiles.GetSourceWidthAt(bottomTile), bottomHeight, 
				(short)(left + bottomLeftWidth),(short)(centerY + (height - topLeftDrawHeight - bottomDrawHeight) - bottomLeftExtraY),
				(short)bottomCenterWidth, (short)bottomDrawHeight);
			// bottom right
			inDisplayContext.DrawBitmapSection(referenceBitmap,
				(short)(left + bottomLeftDrawWidth +bottomCenterWidth - bottomRightExtraX), (short)(centerY + centerHeight - bottomRightExtraY),
				(short)( mTiles.GetSourceLeftAt(bottomRightTile)+bottomRightWidth-bottomRightDrawWidth), (short)(mTiles.GetSourceTopAt(bottomRightTile)+mTiles.GetSourceHeightAt(bottomRightTile) - bottomLeftDrawHeight),
				(short)(bottomRightDrawWidth), (short)(bottomLeftDrawHeight), false, false);
		}

		// The base Viewport draw runs last, after every frame piece.
		super.OnDraw(inDisplayContext);
	}

	/**
	 * destructor
	 */
	public void destruct()
	{
	}

	/**
	 * SetBackgroundAttributes
	 */	
	public void SetBackgroundAttributes(int inBackgroundAttributes)
	{ //ResizableFrameBkgAttributes 
		// Replaces the whole mask; there is no Invalidate call, so it takes effect at the next
		// redraw.
		mBackgroundAttributes = inBackgroundAttributes;
	}
	
	/**
	 * IsUsingAttribute
	 */	
	public boolean IsUsingAttribute(int inAttribute)
	{ //ResizableFrameBkgAttributes 
		// True if any bit of inAttribute is set, so an OR of flags tests for any of them;
		// attributeNone always gives false.
		return (mBackgroundAttributes & inAttribute) != 0;
	}


	/** 
	 * Initialize
	 * This is the second phase constructor. It do the actual work of setting up the object members.
	 */
	public void Initialize()
	{
		// mTopRectColor and mBackgroundAttributes are not reset here.
		mTiles				= null;		
		mBackgroundColor    = null;
	}
	
}
