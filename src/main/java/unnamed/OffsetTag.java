/*
 * Adds three signed byte offsets to the base tag.
 */
package unnamed;

public class OffsetTag extends Tag {
	public OffsetTag() {
	}

	public OffsetTag(int id, byte offsetX, byte offsetY, byte offsetZ) {
		super(id);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.offsetZ = offsetZ;
	}

	@Override
	public void load(DataStream stream) {
		// The base fields come first, then x, y and z, and save must write them in the same order.
		super.load(stream);
		offsetX = stream.readByte();
		offsetY = stream.readByte();
		offsetZ = stream.readByte();
	}

	@Override
	public void save(DataStream stream) {
		super.save(stream);
		stream.writeByte(offsetX);
		stream.writeByte(offsetY);
		stream.writeByte(offsetZ);
	}

	@Override
	public String describe() {
		return super.describe() +
				String.format(", xa=%d, ya=%d, za=%d", offsetX, offsetY, offsetZ);
	}

	@Override
	public void handle(Handler handler) {
		// The handler must be a TagHandler, or the cast throws ClassCastException.
		super.handle((TagHandler) handler);
	}
}
