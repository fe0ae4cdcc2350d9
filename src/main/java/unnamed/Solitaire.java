/*
 * Runs one game of solitaire. It builds its piles and move finders from a ".def" script named for
 * the game type, and startGame deals them. Each advanceFrame lays out the piles, animates the
 * cards and steps the cursor toward the selection (srcGroup, srcIndex, srcSub). Once everything
 * settles, it takes one step from moveQueue. When that queue is empty it plays tutorial messages,
 * reruns the move search or reads keys. Three pools of reusable Game records carry work: moveQueue
 * is a FIFO applied by applyMove, pendingMoves is filled by dealStock and copied into the queue by
 * flushPending, and undoHistory is a capped stack that undoLastMove pops. The constructor must run
 * before startGame, and startGame ends by calling resetLayout.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class Solitaire {
    /**
     * Eight slots indexed by each pile's own type, as loadDefinition stores them; a slot stays
     * null when the game's script defines no pile of that type, so most callers test for null
     * first.
     */
    public Pile[] groups;
    public CardPile cards;
    public int gameType;
    /**
     * Only the first actionCount entries hold rules read from the script's MOVES block; dealStock
     * tries them in that order.
     */
    public MoveFinder[] actionHandlers;
    public int actionCount;
    public TutorialPlayer[] messages;
    public int messageCount;
    public int messageIndex;
    /**
     * Set to 0 by resetLayout and to 1 by every advanceFrame. While it is 0, updateCards gives
     * unlocked cards width 0 and skips the held-card, timer, money and hint overlays.
     */
    public int needsRefresh;
    /**
     * FIFO of scripted steps: queueTail is the next free record and queueHead the next step to
     * apply. Both return to 0 once the head catches the tail, so the 150 preallocated records are
     * reused.
     */
    public Game[] moveQueue;
    public int queueHead;
    public int queueTail;
    /**
     * Steps gathered by the move finders during dealStock; they only play after flushPending
     * copies them into moveQueue.
     */
    public Game[] pendingMoves;
    public int pendingCount;
    /**
     * Stack of undo records; pushUndo4 discards the oldest entry once all 128 are used.
     */
    public Game[] undoHistory;
    public int undoCount;
    /**
     * Current selection: group index, stack within the group, and position inside the stack. Each
     * frame, advanceFrame turns it into cursor coordinates through the selected group.
     */
    public int srcGroup;
    public int srcIndex;
    public int srcSub;
    public Cursor cursor;
    /**
     * Cards picked up by pickUpCard; each is locked, which makes updateCards give it width 2.
     */
    public CardPile heldCards;
    public CardPile scratchPile;
    /**
     * Running sum of the frame deltas. It serves as the clock for the double-tap and hold timers,
     * and handleInput keeps it as the game's best result when it is lower than the stored one.
     */
    public int score;
    public int screenHeight;
    public boolean won;
    public int variant;
    public int subVariant;
    public int bonus;
    public int tableFlag;
    public boolean paused;
    public int phase;
    /**
     * -1 means no earlier select press is waiting to be paired into a double tap.
     */
    public int lastTapTime;
    public int lastTapGroup;
    public int lastTapIndex;
    /**
     * 0 while idle, 1 while key 2 has been held since holdStartTime.
     */
    public int holdState;
    public int holdStartTime;
    /**
     * Set by markDirty; advanceFrame clears it and runs dealStock again once the queue has
     * drained.
     */
    public boolean dirtyFlag;
    public static int[] slotKinds = new int[]{2, 2, 2, 2, 2, 0};
    public Text2[] gameNames;
    /**
     * Background colours, chosen in render by the current theme's levelNo; each value is a packed
     * RGB integer as taken by Graphics.setColor.
     */
    public static final int[] gameColors = new int[]{8781824, 33832, 16737, 528408, 2102329, 4308727};
    /**
     * Result slot of canDrop: the stack index where the held cards can land.
     */
    public int dropSlot;
    /**
     * Set by checkUndoKey from key 256; canFinish returns true once and clears it.
     */
    private static boolean undoRequested = false;
    /**
     * checkUndoKey does nothing while this is false.
     */
    public static boolean undoEnabled = false;


    public Solitaire(int gameType) {
        groups = new Pile[8];
        gameNames = new Text2[]{new Text2("BAKER'S DOZEN"), new Text2("EASTHAVEN"), new Text2("ELIMINATOR"), new Text2("SPIDERETTE"), new Text2("CANFIELD"), new Text2("PEAKS"), new Text2("WASP"), new Text2("FREECELL"), new Text2("GOLF"), new Text2("YUKON"), new Text2("PYRAMID"), new Text2("KLONDIKE")};
        cards = new CardPile();
        actionHandlers = new MoveFinder[20];

        for(int i = 0; i < 20; ++i) {
            actionHandlers[i] = new MoveFinder();
        }

        messages = new TutorialPlayer[20];
        moveQueue = new Game[150];

        for(int i = 0; i < 150; ++i) {
            moveQueue[i] = new Game();
        }

        pendingMoves = new Game[150];

        for(int i = 0; i < 150; ++i) {
            pendingMoves[i] = new Game();
        }

        undoHistory = new Game[128];

        for(int i = 0; i < 128; ++i) {
            undoHistory[i] = new Game();
        }

        heldCards = new CardPile();
        scratchPile = new CardPile();
        screenHeight = GameLoop.screenHeight;

        for(int i = 0; i < 8; ++i) {
            groups[i] = null;
        }

        actionCount = 0;
        queueHead = 0;
        queueTail = 0;
        undoCount = 0;
        // The frame index defaults to 5, and game types 4, 7 and 11 choose their own value.
        GameLoop.frameIndex = 5;
        if (gameType == 4) {
            GameLoop.frameIndex = 1;
        } else if (gameType == 11) {
            GameLoop.frameIndex = 4;
        } else if (gameType == 7) {
            GameLoop.frameIndex = 1;
        }

        this.gameType = gameType;
        // The MOVES block is read into the handler objects allocated above, so this must follow
        // their allocation and the gameType assignment.
        loadDefinition(gameType);
        cursor = new Cursor(1);
        // -1 marks no selection; startGame sets a real one before the first frame.
        srcGroup = -1;
        srcIndex = -1;
        srcSub = -1;
        messageCount = 0;
        messageIndex = 0;
        won = false;
        paused = false;
        lastTapTime = -1;
        holdState = 0;
    }

    /**
     * Maps a game type to its script base name, for example 0 gives "klondike". gameNames lists
     * the same games in reverse order, so gameNames[11 - type] names the same game. Any other
     * value yields null.
     */
    public Text2 gameName(int gameType) {
        switch (gameType) {
            case 0:
                return new Text2("klondike");
            case 1:
                return new Text2("pyramid");
            case 2:
                return new Text2("yukon");
            case 3:
                return new Text2("golf");
            case 4:
                return new Text2("freecell");
            case 5:
                return new Text2("wasp");
            case 6:
                return new Text2("peaks");
            case 7:
                return new Text2("canfield");
            case 8:
                return new Text2("spider");
            case 9:
                return new Text2("eliminator");
            case 10:
                return new Text2("easthaven");
            case 11:
                return new Text2("baker");
        }
        return null;
    }

    /**
     * Reads tokens until the script ends. A MOVES block resets actionCount and lets each
     * successive handler parse one entry up to the closing brace. A GROUP entry looks up its
     * identifier in symbol table 0 to pick the pile class, and the pile then reads its own
     * settings.
     */
    public void loadDefinition(int gameType) {
        Pile pile = null;
        TokenReader reader = new TokenReader();
        reader.setSource(new Text2(gameName(gameType).toString() + ".def"));

        while (!reader.isAtEnd()) {
            reader.skipSpace();
            if (reader.expect(new Text2("MOVES"))) {
                reader.expectToken(new Text2("{"), true);
                actionCount = 0;
                while (!reader.expect(new Text2("}"))) {
                    actionHandlers[actionCount++].read(this, reader);
                }
            }
            if (reader.expect(new Text2("GROUP"))) {
                switch (GameLoop.lookupSymbol(reader.readIdentifier(), 0)) {
                    case 0:
                        pile = new FoundationPile();
                        break;
                    case 1:
                        pile = new Waste();
                        break;
                    case 2:
                        pile = new Deck();
                        break;
                    case 3:
                        pile = new ReserveLayout();
                        break;
                    case 4:
                        pile = new Tableau();
                        break;
                    case 5:
                        pile = new Pyramid();
                        break;
                    case 6:
                        pile = new Cells();
                        break;
                    case 7:
                        pile = new DozenPile();

                }
                // Assigned before load, so the pile already refers to this game while it reads its
                // settings.
                pile.game = this;
                pile.load(reader);
                // Piles are stored by their own type rather than by order in the script, so a
                // later GROUP of the same type replaces an earlier one.
                groups[pile.type] = pile;
            }
        }
    }

    /**
     * Card order is reset for the game type first. Then the tutorial, if any, swaps the cards it
     * needs into fixed positions, and only then do the piles deal. Dealing after the swaps is what
     * puts the tutorial's cards where its script expects them.
     */
    public void startGame(boolean tutorial) {
        cards.reset(gameType);
        if (tutorial) {
            loadTutorial();
        }

        for(int i = 0; i < 8; ++i) {
            if (groups[i] != null) {
                groups[i].deal();
            }
        }

        // Types 1 and 6 start with the last stack of group 5 selected, and every other type starts
        // on stack 0 of group 4. srcSub is left unchanged in the default case.
        switch(gameType) {
            case 1:
            case 6:
                srcGroup = 5;
                srcIndex = groups[5].stackCount - 1;
                srcSub = 0;
                break;
            default:
                srcGroup = 4;
                srcIndex = 0;
        }
        resetLayout();
    }

    public void resetLayout() {
        if (gameType == 0) {
            // Type 0 uses table flag 3 for variant 1 and 1 otherwise. Variant 2 also stops redeals
            // and moves groups 2, 1, 0 and 4 down by 10. That same variant draws an extra
            // top-right box in drawButtons and a money total in updateCards.
            tableFlag = variant == 1 ? 3 : 1;
            if (variant == 2) {
                ((Deck) groups[2]).redealLimit = 0;
                groups[2].originY += 10;
                groups[2].layoutCards();
                groups[1].originY += 10;
                groups[1].layoutCards();
                groups[0].originY += 10;
                groups[0].layoutCards();
                groups[4].originY += 10;
                groups[4].layoutCards();
            }
        }

        if (gameType == 7) {
            tableFlag = subVariant == 1 ? 3 : 1;
        }

        if (groups[1] != null) {
            ((Waste) groups[1]).computeSize();
        }

        // Outside tutorials, every card of types 1, 3 and 6 gets slot 36, and every card of type 9
        // gets slot 72.
        if (!hasMessages()) {
            if (gameType == 1 || gameType == 3 || gameType == 6) {
                cards.setAllSlot(36);
            }
            if (gameType == 9) {
                cards.setAllSlot(72);
            }
        }
        // Snaps the cursor onto the selection. Cursor mode 3 then makes stepCursor wait until no
        // card is animating.
        setCursorTo(srcGroup, srcIndex, srcSub);
        phase = 0;
        needsRefresh = 0;
        cursor.mode = 3;
        markDirty();
        render();
    }


    /**
     * The menu reloads the saved game state, and resetLayout then reapplies the per-game layout
     * and redraws.
     */
    public void restartGame() {
        GameLoop.menu.readGame();
        resetLayout();
    }

    /**
     * The group works out the cursor position for the given stack and sub position, starting from
     * the current cursor coordinates. Setting both the current and the target position makes the
     * cursor jump there without travelling.
     */
    public void setCursorTo(int groupIndex, int stackIndex, int subIndex) {
        groups[groupIndex].moveCursorTo(stackIndex, subIndex, cursor.cursorX, cursor.cursorY);
        cursor.targetX = cursor.cursorX = groups[groupIndex].cursorX;
        cursor.targetY = cursor.cursorY = groups[groupIndex].cursorY;
        cursor.speed = 64;
    }

    /**
     * True only when no card is animating, the cursor sits on its target and every queued step has
     * been applied.
     */
    public boolean isWon() {
        for(int i = 0; i < cards.count; ++i) {
            if (cards.cards[i].isAnimating()) {
                return false;
            }
        }
        if (cursor.targetX == cursor.cursorX && cursor.targetY == cursor.cursorY && queueHead >= queueTail) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Order matters here. Piles are laid out before cards update, and cards update before the
     * cursor moves. Queued steps, messages and input are only considered when the cursor reports
     * it has settled and no card is animating.
     */
    public void advanceFrame(int delta) {
        checkUndoKey();
        score += delta;

        // Every pile is laid out again each frame, then spread to fit the screen height.
        for(int i = 0; i < 8; ++i) {
            if (groups[i] != null) {
                groups[i].layoutCards();
                groups[i].spreadPiles(screenHeight);
            }
        }

        boolean animating = false;

        int i;
        for(i = 0; i < cards.count; ++i) {
            Card card = cards.cards[i];
            card.update(delta);
            if (card.isAnimating()) {
                animating = true;
                markDirty();
            }
        }

        needsRefresh = 1;
        // The cursor follows the selection every frame, so a queued step that changes srcGroup or
        // srcIndex moves the cursor from the next frame on.
        groups[srcGroup].moveCursorTo(srcIndex, srcSub, cursor.cursorX, cursor.cursorY);
        cursor.cursorX = groups[srcGroup].cursorX;
        cursor.cursorY = groups[srcGroup].cursorY;
        if (stepCursor(delta, animating)) {
            if (!animating) {
                if (queueHead < queueTail) {
                    // At most one queued step runs per frame. A delay step returns false until its
                    // time has passed and stays at the head to be retried.
                    if (applyMove(moveQueue[queueHead], delta)) {
                        ++queueHead;
                        if (queueHead == queueTail) {
                            markDirty();
                        }
                    }

                } else {
                    // The queue has drained, so both indices return to the start of the pool.
                    queueHead = 0;
                    queueTail = 0;
                    if (messageIndex < messageCount) {
                        // Tutorial messages play one at a time, each advancing when its update
                        // reports it is finished.
                        if (messages[messageIndex].update(delta)) {
                            ++messageIndex;
                        }

                    } else if (hasMessages()) {
                        // After the last message of a tutorial, the game type is marked collected
                        // and the loop moves to state 7.
                        GameLoop.collected[gameType] = true;
                        GameLoop.setState(7);
                    } else {
                        if (dirtyFlag) {
                            dirtyFlag = false;
                            // The move search reruns only after something has called markDirty,
                            // not on every idle frame.
                            dealStock();
                        }

                        if (!paused) {
                            handleInput();
                        }

                    }
                }
            }
        }
    }

    /**
     * Passes the same offset mode to every pile that exists; updateCards calls it with 0 before
     * the tutorial arrows and with 1 after them.
     */
    public void notifyGroups(int mode) {
        for(int i = 0; i < 8; ++i) {
            Pile pile = groups[i];
            if (pile != null) {
                pile.setOffset(mode);
            }
        }
    }

    /**
     * Fills the screen with the theme colour, then refreshes the piles in group order, so a higher
     * group draws over a lower one. The Graphics reference read at the start is put back on
     * GameLoop at the end.
     */
    public void render() {
        Graphics graphics = GameLoop.graphics;
        GameLoop.graphics.setColor(gameColors[GameLoop.themes[GameLoop.currentTheme].levelNo]);
        GameLoop.graphics.fillRect(0, 0, GameLoop.screenWidth, GameLoop.screenHeight);

        for(int i = 0; i < 8; ++i) {
            Pile pile = groups[i];
            if (pile != null) {
                pile.refresh();
            }
        }

        if (!hasMessages()) {
            drawButtons();
        }

        GameLoop.graphics = graphics;
    }

    public void drawButtons() {
        // A 48 by 16 framed box at x 16 on the top edge; type 0 variant 2 adds a second box flush
        // with the right edge.
        int x = 0 + 16;
        int y = 0 + 0;
        GameLoop.drawFramedBox(x, y, 48, 16, 0, 6);
        if (gameType == 0 && variant == 2) {
            GameLoop.drawFramedBox(GameLoop.screenWidth - 48, 0, 48, 16, 0, 6);
        }
    }

    /**
     * Each card's width field is set before drawing. Locked cards get 2, moving cards or cards in
     * state 2 get 1, and others get 0. Before the first advanceFrame (needsRefresh 0), every
     * unlocked card gets 0.
     */
    public void updateCards() {
        for (int i = 0; i < cards.count; ++i) {
            Card card = cards.cards[i];
            if (needsRefresh == 0 && !card.locked) {
                card.width = 0;
            } else if (card.locked) {
                card.width = 2;
            } else if (!card.isAnimating() && card.state != 2) {
                card.width = 0;
            } else {
                card.width = 1;
            }
        }

        render();
        if (groups[2] != null) {
            ((Deck) groups[2]).drawStack();
        }

        // Offset mode 0 is active while the tutorial arrows are drawn, and mode 1 for the overlays
        // that follow.
        notifyGroups(0);
        if (messageIndex < messageCount) {
            messages[messageIndex].drawArrows();
        }

        notifyGroups(1);
        if (needsRefresh == 1) {
            dragHeld();
            if (!hasMessages()) {
                GameLoop.drawTimer(score);
            }

            if (gameType == 0 && variant == 2) {
                Pile pile = groups[0];
                // The money total starts at -50 and adds 5 per card in the foundation stacks. For
                // example, 13 foundation cards give -50 + 65 = 15.
                int money = -50;

                for(int i = 0; i < pile.stackCount; ++i) {
                    int difference = 5 * pile.stacks[i].count;
                    money += difference;
                }

                GameLoop.drawMoney(money);
            }

            if (messageIndex < messageCount) {
                messages[messageIndex].drawHint();
            }
        }
    }

    /**
     * Outcome checks come first. A game type not yet collected goes to state 9. A finished game
     * records progress and keeps the lower result, then goes to state 6. An empty pending list
     * counts as a loss and goes to state 5. Phase 0 may hand over to state 10 when canDealStock
     * agrees, and phase 1 replays the pending moves every frame. Only after that are keys read.
     */
    public void handleInput() {
        if (!GameLoop.collected[gameType]) {
            GameLoop.setState(9);
        } else {
            if (canFinish()) {
                won = true;
                GameLoop.clearSavedLevel();
                ++GameLoop.progress[gameType];
                if (GameLoop.counts[gameType] == 0 || score < GameLoop.counts[gameType]) {
                    GameLoop.counts[gameType] = score;
                }

                GameLoop.onLevelStart();
                GameLoop.checkPhase2(GameLoop.currentTheme().winId);
                GameLoop.setState(6);
            } else if (pendingEmpty()) {
                won = true;
                GameLoop.clearSavedLevel();
                GameLoop.onLevelStart();
                GameLoop.checkPhase2(GameLoop.currentTheme().loseId);
                GameLoop.setState(5);
            } else {
                switch (phase) {
                    case 0:
                        if (canDealStock()) {
                            GameLoop.setState(10);
                            return;
                        }
                        break;
                    case 1:
                        flushPending();
                        return;
                }

                int selectInput = -1;
                // Key 131072 undoes a move and key 128 plays the pending moves. Otherwise the
                // first of keys 4, 8, 1 and 16 that is down becomes the select input, in that
                // priority.
                if (GameLoop.isKeyDown(131072)) {
                    GameLoop.releaseKey(131072);
                    undoLastMove();
                } else if (GameLoop.isKeyDown(128)) {
                    GameLoop.releaseKey(128);
                    flushPending();
                } else {
                    if (GameLoop.isKeyDown(4)) {
                        selectInput = 4;
                    } else if (GameLoop.isKeyDown(8)) {
                        selectInput = 8;
                    } else if (GameLoop.isKeyDown(1)) {
                        selectInput = 1;
                    } else if (GameLoop.isKeyDown(16)) {
                        selectInput = 16;
                    }

                    if (selectInput != -1) {
                        GameLoop.clearInput();
                        // Any input other than select cancels a waiting double tap.
                        if (selectInput != 16) {
                            lastTapTime = -1;
                        }
                    }

                    Pile pile = groups[srcGroup];
                    // With holdState 0, pressing key 2 starts the hold timer and falls through to
                    // the default break. selectInput 2 then reaches runKeyBinding below. While
                    // held, every frame returns early, and after 300 units of score the selected
                    // pile rolls back its moves.
                    switch (holdState) {
                        case 0:
                            if (GameLoop.isKeyDown(2)) {
                                holdState = 1;
                                holdStartTime = score;
                                selectInput = 2;
                            }
                        default:
                            break;
                        case 1:
                            if (!GameLoop.isKeyDown(2)) {
                                holdState = 0;
                            } else if (score - holdStartTime >= 300) {
                                pile.rollbackMoves();
                                GameLoop.clearInput();
                                holdState = 0;
                            }
                            return;
                    }

                    if (selectInput == 16) {
                        // A second select on the same stack within 1000 units, while holding
                        // exactly one card, tries an automatic move. If that succeeds, the tap is
                        // used up.
                        if (lastTapTime != -1 && srcGroup == lastTapGroup && srcIndex == lastTapIndex && score - lastTapTime <= 1000 && heldCards.count == 1 && tryAutoMove()) {
                            lastTapTime = -1;
                            return;
                        }

                        lastTapTime = score;
                        lastTapGroup = srcGroup;
                        lastTapIndex = srcIndex;
                        if (hasHeldCards()) {
                            Card card = heldCards.first();
                            // Selecting the card's own stack puts it back. If the selected pile
                            // refuses the drop, queued steps carry the card back to its origin at
                            // speed 18, drop it there and restore speed 64.
                            if (card.cellIndex == srcGroup && card.pileIndex == srcIndex) {
                                dropHeldCards(false);
                            } else if (!pile.dropHeldCards(false, false)) {
                                queueMove2(7, 18);
                                queueMove3(0, card.cellIndex, card.pileIndex);
                                dropHeldCards(false);
                                queueMove2(7, 64);
                            }
                        } else {
                            pile.onSelect();
                        }
                    } else if (selectInput != -1) {
                        groups[srcGroup].runKeyBinding(selectInput);
                    }

                }
            }
        }
    }

    public boolean hasHeldCards() {
        return heldCards.hasCards();
    }

    /**
     * Locking the card marks it as held for drawing, and cursor mode 1 makes stepCursor glide the
     * cursor.
     */
    public void pickUpCard(Card card) {
        heldCards.push(card);
        card.locked = true;
        cursor.setMode(1);
    }

    /**
     * The smooth form releases the cards at the cursor target at once. The other form queues a
     * slow-speed drop that applyMove performs on a later frame.
     */
    public void dropHeldCards(boolean smooth) {
        if (smooth) {
            heldCards.releaseAll(cursor.targetX, cursor.targetY);
        } else {
            queueMove2(7, 18);
            queueMove1(3);
            queueMove2(7, 64);
        }
    }

    /**
     * The short forms fill the unused arguments with -1.
     */
    public void queueMove1(int kind) {
        queueMove5(kind, -1, -1, -1, -1);
    }

    public void queueMove2(int kind, int arg1) {
        queueMove5(kind, arg1, -1, -1, -1);
    }

    public void queueMove3(int kind, int arg1, int arg2) {
        queueMove5(kind, arg1, arg2, -1, -1);
    }

    public void queueMove4(int kind, int arg1, int arg2, int arg3) {
        queueMove5(kind, arg1, arg2, arg3, -1);
    }

    /**
     * Ticks restart at 0 so that a reused record's delay step starts counting from scratch.
     */
    public void queueMove5(int kind, int arg1, int arg2, int arg3, int arg4) {
        Game move = moveQueue[queueTail];
        move.kind = kind;
        move.arg1 = arg1;
        move.arg2 = arg2;
        move.arg3 = arg3;
        move.arg4 = arg4;
        move.ticks = 0;
        ++queueTail;
    }

    public void addPending1(int kind) {
        addPending5(kind, -1, -1, -1, -1);
    }

    public void addPending2(int kind, int arg1) {
        addPending5(kind, arg1, -1, -1, -1);
    }

    public void addPending3(int kind, int arg1, int arg2) {
        addPending5(kind, arg1, arg2, -1, -1);
    }

    public void addPending4(int kind, int arg1, int arg2, int arg3) {
        addPending5(kind, arg1, arg2, arg3, -1);
    }

    /**
     * Same layout as queueMove5, but the record goes into pendingMoves and waits for flushPending.
     */
    public void addPending5(int kind, int arg1, int arg2, int arg3, int arg4) {
        Game move = pendingMoves[pendingCount];
        move.kind = kind;
        move.arg1 = arg1;
        move.arg2 = arg2;
        move.arg3 = arg3;
        move.arg4 = arg4;
        move.ticks = 0;
        ++pendingCount;
    }

    public void pushUndo1(int kind) {
        pushUndo4(kind, -1, -1, -1, -1, -1);
    }

    public void pushUndo2(int kind, int arg1) {
        pushUndo4(kind, arg1, -1, -1, -1, -1);
    }

    /**
     * Passes arg1 to arg3 and fills the last two arguments with -1.
     */
    public void pushUndo3(int kind, int arg1, int arg2, int arg3) {
        pushUndo4(kind, arg1, arg2, arg3, -1, -1);
    }

    public void pushUndo4(int kind, int arg1, int arg2, int arg3, int arg4, int arg5) {
        int x;
        if (undoCount == 128) {
            // When full, the entries shift down by one and the oldest is lost. After the shift the
            // last two slots share one object, so the top slot gets a fresh Game to avoid
            // overwriting the entry below it.
            for(x = 0; x < undoCount - 1; ++x) {
                undoHistory[x] = undoHistory[x + 1];
            }

            --undoCount;
            undoHistory[undoCount] = new Game();
        }

        Game move = undoHistory[undoCount];
        move.kind = kind;
        move.arg1 = arg1;
        move.arg2 = arg2;
        move.arg3 = arg3;
        move.arg4 = arg4;
        move.arg5 = arg5;
        ++undoCount;
    }

    /**
     * Applies one queued step and returns whether it is finished. Only the delay kind 10 can
     * return false. An exception also counts as finished, so the queue moves past the step instead
     * of retrying it.
     */
    public boolean applyMove(Game move, int delta) {
        move.ticks += delta;

        try {
            boolean result;
            switch (move.kind) {
                case 0: // set src
                    srcGroup = move.arg1;
                    srcIndex = move.arg2;
                    srcSub = move.arg3;
                    return true;
                case 1: // move cursor to src
                    srcGroup = move.arg1;
                    srcIndex = move.arg2;
                    srcSub = move.arg3;
                    setCursorTo(srcGroup, srcIndex, srcSub);
                    return true;
                case 2:
                    // Moves arg1 top cards of the selected group, one call per card.
                    for(int i = 0; i < move.arg1; ++i) {
                        groups[srcGroup].moveTopCard();
                    }
                    return true;
                case 3: // drop held on cursor
                    heldCards.releaseAll(cursor.targetX, cursor.targetY);
                    return true;
                case 4:
                    // arg4 equal to 1 is passed on as the final boolean flag.
                    groups[srcGroup].moveCardsTo(move.arg1, move.arg2, move.arg3, move.arg4 == 1);
                    return true;
                case 5:
                    Pile pile = groups[srcGroup];
                    pile.dropHeldCards(move.arg1 == 1, move.arg2 == 1);
                    return true;
                case 6:
                    groups[srcGroup].undoFoundation();
                    return true;
                case 7: // set cursor speed
                    cursor.speed = move.arg1;
                    return true;
                case 10: // delay
                    // While paused, delays finish at once. Otherwise the step waits until its
                    // accumulated ticks reach arg1.
                    if (paused) {
                        return true;
                    }
                    result = move.ticks >= move.arg1;
                    return result;
                case 11:
                    Binding binding = new Binding();
                    binding.target1 = 4;
                    // Tries a binding aimed at group 4 first, then moving to groups 2, 1, 3 and 6
                    // in that order, skipping missing groups and stopping at the first success.
                    // The step ends either way.
                    if (!groups[srcGroup].applyBinding(binding, true) && (groups[2] == null || !groups[srcGroup].moveToStack(2, -1)) && (groups[1] == null || !groups[srcGroup].moveToStack(1, -1)) && (groups[3] == null || !groups[srcGroup].moveToStack(3, -1)) && (groups[6] == null || !groups[srcGroup].moveToStack(6, -1))) {
                        return true;
                    }

                    return true;
                case 12:
                    ((Pyramid) groups[5]).flipFreeCards();
                    return true;
                case 14:
                    groups[move.arg1].stacks[move.arg2].top().state = 1;
                    return true;
                case 15:
                    groups[srcGroup].onSelect();
                    return true;
                case 16:
                    groups[move.arg1].stacks[move.arg2].top().startMoveToTarget();
                    return true;
                default:
                    return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Pops the latest undo record. It queues a slow cursor speed and, if cards are held, their
     * return to their origin, then reverses the record by its kind. It finishes with markDirty, so
     * the move search reruns, and restores speed 64.
     */
    public void undoLastMove() {
        if (undoCount <= 0) {
            return;
        }

        Game entry = undoHistory[--undoCount];
        queueMove2(7, 18);
        int heldGroup;
        int heldIndex;
        if (hasHeldCards()) {
            Card held = heldCards.first();
            heldGroup = held.cellIndex;
            heldIndex = held.pileIndex;
            queueMove3(0, heldGroup, heldIndex);
            queueMove1(3);
        }

        int srcGroup;
        switch (entry.kind) {
            case 0:
                // Kind 0: the selection is switched to the record's origin (arg4, arg5) just long
                // enough to move the cards back, then restored. If the restored group is now
                // empty, a kind 11 step is queued.
                heldGroup = this.srcGroup;
                heldIndex = srcIndex;
                this.srcGroup = entry.arg4;
                srcIndex = entry.arg5;
                groups[this.srcGroup].moveCardsTo(entry.arg1, entry.arg2, entry.arg3, true);
                this.srcGroup = heldGroup;
                srcIndex = heldIndex;
                if (groups[this.srcGroup].isEmpty()) {
                    queueMove1(11);
                }
                break;
            case 1:
                queueMove1(6);
                break;
            case 2:
                clearHeld();
                // Kind 2 keeps a flag in bit 16 of arg2 and the group in its low 16 bits. For
                // example, 0x10004 means group 4 with the flag set, and the flag resets the top
                // card of that stack to state 0. The local srcGroup, which hides the field, is
                // then reused as a loop counter. The queued steps select arg4/arg5, lift arg1
                // cards one at a time, select arg2/arg3 and drop them.
                srcGroup = entry.arg2 >> 16 == 1 ? 1 : 0;
                entry.arg2 &= 65535;
                if (srcGroup != 0) {
                    groups[entry.arg2].stacks[entry.arg3].top().state = 0;
                }
                queueMove3(0, entry.arg4, entry.arg5);

                for(srcGroup = 0; srcGroup < entry.arg1; ++srcGroup) {
                    queueMove2(2, 1);
                }
                queueMove3(0, entry.arg2, entry.arg3);
                queueMove2(5, 1);
                break;
            case 3:
                // Kind 3 is written by tryAutoMove. arg1 packs target group << 16 with the target
                // stack, and arg2 holds the source group plus bit 16 (the source's new top card
                // was turned) and bit 17 (a reserve card filled the emptied stack). For example,
                // arg1 0x00002 means group 0, stack 2.
                heldIndex = entry.arg2;
                boolean savedA = heldIndex >> 17 == 1;
                boolean savedB = (heldIndex >> 16 & 1) == 1;
                entry.arg2 &= 65535;
                Card movedCard;
                if (savedA) {
                    // The reserve card that filled the emptied stack goes back to group 3 before
                    // the moved card returns, so that the card ends on the source stack.
                    Card card = groups[4].stacks[entry.arg3].pop();
                    groups[3].stacks[0].push(card);
                    card.cellIndex = 3;
                    card.pileIndex = 0;
                }

                if (savedB) {
                    groups[entry.arg2].stacks[entry.arg3].top().state = 0;
                }

                // Mode 2 makes stepCursor wait for the returning cards to finish animating.
                cursor.mode = 2;
                movedCard = groups[entry.arg1 >> 16].stacks[entry.arg1 & 65535].pop();
                groups[entry.arg2].stacks[entry.arg3].push(movedCard);
                movedCard.cellIndex = entry.arg2;
                movedCard.pileIndex = entry.arg3;
                // arg4 other than -1 marks a second card taken from the same target stack, which
                // returns to arg4/arg5.
                if (entry.arg4 != -1) {
                    Card revealedCard = groups[entry.arg1 >> 16].stacks[entry.arg1 & 65535].pop();
                    groups[entry.arg4].stacks[entry.arg5].push(revealedCard);
                    revealedCard.cellIndex = entry.arg4;
                    revealedCard.pileIndex = entry.arg5;
                }

                clearHeld();
                if (groups[5] != null) {
                    Pyramid pyramid = (Pyramid)groups[5];
                    if (pyramid.redealAllowed) {
                        pyramid.clearFreeFlags();
                    }

                    if (this.srcGroup == 5) {
                        pyramid.advanceCursor();
                    }
                }
                break;
            case 4:
                groups[4].recycleWaste(entry.arg1);
                break;
            case 5:
                // Kind 5 first returns the top card of group 4 stack arg3 to the reserve, then
                // queues the same lift-and-drop sequence as kind 2 with arg1 cards.
                Card returnedCard = groups[4].stacks[entry.arg3].pop();
                groups[3].stacks[0].push(returnedCard);
                returnedCard.cellIndex = 3;
                returnedCard.pileIndex = 0;
                queueMove3(0, entry.arg4, entry.arg5);
                queueMove2(2, entry.arg1);
                queueMove3(0, entry.arg2, entry.arg3);
                queueMove2(5, 1);
        }

        markDirty();
        queueMove2(7, 64);
    }

    public Game topUndo() {
        // Expects undoCount above 0; callers use it right after a pushUndo.
        return undoHistory[undoCount - 1];
    }

    public void clearHeld() {
        // Resets every card in scratchPile to state 1, then empties the pile by count alone.
        scratchPile.setAllState(1);
        scratchPile.count = 0;
    }

    public void resetCursorMode() {
        cursor.mode = 1;
    }

    /**
     * Advances the cursor by its mode and returns true once it has stopped moving. Mode 1 glides
     * toward the target and drops to 0 on arrival. Modes 2 and 3 return false while any card
     * animates. An exception counts as settled.
     */
    public boolean stepCursor(int delta, boolean animating) {
        try {
            switch (cursor.mode) {
                case 0:
                    if (hasHeldCards()) {
                        cursor.setMode(1);
                    } else {
                        cursor.setMode(0);
                    }
                    break;
                case 1:
                    cursor.step(2, delta);
                    if (cursor.arrived()) {
                        cursor.mode = 0;
                    }
                    break;
                case 2:
                case 3:
                    cursor.setMode(0);
                    if (!animating) {
                        cursor.mode = 0;
                    } else {
                        return false;
                    }
            }

            return !cursor.isMoving(delta);
        } catch (Exception e) {
            return true;
        }
    }

    public void dragHeld() {
        // Nothing is drawn while a tutorial message is waiting in state 0 with arrows shown,
        // outside state 4, or in cursor mode 3.
        if (messageIndex < messageCount && messages[messageIndex].arrowCount > 0 && messages[messageIndex].state == 0) {
            return;
        }

        if (GameLoop.state != 4) {
            return;
        }

        if (cursor.mode == 3) {
            return;
        }

        if (heldCards.count > 0) {
            cursor.startMove(1, 1, false);
            Card firstCard = heldCards.top();
            if (heldCards.count > 1) {
                // Cursor coordinates carry 8 fractional bits. A stack of held cards shows a card
                // drawn 8 and 12 pixels right of and below the cursor, and the top card goes at 6
                // and 10 pixels, which is 1536 and 2560 in fixed point.
                GameLoop.drawCard(0, 0, (cursor.targetX >> 8) + 6 + 2, (cursor.targetY >> 8) + 10 + 2);
            }

            firstCard.drawAt(cursor.targetX + 1536, cursor.targetY + 2560);
            cursor.startMove(0, 0, false);
        } else {
            cursor.reset();
        }
    }

    public void markDirty() {
        dirtyFlag = true;
    }

    public void dealStock() {
        // Pending moves are cleared, then the handlers are tried in script order until one tryMove
        // returns true, so only the moves from that one search remain pending.
        pendingCount = 0;

        for(int i = 0; i < actionCount && !actionHandlers[i].tryMove(); ++i) {
        }

    }

    public void flushPending() {
        // Queued steps are discarded, held cards are sent back to their origin, and then the
        // pending moves are copied into the queue to play. Only four arguments of each record are
        // copied.
        queueTail = 0;
        if (hasHeldCards()) {
            Card card = heldCards.first();
            queueMove2(7, 18);
            queueMove3(0, card.cellIndex, card.pileIndex);
            queueMove1(3);
            queueMove2(7, 64);
        }

        clearHeld();

        for (int i = 0; i < pendingCount; ++i) {
            Game move = pendingMoves[i];
            queueMove5(move.kind, move.arg1, move.arg2, move.arg3, move.arg4);
        }

        pendingCount = 0;
    }

    public boolean pendingEmpty() {
        return pendingCount == 0;
    }

    public boolean canFinish() {
        // Types 3 and 9 are finished when group 4 is empty, type 6 when group 5 is empty, and all
        // others when the foundation reports it is complete.
        if (undoRequested) {
            undoRequested = false;
            return true;
        }
        switch (gameType) {
            case 3:
            case 9:
                return groups[4].isEmpty();
            case 6:
                return groups[5].isEmpty();
            default:
                return ((FoundationPile) groups[0]).isComplete();
        }
    }

    /**
     * The tutorial script's CARDS block names a slot, a group (symbol table 6) and a stack (symbol
     * table 7) for each fixed card. A negative slot, such as -3, finds the card with findIndex and
     * uses slot 3. The chosen card is swapped into that slot and marked selected. MSG blocks then
     * become messages, and pile origins are shifted for the tutorial screen.
     */
    public void loadTutorial() {
        try {
            TokenReader reader = new TokenReader();
            reader.setSource(new Text2(gameName(gameType).toString() + ".tutorial"));
            reader.expectToken(new Text2("CARDS"), true);
            reader.expectToken(new Text2("{"), true);

            for(int i = 0; i < cards.count; ++i) {
                cards.cards[i].selected = false;
            }

            int slot;
            while (!reader.expect(new Text2("}"))) {
                slot = reader.readInt();
                reader.readToken();
                int group = GameLoop.lookupSymbol(reader.token, 6);
                reader.readToken();
                int stack = GameLoop.lookupSymbol(reader.token, 7);
                int cardIndex;
                if (slot >= 0) {
                    cardIndex = cards.indexOf(group, stack);
                } else {
                    cardIndex = cards.findIndex(group, stack, true);
                    slot = -slot;
                }

                cards.swap(cardIndex, slot);
                cards.cards[slot].selected = true;
            }

            messageCount = 0;

            while (!reader.isAtEnd()) {
                if (reader.expect(new Text2("MSG"))) {
                    TutorialPlayer message = new TutorialPlayer();
                    message.parseScript(this, reader);
                    messages[messageCount++] = message;
                }
            }

            // All other game types move every pile up 22, with a floor of 2; the blocks below then
            // make per-game adjustments.
            if (gameType != 2 && gameType != 5 && gameType != 8 && gameType != 11 && gameType != 4) {
                for(slot = 0; slot < 8; ++slot) {
                    Pile pile = groups[slot];
                    if (pile != null) {
                        pile.originY -= 22;
                        if (pile.originY < 2) {
                            pile.originY = 2;
                        }
                    }
                }
            }

            if (gameType == 0) {
                groups[4].originY += 8;
            }

            if (gameType == 4) {
                groups[4].originY -= 17;
                groups[0].originY -= 18;
                groups[6].originY -= 18;
            }

            if (gameType == 11) {
                groups[7].originY -= 5;
            }

            if (gameType == 7) {
                groups[3].originY -= 2;
                groups[4].originY += 24;
            }

            if (gameType == 10) {
                groups[4].originY += 24;
            }

            if (gameType == 1 || gameType == 6) {
                groups[5].originY -= 18;
            }

            if (gameType == 9) {
                groups[4].originY += 22;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A non-zero message count is what marks a tutorial game throughout this class.
     */
    public boolean hasMessages() {
        return messageCount != 0;
    }

    /**
     * Offers group 4 a move to groups 7, 3 and 6 (when present), then 2, 1 and 0, stopping at the
     * first canMoveTo that returns true.
     */
    public void autoMoveHelp() {
        Pile pile = groups[4];
        if (groups[7] != null && pile.canMoveTo(7)) {
            return;
        }

        if (groups[3] != null && pile.canMoveTo(3)) {
            return;
        }

        if (groups[6] != null && pile.canMoveTo(6)) {
            return;
        }

        if (pile.canMoveTo(2)) {
            return;
        }

        if (pile.canMoveTo(1)) {
            return;
        }

        pile.canMoveTo(0);
    }

    /**
     * dropSlot gets the passed slot first, then the accepting stack's index. With rankFilter -1,
     * the first stack whose place rule accepts the held cards is taken; otherwise only that one
     * stack is checked. The result is false when the found stack is the card's own origin. For
     * example, a card held from group 4 stack 2 gets false if stack 2 is the first match, even if
     * stack 5 would also accept it.
     */
    public boolean canDrop(int groupIndex, int rankFilter, int slot) {
        dropSlot = slot;
        Pile pile = groups[groupIndex];
        if (pile == null) {
            return false;
        }

        int position;
        if (rankFilter == -1) {
            for(position = 0; position < pile.stackCount; ++position) {
                if (pile.placeRule.matchesAny(heldCards, pile.stacks[position])) {
                    break;
                }
            }
        } else {
            if (!pile.placeRule.matchesAny(heldCards, pile.stacks[rankFilter])) {
                return false;
            }

            position = rankFilter;
        }

        Card sourceCard = heldCards.top();
        if (position < pile.stackCount && (sourceCard.cellIndex != groupIndex || sourceCard.pileIndex != position)) {
            dropSlot = position;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs exactly one held card whose origin is the current selection and which is not already
     * on the foundation. Types 1, 6, 3 and 9 never move automatically. Targets are tried in order:
     * foundation, groups 4, 7 and 6.
     */
    public boolean tryAutoMove() {
        if (heldCards.count != 1) {
            return false;
        }

        Card card = heldCards.top();
        if (card.cellIndex == srcGroup && card.pileIndex == srcIndex) {
            if (card.cellIndex == 0) {
                return false;
            } else {

                int slot = 0;
                if (gameType != 1 && gameType != 6 && gameType != 3 && gameType != 9) {
                    Pile pile = groups[0];
                    int targetGroup;
                    // With exactly four foundation stacks, only the stack indexed by the card's
                    // rank is checked; otherwise every stack is searched.
                    if (canDrop(0, pile.stackCount == 4 ? heldCards.top().rank : -1, slot)) {
                        targetGroup = 0;
                    } else if (canDrop(4, -1, slot)) {
                        targetGroup = 4;
                    } else if (canDrop(7, -1, slot)) {
                        targetGroup = 7;
                    } else {
                        if (!canDrop(6, -1, slot)) {
                            return false;
                        }

                        targetGroup = 6;
                    }

                    int targetIndex = dropSlot;
                    heldCards.releaseAll(cursor.targetX, cursor.targetY);
                    // The undo record is pushed before the move, and topUndo edits that same
                    // record afterwards to add the flag bits.
                    pushUndo3(3, targetGroup << 16 | targetIndex, card.cellIndex, card.pileIndex);
                    groups[card.cellIndex].stacks[card.pileIndex].remove(card);
                    groups[targetGroup].stacks[targetIndex].push(card);
                    CardPile source = groups[card.cellIndex].stacks[card.pileIndex];
                    // If the source's new top card is in state 0, a pending kind 16 step will
                    // animate it, and bit 16 tells undo to set it back to state 0.
                    if (source.count > 0 && source.top().state == 0) {
                        Game undoMove = topUndo();
                        addPending3(16, undoMove.arg2, undoMove.arg3);
                        undoMove.arg2 |= 65536;
                    }

                    // Type 7 refills a tableau stack emptied here from the reserve, and bit 17
                    // lets undo put that card back.
                    if (gameType == 7 && srcGroup == 4 && source.count == 0 && groups[3].stacks[0].count > 0) {
                        Card reserveCard = groups[3].stacks[0].pop();
                        groups[4].stacks[srcIndex].push(reserveCard);
                        reserveCard.cellIndex = 4;
                        reserveCard.pileIndex = srcIndex;
                        reserveCard.flipped = true;
                        Game undoMove = topUndo();
                        undoMove.arg2 |= 131072;
                    }

                    card.cellIndex = targetGroup;
                    card.pileIndex = targetIndex;
                    card.flipped = true;
                    // The selection moves to the next usable stack from here. If there is none,
                    // the help depends on the source group.
                    int nextIndex = groups[srcGroup].findFirstFrom(srcIndex);
                    if (nextIndex != -1) {
                        srcIndex = nextIndex;
                    } else if (srcGroup == 4) {
                        autoMoveHelp();
                    } else if (srcGroup == 1) {
                        if (!groups[1].canMoveTo(2)) {
                            queueMove1(11);
                        }
                    } else if (srcGroup == 7) {
                        ((DozenPile)groups[srcGroup]).onRelease();
                    }

                    markDirty();
                    GameLoop.checkPhase2(0);
                    return true;
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns false while the stock, waste or reserve groups hold cards, and for types 3, 1, 6, 9,
     * 7, 5 and 8. For types 0, 2, 4, 10 and 11, every non-empty tableau stack must be a sequence,
     * as must every non-empty stack of group 7.
     */
    public boolean canDealStock() {
        if (groups[2] != null && !groups[2].isEmpty()) {
            return false;
        } else if (groups[1] != null && !groups[1].isEmpty()) {
            return false;
        } else if (groups[3] != null && !groups[3].isEmpty()) {
            return false;
        } else if (gameType != 3 && gameType != 1 && gameType != 6 && gameType != 9 && gameType != 7 && gameType != 5 && gameType != 8) {
            Pile pile = groups[4];
            int flags = 0;
            switch (gameType) {
                case 0:
                case 2:
                case 4:
                case 10:
                case 11:
                    flags = 64;
                    break;
            }

            int i;
            for(i = 0; i < pile.stackCount; ++i) {
                CardPile stack = pile.stacks[i];
                if (stack.count != 0) {
                    if ((flags & 8192) != 0 && !stack.isCompleteSuit(true)) {
                        return false;
                    }

                    if ((flags & 64) != 0 && !stack.isSequence()) {
                        return false;
                    }
                }
            }

            if (groups[7] != null) {
                for(i = 0; i < groups[7].stackCount; ++i) {
                    CardPile stack = groups[7].stacks[i];
                    if (stack.count != 0 && !stack.isSequence()) {
                        return false;
                    }
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Updates the undo flag from key 256 only while some key is down and undo is enabled;
     * otherwise the previous value is kept.
     */
    public void checkUndoKey(){
        if (!GameLoop.anyKeyDown() || !undoEnabled) {
            return;
        }

        undoRequested = GameLoop.isKeyPressed(256);
    }
}
