/*
 * Starts the client through ClientFixture, opens its window, and checks ChatHud through what a
 * frame draws: renderFrame gives each drawn line's text, newest first, and the font renderer's
 * drawnAt records give each line's position. The settings object belongs to the shared fixture
 * game, so the after-each hook restores chat width and visibility and closes any screen, or the
 * next test would start with them. Line age is advanced by raising the overlay's update counter
 * directly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The chat drawn in the game's window (scaled screen 427 by 240): its lines end 28 above the bottom, 9 apart. */
class ChatHudTest {
    private ChatHud chat;
    private GameSettings settings;

    @BeforeEach
    void start() throws Exception {
        chat = ClientFixture.start().getChatHud();
        ClientFixture.openWindow();
        settings = ClientFixture.game.settings;
    }

    @AfterEach
    void resetSettings() {
        settings.chatWidth = 1.0F;
        settings.chatVisibility = ChatVisibility.FULL;
        ClientFixture.game.displayScreen(null);
    }

    /**
     * Raises overlay.updateCounter, the counter that line age is measured from.
     */
    private void age(int ticks) {
        ClientFixture.game.overlay.updateCounter += ticks;
    }

    /**
     * Collects the y of each draw in draw order, which puts the newest line first.
     */
    private List<Float> lineTops() {
        List<Float> tops = new ArrayList<>();
        for (float[] at : ClientFixture.game.fontRenderer.drawnAt) {
            tops.add(at[1]);
        }
        return tops;
    }

    @Test
    void aMessageIsWrappedToTheChatWidthWithTheNewestLineAtTheBottom() {
        // Width 0 leaves 40 pixels, so "one two three" wraps at spaces into "one", " two" and "
        // three", drawn bottom-up at 204, 195 and 186, 9 apart.
        settings.chatWidth = 0.0F;
        chat.printChatMessage(new FlaggedRenderable("one two three"));
        assertEquals(List.of(" three", " two", "one"), ClientFixture.renderFrame(), "40 wide: six letters a line, broken at spaces");
        assertEquals(List.of(204.0F, 195.0F, 186.0F), lineTops());
        assertEquals(3.0F, ClientFixture.game.fontRenderer.drawnAt.get(0)[0]);
        chat.printChatMessage(new FlaggedRenderable("four"));
        assertEquals(List.of("four", " three", " two", "one"), ClientFixture.renderFrame());
        // refreshChat wraps the stored messages again at the new width, so the three-line message
        // comes back as one line.
        settings.chatWidth = 1.0F;
        chat.refreshChat();
        assertEquals(List.of("four", "one two three"), ClientFixture.renderFrame(), "a new width wraps the kept messages again");
    }

    @Test
    void linesFadeWithAgeUnlessTheChatIsOpenAndNoneShowWhenItIsHidden() {
        // "old" is printed at age 0 and "new" at 100. After +90, "old" is 190 and still drawn;
        // after +9 it is 199 and gone; after +101 "new" is 200 and gone too.
        chat.printChatMessage(new FlaggedRenderable("old"));
        age(100);
        chat.printChatMessage(new FlaggedRenderable("new"));
        age(90);
        assertEquals(List.of("new", "old"), ClientFixture.renderFrame(), "at 190 ticks a line is faint");
        age(9);
        assertEquals(List.of("new"), ClientFixture.renderFrame(), "at 199 it is gone");
        age(101);
        assertEquals(List.of(), ClientFixture.renderFrame());
        // The open chat screen shows lines whatever their age, but hidden visibility shows nothing
        // even while the chat is open.
        ClientFixture.game.displayScreen(new ChatScreen());
        assertEquals(List.of("new", "old"), ClientFixture.renderFrame());
        settings.chatVisibility = ChatVisibility.HIDDEN;
        assertEquals(List.of(), ClientFixture.renderFrame());
    }

