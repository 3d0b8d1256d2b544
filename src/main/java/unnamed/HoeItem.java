/*
 * A tool that freezes water. Used on a water or flowing-water block with air above, from any face
 * but 0, it plays the ice step sound; when the world is not remote, it also sets the block to
 * frosted ice and costs one durability.
 */
package unnamed;

public class HoeItem extends BlockBehavior {
    protected ToolMaterial material;

    public HoeItem(ToolMaterial material) {
        this.material = material;
        // One per stack, with durability taken from the material's use count.
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
        setType(BlockType.TARGET);
    }

    @Override
    public boolean tryMoveBlock(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int face, float localX, float localY, float localZ) {
        if (!player.canPlayerEdit(x, y, z, face, stack)) {
            return false;
        } else {
            Block block = world.getBlock(x, y, z);

            if (face != 0 && world.getBlock(x, y + 1, z).getMaterial() == Material.AIR) {
                if (block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
                    Block block1 = Blocks.FROSTED_ICE;
                    // The sound plays at the block's centre. Its volume averages the step volume
                    // with 1 (0.6 gives 0.8), and its pitch is 80% of the step pitch.
                    world.playSound((float) x + 0.5F, (float) y + 0.5F, (float) z + 0.5F, block1.stepSound.getSoundName(), (block1.stepSound.getVolume() + 1.0F) / 2.0F, block1.stepSound.getPitch() * 0.8F);

                    // A remote world only plays the sound and reports success; the block change
                    // and damage happen where isRemote is false.
                    if (world.isRemote) {
                        return true;
                    } else {
                        world.setBlock(x, y, z, block1);
                        stack.damageItem(1, player);
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public boolean isFull3D() {
        return true;
    }

    public String describe() {
        return this.material.toString();
    }
}
