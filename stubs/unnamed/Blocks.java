// Stand-in for the game engine's block registry.
package unnamed;

public class Blocks {
    public static final Block air = new Block(Material.AIR);
    public static final Block stone = new Block(Material.rock);
    public static final Block bed = new Block(Material.rock);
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
