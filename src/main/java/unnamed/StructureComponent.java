/*
 * A structure piece that stores its terrain source, the shared component list and a type. It marks
 * itself valid only when the biome at its x, z origin is one of two special biome values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StructureComponent extends StructurePiece {
    public TerrainSource manager;
    public boolean isValid;
    public int type;
    public BoundingBox bounds;
    public List components;
    /**
     * These start empty for each instance, unlike components, which is the list passed to the
     * constructor.
     */
    public List pending = new ArrayList();
    public List children = new ArrayList();

    public StructureComponent() {

    }

    public StructureComponent(TerrainSource manager, int ignored, Random random, int x, int z, List components, int type) {
        // The superclass gets a null parent and 0; the second constructor argument is not passed
        // on.
        super((StructureComponent) null, 0, random, x, z);
        this.manager = manager;
        this.components = components;
        this.type = type;
        BaseBiome biometype = manager.getBiome(x, z);
        this.isValid = (
                biometype == BaseBiome.special ||
                biometype == BaseBiome.specialVariant
        );
    }

    public TerrainSource getManager() {
        return this.manager;
    }


}
