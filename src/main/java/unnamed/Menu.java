/*
 * Runs a stack-based menu system. Each menu is an array of item ids, and back navigation pops
 * packed menu-id/cursor entries from stateStack. openMenuWithStack picks a menu and resets cursor,
 * scroll and option state. handleInput runs once per tick: it advances any transition through
 * animate, or reads keys and dispatches the selected item. draw renders the layout mapped to the
 * current menu id. setPhase and animate run the transitions: a main-menu item slides off, the
 * panel drops in, or the panel lifts out before a stored action opens. loadLayout must run before
 * the main menu animates.
 */
package unnamed;

public class Menu {

    public int menuId;                   // current menu index (-1 = hidden)
    public int[] items;                  // item ids shown in open menu
    public int cursor;                   // selected index
    public int scrollTop;                // first visible row
    public int savedCursor;              // saved scroll for options menu

    /**
     * Indexed by menu id. Several ids share one array (the confirm menus, and menus 2, 5, 15 and
     * 16), so changing an array's contents changes every menu that uses it. In menu 3 a nonzero
     * high 16 bits marks an option row: the label text id sits in the high bits and the index of
     * its value menu in the low 16 bits.
     */
    public int[][] menuItems = new int[30][];
    /**
     * Indexed by options row; each entry indexes the value array menuItems[row item & 0xFFFF], and
     * adjustOption keeps it inside that array's range.
     */
    public int[] optionIndex = new int[20];    // value selector per option item
    /**
     * -1 means the menu has no title; otherwise drawTitle reads the high 16 bits as a text id and
     * the lowest bit as a font choice.
     */
    public int[] menuIcons = new int[30];   // title icon per menu

    public int originX, originY;         // menu screen position
    /**
     * Resting panel top, vertically centred; originY moves away from it only during the drop-in
     * and lift-out phases.
     */
    public int restY;
    public int width, height;

    public int imageId;                  // text id of the description
    /**
     * Wrapped-text area relative to originX/originY; openMenuWithStack sets it only for menus 5
     * and 14, which show scrolling descriptions.
     */
    public int innerX, innerY;
    public int innerWidth, innerHeight;

    /**
     * Set by updateScroll: left when scrolled past the first line, right when wrapped lines remain
     * below the visible area.
     */
    public boolean showLeftArrow;
    public boolean showRightArrow;

    /**
     * First wrapped description line shown; cleared on every cursor move and menu open so a new
     * text starts at its top.
     */
    public int scrollIndex;
    public int lastScrollTick;

    /**
     * Per main-menu item, indexed by cursor: edgeMargins is the item's reach to the right of
     * drawX, used for the off-screen test; anchors hold rest positions; velocities hold slide
     * directions in 1/256 px per frame unit.
     */
    public int[] edgeMargins = new int[6];
    public Vector2[] anchors = new Vector2[6];
    public Vector2[] velocities = new Vector2[6];

    /**
     * Stored by setValue so confirm menus 9 and 10 can start the game with the same arguments
     * after the player agrees.
     */
    public int pendingValue;             // queued numeric argument
    public boolean pendingFlag;

    /**
     * Each entry packs menuId << 16 | cursor. For example, menu 4 with cursor 2 stores 0x40002,
     * and goBack recovers 4 with >> 16 and 2 with & 0xFFFF.
     */
    public int[] stateStack = new int[20];
    public int stackSize;

    /**
     * Only 0 accepts input; any other phase makes handleInput call animate instead.
     */
    public int phase;                    // 0=rest 1=slide-out 2=drop-in 3=lift-out 4=return
    public int action;                   // queued action id
    public int actionArg;
    public int frame;                    // frame index within transition

    /**
     * Offset of the selected main-menu item while it slides away; the saved pair keeps the
     * off-screen offset so phase 4 can slide it back.
     */
    public int slideX;
    public int slideY;
    public int savedSlideX;
    public int savedSlideY;

    public Card2 cursorAnim;             // selection cursor sprite
    /**
     * startTheme when the options menu was pushed; goBack compares against it to tell whether the
     * theme setting changed.
     */
    public int savedSelection;

    public int pendingIndex;

    /**
     * Output of positionItem; animate adds the slide offset on top.
     */
    public int drawX;
    public int drawY;

    /**
     * Options rows when opened from the main menu. Every entry but the last packs a label and a
     * value-menu index; the final 29 has zero high bits, so it is a plain row that opens menu 13
     * on select.
     */
    private int[] optionsWithItems = {8781845, 8126466, 8323090, 8388627, 8454164, 29};
    private int[] optionsNoItems = {29};

