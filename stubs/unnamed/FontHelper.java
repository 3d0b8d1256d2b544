// Stand-in for the game engine's world as some entities reach it statically: the world that the game has loaded.
package unnamed;

public class FontHelper {
    public static Block getBlockState(int x, int y, int z) {
        return GameClient.getInstance().world.getBlock(x, y, z);
    }

    public static float getBrightness(int x, int y, int z) {
        return GameClient.getInstance().world.getLightBrightness(x, y, z);
    }

    // A liquid's level at a place (0 when full); kept in the block's metadata.
    public static int getCollisionY(int x, int y, int z) {
        return GameClient.getInstance().world.getBlockMetadata(x, y, z);
    }
}
