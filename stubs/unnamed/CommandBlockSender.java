// Stand-in for the game engine's command block as a command sender.
package unnamed;

public interface CommandBlockSender extends ValueSource {
}