    /**
     * Builds the fixed menu and title tables and centres the panel from sprite sheet 10, so
     * GameLoop.spriteSheets and the screen size must be ready first; menus 0 and 1 are filled
     * later.
     */
    public Menu() {
        for (int i = 0; i < 30; i++) {
            menuIcons[i] = -1;
        }
        menuId = -1;
        stackSize = 0;

        menuItems[2] = new int[] {
            5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16
        };
        menuItems[4] = new int[] { 120, 122, 118 };
        menuItems[6] = new int[] { 131, 115, 117, 137, 142, 119 };
        // One shared yes/no list; handleInput treats 144 as the confirm choice in menus 7 to 13
        // and anything else as back.
        int[] confirm = {144, 145};
        menuItems[9] = confirm;
        menuItems[8] = confirm;
        menuItems[10] = confirm;
        menuItems[11] = confirm;
        menuItems[12] = confirm;
        menuItems[13] = confirm;
        menuItems[7] = confirm;
        menuItems[17] = new int[] { 125, 126 };
        menuItems[18] = new int[] { 152, 153, 154 };
        menuItems[19] = new int[] { 152, 153 };
        menuItems[20] = new int[] { 155, 156, 157 };
        // These menus reuse menu 2's game list, whose ids start at 5, so items[cursor] - 5 equals
        // the cursor index; for example id 9 maps to game 4.
        menuItems[15] = menuItems[2];
        menuItems[5] = menuItems[2];
        menuItems[16] = menuItems[2];
        menuItems[14] = new int[] { 118 };

        menuIcons[1] = 7208961;
        menuIcons[2] = 7471105;
        menuIcons[16] = 7602176;
        menuIcons[3] = 7536643;
        menuIcons[4] = 7667714;
        menuIcons[5] = 7995394;
        menuIcons[14] = 7733249;
        menuIcons[15] = 7864320;
        menuIcons[7] = 7798787;
        menuIcons[8] = 9306113;
        menuIcons[11] = 8978433;
        menuIcons[12] = 9043969;
        menuIcons[6] = 8519681;
        menuIcons[9] = 7405571;
        menuIcons[10] = 7864323;
        menuIcons[13] = 8716291;

        Sprite2 frame = GameLoop.spriteSheets[10];
        width = frame.width;
        // The subtraction binds tighter than >>, so this halves the free width; a 240 px screen
        // and 200 px panel give originX 20.
        originX = GameLoop.screenWidth - width >> 1;
        restY = GameLoop.screenHeight - frame.height >> 1;
        height = frame.height;
    }

    /**
     * Fills the main menu and its per-item layout tables and creates the cursor sprite. The trial
     * build keeps six entries including 172; otherwise the arrays shrink to five so their length
     * matches menuItems[0], which positionItem and animate index by cursor.
     */
    public void loadLayout() {
        if (GameCanvas.isTrialBuild()) {
            menuItems[0] = new int[] { 119, 117, 110, 116, 115, 172 };
        } else {
            menuItems[0] = new int[] { 119, 117, 110, 116, 115 };
        }

        if (!GameCanvas.isTrialBuild()) {
            edgeMargins = new int[5];
            anchors = new Vector2[5];
            velocities = new Vector2[5];
        }

        edgeMargins[0] = 101;
        edgeMargins[1] = 97;
        edgeMargins[2] = 95;
        edgeMargins[3] = 101;
        edgeMargins[4] = 107;
        if (GameCanvas.isTrialBuild()) {
            edgeMargins[5] = 104;
        }

        anchors[0] = new Vector2(-4, 88);
        anchors[1] = new Vector2(13, 72);
        anchors[2] = new Vector2(32, 62);
        anchors[3] = new Vector2(40, 65);
        anchors[4] = new Vector2(58, 72);
        if (GameCanvas.isTrialBuild()) {
            anchors[5] = new Vector2(81, 89);
        }

        // Only dx and dy of these vectors are read in this class, as slide directions scaled by >>
        // 8.
        velocities[0] = new Vector2(5, 263, 1, 164);
        velocities[1] = new Vector2(63, 238, 33, 128);
        velocities[2] = new Vector2(0, 100, 0, 0);
        velocities[3] = new Vector2(102, 227, 132, 117);
        velocities[4] = new Vector2(114, 242, 172, 143);
        if (GameCanvas.isTrialBuild()) {
            velocities[5] = new Vector2(114, 242, 116, 143);
        }

        cursorAnim = new Card2(2);
    }

    /**
     * Computes main-menu item i's draw position into drawX/drawY: its anchor, raised for theme
     * levels 4 and 5, then nudged along its velocity when selected. For example, dx 200 with scale
     * 20 adds 200 * 20 >> 8 = 15 px.
     */
    public void positionItem(int i) {
        drawX = anchors[i].dx;
        drawY = anchors[i].dy;

        if (GameLoop.themes[GameLoop.currentTheme].levelNo == 4) {
            drawY -= 10;
        }
        if (GameLoop.themes[GameLoop.currentTheme].levelNo == 5) {
            drawY -= 8;
        }

        if (i == cursor) {
            int scale = 20;
            if (i == 2) {
                scale = 16;
            }
            if (i == 4) {
                scale = 25;
            }
            drawX += velocities[i].dx * scale >> 8;
            drawY += velocities[i].dy * scale >> 8;
        }
    }

