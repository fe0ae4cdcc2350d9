/*
 * Draws one playing card from a resource package. The constructor pulls four consecutive entry
 * points: the face-up viewport, a background sprite, a value sprite and a suit sprite. SetCard
 * splits the card byte into suit and value, shows the matching frames and picks the black or red
 * value bitmaps by suit colour. SetBitmap supplies those bitmap maps and reapplies the colour for
 * any card already set, so the two calls may come in either order.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.IndexedSprite;
import ca.lanredex.flight.Sprite;
import ca.lanredex.flight.Viewport;

public class CardViewport extends Viewport
{
	public void destruct()
	{
	}

	public CardViewport(ca.lanredex.flight.Package rootPackage, int eppkg_CardViewport)
	{
		mValuesRedBitmapMap = null;
		mValuesBlackBitmapMap = null;
		mSuitsBitmapMap = null;
		mFaceUpCardViewport = null;
		mCardBackgroundSprite = null;
		mCardValueIndexedSprite = null;
		mCardSuitIndexedSprite = null;
		mCardSuit = CardSuit.invalid;
		// Loading runs last, after every field has been reset and mCardSuit is the invalid
		// sentinel.
		LoadCardResources(rootPackage, eppkg_CardViewport);
	}

	public void SetCard(byte objCard)
	{
		// Frames are indexed directly by the decoded codes: value 0..12 and suit 0..3.
		mCardSuit = CardSuit.GetSuit(objCard);
		SetNumberBitmap(mCardSuit);
		mCardValueIndexedSprite.SetCurrentFrame(CardValue.GetValue(objCard));
		mCardSuitIndexedSprite.SetCurrentFrame(mCardSuit);
	}

	public void LoadCardResources(ca.lanredex.flight.Package rootPackage, int eppkg_CardViewport)
	{
		ca.lanredex.flight.Package subPackage = rootPackage;
		int basePackage = eppkg_CardViewport;
		// The four entry points must sit in this fixed order at eppkg_CardViewport, +1, +2 and +3;
		// basePackage advances once after each read.
		mFaceUpCardViewport = Viewport.Cast(subPackage.GetEntryPoint(basePackage++), null);
		mCardBackgroundSprite = Sprite.Cast(subPackage.GetEntryPoint(basePackage++), null);
		mCardValueIndexedSprite = IndexedSprite.Cast(subPackage.GetEntryPoint(basePackage++), null);
		mCardSuitIndexedSprite = IndexedSprite.Cast(subPackage.GetEntryPoint(basePackage++), null);
	}

	public void SetBitmap(FlBitmapMap cardSuitBitmapMap, FlBitmapMap blackCardBitmapMap, FlBitmapMap redCardBitmapMap)
	{
		mValuesBlackBitmapMap = blackCardBitmapMap;
		mValuesRedBitmapMap = redCardBitmapMap;
		// Skipped until SetCard has stored a real suit, because the invalid sentinel would fall
		// into the red branch.
		if (mCardSuit != CardSuit.invalid)
		{
			SetNumberBitmap(mCardSuit);
		}

		mSuitsBitmapMap = cardSuitBitmapMap;
		mCardSuitIndexedSprite.SetBitmapMap(mSuitsBitmapMap);
	}

	public void ShowFaceUpCard(boolean bShow)
	{
		mFaceUpCardViewport.SetVisible(bShow);
	}

	public void SetNumberBitmap(byte cardSuit)
	{
		// Clubs and spades take the black value bitmaps; diamonds, hearts and any other code take
		// the red ones.
		if ((cardSuit == CardSuit.club) || (cardSuit == CardSuit.spade))
		{
			mCardValueIndexedSprite.SetBitmapMap(mValuesBlackBitmapMap);
		}
		else
		{
			mCardValueIndexedSprite.SetBitmapMap(mValuesRedBitmapMap);
		}
	}

	public FlBitmapMap mValuesRedBitmapMap;
	public FlBitmapMap mValuesBlackBitmapMap;
	public FlBitmapMap mSuitsBitmapMap;
	public Viewport mFaceUpCardViewport;
	public Sprite mCardBackgroundSprite;
	public IndexedSprite mCardValueIndexedSprite;
	public IndexedSprite mCardSuitIndexedSprite;
	public byte mCardSuit;
}
