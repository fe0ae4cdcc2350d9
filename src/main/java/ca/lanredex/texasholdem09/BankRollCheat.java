/*
 * Sets the career bank roll to an exact amount when the cheat is activated, working only through
 * the shared career state that GameApp returns; destruct and Deactivate do nothing. Static helpers
 * build one-, two- or three-dimensional arrays in which every cell holds a new instance.
 */
package ca.lanredex.texasholdem09;

// The BankRollCheat that represents the cheat allowing to change the BankRoll
	public class BankRollCheat extends Cheat {
	
		public void destruct()
		{
		}

		public void Activate( int c )
		{
			CareerState state = GameApp.Get().GetCareerState();
			// Taking away the whole current balance brings it to zero, so the next line leaves it
			// equal to c; for example, 500 goes to 0 and then to 2000 when c is 2000.
			state.DecreaseBankRoll( state.GetBankRoll() );
			state.IncreaseBankRoll( c );
			
			// This reset runs after both changes, so it sees the final balance.
			state.ResetPreviousBankRoll();
		}

		public void Deactivate()
		{
		}
	
	
	public static BankRollCheat[] InstArrayBankRollCheat( int iLength1 )
	{
		BankRollCheat[] instance = new BankRollCheat[ iLength1 ];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BankRollCheat();
		
		return instance;
	}
	
	public static BankRollCheat[][] InstArrayBankRollCheat( int iLength1, int iLength2 )
	{
		BankRollCheat[][] instance = new BankRollCheat[ iLength1 ][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BankRollCheat[ iLength2 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				instance[ i1 ][ i2 ] = new BankRollCheat();
		
		return instance;
	}
	
	public static BankRollCheat[][][] InstArrayBankRollCheat( int iLength1, int iLength2, int iLength3 )
	{
		// Each level is allocated before the next one is filled, so no cell is left null.
		BankRollCheat[][][] instance = new BankRollCheat[ iLength1 ][][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BankRollCheat[ iLength2 ][];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2++ )
				instance[ i1 ][ i2 ] = new BankRollCheat[ iLength3 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				for ( int i3 = 0; i3 < iLength3; i3 ++ )
					instance[ i1 ][ i2 ][ i3 ] = new BankRollCheat();
		
		return instance;
	}
		
}
