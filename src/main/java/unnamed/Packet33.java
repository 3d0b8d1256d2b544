/*
 * Separate packet type that adds nothing to FieldlessPacket.
 */
package unnamed;

public class Packet33 extends FieldlessPacket {
}
