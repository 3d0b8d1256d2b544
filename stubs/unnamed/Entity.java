// Stand-in for the game engine's entity: its id, position, last tick's position and rotation.
package unnamed;

public class Entity {
    private static int nextEntityId;
    private final int entityId = nextEntityId++;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public float rotationYaw;
    public float rotationPitch;

    public double distanceSqTo(Entity other) {
        double dx = this.posX - other.posX;
        double dy = this.posY - other.posY;
        double dz = this.posZ - other.posZ;
        return dx * dx + dy * dy + dz * dz;
    }

    public int getEntityId() {
        return this.entityId;
    }
}
