/*
 * A tool item that passes 3.0, its material and a block set fixed at class load to its parent.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class AxeItem extends AbstractPathCost {
   private static final Set effectiveBlocks;

   protected AxeItem(ToolMaterial config) {
      super(3.0F, config, effectiveBlocks);
   }

   @Override
   public float getDestroySpeed(ItemStack stack, Block block) {
      // Blocks of any of the three restricted materials get efficiencyOnProperMaterial directly.
      // Every other block gets the parent's speed.
      return block.getMaterial() != Material.firstRestricted && block.getMaterial() != Material.secondRestricted && block.getMaterial() != Material.thirdRestricted ? super.getDestroySpeed(stack, block) : efficiencyOnProperMaterial;
   }

   static {
      effectiveBlocks = Sets.newHashSet(new Block[]{Blocks.firstAvoided, Blocks.secondAvoided, Blocks.thirdAvoided, Blocks.fourthAvoided, Blocks.fifthAvoided, Blocks.sixthAvoided, Blocks.seventhAvoided});
   }
}
