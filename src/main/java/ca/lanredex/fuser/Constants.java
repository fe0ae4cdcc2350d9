/*
 * Holds the program's shared integer values: screen size, version numbers, command codes,
 * selection-item subtype codes, animation and popup timings, layout offsets, and the numbers
 * behind AI decisions, blinds, stacks and bankroll levels. Every field is a public static final
 * int set from a constant expression, and the four accessor methods only return fields of this
 * class, so there is no mutable state and no required call order. Because the fields are
 * compile-time constants, javac copies their values into each class that reads them, so changing a
 * value means recompiling those readers too, not just this class.
 */
package ca.lanredex.fuser;

/**
 * Every member is static, so an instance of this class would carry no data of its own.
 */
public class Constants 
{
	/**
	 * kScreenWidth and kScreenHeight repeat the 176 by 208 of screenWidth and screenHeight further
	 * down. The two pairs are separate literals, so editing one pair leaves the other unchanged.
	 */
	public static final int kScreenWidth = 176;
	public static final int kScreenHeight = 208;
	public static final int kScreenColorDepth = 24;
	/**
	 * Major 0, minor 0 and build 1 together read as version 0.0.1 through the accessors below.
	 */
	public static final int kApplicationMajorVersion = 0;
	public static final int kApplicationMinorVersion = 0;
	public static final int kApplicationBuildVersion = 1;
	public static final int kApplicationDemoFlag = 1;
	/**
	 * The condition compares 0x0001 (1) with 0xFFFF (65535). It is always false, so this flag and
	 * kApplicationUserFlag both evaluate to 0. They remain constant expressions, so they can still
	 * be used as switch case labels.
	 */
	public static final int kApplicationLanguageFlag = (0x0001 == 0xFFFF) ? 1 : 0;
	public static final int kApplicationUserFlag = (0x0001 == 0xFFFF) ? 1 : 0;

	/**
	 * Each accessor returns its k-prefixed field unchanged, so a call yields exactly what reading
	 * the field directly would.
	 */
	public static int ApplicationMajorVersion() { return kApplicationMajorVersion; }
	public static int ApplicationMinorVersion() { return kApplicationMinorVersion; }
	public static int ApplicationBuildVersion() { return kApplicationBuildVersion; }
	public static int ScreenColorDepth() { return kScreenColorDepth; }
	
	
	public static final int screenWidth = 176; 
	public static final int screenHeight = 208; 
	
	/**
	 * Command codes share one int space across both signs. Because all of them are compile-time
	 * constants, two codes with the same value cannot both be case labels in one switch; javac
	 * rejects the duplicate.
	 */
	public static final int cmdNone = 0;
	
	/**
	 * cmdSelect is -1, the same number as subtypeTextSelectionItem below, so a bare int does not
	 * say which family it came from.
	 */
	public static final int cmdSelect = -1;

	/** Tournament */
	public static final int cmdCheckTournamentAvailability = 5;
	public static final int cmdCreateNewTournamentGame = 6;
	/** Standard game */
	public static final int cmdCreateNewStandardGame = 7;
	
	
	/** Transition */
	public static final int 
	cmdInfoScreenInAnimEnded = 4,
    cmdCardsFlipAnimEnded = 2,
    cmdCardsOutAnimEnded = 3,
    cmdDefaultAnimEnded = 10;
    
    /** Help scene*/
    public static final int 
    cmdSetTutorialOn = 11,
    cmdSetTutorialOff = 12;
    
    /**
     * cmdSuspend and cmdSkip sit far apart in value (-67 and 25), so no range check can cover
     * both.
     */
    public static final int
    cmdSuspend = -67,
    cmdSkip = 25;

	public static final int cmdTextAmountAnimEnded = -72;
	public static final int cmdBigAIDialogueAllInAnimEnded = 1;
	public static final int cmdCardsHighlightAnimEnded = -73;
	public static final int cmdGotoNGISplash = -4;
	public static final int cmdGotoCAPMenu = -9;


