/*
 * Its own packet class, inheriting everything from FieldlessPacket.
 */
package unnamed;

public class Packet3 extends FieldlessPacket {
}
