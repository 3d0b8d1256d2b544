// Stand-in for the game engine's entity: its id, position, last tick's position, rotation, motion and box.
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
    public float prevRotationYaw;
    public float prevRotationPitch;
    public World worldObj;
    public double motionX;
    public double motionY;
    public double motionZ;
    public BoundingBox2 boundingBox = new BoundingBox2(-0.3, 0.0, -0.3, 0.3, 1.8, 0.3);

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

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
