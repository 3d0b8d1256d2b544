/*
 * Calls blocks directly the way the game would (placement, bounds, drops, random ticks, neighbour
 * changes, harvesting) and reads the results back from the world's blocks, metadata and light and
 * from the item and experience entities it spawns. The two helpers collect dropped stacks and
 * summed orb experience in a box from -9 to 9 around the origin, where every tested block sits.
 * Tests that count drops more than once clear the loaded entities first, so earlier spawns don't
 * count again. It also covers materials, sounds, data-value filters, item lists and observer
 * notification.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.junit.jupiter.api.Test;

/** Blocks through the calls that the game makes on them, on a stand-in world. */
class BlockTest {
    /**
     * A new instance per test method means a new World each time.
     */
    private final World world = new World();

    /**
     * Returns the stacks of all item entities in the box, in the order getEntitiesOfClass gives
     * them; tests treat element 0 as the first drop.
     */
    private List<ItemStack> drops() {
        return this.world.getEntitiesOfClass(ItemEntity.class, new BoundingBox2(-9, -9, -9, 9, 9, 9)).stream().map(ItemEntity::getItem).toList();
    }

    /**
     * Adds up xpValue over every orb in the same box, so one drop's experience counts in total
     * however it is split among orbs.
     */
    private int experience() {
        return this.world.getEntitiesOfClass(ExperienceOrb.class, new BoundingBox2(-9, -9, -9, 9, 9, 9)).stream().mapToInt(orb -> orb.xpValue).sum();
    }

    @Test
    void placingTakesTheClickedSideAndShapesFollowMetadataAndNeighbours() {
        // Clicking side 2 with wood type 1 gives 1|8 = 9, and side 5 with type 2 gives 2|4 = 6, so
        // the clicked side adds bits on top of the type.
        assertEquals(1 | 8, Blocks.LOG.onBlockPlaced(this.world, 0, 0, 0, 2, 0.5F, 0.5F, 0.5F, 1));
        assertEquals(2 | 4, Blocks.LOG.onBlockPlaced(this.world, 0, 0, 0, 5, 0.5F, 0.5F, 0.5F, 2));
        // Metadata 9 drops as 1, so the dropped item keeps the type without the side's bit.
        assertEquals(1, Blocks.LOG.damageDropped(1 | 8));

        // The assertSame checks rely on registerIcon returning the same sprite when the same name
        // is registered again.
        TextureMap atlas = new TextureMap();
        ColorBlockSet wool = new ColorBlockSet(Material.SOLID);
        wool.setTextureName("wool").registerBlockIcons(atlas);
        // Metadata picks the colour (0 white, 14 red), and the item appends the colour's name to
        // its own name.
        assertSame(atlas.registerIcon("wool_white"), wool.getIcon(1, 0));
        assertSame(atlas.registerIcon("wool_red"), wool.getIcon(1, 14));
        ColorBlockItem item = new ColorBlockItem(wool);
        item.name = "tile.cloth";
        assertSame(atlas.registerIcon("wool_red"), item.getSprite(14));
        assertEquals("tile.cloth.red", item.getUnlocalizedName(new ItemStack(item, 1, 14)));
        StainedGlassBlock glass = new StainedGlassBlock(Material.glass);
        glass.registerIcons(atlas);
        assertSame(atlas.registerIcon("glass_light_blue"), glass.getIcon(0, 3));
        assertEquals(1, glass.getRenderPass());
        // Wool takes its map colour from BlockShape.forIndex(metadata), while a FixedShapeBlock
        // returns its own shape whatever the metadata.
        assertSame(BlockShape.forIndex(14), wool.getMapColor(14));
        assertSame(BlockShape.ROUND, new FixedShapeBlock(BlockShape.ROUND).getMapColor(14));

        // There is a wall on the z-1 side and a barrier on the z+1 side. The bounds run the full z
        // length from 0 to 1, so the wall links toward both, and x stays at the 0.3125..0.6875
        // post with a top at 0.8125.
        CobbleWallBlock wall = new CobbleWallBlock(Blocks.cobblestone);
        this.world.setBlock(0, 0, 0, wall);
        this.world.setBlock(0, 0, -1, wall);
        this.world.setBlock(0, 0, 1, Blocks.barrier);
        wall.setBlockBoundsBasedOnState(this.world, 0, 0, 0);
        assertArrayEquals(new double[] {0.3125, 0.0, 0.6875, 0.8125, 1.0}, new double[] {wall.minX, wall.minZ, wall.maxX, wall.maxY, wall.maxZ}, 1e-6);
        // Stone on the x+1 side stretches the collision box to maxX 1.0, and the collision box
        // reaches 1.5, higher than the 0.8125 bounds.
        this.world.setBlock(1, 0, 0, Blocks.stone);
        BoundingBox2 box = wall.getCollisionBoundingBox(this.world, 0, 0, 0);
        assertArrayEquals(new double[] {0.25, 0.0, 1.0, 1.5, 1.0}, new double[] {box.minX, box.minZ, box.maxX, box.maxY, box.maxZ}, 1e-6);
    }

