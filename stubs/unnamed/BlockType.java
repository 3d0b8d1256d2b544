// Stand-in for the game engine's creative inventory tabs that blocks and items are listed under, each
// known by its name (and id), and the icon that the game draws for each.
package unnamed;

public class BlockType {
    public static final BlockType DEFAULT = new BlockType("DEFAULT");
    public static final BlockType BUILDING = new BlockType("BUILDING");
    public static final BlockType NORMAL = new BlockType("NORMAL");
    public static final BlockType creativeTab = new BlockType("creativeTab");
    public static final BlockType GLASS = new BlockType("GLASS");
    public static final BlockType decorations = new BlockType("decorations");
    public static final BlockType TREE = new BlockType("TREE");
    public static final BlockType CROP = new BlockType("CROP");
    public static final BlockType BIOME = new BlockType("BIOME");
    public static final BlockType MISC = new BlockType("MISC");
    public static final BlockType redstone = new BlockType("redstone");

    // The items' tabs.
    public static final BlockType COMBAT = new BlockType("COMBAT"), ITEM = new BlockType("ITEM"), TARGET = new BlockType("TARGET"),
            TILE = new BlockType("TILE"), REPLACEMENT = new BlockType("REPLACEMENT"), weapons = new BlockType("weapons"),
            TRANSPORT = new BlockType("TRANSPORT"), tools = new BlockType("tools"), food = new BlockType("food");
    // The tabs that the tree's tab classes make, each with its icon.
    public static final BlockType buttonStyle = new ButtonStyle(11, "buttonStyle"), enumEntry = new EnumEntry(12, "enumEntry"),
            levelType = new LevelType(13, "levelType");

    public final String name;
    public final int id;

    private BlockType(String name) {
        this(-1, name);
    }

    protected BlockType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The item whose icon the tab shows, and its damage value; the plain tabs show none. */
    public BlockBehavior getBehavior() {
        return null;
    }

    public int getMaxVersion() {
        return 0;
    }

    public ItemStack getIconItemStack() {
        return new ItemStack(this.getBehavior(), 1, this.getMaxVersion());
    }
}
