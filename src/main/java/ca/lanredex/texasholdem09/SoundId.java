/*
 * Gives each sound an integer id, grouped into three contiguous ranges: menu 0 to 1, common 2 to 5
 * and game 6 to 24. The first* constants mark the start of each range and idCount (25) marks the
 * end. GetPackageEntryPointIndex maps an id to its entry slot inside its own group's package, so
 * ids in different groups can share an index.
 */
package ca.lanredex.texasholdem09;

public class SoundId
{
    /**
     * Each first* marker equals the first id of its range, and SoundResourcesHandler's range tests
     * rely on the ids staying contiguous and in this order.
     */
    public static final int firstMenuSound = 0;
    public static final int idAppIntroMusic = 0;
    public static final int idGameEndAchievementsTheme = 1;
    public static final int firstCommonSound = 2;
    public static final int idInGameWinSmall = 2;
    public static final int idStackCounterBig = 3;
    public static final int idStackCounterMedium = 4;
    public static final int idStackCounterSmall = 5;
    public static final int firstGameSound = 6;
    public static final int idCard1Flip = 6;
    public static final int idCard2Flip = 7;
    public static final int idCard3Flip = 8;
    public static final int idCard4deal = 9;
    public static final int idCard6deal = 10;
    public static final int idCard8deal = 11;
    public static final int idCard10deal = 12;
    public static final int idInGameLose = 13;
    public static final int idInGameWinBig = 14;
    public static final int idPlayerCheck = 15;
    public static final int idPlayerFold = 16;
    public static final int idPlayerCallBetRaise = 17;
    public static final int idMusicGameInLocationJimmys = 18;
    public static final int idMusicGameInLocationTaco = 19;
    public static final int idMusicGameInLocationKlondike = 20;
    public static final int idMusicGameInLocationSphinx = 21;
    public static final int idMusicGameInLocationNeptune = 22;
    public static final int idGameEndDefeatTheme = 23;
    public static final int idGameEndVictoryTheme = 24;
    /**
     * One past the last id: a new sound needs an id below this, this value raised, and a case
     * added in GetPackageEntryPointIndex.
     */
    public static final int idCount = 25;
    
    /**
     * Indexes are per package, not global. For example, idAppIntroMusic (0, menu),
     * idStackCounterBig (3, common) and idCard1Flip (6, game) all return 1 but point into three
     * different packages. Within each group the returned indexes run without gaps or repeats from
     * 0: 0 to 1 for menu, 0 to 3 for common and 0 to 18 for game.
     */
    public static int GetPackageEntryPointIndex(int soundId)
	{
        switch(soundId)
		{
        case 0://idAppIntroMusic
            return 1;
        case 23://idGameEndDefeatTheme
            return 17;
        case 9://idCard4deal
            return 0;
        case 17://idPlayerCallBetRaise
            return 8;
        case 13://idInGameLose
            return 4;
        case 3://idStackCounterBig
            return 1;
        case 22://idMusicGameInLocationNeptune
            return 6;
        case 24://idGameEndVictoryTheme
            return 2;
        case 14://idInGameWinBig
            return 9;
        case 15://idPlayerCheck
            return 15;
        case 10://idCard6deal
            return 16;
        case 11://idCard8deal
            return 10;
        case 7://idCard2Flip
            return 5;
        case 1://idGameEndAchievementsTheme
            return 0;
        case 20://idMusicGameInLocationKlondike
            return 7;
        case 21://idMusicGameInLocationSphinx
            return 12;
        case 19://idMusicGameInLocationTaco
            return 13;
        case 18://idMusicGameInLocationJimmys
            return 14;
        case 12://idCard10deal
            return 18;
        case 16://idPlayerFold
            return 3;
        case 8://idCard3Flip
            return 11;
        case 2://idInGameWinSmall
            return 0;
        case 6://idCard1Flip
            return 1;
        case 4://idStackCounterMedium
            return 3;
        case 5://idStackCounterSmall
            return 2;
        default:
            break;
        } // end switch
        // Reached for any id outside 0 to 24, including negatives and idCount itself.
        return -1; 
        
    }
    
    /**
     * SoundId has only static members, so the instances built here carry no state.
     */
    public static SoundId [] InstArraySoundId(int size0)
    {
        SoundId[] result = new SoundId[size0];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SoundId();
        }
        return result;
    }
    
    public static SoundId [][]InstArraySoundId(int size0, int size1)
    {
        SoundId[][] result = new SoundId[size0][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SoundId[size1];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new SoundId();
            }
        }
        return result;
    }
    
    public static SoundId [][][]InstArraySoundId(int size0, int size1, int size2)
    {
        SoundId[][][] result = new SoundId[size0][][];
        for(int i0 = 0; i0 < size0; ++ i0)
        {
            result[i0] = new SoundId[size1][];
            for(int i1 = 0; i1 < size1; ++ i1)
            {
                result[i0][i1] = new SoundId[size2];
                for(int i2 = 0; i2 < size2; ++ i2)
                {
                    result[i0][i1][i2] = new SoundId();
                }
            }
        }
        return result;
    }

}
