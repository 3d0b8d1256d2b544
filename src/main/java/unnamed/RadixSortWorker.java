/*
 * One of several workers that together sort an int array in place by most-significant-byte radix
 * sort. Workers share a queue of range tasks and a pending counter. Each task buckets its range by
 * one byte, sorts small buckets directly through RadixSort.sortRange, and queues large ones at the
 * next depth. A worker that sees pending at zero posts one stop marker per worker so that all of
 * them return.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

final class RadixSortWorker implements Callable {
   final AtomicInteger pending;
   final int workerCount;
   final LinkedBlockingQueue queue;
   final int[] data;

   RadixSortWorker(AtomicInteger pending, int workerCount, LinkedBlockingQueue queue, int[] data) {
      this.pending = pending;
      this.workerCount = workerCount;
      this.queue = queue;
      this.data = data;
   }

   public Void sort() throws InterruptedException {
      int[] counts = new int[256];
      int[] positions = new int[256];

      while(true) {
         if (this.pending.get() == 0) {
            // no work left: wake every worker with a stop marker
            int remaining = this.workerCount;
            while(remaining-- != 0) {
               this.queue.add(RadixSort.STOP);
            }
         }

         SortTask task = (SortTask)this.queue.take();
         if (task == RadixSort.STOP) {
            return null;
         }

         int start = task.start;
         int count = task.count;
         int depth = task.depth;
         // the most significant byte is flipped so negative values sort first
         int signFlip = depth % 4 == 0 ? 128 : 0;
         // Depth 0 reads bits 24 to 31 and depth 3 reads bits 0 to 7; depth 5 wraps to shift 16,
         // as depth 1 does.
         int shift = (3 - depth % 4) * 8;
         int index = start + count;

         while(index-- != start) {
            ++counts[this.data[index] >>> shift & 255 ^ signFlip];
         }

         int lastBucket = -1;
         int position = start;

         for(int bucket = 0; bucket < 256; ++bucket) {
            if (counts[bucket] != 0) {
               lastBucket = bucket;
            }

            // positions[b] becomes the exclusive end of bucket b, and the permutation below fills
            // each bucket backwards from there.
            positions[bucket] = position += counts[bucket];
         }

         // The last non-empty bucket is not scanned: once every earlier bucket is filled, its
         // elements are already in place.
         int end = start + count - counts[lastBucket];
         int current = start;
         int unusedKey = -1;

         while(current <= end) {
            int value = this.data[current];
            int bucket = value >>> shift & 255 ^ signFlip;
            if (current < end) {
               // cycle elements into their buckets until one lands at the current slot
               while(true) {
                  int target = positions[bucket] - 1;
                  positions[bucket] = target;
                  // A target at or before current means the slot for value is the current one, so
                  // the cycle is closed.
                  if (target <= current) {
                     break;
                  }

                  int swapped = value;
                  value = this.data[target];
                  this.data[target] = swapped;
                  bucket = value >>> shift & 255 ^ signFlip;
               }

               this.data[current] = value;
            }

            // Depth 3 is the last byte, so splitting stops there. Buckets of 1024 or more become
            // tasks that other workers can take, and pending is raised before the task is queued.
            if (depth < 3 && counts[bucket] > 1) {
               if (counts[bucket] < 1024) {
                  RadixSort.sortRange(this.data, current, current + counts[bucket]);
               } else {
                  this.pending.incrementAndGet();
                  this.queue.add(new SortTask(current, counts[bucket], depth + 1));
               }
            }

            current += counts[bucket];
            // Each non-empty bucket is cleared as it is passed, which leaves counts all zero for
            // the next task.
            counts[bucket] = 0;
         }

         // This is lowered only after any child tasks were counted, so pending cannot reach zero
         // while work remains.
         this.pending.decrementAndGet();
      }
   }

   @Override
   public Object call() throws InterruptedException {
      return this.sort();
   }
}
