/*
 * Turns a long press of key 17 into a cheat-entry mode and matches the keys typed in that mode
 * against the registered cheats. OnKey starts a Controllable timer when key 17 goes down, and
 * OnTime adds up its deltas. After 3000 ms of holding, ActivateInput switches the input mapping
 * and empties the key buffer. In that mode every press goes to DetectCheatActivation, which
 * appends it and asks GetMatchStatus about each cheat in CheatContainer. A full match toggles that
 * cheat; a key that fits no cheat's prefix, or 3000 ms without a press, ends the mode through
 * DeactivateInput.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlMath;

public class CheatActivationController extends BaseController
{
	/**
	 * Results of GetMatchStatus: the typed keys diverge from the code, are so far a prefix of code
	 * plus parameter, or are complete.
	 */
	public final static int statusUnmatched = 0;
    public final static int statusMatching = statusUnmatched + 1;
    public final static int statusMatched = statusMatching + 1;
    
    public boolean mCheatInputActivated;
    /**
     * Keys typed since ActivateInput, with mInputCount as the next free slot; with 18 slots, a
     * cheat's code length plus parameter length must not exceed 18.
     */
    public int[] mInputKeys = null;
    public int mInputCount;
    public int mInputCheatActivationTimerMs;
    public int mInputCheatDeactivationTimerMs;
    public Controllable mTimeControlled;
    /**
     * Key held down for the activation press, or 0 when none; only key 17 is ever stored here.
     */
    public int mHeldKey;

    public CheatActivationController()
    {
        mHeldKey = 0;
        mTimeControlled = new Controllable();
        mTimeControlled.SetController(this);
        mInputKeys = new int[18];
    }
    
    public void destruct()
    {
        mTimeControlled.UnRegisterInGlobalTime();
        mTimeControlled = null;
        
        mInputKeys = null;
    }

    public void OnTime(int timeId, int deltaTimeInMs)
    {
        // Key 17 is held outside entry mode, so the tick counts toward the 3000 ms hold.
        if (mHeldKey == 17 && !mCheatInputActivated)
        {
            mInputCheatActivationTimerMs += deltaTimeInMs;
            if (mInputCheatActivationTimerMs >= 3000)
            {
                ActivateInput();
            }
        }
        else if (mHeldKey != 17 && !mCheatInputActivated)
        {
            // Key 17 was released before 3000 ms, so the hold is abandoned and ticks stop until
            // the next press.
            mTimeControlled.UnRegisterInGlobalTime();
        }
        else if (mHeldKey != 17)
        {
            // In entry mode with key 17 not held, idle time grows, and OnKey resets it on every
            // press. While key 17 stays held after activation, no branch runs and the idle time
            // does not grow.
            mInputCheatDeactivationTimerMs += deltaTimeInMs;
            if (mInputCheatDeactivationTimerMs >= 3000)
            {
                DeactivateInput();
            }
        }
    }

    public boolean OnKey(int deviceID, int key, boolean isKeyRelease)
    {
    	boolean consumed = false;
    	
        // Any release, of key 17 or another key, clears the held key, and the next OnTime tick
        // then stops the timer if entry mode has not begun.
        if (!isKeyRelease)
        {
            if (mCheatInputActivated)
            {
                consumed = true;
                mInputCheatDeactivationTimerMs = 0;
                DetectCheatActivation(key);
            }
            else if (key == 17 && mHeldKey == 0)
            {
                // Only a press of key 17 with no key already held starts a hold; the timer
                // registered here is unregistered by OnTime, DeactivateInput or Terminate.
                mHeldKey = key;
                
                mInputCheatActivationTimerMs = 0;
                mTimeControlled.RegisterInGlobalTime();
            }
        }
        else
        {
            mHeldKey = 0;
        }
        
        // True only for presses handled in entry mode.
        return consumed;
    }
    
    public void Terminate()
    {
        // Stops the ticks without leaving entry mode or restoring the input mapping.
        mTimeControlled.UnRegisterInGlobalTime();
    }

    public void DisableAllCheats()
    {
        CheatContainer pCheatContainer = GameApp.Get().GetCheatContainer();
        
        for (int cheatIndex = 0; cheatIndex < CheatId.idCount; ++cheatIndex)
        {
            Cheat pCheat = pCheatContainer.GetCheat(cheatIndex);
            // Ids with no registered cheat give null and are skipped.
            if (pCheat != null)
            {
                pCheat.Deactivate();
            }
        }
    }


    public void ActivateInput()
    {
        //Switch to the cheat keypad mapping
        InputMapper.ChangeMapping(2);
       
        mCheatInputActivated = true;
        // Each opening of the mode starts from an empty buffer.
        mInputCount = 0;
        mInputCheatDeactivationTimerMs = 0;
    }
    
    public void DeactivateInput()
    {
        if (mCheatInputActivated)
        {
            mCheatInputActivated = false;
            // The mapping restored on exit depends on this translated value: 6 selects mapping 0,
            // and anything else selects mapping 1.
            int phoneType = GameApp.Get().GetTranslatedKey(14);
	        
	        if (phoneType == 6)
            {
                InputMapper.ChangeMapping(0);
            }
            else
            {
                InputMapper.ChangeMapping(1);
            }
        }
        
        // Runs even when entry mode was not active, clearing any hold and stopping the timer.
        mHeldKey = 0;
        mTimeControlled.UnRegisterInGlobalTime();
    }


    public void DetectCheatActivation(int key)
    {
        // Stays true unless some cheat still has the typed keys as a prefix, so a key that fits no
        // code ends the mode.
        boolean cancel = true;
        
        //Only keys 17 to 26 can be part of a cheat code
        if (key >= 17 && key <= 26)
        {
	        // Keys outside 17 to 26 are never stored and fall through with cancel still true.
	        mInputKeys[mInputCount++] = key;
	        
	        int attemptedCheatId;
	        int matchStatus;
	        CheatContainer pCheatContainer = GameApp.Get().GetCheatContainer();
	        for (attemptedCheatId = 0; attemptedCheatId < CheatId.idCount; ++attemptedCheatId)
	        {
	            Cheat pCheat = pCheatContainer.GetCheat(attemptedCheatId);
	            //Not every cheat id is registered
	            if (pCheat != null)
	            {
	                matchStatus = GetMatchStatus(pCheat, mInputKeys, mInputCount);
	                if (matchStatus == statusMatching)
	                {
	                    //waiting for more keys
	                    cancel = false;
	                }
	                else if (matchStatus == statusMatched)
	                {
	                    // The first fully matched cheat, by lowest id, is toggled. The return
	                    // keeps later cheats from being examined, and entry mode ends either way.
	                    if(pCheat.IsActivated())
	                    {
	                        pCheat.Deactivate();
	                    }
	                    else
	                    {
	                        // Receives the parameter digits typed after the code.
	                        pCheat.Activate(ExtractCheatParam(pCheat, mInputKeys, mInputCount));
	                    }
	                    DeactivateInput();
	                    return;
	                }
	            }
	        }
        }
        
        if (cancel)
        {
            DeactivateInput();
        }
    }


    //Statics
    public static int GetMatchStatus(Cheat pCheat, int[] inputKeys, int inputKeysCount)
    {
        int	matchStatus;
        int[] pCode = pCheat.GetCode();
        int codeLength = pCheat.GetCodeLength();
        int paramLength = pCheat.GetParamLength();
        
        // Compares only as many keys as both the input and the code have, so parameter keys past
        // the code are never checked against it.
        int lastMatchingIndex = (FlMath.Minimum(inputKeysCount, codeLength));
        int inputCharIndex;
        
        for (inputCharIndex = 0; inputCharIndex < lastMatchingIndex; ++inputCharIndex)
        {
            if (inputKeys[inputCharIndex] != pCode[inputCharIndex])
            {
                break;
            }
        }
        
        // Leaving the loop early means a mismatch. Example with code 17,19,20 and parameter length
        // 1: input 17,19 compares two equal keys and, with a count of 2 rather than 4, is
        // matching. Input 17,20 breaks at index 1 and is unmatched, and 17,19,20,23 is matched.
        if (inputCharIndex < lastMatchingIndex)
        {
            matchStatus = statusUnmatched;
        }
        else if (inputKeysCount == codeLength + paramLength)
        {
            matchStatus = statusMatched;
        }
        else
        {
            matchStatus = statusMatching;
        }
        
        return matchStatus;
    }

    public static int ExtractCheatParam(Cheat pCheat, int[] inputKeys, int inputKeysCount)
    {
        int param = 0;
        int paramLength = pCheat.GetParamLength();
        
        for (int indexOfRelativeInputKey = paramLength - 1; indexOfRelativeInputKey >= 0; --indexOfRelativeInputKey)
        {
            // Reads the last paramLength keys oldest first and builds a decimal number. Example:
            // paramLength 2 with keys whose values are 4 then 7 gives 0*10+4 = 4, then 4*10+7 =
            // 47; paramLength 0 gives 0.
            int inputKey = inputKeys[(inputKeysCount - 1) - indexOfRelativeInputKey];
            param = param * 10 + Utilities.GetKeyValue(inputKey);
        }
        
        return param;
    }

    public static CheatActivationController[] InstArrayCheatActivationController(int capacity1)
    {
        CheatActivationController[] pCheatActivationControllerArray = new CheatActivationController[capacity1];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatActivationControllerArray[i] = new CheatActivationController();
        }
        
        return pCheatActivationControllerArray;
    }
    
    public static CheatActivationController[][] InstArrayCheatActivationController(int capacity1, 
                                                                                   int capacity2)
    {
        CheatActivationController[][] pCheatActivationControllerArray = 
            new CheatActivationController[capacity1][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatActivationControllerArray[i] = 
                new CheatActivationController[capacity2];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatActivationControllerArray[i][j] = new CheatActivationController();
            }
        }
        
        return pCheatActivationControllerArray;
    }
    
    public static CheatActivationController[][][] InstArrayCheatActivationController(int capacity1, 
                                                                                     int capacity2, 
                                                                                     int capacity3)
    {
        CheatActivationController[][][] pCheatActivationControllerArray = 
            new CheatActivationController[capacity1][][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCheatActivationControllerArray[i] = 
                new CheatActivationController[capacity2][];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCheatActivationControllerArray[i][j] = 
                    new CheatActivationController[capacity3];
                
                for(int k = 0; k < capacity3; k++)
                {
                    pCheatActivationControllerArray[i][j][k] =
                        new CheatActivationController();
                }
            }
        }
        
        return pCheatActivationControllerArray;
    }
}
