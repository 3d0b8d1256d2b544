package unnamed;

import java.util.concurrent.Callable;

class FrameCountCallable implements Callable {
   final FrameStats stats;
   final Profiler profiler;
   
   FrameCountCallable(Profiler profiler2, FrameStats frameStats) {
      this.profiler = profiler2;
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
