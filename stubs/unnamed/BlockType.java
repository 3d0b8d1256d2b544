// Stand-in for the game engine's creative inventory tabs that blocks and items are listed under, each
// known by its name.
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

    public final String name;

    private BlockType(String name) {
        this.name = name;
    }
}
