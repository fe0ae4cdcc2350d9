/*
 * Holds a list of child components, scrolls them by a content offset and, if asked, clips them to
 * its own rectangle while drawing. Children form a singly linked list through each child's
 * m_pPreviousSibling, running from m_pLastChild back to m_pFirstChild; drawing, counting, indexing
 * and attach notification all walk it in that order, so m_pFirstChild is painted last and appears
 * in front. The offset set by OffsetTo or OffsetBy is subtracted from the viewport's position in
 * OnDraw and in GetDeltaX/GetDeltaY, which add that translation up through nested viewports.
 * GetRequiredOffsetChange and ChangeOffsetToShow walk the same parent chain to scroll a descendant
 * into view.
 */
package ca.lanredex.flight;

public class Viewport extends Component
{
    public static final byte typeNumber = 68;

    /**
     * Plain cast; a non-Viewport object throws ClassCastException.
     */
    public static Viewport Cast( final Object obj, final Viewport block ) { return ( Viewport )obj; }
    @Override
	public byte GetTypeID() { return Viewport.typeID; }

	public static Class AsClass() { return null; }

	/**
	 * Same value as typeNumber, returned by GetTypeID.
	 */
	public static final byte typeID = typeNumber;
	public static final boolean supportsDynamicSerialization = true;

	/**
	 * False by default, since neither constructor sets it.
	 */
	public boolean mClipChildren ;
	/**
	 * Scroll offset of the content; a larger value moves children left, because OnDraw shifts by
	 * mRect_left minus this.
	 */
	public short mOffsetX;
	public short mOffsetY;
	public byte mSubtype;

	/**
	 * Head of the child list, whose m_pPreviousSibling is null; it is drawn last, so it appears in
	 * front.
	 */
	public Component m_pFirstChild;
	/**
	 * Tail of the child list and the start of every walk; it is drawn first, so it appears at the
	 * back.
	 */
	public Component m_pLastChild;

	public Viewport()
	{
	    mOffsetX = 0;
	    mOffsetY = 0;
	    m_pFirstChild = null;
	    m_pLastChild = null;
		mSubtype = -1;
	}

	public Viewport( final Viewport viewport )
	{
	    // Sets the parent viewport first, then gives this viewport the same defaults as the
	    // no-argument constructor.
	    SetViewport( viewport );
	    mOffsetX = 0;
	    mOffsetY = 0;
	    m_pFirstChild = null;
	    m_pLastChild = null;
		mSubtype = -1;
	}

	@Override
	public void destruct()
	{
	    // each child unlinks itself from this viewport
	    while ( m_pFirstChild != null )
	    {
	        m_pFirstChild.SetViewportNull();
	    }
	}

	public void Term()
	{
	}

	/**
	 * Shifts the context into content coordinates, draws the children (clipped if mClipChildren is
	 * set), then undoes the shift so the caller gets the context back as it was.
	 */
	@Override
	public void OnDraw( final FlDisplayContext displayContext )
	{
	    // handle viewport coord adjustment
	    short offsetX = ( short ) ( mRect_left - mOffsetX );
	    short offsetY = ( short ) ( mRect_top - mOffsetY );

	    displayContext.OffsetBy( offsetX, offsetY );

	    // handle clip region require
		if ( mClipChildren )
	    {
	        short clipX1 = displayContext.GetClippingRectLeft();
	        short clipY1 = displayContext.GetClippingRectTop();
	        short clipW = displayContext.GetClippingRectWidth();
	        short clipH = displayContext.GetClippingRectHeight();

			// In the shifted coordinates the viewport's visible area starts at its own offset,
			// because mRect_left minus mOffsetX plus mOffsetX gives back mRect_left.
			short maskX1 = mOffsetX;
	        short maskY1 = mOffsetY;
	        short maskW = mRect_width;
	        short maskH = mRect_height;

	        // The right and bottom edges are held in int so that adding a short position and a
	        // short size cannot wrap.
	        int clipX2 = clipX1 + clipW;
	        int clipY2 = clipY1 + clipH;
	        int maskX2 = maskX1 + maskW;
	        int maskY2 = maskY1 + maskH;

	        // Intersects the mask with the current clip. For example, clip (0,0,100,100) and mask
	        // (10,20,50,200) give maskX2 60 and maskY2 100, so the new clip is (10,20,50,80).
	        if ( clipX1 > maskX1 ) maskX1 = clipX1;
	        if ( clipY1 > maskY1 ) maskY1 = clipY1;

	        if ( clipX2 < maskX2 ) maskX2 = clipX2;
	        if ( clipY2 < maskY2 ) maskY2 = clipY2;

	        maskW = ( short ) ( maskX2 - maskX1 );
	        maskH = ( short ) ( maskY2 - maskY1 );

	        // With an empty intersection no child is drawn at all; otherwise the old clip is put
	        // back after the children are drawn.
	        if ( ( maskW > 0 ) && ( maskH > 0 ) )
	        {
	            displayContext.SetClippingRect( maskX1, maskY1, maskW, maskH );
	            DrawChildList( displayContext );
	            displayContext.SetClippingRect( clipX1, clipY1, clipW, clipH );
	        }
	    }
	    else
	    {
	        DrawChildList( displayContext );
	    }

	    // reset viewport coord adjustment
	    displayContext.OffsetBy( ( short ) -offsetX, ( short ) -offsetY );
	}

