// Stand-in for the game engine's item.
package unnamed;

import java.util.List;
import java.util.Random;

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
        return this.getUnlocalizedName();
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
        list.add(new ItemStack(item, 1, 0));
    }

    /** Using the item on a block's side; whether it did something. */
    public boolean tryMoveBlock(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** Using the item on a living entity; whether it did something. */
    public boolean tryApplyDye(ItemStack stack, EntityPlayer player, ChunkCache target) {
        return false;
    }
}
