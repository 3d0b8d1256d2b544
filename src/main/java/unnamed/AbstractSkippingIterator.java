package unnamed;

public abstract class AbstractSkippingIterator extends AbstractBidirectionalIterator implements BidirectionalIterator {
   protected AbstractSkippingIterator() {
   }

   // Steps back up to count elements and returns how many were actually skipped.
   @Override
   public int back(int count) {
      int remaining = count;

      while(remaining-- != 0 && this.hasPrevious()) {
         this.previous();
      }

      return count - remaining - 1;
   }
}
