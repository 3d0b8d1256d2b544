package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

/**
 * The game's scrolling list in the 427x240 GUI of the game's window: rows 36 high from y 32 to 176,
 * 220 wide from x 103. The mouse's button and wheel are worked through the X server under Xvfb.
 */
class ScrollListTest {
    private ServerSelectionList list;
    private Robot robot;

    @BeforeEach
    void start() throws Exception {
        ClientFixture.startInWindow();
        list = new ServerSelectionList(ClientFixture.game, 427, 240);
        for (int i = 0; i < 10; i++) {
            list.rows.add(new ServerEntry(list, "server" + i));
        }
        robot = new Robot();
        robot.mouseMove(Display.getX() + 400, Display.getY() + 200);
        list.drawScreen(200, 80, 0.0F);
    }

    /** Sends the X server's mouse events to the window and waits until the button is seen as down or up. */
    private void button(boolean down) throws InterruptedException {
        if (down) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        } else {
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        }
        for (int i = 0; i < 200 && Mouse.isButtonDown(0) != down; i++) {
            Thread.sleep(1);
            Display.processMessages();
        }
        assertEquals(down, Mouse.isButtonDown(0));
    }

    private void click(int x, int y) throws InterruptedException {
        button(true);
        list.drawScreen(x, y, 0.0F);
        button(false);
        list.drawScreen(x, y, 0.0F);
    }

    @Test
    void theSlotUnderTheMouseIsClickedAndASecondQuickClickIsADoubleClick() throws Exception {
        assertEquals(1, list.getSlotAt(200, 80));
        assertEquals(-1, list.getSlotAt(100, 80), "left of the rows");
        assertEquals(-1, list.getSlotAt(200, 33), "above the first row");
        click(200, 80);
        assertEquals(1, list.selected);
        assertFalse(list.doubleClicked);
        click(200, 80);
        assertTrue(list.doubleClicked);
        Thread.sleep(300);
        click(200, 80);
        assertFalse(list.doubleClicked, "too late for a double click");
        click(200, 130);
        assertEquals(2, list.selected);
        assertFalse(list.doubleClicked, "another slot");
    }

    @Test
    void scrollingStaysWithinTheList() throws Exception {
        robot.mouseWheel(1);
        for (int i = 0; i < 200 && list.getAmountScrolled() == 0; i++) {
            Thread.sleep(1);
            Display.processMessages();
            list.drawScreen(200, 80, 0.0F);
        }
        assertEquals(18, list.getAmountScrolled(), "a notch of the wheel scrolls half a row");
        assertEquals(2, list.getSlotAt(200, 100), "row 1 without the scroll");
        list.scrollBy(1000);
        assertEquals(10 * 36 - (176 - 32 - 4), list.getAmountScrolled());
        list.scrollBy(-1000);
        assertEquals(0, list.getAmountScrolled());
        list.registerScrollButtons(7, 8);
        ClickEvent2 down = new ClickEvent2(8, 0, 0, 20, 20, "v");
        list.actionPerformed(down);
        assertEquals(24, list.getAmountScrolled());
        down.enabled = false;
        list.actionPerformed(down);
        assertEquals(24, list.getAmountScrolled());
        list.rows.subList(2, 10).clear();
        list.scrollBy(0);
        assertEquals(-(176 - 32 - 4 - 2 * 36) / 2, list.getAmountScrolled(), "a short list stands in the middle");
    }
}
