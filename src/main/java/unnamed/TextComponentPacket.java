/*
 * Carries one text component. read parses a string of at most Short.MAX_VALUE characters with
 * ComponentSerializer, write serializes the value back, and both handle overloads end at
 * PacketVisitor.handle.
 */
package unnamed;

public class TextComponentPacket extends Packet {

	private TextComponent value;

	/**
	 * Only the constructors set this. Neither read nor write carries it, so a received packet
	 * keeps true.
	 */
	private boolean checked = true;

	public TextComponentPacket() {
	}

	public TextComponentPacket(TextComponent value) {
		this(value, true);
	}

	public TextComponentPacket(TextComponent value, boolean checked) {
		this.value = value;
		this.checked = checked;
	}

	@Override
	public void read(DataStream buffer) {
		this.value = ComponentSerializer.parse(buffer.readString(Short.MAX_VALUE));
	}

	@Override
	public void write(DataStream buffer) {
		buffer.writeString(ComponentSerializer.serialize(this.value));
	}

	public void handle(PacketVisitor visitor) {
		visitor.handle(this);
	}

	@Override
	public String toString() {
		return String.format("message='%s'", value);
	}

	public TextComponent getValue() {
		return this.value;
	}

	public boolean isChecked() {
		return this.checked;
	}

	@Override
	public void handle(ExtendedPacketVisitor visitor) {
		this.handle((PacketVisitor) visitor);
	}

}
