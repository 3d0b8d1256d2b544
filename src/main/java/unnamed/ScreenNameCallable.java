/*
 * Yields, when called, the canonical class name of the game client's current screen, as its
 * Callable result.
 */
package unnamed;

import java.util.concurrent.Callable;

class ScreenNameCallable
		implements Callable {
	final GameClient owner;

	ScreenNameCallable(GameClient gameClient) {
		this.owner = gameClient;
	}

	public String getClassName() {
		return this.owner.currentScreen.getClass().getCanonicalName();
	}

	@Override
	public Object call() {
		return this.getClassName();
	}
}
