package ca.lanredex.texasholdem09;

/**
 * Moves scenes frame by frame through transition states. Unloading runs 7, 8, 2, 3; loading runs
 * 0, 1, 2, 4, 5, 6, 7. State 2 appears in both paths, and which field holds the scene decides the
 * meaning. At most one scene each is unloading, loading, loaded and pending.
 */
public class SceneTransitionController extends BaseController {

    public Controllable mTimeControlled = new Controllable();

    /**
     * Scene that is loaded and waiting until the currently loaded scene gets unloaded to attach on
     * the viewport.
     */
    public BaseScene mLoadingScene;

    /**
     * The scene that is currently getting unloaded to make room for the loaded scene.
     */
    public BaseScene mUnloadingScene;

    /**
     * The scene that is currently on the viewport.
     */
    public BaseScene mLoadedScene;

    /**
     * The scene that is waiting until the currently loaded scene gets unloaded to be considered as
     * the loading scene.
     */
    public BaseScene mPendingTransitionScene;

    public SharedResourcesHandler mSharedResourcesHandler = new SharedResourcesHandler();

    public boolean mTerminated;

    public void destruct() {
        mTimeControlled = null;
        mSharedResourcesHandler = null;
    }

    public SceneTransitionController() {
        mTimeControlled.SetController(this);
    }

    public void EnqueueTransition(BaseScene iScene) {
        {
            // Should not change current transiting scene when loading terminator.
            if (!mTerminated) {
                // The reference is taken before branching, so the scene stays referenced whether
                // it starts now or waits as the pending scene.
                AcquireScene(iScene);
                if (!IsTransiting()) {
                    // The currently loaded scene, which may be null, becomes the unloading scene.
                    StartTransition(iScene, mLoadedScene);
                } else {
                    // Only one pending scene is kept. With three quick requests, the middle one
                    // loses its reference and only the last one follows the current transition.
                    if (HasPendingTransition()) {
                        ReleaseScene(mPendingTransitionScene);
                    }

                    mPendingTransitionScene = iScene;
                }
            } else {
                ReleaseScene(iScene);
            }
        }
    }

    public void Terminate() {
        // Ticking stops first, so OnTime cannot advance a transition while its scenes are being
        // torn down.
        mTimeControlled.UnRegisterInGlobalTime();

        //
        // Release & Unload scenes used/referenced by the scene transition
        // controller
        //
        if (mLoadingScene != null) {
            UnloadAndReleaseScene(mLoadingScene);
            mLoadingScene = null;
        }
        if (mUnloadingScene != null) {
            UnloadAndReleaseScene(mUnloadingScene);
            mUnloadingScene = null;
            mLoadedScene = null;
        }
        if (mPendingTransitionScene != null) {
            ReleaseScene(mPendingTransitionScene);
            mPendingTransitionScene = null;
        }
        if (mLoadedScene != null) {
            UnloadAndReleaseScene(mLoadedScene);
            mLoadedScene = null;
        }

        //
        // Shared resources need to be released... in that order as the app
        // resources can be shared by the menu resources...
        //
        mSharedResourcesHandler.UnloadMenuSharedPackages();
        mSharedResourcesHandler.UnloadAppSharedPackages();

        // From here on, EnqueueTransition releases new scenes instead of starting or queueing
        // them.
        mTerminated = true;
    }

