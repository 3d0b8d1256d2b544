// Stand-in for the game engine's item: its name, icon, tab, stack limit and durability, each item made found
// again by its id (its place in the list of items), and the hooks that the game calls when the item is used.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

public class Item {
    public int maxDamage;
    public String name = "";
    public StatValues icon = new StatValues();

    // Every stand-in item can be used.
    public boolean isUsable(ItemStack stack) {
        return true;
    }

    // The item's icon in the item atlas for a damage value; the stand-in's items have one icon each.
    public StatValues getSprite(int damage) {
        return this.getColorIcon(damage);
    }

    public StatValues getColorIcon(int damage) {
        return this.icon;
    }

    protected static final Random random = new Random();
    public boolean hasSubtypes;
    public BlockType creativeTab;

    public Item setMaxDamage(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public Item setHasSubtypes(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    public Item setCreativeTab(BlockType tab) {
        this.creativeTab = tab;
        return this;
    }

    /** Whether the item has the id given; only items with ids do. */
    public boolean matches(int id) {
        return false;
    }

    public String getUnlocalizedName() {
        return this.name;
    }

    // The name of a stack of the item, which may tell its damage value.
    public String getUnlocalizedName(ItemStack stack) {
        return this.getUnlocalizedItemName(stack);
    }

    public String getUnlocalizedItemName(ItemStack stack) {
        return this.getDisplayName(stack);
    }

    /** The metadata of the block that the item places, for a damage value. */
    public int getMetadata(int damage) {
        return 0;
    }

    public String getIconName() {
        return this.name;
    }

    public void registerIcons(IconRegister register) {
        this.icon = register.registerIcon(this.getIconName());
    }

    // The stacks that the creative inventory lists for the item.
    public void getSubBlocks(BlockBehavior item, BlockType tab, List list) {
        this.getSubItems(item, tab, list);
    }

    /** Using the item on a block's side; whether it did something. */
    public boolean tryMoveBlock(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** Using the item on a living entity; whether it did something. */
    public boolean tryApplyDye(ItemStack stack, EntityPlayer player, ChunkCache target) {
        return false;
    }

    private static final List<Item> REGISTRY = new ArrayList<>();
    // The id of the attack damage that a held weapon adds.
    protected static final UUID modifierId = UUID.nameUUIDFromBytes("weapon".getBytes());
    public int maxStackSize = 64;

    public Item() {
        REGISTRY.add(this);
    }

    public static int getIdFromItem(Item item) {
        return REGISTRY.indexOf(item);
    }

    public static Item getItemById(int id) {
        return id >= 0 && id < REGISTRY.size() ? REGISTRY.get(id) : null;
    }

    public Item setMaxStackSize(int maxStackSize) {
        this.maxStackSize = maxStackSize;
        return this;
    }

    public int getItemStackLimit() {
        return this.maxStackSize;
    }

    /** Using the item held (not on a block); the stack that the hand holds after. */
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** The item hit a living entity; whether it was used. */
    public boolean hitEntity(ItemStack stack, ChunkCache target, ChunkCache attacker) {
        return false;
    }

    /** The item broke a block; whether it was used. */
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, int x, int y, int z, ChunkCache user) {
        return false;
    }

    /** How fast the item digs a block: 1 where it is not made for the block. */
    public float getDestroySpeed(ItemStack stack, Block block) {
        return 1.0F;
    }

    /** Whether a block broken with the item drops. */
    public boolean canApplyTo(Block block) {
        return false;
    }

    // Whether the item is held as a tool, and turned about in the hand.
    public boolean isFull3D() {
        return false;
    }

    public boolean claim() {
        return false;
    }

    public EnumAction getItemUseAction(ItemStack stack) {
        return EnumAction.none;
    }

    public int getMaxItemUseDuration(ItemStack stack) {
        return 0;
    }

    public int getItemEnchantability() {
        return 0;
    }

    /** Whether the second stack repairs the first in an anvil. */
    public boolean canRepair(ItemStack stack, ItemStack repair) {
        return false;
    }

    /** What holding the item adds to its holder's attributes, by attribute name. */
    public Multimap getAttributeModifiers() {
        return HashMultimap.create();
    }

    // Whether the item's icon glints.
    public boolean hasEffect(ItemStack stack) {
        return stack.isItemEnchanted();
    }

    public String getDisplayName(ItemStack stack) {
        return this.getUnlocalizedName();
    }

    // The brewing effect that the item adds to a potion; none for most.
    public String getReturnItem(ItemStack stack) {
        return null;
    }

    public void getSubItems(BlockBehavior item, BlockType tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    // The colour that the item's icon is tinted in a render pass.
    public int getColorFromItemStack(ItemStack stack, int pass) {
        return 0xFFFFFF;
    }

    public Item setType(BlockType tab) {
        return this.setCreativeTab(tab);
    }

    public Item setBlockType(BlockType tab) {
        return this.setCreativeTab(tab);
    }

    /**
     * The block that the player looks at within 5 blocks, going from the eyes along the look in small steps:
     * the first that is not air (liquids only when asked), with the side entered; null when there is none.
     */
    protected HitResult rayTrace(World world, EntityPlayer player, boolean liquids) {
        double yaw = Math.toRadians(player.rotationYaw);
        double pitch = Math.toRadians(player.rotationPitch);
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.posX;
        double y = player.posY + player.heightOffset;
        double z = player.posZ;
        for (double travelled = 0.0; travelled < 5.0; travelled += 0.05) {
            int bx = MathHelper.floor(x);
            int by = MathHelper.floor(y);
            int bz = MathHelper.floor(z);
            x += dx * 0.05;
            y += dy * 0.05;
            z += dz * 0.05;
            int nx = MathHelper.floor(x);
            int ny = MathHelper.floor(y);
            int nz = MathHelper.floor(z);
            Material material = world.getBlock(nx, ny, nz).getMaterial();
            if (material != Material.AIR && (liquids || !material.isLiquid())) {
                int side = ny != by ? (ny < by ? 1 : 0) : nz != bz ? (nz < bz ? 3 : 2) : (nx < bx ? 5 : 4);
                return new HitResult(nx, ny, nz, side, Vec3.of(x, y, z));
            }
        }
        return null;
    }
}