	public static final int cmdGotoInDevelopmentSplash = -2;
	public static final int cmdGotoEASplash = -3;
	public static final int cmdGotoLanguageMenuFromBootProcess = -6;
	public static final int cmdGotoLanguageMenuFromOptionsMenu = -7;
	public static final int cmdGotoLoadingScene = -75;
	public static final int cmdGotoOutOfDiskMemoryMenu = -5;
	public static final int cmdGotoPauseMenu = -20;
    public static final int cmdGotoOptionsMenu = -21;
    public static final int cmdGotoHelpMenu = -22;
    public static final int cmdGotoExitAppConfirmationPrompt = -23;
    public static final int cmdGotoMainMenuPrompt = -24;
    public static final int cmdGotoGameMenu = -17;
    public static final int cmdTSShowGameInfoPopup = 26;
    public static final int cmdTSShowGameAdvisorPopup = 27;
    public static final int cmdTSShowGameStatsPopup = 28;
    public static final int cmdShowMilestoneInfoPopup = -71;
	public static final int cmdTSShowLocationInfoPopup = 29;
	public static final int cmdGotoResetGamePrompt = -39;

	/**
	 * Among the bluff values, each larger made group outweighs its smaller one: pairs 51 against
	 * three of a kind 90, three-card straights 26 against four-card 128, three suited 38 against
	 * four suited 154. The minimum, 26, equals the three-card straight value.
	 */
	public static final int AIHandCalculatorBluffValueAce = 102;
	public static final int AIHandCalculatorBluffValueMin = 26;
	public static final int AIHandCalculatorBluffValueSame2 = 51;
	public static final int AIHandCalculatorBluffValueSame3 = 90;
	public static final int AIHandCalculatorBluffValueStr3 = 26;
	public static final int AIHandCalculatorBluffValueStr4 = 128;
	public static final int AIHandCalculatorBluffValueSuit3 = 38;
	public static final int AIHandCalculatorBluffValueSuit4 = 154;
	/**
	 * The heads-up flop and preflop modifiers, 154 and 102, repeat BluffValueSuit4 and
	 * BluffValueAce. They are separate literals, so changing one does not change the other.
	 */
	public static final int AIPlayerCommonHeadsupFlopModifier = 154;
	public static final int AIPlayerCommonHeadsupPreflopModifier = 102;
	public static final int waitBeforeNextPlayerShowsPeriod = 1000;
	/**
	 * RoundPlayerCount is 3. maxTournamentRounds, trifectaNbRegularGameToWin and
	 * headsUpAIPlayerSeat are also small counts or indices nearby, but each one is its own
	 * literal.
	 */
	public static final int RoundPlayerCount = 3;
	public static final int cmdBuyGame = -64;
	public static final int cmdSetMusicAuto = -60;
	public static final int cmdSetMusicOff = -59;
	public static final int cmdSetMusicOn = -58;
	public static final int cmdSetSoundFxOff = -57;
	public static final int cmdSetSoundFxOn = -56;
	public static final int cmdSetSoundOff = -55;
	public static final int cmdSetSoundOn = -54;
	/**
	 * Language codes run downward, so the first code (-99) is numerically larger than the last
	 * (-139). A range test must therefore read cmdSelectLastLanguage <= cmd && cmd <=
	 * cmdSelectFirstLanguage, not the reverse.
	 */
	public static final int cmdSelectFirstLanguage = -99;
	public static final int cmdSelectLastLanguage = -139;
	public static final int cmdExitApp = -63;
	
	
	public static final int cmdScrollDown = -95;
	public static final int cmdScrollUp = -96;
	public static final int cmdCheckForAvailableSavedGame = -97;
	public static final int cmdExecuteSelectedItemCmd = -94;
	public static final int cmdExecutePlayerAction = -93;


	public static final int cmdHidePopup = -68;

	public static final int cmdReloadCurrentScene = -85;
	public static final int cmdUnsubscribe = -98;
	public static final int cmdResetGame = -84;
	public static final int cmdDeleteSavedGameAndGotoGameMenu = -82;
	public static final int cmdResumeSavedGame = -81;

