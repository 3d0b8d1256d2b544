package unnamed;

/**
 * When a PacketEvent is posted: PRE before the player's model is drawn, POST after.
 */
public enum PacketPhase {
    PRE,
    POST
}
