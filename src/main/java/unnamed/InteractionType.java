/*
 * BY_ID maps each numeric id back to its constant, so ids must be unique and run from 0.
 */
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

        for (InteractionType type : values()) {
            BY_ID[type.id] = type;
        }

    }
}