    @Test
    void eachBlockDropsItsItemsAndExperience() {
        // With the last two arguments at 0, CROP_C drops DROP_C stacks with damage 4, from four to
        // eight items and two to five experience.
        Blocks.CROP_C.dropBlockAsItem(this.world, 0, 0, 0, 0, 0);
        ItemStack lapis = this.drops().get(0);
        assertSame(Items2.DROP_C, lapis.getItem());
        assertEquals(4, lapis.getDamageValue());
        assertTrue(this.drops().size() >= 4 && this.drops().size() <= 8);
        assertTrue(this.experience() >= 2 && this.experience() <= 5);
        // Takes the highest count over seeds 0..19, so the test depends on one of those seeds
        // reaching the cap of 4 at fortune 3.
        int most = 0;
        for (int seed = 0; seed < 20; seed++) {
            most = Math.max(most, Blocks.CROP_A.quantityDroppedWithBonus(3, new java.util.Random(seed)));
        }
        assertEquals(4, most, "fortune 3 drops up to four times as much");
        OreBlock plain = new OreBlock();
        assertEquals(1, plain.quantityDroppedWithBonus(3, this.world.rand), "a block that drops itself takes no fortune");

        // The list is cleared so the spawner's result is counted alone: no items and 15 to 43
        // experience.
        this.world.getLoadedEntities().clear();
        new SpawnerBlock().dropBlockAsItem(this.world, 0, 0, 0, 0, 0);
        assertTrue(this.drops().isEmpty());
        assertTrue(this.experience() >= 15 && this.experience() <= 43);

        assertDrops(new FixedDropBlock(), BlockBehavior.forBlock(Blocks.BIOME_BLOCK), 1);
        assertDrops(new LogDropBlock(), BlockBehavior.forBlock(Blocks.LOG), 1);
        assertDrops(new FourDropBlock(), Items2.DEFAULT_BIOME, 4);
        PlantBlock plant = new PlantBlock();
        assertDrops(plant, BlockBehavior.forBlock(plant), 1);
        // Fortune 0 to 4 must each keep the count between 1 and 4.
        for (int fortune = 0; fortune < 5; fortune++) {
            int count = new FortuneDropBlock(Material.glass).quantityDroppedWithBonus(fortune, this.world.rand);
            assertTrue(count >= 1 && count <= 4);
        }
    }

    /**
     * Clears every loaded entity first, then checks the number of stacks dropped at the origin and
     * the item of the first one.
     */
    private void assertDrops(Block block, Item item, int count) {
        this.world.getLoadedEntities().clear();
        block.dropBlockAsItem(this.world, 0, 0, 0, 0, 0);
        assertEquals(count, this.drops().size());
        assertSame(item, this.drops().get(0).getItem());
    }

