// Stand-in for the game engine's remote console as a command sender.
package unnamed;

public interface ServerSender extends ValueSource {
}
