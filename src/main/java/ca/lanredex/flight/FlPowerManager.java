/*
 * Reports a fixed battery state: not supported, level 100, not charging and never idle. It maps
 * the battery level to a color in five bands, and keeps a backlight level that starts at 100 and
 * is set and read without checks. One shared manager is stored in FrameworkGlobals and created on
 * the first GetInstance call. The static array factories instead build separate managers that are
 * not that shared one.
 */
package ca.lanredex.flight;

	public class FlPowerManager 
	{
		public boolean GetBatteryStateSupported() 
		{
			return false;
		}
		
		public int GetBatteryLevel() 
		{
			return 100;
		}
		
		public FlColor GetBatteryColor() 
		{
			int monbatlevel = GetBatteryLevel();
			
			// Bands are 20 wide and tested from the lowest up. A level of 19 picks the first band,
			// 20 to 39 the second, and 80 or more the last. The 100 from GetBatteryLevel therefore
			// always lands in the last band.
			if (monbatlevel < 20) 
			{
				return FlColor.Red();
			} 
			else if (monbatlevel >= 20 && monbatlevel < 40) 
			{
				return new FlColor(255, 165, 0);
			} 
			else if (monbatlevel >= 40 && monbatlevel < 60) 
			{
				return FlColor.Yellow();
			} 
			else if (monbatlevel >= 60 && monbatlevel < 80) 
			{		    	
				return new FlColor(173, 255, 47);
			} 
			else 
			{
				return new FlColor(0, 128, 0);
			}
		}
		
		public boolean IsBatteryCharging() 
		{
			return false;
		}
		
		public void SetBackLightLevel(int level) 
		{
			// Any int is stored and later returned unchanged by GetBackLightLevel.
			mBackLightLevel = level;
		}
		
		public int GetBackLightLevel() 
		{
			return mBackLightLevel;
		}
		
		public void SetIdleTimes(int monDimIdleTime, int monBackLightIdleTime) 
		{
			//not yet handled
		}
		
		public boolean IsIdle() 
		{
			return false;
		}
		
		public static FlPowerManager GetInstance() 
		{
			FrameworkGlobals mFrameworkGlobals = FrameworkGlobals.GetInstance();
			// The first call stores a new manager in the globals, and later calls return that
			// stored object. A backlight level set through it is therefore seen by every caller of
			// GetInstance.
			if (mFrameworkGlobals.mFlPowerManager == null)
			{
				mFrameworkGlobals.mFlPowerManager = new FlPowerManager();
			}
			return mFrameworkGlobals.mFlPowerManager;
		}
		
		public void destruct() 
		{
		}
		
		public int    mBackLightLevel = 100;
		
		public static FlPowerManager[] InstArrayFlPowerManager(int s1) 
		{
			FlPowerManager[] obj = new FlPowerManager[s1];
			for (int i0 = 0; i0 < s1; i0++) 
			{
				obj[i0] = new FlPowerManager();
			}
			return obj;
		}
	
		public static FlPowerManager[][] InstArrayFlPowerManager(int s1, int s2) 
		{
			FlPowerManager[][] obj = new FlPowerManager[s1][];
			for (int i0 = 0; i0 < s1; i0++) 
			{
				obj[i0] = InstArrayFlPowerManager(s2);
			}
			return obj;
		}
	
		public static FlPowerManager[][][] InstArrayFlPowerManager(int s1, int s2, int s3) 
		{
			FlPowerManager[][][] obj = new FlPowerManager[s1][][];
			for (int i0 = 0; i0 < s1; i0++) 
			{
				obj[i0] = InstArrayFlPowerManager(s2, s3);
			}
			return obj;
		}
}
