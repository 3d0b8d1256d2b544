/*
 * Forwards each tick to ClientHandler.handleTick, ignores resource-pack events and reports
 * priority 0.
 */
package unnamed;

final class DefaultListener implements EventListener {

   public void tick() {
      ClientHandler.handleTick();
   }

   public void onEvent(ResourcePack pack) {}

   public int priority() {
      return 0;
   }

}
