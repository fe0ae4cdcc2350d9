package unnamed;

// TutorialPlayer reads a script and
// generates moves and informational popups
// based on that script.
public class TutorialPlayer {
    // main solitaire object
    public Solitaire board;

    // top-left of the popup
    public int originX;
    public int originY;

    // assume no more than 8 defined arrows
    public Game[] arrowSteps = new Game[8];
    /**
     * A script with more than 8 arrows or 50 moves throws ArrayIndexOutOfBoundsException out of
     * parseScript.
     */
    public int arrowCount;

    // step being built by command 0
    public Game tempStep;

    // assume no more than 50 moves per game
    public Game[] moveSteps;
    public int moveCount;
    public int moveIndex;

    // 0 = waiting for input, 1 = playing moves, 2 = finished
    public int state;

    public TutorialPlayer() {
        for (int i = 0; i < 8; i++)
            arrowSteps[i] = new Game();

        this.tempStep = new Game();
        moveSteps = new Game[50];
        for (int i = 0; i < 50; i++)
            moveSteps[i] = new Game();

        state = 0;
    }

    public void parseScript(Solitaire newBoard, TokenReader reader) {
        this.board = newBoard;
        // expect {
        int i = -1;

        // The script opens with "{", then two symbols from table 11 for the popup origin, then one
        // command per line until "}".
        reader.expectToken(new Text2("{"), true);
        originX = GameLoop.lookupSymbol(reader.readIdentifier(), 11);
        originY = GameLoop.lookupSymbol(reader.readIdentifier(), 11);

        // The counts reset, but the step objects are reused, so fields that a command does not set
        // keep values from earlier scripts.
        arrowCount = 0;
        moveCount = 0;

        while (!reader.expect(new Text2("}"))) {
            // read the next line
            reader.readToken();
            // A name outside 0 to 9 falls through the switch with its arguments left unread.
            i = GameLoop.lookupSymbol(reader.token, 8);

            // arrow commands go to the arrow list,
            // moves go to the move list.

            switch (i) {
                case 0:
                    tempStep.type = 0;
                    tempStep.group = GameLoop.lookupSymbol(reader.readIdentifier(), 0);
                    if (reader.atLineEnd()) continue;
                    tempStep.index = GameLoop.lookupSymbol(reader.readIdentifier(), 0);
                    if (reader.atLineEnd()) continue;
                    tempStep.count = GameLoop.lookupSymbol(reader.readIdentifier(), 0);
                    if (reader.atLineEnd()) continue;
                    tempStep.destGroup = GameLoop.lookupSymbol(reader.readIdentifier(), 0);
                    break;

                case 1:
                    // an arrow from a single card, without a destination
                    arrowSteps[arrowCount].type = 1;
                    arrowSteps[arrowCount].group = GameLoop.lookupSymbol(reader.readIdentifier(), 0);
                    arrowSteps[arrowCount].index = reader.readInt();
                    arrowSteps[arrowCount].count = 1;
                    arrowCount++;
                    break;

                case 2:
                    // an arrow from a run of cards to a destination pile
                    arrowSteps[arrowCount].type = 2;
                    arrowSteps[arrowCount].group = GameLoop.lookupSymbol(reader.readIdentifier(), 0); // source group
                    arrowSteps[arrowCount].index = reader.readInt(); // source pile
                    arrowSteps[arrowCount].count = reader.readInt(); // card count
                    arrowSteps[arrowCount].destGroup = GameLoop.lookupSymbol(reader.readIdentifier(), 0); // dest group
                    arrowSteps[arrowCount].destIndex = reader.readInt(); // dest pile
                    arrowCount++;
                    break;

                case 3:
                    moveSteps[moveCount].type = 3;
                    moveSteps[moveCount].group = GameLoop.lookupSymbol(reader.readIdentifier(), 0);
                    moveSteps[moveCount].index = reader.readInt();
                    moveSteps[moveCount].count = reader.readInt();
                    moveCount++;
                    break;

                case 4:
                    moveSteps[moveCount].type = 4;
                    moveSteps[moveCount].group = GameLoop.lookupSymbol(reader.readIdentifier(), 0); // source group
                    moveSteps[moveCount].index = reader.readInt(); // source pile
                    moveCount++;
                    break;

                case 5:
                    moveSteps[moveCount].type = 5;
                    moveSteps[moveCount].group = GameLoop.lookupSymbol(reader.readIdentifier(), 0); // source group
                    moveSteps[moveCount].index = reader.readInt(); // source pile
                    moveCount++;
                    break;

                case 6:
                    moveSteps[moveCount].type = 6;
                    // Here group holds a plain number, not a group symbol; playStep passes it to
                    // queueMove2(10, ...).
                    moveSteps[moveCount].group = reader.readInt();
                    moveCount++;
                    break;

                case 7:
                    moveSteps[moveCount].type = 7;
                    moveCount++;
                    break;

                case 8:
                    arrowSteps[arrowCount].type = 8;
                    // group is a stack index in board.groups[5], and index is a card value looked
                    // up with findByValue.
                    arrowSteps[arrowCount].group = reader.readInt();
                    arrowSteps[arrowCount].index = reader.readInt();
                    arrowCount++;
                    break;

                case 9:
                    moveSteps[moveCount].type = 9;
                    moveSteps[moveCount].group = reader.readInt();
                    moveSteps[moveCount].index = reader.readInt();
                    moveCount++;
                    break;
            }
        }
    }

