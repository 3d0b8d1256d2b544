// Stand-in for the game engine's vehicle entity that a dispenser sets down ahead of it.
package unnamed;

public class SpawnedEntity extends Entity3 {
    public SpawnedEntity(World world) {
        super(world);
    }

    public SpawnedEntity(World world, double x, double y, double z) {
        this(world);
        this.posX = this.prevPosX = x;
        this.posY = this.prevPosY = y;
        this.posZ = this.prevPosZ = z;
    }
}