    /**
     * Enters phase p, restarts the frame count and runs one handleInput(0) at once, so the first
     * step of the new phase, or key handling at rest, applies without waiting a tick. Phase 0 puts
     * the panel at rest; phase 4 restores the saved off-screen offset to slide back from.
     */
    public void setPhase(int p) {
        phase = p;
        switch (p) {
            case 0:
                slideX = 0;
                slideY = 0;
                originY = restY;
                break;
            case 4:
                slideX = savedSlideX;
                slideY = savedSlideY;
                break;
        }
        frame = 0;
        handleInput(0);
    }

    public void cancel() {
    }

    /**
     * Advances the current transition by dt frame units; any completed phase chains into the next
     * through setPhase or a menu open.
     */
    public void animate(int dt) {
        frame += dt;

        int menuSpriteH = GameLoop.spriteSheets[10].height;
        int cursorH = GameLoop.spriteSheets[9].height;

        switch (phase) {
            case 1:
                // Offset grows linearly with frame; a dy of 256 moves the item one pixel per unit,
                // so 100 px after 100 units.
                slideX = velocities[cursor].dx * frame >> 8;
                slideY = velocities[cursor].dy * frame >> 8;
                positionItem(cursor);
                drawX += slideX;
                drawY += slideY;
                // Stays in phase 1 while any part of the item box still overlaps the screen, using
                // the item width to the left and the cursor sprite height above.
                if (drawX + edgeMargins[cursor] >= 0 && drawX < GameLoop.screenWidth && drawY + cursorH >= 0 && drawY < GameLoop.screenHeight) {
                    break;
                }
                // Once fully off screen, keeps the offset for the return slide, opens the queued
                // action menu (pushing the current menu and cursor), then drops the panel in.
                savedSlideX = slideX;
                savedSlideY = slideY;
                cancel();
                pushMenu(action);
                setPhase(2);
                break;

            case 2:
                // The panel falls 2 px per unit from just above the screen; with a 200 px panel
                // and restY 20 it lands after 110 units.
                originY = -menuSpriteH + frame * 2;
                if (originY >= restY) {
                    originY = restY;
                    setPhase(0);
                }
                break;

            case 3:
                // The panel rises 2 px per unit until fully hidden, then opens the popped menu at
                // the popped cursor without pushing, and starts the item's return slide.
                originY = restY - frame * 2;
                if (originY <= -menuSpriteH) {
                    originY = -menuSpriteH;
                    openMenuWithStack(action, actionArg, false);
                    setPhase(4);
                }
                break;

            // Shrinks the saved offsets back by frame and clamps a result to 0 as the guards
            // allow; rest resumes once both reach 0.
            case 4:
                if (slideX != 0) {
                    int v = savedSlideX - (velocities[cursor].dy * frame >> 8);
                    if (slideX < 0 && v > 0 || slideX > 0 && v > 0) {
                        v = 0;
                    }
                    slideX = v;
                }
                if (slideY != 0) {
                    int v = savedSlideY - (velocities[cursor].dy * frame >> 8);
                    if (slideY < 0 && v > 0 || slideY > 0 && v > 0) {
                        v = 0;
                    }
                    slideY = v;
                }
                if (slideX == 0 && slideY == 0) {
                    setPhase(0);
                }
                break;
        }
    }

    /**
     * Handles back. Menu 6 closes all menus (calling checkPhase1 with the theme music first when
     * GameLoop.phase is 1). Menu 12 restarts the level. On the main menu without key 64, it moves
     * the cursor to item 119 and slides toward menu 7. Every other case pops the stack, and does
     * nothing when the stack is empty.
     */
    public void goBack() {
        if (menuId == 6) {
            if (GameLoop.phase == 1) {
                GameLoop.checkPhase1(GameLoop.currentTheme().musicId);
            }
            pushMenu(-1);
            return;
        }
        if (menuId == 12) {
            GameLoop.restartLevel();
            return;
        }
        if (menuId == 0 && !GameLoop.isKeyPressed(64)) {
            for (int i = 0; i < items.length; i++) {
                if (items[i] == 119) {
                    cursor = i;
                }
            }
            beginAction(7);
            return;
        }
        if (stackSize <= 0) {
            return;
        }
        // The popped menu id and cursor are kept in action/actionArg because phase 3 opens them
        // only after the lift-out ends.
        stackSize--;
        action = stateStack[stackSize] >> 16;
        actionArg = stateStack[stackSize] & 0xFFFF;

        // Leaving options always saves settings. If the start theme changed and the target is menu
        // 0 or 6, the current theme's images are unloaded and the new theme scheduled, with true
        // as the first argument only for menu 0.
        if (menuId == 3) {
            GameLoop.menu.save();
            if (GameLoop.startTheme != savedSelection && (action == 0 || action == 6)) {
                GameLoop.themes[GameLoop.currentTheme].unloadImages();
                if (action == 6) {
                    GameLoop.scheduleTheme(false, false);
                } else {
                    GameLoop.scheduleTheme(true, false);
                }
            }
        }

        // Returning to the main menu animates the panel up first; any other menu reopens
        // immediately without pushing, so the stack just shrinks.
        if (action == 0) {
            setPhase(3);
        } else {
            openMenuWithStack(action, actionArg, false);
        }
    }

