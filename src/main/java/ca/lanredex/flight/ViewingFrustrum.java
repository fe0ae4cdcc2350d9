package ca.lanredex.flight;

/**
 * Six half spaces indexed front to bottom. Each mask is 1 shifted left by the matching index, for
 * example right = 3 and rightMask = 0x08.
 */
public class ViewingFrustrum
{
    /** An index of the camera's front clipping plane in the halfSpaces array. */
    public static final byte front = (byte)0;
    /** An index of the camera's back clipping plane in the halfSpaces array. */
    public static final byte back  = (byte)1;
    /** An index of the camera's left clipping plane in the halfSpaces array. */
    public static final byte left  = (byte)2;
    /** An index of the camera's right clipping plane in the halfSpaces array. */
    public static final byte right = (byte)3;
    /** An index of the camera's top clipping plane in the halfSpaces array. */
    public static final byte top   = (byte)4;
    /** An index of the camera's bottom clipping plane in the halfSpaces array. */
    public static final byte bottom= (byte)5;
        
    /** A bitmask corresponding to the camera's front clipping plane. */
    public static final byte frontMask = (byte)0x01;
    /** A bitmask corresponding to the camera's back clipping plane. */
    public static final byte backMask  = (byte)0x02;
    /** A bitmask corresponding to the camera's left clipping plane. */
    public static final byte leftMask  = (byte)0x04;
    /** A bitmask corresponding to the camera's right clipping plane. */
    public static final byte rightMask = (byte)0x08;
    /** A bitmask corresponding to the camera's top clipping plane. */
    public static final byte topMask   = (byte)0x10;
    /** A bitmask corresponding to the camera's bottom clipping plane. */
    public static final byte bottomMask= (byte)0x20; 
    
    /** The array of six half spaces that form the frustum. */
    public HalfSpace[]       halfSpaces;


    /**
     * inPlace is ignored. A null x returns null; any other type throws ClassCastException.
     */
    public static ViewingFrustrum Cast(Object x,   ViewingFrustrum     inPlace)
    { return (((ViewingFrustrum)x)); };        

    /**
     * Writes and reads nothing, so the planes are not carried through serialization.
     */
    public void OnSerialize( final Package p )
    {        
    }    


    /**
     * The frustum owns its six HalfSpace objects; Init and Assign overwrite their contents instead
     * of replacing them.
     */
    public ViewingFrustrum()
    {
        halfSpaces = HalfSpace.InstArrayHalfSpace( 6 );
    }

        
    /**
     * Copies plane values, so later changes to other do not reach this frustum.
     */
    public ViewingFrustrum( final ViewingFrustrum other )        
    {
        halfSpaces = HalfSpace.InstArrayHalfSpace( 6 );
        Init(other.halfSpaces[(byte)0], other.halfSpaces[(byte)1], other.halfSpaces[(byte)2], 
            other.halfSpaces[(byte)3], other.halfSpaces[(byte)4], other.halfSpaces[(byte)5]);
    }


    public ViewingFrustrum(final HalfSpace front, final HalfSpace back, final HalfSpace left, final HalfSpace right,
                            final HalfSpace top, final HalfSpace bottom)
    {
        halfSpaces = HalfSpace.InstArrayHalfSpace( 6 );
        Init(front, back, left, right, top, bottom);
    }


    /**
     * Values are copied through Assign, so the passed objects are not kept. Order follows the
     * index constants front (0) to bottom (5).
     */
    public void Init(final HalfSpace front, final HalfSpace back, final HalfSpace left, final HalfSpace right,
                     final HalfSpace top, final HalfSpace bottom)
    {
        halfSpaces[(byte)0].Assign(front);
        halfSpaces[(byte)1].Assign(back);
        halfSpaces[(byte)2].Assign(left);
        halfSpaces[(byte)3].Assign(right);
        halfSpaces[(byte)4].Assign(top);
        halfSpaces[(byte)5].Assign(bottom);
    }


    public HalfSpace Front()
    {
        return halfSpaces[(byte)0];
    }


    public HalfSpace Back()
    {
        return halfSpaces[(byte)1];
    }


    public HalfSpace Left()
    {
        return halfSpaces[(byte)2];
    }


    public HalfSpace Right()
    {
        return halfSpaces[(byte)3];
    }


    public HalfSpace Top()
    {
        return halfSpaces[(byte)4];
    }

    public HalfSpace Bottom()
    {
        return halfSpaces[(byte)5];
    }

