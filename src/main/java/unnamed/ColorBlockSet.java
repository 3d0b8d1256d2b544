package unnamed;

import java.util.List;

public class ColorBlockSet extends Block {
   private StatValues[] blocks;

   public ColorBlockSet(Material material) {
      super(material);
      this.setType(BlockType.DEFAULT);
   }

   @Override
   public StatValues getBlock(int k, int l) {
      return this.blocks[l % this.blocks.length];
   }

   @Override
   public int mapIndex(int index) {
      return index;
   }

   public static int nibbleOf(int len) {
      return invertNibble(len);
   }

   // Flips the low four bits, mapping a color index 0..15 to its mirror.
   public static int invertNibble(int len) {
      return ~len & 15;
   }

   @Override
   public void addQuads(BlockBehavior block, BlockType filter, List all) {
      for(int i = 0; i < 16; ++i) {
         all.add(new ItemStack(block, 1, i));
      }

   }

   @Override
   public void registerBlocks(IconRegister ir) {
      this.blocks = new StatValues[16];

      for(int i = 0; i < this.blocks.length; ++i) {
         this.blocks[i] = ir.registerIcon(this.getTextureName() + "_" + DyeItem.colourNames[invertNibble(i)]);
      }

   }

   @Override
   public BlockShape getShape(int k) {
      return BlockShape.forIndex(k);
   }
}