    @Test
    void aLineIsReplacedOrDeletedByItsId() {
        // A message with id 7 replaces the earlier one with that id. The replacement is drawn as
        // the newest line, above "hello", not in the old line's place.
        chat.printChatMessageWithId(new FlaggedRenderable("50%"), 7);
        chat.printChatMessage(new FlaggedRenderable("hello"));
        chat.printChatMessageWithId(new FlaggedRenderable("75%"), 7);
        assertEquals(List.of("75%", "hello"), ClientFixture.renderFrame());
        chat.deleteChatLine(7);
        assertEquals(List.of("hello"), ClientFixture.renderFrame());
        chat.clearChat();
        assertEquals(List.of(), ClientFixture.renderFrame());
    }

    @Test
    void theViewScrollsWithinItsLines() {
        // Fifteen one-line messages are printed, but ten lines fill the closed chat's 90 pixels at
        // 9 each, so only ten are drawn.
        for (int i = 0; i < 15; i++) {
            chat.printChatMessage(new FlaggedRenderable("line " + i));
        }
        assertEquals(10, chat.getLineCount(), "the closed chat is 90 high");
        assertEquals("line 14", ClientFixture.renderFrame().get(0));
        chat.scrollChat(3);
        assertEquals("line 11", ClientFixture.renderFrame().get(0));
        chat.scrollChat(100);
        assertEquals(List.of("line 9", "line 8", "line 7", "line 6", "line 5", "line 4", "line 3", "line 2", "line 1", "line 0"), ClientFixture.renderFrame());
        chat.scrollChat(-100);
        assertEquals("line 14", ClientFixture.renderFrame().get(0));
    }

    @Test
    void sentMessagesAreKeptOnceInARow() {
        // A message is dropped only when it equals the previous entry, so a repeat after another
        // message is kept.
        chat.addToSentHistory("/help");
        chat.addToSentHistory("/help");
        chat.addToSentHistory("hi");
        chat.addToSentHistory("/help");
        assertEquals(List.of("/help", "hi", "/help"), chat.getSentMessages());
    }

    @Test
    void theTextUnderTheMouseIsFoundWhileTheChatIsOpen() {
        // At width 0 the message wraps into "one" and " two". The mouse hits the newest line at y
        // 60 and the older one at y 75, and x 60 is past the end of both.
        settings.chatWidth = 0.0F;
        chat.printChatMessage(new FlaggedRenderable("one two"));
        // The mouse in window pixels from the bottom: the newest line is 54 to 71 up, from x 6.
        assertNull(chat.getChatComponentAt(10, 60), "a closed chat finds nothing");
        ClientFixture.game.displayScreen(new ChatScreen());
        assertEquals(" two", ((FlaggedRenderable) chat.getChatComponentAt(10, 60)).getText());
        assertEquals("one", ((FlaggedRenderable) chat.getChatComponentAt(10, 75)).getText());
        assertNull(chat.getChatComponentAt(60, 60), "beyond the text");
        assertNull(chat.getChatComponentAt(10, 110), "above the lines");
        settings.chatWidth = 1.0F;
        // The appended part is drawn in the same line, and x 90 falls on its text, so the lookup
        // returns that part and not the first one.
        chat.printChatMessage(new FlaggedRenderable("Hello ").appendText("world"));
        assertEquals(List.of("Hello world", " two", "one"), ClientFixture.renderFrame(), "each part's own text, once");
        assertEquals("world", ((FlaggedRenderable) chat.getChatComponentAt(90, 60)).getText());
    }

    @Test
    void aClientMessageIsFlaggedForTheLogoAndShownInTheChat() {
        // sendMessage puts a client message into the chat, and adding a component through the
        // fixture's client flags it and shows it as the newest line.
        ChatUtils.sendMessage("Saved");
        assertEquals(List.of("Saved"), ClientFixture.renderFrame());
        chat.printChatMessage(new FlaggedRenderable("Server"));
        FlaggedRenderable shown = new FlaggedRenderable("x");
        ClientFixture.client.add(shown);
        assertTrue(shown.isFlagged());
        assertEquals(List.of("x", "Server", "Saved"), ClientFixture.renderFrame());
    }
}
