/*
 * Turns UI events on a Selection component into visual updates chosen by its integer subtype.
 * Normal subtypes get new text fonts, arrow subtypes get a new sprite frame, and subtypes 2 and 6
 * pass their enabled state down to a nested Selector. OnSubtype is the entry point and dispatches
 * to the helpers below, which read the selection's enabled, selected and pushed states. Event -127
 * with extra data 1 also points the scene's cursor and, for menu scenes, the selection bar at the
 * component.
 */
package ca.lanredex.texasholdem09;

import ca.lanredex.flight.Component;
import ca.lanredex.flight.FlFont;
import ca.lanredex.flight.IndexedSprite;
import ca.lanredex.flight.Selection;
import ca.lanredex.flight.Selector;
import ca.lanredex.flight.Text;

public class SubtypeHandler
{
  public SubtypeHandler()
  { }
  
  /**
   * Components that are not Selections are ignored. Fonts are refreshed only for events -127 and
   * -126, but the arrow switch runs for every event because UpdateArrowVisual filters events
   * itself.
   */
  public static void OnSubtype(BaseScene theScene, Component theComponent, int theEvent, int theExtraEventData)
  {
    if (theComponent instanceof Selection)
    {
      Selection selection = (Selection)theComponent;
      int subtype = selection.GetSubtype();
      
      if (theEvent == -127 || theEvent == -126)
      {
        boolean selected = selection.GetSelectedState();
        
        // Refresh the text fonts of the selection according to its subtype
        switch (subtype)
        {
          case -1 :
          case -4 :
          case 1 :
          case 7 :
          case -3 :
          {
            UpdateTextColor(selection, 0, selected);
            break;
          }
          
          // Subtypes 8 and 5 both recolour text child 0 using the inverted normal font, while -2
          // does the same for text child 2.
          case 8 :
          {
            UpdateTextColor(selection, 0, selected, true);
            break;
          }
          
          case -2 :
          {
            UpdateTextColor(selection, 2, selected, true);
            break;
          }
          
          case 2 :
          {
            // Subtype 2 recolours with the plain normal font and subtype 6 with the inverted one;
            // both propagate enabled state into the sub-selector.
            OnSubtypeSelectionWithSubSelector(selection);
            break;
          }
          
          case 6 :
          {
            OnSubtypeSelectionWithSubSelector(selection, true, true);
            break;
          }
          
          // Subtypes 3 and 4 have two text children, 0 and 1, and each is recoloured; subtype 4
          // uses the inverted normal font.
          case 3 :
          {
            UpdateTextColor(selection, 0, selected);
            UpdateTextColor(selection, 1, selected);
            break;
          }
          
          case 4 :
          {
            UpdateTextColor(selection, 0, selected, true);
            UpdateTextColor(selection, 1, selected, true);
            break;
          }
          
          case 5 :
          {
            UpdateTextColor(selection, 0, selected, true);
            break;
          }
        }
      }
      
      // Arrow subtypes update their sprite frame
      switch (subtype)
      {
        case -10 :
        case -9 :
        case -11 :
        case -12 :
        case -8 :
        case -7 :
        {
          UpdateArrowVisual(selection, theEvent, theExtraEventData);
          break;
        }
        
        default :
          break;
      }
      if (theEvent == -127 && theExtraEventData == 1)
      {
        Cursor cursor = theScene.GetCursor();
        
        if (cursor != null)
        {
          cursor.SetSelectedItem(theComponent);
        }
      }
      
      // The cast to Menu requires every scene reporting IsTypeOf(2) to be a Menu; scene id 27 is
      // excluded from the selection-bar update.
      if (theEvent == -127 && theExtraEventData == 1 && theScene.IsTypeOf(2) && theScene.GetId() != 27)
      {
        Menu menu = (Menu)theScene;
        SelectionBar selectionBar = menu.GetSelectionBar();
        
        if (selectionBar != null)
        {
          selectionBar.SetSelectedItem(theComponent, theComponent.GetViewport().GetViewport());
        }
      }
    }
  }
  
  /**
   * Child 1 of the selection must be a Selector, and the Selector's own child 1 is shown only
   * while the outer selection is enabled. Every sub-selection takes the outer enabled state and,
   * when designNeedsBasePressed is set, is recoloured with the outer selection's selected flag
   * rather than its own.
   */
  public static void OnSubtypeSelectionWithSubSelector(Selection theSelection, boolean designNeedsBasePressed, boolean designNeedsBaseInvertedColor)
  {
    boolean selected = theSelection.GetSelectedState();
    if (designNeedsBasePressed)
    {
      UpdateTextColor(theSelection, 0, selected, designNeedsBaseInvertedColor);
    }
    
    Selector selector = (Selector)theSelection.GetChild(1);
    selector.GetChild(1).SetVisible(theSelection.GetEnabledState());
    for (int i = selector.GetNumSelections() - 1; i >= 0; i--)
    {
      Selection currentSelection = selector.GetSelectionAt(i);
      currentSelection.SetEnabledState(theSelection.GetEnabledState());
      if (designNeedsBasePressed)
      {
        UpdateTextColor(currentSelection, 0, selected, designNeedsBaseInvertedColor);
      }
    }
  }
  
