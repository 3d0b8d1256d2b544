package unnamed;

public enum InteractionType {
    INTERACT(0), ATTACK(1);

    static final InteractionType[] BY_ID;
    final int id;

    private InteractionType(int id) {
        this.id = id;
    }

    static {
        BY_ID = new InteractionType[values().length];
        InteractionType[] vals = values();

        InteractionType[] array = vals;
        int length = vals.length;

        for (int i = 0; i < length; ++i) {
            InteractionType type = array[i];
            BY_ID[type.id] = type;
        }

    }
}
