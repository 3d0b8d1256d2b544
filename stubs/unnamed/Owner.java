// Stand-in for the game engine's owner of an empty crash report detail (EmptyStringCallable).
package unnamed;

public class Owner {
}
