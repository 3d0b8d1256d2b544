// Stand-in for one of the game engine's animals.
package unnamed;

public class AnimalEntity extends Mob2 implements Creature {
    public AnimalEntity(World world) {
        super(world);
    }
}
