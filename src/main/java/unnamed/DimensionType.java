package unnamed;

public abstract class DimensionType {
	/**
	 * Returns true if the given type is this very instance
	 */
	public boolean isSameType(DimensionType other) {
		return other == null ? false : this == other;
	}

	public abstract String getDisplayName();

	public abstract String localizeName(String name);


	public abstract boolean hasSkyLight();

	public abstract boolean hasCeiling();

}
