// Stand-in for the game engine's entity: its id, position, last tick's position, rotation, motion, box,
// size, age and dimension.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
    public float width = 0.6F;
    public float height = 1.8F;
    public int ticksExisted;
    public int dimension;
    public boolean onGround;
    public boolean isDead;

    public Entity() {
    }

    public Entity(World world) {
        this.worldObj = world;
        this.init();
    }

    // The engine sets up the entity's watched values when it is made; the stand-in keeps none.
    protected void init() {
    }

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

    public boolean isDead() {
        return this.isDead;
    }

    public boolean isAlive() {
        return !this.isDead;
    }

    public void setDead() {
        this.isDead = true;
    }

    public float getDistance(Entity other) {
        return (float) Math.sqrt(this.distanceSqTo(other));
    }

    public float getDistanceTo(Entity other) {
        return this.getDistance(other);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    // Boxes that the entity's moves run into: the game hands the local player those of its tick's UpdateEvent.
    public List<BoundingBox2> collidingBoxes = new ArrayList<>();

    // The stand-in world has no blocks to collide with: the entity and its box move the whole way, up or
    // down first, then along x and z, each stopping at the face of a colliding box that it would enter.
    public void moveEntity(double x, double y, double z) {
        this.moveAxis(0.0, y, 0.0);
        this.moveAxis(x, 0.0, 0.0);
        this.moveAxis(0.0, 0.0, z);
    }

    private void moveAxis(double x, double y, double z) {
        for (BoundingBox2 box : this.collidingBoxes) {
            if (!this.boundingBox.intersects(box) && this.boundingBox.offset(x, y, z).intersects(box)) {
                x = x > 0.0 ? box.minX - this.boundingBox.maxX : x < 0.0 ? box.maxX - this.boundingBox.minX : 0.0;
                y = y > 0.0 ? box.minY - this.boundingBox.maxY : y < 0.0 ? box.maxY - this.boundingBox.minY : 0.0;
                z = z > 0.0 ? box.minZ - this.boundingBox.maxZ : z < 0.0 ? box.maxZ - this.boundingBox.minZ : 0.0;
            }
        }
        this.boundingBox = this.boundingBox.offset(x, y, z);
        this.posX += x;
        this.posY += y;
        this.posZ += z;
    }

    // The stand-in world is lit fully: sky and block light at 15.
    public int getBrightnessForRender(float partialTicks) {
        return this.getLightColor(partialTicks);
    }

    public int getLightColor(float partialTicks) {
        return 15728880;
    }

    public float getBrightness(float partialTicks) {
        return 1.0F;
    }

    // The stand-in world has no fire and no invisibility.
    public boolean isBurning() {
        return false;
    }

    public boolean isInvisible() {
        return false;
    }

    // The engine writes the entity's details into the report; the stand-in adds none.
    public void addEntityCrashInfo(ErrorReport category) {
    }

    // The chunk that the entity is in, which the world sets when the entity joins it.
    public int chunkX;
    public int chunkZ;

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.posX = this.prevPosX = x;
        this.posY = this.prevPosY = y;
        this.posZ = this.prevPosZ = z;
        this.rotationYaw = this.prevRotationYaw = yaw;
        this.rotationPitch = this.prevRotationPitch = pitch;
    }

    // The entity's randomness.
    public Random random = new Random();

    public Random getRandom() {
        return this.random;
    }

    public World getWorld() {
        return this.worldObj;
    }

    protected float getEyeHeight() {
        return this.height * 0.85F;
    }

    // The speed of the particles that the entity gives off.
    public float getParticleSpeed() {
        return 1.0F;
    }

    public double distanceSq(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    public double getDistanceSq(Entity other) {
        return this.distanceSqTo(other);
    }

    /** The game's tick of the entity; it hands on to tick(). */
    public void onUpdate() {
        this.tick();
    }

    // The entity keeps last tick's place and ages.
    public void tick() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        this.ticksExisted++;
    }

    // What the entity rides and what rides it; its name tag.
    public Entity ridingEntity;
    public Entity riddenByEntity;
    public String customNameTag = "";

    public boolean isRiding() {
        return this.ridingEntity != null;
    }

    public void setCustomNameTag(String name) {
        this.customNameTag = name;
    }

    /** The entity takes damage from a source; whether it did. The stand-in's entities take none. */
    public boolean attackEntityFrom(DamageSource source, float amount) {
        return false;
    }

    /** The entity's name as chat shows it: its name tag, or what it is. */
    public TextComponent getDisplayName() {
        return new FlaggedRenderable(this.customNameTag.isEmpty() ? "entity" : this.customNameTag);
    }

    public float fallDistance;

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    // Whether the entity is near enough to the camera, at the squared distance, to be drawn.
    public boolean isWithinRenderDistance(double distance) {
        return distance < 64.0 * 64.0;
    }

    // Whether the player's aim can pick the entity.
    public boolean isPickable() {
        return false;
    }

    public boolean damage(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    /** Drops a stack where the entity is, raised by the offset, as an item in the world. */
    public ItemEntity dropItem(ItemStack stack, float offset) {
        ItemEntity item = new ItemEntity(this.worldObj, this.posX, this.posY + offset, this.posZ, stack);
        this.worldObj.spawnEntityInWorld(item);
        return item;
    }

    public ItemEntity dropItem(Item item, int count, float offset) {
        return this.dropItem(new ItemStack(item, count, 0), offset);
    }

    // The game saves and loads an entity's own values with the first; the entities name it in the other ways.
    public void writeEntityToNBT(NbtCompound nbt) {
        this.save(nbt);
    }

    public void save(NbtCompound nbt) {
        this.writeNbt(nbt);
    }

    public void writeNbt(TagCompound nbt) {
    }

    public void readEntityFromNBT(NbtCompound nbt) {
        this.load(nbt);
    }

    public void load(NbtCompound nbt) {
        this.readNbt(nbt);
    }

    public void readNbt(TagCompound nbt) {
    }

    public boolean isInWater() {
        return FontHelper.isInMaterial(Vec3.of(0.0, 0.0, 0.0), Material.WATER, this);
    }
}
