/*
 * Debug cheat that, when activated, passes the chosen selection value to one of the MoreGames15
 * configuration setters picked by the cheat's id, then runs command -86 so the change shows at
 * once.
 */
package ca.lanredex.texasholdem09;

public class MoreGames15Cheat extends Cheat {
	//>>> Operations
	public void destruct() {
		// empty destructor body.
	}
	
	/**
	 * Builds an array filled with new instances; the two- and three-dimensional overloads call
	 * this one for each row, so no slot is left null.
	 */
	public static MoreGames15Cheat[] InstArrayMoreGames15Cheat(int length) { MoreGames15Cheat[] res = new MoreGames15Cheat[length]; for(int __i = 0; __i < length; ++__i) { res[__i] = new MoreGames15Cheat(); } return res; }
    public static MoreGames15Cheat[][] InstArrayMoreGames15Cheat(int length, int length2) { MoreGames15Cheat[][] res = new MoreGames15Cheat[length][]; for(int __i = 0; __i < length; ++__i) { res[__i] = InstArrayMoreGames15Cheat(length2); } return res; }
    public static MoreGames15Cheat[][][] InstArrayMoreGames15Cheat(int length, int length2, int length3) { MoreGames15Cheat[][][] res = new MoreGames15Cheat[length][][]; for(int __i = 0; __i < length; ++__i) { res[__i] = InstArrayMoreGames15Cheat(length2, length3); } return res; }
	
	/*override*/ public void Activate(int selection)
	{
		int id = GetId();
		
		GameApp app = GameApp.Get();
		MoreGames15 moreGames = app.GetMoreGames();
		
		// Ids 6 to 9 pass the selection value on and id 10 ignores it. Any other id changes
		// nothing, but the command below still runs.
		if (id == 6)
		{
			moreGames.SetImplementation(selection);
		}
		else if (id == 7)
		{
			moreGames.SetBuyUriConfiguration(selection);
		}
		else if (id == 8)
		{
			moreGames.SetCatUriConfiguration(selection);
		}
		else if (id == 9)
		{
			moreGames.SetConfiguredProductCount(selection);
		}
		else if (id == 10)
		{
			moreGames.SwapConfiguredProductPosition();
		}
		
		// reload the more games menu
		app.GetCommandHandler().Execute(-86);
	}
	
	/*override*/ public void Deactivate()
	{
		
	}

}
