package ca.lanredex.flight;

// -----------------------------------------------------------------------------
//  TextField.
// -----------------------------------------------------------------------------

public class TextField extends Viewport
{
	//--------------------------------------------------------------------------
	//	Type Numbers
	//--------------------------------------------------------------------------

	public static final byte typeNumber = 99;
	/**
	 * GetTypeID returns the same value, 99.
	 */
	public static final byte typeID = 99;
	public static final boolean supportsDynamicSerialization = true;

	//--------------------------------------------------------------------------
	//	Constants
	//--------------------------------------------------------------------------

	public static final byte   charRemoval = (byte)0x00;	// remove last char
	/**
	 * These are sent as the sub-message of message -110 after each edit: removal, insert, and
	 * in-place cycle.
	 */
	public static final byte   charAppend  = (byte)0x01;	// append char
	public static final byte   charCycle   = (byte)0x02;	// cycle char

	//--------------------------------------------------------------------------
	//	Class Members
	//--------------------------------------------------------------------------
	
	public Component mCursor;

	// Text member for display
	public Text mText;
	// The actual string
	public FlString mString = new FlString();

	public short      mMaxLength;

	/**
	 * This amount is subtracted from the cursor x. It stays -1 until SetCursor takes the cursor
	 * width.
	 */
	public byte       mCursorRecedeOnLastChar;

	public boolean      mIsFocused;
	// Index in the mKeysString of each group
	public int        [] mFirstIndices = new int[13];

	// Timer for cursor animation
	public int         mCursorBlinkTimeLeft;
	// String used to cycle between chars/digits on a key press
	public FlString     mKeysString;
	// Index for the current char in the mKeysString
	public int         mCurrentKeysStringIndex;
	// Cursor position in characters
	public int         mCursorPosition;
	// Tells if only digits can be entered
	public boolean        mIsDigitsOnly;

	// Indicates if inserted characters should be capitalised
	public boolean      mIsCapitalised;
	// Indicates if inserted characters should be capitalised(locked)
	public boolean      mIsCapitalisedLock;

	// Time left-until we advance cursor on the next char
	public int         mCycleTimeLeft;

	// value of the last key pressed
	public int         mLastKey;
	
	//--------------------------------------------------------------------------
	//	CASTING
	//--------------------------------------------------------------------------

	//==========================================================================
	//	TextField Cast(Object aObject, TextField aCastObject)
	//==========================================================================
	public static TextField Cast(Object aObject, TextField aCastObject) { return (TextField)aObject; }

	//--------------------------------------------------------------------------
	//	TYPE IMPLEMENTATION
	//--------------------------------------------------------------------------

	//==========================================================================
	//	byte GetTypeID()
	//==========================================================================
	public byte GetTypeID() { return 99; }

	//==========================================================================
	//	Class AsClass()
	//==========================================================================
	public static Class AsClass() { return null; }

	//--------------------------------------------------------------------------
	//  CONSTRUCTION
	//--------------------------------------------------------------------------

	//==========================================================================
	//	TextField()
	//==========================================================================
	public TextField() 
	{ 
		super(); 
		Initialize();
	}

	//==========================================================================
	//	TextField(Viewport aParent)
	//==========================================================================
	public TextField(Viewport aParent) 
	{ 
		super(aParent); 
		Initialize();
	}

	//==========================================================================
	//	TextField(Viewport aParent, FlFont aFont, FlString aText, short x, 
	//			short y, short aWidth, short aHeight, byte aAlignment,
	//			boolean isMultiline)
	//==========================================================================
	public TextField(Viewport aParent, FlFont aFont, FlString aText, 
		short x, short y, short aWidth, short aHeight, byte aAlignment,
		boolean isMultiline)
	{ 
		super(aParent); 
		
		Initialize();
		
		// Initialize has already run, so the rect and text set up here override its defaults.
		SetRect(x, y, aWidth, aHeight);

		// The caption is held in mString. The Text gets its own FlString built from it.
		mString.Assign(aText);

		// Create the texte for the rect passed.
		mText = new Text(this, aFont, new FlString(mString), (short)0, (short)0, aWidth, aHeight, aAlignment);
		
		mText.SetMultiline(isMultiline);
		mText.KeepTrailingWhiteSpaces(true);
	}

