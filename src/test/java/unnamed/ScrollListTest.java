/*
 * Builds a server list of ten rows in the window and presses real mouse buttons through a robot.
 * It checks how points map to rows, how a double click is told from two single clicks, and how
 * scrolling is clamped. setUp draws once with the mouse at 200,80 so the list is laid out before
 * any test.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * The game's scrolling lists in the 427x240 GUI of the game's window, with real mouse input: the
 * server list's rows are 36 high from y 32 to 176 and 220 wide from x 103.
 */
class ScrollListTest {
    private ServerSelectionList list;

    @BeforeEach
    void start() throws Exception {
        list = new ServerSelectionList(ClientFixture.startInWindow(), 427, 240);
        for (int i = 0; i < 10; i++) {
            list.rows.add(new ServerEntry(list, "server" + i));
        }
        GuiInput.move(200, 80);
        list.drawScreen(200, 80, 0.0F);
    }

    /** Presses or lets go of the button where the mouse stands, as soon as the window sees it. */
    private void button(boolean down) throws Exception {
        if (down) {
            GuiInput.robot().mousePress(InputEvent.BUTTON1_DOWN_MASK);
        } else {
            GuiInput.robot().mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        // Polls up to 1000 times, 1 ms apart, letting the display process its messages until LWJGL
        // reports button 0 in the wanted state. After about a second it gives up without failing.
        for (int i = 0; i < 1000 && Mouse.isButtonDown(0) != down; i++) {
            Thread.sleep(1);
            Display.processMessages();
        }
    }

    /**
     * A frame is drawn after the press and after the release so the list sees both at the given
     * point.
     */
    private void click(int x, int y) throws Exception {
        button(true);
        list.drawScreen(x, y, 0.0F);
        button(false);
        list.drawScreen(x, y, 0.0F);
    }

    @Test
    void theSlotUnderTheMouseIsClickedAndASecondQuickClickIsADoubleClick() throws Exception {
        // Rows start 4 below the top, at y 36: y 80 gives (80-36)/36 = 1.2, which is row 1, and y
        // 33 lies above row 0.
        assertEquals(1, list.getSlotAt(200, 80));
        assertEquals(-1, list.getSlotAt(100, 80), "left of the rows");
        assertEquals(-1, list.getSlotAt(200, 33), "above the first row");
        click(200, 80);
        assertEquals(1, list.selected);
        assertFalse(list.doubleClicked);
        click(200, 80);
        assertTrue(list.doubleClicked);
        // The 250 ms pause lies beyond the double-click window, so the next click counts as a
        // single one.
        Thread.sleep(250);
        click(200, 80);
        assertFalse(list.doubleClicked, "too late for a double click");
        click(200, 130);
        assertEquals(2, list.selected);
        assertFalse(list.doubleClicked, "another slot");
    }

    @Test
    void scrollingStaysWithinTheList() throws Exception {
        GuiInput.wheel(1);
        list.drawScreen(200, 80, 0.0F);
        // With 18 scrolled, y 100 gives (100-36+18)/36 = 2.3, which is row 2.
        assertEquals(18, list.getAmountScrolled(), "a notch of the wheel scrolls half a row");
        assertEquals(2, list.getSlotAt(200, 100), "row 1 without the scroll");
        list.scrollBy(1000);
        // The visible height is 176-32-4 = 140, so ten rows of 36 stop at 360-140 = 220.
        assertEquals(10 * 36 - (176 - 32 - 4), list.getAmountScrolled());
        list.scrollBy(-1000);
        assertEquals(0, list.getAmountScrolled());
        // Button 8 is the down button: one press moves the list by 24, and a disabled press is
        // ignored.
        list.registerScrollButtons(7, 8);
        ClickEvent2 down = new ClickEvent2(8, 0, 0, 20, 20, "v");
        list.actionPerformed(down);
        assertEquals(24, list.getAmountScrolled());
        down.enabled = false;
        list.actionPerformed(down);
        assertEquals(24, list.getAmountScrolled());
        list.rows.subList(2, 10).clear();
        list.scrollBy(0);
        // Two rows fill 72 of the 140, so the list is scrolled back by half of the 68 left, giving
        // -34.
        assertEquals(-(176 - 32 - 4 - 2 * 36) / 2, list.getAmountScrolled(), "a short list stands in the middle");
    }

    @Test
    void aPressOnTheScrollBarOfAnEmptyListLeavesItInTheMiddle() throws Exception {
        list.rows.clear();
        click(340, 80);
        // With no rows the whole 140 is spare, giving -70.
        assertEquals(-(176 - 32 - 4) / 2, list.getAmountScrolled());
    }

    @Test
    void theNamedValuesListShowsEachNameAndValue() {
        ListScreen screen = new ListScreen();
        ClientFixture.game.displayScreen(screen);
        screen.names.addAll(List.of("Chunk updates", "Entities"));
        screen.values.addAll(List.of("12", "40"));
        ClientFixture.game.fontRenderer.drawn.clear();
        new ScrollListView(screen).drawScreen(0, 0, 0.0F);
        // Each row is drawn as its name and then its value, in list order.
        assertEquals(List.of("Chunk updates", "12", "Entities", "40"), ClientFixture.game.fontRenderer.drawn);
    }
}
