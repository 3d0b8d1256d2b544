/*
 * Builds a label of an entity's name plus its class's canonical name in parentheses, and returns
 * it from call() as a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

class DescribeTask implements Callable {
    final Entity subject;

    DescribeTask(Entity entity) {
        this.subject = entity;
    }

    public String describe() {
        return EntityNames.getName(this.subject) + " (" + this.subject.getClass().getCanonicalName() + ")";
    }

    @Override
    public Object call() {
        return this.describe();
    }
}
