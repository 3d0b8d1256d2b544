/*
 * Posting a message queues it on this handler's own Dispatcher, which is bound to the owning
 * MessageBus, and then hands that dispatcher to the bus through its static access$200 method.
 */
package unnamed;

class ForwardingHandler implements MessageHandler {
   private Dispatcher dispatcher;
   final MessageBus owner;

   private ForwardingHandler(MessageBus owner) {
      this.owner = owner;
      this.dispatcher = new Dispatcher(owner, (AccessMarker)null);
   }

   @Override
   public void post(Message message) {
      this.dispatcher.enqueue(message);
      MessageBus.access$200(this.owner, this.dispatcher);
   }

   ForwardingHandler(MessageBus owner, AccessMarker marker) {
      this(owner);
   }
}
