/*
 * Keeps the parent's availability rule but also rejects every level of 5 or below.
 */
package unnamed;

final class MinLevelFilter extends ClassCounter {

	MinLevelFilter(Class type, int weight, int maxCount) {
		super(type, weight, maxCount);
	}

	@Override
	public boolean isAvailableAt(int level) {
		return super.isAvailableAt(level) && level > 5;
	}

}
