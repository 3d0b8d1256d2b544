// Stand-in for the game engine's living entity (the name the renderers and entity filters use for it):
// its movement state, AI tasks, path navigator, attack target and attributes. Its living update runs the
// AI (updateAITasks), which runs its tasks.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ChunkCache extends Entity3 {
    public float renderYawOffset;
    // The offset that frame adjusters move (StackFrameAdjuster).
    private int offset;

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public float limbSwing;
    public float limbSwingAmount;
    public Random rand = new Random();
    public float moveStrafing;
    public float moveSpeed;
    public boolean needsJump;
    public int entityAge;
    public boolean isCollidedHorizontally;
    public final AITasks tasks = new AITasks();
    public final Navigator navigator = new Navigator(this);
    public ChunkCache attackTarget;
    public float scale = 1.0F;
    private final Map<Object, AttributeInstance> attributes = new HashMap<>();

    public ChunkCache() {
    }

    public ChunkCache(World world) {
        super(world);
        this.applyAttributes();
        this.health = (float) this.getEntityAttribute(Attributes.maxHealth).getValue();
    }

    // Sets the entity's attributes when it is made.
    protected void applyAttributes() {
        this.registerAttributes();
    }

    protected void registerAttributes() {
    }

    public void onLivingUpdate() {
        this.updateAITasks();
    }

    protected void updateAITasks() {
        this.tasks.onUpdateTasks();
    }

    // Whether the entity may be here (the engine asks before it spawns one).
    public boolean shouldExecute() {
        return true;
    }

    protected void updateTask() {
    }

    public Navigator getNavigator() {
        return this.navigator;
    }

    public ChunkCache getAttackTarget() {
        return this.attackTarget;
    }

    public boolean isBeingAttacked() {
        return this.attackTarget != null;
    }

    // The stand-in world has nothing that blocks the view.
    public boolean canSee(Entity3 other) {
        return true;
    }

    public void faceEntity(Entity3 other, float maxYaw, float maxPitch) {
        this.rotationYaw = (float) (Math.atan2(other.posZ - this.posZ, other.posX - this.posX) * 180.0 / Math.PI) - 90.0F;
    }

    // The stand-in world has no water or lava.
    public boolean isInWater() {
        return false;
    }

    public boolean isInLava() {
        return false;
    }

    // Each attribute's value, made on first use: a walking speed of 0.1, a maximum health of 20, the others 0.
    public AttributeInstance getEntityAttribute(Object attribute) {
        return this.attributes.computeIfAbsent(attribute, key -> new AttributeInstance(Attributes.movementSpeed.equals(key) ? 0.1
                : Attributes.maxHealth.equals(key) ? 20.0 : 0.0));
    }

    public AttributeInstance getAttribute(Object attribute) {
        return this.getEntityAttribute(attribute);
    }

    public AttributeInstance getAttributeInstance(Object attribute) {
        return this.getEntityAttribute(attribute);
    }

    // Lets go of what holds the entity (a lead).
    public void breakFree(boolean sendPacket, boolean dropItem) {
        this.attackTarget = null;
    }

    // The stand-in has no beds.
    public boolean isSleeping() {
        return false;
    }

    // The most of the creature's kind that spawn together.
    public int getMaxGroupSize() {
        return 4;
    }

    /** Called once when the creature first spawns, with what the group spawned before it handed on. */
    public GroupData onInitialSpawn(GroupData data) {
        return data;
    }

    // The tick at which the attack target was last set.
    private int attackTick;

    public void setAttackTarget(ChunkCache target) {
        this.attackTarget = target;
        this.attackTick = this.ticksExisted;
    }

    public int getTickCount() {
        return this.attackTick;
    }

    // The entity's senses and its look, which the stand-in's entity keeps itself.
    public ChunkCache getEntitySenses() {
        return this;
    }

    public ChunkCache getLookHelper() {
        return this;
    }

    public void setLookPositionWithEntity(Entity3 other, float maxYaw, float maxPitch) {
        this.faceEntity(other, maxYaw, maxPitch);
    }

    public boolean canMove() {
        return true;
    }

    /** The game's tick of a living entity: its living update (AI), its move, then what holds it. */
    @Override
    public void tick() {
        super.tick();
        this.onLivingUpdate();
        this.moveFlying(this.moveStrafing, this.moveSpeed);
        this.updateTask();
    }

    // The stand-in moves a living entity only where its kind says how.
    public void moveFlying(float strafe, float forward) {
    }

    // The stand-in's mobs hold nothing.
    public ItemStack getHeldItem() {
        return null;
    }

    private float health = 20.0F;

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    /** The entity is hurt: it loses the health and plays its hurt sound; at none left it dies and drops its loot. */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isDead) {
            return false;
        }
        this.setHealth(this.getHealth() - amount);
        String sound = this.getHealth() > 0.0F ? this.getHurtSound() : this.getDeathSound();
        if (sound != null) {
            this.worldObj.playSoundAtEntity(this, sound, 1.0F, 1.0F);
        }
        if (this.getHealth() <= 0.0F) {
            this.setDead();
            this.dropLoot(true, 0);
        }
        return true;
    }

    protected String getHurtSound() {
        return null;
    }

    protected String getDeathSound() {
        return null;
    }

    // The texture that the entity is drawn with.
    protected String getTexturePath() {
        return null;
    }

    // The item that the entity drops when it dies, if any.
    protected BlockBehavior getDefaultLoot() {
        return null;
    }

    // A hook of the engine's that the stand-in does not ask.
    protected boolean shouldDropLoot() {
        return true;
    }

    protected void dropLoot(boolean recentlyHit, int lootingBonus) {
        if (this.getDefaultLoot() != null) {
            this.dropItem(this.getDefaultLoot(), 1, 0.0F);
        }
    }
}
