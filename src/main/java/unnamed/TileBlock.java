package unnamed;

import java.util.Random;

public class TileBlock extends TileEntityBlock {
    public TileBlock() {
        super(Material.blockMaterial);
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new GeneratorTileEntity();
    }

    @Override
    public void onNeighborChanged(World world, int x, int y, int z, Block id) {
        if (!world.isRemote) {
            boolean powered = world.isBlockIndirectlyPowered(x, y, z);
            int metadata = world.getBlockMetadata(x, y, z);
            boolean active = (metadata & 1) != 0;

            if (powered && !active) {
                world.setBlockMetadata(x, y, z, metadata | 1, 4);
                world.scheduleBlockUpdate(x, y, z, this, tickRate(world));
            } else if (!powered && active) {
                world.setBlockMetadata(x, y, z, metadata & ~1, 4);
            }
        }
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        TileEntity shredder = world.getTileEntity(x, y, z);

        if (shredder != null && shredder instanceof GeneratorTileEntity) {
            ((GeneratorTileEntity) shredder).getGenerator().generate(world);
            world.notifyBlockChange(x, y, z, this);
        }
    }

    @Override
    public int getTickRate(Random random) {
        return 0;
    }

    @Override
    public int tickRate(World world) {
        return 1;
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Player player, int side, float hitX, float hitY, float hitZ) {

        GeneratorTileEntity tile = (GeneratorTileEntity) world.getTileEntity(x, y, z);

        if (tile != null) {
            player.openGui(tile);
        }
        return true;
    }

    @Override
    public boolean isSolid() {
        return true;
    }

    @Override
    public int getSignal(World world, int x, int y, int z, int side) {
        TileEntity tile = world.getTileEntity(x, y, z);
        return tile != null && tile instanceof GeneratorTileEntity ? ((GeneratorTileEntity) tile).getGenerator().getLevel() : 0;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity ent, ItemStack item) {
        GeneratorTileEntity tile = (GeneratorTileEntity) world.getTileEntity(x, y, z);
        if (item.isActive()) {
            tile.getGenerator().setLevel(item.getLevel());
        }
    }
}
