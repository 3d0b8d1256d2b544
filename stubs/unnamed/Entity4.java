// Stand-in for the game engine's fireball, which its sprite renderer draws.
package unnamed;

public class Entity4 extends Entity3 {
    public Entity4() {
    }

    public Entity4(World world) {
        super(world);
    }
}