    public void beginAction(int act) {
        action = act;
        setPhase(1);
    }

    /**
     * Opens a menu with the cursor at the top, remembering the current one; -1 hides the menus.
     */
    public void pushMenu(int id) {
        openMenuWithStack(id, -1, true);
    }

    public void openMenu(int id, int startCursor) {
        openMenuWithStack(id, startCursor, true);
    }

    /**
     * Central menu switch. Menus 0, 6 and 12 are roots that empty the stack; otherwise the old
     * menu id and cursor are pushed before menuId changes. It then resets cursor, scroll, option
     * values and description state for the new menu.
     */
    public void openMenuWithStack(int newId, int startCursor, boolean pushStack) {
        GameLoop.clearInput();
        pendingIndex = -1;

        if (newId == 0 || newId == 6 || newId == 12) {
            stackSize = 0;
        } else if (pushStack) {
            stateStack[stackSize++] = menuId << 16 | cursor;
        }

        if (newId == 6) {
            cancel();
        }

        setPhase(0);
        menuId = newId;
        if (menuId == -1) {
            stackSize = 0;
            return;
        }
        // Menu 1 is rebuilt on each open: 131 appears only when a game is running or a saved level
        // exists.
        if (newId == 1) {
            if (!GameLoop.isGameRunning() && GameLoop.savedLevel == -1) {
                menuItems[1] = new int[] { 111, 112 };
            } else {
                menuItems[1] = new int[] { 131, 111, 112 };
            }
        }
        items = menuItems[newId];
        cursor = 0;
        scrollTop = 0;

        // A supplied cursor is restored. Menu 3 takes its scroll from savedCursor; other menus
        // scroll so the cursor is the last of four rows, so cursor 6 gives scrollTop 3, showing
        // rows 3 to 6.
        if (startCursor != -1) {
            cursor = startCursor;
            if (3 == newId) {
                scrollTop = savedCursor;
            } else if (cursor >= 4) {
                scrollTop = cursor + 1 - 4;
            }
        }

        // All option indices are cleared. For menu 3, entries 0 to 4 are then seeded from the
        // current settings, so they follow the row order of optionsWithItems.
        for (int i = 0; i < optionIndex.length; i++) {
            optionIndex[i] = 0;
        }
        if (newId == 3) {
            optionIndex[0] = GameLoop.startTheme;
            optionIndex[1] = GameLoop.cursorX;
            optionIndex[2] = GameLoop.savedVariant;
            optionIndex[3] = GameLoop.savedSubVariant;
            optionIndex[4] = GameLoop.savedBonus;
            if (pushStack) {
                savedSelection = GameLoop.startTheme;
            }
        }
        // Menu 5's rows follow game ids, so the cursor index equals the running game type.
        if (newId == 5 && GameLoop.state == 4) {
            cursor = GameLoop.game.gameType;
        }

        scrollIndex = 0;
        lastScrollTick = GameLoop.elapsedTicks;
        showLeftArrow = false;
        showRightArrow = false;
        imageId = -1;

        // Description areas: menu 14 keeps 30 px free at the bottom; menu 5 starts lower to leave
        // room for drawSubtitle.
        if (newId == 14) {
            innerX = 5;
            innerY = 45;
            innerWidth = width - 10;
            innerHeight = height - 45 - 30;
        }
        if (newId == 5) {
            innerX = 5;
            innerY = 65;
            innerWidth = width - 10;
            innerHeight = height - 95 - 8;
        }

        // Computes the description line count and arrows before the first draw.
        handleInput(0);
    }

