package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlMath;

/**
 * Owns every character of a game in fixed slots: ten AI slots, grouped by the round in which they
 * join the table, plus one human advisor slot.
 */
public class CharacterManager
{
    //
    // Statics and Constants
    //
    
    //Slot indices in the mCharacters array
    public static final int undefinedPosition       = -1;
    public static final int roundOnePlayerOne       = 0;
    public static final int roundOnePlayerTwo       = 1;
    public static final int roundOnePlayerThree     = 2;
    public static final int roundOnePlayerFour      = 3;
    public static final int roundTwoPlayerOne       = 4;
    public static final int roundTwoPlayerTwo       = 5;
    public static final int roundTwoPlayerThree     = 6;
    public static final int roundThreePlayerOne     = 7;
    public static final int roundThreePlayerTwo     = 8;
    public static final int roundThreePlayerThree   = 9;
    /**
     * playerAICount and humandAdvisor are both 10, so the advisor slot is the first index after
     * the AI slots. playerQueueCount (11) must cover both.
     */
    public static final int playerAICount             = 10;
    public static final int humandAdvisor             = 10;
    public static final int playerQueueCount = 11; 
    //
    // Members
    //
	
    public Character[]   mCharacters = null;
    
    //
    // Methods
    //
    
    public CharacterManager()
    {
        mCharacters = new Character[playerQueueCount];
        for(int x = 0; x < playerQueueCount ; x++)
        {
        	mCharacters[x] = null; 
        }
    }
    
    /**
     * After this, mCharacters is null, so every other method will throw until a new manager is
     * built.
     */
    public void destruct()
    {
        for(int i = 0; i < playerQueueCount; i++)
        {
            mCharacters[i] = null;
        }
        mCharacters = null;
    }
    