	public static final int cmdSaveCurrentGameAndExit = -80;
	public static final int cmdSaveCurrentGame = -78;
	public static final int cmdSetGameSettingsAndCreateNewGame = -77;

	public static final int cmdGotoGameScene = -18;
	public static final int cmdGotoDemoStart = -10;
	public static final int cmdGotoDemoLimitation = -11;
	public static final int cmdGotoDemoGameOver = -13;
	public static final int cmdGotoNGIAppConfirmationPrompt = -42;
	public static final int cmdGotoNGIArenaConfirmationPrompt = -43;
	public static final int cmdGotoMainMenu = -16;
	public static final int cmdGotoResumeSavedGamePrompt = -25;
	public static final int cmdGotoPracticeMenu = -26;
	public static final int cmdGotoCareerStatisticsMenu = -27;
	public static final int cmdGotoMilestonesMenu = -28;
	public static final int cmdGotoMoreGamesMenu = -29;
	public static final int cmdGotoMoreGamesExitAppPrompt = -32;
	public static final int cmdGotoMoreGamesMoreGenreExitAppPrompt = -35;
	public static final int cmdGotoMoreGamesMoreGenreWapBrowser = -37;
	
    public static final int allInVibrationDuration = 175;


    public static final int blindPopupDuration = 1500;
    public static final int winningHandPopupDuration = 3500;
    public static final int showDecisionFastPeriod = 1000;


    public static final int playerDefeatedPeriod = 2000;
    /**
     * inDevelopmentSplashDuration is 0, the same as unlimitedSplashDuration. By value alone, a
     * zero-length splash cannot be told apart from an unlimited one.
     */
    public static final int inDevelopmentSplashDuration = 0;
    public static final int eaSplashDuration = 3000;
    public static final int gameSplashDuration = 3000;
    public static final int ngiSplashDuration = 2000;
    public static final int welcomeToPopupDuration = 2500;
    public static final int smallAIDialoguePopupDuration = 1500;
    public static final int tauntAIDialoguePopupDuration = 1500;
    public static final int bigAIDialoguePopupDuration = 1958;
    public static final int outAIDialoguePopupDuration = 1500;
    public static final int showdownPopupDuration = 1000;
    public static final int waitingForPlayerAIDecisionPeriod = 1000;
    public static final int stackAmountMediumAnimDuration = 1000;
    public static final int stackAmountSmallAnimDuration = 500;
    public static final int stackAmountBigAnimDuration = 2000;
    public static final int potWinnerAnimStartDelay = 250;
    public static final int potWinnerAnimEndDelay = 500;
    public static final int potTransitionPeriod = 600;
    public static final int roundPopupDuration = 1500;
    public static final int dealingPlayerCardSpinDuration = 350;
    public static final int dealingPlayersCardSlideInTime = 203;
    public static final int casinoScrollingBounceOffset = 20;
    public static final int casinoScrollingIntroMaxSpriteOffset = 2;
    public static final int showBlindsIncreasePopupPeriod = 2500;
    /**
     * The six frame start times are 0, 200, 400, 650, 850 and 1050. The step is 200, except 250
     * between frames 3 and 4, which matches casinoScrollingSpriteSwitchTotalTime.
     * casinoScrollingAnimationTotalTime (1050) equals frame 6's start, not its end.
     */
    public static final int casinoScrollingFrame1StartTime = 0;
    public static final int casinoScrollingFrame2StartTime = 200;
    public static final int casinoScrollingFrame3StartTime = 400;
    public static final int casinoScrollingFrame4StartTime = 650;
    public static final int casinoScrollingFrame5StartTime = 850;
    public static final int casinoScrollingFrame6StartTime = 1050;
    public static final int casinoScrollingSpriteSwitchTotalTime = 250;
    