    /**
     * Per-tick entry. It does nothing while hidden and animates during transitions. At rest it
     * moves the cursor with wraparound, refreshes description scrolling, and then either cycles an
     * option value, dispatches a select (key 16) by menu and then by item id, or goes back.
     */
    public void handleInput(int dt) {
        if (menuId == -1) {
            return;
        }
        if (phase != 0) {
            animate(dt);
            return;
        }
        cursorAnim.advance(0, dt);

        boolean up = false;
        boolean down = false;
        // The main menu and menus 5 and 16 step with keys 4 and 8; other menus use 1 and 2. Menu
        // 14 gets no cursor keys because updateScroll uses 1 and 2 there to scroll its text.
        if (menuId == 0) {
            up = GameLoop.isKeyPressed(4);
            down = GameLoop.isKeyPressed(8);
        } else if (menuId != 16 && menuId != 5) {
            if (menuId != 14) {
                up = GameLoop.isKeyPressed(1);
                down = GameLoop.isKeyPressed(2);
            }
        } else {
            up = GameLoop.isKeyPressed(4);
            down = GameLoop.isKeyPressed(8);
        }

        if (menuId == 0 && (up || down)) {
            GameLoop.checkPhase2(2);
        }

        // Must match the rows drawn: drawOptions shows 3 rows, drawList 4.
        int visibleCount = 4;
        if (menuId == 3) {
            visibleCount = 3;
        }

        // Moving up from the top wraps to the last row and shows the final page; with 12 rows and
        // 4 visible, scrollTop becomes 8.
        if (up && menuItems[menuId].length != 0) {
            scrollIndex = 0;
            cursor--;
            if (cursor < 0) {
                cursor = menuItems[menuId].length - 1;
                if (menuItems[menuId].length > visibleCount) {
                    scrollTop = menuItems[menuId].length - visibleCount;
                }
            } else if (cursor < scrollTop) {
                scrollTop = cursor;
            }
        }

        if (down && menuItems[menuId].length != 0) {
            scrollIndex = 0;
            cursor++;
            if (cursor == menuItems[menuId].length) {
                cursor = 0;
                scrollTop = 0;
            } else if (cursor >= scrollTop + visibleCount) {
                scrollTop = cursor + 1 - visibleCount;
            }
        }

        // Menu 5 picks a description text by the highlighted game; menu 14 always shows one text.
        switch (menuId) {
            case 5:
                if (items[cursor] == 6) {
                    updateScroll(169);
                } else if (items[cursor] == 8 || items[cursor] == 14 || items[cursor] == 11) {
                    updateScroll(170);
                } else if (items[cursor] == 16) {
                    updateScroll(171);
                } else {
                    updateScroll(168);
                }
                break;
            case 14:
                updateScroll(167);
                break;
        }

        // The normal branch runs when neither key 64 nor the special key is held; menu 12 always
        // takes it, so it never reaches goBack from here.
        if (!GameLoop.isKeyPressed(64) && !GameCanvas.isSpecialKeyHeld() || menuId == 12) {
            if (menuId == 14) {
                return;
            }
            // Option rows cycle their value with keys 4 and 8 before any select handling.
            if (items.length > 0 && items[cursor] >> 16 != 0) {
                adjustOption();
            }
            if (!GameLoop.isKeyPressed(16)) {
                return;
            }

            // Menu-level select handling; cases that return skip the item dispatch. Menu 3 only
            // records its scroll for a later restore, then falls through, so its plain row still
            // dispatches.
            switch (menuId) {
                default:
                    break;
                case 2:
                    setValue(items[cursor] - 5, false);
                    return;
                case 3:
                    savedCursor = scrollTop;
                    break;
                case 7:
                    if (items[cursor] == 144) {
                        GameLoop.resetLevel();
                    } else {
                        goBack();
                    }
                    return;
                case 8:
                    if (items[cursor] == 144) {
                        GameLoop.menu.save();
                        GameLoop.startLevel(true);
                    } else {
                        goBack();
                    }
                    return;
                case 9:
                    if (items[cursor] == 144) {
                        GameLoop.startGame(pendingValue, pendingFlag);
                    } else {
                        goBack();
                    }
                    return;
                case 10:
                    if (items[cursor] == 144) {
                        GameLoop.startGame(pendingValue, pendingFlag);
                    } else {
                        goBack();
                    }
                    return;
                case 11:
                case 12:
                    if (items[cursor] == 144) {
                        GameLoop.startGame(GameLoop.game.gameType, false);
                    } else {
                        goBack();
                    }
                    return;
                case 13:
                    if (items[cursor] == 144) {
                        GameLoop.resetCounters();
                    }
                    goBack();
                    return;
                case 15:
                    setValue(items[cursor] - 5, true);
                    return;
            }
            // Item dispatch. On the main menu, beginAction slides the item away before opening the
            // target; from submenus pushMenu opens the target at once.
            switch (items[cursor]) {
                case 110:
                    beginAction(1);
                    break;
                case 111:
                    setValue(GameLoop.cursorX, false);
                    break;
                case 112:
                    pushMenu(2);
                    break;
                case 115:
                    if (menuId == 0) {
                        // Which option rows menu 3 shows depends on where it was opened from.
                        menuItems[3] = optionsWithItems;
                        beginAction(3);
                    } else {
                        menuItems[3] = optionsNoItems;
                        pushMenu(3);
                    }
                    break;
                case 116:
                    beginAction(16);
                    break;
                case 117:
                    if (menuId == 0) {
                        beginAction(4);
                    } else {
                        pushMenu(4);
                    }
                    break;
                case 118:
                    pushMenu(14);
                    break;
                case 119:
                    if (menuId == 0) {
                        beginAction(7);
                    } else {
                        pushMenu(7);
                    }
                    break;
                case 120:
                    // In state 3, opens game selection; otherwise it replays the current game
                    // type, through confirmation when setValue requires it.
                    if (GameLoop.state == 3) {
                        pushMenu(15);
                    } else {
                        setValue(GameLoop.game.gameType, true);
                    }
                    break;
                case 122:
                    pushMenu(5);
                    break;
                case 131:
                    if (menuId == 1) {
                        if (GameLoop.isGameRunning()) {
                            GameLoop.setState(4);
                        } else {
                            GameLoop.startSavedGame();
                        }
                    } else if (menuId == 6 && GameLoop.phase == 1) {
                        GameLoop.checkPhase1(GameLoop.currentTheme().musicId);
                    }
                    pushMenu(-1);
                    break;
                case 137:
                    pushMenu(11);
                    break;
                case 142:
                    pushMenu(8);
                    break;
                case 29:
                    pushMenu(13);
                    break;
            }
        } else {
            goBack();
        }
    }