    /**
     * Creates characters for the current game mode and seats them at nodeToFill. The mode checks
     * run in order: heads-up, then pro game, then everything else.
     */
    public void FillTable(final PokerTable nodeToFill)
    {
    	GameSettings gameSettings = GameApp.Get().GetGameSettings();
    	
    	int currentGameMode = gameSettings.GetCurrentGameMode();
 	    int difficulty = gameSettings.GetDifficulty();
    	
    	//In HeadsUp a single AI character is seated in front of the player
    	if(gameSettings.IsCurrentModeHeadsUp())
    	{
    		//The hero is always in seat 2 for headsup
    		int heroSeat = 2;
    		int heroPortrait;
    		//If this is the practice mode, then there will always be a hero AI with the
    		//correct portrait depending on the difficulty level
    		if(gameSettings.IsPractice())
    		{
    			heroPortrait = GetSuitableHeroPortrait(difficulty, currentGameMode);    			
    		}
    		else
    		{
    			//If the heroPortrait was chosen in the carreer mode, keep the portrait
    			CareerState careerState = GameApp.Get().GetCareerState();
    			heroPortrait = careerState.GetHeadsUpHeroCharacterPortrait();
    			//Reset the value of the hero character selected, if any
    			careerState.SetHeadsUpHeroCharacterPortrait(-1);
    		}
    		
	        // The heads-up opponent always uses slot 0 but sits at seat 2, so the slot index and
	        // the seat differ here.
	        mCharacters[0] = new Character(GetPersonalityFromPortrait(heroPortrait), heroPortrait);  
	        nodeToFill.AddAIPlayer(((byte) heroSeat), 
	      						   TexasGameManager.Get().GetInitialStack(),
	      						   mCharacters[0]);
	        mCharacters[0].SetCurrentSeat(heroSeat);	        	            
	        nodeToFill.GetPlayerSeatedAt(((byte)heroSeat)).ResetForNextHand();
    	}
    	//If we're playing a pro game
    	else if (gameSettings.IsCurrentModeProGame())
    	{
    		// Slot index and seat index are the same in this mode. Portraits past 21 map to
    		// personality -1, so only the first four seats get a defined personality.
    		int nbOfPlayersStartingAtTheTable = nodeToFill.GetNbOfStartingAIPlayers();
    		
    		//Each starting seat gets one of the fixed pro portraits, starting at portrait 18
    		for(int seatIndex = 0; seatIndex < nbOfPlayersStartingAtTheTable; seatIndex++)
    		{
    			int heroSpecificCharacter = 18;
    			// Example: seat 2 gets portrait 20, which maps to personality 6.
    			mCharacters[seatIndex] = new Character(GetPersonalityFromPortrait(heroSpecificCharacter + seatIndex), heroSpecificCharacter + seatIndex);
    			nodeToFill.AddAIPlayer((byte) seatIndex, TexasGameManager.Get().GetInitialStack(), mCharacters[seatIndex]);
    			mCharacters[seatIndex].SetCurrentSeat((byte) seatIndex);
    		}
    	}
    	//Any other mode
    	else
    	{
	        // The portrait range starts at an offset set by difficulty and is 9 long, or 6 in mode
	        // 1. Example: difficulty 3, size 9 gives portraits 8 to 16.
	        int availableForkBeginning = GetAvailableCharacterForkBeginning(difficulty);
	        int availablePortraits = GetAvailableCharacterForkSize(currentGameMode);
	        
	        //Number of portraits at the end of the list kept out of the first shuffle
	        int heroPortraitSlot = 1;
	        
	        // Difficulty 4 in a tournament sets heroPortraitSlot to 4. That also makes the
	        // non-standard branch below swap four times.
	        if(4 == difficulty && gameSettings.IsCurrentModeTournament())
	        { 
	        	heroPortraitSlot += 3; 
	        }
	        
	        //Keep track of the AI Portraits used
	        int portraitsToDistribute[] = new int[playerQueueCount];
	        
	        // initialize characters list
	        for(int s = 0; s < availablePortraits; s++)
	        {
	        	// Only the first availablePortraits entries are filled. Entries after the hero
	        	// position keep the array default of 0.
	        	portraitsToDistribute[s] = availableForkBeginning + s;
	        }
	        
	        // shuffle our avatars a little bit
	        for(int k = 0; k < availablePortraits * 3; k++)
	        {
	            int i = FlMath.Random((short)0, (short)(availablePortraits - heroPortraitSlot));
	            short j = FlMath.Random((short)0, (short)(availablePortraits - heroPortraitSlot));
	            
	            int tmp = portraitsToDistribute[i];
	            portraitsToDistribute[i] = portraitsToDistribute[j];
	            portraitsToDistribute[j] = tmp;
	        }
	        
	        //Put the hero portrait right after the AI portraits in the list
	        int heroPortrait = GetSuitableHeroPortrait(difficulty, currentGameMode);
	        // The hero goes at index availablePortraits, for example 9. This index must stay below
	        // playerQueueCount.
	        portraitsToDistribute[availablePortraits] = heroPortrait;
	       
	        //In standard mode, the hero portrait may be swapped with a random AI portrait
	        if(gameSettings.IsCurrentModeStandard())
	        {
	        	// A coin flip decides whether the hero trades places with a random AI portrait, so
	        	// the hero may be seated from the start.
	        	if(1 == FlMath.Random((short)0, (short)1))
	        	{
	        		int i = availablePortraits;
	        		short j = FlMath.Random((short)0, (short)(availablePortraits-1));
		        	int temp = portraitsToDistribute[i];
		        	portraitsToDistribute[i] = portraitsToDistribute[j];
		        	portraitsToDistribute[j] = temp;
	        	}    			        	
	        }
	        else
	        {
	        	//Otherwise swap it with one of the last two AI portraits
		        for(int k = 0; k < heroPortraitSlot; k++)
		        {
		        	int i = availablePortraits;
		        	short j = FlMath.Random((short)(availablePortraits - 2), (short)(availablePortraits - 1));
		        	int temp = portraitsToDistribute[i];
		        	portraitsToDistribute[i] = portraitsToDistribute[j];
		        	portraitsToDistribute[j] = temp;
		        }	        	
	        }
	        
	        // fill up our table with characters
	        byte aBroadcasterOffset[] = new byte[]{2,
	        									   3,
	        									   0,
	        								       1};
	        
	        // This value advances together with i, so it is also the slot index in mCharacters.
	        int arbiraryOffset = 0;
	        for (int i = 0; i < playerAICount; i++)
	        {
	            // set portrait
	        	int availablePortraitsOffset = arbiraryOffset + portraitsToDistribute[i];
	
	            final Character CurrentCharacter = 
	                new Character(GetPersonalityFromPortrait(availablePortraitsOffset), availablePortraitsOffset);
	
	            mCharacters[arbiraryOffset] = CurrentCharacter;
	            
	            //Only the first four characters are seated, the others wait for table refills
	            if(arbiraryOffset <= 3)
	            {
	                nodeToFill.AddAIPlayer(aBroadcasterOffset[i], 
	                                       TexasGameManager.Get().GetInitialStack(),
	                                       CurrentCharacter);
	                mCharacters[arbiraryOffset].SetCurrentSeat(aBroadcasterOffset[i]);
	            }	               
	            arbiraryOffset++;
	        }
    	}
    }

