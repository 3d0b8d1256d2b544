package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LanguageTest {
    private LanguageManager languages;

    @BeforeEach
    void start() {
        ClientFixture.start();
        languages = ClientFixture.game.getLanguageManager();
    }

    private void choose(String code) {
        for (ListEntry language : languages.getLanguages()) {
            if (language.getCode().equals(code)) {
                languages.setCurrentLanguage(language);
            }
        }
        ClientFixture.game.refreshResources();
    }

    @Test
    void translatedTextFillsInItsArgumentsAndAKeyWithoutTextStandsForItself() {
        assertEquals("Steve joined the game", LocalizedText.format("multiplayer.player.joined", "Steve"));
        assertTrue(LocalizedText.hasKey("gui.done"));
        assertFalse(LocalizedText.hasKey("gui.none"));
        assertEquals("gui.none", LocalizedText.translate("gui.none"));
        choose("sv_SE");
        assertEquals("Klar", LocaleCollators.translate("gui.done"));
        assertEquals("Scanning for games on your local network", LocalizedText.translate("lanServer.scanning"), "what Swedish lacks is English");
        assertEquals("Done", LocalizedText.translateFallback("gui.done"));
    }

    @Test
    void theCurrentLanguagesCollatorSortsNames() {
        List<String> names = new ArrayList<>(List.of("zebra", "Öl", "apple", "Banana"));
        names.sort(LocaleCollators.getCollator());
        assertEquals(List.of("apple", "Banana", "Öl", "zebra"), names);
        choose("sv_SE");
        names.sort(LocaleCollators.getCollator());
        assertEquals(List.of("apple", "Banana", "zebra", "Öl"), names, "Swedish puts Ö after Z");
    }
}