    public void OnTime(int iDeltaTimeMS, int iTimeSinceStartMS) {

        // Cache in locals
        GameApp theGameApp = GameApp.Get();
        Hourglass theHourglass = theGameApp.GetHourglass();

        //
        // 0- SCENE UNLOADING
        //

        if (IsUnloading()) {
            // The local is cleared in phase 3, which tells the pending check below that unloading
            // ended this tick.
            BaseScene unloadingScene = mUnloadingScene;

            //
            // Unloading Phase 1 : Close Animation
            //

            if (unloadingScene.GetTransitionState() == 7) {
                //
                // Start animations
                //
                SceneTransitionListener.SceneUnloadingStarted(unloadingScene);

                // The closing animation receives the id of the incoming scene, or 0 when nothing
                // is loading.
                unloadingScene.StartClosingAnims((mLoadingScene == null) ? 0 : mLoadingScene.GetId());
                unloadingScene.SetTransitionState(8);
            }

            //
            // Wait on Close animation at the end
            //
            if (unloadingScene.GetTransitionState() == 8
                    && unloadingScene.IsClosingAnimsEnded()) {
                // The hourglass stays shown until a loading scene reaches state 5.
                theHourglass.SetVisible(true);

                unloadingScene.SetTransitionState(2);
            }

            //
            // Unloading Phase 2 : Save Files
            //
            else if (unloadingScene.GetTransitionState() == 2) {
                // SaveFiles(1) is the unload-side save and SaveFiles(0) the load-side one. A false
                // result leaves the state at 2, so the save is retried on the next tick.
                if (unloadingScene.SaveFiles(1)) {
                    unloadingScene.SetTransitionState(3);
                }
            }

            //
            // Unloading Phase 3 : Finish Unloading
            //
            if (unloadingScene.GetTransitionState() == 3) {
                //
                // Unload object
                //
                UnloadAndReleaseScene(mUnloadingScene);

                // With mUnloadingScene cleared, the loading block below can begin in this same
                // tick.
                mUnloadingScene = null;
                unloadingScene = null;
            }

            //
            // Queue first pending transition if there's one and no transition
            // is currently being processed
            //
            if (unloadingScene == null && HasPendingTransition()) {
                // The pending scene replaces the scene that was about to load. That scene drops
                // its reference without ever having been loaded.
                ReleaseScene(mLoadingScene);
                mLoadingScene = mPendingTransitionScene;
                mPendingTransitionScene = null;
            }
        }

        //
        // 1- SCENE LOADING
        // - Only if nothing is unloading (used to prevent several transitions
        //   to be triggered at the same time or in random order.)
        //
        if (IsLoading()) {
            if (!IsUnloading()) {
                BaseScene loadingScene = mLoadingScene;

                //
                // Loading Phase 1 : Start Loading
                //

                if (loadingScene.GetTransitionState() == 0) {
                    // Set immediate load mode, inside everything on the scene transition controller
                    // is loaded immediately without setting the ResourceNeedsLoading flag to the
                    // resources.
                    // This is to avoid overloading the resource loader with loading request that can
                    // prevent loading call back from being easily called.
                    GameLibrary theGameLibrary = theGameApp.GetLibrary();
                    // The previous mode is returned and restored at the end of phase 1, so the
                    // caller's setting survives.
                    boolean bWasInstantLoadModeEnabled = theGameLibrary.SetImmediateLoadModeEnabled(true);

                    // Global boot-sequence-like resources are loaded first
                    mSharedResourcesHandler.LoadAppSharedPackages();
                    // App packages always load first. Game scenes drop the menu packages, and
                    // every other scene type loads them.
                    if (loadingScene.IsTypeOf(SceneType.typeGame)) {
                        // Unload menu scene shared resources
                        mSharedResourcesHandler.UnloadMenuSharedPackages();
                    } else {
                        // Load menu scene shared resources into runtime heap
                        mSharedResourcesHandler.LoadMenuSharedPackages();
                    }

                    // Deserialize object that need to be saved from the previous scene

                    loadingScene.SerializeObjects(0);

                    //
                    // Notify the listener that the scene starts loading
                    //
                    SceneTransitionListener.SceneLoadingStarted(loadingScene);

                    //
                    // Load the new scene
                    //
                    loadingScene.Load();
                    //
                    // Set loading state
                    //
                    loadingScene.SetTransitionState(1);

                    //
                    // Reset 'Instant Load' Mode To Previous Value
                    //
                    theGameLibrary.SetImmediateLoadModeEnabled(bWasInstantLoadModeEnabled);
                }

                //
                // Loading Phase 2 : Files Loaded Callback
                //
                if (loadingScene.GetTransitionState() == 1
                        && loadingScene.IsLoaded()) {

                    //
                    // The async loading has been done, continue loading
                    //
                    loadingScene.SetTransitionState(2);
                }

                //
                // Loading Phase 3 : Save Files
                //
                if (loadingScene.GetTransitionState() == 2) {
                    // Save/load files
                    if (loadingScene.SaveFiles(0)) {
                        // The async file I/O has been done, continue loading
                        loadingScene.SetTransitionState(4);
                    }
                } else if (loadingScene.GetTransitionState() == 4) {
                    //
                    // Special initialize methods
                    //
                    loadingScene.Initialize();
                    // The state moves on in the same step, so Initialize runs once per load.
                    loadingScene.SetTransitionState(5);
                }

                //
                // Loading Phase 4 : Setup Scene
                //
                if (loadingScene.GetTransitionState() == 5) {
                    // Attach scene to the viewport
                    AttachScene(loadingScene);

                    // Hide the loading screen
                    theHourglass.SetVisible(false);

                    // Phase 5 is an else branch, so the transition cannot finish in the same tick
                    // the scene is attached.
                    loadingScene.SetTransitionState(6);

                    //
                    // Start open animation for the scene when nothing is following
                    // otherwise it can flick on the screen if there is a loading
                    // screen
                    //
                    if (mPendingTransitionScene == null) {
                        loadingScene.SetupAnims();
                        loadingScene.StartOpeningAnims((mUnloadingScene == null) ? 0 : mUnloadingScene.GetId());
                    }
                }

                //
                // Loading Phase 5 : Wait On Open Animation
                //
                else if (loadingScene.GetTransitionState() == 6
                        && loadingScene.IsOpeningAnimsEnded()) {
                    //
                    //The transition is done. Unset the pending transition.
                    //
                    theGameApp.ResetDownKeys();

                    // The reference held for mLoadingScene carries over to mLoadedScene, with no
                    // acquire or release.
                    mLoadedScene = mLoadingScene;
                    mLoadingScene = null;
                    loadingScene = null;

                    //
                    // Tell the loaded scene thant it is loaded and it should
                    // receive the focus.
                    //
                    loadingScene = mLoadedScene;
                    loadingScene.SetTransitionState(7);

                    // Check if there's a transition in the queue (big coincidence)
                    // if there's not then actually takes control of different
                    // input devices

                    if (HasPendingTransition()) {
                        // The just-loaded scene is handed over for unloading at once and never
                        // receives focus.
                        StartTransition(mPendingTransitionScene, loadingScene);
                        mPendingTransitionScene = null;
                    } else {
                        loadingScene.ReceiveFocus();
                    }
                }
            }
        }

        //
        // UnRegister from global time if there's no loading or unloading being
        // done.
        //
        if (!IsTransiting()) {
            // Ticks resume only when StartTransition registers again.
            mTimeControlled.UnRegisterInGlobalTime();
        }
    }

