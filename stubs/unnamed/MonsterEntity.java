// Stand-in for one of the game engine's hostile mobs.
package unnamed;

public class MonsterEntity extends MobBase implements Monster {
    public MonsterEntity(World world) {
        super(world);
    }
}