    /**
     * Seats up to three characters from the current round's block into seats whose player state is
     * 0. Example: round 2 uses slots 4 to 6 and round 3 uses slots 7 to 9.
     */
    public void RefillTable(PokerTable nodeToFill, final PlayerViewportManager playerViewportManager)
    {
        GameApp gameApp = GameApp.Get();
        TexasGameManager texasGameManager = gameApp.GetGameFactory().GetTexasManager();
        //Index of the first character we're trying to seat from the characters array. In
        //round 2 this is roundTwoPlayerOne, and each later round starts 3 characters further.
        int roundMultiplier = (gameApp.GetGameSettings().GetTournamentRound() - 2);
        int startingMultiplier = CharacterManager.roundTwoPlayerOne;
		int startingCharacter =  startingMultiplier + (3 * roundMultiplier);
        int currentCharacter = startingCharacter;
        int currentCharacterSeat = -1;
        int departureSeat = -1;
        //Depending on the starting AI count they might be empty seats
        int aiCount = gameApp.GetGameFactory().GetGame().GetNbOfStartingAIPlayers();
        for(int currentSeat = 0; currentSeat < aiCount; currentSeat++)
        {
        	// At most three characters are taken, and currentCharacter only advances when a seat
        	// is actually filled.
        	if(currentCharacter < startingCharacter + 3)
        	{
        		if(0 == nodeToFill.GetPlayerSeatedAt((byte)currentSeat).GetState())
        		{
        			// This expects some AI slot to record currentSeat as its seat, because the
        			// result is used directly as an index.
        			currentCharacterSeat = GetIndexOfCharacterAtSeat(currentSeat);
        			//Warn the previous occupant of the seat he's about to leave
        			mCharacters[currentCharacterSeat].SetCurrentSeat(-1);
        			
        			//Add the AI to the table
                    nodeToFill.AddAIPlayer(((byte) currentSeat), 
				      						   texasGameManager.GetInitialStack(),
				      						   mCharacters[currentCharacter]);
                    //Put the new AI in the Characters container array
                    mCharacters[currentCharacter].SetCurrentSeat(currentSeat);
                    //Reset the data of the new AI
    	            nodeToFill.GetPlayerSeatedAt(((byte)currentSeat)).ResetForNextHand();

    	            //Add the leaving and the new player to the Viewports so they can adust their displays
    	            playerViewportManager.GetPlayerViewportSeatedAt(((byte)currentSeat)).NewPlayerOnTable();
    	            
    	           	currentCharacter += 1; 	            
			    }		
        	}    		
        }
        // The table and game data are reset only after every replacement, so they see the final
        // seating.
        nodeToFill.ResetNextData();
        GameApp.Get().GetGameFactory().GetGame().ResetDataForAIAlgorithm(); 
    }
    
    /**
     * Writes only the ten AI slots, so the advisor is never saved. Three -1 longs mark an empty
     * slot, and Load treats a portrait of -1 or less as empty.
     */
    public void Save(FileSegmentStream fileStream)
    {
        for(int i = 0; i < playerAICount; i++)
        {
            if(mCharacters[i] == null)
            {
                fileStream.WriteLong(-1);
                fileStream.WriteLong(-1);
                fileStream.WriteLong(-1);
            }
            else
            {
                mCharacters[i].Save(fileStream);
            }
        }
    }
    
    /**
     * Slot order must match Save. A character with a seat passes its attributes to the player
     * there, and that player must be a PokerPlayerAI.
     */
    public void Load(FileSegmentStream fileStream, PokerTable loadedPokerTable)
    {
        for(int i = 0; i < playerAICount; i++)
        {
            mCharacters[i] = new Character(fileStream);
            
            if(mCharacters[i].GetPortrait() <= -1)
            {
                //No character was saved in this slot
                mCharacters[i] = null;
            }
            else
            {
                // -1 survives the byte cast, so the comparison with undefinedPosition still
                // detects an unseated character.
                byte currentSeat = (byte)mCharacters[i].GetCurrentSeat();
                if(CharacterManager.undefinedPosition != currentSeat)
                {
                	((PokerPlayerAI)loadedPokerTable.GetPlayerSeatedAt(currentSeat)).LoadAIAttributes(mCharacters[i]);
                }            	
            }            
        }
    }
    
    /**
     * The advisor is created on first request, with personality 7 and portrait -1, and is then
     * reused.
     */
    public Character GetHumanAdvisor()
    {
        if(mCharacters[humandAdvisor] == null)
        {
            mCharacters[humandAdvisor] =
                new Character(7, -1);
        }
        
        return mCharacters[humandAdvisor];
    }
    
