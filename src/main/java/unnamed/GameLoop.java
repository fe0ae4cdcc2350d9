/*
 * Runs a card game's screens as a state machine: update(deltaMs) is called each frame, adds the
 * elapsed milliseconds to elapsedTicks and stateTicks, then dispatches on state to draw the
 * current screen and react to key bitmasks. Slow work is handed off by setting nextPhase and
 * calling GameCanvas.setPendingScreen; run() then sleeps a second, performs the step chosen by
 * nextPhase, and always calls GameCanvas.clearPendingScreen. Most members are static and share the
 * graphics context, fonts, sprite sheets, themes, board and current Solitaire, so drawing helpers
 * only work once the loader steps have filled those fields. Startup order is state 0, then phase 0
 * (initGame leading to state 12), then phase 3 loading fonts, then the state 2 splash, then phase
 * 1 loading graphics and themes and entering state 3.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public  class GameLoop   implements Runnable
{
    public static final int FONT_MENU        = 0;
    public static final int FONT_SMALL       = 1;

    public static Graphics graphics;
    public static int screenWidth,screenHeight;
    private static Text2 versionText;
    public static CMIDlet midlet;
    /**
     * Keys seen as held on an earlier frame; isKeyPressed uses it to report only newly pressed
     * keys.
     */
    public static int keysLatched;
    /**
     * Bitmask of keys currently held, tested with the masks used in update such as 16, 32 and 64.
     */
    public static int keysDown = 0x0000;
    public static short fontNumber = 0;
    /**
     * Total milliseconds added by update since initGame zeroed it.
     */
    public static int elapsedTicks;
    // milliseconds of the frame being played
    public static short spareShort;
    /**
     * Milliseconds spent in the current state; setState resets it to 0, and the splash in state 2
     * compares it with 4000.
     */
    public static int stateTicks;
    /**
     * Screen selector dispatched by update; change it only through setState so the timer, input
     * and save side effects happen.
     */
    public static int state;
    public static int prevState = -1;
    public static GameLoop instance;
    /**
     * Animation sets; phase 1 of run fills slots 0 to 2, and drawBanner and drawTileAt read slot
     * 0.
     */
    public static SpriteSet[] layers = new SpriteSet[31];
    /**
     * Image sheets by slot: phase 1 fills 0, 2, 3, 4, 9, 10 and 11, slot 12 holds the splash until
     * phase 1 releases it, and the draw helpers also read slots 13 and 14.
     */
    public static Sprite2[] spriteSheets = new Sprite2[31];
    public static Solitaire game;
    public static SymbolTable settings;
    public static GameSaver menu;
    public static int frameIndex;
    public static Object currentFont;
    public static int lineHeight;
    public static Object[] menuFonts;
    public static Object[] smallFonts;
    public static int fontType;
    public static int smallLineHeight;
    public static int menuLineHeight;
    public static Menu board;
    public static int phase;
    public static int startTheme;
    public static int cursorX;
    public static int savedVariant;
    public static int savedSubVariant;
    public static int savedBonus;
    /**
     * Per-game-type arrays indexed by game.gameType (12 entries); state 9 sets collected, and
     * state 6 shows counts through formatTime.
     */
    public static boolean[] collected = new boolean[12];
    public static int[] counts = new int[12];
    public static int[] progress = new int[12];
    public static int savedLevel;
    public static int menuTop;
    public static boolean tutorialFlag;
    /**
     * Parsed themes in file order, filled by loadThemes; themeTotal counts the filled slots and
     * currentTheme indexes one of them.
     */
    public static ThemeConfig[] themes = new ThemeConfig[10];
    public static int themeTotal;
    public static int currentTheme;
    public static Text2 versionString;
    /**
     * Chooses which case of run() executes on the next loader pass; it is always set just before
     * GameCanvas.setPendingScreen.
     */
    public static int nextPhase;
    /**
     * Flags stored by scheduleTheme when it is not on the loader thread, and handed to applyTheme
     * by run case 2.
     */
    private boolean restoreHooksPending = false;
    private boolean gameOverPending     = false;
    /**
     * Becomes true after run case 3 has loaded fonts, so updateLanguageSelect stops requesting
     * that step.
     */
    private static boolean loaded        = false;
    /**
     * Index of the selected language: it is passed to Font2.setLanguage and clamped to
     * 0..menuCount-1 by handleLanguageInput.
     */
    public static int themeSelection = -1;
    /**
     * Number of languages, taken from the header that Font2.loadHeader reads.
     */
    public static int menuCount;
    /**
     * Whether a saved language was found; if so the language screen is skipped.
     */
    private boolean        hasSave       = false;

    private Text2 tmpText = new Text2();

    /**
     * Scroll state for drawDialog: overflow marks text taller than the screen, scrollTotal is the
     * wrapped line count, scrollOffset the first visible line and scrollStep the number of lines
     * drawn last time.
     */
    private static boolean overflow = false;
    private static short scrollTotal;
    private static int scrollOffset      = 0;
    private static int scrollStep       = 0;
    private static Text2 ellipsis = new Text2( "..." );
    /**
     * Horizontal extent of the last string drawn by drawText, after anchoring.
     */
    public static int textLeft;
    public static int textRight;

    /**
     * Image files for the menu font; an entry's index is the color argument of setFont( FONT_MENU,
     * color ).
     */
    public String[] menuFontFiles =
    {
        "fontmenu_black.png",
        "fontmenu_red.png",
        "fontmenu_white.png",
    };

    /**
     * Image files for the small font; an entry's index is the color argument of setFont(
     * FONT_SMALL, color ), so color 3 picks the fourth file.
     */
    public String[] smallFontFiles =
    {
        "fontsmall_black.png",
        "fontsmall_red.png",
        "fontsmall_white.png",
        "fontsmall_yellow.png",
    };

    /**
     * Registers this object as the shared instance and starts in state 0, whose first update asks
     * the loader to run initGame.
     */
    public GameLoop()
    {
        midlet = CMIDlet.instance;
        instance = this;
        setState( 0 );
    }

    public static boolean anyKeyDown()
    {
        return keysDown != 0;
    }

    public static boolean isKeyDown( int keyMask )
    {
        return ( keysDown & keyMask ) != 0;
    }

    /**
     * Edge-triggered test: true only while the key is held now and was not latched. For example,
     * with keysDown 0x12 and keysLatched 0x02, mask 0x10 gives true and mask 0x02 gives false.
     */
    public static boolean isKeyPressed( int keyMask )
    {
        return (keysDown&keyMask)!=0 && (keysLatched&keyMask)==0;
    }

    /**
     * Clears the given bits from keysDown so that later checks in the same frame see the key as
     * released.
     */
    public static void releaseKey( int keyMask )
    {
        keysDown &= ~keyMask;
    }

    /**
     * Clears both masks and GameCanvas.keyCount so that no key carries over into a new state.
     */
    public static void clearInput()
    {
        keysLatched = keysDown = 0;
        GameCanvas.keyCount = 0;
    }

    /**
     * Records the old state, restarts stateTicks from 0 and drops held keys, so a key that caused
     * a transition cannot also act in the new state. Entering state 5 or 6 also saves through
     * menu, so menu must already exist then.
     */
    public static void setState( int newState )
    {
        prevState  = state;
        state      = newState;
        stateTicks = 0;
        clearInput();

        if ( newState == 6 || newState == 5 )
        {
            menu.save();
        }
    }

    /**
     * Resets progress and per-type counters, drops every sprite sheet and the game, then
     * initResources restores saved data and loads the splash. It ends in state 12, the language
     * screen.
     */
    public void initGame()
    {
        phase       = 1;
        startTheme  = 6;
        cursorX     = 0;
        savedVariant = 0;
        savedSubVariant = 0;
        savedBonus  = 0;
        for ( int i = 0; i < 12; i++ )
        {
            collected[i] = false;
            counts[i]    = 0;
            progress[i]  = 0;
        }

        savedLevel = -1;
        game      = null;
        for ( int i = 0; i < 31; i++ )
        {
            spriteSheets[i] = null;
        }

        currentTheme=-1;
        initResources();

        // Reads the MIDlet-Version attribute from the application descriptor.
        versionString = new Text2(((MIDlet)GameLoop.midlet).getAppProperty(new String("MIDlet-Version")));
        if ( versionString == null ) { versionString = new Text2("0.0"); }
        GameLoop.elapsedTicks = 0;
        setState( 12 );
    }

    /**
     * Runs the level hook, saves, and enters state 100, which has no case in update, so frames
     * there only advance the counters.
     */
    public static void resetLevel()
    {
        onLevelStart();
        menu.save();
        setState( 100 );
    }

    public void resetInput()
    {
        clearInput();
    }

    /**
     * While a game is being played (state 4) with no menu open, this opens menu 6 in phase 2, the
     * same as the back key does in update.
     */
    public void checkExit()
    {
        if( GameLoop.state == 4
            &&  board!=null
            &&  board.menuId == -1 )
        {
            board.pushMenu( 6 );
            board.setPhase( 2 );
        }

        if ( GameLoop.state != 3 && GameLoop.state == 9 )
        {
        }
    }

    /**
     * Reads the palette data once and builds one font per image with it, so the result has
     * path.length entries indexed by color. An image that fails to load leaves a null in its slot
     * and the loop continues.
     */
    private Object[] loadFonts( String[] path, Text2 clut )
    {
        Object[] fonts = new Object[path.length];
        byte[] clutData   = GameCanvas.readResource(clut);
        int    i     = 0;
        while ( i < path.length )
        {
            try
            {
                fonts[i] = Font2.createFont(Image.createImage("/"+path[i]), clutData);
            }
            catch ( IOException ex )
            {
                fonts[i] = null;
                ex.printStackTrace();
            }
            ++i;
        }
        return fonts;
    }

    /**
     * Creates settings and the saver before restore() so saved values are in place before the
     * splash sheet loads into slot 12.
     */
    public void initResources()
    {
        initHooks();
        settings = new SymbolTable();

        menu = new GameSaver();
        menu.restore();
        spriteSheets[12] = GameCanvas.loadTileSheet( "splash" );
    }

    public void initHooks()
    {
    }

    public static void checkPhase2( final int contents )
    {
        if( phase != 2 ) return;

        if( game != null && ( game.paused || game.hasMessages() ) )
            return;
    }

    public static void checkPhase1(final int themeId)
    {
        if ( phase != 1 ) return;
    }

    public static void onLevelStart()
    {
    }

    public static void restartLevel()
    {
        startLevel( true );
    }

    /**
     * With respawn the current game is discarded first. The menu stack is reset, and menu 0 is
     * opened on the first item whose id is 110, or on item 0 if none is; for example items {100,
     * 110, 120} give index 1. It needs board and the current theme, so it can run only after phase
     * 1.
     */
    public static void startLevel( boolean respawn )
    {
        if ( respawn )
            game = null;
        board.pushMenu( -1 );
        int index = 0;

        for ( int i = 0; i < board.menuItems[0].length; ++i )
        {
            if( board.menuItems[0][i] == 110 )
            {
                index = i;
                break;
            }
        }

        board.openMenu( 0,index );
        board.draw();
        checkPhase1( currentTheme().musicId );
        setState( 3 );
    }

    /**
     * The loader body, which acts on nextPhase as it was when the one-second sleep ended. Any
     * Throwable is only printed, and clearPendingScreen runs afterwards on every path.
     */
    public void run()
    {
        try { Thread.sleep( 1000L ); }
        catch ( InterruptedException _ex ) { }
        try
        {
            final int n = nextPhase;
            switch ( n )
            {
                // first start: reset game data
                case 0:
                    initGame();
                    break;

                // after the splash: load graphics, animations and themes
                case 1:
                    // Drops the splash sheet, since the splash screen is over once this step runs.
                    spriteSheets[12] = null;
                    spriteSheets[0] = GameCanvas.loadTileSheet( "allcards" );
                    spriteSheets[2] = GameCanvas.loadTileSheet( "hand" );
                    spriteSheets[3] = GameCanvas.loadTileSheet( "highlight" );
                    spriteSheets[4] = GameCanvas.loadTileSheet( "ui" );
                    spriteSheets[9] = GameCanvas.loadTileSheet( "menucards" );
                    spriteSheets[10] = GameCanvas.loadTileSheet( "menupage" );
                    spriteSheets[11] = GameCanvas.loadTileSheet( "menucursor" );
                    // The three SpriteSet loads sit between openResource and closeResource of
                    // anims.bin.
                    GameCanvas.openResource( "anims.bin" );
                    layers[0] = new SpriteSet();
                    layers[0].load( 1 );
                    layers[1] = new SpriteSet();
                    layers[1].load( 2 );
                    layers[2] = new SpriteSet();
                    layers[2].load( 11 );

                    GameCanvas.closeResource();

                    // board must exist before loadThemes, which writes board.menuItems[21] and
                    // applies the first theme.
                    board = new Menu();

                    loadThemes();
                    board.loadLayout();

                    // Polls every 100 ms until the canvas is no longer suspended, so the first
                    // menu is not drawn while the application is paused.
                    while ( GameCanvas.suspended )
                    {
                        try { Thread.sleep( 100L ); }
                        catch ( Exception _ex ) {}
                    }

                    restartLevel();
                    break;

                // theme change requested from outside the loader thread
                case 2:
                    while ( GameCanvas.suspended )
                    {
                        try { Thread.sleep( 100L ); }
                        catch ( Exception _ex ) {}
                    }
                    applyTheme( restoreHooksPending , gameOverPending);
                    break;

                // fonts and language list
                case 3:
                    loadFontsAndMenu();
                    loaded = true;
                    break;

                default:
                    break;
            }
        }
        catch ( Throwable ex )
        {
            ex.printStackTrace();
        }
        // Runs on every path, including after an exception.
        GameCanvas.clearPendingScreen();
    }

    /**
     * Per-frame entry point. deltaMs is added to both timers first, so stateTicks already includes
     * the current frame when the state code reads it.
     */
    public void update( int deltaMs )
    {
        elapsedTicks += deltaMs;
        stateTicks  += deltaMs;

        switch ( GameLoop.state )
        {
            case 0:
                nextPhase = 0;
                GameCanvas.setPendingScreen( 0 );
                break;

            // Splash: it stays for 4000 ms unless any key is held, then asks the loader for phase
            // 1.
            case 2:
                spriteSheets[12].paint();
                if ( stateTicks < 1000*4 && !GameLoop.anyKeyDown() )
                    break;
                nextPhase = 1;
                GameCanvas.setPendingScreen( 1 );
                break;

            case 3:
                board.handleInput( deltaMs );
                board.draw();
                break;

            // Game play. An open menu takes all input; otherwise the game advances, a held special
            // key opens the pause menu unless messages are showing, and key 64 goes to state 8
            // when messages are showing or to the pause menu otherwise.
            case 4:
                if ( board.menuId != -1 )
                {
                    board.handleInput( deltaMs );
                    board.draw();
                    break;
                }
                if ( GameLoop.state != 4 )
                    break;

                game.advanceFrame( deltaMs );
                game.updateCards();

                if ( GameCanvas.isSpecialKeyHeld() )
                {
                    if ( !game.hasMessages() )
                    {
                        board.pushMenu( 6 );
                        board.setPhase( 2 );
                    }
                    break;
                }
                if ( isKeyDown( 64 ) )
                {
                    if ( game.hasMessages() )
                    {
                        setState( 8 );
                        break;
                    }
                    board.pushMenu( 6 );
                    board.setPhase( 2 );
                    break;
                }
                if ( !game.hasMessages() )
                {
                    // The marker in the bottom-right corner is drawn only while no game message is
                    // showing.
                    drawMarker();
                }
                break;

            // A dialog with text 23 and button text 30 on the right; a fresh press of key 16, or
            // key 64 held, goes to state 11 with menu 12.
            case 5:
                game.updateCards();
                drawFramedBorder( 23, -1, 0, 3, 0 );
                drawDialogLine( 1, 30, 0, 3 );
                if ( !isKeyPressed( 16 ) && !isKeyDown( 64 ) )
                    break;
                setState( 11 );
                board.pushMenu( 12 );
                break;

            // Result screen below the sheet that centerPlayfield draws: text 25, then "text 26:
            // score" and "text 27: counts[gameType]", one and two small-font lines below menuTop.
            // Key 16 or 64 returns to the menu.
            case 6:
            {
                game.updateCards();
                centerPlayfield();
                setFont( FONT_SMALL,currentTheme().winFontColor );
                drawTextId( 25, screenWidth>>1, menuTop, 64 );

                // Each String is copied into a char array because Text2 is built here from
                // characters.
                String str =getText(26).toString() + ": " + formatTime( game.score );
                char[] buffer = new char[str.length()];
                str.getChars(0, buffer.length,buffer, 0);

                int ty=0;
                drawText( new Text2( buffer,0,buffer.length),screenWidth>>1,menuTop+(lineHeightOf( FONT_SMALL )+ty ),64 );

                str =getText(27).toString() + ": " + formatTime( counts[game.gameType] );
                char[] buffer2 = new char[str.length()];
                str.getChars(0, buffer2.length,buffer2, 0);

                drawText( new Text2( buffer2,0,buffer2.length),screenWidth>>1,menuTop+(lineHeightOf( FONT_SMALL )+ty )*2,64 );

                drawDialogLine( 1, 30, 0, 3 );

                if ( !isKeyPressed( 16 ) && !isKeyDown( 64 ) )
                    break;
                restartLevel();
            }
            break;

            case 7:
                game.updateCards();
                drawFramedBorder( 31, -1, 0, 3, 0 );
                drawDialogLine( 1, 30, 0, 3 );
                if ( !isKeyPressed( 16 ) && !isKeyDown( 64 ) )
                    break;
                setState( 8 );
                break;

            // tutorialFlag is set only when startGame is reached from state 9, so in that case the
            // same game type starts again with the saved settings; otherwise the menu comes back.
            case 8:
                if ( tutorialFlag )
                {
                    startGame( game.gameType, false );
                    break;
                }
                restartLevel();
                break;

            // Key 32 marks the type as collected and starts it with cont true. startGame runs
            // while state is still 9, so it sets tutorialFlag; key 64 only marks the type and
            // resumes.
            case 9:
                game.updateCards();
                drawFramedBorder( 160, -1, 0, 3, 2 );
                if ( isKeyDown( 32 ) )
                {
                    collected[game.gameType] = true;
                    startGame( game.gameType, true );
                    setState( 4 );
                    break;
                }
                if ( isKeyDown( 64 ) )
                {
                    collected[game.gameType] = true;
                    setState( 4 );
                }
                break;

            // Key 32 sets game.phase to 1 and key 64 sets it to 2, and both resume play in state
            // 4.
            case 10:
                game.updateCards();
                drawFramedBorder( 32, -1, 0, 3, 2 );
                if ( isKeyDown( 32 ) )
                {
                    game.phase = 1;
                    setState( 4 );
                    break;
                }
                if ( isKeyDown( 64 ) )
                {
                    game.phase = 2;
                    setState( 4 );
                }
                break;

            // The game keeps updating beneath the menu opened from state 5.
            case 11:
                game.updateCards();
                board.handleInput( deltaMs );
                board.draw();
                break;

            case 12:
                updateLanguageSelect();
                break;

            default :
                break;
        }
    }

    /**
     * Loader step 3. The header sets the language count, each font set is loaded, and font 0 of
     * each is selected once to measure its line height. A missing or negative saved language falls
     * back to 0; with a saved one the language screen is skipped and the splash starts at once.
     */
    private void loadFontsAndMenu( )
    {
        Font2.init( CMIDlet.instance );

        byte[] data = GameCanvas.readResource(new Text2("hdr"));
        menuCount = Font2.loadHeader(data);

        menuFonts     = loadFonts(menuFontFiles, new Text2("font_menu.rff"));
        Font2.setFont(menuFonts[0] );
        menuLineHeight = Font2.getLineHeight();

        smallFonts     = loadFonts( smallFontFiles, new Text2("font_small.rff"));
        Font2.setFont(smallFonts[0] );
        smallLineHeight = Font2.getLineHeight();

        try
        {
            themeSelection = Font2.readSavedLanguage(themeSelection);
            if ( themeSelection >= 0 ) { hasSave = true; }
            else { hasSave = false; themeSelection = 0; }
        }
        catch ( Exception _ex ) { themeSelection = 0; hasSave = false; }

        Font2.setLanguage(themeSelection);

        if( hasSave )
        {
            showVersion();
            setState( 2 );
        }
    }

    /**
     * Loads text bank 1 and then builds the version text from that bank's entry 167, so
     * loadVersion must come after loadTextBank.
     */
    public static void showVersion()
    {
        Font2.loadTextBank( 1 );
        loadVersion();
    }

    /**
     * Until run sets loaded, this requests loader step 3 again on every frame; after that it
     * handles the list.
     */
    private void updateLanguageSelect()
    {
        // fonts are loaded on the loader thread first
        if(!loaded)
        {
            nextPhase = 3;
            GameCanvas.setPendingScreen( 3 );
            return;
        }
        handleLanguageInput();
        drawLanguageMenu();
    }

    /**
     * Key 1 moves up and key 2 moves down, clamped to 0..menuCount-1; for example with 3
     * languages, selection 2 stays 2 on a down press. A fresh press of key 32 confirms.
     */
    private void handleLanguageInput()
    {
        if (isKeyPressed(1)) themeSelection = Math.max(0, themeSelection - 1);
        if (isKeyPressed(2)) themeSelection = Math.min(menuCount - 1, themeSelection + 1);
        if (isKeyPressed(32))
        {
            confirmLanguage();
        }
    }

    /**
     * Applies the chosen language, loads its texts and version string, then shows the splash.
     */
    private void confirmLanguage()
    {
        Font2.setLanguage(themeSelection);
        showVersion();
        setState( 2 );
    }

    /**
     * Clears the screen to black and lists the languages from one eighth of the screen height,
     * each row being the menu line height plus 2 pixels. The selected row gets a white bar drawn
     * in font color 0, and the others use color 2.
     */
    private void drawLanguageMenu()
    {
        graphics.setColor(0);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        graphics.setColor(255, 255, 255);
        setFont( FONT_MENU, 2 );
        int itemHeight = lineHeightOf( FONT_MENU ) + 2;
        int yIdx = screenHeight >> 3;
        for (int i = 0; i < menuCount; ++i)
        {
            Text2 s = Font2.getLanguageName(i, 0, tmpText );
            if (i == themeSelection)
            {
                setFont( FONT_MENU, 0 );
                graphics.fillRect(5, yIdx, screenWidth - 10, itemHeight);
            }
            else
            {
                setFont( FONT_MENU, 2 );
            }
            drawText(s, screenWidth >> 1, yIdx, 64);
            yIdx += itemHeight;
        }
        setFont( FONT_MENU, 2 );
        // Anchor 256 is the bottom bit, so "OK" sits one line height above the bottom edge, 2
        // pixels from the left.
        drawText( new Text2("OK"), 2, screenHeight, 256);
    }

    public static void drawBanner( final int x, final int y  )
    {
        layers[0].drawSprite( 0, x, y );
    }

    /**
     * Sheet 0 is a grid of 21x32 cells with suit as the column and rank as the row; rank 2 and
     * suit 1 read the cell at (21, 64).
     */
    public static void drawCard( int rank, int suit, int x, int y )
    {
        spriteSheets[0].drawAt( suit*21, rank*32, 21, 32, x, y, 0 );
    }

    public static void drawCardBack( int x, int y  )
    {
        spriteSheets[0].drawAt( 42, 416, 21, 5, x, y, 0 );
    }

    public static void drawHighlight( final int x, final int y  )
    {
        spriteSheets[0].drawAt( 63, 416, 21, 32, x, y, 0 );
    }

    /**
     * Draws the card, then the first width-2 pixels of sheet 3 over it, shifted 4 pixels left and
     * 6 up so the overlay frames the card.
     */
    public static void drawPanel( int rank, int suit, int x, int y )
    {
        final Sprite2  tiles = spriteSheets[3];
        drawCard(rank,suit,x,y);
        tiles.drawAt( 0,0, tiles.width - 2, tiles.height,x-4,y-6, 0 );
    }

    public static void drawIcon( final int x, final int y )
    {
        spriteSheets[14].drawAt( 0, 0, 21, 32, x, y, 0 );
    }

    public static void drawWideIcon( final int x, final int y  )
    {
        spriteSheets[14].drawAt( 126, 0, 42, 32, x, y, 0 );
    }

    /**
     * Slots on sheet 14 are 21 pixels wide and start at x 42: index 0 reads x 42 and index 2 reads
     * x 84.
     */
    public static void drawIconSlot(final int index, final int x, final int y )
    {
        spriteSheets[14].drawAt( 42 + index*21, 0, 21, 32, x, y, 0 );
    }

    public static void drawSmallIcon( int x, int y  )
    {
        final Sprite2  small = spriteSheets[14];
        spriteSheets[14].drawAt( 21, 0, 21, 32, x, y, 0 );
    }

    /**
     * Sprites 6 and up of layer 0 are chosen by level, so level 0 draws sprite 6.
     */
    public static void drawTileAt( int level, int x, int y )
    {
        layers[0].drawSprite( 6 + level, x, y  );
    }

    /**
     * Turns milliseconds into "h:mm:ss", or "mm:ss" when under an hour; 0 returns text 180
     * instead. For example 3723000 gives 3723 s, so 1 h, 2 min, 3 s, and "1:02:03"; 65000 gives
     * "01:05". Minutes are always padded to two digits, while hours are not padded.
     */
    public static String formatTime( int n )
    {
        if( n==0 )return getText( 180 ).toString();

        n /= 1000;
        int hr  = n / 3600;
        int nn = n % 3600;
        int min = nn / 60;
        int sec = nn % 60;

        StringBuffer out = new StringBuffer( "" );
        if ( hr > 0 )
        {
            out.append( hr );
            out.append( ":" );
        }
        if ( min < 10 )
        {
            out.append( "0" );
        }
        out.append( min );
        out.append( ":" );
        if ( sec < 10 )
        {
            out.append( "0" );
        }
        out.append( sec );
        return out.toString();
    }

    public static void drawMoney(int value)
    {
        int xpos=screenWidth-48;
        setFont( FONT_SMALL, 3 );
        // Anchor 576 is 0x240, centring the text horizontally and vertically on the point 24
        // pixels from the right edge and 8 down.
        drawText(new Text2( Integer.toString(value)+" $"),xpos+24,8,576 );
    }

    /**
     * Draws the time as minutes, a colon and seconds around x. Minutes use anchor 544 (right plus
     * vertical centre) and end at x-1, while seconds start at x+2. x starts at 40 and moves 3
     * pixels for an hour field, 2 more when hours reach 10 and 5 more at 100, for the longer
     * "h:mm". For example 754000 ms draws "12", ":", "34" at x 40.
     */
    public static void drawTimer( int n )
    {
        final Sprite2 digits = spriteSheets[4];
        int offsetX  = 0;
        int count    = 0;
        int x        = 24 + 16;
        int y        = 8 + count;
        int sec      = n / 1000;
        int hr       = sec / 3600;
        int nn       = sec % 3600;
        int min      = nn / 60;
        sec          = nn % 60;
        StringBuffer sB = new StringBuffer();
        if ( sec < 10 )
        {
            sB.append( "0" );
        }
        sB.append( sec );
        StringBuffer mB = new StringBuffer();
        if ( hr > 0 )
        {
            mB.append( hr );
            mB.append( ":" );
            if ( min < 10 )
            {
                mB.append( "0" );
            }
            mB.append( min );
            // make room for the hours
            x+=3;
            if ( hr >= 10 )
            {
                x+=2;
            }
            if ( hr >= 100 )
            {
                x+=5;
            }
        }
        else
        {
            if ( min < 10 )
            {
                mB.append( "0" );
            }
            mB.append( min );
        }
        setFont( FONT_SMALL, 3 );
        drawText(new Text2( mB.toString()),x-1,y,544 );
        drawText(new Text2( sB.toString()),x+2,y,512 );
        drawText(new Text2( ":"),x,y,512 );
    }

    public static void drawDot( int x, int y  )
    {
        spriteSheets[4].drawAt( 8,0,5,3, x, y, 0 );
    }

    public static void drawCorner()
    {
        spriteSheets[4].drawAt( 13,0,15,10,GameLoop.screenWidth-15,GameLoop.screenHeight-10, 0 );
    }

    public static void drawNumber( final int x, final int y,  int value )
    {
        drawDigit( x, y, 0, value );
    }

    public static void drawDigit( int x, int y, int scale, int level )
    {
        spriteSheets[4].drawAt( 28,0,12,10,x,y, level );
    }

    public static void drawMiniNumber( final int x, final int y, int value  )
    {
        drawMiniDigit( x, y, 0, value );
    }

    public static void drawMiniDigit( int x, int y, int scale, int level )
    {
        spriteSheets[4].drawAt( 40,0,6,10,x,y, level );
    }

    public static void drawMarker()
    {
        spriteSheets[4].drawAt( 0,0,8,5, GameLoop.screenWidth-11,GameLoop.screenHeight-8, 0 );
    }

    public static void drawColoredLine( int x1, int y1, int x2, int y2, int col )
    {
        graphics.setColor(col);
        graphics.drawLine( x1, y1, x2, y2 );
    }

    /**
     * Saves and restores the current color, so callers keep their drawing color.
     */
    public static void fillColorRect( int x, int y, int width, int height, int col, int anchor)
    {
        int prevcol = graphics.getColor();
        graphics.setColor( col );
        graphics.fillRect( x, y, width, height);
        graphics.setColor( prevcol );
    }

    /**
     * Draws a 0xE0AE34 outline whose edges stop two pixels short of each corner, with single
     * pixels cutting the corners, then fills the outline's top row, bottom row and interior with
     * colbg. For a 48x16 box the left edge runs from y+2 to y+13.
     */
    public static void drawFramedBox( int x, int y, int width, int height, int colbg, int colfont )
    {
        int col = 0xE0AE34;

        drawColoredLine( x, y + 2, x, y + height - 3,col);
        drawColoredLine( x + width - 1, y + 2, x + width - 1, y + height - 3,col);
        drawColoredLine( x + 2, y, x + width - 3, y,col);
        drawColoredLine( x + 1, y + 1, x + 1, y + 1,col);
        graphics.setColor( colbg );
        fillColorRect( x+2, y + 1, width - 4, 1, colbg, colfont);
        drawColoredLine( x + width - 2, y + 1, x + width - 2, y + 1,col);
        drawColoredLine( x + 1, y + height - 2, x + 1, y + height - 2,col);
        graphics.setColor( colbg );
        fillColorRect( x+2, y + height - 2, width - 4, 1, colbg, colfont);
        drawColoredLine( x + width - 2, y + height - 2, x + width - 2, y + height - 2,col);
        drawColoredLine( x + 2, y + height - 1, x + width - 3, y + height - 1,col);
        graphics.setColor( colbg );
        fillColorRect( 1+x, y + 2, width - 2,  height-4 , colbg, colfont);
    }

    /**
     * Same shape as drawFramedBox, but it fills through graphics directly, which leaves colbg as
     * the current color.
     */
    public static void drawFramedBoxPlain( int x, int y, int width, int height, int colbg )
    {
        int col = 0xE0AE34;
        drawColoredLine( x, y + 2, x, y + height - 3,col);
        drawColoredLine( x + width - 1, y + 2, x + width - 1, y + height - 3,col);
        drawColoredLine( x + 2, y, x + width - 3, y,col);
        drawColoredLine( x + 1, y + 1, x + 1, y + 1,col);
        graphics.setColor( colbg );
        graphics.fillRect( x+2, y + 1, width - 4, 1 );
        drawColoredLine( x + width - 2, y + 1, x + width - 2, y + 1,col);
        drawColoredLine( x + 1, y + height - 2, x + 1, y + height - 2,col);
        graphics.setColor( colbg );
        graphics.fillRect( x+2, y + height - 2, width - 4, 1 );
        drawColoredLine( x + width - 2, y + height - 2, x + width - 2, y + height - 2,col);
        drawColoredLine( x + 2, y + height - 1, x + width - 3, y + height - 1,col);
        graphics.setColor( colbg );
        graphics.fillRect( 1+x, y + 2, width - 2,  height-4 );
    }

    public static void drawFramedBorder( final int titleId, final int headerId, final int bgColor, final int fontColor, final int type )
    {
        drawDialog( titleId, headerId, bgColor, fontColor, type, true );
    }

    /**
     * True while the text overflows and lines remain below the window; for example with 20 lines,
     * an offset of 0 and 11 shown, the next offset is 11.
     */
    public static boolean canScrollDown()
    {
        return overflow && scrollOffset+scrollStep < scrollTotal;
    }

    /**
     * Moves the window down by the number of lines the last drawDialog showed.
     */
    public static void scrollDown()
    {
        scrollOffset += scrollStep;
    }

    /**
     * Shows text titleId word-wrapped in a framed box that sits just above the 16-pixel button
     * row, with an optional header line. The wrap table's first entry is the line count, and the
     * box height is the lines from scrollOffset on, plus a header line if any, plus 6 pixels.
     * Types 0 and 2 centre the text, type 1 left-aligns it in a plain black box, and types 1 and 2
     * add their own button labels.
     */
    public static void drawDialog( int titleId, int headerId, int bgColor, int fontColor, int type, boolean showLeft )
    {
        int totalLines;

        int textHeight;

        int dlgWidth = screenWidth - 8;

        setFont( FONT_SMALL,fontColor );

        Text2 titleStr = getText( titleId );

        short[] offsets = Font2.wrapText( titleStr, (short[])null, dlgWidth, (short) 10 );
        scrollTotal = offsets[ 0 ];
        totalLines  = GameLoop.lineHeightOf( FONT_SMALL );

        textHeight = ( scrollTotal - scrollOffset )*  totalLines;
        if ( headerId>=0 )
            textHeight +=  totalLines;
        textHeight += 6;

        // text does not fit on screen: clip the box and allow scrolling
        if ( (1 + scrollTotal) * totalLines + 16 > GameLoop.screenHeight )
        {
            if ( textHeight + 16 > GameLoop.screenHeight )
            {
                textHeight = GameLoop.screenHeight - 16 - 1;
            }
            overflow = true;
        }
        else
        {
            overflow = false;
            // scrollOffset returns to 0 only when text fits; while it overflows the offset is kept
            // between frames so scrolling persists.
            scrollOffset = 0;
        }

        int dlgX = 1;
        // Puts the bottom of the box one pixel above the 16-pixel button row. The box width is
        // screenWidth-2, starting at x 1.
        int dlgY = GameLoop.screenHeight - 16 - 1 - textHeight;
        if ( type == 1 )
        {
            drawFramedBoxPlain( dlgX, dlgY, dlgWidth + 6, textHeight, 0 );
        }
        else
        {
            drawFramedBox( dlgX, dlgY, dlgWidth + 6, textHeight, bgColor, 8 );
        }

        int textX = dlgX + 1 + 2;
        int textY = dlgY + 2 + 1;
        int areaHeight = textHeight - 6;
        // On the first page of overflowing text one line is held back from the text area.
        if ( overflow  && scrollOffset == 0 )
            areaHeight -= totalLines;

        // header line above the wrapped text
        if ( headerId>=0 )
        {
            setFont( FONT_SMALL, 3 );
            drawTextId( headerId, textX, textY, 0 );
            setFont( FONT_SMALL,fontColor );
            textY += totalLines;
            areaHeight -= totalLines;
        }

        int align = 512;
        if ( type == 0 || type == 2 )
            align |= 0x40;

        if ( type == 1 )
            setFont( FONT_SMALL, 2 );

        // drawWrapped returns how many lines it drew, and that count becomes the step for
        // scrollDown.
        scrollStep = drawWrapped( titleStr,1, offsets, scrollOffset, textX, textY, dlgWidth, areaHeight, align );

        // An ellipsis marks that more lines remain below the visible ones.
        if( overflow && (scrollStep+scrollOffset) < scrollTotal )
        {
            drawText( ellipsis,5, ( scrollStep+1 )*totalLines+1, 0);
        }

        switch ( type )
        {
            case 0:
                return;

            case 1:
                if ( showLeft )
                    drawDialogLine( 0, 148, bgColor, fontColor );
                drawDialogLine( 1, 149, bgColor, fontColor );
                break;

            case 2:
                drawDialogLine( 0, 144, bgColor, fontColor );
                drawDialogLine( 1, 145, bgColor, fontColor );
                break;

            default:
                break;
        }
    }

    /**
     * Draws a 48x16 framed button with text contentsId centred in it, at the bottom left for side
     * 0 and at the bottom right otherwise; an id of 0 or less draws nothing.
     */
    public static void drawDialogLine( int side, int contentsId, int bgColor, int fontColor )
    {
        if ( contentsId <= 0 )
            return;
        Text2 s = getText( contentsId );
        int xPos = 0;
        int ypos = screenHeight - 16;
        if ( side != 0 )
        {
            xPos = screenWidth - 48;
        }
        setFont( FONT_SMALL,fontColor );
        drawFramedBox( xPos, ypos, 48, 16, bgColor, 8 );
        drawText( s, xPos + 24, ypos + 8, 576 );
    }

    /**
     * Subtraction binds before >>, so x is (screenWidth - width)/2; for example 176 and 150 give
     * 13. menuTop is centred the same way and then shifted by the theme's windy offset, and state
     * 6 places its text from it.
     */
    public static void centerPlayfield(  )
    {
        final Sprite2 tiles = spriteSheets[13];
        int x = screenWidth - tiles.width >> 1;
        menuTop = screenHeight - tiles.height >> 1;
        tiles.drawAt( 0, 0, tiles.width, tiles.height, x, menuTop, 0 );
        menuTop += currentTheme().windy;
    }

    public static Text2 asText( Text2 text )
    {
        return  text ;
    }

    /**
     * Selects font i with a color index, clamped to the last loaded file; for example color 3 with
     * three menu fonts becomes 2. lineHeight follows the chosen family, and an unknown i keeps the
     * previous font but still changes fontType.
     */
    public static void setFont( int i, int color )
    {
        fontType = i;
        switch ( i )
        {
            case FONT_MENU:
                if( color >= menuFonts.length ) color = menuFonts.length-1;
                currentFont     = menuFonts[color];
                lineHeight      = menuLineHeight;
                break;

            case FONT_SMALL:
                if( color >= smallFonts.length ) color = smallFonts.length-1;
                currentFont     = smallFonts[color];
                lineHeight      = smallLineHeight;
                break;

            default:
                break;
        }

        Font2.setFont( currentFont );
    }

    public static int lineHeightOf( int fontType )
    {
        switch ( fontType )
        {
            case FONT_MENU:
                return menuLineHeight;
            case FONT_SMALL:
                return smallLineHeight;
            default:
                return 0;
        }
    }

    // anchor bits: 0x40 centre, 0x20 right, 0x100 bottom, 0x200 vertical centre
    public static void drawText( Text2 text, int x, int y, int anchor )
    {
        // Centring subtracts half the width, while right alignment subtracts width-1 so the last
        // pixel lands on x. For example a width of 40 at x 88 with 0x40 starts at 68. Vertical
        // centring moves up half a line and then down one pixel.
        int lineWidth = Font2.stringWidth( text );

        if ( anchor != 0 )
        {
            if ( (anchor & 0x40) != 0 )
                x -= lineWidth>>1;
            else if ( (anchor & 0x20) != 0 )
                x -= lineWidth - 1;

            if ( (anchor & 0x100) != 0 )
                y -= lineHeight;
            else if ( (anchor & 0x200) != 0 )
            {
                y -= lineHeight>>1;
                y += 1;
            }
        }

        textLeft = x ;
        textRight = x + lineWidth ;

        // After anchoring, the text is drawn with Graphics.TOP|LEFT (20), shifted down by the
        // font's baseline offset.
        Font2.drawText(text,x, y+Font2.getBaselineOffset(), 20 );
    }

    /**
     * Id 167 returns the text built by loadVersion, which stays null until showVersion has run;
     * all other ids come from Font2.
     */
    public static Text2 getText( final int id )
    {
        if (id == 167) {
            return versionText;
        }
        return Font2.getText(id,null);
    }

    /**
     * Builds a new Text2 from the upper-cased characters of the text, so the stored text is left
     * as it is.
     */
    public static Text2 getUpperText( final int id )
    {
        char[] chars = Font2.getText(id, null).toString().toUpperCase().toCharArray();
        return new Text2( chars, 0, chars.length );
    }

    public static void drawTextId( int id, int x, int y, int anchor )
    {
        drawText( getText( id ), x, y, anchor );
    }

    public static void drawTextNoop(Text2 text, int left, int y, final int anchor )
    {
    }

    /**
     * Draws up to h/lineHeight lines of the wrap table, starting at line start, where line i spans
     * characters lines[i+1] to lines[i+2]. The count is cut to the lines remaining: with h 50,
     * 12-pixel lines and 10 lines from start 8, the limit of 4 drops to 2. Bits 0x200 and 0x100
     * move the block down to the middle or bottom of h, and bits 0x40 and 0x20 align each line
     * within w. It returns the number of lines drawn.
     */
    public static int drawWrapped( Text2 text,int flags, short[] lines, int start, int xpos, int ypos, int w, int h, int alignment )
    {
        int lineToDraw;
        if ( lines == null )
        {
            lines = Font2.wrapText( text, null, w, (short) 10 );
        }

        short numLines  = lines[0];
        int lines_h   = h / lineHeight;
        lineToDraw    = (start+lines_h<= numLines) ? lines_h : numLines - start;
        if ( ( alignment & 0x200 ) != 0 )
        {
            // + binds before >>, so this adds (h - lineToDraw*lineHeight) >> 1, half of the unused
            // height.
            ypos += h  - ( ( lineToDraw  ) * lineHeight )>> 1;
        }
        else if ( (alignment & 0x100) != 0 )
        {
            ypos += h  - ( lineToDraw  ) * lineHeight;
        }
        int y = ypos + Font2.getBaselineOffset();
        int lineWidth;
        int draw_x;
        short offset = 0;
        int len    = 0;
        int line = start;
        for (  ; line < start+lineToDraw; line++ )
        {
            offset  = lines[line+1];
            len     = lines[line+2] - lines[line+1];

            lineWidth = 0;
            draw_x  = xpos;

            lineWidth=Font2.substringWidth(text, offset, len );

            if ( ( alignment & 0x40 ) != 0 )
            {
                draw_x += ( w - ( lineWidth ) )>>1;
            }
            else if ( ( alignment & 0x20 ) != 0 )
            {
                draw_x += ( w - lineWidth );
            }
            Font2.drawSubstring( text, offset, len, draw_x, y, 20 );
            y += lineHeight;
        }
        return lineToDraw;
    }

    public static int lookupSymbol( Text2 text, int kind )
    {
        return settings.lookup( text, kind );
    }

    /**
     * Replaces the current game with a new one of type index. Without cont the saved variant,
     * subVariant and bonus are restored; with cont the defaults 0, 0 and 1 are used and
     * tutorialFlag records whether the call came from state 9. The saved level is then cleared and
     * play starts in state 4.
     */
    public static void startGame( int index, boolean cont )
    {
        game = null;
        board.pushMenu( -1 );
        game = new Solitaire( index );
        if ( !cont )
        {
            game.variant = savedVariant;
            game.subVariant = savedSubVariant;
            game.bonus = savedBonus;
        }
        else
        {
            game.variant = 0;
            game.subVariant = 0;
            game.bonus = 1;
            tutorialFlag = state == 9;
        }
        game.startGame( cont );
        clearSavedLevel();
        checkPhase1( currentTheme().musicId );
        setState( 4 );
    }

    /**
     * Builds the game from savedLevel before clearSavedLevel resets it to -1, so these steps must
     * stay in this order.
     */
    public static void startSavedGame( )
    {
        game = null;
        board.pushMenu( -1 );
        game = new Solitaire( savedLevel );
        game.restartGame();
        clearSavedLevel();
        checkPhase1( currentTheme().musicId );
        setState( 4 );
    }

    public static void clearSavedLevel()
    {
        GameLoop.savedLevel = -1;
    }

    public static boolean isGameRunning()
    {
        return game!=null && !game.won && !game.hasMessages();
    }

    /**
     * Zeroes counts and progress for all 12 types but leaves collected untouched.
     */
    public static void resetCounters( )
    {
        for ( int i = 0; i < 12; i++ )
        {
            GameLoop.counts[i] = 0;
            GameLoop.progress[i] = 0;
        }
    }

    /**
     * Reads themes.game as a series of THEME blocks, each giving an id followed by data that
     * ThemeConfig.parse reads. startTheme is capped at themeTotal, and that value makes applyTheme
     * choose a theme at random.
     */
    public static void loadThemes(  )
    {
        TokenReader reader = new TokenReader();
        reader.setSource( new Text2("themes.game") );
        themeTotal=0;

        while ( !reader.isAtEnd())
        {
            reader.skipSpace();

            if ( reader.expect(new Text2("THEME")) )
            {
                int id = reader.readInt();
                ThemeConfig theme = new ThemeConfig(id);
                theme.parse( reader );

                themes[themeTotal++] = theme;
            }
        }
        if ( startTheme  > themeTotal ) startTheme = themeTotal;

        // one menu entry per theme plus a closing entry
        board.menuItems[ 21 ] = new int[themeTotal+1];
        for ( int i = 0; i < themeTotal; ++i )
        {
            board.menuItems[ 21 ][i] = 135;
        }
        board.menuItems[ 21 ][themeTotal] = 136;

        scheduleTheme( true, false );
    }

    /**
     * On the loader thread the theme is applied at once. Otherwise both flags are stored on the
     * instance and loader step 2 is requested, which applies them after any suspension.
     */
    public static void scheduleTheme( boolean force, boolean firstTime )
    {
        if ( GameCanvas.isLoaderThread() )
        {
            applyTheme( force, firstTime );
        }
        else
        {
            instance.restoreHooksPending = force;
            instance.gameOverPending = firstTime;
            nextPhase = 2;
            GameCanvas.setPendingScreen( 2 );
        }
    }

    /**
     * Unless firstTime is set, startTheme is used when it names a loaded theme; otherwise a random
     * theme is picked that differs from the previous one. For example with 4 themes, an old theme
     * 3 and a random draw of 3, the result is (3+1)%4 = 0. The theme then reloads its images,
     * given the new index, the old index and force.
     */
    public static void applyTheme( boolean force, boolean firstTime )
    {
        final int old = currentTheme;
        if ( !firstTime )
        {
            currentTheme =(startTheme < themeTotal) ? startTheme : GameCanvas.randomRange( 0, themeTotal - 1 );
            if ( startTheme == themeTotal&&currentTheme==old )
                { currentTheme = ++currentTheme % themeTotal; }
        }
        themes[currentTheme].reloadImages( currentTheme,old,force   );
    }

    public static ThemeConfig currentTheme(  )
    {
        return themes[currentTheme];
    }

    /**
     * Builds the version text by putting the MIDlet-Version attribute, or "1.0.0" when it is
     * absent, in place of the first '~' in text 167. For example "Version ~" with "2.1" gives
     * "Version 2.1".
     */
    public static void loadVersion()
    {
        Text2 fmt = Font2.getText(167, null);
        String version = ((MIDlet)GameLoop.midlet).getAppProperty("MIDlet-Version");
        if ( version == null )
        {
            version = "1.0.0";
        }

        // replace the '~' placeholder of the text with the version
        versionText = new Text2(fmt.length() + version.length(), 0);
        int split = fmt.indexOf(new Text2("~"), 0);

        versionText.append(fmt.substring(0, split));
        versionText.append(version);
        versionText.append(fmt.substring( split+1, fmt.length() ));
    }
}
