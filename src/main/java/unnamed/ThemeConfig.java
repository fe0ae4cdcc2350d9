/*
 * Holds one theme's settings parsed from layout text: an RGB colour, wind and win-font values,
 * music, win and lose sound ids, and up to ten pairs of identifier and image path. reloadImages
 * uses those pairs to replace entries in GameLoop.spriteSheets and redraws the game. It can then
 * wait for the canvas to resume before calling checkPhase1 with musicId.
 */
package unnamed;

public class ThemeConfig
{
	public int[] ids = new int[10];
	public Text2[] paths = new Text2[10];
	public int count = 0;

	public int colorRed, colorGreen, colorBlue;
	public int windy;
	public int winFontColor;
	public int musicId, winId, loseId;
	public int levelNo;
	public Text2 themeName;

	public ThemeConfig(int levelNo)
	{
		this.levelNo = levelNo;
	}

	public Text2 resolveName()
	{
		return resolveColorName(themeName);
	}

	/**
	 * Matches six fixed theme names regardless of case and returns the matching GameLoop text; any
	 * other name comes back unchanged.
	 */
	private Text2 resolveColorName(Text2 name)
	{
		String lower = name.toString().toLowerCase();
		if (lower.equals("crimson")) return GameLoop.getText(174);
		if (lower.equals("emerald")) return GameLoop.getText(175);
		if (lower.equals("ocean")) return GameLoop.getText(176);
		if (lower.equals("nile")) return GameLoop.getText(177);
		if (lower.equals("hollywood")) return GameLoop.getText(178);
		if (lower.equals("beach city")) return GameLoop.getText(179);
		return name;
	}

	public void parse(TokenReader r)
	{
		themeName = GameLoop.asText(r.readString());

		r.expectToken(new Text2("{"), true);
		r.expectToken(new Text2("COLOR"), true);
		colorRed = r.readInt();
		colorGreen = r.readInt();
		colorBlue = r.readInt();
		r.expectToken(new Text2("WINDY"), true);
		windy = r.readInt();
		r.expectToken(new Text2("WINFONTCOLOR"), true);
		winFontColor = r.readInt();
		r.expectToken(new Text2("MUSIC"), true);
		musicId = GameLoop.lookupSymbol(r.readIdentifier(), 10);
		r.expectToken(new Text2("WIN"), true);
		winId = GameLoop.lookupSymbol(r.readIdentifier(), 10);
		r.expectToken(new Text2("LOSE"), true);
		loseId = GameLoop.lookupSymbol(r.readIdentifier(), 10);

		// Entries are an identifier followed by a quoted path, read until a closing brace; the
		// arrays hold at most 10 entries.
		while (!r.expect(new Text2("}")))
		{
			Text2 name = r.readIdentifier();
			Text2 path = r.readString();
			ids[count] = GameLoop.lookupSymbol(name, 9);
			paths[count] = GameLoop.asText(path);
			count++;
		}
	}

	public void unloadImages()
	{
		for (int i = 0; i < count; i++)
		{
			int spriteIndex = ids[i];
			GameLoop.spriteSheets[spriteIndex] = null;
		}
		System.gc();
	}

	public void reloadImages(int direction, int jumpIndex, boolean fromHistory)
	{
		// All sheets are released and collected before loading, so old and new images are not held
		// at the same time.
		for (int i = 0; i < count; i++)
		{
			int spriteIndex = ids[i];
			GameLoop.spriteSheets[spriteIndex] = null;
		}
		System.gc();

		for (int i = 0; i < count; i++)
		{
			int spriteIndex = ids[i];
			Sprite2 sprite = null;

			// Id 6 is left null instead of being loaded.
			if (spriteIndex != 6)
				sprite = GameCanvas.loadTileSheet(paths[i].toString());
			GameLoop.spriteSheets[spriteIndex] = sprite;
		}
		if (GameLoop.game != null)
			GameLoop.game.render();

		// A jumpIndex of -1 stops after the redraw; otherwise this polls every 100 ms until
		// GameCanvas.suspended clears.
		if (jumpIndex == -1) return;

		while (GameCanvas.suspended)
		{
			try { Thread.sleep(100); } catch (Exception ez) {}
		}

		if (fromHistory)
			GameLoop.checkPhase1(musicId);
	}
}
