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
        this.fontHeight = 12;
        this.textField = new GuiTextField(Game.getFontManager().fontRenderer, (String)null, Keyboard.getKeyName(((Integer)option.getValue()).intValue()), this.xPosition + this.width - 100, this.yPosition, 96, 18, -9442858, scale);
    }

    @Override
    public void drawButton(int mouseX, int mouseY, float partialTicks)
    {
        boolean flag = mouseX > (this.xPosition + this.width - 48) * this.scale && mouseX < (this.xPosition + this.width - 10) * this.scale && mouseY > (this.yPosition + this.height) * this.scale && mouseY < (this.yPosition + 10 + this.height) * this.scale;
        boolean flag1 = mouseX > (this.xPosition + this.width - 92) * this.scale && mouseX < (this.xPosition + this.width - 48) * this.scale && mouseY > (this.yPosition + this.height) * this.scale && mouseY < (this.yPosition + 10 + this.height) * this.scale;
        Game.getFontManager().textRenderer.drawString(this.option.getName().toUpperCase(), this.xPosition + 10, this.yPosition + 4, !flag1 && !flag ? -1895825408 : -1090519040);

        if (this.waitingForKey && Keyboard.getEventKeyState())
        {
            GameClient.getSoundHandler().getSoundManager().play(SoundRecords.create(new ResourceLocation("gui.button.press"), 1.0F));
            this.option.setValue(Integer.valueOf(Keyboard.getEventKey()));
            this.textField.text = Keyboard.getKeyName(((Integer)this.option.getValue()).intValue());
            this.waitingForKey = false;
        }

        this.textField.height = this.height;
        this.textField.setBounds(this.xPosition + this.width - 100, this.yPosition, 96, 18);
        this.textField.draw(mouseX, mouseY, partialTicks);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if (this.textField.mouseClicked(mouseX, mouseY))
        {
            GameClient.getSoundHandler().getSoundManager().play(SoundRecords.create(new ResourceLocation("gui.button.press"), 1.0F));
            this.waitingForKey = true;
            this.textField.text = "<PRESS ANY KEY>";
        }
    }
}
