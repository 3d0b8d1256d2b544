/*
 * Visitors sit in a copy-on-write list, so one registered during a flush cannot break the running
 * loop. The static access$200 is the package-level way into the private flush, which polls the
 * dispatcher until null, hands each message to every visitor, and runs one flush at a time per
 * bus.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the messages posted through its handler to each of its visitors, in the order posted.
 */
public class MessageBus {
    private final List<Visitor> visitors = new CopyOnWriteArrayList<>();
    private final MessageHandler handler = new ForwardingHandler(this, null);

    public void register(Visitor visitor) {
        this.visitors.add(visitor);
    }

    public MessageHandler getHandler() {
        return this.handler;
    }

    private synchronized void flush(Dispatcher dispatcher) {
        for (Message message = dispatcher.poll(); message != null; message = dispatcher.poll()) {
            for (Visitor visitor : this.visitors) {
                visitor.visit(message);
            }
        }
    }

    static void access$200(MessageBus bus, Dispatcher dispatcher) {
        bus.flush(dispatcher);
    }
}
