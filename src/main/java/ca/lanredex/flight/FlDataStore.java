/*
 * Keeps one shared store of numbered byte arrays and passes each of its calls straight to a J2ME
 * record-store implementation. The single instance lives in FrameworkGlobals and is created on the
 * first GetInstance call. Its own constructor builds the implementation, and destruct drops it.
 */
package ca.lanredex.flight;

public class FlDataStore
{
   /**
    * Set by the constructor. Every storage method forwards to it unchanged, so results and failure
    * values are the implementation's own.
    */
   public FlDataStoreJ2MEImp mImplementor;

   /**
    * FlDataStore destructor, should be called to remove resources, if needed.
    */
   public void destruct()
   {
      mImplementor = null;
   }
   
   public FlDataStore ()
   {
      mImplementor = new FlDataStoreJ2MEImp();
   }

   /**
    * Produce/Retrieve the unique instance of the class.
    */
   public static FlDataStore GetInstance()
   {
      // Storing the instance in FrameworkGlobals makes later calls reuse it. Only the first call
      // constructs it.
      FrameworkGlobals globals = FrameworkGlobals.GetInstance();
      if (globals.mFlDataStore == null)
      {
         globals.mFlDataStore = new FlDataStore();
      }
      return globals.mFlDataStore;
   }


   public int GetSizeAvailable()
   {
      return mImplementor.GetSizeAvailable();
   }

   public void SaveByteArray(int id, byte[] pData, int size)
   {
      mImplementor.SaveByteArray(id, pData, size);
   }

   public int LoadByteArray(int id, byte[] pData, int size)
   {
      return mImplementor.LoadByteArray(id, pData, size);
   }

   public void Remove(int id)
   {
      mImplementor.Remove(id);
   }

   public boolean Exists(int id)
   {
      return mImplementor.Exists(id);
   }

   public int GetSize(int id)
   {
      return mImplementor.GetSize(id);
   }

   public boolean Commit()
   {
      return mImplementor.Commit();
   }
   
   
   //Helper functions for "new FlDataStore[]"
   public static FlDataStore[] InstArrayFlDataStore (int size)
   {
       // Each element is a separate instance with its own newly built implementation.
       FlDataStore[] InstArrayVar = new FlDataStore[size];
       for (int i=0; i<size; i++)
           InstArrayVar[i] = new FlDataStore();
       return InstArrayVar;
   }


   public static FlDataStore[][] InstArrayFlDataStore (int size1,int size2)
   {
       FlDataStore[][] InstArrayVar = new FlDataStore[size1][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDataStore(size2) ;
       return InstArrayVar;
   }

   public static FlDataStore[][][] InstArrayFlDataStore (int size1,int size2,int size3)
   {
       FlDataStore[][][] InstArrayVar = new FlDataStore[size1][][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDataStore(size2,size3) ;
       return InstArrayVar;
   }
}
