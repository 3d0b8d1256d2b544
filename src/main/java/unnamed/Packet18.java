/*
 * Its own packet class, inheriting everything from FieldlessPacket.
 */
package unnamed;

public class Packet18 extends FieldlessPacket {
}
