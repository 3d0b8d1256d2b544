/*
 * Separate packet type that adds nothing to FieldlessPacket.
 */
package unnamed;

public class Packet67 extends FieldlessPacket {
}
