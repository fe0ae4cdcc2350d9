/*
 * Options screen whose sound, vibration and tutorial settings are shown as horizontal selectors.
 * Initialize places each selector from Settings and drops the -39 entry when opened from scene 15.
 * OnCommand gives sound or vibration feedback after the base handler processes a toggle. OnMsg
 * enables the select soft key only for rows of subtype -1 and runs activated selector items as
 * commands. Save mode 1 goes straight to the FileManager.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;

public class OptionsMenu extends SelectorMenu {
	//>>> Operations
	public OptionsMenu(int in_id, int in_packId)
	{
		super(in_id, in_packId);
		
		SetCursor(new Cursor());
		SetSelectionBar(new SelectionBar());
	}
    
	public void destruct() {}
    
	/*override*/ public void Initialize()
	{
		super.Initialize();
        
		// if user is in game, remove the Reset Tutorial option.
		BaseScene previousScene = GetPreviousScene();
		if (previousScene != null)
		{
			if (previousScene.GetId() == 15)
			{
				Utilities.RemoveSelectionByCommand(mSelector, -39);
				mBankRoll.SetBankRollVisibility(false);
			}
		}
        
		Settings settings = GameApp.Get().GetSettings();
        
		// Each selector is placed on index 1 when its setting is enabled and 0 otherwise.
		HorizontalSelector.Initialize(Selector.Cast(mPackage.GetEntryPoint(4), null), settings.IsSoundEnabled() ? 1 : 0);
		HorizontalSelector.Initialize(Selector.Cast(mPackage.GetEntryPoint(5), null), settings.IsVibrationEnabled() ? 1 : 0);
		HorizontalSelector.Initialize(Selector.Cast(mPackage.GetEntryPoint(6), null), settings.IsTutorialEnabled() ? 1 : 0);
        
		mNbVisibleElements = VerticalSelector.Initialize(mSelector, 0);
	}
    
	/*override*/ public boolean OnCommand(int command)
	{
		int aCommandToSend = command;
        
		Settings settings = GameApp.Get().GetSettings();
        
		boolean playsound = false;
		boolean vibrate = false;

        //Toggle vibration options
		if (command == -61)
		{
			// Both flags are read before the base handler runs, so each is true only when the
			// setting was off at that moment. Feedback is therefore given only when turning sound
			// or vibration on.
			vibrate = !settings.IsVibrationEnabled();
		}

        //Toggle sound options
		if (command == -54)
		{
			playsound = !settings.IsSoundEnabled();
		}
        
		boolean value = super.OnCommand(aCommandToSend);
        
		if (playsound || vibrate)
		{
			MediaPlayer mediaPlayer = GameApp.Get().GetMediaPlayer();
            
			if (playsound) {
				mediaPlayer.PlaySoundFx(2);
			}
			
			if (vibrate) {
				mediaPlayer.StartVibration(500);
			}
		}
		//check if user pressed the reset tutorial button
		if (command == 11) {
			//reset tutorial manager
			GameApp.Get().GetTutorialManager().Reset();
		}
		return value;
	}
    
	/*override*/ public boolean OnMsg(Component in_rpcallee, int in_msg, int in_param)
	{
		boolean    value = super.OnMsg(in_rpcallee, in_msg, in_param);
        
		if (in_msg == -127)
		{
			if (in_rpcallee instanceof Selection)
			{
				//determine item selection
				int ItemSelection;
                
				// Falls back to the inherited focused index when the selector has no single
				// selection.
				if (mSelector.GetSingleSelection() != -1 )
				{
					ItemSelection = mSelector.GetSingleSelection();
				}
				else
				{
					ItemSelection = mFocusedSelectionIndex;
				}
                
				if (in_param == 1) // we are getting focus
				{
					//update the select soft key
					if ((Selection)in_rpcallee == mSelector.GetSelectionAt(ItemSelection))
					{
						if (((Selection)in_rpcallee).GetSubtype() == -1)
						{
							mSelectSoftKey.SetEnabled(true);
						}
						else
						{
							mSelectSoftKey.SetEnabled(false);
						}
					}
				}
			}
		}
		else if (in_msg == -111)
		{
			if (in_param == 1)
			{
				// With param 1, the selected item's command is run through OnCommand unless its
				// subtype is -1 or 1, and that result replaces the base handler's.
				Selector selector = (Selector)in_rpcallee;
                
				int selectionIndex = selector.GetSingleSelection();
				Selection selection = selector.GetSelectionAt(selectionIndex);
				int subType = selection.GetSubtype();
                
				if ( subType != -1 && subType != 1)
				{
					value = OnCommand(selection.GetCommand());
				}
			}
		}
		return value;
	}
    
	/*override*/ public boolean SaveFiles(int saveMode)
	{
		if (saveMode == 1)
		{
			FileManager fileManager = GameApp.Get().GetFileManager();
			
			// Mode 1 saves through the FileManager directly; other modes use the base behaviour.
			return fileManager.OnSave();
		}
		else
		{
			return super.SaveFiles(saveMode);
		}
	}
    
	/*override*/ public void SerializeObjects(int saveMode)
	{
		if (saveMode == 1)
		{
			FileManager fileManager = GameApp.Get().GetFileManager();
			// Mode 1 writes object 0. Other modes write nothing, as the base method is not called.
			fileManager.WriteObject(0);
		}
	}
    
	/*override*/ public Scroller GetPenMoveHScrollingComponent()
	{
		// Requires a current selection. Returns the row's forwarded focus target as a Selector
		// when it differs from the row itself, otherwise null.
		Selection longselection = mSelector.GetSelectionAt(mSelector.GetSingleSelection());
        
		Selector hselector = null;
        
		if (longselection.ForwardFocus() != longselection)
		{
			hselector = (Selector)longselection.ForwardFocus();
		}
        
		return hselector;
	}
}
