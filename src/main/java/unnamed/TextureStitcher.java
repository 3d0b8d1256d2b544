/*
 * Packs sprite frames into an atlas that grows outward from the top-left corner. addSprite queues
 * sprites, then stitch sorts them and places each one. A sprite goes into an existing node in
 * either orientation, or else a new column to the right or a new row below enlarges the used area.
 * getSprites, called after stitch, writes the final atlas size, position and rotation back onto
 * each sprite.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TextureStitcher {
   private final int padding;
   private final Set pendingSprites = new HashSet(256);
   private final List placedNodes = new ArrayList(256);
   /**
    * The used width and height bound every placed node. When powerOfTwo is set, stitch rounds them
    * up to powers of two at the end.
    */
   private int usedWidth;
   private int usedHeight;
   private final int maxWidth;
   private final int maxHeight;
   private final boolean powerOfTwo;
   private final int mipLevels;

   public TextureStitcher(int maxWidth, int maxHeight, boolean powerOfTwo, int mipLevels, int padding) {
      this.padding = padding;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.powerOfTwo = powerOfTwo;
      this.mipLevels = mipLevels;
   }

   public int getWidth() {
      return this.usedWidth;
   }

   public int getHeight() {
      return this.usedHeight;
   }

   public void addSprite(FrameStats sprite) {
      AtlasEntry entry = new AtlasEntry(sprite, this.padding);
      if(this.mipLevels > 0) {
         entry.setMipLevels(this.mipLevels);
      }

      this.pendingSprites.add(entry);
   }

   public void stitch() {
      // The set has no defined order, so the entries' natural ordering decides the order of
      // placement.
      AtlasEntry[] entries = (AtlasEntry[])this.pendingSprites.toArray(new AtlasEntry[this.pendingSprites.size()]);
      Arrays.sort(entries);
      AtlasEntry[] sorted = entries;
      int count = entries.length;

      for(int index = 0; index < count; ++index) {
         AtlasEntry entry = sorted[index];
         // The first sprite that fits nowhere ends the stitch with a StitchException that reports
         // its size, the used size and the maximum size.
         if(!this.tryPlace(entry)) {
            String s = String.format("Unable to fit: %s, size: %dx%d, atlas: %dx%d, atlasMax: %dx%d - Maybe try a lower resolution resourcepack?", entry.getSprite().getName(), Integer.valueOf(entry.getSprite().getWidth()), Integer.valueOf(entry.getSprite().getHeight()), Integer.valueOf(this.usedWidth), Integer.valueOf(this.usedHeight), Integer.valueOf(this.maxWidth), Integer.valueOf(this.maxHeight));
            throw new StitchException(entry, s);
         }
      }

      if(this.powerOfTwo) {
         this.usedWidth = MathHelper.nextPowerOfTwo(this.usedWidth);
         this.usedHeight = MathHelper.nextPowerOfTwo(this.usedHeight);
      }

   }

   public List getSprites() {
      // The first pass flattens each root node's filled sub-nodes into one list. The second pass
      // copies each node's position and rotation, plus the final atlas size, onto its sprite.
      ArrayList list = Lists.newArrayList();
      Iterator iterator = this.placedNodes.iterator();

      while(iterator.hasNext()) {
         AtlasNode node = (AtlasNode)iterator.next();
         node.collectEntries(list);
      }

      ArrayList list1 = Lists.newArrayList();
      iterator = list.iterator();

      while(iterator.hasNext()) {
         AtlasNode node1 = (AtlasNode)iterator.next();
         AtlasEntry entry = node1.getEntry();
         FrameStats sprite = entry.getSprite();
         sprite.setAtlasData(this.usedWidth, this.usedHeight, node1.getX(), node1.getY(), entry.isRotated());
         list1.add(sprite);
      }

      return list1;
   }

   /**
    * Rounds value up to a multiple of 2^exponent. Because + binds before <<, 17 with exponent 4
    * gives (1 + 1) << 4 = 32, while 16 stays 16.
    */
   static int alignUp(int value, int exponent) {
      return (value >> exponent) + ((value & (1 << exponent) - 1) == 0?0:1) << exponent;
   }

   private boolean tryPlace(AtlasEntry entry) {
      // Each node is tried as given and then rotated. The second rotate restores the original
      // orientation before the next node is tried.
      for(int i = 0; i < this.placedNodes.size(); ++i) {
         if(((AtlasNode)this.placedNodes.get(i)).tryPlace(entry)) {
            return true;
         }

         entry.rotate();
         if(((AtlasNode)this.placedNodes.get(i)).tryPlace(entry)) {
            return true;
         }

         entry.rotate();
      }

      return this.placeInNewNode(entry);
   }

   private boolean placeInNewNode(AtlasEntry entry) {
      // The shorter side is the least growth a new column or row needs, so it tests whether either
      // direction can still fit within the maximum.
      int i = Math.min(entry.getWidth(), entry.getHeight());
      boolean flag = this.usedWidth == 0 && this.usedHeight == 0;

      boolean flag2;
      if(this.powerOfTwo) {
         int nextUsedWidth = MathHelper.nextPowerOfTwo(this.usedWidth);
         int nextUsedHeight = MathHelper.nextPowerOfTwo(this.usedHeight);
         int nextWidth = MathHelper.nextPowerOfTwo(this.usedWidth + i);
         int nextHeight = MathHelper.nextPowerOfTwo(this.usedHeight + i);
         boolean flag1 = nextWidth <= this.maxWidth;
         boolean flag3 = nextHeight <= this.maxHeight;
         if(!flag1 && !flag3) {
            return false;
         }

         boolean flag4 = nextUsedWidth != nextWidth;
         boolean flag5 = nextUsedHeight != nextHeight;
         // If only one direction would cross into the next power of two, the other one grows.
         // Otherwise widening is chosen when it fits and the rounded width is no larger than the
         // rounded height.
         if(flag4 ^ flag5) {
            flag2 = !flag4;
         } else {
            flag2 = flag1 && nextUsedWidth <= nextUsedHeight;
         }
      } else {
         boolean flag6 = this.usedWidth + i <= this.maxWidth;
         boolean flag7 = this.usedHeight + i <= this.maxHeight;
         if(!flag6 && !flag7) {
            return false;
         }

         // Without power-of-two sizing, the atlas widens only if that fits and it is either empty
         // or no wider than tall.
         flag2 = flag6 && (flag || this.usedWidth <= this.usedHeight);
      }

      int j = Math.max(entry.getWidth(), entry.getHeight());
      // The entry is refused if the resulting height, rounded up to a power of two, exceeds
      // maxHeight. For a column, that height is the larger of the current height and the entry's
      // long side.
      if(MathHelper.nextPowerOfTwo(flag2?Math.max(this.usedHeight, j):this.usedHeight + j) > this.maxHeight) {
         return false;
      } else {
         AtlasNode node;
         // Wide entries are rotated so columns stand upright, and the first column sets the atlas
         // height. For example, a 16x32 entry in an empty atlas becomes node (0,0,16,32) and sets
         // usedWidth to 16.
         if(flag2) {
            if(entry.getWidth() > entry.getHeight()) {
               entry.rotate();
            }

            if(this.usedHeight == 0) {
               this.usedHeight = entry.getHeight();
            }

            node = new AtlasNode(this.usedWidth, 0, entry.getWidth(), this.usedHeight);
            this.usedWidth += entry.getWidth();
         } else {
            // A row spans the whole current width below the existing content, and its height is
            // the entry's height without rotation.
            node = new AtlasNode(0, this.usedHeight, this.usedWidth, entry.getHeight());
            this.usedHeight += entry.getHeight();
         }

         node.tryPlace(entry);
         this.placedNodes.add(node);
         return true;
      }
   }
}
