/*
 * Declares a source that reports changed block positions and accepts observers.
 */
package unnamed;

import java.util.Observer;

public interface ObservableSource {
	void notifyChanged(BlockPos blockPos);

	void addObserver(Observer blockWorldVisualizer);
}
