/*
 * Draws a loading screen (tiled background, centred title, stage text and an optional progress
 * bar) and presents it. showTitle and showForcedTitle store the title and set the forced flag.
 * showStage stores the stage text and forces an immediate redraw through setProgress. setProgress
 * draws into the framebuffer at most once per 100 ms. While the game is not ready, every method
 * except flush throws FatalError unless the last title call was the forced one.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ProgressScreen implements ProgressListener
{
	private GameClient game;
	private MapScaler layout;
	private String message;
	private String text;
	/**
	 * Offscreen target that every redraw renders into; it is only copied to the screen when FBOs
	 * are enabled.
	 */
	private Framebuffer framebuffer;
	/**
	 * Time of the last redraw, used by setProgress to throttle to one redraw per 100 ms.
	 */
	private long lastUpdate;
	/**
	 * Set by the most recent title call; when true, calls made before the game is ready are
	 * silently ignored instead of failing.
	 */
	private boolean forced;
	
	public ProgressScreen(GameClient game)
	{
		this.text = "";
		this.message = "";
		this.lastUpdate = GameClient.getTime();
		this.game = game;
		this.layout = new MapScaler(game, game.displayWidth, game.displayHeight);
		
		(this.framebuffer = new Framebuffer(game.displayWidth, game.displayHeight, false)).setFramebufferFilter(GL11.GL_NEAREST);
	}
	
	@Override
	public void showTitle(String message)
	{
		forced = false;
		
		this.renderMessage(message);
	}
	
	@Override
	public void showForcedTitle(String message)
	{
		forced = true;
		
		this.renderMessage(message);
	}
	
	@Override
	public void flush()
	{
	}
	
	public void renderMessage(String message)
	{
		this.message = message;
		
		// Before the game is ready, the title is still stored for a later redraw. No GL call is
		// made, and a non-forced call fails.
		if(!game.ready)
		{
			if(!forced)
			{
				throw new FatalError();
			}
		}
		else
		{
			GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			
			if(BlendState.isFboEnabled())
			{
				int levels = layout.getLevels();
				
				// With FBOs, the projection spans the layout size scaled by levels, matching the
				// size framebufferRender later uses.
				GL11.glOrtho(0.0, layout.getWidth() * levels, layout.getHeight() * levels, 0, 100, 300);
			}
			else
			{
				// This local shadows the field, so the projection uses a fresh layout built from
				// the current display size.
				MapScaler layout = new MapScaler(game, game.displayWidth, game.displayHeight);
				
				GL11.glOrtho(0.0, layout.getCellWidth(), layout.getCellHeight(), 0, 100, 300);
			}
			
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			GL11.glTranslatef(0, 0, -200);
		}
	}
	
	@Override
	public void showStage(String text)
	{
		if(!game.ready)
		{
			if(!forced)
			{
				throw new FatalError();
			}
		}
		else
		{
			// Zeroing the timestamp makes the 100 ms check in setProgress pass, provided the clock
			// reads at least 100. The drawn level of -1 shows the new text without a bar.
			lastUpdate = 0;
			this.text = text;
			
			this.setProgress(-1);
			
			// Zeroing again after the redraw means the next setProgress call also redraws
			// immediately instead of waiting 100 ms.
			lastUpdate = 0;
		}
	}
	
	/**
	 * Redraws the screen at most every 100 ms; a negative level hides the
	 * progress bar.
	 */
	@Override
	public void setProgress(int level)
	{
		if(!game.ready)
		{
			if(!forced)
			{
				throw new FatalError();
			}
		}
		else
		{
			long now = GameClient.getTime();
			
			// Throttle example: with lastUpdate 1000, a call at 1050 draws nothing and a call at
			// 1100 redraws.
			if(now - lastUpdate >= 100)
			{
				lastUpdate = now;
				
				// The layout is rebuilt on every redraw, so the screen follows changes in display
				// size.
				MapScaler layout = new MapScaler(game, game.displayWidth, game.displayHeight);
				
				int levels = layout.getLevels();
				int widthi = layout.getWidth();
				int heighti = layout.getHeight();
				
				if(BlendState.isFboEnabled())
				{
					framebuffer.framebufferClear();
				}
				else
				{
					GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
				}
				
				// Rendering is directed into the framebuffer in both modes.
				framebuffer.bindFramebuffer(false);
				
				GL11.glMatrixMode(GL11.GL_PROJECTION);
				GL11.glLoadIdentity();
				GL11.glOrtho(0.0, layout.getCellWidth(), layout.getCellHeight(), 0.0, 100, 300);
				GL11.glMatrixMode(GL11.GL_MODELVIEW);
				GL11.glLoadIdentity();
				GL11.glTranslatef(0, 0, -200);
				
				if(!BlendState.isFboEnabled())
				{
					GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
				}
				
				Tessellator tessellator = Tessellator.instance;
				
				game.getTextureManager().bindTexture(GuiTextures.optionsBackground);
				
				float size = 32.0F;
				
				tessellator.startDrawingQuads();
				tessellator.setColorOpaqueInt(0x404040);
				// Each texture repeat covers 32 units, so a width of 320 gives u = 10 and the
				// background tiles ten times across.
				tessellator.addVertexWithUV(0.0, heighti, 0.0, 0.0, heighti / size);
				tessellator.addVertexWithUV(widthi, heighti, 0.0, widthi / size, heighti / size);
				tessellator.addVertexWithUV(widthi, 0.0, 0.0, widthi / size, 0.0);
				tessellator.addVertexWithUV(0.0, 0.0, 0.0, 0.0, 0.0);
				tessellator.draw();
				
				if(level >= 0)
				{
					int barWidth = 100;
					int barHeight = 2;
					// The bar is 100 units wide and centred horizontally. Its top sits 16 units
					// below the vertical centre.
					int halfx = widthi / 2 - barWidth / 2;
					int halfy = heighti / 2 + 16;
					
					GL11.glDisable(GL11.GL_TEXTURE_2D);
					
					tessellator.startDrawingQuads();
					tessellator.setColorOpaqueInt(0x808080);
					tessellator.addVertex(halfx, halfy, 0.0);
					tessellator.addVertex(halfx, halfy + barHeight, 0.0);
					tessellator.addVertex(halfx + barWidth, halfy + barHeight, 0.0);
					tessellator.addVertex(halfx + barWidth, halfy, 0.0);
					tessellator.setColorOpaqueInt(0x80FF80);
					// The green fill is level units wide over the grey track, so level 50 fills
					// half the bar. Values above 100 are not clamped.
					tessellator.addVertex(halfx, halfy, 0.0);
					tessellator.addVertex(halfx, halfy + barHeight, 0.0);
					tessellator.addVertex(halfx + level, halfy + barHeight, 0.0);
					tessellator.addVertex(halfx + level, halfy, 0.0);
					tessellator.draw();
					
					GL11.glEnable(GL11.GL_TEXTURE_2D);
				}
				
				GL11.glEnable(GL11.GL_BLEND);
				BlendState.setBlendFunc(770, 771, 1, 0);
				
				// Both strings are centred horizontally. With heighti 240, the title is drawn at y
				// 100, the stage text at y 124, and the bar at y 136.
				game.fontRenderer.drawString(message, (float) ((widthi - game.fontRenderer.getStringWidth(message)) / 2), (float) (heighti / 2 - 4 - 16), 0xFFFFFF);
				game.fontRenderer.drawString(text, (float) ((widthi - game.fontRenderer.getStringWidth(text)) / 2), (float) (heighti / 2 - 4 + 8), 0xFFFFFF);
				
				framebuffer.unbindFramebuffer();
				
				if(BlendState.isFboEnabled())
				{
					// Copies the offscreen image to the screen, scaled back up by levels.
					framebuffer.framebufferRender(widthi * levels, heighti * levels);
				}
				
				game.updateDisplay();
				
				try
				{
					Thread.yield();
				}
				catch(Exception e)
				{
					
				}
			}
		}
	}
}
