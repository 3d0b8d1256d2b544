package unnamed;

/**
 * Turns each tick of the game into the client's tick event.
 */
final class ClientHandler {
    static void handleTick() {
        SampleContext.currentValue++;
        Game.getInstance().getEventBus().post(new ClientTickEvent());
    }
}
