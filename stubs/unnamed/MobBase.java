// Stand-in for the game engine's hostile mob, a creature that the client's mob AI (Mob2) moves.
package unnamed;

public class MobBase extends Mob2 {
    public MobBase(World world) {
        super(world);
    }
}
