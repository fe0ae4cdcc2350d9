/*
 * Base class for the elements of a component tree, where each element points to its containing
 * Viewport and the chain of viewports ends at the application. Each holds a rectangle relative to
 * its parent's scrolled content plus a visibility flag; absolute and relative coordinates are
 * found by walking that chain. Messages start at a component and bubble up through its viewports
 * until a handler returns true. Changes to the rectangle or visibility are bracketed by
 * Invalidate, which only marks the whole application dirty. Attach notifications fire from
 * SetViewport while the tree is rooted at the application. Properties are also read and written by
 * numeric selector through ControlValue and stored in a fixed order by OnSerialize.
 */
package ca.lanredex.flight;

public abstract class Component extends TimeControlled
{
	/**
	 * Type identifier returned by GetTypeID; both constants hold the same value.
	 */
	public static final byte typeNumber = 67;
	public static final byte typeID = 67;
	public static final boolean supportsDynamicSerialization = true;
	
	/**
	 * When passed to the int parameter of SendMsg these byte constants sign-extend, so focusMsg
	 * arrives as -128; handlers comparing nMsg with the same constants see the same widened value.
	 */
	public static final byte focusMsg						= (byte)0x80;
	public static final byte selectedMsg						= (byte)0x81;
	public static final byte enabledMsg						= (byte)0x82;
	public static final byte pushedMsg						= (byte)0x83;
	public static final byte synchronizeSelectorMsg			= (byte)0x84;
	public static final byte buttonMsg						= (byte)0x85;
	public static final byte attachMsg						= (byte)0x86;	
	public static final byte keyUpMsg						= (byte)0x87;
	public static final byte keyDownMsg						= (byte)0x88;
	public static final byte keyDownOrRepeatMsg				= (byte)0x89;
	public static final byte returnedFromSceneMsg			= (byte)0x8a;
	public static final byte startTransitionMsg				= (byte)0x8b;
	public static final byte completedTransitionMsg			= (byte)0x8c;
	public static final byte quitTransitionMsg				= (byte)0x8d;
	public static final byte resetAncestorScrollerMsg		= (byte)0x8e;
	public static final byte slideMsg						= (byte)0x8f;
	public static final byte slideStateMsg					= (byte)0x90;
	public static final byte scrollerUpdatedMsg				= (byte)0x91;
	public static final byte textFieldInputMsg				= (byte)0x92;
	/**
	 * Status codes sent through the same message channel, mostly as Done/Error pairs for one
	 * request kind.
	 */
	public static final byte IPSPGetMessageError				= (byte)0x93;
	public static final byte IPSPUnknownError				= (byte)0x94;
	public static final byte IPSPServerError					= (byte)0x95;
	public static final byte IPSPSocialServerError			= (byte)0x96;
	public static final byte IPSPGeneralError				= (byte)0x97;
	public static final byte IPSPGetFBLoginButtonDone		= (byte)0x98;
	public static final byte IPSPGetFBLoginButtonError		= (byte)0x99;
	public static final byte IPSPFBDialogCancelled			= (byte)0x9a;
	public static final byte IPSPFBDialogWillAppear			= (byte)0x9b;
	public static final byte IPSPFBDialogWillDisappear		= (byte)0x9c;
	public static final byte IPSPFBDialogFailedToLoad		= (byte)0x9d;
	public static final byte IPSPLoginDone					= (byte)0x9e;
	public static final byte IPSPLoginError					= (byte)0x9f;
	public static final byte IPSPLogoutDone					= (byte)0xa0;
	public static final byte IPSPLogoutError					= (byte)0xa1;
	public static final byte IPSPAskPermissionDone			= (byte)0xa2;
	public static final byte IPSPAskPermissionError			= (byte)0xa3;
	public static final byte IPSPAskPermissionCancelled		= (byte)0xa4;
	public static final byte IPSPGetEAMobileUIdDone			= (byte)0xa5;
	public static final byte IPSPGetEAMobileUIdError			= (byte)0xa6;
	public static final byte IPSPGetFriendsScoresDone		= (byte)0xa7;
	public static final byte IPSPGetFriendsScoresError		= (byte)0xa8;
	public static final byte IPSPGetFriendsDone				= (byte)0xa9;
	public static final byte IPSPGetFriendsError				= (byte)0xaa;
	public static final byte IPSPGetSocialUserPictureDone	= (byte)0xab;
	public static final byte IPSPPostScoreDone				= (byte)0xac;
	public static final byte IPSPPostScoreError				= (byte)0xad;
	public static final byte IPSPPublishFeedDone				= (byte)0xae;
	public static final byte IPSPPublishFeedError			= (byte)0xaf;
	public static final byte IPSPPublishFeedCancelled		= (byte)0xb0;
	public static final byte IPSPGetUserFeedsDone			= (byte)0xb1;
	public static final byte IPSPGetUserFeedsNoUpdate		= (byte)0xb2;
	public static final byte IPSPGetUserFeedsError			= (byte)0xb3;
	public static final byte IPSPPostStoryDone				= (byte)0xb4;
	public static final byte IPSPPostStoryError				= (byte)0xb5;
	public static final byte IPSPRegisterTokenDone			= (byte)0xb6;
	public static final byte IPSPRegisterTokenError			= (byte)0xb7;
	public static final byte IPSPSendPushNotificationDone	= (byte)0xb8;
	public static final byte IPSPSendPushNotificationError	= (byte)0xb9;
	public static final byte IPSPGetAnonEAMobileIdDone		= (byte)0xba;
	public static final byte IPSPGetAnonEAMobileIdError		= (byte)0xbb;
	public static final byte IPSPGetAppSellIdDone			= (byte)0xbC;
	public static final byte IPSPGetAppSellIdError			= (byte)0xbd;
	public static final byte IPSPIsFacebookEnabledDone		= (byte)0xbe;
	public static final byte IPSPIsFacebookEnabledError		= (byte)0xbf;
	public static final byte IPSPServerUnavailable			= (byte)0xc0;
	public static final byte IPSPCustomMayhemRequestDone		= (byte)0xc1;
	public static final byte IPSPCustomMayhemRequestError	= (byte)0xc2;
	public static final byte IPSPFBAccessTokenExpired		= (byte)0xc3;
	public static final byte IPSPGetFBLikeStateDone			= (byte)0xc4;
	public static final byte IPSPGetFBLikeStateError			= (byte)0xc5;
	public static final byte IPSPFBLoginResuming				= (byte)0xc6;
	public static final byte IPSPLoginCancelled				= (byte)0xc7;