    @Test
    void farmlandIsWetNearWaterDriesToDirtAndIsTrampled() {
        this.world.setBlock(0, 0, 0, Blocks.farmland);
        // Water four blocks away along x is close enough to set the moisture metadata to 7 in a
        // single tick.
        this.world.setBlock(4, 0, 0, Blocks.water);
        Blocks.farmland.updateTick(this.world, 0, 0, 0, this.world.rand);
        assertEquals(7, this.world.getBlockMetadata(0, 0, 0));
        // With the water gone, seven more ticks leave it farmland, and the eighth turns it to
        // dirt.
        this.world.setBlockToAir(4, 0, 0);
        for (int tick = 0; tick < 7; tick++) {
            Blocks.farmland.updateTick(this.world, 0, 0, 0, this.world.rand);
        }
        assertSame(Blocks.farmland, this.world.getBlock(0, 0, 0));
        Blocks.farmland.updateTick(this.world, 0, 0, 0, this.world.rand);
        assertSame(Blocks.dirt, this.world.getBlock(0, 0, 0));

        this.world.setBlock(0, 0, 0, Blocks.farmland);
        // A player landing on it from 2.0 turns it straight to dirt.
        Blocks.farmland.onFallenUpon(this.world, 0, 0, 0, new EntityPlayer("Steve"), 2.0F);
        assertSame(Blocks.dirt, this.world.getBlock(0, 0, 0));
    }

