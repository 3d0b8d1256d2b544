// Stand-in for the game engine's base of the renderers of tile entities.
package unnamed;

public abstract class TileEntityRenderer {
    protected void bindTexture(ResourceLocation texture) {
        GameClient.getInstance().getTextureManager().bindTexture(texture);
    }

    /** Draws the tile entity with its block's corner at x, y, z relative to the viewer. */
    public abstract void renderTileEntityAt(TileEntity tileEntity, double x, double y, double z, float partialTicks);
}
