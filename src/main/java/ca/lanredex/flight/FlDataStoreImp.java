package ca.lanredex.flight;

/**
 * Interface for saving application settings and data.
 */
public abstract class FlDataStoreImp
{
   /**
    * FlDataStoreImp destructor, should be called to remove resources, if needed.
    */
   public void destruct()
   {
   }

   /**
    * Return free space size.
    */
   public abstract int GetSizeAvailable();

   /**
    * Saves data into a persistent object.
    */
   public abstract void SaveByteArray(int storeID, byte[] pData, int dataSize);

   /**
    * Load persistent data from storage, according to id specified.
    */
   public abstract int LoadByteArray(int storeID, byte[] pData, int dataBufferSize);

   /**
    * Remove persistent data from storage, according to id specified.
    */
   public abstract void Remove(int storeID);

   /**
    * @return true if the stored data according to id specified exist.
    */
   public abstract boolean Exists(int storeID);

   /**
    * @return size of the stored data according to id specified.
    */
   public abstract int GetSize(int storeID);

   /**
    * Commit data saved onto persistent storage.
    */
   public abstract boolean Commit();
}
