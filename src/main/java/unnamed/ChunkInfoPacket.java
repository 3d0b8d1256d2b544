/*
 * Serializes five small fields and an optional int through a DataStream and hands itself to a
 * visitor; read and write use the same field order and both guard the int with level == 11, so a
 * change to one method must be matched in the other.
 */
package unnamed;

public class ChunkInfoPacket extends Packet {
	
	private int kind;
	private int level;
	private String name;
	private int count;
	private boolean flag;
	private int extra;

	public ChunkInfoPacket() {
	}

	public ChunkInfoPacket(int kind, int level, String name, int count, boolean flag) {
		this.kind = kind;
		this.level = level;
		this.name = name;
		this.count = count;
		this.flag = flag;
	}

	/**
	 * The extra value only reaches the stream when level is 11; for any other level write drops
	 * it.
	 */
	public ChunkInfoPacket(int kind, int level, String name, int count, boolean flag, int extra) {
		this(kind, level, name, count, flag);
		this.extra = extra;
	}
	
	public void accept(PacketVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void read(DataStream stream) {
		kind = stream.readUnsignedByte();
		level = stream.readUnsignedByte();
		name = stream.readString(32);
		count = stream.readUnsignedByte();
		flag = stream.readBoolean();
		// the extra value is only present for level 11
		if (level == 11) {
			extra = stream.readInt();
		}
	}

	@Override
	public void write(DataStream stream) {
		// The reads are unsigned, so kind, level and count round-trip for values 0 to 255.
		stream.writeByte(kind);
		stream.writeByte(level);
		stream.writeString(name);
		stream.writeByte(count);
		stream.writeBoolean(flag);
		if (level == 11) {
			stream.writeInt(extra);
		}
	}
	
	public int getKind() {
		return kind;
	}

	public int getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public boolean isFlag() {
		return flag;
	}

	public int getExtra() {
		return extra;
	}

	@Override
	public void accept(ExtendedPacketVisitor extendedPacketVisitor) {
		accept((PacketVisitor) extendedPacketVisitor);
	}
}