    /**
     * Menu 0 draws full screen. Every other menu draws the panel and title, then its layout; the
     * drawList argument is the gap below the title. The corner is drawn at rest when there is
     * somewhere to go back to, or in menu 6.
     */
    public void draw() {
        if (menuId == -1) {
            return;
        }
        if (menuId == 0) {
            drawMainMenu();
            return;
        }
        drawBackdrop();
        switch (menuId) {
            case 1:
                drawList(45);
                break;
            case 6:
                drawList(25);
                break;
            case 4:
                drawList(55);
                break;
            case 2:
            case 15:
                drawList(20);
                break;
            case 3:
                drawOptions();
                break;
            case 16:
                drawStats();
                break;
            case 5:
                drawSubtitle();
                drawDescription();
                break;
            case 14:
                drawDescription();
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                drawDetail();
                break;
        }
        if (phase == 0 && (stackSize > 0 || menuId == 6)) {
            GameLoop.drawCorner();
        }
    }

    /**
     * Fills the screen with the theme colour, centres the top and bottom bars and the selection
     * sprite, and draws the selected item's label with a marker on each side.
     */
    public void drawMainMenu() {
        Sprite2 top = GameLoop.spriteSheets[7];
        Sprite2 bottom = GameLoop.spriteSheets[8];
        GameLoop.graphics.setColor(Solitaire.gameColors[GameLoop.themes[GameLoop.currentTheme].levelNo]);
        GameLoop.graphics.fillRect(0, 0, GameLoop.screenWidth, GameLoop.screenHeight);
        top.drawAt(0, 0, top.width, top.height, GameLoop.screenWidth - top.width >> 1, 0, 0);
        bottom.drawAt(0, 0, bottom.width, bottom.height, GameLoop.screenWidth - bottom.width >> 1, GameLoop.screenHeight - bottom.height, 0);
        Sprite2 select = GameLoop.spriteSheets[9];
        int rx = 0;
        GameLoop.graphics.drawImage(select.image, GameLoop.screenWidth >> 1, (GameLoop.screenHeight + select.image.getHeight() >> 1) + 10, 33);
        GameLoop.setFont(0, 2);
        // drawText leaves the drawn label's bounds in textLeft/textRight, which place the side
        // markers.
        GameLoop.drawText(GameLoop.getUpperText(items[cursor]), GameLoop.screenWidth >> 1, GameLoop.screenHeight - (bottom.height >> 1) - 14, 64);
        int leftEdge = GameLoop.textLeft - 10;
        int rightEdge = GameLoop.textRight + 5;
        GameLoop.drawMiniNumber(leftEdge, GameLoop.screenHeight - (bottom.height >> 1) - 9, 2);
        GameLoop.drawMiniNumber(rightEdge, GameLoop.screenHeight - (bottom.height >> 1) - 9, 0);
    }

    /**
     * Splits the title entry: the high bits are drawn as a text id, and bit 0 picks the font
     * variant.
     */
    public void drawTitle() {
        if (menuIcons[menuId] == -1) {
            return;
        }
        int icon = menuIcons[menuId] >> 16;
        if ((menuIcons[menuId] & 0xFFFF & 1) == 1) {
            GameLoop.setFont(0, 0);
        } else {
            GameLoop.setFont(0, 1);
        }
        GameLoop.drawTextId(icon, originX + 7, originY + 2, 0);
        GameLoop.drawTextNoop(GameLoop.getText(icon), originX + width - 4, originY + height - 28, 0);
    }

    /**
     * Draws the name of item cursor + 5, matching the shared game list whose ids start at 5, with
     * markers beside it.
     */
    public void drawSubtitle() {
        GameLoop.setFont(0, 1);
        int y = originY + GameLoop.lineHeightOf(0) + 10;
        GameLoop.drawTextId(cursor + 5, GameLoop.screenWidth >> 1, y, 64);
        int leftEdge = GameLoop.textLeft - 10;
        int rightEdge = GameLoop.textRight + 5;
        GameLoop.drawMiniNumber(leftEdge, y + 6, 2);
        GameLoop.drawMiniNumber(rightEdge, y + 6, 0);
    }

