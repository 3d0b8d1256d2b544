package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Queue;

/**
 * The messages that a message bus's handler has taken and the bus has not yet handed on, in order.
 */
class Dispatcher {
    final MessageBus owner;
    private final Queue<Message> queue = new ConcurrentLinkedQueue<>();

    Dispatcher(MessageBus owner, AccessMarker marker) {
        this.owner = owner;
    }

    void enqueue(Message message) {
        this.queue.add(message);
    }

    Message poll() {
        return this.queue.poll();
    }
}
