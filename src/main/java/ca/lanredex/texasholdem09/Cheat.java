/*
 * Describes one cheat: the key sequence that triggers it, how many extra digit keys follow that
 * sequence as a parameter, its id and an on/off flag. A cheat is built with the default
 * constructor and given its id and code through Initialize. It is then registered in
 * CheatContainer, which files it under that id. The activation controller reads the code and both
 * lengths to match typed keys, and flips the flag on a full match.
 */
package ca.lanredex.texasholdem09;

public class Cheat
{
    public int mId;
    public int[] mCode = null;
    public int mCodeLength;
    public int mParamLength;
    public boolean mActivated;

    public Cheat()
    {
        // Starts at idCount, one past the highest valid id, so the cheat has no usable id until
        // Initialize sets one.
        mId = CheatId.idCount;
    }
    
    public void destruct()
    {
        mCode = null;
    }

    public void Initialize(int cheatId, int[] code, int codeLength, int paramLength)
    {
        mId = cheatId;
        // Copies the first codeLength entries of code into a fresh array, so code must hold at
        // least that many; later changes to the caller's array do not reach this cheat.
        mCode = new int[codeLength];
        mCodeLength = codeLength;
        mParamLength = paramLength;
        
        for (int charIndex = 0; charIndex < codeLength; ++charIndex)
        {
            mCode[charIndex] = code[charIndex];
        }
    }

    public int GetId()
    {
        return mId;
    }

    public void Activate(int value)
    {
        mActivated = true;
    }

    public void Deactivate()
    {
        mActivated = false;
    }
    
    public boolean IsActivated()
    {
        return mActivated;
    }
    
    /**
     * Returns the stored array itself, which the matcher reads by index up to GetCodeLength.
     */
    public int[] GetCode()
    {
        return mCode;
    }
    
    public int GetCodeLength()
    {
        return mCodeLength;
    }

    public int GetParamLength()
    {
        return mParamLength;
    }


    public static Cheat[] InstArrayCheat(int capacity1)
    {
        Cheat[] pCheatArray = new Cheat[capacity1];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatArray[i] = new Cheat();
        }
        
        return pCheatArray;
    }
    
    public static Cheat[][] InstArrayCheat(int capacity1, 
                                           int capacity2)
    {
        Cheat[][] pCheatArray = 
            new Cheat[capacity1][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatArray[i] = 
                new Cheat[capacity2];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatArray[i][j] = new Cheat();
            }
        }
        
        return pCheatArray;
    }
    
    public static Cheat[][][] InstArrayCheat(int capacity1, 
                                             int capacity2, 
                                             int capacity3)
    {
        Cheat[][][] pCheatArray = 
            new Cheat[capacity1][][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatArray[i] = 
                new Cheat[capacity2][];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatArray[i][j] = 
                    new Cheat[capacity3];
                
                for(int k = 0; k < capacity3; k++)
                {
                    pCheatArray[i][j][k] =
                        new Cheat();
                }
            }
        }
        
        return pCheatArray;
    }
}
