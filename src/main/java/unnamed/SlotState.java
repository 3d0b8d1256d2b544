/*
 * Holds a slot's fixed index, count, capacity and limit, plus a mutable level capped at 10 and a
 * free-form flags value.
 */
package unnamed;

public class SlotState {

	private final int index;
	private final int count;
	private final int capacity;
	private final int limit;
	private int level;
	private int flags;

	public SlotState(int index, int count, int capacity, int limit) {
		this.index = index;
		this.count = count;
		this.capacity = capacity;
		this.limit = limit;
	}

	public int getCount() {
		return this.count;
	}

	public int getCapacity() {
		return this.capacity;
	}

	public int getLimit() {
		return this.limit;
	}

	public void setLevel(int level) {
		// Values above 10 are stored as 10; negative values are stored unchanged.
		if (level > 10) {
			level = 10;
		}

		this.level = level;
	}

	public int getLevel() {
		return this.level;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public int getFlags() {
		return this.flags;
	}

}
