package ca.lanredex.texasholdem09;

//The Boot process runs its states when the application is launched:
//- The states are kept in a stack, the state on top of the stack is the one being run.
//- It is the responsibility of each state to ensure to load any resource it needs (Process has no knowledge of Game data)

	public class BootAppProcess {
	//enum definitions
	public static final int stateInitializingLibrary     =   0;
	public static final int stateLoadingAccelerometerSkin=   1;
	public static final int stateLoadingHourglass        =   2;
	public static final int stateLoadingConsoleWindow    =   3;
	public static final int stateHandlingFiles           =   4;
	public static final int stateSettingLanguage         =   5;
	public static final int stateSettingMoreGames15      =   6;
	public static final int stateLaunchingFirstScene     =   7;
	public static final int stateTerminated				 =	 8;
	
	public static final int stateCount					 =   9;

	public int[] mStateStack;

	public int mStateStackTopIdx;
	
	public boolean mLoading;
	
	
	public BootAppProcess()
	{
		mStateStack = null;
		mStateStackTopIdx = -1;
		
		// Room for stateCount entries; pushing more than 9 runs past the array.
		mStateStack = new int[stateCount];

		// Build the stack: 1st state to execute is at top of stack.
		PushState(stateTerminated);
		PushState(stateLaunchingFirstScene);
		PushState(stateSettingMoreGames15);
		PushState(stateHandlingFiles);
		PushState(stateLoadingHourglass);
	}

	public void destruct()
	{
		mStateStack = null;
	}
	
	// Recurrent entry point for the process
	// Return true if process is terminated, false if something still to do!
	public boolean OnTime()
	{
		GameApp pApp = GameApp.Get();

		int eCurrentState = GetState();

		switch (eCurrentState)
		{
		case stateLoadingHourglass:
			{
				Hourglass pHourglass = pApp.GetHourglass();
				// The flag makes Load run once per state, and every pop clears it so the next
				// state starts its own load.
				if (mLoading == false)
				{
					pHourglass.Load();
					mLoading = true;
				}
				if (pHourglass.IsLoaded())
				{
					pHourglass.SetVisible(true);

					eCurrentState = PopStateAndResetLoadingFlag();
				}
			}
			break;

		case stateHandlingFiles:	
			{
				FileManager pFileManager = pApp.GetFileManager();
				int eResult = pFileManager.OnLoad();
				// Any other result leaves this state on top so it is retried on the next call.
				if ( ( eResult == 3 ) || ( eResult == 2 ) )
				{
					eCurrentState = PopStateAndResetLoadingFlag();
				}
				break;
			}
		}

		// These are ifs, not cases, so a state reached by a pop above runs in the same call; e.g.
		// once files finish, the more games load starts at once.
		if (eCurrentState == stateSettingMoreGames15)
		{
			MoreGames15 pMoreGames = pApp.GetMoreGames();
			if (mLoading == false)
			{
				pMoreGames.Load();
				mLoading = true;
			}
			if (pMoreGames.IsLoaded())
			{
				pMoreGames.Initialize();
				eCurrentState = PopStateAndResetLoadingFlag();
			}
		}
		
		// Runs once and pops straight away, so this same call returns true.
		if (eCurrentState == stateLaunchingFirstScene)
			{
				// Execute the command to display the first scene
				pApp.GetCommandHandler().Execute(-89);
				
				// The last Process state has been reached, so the Boot Process is terminated
				eCurrentState = PopStateAndResetLoadingFlag();
			}
		
		// terminated is never popped, so later calls keep returning true.
		boolean isFinished = (eCurrentState == stateTerminated);
		
		return isFinished;
	}

	public int GetState()
	{
		return mStateStack[mStateStackTopIdx];
	}
	
	public void PushState(int index)
	{
		mStateStackTopIdx++;
		mStateStack[mStateStackTopIdx] = index;
	}
	
	public int PopStateAndResetLoadingFlag()
	{
		mLoading = false;
		// Popping the bottom entry would leave the index at -1; only terminated sits there and it
		// is never popped.
		mStateStackTopIdx--;
		return GetState();
	}
	
	
	
	
	public static BootAppProcess[] InstArrayBootAppProcess( int iLength1 )
	{
		BootAppProcess[] instance = new BootAppProcess[ iLength1 ];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BootAppProcess();
		
		return instance;
	}
	
	public static BootAppProcess[][] InstArrayBootAppProcess( int iLength1, int iLength2 )
	{
		BootAppProcess[][] instance = new BootAppProcess[ iLength1 ][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BootAppProcess[ iLength2 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				instance[ i1 ][ i2 ] = new BootAppProcess();
		
		return instance;
	}
	
	public static BootAppProcess[][][] InstArrayBootAppProcess( int iLength1, int iLength2, int iLength3 )
	{
		BootAppProcess[][][] instance = new BootAppProcess[ iLength1 ][][];
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			instance[ i1 ] = new BootAppProcess[ iLength2 ][];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2++ )
				instance[ i1 ][ i2 ] = new BootAppProcess[ iLength3 ];
		
		for ( int i1 = 0; i1 < iLength1; i1 ++ )
			for ( int i2 = 0; i2 < iLength2; i2 ++ )
				for ( int i3 = 0; i3 < iLength3; i3 ++ )
					instance[ i1 ][ i2 ][ i3 ] = new BootAppProcess();
		
		return instance;
	}

}
