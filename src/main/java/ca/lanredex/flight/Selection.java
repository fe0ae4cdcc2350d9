/*
 * A viewport with enabled, selected and pushed flags, a hot key, a command ID and a component to
 * forward focus to. The state setters send messages to the object itself: -126 when enabled
 * changes, -127 when selected changes, -124 for a commuted selection, and -125 carrying
 * releasedState, pushedState or canceledState. Scroller reacts to -125 from its arrows and drives
 * them through SetPushedState, SetSelectedState and SetEnabledState. Disabling cancels a push,
 * deselects and gives up focus, and while disabled both pushing and selecting are ignored.
 */
package ca.lanredex.flight;

public class Selection extends Viewport
{        
	///////////////////  dynamic serializable object declarations  ///////////////////
	public static final byte	typeNumber					= (byte)	97; // 0x61
	public static final byte	typeID						= (byte)	97; // 0x61
	public static final boolean	supportsDynamicSerialization = true;
	
/******************************************************************************************/
	public static final byte	releasedState		  = (byte) 0;
	public static final byte	pushedState			  = (byte) 1;
	public static final byte	pushedRepeatState	  = (byte) 2;
	public static final byte	canceledState		  = (byte) 3;
/******************************************************************************************/
	public static final byte	unselectedState		  = (byte) 0;
	public static final byte	selectedState		  = (byte) 1;
/******************************************************************************************/
	public static final byte	disabledState		  = (byte) 0;
	public static final byte	enabledState		  = (byte) 1;
/******************************************************************************************/
	public  boolean	mEnabled;			// enabled state							(boolean)
	public  boolean	mSelected;			// selected state							(boolean)
	/**
	 * Defaults to -1; SetHotKey truncates to byte, so e.g. 200 is stored as -56.
	 */
	public  byte	mHotKey = -1;			// associated hot key						(byte)
	public  boolean	mPushed;			// currently pushed							(boolean)
	/**
	 * Plain storage here; nothing in this class reads it beyond GetCommand and OnSerialize.
	 */
	public  short		mCommand;			// command ID returned to handler			(short)
	public  Component	mForwardFocus;

	/*
	 * Dynamic cast operator
	 */	
	public static Selection		Cast(Object inTypedObj, Selection inDummy)
	{
		return (Selection) inTypedObj;
	}

	public byte	GetTypeID ()
	{
		return typeID;
	}

	public static Class AsClass ()
	{
		return null;
	}
	/*
	 * destructor
	 */
	public void destruct()
	{
	}
	
	public void SetSelectedState(boolean inSelected, boolean inAllowCommutation)
	{
		SetSelectedState(inSelected, inAllowCommutation, true);
	}

	public boolean GetSelectedState()
	{
		return mSelected;
	}	
	
	public void SetEnabledState(boolean inEnabled)
	{
		// Order matters: CancelPush and the deselect run while mEnabled is still true, because
		// SetSelectedState does nothing on a disabled selection.
		if (inEnabled != mEnabled)
		{
			if (!inEnabled)
			{
				// disabled implies unpushed and unselected
				CancelPush();
				SetSelectedState(false);
			}
			mEnabled = inEnabled;
			SendMsg(this, -126, inEnabled ? 1 : 0);

			// a disabled selection gives up the focus
			if (!mEnabled && DescendentOrSelfHasFocus())
			{
				TakeFocus();
			}
		}
	}

	public boolean GetEnabledState()
	{
		return mEnabled;
	}
	
	public void CancelPush()
	{
		// Unlike SetPushedState this ignores the enabled flag, which lets SetEnabledState cancel a
		// push while disabling.
		if (mPushed)
		{
			SetPushed(false);
			SendMsg(this, -125, canceledState);
		}
	}
	
	public void SetPushedState(boolean inPushed)
	{
		// No message while disabled or when already in the requested state, so repeated pushes
		// send -125 only once.
		if (GetEnabledState() && (inPushed != mPushed))
		{
			SetPushed(inPushed);
			SendMsg(this, -125, inPushed ? pushedState : releasedState);
		}
	}

