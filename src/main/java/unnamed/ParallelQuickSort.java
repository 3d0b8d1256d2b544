/*
 * Sorts the index range [from, to) of an array of mutually Comparable elements as a fork/join
 * task. Ranges under 8192 elements go to insertion sort. Larger ones get a three-way partition
 * around a pseudo-median pivot. Subtasks started through invokeAll then sort the strictly smaller
 * and strictly larger parts, and the pivot-equal run in the middle stays in place.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public class ParallelQuickSort extends RecursiveAction {

   private static final long serialVersionUID = 1L;
   private final int low;
   private final int high;
   private final Object[] x;

   public ParallelQuickSort(Object[] array, int from, int to) {
      this.low = from;
      this.high = to;
      this.x = array;
   }

   protected void compute() {
      Object[] v = this.x;
      int len = this.high - this.low;
      if(len < 8192) {
         ArrayUtils.insertionSort(v, this.low, this.high);
      } else {
         // pivot: median of three medians taken from the start, middle and end of the range
         int m = this.low + len / 2;
         int first = this.low;
         int last = this.high - 1;
         // s is an eighth of the range, so all nine samples stay inside it; len 8192 gives s =
         // 1024.
         int s = len / 8;
         first = ArrayUtils.median(v, first, first + s, first + 2 * s);
         m = ArrayUtils.median(v, m - s, m, m + s);
         last = ArrayUtils.median(v, last - 2 * s, last - s, last);
         m = ArrayUtils.median(v, first, m, last);
         Object pivot = v[m];
         // During the scan, [low,a) and (d,high) hold pivot-equal elements, [a,b) holds smaller
         // ones and (c,d] larger ones.
         int a = this.low;
         int b = a;
         int c = this.high - 1;
         int d = c;

         while(true) {
            int n;
            while(b <= c && (n = ((Comparable)v[b]).compareTo(pivot)) <= 0) {
               if(n == 0) {
                  ArrayUtils.swap(v, a++, b);
               }

               ++b;
            }

            while(c >= b && (n = ((Comparable)v[c]).compareTo(pivot)) >= 0) {
               if(n == 0) {
                  ArrayUtils.swap(v, c, d--);
               }

               --c;
            }

            if(b > c) {
               int count = Math.min(a - this.low, b - a);
               ArrayUtils.vecswap(v, this.low, b - count, count);
               count = Math.min(d - c, this.high - d - 1);
               ArrayUtils.vecswap(v, b, this.high - count, count);
               // b and a now hold the sizes of the smaller and larger parts; with low 0, a 3 and b
               // 10, the first subtask sorts [0,7).
               b = b - a;
               a = d - c;
               if(b > 1 && a > 1) {
                  invokeAll(new ParallelQuickSort(v, this.low, this.low + b), new ParallelQuickSort(v, this.high - a, this.high));
               } else if(b > 1) {
                  invokeAll(new ParallelQuickSort[]{new ParallelQuickSort(v, this.low, this.low + b)});
               } else {
                  invokeAll(new ParallelQuickSort[]{new ParallelQuickSort(v, this.high - a, this.high)});
               }

               return;
            }

            ArrayUtils.swap(v, b++, c--);
         }
      }

   }
}
