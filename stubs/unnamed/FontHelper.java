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

    // The game's world runs the world's logic itself: it is not a client's copy.
    public static boolean isRemote;
    public static boolean isClient;

    /** Whether the block at the entity's place, moved by the offset, is of the material. */
    public static boolean isInMaterial(Vec3 offset, Material material, Entity entity) {
        return entity.worldObj.getBlock(MathHelper.floor(entity.posX + offset.x), MathHelper.floor(entity.posY + offset.y),
                MathHelper.floor(entity.posZ + offset.z)).getMaterial() == material;
    }

    public static Explosion createExplosion(Entity exploder, double x, double y, double z, float size, boolean flaming, boolean breaksBlocks) {
        return GameClient.getInstance().world.createExplosion(exploder, x, y, z, size, flaming, breaksBlocks);
    }

    public static GameRules getGameRules() {
        return GameClient.getInstance().world.getGameRules();
    }
}
