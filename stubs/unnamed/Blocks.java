// Stand-in for the game engine's block registry.
package unnamed;

public class Blocks {
    public static final Block air = new Block(Material.AIR);
    public static final Block stone = new Block(Material.rock);
    public static final Block bed = new Block(Material.rock);
    public static final Block beacon = new Block(Material.glass) {
        @Override
        public boolean hasTileEntity() {
            return true;
        }
    };
    // The blocks that a beacon's pyramid is built of.
    public static final Block BEACON_BASE_1 = new Block(Material.rock);
    public static final Block BEACON_BASE_2 = new Block(Material.rock);
    public static final Block BEACON_BASE_3 = new Block(Material.rock);
    public static final Block BEACON_BASE_4 = new Block(Material.rock);
    // Dyed glass and glass panes, which colour a beacon's beam by their metadata.
    public static final Block BEAM_TINT_A = new Block(Material.glass);
    public static final Block BEAM_TINT_B = new Block(Material.glass);
    // An opaque block that lets a beacon's beam through.
    public static final Block BEAM_PASS_THROUGH = new Block(Material.rock);
    public static final Block water = new Block(Material.WATER) {
        @Override
        public int getRenderPass() {
            return 1;
        }

        @Override
        public boolean isOpaqueCube() {
            return false;
        }
    };
    // The world generators' blocks: the ground and surface blocks that they look for and the blocks that they place.
    public static final Block grass = new Block(Material.grass);
    public static final Block dirt = new Block(Material.rock), farmland = new Block(Material.rock), sand = new Block(Material.rock),
            gravel = new Block(Material.rock), mycelium = new Block(Material.rock), bedrock = new Block(Material.rock);
    public static final Block groundBlock = new Block(Material.rock), replaceableBlock = new Block(Material.rock),
            altBlock = new Block(Material.rock), logBlock = new Block(Material.rock), spikeBlock = new Block(Material.rock);
    public static final Block redstoneWire = new Block(Material.rock), CLUSTER_BLOCK = new Block(Material.rock),
            SURFACE_BLOCK = new Block(Material.rock), STALK = new Block(Material.rock), decorationBlock = new Block(Material.rock);
    // The structures' blocks.
    public static final Block FILL_BLOCK = new Block(Material.rock), SOLID_BLOCK = new Block(Material.rock),
            BARS = new Block(Material.rock), WALL_BLOCK = new Block(Material.rock), MOB_BLOCK = new Block(Material.rock),
            DECOR_BLOCK = new Block(Material.rock), PLANKS = new Block(Material.rock),
            stoneBrick = new Block(Material.rock), wallBlock = new Block(Material.rock), windowBlock = new Block(Material.rock);
    public static final Block SPAWNER = new Block(Material.rock) {
        @Override
        public TileEntity createTileEntity(World world, int meta) {
            return new SpawnPotentialsDimension();
        }
    };
    public static final Block chest = new Block(Material.rock) {
        @Override
        public TileEntity createTileEntity(World world, int meta) {
            return new ChestTileEntity();
        }
    };
}
