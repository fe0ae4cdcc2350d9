/*
 * Routes integer command values to scene navigation, popups, animation notifications, settings
 * toggles and save/resume/quit actions for the game, driving a SceneStack and a
 * SceneTransitionController. Execute passes each value through five handlers in a fixed order, and
 * the first one that returns true consumes it. Many handlers call Execute again with follow-up
 * commands, so one command can chain into several (for example save, then go to the main menu).
 * Navigation commands push or pop scenes on the stack and queue the resulting top scene with the
 * transition controller. Initialize must run before any Execute, because every handler reads the
 * two shared fields.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlBrowser;
import ca.lanredex.flight.FlString;

public class CommandHandler
{

	/**
	 * Public Members
	 */
	public SceneTransitionController mSceneTransitionController;
	public SceneStack mSceneStack;

	/**
	 * Public Methods
	 */
	// Destructor
	public void destruct()
	{
	}

	/**
	 * Stores the transition controller and scene stack that every later command reads; no handler
	 * checks them for null.
	 */
	public void Initialize(final SceneTransitionController hSceneTransitionController, SceneStack hSceneStack)
	{
		mSceneTransitionController = hSceneTransitionController;
		mSceneStack = hSceneStack;
	}

	public boolean Execute(int commandValue)
	{
		// Returns true when some handler consumed the command and false when none recognised it.
		return ExecuteImpl(commandValue);
	}

	public boolean ExecuteSlideShowCommand(int commandValue)
	{
		return false;
	}

	/**
	 * Navigation runs before application and popup handling, and its default branch tries
	 * CreateScene on any unmatched value, so a value that maps to a scene is never seen by the
	 * later handlers. For example, -97 fails interruption (not -67), animation (default), and
	 * navigation (CreateScene(-97) gives null), and is then handled by ExecuteApplicationCommand.
	 */
	public boolean ExecuteImpl(int commandValue)
	{
		// Do not change order for dispatching
		boolean rslt = ExecuteInterruptionCommand(commandValue);
		if(!rslt) rslt = ExecuteAnimationCommand(commandValue);
		if(!rslt) rslt = ExecuteNavigationCommand(commandValue);
		if(!rslt) rslt = ExecuteApplicationCommand(commandValue);
		if(!rslt) rslt = ExecutePopupCommand(commandValue);
		return rslt;
	}

	public boolean ExecuteAnimationCommand(int commandValue)
	{
		// With an empty stack this returns false for every value, so even the animation codes fall
		// through to the later handlers.
		BaseScene hCurrentScene = mSceneStack.GetTop();
		boolean rslt = (hCurrentScene != null);
		boolean popupRelatedAnimation = true;
		if(rslt)
		{
			// handle animation commands
			switch(commandValue)
			{
				case 13:
					hCurrentScene.OnCommand(commandValue);
					break;
	
				case -69:
					hCurrentScene.OnPopupShown();
					break;
	
				case -70:
					hCurrentScene.OnPopupHidden();
					break;
				case 10:
					break;
				default:
					popupRelatedAnimation = false;
					rslt = false;
			}
			// Runs for all four matched codes, including 10, which does nothing else; id 28 is the
			// id CreateScene gives GameScene, which makes the cast hold.
			if(rslt && popupRelatedAnimation)
			{
				// Update the game scene state when it no longer handles a popup
				if((hCurrentScene.GetId() == 28) && !hCurrentScene.IsHandlingPopup())
				{
					((GameScene)hCurrentScene).SetState((byte)1);
				}
			}
		}
		return rslt;
	}

	/**
	 * Unlike the animation handler, this reads the top scene without a null check, so a scene must
	 * be on the stack for the matched codes.
	 */
	public boolean ExecutePopupCommand(int commandValue)
	{
		boolean rslt = true;
		BaseScene hCurrentScene = mSceneStack.GetTop();
		GameSettings hGameSettings = GameApp.Get().GetGameSettings();

		switch(commandValue)
		{
		case -68:
			hCurrentScene.HidePopup();
			break;
		case -39:
			// prompt for resetting the game data
			hCurrentScene.AddPromptPopup(-84, -68, 11, true);
			break;
		case -25:
			{
				// prompt for resuming the saved game
				int cancelCommand = -82;
				// Practice cancels to -83 (delete and return to the practice menu), heads-up,
				// tournament and pro modes cancel to 8 (a second confirmation prompt), and other
				// modes cancel straight to -82 (abandon).
				if (hGameSettings.IsPractice())
				{
					cancelCommand = -83;
				}
				else if	(
					hGameSettings.IsGameMenuModeHeadsUp() ||
					hGameSettings.IsGameMenuModeTournament() ||
					hGameSettings.IsGameMenuModeProGame()
					)
				{
					cancelCommand = 8;
				}

				hCurrentScene.AddPromptPopup(-81,
											  cancelCommand,
											  10,
											  true);
			}
			break;
		case -24:
			{
				Execute(-79);
			}
			break;
		case -23:
			// prompt for saving and quitting
			hCurrentScene.AddPromptPopup(-80, -68, 9, true);
			break;
		// Hides the resume prompt and hands command 9 to the scene, which opens the abandon
		// confirmation below.
		case 8:
			HidePopupAndExecute(9);
			break;
		case 9:
			{
				// prompt for abandoning the saved game
				int promptId = 14;
				if (hGameSettings.IsGameMenuModeHeadsUp())
				{
					promptId = 16;
				}
				else if	(hGameSettings.IsGameMenuModeProGame())
				{
					promptId = 15;
				}
				
				hCurrentScene.AddPromptPopup(-82,
											  -81,
											  promptId,
											  true);
			}
			break;
		// Each of these hides the current popup and hands the next odd value to the scene rather
		// than running it directly.
		case 14:
			HidePopupAndExecute(15);
			break;
		case 16:
			HidePopupAndExecute(17);
			break;
		case 18:
			HidePopupAndExecute(19);
			break;
		case 20:
			HidePopupAndExecute(21);
			break;
		default:
			rslt = false;
			break;
		}
		return rslt;
	}

	/**
	 * Returns false only from the default branch when CreateScene has no scene for the value;
	 * every named case reports true.
	 */
	public boolean ExecuteNavigationCommand(int commandValue)
	{
		SceneStack pScene = mSceneStack;

		boolean rslt = true;
		switch(commandValue)
		{
		case -90:
			// pop current scene
			PopAndLaunchScene();
			break;
		case -65:
			// pop current scene
			PopAndLaunchScene();
			break;
		case -89:
			{
				PushBootSequenceScenesAndLaunch();
			}
			break;
		// Clears the whole stack before pushing the main menu, so back navigation has nothing to
		// return to.
		case -86:
			// No back possible
			pScene.PopAll();
			PushAndLaunchScene(CreateScene(-16));
			break;
		case -85:
			ReloadCurrentScene();
			break;
		case -88:
			pScene.PopAll();
			PushAndLaunchScene(CreateScene(-17));
			break;
		case -87:
			pScene.PopAll();
			PushAndLaunchScene(CreateScene(-18));
			break;
		case -53:
			// Pop all scenes
			pScene.PopAll();
			break;
		// Both codes open the selected product's buy link; -37 replaces it with the catalog link
		// before launching.
		case -37:
		case -36:
			{
				MoreGames15 hMoreGames = GameApp.Get().GetMoreGames();
				boolean bShouldExitAfterLauching = hMoreGames.IsWapBrowserExitApp();
				
				FlString hSelectedProductID = hMoreGames.GetSelectedProductId();
				FlString hProductUrl = new FlString(hMoreGames.GetBuyUriAttributeName(hSelectedProductID));
				
				if (commandValue == -37)
				{
					// Override the URL with the catalog url
					hProductUrl.Assign(hMoreGames.GetCatUriAttributeName(hSelectedProductID));
				}
				// Execute the browser

				if(!FlBrowser.GetInstance().LaunchWAP(hProductUrl, bShouldExitAfterLauching))
				{
					// If the browser cannot be launched, the player is returned to the main menu
					// through command -86.
					Execute(-86);
				}
				
			}
			break;
		default:
			{
				// Any value not listed above is treated as a scene id; CreateScene also tries the
				// more-games ids before giving up.
				int screenID = commandValue;

	  			BaseScene pNewScene = CreateScene(screenID);
	  			if (pNewScene != null)
	  			{
					PushAndLaunchScene(pNewScene);
	  			}
				else
				{
					rslt = false;
				}
			}
			break;
		}
		return rslt;
	}

	/**
	 * Consumes only -67, suspending the top scene if there is one; every other value returns
	 * false.
	 */
	public boolean ExecuteInterruptionCommand(int commandValue)
	{
		boolean rslt = true;
		SceneStack pCurrentScene = mSceneStack;

		if(commandValue == -67)
		{
			// suspend current scene
			SuspendScene(pCurrentScene.GetTop());
		}
		else
		{
			rslt = false;
		}
		return rslt;
	}

	/**
	 * Reads the application singletons up front for the cases below; a value not listed returns
	 * false so the popup handler can try it.
	 */
	public boolean ExecuteApplicationCommand(int commandValue)
	{
		GameApp hGameApp = GameApp.Get();
		FileManager hFileManager = hGameApp.GetFileManager();
		GameFactory hGameFactory = hGameApp.GetGameFactory();
		Settings hSettings = hGameApp.GetSettings();
		GameSettings hGameSettings = hGameApp.GetGameSettings();

		boolean rslt = true;
		switch(commandValue)
		{
		case -63:
			hGameApp.Quit();
			break;


		// Saves only when the factory holds a valid game and the serialized game segment already
		// has valid data; career state is told only outside practice mode.
		case -78:
			{
				// save game
				if (hGameFactory.IsPokerGameValid() && (hGameFactory.GetGame() != null) &&
					hFileManager.GetInputSegmentStream(hGameSettings.GetSerializedGameObjectId()).HasValidData())
				{
					if (!hGameSettings.IsPractice())
					{
						hGameApp.GetCareerState().OnSaveCurrentGame();
					}
					hGameFactory.SaveCurrentGame();
				}
			}
			break;
				
		// Abandoning notifies career state, clears statistics and deletes the save, then hides the
		// popup and hands -17 (game menu) to the scene.
		case -82:
				{
					hGameApp.GetCareerState().OnAbandonGame();

					hGameApp.GetStatistics().Reset();

					hGameFactory.DeleteSavedGame();

					HidePopupAndExecute(-17);
				}
				break;
	
		// Restores the saved game, then -87 clears the stack and launches the game scene.
		case -81:
			hGameFactory.ResumeSavedGame();
			Execute(-87);
			break;
		// Precondition: the top scene must be an OptionsMenu, since the cast fails for any other
		// scene.
		case -84:
			{
				// Reset game data
				hGameApp.Reset();

				((OptionsMenu)mSceneStack.GetTop()).UpdateBankRoll();

				Execute(-68);
			}
			break;
		case -74:
			{
				hGameFactory.CreateNewGame();
	
				// start game
				Execute(-87);
			}
			break;
		// Practice variant of abandon: no career notification, and it returns to the practice menu
		// (-26) instead of the game menu.
		case -83:
			{
				hGameApp.GetStatistics().Reset();

				hGameFactory.DeleteSavedGame();

				HidePopupAndExecute(-26);
			}
			break;
		case -66:
			{
				// Save the current progress
				Execute(-78);

				// Write Serializable Objects
				WriteSerializableObjects();
			}
			break;
		case -97:
			{
				// Prompt for the saved game if there is one, else launch the game menu
				int launchCommand = -17;
				if (hGameSettings.IsPractice())
				{
					launchCommand = -26;
				}
				// With a valid save this opens the resume prompt (-25) and the break leaves the
				// switch; without one it launches -17, or -26 in practice mode.
				if (hFileManager.GetInputSegmentStream(hGameSettings.GetSerializedGameObjectId()).HasValidData())
				{
					Execute(-25);
					break;
				}
				Execute(launchCommand);
			}
			break;
		case -80:
			{
				// Save the current progress and quit
				Execute(-78);
				Execute(-63);
			}
			break;
		case -79:
			{
				// Save the current progress and go back to the main menu
				Execute(-78);
				Execute(-86);
			}
			break;

		case -61:
			hSettings.SetVibrationEnabled(true);
			break;
		case -62:
			hSettings.SetVibrationEnabled(false);
			break;
		case -54:
			hSettings.SetSoundEnabled(true);
			break;
		case -55:
			hSettings.SetSoundEnabled(false);
			break;
		case 11:
			hSettings.SetTutorialEnabled(true);
			break;
		case 12:
			hSettings.SetTutorialEnabled(false);
			break;
		default:
			rslt = false;
			break;
		}
		return rslt;
	}

	/**
	 * Maps a navigation value to a new scene whose first constructor argument is its id (GameScene
	 * gets 28); values not in the switch go to CreateMoreGamesScene, and null means no scene
	 * exists.
	 */
	public BaseScene CreateScene(int screenID)
	{	
        BaseScene pScene = null;
		switch(screenID)
		{
		case -3:
			pScene = new EASplash(2, 688149, 3000);
			break;
		case -15:
			pScene = new GameSplash(4, 655380, 3000);
			break;
		case -16:
			pScene = new MainMenu(9, 753687);
			break;   
		case -14:
			pScene = new EnableSoundMenu(6, 917532);
			break;
		case -18:
			pScene = new GameScene(28, 1081377);
			break;
		case -17:
			pScene = new GameMenu(11, 786456);
			break;
		case -20:
			pScene = new PauseMenu(15, 884763);
			break;
		case -22:
			pScene = new HelpMenu(12, 819225);
			break;
		case -21:
			pScene = new OptionsMenu(13, 851994);
			break;
		case -27:
			pScene = new CareerStatisticsMenu(10, 1114146);
			break;
		case -26:
			pScene = new PracticeMenu(16, 1015839);
			break;
		}

		if (pScene == null)
		{
			pScene = CreateMoreGamesScene(screenID);	
		}
		
		return pScene;
	}

	public void PushAndLaunchScene(BaseScene pNewScene)
	{
		PushScene(pNewScene);
		LaunchScene(pNewScene);
	}

	/**
	 * After popping, the new top is relaunched; an empty stack launches nothing.
	 */
	public void PopAndLaunchScene()
	{
		SceneStack hSceneStack = mSceneStack;

   		// Pop the current scene
 		hSceneStack.Pop();

  		BaseScene pScene = hSceneStack.GetTop();
		if (pScene != null)
   		{
			pScene.GetId();
        	LaunchScene(pScene);
   		}
	}

	/**
	 * The command is given to the top scene's HidePopup, not executed here, and the top scene must
	 * be non-null.
	 */
	public void HidePopupAndExecute(int execCommand)
	{
	    // Hide current popup
		BaseScene pCurrentScene = mSceneStack.GetTop();
		pCurrentScene.HidePopup(execCommand);
	}

	/**
	 * Only queues the transition; the scene is not shown during this call.
	 */
	public void LaunchScene(BaseScene pNewScene)
	{
		mSceneTransitionController.EnqueueTransition(pNewScene);
	}

	/**
	 * Re-queues the top scene itself, without creating a new one.
	 */
	public void ReloadCurrentScene()
	{
		BaseScene pCurrentScene = mSceneStack.GetTop();

	  	if (pCurrentScene != null)
		{
			mSceneTransitionController.EnqueueTransition(pCurrentScene);
		}
	}

	public void SuspendScene(BaseScene pScene)
	{
	    if (pScene != null)
	    {
			pScene.Suspend();
	    }
	}

	/**
	 * Pushes a pause menu over the game scene (id 28) without launching it, and reports whether it
	 * did.
	 */
	public boolean PushPauseMenuAfterGameScene() 
	{
		boolean hasPausedWithMenu = false;
	    
		// Auto-pause game
		BaseScene pScene = mSceneStack.GetTop();
		if (pScene != null)
		{
			if (pScene.GetId() == 28)
			{
				PushScene(CreateScene(-20));
				hasPausedWithMenu = true;
			}
		}
		return hasPausedWithMenu;
	}


	/**
	 * The zero entry ends the loop, so -14 is pushed last and is the only scene launched; popping
	 * then reveals -3, -15 and -16 in turn. The method always returns true.
	 */
	public boolean PushBootSequenceScenesAndLaunch()
	{	
		int hSceneQueue[] = {-16,
								-15,
								-3,
								-14,
								0};
		
		BaseScene pScene = null; 
		boolean rslt = true;

		for ( int i = 0; hSceneQueue[i] != 0; i++ )
		{
			pScene = CreateScene(hSceneQueue[i]); 
			if (pScene != null)
			{
				PushScene(pScene);
			}
		}

  		pScene = mSceneStack.GetTop();
		LaunchScene(pScene);

   		return rslt;
	}

	public void WriteSerializableObjects()
	{
		// Write the application objects
		GameApp hGameApp = GameApp.Get();
		hGameApp.GetFileManager().WriteApplicationObjects();

		// In case the current scene has serializable objects, we need to serialize them too
		BaseScene pCurrentScene = mSceneTransitionController.GetLoadedScene();
		// Uses the scene the transition controller has loaded, which can differ from the stack top
		// while a transition is pending.
		if (pCurrentScene != null)
		{
			pCurrentScene.SerializeObjects(1);
		}
	}

	public void PushScene(BaseScene pScene)
	{
		// Push Scene on top of the stack without launching it
		mSceneStack.Push(pScene);
	}

	/**
	 * -29 resolves to the same menu as -31 through a recursive call; any other id gives null.
	 */
	public BaseScene CreateMoreGamesScene(int screenId)
	{
		BaseScene pScene = null;

		if (screenId == -31)
		{
			pScene = new MoreGames15ProductsMenu(18, 1507374);
		}
		else if (screenId == -29) 
		{
			pScene = CreateMoreGamesScene(-31);
		}

		return pScene;
	}
	
	/**
	 * Builds an array of the given size, each slot holding a new CommandHandler; the overloads
	 * below do the same for two and three dimensions.
	 */
	public static CommandHandler[] InstArrayCommandHandler(int size)
	{
		CommandHandler[] ao = new CommandHandler[size];
		for (int i = 0; i < size; i++)
		{
			ao[i] = new CommandHandler();
		}
		return ao;
	}

	public static CommandHandler[][] InstArrayCommandHandler(int size1, int size2)
	{
		CommandHandler[][] ao = new CommandHandler[size1][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new CommandHandler[size2];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new CommandHandler();
			}
		}
		return ao;
	}

	public static CommandHandler[][][] InstArrayCommandHandler(int size1, int size2, int size3)
	{
		CommandHandler[][][] ao = new CommandHandler[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new CommandHandler[size2][];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new CommandHandler[size3];
				for (int k = 0; k < size3; k++)
				{
					ao[i][j][k] = new CommandHandler();
				}
			}
		}
		return ao;
	}

}