    public boolean IsTransiting() {
        // This is true only while no scene counts as loaded and a load or unload is under way.
        return (mLoadedScene == null) && (IsLoading() || IsUnloading());
    }

    public BaseScene GetLoadedScene() {
        return mLoadedScene;
    }

    public void StartTransition(BaseScene iLoadingScene, BaseScene iUnloadingScene) {
        // Block Input until transition complete.
        GameApp theGameApp = GameApp.Get();
        // The app keeps input focus until a loaded scene calls ReceiveFocus with no pending
        // transition.
        theGameApp.TakeFocus();

        // Set loading and unloading scene
        mLoadingScene = iLoadingScene;
        mUnloadingScene = iUnloadingScene;

        // Disconnect loaded scene
        mLoadedScene = null;

        // Registering is what makes OnTime run on later ticks.
        mTimeControlled.RegisterInGlobalTime();

        // Serialize shared object before unloading the current scene
        //
        if (iUnloadingScene != null) {
            // Shared objects are written out here with mode 1 and read back by the incoming scene
            // with mode 0 in loading phase 1.
            iUnloadingScene.SerializeObjects(1);
        }
    }

    public boolean HasPendingTransition() {
        return mPendingTransitionScene != null;
    }

    public void UnloadAndReleaseScene(BaseScene iScene) {
        // Detach comes first, then unload. The state reset to 0 lets the scene be loaded again,
        // and the reference is dropped last.
        DetachScene(iScene);

        iScene.Unload();
        iScene.SetTransitionState(0);
        iScene.DeleteView();
        ReleaseScene(iScene);
    }

    public boolean IsLoading() {
        return mLoadingScene != null;
    }

    public boolean IsUnloading() {
        return mUnloadingScene != null;
    }

    public void AttachScene(BaseScene iScene) {
        iScene.SetViewport(GameApp.Get());
        iScene.OnSceneAttached();
    }

    public void DetachScene(BaseScene iScene) {
        iScene.SetViewport(null);
    }

    public static void AcquireScene(BaseScene iScene) {
        iScene.AddRef();
    }

    public static void ReleaseScene(BaseScene iScene) {
        iScene.RemoveRef();
    }

    /**
     * Every slot gets a new instance. The nested overloads fill each level, so (2, 3) builds 6
     * controllers.
     */
    public static SceneTransitionController[] InstArraySceneTransitionController(int count) {
        SceneTransitionController[] arr = new SceneTransitionController[count];
        for (int i = 0; i < count; i++) {
            arr[i] = new SceneTransitionController();
        }

        return arr;
    }

    public static SceneTransitionController[][] InstArraySceneTransitionController(int count1, int count2) {
        SceneTransitionController[][] arr = new SceneTransitionController[count1][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySceneTransitionController(count2);
        }

        return arr;
    }

    public static SceneTransitionController[][][] InstArraySceneTransitionController(int count1, int count2, int count3) {
        SceneTransitionController[][][] arr = new SceneTransitionController[count1][][];
        for (int i = 0; i < count1; i++) {
            arr[i] = InstArraySceneTransitionController(count2, count3);
        }

        return arr;
    }
}
