// Stand-in for the game engine's main menu: its singleplayer and multiplayer buttons, laid out from
// a height with a spacing. Its frame draws the background, and the buttons when asked.
package unnamed;

public class GuiScreen extends Screen {
    public void setLayout(int y, int spacing) {
        this.buttons.add(new ClickEvent2(1, this.width / 2 - 100, y, 200, 20, LocalizedText.translate("menu.singleplayer")));
        this.buttons.add(new ClickEvent2(2, this.width / 2 - 100, y + spacing, 200, 20, LocalizedText.translate("menu.multiplayer")));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.render(mouseX, mouseY, partialTicks);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
    }

    public void renderButtons(int mouseX, int mouseY) {
        for (Object button : this.buttons) {
            ((ClickEvent2) button).draw(this.client, mouseX, mouseY);
        }
    }
}
