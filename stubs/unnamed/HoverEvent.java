// Stand-in for the game engine's chat hover event.
package unnamed;

public class HoverEvent {
}
