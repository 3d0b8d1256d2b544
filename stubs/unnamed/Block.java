// Stand-in for the game engine's block: its material and how the chunk renderer treats it; its id, bounds,
// icons, drops and the hooks that the world calls on it. Where the blocks name one hook in several ways,
// each name passes on to the next, so that a block may override any of them.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Block {
    // Each block made has the next id.
    private static final List<Block> REGISTRY = new ArrayList<>();
    public static final SoundType soundTypeLadder = new WoodSoundType("ladder", 1.0F, 1.0F);
    public final Material material;
    // The colour that the block tints its particles and faces with, and its texture in the block atlas.
    public int color = 0xFFFFFF;
    public StatValues textureSprite = new StatValues();

    public Block(Material material) {
        this.material = material;
        REGISTRY.add(this);
    }

    // A rail: the flag says whether it is a powered kind.
    public Block(boolean powered) {
        this(Material.circuits);
    }

    public Material getMaterial() {
        return this.material;
    }

    public boolean isAir() {
        return this.material == Material.AIR;
    }

    public boolean hasTileEntity() {
        return false;
    }

    /** 0 for solid blocks, 1 for translucent ones, drawn after them. */
    public int getRenderPass() {
        return 0;
    }

    /** 0 for a plain cube. */
    public int getRenderType() {
        return 0;
    }

    public boolean isOpaqueCube() {
        return this.isOpaque();
    }

    public boolean isOpaque() {
        return this.isTransparent();
    }

    // Whether the block is an opaque cube (the name is the blocks' own).
    public boolean isTransparent() {
        return !this.isAir() && this.material != Material.glass;
    }

    /** How much light the block stops: as set, else all of it when it is an opaque cube. */
    public int getLightOpacity() {
        return this.lightOpacity >= 0 ? this.lightOpacity : this.isOpaqueCube() ? 255 : 0;
    }

    /** The colour index of a dyed block: its metadata. */
    public int getColorMultiplier(World world, int x, int y, int z) {
        return world.getBlockMetadata(x, y, z);
    }

    // A full solid cube, which the player is pushed out of.
    public boolean isNormalCube() {
        return this.isOpaqueCube();
    }

    // The colour index of a side: its metadata.
    public int getColor(int side, int meta) {
        return meta;
    }

    public int getRenderColor(int meta) {
        return this.color;
    }

    public int colorMultiplier(BlockAccess world, int x, int y, int z) {
        return this.color;
    }

    public float hardness;
    public float resistance;
    // The sound of the block when it is stepped on or placed: stone's unless set.
    public SoundType stepSound = new SoundType("stone", 1.0F, 1.0F);
    public BlockType creativeTab;
    public String textureName = "";
    public double minX;
    public double minY;
    public double minZ;
    public double maxX = 1.0;
    public double maxY = 1.0;
    public double maxZ = 1.0;
    public boolean tickRandomly;
    private int lightOpacity = -1;
    public int meta;

    public static int getIdFromBlock(Block block) {
        return REGISTRY.indexOf(block);
    }

    public Block setHardness(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public Block setResistance(float resistance) {
        this.resistance = resistance;
        return this;
    }

    public Block setStepSound(SoundType sound) {
        this.stepSound = sound;
        return this;
    }

    public Block setCreativeTab(BlockType tab) {
        this.creativeTab = tab;
        return this;
    }

    public Block setType(BlockType tab) {
        return this.setCreativeTab(tab);
    }

    public Block setBlockType(BlockType tab) {
        return this.setCreativeTab(tab);
    }

    public Block setLightOpacity(int opacity) {
        this.lightOpacity = opacity;
        return this;
    }

    public Block setTickRandomly(boolean tickRandomly) {
        this.tickRandomly = tickRandomly;
        return this;
    }

    public Block setTextureName(String name) {
        this.textureName = name;
        return this;
    }

    public String getTextureName() {
        return this.textureName;
    }

    public void setMeta(int meta) {
        this.meta = meta;
    }

    public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public double getBlockBoundsMaxY() {
        return this.maxY;
    }

    // The bounds for the block's state at a place.
    public void setBlockBoundsBasedOnState(BlockAccess world, int x, int y, int z) {
        this.updateHeight(world, x, y, z);
    }

    public void updateHeight(BlockAccess world, int x, int y, int z) {
    }

    public void updateShape(BlockAccess world, int x, int y, int z) {
        this.setBlockBoundsBasedOnState(world, x, y, z);
    }

    // The bounds for drawing the block as an item.
    public void onPlaced() {
    }

    /** The box that stops entities at a place, or null. */
    public BoundingBox2 getCollisionBoundingBox(World world, int x, int y, int z) {
        return this.getCollisionBox(world, x, y, z);
    }

    public BoundingBox2 getCollisionBox(World world, int x, int y, int z) {
        return new BoundingBox2(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    public boolean renderAsNormalBlock() {
        return this.isFullCube();
    }

    protected boolean isFullCube() {
        return true;
    }

    public boolean isFullBlock() {
        return this.isOpaqueCube();
    }

    public boolean isSolid() {
        return this.material.isSolid();
    }

    public boolean shouldSideBeRendered(BlockAccess world, int x, int y, int z) {
        return true;
    }

    /** Whether a side shows, by the block beside it at x, y, z. */
    public boolean shouldSideBeRendered(BlockAccess world, int x, int y, int z, int side) {
        return !world.getBlockState(x, y, z).isOpaqueCube();
    }

    public boolean canPlaceBlockOnSide(BlockAccess world, int x, int y, int z, int side) {
        return world.getBlockState(x, y, z).getMaterial().isReplaceable();
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return this.canConnectTo(world, x, y, z);
    }

    public boolean canConnectTo(World world, int x, int y, int z) {
        return world.getBlock(x, y, z).getMaterial().isReplaceable();
    }

    public boolean canBlockStay(World world, int x, int y, int z) {
        return this.isValidConnection(world, x, y, z);
    }

    public boolean isValidConnection(World world, int x, int y, int z) {
        return true;
    }

    // The icon of a side for a metadata value.
    public StatValues getIcon(int side, int meta) {
        return this.getStateForSide(side, meta);
    }

    public StatValues getStateForSide(int side, int meta) {
        return this.getTexture(side, meta);
    }

    public StatValues getTexture(int side, int meta) {
        return this.getBlock(side, meta);
    }

    public StatValues getBlock(int side, int meta) {
        return this.textureSprite;
    }

    public StatValues getIcon(int side) {
        return this.getIcon(side, 0);
    }

    public void registerBlockIcons(IconRegister register) {
        this.registerIcons(register);
    }

    public void registerIcons(IconRegister register) {
        this.registerBlocks(register);
    }

    public void registerBlocks(IconRegister register) {
        this.textureSprite = register.registerIcon(this.getTextureName());
    }

    // The item stacks that the creative inventory lists for the block.
    public void getSubBlocks(BlockBehavior item, BlockType tab, List list) {
        this.addQuads(item, tab, list);
    }

    public void addQuads(BlockBehavior item, BlockType tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public BlockShape getMapColor(int meta) {
        return this.getShape(meta);
    }

    public BlockShape getShape(int meta) {
        return this.material.mapColor;
    }

    /** The item that the block drops. */
    public BlockBehavior getItemDropped(int meta, Random random, int fortune) {
        return this.getDrop(meta, random, fortune);
    }

    public BlockBehavior getDrop(int meta, Random random, int fortune) {
        return this.getRandomFeature(meta, random, fortune);
    }

    public BlockBehavior getRandomFeature(int meta, Random random, int fortune) {
        return this.getItemDrop(meta, random, fortune);
    }

    public BlockBehavior getItemDrop(int meta, Random random, int fortune) {
        return this.getBiome(meta, random, fortune);
    }

    public BlockBehavior getBiome(int meta, Random random, int fortune) {
        return BlockBehavior.forBlock(this);
    }

    /** How many items the block drops. */
    public int quantityDropped(Random random) {
        return this.getTreeHeight(random);
    }

    public int getTreeHeight(Random random) {
        return this.getSpawnWeight(random);
    }

    public int getSpawnWeight(Random random) {
        return this.getTickRate(random);
    }

    public int getTickRate(Random random) {
        return 1;
    }

    public int quantityDroppedWithBonus(int fortune, Random random) {
        return this.getTreeHeight(fortune, random);
    }

    public int getTreeHeight(int fortune, Random random) {
        return this.quantityDropped(random);
    }

    /** The damage value of the dropped items. */
    public int damageDropped(int meta) {
        return this.getDamageValue(meta);
    }

    public int getDamageValue(int meta) {
        return this.getDroppedMeta(meta);
    }

    public int getDroppedMeta(int meta) {
        return this.getDropMeta(meta);
    }

    public int getDropMeta(int meta) {
        return this.mapIndex(meta);
    }

    public int mapIndex(int meta) {
        return this.getMetaIndex(meta);
    }

    public int getMetaIndex(int meta) {
        return 0;
    }

    // The stack that a block broken whole gives.
    protected ItemStack createStateItem(int meta) {
        return new ItemStack(BlockBehavior.forBlock(this), 1, meta);
    }

    /** Drops the block's items, each with the chance given, into the world as item entities. */
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if (!world.isRemote) {
            int count = this.quantityDroppedWithBonus(fortune, world.rand);
            for (int i = 0; i < count; i++) {
                BlockBehavior item = world.rand.nextFloat() <= chance ? this.getItemDropped(meta, world.rand, fortune) : null;
                if (item != null) {
                    this.dropBlockAsItem(world, x, y, z, new ItemStack(item, 1, this.damageDropped(meta)));
                }
            }
        }
    }

    public void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune) {
        this.dropBlockAsItemWithChance(world, x, y, z, meta, 1.0F, fortune);
    }

    public void dropBlockAsItem(World world, int x, int y, int z, ItemStack stack) {
        world.spawnEntityInWorld(new ItemEntity(world, x + 0.5, y + 0.5, z + 0.5, stack));
    }

    /** Drops experience orbs worth the amount given. */
    public void dropItems(World world, int x, int y, int z, int experience) {
        if (!world.isRemote && experience > 0) {
            world.spawnEntityInWorld(new ExperienceOrb(world, x + 0.5, y + 0.5, z + 0.5, experience));
        }
    }

    // A player broke the block: it drops its items.
    public void onBlockHarvested(World world, EntityPlayer player, int x, int y, int z, int meta) {
        this.dropBlockAsItem(world, x, y, z, meta, 0);
    }

    public boolean canDropFromExplosion(Explosion explosion) {
        return true;
    }

    // The item that picking the block gives.
    public BlockBehavior getItem(World world, int x, int y, int z) {
        return this.getPickBlock(world, x, y, z);
    }

    public BlockBehavior getPickBlock(World world, int x, int y, int z) {
        return BlockBehavior.forBlock(this);
    }

    /** The metadata that a block placed on a side gets. */
    public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        return this.computeMetadata(world, x, y, z, side, hitX, hitY, hitZ, meta);
    }

    public int computeMetadata(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        return meta;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, ChunkCache placer, ItemStack stack) {
    }

    public void onBlockAdded(World world, int x, int y, int z) {
        this.onBlockAdded(world, x, y, z, this);
    }

    public void onBlockAdded(World world, int x, int y, int z, Block block) {
    }

    // A block that a player broke; its metadata.
    public void primeTnt(World world, int x, int y, int z, int meta) {
    }

    public void breakBlock(World world, int x, int y, int z, int meta) {
    }

    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {
    }

    /** The world's scheduled tick of the block, and its random tick. */
    public void updateTick(World world, int x, int y, int z, Random random) {
        this.randomTick(world, x, y, z, random);
    }

    public void randomTick(World world, int x, int y, int z, Random random) {
    }

    /** Ticks between the block's scheduled updates. */
    public int tickRate(World world) {
        return 10;
    }

    /** A block beside it changed. */
    public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor) {
        this.onNeighborChanged(world, x, y, z, neighbor);
    }

    public void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
        this.onNeighborChange(world, x, y, z, neighbor);
    }

    public void onNeighborChange(World world, int x, int y, int z, Block neighbor) {
        this.onNeighborBlockChange(world, x, y, z);
    }

    public void onNeighborBlockChange(World world, int x, int y, int z) {
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** An entity stands in the block. */
    public void onNeighborBlockChange(World world, int x, int y, int z, Entity3 entity) {
        this.onEntityCollidedWithBlock(world, x, y, z, entity);
    }

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
    }

    public void onFallenUpon(World world, int x, int y, int z, Entity3 entity, float distance) {
    }

    /** The power the block gives the block beside it on a side. */
    public int getWeakPower(BlockAccess world, int x, int y, int z, int side) {
        return this.isProvidingWeakPower(world, x, y, z, side);
    }

    public int isProvidingWeakPower(BlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    /** The power the block gives through the block beside it on a side. */
    public int getInputStrength(BlockAccess world, int x, int y, int z, int side) {
        return this.isProvidingStrongPower(world, x, y, z, side);
    }

    public int isProvidingStrongPower(BlockAccess world, int x, int y, int z, int side) {
        return 0;
    }

    public boolean canProvidePower() {
        return this.isSignalSource();
    }

    public boolean isSignalSource() {
        return false;
    }

    /** The level that a comparator reads from the block. */
    public int getSignal(World world, int x, int y, int z, int side) {
        return this.getActivePower(world, x, y, z, side);
    }

    public int getActivePower(World world, int x, int y, int z, int side) {
        return 0;
    }

    public boolean isSideConnectable(BlockAccess world, int x, int y, int z, int side) {
        return false;
    }

    public boolean canConnectRedstone(Block block) {
        return false;
    }

    // Whether a door stands open; other blocks are never open.
    public boolean isBlocked(BlockAccess world, int x, int y, int z) {
        return false;
    }

    public float getBlockHardness(World world, int x, int y, int z) {
        return this.hardness;
    }

    // Called after an item placed the block, with its metadata.
    public void afterPlace(World world, int x, int y, int z, int meta) {
    }
}
