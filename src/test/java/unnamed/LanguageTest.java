/*
 * Checks the language screen from end to end. A freshly started client window displays a
 * ListScreen, and the EntryList built on it draws one row per language. Clicking a row changes the
 * game's language setting, the text that LocalizedText returns, the screen's button labels and the
 * collator that LocaleCollators hands out. Each test starts from English, which is row 1.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The game's language screen (de_DE, en_US, sv_SE in its list) in the game's window. */
class LanguageTest {
    private GameClient game;
    private ListScreen screen;
    private EntryList list;

    @BeforeEach
    void start() throws Exception {
        game = ClientFixture.startInWindow();
        screen = new ListScreen();
        game.displayScreen(screen);
        list = new EntryList(screen);
    }

    @Test
    void choosingALanguageSwitchesTheGamesLanguageAndItsText() {
        // Clearing the recorded draws first means the comparison sees only the three names from
        // this single draw.
        game.fontRenderer.drawn.clear();
        list.drawScreen(0, 0, 0.0F);
        assertEquals(List.of("Deutsch (Deutschland)", "English (US)", "Svenska (Sverige)"), game.fontRenderer.drawn);
        assertTrue(list.isSelected(1));
        // The unicode font is forced before the click so the test can check two things: the new
        // language rewrites the button label with the setting shown as on, and the renderer
        // switches to the unicode font.
        game.gameSettings.forceUnicodeFont = true;
        list.elementClicked(0, false, 200, 40);
        assertTrue(list.isSelected(0));
        assertEquals("de_DE", game.gameSettings.language);
        assertEquals("Fertig", screen.doneButton.text);
        assertEquals("Unicode-Schrift erzwingen: AN", screen.unicodeButton.text);
        assertEquals("Suche nach Spielen im lokalen Netzwerk", LocalizedText.translate("lanServer.scanning"));
        assertTrue(game.fontRenderer.unicode, "the unicode font, as the settings force it");
    }

    @Test
    void translatedTextFillsInItsArgumentsAndAKeyWithoutTextStandsForItself() {
        assertEquals("Steve joined the game", LocalizedText.format("multiplayer.player.joined", "Steve"));
        assertTrue(LocalizedText.hasKey("gui.done"));
        assertFalse(LocalizedText.hasKey("gui.none"));
        assertEquals("gui.none", LocalizedText.translate("gui.none"));
        // Row 2 is Swedish. It has its own word for done but no text for the LAN scan key, so that
        // key falls back to English, and translateFallback gives the English text.
        list.elementClicked(2, false, 200, 76);
        assertEquals("Klar", LocaleCollators.translate("gui.done"));
        assertEquals("Scanning for games on your local network", LocalizedText.translate("lanServer.scanning"), "what Swedish lacks is English");
        assertEquals("Done", LocalizedText.translateFallback("gui.done"));
    }

    @Test
    void theCurrentLanguagesCollatorSortsNames() {
        // The names mix upper and lower case and include Ö. Under English the order ignores case
        // and puts Ö among the O words; after row 2 is clicked, the Swedish collator puts Ö after
        // z.
        List<String> names = new ArrayList<>(List.of("zebra", "Öl", "apple", "Banana"));
        names.sort(LocaleCollators.getCollator());
        assertEquals(List.of("apple", "Banana", "Öl", "zebra"), names);
        list.elementClicked(2, false, 200, 76);
        names.sort(LocaleCollators.getCollator());
        assertEquals(List.of("apple", "Banana", "zebra", "Öl"), names, "Swedish puts Ö after Z");
    }
}
