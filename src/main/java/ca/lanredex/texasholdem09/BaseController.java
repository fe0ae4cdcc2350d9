/*
 * Base controller whose OnMsg reports every message as unhandled and whose OnTime and destruct do
 * nothing, so subclasses override only the hooks they need. Static helpers build filled arrays of
 * up to three dimensions.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;

public class BaseController
{
	/*virtual*/
	public void destruct()
	{

	}

	/*virtual*/
	public boolean OnMsg( Component component, int message, int msgParam )
	{
		// A false result tells the caller the message was not consumed.
		return false;
	}

	/*virtual*/
	public void OnTime( int time, int offset )
	{
		// do nothing
	}
	
	
	/**
	 * A length of 0 gives an empty array, and a negative length makes Java throw
	 * NegativeArraySizeException.
	 */
	public static BaseController[] InstArrayBaseController( int iLength1 )
	{
		BaseController[] instance = new BaseController[ iLength1 ];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BaseController();
		
		return instance;
	}
	
	/**
	 * For example, (2, 3) makes 2 rows of length 3 and then fills all 6 cells with new
	 * controllers.
	 */
	public static BaseController[][] InstArrayBaseController( int iLength1, int iLength2 )
	{
		BaseController[][] instance = new BaseController[ iLength1 ][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BaseController[ iLength2 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				instance[ i1 ][ i2 ] = new BaseController();
		
		return instance;
	}
	
	public static BaseController[][][] InstArrayBaseController( int iLength1, int iLength2, int iLength3 )
	{
		BaseController[][][] instance = new BaseController[ iLength1 ][][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BaseController[ iLength2 ][];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2++ )
				instance[ i1 ][ i2 ] = new BaseController[ iLength3 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				for ( int i3 = 0; i3 < iLength3; i3 ++ )
					instance[ i1 ][ i2 ][ i3 ] = new BaseController();
		
		return instance;
	}
}
