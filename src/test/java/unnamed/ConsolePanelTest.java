/*
 * Drives the module console through simulated clicks, typing and key presses against a started
 * client and a local BackendServer. The test opens the console from the settings screen and checks
 * that a module's messages are drawn. It then sends a typed message and follows it to the backend,
 * checks the two-second limit on sends, and switches the selected module with press, frame and
 * release in the module list. Finally it opens the aliases panel and closes the console. frame
 * redraws the screen and returns the strings the font renderer drew; drawnAt holds their positions
 * at the same indexes. close resets input, the backend property and the displayed screen after
 * each run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The module console, opened from the settings screen on the client's widget screen, with real input, sending to a backend on 127.0.0.1. */
class ConsolePanelTest {
    /**
     * Set once the console screen is open; frame draws this screen.
     */
    private StringUtils2 screen;

    @AfterEach
    void close() throws Exception {
        GuiInput.reset();
        System.clearProperty("unnamed.backend");
        ClientFixture.game.displayScreen(null);
    }

    /**
     * Both recorder lists are cleared first, so the returned list holds only this frame's strings
     * and drawnAt indexes line up with it.
     */
    private List<String> frame(int mouseX, int mouseY) {
        ClientFixture.game.fontRenderer.drawn.clear();
        ClientFixture.game.fontRenderer.drawnAt.clear();
        screen.drawScreen(mouseX, mouseY, 0.0F);
        return ClientFixture.game.fontRenderer.drawn;
    }

    @Test
    void theConsoleShowsAModulesMessagesSendsTypedOnesAtMostOnceInTwoSecondsAndClosesOrOpensTheAliases() throws Exception {
        try (BackendServer backend = new BackendServer()) {
            // Set before the client starts, so that it connects to this backend.
            System.setProperty("unnamed.backend", backend.address());
            ModuleManager modules = ClientFixture.start().getModuleManager();
            ClientFixture.openWindow();
            // The packet sent on connecting is read and discarded here, so the next read returns
            // the console's send.
            backend.next();
            modules.putMessage("Xray", "first");
            modules.putMessage("Speed", "fast");
            ClientFixture.client.getEventBus().post(new ClientLeaveEvent(Keyboard.KEY_RSHIFT));
            InteractiveScreen settings = (InteractiveScreen) ClientFixture.game.currentScreen;
            // These two clicks at fixed screen positions open the console; moving either widget
            // breaks them.
            GuiInput.click(settings, 10, 76);
            GuiInput.click(settings, 150, 8);
            screen = StringUtils2.getInstance();
            assertSame(screen, ClientFixture.game.currentScreen);
            ConsolePanel console = (ConsolePanel) screen.getWidgets().get(0);
            // Xray is selected at first, so its name, its state and its message are drawn.
            assertTrue(frame(0, 0).containsAll(List.of("Xray", "Disabled", "first")));

            // This click focuses the message field before typing.
            GuiInput.click(screen, 100, 170);
            GuiInput.type("hello");
            GuiInput.keys(KeyEvent.VK_ENTER);
            // handleInput processes the queued typing and Enter: the message is added to Xray's
            // list, sent to the backend, and the field is emptied.
            screen.handleInput();
            assertEquals(List.of("first", "hello"), modules.getMessages().get("Xray"));
            SendMessagePacket sent = (SendMessagePacket) backend.next();
            assertEquals("Xray", sent.getModule());
            assertEquals("hello", sent.getText());
            assertEquals("", console.getMessageField().getText());
            List<String> drawn = frame(0, 0);
            float[] first = ClientFixture.game.fontRenderer.drawnAt.get(drawn.indexOf("first"));
            float[] hello = ClientFixture.game.fontRenderer.drawnAt.get(drawn.indexOf("hello"));
            // Each newer message is drawn 10 units below the one before it.
            assertEquals(first[1] + 10, hello[1], "the newest at the bottom");

            GuiInput.type("again");
            screen.handleInput();
            // This second send, by a click, comes within two seconds of the first, so it is
            // refused and the typed text stays in the field.
            GuiInput.click(screen, 280, 170);
            assertEquals(2, modules.getMessages().get("Xray").size(), "not two sends within two seconds");
            assertEquals("again", console.getMessageField().getText());

            // Each selection runs press, frame, release, handleInput. This one selects Xray; the
            // second press at 50,48 lands on Speed, which is drawn in the list and already
            // selected before the release.
            GuiInput.press(50, 30);
            frame(50, 30);
            GuiInput.release();
            screen.handleInput();
            frame(0, 0);
            assertSame(modules.xrayModule, console.getSelectedModule());
            GuiInput.press(50, 48);
            assertTrue(frame(50, 48).contains("Speed"), "a module with messages is listed under the chosen one");
            assertSame(modules.speedModule, console.getSelectedModule());
            GuiInput.release();
            screen.handleInput();
            assertTrue(frame(0, 0).contains("fast"));

            // The click at 260,28 adds a second widget, the aliases panel, owned by the selected
            // module.
            GuiInput.click(screen, 260, 28);
            assertEquals(2, screen.getWidgets().size());
            NotificationWidget aliases = (NotificationWidget) screen.getWidgets().get(1);
            assertSame(modules.speedModule, aliases.getOwner());
            // The aliases panel fills its messages on another thread, so the test polls up to 100
            // times at 10 ms, about one second.
            for (int wait = 0; wait < 100 && aliases.getMessages().isEmpty(); wait++) {
                Thread.sleep(10);
            }
            assertEquals(List.of("fast"), aliases.getMessages());
            // The click at 293,28 removes the console and leaves only the aliases panel.
            GuiInput.click(screen, 293, 28);
            assertEquals(List.of(aliases), screen.getWidgets(), "the close button closes the console");
        }
    }
}
