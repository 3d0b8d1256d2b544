/*
 * Sorts an index array by the int keys it points to, most significant byte first, as one of
 * several workers sharing a queue of range tasks. Each task covers indices[start, start+count) at
 * a byte depth from 0 to 3. The worker buckets that byte either by scattering through tempIndices
 * or by swapping in place. It then sorts small buckets at once through RadixSort.sortRange and
 * queues larger ones for the next byte. Only the indices array is permuted; keys is only read.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

final class IndirectRadixSortWorker implements Callable {

   /**
    * Counts tasks queued or running; a child is counted before it is queued and its parent is
    * uncounted only afterwards, so this reaches zero only once all work is done.
    */
   final AtomicInteger pending;
   final int workerCount;
   final LinkedBlockingQueue queue;
   final int[] keys;
   final int[] indices;
   final boolean useCopy;
   final int[] tempIndices;


   IndirectRadixSortWorker(AtomicInteger pending, int workerCount, LinkedBlockingQueue queue, int[] keys, int[] indices, boolean useCopy, int[] tempIndices) {
      this.pending = pending;
      this.workerCount = workerCount;
      this.queue = queue;
      this.keys = keys;
      this.indices = indices;
      this.useCopy = useCopy;
      this.tempIndices = tempIndices;
   }

   public Void sortLoop() throws InterruptedException {
      // Both tables are reused across tasks, so each branch below must leave counts all zero
      // before the next take.
      int[] counts = new int[256];
      int[] positions = new int[256];

      while(true) {
         // No work left: hand a poison pill to every worker
         if(this.pending.get() == 0) {
            int remaining = this.workerCount;
            while(remaining-- != 0) {
               this.queue.add(RadixSort.POISON_PILL);
            }
         }

         SortTask task = (SortTask)this.queue.take();
         if(task == RadixSort.POISON_PILL) {
            return null;
         }

         int start = task.start;
         int count = task.count;
         int depth = task.depth;
         // The most significant byte has its sign bit flipped so negative keys sort first
         int signMask = depth % 4 == 0 ? 128 : 0;
         // Depth 0 reads bits 24 to 31 with the flip, so key -1 gives byte 127 and key 0 gives
         // 128; depth 3 reads bits 0 to 7 with no flip.
         int shift = (3 - depth % 4) * 8;

         int pos = start + count;
         while(pos-- != start) {
            counts[this.keys[this.indices[pos]] >>> shift & 255 ^ signMask]++;
         }

         int lastDigit = -1;
         int offset = start;
         for(int digit = 0; digit < 256; digit++) {
            if(counts[digit] != 0) {
               lastDigit = digit;
            }

            // positions holds each bucket's exclusive end: from start 10 with counts 2 and 3 for
            // the first two digits, positions are 12 and 15.
            positions[digit] = offset += counts[digit];
         }

         if(this.useCopy) {
            int source = start + count;
            while(source-- != start) {
               // Walking backward and pre-decrementing the bucket end keeps indices with equal
               // bytes in their prior order.
               this.tempIndices[--positions[this.keys[this.indices[source]] >>> shift & 255 ^ signMask]] = this.indices[source];
            }

            System.arraycopy(this.tempIndices, start, this.indices, start, count);
            int bucketStart = start;

            for(int digit = 0; digit <= lastDigit; digit++) {
               // After the last byte the order is final, so only buckets of two or more below
               // depth 3 are sorted further.
               if(depth < 3 && counts[digit] > 1) {
                  if(counts[digit] < 1024) {
                     RadixSort.sortRange(this.indices, this.keys, bucketStart, bucketStart + counts[digit], this.useCopy);
                  } else {
                     this.pending.incrementAndGet();
                     this.queue.add(new SortTask(bucketStart, counts[digit], depth + 1));
                  }
               }

               bucketStart += counts[digit];
            }

            Arrays.fill(counts, 0);
         } else {
            // end is where the last nonempty bucket starts; once every earlier bucket is filled,
            // its elements are already in place and need no cycling.
            int end = start + count - counts[lastDigit];
            int current = start;

            while(current <= end) {
               int moved = this.indices[current];
               int digit = this.keys[moved] >>> shift & 255 ^ signMask;
               if(current < end) {
                  // Cycle elements into their buckets in place
                  while(true) {
                     // Each bucket's end pointer moves down one slot per placement; when it
                     // reaches current, the held element belongs here and the cycle stops.
                     int target = positions[digit] - 1;
                     positions[digit] = target;
                     if(target <= current) {
                        break;
                     }

                     int displaced = moved;
                     moved = this.indices[target];
                     this.indices[target] = displaced;
                     digit = this.keys[moved] >>> shift & 255 ^ signMask;
                  }

                  this.indices[current] = moved;
               }

               if(depth < 3 && counts[digit] > 1) {
                  if(counts[digit] < 1024) {
                     RadixSort.sortRange(this.indices, this.keys, current, current + counts[digit], this.useCopy);
                  } else {
                     this.pending.incrementAndGet();
                     this.queue.add(new SortTask(current, counts[digit], depth + 1));
                  }
               }

               // current jumps to the next bucket start, and zeroing counts here resets the table,
               // since buckets never visited were already zero.
               current += counts[digit];
               counts[digit] = 0;
            }
         }

         // Decremented only after any subtasks from this range have been counted.
         this.pending.decrementAndGet();
      }
   }

   @Override
   public Object call() throws InterruptedException {
      // Returns null once a poison pill is taken.
      return this.sortLoop();
   }
}
