/*
 * Adds toasts through the client and checks what the NotificationManager keeps and draws. The
 * checks cover the type taken from a name, & turned into the formatting sign, a minimum duration,
 * and how toasts slide and stack over ticks. shown reads the manager's private list through
 * reflection, so the test sees the same objects the manager updates. ticks drives the fixture
 * game's first listener, which moves toasts and removes expired ones.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Toasts in the game's window (scaled screen 427 by 240), so it runs under Xvfb. */
class NotificationTest {
    private Game client;
    private NotificationManager toasts;

    @BeforeEach
    void start() throws Exception {
        client = ClientFixture.start();
        ClientFixture.openWindow();
        toasts = client.getModuleManager().notificationManager;
    }

    @SuppressWarnings("unchecked")
    private List<Notification> shown() throws Exception {
        Field field = NotificationManager.class.getDeclaredField("notifications");
        field.setAccessible(true);
        return (List<Notification>) field.get(toasts);
    }

    private void ticks(int count) {
        for (int tick = 0; tick < count; tick++) {
            ClientFixture.game.listeners.get(0).tick();
        }
    }

    @Test
    void aToastHasItsTypeItsFormattingCodesAndAtLeastTwoSeconds() throws Exception {
        // Type names match without regard to case, and an empty name gives NEUTRAL. Every &
        // becomes §, even a trailing one, and a duration of 500 ms is raised to 2000.
        client.addNotification("ERROR", "&cFailed &lnow", 500L);
        client.addNotification("info", "Saved", 5000L);
        client.addNotification("", "Plain&", 3000L);
        List<Notification> list = shown();
        assertEquals(NotificationType.ERROR, list.get(0).type);
        assertEquals("\u00a7cFailed \u00a7lnow", list.get(0).message);
        assertEquals(2000L, list.get(0).duration);
        assertEquals(NotificationType.INFO, list.get(1).type);
        assertEquals(5000L, list.get(1).duration);
        assertEquals(NotificationType.NEUTRAL, list.get(2).type);
        // A neutral toast is 16 pixels high.
        assertEquals(16, list.get(2).height);
        assertEquals("Plain\u00a7", list.get(2).message);
        assertEquals(List.of("\u00a7cFailed \u00a7lnow", "Saved", "Plain\u00a7"), ClientFixture.renderFrame());
    }

    @Test
    void toastsSlideInStackByTheirHeightsAndCloseTheGapWhenOneGoes() throws Exception {
        for (String[] toast : new String[][] {{"info", "First"}, {"neutral", "Second"}, {"info", "Third"}}) {
            client.addNotification(toast[0], toast[1], 10000L);
        }
        List<Notification> list = shown();
        // The newest toast starts at 260, below the 240-high screen. After 5 ticks it lies between
        // that start and its resting top at 206.
        assertEquals(260, list.get(2).displayY, "the newest starts below the screen");
        ticks(5);
        assertTrue(list.get(2).displayY < 260 && list.get(2).displayY > 206, "and slides up");
        ticks(60);
        ClientFixture.renderFrame();
        List<float[]> at = ClientFixture.game.fontRenderer.drawnAt;
        // Each text stands 10 left of the right edge, 4 below an info toast's top and 2 below a neutral one's.
        assertArrayEquals(new float[] {427 - 10 - 30, 166 + 4}, at.get(0));
        assertArrayEquals(new float[] {427 - 10 - 36, 188 + 2}, at.get(1));
        assertArrayEquals(new float[] {427 - 10 - 30, 206 + 4}, at.get(2));

        // Moving startTime back by 20 s, past its 10 s duration, lets the next ticks remove the
        // middle toast. The first toast then settles at 184, which is 22 above the newest.
        list.get(1).startTime -= 20000L;
        ticks(60);
        assertEquals(2, list.size());
        assertEquals(List.of("First", "Third"), ClientFixture.renderFrame());
        assertEquals(184 + 4, at.get(0)[1], "the one above moves down to 2 above the newest");
        // With both remaining toasts aged past their durations, one tick removes them and the next
        // frame draws nothing.
        list.get(0).startTime -= 20000L;
        list.get(1).startTime -= 20000L;
        ticks(1);
        assertEquals(List.of(), ClientFixture.renderFrame());
    }

    @Test
    void aCardsNotificationIsShownAsAToast() throws Exception {
        // A card notification becomes a single toast whose message joins the title and the text
        // with a colon, and it lasts 3500 ms.
        AnimatedBarWidget.showNotification("Friend", "Steve is online");
        assertEquals("Friend: Steve is online", shown().get(0).message);
        assertEquals(3500L, shown().get(0).duration);
    }
}
