/*
 * Wraps a Selection widget used as a softkey. Initialize attaches the widget, and each command
 * change then enables and shows the key, or disables and hides it, together. Caption text goes to
 * the widget's first child, which is cast to Text. SetPushed is the only method that checks for a
 * missing widget, so the others need Initialize to have run and Uninitialize not to have run
 * since.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Text;

/*
 * public class Softkey:
 *  - It is used to represent a Softkey.
 */
public class Softkey
{
    /**
     * Null before Initialize and after Uninitialize.
     */
    public Selection 	mSoftkey;
           
    /*
     * Softkey Command Types
     */
    public static final int typeUndefined	= 0x0;
    /**
     * Command values that SetCommand accepts; typeUndefined (0) is the one that disables the key.
     */
    public static final int typeSelect	= 13;
    public static final int typeClear	= 14;
    
    /**
     * Caption indexes 0 to 6, with captionCount (7) one past the last; undefinedCaption (8) lies
     * outside that range.
     */
    public static final int emptyCaption = 0;
    public static final int selectCaption = 1;
    public static final int skipCaption = 2;
    public static final int pauseCaption = 3;
    public static final int backCaption = 4;
    public static final int okCaption = 5;
    public static final int doneCaption = 6;
    public static final int captionCount = 7;
    
    public static final int undefinedCaption = 8;
    
    public void destruct()
    {
    }
    
    public void Initialize( int command, Selection softkey )
    {
        mSoftkey = softkey;
    }
    
    public void Uninitialize()
    {
        mSoftkey = null;
    }
    
    /*
     * public void SetEnabled( boolean newEnabled ):
     *  - Enable/Disable the Softkey.
     */
    public void SetEnabled( boolean newEnabled )
    {
        // Enabled state and visibility always move together, so a disabled key is also hidden.
        mSoftkey.SetEnabledState( newEnabled );
        mSoftkey.SetVisible( newEnabled );
    }
    
    public void SetPushed( boolean newPushed )
    {
        // The pushed state changes only when a widget is attached and enabled, so a disabled or
        // hidden key never shows as pushed.
        if( ( mSoftkey != null ) && mSoftkey.GetEnabledState() )
        {
            mSoftkey.SetPushedState( newPushed );
        }
    }
    
    public void SetCommand( int newCommand )
    {
        // Command 0 disables and hides the key, and any other value enables it; this happens
        // before the command is stored.
        boolean isenabled = ( newCommand != 0 );
        SetEnabled( isenabled );
        // The byte cast keeps only the low 8 bits with sign extension, so 13 and 14 are stored
        // unchanged but 200 would become -56.
        mSoftkey.SetCommand( (short)(byte)newCommand );
    }
    
    public void SetCaption( FlString caption )
    {
        GetSoftkeyTextField().SetCaption( caption );
    }

    public int GetCommand()
    {
        return mSoftkey.GetCommand();
    }

    public Text GetSoftkeyTextField()
    {
        // Child 0 of the widget must be a Text; anything else makes this cast throw
        // ClassCastException.
        return (Text)mSoftkey.GetChild( 0 );
    }
    
    public static Softkey [] InstArraySoftkey(int size0)
    {
        Softkey[] result = new Softkey[size0];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new Softkey();
        }
        return result;
    }
    
    public static Softkey [][]InstArraySoftkey(int size0, int size1)
    {
        Softkey[][] result = new Softkey[size0][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new Softkey[size1];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new Softkey();
            }
        }
        return result;
    }
    
    public static Softkey [][][]InstArraySoftkey(int size0, int size1, int size2)
    {
        Softkey[][][] result = new Softkey[size0][][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new Softkey[size1][];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new Softkey[size2];
                for(int i2 = 0; i2 < size2; ++ i2)
                {
                    result[i0][i1][i2] = new Softkey();
                }
            }
        }
        return result;
    }

}