    public void drawBackdrop() {
        GameLoop.fillColorRect(0, 0, GameLoop.screenWidth, GameLoop.screenHeight, 0, 0);
        GameLoop.spriteSheets[10].drawAt(0, 0, width, height, originX, originY, 0);
        drawTitle();
    }

    /**
     * Draws the current description from line scrollIndex, clipped to the inner area, with the
     * scroll arrows centred along its bottom.
     */
    public void drawDescription() {
        int x = originX + innerX;
        int y = originY + innerY;
        GameLoop.setFont(1, 0);
        GameLoop.drawWrapped(GameLoop.getText(imageId), 1, (short[])null, scrollIndex, x, y, innerWidth, innerHeight, 64);

        if (showLeftArrow) {
            GameLoop.drawNumber(x + (innerWidth >> 1) - 24, y + innerHeight - 4, 0);
        }
        if (showRightArrow) {
            GameLoop.drawNumber(x + (innerWidth >> 1) - 4, y + innerHeight - 4, 1);
        }
    }

    /**
     * Plain rows are drawn centred with cursor sprites. Option rows show their label at the left
     * and the current value at the right; value 135 instead shows the name of theme number valIdx.
     */
    public void drawOptions() {
        GameLoop.setFont(1, 1);
        int optY = originY + GameLoop.lineHeightOf(0) * 2;
        int hintY = optY + GameLoop.lineHeightOf(0) * 2;
        int txtX = GameLoop.screenWidth / 3;

        for (int i = 0; i < menuItems[menuId].length; i++) {
            if (i < scrollTop || i >= scrollTop + 3) {
                GameLoop.drawNumber(txtX - 20, hintY, 0);
                GameLoop.drawNumber(txtX, hintY, 1);
                continue;
            }
            if (i == cursor) {
                GameLoop.setFont(1, 1);
            } else {
                GameLoop.setFont(1, 0);
            }
            int encoded = items[i];
            int labelId = encoded >> 16;
            if (labelId == 0) {
                GameLoop.drawTextId(encoded, GameLoop.screenWidth >> 1, optY, 64);
                int leftEdge = GameLoop.textLeft - 6;
                int rightEdge = GameLoop.textRight + 6;
                if (i == cursor) {
                    cursorAnim.drawCursor(leftEdge, optY, false);
                    cursorAnim.drawCursor(rightEdge, optY, false);
                }
                optY += GameLoop.lineHeightOf(0) - 6;
            } else {
                GameLoop.drawTextId(labelId, originX + 4, optY, 0);
                int menuIndex = encoded & 0xFFFF;
                int valIdx = optionIndex[i];
                // Valid only while optionIndex[i] is inside the value array, which adjustOption
                // and the seeding in openMenuWithStack maintain.
                int valueId = menuItems[menuIndex][valIdx];
                if (valueId == 135) {
                    GameLoop.drawText(GameLoop.themes[valIdx].resolveName(), originX + width - 10, optY, 32);
                } else {
                    GameLoop.drawTextId(valueId, originX + width - 8, optY, 32);
                }
                int leftEdge = GameLoop.textLeft - 7;
                int rightEdge = GameLoop.textRight + 1;
                if (i == cursor) {
                    GameLoop.drawMiniNumber(leftEdge, optY + 2, 2);
                    GameLoop.drawMiniNumber(rightEdge, optY + 2, 0);
                }
                optY += GameLoop.lineHeightOf(0) - 8;
            }
        }
    }

    /**
     * Draws up to four rows starting at scrollTop, each one line height minus 4 below the last. Up
     * and down markers appear when rows are hidden above or below; with 12 rows and scrollTop 8
     * there is no down marker, since 8 equals 12 - 4.
     */
    public void drawList(int initialY) {
        int y = originY + GameLoop.lineHeightOf(0) + 3 + initialY;
        if (menuItems[menuId].length > 4 && scrollTop > 0) {
            GameLoop.drawNumber((GameLoop.screenWidth >> 1) - 8, y - GameLoop.lineHeightOf(0) + 12, 0);
        }

        for (int i = 0; i < menuItems[menuId].length; i++) {
            if (i < scrollTop || i >= scrollTop + 4) {
                continue;
            }
            if (i == cursor) {
                GameLoop.setFont(1, 1);
            } else {
                GameLoop.setFont(1, 0);
            }
            GameLoop.drawTextId(items[i], GameLoop.screenWidth >> 1, y, 64);
            int leftEdge = GameLoop.textLeft - 6;
            int rightEdge = GameLoop.textRight + 6;
            if (i == cursor) {
                cursorAnim.drawCursor(leftEdge, y, false);
                cursorAnim.drawCursor(rightEdge, y, false);
            }
            y += GameLoop.lineHeightOf(0) - 4;
        }

        if (menuItems[menuId].length > 4 && scrollTop < menuItems[menuId].length - 4) {
            GameLoop.drawNumber((GameLoop.screenWidth >> 1) - 8, y, 1);
        }
    }

