/*
 * Answers every query about a path in the negative: both constructors ignore their arguments,
 * Exists, IsFile and IsDirectory return false, and CreateFile, CreateDir, Rename, Delete and List
 * each return STATUS_ERROR without reading their arguments.
 */
package ca.lanredex.flight;

/*
 *  BlFile is a stub file API: nothing exists and every operation reports STATUS_ERROR.
 */
public class BlFile 
{
    /**
     * These are the codes for the int results. Only STATUS_ERROR is ever returned here, so a
     * caller testing against STATUS_OK always sees a failure.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_NOT_FOUND_ERROR = 2;
    public static final int STATUS_ALREADY_EXIST_ERROR = 3;
    public static final int STATUS_INVALID_PATH = 4;
    
    public BlFile(BlString filePath)
    {
        
    }
    
    public void destruct()
    {
        
    }
    
    public boolean Exists()
    {
        return false;
    }
    
    public boolean IsFile()
    {
        
        return false;
    }
    
    public boolean IsDirectory()
    {
        return false;
    }        
    
    public int CreateFile()
    {
        
        return STATUS_ERROR;
    }
    
    public int CreateDir()
    {
        
        return STATUS_ERROR;
    }
    
    public int Rename(BlString newName)
    {
        
        return STATUS_ERROR;
    }
    
    public int Delete()
    {
        
        return STATUS_ERROR;
    }
    
    public int List(BlVector fileList)
    {
        
        return STATUS_ERROR;
    }    
    
    public BlFile(BlFile file)
    {
        
    }
}
