/*
 * Dispatches events to listeners keyed by event class: post calls the listeners of the event's
 * runtime class first, then those of each superclass in turn. The concurrent map and copy-on-write
 * lists let subscribe, unsubscribe and post run from different threads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Function;

public class EventBus {
    private ConcurrentHashMap listeners;

    public EventBus() {
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Duplicates are kept, so a listener added twice runs twice per post.
     */
    public boolean subscribe(Class clazz, Consumer listener) {
        return ((CopyOnWriteArrayList) this.listeners.computeIfAbsent(clazz, (Function) ((clazzx) -> {
            return new CopyOnWriteArrayList();
        }))).add(listener);
    }

    public <T> boolean register(Class<T> clazz, Consumer<T> listener) {
        return this.subscribe(clazz, listener);
    }

    /**
     * Removes one occurrence, and returns false if the class has no list or the list lacks the
     * listener.
     */
    public boolean unsubscribe(Class clazz, Consumer listener) {
        CopyOnWriteArrayList baseclazz = (CopyOnWriteArrayList) this.listeners.get(clazz);
        return baseclazz != null && baseclazz.remove(listener);
    }

    public void post(StructureComponentBase event) {
        try {
            Class clazz = event.getClass();

            // walk up the class hierarchy, notifying listeners of each class until the base event type
            do {
                if (clazz == null) {
                    return;
                }

                // Listeners registered for StructureComponentBase itself, or for an interface, are
                // never reached.
                if (clazz == StructureComponentBase.class) {
                    return;
                }

                CopyOnWriteArrayList baseclazz = (CopyOnWriteArrayList) this.listeners.get(clazz);
                if (baseclazz != null) {
                    // Iterates a snapshot, so a subscription a listener changes takes effect on
                    // the next post; a listener that throws is logged and the rest still run.
                    baseclazz.forEach((Consumer<Consumer>) ((listener) -> {
                        try {
                            listener.accept(event);
                        } catch (Exception listenerException) {
                            listenerException.printStackTrace();
                        }

                    }));
                }

                clazz = clazz.getSuperclass();
            } while (true);
        } catch (Exception e) {
            System.out.println("EventBus [" + event.getClass() + "]");
            e.printStackTrace();
        }
    }

    /** The game's view distance, in chunks, which entities seen from far away read. */
    public static double getViewDistance() {
        return GameClient.getInstance().gameSettings.renderDistance;
    }
}