  /**
   * Because && binds tighter than ||, this acts on events -125, -126 and -127 regardless of extra
   * data, and on -122 only with extra data 1. Child 0 must be an IndexedSprite. Subtypes -9 and
   * -10 skip the unselected frame. For example, an enabled, unselected, unpushed -9 arrow shows
   * arrowReleased (1) where -8 would show frame 0.
   */
  public static void UpdateArrowVisual(Selection theSelection, int theEvent, int theExtraEventData)
  {
    if (theEvent == -125 || theEvent == -126 || theEvent == -127
      || theEvent == -122 && theExtraEventData == 1)
    {
      IndexedSprite sprite = (IndexedSprite)theSelection.GetChild(0);
      int type = theSelection.GetSubtype();
      if (theSelection.GetEnabledState())
      {
        if (!theSelection.GetSelectedState() && type != -9 && type != -10)
        {
          sprite.SetCurrentFrame(arrowUnselected);
        }
        else
        {
          if (theSelection.GetPushedState())
          {
            sprite.SetCurrentFrame(arrowPushed);
          }
          else
          {
            sprite.SetCurrentFrame(arrowReleased);
          }
        }
        sprite.SetVisible(true);
      }
      else
      {
        sprite.SetVisible(false);
      }
    }
  }
  
  /**
   * The font comes from the package's entry points. A disabled selection gets entry 2, a selected
   * one gets 3, and an unselected one gets 4, or 1 when invColor is set. Package 1769526 is
   * acquired on each call and released once the font is set. The child at theTextIndex must be a
   * Text.
   */
  public static void UpdateTextColor(Selection theSelection, int theTextIndex, boolean isSelected, boolean invColor)
  {
    MetaPackage scenesPackage = GameLibrary.GetPackage(1769526);
    ca.lanredex.flight.Package package_obj = scenesPackage.GetPackage();
    FlFont font = null;
    Text text = (Text)theSelection.GetChild(theTextIndex);
    int normalColorAlternative = invColor ? 1 : 4;
    if (theSelection.GetEnabledState())
    {
      if (isSelected)
      {
        font = FlFont.Cast(package_obj.GetEntryPoint(3), null);
      }
      else
      {
        font = FlFont.Cast(package_obj.GetEntryPoint(normalColorAlternative), null);
      }
    }
    else
    {
      font = FlFont.Cast(package_obj.GetEntryPoint(2), null);
    }
    text.SetFont(font);
    GameLibrary.ReleasePackage(scenesPackage);
  }
  
  /**
   * Defaults to recolouring the base text with the non-inverted normal font.
   */
  public static void OnSubtypeSelectionWithSubSelector(Selection theSelection)
  {
    OnSubtypeSelectionWithSubSelector(theSelection, true);
  }
  
  public static void OnSubtypeSelectionWithSubSelector(Selection theSelection, boolean designNeedsBasePressed)
  {
    OnSubtypeSelectionWithSubSelector(theSelection, designNeedsBasePressed, false);
  }
  
  /**
   * Uses the non-inverted normal font, entry 4, for unselected text.
   */
  public static void UpdateTextColor(Selection theSelection, int theTextIndex, boolean isSelected)
  {
    UpdateTextColor(theSelection, theTextIndex, isSelected, false);
  }
  
  /**
   * Fills each slot with a new instance. A size of zero gives an empty array, and a negative size
   * throws NegativeArraySizeException.
   */
  public static SubtypeHandler[] InstArraySubtypeHandler(int numElems)
  {
    SubtypeHandler[] subtypeHandlerArray = new SubtypeHandler[numElems];
    for (int i = 0; i < numElems; i++)
    {
      subtypeHandlerArray[i] = new SubtypeHandler();
    }
    return subtypeHandlerArray;
  }
  
  /**
   * Builds numElems1 separate rows of numElems2 new instances each, so no row is shared.
   */
  public static SubtypeHandler[][] InstArraySubtypeHandler(int numElems1, int numElems2)
  {
    SubtypeHandler[][] subtypeHandler2dArray = new SubtypeHandler[numElems1][];
    for (int i = 0; i < numElems1; i++)
    {
      subtypeHandler2dArray[i] = new SubtypeHandler[numElems2];
      for (int j = 0; j < numElems2; j++)
      {
        subtypeHandler2dArray[i][j] = new SubtypeHandler();
      }
    }
    return subtypeHandler2dArray;
  }
  
  /**
   * Same scheme in three levels, with count new instances in each innermost array.
   */
  public static SubtypeHandler[][][] InstArraySubtypeHandler(int outerIndex, int innerIndex, int count)
  {
    SubtypeHandler[][][] subtypeHandler3dArray = new SubtypeHandler[outerIndex][][];
    for (int i = 0; i < outerIndex; i++)
    {
      subtypeHandler3dArray[i] = new SubtypeHandler[innerIndex][];
      for (int j = 0; j < innerIndex; j++)
      {
        subtypeHandler3dArray[i][j] = new SubtypeHandler[count];
        for (int k = 0; k < count; k++)
        {
          subtypeHandler3dArray[i][j][k] = new SubtypeHandler();
        }
      }
    }
    
    return subtypeHandler3dArray;
  }
  
  /**
   * Sprite frame indices. arrowUnselected reuses frame 0 with arrowDisabled, arrowReleased is 1
   * and arrowPushed is 2.
   */
  public static final int arrowDisabled = 0;
  public static final int arrowReleased = arrowDisabled + 1;
  public static final int arrowPushed = arrowReleased + 1;
  public static final int arrowUnselected = arrowDisabled;
}
