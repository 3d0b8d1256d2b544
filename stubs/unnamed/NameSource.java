// Stand-in for the game engine's owner of the crash report detail that names the game's brand (NameCallable).
package unnamed;

public class NameSource {
}
