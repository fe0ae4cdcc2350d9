/*
 * Gives each cheat a dense integer id from 0 upward, each defined as the previous one plus 1, with
 * idCount one past the last. Those ids index the slot array in CheatContainer and bound the loops
 * that scan it. The ids must therefore stay contiguous, and idCount must stay last. The class
 * holds only these constants, and its instances carry no state.
 */
package ca.lanredex.texasholdem09;

public class CheatId
{
    /**
     * The chain yields ids 0 through 19 and an idCount of 20. Inserting a constant mid-chain
     * renumbers every later one and grows idCount, which also resizes CheatContainer's array.
     */
    public final static int idAccelerometerMonitor = 0;
    public final static int idCommand = idAccelerometerMonitor + 1;
    public final static int idFpsMonitor = idCommand + 1;
    public final static int idLanguage = idFpsMonitor + 1;
    public final static int idLoseGame = idLanguage + 1;
    public final static int idMemoryMonitor = idLoseGame + 1;
    public final static int idMoreGames15ImplConfig = idMemoryMonitor + 1;
    public final static int idMoreGames15BuyConfig = idMoreGames15ImplConfig + 1;
    public final static int idMoreGames15CatConfig = idMoreGames15BuyConfig + 1;
    public final static int idMoreGames15ConfiguredProductCountConfig = idMoreGames15CatConfig + 1;
    public final static int idMoreGames15SwapConfiguredProducts = idMoreGames15ConfiguredProductCountConfig + 1;
    public final static int idRandomKeyPress = idMoreGames15SwapConfiguredProducts + 1;
    public final static int idSceneSlideShow = idRandomKeyPress + 1;
    public final static int idSetAIDecision = idSceneSlideShow + 1;
    public final static int idSetBankroll = idSetAIDecision + 1;
    public final static int idShowAICards = idSetBankroll + 1;
    public final static int idWinTournament = idShowAICards + 1;
    public final static int idWinGame = idWinTournament + 1;
    public final static int idWriteFileDurationMonitor = idWinGame + 1;
    public final static int idWriteFile = idWriteFileDurationMonitor + 1;
    /**
     * Not a cheat but the number of ids, used as array size and loop bound, and also the
     * placeholder id a new Cheat holds before Initialize.
     */
    public final static int idCount = idWriteFile + 1;
    
    
    /**
     * Has nothing to set up; the class is used through its static constants.
     */
    public CheatId()
    {
    }


    /**
     * Fills every slot with a new, stateless instance.
     */
    public static CheatId[] InstArrayCheatId(int capacity1)
    {
        CheatId[] pCheatIdArray = new CheatId[capacity1];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatIdArray[i] = new CheatId();
        }
        
        return pCheatIdArray;
    }
    
    public static CheatId[][] InstArrayCheatId(int capacity1, 
                                               int capacity2)
    {
        CheatId[][] pCheatIdArray = 
            new CheatId[capacity1][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatIdArray[i] = 
                new CheatId[capacity2];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatIdArray[i][j] = new CheatId();
            }
        }
        
        return pCheatIdArray;
    }
    
    public static CheatId[][][] InstArrayCheatId(int capacity1, 
                                                 int capacity2, 
                                                 int capacity3)
    {
        CheatId[][][] pCheatIdArray = 
            new CheatId[capacity1][][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatIdArray[i] = 
                new CheatId[capacity2][];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatIdArray[i][j] = 
                    new CheatId[capacity3];
                
                for(int k = 0; k < capacity3; k++)
                {
                    pCheatIdArray[i][j][k] =
                        new CheatId();
                }
            }
        }
        
        return pCheatIdArray;
    }
}