    /**
     * Picks the explanation text for each confirm menu, wraps it under the title, and moves the
     * yes/no list down 8 px per wrapped line; three lines give drawList(74).
     */
    public void drawDetail() {
        switch (menuId) {
            case 7:
                imageId = 158;
                break;
            case 8:
                imageId = 159;
                break;
            case 9:
                imageId = 161;
                break;
            case 10:
                imageId = 162;
                break;
            case 11:
                imageId = 163;
                break;
            case 12:
                imageId = 164;
                break;
            case 13:
                imageId = 165;
                break;
        }
        GameLoop.setFont(1, 0);
        int lines = GameLoop.drawWrapped(GameLoop.getText(imageId), 1, (short[])null, 0, originX + 5, originY + 40, width - 5, height, 64);
        drawList(50 + lines * 8);
    }

    /**
     * The cursor selects the game whose time and progress counters are shown.
     */
    public void drawStats() {
        drawSubtitle();
        int y = originY + GameLoop.lineHeightOf(0) * 2 + 8 + 48;
        GameLoop.setFont(1, 0);
        GameLoop.drawText(GameLoop.getUpperText(27), originX + 5, y, 0);
        GameLoop.drawText(new Text2(GameLoop.formatTime(GameLoop.counts[cursor])), originX + width - 5, y, 32);
        y += GameLoop.lineHeightOf(0);
        GameLoop.drawText(GameLoop.getUpperText(28), originX + 5, y, 0);
        GameLoop.drawText(new Text2(Integer.toString(GameLoop.progress[cursor])), originX + width - 5, y, 32);
    }

    /**
     * Cycles the highlighted option's value index with wraparound (length 3 at index 0, left gives
     * 2), then writes the matching setting. The theme stores the index itself; the other settings
     * subtract the first id of their value list, so 153 becomes 1.
     */
    public void adjustOption() {
        int len = menuItems[items[cursor] & 0xFFFF].length;
        boolean changed = false;

        if (GameLoop.isKeyPressed(4)) {
            optionIndex[cursor]--;
            if (optionIndex[cursor] < 0) {
                optionIndex[cursor] = len - 1;
            }
            changed = true;
        }
        if (GameLoop.isKeyPressed(8)) {
            optionIndex[cursor]++;
            if (optionIndex[cursor] == len) {
                optionIndex[cursor] = 0;
            }
            changed = true;
        }
        if (!changed) {
            return;
        }

        int labelId = items[cursor] >> 16;
        int menuIndex = items[cursor] & 0xFFFF;
        int valueId = menuItems[menuIndex][optionIndex[cursor]];

        switch (labelId) {
            case 134:
                GameLoop.startTheme = optionIndex[cursor];
                break;
            case 124:
                GameLoop.cursorX = valueId - 5;
                break;
            case 127:
                GameLoop.savedVariant = valueId - 152;
                break;
            case 128:
                GameLoop.savedSubVariant = valueId - 152;
                break;
            case 129:
                GameLoop.savedBonus = valueId - 155;
                break;
        }
    }

    /**
     * Counts wrapped lines (element 0 of wrapText's result) against the rows that fit in
     * innerHeight. The arrows are computed before this call's key handling, so they reflect the
     * previous scroll position. Holding a key repeats every 100 ticks; with 12 lines and 5
     * visible, scrolling stops at index 7.
     */
    public void updateScroll(int imgId) {
        imageId = imgId;
        GameLoop.setFont(1, 0);
        short lines = Font2.wrapText(GameLoop.getText(imgId), null, innerWidth, (short)10)[0];

        int visible = innerHeight / GameLoop.lineHeightOf(1);
        showLeftArrow = false;
        showRightArrow = false;

        if (scrollIndex >= 1) {
            showLeftArrow = true;
        }
        if (scrollIndex + visible < lines) {
            showRightArrow = true;
        }

        if (GameLoop.isKeyPressed(2) || GameLoop.isKeyDown(2) && GameLoop.elapsedTicks - lastScrollTick >= 100) {
            if (showRightArrow) {
                scrollIndex++;
            }
            lastScrollTick = GameLoop.elapsedTicks;
        }
        if (GameLoop.isKeyPressed(1) || GameLoop.isKeyDown(1) && GameLoop.elapsedTicks - lastScrollTick >= 100) {
            scrollIndex--;
            if (scrollIndex < 0) {
                scrollIndex = 0;
            }
            lastScrollTick = GameLoop.elapsedTicks;
        }
    }

    /**
     * Starts at once when no game is running and nothing is saved; otherwise opens confirm menu 9
     * or 10, which later replays the stored arguments.
     */
    public void setValue(int value, boolean autoStart) {
        pendingValue = value;
        pendingFlag = autoStart;
        if (!GameLoop.isGameRunning() && GameLoop.savedLevel == -1) {
            GameLoop.startGame(value, autoStart);
        } else if (!autoStart) {
            pushMenu(9);
        } else {
            pushMenu(10);
        }
    }
}