	public static final byte quitRequestMsg					= (byte)0xc8;

	/**
	 * Codes for application messages start at 0x01, below the framework range that begins at 0x80.
	 */
	public static final byte reservedMsg						= 0x00;
	public static final byte firstApplicationMsg				= 0x01;
	

	public static final byte isDetached = 0;
	public static final byte isAttached = 1;

	public static final byte isLeaving = 0;
	public static final byte isEntering = 1;
	
	/**
	 * Position is relative to the parent viewport's content; GetRight and GetBottom treat the far
	 * edges as inclusive.
	 */
	public short mRect_left, mRect_top, mRect_width, mRect_height;
	
	public boolean mVisible;
	/**
	 * Containing viewport; null means the component is not in any tree.
	 */
	public Viewport m_pViewport;
	/**
	 * Only read here, by GetPreviousSiblingComponent; this class never assigns it.
	 */
	public Component m_pPreviousSibling;		

	/**
	 * A plain cast that ignores thisArg; a non-Component castee throws ClassCastException.
	 */
	public static Component Cast(Object castee, Component thisArg) { return ((Component) castee); }
	
	public byte GetTypeID() { return typeID; }
	
	public static Class AsClass() { return null; }
	
	public Component()
	{ 
        mVisible = true; 
    }
    
	
	/**
	 * Attaches during construction, so any subclass override of OnAttach or Invalidate reached
	 * through SetViewport runs before the subclass's own field initializers.
	 */
	public Component(Viewport pViewport)
	{ 
        mVisible = true; 
        SetViewport(pViewport); 
    }
    
	
	public void destruct()
	{
	    if (m_pViewport != null) {
            SetViewportNull();
        }
    }
	
	
	/**
	 * Detach is announced before the old parent drops this component, and attach after the new
	 * parent adds it. This way IsAttached, which walks m_pViewport, still sees the tree that the
	 * notice is about. Passing the current viewport removes and re-adds the component; null only
	 * detaches it.
	 */
	public void SetViewport(Viewport pViewport)
	{
		Viewport pOldViewport = m_pViewport;
	
		if (pOldViewport != null)
		{
			UpdateAttach(false);
			pOldViewport.RemoveChild(this);
		}
		
		m_pViewport = pViewport;
		if (pViewport != null)
		{
			pViewport.AddChild(this);
			UpdateAttach(true);
		}
	}
	
	
	public void SetViewportNull()
	{
		SetViewport(null);
	}	
	
	
	public Viewport GetViewport() { return m_pViewport; }
	
	
	public void TakeFocus()
	{
		FlApplication app = FlApplication.GetInstance();
	
		app.SetCurrentFocus(this);
	}
	
	
	/**
	 * Sends focusMsg with 1 for gained and 0 for lost, starting at this component so ancestors can
	 * react if it does not.
	 */
	public void OnFocusChange(boolean bHasFocus)
	{
		SendMsg(this, focusMsg, bHasFocus ? 1 : 0);
	}
	
	
	/**
	 * Returns this; a subclass can return another component to receive focus instead.
	 */
	public Component ForwardFocus() { return this; }
	
	
	public boolean DescendentOrSelfHasFocus()
	{
		return IsSelfOrAncestorOf(FlApplication.GetInstance().GetCurrentFocus());
	}
	
	
	/**
	 * Walks up from pComponent through its viewports; a null argument or a chain that never meets
	 * this returns false.
	 */
	public boolean IsSelfOrAncestorOf(Component pComponent)
	{
		while (pComponent != null)
		{
			if (pComponent == this)
				return true;
			pComponent = pComponent.GetViewport();
		}
		return false;
	}
	
	
	/**
	 * Counts this component and every ancestor, so a root returns 1 and its direct child returns
	 * 2.
	 */
	public int GetDepth()
	{
		Component pViewport = this;
		int nDepth = 0;
	
		do
		{
			nDepth++;
		}
		while ((pViewport = pViewport.GetViewport()) != null);
		
		return nDepth;
	}
	
	
	/**
	 * At each level OnMsg is tried first, and OnDefaultMsg only if OnMsg returns false. Bubbling
	 * stops at the first true, or silently after the topmost viewport when nothing handles the
	 * message.
	 */
	public void SendMsg(Component pSender, int nMsg, int nData)
	{
		Component pCurrentObject = this;
	
		while (!pCurrentObject.OnMsg(pSender, nMsg, nData) && !pCurrentObject.OnDefaultMsg(pSender, nMsg, nData))
		{
			pCurrentObject = pCurrentObject.GetViewport();
			if (pCurrentObject == null)
				break;
		}
	}
	
	
	public void SendMsg(Component pSender, int nMsg)
	{
		// -1 marks a message sent without data.
		SendMsg(pSender, nMsg, -1);
	}
	
	
	public boolean OnMsg(Component pSender, int nMsg, int nData)
	{
		return false;
	}
	
	
	public boolean OnDefaultMsg(Component pSender, int nMsg, int nData)
	{
		return false;
	}
	
	
	/**
	 * Invalidate is gated on visibility, so calling it both before and after OnRectChange still
	 * marks a redraw if that hook changes visibility; the other geometry setters follow the same
	 * pattern.
	 */
	public void SetRect(short x, short y, short w, short h)
	{
		Invalidate();
		mRect_left = x;
		mRect_top = y;
		mRect_width = w;
		mRect_height = h;
        
        
		OnRectChange();
		Invalidate();
	}
	
	
	public short GetRectLeft() {return mRect_left;}
	public short GetRectTop() {return mRect_top;}
	public short GetRectWidth() {return mRect_width;}
	public short GetRectHeight() {return mRect_height;}
	public void SetRect(FlRect r) { SetRect(r.GetLeft(), r.GetTop(), r.GetWidth(), r.GetHeight()); }
	/**
	 * Returns a new object, so changing it does not move the component; use SetRect to apply
	 * changes.
	 */
	public FlRect GetRect() { return new FlRect (mRect_left ,mRect_top ,mRect_width, mRect_height ); }
	public void SetTopLeft(Vector2_short vCoord) { SetTopLeft( vCoord.GetX(), vCoord.GetY() ); }
	public Vector2_short GetSize() { return new Vector2_short ( GetRectWidth() ,GetRectHeight()); }
	public void SetSize(Vector2_short vCoord) { SetSize( vCoord.GetX(), vCoord.GetY() ); }
	public Vector2_short GetTopLeft() { return new  Vector2_short (GetRectLeft(), GetRectTop()); }
	public Vector2_short GetAbsoluteTopLeft() { return new  Vector2_short (GetAbsoluteLeft(), GetAbsoluteTop()); }