	//==========================================================================
	//	destruct()
	//==========================================================================
	public void destruct()
	{
		// mText must be set here. The cursor is optional.
		mText.SetViewportNull();

		if (mCursor != null) 
		{ 
			mCursor.SetViewportNull(); 
		}

		mCursor = null;
		mText = null;
		mKeysString = null;
	}

	//--------------------------------------------------------------------------
	//  MESSAGE HANDLING
	//--------------------------------------------------------------------------

	//==========================================================================
	//	void OnTime(int aTimeID, int aElapsedTime)
	//==========================================================================
	public void OnTime(int aTimeID, int aElapsedTime)
	{
		if (mIsFocused)
		{
			mCursorBlinkTimeLeft -= aElapsedTime;
			if (mCursor != null  &&  mCursorBlinkTimeLeft <= 0)
			{
				// This flips visibility. ResetCursor restarts the countdown at 800, so each blink
				// phase lasts 800 units of aElapsedTime.
				ResetCursor(!mCursor.IsVisible());
			}

			// Move cursor forward on the next char
			if (mCycleTimeLeft > 0)
			{
				mCycleTimeLeft -= aElapsedTime;
				if (mCycleTimeLeft <= 0)
				{
					// The cycle timer ran out, so the cycled character is committed by moving past
					// it. mCycleTimeLeft is now 0 or below, so StopCycling will not move the
					// cursor a second time.
					UpdateCursorPosition(1);
				}
			}
		}
	}

	//==========================================================================
	//	boolean OnDefaultMsg(Component aSender, int aMessage, int aSubMessage)
	//==========================================================================
	public boolean OnDefaultMsg(Component aSender, int aMessage, int aSubMessage)
	{
		// focus change
		if (aMessage == -128)
		{
			// Sub-message 1 gives focus. Any other value removes it.
			SetFocus(aSubMessage == 1);
			return true;
		}

		// key messages
		if (aMessage >= -121 && aMessage <= -119)
		{
			int theKey = aSubMessage;
			if (!IsKeySupported(theKey))
			{
				// Unsupported keys go to the base handler unchanged.
				return super.OnDefaultMsg(aSender, aMessage, aSubMessage);
			}

			// Deleting from an empty field returns false, reporting the message as unhandled
			// instead of consuming it.
			if ((theKey == 6 || theKey == 10) && (mString.GetLength() == 0))
			{
				StopCycling();
				return false;
			}

			// key down
			if (aMessage == -121)
			{
				switch (theKey)
				{
					// Key 14 is a supported key, but it is only consumed.
					case 14:
					{
						break;
					}

					case 15:
					{
						// Key 15 toggles capitals. While the lock is set, SetCapitalised keeps
						// them on.
						StopCycling();
						SetCapitalised(!mIsCapitalised);
						break;
					}

					case 6:
					case 10:
					{
						// Committing a running cycle first moves the cursor past the cycled
						// character, so the delete below removes that character.
						StopCycling();
						if (mCursorPosition > 0)
						{
							mString.RemoveCharAt(mCursorPosition - 1);
							UpdateDisplay();
							UpdateCursorPosition(-1);
							SendMsg(this, -110, charRemoval);
						}
						break;
					}

					default:
					{
						// In digits-only mode only keys 17 to 26 ('0' to '9') do anything. Every
						// other key is swallowed.
						if (mIsDigitsOnly && (theKey < 17 || theKey > 26))
						{
							return true;
						}

						// Cycle between characters
						if (mCycleTimeLeft > 0 && theKey == mLastKey)
						{
							// The same key was pressed again while the cycle timer runs. Instead
							// of inserting, this steps to the next character of that key's group
							// and restarts the timer.
							++mCurrentKeysStringIndex;
							// reset the cycle time
							mCycleTimeLeft = 800;
							// we reached the last char -> return to first char
							if (mCurrentKeysStringIndex == GetKeysStringIndexFor(mLastKey + 1))
							{
								// Past the group's end the index wraps to its start. Key 19, for
								// example, goes 9, 10, 11, 12 and then back to 9.
								mCurrentKeysStringIndex = GetKeysStringIndexFor(mLastKey);
							}
							// replace the current character
							mString.RemoveCharAt(mCursorPosition);
							// The cursor was held on the cycled character (moved by 0), so the
							// character at mCursorPosition is the one replaced. The length does
							// not change, so mMaxLength is not checked here.
							mString.InsertCharAt(mCursorPosition, GetCurrentChar());
							UpdateDisplay();
							UpdateCursorPosition(0);
							SendMsg(this, -110, charCycle);
						}
						else
						{
							InsertChar(theKey);
						}
						break;
					}
				}
			}

			// For supported keys, messages -120 and -119 are consumed without action. Only -121,
			// key down, edits the text.
			return true;
		}

		return super.OnDefaultMsg(aSender, aMessage, aSubMessage);
	}


