/*
 * Runs the opening sequence at the table, one stage per OnTime call: welcome popup with location
 * music, two pass-through animation stages, an optional round popup, then a request for state 1.
 * On a fresh entry the sequence starts at the welcome stage. When the stage was restored from a
 * save, the resume flag is set instead. The next OnTime then replays the earlier stages silently
 * before acting on the saved one.
 */
package ca.lanredex.texasholdem09;

public class StateIntroduction extends PokerState
{
	/*virtual*/ public void destruct()
	{
	}
	/*virtual*/ public byte GetID()
	{
		return 0;
	}
	/*virtual*/ public void OnEntry()
	{
		// This only resets visuals, so it runs on resumes as well as fresh entries.
		InitializeTable();    

		if (mStateStage == kUndefined)
		{
			SetStage(kDisplayWelcomeToMessage);
		}
		else
		{
			mNeedToResumeState = true;
		}
	}
	/*virtual*/ public void OnTime(int dTimeInMs, int skipTimeInMs)
	{
		if (mNeedToResumeState)
		{
			// ResumeGame clears the flag before ManageState runs, so the saved stage itself still
			// shows its popup.
			ResumeGame();
		}
		ManageState();
		super.OnTime(dTimeInMs, skipTimeInMs);
	}
	/*virtual*/ public void OnSkip()
	{
		HidePopup();
		ManageState();
		if (mPokerGame.IsGamePaused()) 
		{
			// If the game is paused after a skip, the next OnTime replays the stages from the
			// start up to the current one.
			mNeedToResumeState = true;
		}
		super.OnSkip();
	}
	
	public StateIntroduction ( PokerGame pokerGame )
	{
		super( pokerGame );
		mStateStage = kUndefined;
	}
	
	public void Read(FileSegmentStream stream)
	{
		mStateStage = stream.ReadByte();
	}
	public void Write(FileSegmentStream stream)
	{
		stream.WriteByte(mStateStage);
	}

	/*private*/ public void OnExit()
	{
		mStateStage = kUndefined;
	}

	/*private*/ public void InitializeTable()
	{
		mGameScene.GetPlayerViewportManager().SetAllPlayersState( (byte)4 );
		mGameScene.GetCommunityCardManager().ShowCommunityCards((byte)0);
		mGameScene.GetPotManager().Refresh();
	}

	/*private*/ public void ManageState()
	{
		switch (mStateStage)
		{
		case kDisplayWelcomeToMessage:
			if (!mNeedToResumeState)
			{
				HandlePopup((byte)11);
				// For example, location 2 plays track 20.
				int location = GameApp.Get().GetGameSettings().GetLocation();
				// Each location has its own intro music
				GameApp.Get().GetMediaPlayer().PlayMusic(18 + location);      
			}
			// The two animation stages below do nothing but advance, one per call.
			SetStage(kStartSharedCardsRectAnim);
			break;
		case kStartSharedCardsRectAnim:
			SetStage(kStartStretchingPotAnim);
			break;
		case kStartStretchingPotAnim:
			SetStage(kDisplayRoundMessage);
			break;
		case kDisplayRoundMessage:
			GameSettings gameSettings = GameApp.Get().GetGameSettings();
			// This popup appears only in game mode 2 and never during a replay.
			if ((gameSettings.GetCurrentGameMode() == 2) && 
			    !mNeedToResumeState)
			{
				HandlePopup((byte)13);
			}
	        SetStage(kLeavingIntroduction);
			break;
		case kLeavingIntroduction:
			SetNextState((byte)1);
			break;
		default:
			break;
		}
	}


	/*private*/ public void ResumeGame()
	{
		byte oldStage = mStateStage;
		SetStage(kDisplayWelcomeToMessage);
		// Each pass advances one stage. A saved stage 3 takes three passes through stages 0 to 2,
		// skipping the welcome popup and music. A saved stage 0 takes none.
		while (oldStage != mStateStage)
		{
			ManageState();
			super.OnSkip();
		}
		mNeedToResumeState = false;
	}
	/*private*/ public void SetStage(byte newStage, int waitTime)
	{
		mStateStage = newStage;
		SetWaitingTime(waitTime);
	}
	/*private*/ public void SetStage(byte newStage)
	{
		SetStage(newStage, (int)-1);
	}   
	
	/*private*/ public byte mStateStage;
	/*private*/ public boolean mNeedToResumeState;

	/*private*/ public static final byte kUndefined                 	= -1;
	/*private*/ public static final byte kDisplayWelcomeToMessage    = 0;
	/*private*/ public static final byte kStartSharedCardsRectAnim   = 1;
	/*private*/ public static final byte kStartStretchingPotAnim     = 2;
	/*private*/ public static final byte kDisplayRoundMessage 		= 3;
	/*private*/ public static final byte kLeavingIntroduction   	  	= 4;
}
