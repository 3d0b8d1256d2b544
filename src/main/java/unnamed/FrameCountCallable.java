/*
 * Callable whose call returns the frame count read from the given FrameStats followed by "
 * frames", for example "60 frames".
 */
package unnamed;

import java.util.concurrent.Callable;

class FrameCountCallable implements Callable {
   final FrameStats stats;
   final Profiler profiler;
   
   FrameCountCallable(Profiler profiler, FrameStats frameStats) {
      this.profiler = profiler;
      this.stats = frameStats;
   }
   
   public String getFrameLabel() {
      return this.stats.getFrameCount() + " frames";
   }
   
   @Override
   public Object call() {
      return this.getFrameLabel();
   }
}