	//--------------------------------------------------------------------------
	//  SERIALIZATION
	//--------------------------------------------------------------------------

	//==========================================================================
	//	void OnSerialize(Package aSerializer)
	//==========================================================================
	public void OnSerialize(Package aSerializer)
	{
		super.OnSerialize(aSerializer);

		mCursor = Component.Cast(aSerializer.SerializePointer((byte)67, true, false), null);

		mText = Text.Cast(aSerializer.SerializePointer((byte)71, true, false), null);

		// mString is rebuilt from the restored caption. It is not serialized itself.
		mString.Assign(mText.GetCaption());

		// do this in all cases, as the text is set as a child of the TextBox
		// on the visual editor and its weird values need to be overridden
		mText.SetViewport(this);
		mText.KeepTrailingWhiteSpaces(true);

		// These values follow the two pointers in a fixed order. Keep this order in step with the
		// stream.
		mMaxLength              = (short)aSerializer.SerializeIntrinsic(mMaxLength);
		mIsCapitalised          =        aSerializer.SerializeIntrinsic(mIsCapitalised);
		mIsCapitalisedLock      =        aSerializer.SerializeIntrinsic(mIsCapitalisedLock);
		mIsDigitsOnly           =        aSerializer.SerializeIntrinsic(mIsDigitsOnly);
		mCursorRecedeOnLastChar = (byte)aSerializer.SerializeIntrinsic(mCursorRecedeOnLastChar);

		// This runs last because cursor placement reads mText and because a restored recede of -1
		// must be resolved to the cursor width. mCursor already holds the same object, so it is
		// detached and then attached to this field again.
		SetCursor(mCursor);
	}

	//--------------------------------------------------------------------------
	//  TextField
	//--------------------------------------------------------------------------

	//==========================================================================
	//	void SetFocus(boolean aYes)
	//==========================================================================
	public void SetFocus(boolean aYes)
	{
		// Repeating the current focus state is a no-op, so the cursor is not moved to the end
		// again.
		if (aYes == mIsFocused)
		{
			return;
		}

		mIsFocused = aYes;
		// A running cycle is dropped without the StopCycling step, because the cursor jumps to the
		// end of the text anyway.
		mCycleTimeLeft = 0;
		mCursorPosition = mString.GetLength();
		UpdateCursorPosition(0);

		ResetCursor(aYes);

		// If lost the focus we have to stop the timer to get back into the global time
		if (!mIsFocused)
		{
			UnRegisterInGlobalTime();
		}
		else
		{
			TakeFocus();
			// We need to register again to get all messages for the whole cursor blink thing.
			RegisterInGlobalTime();
		}
	}

	//==========================================================================
	//	void SetMaxCharacters(short aValue)
	//==========================================================================
	public void SetMaxCharacters(short aValue)
	{
		mMaxLength = aValue;
	}