    /**
     * Dealer, big blind and small blind use frames 0, 1 and 2, and the card highlight uses 3. So
     * the dealer-or-blind button frames are 0 to 2 even though the names list small blind first.
     */
    public static final int dealerButtonFrame = 0;
    public static final int smallBlindButtonFrame = 2;
    public static final int bigBlindButtonFrame = 1;
    public static final int cardHighlightSpriteIdx = 3;
    public static final int trifectaNbRegularGameToWin = 3;
    public static final int hourglassSpritePosX = 79;
    public static final int hourglassSpritePosY = 95;
    public static final int bigAIDecisionAllInSpriteOffsetX = 2;
    public static final int bigAIDecisionAllInSpriteAndPaddingW = 0;
    public static final int casinoScrollingAnimationTotalTime = 1050;
    public static final int potChipRegularFrameIdx = 0;
    public static final int potChipTournamentFrameIdx = 1;
    public static final int potChipPracticeFrameIdx = 2;
    /**
     * heroStarSpriteIdx is -1, outside any array's index range. Anything that indexes with it must
     * test for -1 first, or Java throws ArrayIndexOutOfBoundsException.
     */
    public static final int heroStarSpriteIdx = (-1);
    
    public static final int TournamentAvailableCharacterForkSize = 9;
    public static final int StandardGameAvailableCharacterForkSize = 6;

    /**
     * The first portrait indices for venues 1 to 5 are 0, 2, 5, 8 and 12, so consecutive venues
     * differ by 2, 3, 3 and 4.
     */
    public static final int Venue1FirstCharacterPortraitIdx = 0;
    public static final int Venue2FirstCharacterPortraitIdx = 2;
    
    public static final int Venue3FirstCharacterPortraitIdx = 5;
    public static final int Venue4FirstCharacterPortraitIdx = 8;
    public static final int Venue5FirstCharacterPortraitIdx = 12;
    
    /**
     * Together with minBankRollLevel, middleBankRollLevel and grandMasterBankRollLevel, the
     * regular levels ascend 500, 1000, 10000, 100000, 1000000, 10000000. Comparisons that pick a
     * level rely on this order, so keep it when editing.
     */
    public static final int lowerMidBankRollLevel = 1000;
    public static final int upperMidBankRollLevel = 100000;
    public static final int maxBankRollLevel = 1000000;
    public static final int tournamentUpperMidBankRollLevel = 100000;
    /**
     * Tournament levels ascend separately: tournamentMinBankRollLevel 750, lower mid 5000, middle
     * 25000, upper mid 100000, max 350000.
     */
    public static final int tournamentLowerMidBankRollLevel = 5000;
    
	public static final int numberOfTauntsPerPlayer = 4;
	public static final int daringAmountToWin = 5000;
	public static final int intimidationAmountToWin = 10000;
	public static final int practiceInitialStack = 1000;
	/**
	 * Practice and the first tournament both start stacks at 1000, as does proGameInitialStack.
	 * These are three independent literals.
	 */
	public static final int tournament1InitialStack = 1000;

	public static final int tournamentBlindIncreasePeriod = 5;
	
	// pro game values
	public static final int proGameBlindIncreasePeriod = 5;
	/**
	 * proGamePrize (1000000) equals maxBankRollLevel, but the two values are not linked.
	 */
	public static final int proGamePrize = 1000000;
	public static final int proGameInitialStack = 1000;
	
	// heads-up game values
	public static final int headsUpBlindIncreasePeriod = 5;
	/**
	 * The heads-up, tournament and pro-game blind periods are all 5, while
	 * regularBlindIncreasePeriod is 10.
	 */
	public static final int headsUpBuyInFactor = 5;

	public static final int headsUpAIPlayerSeat = 2;
	
	// level values
	public static final int middleBankRollLevel          = 10000;
	/**
	 * grandMasterBankRollLevel (10000000) is below maximumBankRoll (99999999).
	 */
	public static final int grandMasterBankRollLevel     = 10000000;
	

	public static final int tournamentInitialStackIncrementFactor = 500;

	
	public final static int showPopupAnimDuration = 125;
	/**
	 * 62 is 125 / 2 under integer division, half of showPopupAnimDuration rounded down. Changing
	 * one does not update the other.
	 */
	public final static int showPopupAnimHorizontalResizeDuration = 62;

