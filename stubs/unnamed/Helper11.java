// Stand-in for one of the game engine's entity models.
package unnamed;

public class Helper11 {
    public Helper11(int size) {
    }
}