	//==========================================================================
	//	void SetCapitalised(boolean aCapitalised)
	//==========================================================================
	public void SetCapitalised(boolean aCapitalised)
	{
		// While the lock is set this always stores true, whatever aCapitalised is.
		mIsCapitalised = (mIsCapitalisedLock || aCapitalised);
	}

	//==========================================================================
	//	void SetLockCapitalised(boolean aLocked)
	//==========================================================================
	public void SetLockCapitalised(boolean aLocked)
	{
		mIsCapitalisedLock = aLocked;
	}

	//==========================================================================
	//	void SetCursor(Component aCursor)
	//==========================================================================
	public void SetCursor(Component aCursor)
	{
		// The old cursor is detached from this field before the new one is attached.
		if (mCursor != null)
		{
			mCursor.SetViewportNull();
			mCursor = null;
		}

		mCursor = aCursor;

		if (mCursor != null)
		{
			mCursor.SetViewport(this);
			mCursor.SetVisible(mIsFocused);
			UpdateCursorPosition(0);
			// -1 means the recede is not set yet. The first cursor attached supplies its width,
			// narrowed to a byte.
			if (mCursorRecedeOnLastChar == -1)
			{
				mCursorRecedeOnLastChar = (byte)mCursor.GetRectWidth();
			}
		}
	}

	//==========================================================================
	//	void SetIsDigitOnly(boolean aEnabled)
	//==========================================================================
	public void SetIsDigitOnly(boolean aEnabled)
	{
		mIsDigitsOnly = aEnabled;
	}

	//==========================================================================
	//	void SetCursorRecedeOnLastChar(byte aValue)
	//==========================================================================
	public void SetCursorRecedeOnLastChar(byte aValue)
	{
		mCursorRecedeOnLastChar = aValue;
	}

	//==========================================================================
	//	Component GetCursor()
	//==========================================================================
	public Component GetCursor() { return mCursor; }

	//==========================================================================
	//	Text GetText()
	//==========================================================================
	public Text GetText() { return mText; } 

	//==========================================================================
	//	short GetMaxCharacters()
	//==========================================================================
	public short GetMaxCharacters() { return mMaxLength; }

	//==========================================================================
	//	boolean IsDigitOnly()
	//==========================================================================
	public boolean IsDigitOnly() { return mIsDigitsOnly; }

	//==========================================================================
	//	Text BeginTextChange()
	//==========================================================================
	public Text BeginTextChange() { return mText; }

	//==========================================================================
	//	void EndTextChange()
	//==========================================================================
	public void EndTextChange()
	{
		// Edits made on the Text returned by BeginTextChange reach mString only here. The cursor
		// then moves to the end of the new text.
		mString.Assign(mText.GetCaption());
		mCursorPosition = mString.GetLength();
		UpdateDisplay();
		UpdateCursorPosition(0);
	}

	//==========================================================================
	//	void InsertCharacterInSet(byte aChar, int aSet)
	//==========================================================================
	public void InsertCharacterInSet(byte aChar, int aSet)
	{
		// first make sure it's not already in the key set
		if (mKeysString.FindChar(aChar) == -1)
		{
			// insert the character at the last position for the given key
			mKeysString.InsertCharAt(mFirstIndices[aSet - 15 + 1], aChar);
			// adjust all indices which follow
			for (int i = aSet - 15 + 1; i < 13; ++i)
			{
				// The insert point is the next key's first index, which is just after this group's
				// last character. Adding to key 17, for example, inserts at 4 and then shifts keys
				// 18 to 27 up by one. aSet must be 15 to 26. A character already present anywhere
				// in the keymap is skipped, not moved.
				++mFirstIndices[i];
			}
		}
	}

