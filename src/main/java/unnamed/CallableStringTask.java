package unnamed;

import java.util.concurrent.Callable;

class CallableStringTask implements Callable {
    final Entity3 source;

    CallableStringTask(final Entity3 source) {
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
