/*
 * Connects the pot display on the table to the current pot amount. LoadResources looks up the pot
 * amount text, the chip sprite and the pot viewport in one package, sets the chip frame for the
 * current game mode, and then releases the package. Refresh reads the pot from the table and
 * writes it as the caption; UnloadResources drops the three references.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.IndexedSprite;
import ca.lanredex.flight.Package;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class PotManager {
	public Text mPotAmountText;

	public IndexedSprite mPotChip;

	public Viewport mPotViewport;

	public void destruct() {
	}

	/**
	 * The package is released right after lookup; the three fields keep the objects taken from it.
	 */
	public void LoadResources() {
		final MetaPackage metaPackage = GameLibrary
				.GetPackage(1081377);
		final Package scene1Package = metaPackage.GetPackage();

		mPotAmountText = Text.Cast(scene1Package
				.GetEntryPoint(166), null);

		mPotChip = IndexedSprite.Cast(scene1Package
				.GetEntryPoint(167), null);
		SetPotChipSprite();

		mPotViewport = Viewport.Cast(scene1Package.GetEntryPoint(
				165), null);

		GameLibrary.ReleasePackage(metaPackage);
	}

	public void UnloadResources() {
		if (mPotChip != null) {
			mPotChip = null;
		}
		if (mPotViewport != null) {
			mPotViewport = null;
		}

		if (mPotAmountText != null) {
			mPotAmountText = null;
		}
	}

	/**
	 * Requires LoadResources to have run, because mPotAmountText is used without a null check.
	 */
	public void SetPot(final int potValue) {
		mPotAmountText.SetCaption(new FlString(potValue));
	}

	public void Refresh() {
		SetPot(TexasPokerTable.Get().GetPot());
	}

	/**
	 * Practice is checked first, so it takes frame 2 whatever the current mode is; standard and
	 * heads-up map to 0, and tournament and pro map to 1. If none of these match, -1 is passed to
	 * SetCurrentFrame.
	 */
	public void SetPotChipSprite() {
		final GameSettings gameSettings = GameApp.Get().GetGameSettings();
		int chipIndexInSprite = -1;
		if (gameSettings.IsPractice()) {
			chipIndexInSprite = 2;
		} else if (gameSettings.IsCurrentModeStandard()
				|| gameSettings.IsCurrentModeHeadsUp()) {
			chipIndexInSprite = 0;
		} else if (gameSettings.IsCurrentModeTournament()
				|| gameSettings.IsCurrentModeProGame()) {
			chipIndexInSprite = 1;
		}
		mPotChip.SetCurrentFrame(chipIndexInSprite);
	}

	public static PotManager[] InstArrayPotManager(final int iSize) {
		final PotManager[] arrayToReturn = new PotManager[iSize];
		for (int i = 0; i < iSize; ++i) {
			arrayToReturn[i] = new PotManager();
		}
		return arrayToReturn;
	}

	public static PotManager[][] InstArrayPotManager(final int iSizeDimension1,
			final int iSizeDimension2) {
		final PotManager[][] arrayToReturn = new PotManager[iSizeDimension1][];
		for (int i = 0; i < iSizeDimension1; ++i) {
			arrayToReturn[i] = new PotManager[iSizeDimension2];
			for (int j = 0; j < iSizeDimension2; ++j) {
				arrayToReturn[i][j] = new PotManager();
			}
		}
		return arrayToReturn;
	}

	public static PotManager[][][] InstArrayPotManager(
			final int iSizeDimension1, final int iSizeDimension2,
			final int iSizeDimension3) {
		final PotManager[][][] arrayToReturn = new PotManager[iSizeDimension1][][];
		for (int i = 0; i < iSizeDimension1; ++i) {
			arrayToReturn[i] = new PotManager[iSizeDimension2][];
			for (int j = 0; j < iSizeDimension2; ++j) {
				arrayToReturn[i][j] = new PotManager[iSizeDimension3];
				for (int k = 0; k < iSizeDimension3; ++k) {
					arrayToReturn[i][j][k] = new PotManager();
				}
			}
		}
		return arrayToReturn;
	}
}
