/*
 * Returns the client info's description, or a fixed disabled marker when that info is off.
 */
package unnamed;

import java.util.concurrent.Callable;

class OptionalDescriptionCallable implements Callable {
  final GameClient owner;

  OptionalDescriptionCallable(GameClient minecraft) {
    this.owner = minecraft;
  }

  public String describe() {
    return owner.info.enabled ? owner.info.getDescription() : "N/A (disabled)";
  }

  @Override
  public Object call() {
    return describe();
  }
}
