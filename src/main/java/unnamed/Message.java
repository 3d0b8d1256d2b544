package unnamed;

/**
 * A message on the client's message bus (MessageBus); the bus hands each one to its visitors.
 */
public class Message {
}
