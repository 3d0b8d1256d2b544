/*
 * Hands back Names.getDisplayName() as the result of call(), so the display name can be fetched
 * through a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class NameCallable implements Callable {

    final NameSource source;

    NameCallable(final NameSource source) {
        this.source = source;
    }

    public String getName() {
        return Names.getDisplayName();
    }

    @Override
    public Object call() {
        return this.getName();
    }

}
