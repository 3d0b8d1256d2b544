/*
 * Carries one HUD element's name, position, size, scale, opacity, rotation and colour as a packet.
 * write and read move the fields in the same order, and accept hands the packet to a client
 * visitor.
 */
package unnamed;

public class HudElementPacket extends Packet {
	private String name;
	private float x,y,width,height,scale,opacity,rotation;
	private int color;
	
	/**
	 * Leaves every field unset, to be filled by read.
	 */
	public HudElementPacket() {}
	
	public HudElementPacket(String name, float x, float y, float width, float height, float scale, float opacity, float rotation, int color) {
		this.name=name;
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		this.scale=scale;
		this.opacity=opacity;
		this.rotation=rotation;
		this.color=color;
	}
	
	@Override
	public void read(PacketBuffer buf) {
		// Field order here must match write exactly: a string (capped at 64 characters on read),
		// seven floats, then the colour int.
		name=buf.readString(64);
		x=buf.readFloat();
		y=buf.readFloat();
		width=buf.readFloat();
		height=buf.readFloat();
		scale=buf.readFloat();
		opacity=buf.readFloat();
		rotation=buf.readFloat();
		color=buf.readInt();
	}

	@Override
	public void write(PacketBuffer buf) {
		buf.writeString(name);
		buf.writeFloat(x);
		buf.writeFloat(y);
		buf.writeFloat(width);
		buf.writeFloat(height);
		buf.writeFloat(scale);
		buf.writeFloat(opacity);
		buf.writeFloat(rotation);
		buf.writeInt(color);
	}

	public String getName() {
		return name;
	}

	/**
	 * getX, getY and getWidth widen the stored float to double; the other getters return float.
	 */
	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float getScale() {
		return scale;
	}

	public float getOpacity() {
		return opacity;
	}

	public float getRotation() {
		return rotation;
	}

	public int getColor() {
		return color;
	}

	public void handle(ClientPacketVisitor handler) {
		handler.accept(this);
	}

	@Override
	public void accept(PacketVisitor visitor) {
		// A visitor that is not a ClientPacketVisitor makes this cast throw ClassCastException.
		handle((ClientPacketVisitor) visitor);
	}
}