	public static final int betDecisionPercent = 10;
	public final static int leavingShowdownPeriod = 1000;
	
	/**
	 * The call, raise and all-in percents are each 25, betDecisionPercent is 10, and the fold
	 * factor is a multiplier of 2 rather than a percent.
	 */
	public final static int foldDecisionFactor = 2;   
	public final static int callDecisionPercent = 25;
	public final static int raiseDecisionPercent = 25;
	public final static int allInDecisionPercent = 25;
	
	public static final int totalNbOfHoleCards = 10;
	
	public static final int waitingToShowInfoScreenPeriod = 500;  
	
	public static final int nbOfBBforMaxBet = 30;    

	public final static int nbHandsNoTurningBack = 5;
	public static final int regularBlindIncreasePeriod = 10;

    public final static int chanceToBetIfLastPlayerToTalk = 400;
    public final static int pctOfPotToBetIfLastPlayerToTalk = 200;
	public final static int decisionMultiplyFactor = 100; 
	public final static int numberOfBBConsideredAsBluff = 30;   
	public final static int bluffFactorDivisor = 10;   
	/**
	 * The normal-play adjustment is stored as -2, so code that applies it by addition lowers the
	 * bluff factor. The all-in (+6) and over-bet (+4) adjustments raise it.
	 */
	public final static int bluffFactorDecreaseForNormalPlay = (-2);
	public final static int bluffFactorIncreaseForAllIn = 6;
	public final static int bluffFactorIncreaseForOverBet = 4; 
	public final static int numberOfRaiseBeforeIncreaseRaiseFactor = 3; 
	public final static int maxNumberOfPossibleDecision = 4;   
	/**
	 * The weak threshold (40) is below the average threshold (80), so a strength test checked in
	 * that order sorts values into below 40, 40 to 79, and 80 and above.
	 */
	public final static int handStrengthAveragePercent = 80;
	public final static int handStrengthWeakPercent = 40;
	
	public final static int minBankRollLevel = 500;
	public final static int maxTournamentRounds = 3;
	/**
	 * 99999999 is far below Integer.MAX_VALUE (2147483647), so a value at this cap still fits an
	 * int.
	 */
	public final static int maximumBankRoll = 99999999;
	
	
	public static final int vibrationActivationNotificationDurationMs = 500;

	// AI settings
	public static final int AIPlayerCommonNTimesBBConsideredShortStack = 5;
	public static final int AIPlayerCommonPercentOfPotForSlowPlayBet = 15;
	public static final int AIPlayerCommonPreflopBluffCallNTimesBB = 5;
	/**
	 * The four hero personalities are 3, 4, 6 and 7, so 5 is skipped between Hero2 and Hero3.
	 */
	public static final int Hero1Personality = 3;
	public static final int Hero2Personality = 4;
	public static final int Hero3Personality = 6;
	public static final int Hero4Personality = 7;
	public static final int TEXAS_AI_FP = 8;
	public static final int theCleanerMinNbOfPlayerToEleminate = 2;

