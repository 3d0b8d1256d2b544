/*
 * Draws a boolean setting as a labelled row with left and right arrow icons and an ON/OFF value,
 * and flips the setting when the click lands in either arrow region. A click stores the old label
 * and a direction in pressState; later draw calls slide the old and new labels sideways each frame
 * until anim reaches 50, then the static label returns.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public class ToggleWidget extends ButtonBase {

	private BooleanSetting setting;
	private ResourceLocation leftIcon=new ResourceLocation("client/icons/left.png");
	private ResourceLocation rightIcon=new ResourceLocation("client/icons/right.png");
	/**
	 * 0 means idle, 1 means the left region was clicked and 2 the right; clicks are ignored while
	 * it is nonzero.
	 */
	private int pressState=0;
	/**
	 * Slide offset in pixels, kept between 0 and 50.
	 */
	private float anim=0.0f;
	private String state;

	public ToggleWidget(BooleanSetting setting,float scale) {
		super(scale);
		this.setting=setting;
		height=12;
	}

	@Override
	public void draw(int mouseX, int mouseY, float partialTicks) {
		// Hit boxes scale the layout coordinates, and only the vertical bounds add scrollY.
		boolean rightHovered=mouseX> (x+width-48)*scale && mouseX<(x+width-10)*scale && mouseY>(y+scrollY)*scale && mouseY<(y+scrollY+10)*scale;
		boolean leftHovered=mouseX> (x+width-92)*scale && mouseX<(x+width-48)*scale && mouseY>(y+scrollY)*scale && mouseY<(y+scrollY+10)*scale;
		GameClient.getInstance().fontRenderer.drawString(setting.getName().toUpperCase(), x+10, y+2, leftHovered || rightHovered?Color.WHITE.getRGB():Color.LIGHT_GRAY.getRGB());
		if(pressState==0) GameClient.getInstance().fontRenderer.drawString(setting.isEnabled()?"ON":"OFF", x+width-48, y+2, Color.WHITE.getRGB());
		else{
			boolean dir=pressState==1;
			// With dir true the old label moves right by anim while the new one enters from 50
			// pixels to the left; otherwise both move the other way.
			GameClient.getInstance().fontRenderer.drawString(state, x+width-48-(dir?-anim:anim), y+2, Color.LIGHT_GRAY.getRGB());
			if(dir) 
				GameClient.getInstance().fontRenderer.drawString(setting.isEnabled()?"ON":"OFF", x+width-48-50+anim, y+2, Color.LIGHT_GRAY.getRGB());
			else
				GameClient.getInstance().fontRenderer.drawString(setting.isEnabled()?"ON":"OFF", x+width+2-anim, y+2, Color.LIGHT_GRAY.getRGB());
			if(anim>=50.0f) {
				pressState=0;
				anim=0.0f;
			}else {
				float next=InteractiveScreen.interpolate(50.0f+anim*15.0f);
				// Clamping to exactly 50 makes the next frame take the reset branch.
				if(anim+next>=50.0f) anim=50.0f;
				else anim+=next;
			}
		}
		GL11.glColor4f(leftHovered?1.0f:0.0f,leftHovered?1.0f:0.0f,leftHovered?1.0f:0.0f,0.5f);
		RenderUtil.drawTexturedQuad(leftIcon, 4.0f, x+width-82, y+3);
		GL11.glColor4f(rightHovered?1.0f:0.0f,rightHovered?1.0f:0.0f,rightHovered?1.0f:0.0f,0.5f);
		RenderUtil.drawTexturedQuad(rightIcon, 4.0f, x+width-22, y+3);
	}
	
	@Override
	public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
		boolean rightHovered=mouseX> (x+width-48)*scale && mouseX<(x+width-10)*scale && mouseY>(y+scrollY)*scale && mouseY<(y+scrollY+10)*scale;
		boolean leftHovered=mouseX> (x+width-92)*scale && mouseX<(x+width-48)*scale && mouseY>(y+scrollY)*scale && mouseY<(y+scrollY+10)*scale;
		if((leftHovered || rightHovered) && pressState==0) {
			if(leftHovered) pressState=1;
			else pressState=2;
			anim=0.0f;state=setting.isEnabled()?"ON":"OFF";
			GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0f));
			// The value flips at once, so the animation is only visual.
			setting.setValue(!setting.isEnabled());
			if(setting==InteractiveScreen.instance.binding.setting) {
				InteractiveScreen.instance.binding.run();
			}else if(setting==Game.getInstance().getApi().enabledSetting && !Game.getInstance().getApi().enabledSetting.isEnabled()) {
				InteractiveScreen.instance.apiToggle.setEnabled(false);
			}
		}
	}
}
