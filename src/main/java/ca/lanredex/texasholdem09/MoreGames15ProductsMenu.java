/*
 * Product browser with a horizontal selector of products and an action selector holding buy and
 * cat buttons. Initialize reads product data from package entry points, reorders and filters it to
 * match the MoreGames15 configuration, then rewrites and trims the selector rows to match.
 * Whenever a product row gains focus, UpdateSelectedProduct refreshes the name and genre texts. It
 * also rebuilds the action buttons from the commands MoreGames15 reports for that product id.
 * Activating an action records the product id on MoreGames15 before the action's command is
 * handled. mActionFocusedSelectionIndex carries the chosen action across a loss of view focus.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlMath;
import ca.lanredex.flight.FlString;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Sprite;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Viewport;

public class MoreGames15ProductsMenu extends SelectorMenu {
	//>>> Attributes
	public MoreGames15Product[] mProducts = null;
	/**
	 * Number of valid leading entries in mProducts. It can be smaller than the array length after
	 * unconfigured products are dropped, and it is the row count the product selector is trimmed
	 * to.
	 */
	public int mProductCount;
	/**
	 * Action index that UpdateSelectedProduct restores. It is saved when the view loses focus and
	 * reset to 0 once used, so later product changes start on the first action.
	 */
	public int mActionFocusedSelectionIndex;
	
	//>>> Operations
	
	public MoreGames15ProductsMenu(int in_id, int in_packId)
	{
		super(in_id, in_packId);

		SetCursor(new Cursor());
		SetSelectionBar(new SelectionBar());
	}
	
	public void destruct() {
		// Unload calls this as well; a second call only resets fields that are already cleared.
		FreeProductArray();
	}
	
	/*override*/ public void Initialize()
	{
		super.Initialize();
		
		if(mBankRoll != null)
		{
			mBankRoll.SetBankRollVisibility(false);
		}
		
		// Must run before InitializeSelectors. Descriptions are read from the selector rows'
		// captions, which InitializeSelectors then rewrites in the new order.
		InitializeProducts();
		
		InitializeSelectors();
	}
	
	/*override*/ public void Unload()
	{
		FreeProductArray();
		
		super.Unload();
	}
	
	/*override*/ public boolean OnCommand(int command)
	{
		boolean eatEvent = false;
		
		ca.lanredex.flight.Package pack = mPackage;
		Selection buyButton = Selection.Cast(pack.GetEntryPoint(5), null);
		Selection catButton = Selection.Cast(pack.GetEntryPoint(6), null);
		
		// Zero is excluded because a button with no available command stores 0, so an unrelated
		// zero command would otherwise match it.
		if (command != 0 && (command == -46 || command == buyButton.GetCommand() || command == catButton.GetCommand()))
		{
			MoreGames15 moreGames = GameApp.Get().GetMoreGames();
			// Assumes the product selector has a selection; -1 is not a valid array index.
			moreGames.SetSelectedProductId(mProducts[mSelector.GetSingleSelection()].GetId());
			
			Selector actionSelector = Selector.Cast(pack.GetEntryPoint(4), null);
			// The incoming command is not dispatched itself; the command of the currently selected
			// action button is handled instead. With no action buttons, the event is left uneaten.
			if (actionSelector.GetNumSelections() > 0)
			{
				int selectedAction = actionSelector.GetSelectionAt(actionSelector.GetSingleSelection()).GetCommand();
				eatEvent = HandleSelectionCommand(selectedAction);
			}
		}
		else
		{
			eatEvent = super.OnCommand(command);
		}
		
		return eatEvent;
	}
	
	/*override*/ public boolean OnMsg(Component obj, int msg, int param)
	{
		boolean eatEvent = super.OnMsg(obj, msg, param);
		if (msg == -127)
		{
			if (param == 1) // we are getting focus
			{
				int selectionIndex = mSelector.GetSingleSelection();
				if (selectionIndex != -1)
				{
					Selection selec = mSelector.GetSelectionAt(selectionIndex);
					// Only focus on the currently selected product row triggers a refresh, so
					// focus moving elsewhere leaves the panel unchanged.
					if (obj == selec)
					{
						UpdateSelectedProduct(selectionIndex);
					}
				}
			}
		}
		else if (msg == -128)
		{
			// When the view loses focus, remember the action index so UpdateSelectedProduct can
			// restore it.
			if (obj == mView && param == 0)
			{
				Selector actionSelector = Selector.Cast(mPackage.GetEntryPoint(4), null);
				int actionIndex = actionSelector.GetSingleSelection();
				if (actionIndex != -1)
				{
					mActionFocusedSelectionIndex = actionIndex;
					actionSelector.GetSelectionAt(mActionFocusedSelectionIndex).SetSelectedState(false, false); // hide the selection bars + mCursor
				}
			}
		}
		
		return eatEvent;
	}
	
	/*override*/ public void ReceiveFocus() {
		// call parent method
		super.ReceiveFocus();

		Selector actionSelector = Selector.Cast(mPackage.GetEntryPoint(4), null);

		// if we don't have any soft keys we need to disable the cursor and the
		// softkeys
		if (actionSelector.GetNumSelections() == 0)
		{
			SetMoreGameComponentsVisible(false);
		}
	}

	// we don't need a bankroll in that menu
	/*override*/ public void CreateBankRoll()
	{
		// Leaving the field null is what makes the null check in Initialize skip the bankroll.
		mBankRoll = null;
	}

	public void PlaceArrowsOverYellowRectangle(Selector selector)
	{
		Viewport viewPort = (Viewport) selector.GetChild(1);
		Selection leftArrow = (Selection) viewPort.GetChild(0);
		Selection rightArrow = (Selection) viewPort.GetChild(1);
		
		// We need to move the left and right arrow a little bit to the left and right
		// so they don't overlap on the green part of the yellow rectangle.
		leftArrow.SetTopLeft((short)(leftArrow.GetRectLeft() - 2), leftArrow.GetRectTop());
		// Offsets are applied to the current positions, so each call moves the arrows another 2
		// pixels outward.
		rightArrow.SetTopLeft((short)(rightArrow.GetRectLeft() + 2), rightArrow.GetRectTop());
		
	}
	
	public MoreGames15Product[] CreateProductArray(int productCount) {
		return new MoreGames15Product[productCount];
	}
	
	public void FreeProductArray() {
		if(mProducts != null) {
			// Only the first mProductCount slots are visited. The reference and count are reset
			// afterwards either way.
			for(int i = 0; i < mProductCount; ++i) {
				if(mProducts[i] != null) {
					mProducts[i] = null;
				}
			}
		}
		mProducts = null;
		mProductCount = 0;
	}
	
	public void InitializeProducts() {
		ca.lanredex.flight.Package pack = this.mPackage;
		int productCount;
		// Entry point 10 gives the product count. Ids, genres and names follow at consecutive
		// entry points starting at 12, 16 and 24.
		productCount = pack.GetEntryPoint(10, (int[])null);

		mProducts = CreateProductArray(productCount);
		mProductCount = productCount;
		
		// Create an empty tagline, because the MoreGames15Product need one.
		FlString emptyTagLine = new FlString();
		
		for( int i=0; i<productCount; ++i )
		{
			FlString id = FlString.Cast(pack.GetEntryPoint(12 + i), null);
			FlString moreGenre = FlString.Cast(pack.GetEntryPoint(16 + i), null);
			FlString name = FlString.Cast(pack.GetEntryPoint(24 + i), null);

			// Caption of selector row i, so the product selector must already have at least
			// productCount rows.
			FlString description = ((Text)mSelector.GetSelectionAt(i).GetChild(0)).GetCaption();
			
			mProducts[i] = new MoreGames15Product(id, name, emptyTagLine, description, moreGenre, null);
		}
		
		// May shrink mProductCount, so the arrow check below sees the filtered count.
		this.SetProductInConfigurationOrder();
		
		// With at most one product in either the configuration or the filtered list, there is
		// nothing to scroll to.
		if ((GameApp.Get().GetMoreGames().GetConfiguredProductCount() <= 1) || (mProductCount <= 1) )
		{
			// Remove UpDown arrow
			ca.lanredex.flight.Package pack2 = this.mPackage;
			Sprite arrowUp = Sprite.Cast(pack2.GetEntryPoint(28), null);
			Sprite arrowDown = Sprite.Cast(pack2.GetEntryPoint(29), null);
            
			arrowUp.SetVisible(false);
			arrowDown.SetVisible(false);
		}
	}
	
	/**
	 * Rebuilds mProducts in the order of the configured ids, keeping only products whose id
	 * appears there. Example: products A, B, C with configured ids C, X, A give C, A and a count
	 * of 2. X is skipped because FindProduct returns null, and B is dropped.
	 */
	public void SetProductInConfigurationOrder() {
		MoreGames15 moreGames = GameApp.Get().GetMoreGames();
		FlString[] configuredIds = moreGames.GetConfiguredProductIds();
		int configuredProductCount = moreGames.GetConfiguredProductCount();
		
		MoreGames15Product[] reordered = CreateProductArray(mProductCount);
		int index = 0;
		for(int i = 0; i < configuredProductCount; ++i) {
			FlString prodId = configuredIds[i];
			MoreGames15Product prod = FindProduct(mProducts, mProductCount, prodId);
			if(prod != null) {
				reordered[index++] = prod;
			}
		}
		
		for(int i = 0; i < mProductCount; ++i) {
			FlString prodId = mProducts[i].GetId();
			MoreGames15Product prod = FindProduct(reordered, mProductCount, prodId);
			if(prod == null) {
				mProducts[i] = null;
			}
		}
		mProducts = null;
		mProducts = reordered;		
		// The array keeps its original length; only the first index slots are filled.
		mProductCount = index;
	}
	
	/**
	 * Linear scan of the first count slots, comparing ids with Equals. Null slots are skipped, the
	 * first match wins, and null is returned when nothing matches.
	 */
	public MoreGames15Product FindProduct(MoreGames15Product[] products, int count, FlString productId) {
		for(int i = 0; i < count; ++i) {
			MoreGames15Product prod = products[i];
			if(prod != null && prod.GetId().Equals(productId)) {
				return prod;
			}
		}
		return null;
	}
	
	public void UpdateSelectedProduct(int selectedIndex) {
		MoreGames15Product selectedProduct = mProducts[selectedIndex];
		ca.lanredex.flight.Package pack = this.mPackage;
		
		// set name
		Text nameText = Text.Cast(pack.GetEntryPoint(7), null);
		nameText.SetCaption( new FlString(selectedProduct.GetName()) );
		// Names shorter than 28 are centred in that band. For example, a height of 20 gives a top
		// of (28 - 20) / 2 = 4, while taller names start at 0.
		if (nameText.GetRectHeight() < 28)
		{
			// Vertically center NameText
			short halfDiff = (short)((28 - nameText.GetRectHeight()) / 2);
			nameText.SetTopLeft(nameText.GetRectLeft(), halfDiff);
		}
		else 
			nameText.SetTopLeft(nameText.GetRectLeft(), (short)0);
		
		// Set more genre
		Text moreGenreText = Text.Cast(pack.GetEntryPoint(9), null);
		moreGenreText.SetCaption( new FlString(selectedProduct.GetMoreGenre()) );
		
		// Retrieve components for soft key enabling/disabling
		Selector actionSelector = Selector.Cast(pack.GetEntryPoint(4), null);
		Selection buyButton = Selection.Cast(pack.GetEntryPoint(5), null);
		Selection catButton = Selection.Cast(pack.GetEntryPoint(6), null);
		MoreGames15 moreGames = GameApp.Get().GetMoreGames();
		
		// Stays 0 through both removals, so each takes the first action slot. With both buttons
		// shown, buy is removed at 0, then cat, now first, is removed at 0 too.
		int newSelectionCounter = 0;
		
		// Remove existing button (overriden by the first selection replaced)
		if (buyButton.IsVisible())
		{
	        Utilities.RemoveSelection(actionSelector, newSelectionCounter);
		}
		
		if (catButton.IsVisible())
		{
	        Utilities.RemoveSelection(actionSelector, newSelectionCounter);
		}
		
		// Set buy button's command
		int buyCommand = moreGames.GetBuyCommand(selectedProduct.GetId());
		// The value is narrowed through byte when stored. A command of 0 leaves the button out and
		// is why OnCommand ignores command 0.
		buyButton.SetCommand((short)(byte)buyCommand);
		if (buyCommand != 0)
		{
			// If we need to, add this button	
			Utilities.AddSelection(actionSelector, buyButton, newSelectionCounter);
			newSelectionCounter++;
		}
		
		// Set cat button's command
		int catCommand = moreGames.GetCatCommand(selectedProduct.GetId());
		catButton.SetCommand((short)(byte)catCommand);
		// Added after the buy button when both apply, otherwise at index 0.
		if (catCommand != 0)
		{
			// 2. If we need to, add this button
	        Utilities.AddSelection(actionSelector, catButton, newSelectionCounter);
		}
		
		// Disable the soft keys and remove the cursor components if nothing on the screen is selected and selectable
		if (actionSelector.GetNumSelections() > 0)
		{
			for (int i = 0; i < actionSelector.GetNumSelections(); i++)
			{
                actionSelector.GetSelectionAt(i).SetSelectedState(false);
			}
			// mActionFocusedSelectionIndex must be below the new action count. Every action is
			// deselected first, so only the restored one shows as selected.
			actionSelector.SetSingleSelection(mActionFocusedSelectionIndex, false);
			actionSelector.GetSelectionAt(mActionFocusedSelectionIndex).SetSelectedState(true);
			actionSelector.ResetScroller();
            
			mCursor.SetSelectedItem(actionSelector.GetSelectionAt(mActionFocusedSelectionIndex));
			mSelectionBar.SetSelectedItem(actionSelector.GetSelectionAt(mActionFocusedSelectionIndex), actionSelector.GetViewport());
			mActionFocusedSelectionIndex = 0;
			SetMoreGameComponentsVisible(true);
		}
		else
		{
			// last screen without any controls
			SetMoreGameComponentsVisible(false);
		}
	}
	
	public void InitializeSelectors() {
		Selector selector = mSelector;
		MoreGames15Product[] products = mProducts;
		int productCount = mProductCount;
		
		int prevCount = selector.GetNumSelections();
		// Rows below productCount get the new descriptions and the remaining rows are removed.
		int nbSelection = FlMath.Maximum(productCount, prevCount);
		int removeCount = 0;
		for(int i = 0; i < nbSelection; i++) {
			Text text = null;
			FlString caption = null;
			if(i < productCount) { //Update the existing selection
				text = (Text) selector.GetSelectionAt(i).GetChild(0);
				caption = new FlString(products[i].GetDescription());
				text.SetCaption(caption);
			}
			else { //Remove the extra selections
				// Extra rows are removed from the end. For example, with 5 rows and 3 products, i
				// = 3 removes index 4 and i = 4 removes index 3.
				Utilities.RemoveSelection(selector, prevCount - removeCount - 1);
				removeCount++;
			}
		}
		
        
		selector.SetNumSelections(productCount);
		// The action selector is set up with the remembered action index, and the product selector
		// with the inherited focused index.
		mNbVisibleElements = VerticalSelector.Initialize(Selector.Cast(mPackage.GetEntryPoint(4), null), 0, mActionFocusedSelectionIndex);
		HorizontalSelector.Initialize(selector, mFocusedSelectionIndex);
		PlaceArrowsOverYellowRectangle(mSelector);
		selector.BringToFront();
	}
	
	public boolean HandleSelectionCommand(int command)
	{
		boolean eatEvent = true;
		
		int ownerCommand = -36;
		switch (command)
		{
		// -35 only changes the owner command from -36 to -37, then opens the same prompt as -34.
		case -35:
			ownerCommand = -37;
			// falls through to open the prompt with this command
		case -34:
			AddPromptPopup(ownerCommand, -68, 17, false);
			break;

		case -30:
			AddMessagePopup(FlString.Cast(mPackage.GetEntryPoint(11), null));
			break;

		default:
			// Unhandled commands take the base handler's result; handled ones always return true.
			eatEvent = super.OnCommand(command);
		}
		
		return eatEvent;
	}
	
	/**
	 * The soft key is disabled rather than hidden, while the cursor and bar are hidden.
	 */
	public void SetMoreGameComponentsVisible(boolean visible)
	{
	    mCursor.SetVisible(visible);
		mSelectionBar.SetVisible(visible);
		mSelectSoftKey.SetEnabled(visible);
	}
	
	
}
