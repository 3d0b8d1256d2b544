// Stand-in for one of the game engine's entity models.
package unnamed;

public class Helper03 {
    public Helper03() {
    }

    public Helper03(float scale) {
    }
}
