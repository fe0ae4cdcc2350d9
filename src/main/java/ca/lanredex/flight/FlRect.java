/*
 * Rectangle held as four shorts in mData (left, top, width, height), with right and bottom derived
 * as inclusive edges, left + width - 1. Setters and arithmetic narrow their results to short, so
 * values past the short range wrap. Besides accessors and in-place moves, it offers static point
 * and rectangle tests on raw coordinates and Cohen–Sutherland clipping of a line to the rectangle
 * in F32 fixed point with 16 fractional bits. It also serializes through a Package and has array
 * factories.
 */
package ca.lanredex.flight;

	public class FlRect
	{
		/**
		 * An object of another type throws ClassCastException, and null passes through as null.
		 */
		static public FlRect Cast(Object ref, FlRect val) { return ((FlRect) ref); }
	
		// DYNAMIC SERIALIZATION METHODS
		
		public void OnSerialize(Package pkg)
		{
			// The fields go through SerializeIntrinsic as shorts in the order left, top, width,
			// height, and each returned value is stored back through its setter. Changing this
			// order changes the sequence of values the package handles.
			SetLeft((int) pkg.SerializeIntrinsic((short) GetLeft()));
			SetTop((int) pkg.SerializeIntrinsic((short) GetTop()));
			SetWidth((int) pkg.SerializeIntrinsic((short) GetWidth()));
			SetHeight((int) pkg.SerializeIntrinsic((short) GetHeight()));
		}
	
		// CONSTUCTORS/DESTRUCTORS
		
		public FlRect()
		{
			mData[0] = (short)0;
			mData[1] = (short)0;
			mData[2] = (short)0;
			mData[3] = (short)0;
		}
		
		// NOTE: this is by value, not by reference!
		public FlRect(FlRect otherrect)
		{
			mData[0] = otherrect.GetLeft();
			mData[1] = otherrect.GetTop();
			mData[2] = otherrect.GetWidth();
			mData[3] = otherrect.GetHeight();
		}
		
		// FUNCTIONAL CONSTUCTORS
	
		public FlRect(short iLeft, short iTop, short iWidth, short iHeight)
		{
			mData[0] = (short)iLeft;
			mData[1] = (short)iTop;
			mData[2] = (short)iWidth;
			mData[3] = (short)iHeight;
		}
		
		/** 
		 * @brief Takes the left and top from the first point and the width and height
		 * from the second. \v This does not check geometry and accepts negative widths/heights.
		 */	
		public FlRect(Vector2_short topleftpt, Vector2_short bottomrightpt)
		{
			mData[0] = (short)topleftpt.GetX();
			mData[1] = (short)topleftpt.GetY();
			mData[2] = (short)bottomrightpt.GetX();
			mData[3] = (short)bottomrightpt.GetY();
		}
	
	
		// ACCESSORS
		
		public Vector2_short GetCenter()
		{
			// Integer division truncates toward zero: left 10 with width 5 gives x 12, and width
			// -5 gives 10 + (-2) = 8. The sum is then narrowed to short.
			int iLeft = GetLeft();
			int iWidth = GetWidth();
			short iCenterX = (short)(iLeft + iWidth / 2);
			
			int iTop = GetTop();
			int iHeight = GetHeight();
			short iCenterY = (short)(iTop + iHeight / 2);
			
			return (new Vector2_short(iCenterX, iCenterY));
		}
	
	   /** 
		* @brief get width of rectangle.
		*/
		public short GetWidth()
		{
			return(mData[2]);
		}
		
		/** 
		* @brief get height of rectangle.
		*/
		public short GetHeight()
		{
			return(mData[3]);
		}
		
		public short GetTop()
		{
			return (mData[1]);
		}
		
		public short GetLeft()
		{
			return(mData[0]);
		}
	
	   /** 
		* @brief Rightmost column inside the rectangle.
		*/
		public short GetRight()
		{
			// Example: left 10 with width 5 gives right 14, the last column inside; a zero width
			// gives left - 1.
			int iLeft = GetLeft();
			int iWidth = GetWidth();
			return ((short)((iLeft + iWidth) - 1));
		}
		
		public void SetCenter(Vector2_short centerpt)
		{
			// This is the inverse of GetCenter for the current size. Center x 12 with width 5
			// gives left 12 - 2 = 10, and GetCenter then returns 12 again. Width and height are
			// not changed.
			int iLeft = centerpt.GetX() - (short)( GetWidth() / 2);
			SetLeft(iLeft);
			
			int iTop = centerpt.GetY() - (short)( GetHeight() / 2);
			
			SetTop(iTop);
		}
		
		public void SetWidth(int iTargetWidth)
		{
			// The int is narrowed to short, so 40000 is stored as 40000 - 65536 = -25536.
			mData[2] = (short)iTargetWidth;
		}
		
		public void SetHeight(int iTargetHeight)
		{
			mData[3] = (short)iTargetHeight;
		}
		
		public void SetTop(int iTargetTop)
		{
			mData[1] = (short)iTargetTop;
		}
		
		public void SetLeft(int iTargetLeft)
		{
			mData[0] = (short)iTargetLeft;
		}
		
		public void SetRight(int iTargetRight)
		{
			// Left stays fixed and the width changes so that GetRight returns the target: left 10
			// with right 14 gives width 5. A target below left gives a width of zero or less,
			// which IsEmpty reports.
			int iNewWidth = (short)((iTargetRight - GetLeft()) + 1);
			SetWidth(iNewWidth);
		}
		
		/** 
		* @brief Bottom row inside the rectangle.
		*/
		public short GetBottom()
		{
			int iTop = GetTop();
			int iHeight = GetHeight();
			
			return ((short)((iTop + iHeight) - 1));
		}
	
		public void SetBottom(int iTargetBottom)
		{
			// Top stays fixed: top 3 with bottom 6 gives height 4, and GetBottom then returns 6.
			int iNewHeight = (short)((iTargetBottom + 1) - GetTop());
			SetHeight(iNewHeight);
		}
		
		public Vector2_short GetTopLeft()
		{
			return(new Vector2_short(GetLeft(), GetTop()));
		}
		
		public void SetTopLeft(Vector2_short topleft)
		{
			SetLeft(topleft.GetX());
			SetTop(topleft.GetY());
		}
		
		public Vector2_short GetTopRight()
		{
			// Corners use the inclusive right and bottom, so they lie inside the rectangle, not
			// one past it.
			short iRight = GetRight();
			
			return(new Vector2_short(iRight, GetTop()));
		}
		
		public Vector2_short GetBottomRight()
		{
			short iRight = GetRight();
			short iBottom = GetBottom();
			
			return(new Vector2_short(iRight, iBottom));
		}
		
		public void SetBottomRight(Vector2_short bottomrightpt)
		{
			// Only the right and bottom edges move; left and top stay, and the width and height
			// follow from them as in SetRight and SetBottom.
			int iNewWidth = (short)((bottomrightpt.GetX() + 1) - GetLeft());
			SetWidth(iNewWidth);
			
			int iNewHeight = (short)((bottomrightpt.GetY() + 1) - GetTop());
			SetHeight(iNewHeight);
		}
		
		public Vector2_short GetBottomLeft()
		{
			short iBottom = GetBottom();
			
			return(new Vector2_short(GetLeft(), iBottom));
		}
		
		public Vector2_short GetSize()
		{
			return(new Vector2_short(mData[2], mData[3]));
		}
		
		
		public boolean IsEmpty()
		{
			// Negative sizes also count as empty, such as those left by the point-pair constructor
			// or by SetRight and SetBottom.
			return ((GetWidth() <= 0) || (GetHeight() <= 0));
		}
		
		/**
		* @brief Add the vector to the left,top coordninates of this. By value.
		*/
		public FlRect Add(Vector2_short ppt)
		{
			return(new FlRect((short)(GetLeft() + ppt.GetX()), (short)(GetTop() + ppt.GetY()), GetWidth(), GetHeight()));
		}
	
		public FlRect GetVideoModeRect()
		{
			// This rectangle's own values are ignored; the result is whatever the display manager
			// returns.
			return FlDisplayManager.GetVideoModeRect();
		}
	
		// OPERATIONS	
	
		public void MoveBy(Vector2_short ppt)
		{
			// Unlike Add, this changes the rectangle in place; the sums wrap at the short range.
			SetLeft((short)(GetLeft() + ppt.GetX()));
			SetTop((short)(GetTop() + ppt.GetY()));
		}
	
		public void MoveBy(int dx, int dy)
		{
			SetLeft((short)(GetLeft() + dx));
			SetTop((short)(GetTop() + dy));
		}
	
		public static boolean Contains(short iRectLeft, short iRectTop, short iRectWidth, short iRectHeight, short iPointX, short iPointY)
		{
			// The edges are computed in int from the promoted shorts, so they don't wrap, and the
			// bounds are inclusive. With left 0 and width 10, x 9 is inside and x 10 is not. A
			// width of zero or less contains no point.
			int iRectRight = iRectLeft + iRectWidth - 1;
			int iRectBottom = iRectTop + iRectHeight - 1;
		
			return ((iRectLeft <= iPointX) && ( iPointX <= iRectRight ) &&
					(iRectTop <= iPointY) && ( iPointY <= iRectBottom )) ;
		}
	
		/****************************************************************************/
		public static int calcode(F32 x, F32 y, F32 xLo, F32 yHi, F32 xHi, F32 yLo) 
		{
			// Builds the outcode: bit 1 when y is greater than yLo, bit 2 when y is less than yHi,
			// bit 4 when x is greater than xHi, bit 8 when x is less than xLo. ClipLine passes the
			// bottom row as yLo and the top row as yHi. A point inside gives 0, and two bits
			// together mark a corner region.
			int bit = 0;			
			if (y.GreaterThan(yLo)) 
				bit |= 1; // Above
			if (y.LessThan(yHi)) 
				bit |= 2; // Below
			if (x.GreaterThan(xHi)) 
				bit |= 4; // Right
			if (x.LessThan(xLo)) 
				bit |= 8; // Left
			return bit;
		}
	
		public boolean ClipLine(Vector2_short ppt1, Vector2_short ppt2) 
		{
			if (IsEmpty())
			{
				return(false);
			}
			
			final int UNKNOWN_FIXED_IO_FORMAT = 16;
			
			// Each coordinate becomes fixed point by shifting left 16 bits; any short shifted this
			// way still fits in an int.
			F32 x1 = new F32((int)(ppt1.GetX() << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
			F32 y1 = new F32((int)(ppt1.GetY() << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
			
			F32 x2 = new F32((int)(ppt2.GetX() << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
			F32 y2 = new F32((int)(ppt2.GetY() << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
			
			F32 xLo = new F32((int)(GetLeft() << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
			F32 yHi = new F32((int)(GetTop() << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
			
			// Right and bottom are inclusive as in GetRight and GetBottom, so a point on the last
			// column or row counts as inside.
			F32 xHi = new F32((int)((GetLeft() + GetWidth() - 1) << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
			F32 yLo = new F32((int)((GetTop() + GetHeight() - 1) << UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT);
		
			boolean bAccept = false;
			boolean bDone = false;
		
			// Both codes 0 means accept, and a shared outside bit means reject. Otherwise one
			// outside endpoint moves onto the edge its code names and its code is recomputed,
			// repeating until one of the first two cases holds.
			int oc0 = calcode(x1, y1, xLo, yHi, xHi, yLo);
			int oc1 = calcode(x2, y2, xLo, yHi, xHi, yLo);
			
			do 
			{
				if ((oc0 | oc1) == 0) 
				{
					// Both points inside window; trivially accept and exit loop
					bAccept = true;
					bDone = true;
				} 
				else if ((oc0 & oc1) != 0) 
				{
					// Both points outside window on same side, no intersection
					bDone = true;
				} 
				else 
				{
					// Point 1 is taken first when it is outside; the earlier tests rule out both
					// codes being 0, so the chosen code is never 0.
					int ouside = 0;
					F32 xt;
					F32 yt;
					// At least one endpoint is outside the clip rectangle; pick it.
					if (oc0 != 0) 
					{
						ouside = oc0;
					} 
					else 
					{
						ouside = oc1;
					}
		
					// Now find the intersection point;
					// use formulas y = y0 + slope * (x - x0), x = x0 + (1/slope)*(y - y0)
					
					if ((ouside & 1) != 0) // Divide by y if starts above 
					{
						// y2 - y1 can't be zero here. This endpoint has bit 1, and since the codes
						// share no bit the other point lacks it, so their y values differ. The
						// same reasoning holds for x in the two branches that divide by x2 - x1.
						xt = (x1.Add((x2.Sub(x1)).Mul(yLo.Sub(y1).Div((y2.Sub(y1)), UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT)));
						yt = (yLo);
					} 
					else if ((ouside & 2) != 0) 
					{
						// Divide by y if starts below
						xt = (x1.Add((x2.Sub(x1)).Mul(yHi.Sub(y1).Div((y2.Sub(y1)), UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT)));
						yt = (yHi);
					} 
					else if ((ouside & 4) != 0) 
					{
						// Divide by x if otuside right
						yt = (y1.Add((y2.Sub(y1)).Mul(xHi.Sub(x1).Div((x2.Sub(x1)), UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT)));
						xt = (xHi);
					} 
					else
					{
						// otuside left
						yt = (y1.Add((y2.Sub(y1)).Mul(xLo.Sub(x1).Div((x2.Sub(x1)), UNKNOWN_FIXED_IO_FORMAT), UNKNOWN_FIXED_IO_FORMAT)));
						// Example: rectangle left 0, top 0, size 10 by 10, line (-5,5) to (5,5).
						// Point 1 has code 8, so yt = 5 + 0 * (5/10) = 5 and xt = 0. Point 1
						// becomes (0,5) with code 0, and the next pass accepts.
						xt = (xLo);
					}
					
					// Now check which point was otuside, to see if we need to re-bound the line
					if (ouside == oc0) 
					{
						// If oc0 is nonzero it was the one chosen and matches. If oc0 is 0 the
						// code came from point 2 and is nonzero, so it can't match. The moved
						// point lies exactly on the chosen edge, which clears that bit in its new
						// code.
						x1 = xt;
						y1 = yt;
						oc0 = calcode(x1, y1, xLo, yHi, xHi, yLo);
					} 
					else 
					{
						x2 = xt;
						y2 = yt;
						oc1 = calcode(x2, y2, xLo, yHi, xHi, yLo);
					}
				}
			} while (bDone == false);
		
			// The points are written back even when the line is rejected, so on false they may
			// hold a partly clipped position.
			ppt1.SetX((short)x1.ToInt(UNKNOWN_FIXED_IO_FORMAT));
			ppt1.SetY((short)y1.ToInt(UNKNOWN_FIXED_IO_FORMAT));
			
			ppt2.SetX((short)x2.ToInt(UNKNOWN_FIXED_IO_FORMAT));
			ppt2.SetY((short)y2.ToInt(UNKNOWN_FIXED_IO_FORMAT));
		
			return bAccept;
		}

		public static boolean Intersects(short iRectLeft, short iRectTop,
				short iRectWidth, short iRectHeight, short iOtherRectLeft, short iOtherRectTop,
			short iOtherRectWidth, short iOtherRectHeight)
		{
			// Far edges are exclusive and the sums are in int, so rectangles that only touch don't
			// intersect. For left 0 width 10 against left 10 width 5, the third test fails because
			// 0 + 10 > 10 is false.
			return ((iOtherRectLeft + iOtherRectWidth) > iRectLeft) &&
				   ((iOtherRectTop + iOtherRectHeight) > iRectTop) &&
				   ((iRectLeft + iRectWidth) > iOtherRectLeft) &&
				   ((iRectTop + iRectHeight) > iOtherRectTop);
		}

		public static boolean Contains(short iRectLeft, short iRectTop,
				short iRectWidth, short iRectHeight, short iOtherRectLeft, short iOtherRectTop,
			short iOtherRectWidth, short iOtherRectHeight)
		{
			// Edges are inclusive as in the point test, but right and bottom are narrowed to short
			// before comparing, so sums past the short range wrap. Equal rectangles contain each
			// other.
			return (iOtherRectLeft >= iRectLeft) &&
				   (iOtherRectTop >= iRectTop) &&
			   		((short)(iOtherRectLeft + iOtherRectWidth - 1) <= (short)(iRectLeft + iRectWidth - 1)) &&
			   		((short)(iOtherRectTop  + iOtherRectHeight - 1) <= (short)(iRectTop + iRectHeight - 1));
		}

		public void OffsetTop(short offset)
		{
			ForceInline.v();
			SetTop((short) (GetTop() + offset));
		}

		public void OffsetLeft(short offset)
		{
			ForceInline.v();
			SetLeft((short) (GetLeft() + offset));
		}

		public boolean Equals(final FlRect other)
		{
			return (mData[0] == other.mData[0] &&
				mData[1] == other.mData[1] &&
				mData[2] == other.mData[2] &&
				mData[3] == other.mData[3]);
		}
	
		public FlRect Assign(FlRect other)
		{
			// Values are copied rather than the array, so later changes to other don't show here;
			// returning this lets calls be chained.
			mData[0] = other.GetLeft();
			mData[1] = other.GetTop();
			mData[2] = other.GetWidth();
			mData[3] = other.GetHeight();
			return this;
		}

		public static final byte typeNumber = 40;
		public static final byte typeID = typeNumber;
		public static final boolean supportsDynamicSerialization = false;
		
		/**
		 * Index 0 is left, 1 top, 2 width and 3 height; every accessor and the serializer rely on
		 * this order.
		 */
		public short[] mData = new short[4];
	
		public static FlRect[] InstArrayFlRect(int s1) 
		{
			// Each slot gets its own zero rectangle, so no two elements share data; the deeper
			// factories build their rows through this one.
			FlRect[] obj = new FlRect[s1];
			for (int i0 = 0; i0 < s1; i0++) 
			{
				obj[i0] = new FlRect();
			}
			return obj;
		}
	
		public static FlRect[][] InstArrayFlRect(int s1, int s2) 
		{
			FlRect[][] obj = new FlRect[s1][];
			for (int i0 = 0; i0 < s1; i0++) 
			{
				obj[i0] = InstArrayFlRect(s2);
			}
			return obj;
		}
	
		public static FlRect[][][] InstArrayFlRect(int s1, int s2, int s3) 
		{
			FlRect[][][] obj = new FlRect[s1][][];
			for (int i0 = 0; i0 < s1; i0++) 
			{
				obj[i0] = InstArrayFlRect(s2, s3);
			}
			return obj;
		}
	}
