// Stand-in for the game engine's player entity.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class EntityPlayer extends ChunkCache {
    private final GameProfile gameProfile;
    private final Scoreboard scoreboard = new Scoreboard();
    public final PlayerInventory inventory = new PlayerInventory(this);
    public float heightOffset = 1.62F;
    public boolean sneaking;
    public final List<IdSource> potionEffects = new ArrayList<>();
    public final List<Object> stats = new ArrayList<>();
    public final Capabilities capabilities = new Capabilities();

    public EntityPlayer(String name) {
        this.gameProfile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name);
    }

    public EntityPlayer(GameProfile gameProfile) {
        this.gameProfile = gameProfile;
    }

    // The chat messages that the server sent to the player.
    public final List<TextComponent> received = new ArrayList<>();

    public void sendMessage(TextComponent message) {
        this.received.add(message);
    }

    public GameProfile getProfile() {
        return this.gameProfile;
    }

    public String getName() {
        return this.gameProfile.getName();
    }

    public GameProfile getGameProfile() {
        return this.gameProfile;
    }

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public float getScale() {
        return this.scale;
    }

    public void addPotionEffect(IdSource effect) {
        this.potionEffects.add(effect);
    }

    public void addStat(Object stat) {
        this.stats.add(stat);
    }

    public void addStat(Object stat, int amount) {
        this.stats.add(stat);
    }

    public ItemStack getHeldItem() {
        return this.inventory.items[this.inventory.currentItem];
    }

    // Every stand-in player may change every block.
    public boolean canPlayerEdit(int x, int y, int z, int side, ItemStack stack) {
        return true;
    }

    // Opens the screen that edits a tile entity; only the local player has screens.
    public void openTileEditor(BlockEntity tile) {
    }

    // The menu that the player has open, if any.
    public Container2 openContainer;

    public int experienceLevel;
    public ItemStack itemInUse;
    public int itemInUseDuration;
    private final FoodStats foodStats = new FoodStats();
    // The player's ender chest, and the stacks that the player dropped (the stand-in world keeps no item entities).
    private final EnderChestInventory enderChest = new EnderChestInventory();
    public final List<ItemStack> dropped = new ArrayList<>();

    public FoodStats getFoodStats() {
        return this.foodStats;
    }

    public void addExperienceLevel(int levels) {
        this.experienceLevel = Math.max(0, this.experienceLevel + levels);
    }

    /** The player starts using the item held, for at most the time given. */
    public void setItemInUse(ItemStack stack, int duration) {
        this.itemInUse = stack;
        this.itemInUseDuration = duration;
    }

    public EnderChestInventory getInventoryEnderChest() {
        return this.enderChest;
    }

    public void dropItem(ItemStack stack, boolean all) {
        this.dropped.add(stack);
    }

    @Override
    public TextComponent getDisplayName() {
        return new FlaggedRenderable(this.getName());
    }
}