	public void SetTopLeft(short x, short y)
	{
		Invalidate();
		mRect_left = x;
		mRect_top = y;
		OnRectChange();
		Invalidate();
	}	

	/**
	 * Recursive: own top plus the parent's absolute top minus the parent's vertical scroll offset.
	 * For example, parent absolute top 100, offset 30 and own top 50 give 120. The sum is
	 * truncated to short.
	 */
	public short GetAbsoluteTop()
	{
		Viewport pViewport = m_pViewport;
		if (pViewport == null)
			return mRect_top;
		else
			return (short)(mRect_top  + pViewport.GetAbsoluteTop() - pViewport.GetOffsetY());
	}
	
	public short GetAbsoluteLeft()
	{
		Viewport pViewport = m_pViewport;
		if (pViewport == null)
			return mRect_left;
		else
			return (short)(mRect_left  + pViewport.GetAbsoluteLeft() - pViewport.GetOffsetX());
	}
	
	/**
	 * Converts an absolute x into this component's local x by undoing each ancestor's left edge
	 * and scroll offset. With one parent at left 100, offset 30, mRect_left 50 and x 120: 120 +
	 * (30 - 100) = 50, minus 50 gives 0, matching GetAbsoluteLeft's 120.
	 */
	public short GetRelativeCoordX(short x)
	{
		Viewport pViewport;
		int nX = (int)x;
		for (pViewport = GetViewport(); pViewport != null; pViewport = pViewport.GetViewport())
			nX += (int)(pViewport.GetOffsetX() - pViewport.GetRectLeft());

		return (short)(nX - mRect_left);	
	}	

