/*
 * Carries an entity id and a small state number between the two ends of a connection. The state
 * comes from an IdSource when the packet is built, and readData and writeData must stay mirror
 * images so that both ends parse the same bytes.
 */
package unnamed;

public class EntityStatePacket extends Packet {
	private int id;
	private int state;

	public EntityStatePacket() {
	}

	public EntityStatePacket(int id, IdSource idSource) {
		this.id = id;
		this.state = idSource.getId();
	}

	@Override
	public void readData(DataStream stream) {
		this.id = stream.readInt();
		// The state goes over the wire as one byte and is read back unsigned, so values from 0 to
		// 255 come through unchanged.
		this.state = stream.readUnsignedByte();
	}

	@Override
	public void writeData(DataStream stream) {
		stream.writeInt(this.id);
		stream.writeByte(this.state);
	}

	public void accept(PacketVisitor visitor) {
		visitor.accept(this);
	}

	public int getId() {
		return this.id;
	}

	public int getState() {
		return this.state;
	}

	@Override
	public void accept(ExtendedPacketVisitor visitor) {
		// The cast sends extended visitors to the plain PacketVisitor overload.
		this.accept((PacketVisitor) visitor);
	}
}