    @Test
    void mushroomsSpreadAndGrowHugeWithBoneMeal() {
        // A 3x3 mycelium floor at y 0 gives the mushroom at its centre room to spread on y 1.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                this.world.setBlock(x, 0, z, Blocks.mycelium);
            }
        }
        this.world.setBlock(0, 1, 0, Blocks.brownMushroom);
        // Spreading is random, so the loop ticks until a second mushroom shows up, with 2000 ticks
        // as the limit.
        for (int tick = 0; tick < 2000 && this.countMushrooms() == 1; tick++) {
            Blocks.brownMushroom.updateTick(this.world, 0, 1, 0, this.world.rand);
        }
        assertEquals(2, this.countMushrooms());

        DyeItem dye = new DyeItem();
        ItemStack boneMeal = new ItemStack(dye, 64, 15);
        EntityPlayer player = new EntityPlayer("Steve");
        // Bone meal is applied until the block turns into a huge mushroom, up to 60 uses. Every
        // use must report success and take meal from the 64-stack.
        for (int use = 0; use < 60 && this.world.getBlock(0, 1, 0) == Blocks.brownMushroom; use++) {
            assertTrue(dye.tryMoveBlock(boneMeal, player, this.world, 0, 1, 0, 1, 0.5F, 0.5F, 0.5F));
        }
        assertSame(Blocks.hugeMushroom, this.world.getBlock(0, 1, 0));
        assertTrue(boneMeal.count < 64);
    }

    /**
     * Counts brown mushrooms on the 3x3 square at y 1 that the floor supports.
     */
    private int countMushrooms() {
        int count = 0;
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                count += this.world.getBlock(x, 1, z) == Blocks.brownMushroom ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    void theColumnPlantGrowsToThree() {
        // The plant's foot stands on the piston base, with dirt beside it at x 1; removing that
        // dirt later breaks the plant.
        this.world.setBlock(0, 0, 0, Blocks.pistonBase);
        this.world.setBlock(1, 0, 0, Blocks.dirt);
        this.world.setBlock(0, 1, 0, Blocks.redstoneWire);
        // Each round ticks every plant block from y 1 to 4. After 100 rounds the plant reaches y
        // 3, and y 4 stays air, so it stops at three.
        for (int tick = 0; tick < 100; tick++) {
            for (int y = 1; y <= 4; y++) {
                if (this.world.getBlock(0, y, 0) == Blocks.redstoneWire) {
                    Blocks.redstoneWire.updateTick(this.world, 0, y, 0, this.world.rand);
                }
            }
        }
        assertSame(Blocks.redstoneWire, this.world.getBlock(0, 3, 0));
        assertTrue(this.world.isAirBlock(0, 4, 0));
        this.world.setBlockToAir(1, 0, 0);
        // The neighbour change is what makes the plant notice the lost dirt; it breaks and drops
        // redstone.
        Blocks.redstoneWire.onNeighborBlockChange(this.world, 0, 1, 0, Blocks.air);
        assertTrue(this.world.isAirBlock(0, 1, 0), "without ground beside its foot the plant breaks");
        assertSame(Items2.redstone, this.drops().get(0).getItem());
    }

    @Test
    void snowLayersStackMeltInLightAndDropSnowballs() {
        SnowBlock snow = new SnowBlock();
        this.world.setBlock(0, 0, 0, Blocks.stone);
        assertTrue(snow.canPlaceBlockAt(this.world, 0, 1, 0));
        // Metadata 3 puts the collision top at 1.375, that is 0.375 above the block's base at y 1,
        // and a partial layer refuses placement above it.
        this.world.setBlock(0, 1, 0, snow, 3, 3);
        assertFalse(snow.canPlaceBlockAt(this.world, 0, 2, 0));
        assertEquals(1.375, snow.getCollisionBoundingBox(this.world, 0, 1, 0).maxY, 1e-6);
        this.world.setBlockMetadata(0, 1, 0, 7, 3);
        assertTrue(snow.canPlaceBlockAt(this.world, 0, 2, 0), "a full layer carries the next");

        // Harvesting at metadata 3 drops 4 snowballs, one more than the metadata.
        snow.onBlockHarvested(this.world, new EntityPlayer("Steve"), 0, 1, 0, 3);
        assertEquals(4, this.drops().get(0).count);
        assertSame(Items2.snowball, this.drops().get(0).getItem());

        // A fresh layer survives a tick in darkness, and block light 12 at its own position melts
        // it to air.
        this.world.setBlock(0, 1, 0, snow);
        snow.updateTick(this.world, 0, 1, 0, this.world.rand);
        assertSame(snow, this.world.getBlock(0, 1, 0));
        this.world.setLightValue(LightType.Block, 0, 1, 0, 12);
        snow.updateTick(this.world, 0, 1, 0, this.world.rand);
        assertTrue(this.world.isAirBlock(0, 1, 0));

        // A MushroomBlock ticked here drops four mushroom items; the list is cleared first so the
        // snowballs from before don't count.
        MushroomBlock mushroom = new MushroomBlock();
        this.world.getLoadedEntities().clear();
        this.world.setBlock(0, 1, 0, mushroom);
        mushroom.updateTick(this.world, 0, 1, 0, this.world.rand);
        assertEquals(4, this.drops().size());
        assertSame(Items2.mushroom, this.drops().get(0).getItem());
    }

    @Test
    void materialsAndSoundsAnswerForTheirKind() {
        // Air is neither solid nor opaque, lets light through and can be replaced, while plants
        // are not solid yet report opaque and cannot be replaced.
        assertFalse(Material.AIR.isSolid() || Material.AIR.isOpaque() || Material.AIR.blocksLight());
        assertTrue(Material.AIR.isReplaceable());
        assertFalse(Material.PLANTS.isSolid());
        assertTrue(Material.PLANTS.isOpaque() && !Material.PLANTS.isReplaceable());
        // The break sound is "dig." followed by the sound's name, so the ladder sound breaks as
        // wood and a sound named stone as dig.stone.
        assertEquals("dig.wood", Block.soundTypeLadder.getBreakSound());
        assertEquals("dig.stone", new SoundType("stone", 1.0F, 1.0F).getBreakSound());
    }

    @Test
    void filtersMatchIdsAndMetadataAndChangesReachObservers() {
        // Matches id 35 with metadata 1 or 2. addMeta extends that list, and toString prints the
        // id, a colon and the list joined by commas.
        DataValueFilter filter = new DataValueFilter(35, new int[] {1, 2});
        assertTrue(filter.matches(35, 2));
        assertFalse(filter.matches(35, 3) || filter.matches(36, 1));
        filter.addMeta(3);
        assertTrue(filter.matches(35, 3));
        assertEquals("35:1,2,3", filter.toString());
        // Built with 16 instead of a list, the filter matches any metadata and prints nothing
        // after the colon.
        DataValueFilter anyMeta = new DataValueFilter(35, 16);
        assertTrue(anyMeta.matches(35, 9));
        assertEquals("35:", anyMeta.toString());

        ItemList items = new ItemList();
        items.add(Items2.snowball);
        items.add(new Item());
        // contains looks items up by id.
        assertTrue(items.contains(Items2.snowball.id));
        assertFalse(items.contains(Items2.redstone.id));

        EventNotifier notifier = new EventNotifier();
        List<Object> seen = new ArrayList<>();
        Observer observer = (source, change) -> seen.add(change);
        // The notifier hands whatever notifyChanged receives to each observer as its second
        // argument.
        notifier.addObserver(observer);
        notifier.notifyChanged(this.world.getChunk(0, 0));
        assertEquals(List.of(this.world.getChunk(0, 0)), seen);
    }
}
