// Stand-in for the game engine's hostile mob, a creature that the client's mob AI (CreatureEntity) moves.
package unnamed;

public class MobBase extends CreatureEntity {
    public MobBase(World world) {
        super(world);
    }
}
