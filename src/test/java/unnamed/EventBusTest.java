/*
 * Checks how the event bus dispatches. A posted event reaches the listeners registered for its own
 * class and for its superclasses, subclass first. A listener that throws does not keep later
 * listeners from running, and unsubscribe removes only the given listener under the given class.
 * Each test builds its own EventBus and records every listener call in a list, so the test can
 * compare both which listeners ran and their order.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

class EventBusTest {
    /**
     * A subclass of NamedBytes, so posting one shows whether dispatch walks up the class chain.
     */
    static class ChannelPayload extends NamedBytes {
        ChannelPayload(String name, byte[] data) {
            super(name, data);
        }
    }

    @Test
    void postReachesTheEventsClassAndSuperclassesUpToTheBase() {
        EventBus bus = new EventBus();
        List<String> calls = new ArrayList<>();
        bus.subscribe(ChannelPayload.class, (Consumer<ChannelPayload>) event -> calls.add("payload " + event.getName()));
        bus.subscribe(NamedBytes.class, (Consumer<NamedBytes>) event -> calls.add("bytes " + event.getData().length));
        bus.subscribe(StructureComponentBase.class, (Consumer<StructureComponentBase>) event -> calls.add("base"));
        bus.subscribe(UpdateEvent.class, (Consumer<UpdateEvent>) event -> calls.add("update"));
        bus.post(new ChannelPayload("brand", new byte[] {1, 2, 3}));
        // The ChannelPayload listener runs before the NamedBytes one, and the
        // StructureComponentBase and UpdateEvent listeners get nothing. So the walk reaches
        // superclasses but stops before the base, and unrelated event types are never called.
        assertEquals(List.of("payload brand", "bytes 3"), calls);
    }

    @Test
    void aThrowingListenerDoesNotStopTheOthers() {
        EventBus bus = new EventBus();
        List<String> calls = new ArrayList<>();
        bus.subscribe(WorldLoadEvent.class, (Consumer<WorldLoadEvent>) event -> {
            // If post let this exception out, the test would fail before the assertion, so post
            // must catch it and go on to the second listener.
            throw new IllegalStateException("listener fails");
        });
        bus.subscribe(WorldLoadEvent.class, (Consumer<WorldLoadEvent>) event -> calls.add("second"));
        bus.post(new WorldLoadEvent());
        assertEquals(List.of("second"), calls);
    }

    @Test
    void unsubscribeRemovesOneListener() {
        EventBus bus = new EventBus();
        List<String> calls = new ArrayList<>();
        Consumer<WorldLoadEvent> first = event -> calls.add("first");
        Consumer<WorldLoadEvent> second = event -> calls.add("second");
        bus.subscribe(WorldLoadEvent.class, first);
        bus.subscribe(WorldLoadEvent.class, second);
        // Removal returns true when the listener was registered under that class, and false for a
        // class it was never registered under.
        assertTrue(bus.unsubscribe(WorldLoadEvent.class, first));
        assertFalse(bus.unsubscribe(DisconnectEvent.class, first));
        bus.post(new WorldLoadEvent());
        assertEquals(List.of("second"), calls);
    }

    @Test
    void aPayloadEventCarriesItsNameAndBytes() {
        EventBus bus = new EventBus();
        List<NamedBytes> received = new ArrayList<>();
        bus.subscribe(NamedBytes.class, (Consumer<NamedBytes>) received::add);
        byte[] data = {7, 8};
        bus.post(new NamedBytes("channel", data));
        assertEquals("channel", received.get(0).getName());
        assertArrayEquals(data, received.get(0).getData());
    }
}
