/*
 * Top-level application object. It seeds the random generator, builds and initializes a
 * GameAppImpl, and then drives that impl's boot process from the global time callback until the
 * boot finishes. The static Get casts the framework instance back to GameApp, and the getters hand
 * out the services held by mImpl. Quit saves before exiting, and SaveGame issues a command through
 * the command handler before the FileManager writes the main save file.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlApplication;
import ca.lanredex.flight.FlMath;
import ca.lanredex.flight.FlMoreGames;

public class GameApp extends FlApplication {
	
    public GameApp() {
    	// Seeding comes first, so any FlMath.Random call made while GameAppImpl initializes
    	// already uses the time-based seed.
    	InitializeRandomSeed();
        mImpl = new GameAppImpl();
        mImpl.Initialize();
        InputMapper.ChangeMapping(0);       
        // Registration comes after mImpl is built, because OnTime reads mImpl.mBootProcess.
        RegisterInGlobalTime();
    }

    public void destruct(){
    	UnRegisterInGlobalTime();
    	mImpl = null;
    }
    
    public boolean OnMsg(Component source_, int commandID, int param) {
		boolean handled = false;
		// Only the quit command is handled; every other id returns false.
		switch (commandID) {
		case -56:
			// quit application
			Quit();
			handled = true;
			break;
		}

		return handled;
	}
    
    public void OnTime(int elapsed, int elapsedUnWarped) {
    	// Boot process
        if (mImpl.mBootProcess.OnTime()) {
        	UnRegisterInGlobalTime();
            mImpl.mBootProcess = null;
        }
    }

    public void Suspend(){
		mImpl.mCommandHandler.Execute(-67);
	}
    public void Resume(){
	}

    public void SaveGame(){
    	// The command runs before OnSave, so whatever it stores in the segment buffers goes into
    	// this save. OnSave writes only if some segment changed.
    	mImpl.mCommandHandler.Execute(-66);
	// persist application states
	    GameApp.Get().GetFileManager().OnSave();
	}
	
    public void Reset(){

    	// The writes below only fill the main file's segment buffers; nothing reaches disk until
    	// the next SaveGame.
    	mImpl.Reset();
		GameApp.Get().GetFileManager().WriteObject(FileManager.idGameSettings);
		GetFileManager().WriteApplicationObjects();
	}

    public void Quit() {
        TakeFocus();
    	SaveGame();
        Exit();
    }
  
    // Game-specific services made globally accessible
    public static GameApp Get() {
        // The cast assumes the framework instance is a GameApp; any other FlApplication would
        // throw ClassCastException.
        return (GameApp)GetInstance();
    }

	public Settings               GetSettings()       { return mImpl.mSettings; }
	public Hourglass              GetHourglass()      { return mImpl.mHourglass; }
	public MediaPlayer GetMediaPlayer()    { return mImpl.mMediaPlayer; }
	public GameLibrary            GetLibrary()        { return mImpl.mGameLibrary; }
	
	public FileManager     GetFileManager() {
		return mImpl.mFileManager;
	}
	
	public FlMoreGames                GetFlMoreGamesInstance() {
		return mImpl.mFlMoreGamesInstance;
		}	
	
	public CareerState            GetCareerState()    { return mImpl.mCareerState; }
	public Statistics             GetStatistics()     { return mImpl.mStatistics; }
	public GameFactory            GetGameFactory()    { return mImpl.mGameFactory; }
	public GameSettings           GetGameSettings()   { return mImpl.mGameSettings; }
	public PopupManager           GetPopupManager()   { return mImpl.mPopupManager; }
	public TutorialManager        GetTutorialManager(){ return mImpl.mTutorialManager; }
	public GameMenuSettings        GetGameMenuSettings(){ return mImpl.mGameMenuSettings; }
	public CommandHandler         GetCommandHandler() {return mImpl.mCommandHandler; }
	/**
	 * True until OnTime drops the finished boot process.
	 */
	public boolean		           IsBooting() { return mImpl.mBootProcess != null; }
	public CheatActivationController        GetCheatActivationController() {return mImpl.mCheatActivationController; }
	public CheatContainer        GetCheatContainer() {return mImpl.mCheatContainer;}
	public MoreGames15                     GetMoreGames() {return mImpl.mMoreGames15;}
	

	public int InitializeRandomSeed() {
		// Real time is narrowed to int, which keeps its low 32 bits, and the seed is also returned
		// to the caller.
		int v = (int) GetRealTime();
		FlMath.Seed( v );
		return v;
	} // InitializeRandomSeed

	 public static GameApp[] InstArrayGameApp( int arraySize ) {
	     GameApp[] outputArray = new GameApp[ arraySize ];
	     for( int i = 0; i < arraySize; ++i ) {
	         // Each element runs the full constructor, so each one seeds the generator, builds its
	         // own GameAppImpl and registers for time callbacks.
	         outputArray[ i ] = new GameApp();
	     }
	     return outputArray;
	 }

	 // ///////////////////////////////////////////////////////////////////////////
	 // A R R A Y _ 2 D
	 // ///////////////////////////////////////////////////////////////////////////
	 public static GameApp[][] InstArrayGameApp( int xArraySize, int yArraySize ) {
	     GameApp[][] outputArray = new GameApp[ xArraySize ][];
	      for( int x = 0; x < xArraySize; ++x ) {
	          outputArray[x] = new GameApp[ yArraySize ];
	         for( int y = 0; y < yArraySize; ++y ) {
	                     outputArray[x][y] = new GameApp();
	         }
	     }
	     return outputArray;
	 }

	 // ///////////////////////////////////////////////////////////////////////////
	 // A R R A Y _ 3 D
	 // ///////////////////////////////////////////////////////////////////////////
	 public static GameApp[][][] InstArrayGameApp( int xArraySize, int yArraySize, int zArraySize ) {
	         GameApp[][][] outputArray = new GameApp[ xArraySize ][][];
	     for( int x = 0; x < xArraySize; ++x ) {
	             outputArray[x] = new GameApp[ yArraySize ][];  
	             for( int y = 0; y < yArraySize; ++y ) {
	                 outputArray[x][y] = new GameApp[ zArraySize ];
	                 for( int z = 0; z < zArraySize; ++z ) {
	                     outputArray[x][y][z] = new GameApp();
	                 }
	             }
	         }
	         return outputArray;
	     }
	 
    public GameAppImpl mImpl;
}