    /**
     * Difficulty 0 to 4 maps to 0, 2, 5, 8 and 12. Any other value falls back to 0.
     */
    public int GetAvailableCharacterForkBeginning(int difficulty)
    {
        int availableForkBeginning;
        
        switch (difficulty)
        {
            case 0:
            {
                availableForkBeginning = 0;
                break;
            }
            case 1:
            {
                availableForkBeginning = 2;
                break;
            }
            case 2:
            {
                availableForkBeginning = 5;
                break;
            }
            case 3:
            {
                availableForkBeginning = 8;
                break;
            }
            case 4:
            {
                availableForkBeginning = 12;
                break;
            }
            default:
            {
                availableForkBeginning = 0;
                break;
            }
        }
        return availableForkBeginning;
    }

    /**
     * The returned size must stay below playerQueueCount, because FillTable writes the hero at
     * this index.
     */
    public int GetAvailableCharacterForkSize(int currentGameMode)
    {
        int availableForkSize = 9;
        
        //Game mode 1 draws from a smaller set of portraits
        if(currentGameMode == 1)
        {
            availableForkSize = 6;
        }
        
        return availableForkSize;
    }

    /**
     * Portraits 0 to 17 come in groups of three (for example 7 / 3 = 2). Portraits 18 to 21 have
     * fixed personalities, and every other value gives -1.
     */
    public int GetPersonalityFromPortrait(int portrait)
    {
        int		personality = -1;
        
        switch (portrait)
        {	
			case -1: { personality = -1; break; }	//No portrait
			//Three AI portraits share each personality
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17: { personality = portrait / 3; break; }
			case 18: { personality =  3; break; }
			case 19: { personality =  4; break; }
			case 20: { personality =  6; break; }
			case 21: { personality =  7; break; }
			default: { personality = -1; break; }
        }
        return personality;        
    }
    
    /**
     * Below difficulty 4, the hero portrait is 18 + difficulty, for example difficulty 2 gives 20.
     * At difficulty 4, mode 1 picks a random portrait from 18 upward and every other mode uses 21.
     */
    public int GetSuitableHeroPortrait(int difficulty, int currentGameMode)
    {
    	int heroSuitablePortrait = -1;
    	
    	if(difficulty < 4)
     	{
    		heroSuitablePortrait = 18 + difficulty;
     	}
 	   
 	   else
 	   {
 		   if(1 == currentGameMode)
 		   {
 			   heroSuitablePortrait = 18 + FlMath.Random((short)0, (short)3);
 		   }
 		   
 		   else
 		   {
 			   heroSuitablePortrait = 21;
 		   }	    		 
 	   }
    
    	return heroSuitablePortrait;
    }

    /**
     * Returns -1 when no slot matches, and the last matching slot when several do. Every AI slot
     * must be non-null.
     */
    public int GetIndexOfCharacterAtSeat(int seat)
    {
        int indexOfCharacter = -1;
    	
    	for(int iterator = 0; iterator < playerAICount; iterator++)
        {
    		if(mCharacters[iterator].GetCurrentSeat() == seat)
    		{
    			indexOfCharacter = iterator;
    		}
        }
    	return indexOfCharacter;
    }    
    

    /**
     * Every element of the returned arrays is a fresh instance; none are null.
     */
    public static CharacterManager[] InstArrayCharacterManager(int capacity1)
    {
        CharacterManager[] pCharacterManagerArray = new CharacterManager[capacity1];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCharacterManagerArray[i] = new CharacterManager();
        }
        
        return pCharacterManagerArray;
    }
    
    public static CharacterManager[][] InstArrayCharacterManager(int capacity1, 
                                                                 int capacity2)
    {
        CharacterManager[][] pCharacterManagerArray = 
            new CharacterManager[capacity1][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCharacterManagerArray[i] = 
                new CharacterManager[capacity2];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCharacterManagerArray[i][j] = new CharacterManager();
            }
        }
        
        return pCharacterManagerArray;
    }
    
    public static CharacterManager[][][] InstArrayCharacterManager(int capacity1, 
                                                                   int capacity2, 
                                                                   int capacity3)
    {
        CharacterManager[][][] pCharacterManagerArray = 
            new CharacterManager[capacity1][][];
        
        for(int i = 0; i < capacity1; i++)
        {
            pCharacterManagerArray[i] = 
                new CharacterManager[capacity2][];
            
            for(int j = 0; j < capacity2; j++)
            {
                pCharacterManagerArray[i][j] = 
                    new CharacterManager[capacity3];
                
                for(int k = 0; k < capacity3; k++)
                {
                    pCharacterManagerArray[i][j][k] =
                        new CharacterManager();
                }
            }
        }
        
        return pCharacterManagerArray;
    }
}
