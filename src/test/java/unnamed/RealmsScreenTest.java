/*
 * Shows a RealmsScreen in the game's window through its proxy and feeds it real mouse and key
 * events through GuiInput. It then checks the order of calls the proxy passes on, as recorded in
 * the screen's calls list. Buttons are added to and removed from the proxy by id, and a second
 * screen that is never shown must record no calls.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.util.List;

import net.minecraft.realms.RealmsButton;
import net.minecraft.realms.RealmsScreen;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** A realms screen opened in the game's window through its proxy, with real input. */
class RealmsScreenTest {
    @Test
    void theRealmsScreenGetsTheGameScreensCallsAndItsButtonsComeAndGo() throws Exception {
        GameClient game = ClientFixture.startInWindow();
        RealmsScreen realms = new RealmsScreen();
        RealmsScreenProxy proxy = realms.getProxy();
        RealmsScreen other = new RealmsScreen();
        game.displayScreen(proxy);
        RealmsButton play = new RealmsButton(3, 100, 60, 100, 20, "Play");
        RealmsButton back = new RealmsButton(4, 100, 100, 100, 20, "Back");
        proxy.addButton(play);
        proxy.addButton(back);
        assertEquals(List.of(3, 4), proxy.getButtonIds());
        proxy.removeButton(play);
        assertEquals(List.of(4), proxy.getButtonIds());

        proxy.drawScreen(7, 8, 0.0F);
        // Pumping and then draining LWJGL's mouse and keyboard queues leaves only the events made
        // below for handleInput.
        GuiInput.pump();
        while (Mouse.next() || Keyboard.next()) {
            // input left from before the screen opened
        }
        // Only the remaining button, Back, has its label drawn.
        assertEquals(List.of("Back"), game.fontRenderer.drawn, "the buttons are drawn over the realms screen");
        // 110,105 lies inside Back, which spans x 100 to 200 and y 100 to 120, so "button 4" is
        // recorded between mouse down and mouse up.
        GuiInput.press(110, 105);
        GuiInput.release();
        // LWJGL reports A as key code 30 and Escape as 1, the numbers in the expected list.
        GuiInput.keys(KeyEvent.VK_A);
        proxy.handleInput();
        proxy.updateScreen();
        GuiInput.keys(KeyEvent.VK_ESCAPE);
        proxy.handleInput();
        // Escape closes the screen, which then records "removed" last.
        assertNull(game.currentScreen);
        // How many "mouse input" and drag calls arrive depends on the events delivered, so at
        // least one is required before all are removed for the comparison.
        assertTrue(realms.calls.remove("mouse input"));
        realms.calls.removeIf(call -> call.equals("mouse input") || call.startsWith("mouse drag"));
        assertEquals(List.of("init", "update", "tick", "render 7 8", "mouse down 110 105 0", "button 4", "mouse up 110 105 0",
                "key 30", "update", "tick", "key 1", "removed"), realms.calls);
        assertEquals(List.of(), other.calls, "each proxy calls its own screen");
    }
}
