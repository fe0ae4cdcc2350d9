/*
 * Manages the selection cursor component: Load gets its resource package, GetEntryPoints takes the
 * cursor component from that package, and SetSelectedItem moves the cursor beside the chosen menu
 * item. The order is Load, then GetEntryPoints, then placement calls. The visibility and viewport
 * setters do nothing while no component is held. Unload hides and detaches the cursor if the
 * package is loaded, then releases the package and clears both references.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Text;
import ca.lanredex.flight.Vector2_short;
import ca.lanredex.flight.Viewport;

public class Cursor
{

	/**
	 * Public Members
	 */
	public MetaPackage mMetaPackage;
	public Component mCursorComponent;

	/**
	 * Public Methods
	 */
	// Destructor
	public void destruct()
	{
	}

	public void Load()
	{
        mMetaPackage = GameLibrary.GetPackage(32769);
	}

	public void GetEntryPoints()
	{
        // Requires Load first, since a null package would throw here.
        mCursorComponent = Component.Cast(mMetaPackage.GetPackage().GetEntryPoint(0), null);
	}

	public void SetViewport(Viewport inViewport)
	{
		if (mCursorComponent != null)
		{
			mCursorComponent.SetViewport(inViewport);
		}
	};

	public void Unload()
	{
		
    	// Hiding and detaching happen only while the package is loaded, but the package is
    	// released and the component cleared in every case.
    	if (mMetaPackage != null)
		{
			if(mMetaPackage.IsLoaded())	
			{
				SetVisible(false);
				SetViewport(null);
			}
			GameLibrary.ReleasePackage(mMetaPackage);
			mMetaPackage = null;
    	}
    	mCursorComponent = null;
    }

	public void StartAnim() 
	{
	}
	
	public void StopAnim() 
	{ 
	}
	

	public boolean IsLoaded()
	{
		return GameLibrary.IsPackageLoaded(mMetaPackage);
	}

	public void SetVisible(boolean inVisible)
	{
		if (mCursorComponent != null)
		{
			mCursorComponent.SetVisible(inVisible);
		}
	}

	public boolean IsVisible()
	{
		boolean rslt = false;
		if (mCursorComponent != null)
		{
			rslt = mCursorComponent.IsVisible();
		}
		return rslt;
	}

	/**
	 * Items that are not a Selection, and subtypes not listed, leave the cursor where it was.
	 */
	public void SetSelectedItem(Component inSelectedItem) 
	{
		if (inSelectedItem instanceof Selection)
		{
			switch(((Selection)inSelectedItem).GetSubtype())
			{
			case -1:
			case 6:
			case 5:
			case 3:
			case 4:
			case 2:
				{
					// place the cursor at the left of the item, vertically centered
					Vector2_short pNewPositionV = new Vector2_short(inSelectedItem.GetAbsoluteTopLeft());
					
					// Vertically centered by integer division: an item at y 100 with height 40 and
					// a cursor of height 10 gives 100 + 20 - 5 = 115. Only this branch brings the
					// cursor to the front.
					mCursorComponent.SetTopLeft((short)pNewPositionV.GetX(), 
											      (short)(pNewPositionV.GetY() + (inSelectedItem.GetRectHeight()/2) - (mCursorComponent.GetRectHeight()/2)));
					mCursorComponent.BringToFront();
				}
				break;
	
			case -3:
				{
					// place the cursor at the left of the centered caption
					Vector2_short pNewPositionV = new Vector2_short(inSelectedItem.GetAbsoluteTopLeft());	
	
					short itemCpntWidth = (short)inSelectedItem.GetRectWidth();	
	
					Text pTextCpnt = (Text)(Text) ((Selection)inSelectedItem).GetChild(0);
					short titleMaxLineWidth = (short)pTextCpnt.GetFont().GetLineSize(pTextCpnt.GetCaption()).GetX();	
	
					// The x places the cursor just left of the centered caption: item x 0, width
					// 200, caption width 120 and cursor width 16 give (200 - 120) / 2 - 16 = 24.
					mCursorComponent.SetTopLeft((short)(pNewPositionV.GetX() + ((itemCpntWidth - titleMaxLineWidth)/2-mCursorComponent.GetRectWidth())),
											      (short)(pNewPositionV.GetY() + inSelectedItem.GetRectHeight()/2 - mCursorComponent.GetRectHeight()/2));
				}
				break;
			default: 
				break;
			}
		}
	};

	/**
	 * Builds an array of the given size, each slot holding a new unloaded Cursor; the overloads
	 * below do the same for two and three dimensions.
	 */
	public static Cursor[] InstArrayCursor(int size)
	{
		Cursor[] ao = new Cursor[size];
		for (int i = 0; i < size; i++)
		{
			ao[i] = new Cursor();
		}
		return ao;
	}

	public static Cursor[][] InstArrayCursor(int size1, int size2)
	{
		Cursor[][] ao = new Cursor[size1][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new Cursor[size2];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new Cursor();
			}
		}
		return ao;
	}

	public static Cursor[][][] InstArrayCursor(int size1, int size2, int size3)
	{
		Cursor[][][] ao = new Cursor[size1][][];
		for (int i = 0; i < size1; i++)
		{
			ao[i] = new Cursor[size2][];
			for (int j = 0; j < size2; j++)
			{
				ao[i][j] = new Cursor[size3];
				for (int k = 0; k < size3; k++)
				{
					ao[i][j][k] = new Cursor();
				}
			}
		}
		return ao;
	}

}
