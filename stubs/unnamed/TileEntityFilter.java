// Stand-in for the game engine's tile-entity render dispatcher: the renderer for each kind of tile
// entity that has one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntityFilter {
    public static final TileEntityFilter INSTANCE = new TileEntityFilter();

    private final Map<Class<?>, TileEntityRenderer> renderers = new HashMap<>();

    private TileEntityFilter() {
        this.renderers.put(BeaconBlockEntity.class, new BeaconRenderer());
    }

    public boolean isRenderable(TileEntity tileEntity) {
        return tileEntity != null && this.renderers.containsKey(tileEntity.getClass());
    }

    /** Draws the tile entity, seen from the viewer, if it lies within its render distance. */
    public void renderTileEntity(TileEntity tileEntity, Entity viewer, float partialTicks) {
        double x = tileEntity.x - viewer.posX;
        double y = tileEntity.y - viewer.posY;
        double z = tileEntity.z - viewer.posZ;
        if (x * x + y * y + z * z < tileEntity.getMaxRenderDistance()) {
            this.renderers.get(tileEntity.getClass()).renderTileEntityAt(tileEntity, x, y, z, partialTicks);
        }
    }
}
