/*
 * Keeps the game's persistent state in two files under the data directory, each split into eight
 * segment buffers indexed by the id constants. OnLoad reads both files, keeps the one with the
 * higher writing count as the main file and drops the other, then copies each application object
 * out of the main file's segments. WriteObject and WriteApplicationObjects only fill the main
 * file's buffers; nothing reaches disk until OnSave writes the main file, and only if some segment
 * changed. The game model segments have no ReadObject or WriteObject case, so they are reached
 * only through GetInputSegmentStream and GetOutputSegmentStream.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlApplication;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.StringUtils;

public class FileManager
{

    public FileManager(){
    	FlString path = FlApplication.GetDataDir();
    	// Both paths are the data directory followed by "a", then the FlString made from 1 or 2.
    	FlString filePrefix = StringUtils.CreateString("a");
    	path = new FlString(path.Add(filePrefix));
    	// Each file gets its own array from AllocateSegments, so the two never share buffers.
    	mFiles[fileMain] = 	new FileHandler( path.Add(new FlString(1)), AllocateSegments(), idCount );
    	mFiles[fileBackup] = new FileHandler( path.Add(new FlString(2)), AllocateSegments(), idCount );
    }

	
	public void destruct(){
		for(int i=0; i<fileCount; i++){
			mFiles[i] = null;
		}
	}
	
    public int OnLoad(){
		// Both files are read before the selection below, because it compares their writing
		// counts; a missing file keeps a count of 0.
		mFiles[fileMain].OnSerialize(FileHandler.opRead );
		mFiles[fileBackup].OnSerialize(FileHandler.opRead );
		SelectMostRecentFileAndAlternateBackup();
        ReadApplicationObjects();
    	// Always reports statusBootCompleted; the other status values are not produced here.
    	return statusBootCompleted;
    }

    public boolean OnSave(){
        // Save the changes to the file 
        return mFiles[fileMain].OnSerialize( FileHandler.opWrite );
    }

    public void WriteObject(int id){

        FileHandler mainFile  = mFiles[ fileMain ];
        GameApp app = GameApp.Get();
        // Each case fetches its segment in write mode, which rewinds it, and lets the object write
        // from the start of the buffer. The game model ids and idCount do nothing.
        switch (id){

            case idSettings:
                app.GetSettings().Write( mainFile.GetSegmentStream( idSettings, FileSegmentStream.modeWrite ) );
                break;
            case idCareerState:                                                                             
                app.GetCareerState().Write( mainFile.GetSegmentStream( idCareerState, FileSegmentStream.modeWrite ) );
                break;
            case idTutorialManager:                      
                app.GetTutorialManager().Write( mainFile.GetSegmentStream( idTutorialManager, FileSegmentStream.modeWrite ) );
                break;
            case idGameMenuSettings:
                app.GetGameMenuSettings().Write( mainFile.GetSegmentStream( idGameMenuSettings, FileSegmentStream.modeWrite ) );
                break;
            case idStatistics:
                app.GetStatistics().Write( mainFile.GetSegmentStream( idStatistics, FileSegmentStream.modeWrite ) );
                break;
            case idGameSettings:
                app.GetGameSettings().Write( mainFile.GetSegmentStream( idGameSettings, FileSegmentStream.modeWrite ) );
                break;
            case idPracticeGameModel:
            case idGameModel:  break;
			case idCount  : break;
         }
    }
    
    public void WriteApplicationObjects(){
    	// idGameSettings is not in this list; GameApp.Reset writes it separately.
    	WriteObject(idSettings);
    	WriteObject(idStatistics);
    	WriteObject(idCareerState);
    	WriteObject(idTutorialManager);
    	WriteObject(idGameMenuSettings);
    }
    
    public void ReadObject(int id){		
         FileHandler mainFile  = mFiles[ fileMain ];
         GameApp app = GameApp.Get();
         switch (id){
             case idSettings:    app.GetSettings().Read( mainFile.GetSegmentStream( idSettings,  FileSegmentStream.modeRead ) );
                                 break;
             case idCareerState: app.GetCareerState().Read( mainFile.GetSegmentStream( idCareerState,  FileSegmentStream.modeRead ) );
                                 break;
             case idTutorialManager: app.GetTutorialManager().Read( mainFile.GetSegmentStream( idTutorialManager, FileSegmentStream.modeRead ) );
                                     break;
             case idGameMenuSettings:app.GetGameMenuSettings().Read( mainFile.GetSegmentStream( idGameMenuSettings, FileSegmentStream.modeRead ) );
                                     break;
             case idStatistics:  app.GetStatistics().Read( mainFile.GetSegmentStream( idStatistics,  FileSegmentStream.modeRead ) );
                                 break;
             case idGameSettings:app.GetGameSettings().Read( mainFile.GetSegmentStream( idGameSettings, FileSegmentStream.modeRead ) );
                                 break;
             case idGameModel:
             case idPracticeGameModel:  break;
 			case idCount  : break;
         }
     }
    
    public void ReadApplicationObjects(){
        // This list also reads the game settings, and the order differs from the writes. Order
        // does not matter here, because each object reads its own segment from position 0.
        ReadObject(idSettings);
        ReadObject(idStatistics);
        ReadObject(idGameSettings);
        ReadObject(idCareerState);
        ReadObject(idTutorialManager);
        ReadObject(idGameMenuSettings);
    }

    public FileSegmentStream GetInputSegmentStream( int segment )
    {
        FileHandler mainFile  = mFiles[ fileMain ];
        return mainFile.GetSegmentStream( segment,  FileSegmentStream.modeRead );
    }

    public FileSegmentStream GetOutputSegmentStream( int segment )
    {
        FileHandler mainFile  = mFiles[ fileMain ];
        return mainFile.GetSegmentStream( segment,  FileSegmentStream.modeWrite );
    }

    public void ResetSegmentStream(){
    	FileHandler mainFile  = mFiles[ fileMain ];
    	mainFile.ResetSerializableData();
    }

	//////////////////////////////////////////////////////////////////////////////////
	// ENUMS
	//////////////////////////////////////////////////////////////////////////////////
   	public static final int	        idSettings			= 0;
   	public static final int	        idStatistics		= 1;
   	public static final int	        idGameModel			= 2;
   	public static final int	        idPracticeGameModel	= 3;
	public static final int	        idGameSettings		= 4;
	public static final int	        idCareerState		= 5;
	public static final int	        idTutorialManager	= 6;
	public static final int	        idGameMenuSettings	= 7;
	public static final int	        idCount				= 8;

	// Status returned by OnLoad
	public static final int	 statusIdle				= 0;
    public static final int	 statusWorking			= 1;
    public static final int	 statusNotEnoughSpace    = 2;
	public static final int	 statusBootCompleted	= 3;

    public static final int   fileMain            = 0;
    public static final int   fileBackup          = 1;    
    public static final int   fileCount           = 2;
    
    public FileHandler[] mFiles = new FileHandler[fileCount];

    /**
     * Capacities are in bytes and must hold everything the matching object writes, since a write
     * past a segment's buffer throws ArrayIndexOutOfBoundsException. Together they total 2177
     * bytes, or 2209 with each segment's 4-byte flag.
     */
    public FileSegmentStream[]  AllocateSegments(){
    	FileSegmentStream[] pArrayFileSegmentStreams = new FileSegmentStream[idCount];
    	pArrayFileSegmentStreams[idGameModel]			= new FileSegmentStream(978);
    	pArrayFileSegmentStreams[idPracticeGameModel]	= new FileSegmentStream(978);
    	pArrayFileSegmentStreams[idSettings]			= new FileSegmentStream(23);
    	pArrayFileSegmentStreams[idGameSettings] 		= new FileSegmentStream(19);
    	pArrayFileSegmentStreams[idStatistics]			= new FileSegmentStream(136);
    	pArrayFileSegmentStreams[idCareerState]			= new FileSegmentStream(35);
    	pArrayFileSegmentStreams[idTutorialManager]		= new FileSegmentStream(6);
    	pArrayFileSegmentStreams[idGameMenuSettings]	= new FileSegmentStream(2);
    	return pArrayFileSegmentStreams;
    }
            
    public void  LoadOrCreateSynchronousFile(FileHandler file, boolean bIsBackup ){
    	// A backup file is read and any other file is written; on the write path, OnWriteSync
    	// still skips the file if no segment is modified.
    	if(bIsBackup)
    		file.OnSerialize(FileHandler.opRead);
    	else
    		file.OnSerialize(FileHandler.opWrite);
    }
    
    public void  SelectMostRecentFileAndAlternateBackup(){
		FileHandler pMainFile = mFiles[ fileMain ];
		FileHandler pBackupFile = mFiles[ fileBackup ];
		
        // The file with the higher writing count is kept as the main file and takes the other
        // file's path, so the next OnSave overwrites the older copy while the newer one stays on
        // disk. On a tie the main file is kept. For example, counts of main 4 and backup 5 keep
        // the backup object under the main path.
        if( pBackupFile.GetWritingCount() > pMainFile.GetWritingCount() )
        {
            pBackupFile.SetPathname( pMainFile.GetPathname() );// backup file takes over the main file's path
            pMainFile = null;
            // The backup slot is emptied in both branches, so mFiles[fileBackup] is null after
            // OnLoad.
            mFiles[ fileMain ] =  pBackupFile;
            mFiles[ fileBackup ] = null;
        }
        else
        {
            pMainFile.SetPathname( pBackupFile.GetPathname() );
            mFiles[ fileBackup ] = null;//erase backup j.i.c.             
        }
	}

	
	/////////////////////////////////////
	//// ARRAY METHODS
	/////////////////////////////////////
    public static FileManager[] InstArrayFileManager( int arraySize ) {
        // Each element is a separate FileManager with its own pair of FileHandlers on the same two
        // paths.
        FileManager[] outputArray = new FileManager[ arraySize ];
        for( int i = 0; i < arraySize; ++i ) {
            outputArray[ i ] = new FileManager();
        }
        return outputArray;
    }

	// ///////////////////////////////////////////////////////////////////////////
	// A R R A Y _ 2 D
	// ///////////////////////////////////////////////////////////////////////////
	public static FileManager[][] InstArrayFileManager( int xArraySize, int yArraySize ) {
        FileManager[][] outputArray = new FileManager[ xArraySize ][];
 		for( int x = 0; x < xArraySize; ++x ) {
 		    outputArray[x] = new FileManager[ yArraySize ];
            for( int y = 0; y < yArraySize; ++y ) {
	                    outputArray[x][y] = new FileManager();
            }
        }
        return outputArray;
    }

	// ///////////////////////////////////////////////////////////////////////////
	// A R R A Y _ 3 D
	// ///////////////////////////////////////////////////////////////////////////
    public static FileManager[][][] InstArrayFileManager( int xArraySize, int yArraySize, int zArraySize ) {
            FileManager[][][] outputArray = new FileManager[ xArraySize ][][];
        for( int x = 0; x < xArraySize; ++x ) {
                outputArray[x] = new FileManager[ yArraySize ][];  
                for( int y = 0; y < yArraySize; ++y ) {
                    outputArray[x][y] = new FileManager[ zArraySize ];
                    for( int z = 0; z < zArraySize; ++z ) {
                        outputArray[x][y][z] = new FileManager();
                    }
                }
            }
            return outputArray;
        }
    		
}
