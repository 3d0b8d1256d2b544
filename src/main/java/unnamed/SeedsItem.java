/*
 * Places this item's block above a block of the required kind when used on side 1, taking one from
 * the stack on success.
 */
package unnamed;

public class SeedsItem extends BlockBehavior {
    private Block placedBlock;
    private Block requiredBlock;

    public SeedsItem(Block placedBlock, Block baseBlock) {
        this.placedBlock = placedBlock;
        this.requiredBlock = baseBlock;
        this.setType(BlockType.TILE);
    }

    @Override
    public boolean tryMoveBlock(ItemStack block, EntityPlayer player, World world, int x, int y, int z, int side, float offset1, float offset2, float offset3){
        if(side != 1) {
            return false;
        } else if(!player.canPlayerEdit(x, y, z, side, block)) {
            return false;
        } else if(!player.canPlayerEdit(x, y + 1, z, side, block)) {
            return false;
        } else if(world.getBlock(x, y, z) == this.requiredBlock && world.isReplaceable(x, y + 1, z)) {
            world.setBlock(x, y + 1, z, this.placedBlock);
            --block.count;
            return true;
        } else {
            return false;
        }
    }
}
