// Stand-in for the game engine's block material: its map colour and whether it is solid, opaque, stops
// light, stops movement and may be replaced by a placed block. The materials that are neither solid nor
// opaque are made as the first-commit kinds NonOpaqueMaterial and NonSolidMaterial.
package unnamed;

public class Material {
    public static final Material AIR = new NonOpaqueMaterial(BlockShape.none);
    public static final Material rock = new Material();
    public static final Material WATER = new Material() {
        @Override
        public boolean isSolid() {
            return false;
        }
    };
    public static final Material glass = new Material();
    public static final Material grass = new Material();
    public static final Material GROUND = new Material();
    public static final Material SOLID = new Material();
    public static final Material DEFAULT_MATERIAL = new Material();
    public static final Material blockMaterial = new Material();
    public static final Material tnt = new Material();
    public static final Material leaves = new Material();
    // The material that walls do not join.
    public static final Material excludedMaterial = new Material();
    public static final Material PLANTS = new NonSolidMaterial(BlockShape.none);
    public static final Material circuits = new NonSolidMaterial(BlockShape.none);
    public static final Material snow = new NonOpaqueMaterial(BlockShape.none);
    // The materials under a note block that choose its instruments 1 to 4.
    public static final Material MATERIAL_INSTRUMENT_1 = new Material();
    public static final Material MATERIAL_INSTRUMENT_2 = new Material();
    public static final Material MATERIAL_INSTRUMENT_3 = new Material();
    public static final Material MATERIAL_INSTRUMENT_4 = new Material();

    public final BlockShape mapColor;
    private boolean replaceable;

    public Material() {
        this(BlockShape.none);
    }

    public Material(BlockShape mapColor) {
        this.mapColor = mapColor;
    }

    public boolean isLiquid() {
        return this == WATER;
    }

    // A solid material is one that entities collide with.
    public boolean isSolid() {
        return this.isCollidable();
    }

    public boolean isOpaque() {
        return true;
    }

    public boolean blocksLight() {
        return true;
    }

    public boolean isCollidable() {
        return true;
    }

    public boolean isReplaceable() {
        return this.replaceable;
    }

    public Material setReplaceable() {
        this.replaceable = true;
        return this;
    }

    // Wood, iron and anvils (the pickaxe's and axe's materials), fire, vines, coral and gourds; what an axe
    // (AxeItem) digs fast; water as the lily pad's item names it.
    public static final Material wood = new Material(), iron = new Material(), anvil = new Material(),
            fire = new NonOpaqueMaterial(BlockShape.none), vine = new NonSolidMaterial(BlockShape.none).setReplaceable(),
            coral = new Material(), gourd = new Material();
    public static final Material firstRestricted = wood, secondRestricted = PLANTS, thirdRestricted = vine, PLANT = WATER;
    public static final Material plants = PLANTS;
}
