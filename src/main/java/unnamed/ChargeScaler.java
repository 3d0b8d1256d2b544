/*
 * Turns a countdown into a speed factor. A fast timer, started on the first reset or query, sets
 * the factor at the start. The factor then stays 1 until the remaining time fits within the slow
 * timer's length, when the slow timer's tick lowers it.
 */
package unnamed;

class ChargeScaler extends CountdownTimer {
  private Cooldown fastTimer;
  private Cooldown slowTimer;
  final ChunkCache owner;
  
  ChargeScaler(ChunkCache owner, long duration) {
    super(duration);
    this.owner = owner;
    // For a duration of 10000 this gives a fast timer of 1500 (2000 capped) and a slow timer of
    // 4000.
    fastTimer = new Cooldown(Math.min((long)Math.min(duration * 0.2f, 3000), 1500));
    slowTimer = new Cooldown(Math.min((long)(duration * 0.4f), 5000));
  }
  
  @Override
  public void reset() {
    super.reset();
    if (!fastTimer.isStarted()) {
      fastTimer.reset();
    }
  }
  
  boolean isFastFinished() {
    return fastTimer.isFinished();
  }
  
  float getSpeedFactor() {
    if (!fastTimer.isStarted()) {
      fastTimer.reset();
    }
    if (fastTimer.isActive()) {
      return Math.max(fastTimer.tick(), 0.15f);
    }
    if (getClampedRemaining() <= slowTimer.getDuration()) {
      if (!slowTimer.isStarted()) {
        slowTimer.reset();
      }
      // If the tick reaches 1, the factor reaches 0.15, the same floor as the fast phase.
      return 1.0f - 0.85f * slowTimer.tick();
    }
    return 1.0f;
  }
}
