/*
 * Goal for a host whose current position is unsafe. shouldExecute asks Raycast.findPath for a
 * destination, passing the position from getMaxDistancePos, and stores that destination.
 * startExecuting relies on the stored values, so it must run after shouldExecute. The goal
 * continues until the navigator reports it is done.
 */
package unnamed;

public class TargetMoveTask extends Goal {
   private CreatureEntity host;
   private double targetX;
   private double targetY;
   private double targetZ;
   private double speed;

   public TargetMoveTask(CreatureEntity host, double speed) {
      this.host = host;
      this.speed = speed;
      this.setFlags(1);
   }

   @Override
   public boolean shouldExecute() {
      if (this.host.isCurrentPositionSafe()) {
         return false;
      }
      BlockPos3 pos = this.host.getMaxDistancePos();
      Vec3 target = Raycast.findPath(this.host, 16, 7, Vec3.of(pos.x, pos.y, pos.z));
      // A null result means no destination was found, so the goal does not start.
      if (target == null) {
         return false;
      }
      this.targetX = target.x;
      this.targetY = target.y;
      this.targetZ = target.z;
      return true;
   }

   @Override
   public boolean continueExecuting() {
      return !this.host.getNavigator().isDone();
   }

   @Override
   public void startExecuting() {
      this.host.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
   }
}
