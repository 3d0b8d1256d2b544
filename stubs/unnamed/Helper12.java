// Stand-in for one of the game engine's entity models.
package unnamed;

public class Helper12 {
}
