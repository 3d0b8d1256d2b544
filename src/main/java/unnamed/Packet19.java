/*
 * Separate packet type that adds nothing to FieldlessPacket.
 */
package unnamed;

public class Packet19 extends FieldlessPacket {
}
