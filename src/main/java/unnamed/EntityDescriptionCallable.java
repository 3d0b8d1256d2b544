/*
 * Wraps an entity so that calling it returns that entity's description string, through a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class EntityDescriptionCallable implements Callable {
    final Entity3 source;

    EntityDescriptionCallable(final Entity3 source) {
        this.source = source;
    }

    public String getDescription() {
        return source.getDescription();
    }

    @Override
    public Object call() {
        return this.getDescription();
    }
}
