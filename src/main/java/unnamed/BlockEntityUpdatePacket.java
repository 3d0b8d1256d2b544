/*
 * A packet of four ints and a tag compound, written and read in the same fixed order; dispatch
 * hands it to a PacketHandler's visit.
 */
package unnamed;

public class BlockEntityUpdatePacket extends Packet {

	private int left;
	private int top;
	private int width;
	private int flags;
	private TagCompound extra;

	/**
	 * Left empty for readFields to fill.
	 */
	public BlockEntityUpdatePacket() {
	}

	public BlockEntityUpdatePacket(int left, int top, int width, int flags, TagCompound extra) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.flags = flags;
		this.extra = extra;
	}

	@Override
	public void readFields(PacketBuffer buffer) {
		this.left = buffer.readInt();
		// top travels as a short, so only -32768 to 32767 survives the trip.
		this.top = buffer.readShort();
		this.width = buffer.readInt();
		// flags is read back unsigned: 0 to 255 round-trip, while writeByte keeps only the low 8
		// bits, e.g. 300 arrives as 44.
		this.flags = buffer.readUnsignedByte();
		this.extra = buffer.readTagCompound();
	}

	@Override
	public void writeFields(PacketBuffer buffer) {
		buffer.writeInt(this.left);
		buffer.writeShort(this.top);
		buffer.writeInt(this.width);
		buffer.writeByte((byte) this.flags);
		buffer.writeTagCompound(this.extra);
	}

	public void dispatch(PacketHandler handler) {
		handler.visit(this);
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}

	public int getWidth() {
		return width;
	}

	public int getFlags() {
		return flags;
	}

	public TagCompound getExtra() {
		return extra;
	}
	@Override
    public void dispatchBase(PacketVisitor resultSink) {
        // The visitor must be a PacketHandler, or the cast throws ClassCastException.
        dispatch((PacketHandler)resultSink);
    }
}
