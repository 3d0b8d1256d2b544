package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class OperationCompleteListener implements GenericFutureListener {
   final RenderableCallback target;
   final Packet argument;
   final NetworkManager owner;

   OperationCompleteListener(NetworkManager owner, RenderableCallback target, Packet argument) {
      this.owner = owner;
      this.target = target;
      this.argument = argument;
   }

   public void operationComplete(Future future) {
      this.target.onComplete(this.argument);
   }
}
