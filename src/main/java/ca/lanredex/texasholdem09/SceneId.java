/*
 * Integer scene identifiers, with 0 meaning undefined and 1 to 31 naming scenes; scene lookups and
 * SceneStack pops compare these values with each scene's GetId. The InstArraySceneId overloads
 * build one-, two- or three-dimensional arrays with every slot filled by a new instance.
 */
package ca.lanredex.texasholdem09;

/**
 * Enumeration of scene ids.
 */
public class SceneId
{

	public SceneId()
	{
	}

	/**
	 * n = 0 gives an empty array; a negative n throws NegativeArraySizeException.
	 */
	public static SceneId[] InstArraySceneId(int n)
	{
		SceneId rArray[] = new SceneId[n];
		for(int i=0; i<n; i++)
			rArray[i] = new SceneId();
		return rArray;
	}

	public static SceneId[][] InstArraySceneId(int n0, int n1)
	{
		// Each row is allocated separately, giving n0 × n1 instances.
		SceneId ppArray[][] = new SceneId[n0][];
		for(int i=0; i<n0; i++)
		{
			ppArray[i] = new SceneId[n1];
			for(int j=0; j<n1; j++)
				ppArray[i][j] = new SceneId();
		}
		return ppArray;
	}

	public static SceneId[][][] InstArraySceneId(int n0, int n1, int n2)
	{
		// The outer two levels are allocated at once and each innermost array per cell, e.g. 2, 3,
		// 4 gives 24 instances.
		SceneId pppArray[][][] = new SceneId[n0][n1][];
		for(int i=0; i<n0; i++)
			for(int j=0; j<n1; j++)
			{
				pppArray[i][j] = new SceneId[n2];
				for(int k=0; k<n2; k++)
					pppArray[i][j][k] = new SceneId();
			}
		return pppArray;
	}

	/**
	 * The undefined state of the ids.
	 */
	public static final int idUndefined = 0;

	/**
	 * The ids are distinct and consecutive; a new scene needs an unused value so that Find and
	 * PopTo stop at the intended scene.
	 */
	public static final int idInDevelopmentSplash							 	= 1;	
	public static final int idEASplash								 	 		= 2;
	public static final int idNGISplash									 		= 3;
	public static final int idGameSplash									 	= 4;
	public static final int idOutOfMemoryMenu									= 5;
	public static final int idEnableSoundMenu									= 6;
	public static final int idBootLanguageMenu								 	= 7;
	public static final int idHandagoDRMMenu								 	= 8;
	public static final int idMainMenu 											= 9;
	public static final int idCareerStatisticsMenu					 			= 10;
	public static final int idGameMenu                     						= 11;
	public static final int idHelpMenu								 			= 12;
	public static final int idOptionsMenu							 			= 13;
	public static final int idOptionsLanguageMenu						 		= 14;
	public static final int idPauseMenu                    						= 15;
	public static final int idPracticeMenu 							 	 		= 16;
	public static final int idMoreGamesStaticMenu						 		= 17;
	public static final int idMoreGames15ProductsMenu					 		= 18;
	public static final int idMoreGamesExitAppPrompt					 		= 19;
	public static final int idChangeScreenResolutionMenu				        = 20;
	public static final int idNGIGotoAppConfirmationPrompt			            = 21;
	public static final int idNGIGotoArenaConfirmationPrompt			        = 22;
	public static final int idExitAppConfirmationPrompt				            = 23;
	public static final int idReturnToMainMenuPrompt				            = 24;
	public static final int idResumeSavedGamePrompt					            = 25;
	public static final int idResetGamePrompt								    = 26;
	public static final int idLoadingScene														= 27;
	public static final int idGameScene 														= 28;
	public static final int idTestScene 														= 29;
	public static final int idAnimationViewerScene 												= 30;
	public static final int idAttractModeScene 													= 31;

}
