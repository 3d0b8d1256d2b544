/*
 * Tracks network traffic in two separate counters, one for incoming and one for outgoing data.
 * Each add, rate, total and snapshot method forwards to the counter for its direction, so rate,
 * total and history handling is up to TrafficCounter.
 */
package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class NetworkStatistics {
	static final Logger LOGGER = LogManager.getLogger();
	/**
	 * The marker has NetMarkers.NETWORK as its parent, so log filters on that parent also match
	 * it.
	 */
	static final Marker marker = MarkerManager.getMarker("NETSTAT_MARKER", NetMarkers.NETWORK);
	private TrafficCounter inCounter = new TrafficCounter();
	private TrafficCounter outCounter = new TrafficCounter();

	/**
	 * Both values go straight to the incoming counter without checks on sign or range.
	 */
	public void addIn(int bytesPerSecond, long totalBytes) {
		inCounter.add(bytesPerSecond, totalBytes);
	}

	public void addOut(int bytesPerSecond, long totalBytes) {
		outCounter.add(bytesPerSecond, totalBytes);
	}

	public long getInPerSecond() {
		return inCounter.getPerSecond();
	}
	
	public long getOutPerSecond() {
		return outCounter.getPerSecond();
	}
	
	public long getInTotal() {
		return inCounter.getTotal();
	}
	
	public long getOutTotal() {
		return outCounter.getTotal();
	}

	public NetStatSnapshot getInSnapshot() {
		return inCounter.getSnapshot();
	}
	
	public NetStatSnapshot getInSnapshotLast() {
		return inCounter.getSnapshotLast();
	}
	
	public NetStatSnapshot getOutSnapshot() {
		return outCounter.getSnapshot();
	}
	
	public NetStatSnapshot getOutSnapshotLast() {
		return outCounter.getSnapshotLast();
	}
	
	/**
	 * The index is passed through unchecked, so its valid range is whatever TrafficCounter
	 * accepts.
	 */
	public NetStatSnapshot getInSnapshotAt(int index) {
		return inCounter.getSnapshotAt(index);
	}
	
	public NetStatSnapshot getOutSnapshotAt(int index) {
		return outCounter.getSnapshotAt(index);
	}
}
