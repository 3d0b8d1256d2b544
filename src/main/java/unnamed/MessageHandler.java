package unnamed;

/**
 * Takes the messages that are posted to a message bus.
 */
public interface MessageHandler {
    void post(Message message);
}