	public void OffsetTo( final Vector2_short offset )
	{
	    OffsetTo( offset.GetX(), offset.GetY() );
	}
	public void OffsetBy( final Vector2_short delta_offset )
	{
	    OffsetBy( delta_offset.GetX(), delta_offset.GetY() );
	}

	public Vector2_short GetOffset()
	{
	    return new Vector2_short( mOffsetX, mOffsetY );
	}

	public Vector2_short GetDelta()
	{
	    return new Vector2_short( GetDeltaX(), GetDeltaY() );
	}

	/**
	 * Sets an absolute offset, runs the OnOffsetChange hook and then invalidates, so an override
	 * sees the new values before the redraw.
	 */
	public void OffsetTo( final short offsetX, final short offsetY )
	{
	    mOffsetX = offsetX;
	    mOffsetY = offsetY;
	    OnOffsetChange();
	    Invalidate();
	}

	/**
	 * Relative form of OffsetTo; the short sums wrap on overflow.
	 */
	public void OffsetBy( final short deltaOffsetX, final short deltaOffsetY )
	{
	    mOffsetX += deltaOffsetX;
	    mOffsetY += deltaOffsetY;
	    OnOffsetChange();
	    Invalidate();
	}

	/**
	 * Empty hook, called after each offset change and before Invalidate.
	 */
	public void OnOffsetChange()
	{
    }

	public short GetOffsetX()
	{
	    return mOffsetX;
	}

	public short GetOffsetY()
	{
	    return mOffsetY;
	}

	// accumulated horizontal translation from this viewport up through all parent viewports
	public short GetDeltaX()
	{
	    short pViewportDeltaX = 0;
	    if ( m_pViewport != null )
	    {
	        pViewportDeltaX = m_pViewport.GetDeltaX();
	    }
	    return ( short ) ( pViewportDeltaX + GetRectLeft() - mOffsetX );
	}

	// accumulated vertical translation from this viewport up through all parent viewports
	public short GetDeltaY()
	{
	    short pViewportDeltaY = 0;
	    if ( m_pViewport != null )
	    {
	        pViewportDeltaY = m_pViewport.GetDeltaY();
	    }
	    return ( short ) ( pViewportDeltaY + GetRectTop() - mOffsetY );
	}

