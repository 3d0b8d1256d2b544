/*
 * Defines a non-opaque glass block with sixteen metadata variants, each with its own icon, drawn
 * in render pass 1. registerIcons fills the shared static icon array that getIcon indexes, so
 * registration must come before any icon is read. Broken blocks drop nothing.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StainedGlassBlock extends TransparentBlock {
    private static final StatValues[] icons = new StatValues[16];

    public StainedGlassBlock(Material material) {
        super("glass", material, false);
        this.setType(BlockType.GLASS);
    }

    @Override
    public StatValues getIcon(int side, int meta){
        // Meta wraps modulo 16, so meta 17 uses icon 1.
        return icons[meta % icons.length];
    }

    @Override
    public int getDropMeta(int meta) {
        return meta;
    }

    public static int invertIndex(int index) {
        // Flips the low four bits, for example index 0 gives 15 and 3 gives 12.
        return ~index & 15;
    }

    @Override
    public void getSubBlocks(BlockBehavior block, BlockType type, List list) {
        for(int i = 0; i < icons.length; ++i) {
            list.add(new ItemStack(block, 1, i));
        }

    }

    @Override
    public int getRenderPass() {
        return 1;
    }

    @Override
    public void registerIcons(IconRegister register) {
        for(int i = 0; i < icons.length; ++i) {
            // Icon i uses the colour texture at the inverted index, so variant 0 takes
            // colourTex[15].
            icons[i] = register.registerIcon(this.getTextureName() + "_" + DyeItem.colourTex[invertIndex(i)]);
        }

    }

    @Override
    public int quantityDropped(Random random){
        return 0;
    }

    @Override
    protected boolean isFullCube(){
        return true;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
