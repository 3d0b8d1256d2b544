// Stand-in for the game engine's block registry.
package unnamed;

public class Blocks {
    public static final Block air = new Block(Material.AIR);
    public static final Block stone = new Block(Material.rock);
    public static final Block grass = new Block(Material.rock);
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
}
