/*
 * Reads a sprite set from the stream that GameCanvas has open and draws its sprites. load must run
 * while that stream is positioned at the set's data. It reads three byte-counted tables in order:
 * four shorts per frame, a list of packed int draw commands per sprite, and the parts entries.
 */
package unnamed;

// a sprite set is a set of sprites using the same sheet.
public class SpriteSet {
    public int[] frameData;
    public int[][] drawCommands;
    public MenuState[] parts;
    public int sheetIndex;

    public void load(int newSheetIndex) {
        this.sheetIndex = newSheetIndex;

        byte nFrames = GameCanvas.readByte();
        // Frames are stored flat, four values each, so frame i starts at i << 2; frame 3 fills
        // entries 12 to 15.
        frameData = new int[nFrames << 2];
        for (int i = 0; i < nFrames; i++) {
            frameData[i << 2] = GameCanvas.readShort();
            frameData[(i << 2) + 1] = GameCanvas.readShort();
            frameData[(i << 2) + 2] = GameCanvas.readShort();
            frameData[(i << 2) + 3] = GameCanvas.readShort();
        }

        byte nSprites = GameCanvas.readByte();
        drawCommands = new int[nSprites][];
        for (int i = 0; i < nSprites; i++) {
            byte len = GameCanvas.readByte();
            drawCommands[i] = new int[len];
            for (int j = 0; j < len; j++)
                drawCommands[i][j] = GameCanvas.readInt();
        }

        byte nModes = GameCanvas.readByte();
        parts = new MenuState[nModes];
        for (int i = 0; i < nModes; i++) {
            MenuState mode = new MenuState();
            mode.enabled = (GameCanvas.readByte() == 1);
            mode.kind = GameCanvas.readByte();
            mode.values = new int[mode.kind];
            for (int j = 0; j < mode.kind; j++)
                mode.values[j] = GameCanvas.readInt();
            parts[i] = mode;
        }
    }

    public void drawSprite(int index, int x, int y) {
        // Any exception, such as an out-of-range index, silently stops drawing this sprite.
        try {
            int[] sprite = drawCommands[index];
            int j = sprite.length;

            // Commands run from last to first, so earlier list entries are painted on top.
            for (int i = j - 1; i >= 0; i--) {
                int current = sprite[i];
                // A command packs the frame in its top byte, flags next, then signed X and Y
                // offsets. For example, 0x0201FEFF draws frame 2 with flags 1 at x-2, y-1.
                int part = (current >> 24) & 0xFF;
                int flags = (current >> 16) & 0xFF;

                int offX = x + (byte) (current >> 8);
                int offY = y + (byte) current;

                int off = (part << 2);

                GameLoop.spriteSheets[sheetIndex].drawAt(frameData[off], frameData[off + 1], frameData[off + 2], frameData[off + 3],
                        offX, offY,
                        flags);
            }
        } catch (Exception ex) {
        }
    }
}
