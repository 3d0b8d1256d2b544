/*
 * Forwards each block change to its Observable observers, marking itself changed first so that
 * notifyObservers actually fires.
 */
package unnamed;

import java.util.Observable;

public class EventNotifier extends Observable implements ObservableSource {
    @Override
    public void notifyChanged(final BlockPos blockPos) {
        setChanged();
        notifyObservers(blockPos);
    }
}
