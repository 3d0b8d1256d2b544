// Stand-in for one of the game engine's animals.
package unnamed;

public class SpawnedCreature extends AnimalEntity {
    public SpawnedCreature(World world) {
        super(world);
    }
}
