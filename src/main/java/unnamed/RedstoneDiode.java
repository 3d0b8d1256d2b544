/*
 * Shared logic for directional redstone diodes, where the powered and unpowered states are
 * separate block instances that subclasses supply. A diode turns on or off by swapping in the
 * other instance with the same metadata. Neighbour changes call updateState, which schedules a
 * tick after the subclass's delay, and updateTick then performs the swap. Output goes only to the
 * face matching the direction stored in metadata.
 */
package unnamed;

import java.util.Random;

public abstract class RedstoneDiode extends DirectionalBlock {
    /**
     * Fixed per instance; the state changes only through setBlock with getPoweredDiode or
     * getUnpoweredDiode.
     */
    protected final boolean powered;

    protected RedstoneDiode(boolean powered) {
        super(Material.circuits);
        this.powered = powered;
        // The bounds form a flat slab one eighth of a block high.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        // The block below must have a solid top. Only then does the parent's check apply.
        return !World.isTopSolid(world, x, y - 1, z) ? false : super.canPlaceBlockAt(world, x, y, z);
    }

    @Override
    public boolean canBlockStay(World world, int x, int y, int z) {
        return !World.isTopSolid(world, x, y - 1, z) ? false : super.canBlockStay(world, x, y, z);
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        int meta = world.getBlockMetadata(x, y, z);
        // When isSidePowered reports true, the diode stays as it is.
        if (!this.isSidePowered(world, x, y, z, meta)) {
            boolean hasInput = this.hasPowerInput(world, x, y, z, meta);
            if (this.powered && !hasInput) {
                world.setBlock(x, y, z, this.getUnpoweredDiode(), meta, 2);
            } else if (!this.powered) {
                world.setBlock(x, y, z, this.getPoweredDiode(), meta, 2);
                // An unpowered diode whose input is already gone still turns on, then schedules
                // its own turn-off after the delay. A short input pulse therefore still gives a
                // full-length output pulse.
                if (!hasInput) {
                    world.scheduleBlockUpdate(x, y, z, this.getPoweredDiode(), this.getDelayFromMeta(meta), -1);
                }
            }

        }
    }

    @Override
    public StatValues getIcon(int side, int meta) {
        return side == 0 ? (this.powered ? Blocks.redstoneTorchOn.getIcon(side) : Blocks.redstoneTorchOff.getIcon(side)) : (side == 1 ? textureSprite : Blocks.redstoneBlock.getIcon(1));
    }

    @Override
    public boolean isSideConnectable(BlockAccess access, int x, int y, int z, int side) {
        // Redstone connects only on horizontal faces; sides 0 and 1 are excluded.
        return side != 0 && side != 1;
    }

    @Override
    public int getRenderType() {
        return 36;
    }

    protected boolean isPowered(int meta) {
        return this.powered;
    }

    @Override
    public int getWeakPower(BlockAccess access, int x, int y, int z, int side) {
        return this.getInputStrength(access, x, y, z, side);
    }

