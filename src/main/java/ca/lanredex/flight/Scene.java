package ca.lanredex.flight;

/**
  Base class for scenes, which handle the application's main programmatic flow.
**/
public class Scene extends Viewport
{
	/**
	  Transition #type# specifier: no transition in progress.
	**/
	public static final byte noTransition = (byte)0;
	
	/**
	  Transition #type# specifier: returning to the return scene.
	**/
	public static final byte dismiss = (byte)1;
	
	/**
	  Transition #type# specifier: launching a new scene.
	**/
	public static final byte launch = (byte)2;
	
	/**
	  Transition #type# specifier: launching a new scene as a pop-up.
	**/
	public static final byte launchPopUp = (byte)3;
	
	/**
	  Transition data marking a launch; the launched scene records the
	  current scene as its return scene.
	**/
	public static final byte transitionIsLaunch = (byte)-2;
	
	/**
	  Dismiss result used when a scene dismisses after skipping back
	  through its return chain.
	**/
	public static final byte lastDismissParam = (byte)-3;
	
	/**
	  The scene which launched the current scene.
	**/
	public Scene mReturnScene;
	
	public void destruct()
	{
	}
	/**
	  Launches the callee, which records the current scene as its return scene.
	  
	  @param callee Scene to receive control.
	**/
	public static void Launch(Scene callee)
	{
		StartTransition(Scene.launch, callee, Scene.transitionIsLaunch);
	}
	
	/**
	  Launches the callee as a pop-up, which records the current scene as its
	  return scene.
	  
	  @param callee Scene to receive control.
	**/
	public static void LaunchPopUp(Scene callee)
	{
		StartTransition(Scene.launchPopUp, callee, Scene.transitionIsLaunch);
	}
	
	/**
	 * With a return scene, transitions back to it, passing lastResult. Without one, the current
	 * scene is detached and deleted, and no scene stays current. app.mCurrentScene must not be
	 * null.
	 */
	public static void Dismiss(int lastResult)
	{
		final int transitionParameter = lastResult;
		final FlApplication app = FlApplication.GetInstance();
		Scene curScene = app.mCurrentScene;
		final Scene returnScene = curScene.mReturnScene;
		if (returnScene != null)
			StartTransition(Scene.dismiss, returnScene, transitionParameter);
		else {
			app.TakeFocus();
			app.mCurrentScene = null;
			curScene.SetViewportNull();
			curScene.OnDelete();
		}
	}
	
	/**
	  Completes the pending scene transition, hands over the viewport and
	  takes focus.
	**/
	public void CompleteTransition()
	{
		final FlApplication app = FlApplication.GetInstance();
		final byte transitionType = app.mCurrentTransitionType;
		// On dismiss, the callee is the scene being left, which is still current. On launch, it is
		// the launching scene.
		final Component callee = (transitionType == Scene.dismiss)
			? app.mCurrentScene : mReturnScene;
		if (callee != null)
		{	Viewport initialViewport = null;
			
			// The viewport is taken from the callee only when this scene has none.
			if (GetViewport() == null)
				initialViewport = callee.GetViewport();
			
			// A plain launch detaches the launcher's viewport; a pop-up launch leaves it in place.
			if (transitionType == Scene.dismiss) {
				// Deletes every scene from the one being left back to this one, before this
				// becomes current.
				SendMsg(callee, -116);
				app.mCurrentScene = this;
			} else if (transitionType == Scene.launch)
				callee.SetViewportNull();
			
			if (initialViewport != null)
				SetViewport(initialViewport);
		}
		
		app.ResetDownKeys();
		TakeFocus();
		app.mCurrentTransitionType = Scene.noTransition;
	}
	
	/**
	  Detaches this scene and passes the message on to the return scene.
	**/
	public void DetachAndSkip(Component sender,
		int msg, int transitionData)
	{
		SetViewportNull();
		Scene caller = mReturnScene;
		caller.SendMsg(sender, msg, transitionData);
	}
	
	/**
	  Called when the scene is deleted after being detached.
	**/
	public void OnDelete()
	{
	}
		
	/**
	  Handles the internal scene transition messages.
	  
	  @return true if the message was handled.
	**/
	public boolean OnDefaultMsg(Component sender,
		int msg, int transitionData)
	{
		switch (msg)
		{	
		// delete a scene of the return chain
		case -118:
			sender.SetViewportNull();
			((Scene)sender).OnDelete();
			return true;
			
		// complete the pending transition
		case -117:
			CompleteTransition();
			return true;
			
		// unlink and delete every scene from the sender down to this one
		case -116:
			Scene caller = (Scene)sender;
			// This scene must lie on the sender's return chain, or the walk reaches a null link.
			while (caller != this) {
				final Scene scene =	caller;
				// The link is read before it is cleared, and each scene is deleted by its own
				// caller through -118.
				caller = caller.mReturnScene;
				
				scene.mReturnScene = null;
				
				caller.SendMsg(scene, -118);
			}
			
			return true;
			
		// skip back through the return chain, then dismiss
		case -115:
			// Each scene with a return scene detaches and forwards the message. The root then
			// deletes the chain from the current scene down. Having no return scene, its Dismiss
			// deletes the root too, leaving no current scene.
			if (mReturnScene != null)
				DetachAndSkip(sender, msg, transitionData);
			else {
				final FlApplication app = FlApplication.GetInstance();
				SendMsg(app.mCurrentScene, -116);
				app.mCurrentScene = this;
				app.mCurrentTransitionType = Scene.noTransition;
				Dismiss(Scene.lastDismissParam);
			}
			return true;
		}
		
		return false;
	}
		
	public static void StartTransition(byte inTransitionType,
		Scene callee, int transitionData)
	{
		final FlApplication optr = FlApplication.GetInstance();
		// Only a launch relinks the chain, and it does so before -117 is sent, so
		// CompleteTransition sees the new return scene.
		if (transitionData == Scene.transitionIsLaunch)
		{
			callee.mReturnScene = optr.mCurrentScene;
			optr.mCurrentScene = callee;
		}
		
		optr.mCurrentTransitionType = inTransitionType;
		optr.TakeFocus();
		callee.SendMsg(optr.mCurrentScene, -117,
			transitionData);
	}
	public static Scene[] InstArrayScene(int size)
	{
		Scene[] tempArray = new Scene[size];
		int i = 0;
		while (i < size)
		{
			tempArray[i] = new Scene();
			i++;
		}
		return tempArray;
	}
	public static Scene[][] InstArrayScene(int size1, int size2)
	{
		Scene[][] tempArray = new Scene[size1][];
		int i = 0;
		while (i < size1)
		{
			tempArray[i] = Scene.InstArrayScene(size2);
			i++;
		}
		return tempArray;
	}
	public static Scene[][][] InstArrayScene(int size1, int size2, int size3)
	{
		Scene[][][] tempArray = new Scene[size1][][];
		int i = 0;
		while (i < size1)
		{
			tempArray[i] = Scene.InstArrayScene(size2, size3);
			i++;
		}
		return tempArray;
	}

}
