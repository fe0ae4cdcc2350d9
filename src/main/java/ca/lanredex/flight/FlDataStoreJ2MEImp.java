/*
 * Stores numbered byte arrays in one MIDP record store named "DataStore" by packing many virtual
 * records into each physical record. A virtual id maps to a physical record id and a one-byte
 * sub-record id. Each physical record is a chain of entries, each laid out as the sub-id byte, a
 * two-byte big-endian length, then the data. LocateRecord opens the store, loads the physical
 * record into static fields and finds the entry's offset. Each public operation then reads or
 * rewrites that buffer and closes the store. Exceptions are caught and dropped, so failures show
 * as -1, false or no change.
 */
package ca.lanredex.flight;

import javax.microedition.rms.RecordStore;

public class FlDataStoreJ2MEImp
   extends FlDataStoreImp
{
   /**
    * Sub-record ids are a single byte, so each physical record can hold up to 256 virtual records.
    */
   public int MAX_VIRTUAL_RECORDS = 256 * SpecConstants.GetRSMaxNumber();
   static final byte[] dummyArray = new byte[0];
   /**
    * These static fields are shared by all instances. LocateRecord sets them and its caller reads
    * them right after, so two operations must not run interleaved.
    */
   public static RecordStore mRecordStore = null;
   public static byte[] mBuffer = null;
   public static int mIndex = -1;
   public static int mPhysicalRecordId = -1;
   public static int mPhysicalSubRecordId = -1;
   public static boolean mRecordFound = false;

   public int GetSizeAvailable()
   {
      // Stays -1 if opening or querying the store throws.
      int sizeLeft = -1;
      try
      {
         RecordStore db =
            RecordStore.openRecordStore("DataStore", true);

         sizeLeft = db.getSizeAvailable();

         db.closeRecordStore();
      }
      catch (Exception e)
      {
      }
      return sizeLeft;
   }

   public void SaveByteArray(int id, byte[] pData, int size)
   {
      try
      {
         LocateRecord(id, true);


         // A null record means the physical record exists but is empty, so the buffer holds only
         // this entry; a 4-byte array gives a 7-byte buffer.
         if (mBuffer == null)
         {
            mBuffer = new byte[size + 3];

            mBuffer[0] = (byte)mPhysicalSubRecordId;
            // The length is kept in 16 bits, big-endian.
            mBuffer[1] = (byte)(size >> 8);
            mBuffer[2] = (byte)(size & 0xFF);

            System.arraycopy(pData, 0, mBuffer, 3, size);

            mRecordStore.setRecord(mPhysicalRecordId, mBuffer, 0, mBuffer.length);
         }
         else
         {
            // find record's size, if any
            int storedSize = 0;
            // If no matching entry was found, mIndex has reached the buffer's end and storedSize
            // stays 0. This sends the save to the growth branch, which appends a new entry.
            if (mIndex < mBuffer.length)
            {
               storedSize = (((int)mBuffer[mIndex + 1]) & 0xFF) << 8;
               storedSize |= ((int)mBuffer[mIndex + 2]) & 0xFF;
            }

            if (storedSize == size)
            {
               // Same length, so the data is overwritten in place and the record is rewritten at
               // its current length.
               mIndex += 3; // advance index to actual data storage

               System.arraycopy(pData, 0, mBuffer, mIndex, size);

               mRecordStore.setRecord(mPhysicalRecordId, mBuffer, 0,
                                      mBuffer.length);
            }
            else if (storedSize > size)
            {
               // Shrinking entry, e.g. 10 stored bytes replaced by 4. The header gets the new
               // size, the tail moves 6 bytes left, and the record is written 6 bytes shorter.
               mIndex++; // advance index to size storage

               // update data size
               mBuffer[mIndex++] = (byte)(size >> 8);
               mBuffer[mIndex++] = (byte)(size & 0xFF);

               // overwrite record data
               System.arraycopy(pData, 0, mBuffer, mIndex, size);

               // shift the following records over the leftover bytes
               System.arraycopy(mBuffer, mIndex + storedSize, mBuffer, mIndex + size,
                                mBuffer.length - mIndex - storedSize);

               mRecordStore.setRecord(mPhysicalRecordId, mBuffer, 0,
                                      (mBuffer.length - storedSize + size));
            }
            else
            {
               // we need to resize precord; allocate new buffer
               int bufSize = mBuffer.length + size - storedSize;
               // A new entry also needs its 3-byte header. For example, a 20-byte buffer plus a
               // new 5-byte entry becomes 28 bytes.
               if (storedSize == 0) { bufSize += 3; }      // we need to save
                                                         // subrecordinfo
               byte[] tempArray = new byte[bufSize];

               // copy data up to position
               System.arraycopy(mBuffer, 0, tempArray, 0, mIndex);

               // save subrecord ID
               tempArray[mIndex++] = (byte)mPhysicalSubRecordId;
               // save size bytes
               tempArray[mIndex++] = (byte)(size >> 8);
               tempArray[mIndex++] = (byte)(size & 0xFF);

               // save data
               System.arraycopy(pData, 0, tempArray, mIndex, size);

               // copy remaining data
               if (storedSize != 0)
                  System.arraycopy(mBuffer, mIndex + storedSize, tempArray,
                                   mIndex + size, mBuffer.length - (mIndex + storedSize));

               mRecordStore.setRecord(mPhysicalRecordId, tempArray, 0,
                                      tempArray.length);
            }
         }
         // Closes the store that LocateRecord opened.
         mRecordStore.closeRecordStore();
      }
      catch (Exception e)
      {
      }
   }

   public int LoadByteArray(int id, byte[] pData, int size)
   {
      int storedSize = -1;
      try
      {
         LocateRecord(id, false);

         if (mRecordFound)
         {
            storedSize = (((int)mBuffer[mIndex + 1]) & 0xFF) << 8;
            storedSize |= ((int)mBuffer[mIndex + 2]) & 0xFF;

            // The copy is capped at pData's length, but the full stored size is still returned.
            // With 10 stored bytes and a 6-byte pData, 6 bytes are copied and 10 is returned, so
            // the caller can see the data was truncated.
            int copySize = storedSize;
            if (pData.length < storedSize)
               copySize = pData.length;

            System.arraycopy(mBuffer, mIndex + 3, pData, 0, copySize);
         }

         mRecordStore.closeRecordStore();
      }
      catch (Exception e)
      {
      }
      return storedSize;
   }

   public void Remove(int id)
   {
      try
      {
         LocateRecord(id, false);

         if (mRecordFound)
         {
            int size = (((int)mBuffer[mIndex + 1]) & 0xFF) << 8;
            size |= ((int)mBuffer[mIndex + 2]) & 0xFF;

            // Moves the tail left over the entry and its 3-byte header, then writes the record
            // that much shorter.
            System.arraycopy(mBuffer, mIndex + 3 + size, mBuffer, mIndex,
                             mBuffer.length - (mIndex + size + 3));

            mRecordStore.setRecord(mPhysicalRecordId, mBuffer, 0,
                                   mBuffer.length - (size + 3));
         }
         mRecordStore.closeRecordStore();
      }
      catch (Exception e)
      {
      }
   }

   public boolean Exists(int id)
   {
      try
      {
         LocateRecord(id, false);
         // The result is whatever LocateRecord left in mRecordFound.
         mRecordStore.closeRecordStore();
      }
      catch (Exception e)
      {
      }
      return mRecordFound;
   }

   public int GetSize(int id)
   {
      int storedSize = -1;
      try
      {
         LocateRecord(id, false);
         if (mRecordFound)
         {
            storedSize = (((int)mBuffer[mIndex + 1]) & 0xFF) << 8;
            storedSize |= ((int)mBuffer[mIndex + 2]) & 0xFF;
         }

         mRecordStore.closeRecordStore();
      }
      catch (Exception e)
      {
      }
      return storedSize;
   }

   public boolean Commit()
   {
      // Each save already goes to the store through setRecord, so there is nothing pending to
      // flush.
      return true;
   }

   public void LocateRecord(int id, boolean create)
   {
      try
      {
         mRecordFound = true;
         // If GetRSMaxNumber returned 10, id 23 would map to physical record 4 with sub-record id
         // 2.
         mPhysicalRecordId = (id % SpecConstants.GetRSMaxNumber()) + 1;
         mPhysicalSubRecordId = (byte)(id / SpecConstants.GetRSMaxNumber());

         mRecordStore =
            RecordStore.openRecordStore("DataStore", true);

         // let's find the data
         mIndex = 0;

         if (create) // add dummy records for easy data storing
         {
            // Relies on record ids being handed out in order from 1. With 2 existing records and
            // physical id 5, empty records 3, 4 and 5 are added so setRecord can target id 5.
            for (int i = mRecordStore.getNumRecords() + 1; i <= mPhysicalRecordId; i++)
            {
               mRecordStore.addRecord(dummyArray, 0, 0);
            }
         }
         else if (mRecordStore.getNumRecords() < mPhysicalRecordId)
         {
            // Without create, a physical id past the record count means nothing was ever stored
            // there.
            mRecordFound = false;
            return;
         }

         mBuffer = mRecordStore.getRecord(mPhysicalRecordId);

         // An empty physical record holds no entries.
         if (mBuffer == null)
         {
            mRecordFound = false;
            return;
         }

         // read the buffer and extract stored data if any
         while (mIndex < mBuffer.length)
         {
            // check to see if we found our virtual record
            if (mBuffer[mIndex] == mPhysicalSubRecordId)
            {
               break;
            }

            // not this one, advance to next one
            mIndex += ((((int) mBuffer[mIndex + 1]) & 0xFF) << 8) |
               (((int) mBuffer[mIndex + 2]) & 0xFF);
            // Skips this entry's data plus its 3-byte header to reach the next entry.
            mIndex += 3;
         }
         // The entry was found only if the scan stopped inside the buffer.
         mRecordFound = (mIndex < mBuffer.length);
         return;
      }
      catch (Exception e)
      {
      }
   }

   
   //Helper functions for "new FlDataStoreJ2MEImp[]"
   public static FlDataStoreJ2MEImp[] InstArrayFlDataStoreJ2MEImp (int size)
   {
       // Each element gets its own instance, though the record state they work on is static and
       // shared.
       FlDataStoreJ2MEImp[] InstArrayVar = new FlDataStoreJ2MEImp[size];
       for (int i=0; i<size; i++)
           InstArrayVar[i] = new FlDataStoreJ2MEImp();
       return InstArrayVar;
   }


   public static FlDataStoreJ2MEImp[][] InstArrayFlDataStoreJ2MEImp (int size1,int size2)
   {
       FlDataStoreJ2MEImp[][] InstArrayVar = new FlDataStoreJ2MEImp[size1][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDataStoreJ2MEImp(size2) ;
       return InstArrayVar;
   }

   public static FlDataStoreJ2MEImp[][][] InstArrayFlDataStoreJ2MEImp (int size1,int size2,int size3)
   {
       FlDataStoreJ2MEImp[][][] InstArrayVar = new FlDataStoreJ2MEImp[size1][][];
       for (int i=0; i<size1; i++)
           InstArrayVar[i] = InstArrayFlDataStoreJ2MEImp(size2,size3) ;
       return InstArrayVar;
   }

}
