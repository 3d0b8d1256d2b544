/*
 * Builds small redstone setups in a World, sends each neighbour change by hand, moves time on with
 * world.tick and reads the result with getIndirectPower, whose last argument is a side. The tests
 * cover a repeater's delay and output side, and a detector rail and a plate that give power while
 * an entity is on them. They also cover a signal tile saved to NBT, a command block that runs once
 * per rising edge, and the ways TNT gets primed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Redstone blocks through the calls that the game makes on them, on a stand-in world that ticks. */
class RedstoneTest {
    /**
     * Each test gets a new world, since JUnit makes a new instance per method.
     */
    private final World world = new World();

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.world.tick();
        }
    }

    @Test
    void theDiodePowersItsOutputAfterItsDelay() {
        this.world.setBlock(0, 0, 0, Blocks.stone);
        // The repeater stands on the stone at 0,0,0 and takes power from the redstone block beside
        // it at 0,1,1.
        this.world.setBlock(0, 1, 0, Blocks.repeater, 4, 3);
        this.world.setBlock(0, 1, 1, Blocks.redstoneBlock);
        // The delay counts from this notice: after 3 ticks side 3 still reads 0, and after the
        // fourth it reads 15.
        this.world.notifyBlockOfNeighborChange(0, 1, 0, Blocks.redstoneBlock);
        this.tick(3);
        assertEquals(0, this.world.getIndirectPower(0, 1, 0, 3), "two steps of delay are four ticks");
        this.tick(1);
        assertEquals(15, this.world.getIndirectPower(0, 1, 0, 3));
        assertEquals(0, this.world.getIndirectPower(0, 1, 0, 2), "only its output side is powered");

        // With the source gone, four more ticks bring the output back to 0.
        this.world.setBlockToAir(0, 1, 1);
        this.world.notifyBlockOfNeighborChange(0, 1, 0, Blocks.air);
        this.tick(4);
        assertEquals(0, this.world.getIndirectPower(0, 1, 0, 3));

        // Taking away the stone removes the repeater on the notice alone, with no tick.
        this.world.setBlockToAir(0, 0, 0);
        this.world.notifyBlockOfNeighborChange(0, 1, 0, Blocks.air);
        assertTrue(this.world.isAirBlock(0, 1, 0), "a diode that loses its ground goes as it drops");
    }

    @Test
    void theDetectorAndThePlateGivePowerWhileTheirEntityIsOnThem() {
        DetectorRailBlock detector = new DetectorRailBlock();
        this.world.setBlock(0, 0, 0, detector);
        // The cart is centred in the rail's block, at 0.5, 0.5.
        ChestMinecartEntity cart = new ChestMinecartEntity(this.world);
        cart.posX = 0.5;
        cart.posZ = 0.5;
        this.world.spawnEntityInWorld(cart);
        // The plate reacts to mobs; the ChunkCache entity at 2.5, 0.5 stands on it.
        ProximityTrigger plate = new ProximityTrigger("plate", Material.rock, TargetType.mobs);
        this.world.setBlock(2, 0, 0, plate);
        ChunkCache mob = new ChunkCache(this.world);
        mob.posX = 2.5;
        mob.posZ = 0.5;
        this.world.spawnEntityInWorld(mob);
        // One tick lets the world tell both blocks about the entities on them.
        this.tick(1);
        assertEquals(15, this.world.getIndirectPower(0, 0, 0, 2), "the world tells the detector of the cart in it");
        // Once the cart moves to x 5, 20 ticks bring the rail's power to 0.
        cart.posX = 5.0;
        this.tick(20);
        assertEquals(0, this.world.getIndirectPower(0, 0, 0, 2));

        assertEquals(15, this.world.getIndirectPower(2, 0, 0, 1));
        assertTrue(this.world.isBlockIndirectlyPowered(2, -1, 0), "the block under the plate gets power");
        // After setDead, 20 ticks bring the plate's power to 0.
        mob.setDead();
        this.tick(20);
        assertEquals(0, this.world.getIndirectPower(2, 0, 0, 1), "a dead entity weighs nothing");
    }

    @Test
    void theSignalTileKeepsItsSignal() {
        SignalComponent tile = new SignalComponent();
        // The tile takes its position from setTileEntity, and the saved tag carries its z of 3
        // along with the signal of 9.
        this.world.setTileEntity(1, 2, 3, tile);
        tile.setOutputSignal(9);
        NbtCompound saved = new NbtCompound();
        tile.write(saved);
        SignalComponent loaded = new SignalComponent();
        loaded.read(saved);
        assertEquals(9, loaded.getOutputSignal());
        assertEquals(3, loaded.getZ());
    }

    @Test
    void theCommandBlockRunsOnARisingEdge() {
        CommandBlock block = new CommandBlock();
        this.world.setBlock(0, 0, 0, block);
        // The tile comes from the block itself, and its logic counts runs.
        this.world.setTileEntity(0, 0, 0, block.createTileEntity(this.world, 0));
        CommandBlockLogic logic = ((CommandBlockTile) this.world.getTileEntity(0, 0, 0)).getLogic();
        this.world.setBlock(1, 0, 0, Blocks.redstoneBlock);
        // Power arriving, with a notice and one tick, gives one run.
        this.world.notifyBlockOfNeighborChange(0, 0, 0, Blocks.redstoneBlock);
        this.tick(1);
        assertEquals(1, logic.runs);
        this.world.notifyBlockOfNeighborChange(0, 0, 0, Blocks.redstoneBlock);
        this.tick(5);
        assertEquals(1, logic.runs, "holding the power runs nothing more");
        // Removing the source and putting it back, each with a notice, makes a new rising edge and
        // a second run.
        this.world.setBlockToAir(1, 0, 0);
        this.world.notifyBlockOfNeighborChange(0, 0, 0, Blocks.air);
        this.world.setBlock(1, 0, 0, Blocks.redstoneBlock);
        this.world.notifyBlockOfNeighborChange(0, 0, 0, Blocks.redstoneBlock);
        this.tick(1);
        assertEquals(2, logic.runs);
        // The block's signal on side 2 is the level set on its logic.
        logic.setLevel(6);
        assertEquals(6, block.getSignal(this.world, 0, 0, 0, 2));
    }

    /**
     * Returns the first primed TNT among the loaded entities, or null. The test clears the entity
     * list before each case so this finds the new one.
     */
    private EntityTntPrimed primed() {
        for (Entity entity : this.world.getLoadedEntities()) {
            if (entity instanceof EntityTntPrimed) {
                return (EntityTntPrimed) entity;
            }
        }
        return null;
    }

    @Test
    void tntIsPrimedByPowerFireABurningArrowOrAnExplosion() {
        TntBlock tnt = new TntBlock();
        this.world.setBlock(0, 0, 0, tnt);
        // A notice with no power primes nothing.
        tnt.onNeighborBlockChange(this.world, 0, 0, 0, Blocks.air);
        assertNull(this.primed());
        this.world.setBlock(0, 1, 0, Blocks.redstoneBlock);
        // Power from above primes it: the block turns to air, and the first sound record holds
        // game.tnt.primed at index 1.
        tnt.onNeighborBlockChange(this.world, 0, 0, 0, Blocks.redstoneBlock);
        assertNotNull(this.primed());
        assertTrue(this.world.isAirBlock(0, 0, 0));
        assertEquals("game.tnt.primed", this.world.sounds.get(0)[1]);

        this.world.getLoadedEntities().clear();
        EntityPlayer player = new EntityPlayer("Steve");
        ItemStack flint = new ItemStack(Items2.flintAndSteel, 1, 0);
        player.inventory.items[0] = flint;
        // The same TntBlock is placed again at 5,0,0 for each remaining case.
        this.world.setBlock(5, 0, 0, tnt);
        // Using it with flint and steel in slot 0 returns true, primes it with the player as
        // placedBy, and costs the flint 1 damage.
        assertTrue(tnt.onBlockActivated(this.world, 5, 0, 0, player, 1, 0.5F, 0.5F, 0.5F));
        assertSame(player, this.primed().placedBy);
        assertEquals(1, flint.getDamageValue());

        this.world.getLoadedEntities().clear();
        ChunkCache archer = new ChunkCache(this.world);
        // Once ignited, the arrow primes the TNT and its shooter becomes placedBy.
        EntityProjectile arrow = new EntityProjectile(this.world, archer);
        tnt.onEntityCollidedWithBlock(this.world, 5, 0, 0, arrow);
        assertNull(this.primed(), "a cold arrow lights nothing");
        arrow.ignited = true;
        tnt.onEntityCollidedWithBlock(this.world, 5, 0, 0, arrow);
        assertSame(archer, this.primed().placedBy);

        this.world.getLoadedEntities().clear();
        // An explosion at 4,0,0 set off by archer primes the TNT with archer as placedBy and a
        // fuse from 10 up to, but not including, 30.
        tnt.onBlockExploded(this.world, 5, 0, 0, new Explosion(this.world, 4.0, 0.0, 0.0, archer));
        assertSame(archer, this.primed().placedBy);
        assertTrue(this.primed().fuse >= 10 && this.primed().fuse < 30, "a chain reaction has a short fuse");
        // canDropFromExplosion gives false for a null explosion.
        assertFalse(tnt.canDropFromExplosion(null));
    }
}
