package unnamed;

public abstract class DimensionType {
	/** The flat world type: one biome, a flat generator with its options, ground at level 4. */
	public static final DimensionType FLAT = new DimensionType() {
		public String getDisplayName() {
			return "flat";
		}

		public String localizeName(String name) {
			return "generator." + name;
		}

		public boolean hasSkyLight() {
			return true;
		}

		public boolean hasCeiling() {
			return false;
		}
	};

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
