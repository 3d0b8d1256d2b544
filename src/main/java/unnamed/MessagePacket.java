/*
 * Carries one text string, cut to 100 characters when built and read back with the same 100 limit;
 * both handle methods pass the packet to a ComponentVisitor.
 */
package unnamed;

public class MessagePacket extends Packet {

	private String message;

	public MessagePacket() {
	}

	public MessagePacket(String message) {
		if (message.length() > 100) {
			message = message.substring(0, 100);
		}

		this.message = message;
	}

	@Override
	public void read(DataStream buffer) {
		this.message = buffer.readString(100);
	}

	@Override
	public void write(DataStream buffer) {
		buffer.writeString(this.message);
	}

	public void handle(ComponentVisitor visitor) {
		visitor.handle(this);
	}

	@Override
	public String toString() {
		return String.format("message='%s'", message);
	}

	public String getMessage() {
		return this.message;
	}

	@Override
	public void handle(ExtendedPacketVisitor visitor) {
		// The cast makes Java pick the ComponentVisitor overload; without it this method would
		// call itself forever.
		this.handle((ComponentVisitor) visitor);
	}

}