	public boolean GetPushedState()
	{
		return mPushed;
	}

	public void SetHotKey(int inHotKey)
	{
		mHotKey = (byte) inHotKey;
	}
	
	public int GetHotKey()
	{
		return mHotKey;
	}
	
	public void SetCommand(short inCommand)
	{
		mCommand = inCommand;
	}
	
	public short GetCommand()
	{
		return mCommand;
	}

	// While enabled, the focus is passed on to the forward focus component.
	public void SetForwardFocus(Component inForward)
	{
		mForwardFocus = inForward;
	}

	public Component ForwardFocus()
	{
		// Returns itself when disabled or when no forward target is set.
		if (mEnabled && null != mForwardFocus) return mForwardFocus;
		else								   return this;
	}
	
	public void OnSerialize(Package inPackage)
	{
		super.OnSerialize(inPackage);
		// mSelected and mPushed are not serialized, so after reading they keep their current
		// values.
		mForwardFocus = Component.Cast(inPackage.SerializePointer((byte) 67, true, false), null);

		mEnabled = inPackage.SerializeIntrinsic(mEnabled);
		mHotKey = inPackage.SerializeIntrinsic(mHotKey);
		mCommand = inPackage.SerializeIntrinsic(mCommand);
	}
	
	public boolean OnDefaultMsg(Component inSender, int inMessage, int inParam)
	{
		// A key command with the custom key parameter pushes or releases this selection.
		
		if (inMessage >= -121 && inMessage <= -119 && inParam == 5)
		{
			// pushed or released?
			SetPushedState((-121 != inMessage));
			return true;
		}
		return super.OnDefaultMsg(inSender, inMessage, inParam);
	}
	
	////////////////////// Implementation ///////////////////////////
	public void SetSelectedState(boolean inSelected, boolean inAllowCommutation, boolean inSelectedFromForward)
	{
		if (GetEnabledState())
		{		
			// send selection changed state only if different
			if (inSelected != mSelected)
			{
				mSelected = inSelected;
				SendMsg(this, -127, inSelected ? 1 : 0);
			}

			// send selection changed only if selecting and commutative flag set
			if (inSelected && inAllowCommutation)
			{
				// selection changed has the parameter as the second arg
				SendMsg(this, -124, inSelectedFromForward ? 1 : 0);
			}
		}
	}

	public void SetPushed(boolean inPushed)
	{
		// Sets the flag without sending any message; SetPushedState and CancelPush send -125
		// themselves.
		mPushed = inPushed;
	}

	public void SetSelectedState( boolean inSelected )
	{
		SetSelectedState( inSelected, false );
	}
	
    /*
     * Array factory methods
     */		
    public static Selection[]	InstArraySelection(int len_)
    {
    	// Each element is a default Selection: disabled, unselected, not pushed, hot key -1.
    	Selection[] A = new Selection[len_];
        int i;
        for (i = 0; i < len_; ++i)
        {
            A[i] = new Selection();
        }
        return A;
    }

    public static Selection[][]	InstArraySelection(int len1_, int len2_)
    {
    	Selection[][] A = new Selection[len1_][];
        int i;
        for (i = 0; i < len1_; ++i)
        {
            A[i] = new Selection[len2_];
            int j;
            for (j = 0; j < len2_; ++j)
            {
                A[i][j] = new Selection();
            }
        }
        return A;
    }
	
    public static Selection[][][]	InstArraySelection(int len1_, int len2_, int len3_)
    {				
    	Selection[][][] A = new Selection[len1_][][];
        int i;
        for (i = 0; i < len1_; ++i)
        {
            A[i] = new Selection[len2_][];
            int j;
            for (j = 0; j < len2_; ++j)
            {
                A[i][j] = new Selection[len3_];
                int k;
                for (k = 0; k < len3_; ++k)
                {
                    A[i][j][k] = new Selection();
                }
            }
        }
        return A;
    }
}