	/**
	 * Writes into requiredOffsetChange the delta to pass to OffsetBy so that pChild, which may sit
	 * in nested viewports, becomes visible; it writes zero when this viewport is not among
	 * pChild's ancestors.
	 */
	public void GetRequiredOffsetChange( final Vector2_short requiredOffsetChange, final Component pChild, final boolean alignSmallerOnMaxSide )
	{
	    int requiredX = 0;
	    int requiredY = 0;

	    // get parent viewport concatenated rect offset
	    int parentOffsetX1		= 0;
	    int parentOffsetY1		= 0;
	    Viewport parentContext	= pChild.GetViewport();

	    // Adds up each intermediate viewport's left minus its offset until this viewport is
	    // reached; if pChild's own viewport is this one, nothing is added.
	    while ( ( parentContext != null ) && ( parentContext != this ) )
	    {
	        parentOffsetX1	+= ( parentContext.GetRectLeft() - parentContext.mOffsetX );
	        parentOffsetY1	+= ( parentContext.GetRectTop() - parentContext.mOffsetY );
	        parentContext		= parentContext.GetViewport();
	    }

	    // child is not inside this viewport
	    if ( parentContext == null )
	    {
	        requiredOffsetChange.SetX( ( short )0 );
	        requiredOffsetChange.SetY( ( short )0 );
	        return;
	    }

	    // get child left and top relative to this viewport's offset
	    int childLeft		= pChild.GetRectLeft() - mOffsetX;
	    int childTop		= pChild.GetRectTop() - mOffsetY;

	    // add in parent concatenated offset
	    childLeft		+= parentOffsetX1;
	    childTop		+= parentOffsetY1;

	    // how far the child's right and bottom edges stick out past the viewport
	    int childRight 	= childLeft + pChild.GetRectWidth() - mRect_width;
	    int childBottom = childTop + pChild.GetRectHeight() - mRect_height;

	    boolean bChildWider	= pChild.GetRectWidth() > mRect_width;
	    boolean bChildTaller = pChild.GetRectHeight() > mRect_height;

	    // X
	    if ( bChildWider )
	    {
	        // A child wider than the viewport cannot fit, so one edge is aligned: the right edge
	        // when alignSmallerOnMaxSide is set, the left edge otherwise.
	        requiredX = ( alignSmallerOnMaxSide ) ? childRight : childLeft;
	    }
	    else
	    {
	        // When the child fits, at most one of these holds. For example, with viewport width
	        // 100 and offset 0, a child at left 150 with width 20 gives childRight 70; after
	        // scrolling by 70 it spans 80 to 100.
	        if ( childLeft < 0 ) { requiredX = childLeft; }
	        if ( childRight > 0 ) { requiredX = childRight; }
	    }

	    // Y
	    if ( bChildTaller )
	    {
	        requiredY = ( alignSmallerOnMaxSide ) ? childBottom : childTop;
	    }
	    else
	    {
	        if ( childTop < 0 ) { requiredY = childTop; }
	        if ( childBottom > 0 ) { requiredY = childBottom; }
	    }


	    // return the values
	    requiredOffsetChange.SetX( ( short )requiredX );
	    requiredOffsetChange.SetY( ( short )requiredY );
	}

	/**
	 * Calls OffsetBy even when the delta is zero, so the viewport is invalidated either way.
	 */
	public void ChangeOffsetToShow( final Component pChild, final boolean alignSmallerOnMaxSide )
	{
	    Vector2_short requiredOffsetChange = new Vector2_short();

	    GetRequiredOffsetChange( requiredOffsetChange, pChild, alignSmallerOnMaxSide );
	    OffsetBy( requiredOffsetChange.GetX(), requiredOffsetChange.GetY() );
	}

	public void SetClipChildren( final boolean clipChildren )
	{
	    mClipChildren = clipChildren;
	}

	public boolean GetClipChildren()
	{
	    return mClipChildren;
	}

	public void SetSubtype( final int subtype )
	{
	    // Casting to byte keeps only the low 8 bits; GetSubtype returns the sign-extended value,
	    // which is -1 by default.
	    mSubtype = ( byte )subtype;
	}

	public int GetSubtype()
	{
	    return mSubtype;
	}

	@Override
	public void OnAttach( final boolean isAdding )
	{
		// Children are notified from back to front before this viewport's own attach handling and
		// its message.
		for( Component pChild = m_pLastChild; pChild != null; pChild = pChild.m_pPreviousSibling )
		{
			// notify children before this viewport itself
			pChild.OnAttach( isAdding );
		}
	    super.OnAttach( isAdding );
	    SendMsg(this, -122, ( isAdding ) ? 1 : 0);
	}

	/**
	 * Takes no action of its own and passes the event up the parent chain; at the top viewport it
	 * stops.
	 */
	public void OnChildEvent( final Component pChild )
	{
	    // forward to the parent viewport, if any
	    if ( GetViewport() != null )
	    {
	        GetViewport().OnChildEvent( pChild );
	    }
	}

