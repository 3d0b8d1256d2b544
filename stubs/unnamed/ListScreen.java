// Stand-in for the game engine's list screens: the language screen (the game's languages and
// settings, its done and unicode-font buttons) and the screen of named values (names, values).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListScreen extends Screen {
    public LanguageManager languageManager;
    public GameSettings settings;
    public ClickEvent2 doneButton;
    public ClickEvent2 unicodeButton;
    public final List<String> names = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    @Override
    public void initGui() {
        this.languageManager = this.client.getLanguageManager();
        this.settings = this.client.gameSettings;
        this.unicodeButton = new ClickEvent2(100, this.width / 2 - 155, this.height - 38, 150, 20, this.settings.getOptionText(GameOption.FORCE_UNICODE_FONT));
        this.doneButton = new ClickEvent2(6, this.width / 2 + 5, this.height - 38, 150, 20, LocalizedText.translate("gui.done"));
        this.buttons.add(this.unicodeButton);
        this.buttons.add(this.doneButton);
    }
}
