package unnamed;

/**
 * Smooths the block light of a solid block: it is at least the brightest block light beside it, one
 * level dimmer.
 */
public class SmoothLighting {
    private static final int[][] SIDES = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

    /** The light is packed as World.getLightValue packs it. */
    public static int smoothLight(int x, int y, int z, int light) {
        World world = GameClient.getInstance().world;
        int blockLight = light >> 4 & 15;
        for (int[] side : SIDES) {
            blockLight = Math.max(blockLight, world.getSavedLightValue(LightType.Block, x + side[0], y + side[1], z + side[2]) - 1);
        }
        return light & ~0xF0 | blockLight << 4;
    }
}
