package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Viewport;

    /**
     * A scene with its own package, view, softkeys and popups; its lifecycle step is kept in
     * mTransitionState.
     */
    public class BaseScene extends BaseController {
    //Scene states
	public static final int stateUnloaded          = 0x00; 
	public static final int stateLoading           = 0x01;
	public static final int stateSavingFiles       = 0x02;
	public static final int stateUnloading         = 0x03;
	public static final int stateInitializing      = 0x04;
	public static final int stateAttaching         = 0x05;
	public static final int statePlayingOpeningAnim= 0x06;
	public static final int stateReady             = 0x07;
	public static final int statePlayingClosingAnim= 0x08;
	
	/**
	 * Must stay one greater than the last state value, 0x08.
	 */
	public static final int stateCount             = 0x09;
	
    //Context to save/load files
	public static final int ctxLoading             = 0x00;
	public static final int ctxUnloading           = 0x01;
	
	public int  mPackageId;
	public int  mType;
	public View mView;
	
	public MetaPackage mMetaPackage;
	public ca.lanredex.flight.Package mPackage;
	public Viewport mViewport;
	public Softkey mSelectSoftKey;
	public Softkey mClearSoftKey;
	public byte mCurrentPopupId;
	public Popup mCurrentPopup;
	public int mSelectSoftKeyDefaultCommand;
	public int mClearSoftKeyDefaultCommand;
	public FlString mSelectSoftKeyDefaultCaption;
	public FlString mClearSoftKeyDefaultCaption;
	public Cursor mCursor;
	public PopupManager mPopupManager;
	public int mId;
	
	public int mTransitionState;
	
    public int mRefCount;

    public BaseScene mPrevScene;
	public BaseScene mNextScene;
	
	

	public BaseScene( int eSceneID, int ePackageId )
	{
	    		
		mPackageId = ePackageId;
		mType = 0;
		// -1 means no popup is loaded; OnPopupHidden sets it back to -1.
		mCurrentPopupId = -1;
		mSelectSoftKeyDefaultCommand = 0;
		mClearSoftKeyDefaultCommand = 0;
		
		// The popup manager is shared through GameApp, so pending popups are held there and not by
		// the scene.
		mPopupManager = GameApp.Get().GetPopupManager();
		
		this.mId = eSceneID;
		
		mTransitionState = stateUnloaded;
		
		// Created up front so LoadPopup can Assign into them without a null check.
		mSelectSoftKeyDefaultCaption = new FlString();
		mClearSoftKeyDefaultCaption = new FlString();
		mSelectSoftKey = new Softkey();
		mClearSoftKey = new Softkey();
	}

	public void destruct() 
	{
		mSelectSoftKey = null;
		mClearSoftKey = null;
		mCursor = null;
	}
	

	public int GetId(){ return mId; }

	/**
	 * True if any bit of type is set, e.g. mType 0x3 and type 0x6 gives true.
	 */
	public boolean IsTypeOf( int type )
	{
		return ( mType & type ) != 0;
	}

	public void AddType( int type )
	{
		mType |= type;
	}

	public void /*virtual*/ SetViewport( Viewport pViewport )
	{
		if ( mView != null ) mView.SetViewport( pViewport );	
	}

	/*virtual*/
	public void OnSceneAttached(){}

	/*virtual*/
	public void Suspend()
	{
	}

	// Process the command issued by this widget materializing a MsgHandler interface.
	/*virtual*/
	public boolean OnMsg( Component pComponent, int message, int msgParam )
	{
		boolean handled = false;
		 // These messages reach SubtypeHandler before the switch below, so a -125 goes to both it
		 // and OnPushedMsg.
		 if (  message ==  -127 ||
			   message ==  -126 ||
			   message ==  -128 ||
			   message ==  -125 ||
			   message ==  -122)
		  {
		  	 // Message -122 is only passed on with a non-zero parameter
		  	 if(message != -122 || msgParam != 0)
		  	 {
		  	 	SubtypeHandler.OnSubtype(this, pComponent, message, msgParam );
		     }
		  }
		switch ( message )
		{
		case -125: // pushed state
			handled = OnPushedMsg( (Selection) pComponent, message, msgParam );
			break;
			
			// If a key message was received, route it to an appropriate function
		case -121: // key release
		case -120: // key press
		case -119: // key repeat
			handled = OnKeyMsg( pComponent, message, msgParam );
			break;
		default:
			break;
		}
		return handled;
	}

	public void OnTime( int time, int elapsed )
	{
		// Only pulls the next popup when none is current, so one popup is loaded at a time;
		// LoadPopup needs mCurrentPopup set first.
		if( mCurrentPopup == null && IsPopupPending() )
		{
			mCurrentPopup = mPopupManager.GetNextPopup();
			LoadPopup();
		}
	}

	public boolean OnCommand( int commandId )
	{
		return GameApp.Get().GetCommandHandler().Execute( commandId );
	}

	/*virtual*/ 
	public void SetTransitionState( int transitionState )
	{
		mTransitionState = transitionState;
	}
	
	/*virtual*/
	public int GetTransitionState()
	{
		return mTransitionState;
	}
    
	/*virtual*/
	public void Load()
	{
	    // Get the package from the game library to create and initialize all the EntryPoints
		mMetaPackage = GameLibrary.GetPackage( mPackageId );
		mPackage = mMetaPackage.GetPackage();

		if ( mCursor != null )
			mCursor.Load();
	}

	/*virtual*/
	public boolean IsLoaded()
	{
		return ( GameLibrary.IsPackageLoaded( mMetaPackage ) ) && 
			   ( ( mCursor == null ) || mCursor.IsLoaded() );
	}

	/*virtual*/
	public void GetEntryPoints()
	{
		ca.lanredex.flight.Package pPckg = mPackage;
		// Entry points 0 to 2 are the viewport and the two softkey selections read in Initialize,
		// so the viewport's children are numbered from 3.
		mViewport = Viewport.Cast( pPckg.GetEntryPoint( 0 ), null );

		// Set now the EntryPoint index for the immediate components of the viewport
		pPckg.SetNextEntryPointIndex( 3 );
		
		if ( mCursor != null ) mCursor.GetEntryPoints();		
	}

	/*virtual*/
	public void CreateView()
	{
		
		// Instantiate the View implementation
		mView = new View();
		
	}

	/*virtual*/
	public void DeleteView()
	{
		// Delete the View implementation
		mView = null;
	}

	/*virtual*/
	public View GetView()
	{ 
		return mView;	
	}

	/*virtual*/
	public void Initialize() 
	{
		
		// The view is built only once; later calls relink the softkeys, viewport and cursor to the
		// existing view.
		if ( mView == null )
		{
			GameApp pApp = GameApp.Get();

			// Create the view before initializing it
			CreateView();
			mView.SetController( this );

			// Set the scene position
			mView.SetRect( pApp.GetRectLeft(), pApp.GetRectTop(), pApp.GetRectWidth(), pApp.GetRectHeight());

			// Create the entry points array for the current scene
			GetEntryPoints();
		}

		if ( mViewport != null )
		{
			// Link the SelectSoftKey
			Selection pSelect = Selection.Cast(mPackage.GetEntryPoint( 1 ), null);
			mSelectSoftKey.Initialize(13, pSelect );
			
			// Link the ClearSoftKey
			Selection pClear = Selection.Cast(mPackage.GetEntryPoint( 2 ), null);
			mClearSoftKey.Initialize(14, pClear );
			
			mViewport.SetViewport( mView );
		}

		if ( mCursor != null )
		{
			mCursor.SetViewport( mView );
			mCursor.SetVisible( false );
		}
		
	}

	/*virtual*/
	public void StartOpeningAnims( int iOffset )
	{
	}

	/*virtual*/
	public void SetupAnims()
	{
	}

	/*virtual*/
	public boolean IsOpeningAnimsEnded()
	{
		return true;
	}

	/*virtual*/
	public void ReceiveFocus()
	{
		// Take the View focus for this scene
		mView.TakeFocus();

		// If a popup is already pending, register the Scene in the GlobalTime list
		if( mPopupManager.IsPopupPending() )
		{
			mView.RegisterInGlobalTime();
		}
	}

	/*virtual*/
	public void StartClosingAnims( int iOffset )
	{
	}

	/*virtual*/
	public boolean IsClosingAnimsEnded()
	{
		return true;
	}

	/*virtual*/
	public void Unload()
	{
		
		// Leaves global time first, so no tick runs against a scene that is partly unloaded.
		if( mView != null )
		{
			mView.UnRegisterInGlobalTime();
		}
		
		// If the scene was unloaded while the current popup is still displayed then set default softkeys 
		// before unloading the popup
		if( mCurrentPopup != null )
		{
			SetDefaultSoftkeys();
		}
		ReleaseCurrentPopup();
		
		// Unlink the SelectSoftKey and the ClearSoftKey
		mSelectSoftKey.Uninitialize();
		mClearSoftKey.Uninitialize();

		if ( mViewport != null )
		{
			mViewport.SetViewport( null );
			mViewport = null;
		}
		
		if ( mCursor != null )
		{
			mCursor.Unload();
		}
		
		// Release all active Popups
		ReleaseAllPopups();

		// Release the package
		if ( mPackage != null )
		{
			GameLibrary.ReleasePackage( mMetaPackage );
			mMetaPackage = null;
			mPackage = null;
		}
	}

	/*virtual*/
	public boolean SaveFiles( int iContext )
	{
		return true;
	}

	/*virtual*/
	public void SerializeObjects( int iContext )
	{
	}

	//inline
	public BaseScene GetPreviousScene()
	{
		return mPrevScene;
	}

	//inline
	public BaseScene GetNextScene()
	{
		return mNextScene;
	}

	
	public void AddPopup( Popup pPopup, boolean retainInStack )
	{
		// When retained, the showing popup goes back to the manager ahead of the new one and is
		// hidden with command 0.
		if( mCurrentPopup != null && retainInStack )
		{
			mPopupManager.AddPopup( mCurrentPopup, retainInStack );
			mCurrentPopup.SetOnHideCommand( 0 );
			mCurrentPopup.Hide();
		}
		
		mPopupManager.AddPopup( pPopup, retainInStack );

		// Register in the GlobalTime list
		if( mView.DescendentOrSelfHasFocus() )
		{
			mView.RegisterInGlobalTime();
		}
	}

	public void AddExitPromptPopup(
									int question, //TextID
									int popupTag, //TextID
									int okText, //TextID
									boolean retainInStack,
									int hideCommand
								  )
		{
			// The clear softkey's command is set before the popup is built around that softkey.
			mClearSoftKey.SetCommand( -63 );
			AddPopup( new PromptPopup( this, mSelectSoftKey, mClearSoftKey, question, popupTag, okText, hideCommand ), retainInStack );
		}

	public void AddPromptPopup( 
								int question, //TextID
								int popupTag, //TextID
								int okText, //TextID
								boolean retainInStack,
								int hideCommand
							   )
	{
		AddPopup( new PromptPopup( this, mSelectSoftKey, mClearSoftKey, question, popupTag, okText, hideCommand ), retainInStack );
	}
	
	public void AddPromptPopup( 
								int question, //TextID
								int popupTag, //TextID
								FlString labelReference,
								boolean retainInStack,
								int hideCommand
							   )
	{
		AddPopup( new PromptPopup( this, mSelectSoftKey, mClearSoftKey, question, popupTag, labelReference, hideCommand ), retainInStack );
	}
	
	public void AddMessagePopup( FlString labelReference, int hideCommand, boolean retainInStack )
	{
		AddPopup( new MessagePopup( this, mSelectSoftKey, mClearSoftKey, labelReference, hideCommand ), retainInStack );
	}

	public void AddMessagePopup( FlString labelReference, int command )
	{
		AddMessagePopup( labelReference, command, true );
	}

	//Add tutorial popup, replacing current popup if it exists
	public void AddTutorialPopup( byte tutorialId )
	{
		AddTutorialPopup( tutorialId, true );
	}
	
	public void AddTutorialPopup( byte tutorialId, boolean retainInStack )
	{
		AddTutorialPopup( tutorialId, retainInStack, -68 );
	}
	
	public void AddTutorialPopup( byte tutorialId, boolean retainInStack, int hideCommand )
	{
		// Tutorial 2 is shown as an AdvisorPopup, and hideCommand is not used for it.
		if( tutorialId == 2 )
		{
			AddPopup( new AdvisorPopup( this, mSelectSoftKey, mClearSoftKey, (byte) 1 ), retainInStack );
		}
		else
		{
			AddPopup( new TutorialPopup( this, mSelectSoftKey, mClearSoftKey, tutorialId, hideCommand ), retainInStack );
		}
	}

	public void HidePopup( int hideCommand )
	{
		if( mCurrentPopup != null )
		{
			// Softkey commands stay zeroed while the popup hides; OnPopupHidden restores the saved
			// defaults.
			RemoveSoftKeysCommand();
			mCurrentPopup.SetOnHideCommand( hideCommand );
			
			if( mCurrentPopup.IsInitializingStateReached() )
			{
				mCurrentPopup.Hide();
			}
			else
			{
				// If the Popup has already been hidden, call OnPopupHidden();
				OnPopupHidden();
			}
		}
	}

	/* virtual */
	public void OnPopupHidden()
	{
		// The hide command is read before the popup is released, and it runs last, once the popup
		// slot is clear, so it may add a new popup.
		mCurrentPopup.Hidden();
		int hideCommand = mCurrentPopup.GetOnHideCommand();
		mCurrentPopupId = -1;
		SetDefaultSoftkeys();
		
		// A kept instance is only dropped from this field; it is not unloaded.
		if ( mCurrentPopup.IsKeepInstance() )
			mCurrentPopup = null;
		else
			ReleaseCurrentPopup();
		
		OnCommand( hideCommand );
	}

	/* virtual */
	public void OnPopupShown()
	{
		GetCurrentPopup().Shown();
	}

	//inline
	public Popup GetCurrentPopup(){return mCurrentPopup;}
	
	public boolean IsPopupPending()
	{
		return mPopupManager.IsPopupPending();
	}

	public boolean IsHandlingPopup()
	{
		return ( mCurrentPopup != null ) || IsPopupPending();
	}

	public boolean IsPopupAdded( Popup pPopup )
	{
		return mPopupManager.IsPopupAdded( pPopup );
	}

	public void SetDefaultSoftkeys()
	{
		if ( mSelectSoftKey != null )
		{
			mSelectSoftKey.SetCommand( mSelectSoftKeyDefaultCommand );
			// A copy is passed because LoadPopup later overwrites the default caption object in
			// place.
			mSelectSoftKey.SetCaption( new FlString( mSelectSoftKeyDefaultCaption ) );
		}
			
		if ( mClearSoftKey != null )
		{
			mClearSoftKey.SetCommand( mClearSoftKeyDefaultCommand );
			mClearSoftKey.SetCaption( new FlString( mClearSoftKeyDefaultCaption ) );
		}
	}

	//inline
	public void RemoveSoftKeysCommand()
	{
		// Unlike SetDefaultSoftkeys, this expects both softkeys to exist, so it must not run after
		// destruct.
		mSelectSoftKey.SetCommand( 0 );
		mClearSoftKey.SetCommand( 0 );
	}

	//inline
	public Viewport GetViewport()
	{
		return mViewport;
	}

	//inline
	public void SetCursor( Cursor pCursor )
	{
		mCursor = pCursor;
	}

	//inline
	public Cursor GetCursor()
	{
		return mCursor;
	}

	//inline
	/*virtual*/ 
	public Scroller GetPenMoveHScrollingComponent()
	{
		return null;
	}
	
	//inline
	/*virtual*/
	public Scroller GetPenMoveVScrollingComponent()
	{
		return null;
	}
	
	public boolean OnKeyDown ( int key )
	{
		return false;
	}
	
	public boolean OnKeyUp ( int key )
	{
		return false;
	}
	
	public boolean OnKeyDownOrRepeat ( int key )
	{
		return false;
	}
	
	
	// Release all the active Popups
	public void ReleaseAllPopups()
	{
		mPopupManager.ReleasePopups();
	}

	public boolean OnPushedMsg( Selection pSelection, int message, int msgParam )
	{
		boolean bHandled = false;
		
		// Only msgParam 0 runs the selection's command; any other value is reported as unhandled.
		if ( msgParam == 0 )
		{
			bHandled = OnCommand( pSelection.GetCommand() );
		}

		return bHandled;
	}
	
	
	public void LoadPopup()
	{
		// Saves the softkeys' current commands and captions before the popup loads, so
		// SetDefaultSoftkeys can restore them when it hides.
		mSelectSoftKeyDefaultCommand = mSelectSoftKey.GetCommand();
		mClearSoftKeyDefaultCommand  = mClearSoftKey.GetCommand();
		mSelectSoftKeyDefaultCaption.Assign( mSelectSoftKey.GetSoftkeyTextField().GetCaption() );
		mClearSoftKeyDefaultCaption.Assign( mClearSoftKey.GetSoftkeyTextField().GetCaption() );
		mCurrentPopupId = mCurrentPopup.GetId();
		mCurrentPopup.Load();
	}
	
	
	// The scene received a key message (Keypress, KeyRepeat, Keyrelease)
	public boolean OnKeyMsg( Component pComponent, int message, int msgParam )
	{
		int key = msgParam; 
		boolean isKeyRelease = ( message == -121 );
		boolean bHandled = false;

		// Check if a port of call of the Cheat Activation Controller was executed
		if ( !bHandled )
		{
		  // Key repeats never reach the cheat controller; only presses and releases do.
		  if ( ( message != -119 ) )
		  {
				bHandled = GameApp.Get().GetCheatActivationController().OnKey( GetId(), key, isKeyRelease );
			}
		}
		
		// If no port of call of the Cheat Activation Controller was executed, then call a port of call of the scene
		if ( !bHandled)
		{
			if ( isKeyRelease)
			{
				bHandled = OnKeyUp( key );
			}
			else
			{
				bHandled = ( ( message == -119) ) ? OnKeyDownOrRepeat(key) : OnKeyDown(key);
			}
		}

		if ( !bHandled )
		{
			// Set the mSelectSoftKey or the mClearSoftKey on its pushed state only if none of the OnKeyXXX returned true
			if ( key == 6 )
			{
				// The softkey stays pushed from press until release, and the key counts as
				// handled.
				mClearSoftKey.SetPushed(!isKeyRelease);
				return true;
			}
			else
			if ( key == 5 )
			{
				mSelectSoftKey.SetPushed(!isKeyRelease);
				return true;
			}
		}

		// return true if the message was handled
		return bHandled;
	}

	
	/* ----------------------------------------------------------------
	* Reference Counting methods
	*
	*------------------------------------------------------------------ */
	/*virtual*/
	public void AddRef() 
	{ 
		
	}

	/*virtual*/
	public void RemoveRef() 
	{ 
		
	}
	
	/**
	 * Can be called with no current popup; mCurrentPopup ends up null either way.
	 */
	public void ReleaseCurrentPopup()
	{
		if ( mCurrentPopup != null )
			mCurrentPopup.Unload();
		
		mCurrentPopup = null;
	}
	
	public void AddExitPromptPopup(
			int question, //TextID
			int popupTag, //TextID
			int okText, //TextID
			boolean retainInStack
		  )
	{
		AddExitPromptPopup( question, popupTag, okText, retainInStack, -1 );
	}
	
	public void AddPromptPopup( 
								int question, //TextID
								int popupTag, //TextID
								int okText, //TextID
								boolean retainInStack
							   )
	{
		AddPromptPopup( question, popupTag, okText, retainInStack, -1 );
	}
	
	public void AddPromptPopup( 
								int question, //TextID
								int popupTag, //TextID
								FlString labelReference,
								boolean retainInStack
							   )
	{
		AddPromptPopup( question, popupTag, labelReference, retainInStack, -1 );
	}
	
	public void AddMessagePopup( FlString labelReference )
	{
		// Message popups default to hide command -68 and retainInStack true, while prompts default
		// to -1.
		AddMessagePopup( labelReference, -68 );
	}
	
	public void HidePopup()
	{
		// Hides with command 0.
		HidePopup( 0 );
	}

}
