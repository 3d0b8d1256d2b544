// Stand-in for the game engine's chat click event.
package unnamed;

public class ClickEvent {
}