	// commands
	public static final int cmdAcceptHeadsUpChallenge = 15;
	/**
	 * Each popup-closing variant is one below its plain command: hide-and-accept heads-up 14 and
	 * accept 15, hide-and-decline 16 and decline 17, pro-game 18/19 and 20/21, hide-and-check 22
	 * and check 23.
	 */
	public static final int cmdAcceptProGameChallenge = 19;
	public static final int cmdBack = -65;
	public static final int cmdCasinoScrollingAnimEnded = 13;
	public static final int cmdChangeScreenResolution = -47;
	public static final int cmdCheckForPopup = 23;
	public static final int cmdCreateGameScene = -76;
	public static final int cmdCreateNewGame = -74;
	public static final int cmdDeclineHeadsUpChallenge = 17;
	public static final int cmdDeclineProGameChallenge = 21;
	public static final int cmdDeleteSavedGameAndGotoPracticeMenu = -83;
	public static final int cmdGotoAnimationViewerScene = -40;
	public static final int cmdGotoAttractModeScene = -41;
	public static final int cmdGotoChangeScreenResolutionMenu = -38;
	public static final int cmdGotoDemoOver = -12;
	public static final int cmdGotoEnableSoundMenu = -14;
	public static final int cmdGotoGameSplash = -15;
	public static final int cmdGotoHandangoDRMMenu = -8;
	public static final int cmdGotoMoreGames15ProductsMenu = -31;
	public static final int cmdGotoMoreGamesPlayNowExitAppPrompt = -34;
	public static final int cmdGotoMoreGamesPlayNowWapBrowser = -36;
	public static final int cmdGotoMoreGamesWapBrowser = -33;
	public static final int cmdGotoNGIAppMenu = -44;
	public static final int cmdGotoNGIArenaMenu = -45;
	public static final int cmdGotoQuitSpecialGamePromptPopup = 8;
	public static final int cmdGotoTestScene = -19;
	public static final int cmdHideAndCheckForPopup = 22;
	public static final int cmdHidePopupAndAcceptHeadsUpChallenge = 14;
	public static final int cmdHidePopupAndAcceptProGameChallenge = 18;
	public static final int cmdHidePopupAndDeclineHeadsUpChallenge = 16;
	public static final int cmdHidePopupAndDeclineProGameChallenge = 20;
	public static final int cmdHidePopupAndShowLocationInfo = 24;
	public static final int cmdMoreGamesSelectProduct = -46;
	public static final int cmdMoreGamesStaticPopup = -30;
	public static final int cmdPopAllAndGotoGameMenu = -88;
	public static final int cmdPopAllAndGotoGameScene = -87;
	public static final int cmdPopAllAndGotoMainMenu = -86;
	/**
	 * The pop-all commands (-53, -86, -87, -88) are not contiguous, so a range test would not
	 * catch them as a group.
	 */
	public static final int cmdPopAllScenes = -53;
	public static final int cmdPopChangeScreenResolutionMenu = -92;
	public static final int cmdPopToNextBootSequenceScene = -90;
	public static final int cmdPopupClosingAnimEnded = -70;
	public static final int cmdPopupOpeningAnimEnded = -69;
	public static final int cmdPushBootSequenceScenesAndLaunch = -89;
	public static final int cmdPushChangeScreenResolutionMenu = -91;
	public static final int cmdSaveCurrentGameAndGotoMainMenu = -79;
	/**
	 * Orientation codes step down by one as the angle grows by 90 degrees: auto -48, 0 -49, 90
	 * -50, 180 -51, 270 -52.
	 */
	public static final int cmdSetGameOrientation0 = -49;
	public static final int cmdSetGameOrientation180 = -51;
	public static final int cmdSetGameOrientation270 = -52;
	public static final int cmdSetGameOrientation90 = -50;
	public static final int cmdSetGameOrientationAuto = -48;
	public static final int cmdSetVibrationOff = -62;
	public static final int cmdSetVibrationOn = -61;
	public static final int cmdShowQuitSpecialGamePromptPopup = 9;
	public static final int cmdWriteSerializableObjects = -66;

