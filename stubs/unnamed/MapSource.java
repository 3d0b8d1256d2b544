// Stand-in for the game engine's statistics screen, as its lists' sorting sees it.
package unnamed;

public interface MapSource {
}
