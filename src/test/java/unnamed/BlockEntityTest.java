package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Tile entities through the calls that the game makes on them: the world's tick, NBT and the update packet. */
class BlockEntityTest {
    private final World world = new World();

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            this.world.tick();
        }
    }

    @Test
    void theBeaconsPyramidSetsItsLevelsAndItGivesItsEffectsEvery80Ticks() {
        for (int level = 1; level <= 4; level++) {
            for (int x = -level; x <= level; x++) {
                for (int z = -level; z <= level; z++) {
                    this.world.setBlock(x, 4 - level, z, Blocks.BEACON_BASE_3);
                }
            }
        }
        this.world.setBlock(0, 4, 0, Blocks.beacon);
        BeaconBlockEntity beacon = (BeaconBlockEntity) this.world.getTileEntity(0, 4, 0);
        this.world.setBlock(0, 6, 0, Blocks.BEAM_TINT_A, 14, 3);
        EntityPlayer near = new EntityPlayer("near");
        EntityPlayer far = new EntityPlayer("far");
        near.posY = far.posY = 4.0;
        far.posX = 60.0;
        this.world.getLoadedEntities().addAll(List.of(near, far));
        this.tick(80);
        assertEquals(4, beacon.getLevels());
        assertEquals(2, beacon.getBeamSegments().size(), "white from the beacon, then the glass's colour");
        assertArrayEquals(BeamColors.colors[14], ((BeamSegment) beacon.getBeamSegments().get(1)).getColor());
        assertEquals(List.of(AchievementList.CONSTRUCT_BEACON), near.stats);

        beacon.setPrimaryEffect(BeaconEffect.ROW2_A.id);
        beacon.setSecondaryEffect(BeaconEffect.ROW4_A.id);
        this.tick(79);
        assertTrue(near.potionEffects.isEmpty());
        this.tick(1);
        assertEquals(List.of(BeaconEffect.ROW2_A.id, BeaconEffect.ROW4_A.id), near.potionEffects.stream().map(IdSource::getId).toList());
        assertTrue(far.potionEffects.isEmpty());
        assertEquals(1, near.stats.size(), "the full pyramid's achievement is given once");

        this.world.setBlock(0, 8, 0, Blocks.stone);
        this.tick(80);
        assertEquals(2, near.potionEffects.size(), "a blocked beam gives nothing");

        NbtCompound saved = new NbtCompound();
        beacon.write(saved);
        BeaconBlockEntity loaded = new BeaconBlockEntity();
        loaded.read(saved);
        assertEquals(List.of(4, BeaconEffect.ROW2_A.id, BeaconEffect.ROW4_A.id), List.of(loaded.getLevels(), loaded.getPrimaryEffect(), loaded.getSecondaryEffect()));
    }

    @Test
    void theBeaconsPaymentSlotTakesOneItem() {
        BeaconBlockEntity beacon = new BeaconBlockEntity();
        assertEquals(1, beacon.capacity());
        assertTrue(beacon.canPlace(0, new ItemStack(Items.PAYMENT_2, 1, 0)));
        assertFalse(beacon.canPlace(0, new ItemStack(Items2.snowball, 1, 0)));
        beacon.setChild(0, new ItemStack(Items.PAYMENT_1, 1, 0));
        assertSame(Items.PAYMENT_1, beacon.getSlotAt(0, 1).getItem());
        assertNull(beacon.getSlot(0));
    }

    @Test
    void theSpawnersDataSavesLoadsAndIsSentInItsPacket() {
        SpawnPotentialsDimension spawner = (SpawnPotentialsDimension) new TreeGenerator().createTileEntity(this.world, 0);
        this.world.setTileEntity(3, 4, 5, spawner);
        spawner.getSpawnPotentialsHelper().entityId = "Zombie";
        spawner.getSpawnPotentialsHelper().delay = 7;
        NbtCompound saved = new NbtCompound();
        spawner.write(saved);
        SpawnPotentialsDimension loaded = new SpawnPotentialsDimension();
        loaded.read(saved);
        assertEquals("Zombie", loaded.getSpawnPotentialsHelper().entityId);
        assertEquals(7, loaded.getSpawnPotentialsHelper().delay);

        PacketBuffer buffer = new PacketBuffer();
        spawner.getUpdatePacket().writePacketData(buffer);
        BlockEntityUpdatePacket sent = new BlockEntityUpdatePacket();
        sent.readPacketData(buffer);
        assertEquals(List.of(3, 4, 5, 1), List.of(sent.getLeft(), sent.getTop(), sent.getWidth(), sent.getFlags()));
        assertEquals("Zombie", sent.getExtra().getString("EntityId"));
        assertTrue(spawner.canSpawnAt(1, 0));
        assertFalse(spawner.canSpawnAt(2, 0));
    }

    @Test
    void theNoteBlockCyclesItsPitchAndPlaysTheInstrumentBelow() {
        this.world.setBlock(0, 1, 0, Blocks.NOTE_BLOCK);
        NoteBlockEntity note = (NoteBlockEntity) ((TileEntityBlock) Blocks.NOTE_BLOCK).createTileEntity(this.world, 0);
        this.world.setTileEntity(0, 1, 0, note);
        this.world.setBlock(0, 0, 0, new Block(Material.MATERIAL_INSTRUMENT_2));
        note.note = 24;
        note.cyclePitch();
        note.cyclePitch();
        note.triggerNote(this.world, 0, 1, 0);
        assertArrayEquals(new Object[] {0, 1, 0, Blocks.NOTE_BLOCK, 2, 1}, this.world.blockEvents.get(0));
        this.world.setBlock(0, 2, 0, Blocks.stone);
        note.triggerNote(this.world, 0, 1, 0);
        assertEquals(1, this.world.blockEvents.size(), "a block on top mutes it");

        NbtCompound saved = new NbtCompound();
        saved.setByte("note", (byte) 30);
        note.read(saved);
        assertEquals(24, note.note);
    }
}
