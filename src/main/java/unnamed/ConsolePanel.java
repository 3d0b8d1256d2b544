/*
 * Draws and drives a chat console panel: a left column of module icons, a header for the selected
 * module, a scrolling message log and an input row with a send button. Each onPress call draws the
 * whole panel, rebuilds the visible module column and switches selectedModule when a hovered icon
 * is pressed with the left button; the log then shows the messages the module manager keeps under
 * that module's name. Sending, from the send button or key code 28 in a focused field, stores the
 * text locally, sends a packet and is throttled by a static timestamp shared by every panel.
 * setBounds must run before drawing, since it places every child widget relative to the panel.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ConsolePanel extends Panel {
	/**
	 * The currently selected module
	 */
	private Module selectedModule;
	/**
	 * Field for entering messages
	 */
	private final TextInputField messageField;
	/**
	 * Button for sending messages
	 */
	private final LabeledWidget sendButton;
	/**
	 * Scroll containing all the messages
	 */
	private final ScrollPanel messageScroll;
	/**
	 * Scroll containing all the modules
	 */
	private final ScrollPanel moduleScroll;
	/**
	 * Aliases button
	 */
	private final LabeledWidget aliasesButton;
	/**
	 * Close button
	 */
	private final LabeledWidget closeButton;
	/**
	 * The height of the header area
	 */
	private final int headerHeight = 22;
	/**
	 * Time of the last send
	 */
	private static long lastSendTime;
	
	/**
	 * Only creates the child widgets; they have no position until setBounds runs. The message
	 * field accepts at most 256 characters.
	 */
	public ConsolePanel(Module selectedModule) {
		this.selectedModule = selectedModule;
		this.messageField = new TextInputField(Game.getInstance().fontRenderer, "Message", 0x2fffffff, 0x6fffffff);
		this.messageField.setMaxLength(256);
		this.sendButton = new LabeledWidget("SEND");
		this.messageScroll = new ScrollPanel(this);
		this.moduleScroll = new ScrollPanel(this);
		this.aliasesButton = new LabeledWidget("Aliases");
		this.closeButton = new LabeledWidget("X");
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		// The field and the send button share a 13 px row 15 px above the bottom edge; with width
		// 200 the field spans x+26 to x+164 and the button x+163 to x+198.
		this.messageField.setBounds(x + 26, y + height - 15, width - 62, 13);
		this.sendButton.setBounds(x + width - 37, y + height - 15, 35, 13);
		// The message scrollbar is a 4 px strip at the right edge, running from the header bottom
		// to 39 px above the panel bottom (13 + 22 + 4).
		this.messageScroll.setBounds(x + width - 6, y + headerHeight, 4, height - (13 + headerHeight) - 4);
		// The module scroll has zero width, so it occupies the full left column height without a
		// visible track.
		this.moduleScroll.setBounds(x + 2, y + 2, 0, height - 4);
		this.aliasesButton.setBounds(x + width - 54, y + 2, 40, 16);
		this.closeButton.setBounds(x + width - 12, y + 2, 10, 16);
	}
	
	public static String decrypt(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Uses Game.aesKey as the raw AES key; mode 2 passed to init is Cipher.DECRYPT_MODE. The
		// bytes become a String in the platform default charset, and any crypto failure propagates
		// as one of the declared exceptions.
		SecretKeySpec keySpec = new SecretKeySpec(Game.aesKey, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(2, keySpec);
		return new String(cipher.doFinal(data));
	}
	
	@Override
	public void onPress(float x, float y, boolean inBounds) {
		updateMouse(x, y);
		// The first 23 px form the module icon column; the rest of the panel holds the header, the
		// log and the input row.
		DrawingHelper.drawOuterBorder(this.x, this.y, this.x + 23, this.y + this.height, .5f, 0xff000000, 0xff1d1d1d);
		DrawingHelper.drawOuterBorder(this.x + 23, this.y, this.x + this.width, this.y + this.height, .5f, 0xff000000, 0xff151515);
		GL11.glPushMatrix();
		DrawingHelper.drawRect(this.x + 23 + 2, this.y - .5f, this.x + this.width, this.y, 0xaf151515);
		DrawingHelper.drawRect(this.x + 23 + 2, this.y + this.height, this.x + this.width, this.y + this.height + .5f, 0xaf151515);
		// The status square is centred in the 22 px header, from y+3 to y+19. It takes the
		// category colour when the module is enabled and grey otherwise.
		DrawingHelper.drawRect(this.x + 23 + 4, this.y + headerHeight / 2 - 8, this.x + 43, this.y + headerHeight / 2 + 8, this.selectedModule.isEnabled() ? Module.colorFor(this.selectedModule.getCategory()) : 0xff373737);
		Game.getInstance().fontRenderer.drawString(this.selectedModule.getLabel(), this.x + 52, this.y + 2, 0xffffffff);
		Game.getInstance().fontRenderer.drawString(this.selectedModule.getValue(), this.x + 52, this.y + 11, 0xffacacac);
		GL11.glColor4f(1, 1, 1, 1);
		RenderUtil.drawTexturedQuad(Game.getInstance().getIconLocation(
				TextFormatting.stripFormatting(this.selectedModule.getLabel()), this.selectedModule.getName()),
				7, this.x + 23 + 4 + 1, this.y + 4);
		
		// The log background stops 17 px above the bottom so it does not cover the input row.
		DrawingHelper.drawRect(this.x + 23 + 4, this.y + headerHeight, this.x + this.width - 2, this.y + this.height - 13 - 4, 0xaf212121);
		this.moduleScroll.beginScroll(x, y, inBounds);
		{
			GL11.glPushMatrix();
			GL11.glEnable(GL11.GL_SCISSOR_TEST);
			StringUtils2 game = StringUtils2.getInstance();
			// Clips the column vertically to the panel, minus a 2 px margin, across the full
			// scaled screen width.
			RenderUtil.applyScaledScissor(0, (int)(this.y + 2), (int)game.getScaledWidth(), (int)(this.y + this.height - 2), (float)(int)(game.getUiScale().getLevels() * game.getScale()), (int)game.getScaledHeight());
			int moduleHeight = 18;
			int modules = 0;
			for (Module module : (Collection<Module>) Game.getInstance().getModuleManager().getModules().values()) {
				// A module is listed only if it is the selected one, has stored messages or is
				// enabled.
				if (module != this.selectedModule && !Game.getInstance().getModuleManager().getMessages().containsKey(module.getName()) && !module.isEnabled()) continue;
				// Rows sit 18 px apart, so a 16 px icon leaves a 2 px gap; the third row starts at
				// y+39.
				float addY = this.y + 3 + modules;
				// The hit test shifts the row by the scroll offset and also requires the pointer
				// to be inside the panel, so rows scrolled out of view cannot be hovered.
				boolean isHovered = x > this.x && x < this.x + 25 && y > addY - this.moduleScroll.getScrollOffset() &&
						y < addY + 16 - this.moduleScroll.getScrollOffset() && y > this.y && y < this.y + this.height;
				DrawingHelper.drawRect(this.x + 23 - 20, addY, this.x + 23 - 20 + 16, addY + 16, module.isEnabled() ? Module.colorFor(module.getCategory()) : 0xff373737);
				GL11.glColor4f(1, 1, 1, isHovered ? 1.f : .85f);
				RenderUtil.drawTexturedQuad(Game.getInstance().getIconLocation(
						TextFormatting.stripFormatting(module.getLabel()), module.getName()),
						7, this.x + 4, this.y + 4 + modules);
				if (isHovered) {
					float stringWidth = Game.getInstance().fontRenderer.getStringWidth(TextFormatting.stripFormatting(module.getLabel()));
					RenderUtil.drawRoundedRect(this.x - 10 - stringWidth, addY + 2, this.x - 2, addY + 14, 6, 0x8f000000);
					Game.getInstance().fontRenderer.drawString(module.getLabel(), this.x - 6f - stringWidth, addY + 4, 0xffffffff);
					// Holding the left button over another module's icon selects it immediately;
					// the sound plays only when the selection actually changes.
					if (Mouse.isButtonDown(0) && this.selectedModule != module) {
						GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0f));
						this.selectedModule = module;
					}
				}
				modules += moduleHeight;
			}
			// Content height is 18 times the number of listed modules.
			this.moduleScroll.setContentHeight(modules);
			GL11.glDisable(GL11.GL_SCISSOR_TEST);
			GL11.glPopMatrix();
		}
		this.moduleScroll.onPress(x, y, inBounds);
		this.messageScroll.endScroll(x, y, inBounds);
		try {
			// The log is drawn only when the selected module has messages; otherwise the scroll
			// keeps its previous content height.
			if (Game.getInstance().getModuleManager().getMessages().containsKey(this.selectedModule.getName())) {
				GL11.glPushMatrix();
				GL11.glEnable(GL11.GL_SCISSOR_TEST);
				RenderUtil.applyScaledScissor((int)(this.x + 2), (int)(this.y + headerHeight), (int)(this.x + this.width - 2), (int)(this.y + this.height - 13 - 4), (float)(int)(StringUtils2.getInstance().getUiScale().getLevels() * StringUtils2.getInstance().getScale()), (int)StringUtils2.getInstance().getScaledHeight());
				List<String> messages = Game.getInstance().getModuleManager().getMessages().get(this.selectedModule.getName());
				int wrapY = 0;
				// Newest messages are drawn at the bottom, older ones stacked above
				for (int i = messages.size() - 1; i >= 0; -- i) {
					String s = messages.get(i);
					// Lines wrap at width-25 px, and each wrapped line takes 10 px.
					String wrapped = Game.getInstance().fontRenderer.wrapText(s, this.width - 25);
					String[] split = wrapped.split("\n");
					wrapY += split.length * 10;
					int yAdd = 0;
					for (String string : split) {
						// wrapY already includes this message's lines, so its first line starts
						// wrapY px above y+height-19. For a two-line newest message, wrapY is 20
						// and its lines sit at bottom-39 and bottom-29.
						Game.getInstance().fontRenderer.drawString(string, this.x + 23 + 8, this.y + this.height - 19 - wrapY + yAdd * 10, 0xffffffff);
						++yAdd;
					}
				}
				// Adds 4 px of padding so the oldest line can scroll fully into view.
				this.messageScroll.setContentHeight(wrapY + 4);
				GL11.glDisable(GL11.GL_SCISSOR_TEST);
				GL11.glPopMatrix();
			}
		}catch (Exception e) {
			// Logs any failure while drawing the log, and drawing continues with the scrollbar and
			// widgets.
			e.printStackTrace();
		}
		this.messageScroll.drawInverted(x, y, inBounds);
		GL11.glPopMatrix();
		// The input widgets receive the pointer after the panel has drawn, so they render on top.
		this.messageField.mouseClicked(x, y, inBounds);
		this.sendButton.mouseClicked(x, y, inBounds);
		this.aliasesButton.mouseClicked(x, y, inBounds);
		this.closeButton.mouseClicked(x, y, inBounds);
	}
	
	@Override
	public void tick() {
		this.messageField.tick();
		this.sendButton.tick();
		this.messageScroll.tick();
		this.aliasesButton.tick();
		this.closeButton.tick();
	}

	@Override
	public void initialize() {
		this.messageField.initialize();
		this.sendButton.initialize();
		this.messageScroll.initialize();
		this.aliasesButton.initialize();
		this.closeButton.initialize();
	}
	
	@Override
	public void charTyped(char key, int key2) {
		// The send check runs before the field sees the key, so the text is sent and cleared
		// before the field handles it.
		if (	this.messageField.isFocused() &&
				!this.messageField.getText().equals("") && key2 == 28)
			this.sendMessage();
		this.messageField.charTyped(key, key2);
		this.sendButton.charTyped(key, key2);
		this.messageScroll.charTyped(key, key2);
		this.aliasesButton.charTyped(key, key2);
		this.closeButton.charTyped(key, key2);
	}
	
	@Override
	public boolean mouseScrolled(float x, float y, int amt) {
		// Scrolling anywhere outside a focused field removes its focus. The event is never
		// reported as consumed.
		if (!this.messageField.contains(x, y) && this.messageField.isFocused())
			this.messageField.setFocused(false);
		return false;
	}
	
	@Override
	public boolean mouseReleased(float x, float y, int key, boolean inBounds) {
		// The field receives every release, even outside the panel, so a press that began inside
		// it can finish.
		this.messageField.mouseReleased(x, y, key, inBounds);
		if (!inBounds)
			return false;
		// A non-empty message is sent before the button handles its own release.
		if (	!this.messageField.getText().equals("") && this.sendButton.contains(x, y))
			this.sendMessage();
		this.sendButton.mouseReleased(x, y, key, inBounds);
		this.messageScroll.mouseReleased(x, y, key, inBounds);
		this.aliasesButton.mouseReleased(x, y, key, inBounds);
		// A release in the header, other than on the Aliases button, starts dragging the panel.
		if (!this.aliasesButton.contains(x, y)) {
			if (this.contains(x, y) && y < this.y + headerHeight)
				this.startDrag(x, y);
		}
		if (this.closeButton.contains(x, y)) {
			GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(
					new ResourceLocation("gui.button.press"), 1.0f));
			// Closing removes this panel from the screen and reports the release as handled.
			StringUtils2.getInstance().removeWidgets(new Widget[]{this});
			return true;
		}
		if (this.aliasesButton.contains(x, y)) {
			GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(
					new ResourceLocation("gui.button.press"), 1.0f));
			NotificationWidget notificationWidget;
			// Opens a notification widget for the selected module at fixed screen coordinates,
			// independent of this panel's position.
			StringUtils2.getInstance().addWidgets(new Widget[] { notificationWidget = new NotificationWidget(this.selectedModule) });
			notificationWidget.setBounds(60, 30, 140, 30);
			return true;
		}
		return false;
	}
	
	@Override
	public void onClose() {
		this.messageScroll.onClose();
		this.moduleScroll.onClose();
	}
	
	/**
	 * Sends a message, at most once every two seconds
	 */
	private void sendMessage() {
		// A zero lastSendTime means nothing has been sent yet. A send at t blocks any further
		// sends up to and including t+2000 ms, in every console panel.
		if (lastSendTime != 0 && System.currentTimeMillis() - lastSendTime <= 2000)
			return;
		lastSendTime = System.currentTimeMillis();
		String text = this.messageField.getText();
		// Stores the message locally first, so it appears in the log on the next draw without
		// waiting for the network.
		Game.getInstance().getModuleManager().putMessage(this.selectedModule.getName(), text);
		Game.getInstance().getNetwork().sendPacket(new SendMessagePacket(this.selectedModule.getName(), text));
		this.messageField.setText("");
		GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(
				new ResourceLocation("gui.button.press"), 1.0f));
	}
	
	@Override
	public boolean mouseDragged(float x, float y, int key, boolean inBounds) {
		// Dragging outside the panel is ignored, and the event is never reported as consumed.
		if (!inBounds)
			return false;
		this.messageField.mouseDragged(x, y, key, inBounds);
		this.sendButton.mouseDragged(x, y, key, inBounds);
		this.messageScroll.mouseDragged(x, y, key, inBounds);
		this.aliasesButton.mouseDragged(x, y, key, inBounds);
		this.closeButton.mouseDragged(x, y, key, inBounds);
		return false;
	}
	
	/**
	 * The header and the log switch to this module on the next draw; null is not checked here.
	 */
	public void setSelectedModule(Module selectedModule) {
		this.selectedModule = selectedModule;
	}
	
	public Module getSelectedModule() {
		return this.selectedModule;
	}
	
	public TextInputField getMessageField() {
		return this.messageField;
	}
}
