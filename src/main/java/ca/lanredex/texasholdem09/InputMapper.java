/*
 * Switches the application's key bindings by passing key codes to FlApplication.MapKey for one of
 * three named modes. Each mode passes only the codes it lists, and an unrecognised mode value maps
 * nothing.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlApplication;

// ----------------------------------------------------------
// InputMapper
// public class InputMapper
// ----------------------------------------------------------
public class InputMapper
{
	public void destruct()
	{
	}


	public final static int mappingGeneral = 0;
	public final static int mappingInSplash = 1;
	public final static int mappingCheat = 2;
	
    // ----------------------------------------------------------
    // ChangeMapping
    // static public void ChangeMapping( int mapping )
    // ----------------------------------------------------------
    public static void ChangeMapping( int mapping )
    {
        FlApplication app = GameApp.Get();
        
        if( mapping == mappingGeneral )
        {
             // General mode binds seven codes; codes 22 and 13 both get the value 5, so two keys
             // share one target.
             app.MapKey( 25, 2 ); 
             app.MapKey( 19, 1 ); 
             app.MapKey( 22, 5 ); 
             app.MapKey( 21, 3 );
             app.MapKey( 23, 4 ); 
             app.MapKey( 13, 5 );
             app.MapKey( 14, 6 );
        }
        else if( mapping == mappingInSplash )
        {
             // Splash mode passes only codes 13 and 14, the last two of the general set, mapping
             // them to 0; the other general codes are not passed here.
             app.MapKey( 13, 0 );
             app.MapKey( 14, 0 );
        }
        else if (mapping == mappingCheat )
        {
             // Cheat mode maps each code from 17 to 26 to itself, ten calls in all.
             app.MapKey( 17, 17 );
             app.MapKey( 18, 18 );

             app.MapKey( 19, 19 );
             app.MapKey( 20, 20 );

             app.MapKey( 21, 21 );
             app.MapKey( 22, 22 );
             app.MapKey( 23, 23 );

             app.MapKey( 24, 24 );
             app.MapKey( 25, 25 );
             app.MapKey( 26, 26 );
        }
    }

    
    /**
     * Returns slots filled with new instances; the class has no instance state, since
     * ChangeMapping is static.
     */
    public static InputMapper[] InstArrayInputMapper(int size)
	{
		InputMapper[] temp = new InputMapper[size];
		for(int i = 0; i < size; i++)
			temp[i] = new InputMapper();
		return temp;
	}

	
	public static InputMapper[][] InstArrayInputMapper(int size0, int size1)
	{
		InputMapper[][] temp = new InputMapper[size0][];
		for(int i = 0; i < size0; i++)
		{
			temp[i] = new InputMapper[size1];
			for(int j = 0; j < size1; j++)
			{
				temp[i][j] = new InputMapper();
			}
		}
		return temp;
	}

	
	public static InputMapper[][][] InstArrayInputMapper(int size0, int size1, int size2)
	{
		InputMapper[][][] temp = new InputMapper[size0][][];
		for(int i = 0; i < size0; i++)
		{
			temp[i] = new InputMapper[size1][];
			for(int j = 0; j < size1; j++)
			{
				temp[i][j] = new InputMapper[size2];
				for(int k = 0; k < size2; k++)
				{
					temp[i][j][k] = new InputMapper();
				}
			}
		}
		return temp;
	}
}