    /**
     * Tests only the planes whose bits are set in intersectingSides. Returns the mask of those
     * still intersecting, or 0x40, a bit outside all six masks, as soon as the box is wholly
     * outside one plane. Any other result clears that side's bit. Example: input 0x05, front
     * reports 1 and left reports 0, giving 0x04. An input of 0 tests nothing and returns 0.
     */
    public byte AttemptToExcludeIntersectingPlanes(final byte intersectingSides, final Box3 box) 
    {
        byte       outsideSides    = 0;
        byte       sidesToTest = 1;
        byte       side            = 0;
        // The shift reaches only 0x20 for the last side, so sidesToTest stays within a positive
        // byte.
        for(side = 0; side < 6; ++side, sidesToTest <<= (byte)1)
        {
            if(0 != (sidesToTest & intersectingSides))
            {
                final byte sidePosition = halfSpaces[side].WhichSideOfPlane(box);
                if(sidePosition == 0) // If intersecting...
                {
                    outsideSides |= sidesToTest;
                }
                else if(sidePosition == -1) // outside
                {
                    return (byte)0x40; // code for not visible
                }
            }
        }
        return outsideSides;
    }


    /**
     * Same masks and 0x40 result as the Box3 overload; eps is passed through to each plane test.
     */
    public byte AttemptToExcludeIntersectingPlanes(final byte intersectingSides, final Box3 box, final F32 eps) 
    {
        byte       outsideSides    = 0;
        byte       sidesToTest = 1;
        byte       side            = 0;
        for(side = 0; side < 6; ++side, sidesToTest <<= 1)
        {
            if(0 != (sidesToTest & intersectingSides))
            {
                final byte sidePosition = halfSpaces[side].WhichSideOfPlane(box, eps);
                if(sidePosition == 0) // If intersecting...
                {
                    outsideSides |= sidesToTest;
                }
                else if(sidePosition == -1) // outside
                {
                    return (byte)0x40; // code for not visible
                }
            }
        }
        return outsideSides;
    }

    /**
     * Same masks and 0x40 result as the Box3 overload, applied to a sphere.
     */
    public byte AttemptToExcludeIntersectingPlanes(final byte intersectingSides, final Sphere sphere) 
    {
        byte       outsideSides    = 0;
        byte       sidesToTest = 1;
        byte       side            = 0;
        for(side = 0; side < 6; ++side, sidesToTest <<= 1)
        {
            if(0 != (sidesToTest & intersectingSides))
            {
                final byte sidePosition = halfSpaces[side].WhichSideOfPlane(sphere);
                if(sidePosition == 0) // If intersecting...
                {
                    outsideSides |= sidesToTest;
                }
                else if(sidePosition == -1) // outside
                {
                    return (byte)0x40; // code for not visible
                }
            }
        }
        return outsideSides;
    }

    /**
        Assignment operator
    */
    public ViewingFrustrum Assign(final ViewingFrustrum rhs)
    {
        int                 side = 0;
        
        for(side = 0; side < 6; ++side)
        {
            halfSpaces[side].Assign(rhs.halfSpaces[side]);
        }
        return this;
    }

            
    // Instancing functions    
    public static ViewingFrustrum[] InstArrayViewingFrustrum( int len )
    {
        ViewingFrustrum[]   array = new ViewingFrustrum[len];
        int             i = 0;
        
        for( i = 0; i < len; ++i )
        {
            // Each element gets its own six half spaces.
            array[i] = new ViewingFrustrum();
        }    

        return array;
    }


    public static ViewingFrustrum[][] InstArrayViewingFrustrum( int len, int len1 )
    {
        ViewingFrustrum[][]   array = new ViewingFrustrum[len][];
        int             i = 0;
        int             j = 0;
        
        for( i = 0; i < len; ++i )
        {
            array[i] = new ViewingFrustrum[len1];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new ViewingFrustrum();
            }
        }    

        return array;
    }


    public static ViewingFrustrum[][][] InstArrayViewingFrustrum( int len, int len1, int len2 )
    {
        ViewingFrustrum[][][]  array = new ViewingFrustrum[len][][];
        int              i = 0;
        int              j = 0;
        int              k = 0;

        for( i = 0; i < len; ++i )
        {
            array[i] = new ViewingFrustrum[len1][];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new ViewingFrustrum[len2];
                for ( k = 0; k < len2; ++k )
                {
                    array[i][j][k] = new ViewingFrustrum();
                }
            }         
        }    

        return array;
    }

} // class ViewingFrustrum
