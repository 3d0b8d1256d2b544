/*
 * call hands back whatever getLabel returns, which is an empty string unless a subclass overrides
 * it.
 */
package unnamed;

import java.util.concurrent.Callable;

class EmptyStringCallable implements Callable {

	final Owner owner;

	EmptyStringCallable(Owner owner) {
		this.owner = owner;
	}

	public String getLabel() {
		return "";
	}

	@Override
	public Object call() {
		return this.getLabel();
	}

}
