/*
 * Builds a looping dance pose inside render. swingTimer and flipTimer drive one arm phase at a
 * time, cycling through four SwingDirection values, while cycleTimer alternately tilts the legs,
 * body and head. Each frame first advances or restarts the timers, then sets arm X and Z angles
 * from swing and flip progress, and then sets the tilt from cycle progress.
 */
package unnamed;

public class FlossAnimation extends Emote {
  private static final int SWING_TICKS = 15;
  private static final long SPIN_DELAY_MS = 250;
  private ElapsedTimer swingTimer;
  private IntervalTimer flipTimer;
  private IntervalTimer cycleTimer;
  /**
   * Chooses the tilt sign and is toggled each time cycleTimer finishes.
   */
  boolean flipped = false;
  boolean active = false;
  private SwingDirection side;

  public FlossAnimation() {
    // Emote gets a CountdownTimer of SWING_TICKS * 500 = 7500, while the swing and flip timers use
    // SWING_TICKS * 25 = 375.
    super("Floss", new CountdownTimer(SWING_TICKS * 500));
    swingTimer = new ElapsedTimer(SWING_TICKS * 25);
    flipTimer = new IntervalTimer(SWING_TICKS * 25);
    cycleTimer = new IntervalTimer(SPIN_DELAY_MS);
    cycleTimer.reset();
    side = SwingDirection.LEFT_TO_RIGHT;
  }

  @Override
  public void tick(Entity2 entity, float partialTicks) {
  }

  @Override
  public void render(Entity2 entity, ArmPose model, float partialTicks) {
    // The first swing starts only once cycleTimer.tick() reaches 0.5. Later swings restart as soon
    // as the previous one finishes, and side advances each time.
    if (!swingTimer.isStarted()) {
      if (cycleTimer.tick() >= 0.5) {
        swingTimer.reset();
        flipTimer.reset();
      }
    } else {
      if (swingTimer.isFinished()) {
        swingTimer.reset();
        flipTimer.reset();
        side = nextSide();
      }
    }

    if (cycleTimer.isFinished()) {
      flipped = !flipped;
      cycleTimer.reset();
    }

    float swingProgress = swingTimer.tick();
    float side1Progress = flipTimer.tick();

    // Arms move by 45 degrees scaled by flip progress; the left arm gets +45 only in
    // RIGHT_TO_BACK, and the right arm only in LEFT_TO_BACK.
    model.leftArm.rotateAngleX = (float)Math.toRadians((side == SwingDirection.RIGHT_TO_BACK ? 45 : -45) * side1Progress);
    model.rightArm.rotateAngleX = (float) Math.toRadians((side == SwingDirection.LEFT_TO_BACK ? 45 : -45) * side1Progress);

    float maxAngle = 150f;
    float range = maxAngle/2;
    // With range 75 and progress running from 0 to 1, LEFT_TO_RIGHT sweeps -75 to 75 degrees,
    // RIGHT_TO_BACK goes 75 to 0, RIGHT_TO_LEFT goes 75 to -75, and LEFT_TO_BACK goes -75 to 0;
    // progress 0.5 in LEFT_TO_RIGHT gives 0.
    switch(side) {
      case LEFT_TO_RIGHT:
        model.leftArm.rotateAngleZ = (float) Math.toRadians(maxAngle * swingProgress - (range));
        model.rightArm.rotateAngleZ = (float) Math.toRadians(maxAngle * swingProgress - (range));
        break;
      case RIGHT_TO_BACK:
        model.leftArm.rotateAngleZ = (float) Math.toRadians(range - (range * side1Progress));
        model.rightArm.rotateAngleZ = (float) Math.toRadians(range - (range * side1Progress));
        break;
      case RIGHT_TO_LEFT:
        model.leftArm.rotateAngleZ = (float)Math.toRadians(-maxAngle * swingProgress + range);
        model.rightArm.rotateAngleZ = (float)Math.toRadians(-maxAngle * swingProgress + range);
        break;
      case LEFT_TO_BACK:
        model.leftArm.rotateAngleZ = (float)Math.toRadians(range * side1Progress - range);
        model.rightArm.rotateAngleZ = (float)Math.toRadians(range * side1Progress - range);
        break;
    }

    float maxTilt = 15;
    float progress = cycleTimer.tick();

    // Legs tilt opposite to body and head by up to 15 degrees, and head and body shift 0.2 along
    // Y; flipped swaps every sign.
    if (flipped) {
      model.leftLeg.rotateAngleZ = (float)Math.toRadians(-maxTilt * progress);
      model.rightLeg.rotateAngleZ = (float)Math.toRadians(maxTilt * progress);
      model.body.rotateAngleZ = (float)Math.toRadians(maxTilt * progress);
      model.head.rotateAngleZ = (float)Math.toRadians(maxTilt * progress);
      model.head.rotationPointY = .2f * progress;
      model.body.rotationPointY = .2f * progress;
    } else {
      model.leftLeg.rotateAngleZ = (float)Math.toRadians(maxTilt * progress);
      model.rightLeg.rotateAngleZ = (float)Math.toRadians(-maxTilt * progress);
      model.body.rotateAngleZ = (float)Math.toRadians(-maxTilt * progress);
      model.head.rotateAngleZ = (float)Math.toRadians(-maxTilt * progress);
      model.head.rotationPointY = -.2f * progress;
      model.body.rotationPointY = -.2f * progress;
    }
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  /**
   * Cycles LEFT_TO_RIGHT, RIGHT_TO_BACK, RIGHT_TO_LEFT, LEFT_TO_BACK, then back to the start;
   * default covers LEFT_TO_RIGHT.
   */
  private SwingDirection nextSide() {
    switch(side) {
      case RIGHT_TO_BACK:
        return SwingDirection.RIGHT_TO_LEFT;
      case RIGHT_TO_LEFT:
        return SwingDirection.LEFT_TO_BACK;
      case LEFT_TO_BACK:
        return SwingDirection.LEFT_TO_RIGHT;
      default:
        return SwingDirection.RIGHT_TO_BACK;
    }
  }
}
