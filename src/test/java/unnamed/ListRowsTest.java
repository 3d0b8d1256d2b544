/*
 * Draws a resource pack list and a server list in the client window and compares the strings the
 * font renderer records. Each pack row adds its name and then its description under the list's
 * title. A server row shows its address trimmed and in lower case, and the LAN scanning row
 * follows with its text and one frame of dots.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rows of the resource pack and server lists, drawn in the game's window under Xvfb. */
class ListRowsTest {
    private GameClient game;

    @BeforeEach
    void start() throws Exception {
        game = ClientFixture.startInWindow();
    }

    @Test
    void eachPackAndServerShowsItsNameDescriptionOrAddressAndTheLanRowThatItIsScanning() {
        List<PackRow> packs = List.of(new PackRow("Faithful", "Smooth textures"), new PackRow("Retro", "The old look"));
        new ResourcePackAvailableList(game, 427, 240, packs).drawScreen(0, 0, 0.0F);
        assertEquals(List.of("Available Resource Packs", "Faithful", "Smooth textures", "Retro", "The old look"), game.fontRenderer.drawn);

        game.fontRenderer.drawn.clear();
        ServerSelectionList servers = new ServerSelectionList(game, 427, 240);
        // The address is padded and in mixed case so the test can check that the row trims it and
        // lowers its case before drawing.
        servers.rows.add(new ServerEntry(servers, " Play.Example.ORG "));
        servers.rows.add(new LanScanningRenderer());
        servers.drawScreen(0, 0, 0.0F);
        assertEquals(List.of("play.example.org", "Scanning for games on your local network"), game.fontRenderer.drawn.subList(0, 2));
        // Any one of the three dot frames is accepted as the third string drawn.
        assertTrue(List.of("O o o", "o O o", "o o O").contains(game.fontRenderer.drawn.get(2)), "the scan's dots");
    }
}