	//==========================================================================
	//	void RemoveCharacterFromSet(byte aChar)
	//==========================================================================
	public void RemoveCharacterFromSet(byte aChar)
	{
		int theSetCurrentCharIndex = mKeysString.FindChar(aChar);
		if (theSetCurrentCharIndex >= 0)
		{
			// if the char is found remove it
			mKeysString.RemoveCharAt(theSetCurrentCharIndex);
			// adjust all indices which follow
			for (int i = 0; i < 13; ++i)
			{
				// Only starts strictly after the removed index shift. A group that starts at that
				// index keeps its start, because the next character moves into place. A group
				// emptied this way has equal start and end, and its key then inserts nothing.
				if (mFirstIndices[i] > theSetCurrentCharIndex)
				{
					--mFirstIndices[i];
				}
			}
		}
	}

	//==========================================================================
	//	void CloneCharacterSets(TextField aSource)
	//==========================================================================
	public void CloneCharacterSets(TextField aSource)
	{
		// The keymap and all 13 indices are copied together so that they stay consistent.
		mKeysString.Assign(aSource.mKeysString);
		for (int i = 0; i < 13; ++i)
		{
			mFirstIndices[i] = aSource.mFirstIndices[i];
		}
	}

	//--------------------------------------------------------------------------
	//  HELPERS
	//--------------------------------------------------------------------------

	//==========================================================================
	//	void Initialize()
	//==========================================================================
	public void Initialize()
	{
		mMaxLength                = (short)255;
		// -1 marks the recede as unset. SetCursor replaces it with the cursor width.
		mCursorRecedeOnLastChar   = (byte)-1;

		//Initialize keymap
		mKeysString = new FlString("#* 0.,?!1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9");

		// first index in the keymap of each key's character group
		SetFirstIndex(17, 2);
		SetFirstIndex(18, 4);
		SetFirstIndex(19, 9);
		SetFirstIndex(20, 13);
		SetFirstIndex(21, 17);
		SetFirstIndex(22, 21);
		SetFirstIndex(23, 25);
		SetFirstIndex(24, 29);
		SetFirstIndex(25, 34);
		SetFirstIndex(26, 38);

		// Call order does not matter, since each call writes its own slot (keycode minus 15). Keys
		// 15 and 16 each own a single character, '#' and '*'.
		SetFirstIndex(16, 1);
		SetFirstIndex(15, 0);
		// Key 27 is not a real key. Its index 43 is the keymap length and closes key 26's group.
		// Key 19, for example, owns indices 9 to 12, "abc2", because key 20 starts at 13.
		SetFirstIndex(27, 43);
	}


	//==========================================================================
	//	void ResetCursor(boolean aVisible)
	//==========================================================================
	public void ResetCursor(boolean aVisible)
	{
		if (mCursor != null)
		{
			mCursorBlinkTimeLeft = 800;
			mCursor.SetVisible(aVisible);
		}
	}

	//==========================================================================
	//	void UpdateCursorPosition(int aDelta)
	//==========================================================================
	public void UpdateCursorPosition(int aDelta)
	{
		mCursorPosition += aDelta;
		// Every move shows the cursor when focused and restarts its blink.
		ResetCursor(mIsFocused);

		// update cursor position (clamp to it's width)
		Vector2_short theCursorPt2 = new Vector2_short(mText.GetCharIndex2DPosition(mCursorPosition));
		// mText is read even when there is no cursor, so it must exist before any cursor move.
		// Initialize does not create it.
		FlString theCurrentLine = new FlString(mText.GetLineString(theCursorPt2.GetY()));
		int theWidthOfLine = mText.GetFont().GetLineWidth(theCurrentLine, 0, theCurrentLine.GetLength(), false);

		// width of the line up to the cursor
		int theLineWidthTillCursor = mText.GetFont().GetLineWidth(theCurrentLine, 0, theCursorPt2.GetX(), false);
		short theAlignmentOffset = FlDisplayContext.GetAlignmentOffsetX(mText.GetAlignment(), mText.GetRectWidth(), (short)theWidthOfLine);
		// When the current line holds mMaxLength characters and the cursor is at its end, the
		// cursor is pulled left by mCursorRecedeOnLastChar so it does not cover the last
		// character. Only the current line's length is compared.
		if (mCursor != null)
		{
			// if we are at the end of the field and it's full, that means
			// that we are at last position in the line
			if (theCurrentLine.GetLength() == mMaxLength && theLineWidthTillCursor >= theWidthOfLine)
			{
				// move the cursor a bit to the left, so that it doesn't overlap the last character in the field
				theLineWidthTillCursor -= mCursorRecedeOnLastChar;
			}
			// take into account the cursor width
			else if (mText.GetAlignment() == 2)
			{
				// With alignment 2 the cursor is always pulled left by the same amount.
				theLineWidthTillCursor -= mCursorRecedeOnLastChar;
			}

			// x is capped at the text width. y is the line number times the line height.
			mCursor.SetTopLeft((short)FlMath.Minimum(theLineWidthTillCursor + theAlignmentOffset, mText.GetRectWidth()), 
				(short)(theCursorPt2.GetY() * mText.GetFont().GetLineHeight()));
		}
	}

