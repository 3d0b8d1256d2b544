/*
 * A tile-entity block whose CommandBlockTile logic runs once per rising redstone edge. On the
 * server, neighbour changes track power in metadata bit 0. A rise schedules a tick after tickRate,
 * which is 1. The tick calls the logic's generate and notifies the change. The block's signal is
 * the logic's level, and activating it opens the tile editor.
 */
package unnamed;

import java.util.Random;

public class CommandBlock extends TileEntityBlock {
    public CommandBlock() {
        super(Material.blockMaterial);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new CommandBlockTile();
    }

    @Override
    public void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
        // Power is tracked only on the server side.
        if (!world.isRemote) {
            boolean powered = world.isBlockIndirectlyPowered(x, y, z);
            int metadata = world.getBlockMetadata(x, y, z);
            boolean active = (metadata & 1) != 0;

            // Only a change from unpowered to powered schedules a run, so holding power fires
            // once.
            if (powered && !active) {
                world.setBlockMetadata(x, y, z, metadata | 1, 4);
                world.scheduleBlockUpdate(x, y, z, this, tickRate(world));
            } else if (!powered && active) {
                // Clearing the bit lets the next rise fire again.
                world.setBlockMetadata(x, y, z, metadata & ~1, 4);
            }
        }
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        TileEntity tile = world.getTileEntity(x, y, z);

        // instanceof alone is already false for null.
        if (tile != null && tile instanceof CommandBlockTile) {
            ((CommandBlockTile) tile).getLogic().generate(world);
            // Notifies the change after generate, which may have altered the level that getSignal
            // reports.
            world.notifyBlockChange(x, y, z, this);
        }
    }

    @Override
    public int getTickRate(Random random) {
        // getTickRate returns 0, while the scheduled delay uses tickRate.
        return 0;
    }

    @Override
    public int tickRate(World world) {
        return 1;
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

        CommandBlockTile tile = (CommandBlockTile) world.getTileEntity(x, y, z);

        if (tile != null) {
            player.openTileEditor(tile);
        }
        // Reports the click as handled even without a tile.
        return true;
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public int getSignal(World world, int x, int y, int z, int side) {
        TileEntity tile = world.getTileEntity(x, y, z);
        // Gives 0 without a CommandBlockTile.
        return tile != null && tile instanceof CommandBlockTile ? ((CommandBlockTile) tile).getLogic().getLevel() : 0;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, ChunkCache ent, ItemStack item) {
        CommandBlockTile tile = (CommandBlockTile) world.getTileEntity(x, y, z);
        // Only an active item copies its level into the tile's logic.
        if (item.isActive()) {
            tile.getLogic().setLevel(item.getLevel());
        }
    }
}
