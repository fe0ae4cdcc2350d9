/*
 * Registry of cheats held in an array indexed by cheat id and sized to CheatId.idCount, so each
 * defined id has one slot. The activation controller scans ids 0 to idCount-1 through GetCheat and
 * skips empty slots. A cheat therefore takes part in matching only after AddCheat files it, and
 * RemoveCheat empties its slot again.
 */
package ca.lanredex.texasholdem09;

public class CheatContainer
{
    public Cheat[] mCheats = null;


    public CheatContainer()
    {
        mCheats = new Cheat[CheatId.idCount];
    }
    
    public void destruct()
    {
        for(int i = 0; i < CheatId.idCount; i++)
        {
            mCheats[i] = null;
        }
        // After destruct, every method here throws NullPointerException, since the array itself is
        // dropped.
        mCheats = null;		
    }

    public void AddCheat(Cheat pCheat)
    {
        // Stores the cheat under its own id, replacing any cheat already there. The id must lie in
        // 0..idCount-1, so a cheat still holding the idCount default from its constructor throws
        // ArrayIndexOutOfBoundsException.
        mCheats[pCheat.GetId()] = pCheat;
    }
    
    public void RemoveCheat(int cheatId)
    {
        mCheats[cheatId] = null;
    }
    
    public Cheat GetCheat(int cheatId)
    {
        // Returns null for an id with no registered cheat; an id outside 0..idCount-1 throws.
        return mCheats[cheatId];
    }


    public static CheatContainer[] InstArrayCheatContainer(int capacity1)
    {
        CheatContainer[] pCheatContainerArray = new CheatContainer[capacity1];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatContainerArray[i] = new CheatContainer();
        }
        
        return pCheatContainerArray;
    }
    
    public static CheatContainer[][] InstArrayCheatContainer(int capacity1, 
                                                             int capacity2)
    {
        CheatContainer[][] pCheatContainerArray = 
            new CheatContainer[capacity1][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatContainerArray[i] = 
                new CheatContainer[capacity2];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatContainerArray[i][j] = new CheatContainer();
            }
        }
        
        return pCheatContainerArray;
    }
    
    public static CheatContainer[][][] InstArrayCheatContainer(int capacity1, 
                                                               int capacity2, 
                                                               int capacity3)
    {
        CheatContainer[][][] pCheatContainerArray = 
            new CheatContainer[capacity1][][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatContainerArray[i] = 
                new CheatContainer[capacity2][];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatContainerArray[i][j] = 
                    new CheatContainer[capacity3];
                
                for(int k = 0; k < capacity3; k++)
                {
                    pCheatContainerArray[i][j][k] =
                        new CheatContainer();
                }
            }
        }
        
        return pCheatContainerArray;
    }
}