	public short GetRelativeCoordY(short y)
	{
		Viewport pViewport;
		int nY = (int)y;
		for (pViewport = GetViewport(); pViewport != null; pViewport = pViewport.GetViewport())
			nY += (int)(pViewport.GetOffsetY() - pViewport.GetRectTop());	
		
		return (short) (nY - mRect_top);
	}
	
	/**
	 * Halves with integer division: width 5 and x 10 give left 8.
	 */
	public void SetCenter(short x, short y)
	{
		Invalidate();
		mRect_left = (short)(x - (mRect_width / 2));
		mRect_top = (short)(y - (mRect_height / 2));		
		OnRectChange();
		Invalidate();
	}
	
	/**
	 * Treats x and y as inclusive edges: left 10 and x 19 give width 10.
	 */
	public void SetBottomRight(short x, short y)
	{
		Invalidate();
		mRect_width = (short)(x + 1 - mRect_left);
		mRect_height = (short)(y + 1 - mRect_top);
		OnRectChange();
		Invalidate();
	}
	
	/**
	 * Inclusive bottom edge; a height of zero yields top - 1.
	 */
	public short GetBottom()
	{ 
		return (short)(mRect_top + mRect_height - 1); 
	}
	
	public short GetRight()
	{ 
		return (short)(mRect_left + mRect_width - 1); 
	}

