/*
 * Static helpers for GUI drawing through the fixed-function pipeline: a format-code colour lookup,
 * nine-slice box drawing, item-slot decorations (a durability bar and a count of matching
 * inventory items) and colour-code stripping. Every bordered-box method ends in drawNineSlice,
 * which splits the target rectangle into corners, edges and a tiled centre and emits each piece
 * through drawTexturedQuad. Only the texture overloads bind a texture first, so drawBorderedBox
 * and drawNineSlice draw with whatever is currently bound. Decorations draw through
 * drawColoredRect and use countItem on the client player's inventory.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class GuiRenderUtils {
	private static int[] colorTable = {0, 170, 43520, 43690, 11141120, 11141290, 16755200, 11184810, 5592405, 5592575,
			5635925, 5636095, 16733525, 16733695, 16777045, 16777215, 0, 42, 10752, 10794, 2752512, 2752554, 2763264,
			2763306, 1381653, 1381695, 1392405, 1392447, 4134165, 4134207, 4144917, 4144959};

	// вторая половина таблицы — затемнённые цвета (тень)
	public static int colorFromHex(char code, boolean normal) {
		// indexOf is case-sensitive, so only lowercase 0-9 and a-f find an entry; with normal
		// false the index is shifted by 16 into the second half of the table.
		return colorTable[normal ? "0123456789abcdef".indexOf(code) : "0123456789abcdef".indexOf(code) + 16];
	}

	public static void drawBorderedBox(int x, int y, int u, int v, int w, int h, int texW, int texH, int border,
			float z) {
		// Passes the same border width for all four sides.
		drawNineSlice(x, y, u, v, w, h, texW, texH, border, border, border, border, z);
	}

	public static void drawBorderedBoxWithTexture(ResourceLocation texture, int x, int y, int u, int v, int w, int h,
			int texW, int texH, int border, float z) {
		drawBorderedBoxWithTexture(texture, x, y, u, v, w, h, texW, texH, border, border, border, border, z);
	}

	public static void drawBorderedBoxWithTexture(ResourceLocation texture, int x, int y, int u, int v, int w, int h,
			int texW, int texH, int top, int bottom, int left, int right, float z) {
		// Binds the texture so the nine-slice below samples it; the other box methods leave the
		// binding to the caller.
		GameClient.getInstance().getTextureManager().bindTexture(texture);
		drawNineSlice(x, y, u, v, w, h, texW, texH, top, bottom, left, right, z);
	}

	public static void drawNineSlice(int x, int y, int u, int v, int w, int h, int texW, int texH, int top,
			int bottom, int left, int right, float z) {
		// Сброс цвета
		GL11.glColor4f(1F, 1F, 1F, 1F);

		// Применяем режим смешения для работы с альфа каналом прозрачности текстуры
		GL11.glEnable(GL11.GL_BLEND);
		BlendState.setBlendFunc(770, 771, 1, 0);
		GL11.glBlendFunc(770, 771);

		// This centre region of the source is tiled rather than stretched; a zero vw or vh makes
		// the integer division below throw ArithmeticException.
		int vw = texW - left - right; // внутреняя ширина текстуры
		int vh = texH - top - bottom; // внутреняя высота текстуры

		int iiw = w - left - right; // внутреняя реальная ширина текстуры
		int iih = h - top - bottom; // внутреняя реальная высота текстуры

		// Example: texW 20 with 4-pixel left and right borders gives vw 12; a box w 50 gives iiw
		// 42, so nx is 3 full tiles and rx is 6, and the loops add a fourth, 6-pixel-wide tile.
		int nx = iiw / vw; // количество текстур по ширине на всю ширину
		int rx = iiw % vw; // остаток по оси X который не вмещается в текстуру

		int ny = iih / vh; // количество текстур по высоте на всю высоту
		int ry = iih % vh; // остаток по оси Y который не вмещается в текстуру

		drawTexturedQuad(x, y, u, v, left, top, z);// лево верх
		// Right-hand pieces sit at x + w - right on screen and read from u + texW - right in the
		// texture; the bottom pieces use h and texH the same way.
		drawTexturedQuad(x + left + iiw, y, u + left + vw, v, right, top, z);// право верх
		drawTexturedQuad(x, y + top + iih, u, v + top + vh, left, bottom, z);// лево низ
		drawTexturedQuad(x + left + iiw, y + top + iih, u + left + vw, v + top + vh, right,
				bottom, z);// право низ

		// One extra column is added when a remainder exists; the column with i == nx is that
		// partial one and gets width rx. Each column draws its top edge, bottom edge and the whole
		// centre column.
		for (int i = 0; i < (nx + (rx > 0 ? 1 : 0)); i++) {
			drawTexturedQuad(x + left + (i * vw), y, u + left, v, (i == nx ? rx : vw), top, z);// верх середина

			drawTexturedQuad(x + left + (i * vw), y + top + iih, u + left, v + top + vh, (i == nx ? rx : vw),
					bottom, z);// низ середина

			for (int j = 0; j < (ny + (ry > 0 ? 1 : 0)); j++) {
				drawTexturedQuad(x + left + (i * vw), y + top + (j * vh), u + left, v + top,
						(i == nx ? rx : vw), (j == ny ? ry : vh), z);// центр
			}
		}

		// Left and right edges are tiled vertically the same way, the last row being ry pixels
		// tall when ry > 0.
		for (int j = 0; j < (ny + (ry > 0 ? 1 : 0)); j++) {
			drawTexturedQuad(x, y + top + (j * vh), u, v + top, left, (j == ny ? ry : vh), z);// лево

			drawTexturedQuad(x + left + iiw, y + top + (j * vh), u + left + vw, v + top, right,
					(j == ny ? ry : vh), z); // право
		}
	}

	public static void drawTexturedQuad(int x, int y, int u, int v, int w, int h, float z) {
		// Texture coordinates are pixel offsets multiplied by this scale, so u 128 maps to 0.5.
		float uScale = 0.00390625F;
		float vScale = 0.00390625F;
		Tessellator tessellator = Tessellator.instance;
		// Each call draws one quad as its own batch, with vertices bottom-left, bottom-right,
		// top-right, top-left.
		tessellator.startDrawingQuads();
		tessellator.addVertexWithUV((double) (x + 0), (double) (y + h), (double) z, (double) ((float) (u + 0) * uScale),
				(double) ((float) (v + h) * vScale));
		tessellator.addVertexWithUV((double) (x + w), (double) (y + h), (double) z, (double) ((float) (u + w) * uScale),
				(double) ((float) (v + h) * vScale));
		tessellator.addVertexWithUV((double) (x + w), (double) (y + 0), (double) z, (double) ((float) (u + w) * uScale),
				(double) ((float) (v + 0) * vScale));
		tessellator.addVertexWithUV((double) (x + 0), (double) (y + 0), (double) z, (double) ((float) (u + 0) * uScale),
				(double) ((float) (v + 0) * vScale));
		tessellator.draw();
	}

	public static void drawItemDecorations(FontRenderer fontRenderer, ItemStack stack,
			int x, int y) {
		drawItemDecorations(fontRenderer, stack, x, y, true, true);
	}

	public static void drawItemDecorations(FontRenderer fontRenderer, ItemStack stack,
			int x, int y, boolean damage, boolean count) {
		if (stack != null) {
			if (damage || count) {
				if (stack.isDamageable() && damage) {
					// Bar length out of 13 pixels and a 0 to 255 colour level, both proportional
					// to remaining durability; e.g. 50 damage of 100 gives health round(6.5) = 7
					// and numSegments round(127.5) = 128.
					int health = (int) Math.round(13D - stack.getDamageValue() * 13D / stack.getMaxDamage());
					int numSegments = (int) Math.round(255D - stack.getDamageValue() * 255D / stack.getMaxDamage());
					// Lighting, depth test and texturing are off so the flat rectangles draw over
					// the item icon; they are re-enabled and the colour reset afterwards.
					GL11.glDisable(GL11.GL_LIGHTING);
					GL11.glDisable(GL11.GL_DEPTH_TEST);
					GL11.glDisable(GL11.GL_TEXTURE_2D);
					Tessellator tessellator = Tessellator.instance;
					// Shift binds looser than subtraction, so red is 255 - numSegments and green
					// is numSegments: an undamaged item gives pure green. At numSegments 128 this
					// is red 127, green 128.
					int color = 255 - numSegments << 16 | numSegments << 8;
					int color2 = (255 - numSegments) / 4 << 16 | 16128;
					// Drawn back to front: a 13 by 2 black backing, a 12 by 1 darker track, then
					// the health-long bar on top.
					GuiRenderUtils.drawColoredRect(tessellator, x + 2, y + 13, 13, 2, 0);
					GuiRenderUtils.drawColoredRect(tessellator, x + 2, y + 13, 12, 1, color2);
					GuiRenderUtils.drawColoredRect(tessellator, x + 2, y + 13, health, 1, color);
					GL11.glEnable(GL11.GL_TEXTURE_2D);
					GL11.glEnable(GL11.GL_LIGHTING);
					GL11.glEnable(GL11.GL_DEPTH_TEST);
					GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
				}

				if (count) {
					int total = 0;
					// A stack of more than one shows how many of that item and damage value the
					// player holds in total; a single ranged weapon instead shows its ammunition
					// count across all damage values.
					if (stack.getCount() > 1) {
						total = GuiRenderUtils.countItem(GameClient.getInstance().player,
								stack.getItem(), stack.getDamageValue());
					} else if (stack.getItem().equals(Items.rangedWeapon)) {
						total = GuiRenderUtils.countItem(GameClient.getInstance().player,
								Items.ammunition);
					}

					// Totals of 0 or 1 draw nothing.
					if (total > 1) {
						String text = "" + total;
						GL11.glDisable(GL11.GL_LIGHTING);
						GL11.glDisable(GL11.GL_DEPTH_TEST);
						// Right-aligned so the text ends 17 pixels right of x, drawn at y + 9.
						fontRenderer.drawString(text, (float) (x + 19 - 2 - fontRenderer.getStringWidth(text)),
								(float) (y + 6 + 3), 16777215);
						GL11.glEnable(GL11.GL_LIGHTING);
						GL11.glEnable(GL11.GL_DEPTH_TEST);
					}
				}
			}
		}
	}

	public static void drawColoredRect(Tessellator tessellator, int x, int y, int w, int h, int color) {
		tessellator.startDrawingQuads();
		// Colour is opaque RGB, and the quad is placed at z 0.
		tessellator.setColorOpaqueInt(color);
		tessellator.addVertex((double) (x + 0), (double) (y + 0), 0.0D);
		tessellator.addVertex((double) (x + 0), (double) (y + h), 0.0D);
		tessellator.addVertex((double) (x + w), (double) (y + h), 0.0D);
		tessellator.addVertex((double) (x + w), (double) (y + 0), 0.0D);
		tessellator.draw();
	}

	public static int countItem(EntityPlayer player, Item item) {
		return countItem(player, item, -1);
	}

	/**
	 * Sums stack sizes of every non-null inventory slot holding the item; metadata -1 matches any
	 * damage value, otherwise only that damage value counts.
	 */
	public static int countItem(EntityPlayer player, Item item, int metadata) {
		int count = 0;
		for (int i = 0; i < player.inventory.items.length; ++i) {
			if (player.inventory.items[i] != null && item.equals(player.inventory.items[i].getItem())
					&& (metadata == -1 || player.inventory.items[i].getDamageValue() == metadata)) {
				count += player.inventory.items[i].count;
			}
		}
		return count;
	}

	public static String stripColorCodes(String text) {
		// Case-insensitive: removes the section sign with the one code character after it, so §aHi
		// and §AHi both become Hi; a section sign before any other character is kept.
		return text.replaceAll("(?i)\u00a7[0-9a-fklmnor]", "");
	}
}
