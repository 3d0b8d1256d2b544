/*
 * Its own packet class, inheriting everything from FieldlessPacket.
 */
package unnamed;

public class Packet16 extends FieldlessPacket {
}