	@Override
	public void ControlValue( final int valueId, final boolean apply, final Controller pController )
	{
	    if ( apply )
	    {
	        switch( valueId )
	        {
	            // Applies the controller's rectangle. The offset moves by the same amount as the
	            // position, so the children stay where they were on screen; for example, moving
	            // left from 10 to 30 calls OffsetBy(20).
	            case 14 :
	                FlRect controllerRect = pController.GetRectValue();
	                short pController_left, pController_top, pController_width, pController_height;
	                pController_left = controllerRect.GetLeft();
	                pController_top = controllerRect.GetTop();
	                pController_width = controllerRect.GetWidth();
	                pController_height = controllerRect.GetHeight();

	                short newX = pController_left;
	                short newY = pController_top;

	                // The old position must be read before SetRect replaces it.
	                short oldX = mRect_left;
	                short oldY = mRect_top;

	                SetRect( pController_left, pController_top, pController_width, pController_height );

	                OffsetBy( ( short ) ( newX - oldX ), ( short ) ( newY - oldY ) );

	                return;
	        }
	    }
	    else
	    {
	        switch ( valueId )
	        {
	            case 14 :
	                // Reading direction: copies this viewport's rectangle into the controller.
	                pController.SetValue( mRect_left, mRect_top, mRect_width, mRect_height );
	                return;
	        }
	    }

	    // Other value ids, and id 14 in either direction once handled, go no further than the
	    // returns above; unhandled ids go to Component.
	    super.ControlValue( valueId, apply, pController );
	}

	@Override
	public void OnSerialize( final Package pkg )
	{
	    // The fields go through the package in a fixed order after the base class's data, and
	    // reading and writing depend on that order being kept.
	    super.OnSerialize( pkg );

	    mOffsetX = ( short )pkg.SerializeIntrinsic( mOffsetX );
	    mOffsetY = ( short )pkg.SerializeIntrinsic( mOffsetY );
	    mClipChildren = pkg.SerializeIntrinsic( mClipChildren );
		mSubtype = ( byte )pkg.SerializeIntrinsic( mSubtype );

		// The returned count drives the loop, and each child pointer from the package is linked to
		// this viewport through SetViewport.
		short num_Children = ( short )pkg.SerializeIntrinsic( ( short ) 0 );

		for ( int i = 0 ; i < num_Children ; i++ )
	    {
	        Component pChild = Component.Cast( pkg.SerializePointer( ( byte ) 67, true, false ), null );
	        pChild.SetViewport( this );
	    }
	}

	public void SendComponentToBack( final Component pChild )
	{
		// With at most one child the order cannot change, so nothing is done.
		if ( m_pFirstChild != m_pLastChild ) // if not the only child
		{
			RemoveChild( pChild );
			// Makes the child the new tail, so it is drawn first, behind the others.
			pChild.m_pPreviousSibling = m_pLastChild;
			m_pLastChild = pChild;
		}
	}

	public void BringComponentToFront( final Component pChild )
	{
		if ( m_pFirstChild != m_pLastChild ) // if not the only child
		{
			// AddChild puts it at the head, so it is drawn last, in front.
			RemoveChild( pChild );
			AddChild( pChild );
		}
	}

	public void PutComponentInFront( final Component pChild, final Component pReference )
	{
		if ( ( m_pFirstChild != m_pLastChild ) && ( pChild != pReference ) )
		{
			RemoveChild( pChild );
			// Splices pChild between pReference and the node before it, so pChild is drawn right
			// after pReference; if pReference was the head, pChild becomes the head.
			Component pNextSibling = pReference.m_pPreviousSibling;
			if ( pNextSibling == null ) { m_pFirstChild = pChild; }
			pChild.m_pPreviousSibling = pNextSibling;
			pReference.m_pPreviousSibling = pChild;
		}
	}

	public void PutComponentBehind( final Component pChild, final Component pReference )
	{
		if ( ( m_pFirstChild != m_pLastChild  ) && ( pChild != pReference ) )
		{
			RemoveChild( pChild );
			// Splices pChild between pReference and the node whose m_pPreviousSibling is
			// pReference, so pChild is drawn just before pReference; with no such node pChild
			// becomes the tail.
			Component pNextSibling = FindNextSibling( pReference );
			pChild.m_pPreviousSibling = pReference;
			if ( pNextSibling != null ) { pNextSibling.m_pPreviousSibling = pChild; }
			else { m_pLastChild = pChild; }
		}
	}

