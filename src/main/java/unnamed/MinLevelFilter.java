package unnamed;

final class MinLevelFilter extends ClassCounter {

	MinLevelFilter(Class type, int typeIndex, int maxCount) {
		super(type, typeIndex, maxCount);
	}

	@Override
	public boolean isAvailableAt(int level) {
		return super.isAvailableAt(level) && level > 5;
	}

}