    /**
     * Returns true only once finished. In state 1 each call queues exactly one step. Exceptions
     * are swallowed and return false.
     */
    public boolean update(int delta) {
        try {
            switch (state) {
                case 0:
                    // check for input
                    if (!GameLoop.isKeyPressed(16) &&
                            !GameLoop.isKeyPressed(32)) {
                        break;
                    }

                    // if the key was pressed - try to scroll down
                    if (GameLoop.canScrollDown()) {
                        GameLoop.scrollDown();
                        break;
                    }

                    // start playing the moves
                    state = 1;
                    moveIndex = 0;
                    break;

                case 1:
                    // apply moves
                    playStep(moveSteps[moveIndex]);
                    moveIndex++;

                    // if _that_ was the last move, we are finished
                    if (moveIndex >= this.moveCount) {
                        state = 2;
                    }
                    break;

                case 2:
                    return true;
            }
        } catch (Exception ex) {
        }

        return false;
    }

    public void drawArrow(Game step) {
        int len = 1;

        Card2 card = null;
        CardPile pile = null;

        // find the card to highlight and the destination pile
        // based on the current state of the game. If no pile
        // is specified, we will only highlight the card.
        if (step.type == 8) {
            card = board.groups[5].stacks[step.group].findByValue(step.index);
            pile = board.groups[0].stacks[0];
        } else {
            // get the destination pile if possible
            if (step.destGroup != -1) {
                pile = board.groups[step.destGroup].stacks[step.destIndex];
            }

            // a group and pile will always be specified
            len = step.count;
            CardPile mainPile = board.groups[step.group].stacks[step.index];
            // This is the bottom card of the run of len cards at the top of the pile: count 7 and
            // len 3 give cards[4].
            card = mainPile.cards[mainPile.count - len];
        }

        int cornerX;
        int cornerY;
        int cardDX;

        // draw a box around the card
        int cardX = card.fixedX >> 8;
        int cardY = card.fixedY >> 8;

        cornerX = cardX;
        cornerY = cardY;

        cardDX = 21;
        // The box covers a 21 by 32 card plus 10 px for each extra card in the run; len 3 gives
        // 52. The two rectangles, offset by one pixel, draw a two-pixel outline.
        int cardDY = (len - 1) * 10 + 32;

        // setup the box color
        GameLoop.graphics.setColor(0, 255, 255);

        GameLoop.graphics.drawRect(cornerX - 2, cornerY - 1, cardDX + 3, cardDY + 2);
        GameLoop.graphics.drawRect(cornerX - 1, cornerY, cardDX + 3, cardDY + 2);

        // if no pile defined, then we're done
        if (null == pile) {
            return;
        }

        int fromX;
        int fromY;
        int destX;
        int destY;

        // calculate points all the way to the bottom of the card
        fromX = cornerX + (cardDX >> 1);
        fromY = cornerY + ((len - 1) * 10) + 32;

        // The arrow targets the bottom of the top card on a non-empty pile, or the middle of an
        // empty one.
        if (pile.hasCards()) {
            Card2 top = pile.top();
            destX = top.fixedX >> 8;
            destY = top.fixedY >> 8;

            destX += (cardDX >> 1);
            destY += 32;
        } else {
            destX = pile.x + (cardDX >> 1);
            destY = pile.y + 16;
        }

        final int arrowLength = 10;
        // Moving the end point down leaves room for the final upward segment into the target.
        destY += arrowLength;

        // first line: straight down from the source card
        GameLoop.graphics.drawLine(fromX, fromY, fromX, fromY + arrowLength);

        // then continue the line and dogleg to the destination.
        final int temp = fromY + arrowLength;
        // If the source is at or below the target level, the line goes across and then up;
        // otherwise it goes down and then across. Both routes end at destX, destY.
        if (temp >= destY) {
            GameLoop.graphics.drawLine(fromX, temp, destX, temp);
            GameLoop.graphics.drawLine(destX, temp, destX, destY);
        } else {
            GameLoop.graphics.drawLine(fromX, temp, fromX, destY);
            GameLoop.graphics.drawLine(fromX, destY, destX, destY);
        }

        // last line up to the destination
        GameLoop.graphics.drawLine(destX, destY, destX, destY - arrowLength);

        // tip
        GameLoop.drawDot(destX - 2, destY - arrowLength);
    }

