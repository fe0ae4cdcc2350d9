/*
 * Base class for one stage of a poker game run: it holds the game, the shared TexasGameManager and
 * a scene attached later, requires RunProcess, and offers empty resume and stream hooks to
 * override.
 */
package ca.lanredex.texasholdem09;

public abstract class StageProcess
{
    public TexasGameManager mTexasManager;

    /**
     * Stays null until SetGameScene is called.
     */
    public GameScene mGameScene;

    public PokerGame mPokerGame;
    
	public boolean mNeedToResumeStep;
	public boolean mIsProcessComplete;
    
    public StageProcess(PokerGame game)
    {
        mPokerGame = game;
        mTexasManager = TexasGameManager.Get();
    }
    
    public void destruct()
    {
    }

    public void SetGameScene(GameScene gameScene)
    {
        mGameScene = gameScene;
    }

    public abstract boolean RunProcess();
    
    public void ResumeProcess()
    {
    }
        
    public void Read( FileSegmentStream stream )
    {
    }
    
    public void Write( FileSegmentStream stream )
    {
    }
		
}
