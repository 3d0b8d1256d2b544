/*
 * Defines a block with sixteen metadata variants, each drawn with its own registered icon and
 * listed as its own item stack. registerBlocks must run before getBlock, because the icon array is
 * created only there.
 */
package unnamed;

import java.util.List;

public class ColorBlockSet extends Block {
   private StatValues[] icons;

   public ColorBlockSet(Material material) {
      super(material);
      this.setType(BlockType.DEFAULT);
   }

   @Override
   public StatValues getBlock(int side, int meta) {
      // Metadata wraps around the sixteen icons, so meta 17 draws icon 1.
      return this.icons[meta % this.icons.length];
   }

   @Override
   public int mapIndex(int index) {
      return index;
   }

   public static int nibbleOf(int index) {
      return invertNibble(index);
   }

   // Flips the low four bits, mapping a color index 0..15 to its mirror.
   public static int invertNibble(int index) {
      return ~index & 15;
   }

   @Override
   public void addQuads(BlockBehavior block, BlockType filter, List all) {
      for(int i = 0; i < 16; ++i) {
         all.add(new ItemStack(block, 1, i));
      }

   }

   @Override
   public void registerBlocks(IconRegister ir) {
      this.icons = new StatValues[16];

      for(int i = 0; i < this.icons.length; ++i) {
         // Icon names pair index i with the colour name at the inverted index, so i = 0 uses
         // colourNames[15] and i = 15 uses colourNames[0].
         this.icons[i] = ir.registerIcon(this.getTextureName() + "_" + DyeItem.colourNames[invertNibble(i)]);
      }

   }

   @Override
   public BlockShape getShape(int k) {
      return BlockShape.forIndex(k);
   }
}
