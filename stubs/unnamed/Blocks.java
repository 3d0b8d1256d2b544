// Stand-in for the game engine's block registry: plain blocks, and the first-commit blocks under the
// names that the other files give them.
package unnamed;

public class Blocks {
    public static final Block air = new Block(Material.AIR);
    public static final Block stone = new Block(Material.rock);
    public static final Block bed = new Block(Material.rock);
    public static final Block beacon = new TileEntityBlock(Material.glass) {
        @Override
        public TileEntity createTileEntity(World world, int meta) {
            return new BeaconBlockEntity();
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
    public static final Block dirt = new Block(Material.GROUND);
    public static final Block grass = new Block(Material.GROUND);
    public static final Block mycelium = new Block(Material.GROUND);
    public static final Block cobblestone = new Block(Material.rock);
    public static final Block mossyCobblestone = new Block(Material.rock);
    public static final Block barrier = new Block(Material.rock);
    public static final Block ice = new Block(Material.glass);
    public static final Block glowstone = new Block(Material.glass);
    public static final Block pistonBase = new Block(Material.rock);
    public static final Block pistonExtension = new Block(Material.rock);
    public static final Block BIOME_BLOCK = new Block(Material.GROUND);
    public static final Block hugeMushroom = new Block(Material.GROUND);
    // The crops that grow on farmland.
    public static final Block crop1 = new Block(Material.PLANTS);
    public static final Block crop2 = new Block(Material.PLANTS);
    public static final Block crop3 = new Block(Material.PLANTS);
    public static final Block crop4 = new Block(Material.PLANTS);
    public static final Block crop5 = new Block(Material.PLANTS);
    public static final Block redstoneTorchOn = new Block(Material.circuits);
    public static final Block redstoneTorchOff = new Block(Material.circuits);
    // A block that gives full power on every side.
    public static final Block redstoneBlock = new Block(Material.rock) {
        @Override
        public boolean isSignalSource() {
            return true;
        }

        @Override
        public int isProvidingWeakPower(BlockAccess world, int x, int y, int z, int side) {
            return 15;
        }
    };
    // The first-commit blocks that others name.
    public static final OreBlock CROP_A = new OreBlock();
    public static final OreBlock CROP_B = new OreBlock();
    public static final OreBlock CROP_C = new OreBlock();
    public static final OreBlock CROP_D = new OreBlock();
    public static final OreBlock CROP_E = new OreBlock();
    public static final Block LOG = new AbstractMetadataBlock(Material.SOLID) {
        @Override
        protected StatValues createState(int type) {
            return this.textureSprite;
        }
    };
    public static final Block farmland = new FarmlandBlock();
    public static final Block brownMushroom = new GrowingPlant();
    public static final Block redMushroom = new GrowingPlant();
    public static final Block redstoneWire = new ColumnPlantBlock();
    public static final RedstoneDiode repeater = DiodeBlock.pair();
    public static final RedstoneDiode comparator = DiodeBlock.pair();
    public static final Block NOTE_BLOCK = new TileEntityBlock(Material.SOLID) {
        @Override
        public TileEntity createTileEntity(World world, int meta) {
            return new NoteBlockEntity();
        }
    };
    // The world generators' blocks: the ground and surface blocks that they look for and the blocks that they place.
    public static final Block sand = new Block(Material.rock), gravel = new Block(Material.rock), bedrock = new Block(Material.rock);
    public static final Block groundBlock = new Block(Material.rock), replaceableBlock = new Block(Material.rock),
            altBlock = new Block(Material.rock), logBlock = new Block(Material.rock), spikeBlock = new Block(Material.rock);
    public static final Block CLUSTER_BLOCK = new Block(Material.rock), SURFACE_BLOCK = new Block(Material.rock),
            STALK = new Block(Material.rock), decorationBlock = new Block(Material.rock);
    // The structures' blocks.
    public static final Block FILL_BLOCK = new Block(Material.rock), SOLID_BLOCK = new Block(Material.rock),
            BARS = new Block(Material.rock), WALL_BLOCK = new Block(Material.rock), MOB_BLOCK = new Block(Material.rock),
            DECOR_BLOCK = new Block(Material.rock), PLANKS = new Block(Material.rock), stoneBrick = new Block(Material.rock),
            wallBlock = new Block(Material.rock), windowBlock = new Block(Material.rock);
    public static final Block SPAWNER = new TileEntityBlock(Material.rock) {
        @Override
        public TileEntity createTileEntity(World world, int meta) {
            return new SpawnerBlockEntity();
        }
    };
    public static final Block chest = new TileEntityBlock(Material.rock) {
        @Override
        public TileEntity createTileEntity(World world, int meta) {
            return new ChestTileEntity();
        }
    };

    // The enchanting table and the bookshelves around it that give it power.
    public static final Block enchantingTable = new Block(Material.rock), bookshelf = new Block(Material.wood);
    // The blocks that a pickaxe (PickaxeItem) digs fast, and its ores by the tier that harvests them.
    public static final Block doubleStoneSlab = new Block(Material.rock), stoneSlab = new Block(Material.rock),
            sandstone = new Block(Material.rock), netherrack = new Block(Material.rock), obsidian = new Block(Material.rock),
            coalOre = new Block(Material.rock), ironOre = new Block(Material.rock), ironBlock = new Block(Material.iron),
            goldOre = new Block(Material.rock), goldBlock = new Block(Material.iron), diamondOre = new Block(Material.rock),
            diamondBlock = new Block(Material.iron), emeraldOre = new Block(Material.rock), emeraldBlock = new Block(Material.iron),
            lapisOre = new Block(Material.rock), lapisBlock = new Block(Material.rock), redstoneOre = new Block(Material.rock),
            litRedstoneOre = new Block(Material.rock), rail = new Block(Material.circuits), detectorRail = new Block(Material.circuits),
            goldenRail = new Block(Material.circuits), activatorRail = new Block(Material.circuits);
    // The blocks that an axe (AxeItem) digs fast besides its materials.
    public static final Block firstAvoided = bookshelf, secondAvoided = new Block(Material.wood), thirdAvoided = new Block(Material.wood),
            fourthAvoided = new Block(Material.wood), fifthAvoided = new Block(Material.wood), sixthAvoided = new Block(Material.PLANTS),
            seventhAvoided = new Block(Material.PLANTS);
    // The cobweb, which a sword cuts fast and harvests; fire; the lily pad, placed on still water.
    public static final Block web = new Block(Material.PLANTS), fire = new Block(Material.fire), PUSHED_BLOCK = new Block(Material.PLANTS);
    // Water as the hoe names it, flowing water, and the ice that it freezes to.
    public static final Block WATER = water, FLOWING_WATER = new Block(Material.WATER), FROSTED_ICE = ice;
    // Blocks that a block-placing item places on the clicked block itself, not beside it: the snow layer
    // (while it is lowest) and the tall grass, vine and dead bush.
    public static final Block SPECIAL = new Block(Material.snow), IMMOVABLE_A = new Block(Material.PLANTS),
            IMMOVABLE_B = new Block(Material.vine), IMMOVABLE_C = new Block(Material.PLANTS);
    // The block whose item a creative tab shows.
    public static final Block DISPLAY = new Block(Material.rock);
}
