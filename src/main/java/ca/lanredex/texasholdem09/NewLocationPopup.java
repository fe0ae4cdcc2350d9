/*
 * Popup announcing a newly unlocked casino location. Load fetches the layout package and a
 * resources package holding the title, description and message template. InitializeSpecificPopup
 * fills the texts and puts the message, with the casino name substituted, into a scroller. It then
 * shrinks the viewport when the scroller's child viewport is hidden and starts music through the
 * media player. Unload releases the resources package obtained in Load.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Scroller;
import ca.lanredex.flight.StringUtils;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class NewLocationPopup extends Popup {
	//>>> Attributes
	public int mCasinoId;
	public MetaPackage mNewLocationGlobalResourcesMetaPackage;
	
	//>>> Operations
	
	public NewLocationPopup(BaseScene in_parentScene, Softkey in_softKeyLeft, Softkey in_softKeyRight, int casinoId)
	{
		super(in_parentScene, in_softKeyLeft, in_softKeyRight, (byte)4);
		this.mCasinoId = casinoId;
	}
	
	public void destruct() {}
	
	/*override*/ public void Load()
	{
		super.Load();
		// Both packages are fetched only while no content package is held, so a repeated Load
		// keeps the ones already loaded.
		if (mContentMetaPackage == null)
		{
			mContentMetaPackage = GameLibrary.GetPackage(1343529);
			mNewLocationGlobalResourcesMetaPackage = GameLibrary.GetPackage(589842);
		}
	}
	
	/*override*/ public void Unload()
	{
		super.Unload();
		if (mNewLocationGlobalResourcesMetaPackage != null)
		{
			GameLibrary.ReleasePackage(mNewLocationGlobalResourcesMetaPackage);
			mNewLocationGlobalResourcesMetaPackage = null;
		}
	}
	
	/*override*/ public void InitializeSpecificPopup()
	{
		ca.lanredex.flight.Package pack = mContentMetaPackage.GetPackage();
		Text titleText = Text.Cast(pack.GetEntryPoint(7), null);
		Text descriptionText = Text.Cast(pack.GetEntryPoint(8), null);
		Scroller contentScroller = Scroller.Cast(pack.GetEntryPoint(9), null);
		
	    ca.lanredex.flight.Package resourcesPack = mNewLocationGlobalResourcesMetaPackage.GetPackage();
		FlString title = FlString.Cast(resourcesPack.GetEntryPoint(0), null);
		FlString description = FlString.Cast(resourcesPack.GetEntryPoint(1), null);
		
		titleText.SetCaption(title);
		descriptionText.SetCaption(description);
		
		/* Initialize scroller */
	    VerticalTextScroller.Initialize(contentScroller, CreateNewlyUnlockedCasinoString(), true);
	    
		//setup the size and position of the view port based on the size of scroller
		if (! (((Viewport)(contentScroller.GetChild(1))).IsVisible()) )
		{
			Viewport viewport = Viewport.Cast(pack.GetEntryPoint(6), null);
			
		    // Scroller's bottom edge, top plus height. For example, a top of 10 and a height of 50
		    // make the viewport 60 tall.
		    int heightDiff = contentScroller.GetRectTop() + contentScroller.GetRectHeight();
			
			viewport.SetSize(viewport.GetRectWidth(), (short)heightDiff);
		    
	        Popup.CenterAlignItemsInPopup(viewport, mContentViewport);    
		}
		
		GameApp.Get().GetMediaPlayer().PlayMusic(1);
	}
	
	/**
	 * Requires Load to have run, since the template comes from the resources package. The [CASINO]
	 * token in a copy of the template is replaced with the location name for mCasinoId.
	 */
	public FlString CreateNewlyUnlockedCasinoString()
	{
		FlString casinoToken = new FlString(StringUtils.CreateString("[CASINO]"));
		
		FlString systemMessage = FlString.Cast(mNewLocationGlobalResourcesMetaPackage.GetPackage().GetEntryPoint(2), null);
		FlString casinoName = GameSettings.GetLocationName(mCasinoId);
		
	    FlString target = new FlString(systemMessage);
		Utilities.StringReplacer(target, casinoToken, casinoName);
		return target;
	}
}