	/**
	 * Walks the whole list each time, so the cost grows with the number of children.
	 */
	public short GetChildCount()
	{
		short count = 0;
	    for ( Component child = m_pLastChild; child != null; child = child.m_pPreviousSibling )
	    {
			count++;
	    }

		return count;
	}

	/**
	 * Index 0 is m_pLastChild, the child drawn first; index must be below GetChildCount, since an
	 * index equal to the count yields null.
	 */
	public Component GetChild( final int index )
	{
		Component child = m_pLastChild;
	    for ( int i = 0; i < index; i++ )
	    {
			child = child.m_pPreviousSibling;
	    }

		return child;
	}

	public void DrawChildList( final FlDisplayContext displayContext )
	{
        for ( Component child = m_pLastChild; child != null; child = child.m_pPreviousSibling )
        {
            if ( child.IsVisible() )
            {
                child.OnDraw( displayContext );
            }
        }
	}

	/**
	 * Pushes pChild on the head, in front of the others; pChild must not already be in a list,
	 * since only its own link is reset.
	 */
	public void AddChild( final Component pChild )
	{
		Component pHead;
	    pHead = m_pFirstChild;

	    pChild.m_pPreviousSibling = ( Component )null;

	    if ( pHead != null )
	    {
	        pHead.m_pPreviousSibling = pChild;
	    }
	    else // if view did not have children
	    {
	        m_pLastChild = pChild;
	    }

	    m_pFirstChild = pChild;

	    // mark new child for update
	    pChild.Invalidate();
	}

	public void RemoveChild( final Component pChild )
	{
		Component pPreviousSibling = pChild.m_pPreviousSibling;
		Component pNextSibling = FindNextSibling( pChild );

	    // A null previous link means pChild was the head.
	    if ( pPreviousSibling == null )
	    {
	        m_pFirstChild = pNextSibling;
	    }

	    if ( pNextSibling != null )
	    {
	        pNextSibling.m_pPreviousSibling = pPreviousSibling;
	    }
	    else // if view was last view (unlinking last view in list)
	    {
	        m_pLastChild = pPreviousSibling;
	    }

	    // disconnect child
	    pChild.m_pPreviousSibling = ( Component )null;

	    // mark removed child for update
	    pChild.Invalidate();
	}

	/**
	 * Returns the child whose m_pPreviousSibling is pChild, or null when pChild is the tail or not
	 * in this list; it takes a linear walk because links run one way only.
	 */
	public Component FindNextSibling( final Component pChild )
	{
		Component pPrevious = null;

		Component pTestChild = m_pLastChild;

	    // walk from the last child until pChild is reached
	    while ( ( pTestChild != null ) && ( pChild != pTestChild ) )
	    {
	        pPrevious = pTestChild;
	        pTestChild = pTestChild.m_pPreviousSibling;
	    }

		return pPrevious;
	}

	/**
	 * Fills the array with new default viewports rather than nulls; a length of zero gives an
	 * empty array.
	 */
	public static Viewport[] InstArrayViewport( final int length )
	{
		Viewport[] ret = new Viewport[ length ];
		for ( int i = 0; i < length; ++i )
		{
			ret[i] = new Viewport();
		}

		return ret;
	}

	public static Viewport[][] InstArrayViewport( final int a, final int b )
	{
		Viewport[][] ret = new Viewport[ a ][];
		for ( int i = 0; i < a; ++i )
		{
			ret[i] = new Viewport[ b ];
			for ( int j = 0; j < b; ++j )
			{
				ret[i][j] = new Viewport();
			}
		}

		return ret;
	}

	public static Viewport[][][] InstArrayViewport( final int a, final int b, final int c )
	{
		Viewport[][][] ret = new Viewport[ a ][][];
		for ( int i = 0; i < a; ++i )
		{
			ret[i] = new Viewport[ b ][];
			for ( int j = 0; j < b; ++j )
			{
				ret[i][j] = new Viewport[ c ];
				for ( int k = 0; k < c; ++k )
				{
					ret[i][j][k] = new Viewport();
				}
			}
		}

		return ret;
	}
}