    public void drawArrows() {

        // draw the arrows while waiting for input
        if (state == 0) {
            for (int i = 0; i < this.arrowCount; i++) {
                drawArrow(arrowSteps[i]);
            }
        }
    }

    public void drawHint() {
        try {
            if (state == 0 || this.moveCount == 0) {
                GameLoop.drawDialog(originY, originX, 0, 3, 1, true);
            } else {
                // draw the play hint
                GameLoop.drawDialogLine(1, 149, 0, 3);
            }
        } catch (Exception ex) {
        }
    }

    public void playStep(Game step) {
        try {
            // Every step except type 6 begins with queueMove2(7, 18).
            if (step.type != 6) {
                board.queueMove2(7, 18);
            }

            switch (step.type) {
                case 3:
                    board.queueMove3(0, step.group, step.index);

                    for (int i = 0; i < step.count; i++) {
                        board.queueMove2(2, 1);

                        // The per-card queueMove2(10, 300) is skipped only when gameType is 8 and
                        // originX is 58.
                        if (board.gameType != 8
                                || this.originX != 58)
                            board.queueMove2(10, 300);
                    }

                    break;

                case 4:
                    board.queueMove3(0, step.group, step.index);
                    board.queueMove2(5, 0);
                    break;

                case 5:
                    board.queueMove3(0, step.group, step.index);
                    board.queueMove1(15);
                    break;

                case 6:
                    board.queueMove2(10, step.group);
                    break;

                case 7:
                    board.queueMove2(7, 18);

                    if (board.gameType == 1) {
                        // The bound is the pile size at the time the step is queued.
                        for (int i = 0; i < board.groups[2].stacks[0].count; i++) {
                            board.queueMove3(0, 2, 0);
                            board.queueMove2(2, 1);
                            board.queueMove3(0, 1, 0);
                            board.queueMove3(5, 0, 1);
                            board.queueMove2(10, 100);
                        }

                        board.queueMove3(0, 2, 0);
                    } else {
                        board.queueMove3(0, 2, 0);

                        for (int i = 0; i < board.groups[2].stacks[0].count; i++) {
                            board.queueMove1(15);
                        }
                    }

                    board.queueMove2(10, 1000);
                    board.queueMove1(15);
                    break;

                case 9:
                    board.queueMove4(0, 5, step.group, step.index);
                    board.queueMove1(15);
                    break;
            }
        } catch (Exception ex) {
        }
    }
}
