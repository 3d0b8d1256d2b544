// Stand-in for the game engine's player on the client: the local player and the others that the client sees.
// It keeps the player's state that the client reads and writes; its living update runs the per-tick
// action-state update (onDeath, under the name that the tree gives it) and moves the player; its screen and effect
// hooks do nothing.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class Entity2 extends EntityPlayer {
    public int emoteTicks;
    public ResourceLocation texture;
    public int movementPhase;
    public float moveForward;
    public boolean isJumping;
    public int ticksExisted;
    public boolean inPortal;
    public int portalCooldown;
    public float lastSpeed;
    public float sideSway = 0.6F;
    public boolean onGround;
    public int flyToggleTimer;
    public boolean sleeping;
    public float yOffset;
    public int hurtResistantTime;
    public int maxHurtResistantTime = 20;
    public float lastDamage;
    public int hurtTime;
    public int maxHurtTime;
    public float experience;
    public int experienceTotal;
    // The potion effects on the player, by potion.
    public final Map<RangeRule, IdSource> activePotions = new HashMap<>();
    private float health = 20.0F;
    private boolean sprinting;

    public Entity2(World world, GameProfile profile) {
        super(profile);
        this.worldObj = world;
    }

    // The player's skin, once it has been downloaded.
    public void setTexture(ResourceLocation location) {
        this.texture = location;
    }

    public UUID getUniqueId() {
        return this.getGameProfile().getId();
    }

    public UUID getUuid() {
        return this.getUniqueId();
    }

    // The player's tick: it keeps last tick's place, sets its input (onDeath), then walks along its heading
    // at its walking speed (30% more sprinting), without the engine's inertia.
    public void onLivingUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.onDeath();
        double speed = this.capabilities.getWalkSpeed() * (this.isSprinting() ? 1.3 : 1.0);
        double sin = Math.sin(Math.toRadians(this.rotationYaw));
        double cos = Math.cos(Math.toRadians(this.rotationYaw));
        this.motionX = (this.moveStrafing * cos - this.moveForward * sin) * speed;
        this.motionZ = (this.moveForward * cos + this.moveStrafing * sin) * speed;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
    }

    public void onDeath() {
    }

    // The game calls it when the player's screen closes.
    public void onUpdate() {
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    public ItemStack getItemInUse() {
        return this.itemInUse;
    }

    public int getItemInUseDuration() {
        return this.itemInUseDuration;
    }

    public boolean isPotionActive(RangeRule potion) {
        return this.activePotions.containsKey(potion);
    }

    public IdSource getActivePotionEffect(RangeRule potion) {
        return this.activePotions.get(potion);
    }

    public Random getRNG() {
        return this.rand;
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public void damageEntity(DamageSource source, float amount) {
        this.health -= amount;
    }

    // The engine tells the server of the player's abilities; the stand-in has no server.
    public void sendPlayerAbilities() {
    }

    protected boolean pushOutOfBlocks(double x, double y, double z) {
        return false;
    }

    public boolean canTriggerWalking() {
        return true;
    }

    public boolean canCommandSender(int level, String command) {
        return false;
    }

    public BlockPos3 getPosition() {
        return new BlockPos3((int) this.posX, (int) this.posY, (int) this.posZ);
    }

    public void playSound(String sound, float volume, float pitch) {
    }

    public boolean isLocalPlayer() {
        return false;
    }

    public void openTileEditor(BlockEntity tile) {
    }

    public void openCommandBlock(CommandBlockLogic logic) {
    }

    public void displayBook(ItemStack stack) {
    }

    public void displayChest(Container chest) {
    }

    public void displayHopper(HopperTile hopper) {
    }

    public void displayHopperCart(HopperCart cart) {
    }

    public void displayHorseInventory(WorldAccess horse, Container horseInventory) {
    }

    public void displayWorkbench(int x, int y, int z) {
    }

    public void displayEnchanting(int x, int y, int z, String name) {
    }

    public void displayAnvil(int x, int y, int z) {
    }

    public void displayFurnace(FurnaceTile furnace) {
    }

    public void displayBrewing(BrewingTile brewer) {
    }

    public void displayBeacon(BeaconTile beacon) {
    }

    public void displayDispenser(DispenserTile dispenser) {
    }

    public void displayMerchant(TileEntityFurnace merchant, String title) {
    }

    public void onCriticalHit(Entity3 target) {
    }

    public void onMagicCriticalHit(Entity3 target) {
    }

    public void onItemPickup(Entity3 item, int count) {
    }

    public void addChatMessage(TextComponent message) {
    }

    public void addChatComponentMessage(TextComponent message) {
    }
}
