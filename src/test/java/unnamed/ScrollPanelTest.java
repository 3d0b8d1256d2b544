/*
 * Exercises two scroll panels in the fixture's window. One is a widget picker that lays out tiles
 * and scrolls by wheel and track with eased motion; the other is an entry picker filled with
 * entries sent by a local backend or fed straight to the client's network. The easing depends on
 * real time, so the tests draw frames with pauses between them. The entry tests read where rows
 * land from the text positions the font renderer records. The screen field must hold the displayed
 * screen before openPicker or rowAt runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The scroll panels in the game's window: the HUD editor's widget picker and the entry picker. */
class ScrollPanelTest {
    private StringUtils2 screen;

    @AfterEach
    void close() throws Exception {
        GuiInput.reset();
        System.clearProperty("unnamed.backend");
        ClientFixture.game.displayScreen(null);
    }

    /**
     * Runs the frame count times with 20 ms between frames, so the time-driven easing advances
     * between draws.
     */
    private void frames(Runnable frame, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            frame.run();
            Thread.sleep(20);
        }
    }

    @Test
    void theWidgetPickerLaysTheWidgetsOutInRowsOfThreeAndScrollsByWheelAndThumb() throws Exception {
        ClientFixture.start();
        ClientFixture.openWindow();
        int widgets = ClientFixture.modules().widgets.size();
        List<ScalableWidget> picked = new ArrayList<>();
        // A panel at 10,10, 364 by 200, whose select only records each widget it is handed.
        ButtonPanel picker = new ButtonPanel(1.0F, 10, 10, 364, 200) {
            @Override
            public void select(ScalableWidget widget) {
                picked.add(widget);
            }
        };
        ClientFixture.renderFrame();
        picker.draw(100, 100, 0.0F);
        // (widgets + 2) / 3 rounds up to whole rows: 7 widgets give 3 rows, and 4 + 336 = 340.
        assertEquals(4 + (widgets + 2) / 3 * 112, picker.contentHeight, "one row of 112 for each three widgets");
        // With a 4 margin from the panel's left edge at 10, columns start at 14, 134 and 254. x
        // 260 is in the third column and y 180 in the second row, index 5, while x 252 falls in
        // the gap before the third column and picks nothing.
        picker.mouseClicked(260, 180, 0);
        picker.mouseClicked(252, 180, 0);
        assertEquals(List.of(ClientFixture.modules().widgets.get(5)), picked, "tiles of 116 by 108, 4 apart, three to a row");

        // The lowest offset: the content height less the panel's 200.
        int bottom = -(picker.contentHeight - 200);
        picker.applyWheel(-120);
        frames(() -> picker.draw(100, 100, 0.0F), 10);
        assertTrue(picker.scrollOffset < 0 && picker.scrollOffset >= -60, "one notch eases the list down by up to 60");
        // A wheel far beyond the content stops at the bottom, and the reverse stops at the top,
        // without overshooting.
        picker.applyWheel(-120000);
        frames(() -> picker.draw(100, 100, 0.0F), 20);
        assertEquals(bottom, picker.scrollOffset, "the wheel stops at the end");
        picker.applyWheel(240000);
        frames(() -> picker.draw(100, 100, 0.0F), 20);
        assertEquals(0, picker.scrollOffset, "and at the top");

        // The real mouse is held down. At x 367, right of the tiles, and y 150, below the thumb,
        // three frames step the offset by a seventh of the content height.
        GuiInput.press(200, 200);
        frames(() -> picker.draw(367, 150, 0.0F), 3);
        assertEquals(-(picker.contentHeight / 7), picker.scrollOffset, "held on the track below the thumb it steps down");
        // With the pointer moved to y 200 and still held, thirty frames carry the panel to the
        // bottom.
        frames(() -> picker.draw(367, 200, 0.0F), 30);
        assertEquals(bottom, picker.scrollOffset);
    }

    // Shows the picker, hovered, until its list has opened.
    private EntryListPanel openPicker() {
        // Bounds of 20,20, 120 by 20 put the hover point 60,30 inside the picker; frames are drawn
        // for 400 ms so the list has time to open.
        EntryListPanel picker = new EntryListPanel(screen, "Capes", new ResourceLocation("client/icons/plus-64.png"));
        picker.setBounds(20, 20, 120, 20);
        screen.setWidgets(picker);
        for (long end = System.currentTimeMillis() + 400; System.currentTimeMillis() < end; ) {
            screen.drawScreen(60, 30, 0.0F);
        }
        return picker;
    }

    // Where the row of the given author is drawn in a frame with the mouse at the given place.
    private float rowAt(String author, int mouseX, int mouseY) {
        FontRenderer font = ClientFixture.game.fontRenderer;
        font.drawn.clear();
        font.drawnAt.clear();
        screen.drawScreen(mouseX, mouseY, 0.0F);
        // If the author's text wasn't drawn, indexOf gives -1 and get throws, so the row must be
        // on screen.
        return font.drawnAt.get(font.drawn.indexOf(author))[1];
    }

    @Test
    void theEntryPickerListsTheBackendsEntriesScrollsAndPostsThePickedOne() throws Exception {
        List<ResultEvent> results = new ArrayList<>();
        try (BackendServer backend = new BackendServer()) {
            // Set before the client starts; close clears it again.
            System.setProperty("unnamed.backend", backend.address());
            Game client = ClientFixture.start();
            ClientFixture.openWindow();
            client.getEventBus().subscribe(ResultEvent.class, (Consumer<ResultEvent>) results::add);
            List<ResourceEntry> entries = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                entries.add(new ResourceEntry(i, "", "cape " + i, "author " + i, 1.0F, false, "cape" + i + ".png"));
            }
            backend.next();
            backend.send(new NamedEntryListPacket("capes", entries.subList(0, 1)));
            // Waits up to 2 seconds, 10 ms at a time, for the client to hold the sent entry before
            // the picker is opened.
            for (int wait = 0; wait < 200 && client.getEntryManager().getEntries().isEmpty(); wait++) {
                Thread.sleep(10);
            }
            screen = StringUtils2.getInstance();
            ClientFixture.game.displayScreen(screen);
            openPicker();
            // y 56 is the one entry's row and y 66 the + row below it; each click posts a result
            // and plays a sound.
            GuiInput.click(screen, 60, 56);
            GuiInput.click(screen, 60, 66);
            assertEquals(2, results.size());
            assertEquals("capes", results.get(0).getName(), "the row's entry");
            assertTrue(results.get(0).isExisting());
            assertEquals("", results.get(1).getName(), "the + row under the last entry");
            assertFalse(results.get(1).isExisting());
            assertEquals(2, ClientFixture.game.getSoundHandler().played.size());

            backend.send(new NamedEntryListPacket("capes", entries));
            for (int wait = 0; wait < 200 && client.getEntryManager().getEntries().size() < 8; wait++) {
                Thread.sleep(10);
            }
            openPicker();
            float top = rowAt("author 0", 60, 100);
            GuiInput.move(60, 100);
            GuiInput.wheel(30);
            screen.handleInput();
            // An extra frame is drawn after the input before the position is measured.
            rowAt("author 0", 60, 100);
            assertEquals(top - 35, rowAt("author 0", 60, 100), "the wheel scrolls the 9 rows of 16 to the end of the 113 shown");
            // A press at 137,47 on the scroll bar drags the thumb back to the top.
            GuiInput.press(137, 47);
            screen.handleInput();
            rowAt("author 0", 137, 47);
            assertEquals(top, rowAt("author 0", 137, 47), "the thumb dragged to the top shows the first row again");
        }
    }

    @Test
    void anEmptyItemOfTheEntryListTakesNoRowForTheClickAsForTheDrawing() throws Exception {
        List<ResultEvent> results = new ArrayList<>();
        Game client = ClientFixture.start();
        ClientFixture.openWindow();
        client.getEventBus().subscribe(ResultEvent.class, (Consumer<ResultEvent>) results::add);
        // The list goes to the network handler directly, with a null first and no backend
        // involved.
        client.getNetwork().visit(new NamedEntryListPacket("capes", Arrays.asList(null, new ResourceEntry(0, "cape", "", "author", 1.0F, false, "cape.png"))));
        screen = StringUtils2.getInstance();
        ClientFixture.game.displayScreen(screen);
        openPicker();
        GuiInput.click(screen, 60, 56);
        assertEquals("cape", results.get(0).getName(), "the first row drawn is the entry");
    }
}