	//==========================================================================
	//	void UpdateDisplay()
	//==========================================================================
	public void UpdateDisplay()
	{
		// Temporary mString in case we never update the Text mString
		FlString theString = new FlString(mString);
		// A new FlString is passed rather than mString itself, which keeps changing with every
		// edit.
		mText.SetCaption(theString, false);
		short theCursorWidth = 0;
		if (mCursor != null)
		{
			theCursorWidth = mCursor.GetRectWidth();
		}

		if (!mText.IsMultiline())
		{
			mText.ComputeLineWidth(false);
		}
		else
		{
			// Multiline fields widen this viewport by the cursor width, so a cursor after the last
			// character stays inside.
			SetSize((short)(mText.GetRectWidth() + theCursorWidth), mText.GetRectHeight());
		}
	}

	//==========================================================================
	//	byte GetCurrentChar()
	//==========================================================================
	public byte GetCurrentChar()
	{
		// In digits-only mode the key maps straight to a digit, so key 20 gives '3'. Otherwise the
		// result is the keymap character at the current index.
		byte theCurrentChar = 0;
		// just return the digit
		if (mIsDigitsOnly)
		{
			// keycode to char, the zero digit key being 17
			theCurrentChar = (byte)('0' + (mLastKey - 17));
		}
		else
		{
			// return the current char in the keys mapping string
			theCurrentChar = mKeysString.GetCharAt(mCurrentKeysStringIndex);

			if (mIsCapitalised)
			{
				// Characters below 'a', such as the digits and punctuation in the keymap, keep
				// their value.
				int theUppercaseOffset = theCurrentChar - 'a';
				if (theUppercaseOffset >= 0  &&  theUppercaseOffset <= 26)
				{
					theCurrentChar = (byte)('A' + theUppercaseOffset);
				}
			}
		}
		return theCurrentChar;
	}

	//==========================================================================
	//	void InsertChar(int aKey)
	//==========================================================================
	public void InsertChar(int aKey)
	{
		// A full field ignores the key entirely, including any running cycle.
		if (mString.GetLength() < mMaxLength)
		{
			// stop cycling on the current char
			StopCycling();

			// if the current key has no association with any char, return immediately
			mLastKey = aKey;
			mCurrentKeysStringIndex = GetKeysStringIndexFor(mLastKey);
			// A key whose group is empty, with a start equal to the next key's start, inserts
			// nothing.
			if (mCurrentKeysStringIndex == GetKeysStringIndexFor(mLastKey + 1))
			{
				return;
			}

			byte theCurrentChar = GetCurrentChar();

			// Insert this char at the current position.
			mString.InsertCharAt(mCursorPosition,theCurrentChar);
			UpdateDisplay();

			// Keys with two or more characters hold the cursor on the new character for 800 units,
			// waiting for repeat presses. Single-character keys advance at once.
			if (CanCycle())
			{
				mCycleTimeLeft = 800;
				UpdateCursorPosition(0);
			}
			else
			{
				UpdateCursorPosition(1);
			}

			// send an insert message
			SendMsg(this, -110, charAppend);
		}
	}

