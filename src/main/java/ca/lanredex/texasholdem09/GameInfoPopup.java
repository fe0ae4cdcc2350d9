/*
 * Timed popup that shows short in-game notices. The constructor argument stored in mId picks both
 * the attributes and which Init method fills the content. Each Init method sets how long the popup
 * stays up, takes its viewport from the meta package loaded by LoadMetaPackage, and fills its text
 * controls. Some of them also play a sound effect. All of the Init methods read
 * mContentMetaPackage, so LoadMetaPackage must have run before InitializeSpecificPopup.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Package;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class GameInfoPopup extends TimedPopup
{
	public GameInfoPopup(BaseScene prevScene, Softkey leftSK, Softkey rightSK, byte currPopup)
	{
		super(prevScene, leftSK, rightSK, currPopup);
	}

	public void destruct()
	{
	}

	/**
	 * Ids 11 and 13 give 15, and ids 12, 14, 16, 18 and 19 give 14. Any other id falls back to the
	 * base class value.
	 */
	public int GetAttributes()
	{
		int retVal = 0;
		switch (mId)
		{
		case 11:
		case 13:
			retVal = 15;
			break;
		case 12:
		case 14:
		case 16:
		case 18:
		case 19:
			retVal = 14;
			break;
		default:
			retVal = super.GetAttributes();
		}

		return retVal;
	}

	/**
	 * For id 16 the base update is skipped, so the decline softkey is left unchanged.
	 */
	public void UpdateDeclineSoftKey()
	{
		switch (mId)
		{
		case 16:
			break;
		default:
			super.UpdateDeclineSoftKey();
		}
	}

	public void LoadMetaPackage()
	{
		mContentMetaPackage = GameLibrary.GetPackage(1409067);
	}

	public void InitializeSpecificPopup()
	{
		switch (mId)
		{
		case 11:
			InitWelcomeTo();
			break;
		case 12:
			InitWinningHand();
			break;
		case 13:
			InitRoundInfo();
			break;
		case 14:
			InitBlindIncrease();
			break;
		case 16:
			InitGameWon();
			break;
		case 18:
			InitPlayerOut();
			break;
		case 19:
			InitEnteringShowdown();
			break;
		default:
			break;
		}
	}

	/**
	 * The title comes from the entry point at titleIndex. The second line joins the blind values,
	 * so a small blind of 50 and a big blind of 100 show as "50 / 100". InitBlindIncrease is the
	 * only caller shown, and it passes entry 24.
	 */
	public void InitBlindPopup(int titleIndex, int smallBlindValue, int bigBlindValue)
	{
		SetAutoHideTime(1500);
		Package package_gameinfo = mContentMetaPackage.GetPackage();
		mContentViewport = Viewport.Cast(package_gameinfo.GetEntryPoint(15), null);

		Text textControl;

		textControl = Text.Cast(package_gameinfo.GetEntryPoint(16), null);
		textControl.SetCaption(FlString.Cast(package_gameinfo.GetEntryPoint(titleIndex), null));

		textControl = Text.Cast(package_gameinfo.GetEntryPoint(17), null);
		FlString caption = StringUtils.CreateStringPtr("");
		caption.AddAssign(new FlString(smallBlindValue));
		caption.AddAssign(StringUtils.CreateString(" / "));
		caption.AddAssign(new FlString(bigBlindValue));
		textControl.SetCaption(caption);
	}

	public void InitEnteringShowdown()
	{
		SetAutoHideTime(1000);
		Package package_gameinfo = mContentMetaPackage.GetPackage();
		mContentViewport = Viewport.Cast(package_gameinfo.GetEntryPoint(20), null);
	}

	public void InitWelcomeTo()
	{
		SetAutoHideTime(2500);
		Package package_gameinfo = mContentMetaPackage.GetPackage();
		mContentViewport = Viewport.Cast(package_gameinfo.GetEntryPoint(5), null);

		Text textControl = Text.Cast(package_gameinfo.GetEntryPoint(6), null);
		textControl.SetCaption(GameSettings.GetLocationName(GameApp.Get().GetGameSettings().GetLocation()));
	}

	public void InitPlayerOut()
	{
		SetAutoHideTime(1500);
		Package package_gameinfo = mContentMetaPackage.GetPackage();
		mContentViewport = Viewport.Cast(package_gameinfo.GetEntryPoint(13), null);

		Text textControl;
		textControl = Text.Cast(package_gameinfo.GetEntryPoint(14), null);
		textControl.SetCaption(FlString.Cast(package_gameinfo.GetEntryPoint(26), null));
		GameApp.Get().GetMediaPlayer().PlayGameSceneSoundFX(23);
	}

	public void InitBlindIncrease()
	{
		InitBlindPopup(24, mTexasGameManager.GetSmallBlindValue(), mTexasGameManager.GetBigBlindValue());
	}

	public void InitRoundInfo()
	{
		SetAutoHideTime(1500);
		Package package_gameinfo = mContentMetaPackage.GetPackage();
		mContentViewport = Viewport.Cast(package_gameinfo
				.GetEntryPoint(18), null);

		// Shows the tournament round number followed by the suffix string from entry 28. For round
		// 3 this is "3" followed by that suffix.
		Text textControl = Text.Cast(package_gameinfo.GetEntryPoint(19), null);
		FlString roundSuffix = FlString.Cast(package_gameinfo.GetEntryPoint(28), null);
		FlString caption = new FlString(GameApp.Get().GetGameSettings().GetTournamentRound());
		caption.AddAssign(roundSuffix);
		textControl.SetCaption(caption);
	}

	public void InitWinningHand()
	{
		SetAutoHideTime(3500);
		FlString caption = null;
		int icon = 25;
		int potValue;

		// First need to get all the info needed, then we'll activate the elements
		PokerTable pokerTable = mTexasGameManager.GetPokerTable();
		PtrArray_PokerPlayer playerArray = new PtrArray_PokerPlayer();

		// potsNbr is the index of the last pot; only its winners are shown
		int potsNbr = pokerTable.GetPotsNbr() - 1;
		pokerTable.GetPotWinners(playerArray, potsNbr);
		PokerPlayer pokerPlayer = playerArray.GetAt(0);
		byte handvalue = HV.GetType(pokerPlayer.GetHandValue());
		int pot = pokerTable.GetPot(potsNbr);

		// Need to divide pot by all winners
		potValue = (int) (pot / playerArray.End());

		Package package_gameinfo = mContentMetaPackage.GetPackage();

		mContentViewport = Viewport.Cast(package_gameinfo
				.GetEntryPoint(7), null);

		Viewport viewportControl = Viewport.Cast(package_gameinfo
				.GetEntryPoint(8), null);
		Text textControl = Text.Cast(package_gameinfo.GetEntryPoint(9), null);

		// With side pots the caption entry is 42 + (potsNbr - 1). With three pots, for example,
		// potsNbr is 2 and entry 43 is used. With a single pot the caption is hidden and the
		// winners block moves down by 8.
		if (potsNbr > 0)
		{
			caption = FlString.Cast(package_gameinfo
					.GetEntryPoint((int) (42 + (int) (potsNbr - 1))), null);
			textControl.SetCaption(caption);
			textControl.SetVisible(true);
			viewportControl.OffsetTo((short) 0, (short) 0);
		} 
		else
		{
			textControl.SetVisible(false);
			viewportControl.OffsetTo((short) 0, (short) 8);
		}

		// Winners info
		if (playerArray.End() > 1)
		{
			caption = FlString.Cast(package_gameinfo.GetEntryPoint(31), null);
		} 
		else if (pokerPlayer.IsPlayerHuman())
		{
			caption = FlString.Cast(package_gameinfo.GetEntryPoint(29), null);
			icon = (handvalue >= 4 ? 14 : 2);
		} 
		else
		{
			caption = FlString.Cast(package_gameinfo.GetEntryPoint(30), null);
			FlString nameCaption = new FlString(pokerPlayer.GetName());
			nameCaption.AddAssign(caption);

			caption = nameCaption;
			if (pokerTable.GetHumanPlayer().IsPlayerInTheHand())
			{
				icon = 13;
			}
		}
		textControl = Text.Cast(package_gameinfo.GetEntryPoint(10), null);
		textControl.SetCaption(caption);

		// Pot value won
		textControl = Text.Cast(package_gameinfo.GetEntryPoint(11), null);
		textControl.SetCaption(new FlString(potValue));

		// Winning hand Name
		textControl = Text.Cast(package_gameinfo.GetEntryPoint(12), null);
		// Hand names are stored in consecutive entries starting at 32, indexed by hand type.
		textControl.SetCaption(FlString.Cast(package_gameinfo.GetEntryPoint(32 + handvalue), null));

		// Play the result sound, if any
		if (25 != icon)
		{
			GameApp.Get().GetMediaPlayer().PlayGameSceneSoundFX(icon);
		}

		// Release the winners list
		playerArray.Clear();
	}

	public void InitGameWon()
	{
		SetAutoHideTime(3000);
		Package package_gameinfo = mContentMetaPackage.GetPackage();
		mContentViewport = Viewport.Cast(package_gameinfo.GetEntryPoint(21), null);
		GameApp.Get().GetMediaPlayer().PlayGameSceneSoundFX(24);
	}

}