	/**
	 * Writes the fields directly, without the Invalidate and OnRectChange calls the setters make.
	 * The arithmetic shift rounds toward negative infinity, so a spare width of -3 offsets by -2.
	 */
	public void CenterInRect(short x, short y, short w, short h)
	{
		mRect_left = (short)(x + ( (w - mRect_width) >> 1));
		mRect_top = (short)(y + ( (h - mRect_height) >> 1));
	}	

	public void SetSize(short nW, short nH)
	{
		Invalidate();
		mRect_width = nW;
		mRect_height = nH;
		OnRectChange();
		Invalidate();
	}
	
	/**
	 * Does nothing when unchanged. Because Invalidate only acts when visible, hiding is caught by
	 * the first call and showing by the second.
	 */
	public void SetVisible(boolean bVisible)
	{
		if (mVisible != bVisible)
		{
			Invalidate();
			mVisible = bVisible;
			OnVisibilityChange();
			Invalidate();
		}
	}
	
	public boolean IsVisible()		{ return mVisible; }
	
	
	/**
	 * True only if this component and every ancestor are visible.
	 */
	public boolean IsGloballyVisible()
	{
		Viewport pViewport = m_pViewport;
		return IsVisible() && ((pViewport == null) || pViewport.IsGloballyVisible());
	}
	
	
	public Component GetPreviousSiblingComponent() { return m_pPreviousSibling; }
	
	
	/**
	 * This method and the three reorder methods below use m_pViewport without a null check, so
	 * they require an attached parent.
	 */
	public void BringToFront()
	{
		Viewport pViewport = m_pViewport;
		pViewport.BringComponentToFront(this);
		Invalidate();
	}
	
	public void SendToBack()
	{
		Viewport pViewport = m_pViewport;
		pViewport.SendComponentToBack(this);
		Invalidate();
	}
	
	public void PutBehind(Component pComponent)
	{
		Viewport pViewport = m_pViewport;

		pViewport.PutComponentBehind(this, pComponent);
		Invalidate();
	}
	