	// language selection commands
	public static final int cmdSelectAlbanianLanguage = -99;
	public static final int cmdSelectBelarusianLanguage = -100;
	public static final int cmdSelectBosnianLanguage = -101;
	public static final int cmdSelectBulgarianLanguage = -102;
	public static final int cmdSelectCatalanLanguage = -103;
	public static final int cmdSelectChineseLanguage = -104;
	public static final int cmdSelectCroatianLanguage = -105;
	public static final int cmdSelectCzechLanguage = -106;
	public static final int cmdSelectDanishLanguage = -107;
	public static final int cmdSelectDutchLanguage = -108;
	public static final int cmdSelectEnglishLanguage = -109;
	public static final int cmdSelectFinnishLanguage = -110;
	public static final int cmdSelectFrenchLanguage = -111;
	/**
	 * In three places, values do not follow the alphabetical order of the names: Georgian/German,
	 * Macedonian/Malay and Slovak/Slovenian/Spanish. A code must never be derived from a name's
	 * position in this list.
	 */
	public static final int cmdSelectGeorgianLanguage = -113;
	public static final int cmdSelectGermanLanguage = -112;
	public static final int cmdSelectGreekLanguage = -114;
	public static final int cmdSelectHungarianLanguage = -115;
	public static final int cmdSelectIndonesianLanguage = -116;
	public static final int cmdSelectIrishLanguage = -117;
	public static final int cmdSelectItalianLanguage = -118;
	public static final int cmdSelectJapaneseLanguage = -119;
	public static final int cmdSelectKoreanLanguage = -120;
	public static final int cmdSelectLithuanianLanguage = -121;
	public static final int cmdSelectMacedonianLanguage = -123;
	public static final int cmdSelectMalayLanguage = -122;
	public static final int cmdSelectNorwegianLanguage = -124;
	public static final int cmdSelectPolishLanguage = -125;
	public static final int cmdSelectPortugueseLanguage = -126;
	public static final int cmdSelectRomanianLanguage = -127;
	public static final int cmdSelectRussianLanguage = -128;
	public static final int cmdSelectSerbianLanguage = -129;
	public static final int cmdSelectSimplifiedChineseLanguage = -130;
	public static final int cmdSelectSlovakLanguage = -132;
	public static final int cmdSelectSlovenianLanguage = -133;
	public static final int cmdSelectSpanishLanguage = -131;
	public static final int cmdSelectSwedishLanguage = -134;
	public static final int cmdSelectThaiLanguage = -135;
	public static final int cmdSelectTraditionalChineseLanguage = -136;
	public static final int cmdSelectTurkishLanguage = -137;
	public static final int cmdSelectUkrainianLanguage = -138;
	public static final int cmdSelectVietnameseLanguage = -139;

	// selection item subtypes
	public static final int subtypeCenteredTextSelectionItem = -3;
	public static final int subtypeClearSoftkey = -6;
	public static final int subtypeMilestonesMenuItem = -2;
	public static final int subtypeNone = 0;
	public static final int subtypePlayerActionSelectionWithSubSelector = 6;
	public static final int subtypePlayerActionTextSelectionItem = 5;
	public static final int subtypePopupTextSelectionItem = 1;
	public static final int subtypePopupTextSelectionItemWithSelectionBar = 7;
	public static final int subtypeScrollDownArrow = -9;
	public static final int subtypeScrollLeftArrow = -11;
	public static final int subtypeScrollRightArrow = -12;
	public static final int subtypeScrollUpArrow = -10;
	public static final int subtypeSelectSoftkey = -5;
	public static final int subtypeSelectionWithSubSelector = 2;
	public static final int subtypeSelectorDownArrow = -7;
	public static final int subtypeSelectorSelectionItem = -4;
	public static final int subtypeSelectorSelectionItemPopUp = 8;
	public static final int subtypeSelectorUpArrow = -8;
	public static final int subtypeTextButtonItem = -13;
	public static final int subtypeTextSelectionItem = -1;
	public static final int subtypeTwoTextSelectionItem = 3;
	public static final int subtypeTwoTextSelectionItemPopUp = 4;

