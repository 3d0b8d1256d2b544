// Stand-in for the game engine's tile-entity render dispatcher: the renderer for each kind of tile
// entity that has one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TileEntityFilter {
    public static final TileEntityFilter INSTANCE = new TileEntityFilter();

    private final Map<Class<?>, TileEntityRenderer> renderers = new HashMap<>();

    public boolean isRenderable(TileEntity tileEntity) {
        return tileEntity != null && this.renderers.containsKey(tileEntity.getClass());
    }
}