    @Override
    public int getInputStrength(BlockAccess access, int x, int y, int z, int side) {
        // The value returned by sampleHeight serves as this block's metadata.
        int meta = access.sampleHeight(x, y, z);
        if (!this.isPowered(meta)) {
            return 0;
        } else {
            int direction = this.getDirection(meta);
            // Only one face carries output: direction 0 on side 3, 1 on side 4, 2 on side 2, 3 on
            // side 5. Every other face returns 0.
            return direction == 0 && side == 3 ? this.getPowerOnSide(access, x, y, z, meta) : (direction == 1 && side == 4 ? this.getPowerOnSide(access, x, y, z, meta) : (direction == 2 && side == 2 ? this.getPowerOnSide(access, x, y, z, meta) : (direction == 3 && side == 5 ? this.getPowerOnSide(access, x, y, z, meta) : 0)));
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor) {
        // A diode that loses its support drops as an item and becomes air. All six neighbours are
        // then notified so that circuits it fed can update.
        if (!this.canBlockStay(world, x, y, z)) {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockToAir(x, y, z);
            world.notifyNeighbor(x + 1, y, z, this);
            world.notifyNeighbor(x - 1, y, z, this);
            world.notifyNeighbor(x, y, z + 1, this);
            world.notifyNeighbor(x, y, z - 1, this);
            world.notifyNeighbor(x, y - 1, z, this);
            world.notifyNeighbor(x, y + 1, z, this);
        } else {
            this.updateState(world, x, y, z, neighbor);
        }

    }

    protected void updateState(World world, int x, int y, int z, Block neighbor) {
        int meta = world.getBlockMetadata(x, y, z);
        if (!this.isSidePowered(world, x, y, z, meta)) {
            boolean hasInput = this.hasPowerInput(world, x, y, z, meta);
            // A tick is scheduled only when the state disagrees with the input and none is already
            // pending. This stops repeated neighbour changes from queueing duplicates. The
            // priority is -3 when isPoweringFrom holds, -2 when the diode is on, and otherwise -1.
            if ((this.powered && !hasInput || !this.powered && hasInput) && !world.isBlockPending(x, y, z, this)) {
                int priority = -1;
                if (this.isPoweringFrom(world, x, y, z, meta)) {
                    priority = -3;
                } else if (this.powered) {
                    priority = -2;
                }

                world.scheduleBlockUpdate(x, y, z, this, this.getDelayValue(meta), priority);
            }

        }
    }

    /**
     * The default never reports side power; subclasses may override it.
     */
    public boolean isSidePowered(BlockAccess access, int x, int y, int z, int meta) {
        return false;
    }

    protected boolean hasPowerInput(World world, int x, int y, int z, int meta) {
        return this.getInputPower(world, x, y, z, meta) > 0;
    }

    protected int getInputPower(World world, int x, int y, int z, int meta) {
        int direction = this.getDirection(meta);
        // The input block is one step along the diode's direction. Below 15, the wire's metadata
        // may raise the value: indirect power 3 next to wire with metadata 10 gives 10.
        int inputX = x + Facing.X_OFFSETS[direction];
        int inputZ = z + Facing.Z_OFFSETS[direction];
        int power = world.getIndirectPower(inputX, y, inputZ, Facing.FACE_IDS[direction]);
        return power >= 15 ? power : Math.max(power, world.getBlock(inputX, y, inputZ) == Blocks.redstoneWire ? world.getBlockMetadata(inputX, y, inputZ) : 0);
    }

    protected int getSidePower(BlockAccess access, int x, int y, int z, int meta) {
        // Side inputs are read at right angles to the facing. Directions 0 and 2 read x-1 and x+1;
        // directions 1 and 3 read z+1 and z-1. The stronger input wins.
        switch (this.getDirection(meta)) {
            case 0:
            case 2:
                return Math.max(this.getPowerFrom(access, x - 1, y, z, 4), this.getPowerFrom(access, x + 1, y, z, 5));
            case 1:
            case 3:
                return Math.max(this.getPowerFrom(access, x, y, z + 1, 3), this.getPowerFrom(access, x, y, z - 1, 2));
            default:
                return 0;
        }
    }

    protected int getPowerFrom(BlockAccess access, int x, int y, int z, int side) {
        Block block = access.getBlockState(x, y, z);
        // Only blocks that can provide power count. Redstone wire supplies its sampleHeight value,
        // and other blocks supply computeIndex for the given side.
        return this.isDiodeState(block) ? (block == Blocks.redstoneWire ? access.sampleHeight(x, y, z) : access.computeIndex(x, y, z, side)) : 0;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, ChunkCache placer, ItemStack stack) {
        // Faces the diode by the placer's yaw
        int direction = (MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) + 2 & 3;
        world.setBlockMetadata(x, y, z, direction, 3);
        if (this.hasPowerInput(world, x, y, z, direction)) {
            // A diode placed next to a live input schedules a tick one step later so it can switch
            // on.
            world.scheduleBlockUpdate(x, y, z, this, 1);
        }

    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        this.notifyOutputBlocks(world, x, y, z);
    }

    protected void notifyOutputBlocks(World world, int x, int y, int z) {
        // The output neighbour depends on the direction: 1 is x+1, 3 is x-1, 2 is z+1, 0 is z-1.
        // That block is notified and sent a signal with the matching side.
        int direction = this.getDirection(world.getBlockMetadata(x, y, z));
        if (direction == 1) {
            world.notifyBlockOfChange(x + 1, y, z, this);
            world.sendSignal(x + 1, y, z, this, 4);
        }

        if (direction == 3) {
            world.notifyBlockOfChange(x - 1, y, z, this);
            world.sendSignal(x - 1, y, z, this, 5);
        }

        if (direction == 2) {
            world.notifyBlockOfChange(x, y, z + 1, this);
            world.sendSignal(x, y, z + 1, this, 2);
        }

        if (direction == 0) {
            world.notifyBlockOfChange(x, y, z - 1, this);
            world.sendSignal(x, y, z - 1, this, 3);
        }

    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int meta) {
        // Neighbours are notified only when the broken diode was powered, since an unpowered diode
        // gave them no output.
        if (this.powered) {
            world.notifyNeighbor(x + 1, y, z, this);
            world.notifyNeighbor(x - 1, y, z, this);
            world.notifyNeighbor(x, y, z + 1, this);
            world.notifyNeighbor(x, y, z - 1, this);
            world.notifyNeighbor(x, y - 1, z, this);
            world.notifyNeighbor(x, y + 1, z, this);
        }

        super.breakBlock(world, x, y, z, meta);
    }

    @Override
    public boolean hasTileEntity() {
        return false;
    }

    protected boolean isDiodeState(Block block) {
        return block.canProvidePower();
    }

    protected int getPowerOnSide(BlockAccess access, int x, int y, int z, int meta) {
        return 15;
    }

    public static boolean isRedstoneComponent(Block block) {
        // True for either state of a repeater or a comparator.
        return Blocks.repeater.isDiodeItem(block) || Blocks.comparator.isDiodeItem(block);
    }

    public boolean isDiodeItem(Block block) {
        return block == this.getPoweredDiode() || block == this.getUnpoweredDiode();
    }

    public boolean isPoweringFrom(World world, int x, int y, int z, int meta) {
        int direction = this.getDirection(meta);
        // Checks the neighbour opposite the one getInputPower reads. It counts only when that
        // neighbour is a repeater or comparator facing a different direction.
        if (isRedstoneComponent(world.getBlock(x - Facing.X_OFFSETS[direction], y, z - Facing.Z_OFFSETS[direction]))) {
            int neighborDirection = this.getDirection(world.getBlockMetadata(x - Facing.X_OFFSETS[direction], y, z - Facing.Z_OFFSETS[direction]));
            return neighborDirection != direction;
        } else {
            return false;
        }
    }

    /**
     * Delegates to the abstract delay, so updateTick and updateState share one source.
     */
    protected int getDelayFromMeta(int meta) {
        return this.getDelayValue(meta);
    }

    protected abstract int getDelayValue(int meta);

    protected abstract RedstoneDiode getPoweredDiode();

    protected abstract RedstoneDiode getUnpoweredDiode();

    @Override
    public boolean canConnectRedstone(Block block) {
        return this.isDiodeItem(block);
    }
}
