/*
 * Hands out display-list ranges from a growing list of DisplayList blocks, filling the current
 * block until a request no longer fits and then moving on. pooling rewinds to the first block so
 * existing blocks are reused before new ones are made; dispose releases them and empties the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DisplayListPool {
   private List colorBlocks = new ArrayList();
   private DisplayList lastBlock = null;
   private int indexLastBlock = -1;

   public int allocate(int len) {
      // Only lengths 1 to 16384 are accepted; zero, negative or larger lengths throw.
      if (len > 0 && len <= 16384) {
         if (this.lastBlock == null || !this.lastBlock.canAllocate(len)) {
            // After pooling, blocks already created are reused in order before any new block is
            // added.
            if (this.indexLastBlock + 1 < this.colorBlocks.size()) {
               ++this.indexLastBlock;
               this.lastBlock = (DisplayList)this.colorBlocks.get(this.indexLastBlock);
            } else {
               this.lastBlock = new DisplayList();
               this.indexLastBlock = this.colorBlocks.size();
               this.colorBlocks.add(this.lastBlock);
            }

            // Only one further block is tried per request; if even that cannot fit the length, the
            // call throws.
            if (!this.lastBlock.canAllocate(len)) {
               throw new IllegalArgumentException("Can not allocate: " + len);
            }
         }

         return this.lastBlock.allocate(len);
      } else {
         throw new IllegalArgumentException("Invalid display list length: " + len);
      }
   }

   public void pooling() {
      this.lastBlock = null;
      this.indexLastBlock = -1;

      for(int i = 0; i < this.colorBlocks.size(); ++i) {
         DisplayList dp = (DisplayList)this.colorBlocks.get(i);
         dp.pooling();
      }

   }

   public void dispose() {
      for(int i = 0; i < this.colorBlocks.size(); ++i) {
         DisplayList dp = (DisplayList)this.colorBlocks.get(i);
         dp.dispose();
      }

      this.colorBlocks.clear();
      this.lastBlock = null;
      this.indexLastBlock = -1;
   }
}
