/*
 * Holds the five community-card viewports of the table and controls which of them show their face
 * for each betting round. Load takes them from a resource package and creates the card viewports
 * once; Refresh copies the current table cards into them and turns up as many as the table
 * reports. Rounds use the codes preFlop 0, flop 2, turn 3 and river 4, and there is no round 1.
 * Load must run before the setters, because the slots stay null until then.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlBitmapMap;
import ca.lanredex.flight.Viewport;

public class CommunityCardManager
{

	/**
	 * Public Constants
	 */

	// Indexes used for dealing cards face up
	public static final byte firstCardFlop = 0;
	public static final byte secondCardFlop = 1;
	public static final byte thirdCardFlop = 2;
	public static final byte turnCard = 3;
	public static final byte riverCard = 4;

	public static final byte commCardCount = 5;

	/**
	 * Round codes taken by ShowCommunityCards; they are distinct from the card indexes above.
	 */
	public static final byte preFlop = 0;
	public static final byte flop = 2;
	public static final byte turn = 3;
	public static final byte river = 4;

	/**
	 * Public Members
	 */
	public Viewport mSharedCardViewport;

	public CardViewport[] mSharedCards = null;

	/**
	 * Public Methods
	 */
	// Constructor
	public CommunityCardManager()
	{
	    // Slots stay null until Load fills them; Load checks slot 0 to create the viewports only
	    // once.
	    mSharedCards = new CardViewport[CommunityCardManager.commCardCount]; 
	    for(int i = 0; i < CommunityCardManager.commCardCount; i++)
	    {
	    	mSharedCards[i] = null;
	    }
	}

	// Destructor
	public void destruct()
	{
	}

	public void Load()
	{
        MetaPackage commSharedCardRsrcPack = GameLibrary.GetPackage(1081377);
        ca.lanredex.flight.Package hSharedRsrcPckg = commSharedCardRsrcPack.GetPackage();

	    // Init shared card viewport
	    mSharedCardViewport = Viewport.Cast(hSharedRsrcPckg.GetEntryPoint(124), null);

	    if (mSharedCards[0] == null)
		{
			// init the community card viewports
		    for(int i = 0; i < CommunityCardManager.commCardCount; i++)
		    {
		        // Viewport uids step by four from 64, so cards 0 to 4 use 64, 68, 72, 76 and 80.
		        int uid = 64 + (4 * i);
		        mSharedCards[i] = new CardViewport(hSharedRsrcPckg, uid);
		    }
		}

		// The package is released after the viewports are built from it.
		GameLibrary.ReleasePackage(commSharedCardRsrcPack);
	}

	/**
	 * The array itself is dropped, so Load cannot refill the slots afterwards.
	 */
	public void Unload()
	{
		for(int i = 0; i < CommunityCardManager.commCardCount; i++)
		{
			if (mSharedCards[i] != null)
			{
				mSharedCards[i] = null;
			}
		}
		mSharedCards = null;
	}

	public void SetSharedCardsBitmap(FlBitmapMap faceScl, FlBitmapMap backGlow, FlBitmapMap backStroke)
	{
		for (int i = 0; i < CommunityCardManager.commCardCount; ++i)
		{
			SetSharedCardBitmap(faceScl,backGlow, backStroke,i);
		}
	}

	/**
	 * inCardIdx must be 0 to 4 and Load must have run, or the slot is null.
	 */
	public void SetSharedCardBitmap(FlBitmapMap inFaceBmp, FlBitmapMap inBackGlowBmp, FlBitmapMap inBackStrokeBmp, int inCardIdx)
	{
		mSharedCards[inCardIdx].SetBitmap(inFaceBmp, inBackGlowBmp, inBackStrokeBmp);
	}
	
	public void SetSharedCard(byte inCardIdx, byte inCard)
	{
		mSharedCards[inCardIdx].SetCard(inCard);
	}

	/**
	 * Each later round changes only the cards it adds: turn leaves cards 0 to 2 as they were, and
	 * river only turns card 4. Any value outside the four codes, such as 1, changes nothing.
	 */
	public void ShowCommunityCards(byte round)
	{
		switch(round)
		{
		case preFlop:
		   // set all community cards face down
		  for (int i = 0; i < CommunityCardManager.commCardCount; ++i)
		  {
			  mSharedCards[i].ShowFaceUpCard(false);
		  }
		break;

		case flop:
		   // set first three cards face up
		    for (int i = 0; i <= 2; ++i)
		    {
		  		mSharedCards[i].ShowFaceUpCard(true);
		    }
		   // set turn, river face down
		  	mSharedCards[3].ShowFaceUpCard(false);
			mSharedCards[4].ShowFaceUpCard(false);
		break;
		case turn:
		   mSharedCards[3].ShowFaceUpCard(true);
		   mSharedCards[4].ShowFaceUpCard(false);
		break;

		case river:
			mSharedCards[4].ShowFaceUpCard(true);
		break;
		}
	}

	public void Refresh()
	{
		// Hide all cards at first
		ShowCommunityCards(preFlop);

		// Show the community cards
		TexasPokerTable hTable = TexasPokerTable.Get();
		byte[] pCommunityCards = hTable.GetCommunityCards();
		int count = hTable.GetCommunityCardsCount();
		// For example, a count of 4 sets cards 0 to 3 and turns them up, while card 4 stays face
		// down from the preFlop reset above.
		for (int i = 0; i < count; i++)
		{
			SetSharedCard((byte)i, pCommunityCards[i]);
			mSharedCards[i].ShowFaceUpCard(true);
		}
	}

	public void SetSharedCardViewportVisibility(boolean visible)
	{
		mSharedCardViewport.SetVisible(visible);
	}

	public static CommunityCardManager[] InstArrayCommunityCardManager(int size)
	{
		CommunityCardManager[] ao = new CommunityCardManager[size];
		for (int i = 0; i < size; i++)
		{
			ao[i] = new CommunityCardManager();
		}
		return ao;
	}

	public static CommunityCardManager[][] InstArrayCommunityCardManager(int size1, int size2)
	{
		CommunityCardManager[][] ao = new CommunityCardManager[size1][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new CommunityCardManager[size2];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new CommunityCardManager();
			}
		}
		return ao;
	}

	public static CommunityCardManager[][][] InstArrayCommunityCardManager(int size1, int size2, int size3)
	{
		CommunityCardManager[][][] ao = new CommunityCardManager[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new CommunityCardManager[size2][];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new CommunityCardManager[size3];
				for (int k = 0; k < size3; k++)
				{
					ao[i][j][k] = new CommunityCardManager();
				}
			}
		}
		return ao;
	}

}
