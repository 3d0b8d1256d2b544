package unnamed;

import java.util.concurrent.Callable;

class SystemInfoCallable
		implements Callable {
	final GameClient owner;

	SystemInfoCallable(GameClient gameClient) {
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