	public void PutInFront(Component pComponent)
	{
		Viewport pViewport = m_pViewport;

		pViewport.PutComponentInFront(this, pComponent);
		Invalidate();
	}
	
	
	/**
	 * Attached means the topmost ancestor is the application instance; a component with no
	 * viewport counts as attached only if it is the application itself.
	 */
	public boolean IsAttached()
	{
		Component pVp = this;
		Component pParent = this;

		// Walk up to the root of the viewport chain
		while ((pVp = pVp.GetViewport()) != null)
			pParent = pVp;
		
		return pParent == FlApplication.GetInstance();
	}	

	
	/**
	 * On detach, a component that holds focus hands it to the application, so focus does not stay
	 * on something leaving the tree.
	 */
	public void OnAttach(boolean bIsAttach)
	{
		if (!bIsAttach)
		{
			FlApplication app = FlApplication.GetInstance();
			if (app.GetCurrentFocus() == this)
			{
				app.TakeFocus();
			}
		}
	}
	
	
	/**
	 * Marks the whole application dirty, not a region, and only while this component's own flag is
	 * visible.
	 */
	public void Invalidate()
	{
		if (IsVisible())
			FlApplication.GetInstance().SetDirty(true);
	}
	
	
	public abstract void OnDraw(FlDisplayContext dc);
	
	
	public void OnMouseRightDown(Vector2_short vCoord)	{}
	public void OnMouseOver()							{}
	public void OnMouseOut()							{}
	public void OnMouseRightUp(Vector2_short vCoord)	{}
	public void OnMouseRightDrag(Vector2_short vCoord)	{}
	
	
	public boolean IsTrackingPen()			{ return false; }
	
	
	public boolean IsTrackingMouse()		{ return false; }
	
	
	/**
	 * The same call order serves both reading and writing, so the order of these fields is the
	 * stored format; visibility comes from bit 0 of the returned byte.
	 */
	public void OnSerialize(Package pkg)
	{
		mRect_left = pkg.SerializeIntrinsic(mRect_left);
		mRect_top = pkg.SerializeIntrinsic(mRect_top);
		mRect_width = pkg.SerializeIntrinsic(mRect_width);
		mRect_height = pkg.SerializeIntrinsic(mRect_height);
		mVisible = (pkg.SerializeIntrinsic((byte)0) & 1) != 0;
	}
	
	
	/**
	 * Selectors 1 to 5 map to top-left, size, size around the center, the full rectangle and
	 * visibility; any other value goes to TimeControlled. Case 3 worked example: left 10 and width
	 * 20 give center 20; a new width of 8 gives left 20 + 10 - 4 = 16. Reading case 3 returns the
	 * size, as case 2 does.
	 */
	public void ControlValue(int eCoordType, boolean bSet, Controller pController)
	{
		if (bSet)
		{
			short nX = 0, nY = 0;
			if (eCoordType == 1 || eCoordType == 2 || eCoordType == 3)
			{
				nX = pController.GetCoord2ValueX();
				nY = pController.GetCoord2ValueY();
			}
	
			switch (eCoordType)
			{
			case 1:	// top left
				SetTopLeft(nX, nY);
				break;
			case 2:	// size
				SetSize(nX, nY);
				break;
			case 3:	// size, keeping the center
				SetRect((short)(GetRectLeft() + (GetRectWidth() >> 1) - (nX >> 1)), (short)(GetRectTop() + (GetRectHeight() >> 1) - (nY >> 1)), nX, nY);			
				break;
			case 4:	// rectangle
				FlRect rRect = pController.GetRectValue();
				SetRect(rRect.GetLeft(), rRect.GetTop(), rRect.GetWidth(), rRect.GetHeight());	// Set total rectangle at once.
				break;
			case 5:	// visibility
				SetVisible(pController.GetBoolValue());
				break;
			default:
				super.ControlValue(eCoordType, bSet, pController);
				break;
			}						
		}
		else
		{
			switch (eCoordType)
			{
			case 1:
				pController.SetValue(mRect_left, mRect_top);
				break;
			case 2:
			case 3:
				pController.SetValue(mRect_width, mRect_height);
				break;
			case 4:
				pController.SetValue(mRect_left, mRect_top, mRect_width, mRect_height);
				break;
			case 5:
				pController.SetValue(IsVisible());
				break;
			default:
				super.ControlValue(eCoordType, bSet, pController);
				break;
			}
		}
	}				
	
	
	/**
	 * Sent from this component, so the first ancestor that handles resetAncestorScrollerMsg
	 * receives it.
	 */
	public void ResetAncestorScroller() 		{ SendMsg(this, resetAncestorScrollerMsg, 0); }
	
	
	public void TrackPen()						{}
	public void ReleasePen()					{}
	
	
	public void TrackMouse()					{}
	public void ReleaseMouse()					{}
	
	
	public void OnVisibilityChange()			{}
	public void OnRectChange()					{}
	
	
	/**
	 * Notifications are delivered only while the tree is rooted at the application; detached
	 * subtrees get neither Invalidate nor OnAttach.
	 */
	public void UpdateAttach(boolean bIsAttach)
	{
		if (IsAttached())
		{
			Invalidate();
			OnAttach(bIsAttach);
		}		
	}
	
}
