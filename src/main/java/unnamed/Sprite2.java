/*
 * Draws a graphic in one of two forms: a plain Image, or a command list in which commandIndex[set]
 * holds offsets into the commands byte array and each entry starts with a tag byte. drawAt skips
 * sprites lying entirely off screen, clips to the target rectangle and then restores the clip.
 * paintCommands decodes and runs one command set and restores the drawing colour when it finishes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Sprite2
{
	public byte[] commands;
	public int[][] commandIndex;
	public int width, height;
	public String imageName;

	public Image image;

	public Sprite2() {}

	public void paint()
	{
		if (null != commandIndex)
			paintCommands(0, 0, 0);
		else
			GameLoop.graphics.drawImage(image, 0, 0, Graphics.LEFT | Graphics.TOP);
	}

	public void drawAt(int clipMinX, int clipMinY, int clipWidth, int clipHeight, int screenX, int screenY, int isRaised)
	{
		if (screenX + clipWidth <= 0 || screenY + clipHeight <= 0 ||
			screenX >= GameLoop.screenWidth || screenY >= GameLoop.screenHeight)
			return;

		if (null != commandIndex)
		{
			int savedClipX = GameLoop.graphics.getClipX();
			int savedClipY = GameLoop.graphics.getClipY();
			int savedClipWidth = GameLoop.graphics.getClipWidth();
			int savedClipHeight = GameLoop.graphics.getClipHeight();
			GameLoop.graphics.setClip(screenX, screenY, clipWidth, clipHeight);
			paintCommands(0, screenX, screenY);
			GameLoop.graphics.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
		}
		else
		{
			try
			{
				GameLoop.graphics.setClip(screenX, screenY, clipWidth, clipHeight);
				// A raised sprite is drawn 10 pixels higher inside the same clip.
				if (isRaised != 0)
					GameLoop.graphics.drawImage(image, screenX - clipMinX, screenY - clipMinY - 10, Graphics.LEFT | Graphics.TOP);
				else
					GameLoop.graphics.drawImage(image, screenX - clipMinX, screenY - clipMinY, Graphics.LEFT | Graphics.TOP);
				// The clip is reset to the full screen, not to its earlier value.
				GameLoop.graphics.setClip(0, 0, GameLoop.screenWidth, GameLoop.screenHeight);
			}
			catch (Exception ez)
			{
			}
		}
	}

	public void paintCommands(int commandSet, int offsetX, int offsetY)
	{
		int color = GameLoop.graphics.getColor();
		int[] commandsList = commandIndex[commandSet];
		int x2 = 0, y2 = 0;
		int repW = 0, repH = 0;
		int repCols = 1;
		int repRows = 1;

		int translateX = 0;
		int translateY = 0;

		for (int commandIndex = 0; commandIndex < commandsList.length; commandIndex++)
		{
			int pos = commandsList[commandIndex];
			byte tag = commands[pos++];

			// Every command starts from zeroed arguments and a 1 by 1 repeat, so tag 2 draws a
			// single tile.
			x2 = y2 = repW = repH = 0;
			repRows = repCols = 1;

			// Read the arguments; the commands share trailing argument fields
			switch (tag)
			{
				case 0:
				{
					int value = commands[pos] & 0xff;
					break;
				}
				// Cases fall through: tag 1 reads rows and columns, tags 1 to 4 then read width
				// and height, and tags 1 to 6 read x2 and y2. Each 16-bit value is big-endian with
				// a signed high byte, e.g. bytes 0xFF 0xF6 give -256 | 0xF6 = -10.
				case 1:
					repRows = commands[pos++] & 0xff;
					repCols = commands[pos++] & 0xff;
				case 2:
				case 3:
				case 4:
					repW = commands[pos++] << 8 | commands[pos++] & 0xff;
					repH = commands[pos++] << 8 | commands[pos++] & 0xff;
				case 5:
				case 6:
					x2 = commands[pos++] << 8 | commands[pos++] & 0xff;
					y2 = commands[pos++] << 8 | commands[pos++] & 0xff;
					break;
				default:
					break;
			}

			// gx and gy are computed before the switch, so a translate only affects the commands
			// after it.
			int gx = offsetX + translateX;
			int gy = offsetY + translateY;

			switch (tag)
			{
				case 1:
				case 2:
					// tiled image part
					int cy = gy;
					int startX = gx;

					// Each tile is clipped to a repW by repH cell, and the image is shifted so
					// that source point (x2, y2) lands at the cell's corner.
					for (int r = 0; r < repRows; r++, cy += repH)
					{
						for (int c = 0, cx = startX; c < repCols; c++, cx += repW)
						{
							try
							{
								GameLoop.graphics.setClip(cx, cy, repW, repH);
								GameLoop.graphics.drawImage(image, cx - x2, cy - y2, 0);
								GameLoop.graphics.setClip(0, 0, GameLoop.screenWidth, GameLoop.screenHeight);
							}
							catch (Exception ez) { }
						}
					}
					break;
				case 5:
					// translate
					translateX = x2;
					translateY = y2;
					break;
				case 6:
					// set color
					GameLoop.graphics.setColor(x2 << 16 | y2 & 0xffff);
					break;

				case 3:
					// The outline is one pixel smaller than the fill, so drawRoundRect covers the
					// same area that fillRoundRect would.
					GameLoop.graphics.drawRoundRect(gx, gy, x2 - 1, y2 - 1, repW, repH);
					break;
				case 4:
					GameLoop.graphics.fillRoundRect(gx, gy, x2, y2, repW, repH);
					break;

				default:
					break;
			}
		}

		GameLoop.graphics.setColor(color);
	}
}
