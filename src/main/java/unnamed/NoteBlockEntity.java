/*
 * Tile entity that holds a note block's pitch in the range 0 to 24 and saves it to NBT. When
 * triggered, it fires a block event whose instrument depends on the block below.
 */
package unnamed;

public class NoteBlockEntity extends TileEntity {
    public byte note = 0;
    public boolean powered = false;


    public void writeToNbt(NbtCompound tag) {
        super.writeToNbt(tag);
        tag.setByte("note", this.note);
    }

   
    public void readFromNbt(NbtCompound tag) {
        super.readFromNbt(tag);
        this.note = tag.getByte("note");
        // Loaded values are clamped into 0..24, so a stored 30 loads as 24 and a stored -3 loads
        // as 0.
        if(this.note < 0)
        {
            this.note = 0;
        }
        if(this.note > 24)
        {
            this.note = 24;
        }
    }
   
    public void cyclePitch() {
        // Wraps after the highest pitch, so 24 becomes (24 + 1) % 25 = 0, then marks the entity
        // dirty.
        this.note = (byte)((this.note + 1) % 25);
        this.markDirty();
    }

    public void triggerNote(World world, int x, int y, int z) {
        // The note only plays when the block above is air.
        if(world.getBlockAt(x, y + 1, z).getMaterial() != Material.AIR)
            return;
        Material material = world.getBlockAt(x, y - 1, z).getMaterial();
        
				// Instrument 0 is kept unless the material below matches one of the four listed
				// materials.
				int instrumentId = 0;
				
				if(material == Material.MATERIAL_INSTRUMENT_1)
					instrumentId = 1;
				if(material == Material.MATERIAL_INSTRUMENT_2)
					instrumentId = 2;
				if(material == Material.MATERIAL_INSTRUMENT_3)
					instrumentId = 3;
				if(material == Material.MATERIAL_INSTRUMENT_4)
					instrumentId = 4;
					
				world.addBlockEvent(x, y, z, Blocks.NOTE_BLOCK, instrumentId, this.note);
        
    }

}
