// Stand-in for one of the game engine's animals.
package unnamed;

public class AnimalEntity extends CreatureEntity implements Creature {
    public AnimalEntity(World world) {
        super(world);
    }
}