	// layout values
	public static final int batteryEnergyComponentWidth = 14;
	/**
	 * Both AI dialogue viewports give a TopY (95) larger than their BottomY (39 for big, 51 for
	 * small). Code that computes a height as bottom minus top with these values would get a
	 * negative result.
	 */
	public static final int bigAIDialogueTextViewportW = 154;
	public static final int bigAIDialogueViewportBottomY = 39;
	public static final int bigAIDialogueViewportTopY = 95;
	public static final int bottomDialoguePopUpTailY = 95;
	public static final int bottomInfoTextChildIdx = 3;
	public static final int careerStatisticsComponentH = 14;
	public static final int careerStatisticsComponentW = 159;
	/**
	 * casinoScrollingNumFrames is 6, matching the six casinoScrollingFrameNStartTime values above.
	 */
	public static final int casinoScrollingNumFrames = 6;
	public static final int characterBG0Idx = 0;
	public static final int characterBG1Idx = 1;
	public static final int gameInfoWinningHandHiddenSidePotOffsetY = 8;
	public static final int gameMenuCasinoBitmapW = 236;
	public static final int genericPlayerActionSelectionH = 14;
	public static final int hourglassSpriteLoadingGamePosY = 184;
	public static final int inGameStatisticsPopupComponentW = 144;
	public static final int infoScreenInAnimFinalPosition = 0;
	/**
	 * Tournament location items are indices 0 through 12 (13 of them). Regular items start at 9
	 * and number 4, so they are 9 through 12, the last four of that tournament span.
	 */
	public static final int locationInfoFirstRegularItemIdx = 9;
	public static final int locationInfoFirstTournamentItemIdx = 0;
	public static final int locationInfoNbRegular = 4;
	public static final int locationInfoNbTournament = 13;
	public static final int locationInfoScrollingItemViewportH = 29;
	public static final int mainMenuPracticeSelectionIdx = 1;
	public static final int menuPopUpTextMaxHeight = 169;
	public static final int moreGamesPSSMenuOffsetBetweenArrowAndRectangleX = 2;
	public static final int moreGamesPSSMenuProductNameH = 28;
	public static final int moreGamesPSSMenuProductTagLineH = 28;
	public static final int nextCardViewportEntryIdxOffset = 4;
	public static final int offsetBetweenLeftBorderAndMenuContent = 8;
	public static final int offsetBetweenMenuTitleAndMenuContent = 2;
	public static final int offsetBetweenPopupTitleAndContent = 2;
	public static final int offsetBetweenPopupTopAndText = 3;
	public static final int playerActionMaxChipW = 64;
	public static final int popupBorder = 1;
	public static final int popupTopGreenRectHeight = 14;
	public static final int promptPopupOffsetBetweenScrollerAndSelector = 1;
	public static final int showPopupAnimBeginHeight = 28;
	public static final int smallAIDialogueViewportBottomY = 51;
	public static final int smallAIDialogueViewportTopY = 95;
	public static final int topDialoguePopUpTailY = 89;
	public static final int topInfoTextChildIdx = 2;
	public static final int touchScreenPenMovePxSensibility = 30;

	// timings
	public static final int IntroPlayerViewportDisplayDuration = 2500;
	/**
	 * loadingTimedOutMs is 10000 milliseconds, ten seconds.
	 */
	public static final int loadingTimedOutMs = 10000;
	public static final int playerActionPopupKeyRepeatDelay = 250;
	public static final int playerOutPopupDuration = 1500;
	public static final int playerVictoryPeriod = 3000;
	public static final int unlimitedSplashDuration = 0;

	// game values
	public static final int proGameChallengeProbabilityFinal = 5;
	public static final int proGameChallengeProbabilityInitial = 25;
	/**
	 * Stack thresholds are medium 10000 and big 200000. The stack animation durations rise in
	 * step: small 500, medium 1000, big 2000.
	 */
	public static final int stackAmountBig = 200000;
	public static final int stackAmountMedium = 10000;
	/**
	 * Tournaments 2 and 3 give combined stacks of 5000 and 10000, with minimums of 1000 and 2000.
	 * In each, the minimum is one fifth of the combined figure.
	 */
	public static final int tournament2InitialStackCombined = 5000;
	public static final int tournament2InitialStackMin = 1000;
	public static final int tournament3InitialStackCombined = 10000;
	public static final int tournament3InitialStackMin = 2000;
	public static final int tournamentMaxBankRollLevel = 350000;
	public static final int tournamentMiddleBankRollLevel = 25000;
	public static final int tournamentMinBankRollLevel = 750;
	/**
	 * tournamentNbOfPrizes is 5, the same as several other counts here, but each is set on its
	 * own.
	 */
	public static final int tournamentNbOfPrizes = 5;

}
