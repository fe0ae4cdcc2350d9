package ca.lanredex.flight;

/**
 * All state is static; instances carry none.
 */
public class FlDisplayManager 
{
   /**
    * Set by Initialize; methods that call through it throw NullPointerException until Initialize
    * has succeeded.
    */
   public static FlDisplayContext displayContext;

   /**
    * FlDisplayManager destructor, should be called to remove resources, if needed.
    */
   public void destruct()
   {
      // Clears the static context, so the effect reaches every user, not just this instance.
      displayContext = null;
      displayContext = null;
   }

   /**
    * @return always null; all members used through it are static
    */
   public static FlDisplayManager GetInstance()
   {
      return null;
   }
   
   public static FlRect GetVideoModeRectProxy()
   {
      // GetVideoModeRect is static, so Java binds the call by type and the null from GetInstance
      // is never dereferenced.
      return GetInstance().GetVideoModeRect();
   }

   /**
    * Render current display context.
    */
   public static void RenderApplication()
   {
      displayContext.RenderApplication();
   }

   /**
    * @return the current display context.
    */
   public static FlDisplayContext GetMainDisplayContext()
   {
      return displayContext;
   }

   /**
    * Initializes the Display system by creating a display context for bufferVideoMode.
    * @param windowVideoMode   not used
    * @param bufferVideoMode   video mode of the new display context
    * @param bAcceleratedAPI   not used
    * @return true if display has sucessfully initialized, false if there has been an error.
    */
   public static boolean Initialize(FlVideoMode windowVideoMode, FlVideoMode bufferVideoMode, boolean bAcceleratedAPI)
   {
      // Get default display context
      FlDisplayContext pDisplayContext = (FlDisplayContext.CreateContext(bufferVideoMode));
   
      // Replaced even when CreateContext returns null, so a failed Initialize leaves no context at
      // all.
      displayContext = null;
      displayContext = pDisplayContext;
   
      return (displayContext != null);
   }
   
   /**
    * The window mode is the same as the display context's mode.
    */
   public static FlVideoMode GetWindowVideoMode()
   {
      // just proxy to get video mode for the display context retrieves it
      return GetVideoMode();
   }

   /**
    * Reflect new video mode following a orientation change  
    */
   public void UpdateOrientation(FlVideoMode newVideoMode)
   {
      // This method is not static, so it cannot be reached through GetInstance(), which returns
      // null; an instance must exist.
      displayContext.UpdateOrientation(newVideoMode);
   }
   
   
   public static byte GetDisplayAPI()
   {
      return displayContext.GetDisplayAPI();
   }
   
   /**
    * @return the current video mode
    */
   public static FlVideoMode GetVideoMode()
   {
      return displayContext.GetVideoMode();
   }

   /**
    * @return the current screen's dimensions
    */
   public static FlRect GetVideoModeRect()
   {
      return displayContext.GetScreenRect();
   }

   /**
    * Initializes the Display system without an accelerated API.
    * @param windowVideoMode   not used
    * @param bufferVideoMode   video mode of the new display context
    * @return true if display has sucessfully initialized, false if there has been an error.
    */
   public static boolean Initialize(FlVideoMode windowVideoMode,
                                    FlVideoMode bufferVideoMode)
   {
      // Defaults to no accelerated API.
      return Initialize(windowVideoMode, bufferVideoMode, false);
   }
   
   
   //Helper functions for "new FlDisplayManager[]"
   public static FlDisplayManager[] InstArrayFlDisplayManager (int size)
   {
       FlDisplayManager[] InstArrayVar = new FlDisplayManager[size];
       for (int i=0; i<size; i++)
           InstArrayVar[i] = new FlDisplayManager();
       return InstArrayVar;
   }


   public static FlDisplayManager[][] InstArrayFlDisplayManager (int size1,int size2)
   {
       FlDisplayManager[][] InstArrayVar = new FlDisplayManager[size1][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDisplayManager(size2) ;
       return InstArrayVar;
   }

   public static FlDisplayManager[][][] InstArrayFlDisplayManager (int size1,int size2,int size3)
   {
       FlDisplayManager[][][] InstArrayVar = new FlDisplayManager[size1][][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDisplayManager(size2,size3) ;
       return InstArrayVar;
   }

}
