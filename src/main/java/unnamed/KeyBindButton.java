/*
 * A settings row that shows an option's name and its bound key in a text field. Clicking the field
 * starts a capture state. The next key-press event seen during draw stores that key code in the
 * option, plays the press sound and shows the key's name in the field again.
 */
package unnamed;

import org.lwjgl.input.Keyboard;

public class KeyBindButton extends ButtonBase
{
    private BooleanSetting option;
    private GuiTextField textField;
    private boolean waitingForKey = false;

    public KeyBindButton(BooleanSetting option, float scale)
    {
        super(scale);
        this.option = option;
        this.height = 12;
        // The field starts with the name of the option's current key code. Its box sits 100 units
        // left of the row's right edge and is 96 wide.
        this.textField = new GuiTextField(Game.getInstance().fontRenderer, (String)null, Keyboard.getKeyName(((Integer)option.getValue()).intValue()), this.x + this.width - 100, this.y, 96, 18, -9442858, scale);
    }

    @Override
    public void draw(int mouseX, int mouseY, float partialTicks)
    {
        // The two hover zones split at width-48. Each is 10 units tall. Both compare raw mouse
        // coordinates against positions shifted by scrollY and multiplied by scale.
        boolean rightHovered = mouseX > (this.x + this.width - 48) * this.scale && mouseX < (this.x + this.width - 10) * this.scale && mouseY > (this.y + this.scrollY) * this.scale && mouseY < (this.y + 10 + this.scrollY) * this.scale;
        boolean leftHovered = mouseX > (this.x + this.width - 92) * this.scale && mouseX < (this.x + this.width - 48) * this.scale && mouseY > (this.y + this.scrollY) * this.scale && mouseY < (this.y + 10 + this.scrollY) * this.scale;
        Game.getInstance().fontRenderer.drawString(this.option.getName().toUpperCase(), this.x + 10, this.y + 4, !leftHovered && !rightHovered ? -1895825408 : -1090519040);

        // Capture happens by polling the current LWJGL keyboard event inside draw, so a key is
        // only taken if it is pressed while this row is being drawn. getEventKeyState filters out
        // key releases.
        if (this.waitingForKey && Keyboard.getEventKeyState())
        {
            GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0F));
            this.option.setValue(Integer.valueOf(Keyboard.getEventKey()));
            this.textField.text = Keyboard.getKeyName(((Integer)this.option.getValue()).intValue());
            this.waitingForKey = false;
        }

        // Scroll offset and bounds are copied into the field every frame, so the field follows
        // this button's current position and scroll.
        this.textField.scrollY = this.scrollY;
        this.textField.setBounds(this.x + this.width - 100, this.y, 96, 18);
        this.textField.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        // The mouse button is ignored. Only a click that the field reports as inside it starts
        // capture.
        if (this.textField.mouseClicked(mouseX, mouseY))
        {
            GameClient.getInstance().getSoundHandler().playSound(PositionedSound.create(new ResourceLocation("gui.button.press"), 1.0F));
            this.waitingForKey = true;
            this.textField.text = "<PRESS ANY KEY>";
        }
    }
}
