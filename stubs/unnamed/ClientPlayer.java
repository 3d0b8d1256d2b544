// Stand-in for the game engine's local player: the client's player (LocalPlayer) with its connection
// to the server and the movement input that the game's key bindings drive.
package unnamed;

public class ClientPlayer extends LocalPlayer {
    public final PlayerConnection connection = new PlayerConnection();

    public ClientPlayer(GameClient game, World world, Session session, int movementPhase) {
        super(game, world, session, movementPhase);
        this.movementInput = new CustomMovementInput(game.gameSettings);
    }
}
