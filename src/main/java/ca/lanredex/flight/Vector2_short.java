/*
 * A two-component vector of 16-bit integers, kept in a two-element array, x at index 0 and y at
 * index 1. The *Assign methods change this vector in place and return it for chaining, while Add,
 * Sub, Mul, Div and Neg leave it unchanged and return a new instance. Each result is narrowed back
 * to short, so a value outside -32768..32767 wraps instead of failing. OnSerialize passes each
 * component through a Package and stores back what it returns.
 */
package ca.lanredex.flight;

public class Vector2_short
{
    /**
     * Both type constants hold the same value, TypeNumbers.NBR_39.
     */
    public static final byte                typeNumber = TypeNumbers.NBR_39;
    public static final byte                typeID = TypeNumbers.NBR_39;
    public static final boolean             supportsDynamicSerialization = false;


    /**
     * Plain cast: the inPlace argument is ignored, and a non-Vector2_short x throws
     * ClassCastException.
     */
    public static Vector2_short Cast(Object x,   Vector2_short    inPlace)
    { return (((Vector2_short)x)); };	    
    
    
    public Vector2_short()
    {        
        mData = new short[2];
    }                    


    public Vector2_short(final short x, final short y)
    {
        mData           = new short[2];
        mData[0]        = x;
        mData[1]        = y;
    }


    /**
     * Copies the values into a new array, so the copy and the original never share storage.
     */
    public Vector2_short(final Vector2_short other)
    {
        mData           = new short[2];
        mData[0]        = other.mData[0];
        mData[1]        = other.mData[1];
    }    
    

    /**
     * Writes into the existing array rather than adopting other's, so any holder of this mData
     * sees the change.
     */
    public Vector2_short Assign(final Vector2_short other)
    {
        mData[0] = other.mData[0];
        mData[1] = other.mData[1];
        return this;
    }    


    /**
     * Compound assignment narrows to short without a cast, so 200 * 200 = 40000 wraps to -25536.
     */
    public Vector2_short MulAssign(final short val)
    {
        mData[0] *= val;
        mData[1] *= val;
        return this;
    }


    public Vector2_short AddAssign(final Vector2_short vVec)
    {
        mData[0] += vVec.mData[0];
        mData[1] += vVec.mData[1];
        return this;
    }


    public Vector2_short SubAssign(final Vector2_short vVec)
    {
        mData[0] -= vVec.mData[0];
        mData[1] -= vVec.mData[1];
        return this;
    }


    public Vector2_short Neg()
    {
        // Negating -32768 gives 32768, which narrows back to -32768.
        return new Vector2_short((short)-mData[0], (short)-mData[1]);
    }


    public short GetX()
    {
        return mData[0];
    }


    public short GetY()
    {
        return mData[1];
    }



    public void SetX( final short val )
    {
        this.mData[0] = val;
    }


    public void SetY( final short val )
    {
        this.mData[1] = val;
    }


    public void OffsetX( short val )
    {
        mData[0] += val;
    }

    public void OffsetY( short val )
    {
        mData[1] += val;
    }

    public void OnSerialize( final Package p )
    {
        // The returned int is narrowed and replaces the component, x before y.
        mData[0] = (short)p.SerializeIntrinsic(mData[0]);
        mData[1] = (short)p.SerializeIntrinsic(mData[1]);
    }

    /**
     * Takes a Vector2_short, so it overloads rather than overrides Object.equals, and a null other
     * throws NullPointerException.
     */
    public boolean Equals( final Vector2_short other )
    {
        return ( mData[0] == other.mData[0]) && ( mData[1] == other.mData[1] );
    }

    /**
     * Adds the same scalar to both components: (3, 5) + 2 gives (5, 7).
     */
    public Vector2_short Add( final short val) 
    { 
        return new Vector2_short((short)(mData[0] + val), (short)(mData[1] + val));
    }

    public Vector2_short Sub( final short val) 
    { 
        return new Vector2_short((short)(mData[0] - val), (short)(mData[1] - val));
    }

    public Vector2_short Add( final Vector2_short other) 
    { 
        return new Vector2_short((short)(mData[0] + other.mData[0]), (short)(mData[1] + other.mData[1]));
    }

    public Vector2_short Sub( final Vector2_short other) 
    { 
        return new Vector2_short((short)(mData[0] - other.mData[0]), (short)(mData[1] - other.mData[1]));
    }

    public Vector2_short Mul( short val)
    {
        return new Vector2_short((short)(mData[0] * val), (short)(mData[1] * val));
    }

    public Vector2_short Div( short val )
    {
        // Integer division truncates toward zero, so (7, -7) / 2 gives (3, -3), and val 0 throws
        // ArithmeticException.
        return new Vector2_short((short)(mData[0] / val), (short)(mData[1] / val));
    }



    public short CrossProduct( final Vector2_short vVec )
    {
        // The z component of the 3D cross product, computed in int before narrowing: (1, 2) x (3,
        // 4) = 1*4 - 2*3 = -2.
        return (short)(mData[0] * vVec.mData[1] - mData[1] * vVec.mData[0]);
    }


    public short DotProduct( final Vector2_short vVec )
    {
        // Computed in int and then narrowed: (1, 2) . (3, 4) = 3 + 8 = 11.
        return (short)(mData[0] * vVec.mData[0] + mData[1] * vVec.mData[1]);
    }

    /**
     * Public and reached directly by other instances, so any replacement array must still have at
     * least two elements.
     */
    public short[]                mData;
    
    // Instancing functions    
    public static Vector2_short[] InstArrayVector2_short( int len )
    {
        // A plain new Vector2_short[len] holds nulls; the loop gives every slot its own vector,
        // and a negative len throws NegativeArraySizeException.
        Vector2_short[]   array = new Vector2_short[len];
        
        for( int i = 0; i < len; ++i )
        {
            array[i] = new Vector2_short();
        }    
            
        return array;
    }


    public static Vector2_short[][] InstArrayVector2_short( int len, int len1 )
    {
        Vector2_short[][]   array = new Vector2_short[len][];
        int             i = 0;
        int             j = 0;
        
        for( i = 0; i < len; ++i )
        {
            array[i] = new Vector2_short[len1];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new Vector2_short();
            }
        }    

        return array;
    }


    public static Vector2_short[][][] InstArrayVector2_short( int len, int len1, int len2 )
    {
        Vector2_short[][][]  array = new Vector2_short[len][][];
        int              i = 0;
        int              j = 0;
        int              k = 0;

        for( i = 0; i < len; ++i )
        {
            array[i] = new Vector2_short[len1][];
            for ( j = 0; j < len1; ++j )
            {
                array[i][j] = new Vector2_short[len2];
                for ( k = 0; k < len2; ++k )
                {
                    array[i][j][k] = new Vector2_short();
                }
            }         
        }    

        return array;
    }

} // class Vector2_short