	//==========================================================================
	//	boolean IsKeySupported(int aKey)
	//==========================================================================
	public boolean IsKeySupported(int aKey)
	{
		// Supported keys are 14, 10 and 6, plus 15 to 26. 27 is only the keymap end mark.
		if (aKey == 14) return true;
		if (aKey == 10) return true;
		if (aKey == 6 ) return true;

		return (aKey >= 15 && aKey < 27);
	}

	//==========================================================================
	//	boolean FontContainCharacter(byte aChar)
	//==========================================================================
	public boolean FontContainCharacter(byte aChar)
	{
		// This is true when the font gives aChar an index other than the one it gives the
		// undefined character.
		return (mText.GetFont().GetFontBlob().GetIndexOfChar(aChar) != Characters.CharToInt(Characters.Undefined()));
	}

	//==========================================================================
	//	void StopCycling()
	//==========================================================================
	public void StopCycling()
	{
		// This does nothing unless a cycle is running.
		if (mCycleTimeLeft > 0)
		{
			mCycleTimeLeft = -1;
			// Get the cursor one position further. Even if there are no more characters to be added
			// Set the visibility to true and reset the time for the caret.
			UpdateCursorPosition(1);
		}
	}

	//==========================================================================
	//	boolean CanCycle()
	//==========================================================================
	public boolean CanCycle()
	{
		// digits only -> characters can't be cycled
		if (mIsDigitsOnly) 
		{
			return false; 
		}

		// return true if there are at least 2 chars for the key
		return (GetKeysStringIndexFor(mLastKey) != GetKeysStringIndexFor(mLastKey + 1) - 1);
	}

	//==========================================================================
	//	int GetKeysStringIndexFor(int aKey)
	//==========================================================================
	public int GetKeysStringIndexFor(int aKey)
	{
		// Key codes 15 to 27 map to slots 0 to 12. A key's characters run from its own first index
		// up to, but not including, the next key's first index, so aKey must be 15 to 27 or the
		// array index is out of range.
		return mFirstIndices[aKey - 15];
	}

	//==========================================================================
	//	void SetFirstIndex(int aKeyCode, int aIndex)
	//==========================================================================
	public void SetFirstIndex(int aKeyCode, int aIndex)
	{
		mFirstIndices[aKeyCode - 15] = aIndex;
	}


	//--------------------------------------------------------------------------
	//  INSTANCE ARRAY ALLOCATOR
	//--------------------------------------------------------------------------

	//==========================================================================
	//	static TextField [] InstArrayTextField(int aSize)
	//==========================================================================
	public static TextField [] InstArrayTextField(int aSize)
	{
		// Each element comes from the no-argument constructor, so none has a Text yet. A size of 0
		// gives an empty array.
		TextField [] theArray = new TextField[aSize];
		for (int i = 0; i < aSize; ++i)
		{
			theArray[i] = new TextField();
		}
		return theArray;
	}

	//==========================================================================
	//	static TextField [][] InstArrayTextField(int aSize1, int aSize2)
	//==========================================================================
	public static TextField [][] InstArrayTextField(int aSize1, int aSize2)
	{
		TextField [][] theArray = new TextField[aSize1][];
		for (int i = 0; i < aSize1; ++i)
		{
			theArray[i] = new TextField[aSize2];
			for (int j = 0; j < aSize2; ++j)
			{
				theArray[i][j] = new TextField();
			}
		}
		return theArray;
	}

	//==========================================================================
	//	static TextField [][][] InstArrayTextField(int aSize1, int aSize2, int aSize3)
	//==========================================================================
	public static TextField [][][] InstArrayTextField(int aSize1, int aSize2, int aSize3)
	{
		TextField [][][] theArray = new TextField[aSize1][][];
		for (int i = 0; i < aSize1; ++i)
		{
			theArray[i] = new TextField[aSize2][];
			for (int j = 0; j < aSize2; ++j)
			{
				theArray[i][j] = new TextField[aSize3];
				for (int k = 0; k < aSize3; ++k)
				{
					theArray[i][j][k] = new TextField();
				}
			}
		}
		return theArray;
	}
}
